/*
 * Security center screen with three entries: change password, change phone and cancel account.
 * Each entry starts another activity with a PageType value as the request code. onActivityResult
 * reacts to the result code: a phone change updates the cached number, and a cancel-account result
 * logs out through the presenter. The phone field ties the flows together: it is read from the
 * presenter's cached user info and passed as an extra to the phone and cancel-account screens.
 */
package com.caltevan.app.main;

import android.content.Intent;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import app.binding2.LabelsTitleBinding;

import com.caltevan.base.account.CancelChoice;
import com.caltevan.base.account.ChangePassword;
import com.caltevan.base.account.ChangePhone;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.mvp.model.TicketBaseModel;

import java.util.concurrent.TimeUnit;

import com.caltevan.app.data.PageType;

import com.caltevan.app.main.presenter.SecurityPresenter;

import ticket.jump.PushJumpActivity;

import com.jakewharton.rxbinding.view.RxView;

/**
 * 安全中心
 */
public class SecurityActivity extends PushJumpActivity<SecurityPresenter, LabelsTitleBinding> {
    /**
     * Stays empty when no cached user info or phone exists, so the child screens then get an empty
     * "phone" extra.
     */
    private String phone = "";

    private void initViews() {
        // With no cached user info, the phone label keeps its default right text.
        if (mPresenter.getUserInfoCache() != null) {
            phone = mPresenter.getUserInfoCache().getPhone();
            if (!TextUtil.isEmptyString(phone)) {
                mDataBinding.secondLabel.setRightText(getResources().getString(R.string.binding));
            }
        }

        // Each entry ignores repeat taps for one second, so a double tap opens one screen only.
        RxView.clicks(mDataBinding.firstLabel)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::onChangePasswordClick);
        RxView.clicks(mDataBinding.secondLabel)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::onChangePhoneClick);

        RxView.clicks(mDataBinding.thirdLabel)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::onCancelAccountClick);
    }
    private void goToCancelAccount(){
        Intent intent = new Intent(mContext, CancelChoice.class);
        // The same PageType value is both the "pageType" extra and the request code. On return,
        // onActivityResult matches it against the result code to log out.
        intent.putExtra("pageType", PageType.OWN_PERSONAL_CANCEL_ACCOUNT.getType());
        intent.putExtra("phone", phone);
        customStartActivity(intent, PageType.OWN_PERSONAL_CANCEL_ACCOUNT.getType());
    }
    private void onChangePasswordClick(Void view) {
        startChangePassword();
    }

    private void onChangePhoneClick(Void view) {
        startChangePhone();
    }

    private void onCancelAccountClick(Void view) {
        goToCancelAccount();
    }

    @Override
    protected SecurityPresenter initPresenter() {
        return new SecurityPresenter(this, this, new TicketBaseModel());
    }

    public void startChangePhone() {
        // mPageType is assigned before the start because it also serves as the request code. The
        // same pattern is used for change password.
        mPageType = PageType.SET_CHANGE_PHONE.getType();
        Intent intent = new Intent(mContext, ChangePhone.class);
        intent.putExtra("phone", phone);
        customStartActivity(intent, mPageType);
    }


    public void startChangePassword() {
        mPageType = PageType.SET_CHANGE_PASSWORD.getType();
        Intent intent = new Intent(mContext, ChangePassword.class);
        customStartActivity(intent, mPageType);
    }

    @Override
    protected void initCreate() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_ticket_security);

        initViews();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == PageType.SET_CHANGE_PHONE.getType()) {
            // The stored phone is replaced only when the returned "phone" extra is non-empty, yet
            // the success toast shows for every SET_CHANGE_PHONE result.
            if (data != null && !TextUtil.isEmptyString(data.getStringExtra("phone"))) {
                phone = data.getStringExtra("phone");
            }
            toast("手机号绑定成功");
        }else if (resultCode == PageType.OWN_PERSONAL_CANCEL_ACCOUNT.getType()){
            // Cancelling the account ends in a presenter-driven logout instead of just closing
            // this screen.
            mPresenter.doExitLogin();
        }
    }
}
