/*
 * Shows a charter product's price rules as a full-screen popup: what the price includes, what it
 * leaves out, and a description. The caller builds the popup, passes the rule list to setContext
 * and calls showPopup, which shows the popup or hides it if it is already showing. Taps on the
 * cancel view or the content layout dismiss it. The background has an empty click handler, so taps
 * on it are used up and do nothing.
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
import com.caltevan.client.data.entity.charter.CharterPriceRuleResult;
import com.caltevan.lib.util.AppUtil;

import java.util.List;

public class CharterPriceProtocolPopup extends PopupWindow {

    private final View contentView;

    //文本内容
    private TextView inclusionText;
    private TextView exclusionText;
    private TextView descriptionText;


    @SuppressLint("InflateParams")
    public CharterPriceProtocolPopup(Activity context) {
        // Fills the screen. setClippingEnabled(false) lets the window extend past the screen
        // edges.
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        contentView = LayoutInflater.from(context).inflate(R.layout.popup_car_charter_price_protocol, null);
        setContentView(contentView);
        setOutsideTouchable(true);
        initViews(context);
        setClippingEnabled(false);
    }

    private void initViews(Activity context) {
        AppUtil.isNavigationBarExist(context, contentView.findViewById(R.id.popup_charter_price_protocol_bg));
        contentView.findViewById(R.id.popup_charter_price_protocol_cancel).setOnClickListener(this::onCancelClick);

        contentView.findViewById(R.id.popup_charter_price_protocol_layout).setOnClickListener(this::onLayoutClick);
        // The empty handler makes the background clickable, so its taps neither dismiss the popup
        // nor pass through.
        contentView.findViewById(R.id.popup_charter_price_protocol_bg).setOnClickListener(CharterPriceProtocolPopup::onBackgroundClick);

        inclusionText = contentView.findViewById(R.id.charter_price_protocol_1);
        exclusionText = contentView.findViewById(R.id.charter_price_protocol_2);
        descriptionText = contentView.findViewById(R.id.charter_price_protocol_3);
    }

    private void onCancelClick(View view) {
        dismiss();
    }


    /**
     * Each entry must have a non-null title. An entry is matched to a view by its contentTitle,
     * and unknown titles are skipped. If a title appears twice, the later entry's text wins, and
     * views with no matching entry keep their old text.
     */
    public void setContext(List<CharterPriceRuleResult> context) {
        for (int i = 0; i<context.size(); i++){
            String title = context.get(i).getContentTitle();
            if(title.equals("product_inclusion")){
                String inclusion = context.get(i).getContent();
                inclusionText.setText(inclusion);
            }
            if(title.equals("product_not_inclusion")){
                String description = context.get(i).getContent();
                exclusionText.setText(description);
            }
            if(title.equals("product_description")){
                String explain = context.get(i).getContent();
                descriptionText.setText(explain);
            }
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
    public CharterPriceProtocolPopup showPopup() {
        if (this.isShowing()) {
            this.dismiss();
        } else {
            setAnimationStyle(com.caltevan.lib.R.style.PickerDialogStyle);
            this.showAtLocation(contentView, Gravity.TOP, 0, 0);
        }

        return this;
    }
}
