/*
 * Shows a driver profile block: name, head image, order count, driving age, comment text and two
 * extra captions. Each setter writes one value into its view without checks, so callers pass
 * display-ready strings.
 */
package com.caltevan.client.car.online.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.caltevan.car.client.R;
import com.caltevan.lib.util.PicassoUtil;

/**
 * 司机信息
 */

public class OnlineDriverInfo extends LinearLayout {

    private TextView driverNameView, orderNumView, drivingAgeView,commentView,orderNameView,driverAgeNameView;
    private ImageView headView;
    /**
     * Stored in initViews and used only by setDriverHead for image loading.
     */
    private Context context;

    public OnlineDriverInfo(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    private void initViews(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.widget_car_online_driver_info, this, true);

        driverNameView = (TextView) findViewById(R.id.online_driver_detail_name);
        headView = (ImageView) findViewById(R.id.online_driver_detail_icon);
        orderNumView = (TextView) findViewById(R.id.online_driver_detail_num);
        drivingAgeView = (TextView) findViewById(R.id.online_driver_detail_age);
        commentView = (TextView) findViewById(R.id.online_driver_detail_comment);
        orderNameView = (TextView) findViewById(R.id.online_driver_detail_name_2);
        driverAgeNameView = (TextView) findViewById(R.id.online_driver_detail_name_3);
    }

    public void setDriverAgeName(String name){
        driverAgeNameView.setText(name);
    }

    public void setDriverHead(String imgUrl){
        // Loads the URL into the head view as a rounded image with the default head drawable.
        // Unlike OnlineDriver.setHead, an empty URL is not skipped here and goes straight to the
        // loader.
        PicassoUtil.picassoGlideRound(context,imgUrl,R.mipmap.car_driver_head_default,headView);
    }

    public void setDriverName(String name){
        driverNameView.setText(name);
    }

    public void setDriverOrderName(String name){
        orderNameView.setText(name);
    }

    public void setDriverOrderNum(String num){
        orderNumView.setText(num);
    }

    public void setDrivingAge(String age){
        drivingAgeView.setText(age);
    }

    public void setDrivingComment(String comment){
        commentView.setText(comment);
    }

}
