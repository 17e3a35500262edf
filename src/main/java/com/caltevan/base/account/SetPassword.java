/*
 * Lets the user set a new password for a phone number and then returns control to the page that
 * started it. initCreate reads the phone, token, code type and two flags from the launching
 * intent, and initView wires the password field and the next button to the presenter. After the
 * presenter reports success through notifySetResult, or the user backs out, the next step depends
 * on verifyCodeType and isForget. Registration leads to a profile popup and possibly the
 * add-passenger page. The other cases finish with a result carrying pushCustom and the type.
 * Within this class the application token is written only by the two buttons of the verified
 * popup.
 */
package com.caltevan.base.account;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.R;
import com.caltevan.base.account.presenter.SetPasswordPresenter;
import com.caltevan.base.account.widget.PerfectSelfPopup;
import com.caltevan.base.data.enums.VerifyCodeType;
import com.caltevan.base.data.global.PassengerResultG;
import com.caltevan.base.http.model.AccountModel;
import com.caltevan.base.mvp.BaseLibActivity;
import com.caltevan.base.passenger.AddPassengerActivity;
import com.caltevan.lib.popup.TextPopup;
import com.caltevan.lib.util.SoftInput;
import com.caltevan.lib.util.StatusBarUtils;
import com.caltevan.lib.util.TextUtil;

import app.binding.SetPasswordBinding;

import com.jakewharton.rxbinding.widget.RxTextView;
import com.jakewharton.rxbinding.view.RxView;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;

/**
 * desc : 設置新密碼
 */
