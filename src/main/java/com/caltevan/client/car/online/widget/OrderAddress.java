/*
 * Shows where and when an order runs: its start and end addresses with icons, its time, and its
 * carpool label with passenger count. Both constructors inflate the layout into this view and look
 * up the child views before returning, so setDetailData may follow either constructor. Each call
 * to setDetailData rewrites every field from the given order.
 */
package com.caltevan.client.car.online.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltevan.car.client.R;
import com.caltevan.client.data.entity.online.OrderDetailResult;
import com.caltevan.lib.util.DateUtil;
import com.caltevan.lib.widget.TextImage;

/**
 * 订单详情-地址信息
 */
public class OrderAddress extends LinearLayout{

    /**
     * Looked up once in initViews and never reassigned; setDetailData sets both text and icon on
     * these views.
     */
    private TextImage timeText,startText,endText,countText;
    private TextView carpoolText;

    public OrderAddress(Context context) {
        super(context);
        initViews(context);
    }

    public OrderAddress(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    private void initViews(Context context){
        LayoutInflater.from(context).inflate(R.layout.widget_car_online_address, this, true);
        timeText = findViewById(R.id.widget_online_detail_time);
        startText = findViewById(R.id.widget_online_detail_start);
        endText = findViewById(R.id.widget_online_detail_end);
        carpoolText = findViewById(R.id.widget_online_detail_carpool);
        countText = findViewById(R.id.widget_online_detail_count);
    }

    /**
     * Fills the address, time and carpool views from one order. The views exist only after a
     * constructor has inflated the layout.
     */
    public void setDetailData(OrderDetailResult result){
        startText.setText(result.getFromAddress());
        // The icon pair depends on OrderDetailResult.isSelfPOI for the POI type: the start uses
        // blue when it holds and the ext green otherwise, and the end uses plain orange or ext
        // orange the same way.
        startText.setIcon(OrderDetailResult.isSelfPOI(result.getFromPoiType())?R.drawable.cyclic_blue:R.drawable.cyclic_green_ext);
        endText.setText(result.getToAddress());
        endText.setIcon(OrderDetailResult.isSelfPOI(result.getToPoiType())?R.drawable.cyclic_orange:R.drawable.cyclic_orange_ext);

        String time;
        boolean isAppoint = result.isReserved();
        // A reserved order shows its departure time and any other order its placing time. A null
        // becomes an empty string before formatting.
        if (isAppoint){
            time = result.getDepTime() != null ? result.getDepTime():"";
        }else {
            time = result.getPlaceTime() !=null?result.getPlaceTime():"";
        }
        // The raw time must follow the first pattern to be turned into the display pattern given
        // as the second.
        time = DateUtil.getDateTime(time,"yyyy-MM-dd HH:mm:ss","yyyy年MM月dd日 HH:mm");
        timeText.setText(time);
        // Carpool views appear only for a carpooled order not in cancel state, so a cancelled
        // carpool hides both.
        boolean isCarpool = result.isCarpooled() && !result.isCancelState();
        if (isCarpool){
            carpoolText.setVisibility(View.VISIBLE);
            boolean isCarpoolFinish = result.isFinishState();
            // The label depends on whether the order is in finish state.
            carpoolText.setText(isCarpoolFinish?"拼车":"拼车中");
            // A null passenger count is shown as one person. A count of 2 gives "2人".
            String count = result.getPassengerNum() == null?"1人":result.getPassengerNum()+"人";
            countText.setText(count);
            countText.setVisibility(View.VISIBLE);
        }else{
            // Both are hidden here so that a later call with a non-carpool order clears views an
            // earlier call made visible.
            carpoolText.setVisibility(View.GONE);
            countText.setVisibility(View.GONE);
        }

    }


}
