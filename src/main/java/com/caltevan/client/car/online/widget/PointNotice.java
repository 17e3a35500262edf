/*
 * Top card of the address picker, which shows either a running-order panel or a rotating notice
 * list. setRunningOrder stores the order, shows its panel and hides the notices, stopping their
 * rotation. While an order is stored, setNoticeList drops incoming data; setHideOrder clears the
 * order and re-shows whichever notices were kept from before. Taps reach NoticeListener through
 * RxViewUtils: the order button passes the stored order, and a notice tap passes the notice at the
 * switcher's current index. That works because notices and the switcher titles are filled together
 * in the same order.
 */
package com.caltevan.client.car.online.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.caltevan.base.data.global.ProtocolResultG;
import com.caltevan.car.client.R;
import com.caltevan.client.data.entity.online.OrderDetailResult;
import com.caltevan.client.data.entity.online.ProgressOrder;
import com.caltevan.client.data.enums.CarPreType;
import com.caltevan.client.data.enums.OnlineOrderState;
import com.caltevan.client.util.RxViewUtils;
import com.caltevan.lib.layout.TextSwitcherView;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择地址页-公告
 */
public class PointNotice extends LinearLayout {

    private TextView orderButton;
    private TextView stateText, tipText, descText;
    private LinearLayout warnLayout;
    private LinearLayout noticeLayout ;
    private ConstraintLayout orderLayout;
    private TextSwitcherView noticeSwitcher;
    private FrameLayout topBg;

    /**
     * Non-null while the order panel is shown. It gates setNoticeList and the order button.
     */
    private ProgressOrder order;
    private NoticeListener noticeListener;
    /**
     * Index-aligned with the titles given to noticeSwitcher.
     */
    private final List<ProtocolResultG> notices = new ArrayList<>();
    private final Context context;

    public PointNotice(Context context) {
        super(context);
        this.context = context;
        initViews(context);
    }

    public PointNotice(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews(context);
    }

    private void initViews(Context context){
        LayoutInflater.from(context).inflate(R.layout.widget_car_point_notice, this, true);

        orderLayout = findViewById(R.id.map_point_address_order_layout);
        topBg = findViewById(R.id.map_point_address_top_bg);
        warnLayout = findViewById(R.id.map_point_address_location_warn);

        tipText = findViewById(R.id.map_point_address_order_tip);
        stateText = findViewById(R.id.map_point_address_order_state);
        descText = findViewById(R.id.map_point_address_order_dec);
        noticeLayout = findViewById(R.id.map_point_address_notice_layout);

        orderButton = findViewById(R.id.map_point_address_order_button);
        RxViewUtils.clicks(orderButton, this::onOrderButtonClick);

        noticeSwitcher = findViewById(R.id.map_point_address_notice_text);
        RxViewUtils.clicks(noticeLayout, this::onNoticeClick);
    }

    /**
     * Does nothing until both a listener and an order are set.
     */
    private void onOrderButtonClick(Void v){
        if (null != noticeListener && null != order){
            noticeListener.onOrderClick(order);
        }
    }

    private void onNoticeClick(Void v){
        // The size check skips a tap when the switcher index has no matching notice, for example
        // when the list is empty.
        if (null != noticeListener && notices.size() > noticeSwitcher.getIndex()){
            noticeListener.onNotice(notices.get(noticeSwitcher.getIndex()));
        }
    }

    public void setBgRes(boolean isWarn){
        topBg.setBackgroundResource(isWarn ? R.drawable.car_shape_orange_top_16 : R.drawable.car_shape_white_top_16);
        warnLayout.setVisibility(isWarn ? View.VISIBLE:View.GONE);
    }

    /**
     * Hides the notices and stops their rotation; setRunningOrder calls this.
     */
    public void setHideNotice(){
        if (null!=noticeLayout){
            noticeLayout.setVisibility(View.GONE);
        }
        if (null!=noticeSwitcher){
            noticeSwitcher.stopTimer();
        }
    }

    public void setHideOrder(){
        order = null;
        orderLayout.setVisibility(View.GONE);
        // Re-shows the kept notices. Rotation starts only with two or more, so a single notice
        // stays still.
        if (notices.size() > 0){
            noticeLayout.setVisibility(View.VISIBLE);
            if (notices.size() > 1){
                noticeSwitcher.startTimer();
            }
        }
    }

