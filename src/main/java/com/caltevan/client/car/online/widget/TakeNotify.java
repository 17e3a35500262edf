/*
 * Shows a tip panel with a title, a tip line and a time line for an order in progress, filled
 * either from carpool data or from an order detail. setCarpoolData stores the other passenger's
 * phone suffix and whether the rider is the one being driven, then renders the carpool tip;
 * setLeftTime stores a time text and re-renders from the order. setOrderDetail stores the order,
 * and setNotifyTip picks one message by reservation, redispatch, waiting-for-pickup and service
 * state, falling back to the carpool tip for carpool orders in other states. setNotifyTip does
 * nothing until an order has been set.
 */
package com.caltevan.client.car.online.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caltevan.base.util.log.LogF;
import com.caltevan.car.client.R;
import com.caltevan.client.car.online.presenter.OnlineHelper;
import com.caltevan.client.data.entity.online.OrderDetailResult;
import com.caltevan.client.data.enums.CarServiceState;
import com.caltevan.client.data.enums.CarpoolCalcWayType;
import com.caltevan.client.data.enums.RedispatchState;
import com.caltevan.lib.util.DateUtil;
import com.caltevan.lib.util.TextUtil;

public class TakeNotify extends FrameLayout {

    private Context context;

    private TextView timeView;

    private TextView tipView;

    private RelativeLayout tipLayout;

    private TextView titleView;

    /**
     * An empty suffix makes refreshCarpoolTip hide the whole panel.
     */
    private String passengerPhoneSuffix = "";

    private boolean isSelfSent = false;

    private OrderDetailResult orderDetail;

    /**
     * Shown in both carpool time lines and in the waiting-for-pickup title; starts empty and is
     * only replaced by non-null values.
     */
    private String departureTime = "";

    public TakeNotify(Context context) {
        super(context);
        initView(context);
    }