public class SetPassword extends BaseLibActivity<SetPasswordPresenter, SetPasswordBinding>
        implements SetPasswordPresenter.SetPasswordView {
    //手機號
    private String phone;
    //驗證碼類型
    private VerifyCodeType verifyCodeType;
    //新增乘客彈窗
    private PerfectSelfPopup perfectSelfPopup;
    //是否推送自定義
    private boolean pushCustom = false;
    //成功獲取的用戶token
    private String userToken;
    //是否是密碼忘记页传过来的
    private boolean isForget = false;

    //提交登錄信息
    private void submitPassword(Void unused) {
        // phone comes from the intent extras and stays null if none were given. requireNonNull
        // throws a NullPointerException if the field returns null text.
        mPresenter.submitPassword(phone, Objects.requireNonNull(mDataBinding.editText.getText()).toString());
    }

    //按鍵相關的執行動作
    private void handleBackPress() {
        // The keyboard is hidden before either a popup appears or the page finishes.
        SoftInput.hideSoftInput(mContext, mDataBinding.titleView);
        // && binds tighter than ||, so the popup shows for any registration, or for a password
        // reset that came from the forgot page. For example, RESET_PASSWORD with isForget false
        // skips the popup and finishes at once.
        if (verifyCodeType == VerifyCodeType.RESET_PASSWORD && isForget || verifyCodeType == VerifyCodeType.REGISTER) {
            showVerifiedPopup();
        } else {
            notifyLoginResult();
        }
    }

    //初始化View
    @SuppressLint("SetTextI18n")
    private void initView() {
        //顯示手機號
        mDataBinding.textView.setText("您可以使用设置的新密码，在本平台任何渠道登录手机号为" + phone + "的账号");
        //根據密碼格式更新下一步按鈕
        RxTextView.textChanges(mDataBinding.editText).debounce(50, TimeUnit.MILLISECONDS)
                .map(CharSequence::toString).observeOn(AndroidSchedulers.mainThread()).subscribe(this::updatePasswordButton);
        //提交密碼
        RxView.clicks(mDataBinding.nextButton).throttleFirst(1, TimeUnit.SECONDS).subscribe(unused -> submitPassword(unused));
        //初始不可點擊
        mDataBinding.nextButton.setClickable(false);
        //標題欄目
        mDataBinding.titleView.setOnBackListener(this::handleBackPress);
    }

    //清除用戶token，返回登錄
    private void clearTokenAndNotify() {
        // The token is cleared to an empty string, so the user is left logged out before the page
        // finishes.
        BaseApplication.getInstance().setUserToken("");
        notifyLoginResult();
    }

    //保存用戶token，返回登錄
    private void saveTokenAndNotify() {
        // Stores the token that was received in the launching intent. A registration goes on to
        // the profile popup instead of finishing here.
        BaseApplication.getInstance().setUserToken(userToken);
        if (verifyCodeType == VerifyCodeType.REGISTER) {
            showPerfectSelfPopup();
        } else {
            notifyLoginResult();
        }
    }

    //顯示是否保存登錄狀態，重新登錄
    private void showVerifiedPopup() {
        // The left button clears the token and the right button keeps it. Both paths end in
        // notifyLoginResult, directly or after the profile popup.
        new TextPopup(this).setText("手机号" + phone + "已通过验证，\n是否直接登录", ContextCompat.getColor(mContext, R.color.black))
                .setType(TextPopup.TITLE_WITH_TWO_CLOSE).setButton("不登录，返回", "直接登录")
                .setOnLeftListener(this::clearTokenAndNotify).setOnRightListener(this::saveTokenAndNotify).showPopup();
    }

    //完善個人資料彈窗
    private void showPerfectSelfPopup() {
        // The popup is kept in a field so onDestroy can dismiss it. Cancel finishes the page.
        // Ensure asks the presenter for passenger data, and the answer comes back in
        // notifyPassenger.
        perfectSelfPopup = new PerfectSelfPopup(this).setOnPerfectListener(new PerfectSelfPopup.OnPerfectListener() {
            @Override
            public void onCancel() {
                notifyLoginResult();
            }

            @Override
            public void onEnsure() {
                mPresenter.loadSelfPassenger(userToken);
            }
        }).showPopup();
    }

    //初始化绑定UI类
    @Override
    protected void initCreate() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_lib_set_password);
        StatusBarUtils.initStatusBar(this, R.color.white);
        // With no extras, every field keeps its default and verifyCodeType stays null.
        // notifyLoginResult then leaves out the type extra.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            phone = bundle.getString("phone");
            userToken = bundle.getString("userToken");
            String verifyCodeTypeString = bundle.getString("verifyCodeType");
            // This reads the same extras as the bundle, but goes through the intent.
            pushCustom = getIntent().getBooleanExtra("pushCustom", false);
            verifyCodeType = VerifyCodeType.valuesOf(verifyCodeTypeString);
            isForget = bundle.getBoolean("isForget", false);
        }
        // initView must run after phone is read, because the hint text includes it.
        initView();
    }

    //根據密碼格式更改下一步按鈕
    public void updatePasswordButton(String password) {
        // The button background and clickability change together, so a password that fails this
        // check can never be submitted.
        if (TextUtil.isPassword(password, 8)) {
            mDataBinding.nextButton.setBackgroundResource(R.drawable.shape_blue_gradient_4);
            mDataBinding.nextButton.setClickable(true);
        } else {
            mDataBinding.nextButton.setBackgroundResource(R.drawable.shape_blue_press_4);
            mDataBinding.nextButton.setClickable(false);
        }
    }

    //初始化MVP
    @Override
    protected SetPasswordPresenter initPresenter() {
        // The activity passes itself both as the context and as the view callback.
        return new SetPasswordPresenter(this, this, new AccountModel());
    }

    //通知回到登錄
    public void notifyLoginResult() {
        SoftInput.hideSoftInput(mContext, mDataBinding.titleView);
        Intent intent = new Intent();
        intent.putExtra("pushCustom", pushCustom);
        if (verifyCodeType != null) {
            intent.putExtra("verifyCodeType", verifyCodeType.getType());
        }
        // The result code is mPageType, not a standard result constant. onActivityResult compares
        // against the same value.
        setResult(mPageType, intent);
        finish();
    }

    //跳轉新增乘客頁面
    @Override
    public void notifyPassenger(PassengerResultG passengerResult) {
        // A null result does nothing, so the page stays open after the profile popup's ensure.
        if (passengerResult != null) {
            Intent intent = new Intent(mContext, AddPassengerActivity.class);
            intent.putExtra("contactInfo", passengerResult);
            intent.putExtra("needBack", true);
            intent.putExtra("pageType", mPageType);
            // mPageType is used as the request code here. When the add-passenger page returns
            // mPageType as its result, onActivityResult finishes this page too.
            customStartActivity(intent, mPageType);
        }
    }

    @Override
    public void notifySetResult() {
        // Registration goes straight to the profile popup without the verified popup. Only a reset
        // that did not come from the forgot page shows the success toast before finishing.
        if (verifyCodeType == VerifyCodeType.REGISTER) {
            showPerfectSelfPopup();
        } else {
            if (verifyCodeType == VerifyCodeType.RESET_PASSWORD && !isForget) {
                toast("修改密码成功");
            }
            notifyLoginResult();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code leaves this page open.
        if (resultCode == mPageType) {
            notifyLoginResult();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The popup is dismissed so it does not stay attached to an activity that is already
        // destroyed.
        if (perfectSelfPopup != null) {
            perfectSelfPopup.dismiss();
        }
    }

    //点击后退按钮
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // The back key runs the same path as the title bar's back button. super.onKeyUp runs only
        // for other keys.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                handleBackPress();
                return true;
            default:
                break;
        }
        return super.onKeyUp(keyCode, event);
    }
}
