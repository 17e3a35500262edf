/*
 * Drives password login for the phone number passed in the extras. The password field is watched
 * through a debounced text stream, and the submit button becomes clickable only while
 * TextUtil.isPassword accepts the text. Submitting first loads a slider captcha; passing it calls
 * login with the password and the captcha data, and a verified slider closes the popup one second
 * later and uploads the device token. A login result finishes the page with mPageType as result
 * code. The forgot-password and register entries open LoginCode and finish this page when it
 * returns that same code.
 */
package com.caltevan.base.account;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import app.binding.AbstractContentBinding;

import com.caltevan.base.R;
import com.caltevan.base.account.presenter.LoginPasswordPresenter;
import com.caltevan.base.account.widget.SafeErrorPopup;
import com.caltevan.base.content.RichActivity;
import com.caltevan.base.data.enums.VerifyCodeType;
import com.caltevan.base.data.global.CaptchaResultG;
import com.caltevan.base.http.model.AccountModel;
import com.caltevan.base.mvp.BaseLibActivity;
import com.caltevan.base.util.log.LogF;
import com.caltevan.lib.popup.captcha.CaptchaPopup;
import com.caltevan.lib.util.Dip;
import com.caltevan.lib.util.MyHandler;
import com.caltevan.lib.util.SoftInput;
import com.caltevan.lib.util.StatusBarUtils;
import com.caltevan.lib.util.TextUtil;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;

/**
 * Screen object for LoginPasswordPresenter; its notify methods are called back by the presenter.
 */
