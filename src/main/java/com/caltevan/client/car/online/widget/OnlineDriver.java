/*
 * Displays the assigned driver card: head image, plate number, car description, name, rating
 * stars, order count, service-type tag and a phone icon. Construction loads a font from assets and
 * inflates the layout, then draws the phone text and zero stars until data arrives. Each setter
 * fills one view, and the caller supplies the click handlers for the head area and the phone icon.
 */
package com.caltevan.client.car.online.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.caltevan.base.util.log.LogF;
import com.caltevan.car.client.R;
import com.caltevan.client.data.enums.OnlineBizType;
import com.caltevan.lib.util.ImageUtil;
import com.caltevan.lib.util.PicassoUtil;
import com.caltevan.lib.util.TextUtil;

/**
 * 司机信息
 */

public class OnlineDriver extends LinearLayout {

    private ImageView headView;
    private TextView carNumView, carDecView, driverNameView, telView,
            startValueView, typeView;
    private ImageView startBarView;
    private LinearLayout headLayout;
    private Context context;
    private Typeface iconTypeface;

    public OnlineDriver(Context context) {
        this(context, null);
    }

    public OnlineDriver(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Created once per view from the asset file and applied to the phone view in initViews.
        iconTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/iconfont.ttf");
        this.context = context;
        initViews(context);
    }

    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.widget_car_online_driver, this, true);

        headView = (ImageView) findViewById(R.id.widget_driver_head);
        carNumView = (TextView) findViewById(R.id.widget_driver_car_num);
        carDecView = (TextView) findViewById(R.id.widget_driver_car_dec);
        driverNameView = (TextView) findViewById(R.id.widget_driver_name);
        telView = (TextView) findViewById(R.id.widget_driver_tel);
        startValueView = (TextView) findViewById(R.id.widget_driver_start_value);
        startBarView = (ImageView) findViewById(R.id.widget_driver_start_bar);
        typeView = (TextView) findViewById(R.id.widget_driver_type);
        headLayout = (LinearLayout) findViewById(R.id.widget_driver_head_layout);

        telView.setTypeface(iconTypeface);
        telView.setText(R.string.icon_tel);
        // Shows zero of five stars until setStarValue supplies a rating.
        startBarView.setImageBitmap(ImageUtil.getStarImage(0, 5, context));
    }

    @SuppressLint("SetTextI18n")
    public void setBizType(OnlineBizType type,String name) {
        // Background and text color come from the enum constant, while the label text comes from
        // the caller.
        typeView.setBackgroundResource(type.getBg());
        typeView.setText(name);
        typeView.setTextColor(ContextCompat.getColor(context,type.getColor()));
    }

    public void setCarDec(String carDec) {
        carDecView.setText(carDec);
    }

    public void setCarNum(String carNum) {
        carNumView.setText(carNum);
    }

    public void setDriverName(String driverName) {
        driverNameView.setText(driverName);
    }

    public void setHead(String headUrl) {
        // An empty URL leaves the current image unchanged; otherwise the rounded loader is given
        // the URL, a default head drawable and the head view.
        if (TextUtil.isEmptyString(headUrl))
            return;
        PicassoUtil.picassoGlideRound(getContext(), headUrl,
                R.mipmap.car_driver_head_default, headView);
    }

    public void setHeadClick(OnClickListener listener) {
        headLayout.setOnClickListener(listener);
    }

    /**
     * A null or empty count shows as "0单", and "12" shows as "12单". The view is looked up on each
     * call, and if it is absent from the layout a warning is logged instead of failing.
     */
    public void setOrderNum(String orderNum) {
        if (TextUtils.isEmpty(orderNum))
            orderNum = "0";
        TextView orderText = (TextView) findViewById(R.id.widget_driver_orders);
        if (orderText != null)
            orderText.setText(String.format("%s单", orderNum));
        else
            LogF.w("OnlineDriver", "setOrderNum::orderText = null");
    }

    /**
     * Example: "4.5" draws the star bitmap for 4.5 out of 5 and shows "4.5". A value that does not
     * parse, such as "abc", throws inside the try, and the catch resets the bar to zero stars and
     * the text to "0".
     */
    public void setStarValue(String starValue) {
        if (startBarView == null && startValueView == null) {
            LogF.w("OnlineDriver", "startBar = null or starValue = null");
            return;
        }
        if (getContext() != null) {
            try {
                if (!TextUtil.isEmptyString(starValue) || Float.parseFloat(starValue) != 0){
                    startBarView.setImageBitmap(ImageUtil.getStarImage(Float.parseFloat(starValue),
                            5, getContext()));
                    startValueView.setText(starValue);
                }
            } catch (NumberFormatException | NullPointerException e) {
                startBarView.setImageBitmap(ImageUtil.getStarImage(0, 5, getContext()));
                startValueView.setText("0");
            }
        }
    }

    public void setTelClick(OnClickListener listener) {
        telView.setOnClickListener(listener);
    }
}
