/*
 * Drives the SMS verification-code screen for one phone number, using the extras it is started
 * with (code type, phone, optional title, pushCustom, isForget). On create it asks the presenter
 * for a slider captcha and shows it in a CaptchaPopup. Passing the slider sends the verification
 * code with the captcha answer, and a reported send success starts a one-second countdown on
 * timerHandler. The visibility of timeTipText is the shared flag for whether a countdown is
 * running: resend and captcha dismissal only reset state while it is GONE. A completed code is
 * checked by the presenter, and notifyToNext either returns a result or opens SetPassword.
 */
package com.caltevan.base.account;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import app.binding.AbstractLoginCodeBinding;

import com.caltevan.base.R;
import com.caltevan.base.account.presenter.LoginCodePresenter;
import com.caltevan.base.account.widget.SafeErrorPopup;
import com.caltevan.base.data.enums.VerifyCodeType;
import com.caltevan.base.data.global.CaptchaResultG;
import com.caltevan.base.http.model.AccountModel;
import com.caltevan.base.mvp.BaseLibActivity;
import com.caltevan.base.util.log.LogF;
import com.caltevan.lib.popup.captcha.CaptchaPopup;
import com.caltevan.lib.util.MyHandler;
import com.caltevan.lib.util.SoftInput;
import com.caltevan.lib.util.StatusBarUtils;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.lib.widget.VerifyCodeView;
import com.jakewharton.rxbinding.view.RxView;

import java.util.concurrent.TimeUnit;

/**
 * Screen object for LoginCodePresenter; the notify methods are the presenter's callbacks into the
 * page.
 */
