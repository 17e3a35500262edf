/*
 * Signs a user in by phone and password, then loads the member profile before returning. login
 * checks the input and posts the credentials with an MD5-signed password, and the callbacks
 * forward the replies as messages. handMessage stores the openId in the shared UserInfo, then
 * either sends an unbound account to AddPhoneNumber or requests the profile. finishLogin picks the
 * result code from the "type" extra. onActivityResult also finishes when the phone step reports 10
 * and the user is logged in.
 */
package com.zh.carbyticket.ui.auth;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zh.carbyticket.R;
import com.zh.carbyticket.data.bean.LoginResult;
import com.zh.carbyticket.data.bean.UserInfo;
import com.zh.carbyticket.data.bean.UserInfoResult;
import com.zh.carbyticket.service.HttpRequest;
import com.zh.carbyticket.service.interfaces.RequestCallBack;
import com.zh.carbyticket.ui.BaseActivity;
import com.zh.carbyticket.ui.MyApplication;
import com.zh.carbyticket.ui.widget.InputPhoneEdit;
import com.zh.carbyticket.ui.widget.LoadingDialog;
import com.zh.carbyticket.ui.widget.Title;
import com.zh.carbyticket.util.SoftInput;
import com.zh.carbyticket.util.TextUtil;
import com.zh.carbyticket.util.Toast;
import com.zh.carbyticket.util.sign.MD5;

import java.util.HashMap;
import java.util.Map;

/**
 * 登录：手机号和密码登录，取得会员详情后按打开时的"type"返回结果
 * （1车票页 11、2订单 10、5首页 20、7首页入口 21带回"title"和"url"）；未绑定手机的账号先去完善手机号；也可找回密码。
 */
public class Login extends BaseActivity {

    private InputPhoneEdit phoneInput;
    private EditText passwordInput;
    private LoadingDialog loadingDialog;
    /**
     * This is the caller's "type" extra; its default of 0 makes finishLogin return 20.
     */
    private int type;

    @Override
    protected void create(Bundle savedInstanceState) {
        type = getIntent().getIntExtra("type", 0);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        Title title = new Title(this);
        title.init("登录", this);
        root.addView(title);
        phoneInput = new InputPhoneEdit(this);
        root.addView(phoneInput);
        passwordInput = new EditText(this);
        passwordInput.setHint("请输入密码");
        passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        root.addView(passwordInput);
        // Action 1 logs in; any other value opens password recovery.
        root.addView(newButton("登录", 1));
        root.addView(newButton("忘记密码", 3));
        setContentView(root);
        initStatusBar(R.color.title);
    }

    private TextView newButton(String text, final int action) {
        TextView button = new TextView(this);
        button.setText(text);
        button.setPadding(40, 30, 40, 30);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (action == 1) {
                    login();
                } else {
                    // Request code 2; onActivityResult acts on it only when the result code is 10
                    // and the user is logged in.
                    startActivityForResult(new Intent(Login.this, FindPassword.class), 2);
                }
            }
        });
        return button;
    }

    private void login() {
        String phone = phoneInput.getText();
        String password = passwordInput.getText().toString();
        // Checks stop at the first failure, in this order: empty phone, bad phone format, empty
        // password, each with its own toast.
        if (TextUtil.isEmptyString(phone)) {
            Toast.showShortToast(this, R.string.toast_phone_is_null);
            return;
        } else if (!TextUtil.isMobileNum(phone)) {
            Toast.showShortToast(this, R.string.toast_phone_is_wrong);
            return;
        } else if (TextUtil.isEmptyString(password)) {
            Toast.showShortToast(this, "请输入密码");
            return;
        }
        SoftInput.hideSoftInput(this, passwordInput);
        // The dialog is created once and reused on later attempts.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this, "登录中...");
        }
        loadingDialog.showLoading();
        Map<String, String> data = new HashMap<>();
        data.put("phone", phone);
        // Only the signed form of the password is sent, never the plain text.
        data.put("password", MD5.signPassWord(password));
        new HttpRequest().login(data, new RequestCallBack<LoginResult>() {
            @Override
            public void onResult(LoginResult result, int state, String msg) {
                if (state == 1) {
                    // Replies are forwarded as messages so handMessage does the UI work; what 1
                    // carries the login result and -1 carries the error text.
                    sendMessage(1, result);
                } else {
                    sendMessage(-1, msg);
                }
            }
        });
    }

    private void fetchUserInfo(String openId) {
        Map<String, String> data = new HashMap<>();
        data.put("openId", openId);
        new HttpRequest().getUserInfo(data, new RequestCallBack<UserInfoResult>() {
            @Override
            public void onResult(UserInfoResult result, int state, String msg) {
                if (state == 1) {
                    // what 2 carries the profile; a failure here shares -1 with login errors.
                    sendMessage(2, result);
                } else {
                    sendMessage(-1, msg);
                }
            }
        });
    }

    @Override
    protected void handMessage(int what, Object obj) {
        // After a successful login the dialog stays up while the profile loads; it closes before
        // leaving for the phone step, or when the profile reply or an error arrives.
        if (what == 1) {
            LoginResult loginResult = (LoginResult) obj;
            UserInfo userInfo = MyApplication.getInstance().getUserInfo();
            // Login state is saved here, before the profile has been fetched.
            userInfo.setOpenId(loginResult.getOpenId());
            userInfo.setBindPhone(loginResult.isBindingPhone());
            userInfo.setLogin(true);
            MyApplication.getInstance().setUserInfo(userInfo);
            if (!loginResult.isBindingPhone()) {
                // 账号未绑定手机：先完善手机号，它以结果10返回
                Intent intent = new Intent(this, AddPhoneNumber.class);
                intent.putExtra("type", 1);
                intent.putExtra("openId", loginResult.getOpenId());
                if (loadingDialog != null) {
                    loadingDialog.dismissLoading();
                }
                startActivityForResult(intent, 1);
                return;
            }
            fetchUserInfo(loginResult.getOpenId());
            return;
        }
        if (loadingDialog != null) {
            loadingDialog.dismissLoading();
        }
        if (what == 2) {
            // The profile is applied before finishLogin closes the page.
            setUserInfo((UserInfoResult) obj);
            finishLogin();
        } else if (what == -1) {
            Toast.showShortToast(this, String.valueOf(obj));
        }
    }

    /**
     * 按打开时的type返回结果并关闭
     */
    private void finishLogin() {
        Intent intent = new Intent();
        int resultCode;
        // Example: type 1 gives 11 and type 2 gives 10. Type 7 gives 21 and passes back the
        // caller's "title" and "url". Type 5 or the default 0 gives 20.
        if (type == 1) {
            resultCode = 11;
        } else if (type == 2) {
            resultCode = 10;
        } else if (type == 7) {
            resultCode = 21;
            intent.putExtra("title", getIntent().getStringExtra("title"));
            intent.putExtra("url", getIntent().getStringExtra("url"));
        } else {
            resultCode = 20;
        }
        setResult(resultCode, intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 完善手机号后已登录
        if (resultCode == 10 && MyApplication.getInstance().getUserInfo().isLogin()) {
            // The request code is not checked, so a 10 from the password recovery page also closes
            // login once the user is logged in.
            finishLogin();
        }
    }
}
