/*
 * Full-screen popup that shows a vehicle name with a passenger count and a luggage count. The
 * constructor inflates the content and finds its text views. setData fills them and returns the
 * popup so showPopup can be chained. Tapping either the cancel control or the surrounding layout
 * closes it.
 */
package com.caltevan.client.car.charter.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.caltevan.car.client.R;
import com.caltevan.lib.util.AppUtil;

public class CharterLuggagePopup extends PopupWindow {
    private final View contentView;
    private TextView titleView;
    private TextView passengerView;
    private TextView countView;

    @SuppressLint("InflateParams")
    public CharterLuggagePopup(Activity activity) {
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // Inflated with no parent because a PopupWindow supplies its own container once
        // setContentView is called.
        contentView = LayoutInflater.from(activity).inflate(R.layout.popup_car_charter_luggage, null);
        this.setContentView(contentView);
        this.setOutsideTouchable(true);
        initViews(activity);
        setClippingEnabled(false);
    }

    private void initViews(Activity activity) {
        LinearLayout bgLayout = contentView.findViewById(R.id.popup_charter_luggage_bg);
        // The background layout is passed to the app's navigation bar helper together with the
        // activity.
        AppUtil.isNavigationBarExist(activity, bgLayout);
        titleView = contentView.findViewById(R.id.popup_charter_luggage_title);
        passengerView = contentView.findViewById(R.id.popup_charter_luggage_passenger);
        countView = contentView.findViewById(R.id.popup_charter_luggage_count);

        // Both the cancel control and the outer layout dismiss the popup, so tapping anywhere on
        // it closes it.
        contentView.findViewById(R.id.popup_charter_luggage_cancel).setOnClickListener(this::onCancelClicked);
        contentView.findViewById(R.id.popup_charter_luggage_layout).setOnClickListener(this::onLayoutClicked);
    }

    private void onCancelClicked(View view) {
        dismiss();
    }

    private void onLayoutClicked(View view) {
        dismiss();
    }

    /**
     * Both counts are shown with an "x" prefix, so count "2" is shown as "x2". The values are
     * taken as strings and not checked.
     */
    public CharterLuggagePopup setData(String name, String count, String amount) {
        titleView.setText(name);
        String peopleContent = "x" + count;
        passengerView.setText(peopleContent);
        String countContent = "x" + amount;
        countView.setText(countContent);
        return this;
    }

    /**
     * Works as a toggle: a second call while the popup is visible closes it instead of showing it
     * again.
     */
    public CharterLuggagePopup showPopup() {
        if (this.isShowing()) dismiss();
        else {
            // The animation style is applied just before each show, so it takes effect for that
            // appearance.
            setAnimationStyle(com.caltevan.lib.R.style.PickerDialogStyle);
            showAtLocation(contentView, Gravity.TOP,0,0);
        }
        return this;
    }
}
