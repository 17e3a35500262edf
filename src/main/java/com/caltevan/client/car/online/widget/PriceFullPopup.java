/*
 * Shows a full-screen price popup that displays a price and a times value and offers two buttons.
 * The close button dismisses the popup, while the call button runs the optional CallCarCallback
 * and then dismisses. The data comes from setPriceData, and showPopup toggles the popup shown or
 * hidden.
 */
package com.caltevan.client.car.online.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.caltevan.car.client.R;

public class PriceFullPopup extends PopupWindow {

    private final View contentView;
    private CallCarCallback callback;
    private TextView timesText;
    private TextView priceText;

    @SuppressLint("InflateParams")
    public PriceFullPopup(Activity activity) {
        // Full-width and full-height; with clipping turned off below, the window may also extend
        // past the screen bounds.
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        contentView = activity.getLayoutInflater().inflate(R.layout.popup_car_price_full, null);
        setContentView(contentView);
        setOutsideTouchable(true);
        initViews();
        setClippingEnabled(false);
    }

    private void initViews() {
        timesText = contentView.findViewById(R.id.popup_price_full_times);
        priceText = contentView.findViewById(R.id.popup_online_price_full_text);
        contentView.findViewById(R.id.popup_online_price_full_close).setOnClickListener(this::onCloseClick);
        contentView.findViewById(R.id.popup_online_price_full_call).setOnClickListener(this::onCallClick);
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    /**
     * The callback runs before dismiss, so it still sees the popup as showing.
     */
    private void onCallClick(View view) {
        if (callback != null) {
            callback.call();
        }
        dismiss();
    }

    public void setCarCallback(CallCarCallback callback) {
        this.callback = callback;
    }

    /**
     * @param data price text and times joined by '_'
     */
    public void setPriceData(String data) {
        // For "99.5_3" the price text becomes "99.5" and the times text "3"; input without an
        // underscore leaves both unchanged, and parts after the second are ignored.
        String[] priceTimes = data.split("_");
        if (priceTimes.length >= 2) {
            timesText.setText(priceTimes[1]);
            priceText.setText(priceTimes[0]);
        }
    }

    /**
     * Acts as a toggle: calling it while the popup is showing dismisses it instead.
     */
    public PriceFullPopup showPopup() {
        if (isShowing()) {
            dismiss();
        } else {
            showAtLocation(contentView, Gravity.TOP, 0, 0);
        }
        return this;
    }

    public interface CallCarCallback {
        void call();
    }
}
