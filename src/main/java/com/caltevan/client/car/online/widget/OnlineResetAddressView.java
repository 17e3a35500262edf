/*
 * Wraps an OnlineResetPoint together with a no-service banner and a location button, and forwards
 * their taps to one OnClickPoint callback. The owner drives it through setters. setStartHint shows
 * a hint and optionally the banner, setStartText shows a chosen address and hides the banner, and
 * the other setters pass straight through to the inner point view.
 */
package com.caltevan.client.car.online.widget;

import android.app.Activity;
import com.caltevan.car.client.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.caltevan.client.util.RxViewUtils;

/**
 * @desc 重选起点
 */
public class OnlineResetAddressView extends LinearLayout {
    private TextView noServiceTip;
    public LinearLayout noService;
    /**
     * Used to resolve colours in the setters; only the two-argument constructor sets it.
     */
    public Activity activity;
    private OnlineResetPoint resetPoint;
    private OnClickPoint callback;
    private ImageView locationButton;

    /**
     * Becomes true on the second setStartText call and then stays true; the confirm tap reports it
     * through onEnsure.
     */
    boolean buttonReset = false;
    int startTextCount = 0;

    /**
     * Inflates and wires nothing, so activity, callback and every view stay null. The setters and
     * click handlers work only after the two-argument constructor.
     */
    public OnlineResetAddressView(Context context) {
        super(context);
    }

    public OnlineResetAddressView(Activity context, OnClickPoint listener) {
        super(context);
        this.activity = context;
        this.callback = listener;
        initViews(context);
    }

    private void initViews(Activity context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.include_car_online_reset, this, true);
        resetPoint = this.findViewById(R.id.online_reset_address_view);
        noService = this.findViewById(R.id.online_reset_address_no);
        noServiceTip = this.findViewById(R.id.online_reset_no_tip);
        resetPoint.getTipView().setText("当前上车点不在服务范围内，叫车会产生运调服务费");
        // Tapping the start row asks the callback for a search with argument 0. The location
        // button goes to onLocation and the confirm button goes to onEnsure.
        RxViewUtils.clicks(resetPoint.getStartClick(), this::handleStartClick);
        locationButton = this.findViewById(R.id.online_reset_location);
        locationButton.setOnClickListener(this::handleLocation);
        RxViewUtils.clicks(resetPoint.getButtonView(), this::handleEnsure);
    }

    private void handleLocation(View v) {
        callback.onLocation();
    }

    private void handleStartClick(Void v) {
        callback.onSearch(0);
    }

    private void handleEnsure(Void v) {
        callback.onEnsure(buttonReset);
    }

    public interface OnClickPoint {

        void onEnsure(boolean isReset);

        void onLocation();

        void onSearch(int inOut);

    }

    public void setOutside(boolean isOutSide) {
        resetPoint.getTipView().setVisibility(isOutSide ? VISIBLE : GONE);
    }

    public void setShowLimitAddressTips(boolean isShow) {
        resetPoint.updateStartTips("此处管控严格，当前区域仅支持推荐点上车");
        resetPoint.updateStartTipsGone(!isShow);
    }

    public void setStartDistance(double distance) {
        resetPoint.setStartDistance(distance);
    }

    public void setStartHint(String address, boolean isNoService) {
        resetPoint.setStartHint(address, ContextCompat.getColor(activity, R.color.text_dim));
        if (isNoService) {
            noServiceTip.setText(address);
            noService.setVisibility(VISIBLE);
        } else {
            noService.setVisibility(GONE);
        }
    }

    public void setStartText(String startAddress) {
        // The first call only counts. For example, on the first call the count is 0, so nothing
        // changes and the count becomes 1. On the second call the count is 1, so the button text
        // is switched once and buttonReset is set. Later calls skip this block.
        if (!buttonReset && startTextCount > 0) {
            buttonReset = true;
            resetPoint.resetButtonText();
        }
        startTextCount++;
        resetPoint.setStartAddress(startAddress, ContextCompat.getColor(activity, R.color.text_dim));
        noService.setVisibility(GONE);
    }

}
