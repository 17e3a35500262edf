/*
 * Shows a mobile-ticket login panel on a train detail screen. The host passes a MobileTicketInfo
 * to setInfoModel, which stores it and refreshes the panel. The panel shows the account name and a
 * fixed notice only when both the phone-status and login flags are TRUE; otherwise it collapses.
 * In the visible case it also records the account number for getAccountNo. Tapping the change link
 * calls the registered OnOtherLoginListener, if any.
 */
package com.caltevan.ticket.expand.train.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caltevan.base.data.enums.BooleanType;
import com.caltevan.ticket.data.entity.train.TrainDetailResult;
import com.zh.carbyticket.R;

public class TrainDetailMobileTicket extends RelativeLayout {
    private Context context;
    /**
     * Set only in the visible branch of refreshView, so it stays null until a model with both
     * flags TRUE has been applied.
     */
    private String accountNo;

    private TrainDetailResult.MobileTicketInfo mobileTicketInfo;

    private TextView accountNameText, noticeText, changeText;
    private OnOtherLoginListener loginListener;

    public TrainDetailMobileTicket(Context context) {
        super(context);
        initView(context);
    }

    public TrainDetailMobileTicket(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TrainDetailMobileTicket(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void refreshView() {
        // A null model takes the hidden branch, and GONE removes the panel from layout instead of
        // leaving blank space.
        if (mobileTicketInfo != null && mobileTicketInfo.getPhoneStatus() == BooleanType.TRUE &&
                mobileTicketInfo.getIsLogin() == BooleanType.TRUE) {
            setVisibility(VISIBLE);
            accountNameText.setText(mobileTicketInfo.getAccountName());
            noticeText.setText("您已登录，将用此账号为您出票");
            accountNo = mobileTicketInfo.getAccountNo();
        } else {
            setVisibility(GONE);
        }
    }

    private void initView(Context context) {
        this.context = context;
        // Attaches the inflated layout as children of this view, so the findViewById calls below
        // must come after it.
        LayoutInflater.from(context).inflate(R.layout.widget_login_mobile_ticket, this, true);
        accountNameText = findViewById(R.id.mobile_ticket_account);
        noticeText = findViewById(R.id.mobile_ticket_notice);
        changeText = findViewById(R.id.mobile_ticket_change);
        changeText.setOnClickListener(view -> onChangeClick(view));
    }

    private void onChangeClick(View view) {
        // Without a registered listener the tap does nothing.
        if (loginListener != null) {
            loginListener.onLogin();
        }
    }

    public String getAccountNo() {
        return accountNo;
    }

    public void setInfoModel(TrainDetailResult.MobileTicketInfo infoModel) {
        this.mobileTicketInfo = infoModel;
        // Each call replaces the stored model and re-evaluates visibility at once.
        refreshView();
    }

    /**
     * 设置回调
     */
    public void setOnOtherLoginListener(OnOtherLoginListener listener) {
        this.loginListener = listener;
    }

    /**
     * 点击监听
     */
    public interface OnOtherLoginListener {
        void onLogin();
    }
}
