/*
 * Binds order list entries to item_car_online_order rows. The constructor loads an icon font once,
 * and convert reuses it for every row. convert works out a status label and a provider suffix
 * first, then sets icon, titles, visibility and colours through the chained holder calls, and last
 * fills the time, address and arrow views. Taps on the pay button go to the adapter's child click
 * listener rather than being handled here.
 */
package com.caltevan.client.car.online.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.caltevan.base.data.enums.BooleanType;
import com.caltevan.car.client.R;
import com.caltevan.client.data.entity.car.OrderListResult;
import com.caltevan.client.data.enums.CarServiceState;
import com.caltevan.client.data.enums.OnlineBizType;
import com.caltevan.client.data.enums.OnlineOrderState;
import com.caltevan.lib.util.DateUtil;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.lib.widget.TextImage;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class OnlineOrderAdapter extends BaseQuickAdapter<OrderListResult.OrderListInfo, BaseViewHolder> {

    private Context context;
    /**
     * Created once per adapter, so rows do not reload the asset on each bind.
     */
    private Typeface iconTypeface;

    public OnlineOrderAdapter(Context context, List<OrderListResult.OrderListInfo> list){
        super(R.layout.item_car_online_order,list);
        this.context = context;
        iconTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/iconfont.ttf");
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderListResult.OrderListInfo item) {

        // The default label is the state's own name. Reserved orders that are dispatched and still
        // in the pick-up phase get a special label instead, while the colour still comes from the
        // state.
        String state = item.getState().getName();
        if(item.getReserved() == BooleanType.TRUE
                && item.getState() == OnlineOrderState.DISPATCHED
                && item.getServiceState() == CarServiceState.PICK_UP){
            state = "待出发";
        }

        // Wraps the provider name in parentheses. A fallback label is used when the provider info
        // is missing or its name is empty.
        String providerName;
        if(item.getProviderInfo() != null && !TextUtil.isEmptyString(item.getProviderInfo().getProviderName())){
            providerName = "("+item.getProviderInfo().getProviderName()+")";
        }else{
            providerName = "(示例平台)";
        }

        // Taxi orders get a fixed title with no provider suffix. The state text is set twice, and
        // the later call with the computed label wins. The button area shows only for completed
        // orders, and the reserve tag only for reserved ones.
        helper.setImageResource(R.id.item_online_order_icon,item.getBizNo().getOrderIcon())
                .setText(R.id.item_online_order_type,item.getBizNo() == OnlineBizType.CAR_HAILING_TAXI?"出租车":"网约"+item.getBizNo().getName()+providerName)
                .setText(R.id.item_online_order_state, item.getState().getName())
                .setGone(R.id.item_online_order_reserve, item.getReserved() == BooleanType.TRUE)
                .setTextColor(R.id.item_online_order_state, ContextCompat.getColor(context,item.getState().getColor()))
                .setGone(R.id.item_online_btn_layout,item.getState() == OnlineOrderState.SERVICE_COMPLETED)
                .setText(R.id.item_online_order_state,state)
                .addOnClickListener(R.id.item_online_pay);
        TextImage timeImage = helper.getView(R.id.item_online_order_time);
        // Reserved orders show the departure time, others the placing time, each reformatted from
        // a full timestamp to month, day, hour and minute.
        timeImage.setText(DateUtil.getDateTime(item.getReserved() == BooleanType.TRUE? item.getDeTime() : item.getPlaceTime(),"yyyy-MM-dd HH:mm:ss", "MM月dd日 HH:mm"));

        TextImage startImage = helper.getView(R.id.item_online_order_start);
        startImage.setText(item.getFromAddress());

        TextImage endImage = helper.getView(R.id.item_online_order_end);
        endImage.setText(item.getToAddress());

        // The icon_next string only renders as an arrow glyph through the icon font applied just
        // before it.
        TextView rightIcon = helper.getView(R.id.item_online_order_next);
        rightIcon.setTypeface(iconTypeface);
        rightIcon.setText(R.string.icon_next);
    }
}
