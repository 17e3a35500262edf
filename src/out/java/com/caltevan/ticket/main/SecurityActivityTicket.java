/*
 * Account-security screen with three throttled entries: change password, change phone and cancel
 * the account. Each entry opens another screen and passes the cached phone number. The result code
 * that comes back picks the follow-up. A phone change updates the stored phone and shows a toast.
 * An account cancel logs the user out through the presenter.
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
import com.caltevan.ticket.main.presenter.SecurityPresenterTicket;
import com.caltevan.ticket.main.widget.TicketBaseView;
import com.jakewharton.rxbinding.view.RxView;
import com.zh.carbyticket.R;
import com.zh.carbyticket.databinding.ActivityTicketSecurityBinding;

import java.util.concurrent.TimeUnit;

/**
 * describe:账号安全
 */
public class SecurityActivityTicket extends TicketBaseActivity<SecurityPresenterTicket
        , ActivityTicketSecurityBinding> implements TicketBaseView {

    @Override
    protected void initCreate() {
        mDataBinding= DataBindingUtil.setContentView(this, R.layout.activity_ticket_security);
        setupViews();
    }

    /**
     * 初始化控件
     */
    private String phone="";
    private void setupViews(){
        // With no cached user the phone stays "", and that empty value is what every launched page
        // receives.
        if(null!=mPresenter.getUserInfoCache()){
            phone=mPresenter.getUserInfoCache().getPhone();
            if(!TextUtil.isEmptyString(phone)){
                // The right-hand text is set to R.string.binding only when a phone is known.
                mDataBinding.securityTicketChangePhone
                        .setRightText(getResources().getString(R.string.binding));
            }
        }

        //修改密码
        RxView.clicks(mDataBinding.securityTicketChangePassword)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::onChangePasswordClick);
        //修改手机号
        RxView.clicks(mDataBinding.securityTicketChangePhone)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::onChangePhoneClick);
        //取消账号
        RxView.clicks(mDataBinding.securityTicketOff)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::onCancelAccountClick);
    }

    /**
     * 注销账号
     * @param aVoid
     */
    private void onCancelAccountClick(Void aVoid){
        openCancelAccount();
    }

    private void openCancelAccount(){
        // The request code and the "pageType" extra carry the same cancel-account type value.
        Intent _Intent = new Intent(mContext, CancelChoice.class);
        _Intent.putExtra("pageType", PageType.OWN_PERSONAL_CANCEL_ACCOUNT.getType());
        _Intent.putExtra("phone", phone);
        customStartActivity(_Intent,PageType.OWN_PERSONAL_CANCEL_ACCOUNT.getType());
    }

    private void onChangePhoneClick(Void aVoid){
        jumpToChangePhone();
    }

    private void onChangePasswordClick(Void aVoid){
        jumpToSetPassword();
    }

    @Override
    protected SecurityPresenterTicket initPresenter() {
        return new SecurityPresenterTicket(this,this,new TicketBaseModel());
    }

    /**
     * 跳转至绑定手机
     */
    public void jumpToChangePhone(){
        // mPageType is set before launch so the inherited customStartActivity and result handling
        // see the change-phone type.
        mPageType= PageType.SET_CHANGE_PHONE.getType();

        Intent _Intent = new Intent(mContext, ChangePhone.class);
        _Intent.putExtra("phone", phone);
        customStartActivity(_Intent,mPageType);
    }

    /**
     * 跳转至修改密码
     */
    public void jumpToSetPassword(){
        mPageType= PageType.SET_CHANGE_PASSWORD.getType();

        Intent _Intent = new Intent(mContext, LoginCode.class);
        _Intent.putExtra("phone", phone);
        // The reused verification-code screen is titled for changing the account password.
        _Intent.putExtra("title","修改账户密码");
        // RESET_PASSWORD makes the code screen send a reset-password verification code.
        _Intent.putExtra("verifyCodeType", VerifyCodeType.RESET_PASSWORD.getType());
        customStartActivity(_Intent,mPageType);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The branches test resultCode, not requestCode, so the launched page must return a
        // PageType value as its result. The password branch takes no action.
        if(resultCode==PageType.SET_CHANGE_PASSWORD.getType()){

        }else if(resultCode==PageType.SET_CHANGE_PHONE.getType()){
            // The old phone is kept when the result has no non-empty "phone" extra, yet the
            // success toast still shows.
            if(null!=data&&!TextUtil.isEmptyString(data.getStringExtra("phone"))){
                phone=data.getStringExtra("phone");
            }
            toast("手机号绑定成功");
        }else if(resultCode==PageType.OWN_PERSONAL_CANCEL_ACCOUNT.getType()){
            // After the account is cancelled the presenter logs out; the activity does nothing
            // more here.
            mPresenter.doExitLogin();
        }
    }

}
