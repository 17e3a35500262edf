/*
 * Shows a charter product's terms as a full-screen popup in four text views: usage, what the price
 * includes, what it leaves out, and notes. The caller builds the popup, passes a key-to-text map
 * to setContext and calls showPopup, which shows the popup or hides it if it is already showing.
 * Taps on the cancel view or the content layout dismiss it. The background's empty click handler
 * makes its taps do nothing.
 */
package com.caltevan.client.car.charter.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.caltevan.car.client.R;
import com.caltevan.lib.util.AppUtil;

import java.util.Map;

public class CharterProtocolPopup extends PopupWindow {

    private final View contentView;

    //文本内容
    private TextView usageText;
    private TextView priceText;
    private TextView noPriceText;
    private TextView noteText;


    @SuppressLint("InflateParams")
    public CharterProtocolPopup(Activity context) {
        // Fills the screen. setClippingEnabled(false) lets the window extend past the screen
        // edges.
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        contentView = LayoutInflater.from(context).inflate(R.layout.popup_car_charter_protocol, null);
        setContentView(contentView);
        setOutsideTouchable(true);
        initViews(context);
        setClippingEnabled(false);
    }

    private void initViews(Activity context) {
        AppUtil.isNavigationBarExist(context, contentView.findViewById(R.id.popup_charter_protocol_bg));
        contentView.findViewById(R.id.popup_charter_protocol_cancel).setOnClickListener(this::onCancelClick);

        contentView.findViewById(R.id.popup_charter_protocol_layout).setOnClickListener(this::onLayoutClick);
        // The empty handler makes the background clickable, so its taps neither dismiss the popup
        // nor pass through.
        contentView.findViewById(R.id.popup_charter_protocol_bg).setOnClickListener(CharterProtocolPopup::onBackgroundClick);

        usageText = contentView.findViewById(R.id.charter_protocol_use);
        priceText = contentView.findViewById(R.id.charter_protocol_price);
        noPriceText = contentView.findViewById(R.id.charter_protocol_no_price);
        noteText = contentView.findViewById(R.id.charter_protocol_note);
    }

    private void onCancelClick(View view) {
        dismiss();
    }


    /**
     * A null map is ignored. Each of the four keys fills its own view, a missing key leaves that
     * view's text as it was, and other keys are not read. Example: a map holding only
     * "product_note" changes just noteText.
     */
    public void setContext(Map<String, String> context) {
        if (context == null) {
            return;
        }
        if (context.containsKey("usage_method")) {
            String usage = context.get("usage_method");
            usageText.setText(usage);
        }
        if (context.containsKey("product_inclusion")) {
            String price = context.get("product_inclusion");
            priceText.setText(price);
        }
        if (context.containsKey("product_not_inclusion")) {
            String noPrice = context.get("product_not_inclusion");
            noPriceText.setText(noPrice);
        }
        if (context.containsKey("product_note")) {
            String note = context.get("product_note");
            noteText.setText(note);
        }
    }

    private void onLayoutClick(View view) {
        dismiss();
    }

    private static void onBackgroundClick(View view) {
    }

    /**
     * Works as a toggle: a second call while the popup is showing dismisses it. The animation
     * style is set before the popup is shown at the top.
     */
    public CharterProtocolPopup showPopup() {
        if (this.isShowing()) {
            this.dismiss();
        } else {
            setAnimationStyle(com.caltevan.lib.R.style.PickerDialogStyle);
            this.showAtLocation(contentView, Gravity.TOP, 0, 0);
        }

        return this;
    }
}
