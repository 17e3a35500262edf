/*
 * Resets a forgotten password by phone: the screen requests an SMS code, runs a 60-second resend
 * countdown on the code button, then submits the phone and code and opens ResetPassword with the
 * returned open ID. Network callbacks pass result codes to sendMessage, and handMessage shows
 * toasts, ends the countdown or starts the next screen. The countdown field is shared by
 * countdownTask, handMessage and onTextInputComplete, and 60 means no countdown is running. The
 * phone field is set during validation and read again when results arrive.
 */
package com.zh.carbyticket.ui.auth;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zh.carbyticket.R;
import com.zh.carbyticket.data.bean.OpenId;
import com.zh.carbyticket.data.enums.VerificationType;
import com.zh.carbyticket.service.HttpRequest;
import com.zh.carbyticket.service.interfaces.RequestCallBack;
import com.zh.carbyticket.ui.BaseActivity;
import com.zh.carbyticket.ui.widget.ClearEditText;
import com.zh.carbyticket.ui.widget.InputPhoneEdit;
import com.zh.carbyticket.ui.widget.LoadingDialog;
import com.zh.carbyticket.ui.widget.Title;
import com.zh.carbyticket.util.IntentUtil;
import com.zh.carbyticket.util.LocalCache;
import com.zh.carbyticket.util.SoftInput;
import com.zh.carbyticket.util.TextUtil;
import com.zh.carbyticket.util.Toast;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class FindPassword extends BaseActivity implements InputPhoneEdit.OnTextInputCompleteListener {

    @Bind(R.id.find_password_title)
    Title title;
    @Bind(R.id.input_register_phone)
    InputPhoneEdit phoneInput;
    @Bind(R.id.input_find_password_code)
    ClearEditText codeInput;
    @Bind(R.id.click_find_password_code)
    TextView codeButton;

    /**
     * Number read at the latest code request or validation, later used for the send-time cache and
     * as an extra for ResetPassword.
     */
    private String phone;
    private LoadingDialog loadingDialog;
    private Handler handler;
    /**
     * Seconds left before a new code can be requested; 60 is the idle value that
     * onTextInputComplete tests and that countdownTask restores.
     */
    private int countdown = 60;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.find_password);
        ButterKnife.bind(this);
        title.init(R.string.find_password_back, this);
        handler = new Handler();

        codeButton.setOnClickListener(this);
        findViewById(R.id.click_find_password).setOnClickListener(this);
        findViewById(R.id.click_find_back_email).setOnClickListener(this);
        phoneInput.setonTextInputCompleteListener(this);

        initStatusBar(R.color.title);
    }

    @Override
    protected void handMessage(int what, Object param) {
        // loadingDialog stays null until the first submission, hence the check; every message,
        // including code-request results, closes it.
        if (loadingDialog != null) {
            loadingDialog.dismissLoading();
        }
        switch (what) {
            case -1:
                Toast.showShortToast(this, (String) param);
                // Any value not above 0 sends countdownTask to its reset branch. Posting it at the
                // front runs that branch at once, so a failed code request re-enables the code
                // button without waiting out the timer.
                countdown = -1;
                handler.postAtFrontOfQueue(countdownTask);
                break;
            // A failed submission shows the server text, and any running countdown goes on.
            case -2:
                Toast.showShortToast(this, (String) param);
                break;
            // The code was sent, so the send time is stored through LocalCache for this phone and
            // the PASSWORD_RESET type.
            case 1:
                Toast.showShortToast(this, (int) param);
                LocalCache.writeVerificationCodeLimit(this, phone, VerificationType.PASSWORD_RESET.getValue(), System.currentTimeMillis());
                break;
            // param is the open ID; the ResetPassword result comes back in onActivityResult.
            case 2:
                Intent intent = new Intent(this, ResetPassword.class);
                intent.putExtra("openId", param.toString());
                intent.putExtra("phone", phone);
                startActivityForResult(intent, 0);
                break;
        }
    }

    /**
     * Each run while countdown is positive reschedules itself one second later, shows the seconds
     * left and decrements. Starting at 60, the ticks show 60 down to 1, and the run after the tick
     * that shows 1 takes the reset branch about 60 s after the start.
     */
    Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            if (countdown > 0) {
                handler.postDelayed(countdownTask, 1000);
                codeButton.setText(countdown + "秒后重新获取");
                countdown--;
            } else {
                // Restores the idle value and drops any tick still queued, such as the delayed one
                // pending when handMessage forces a reset, then re-enables the button.
                countdown = 60;
                handler.removeCallbacks(countdownTask);
                codeButton.setText(R.string.get_verification_code);
                codeButton.setClickable(true);
                codeButton.setBackgroundResource(R.drawable.selector_blue);
            }
        }
    };


    /**
     * 获取短信验证码
     */
    private void requestVerificationCode() {
        phone = phoneInput.getText().toString();
        if (TextUtil.isEmptyString(phone)) {
            Toast.showShortToast(this, R.string.toast_phone_is_null);
        } else {
            if (!TextUtil.isMobileNum(phone)) {
                Toast.showShortToast(this, R.string.toast_phone_is_wrong);
                return;
            }
            Map<String, String> params = new HashMap<>();
            params.put("phone", phone);
            params.put("codeType", "reset_pwd_code");
            // Flags 1 and 2 both count as a sent code. Any other flag reaches handMessage as -1
            // with the server text, which ends the countdown early.
            new HttpRequest().getVerificationCode(params, new RequestCallBack() {
                public void handleCodeResult(JSONObject data, int flag, String info) {
                    if (flag == 1 || flag == 2) {
                        sendMessage(1, R.string.toast_verification_code_send);
                    } else {
                        sendMessage(-1, info);
                    }
                }

                @Override
                public void onResult(Object data, int flag, String info) {
                    handleCodeResult((JSONObject) data, flag, info);
                }
            });
            // The button is disabled before the asynchronous answer arrives. Posting at the front
            // runs the first tick at once rather than a second later.
            codeButton.setText(countdown + "秒后重新获取");
            codeButton.setBackgroundResource(R.drawable.shape_code_click);
            codeButton.setClickable(false);
            handler.postAtFrontOfQueue(countdownTask);
        }
    }

    /**
     * 提交手机号与验证码
     */
    private void submitPhoneAndCode(String code) {
        // A new dialog is made for each submission, and handMessage dismisses it when either
        // result arrives.
        loadingDialog = new LoadingDialog(this, "正在提交...");
        loadingDialog.showLoading();
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("verificationCode", code);
        new HttpRequest().phoneFindPassword(params, new RequestCallBack() {
            public void handlePhoneResult(OpenId data, int flag, String info) {
                if (flag == 1) {
                    sendMessage(2, data.getOpenId());
                } else {
                    sendMessage(-2, info);
                }
            }

            @Override
            public void onResult(Object data, int flag, String info) {
                handlePhoneResult((OpenId) data, flag, info);
            }
        });
    }

    /**
     * 验证手机号与验证码
     */
    private void validatePhoneAndCode() {
        // Checks run in this order: phone empty, phone format, code empty, code format. Only input
        // that passes all four is submitted.
        phone = phoneInput.getText().toString();
        if (TextUtil.isEmptyString(phone)) {
            Toast.showShortToast(this, R.string.toast_phone_is_null);
        } else {
            if (!TextUtil.isMobileNum(phone)) {
                Toast.showShortToast(this, R.string.toast_phone_is_wrong);
                return;
            }
            String code = codeInput.getText().toString();
            if (TextUtil.isEmptyString(code)) {
                Toast.showShortToast(this, R.string.toast_code_is_null);
            } else {
                if (!TextUtil.isVerificationCode(code)) {
                    Toast.showShortToast(this, R.string.toast_code_is_wrong);
                } else {
                    submitPhoneAndCode(code);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.click_find_password:
                validatePhoneAndCode();
                break;
            case R.id.click_find_password_code:
                requestVerificationCode();
                break;
            case R.id.click_find_back_email:
                IntentUtil.startActivityForResult(this, FindPasswordByEmail.class, 1,1);
                break;
            case R.id.back:
                SoftInput.hideSoftInput(this, phoneInput);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onTextInputComplete(boolean isComplete) {
        // Enables the button only while no countdown is running. The disabling branch leaves the
        // button text unchanged.
        if (isComplete && TextUtil.isMobileNum(phoneInput.getText()) && countdown == 60) {
            codeButton.setBackgroundResource(R.drawable.selector_blue);
            codeButton.setText(R.string.get_verification_code);
            codeButton.setClickable(true);
        } else {
            codeButton.setBackgroundResource(R.drawable.shape_code_click);
            codeButton.setClickable(false);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result of 10 or 11 from either child screen closes this one too and passes the same
        // code up. FindPasswordByEmail returns 11 after its popup is confirmed.
        if (resultCode == 10 || resultCode == 11) { //返回登录页面
            this.setResult(resultCode, new Intent(this, Login.class));
            SoftInput.hideSoftInput(this, phoneInput);
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // Drops any pending tick so countdownTask never runs against the views after destruction.
        handler.removeCallbacks(countdownTask);
        super.onDestroy();
    }

}
