/*
 * Shows the rail-account area of a train order screen in one of two states, logged in or not
 * logged in, and forwards button taps to a single listener. Callers choose the state with
 * setAccount or setNoAccount. Both buttons are throttled and both end in OnButtonListener.onLogin,
 * so the host cannot tell which one was tapped.
 */
package com.caltevan.ticket.expand.train.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.caltevan.ticket.client.R;

import java.util.concurrent.TimeUnit;

import com.jakewharton.rxbinding.view.RxView;

public class TrainMobile extends LinearLayout{
    private LinearLayout changeBtn;
    private TextView loginBtn,accountNameView,accountTipView;

    private OnButtonListener buttonListener;

    public TrainMobile(Context context) {
        super(context);
        initView(context);
    }

    public TrainMobile(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TrainMobile(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context){
        LayoutInflater.from(context).inflate(R.layout.widget_train_other,this,true);
        loginBtn = findViewById(R.id.widget_train_login_btn);
        changeBtn = findViewById(R.id.widget_train_change_btn);
        accountNameView = findViewById(R.id.widget_train_account_name);
        accountTipView = findViewById(R.id.widget_train_account_tip);
        // throttleFirst lets the first click through and drops further clicks for one second, so a
        // quick double tap calls onLogin once.
        RxView.clicks(changeBtn)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::onChangeClick);
        RxView.clicks(loginBtn)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::onLoginBtnClick);
    }

    /**
     * Switching accounts uses the same onLogin callback as the login button; with no listener set,
     * taps are ignored.
     */
    private void onChangeClick(Void aVoid){
        if (buttonListener != null)
            buttonListener.onLogin();
    }

    private void onLoginBtnClick(Void aVoid){
        if (buttonListener != null)
            buttonListener.onLogin();
    }

    /**
     * Replaces the login button with the change button and fills the name view and a notice that
     * tickets will be issued with this account.
     */
    public void setAccount(String name){
        loginBtn.setVisibility(GONE);
        changeBtn.setVisibility(VISIBLE);
        accountNameView.setText(name);
        accountTipView.setText("您已登录，将用此账号为您出票");
    }

    public void setNoAccount(){
        loginBtn.setVisibility(VISIBLE);
        changeBtn.setVisibility(GONE);
        accountNameView.setText("登录12306账号");
        accountTipView.setText("12306账号出票更快捷");
    }

    public void setOnButtonListener(OnButtonListener listener){
        buttonListener = listener;
    }

    public interface OnButtonListener{
        void onLogin();
    }
}
