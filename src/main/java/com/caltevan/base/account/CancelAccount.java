/*
 * Final step of account cancellation: shows the bound phone number in masked form and, on a
 * throttled tap of the confirm view, asks CancelAccountPresenter to cancel the account. When the
 * presenter reports success through notifyCancelAccount, the screen returns mPageType as its
 * result and closes, which lets the calling screen close in turn.
 */
package com.caltevan.base.account;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.caltevan.base.R;
import com.caltevan.base.account.presenter.CancelAccountPresenter;
import com.caltevan.base.http.model.AccountModel;
import com.caltevan.base.mvp.BaseLibActivity;
import com.caltevan.lib.util.StatusBarUtils;
import com.caltevan.lib.util.TextUtil;

import app.binding.TitleTextBindingBase;

import java.util.concurrent.TimeUnit;

public class CancelAccount extends BaseLibActivity<CancelAccountPresenter, TitleTextBindingBase>
        implements CancelAccountPresenter.CancelAccountView {

    private String phoneNumber = "";

    private void onCancelClick(Void v) {
        mPresenter.cancelAccount();
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initCreate() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_lib_cancel_account);
        StatusBarUtils.initStatusBar(this, R.color.white);

        final Bundle args = getIntent().getExtras();
        if (null != args) {
            // Stays empty when no extras arrive; with extras but no "phone" key, Bundle.getString
            // stores null here before the value is masked.
            phoneNumber = args.getString("phone");
        }

        mDataBinding.contentTextView.setText("当前绑定手机号" + TextUtil.getSecretPhone(phoneNumber) + ",");
        // Ignore repeated clicks within one second
        com.jakewharton.rxbinding.view.RxView.clicks(mDataBinding.titleTextView).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::onCancelClick);
    }

    @Override
    public void notifyCancelAccount() {
        // Result code is mPageType with no data; CancelChoice matches on this code to finish as
        // well.
        setResult(mPageType);
        finish();
    }

    @Override
    protected CancelAccountPresenter initPresenter() {
        return new CancelAccountPresenter(this, this, new AccountModel());
    }
}
