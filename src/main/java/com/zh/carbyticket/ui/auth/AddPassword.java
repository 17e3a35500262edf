/*
 * Lets a signed-in user set a login password or skip that step. Confirming validates the two
 * entries and posts the password with the user's openId. Skipping, or pressing back, shows a popup
 * saying the default password is the phone's last six digits. From that popup, login type 0 logs
 * in with those digits, fetches the profile by openId and stores it; other types only mark the
 * stored user as logged in. Each network callback calls sendMessage with a type code matching a
 * branch of handMessage, and each success path ends in finishWithResult.
 */
package com.zh.carbyticket.ui.auth;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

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
import com.zh.carbyticket.ui.widget.popup.EnsurePopup;
import com.zh.carbyticket.util.SoftInput;
import com.zh.carbyticket.util.TextUtil;
import com.zh.carbyticket.util.Toast;
import com.zh.carbyticket.util.sign.MD5;

import java.util.HashMap;
import java.util.Map;

public class AddPassword extends BaseActivity {

    @Bind(R.id.add_password_title) Title titleBar;
    @Bind(R.id.input_password_add) InputPhoneEdit passwordInput;
    @Bind(R.id.input_password_add_repeat) InputPhoneEdit repeatInput;
    @Bind(R.id.click_add_password) TextView ensureButton;
    @Bind(R.id.click_pass_add_password) TextView passButton;

    /**
     * Read from the "type" extra, -1 when absent. Value 0 picks the phone-login path in the hint
     * popup, and the value also decides whether a result is set on finish.
     */
    private int loginType;
    /**
     * Copy of the application's user taken in create. It supplies openId and phone, and gets the
     * new password before being stored back.
     */
    private UserInfo userInfo;
    /**
     * Built on first use and reused, so its message keeps the phone number read at that time.
     */
    private EnsurePopup hintPopup;

    private LoadingDialog loadingDialog;

    @Override
    protected void create(Bundle savedInstanceState) {

        setContentView(R.layout.add_password);
        ButterKnife.bind(this);

        loginType = getIntent().getIntExtra("type",-1);
        userInfo = MyApplication.getInstance().getUserInfo();

        titleBar.init(R.string.set_password,this);
        ensureButton.setOnClickListener(this);
        passButton.setOnClickListener(this);

        initStatusBar(R.color.title);

    }

    @Override
    protected void handMessage(int type, Object obj) {
        // Null-checked because only submitPassword creates the dialog; the popup's login path
        // never does.
        if(loadingDialog != null) loadingDialog.dismissLoading();
        if(type == 0){
            // Type 0: obj is the plain password that was submitted, saved on the user before it is
            // marked logged in.
            userInfo.setPassword(obj.toString());
            userInfo.setLogin(true);
            MyApplication.getInstance().setUserInfo(userInfo);
            Toast.showShortToast(this, "密码设置成功！");
            finishWithResult();
        } else if(type == 2){
            // Type 2 chains the second request: the login result supplies the openId used to fetch
            // the profile.
            fetchUserInfo(((LoginResult)obj).getOpenId());
        } else if(type == 3){
            setUserInfo((UserInfoResult)obj);
            // Reads the user back from the application after setUserInfo instead of reusing the
            // field, which still holds the copy from create.
            UserInfo userInfo = MyApplication.getInstance().getUserInfo();
            userInfo.setLogin(true);
            MyApplication.getInstance().setUserInfo(userInfo);
            finishWithResult();
        } else if(type == -1){
            // Type -1 carries the server's error message as a String.
            Toast.showShortToast(AddPassword.this, (String) obj);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.back:
                // Back shows the same hint as skipping, instead of closing the page.
                showPasswordHint();
                break;

            case R.id.click_add_password:
                checkPassword();
                break;

            case R.id.click_pass_add_password:
                showPasswordHint();
                break;

            default:
                break;
        }
    }

    /**
     * 检查密码是否符合要求
     */
    private void checkPassword(){

        String password = passwordInput.getText().toString();
        String password2 = repeatInput.getText().toString();

        // Checks run in order and stop at the first failure: empty, then the TextUtil.isPassword
        // rule, then a match with the repeat field. Only a mismatch clears the repeat entry.
        if(TextUtil.isEmptyString(password)){

            Toast.showShortToast(this, R.string.toast_password_is_null);
        } else if(!TextUtil.isPassword(password)){

            Toast.showShortToast(this, R.string.toast_password_is_short);
        } else if(!password.equals(password2)){

            Toast.showShortToast(this, R.string.toast_former_equals_latter);
            repeatInput.setText("");
        } else{

            submitPassword(password);
        }

    }

