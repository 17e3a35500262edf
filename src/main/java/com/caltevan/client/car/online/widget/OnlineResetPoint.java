/*
 * Displays the pickup point as an address row with an arrow, a service tip, a limit tip, a
 * distance line and a confirm button. The owner reaches the clickable views through the getters
 * and fills the text through the setters. Both constructors inflate the same layout, so the view
 * works when built in code and when inflated from XML.
 */
package com.caltevan.client.car.online.widget;

import android.content.Context;
import com.caltevan.car.client.R;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.caltevan.lib.util.Dip;
import com.caltevan.lib.util.TextUtil;

/**
 * @desc 重选点
 */
public class OnlineResetPoint extends LinearLayout {

    private final Context context;
    private TextView buttonText;
    private TextView startText;
    private TextView startTips;
    private RelativeLayout startLayout;
    private TextView tipLayout;
    private TextView distanceText;

    public OnlineResetPoint(Context context) {
        super(context);
        this.context = context;
        initViews(context);
    }

    public OnlineResetPoint(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews(context);
    }

    private void initViews(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.widget_car_reset_address, this, true);
        startLayout = findViewById(R.id.map_reset_address_start);
        startText = findViewById(R.id.map_reset_address_start_text);
        startTips = findViewById(R.id.map_reset_address_start_tips);
        tipLayout = findViewById(R.id.map_reset_address_tip_layout);
        distanceText = findViewById(R.id.map_reset_address_distance);
        buttonText = findViewById(R.id.map_reset_address_click);
    }

    public TextView getButtonView() {
        return this.buttonText;
    }

    public RelativeLayout getStartClick() {
        return this.startLayout;
    }

    public TextView getTipView() {
        return this.tipLayout;
    }

    public void resetButtonText() {
        this.buttonText.setText("在这上车");
    }

    /**
     * An empty address, as TextUtil judges it, is replaced with "" before the length check.
     * Addresses longer than 18 characters are cut to 17 plus "...", so 25 characters become 20.
     * Only the address part is coloured blue_text_8, the rest uses color, and a 12dp arrow is
     * drawn at the end.
     */
    public void setStartAddress(String address, int color) {
        if (TextUtil.isEmptyString(address)) {
            address = "";
        }
        if (address.length() > 18) {
            address = address.substring(0, 17) + "...";
        }
        String text = "你将从 " + address + " 上车";
        CharSequence spannableString = TextUtil.getSpannableString(context, text, address, R.color.blue_text_8);
        startText.setText(spannableString);
        startText.setTextColor(color);
        Drawable rightDrawable = ContextCompat.getDrawable(context, R.mipmap.icon_next);
        if (rightDrawable != null)
            rightDrawable.setBounds(0, 0, Dip.dip2px(12), Dip.dip2px(12));
        startText.setCompoundDrawables(null, null, rightDrawable, null);
    }

    public void setStartDistance(double distance) {
        // A distance of 20 or less shows the nearby message with no number. A larger distance is
        // formatted by subDoubleText into the metre message.
        if (distance <= 20) {
            distanceText.setText("上车点在您附近，请确认无误后下单");
        } else {
            String showDis = TextUtil.subDoubleText(distance);
            String text = "上车点距您" + showDis + "米，请确认无误后下单";
            distanceText.setText(text);
        }
    }

    /**
     * Shows plain hint text with no span. Passing null as the end drawable removes the arrow that
     * setStartAddress adds.
     */
    public void setStartHint(String address, int color) {
        startText.setText(address);
        startText.setTextColor(color);
        // 清除右边箭头
        Drawable endIcon = null;
        startText.setCompoundDrawables(null, null, endIcon, null);
    }

    public void updateStartTips(CharSequence address) {
        startTips.setText(address);
    }

    /**
     * The flag is inverted: true hides the tip and false shows it. For example,
     * setShowLimitAddressTips(true) passes false here, so the tip becomes visible.
     */
    public void updateStartTipsGone(boolean isShow) {
        startTips.setVisibility(isShow ? GONE : VISIBLE);
    }

}