    public TakeNotify(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.widget_car_notify_view,this,true);
        tipView = findViewById(R.id.widget_car_notify_text);
        titleView = findViewById(R.id.widget_car_notify_title);
        timeView = findViewById(R.id.widget_car_notify_time);
        tipLayout = findViewById(R.id.widget_car_notify_layout);
        // Starts with an empty suffix so the panel stays hidden until real data arrives.
        setCarpoolData("",false);
    }

    /**
     * Keeps whole hours and minutes and drops leftover seconds, leaving out zero parts: 5400 gives
     * "1小时30分钟", 3600 gives "1小时", and anything under 60 gives an empty string.
     */
    public static String secondToTime(long second) {
        StringBuilder time = new StringBuilder();
        long hour = second / 3600;
        long minute = (second % 3600) / 60;
        if(hour != 0) {
            time.append(hour + "小时");
        }else{
            time.append("");
        }
        if(minute != 0) { time.append(minute + "分钟"); }else{
            time.append("");
        }
        return time.toString();
    }

    public void setCarpoolData(String passengerPhoneSuffix, boolean isSelfSent){
        this.passengerPhoneSuffix = passengerPhoneSuffix;
        this.isSelfSent = isSelfSent;
        refreshCarpoolTip();
    }

    public void setLeftTime(String time) {
        // A null time keeps the previous text, but the tip is re-rendered either way.
        if(time!=null) {
            departureTime = time;
        }
        setNotifyTip();
    }

    /**
     * The rider being dropped off sees an arrival time, otherwise a departure time and a line
     * naming the other passenger's suffix highlighted in color; with no stored time the time line
     * is blank but still visible.
     */
    private void refreshCarpoolTip(){
        LogF.w("ONLINE_LOG_SYNCHRO","是否送的是自己:"+isSelfSent);
        if(TextUtil.isEmptyString(passengerPhoneSuffix)){
            tipLayout.setVisibility(View.GONE);
        } else {
            tipLayout.setVisibility(View.VISIBLE);
            timeView.setVisibility(View.VISIBLE);
            tipView.setVisibility(View.VISIBLE);
            titleView.setText("已找到拼友，享受一口价优惠");
            if(isSelfSent){
                timeView.setText(!TextUtil.isEmptyString(departureTime)?"预计"+departureTime+"到达":"");
                tipView.setText("司机正在送您去目的地");
            }else {
                timeView.setText(!TextUtil.isEmptyString(departureTime)?"预计"+departureTime+"出发":"");
                String spanString = "司机正在送尾号"+passengerPhoneSuffix+"的拼友";
                tipView.setText(TextUtil.getSpannableString(context,spanString,passengerPhoneSuffix,R.color.blue_3));
            }
        }
    }

    public void setNotifyTip(){
        // Calls made before setOrderDetail change nothing on screen.
        if(orderDetail==null){
            return;
        }
        CarServiceState carServiceState = orderDetail.getServiceStateEnum();
        boolean isCarpool = orderDetail.isCarpooled();
        // Panel shown and time line hidden as the starting point; branches below may hide the
        // panel again or show the time line through refreshCarpoolTip.
        tipLayout.setVisibility(View.VISIBLE);
        timeView.setVisibility(View.GONE);
        // 是否待接单状态
        boolean isWaitPickState = OnlineHelper.isWaitPickUpState(carServiceState,
                                                                 orderDetail.isReserved());
        // 是否改派状态
        boolean isRedispatchState = orderDetail.isRedispatchState(RedispatchState.REDISPATCHING);
        // True whenever a redispatch is in progress, or when a redispatch has finished while the
        // order still waits for pickup.
        boolean isShowNullCar = (isWaitPickState &&
                orderDetail.isRedispatchState(RedispatchState.REDISPATCHED)) ||
                orderDetail.isRedispatchState(RedispatchState.REDISPATCHING);
        // Reserved orders in pickup show the departure date reformatted from "yyyy-MM-dd HH:mm:ss"
        // to month, day and time; a missing departure time is passed as an empty string.
        if(orderDetail.isReserved() && orderDetail.isServiceState(CarServiceState.PICK_UP)) {
            titleView.setText(  "预计"+DateUtil.getDateTime(orderDetail.getDepTime()==null?"":orderDetail.getDepTime(),
                    "yyyy-MM-dd HH:mm:ss", "MM月dd日HH:mm") + "出发");
            if(!TextUtil.isEmptyString(orderDetail.getDriverLocationLimitOnDepTime())) {
                tipView.setVisibility(View.VISIBLE);
                // The limit is read as minutes and multiplied by 60 for secondToTime, so "30"
                // becomes 1800 seconds and "30分钟"; text that is not a whole number makes
                // Integer.parseInt throw.
                tipView.setText("出发前"+secondToTime(Integer.parseInt(orderDetail.getDriverLocationLimitOnDepTime())*60L)+"可看到司机位置。取消订单可能需要付违约金，详见取消规则");
            }else {
                tipView.setVisibility(View.GONE);
            }
        }else if(isShowNullCar) {
           // The title tells apart a driver already replaced from a search still running.
           titleView.setText( orderDetail.isRedispatchState(RedispatchState.REDISPATCHED) ?
                              "原司机暂时无法服务，平台已更换新司机接驾":
                              "原司机暂时无法服务，正在为您寻找新的司机...");

            // 是否显示接力单
            if(orderDetail.isShowRelayTrip()){
                tipView.setVisibility(View.VISIBLE);
                tipView.setText("周围车少，司机离您最近，即将完成上一单来接您");
            } else {
                tipView.setVisibility(View.GONE);
            }
        }else if(!isWaitPickState && !isRedispatchState) {
            // Driver at the pickup point, or past the waiting time: carpool orders get a fare hint
            // that depends on whether fares are settled offline.
            if(carServiceState == CarServiceState.PRE_DRIVER|| carServiceState == CarServiceState.VEHICLE_TIMEOUT) {

                titleView.setText("司机已到达上车点，您可以随时联系司机");

                if(isCarpool) {
                    tipView.setVisibility(View.VISIBLE);
                    if(orderDetail.isCarpoolCalcWay(CarpoolCalcWayType.OFFLINE)){
                        tipView.setText("该行程司机可能会组客拼车，可与司机协商车费优惠");
                    }else{
                        tipView.setText("该行程司机可能会组客拼车，拼车成功将享受优惠");
                    }
                }else{
                    tipView.setVisibility(View.GONE);
                }
            }else {
                // Other carpool states before ARRIVE reuse the carpool tip, which relies on
                // setCarpoolData and hides the panel when no suffix was given.
                if(isCarpool && carServiceState!=CarServiceState.ARRIVE){
                   refreshCarpoolTip();
                } else {
                    tipLayout.setVisibility(View.GONE);
                }
            }
        } else {
            // 是否显示接力单
            if(orderDetail.isShowRelayTrip()){
                // Reached only for orders waiting for pickup with no redispatch in progress or
                // finished, and not reserved orders in pickup.
                titleView.setText(  "此单为接力单，司机即将完成上一单立即接您");
                tipView.setVisibility(View.VISIBLE);
                tipView.setText("周围车少，司机离您最近，请您耐心等待...");
            }else{
                // Uses the time from setLeftTime; if none was set the title has no time in it.
                titleView.setText(    "预计"+departureTime+"出发，请您提前到上车点等候");
                tipView.setVisibility(View.GONE);
            }
        }
    }

    public void setOrderDetail(OrderDetailResult orderResult){
        // Stored and rendered at once; passing null leaves the current tip unchanged.
        orderDetail = orderResult;
        setNotifyTip();
    }
}
