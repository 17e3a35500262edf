/*
 * Shows a shadowed text switcher carrying a line naming the service provider and a privacy line
 * with the last digits of the passenger's phone. setServiceName builds both lines with the key
 * part highlighted; when starting and both exist, startTimer rotates between them. Otherwise
 * stopTimer shows a single static line, preferring the provider line, or hides the panel when
 * there is none.
 */
package com.caltevan.client.car.online.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.caltevan.car.client.R;
import com.caltevan.lib.layout.ShadowLayout;
import com.caltevan.lib.layout.TextSwitcherView;
import com.caltevan.lib.util.TextUtil;

import java.util.ArrayList;
import java.util.List;

public class TakeService extends FrameLayout {

    private Context context;

    private ShadowLayout shadowLayout;

    private TextSwitcherView textSwitcher;

    public TakeService(Context context) {
        super(context);
        initView(context);
    }

    public TakeService(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.widget_car_service_view,this,true);
        shadowLayout = findViewById(R.id.online_driver_service_layout);
        textSwitcher = findViewById(R.id.online_take_tip);
    }

    @SuppressLint("SetTextI18n")
    public void setServiceName(String name,String phone,boolean isStart){
        // Stays null for an empty name, which leads stopTimer to fall back to the phone line or
        // hide the panel.
        SpannableString serviceSpan = null;
        if(!TextUtil.isEmptyString(name)){
            String     text = "当前服务由 " + name + " 为您提供";
            serviceSpan = TextUtil.getSpannableString(context, text, name, R.color.blue_text_8);
        }

        SpannableString phoneSpan = null;
        if(TextUtil.isMobileNum(phone)) {
            // Takes the characters at indexes 7 to 10, which for an 11-digit mobile number are its
            // last four.
            String suffix = phone.substring(7, 11);
            String text   = "为保障您的隐私安全，请上车再告知司机手机尾号" + suffix;
            phoneSpan = TextUtil.getSpannableString(context, text, suffix, R.color.blue_text_8);
        }

        if(isStart){
            if(serviceSpan !=null && phoneSpan !=null) {
                startTimer(serviceSpan,phoneSpan);
            }else{
                stopTimer(serviceSpan,phoneSpan);
            }
        } else {
            // When not starting, the phone line is dropped, so without a name the panel is hidden.
            stopTimer(serviceSpan,null);
        }
    }

    public void startTimer(SpannableString service,SpannableString phone){

        // List order sets the rotation order: provider line first, phone line second.
        List<SpannableString> textList = new ArrayList<>();
        textList.add(service);
        textList.add(phone);

        shadowLayout.setVisibility(VISIBLE);
        textSwitcher.setTextSpannableList(textList);
        textSwitcher.startTimer();
    }

    /**
     * Shows the panel first, then hides it again only if neither line exists; rotation is stopped
     * in every case.
     */
    public void stopTimer(SpannableString service,SpannableString phone){
        shadowLayout.setVisibility(VISIBLE);
        if(service!=null){
            textSwitcher.setText(service);
        } else if(phone!=null){
            textSwitcher.setText(phone);
        } else {
            shadowLayout.setVisibility(GONE);
        }
        textSwitcher.stopTimer();
    }
}
