/*
 * Shows a full-screen coupon popup with three actions: close, show coupons and use coupon. The two
 * coupon actions notify the OnCouponListener when one is set and then dismiss in every case, so
 * the popup closes even with no listener. Close only dismisses. showPopup opens the window at the
 * top when hidden and dismisses it when shown.
 */
package com.caltevan.client.car.online.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.caltevan.car.client.R;
import com.caltevan.client.util.RxViewUtils;

/**
 * 优惠券对话框
 */

public class OnlineCouponPopup extends PopupWindow {

    private final View contentView;
    private OnCouponListener listener;

    @SuppressLint("InflateParams")
    public OnlineCouponPopup(Context context){
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        LayoutInflater inflater = LayoutInflater.from(context);
        contentView = inflater.inflate(R.layout.popup_car_coupon_view, null);
        setContentView(contentView);
        setOutsideTouchable(true);
        setupClicks();
        // With clipping off, the window may extend past the screen's normal bounds.
        setClippingEnabled(false);
    }

    private void setupClicks() {
        // Each of the three views gets a click callback that receives Void rather than the clicked
        // view.
        RxViewUtils.clicks((ImageView)contentView.findViewById(R.id.popup_online_coupon_close), this::onCloseClick);
        RxViewUtils.clicks((TextView)contentView.findViewById(R.id.popup_online_coupon_show), this::onShowClick);
        RxViewUtils.clicks((TextView)contentView.findViewById(R.id.popup_online_coupon_use), this::onUseClick);
    }

    private void onCloseClick(Void view) {
        dismiss();
    }

    /**
     * The listener is called while the popup is still showing, and dismiss follows it.
     */
    private void onShowClick(Void view) {
        if(listener != null){
            listener.onShowCoupon();
        }
        dismiss();
    }

    private void onUseClick(Void view) {
        if(listener != null){
            listener.onUseCoupon();
        }
        dismiss();
    }

    public OnlineCouponPopup setOnCouponListener(OnCouponListener listener){
        this.listener = listener;
        return this;
    }

    public OnlineCouponPopup showPopup() {
        if(isShowing()){
            dismiss();
        }else{
            setAnimationStyle(com.caltevan.lib.R.style.PickerDialogStyle);
            showAtLocation(contentView, Gravity.TOP,0,0);
        }
        return this;
    }

    public interface OnCouponListener{

        void onShowCoupon();

        void onUseCoupon();
    }
}