public class LoginPassword extends BaseLibActivity<LoginPasswordPresenter, AbstractContentBinding>
        implements LoginPasswordPresenter.LoginPasswordView {

    private String phone;//手机号
    private CaptchaPopup captchaPopup;//验证码Popup
    private MyHandler captchaHandler;//图片滑动验证码
    /**
     * Kept so onDestroy can dismiss a lock notice that is still showing.
     */
    private SafeErrorPopup errorPopup;//安全提示
    private boolean pushCustom = false;//是否推送问题跳转

    @Override
    protected LoginPasswordPresenter initPresenter() {
        return new LoginPasswordPresenter(this,this,new AccountModel());
    }

    @Override
    protected void initCreate() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_lib_login_password);
        StatusBarUtils.initStatusBar(this,R.color.white);
        Bundle bundle = getIntent().getExtras();
        if(bundle!=null){
            phone = bundle.getString("phone");
            // Copied into every result intent and forwarded to LoginCode.
            pushCustom = getIntent().getBooleanExtra("pushCustom",false);
        }
        initListeners();
        LogF.e("answer",""+Dip.dip2px(300));

    }

    private void initListeners() {
        // Created before any listener so a captcha success can already post to it.
        captchaHandler = new MyHandler(mContext,this::handleCaptchaMessage);
        //EditText监听
        RxTextView
                .textChanges(mDataBinding.editText)
                .debounce(50, TimeUnit.MILLISECONDS)
                .map(CharSequence::toString)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onPasswordChanged);

        //下一步按钮点击事件
        mDataBinding.secondText.setOnClickListener(this::onSubmitClick);
        // setOnClickListener makes the view clickable, so disabling must come after it; the button
        // stays off until onPasswordChanged enables it.
        mDataBinding.secondText.setClickable(false);

        //忘记密码点击事件
        RxView.clicks(mDataBinding.firstText)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::onForgetClick);
        //立即注册点击事件
        RxView.clicks(mDataBinding.contentLayout)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::onRegisterClick);

        mDataBinding.titleView.setOnBackListener(this::exitPage);
    }

    /**
     * 提交
     */
    @Override
    public void notifyToLogin() {
        LogF.e("answer","notifyToLogin");
        // requireNonNull throws if the field returns no Editable.
        Editable editable = mDataBinding.editText.getText();
        Objects.requireNonNull(editable);
        String password = editable.toString();
        // Login without captcha data: empty answer and image id, slide time 0.
        mPresenter.login(phone,password,"","",0);
    }

    @Override
    public void notifyLoginResult() {
        SoftInput.hideSoftInput(mContext, mDataBinding.editText);
        Intent intent = new Intent();
        intent.putExtra("pushCustom",pushCustom);
        // mPageType as result code lets the caller treat this as a finished login.
        setResult(mPageType, intent);
        finish();
    }

    /**
     * 安全提示弹窗
     * @param message   内容
     * @param tel   电话号码
     */
    @Override
    public void notifyPopup(String message, String tel) {
        // Closes the captcha so the lock notice is not shown under it.
        if (captchaPopup != null && captchaPopup.isShowing()) {
            captchaPopup.dismiss();
        }
        // The popup is stored so it can be dismissed when the page is destroyed.
        errorPopup = new SafeErrorPopup(this)
                .setText(message, ContextCompat.getColor(mContext, R.color.black))
                .setTel(tel)
                .setTitle("账号锁定提示", ContextCompat.getColor(mContext, R.color.black))
                .setButton("知道了")
                .showPopup();
        errorPopup
                .getTelView()
                .setOnClickListener(view -> onTelClick(tel, view));
    }

    @Override
    public void notifyProtocol(String title, String url) {
        // Opens the given url with its title in RichActivity, hiding the keyboard first.
        SoftInput.hideSoftInput(mContext, mDataBinding.editText);
        Intent intent = new Intent(mContext, RichActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        customStartActivity(intent);
    }


    /**
     * 滑动验证结果
     *
     * @param succeed 是否验证成功
     * @param time    时间
     */
    @Override
    public void notifyCaptchaVerify(boolean succeed,long time) {
        if (succeed) {
            if (captchaPopup != null) {
                // On success the popup shows the time, and message 1 closes it one second later
                // through handleCaptchaMessage.
                captchaPopup.setSucceed(time);
                captchaHandler.sendEmptyMessageDelayed(1, 1000);
            }
        } else {
            captchaPopup.setFailed();
        }
    }

    /**
     * 图片滑动验证码数据
     * @param captchaResult 图片滑动验证码数据
     */
    @Override
    public void notifySliderCaptcha(CaptchaResultG captchaResult) {
        if (captchaResult==null|| TextUtil.isEmptyString(captchaResult.getAnswerY()))return;
        // The keyboard is hidden so it does not cover the captcha.
        SoftInput.hideSoftInput(mContext, mDataBinding.editText);
        if(captchaPopup==null||!captchaPopup.isShowing()){
            // A popup already on screen is reused, so a refresh updates it in place.
            captchaPopup = new CaptchaPopup(mContext);
        }
        captchaPopup
                .setData(captchaResult.getBigImg(),captchaResult.getSmallImg(),Integer.parseInt(captchaResult.getAnswerY()))
                .setOnAccessListener(new CaptchaPopup.OnAccessListener() {
                    @Override
                    public void onAccess(long time, String answer) {
                        LogF.e("answer",answer);
                        // The password is read when the slide finishes, so edits made while the
                        // captcha was open are included.
                        Editable editable = mDataBinding.editText.getText();
                        Objects.requireNonNull(editable);
                        String password = editable.toString();
                        mPresenter.login(phone,password,answer,captchaResult.getImgId(),time);
                    }

                    @Override
                    public void onRefresh() {
                        // Asks the presenter for a new captcha, which comes back through
                        // notifySliderCaptcha.
                        mPresenter.loadSliderCaptcha(phone);
                    }

                    @Override
                    public void onDismiss() {

                    }
                });

        if(!captchaPopup.isShowing()){
            captchaPopup.showPopup();
        }
    }

    @Override
    public void notifyHideCaptcha() {
        if(captchaPopup!=null&&captchaPopup.isShowing()){
            captchaPopup.dismiss();
        }
    }


    private boolean handleCaptchaMessage(Message message){
        if(message.what==1){
            // Message 1 is the delayed close after a successful slider; the device token upload
            // happens at the same moment, one second after success.
            captchaPopup.dismiss();
            mPresenter.uploadDeviceToken();
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A LoginCode page finishing with mPageType closes this page too, passing pushCustom back.
        if (resultCode == mPageType) {
            SoftInput.hideSoftInput(mContext, mDataBinding.editText);
            Intent intent = new Intent();
            intent.putExtra("pushCustom",pushCustom);
            setResult(mPageType,intent);
            finish();
        }
    }

    /**
     * 密码事件
     * @param password 密码
     */
    public void onPasswordChanged(String password) {
        // The length argument 6 goes to TextUtil.isPassword; the button background and
        // clickability always switch together.
        if (TextUtil.isPassword(password,6)) {
            mDataBinding.secondText.setBackgroundResource(R.drawable.shape_blue_gradient_4);
            mDataBinding.secondText.setClickable(true);
        } else {
            mDataBinding.secondText.setBackgroundResource(R.drawable.shape_blue_press_4);
            mDataBinding.secondText.setClickable(false);
        }
    }

    /*验证*/
    private void onSubmitClick(View view) {
        // Submitting only asks for a captcha; login starts from onAccess after the slide, or from
        // notifyToLogin.
        mPresenter.loadSliderCaptcha(phone);
    }

    /*电话点击事件*/
    private void onTelClick(String tel, View view) {
        doCall(tel);
    }


    /*忘记密码点击事件*/
    private void onForgetClick(Void view) {
        toResetPassword();
    }

    /*立即注册点击事件*/
    private void onRegisterClick(Void view) {
        toDynamicLogin();
    }

    private void toDynamicLogin() {
        SoftInput.hideSoftInput(mContext, mDataBinding.editText);
        Intent intent = new Intent(mContext,LoginCode.class);
        // The type is passed as getType(), which LoginCode turns back into an enum with valueOf.
        intent.putExtra("verifyCodeType", VerifyCodeType.DYNAMIC_LOGIN.getType());
        intent.putExtra("phone", phone);
        intent.putExtra("pushCustom",pushCustom);
        // mPageType as request code pairs with the check in onActivityResult.
        customStartActivity(intent,mPageType);
    }

    private void toResetPassword() {
        SoftInput.hideSoftInput(mContext, mDataBinding.editText);
        Intent intent = new Intent(mContext,LoginCode.class);
        intent.putExtra("phone", phone);
        intent.putExtra("verifyCodeType", VerifyCodeType.RESET_PASSWORD.getType());
        // isForget true makes LoginCode send a completed RESET_PASSWORD code through loginByCode.
        intent.putExtra("isForget",true);
        intent.putExtra("pushCustom",pushCustom);
        customStartActivity(intent,mPageType);
    }

    /**
     * 退出页面
     */
    private void exitPage() {
        // Hides the keyboard through the title view before closing.
        SoftInput.hideSoftInput(mContext, mDataBinding.titleView);
        finish();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitPage();
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both popups are dismissed so none stays attached to a destroyed page.
        if (captchaPopup != null) {
            captchaPopup.dismiss();
        }
        if(errorPopup!=null){
            errorPopup.dismiss();
        }
    }
}
