/*
 * Phone login entry that offers two paths. On start the presenter's checkVerifyLogin may call
 * notifyVerifyLogin, which shows the fast login panel; its token goes to loginWithUmToken, and
 * notifyLoginResult then either opens SetPassword for a new user or finishes. Otherwise the user
 * types a number, which enables the next view once it is a valid mobile number, must have the
 * protocol box checked or accept it in a popup, and then checkRegistered routes to LoginPassword
 * or to LoginCode for registration. A screen started with mPageType that returns that code makes
 * this one finish with the pushCustom flag.
 */
package com.caltevan.base.account;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.caltevan.base.R;
import com.caltevan.base.account.presenter.LoginPresenter;
import com.caltevan.base.account.widget.ProtocolSecret;
import com.caltevan.base.content.RichActivity;
import com.caltevan.base.data.enums.BooleanType;
import com.caltevan.base.data.enums.ProtocolType;
import com.caltevan.base.data.enums.VerifyCodeType;
import com.caltevan.base.http.model.AccountModel;
import com.caltevan.base.mvp.BaseLibActivity;
import com.caltevan.base.sdk.BstApiImpl;
import com.caltevan.base.util.BaseLibUtil;
import com.caltevan.lib.popup.TextPopup;
import com.caltevan.lib.util.SoftInput;
import com.caltevan.lib.util.StatusBarUtils;
import com.caltevan.lib.util.TextUtil;

import app.binding.LoginBindingBase;

import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;

