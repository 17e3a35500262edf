/*
 * Lists three account-security actions: change password, change phone and cancel account. Each one
 * opens another screen and passes the current phone number, using a PageType value as the request
 * code. Clicks arrive through RxView streams that are throttled to one per second. The phone field
 * comes from the presenter's cached user info and is replaced when a phone change comes back with
 * a new number. onActivityResult matches results by result code, and a cancelled account triggers
 * the presenter's exit login.
 */
package com.caltevan.ticket.main;

import android.content.Intent;

import androidx.databinding.DataBindingUtil;

import com.caltevan.base.account.CancelChoice;
import com.caltevan.base.account.ChangePhone;
import com.caltevan.base.account.LoginCode;
import com.caltevan.base.data.enums.VerifyCodeType;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.data.enums.PageType;
import com.caltevan.ticket.http.model.TicketBaseModel;
import com.caltevan.ticket.main.presenter.TicketSecurityPresenter;
import com.caltevan.ticket.main.widget.BaseTicketView;
import com.jakewharton.rxbinding.view.RxView;
import com.zh.carbyticket.R;
import com.zh.carbyticket.databinding.ActivityTicketSecurityBinding;

import java.util.concurrent.TimeUnit;

public class SecurityActivity extends BaseTicketActivity<TicketSecurityPresenter,ActivityTicketSecurityBinding> implements BaseTicketView {

    /**
     * Starts empty and stays empty when there is no cached user info, so the opened screens then
     * receive an empty phone extra.
     */
    private String phone = "";

    private void initViews() {
        // The assignment inside the condition runs whenever the cache is non-null, so phone takes
        // the cached value even if it is empty. The row text is set only when that value is
        // non-empty.
        if (mPresenter.getUserInfoCache() != null && !TextUtil.isEmptyString(phone = mPresenter.getUserInfoCache().getPhone())){
            mDataBinding.securityTicketChangePhone.setRightText(getResources().getString(R.string.binding));
        }
        // throttleFirst passes the first click and drops any others within one second, so a double
        // tap opens one screen, not two.
        RxView.clicks(mDataBinding.securityTicketChangePassword)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::onChangePasswordClicked);
        RxView.clicks(mDataBinding.securityTicketChangePhone)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::onChangePhoneClicked);
        RxView.clicks(mDataBinding.securityTicketOff)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::onCancelAccountClicked);
    }



    private void onCancelAccountClicked(Void unused) {
        jumpToCancelAccount();
    }

    private void jumpToCancelAccount(){
        Intent intent = new Intent(mContext, CancelChoice.class);
        // The same PageType value is sent both as the pageType extra and as the request code.
        intent.putExtra("pageType",PageType.OWN_PERSONAL_CANCEL_ACCOUNT.getType());
        intent.putExtra("phone",phone);
        customStartActivity(intent,PageType.OWN_PERSONAL_CANCEL_ACCOUNT.getType());
    }

    private void onChangePhoneClicked(Void unused) {
        jumpToChangePhone();
    }

    private void onChangePasswordClicked(Void unused) {
        jumpToSetPassword();
    }

    @Override
    protected void initCreate() {
        mDataBinding = DataBindingUtil.setContentView(this,R.layout.activity_ticket_security);
        initViews();
    }

    @Override
    protected TicketSecurityPresenter initPresenter() {
        return new TicketSecurityPresenter(this,this,new TicketBaseModel());
    }

    /**
     * 修改手机号码
     */
    public void jumpToChangePhone() {
        // mPageType is overwritten here and in jumpToSetPassword, so it holds whichever of the two
        // screens was opened last.
        mPageType = PageType.SET_CHANGE_PHONE.getType();
        Intent intent = new Intent(mContext, ChangePhone.class);
        intent.putExtra("phone",phone);
        customStartActivity(intent,mPageType);
    }

    /**
     * 进入密码设置页面
     */

    public void jumpToSetPassword() {
        mPageType = PageType.SET_CHANGE_PASSWORD.getType();
        Intent intent = new Intent(mContext, LoginCode.class);
        intent.putExtra("phone",phone);
        intent.putExtra("title","修改账户密码");
        // Opens LoginCode with the RESET_PASSWORD verification type and its own title extra.
        intent.putExtra("verifyCodeType",VerifyCodeType.RESET_PASSWORD.getType());
        customStartActivity(intent,mPageType);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The phone is replaced only when the returned intent carries a non-empty phone extra, but
        // the success toast is shown either way.
        if (resultCode == PageType.SET_CHANGE_PHONE.getType()){
            //修改手机号码成功
            if (data != null && !TextUtil.isEmptyString(data.getStringExtra("phone"))){
                phone = data.getStringExtra("phone");
            }
            toast("手机号绑定成功");
        }else if (resultCode == PageType.OWN_PERSONAL_CANCEL_ACCOUNT.getType()){
            //注销成功
            mPresenter.doExitLogin();

        }
    }

}
