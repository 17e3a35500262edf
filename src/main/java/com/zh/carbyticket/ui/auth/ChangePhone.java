/*
 * Lets a logged-in user replace the account's phone number. The user requests an SMS code for the
 * new number, enters it and submits. On success the phone in the application's user info is
 * updated and the screen finishes with result 3. Network replies, including those from the
 * protocol viewer, come back through sendMessage with a code that handMessage dispatches on. One
 * countdown field and one Runnable on the handler drive the resend button, and the SMS receiver
 * and the error path reset that shared state.
 */
package com.zh.carbyticket.ui.auth;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zh.carbyticket.R;
import com.zh.carbyticket.data.bean.Notice;
import com.zh.carbyticket.data.bean.UserInfo;
import com.zh.carbyticket.data.enums.VerificationType;
import com.zh.carbyticket.service.HttpRequest;
import com.zh.carbyticket.service.interfaces.RequestCallBack;
import com.zh.carbyticket.ui.BaseActivity;
import com.zh.carbyticket.ui.MyApplication;
import com.zh.carbyticket.ui.ticket.UpdatePersonalInfo;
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

/**
 * 修改手机
 */
public class ChangePhone extends BaseActivity implements InputPhoneEdit.OnTextInputCompleteListener {
    @Bind(R.id.change_phone_title)
    Title title;                   /* 标题名字 */
    @Bind(R.id.input_change_phone)
    InputPhoneEdit phoneInput;     /* 修改的新手机 */
    @Bind(R.id.input_change_password)
    InputPhoneEdit codeInput;      /* 验证码输入 */
    @Bind(R.id.change_phone_code_query)
    TextView getCodeButton;        /* 获取验证码 */

    private SmsReceiver smsReceiver;/* 短信接收器 */
    private LoadingDialog loadingDialog; /* 加载条 */
    /**
     * Created in create. countdownTask posts to it, and onDestroy clears it.
     */
    private Handler handler;           /* 用于短信验证码倒计时 */
    /* 默认倒计时60秒 */
    private int countdown = 60;