public class LoginActivity extends BaseLibActivity<LoginPresenter, LoginBindingBase>
        implements LoginPresenter.LoginView {

    /**
     * Read from the launching intent, forwarded to each next screen and returned in the result
     * Intent.
     */
    private boolean pushCustom = false;

    private void onProtocolSelected(int i) {
        // Index matches the popup's button array: 0 is the privacy policy, any other index the
        // software service agreement.
        openProtocol(i == 0 ? ProtocolType.PROTOCOL_PRIVACY : ProtocolType.PROTOCOL_SOFTWARE_SERVICE);
    }

    private void onNextClick(View v) {
        // Without the protocol box checked, the registration check waits for consent in the popup
        // instead.
        if (mDataBinding.secretView.isCheck()) {
            mPresenter.checkRegistered(mDataBinding.editText.getText().toString());
        } else {
            showProtocolDialog();
        }
    }

    private void onFastLogin(String token) {
        mPresenter.loginWithUmToken(token);
    }

    private void finishWithResult() {
        final Intent intent = new Intent();
        // Successful exits, from fast login or a returning child screen, come through here and
        // return mPageType with pushCustom.
        intent.putExtra("pushCustom", pushCustom);
        setResult(mPageType, intent);
        finish();
    }

    private void exitPage() {
        SoftInput.hideSoftInput(mContext, mDataBinding.editText);
        finish();
    }

    private void bindListeners() {
        com.jakewharton.rxbinding.widget.RxTextView.textChanges(mDataBinding.editText)
                .debounce(50, TimeUnit.MILLISECONDS)
                .map(CharSequence::toString)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(this::updateNextButton);
        mDataBinding.titleTextView.setOnClickListener(this::onNextClick);
        // Must follow setOnClickListener, which makes the view clickable; it stays off until
        // updateNextButton sees a valid number.
        mDataBinding.titleTextView.setClickable(false);

        mDataBinding.secretView.setOnSecretClickListener(new ProtocolSecret.OnSecretClickListener() {
            @Override
            public void onPrivacyClick() {
                SoftInput.hideSoftInput(mContext, mDataBinding.editText);
                openProtocol(ProtocolType.PROTOCOL_PRIVACY);
            }

            @Override
            public void onSoftwareClick() {
                SoftInput.hideSoftInput(mContext, mDataBinding.editText);
                openProtocol(ProtocolType.PROTOCOL_SOFTWARE_SERVICE);
            }
        });
        mDataBinding.titleView.setOnBackListener(LoginActivity.this::exitPage);
    }

    private void goRegisterCode() {
        SoftInput.hideSoftInput(mContext, mDataBinding.editText);

        if (mDataBinding.editText.getText() == null) return;

        final Intent intent = new Intent(mContext, LoginCode.class);
        intent.putExtra("phone", mDataBinding.editText.getText().toString());
        // REGISTER code type because notifyIsRegister sends only unregistered numbers here.
        intent.putExtra("verifyCodeType", VerifyCodeType.REGISTER.getType());
        intent.putExtra("pushCustom", pushCustom);
        customStartActivity(intent, mPageType);
    }

    private void goLoginPassword() {
        SoftInput.hideSoftInput(mContext, mDataBinding.editText);

        if (mDataBinding.editText.getText() == null) return;

        final Intent intent = new Intent(mContext, LoginPassword.class);
        intent.putExtra("phone", mDataBinding.editText.getText().toString());
        intent.putExtra("pushCustom", pushCustom);
        customStartActivity(intent, mPageType);
    }

    private void goSetPassword() {
        final Intent intent = new Intent(mContext, SetPassword.class);
        // Reads mPresenter.loginResult, which notifyLoginResult has checked to be non-null before
        // calling here.
        intent.putExtra("phone", mPresenter.loginResult.getPhone());
        intent.putExtra("userToken", mPresenter.loginResult.getUserToken());
        intent.putExtra("verifyCodeType", VerifyCodeType.REGISTER.getType());
        intent.putExtra("pushCustom", pushCustom);
        customStartActivity(intent, mPageType);
    }

    private void onAgreeLogin() {
        // Calls refreshCheck on the protocol view before running the same registration check as
        // the next view.
        mDataBinding.secretView.refreshCheck();
        mPresenter.checkRegistered(mDataBinding.editText.getText().toString());
    }

    @Override
    protected LoginPresenter initPresenter() {
        return new LoginPresenter(this, this, new AccountModel());
    }

    @Override
    protected void initCreate() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_lib_login);
        StatusBarUtils.initStatusBar(this, R.color.white);
        // Defaults to false when the caller omits the extra.
        pushCustom = getIntent().getBooleanExtra("pushCustom", false);
        // Runs before listeners are bound; a positive answer arrives through notifyVerifyLogin.
        mPresenter.checkVerifyLogin();
        bindListeners();
    }

    @Override
    public void notifyHideLoading() {
        // Also called at the start of notifyLoginResult, so the fast login panel is dismissed
        // before navigating.
        BstApiImpl.getInstance().getFastApi().hideFastLogin();
    }

    @Override
    public void notifyIsRegister(boolean isRegister) {
        if (isRegister) {
            goLoginPassword();
        } else {
            goRegisterCode();
        }
    }

    @Override
    public void notifyLoginResult() {
        notifyHideLoading();
        // 是否第一次登录，第一次登录要创建密码
        if (mPresenter.loginResult != null && BooleanType.TRUE.getValue().equals(
                mPresenter.loginResult.getNewUser())) {
            goSetPassword();
        } else {
            finishWithResult();
        }
    }

    @Override
    public void notifyVerifyLogin() {
        // The panel hands back a token to onFastLogin, which starts the token login.
        BstApiImpl.getInstance().getFastApi().showFastLogin(this::onFastLogin);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == mPageType) {
            finishWithResult();
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back closes the screen without setting a result; super.onKeyUp still runs afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitPage();
        }
        return super.onKeyUp(keyCode, event);
    }

    public void openProtocol(ProtocolType type) {
        final Intent intent = new Intent(mContext, RichActivity.class);
        intent.putExtra("protocolCode", type.getCode());
        intent.putExtra("bizType", type.getBizType());
        // Started without mPageType, unlike the screens of the login flow.
        customStartActivity(intent);
    }

    public void updateNextButton(String phone) {
        if (TextUtil.isMobileNum(phone)) {
            SoftInput.hideSoftInput(mContext, mDataBinding.editText);
            mDataBinding.titleTextView.setBackgroundResource(R.drawable.shape_blue_gradient_4);
            mDataBinding.titleTextView.setClickable(true);
        } else {
            mDataBinding.titleTextView.setBackgroundResource(R.drawable.shape_blue_press_4);
            mDataBinding.titleTextView.setClickable(false);
        }
    }

    private void showProtocolDialog() {
        final String[] btns = new String[]{"《用户隐私政策》", "《软件服务协议》"};
        // The right button counts as consent; tapping either protocol title opens that document
        // through onProtocolSelected.
        new TextPopup(this).setType(TextPopup.TITLE_TWO_BUTTON)
                .setTitle("注册/登录" + BaseLibUtil.getMetaData("app_name") + "账号")
                .setText("进入下一步，请认真阅读并同意《用户隐私政策》和《软件服务协议》", ContextCompat.getColor(this,
                        R.color.black), ContextCompat.getColor(this, R.color.blue_3), this::onProtocolSelected,
                        btns)
                .setButton("不同意", "同意并登录")
                .setOnRightListener(this::onAgreeLogin)
                .showPopup();
    }
}
