/*
 * Displays the pickup and drop-off rows of the point-choosing panel. The caller attaches its own
 * click handlers to the row layouts returned by the getters, sets the addresses and colors, and
 * drives a status line under the pickup row. That line depends on two flags, showLimitAddressTips
 * and startOften. Their setters only store them and setStartDistance reads them, so they must be
 * set before that call to take effect.
 */
package com.caltevan.client.car.online.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.caltevan.car.client.R;
import com.caltevan.lib.util.Dip;
import com.caltevan.lib.util.TextUtil;

/**
 * 选点设置
 */

public class OnlineChoicePoint extends LinearLayout {

    private TextView     startText,endText,tipView,startDistanceView;
    private RelativeLayout startLayout;
    private LinearLayout   endLayout;
    private final Context context;
    /**
     * Read only in setStartDistance, as the fallback message when the pickup point is within 100
     * metres.
     */
    boolean startOften = false;
    boolean showLimitAddressTips = false;

    public OnlineChoicePoint(Context context) {
        super(context);
        this.context = context;
        initViews(context);
    }

    public OnlineChoicePoint(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews(context);
    }

    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.widget_car_point_address, this, true);
        startLayout = (RelativeLayout) findViewById(R.id.map_point_address_start);
        endLayout = (LinearLayout) findViewById(R.id.map_point_address_end);
        startText = (TextView) findViewById(R.id.map_point_address_start_text);
        endText = (TextView) findViewById(R.id.map_point_address_end_text);
        tipView = (TextView) findViewById(R.id.map_point_address_tip_layout);
        startDistanceView = (TextView) findViewById(R.id.map_point_address_start_distance);
    }

    public LinearLayout getEndClick(){
        return endLayout;
    }

    public RelativeLayout getStartClick(){
        return startLayout;
    }

    public TextView getTipView(){
        return tipView;
    }

    public void hideStartDistance(){
        startDistanceView.setVisibility(GONE);
    }

    public void setEndAddress(String address,int color){
        endText.setText(address);
        endText.setTextColor(color);
    }

    public void setEndAddressColor(int color){
        endText.setTextColor(color);
    }

    public void setShowLimitAddressTips(boolean showLimitAddressTips) {
        this.showLimitAddressTips = showLimitAddressTips;
    }

    /**
     * Null or empty addresses become an empty string, and anything over 18 characters is cut to 17
     * plus "...". So a 25-character address shows as 20 characters, and an 18-character one is
     * kept whole. The result goes into a sentence that is passed with a color resource to the span
     * helper, and a 12dp arrow icon is set on the right.
     */
    public void setStartAddress(String address,int color){
        if (TextUtil.isEmptyString(address))
            address = "";
        if (address.length() > 18)
            address = address.substring(0,17) + "...";
        String sample = "你将从 " + address + " 上车";
        startText.setText(TextUtil.getSpannableString(context,sample,address, R.color.blue_text_8));
        startText.setTextColor(color);

        Drawable nextImg = ContextCompat.getDrawable(context,
                R.mipmap.icon_next);
        if(nextImg != null) {//必须设置图片大小，否则不显示
            nextImg.setBounds(0, 0, Dip.dip2px(12), Dip.dip2px(12));
        }
        startText.setCompoundDrawables(null,null,nextImg,null);
    }

    /**
     * The messages are tried in order: the strict-area notice wins over everything, then a
     * distance above 100, then the often-used note, and otherwise the line is hidden. Example: 150
     * gives the subDoubleText value plus "米", 1500 gives ">1千米", and exactly 100 falls through to
     * the later cases.
     */
    public void setStartDistance(double distance) {
        if (showLimitAddressTips){
            startDistanceView.setVisibility(VISIBLE);
            startDistanceView.setText("此处管控严格，当前区域仅支持推荐点上车");
            return;
        }

        if (distance > 100){
            startDistanceView.setVisibility(VISIBLE);
            StringBuilder sBuilder = new StringBuilder();
            sBuilder.append("上车位置距您当前位置");
            if (distance > 1000){
                sBuilder.append(">1千米");
            }else {
                sBuilder.append(TextUtil.subDoubleText(distance)).append("米");
            }
            startDistanceView.setText(sBuilder.toString());
        }else if (startOften){
            startDistanceView.setVisibility(VISIBLE);
            startDistanceView.setText("您曾经使用过的上车点");
        }else {
            startDistanceView.setVisibility(GONE);
        }
    }

    /**
     * Unlike setStartAddress, this shows the text exactly as given and removes the arrow icon.
     */
    public void setStartHint(String address,int color){
        startText.setText(address);
        startText.setTextColor(color);
        startText.setCompoundDrawables(null,null,null,null);
    }

    public void showStartOften(boolean startOften) {
        this.startOften = startOften;
    }
}