    /* 倒计时任务 */
    Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            // While countdown is positive, a tick reschedules itself after one second, shows the
            // remaining seconds, disables the button and falls through to the decrement. Starting
            // at 60, that gives 60 ticks showing 60 down to 1, and a 61st run at 0 resets.
            if (countdown > 0) {
                handler.postDelayed(countdownTask, 1000);
                getCodeButton.setText(countdown + "秒后重新获取");
                getCodeButton.setClickable(false);
                getCodeButton.setBackgroundResource(R.drawable.shape_code_click);
            } else {
                countdown = 60;
                // Removes any tick still queued, such as the delayed one left when handMessage
                // forces a reset with -1.
                handler.removeCallbacks(countdownTask);
                getCodeButton.setText(R.string.get_verification_code);
                getCodeButton.setClickable(true);
                getCodeButton.setBackgroundResource(R.drawable.selector_blue);
                // Returning skips the decrement, so countdown stays at 60, the idle value.
                return;
            }
            countdown--;
        }
    };

    @Override
    protected void create(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind and the findViewById calls below.
        setContentView(R.layout.change_phone);
        ButterKnife.bind(this);
        title.init(R.string.change_phone, this);
        handler = new Handler();
        getCodeButton.setOnClickListener(this);
        // The submit and protocol views are not bound fields, so their listeners are set by id.
        // All of these clicks go to onClick.
        findViewById(R.id.click_change_phone).setOnClickListener(this);
        findViewById(R.id.notice_verification_code).setOnClickListener(this);
        phoneInput.setonTextInputCompleteListener(this);
        initStatusBar(R.color.title);
        // Registered here and unregistered in onDestroy.
        registerSmsReceiver();
    }

    /**
     * 注册短信接收器
     */
    private void registerSmsReceiver() {
        smsReceiver = new SmsReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.aedu.vi.ui.REVICE_SMS");
        registerReceiver(smsReceiver, filter);
    }

    protected void getVerificationCode(String s) {
        /* 获取短信验证码 */
        Map<String, String> params = new HashMap<>();
        params.put("phone", s);
        params.put("codeType", "change_phone_code");
        new HttpRequest().getVerificationCode(params, new RequestCallBack<JSONObject>() {
            public void handleCodeResult(JSONObject o, int status, String msg) {
                // Status 1 and 2 both count as sent: the toast is shown and the send time is
                // recorded for this phone under LOGIN_DYNAMIC. Any other status goes through -1,
                // which resets the countdown.
                if (status == 1 || status == 2) {
                    sendMessage(0, R.string.toast_verification_code_send);
                    /* 记录发送验证码的时间 */
                    LocalCache.writeVerificationCodeLimit(ChangePhone.this, s, VerificationType.LOGIN_DYNAMIC.getValue(), System.currentTimeMillis());
                } else {
                    sendMessage(-1, msg);
                }
            }

            @Override
            public void onResult(JSONObject o, int status, String msg) {
                handleCodeResult(o, status, msg);
            }
        });
        //倒计时业务逻辑
        getCodeButton.setText(countdown + "秒后重新获取");
        // The button is disabled and the countdown begins at once, before the reply arrives.
        getCodeButton.setClickable(false);
        getCodeButton.setBackgroundResource(R.drawable.shape_code_click);
        // Posting at the front runs the first tick ahead of other queued work. It repeats the 60
        // text and decrements to 59.
        handler.postAtFrontOfQueue(countdownTask);
    }

    /**
     * 查看注册协议
     */
    private void showChangeProtocol() {
        Map<String, String> params = new HashMap<>();
        // Success opens the p_register protocol through message 2. Failure uses -1 and so also
        // resets the countdown.
        params.put("code", "p_register");
        new HttpRequest().queryProtocolDetail(params, new RequestCallBack<Notice>() {
            public void handleProtocol(Notice o, int status, String msg) {
                if (status == 1) {
                    sendMessage(2, o);
                } else {
                    sendMessage(-1, msg);
                }
            }

            @Override
            public void onResult(Notice o, int status, String msg) {
                handleProtocol(o, status, msg);
            }
        });
    }

    /**
     * 提交新的手机号码和短信验证码
     */
    private void submitNewPhone() {
        // Declared final so the callback can send it back as the payload of message 1.
        final String phone = phoneInput.getText().toString();
        // The phone is checked for empty and then for format before the code is read. The code is
        // then checked for empty and for format, with no separate length check here.
        if (TextUtil.isEmptyString(phone)) {
            Toast.showShortToast(this, R.string.toast_phone_is_null);
        } else if (!TextUtil.isMobileNum(phone)) {
            Toast.showShortToast(this, R.string.toast_phone_is_wrong);
        } else {
            //验证码
            String s = codeInput.getText().toString();
            if (TextUtil.isEmptyString(s)) {
                Toast.showShortToast(this, R.string.toast_code_is_null);
            } else if (!TextUtil.isVerificationCode(s)) {
                Toast.showShortToast(this, R.string.toast_code_is_wrong);
            } else {
                // Only this path creates the dialog. handMessage dismisses it on the next message
                // of any code.
                loadingDialog = new LoadingDialog(this, "正在提交...");
                loadingDialog.showLoading();
                Map<String, String> params = new HashMap<>();
                params.put("phone", phone);
                params.put("verificationCode", s);
                // The account is identified by the openId in the application's user info, so a
                // user must already be stored there.
                params.put("openId", MyApplication.getInstance().getUserInfo().getOpenId());
                new HttpRequest().ChangePhone(params, new RequestCallBack<Object>() {
                    @Override
                    public void onResult(Object o, int status, String msg) {
                        // Success sends back the submitted phone, not anything from the reply.
                        // Failure uses -2, which leaves the countdown running.
                        if (status == 1) {
                            sendMessage(1, phone);
                        } else {
                            sendMessage(-2, msg);
                        }
                    }
                });
            }
        }
    }


    /**
     * 执行获取验证码操作。
     */
    private void sendCodeIfValid() {
        String s = phoneInput.getText().toString();
        if (TextUtil.isEmptyString(s)) {
            Toast.showShortToast(this, R.string.toast_phone_is_null);
        } else if (!TextUtil.isMobileNum(s)) {
            Toast.showShortToast(this, R.string.toast_phone_is_wrong);
        } else {
            getVerificationCode(s);
        }
    }


    @Override
    protected void handMessage(int what, Object obj) {
        // Message codes: -1 carries an error String, -2 a submit error String, 0 a string resource
        // id, 1 the new phone String, 2 a Notice.
        if (loadingDialog != null) {
            loadingDialog.dismissLoading();
        }
        if (what == 0) {
            int id = (int) obj;
            Toast.showShortToast(this, id);
        } else if (what == 1) {
            // The new phone is written into the shared user info before finishing, so later reads
            // see it.
            UserInfo info = MyApplication.getInstance().getUserInfo();
            info.setPhone((String) obj);
            MyApplication.getInstance().setUserInfo(info);
            // Result code 3 reports the change to the screen that started this one for a result.
            setResult(3, new Intent(this, UpdatePersonalInfo.class));
            SoftInput.hideSoftInput(this, phoneInput);
            finish();
        } else if (what == 2) {
            /* 协议查看 */
            Notice notice = (Notice) obj;
            IntentUtil.startWeb(this, notice.getTitle(), notice.getHtmlUrl());
        } else if (what == -1) {
            /* 发生错误，重置倒计时时间 */
            String msg = (String) obj;
            Toast.showShortToast(this, msg);
            // -1 makes the next tick take the reset branch and re-enable the button. This happens
            // for a failed code or protocol request.
            countdown = -1;
            handler.postAtFrontOfQueue(countdownTask);
        } else if (what == -2) {
            Toast.showShortToast(this, (String) obj);
        }
    }

    @Override
    public void onClick(View v) {
        // The base class handles the click first, then the ids below are matched. Unmatched ids do
        // nothing here.
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.change_phone_code_query) {
            /* 获取短信验证码 */
            sendCodeIfValid();
        } else if (id == R.id.click_change_phone) {
            /* 提交新的手机和短信验证码 */
            submitNewPhone();
        } else if (id == R.id.notice_verification_code) {
            /* 查看注册协议 */
            showChangeProtocol();
        }
    }

    /**
     * 短信验证码接收
     */
    private class SmsReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only broadcasts with an sms extra act. They fill the code field and stop and reset
            // the countdown at once.
            if (intent.hasExtra("sms")) {
                codeInput.setText(intent.getStringExtra("sms"));
                handler.removeCallbacks(countdownTask);
                countdown = 60;
                getCodeButton.setText(R.string.get_verification_code);
                getCodeButton.setClickable(true);
                getCodeButton.setBackgroundResource(R.drawable.selector_blue);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering the receiver and dropping queued ticks keeps both from touching views
        // after the activity ends.
        if (smsReceiver != null) {
            unregisterReceiver(smsReceiver);
        }
        if (handler != null) {
            handler.removeCallbacks(countdownTask);
        }
        super.onDestroy();
    }


    @Override
    public void onTextInputComplete(boolean isComplete) {
        // This does not look at countdown. A valid number typed mid-countdown enables the button
        // and resets its text, and the next tick then disables it and shows the seconds again.
        if (isComplete && TextUtil.isMobileNum(phoneInput.getText())) {
            getCodeButton.setBackgroundResource(R.drawable.selector_blue);
            getCodeButton.setText(R.string.get_verification_code);
            getCodeButton.setClickable(true);
        } else {
            getCodeButton.setBackgroundResource(R.drawable.shape_code_click);
            getCodeButton.setClickable(false);
        }
    }
}
