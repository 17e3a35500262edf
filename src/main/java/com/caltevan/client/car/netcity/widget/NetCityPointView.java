/*
 * Shows a map overlay of start and end address rows plus a centre location marker with tip text.
 * Only the Activity constructor inflates the layout and keeps the activity and click listener; the
 * Context constructor leaves every field null. Most public methods pass their argument straight to
 * the inner ChoiceAddress, so they need the Activity constructor. The marker methods return early
 * when locationMark is null. A tap on the start row calls OnClickPoint.search(0) and a tap on the
 * end row calls search(1).
 */
package com.caltevan.client.car.netcity.widget;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.caltevan.car.client.R;
import com.caltevan.client.util.RxViewUtils;
import com.caltevan.lib.bean.TabBean;
import com.caltevan.lib.inter.OnSearchListener;
import com.caltevan.lib.util.TextUtil;

import java.util.List;

public class NetCityPointView extends LinearLayout {

    //主布局
    private ChoiceAddress addressView;
    //文字Tips
    private TextView popupText;
    //定位Mark
    private ImageView locationMark;
    //回调
    private OnClickPoint clickListener;
    //Activity
    public Activity activity;

    public NetCityPointView(Context context) {
        super(context);
    }

    /**
     * The activity is kept because the colour setters and startAnimation resolve resources through
     * it.
     */
    public NetCityPointView(Activity mContext, OnClickPoint listener){
        super(mContext);
        this.activity = mContext;
        this.clickListener = listener;
        initView(mContext);
    }

    private void initView(Activity activity){
        LayoutInflater.from(activity)
                .inflate(R.layout.widget_car_net_city_point,this,true);
        popupText = findViewById(R.id.net_city_point_location_middle);
        locationMark = findViewById(R.id.net_city_point_location_mark_1);
        addressView = findViewById(R.id.net_city_point_map_main);
        // Start clicks map to position 0 and end clicks to position 1, matching the OnClickPoint
        // contract.
        RxViewUtils.clicks(addressView.getStartClick(),this::onStartClick);
        RxViewUtils.clicks(addressView.getEndClick(),this::onEndClick);
    }

    private void onStartClick(Void event){
        clickListener.search(0);
    }

    private void onEndClick(Void event){
        clickListener.search(1);
    }

    public TextView getButton(){
        return addressView.getButton();
    }

    /**
     * 隐藏中间标点
     */
    public void hideLocationMark(){
        // Covers views built with the Context constructor, where initView never ran and both
        // marker views are null.
        if(locationMark==null){
            return;
        }
        popupText.setVisibility(GONE);
        locationMark.setVisibility(GONE);
    }

    /**
     * 隐藏Tab
     */
    public void hideTab(){
        addressView.hideTab();
    }

    /**
     * Showing the button marks the start address as needing a choice; hiding it marks the end
     * address instead.
     */
    public void setButtonVisible(boolean visible){
        addressView.getButton().setVisibility(visible?VISIBLE:GONE);
        if(visible){
            addressView.setStartNeedChoice();
        }else{
            addressView.setEndNeedChoice();
        }
    }

    public void setEndHint(){
        // The grey_tab colour separates this placeholder from a chosen destination, which
        // setEndText draws in black.
        addressView.setEndAddress("请输入您的目的地",
                ContextCompat.getColor(activity,R.color.grey_tab));
    }

    public void setEndText(String text){
        addressView.setEndAddress(text,ContextCompat.getColor(activity,R.color.black));
    }

    public void setLocationClick(View.OnClickListener listener){
        addressView.setLocationListener(listener);
    }

    public void setLocationVisible(boolean visible){
        addressView.setLocationVisible(visible);
    }

    public void setNoticeClick(View.OnClickListener listener) {
        addressView.setNoticeClick(listener);
    }

    public void setNoticeText(String text){
        addressView.setNoticeText(text);
    }

    public void setNoticeVisible(boolean visible){
        addressView.setNoticeVisible(visible);
    }

    public void setOnTabListener(OnSearchListener listener){
        addressView.setTabListener(listener);
    }

    public void setPopupText(String text){
        popupText.setText(text);
    }

    public void setStartHint(){
        addressView.setStartAddress("请选择上车点",
                ContextCompat.getColor(activity,R.color.grey_tab));
    }

    public void setStartHint(String hint,int color){
        addressView.setStartAddress(hint,ContextCompat.getColor(activity,color));
    }

    public void setStartText(String text){
        // Caps the address at 13 characters: a 20-character address keeps its first 13 and gains
        // "...", making 16 characters in total.
        if (text.length() > 13) {
            text = text.substring(0, 13) + "...";
        }
        String startText = "从 "+text+" 出发";
        // Passes the full sentence, the address part and black to TextUtil.getSpannableString, and
        // uses blue_3 as the row colour.
        addressView.setStartAddress(TextUtil.getSpannableString(activity,startText,text,R.color.black)
                ,ContextCompat.getColor(activity,R.color.blue_3));
    }

    public void setTab(List<TabBean> beanList){
        addressView.setTab(beanList);
    }

    public void showLocationMark(){
        if(locationMark==null){
            return;
        }
        popupText.setVisibility(VISIBLE);
        locationMark.setVisibility(VISIBLE);
    }

    /**
     * 开始点动画
     */
    public void startAnimation() {
        if(locationMark==null){
            return;
        }
        // The marker and tip are made visible first, because an animation on a hidden view would
        // not be seen.
        showLocationMark();
        Animation animation = AnimationUtils.loadAnimation(activity,R.anim.image_hand_anim);
        locationMark.startAnimation(animation);
    }

    /**
     * The position is 0 for the start address and 1 for the end address.
     */
    public interface OnClickPoint{
        void search(int position);
    }
}
