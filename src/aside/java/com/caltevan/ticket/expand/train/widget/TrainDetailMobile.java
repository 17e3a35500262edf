package com.caltevan.ticket.expand.train.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caltevan.base.data.enums.BooleanType;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.data.entity.train.TrainDetailResult;

public class TrainDetailMobile extends RelativeLayout {
    private TextView accountText;
    private TextView noticeText;
    private OnOtherLoginListener loginListener;
    private TrainDetailResult.MobileTicketInfo ticketInfo;
    private String accountNo;

    public TrainDetailMobile(Context context) {
        super(context);
        initView(context);
    }

    public TrainDetailMobile(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TrainDetailMobile(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Shown only when both the phone flag and the login flag are TRUE. Otherwise, including for
     * null info, the view is hidden.
     */
    private void refreshView(){
        if (ticketInfo != null) {
            if (ticketInfo.getPhoneStatus() == BooleanType.TRUE &&
                    ticketInfo.getIsLogin() == BooleanType.TRUE) {
                setVisibility(VISIBLE);
                accountText.setText(ticketInfo.getAccountName());
                // The notice tells the user they are logged in and this account will be used to
                // issue the ticket.
                noticeText.setText("您已登录，将用此账号为您出票");
                // accountNo is set only here, so after info that hides the view it keeps its
                // earlier value, or null if it was never set.
                accountNo = ticketInfo.getAccountNo();
                return;
            }
        }
        setVisibility(GONE);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.widget_login_mobile_ticket, this, true);
        accountText = findViewById(R.id.mobile_ticket_account);
        noticeText = findViewById(R.id.mobile_ticket_notice);
        findViewById(R.id.mobile_ticket_change).setOnClickListener(this::onChangeClick);
    }

    private void onChangeClick(View view) {
        if (loginListener != null) {
            loginListener.onLogin();
        }
    }

    public String getAccountNo() {
        return accountNo;
    }

    public void setInfoModel(TrainDetailResult.MobileTicketInfo info) {
        ticketInfo = info;
        refreshView();
    }

    public void setOnOtherLoginListener(OnOtherLoginListener listener) {
        loginListener = listener;
    }

    public interface OnOtherLoginListener {
        void onLogin();
    }
}