public class LoginCode extends BaseLibActivity<LoginCodePresenter, AbstractLoginCodeBinding>
        implements LoginCodePresenter.LoginCodeView {

    private String phone;//手机号
    private String verifyCodeType;//验证码页面跳转类型
    /**
     * Seconds left before resend is allowed; countdownRunnable lowers it once per tick and
     * notifySendCodeFail puts it back to 60.
     */
    private long countdown = 60;
    private MyHandler timerHandler;//倒计时
    private CaptchaPopup captchaPopup;//验证码Popup
    private MyHandler captchaHandler;//图片滑动验证码
    /**
     * Taken from the launching intent and copied into every result intent and into the SetPassword
     * intent, so it reaches the final caller unchanged.
     */
    private boolean pushCustom = false;//是否推送问题跳转

    /**
     * Set by the forgot-password entry; only with it does a RESET_PASSWORD code go through
     * loginByCode.
     */
    private boolean isForget = false;//是否忘记密码


    @Override
    protected LoginCodePresenter initPresenter() {
        return new LoginCodePresenter(this, this, new AccountModel());
    }

    public void initListeners() {
        //验证码监听
        mDataBinding.verifyCodeView.setInputCompleteListener(new VerifyCodeView.InputCompleteListener() {
            @Override
            public void inputComplete() {
                // Enum valueOf needs the extra to equal a constant name exactly; a null or unknown
                // string throws here.
                VerifyCodeType codeType = VerifyCodeType.valueOf(verifyCodeType);
                // Any other type sends nothing when the code is complete, including BINDING_PHONE
                // and RESET_PASSWORD when isForget is false.
                if (codeType == VerifyCodeType.DYNAMIC_LOGIN || codeType == VerifyCodeType.REGISTER || (codeType == VerifyCodeType.RESET_PASSWORD && isForget)) {
                    mPresenter.loginByCode(phone, mDataBinding.verifyCodeView.getEditContent(), verifyCodeType);
                } else if (codeType == VerifyCodeType.CHANGE_BINDING_PHONE) {
                    mPresenter.bindPhone(phone, mDataBinding.verifyCodeView.getEditContent());
                }
            }

            @Override
            public void invalidContent() {

            }
        });
        //重新发送验证码
        RxView.clicks(mDataBinding.timeText)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::onResendClick);
        mDataBinding.titleView.setOnBackListener(this::exitPage);
    }


    @Override
    protected void initCreate() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_lib_login_code);
        StatusBarUtils.initStatusBar(this, R.color.white);

        // Handlers are created before the captcha request below, so presenter callbacks that post
        // to them find them set.
        initHandlers();

        Bundle bundle = getIntent().getExtras();
        // Without extras, phone and verifyCodeType stay null and the later valueOf calls throw.
        if (bundle != null) {
            verifyCodeType = bundle.getString("verifyCodeType");
            phone = bundle.getString("phone");
            String title = bundle.getString("title");
            pushCustom = getIntent().getBooleanExtra("pushCustom", false);
            if (!TextUtil.isEmptyString(title)) mDataBinding.titleView.setTitle(title);
            isForget = bundle.getBoolean("isForget", false);
        }

        // The code itself is not requested here; the send happens only after the slider is passed
        // in onAccess.
        mPresenter.fetchSliderCaptcha(phone);
        initListeners();
    }

    /**
     * 滑动验证结果
     *
     * @param succeed 是否验证成功
     * @param time    时间
     */
    @Override
    public void notifyCaptchaVerify(boolean succeed,long time) {
        // A verify result that arrives after the popup was never created is ignored.
        if (captchaPopup != null) {
            if (succeed) {
                captchaPopup.setSucceed(time);
                // Message 1 is handled by handleCaptchaMessage one second later, leaving the
                // success state visible before the popup closes.
                captchaHandler.sendEmptyMessageDelayed(1, 1000);
            } else {
                captchaPopup.setFailed();
            }
        }

    }

    /**
     * 账号禁用提示
     *
     * @param message 提示文案
     * @param tel     电话号码
     */
    @Override
    public void notifyCodeError(String message, String tel) {
        // Closes the captcha first so the lock notice is not shown under it.
        if (captchaPopup != null && captchaPopup.isShowing()) {
            captchaPopup.dismiss();
        }
        new SafeErrorPopup(this)
                .setText(message, ContextCompat.getColor(mContext, R.color.black))
                .setTel(tel)
                .setTitle("账号锁定提示", ContextCompat.getColor(mContext, R.color.black))
                .setButton("知道了")
                .showPopup()
                .getTelView()
                .setOnClickListener(view -> onTelClick(tel, view));
    }

    /**
     * 获取验证码
     */
    @Override
    public void notifyGetCode() {
        // Requests a code without captcha data: empty answer and image id, slide time 0.
        mPresenter.sendVerifyCode(phone, verifyCodeType, "", "",0);
    }

    /**
     * 验证码发送失败
     */
    @Override
    public void notifySendCodeFail() {
        // Stops the countdown and hides timeTipText; the GONE state is what lets resendCode and
        // the captcha dismiss handler act again.
        timerHandler.removeCallbacks(countdownRunnable);
        countdown = 60;
        mDataBinding.timeText.setText("重新获取验证码");
        mDataBinding.timeTipText.setVisibility(View.GONE);
        if (captchaPopup != null && captchaPopup.isShowing()) {
            captchaPopup.dismiss();
        }
    }

    /**
     * 验证码发送成功
     */
    @Override
    public void notifySendCodeSucceed() {
        String tip = "验证码已发送至您的手机 " + phone;
        mDataBinding.phoneText.setText(tip);
        // Posting at the front runs the first tick at once, so the label shows "60秒" immediately
        // instead of one second later.
        timerHandler.postAtFrontOfQueue(countdownRunnable);
        mDataBinding.timeTipText.setVisibility(View.VISIBLE);
    }

    /**
     * 图片滑动验证码数据
     * @param captchaResult 图片滑动验证码数据
     */
    @Override
    public void notifySliderCaptcha(CaptchaResultG captchaResult) {
        // No answer offset means no captcha to show; the offset must be a decimal integer or
        // parseInt below throws.
        if (captchaResult==null|| TextUtil.isEmptyString(captchaResult.getAnswerY()))return;
        // A popup already on screen is reused, so onRefresh swaps its images in place instead of
        // stacking a second popup.
        if(captchaPopup==null||!captchaPopup.isShowing()){
            captchaPopup = new CaptchaPopup(mContext);
        }
        captchaPopup
                .setData(captchaResult.getBigImg(),captchaResult.getSmallImg(),Integer.parseInt(captchaResult.getAnswerY()))
                .setOnAccessListener(new CaptchaPopup.OnAccessListener() {
                    @Override
                    public void onAccess(long time, String answer) {
                        LogF.e("answer",answer);
                        // The captcha answer, its image id and the slide time travel with the send
                        // request.
                        mPresenter.sendVerifyCode(phone, verifyCodeType, answer,captchaResult.getImgId(),time);
                    }

                    @Override
                    public void onRefresh() {
                        mPresenter.fetchSliderCaptcha(phone);
                    }

                    @Override
                    public void onDismiss() {
                        // Closing the captcha while no countdown is running resets the resend
                        // state so another code can be requested.
                        if (mDataBinding.timeTipText.getVisibility() == View.GONE) {
                            notifySendCodeFail();
                        }
                    }
                });

        // Avoids showing the same popup twice after a refresh.
        if(!captchaPopup.isShowing()){
            captchaPopup.showPopup();
        }
    }

    /**
     * 验证通过后返回或跳转到设置密码
     */
    @Override
    public void notifyToNext() {
        SoftInput.hideSoftInput(mContext, mDataBinding.verifyCodeView.getEditView());
        VerifyCodeType codeType = VerifyCodeType.valueOf(verifyCodeType);
        // Login and phone-binding types end here with a result; REGISTER and RESET_PASSWORD
        // continue to SetPassword; any other type does nothing.
        if (codeType == VerifyCodeType.DYNAMIC_LOGIN || codeType == VerifyCodeType.CHANGE_BINDING_PHONE || codeType == VerifyCodeType.BINDING_PHONE) {
            Intent intent = new Intent();
            intent.putExtra("pushCustom", pushCustom);
            // mPageType is used as the result code, which the launching page compares against to
            // finish itself as well.
            setResult(mPageType, intent);
            finish();
        } else if (codeType == VerifyCodeType.REGISTER || codeType == VerifyCodeType.RESET_PASSWORD) {
            toSetPassword();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // SetPassword finishing with the same code closes this page too, passing pushCustom back
        // one more level.
        if (resultCode == mPageType) {
            SoftInput.hideSoftInput(mContext, mDataBinding.verifyCodeView.getEditView());
            Intent intent = new Intent();
            intent.putExtra("pushCustom", pushCustom);
            setResult(mPageType, intent);
            finish();
        }
    }

    /**
     * Each tick with countdown 60…1 shows the value and reposts itself a second later; on the tick
     * where countdown is 0 it calls notifySendCodeFail, and a negative value only keeps
     * decrementing without posting.
     */
    Runnable countdownRunnable = new Runnable() {
        @Override
        @SuppressLint("SetTextI18n")
        public void run() {
            if (countdown > 0) {
                mDataBinding.timeText.setText(countdown + "秒");
                timerHandler.postDelayed(this, 1000);
            } else if (countdown == 0) {
                notifySendCodeFail();
            }
            countdown--;
        }
    };

    /*电话点击事件*/
    private void onTelClick(String tel, View view) {
        doCall(tel);
    }

    /*重新获取验证码*/
    private void onResendClick(Void view) {
        resendCode();
    }

    /*倒计时与滑动验证码的Handler*/
    private void initHandlers() {
        // timerHandler only carries countdownRunnable posts; captchaHandler routes messages to
        // handleCaptchaMessage.
        timerHandler = new MyHandler(mContext);
        captchaHandler = new MyHandler(mContext, this::handleCaptchaMessage);
    }

    /*验证成功后关闭滑动验证码弹窗*/
    private boolean handleCaptchaMessage(Message message) {
        // What 1 is the delayed close sent by notifyCaptchaVerify on success.
        if (message.what == 1) {
            if (captchaPopup != null) {
                captchaPopup.dismiss();
            }
        }
        return false;
    }

    /**
     * 跳转到设置密码
     */
    private void toSetPassword() {
        SoftInput.hideSoftInput(mContext, mDataBinding.verifyCodeView.getEditView());
        Intent intent = new Intent(mContext, SetPassword.class);
        intent.putExtra("phone", phone);
        // Passes along the presenter's userToken field, read at the moment of navigation.
        intent.putExtra("userToken", mPresenter.userToken);
        intent.putExtra("verifyCodeType", verifyCodeType);
        intent.putExtra("pushCustom", pushCustom);
        intent.putExtra("isForget", isForget);
        // Started with mPageType as request so onActivityResult can react to its result.
        customStartActivity(intent,mPageType);
    }

    /*重新获取验证码*/
    private void resendCode() {
        // Only acts while no countdown is running; it resets the timer state and then asks for a
        // fresh captcha, which leads to a new send.
        if (mDataBinding.timeTipText.getVisibility() == View.GONE) {
            notifySendCodeFail();
            mPresenter.fetchSliderCaptcha(phone);
        }
    }


    /**
     * 退出页面
     */
    private void exitPage() {
        SoftInput.hideSoftInput(mContext, mDataBinding.verifyCodeView.getEditView());
        finish();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // The back key runs exitPage and still passes the event to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitPage();
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes any pending tick so countdownRunnable does not keep posting against a destroyed
        // page.
        timerHandler.removeCallbacks(countdownRunnable);
    }
}
