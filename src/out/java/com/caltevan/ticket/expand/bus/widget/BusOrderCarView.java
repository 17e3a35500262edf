/*
 * Shows the car part of a bus order. It displays either a waiting message or a block with the bus
 * number and a call icon. Every constructor inflates the layout and wires the call icon through
 * initView. setOrderInfo stores the order and switches the visible part by car state. A tap on the
 * call icon passes the stored order's driver phone to the OnCarClick listener, and only when both
 * the listener and an order are set.
 */
package com.caltevan.ticket.expand.bus.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caltevan.lib.util.TextUtil;
import com.caltevan.lib.widget.FrameIconBtn;
import com.caltevan.ticket.data.entity.bus.BusOrderDetailInfo;
import com.caltevan.ticket.data.enums.CarState;
import com.caltevan.ticket.util.RxViewUtils;
import com.zh.carbyticket.R;

public class BusOrderCarView extends RelativeLayout {

    private FrameIconBtn driverBtn;
    private TextView telView;
    private TextView waitingView;
    private FrameLayout layout;
    private TextView numberView;
    private Context context;

    private BusOrderDetailInfo orderInfo;
    /**
     * Optional, and while it is null, taps on the call icon do nothing.
     */
    private OnCarClick carClickListener;

    public void setOnCarClick(OnCarClick onCarClick) {
        this.carClickListener = onCarClick;
    }

    public interface OnCarClick{
        void onCall(String tel);
    }

    public BusOrderCarView(Context context) {
        super(context);
        initView(context);
    }

    public BusOrderCarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public BusOrderCarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context){
        this.context = context;
        // The layout is attached to this view, so the findViewById lookups below find its
        // children.
        LayoutInflater.from(context).inflate(R.layout.widget_bus_detail_car,this,true);

        waitingView = (TextView) findViewById(R.id.bus_detail_car_waiting);
        layout = (FrameLayout) findViewById(R.id.bus_detail_car_layout);
        numberView = (TextView) findViewById(R.id.bus_detail_car_number);
        driverBtn = (FrameIconBtn) findViewById(R.id.bus_detail_car_driver);
        driverBtn.setTextIcon(com.caltevan.base.R.string.icon_start);
        telView = (TextView) findViewById(R.id.bus_detail_car_tel);
        // The icon font from the app assets is applied so that the tel string resource is drawn as
        // an icon glyph.
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/iconfont.ttf");
        telView.setTypeface(typeface);
        telView.setText(R.string.icon_tel_1);
        // The tap is wired through RxViewUtils to onCallClick, which reads the order stored by
        // setOrderInfo.
        RxViewUtils.clicks(telView,this::onCallClick);
    }

    private void onCallClick(Void aVoid) {
        if (carClickListener != null && orderInfo != null){
            carClickListener.onCall(orderInfo.getDriverPhone());
        }
    }

    /**
     * orderInfo must be non-null because its car state is read at once.
     */
    public void setOrderInfo(BusOrderDetailInfo orderInfo){
        this.orderInfo = orderInfo;
        // Only the DISPATCHED state fills in the bus number and sets the call icon's visibility,
        // and any other state just hides the car block and shows the waiting view.
        if (orderInfo.getCarState() == CarState.DISPATCHED){
            waitingView.setVisibility(GONE);
            layout.setVisibility(VISIBLE);
            numberView.setText(orderInfo.getBusNo());
            // The call icon is hidden when the driver phone is empty, so a visible icon always has
            // a number to pass to the listener.
            if (TextUtil.isEmptyString(orderInfo.getDriverPhone())){
                telView.setVisibility(GONE);
            }else{
                telView.setVisibility(VISIBLE);
            }
        }else{
            layout.setVisibility(GONE);
            waitingView.setVisibility(VISIBLE);
        }
    }
}
