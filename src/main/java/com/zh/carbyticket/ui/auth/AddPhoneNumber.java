/*
 * Lets a user attach a phone number to a login: the user requests an SMS code, enters it and
 * submits both. After that the screen either opens AddPassword or fetches the full profile and
 * finishes with result 10. create reads the login type and openId from the launching Intent, binds
 * views and registers a receiver that fills in codes from broadcasts. Each network reply comes
 * back through sendMessage with a code that handMessage dispatches on, so the steps are chained
 * only through those codes. One countdown field and one Runnable on the handler drive the resend
 * button, and the receiver, the error path and the input listener all read or reset that shared
 * state.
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
import com.zh.carbyticket.data.bean.LoginThird;
import com.zh.carbyticket.data.bean.Notice;
import com.zh.carbyticket.data.bean.OpenId;
import com.zh.carbyticket.data.bean.UserInfo;
import com.zh.carbyticket.data.bean.UserInfoResult;
import com.zh.carbyticket.data.enums.VerificationType;
import com.zh.carbyticket.service.HttpRequest;
import com.zh.carbyticket.service.interfaces.RequestCallBack;
import com.zh.carbyticket.ui.BaseActivity;
import com.zh.carbyticket.ui.MyApplication;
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

/**
 * 补全手机号码页面
 */
public class AddPhoneNumber extends BaseActivity implements InputPhoneEdit.OnTextInputCompleteListener {
    @Bind(R.id.register_title)
    Title title;            /* 标题栏 */
    @Bind(R.id.click_register)
    TextView registerButton; /* 注册 */
    @Bind(R.id.click_verification_code)
    TextView getCodeButton; /* 获取验证码 */
    @Bind(R.id.input_register_name)
    InputPhoneEdit phoneInput;   /* 手机号输入框 */
    @Bind(R.id.input_register_code)
    ClearEditText codeInput;     /* 验证码输入框 */
    @Bind(R.id.notice_verification_code)
    TextView warningView;         /* 注册协议提示 */
    private SmsReciver smsReceiver; /* 短信中携带的验证码接收*/
    private String phone;           /* 手机号 */
    private LoginThird loginThird;  /* 第三方传递过来的对象 */
    private LoadingDialog loadingDialog; /* 加载条 */
    /**
     * 1 means account login. Any other value, including the -1 default when the extra is absent,
     * takes the third-party path.
     */
    private int loginType;               /* 登录方式 */
    /**
     * submitPhone sends this as openId for account login and as userId otherwise.
     */
    private String openId;               /* 用户身份的唯一标识 */
    /**
     * Set only on the third-party path. On the account path it stays null and is still put into
     * the submit params as loginChannel.
     */
    private String channel;              /* 第三方登录渠道 */