    /**
     * 向服务器提交密码
     * @param password 新密码
     */
    private void submitPassword(final String password){

        // A new dialog is made for each submit; handMessage dismisses it on either outcome.
        loadingDialog = new LoadingDialog(AddPassword.this,"正在设置...");
        loadingDialog.showLoading();

        Map<String,String> params = new HashMap<>();
        params.put("openId",userInfo.getOpenId());
        params.put("password", password);

        HttpRequest httpRequest = new HttpRequest();
        httpRequest.addPassword(params, new RequestCallBack<Object>() {
            @Override
            public void onResult(Object result, int code, String errMsg) {
                // Code 1 means success; the password is passed on so handMessage can store it.
                if(code == 1){
                    sendMessage(0, password);
                } else{
                    sendMessage(-1, errMsg);
                }
            }
        });

    }

    /**
     * 完成设置密码返回之前页面的操作
     */
    private void finishWithResult(){
        // Types 0 and 1 both set result code 10. Any other value, including the -1 default,
        // finishes without setting a result.
        if(loginType == 1){
            setResult(10, new Intent(this,AddPhoneNumber.class));
        } else if(loginType == 0){
            setResult(10, new Intent(this,AddPhoneNumber.class));
        }
        finish();
    }

    /**
     * 通过openId获取个人信息
     */
    private void fetchUserInfo(String openId){
        Map<String,String> params = new HashMap<>();
        params.put("openId",openId);
        HttpRequest httpRequest = new HttpRequest();
        httpRequest.getUserInfo(params, new RequestCallBack<UserInfoResult>() {
            @Override
            public void onResult(UserInfoResult result, int code, String errMsg) {
                if(code == 1){
                    sendMessage(3, result);
                } else{
                    sendMessage(-1, errMsg);
                }
            }
        });
    }

    /**
     * 登录
     */
    private void loginWithPhone(){
        String phone = MyApplication.getInstance().getUserInfo().getPhone();
        // Needs at least 11 characters so that substring(5, 11) is in range. For an 11-digit
        // number this gives its last six digits, the default password named in the hint. Shorter
        // or empty numbers skip login without a message.
        if(TextUtil.isEmptyString(phone) || phone.length() < 11){
            return;
        }
        Map<String,String> params = new HashMap<>();
        params.put("phone",phone);
        params.put("password", MD5.signPassWord(phone.substring(5,11)));
        HttpRequest httpRequest = new HttpRequest();
        httpRequest.login(params, new RequestCallBack<LoginResult>() {
            @Override
            public void onResult(LoginResult result, int code, String errMsg) {
                if(code == 1){
                    sendMessage(2, result);
                } else{
                    sendMessage(-1, errMsg);
                }
            }
        });
    }

    /**
     * 密码提示
     */
    private void showPasswordHint(){
        SoftInput.hideSoftInput(this, passwordInput);
        String phone = userInfo.getPhone();
        // Without a phone of at least 11 characters no popup is built, so both the hint and the
        // back-key interception are skipped.
        if(TextUtil.isEmptyString(phone) || phone.length() < 11){
            return;
        }
        View parent = LayoutInflater.from(this).inflate(R.layout.popup_delete,null);

        if(hintPopup == null){
            hintPopup = new EnsurePopup(AddPassword.this, parent, "您的登录密码默认为您的手机号后六位：" + phone.substring(phone.length() - 6, phone.length()),
                    -1, -1, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            hintPopup.dismiss();
                            // Type 0 still has to log in with the default password, going on
                            // through types 2 and 3 in handMessage. Other types are only marked
                            // logged in locally before finishing.
                            if(loginType == 0){
                                loginWithPhone();
                            } else{
                                UserInfo userInfo = MyApplication.getInstance().getUserInfo();
                                userInfo.setLogin(true);
                                MyApplication.getInstance().setUserInfo(userInfo);
                                finishWithResult();
                            }
                        }
                    });
        }

        // Works as a toggle, so a second back press or click closes an open popup.
        if(hintPopup.isShowing()){
            hintPopup.dismiss();
        } else{
            hintPopup.showAtLocation(parent, Gravity.CENTER,0,0);
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK){
            showPasswordHint();
            // The key is consumed once the popup exists. If the phone check kept it from being
            // built, back falls through to the default behaviour.
            if(hintPopup != null){
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

}