    public void setNoticeList(List<ProtocolResultG> data){
        // While an order is shown, the list is dropped entirely rather than stored for later.
        if (order != null){
            return;
        }
        notices.clear();
        // The timer stops before the texts are replaced, and is restarted below only for more than
        // one title.
        noticeSwitcher.stopTimer();
        if (null !=data && data.size() != 0){
            noticeLayout.setVisibility(View.VISIBLE);
            notices.addAll(data);
            List<String> dataList = new ArrayList<>();
            for (int i=0;i<data.size();i++){
                dataList.add(data.get(i).getTitle());
            }
            noticeSwitcher.setTextList(dataList);
            if (dataList.size() > 1){
                noticeSwitcher.startTimer();
            }
        }else{
            // notices is already cleared at this point, so taps on the hidden layout do nothing.
            noticeLayout.setVisibility(GONE);
        }
    }

    public void setNoticeListener(NoticeListener noticeListener) {
        this.noticeListener = noticeListener;
    }

    public void setNoticeViewBgRes(int bgIcon){
        noticeLayout.setBackgroundResource(bgIcon);
    }

    public void setNoticeViewNextIcon(boolean isShow){
        noticeSwitcher.setShowNextIcon(isShow);
    }
    public void setNoticeViewTextColor(int color){
        noticeSwitcher.setTextColor(color);
    }
    public void setOrderViewBgRes(int color){
        orderLayout.setBackgroundResource(color);
    }
    @SuppressLint("SetTextI18n")
    public void setRunningOrder(ProgressOrder order){
        if (order == null){
            return;
        }
        this.order = order;
        orderLayout.setVisibility(View.VISIBLE);
        setHideNotice();
        // The order's reserved value chooses a CarPreType, which supplies the tag's label, text
        // color and background.
        CarPreType preType = CarPreType.typeOf(order.getReserved().getValue());
        tipText.setText(preType.getName());
        tipText.setTextColor(ContextCompat.getColor(context,preType.getTextColor()));
        tipText.setBackgroundResource(preType.getBgImage());
        // SERVICE_COMPLETED is shown as awaiting payment, with pay wording and orange styling.
        // PLACED gets the waiting description. Every other state gets an empty description and the
        // details button.
        boolean isPrePayOrder = order.getState() == OnlineOrderState.SERVICE_COMPLETED;
        boolean isLoading = order.getState() == OnlineOrderState.PLACED;
        stateText.setText(isPrePayOrder?"您有1个待支付订单":"您有1个正在进行中的订单");
        descText.setText(isPrePayOrder?"请您支付订单后，再进行用车服务":isLoading?"平台正在努力为您叫车，请您耐心等待":"");
        orderButton.setText(isPrePayOrder?"立即支付":"查看详情");
        orderButton.setTextColor(ContextCompat.getColor(context,isPrePayOrder?R.color.orange_text_2:R.color.blue_text_8));
        orderButton.setBackgroundResource(isPrePayOrder?R.drawable.car_shape_orange_frame_12_1:R.drawable.car_shape_blue_frame_12_1);
    }

    @SuppressLint("SetTextI18n")
    public void setRunningOrderDetail(OrderDetailResult detailResult) {

        // Null model, color or brand become empty strings. The text reads driver name, three
        // spaces, plate, three spaces, then color·brand joined directly to model.
        String model = detailResult.getVehicleModel() == null ? "":detailResult.getVehicleModel();
        String color = detailResult.getVehicleColor() == null ? "":detailResult.getVehicleColor();
        String brand = detailResult.getVehicleBrand() != null ? detailResult.getVehicleBrand():"";
        String pick = detailResult.getDriverName() + "   " + detailResult.getVehicleNum() + "   " + color + "·" + brand + model;
        // Overwrites the description that setRunningOrder set.
        descText.setText(pick);
    }

    /**
     * Callers implement both callbacks: one for a tapped notice and one for the order button.
     */
    interface NoticeListener{
        void onNotice(ProtocolResultG noticeData);
        void onOrderClick(ProgressOrder order);
    }

}