    /**
     * Created in create, so ticks run on the thread that ran create.
     */
    private Handler handler; /* 用于验证码倒计时 */
    /* 倒计时 */
    private int countdown = 60;
    /* 倒计时任务 */
    Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            // While countdown is positive, each tick reschedules itself one second later, shows
            // the seconds and decrements. Starting from 60, the ticks show 60 down to 1 over about
            // a minute, and the 61st run, with countdown at 0, takes the reset branch. 60 is the
            // idle value that onTextInputComplete checks.
            if (countdown > 0) {
                handler.postDelayed(countdownTask, 1000);
                getCodeButton.setText(countdown + "秒后重新获取");
                getCodeButton.setBackgroundResource(R.drawable.shape_code_click);
                countdown--;
            } else {
                countdown = 60;
                // Removes any tick still queued, such as the delayed one left behind when
                // handMessage forces an early reset with -1.
                handler.removeCallbacks(countdownTask);
                getCodeButton.setText(R.string.get_verification_code);
                getCodeButton.setBackgroundResource(R.drawable.selector_blue);
                getCodeButton.setClickable(true);
            }
        }
    };


    @Override
    protected void create(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, which looks up the bound views in it.
        setContentView(R.layout.register);
        ButterKnife.bind(this);
        title.init(R.string.perfect_phone, this);
        handler = new Handler();
        getCodeButton.setOnClickListener(this);
        registerButton.setOnClickListener(this);
        warningView.setOnClickListener(this);
        phoneInput.setonTextInputCompleteListener(this);
        //获取登录对象
        Intent intent = getIntent();
        loginType = intent.getIntExtra("type", -1);
        if (loginType == 1) {
            //账号登录
            openId =getIntent().getStringExtra("openId");
        } else {
            //第三方登录
            loginThird = (LoginThird) intent.getSerializableExtra("third");
            // On this path the third extra must be present, since both openId and channel are read
            // from it.
            openId = loginThird.getOpenId();
            channel = loginThird.getChannel();
        }
        initStatusBar(R.color.title);
        // The receiver stays registered until onDestroy unregisters it.
        registerSmsReceiver();
    }

    /**
     * 注册短信接收器
     */
    private void registerSmsReceiver() {
        // Listens for a single custom action. SmsReciver expects the broadcast to carry the code
        // in an sms extra.
        smsReceiver = new SmsReciver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.aedu.vi.ui.REVICE_SMS");
        registerReceiver(smsReceiver, filter);
    }

    /**
     * 显示注册协议
     */
    private void showRegisterProtocol() {
        Map<String, String> params = new HashMap<>();
        // Success opens the protocol page through message 2. Failure goes through -1, which also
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
     * 执行获取验证码操作。
     */
    private void sendCodeIfValid() {
        // Checks run in order: empty, then mobile format, so an empty field gets only the
        // empty-phone toast. Only a passing number reaches getVerificationCode.
        String s = phoneInput.getText().toString();
        if (TextUtil.isEmptyString(s)) {
            Toast.showShortToast(this, R.string.toast_phone_is_null);
        } else if (!TextUtil.isMobileNum(s)) {
            Toast.showShortToast(this, R.string.toast_phone_is_wrong);
        } else {
            getVerificationCode(s);
        }
    }


    /**
     * 提交手机号码。进行手机号码校验，验证码校验。
     */
    private void submitPhone() {
        // Stored in the field because handMessage writes it into the user info after a successful
        // submit.
        phone = phoneInput.getText().toString();
        String s = codeInput.getText().toString();
        // Validation stops at the first failing check: phone empty, phone format, code empty, code
        // length not 6, then code format. The request is sent only when all of them pass.
        if (TextUtil.isEmptyString(phone)) {
            Toast.showShortToast(this, R.string.toast_phone_is_null);
        } else if (!TextUtil.isMobileNum(phone)) {
            Toast.showShortToast(this, R.string.toast_phone_is_wrong);
        } else if (TextUtil.isEmptyString(s)) {
            Toast.showShortToast(this, R.string.toast_code_is_null);
        } else if (s.length() != 6) {
            Toast.showShortToast(this, R.string.toast_verification_code_is_wrong);
        } else if (!TextUtil.isVerificationCode(s)) {
            Toast.showShortToast(this, R.string.toast_code_is_wrong);
        } else {
            // The dialog is created only here. handMessage dismisses it on whichever message
            // arrives next.
            loadingDialog = new LoadingDialog(this);
            loadingDialog.showLoading();
            Map<String, String> params = new HashMap<>();
            //判断是账号登录还是第三方登录
            if (loginType == 1) {
                params.put("openId", openId);
            } else {
                params.put("userId", openId);
            }
            params.put("phone", phone);
            params.put("verificationCode", s);
            // channel is always Android, while loginChannel carries the third-party channel.
            params.put("channel", "Android");
            params.put("loginChannel", channel);
            new HttpRequest().perfectPhone(params, new RequestCallBack<OpenId>() {
                public void handlePerfectPhone(OpenId o, int status, String msg) {
                    // Success passes the returned OpenId as message 1. Failure uses -2, which
                    // shows the error without touching the countdown.
                    if (status == 1) {
                        sendMessage(1, o);
                    } else {
                        sendMessage(-2, msg);
                    }
                }

                @Override
                public void onResult(OpenId o, int status, String msg) {
                    handlePerfectPhone(o, status, msg);
                }
            });
        }
    }

    /**
     * 获取用户信息
     */
    private void fetchUserInfo() {
        Map<String, String> params = new HashMap<>();
        // Reads the openId that handMessage stores just before calling this, so the call must come
        // after that update.
        params.put("openId", MyApplication.getInstance().getUserInfo().getOpenId());
        new HttpRequest().getUserInfo(params, new RequestCallBack<UserInfoResult>() {
            public void handleUserInfo(UserInfoResult o, int status, String msg) {
                if (status == 1) {
                    sendMessage(3, o);
                } else {
                    sendMessage(-1, msg);
                }
            }

            @Override
            public void onResult(UserInfoResult o, int status, String msg) {
                handleUserInfo(o, status, msg);
            }
        });
    }

    /**
     * 返回登录页面
     */
    private void returnToLogin() {
        setResult(10, new Intent(this, Login.class));
        // Hides the keyboard before finishing so it does not stay open over the previous screen.
        SoftInput.hideSoftInput(this, phoneInput);
        finish();
    }

    /**
     * Assumes s was already validated by sendCodeIfValid. It sends the request and starts the
     * countdown in the same call.
     */
    protected void getVerificationCode(String s) {
        //获取验证码
        Map<String, String> params = new HashMap<>();
        params.put("phone", s);
        params.put("codeType", "complete_phone_code");
        new HttpRequest().getVerificationCode(params, new RequestCallBack<JSONObject>() {
            public void handleCodeResult(JSONObject o, int status, String msg) {
                // Status 2 is handled like 1: both show the sent toast and record the send time
                // for this phone under the LOGIN_DYNAMIC type.
                if (status == 1 || status == 2) {
                    sendMessage(0, R.string.toast_verification_code_send);
                    /* 记录发送验证码的时间 */
                    LocalCache.writeVerificationCodeLimit(AddPhoneNumber.this, s, VerificationType.LOGIN_DYNAMIC.getValue(), System.currentTimeMillis());
                } else {
                    sendMessage(-1, msg);
                }
            }

            @Override
            public void onResult(JSONObject o, int status, String msg) {
                handleCodeResult(o, status, msg);
            }
        });
        //开始倒计时
        getCodeButton.setText(countdown + "秒后重新获取");
        getCodeButton.setBackgroundResource(R.drawable.shape_code_click);
        // The countdown starts at once, before the reply is known. A failure later forces an early
        // reset through handMessage code -1.
        getCodeButton.setClickable(false);
        // Posting at the front runs the first tick ahead of other queued work. It repeats the 60
        // text and drops countdown to 59.
        handler.postAtFrontOfQueue(countdownTask);
    }

    /**
     * Message codes: -1 carries an error String, -2 a submit error String, 0 a string resource id,
     * 1 an OpenId, 2 a Notice, 3 a UserInfoResult.
     */
    @Override
    protected void handMessage(int what, Object obj) {
        // Because this runs first, every reply closes the submit dialog once it exists, including
        // replies to requests that never opened it.
        if (loadingDialog != null) {
            loadingDialog.dismissLoading();
        }
        if (what == -1) {
            /* 重置倒计时 */
            String msg = (String) obj;
            Toast.showShortToast(this, msg);
            // -1 makes the next tick take the reset branch: countdown back to 60, pending tick
            // removed, button re-enabled. Any failed request but the submit does this, including
            // protocol failures, even when no countdown was running.
            countdown = -1;
            handler.postAtFrontOfQueue(countdownTask);
        } else if (what == -2) {
            Toast.showShortToast(this, (String) obj);
        } else if (what == 0) {
            // Code 0 carries a string resource id, so the int overload of showShortToast is used.
            int id = (int) obj;
            Toast.showShortToast(this, id);
        } else if (what == 1) {
            /* 手机号完善成功 */
            OpenId o = (OpenId) obj;

            // The application-wide user info is updated with the new openId and phone and then
            // stored back. Later reads, including fetchUserInfo, depend on this.
            final UserInfo userInfo = MyApplication.getInstance().getUserInfo();
            userInfo.setOpenId(o.getOpenId());
            userInfo.setPhone(phone);
            MyApplication.getInstance().setUserInfo(userInfo);

            // An empty password opens AddPassword with type 1 for a result. Otherwise the profile
            // is fetched, and message 3 completes the login.
            if (TextUtil.isEmptyString(userInfo.getPassword())) {
                //密码为空,跳转到密码页面
                Intent intent = new Intent(this, AddPassword.class);
                intent.putExtra("type", 1);
                // Request code 0 is never checked. onActivityResult looks only at the result code.
                startActivityForResult(intent, 0);
            } else {
                /* 密码不为空，则直接登录 */
                fetchUserInfo();
            }
        } else if (what == 2) {
            /* 注册协议查看 */
            Notice notice = (Notice) obj;
            IntentUtil.startWeb(this, notice.getTitle(), notice.getHtmlUrl());
        } else if (what == 3) {
            /* 保存用户信息 */
            UserInfoResult o = (UserInfoResult) obj;
            // setUserInfo runs first. The application's user info is then re-read and flagged as
            // logged in before the screen returns.
            setUserInfo(o);
            final UserInfo userInfo = MyApplication.getInstance().getUserInfo();
            userInfo.setLogin(true);
            MyApplication.getInstance().setUserInfo(userInfo);
            returnToLogin();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result 10 from a screen started here, such as AddPassword, makes this screen also finish
        // with 10 through returnToLogin, passing the return further up.
        if (resultCode == 10) {
            // 返回登录页面
            returnToLogin();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        // Every listener set in create lands here. The back id is handled too, and any other id
        // does nothing.
        int id = v.getId();
        if (id == R.id.notice_verification_code) {
            /* 跳转到注册须知 */
            showRegisterProtocol();
        } else if (id == R.id.click_verification_code) {
            /* 获取验证码 */
            sendCodeIfValid();
        } else if (id == R.id.click_register) {
            /* 完善资料 */
            submitPhone();
        } else if (id == R.id.back) {
            SoftInput.hideSoftInput(this, phoneInput);
            finish();
        }
    }

    /**
     * 短信验证码接收器
     */
    private class SmsReciver extends BroadcastReceiver {


        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts without an sms extra are ignored. With one, the code is filled in and the
            // countdown is stopped and set back to idle at once, so the button is usable again.
            if (intent.hasExtra("sms")) {
                codeInput.setText(intent.getStringExtra("sms"));
                handler.removeCallbacks(countdownTask);
                countdown = 60;
                getCodeButton.setText(R.string.get_verification_code);
                getCodeButton.setBackgroundResource(R.drawable.selector_blue);
                getCodeButton.setClickable(true);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering the receiver and dropping queued ticks keeps both from touching views
        // after the activity is gone.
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
        // Enables the code button only for a complete, valid mobile number while no countdown is
        // running. Otherwise it disables the button but keeps its current text, so a running
        // countdown stays visible.
        if (isComplete && TextUtil.isMobileNum(phoneInput.getText()) && countdown == 60) {
            getCodeButton.setBackgroundResource(R.drawable.selector_blue);
            getCodeButton.setText(R.string.get_verification_code);
            getCodeButton.setClickable(true);
        } else {
            getCodeButton.setBackgroundResource(R.drawable.shape_code_click);
            getCodeButton.setClickable(false);
        }
    }

}
