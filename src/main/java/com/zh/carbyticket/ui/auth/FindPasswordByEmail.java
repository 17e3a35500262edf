/*
 * Requests a password reset by email: the address is checked locally and sent to the server, and
 * success shows a confirmation popup. Results come back as sendMessage codes handled in
 * handMessage, where 0 opens the popup and -1 shows the server's message. Confirming the popup
 * finishes the screen with result 11, which FindPassword takes as a signal to close as well.
 */
package com.zh.carbyticket.ui.auth;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zh.carbyticket.R;
import com.zh.carbyticket.service.HttpRequest;
import com.zh.carbyticket.service.interfaces.RequestCallBack;
import com.zh.carbyticket.ui.BaseActivity;
import com.zh.carbyticket.ui.widget.InputPhoneEdit;
import com.zh.carbyticket.ui.widget.LoadingDialog;
import com.zh.carbyticket.ui.widget.Title;
import com.zh.carbyticket.ui.widget.popup.EnsurePopup;
import com.zh.carbyticket.util.SoftInput;
import com.zh.carbyticket.util.TextUtil;
import com.zh.carbyticket.util.Toast;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class FindPasswordByEmail extends BaseActivity {

    @Bind(R.id.find_password_by_emial_title)
    Title title;
    @Bind(R.id.input_register_email)
    InputPhoneEdit emailInput;
    @Bind(R.id.click_find_password_by_email)
    TextView submitButton;

    /**
     * Created just before each request is sent, so it is set when handMessage runs for that
     * request's result.
     */
    private LoadingDialog loadingDialog;
    /**
     * Built on the first successful request and reused after that.
     */
    private EnsurePopup ensurePopup;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.find_password_by_email);
        ButterKnife.bind(this);
        title.init(R.string.find_back_email, this);
        submitButton.setOnClickListener(this);
        // Plain text input type lets an email address be typed into the phone-style widget.
        emailInput.setInputType(InputType.TYPE_CLASS_TEXT);
        initStatusBar(R.color.title);
    }

    @Override
    protected void handMessage(int what, Object param) {
        loadingDialog.dismissLoading();
        if (what == 0){
            showEnsurePopup();
        }else if (what == -1){
            Toast.showShortToast(this, param.toString());
        }
    }

    /**
     * 显示邮箱信息弹框
     */
    private void showEnsurePopup() {
        // A view is inflated on every call, but only the first one goes into the popup. Later ones
        // serve only as the anchor for showAtLocation.
        View view = getLayoutInflater().inflate(R.layout.popup_delete, null);
        if (ensurePopup == null) {
            ensurePopup = new EnsurePopup(this, view, getResources().getString(R.string.toast_email_send), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Confirming closes the popup, returns result 11 to FindPassword, hides the
                    // keyboard and finishes.
                    ensurePopup.dismiss();
                    Intent intent = new Intent(FindPasswordByEmail.this, FindPassword.class);
                    FindPasswordByEmail.this.setResult(11,intent);
                    SoftInput.hideSoftInput(FindPasswordByEmail.this, emailInput);
                    finish();
                }
            });
        }
        // A call made while the popup is showing closes it instead of opening it again.
        if (ensurePopup.isShowing()) {
            ensurePopup.dismiss();
        } else {
            ensurePopup.showAtLocation(view, Gravity.CENTER, 0, 0);
        }
    }

    /**
     * 请求找回密码
     */
    private void requestPasswordByEmail() {
        // An empty address is reported before a badly formed one, and only an address that passes
        // isEmail is sent.
        String email = emailInput.getText().toString();
        if (TextUtil.isEmptyString(email)) {
            Toast.showShortToast(this, R.string.toast_email_is_null);
        } else {
            if (!TextUtil.isEmail(email)) {
                Toast.showShortToast(this, R.string.toast_email_is_wrong);
                return;
            }
            loadingDialog = new LoadingDialog(this, "正在提交...");
            loadingDialog.showLoading();
            Map<String, String> params = new HashMap<>();
            params.put("email", email);
            new HttpRequest().getPasswordByEmail(params, new RequestCallBack() {
                public void handleEmailResult(JSONObject data, int flag, String info) {
                    // Only flag 1 counts as success. Any other flag passes info on as the toast
                    // text.
                    if (flag == 1) {
                        sendEmptyMessage(0);
                    } else {
                        sendMessage(-1, info);
                    }
                }

                @Override
                public void onResult(Object data, int flag, String info) {
                    handleEmailResult((JSONObject) data, flag, info);
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.click_find_password_by_email:
                requestPasswordByEmail();
                break;
            case R.id.back:
                SoftInput.hideSoftInput(this, emailInput);
                finish();
                break;
            default:
                break;
        }
    }


}
