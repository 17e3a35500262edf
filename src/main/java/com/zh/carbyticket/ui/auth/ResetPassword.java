/*
 * Lets a user set a new password for an account, then logs them in and loads their profile. The
 * openId and phone come from the launching intent. A click on the confirm button runs local checks
 * before starting the server chain. Each network callback posts a flag to handMessage, which
 * starts the next request or ends the chain. A finished chain updates the application-wide user
 * info, returns result code 10 to the caller and closes the screen.
 */
package com.zh.carbyticket.ui.auth;

import android.content.Intent;
import android.os.Bundle;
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
import com.zh.carbyticket.util.SoftInput;
import com.zh.carbyticket.util.TextUtil;
import com.zh.carbyticket.util.Toast;
import com.zh.carbyticket.util.sign.MD5;

import java.util.HashMap;
import java.util.Map;

/**
 * Reset flow chained through handMessage: flag 0 (password set) triggers login, flag 1 (logged
 * in) triggers fetchUserInfo, flag 3 (profile loaded) finishes. Any failing step posts -1 with the
 * server message, which stops the chain.
 */
public class ResetPassword extends BaseActivity {



	@Bind(R.id.reset_password_title)
	Title title;
	@Bind(R.id.input_set_new_password)
	InputPhoneEdit inputPassword;
	@Bind(R.id.input_set_new_password_repeat)
	InputPhoneEdit inputPasswordRepeat;
	@Bind(R.id.click_reset_password)
	TextView ensure;


	/**
	 * Account key sent with the new password; read once from the intent and null if the extra is
	 * missing.
	 */
	private String openId;
	/**
	 * Phone number used for the login step after the reset succeeds.
	 */
	private String phone;
	/**
	 * Created anew on every reset attempt, so it stays null until the first attempt passes
	 * validation.
	 */
	private LoadingDialog loadingDialog;

	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.reset_password);
		ButterKnife.bind(this);
		title.init("重置密码",this);
		phone = getIntent().getStringExtra("phone");
		openId = getIntent().getStringExtra("openId");
		ensure.setOnClickListener(this);
		initStatusBar(R.color.title);
	}

	/**
	 * 验证数据
	 */
	private void  validateAndReset(){
		String password = inputPassword.getText().toString();
		String passwordRepeat = inputPasswordRepeat.getText().toString();
		// Checks run in this order: either field empty, then the two fields differ, then the
		// password format. Only the first failing check shows a toast, and nothing is sent unless
		// all three pass.
		if(TextUtil.isEmptyString(password)||TextUtil.isEmptyString(passwordRepeat)){
			Toast.showShortToast(this,R.string.toast_new_password_is_null);
		}else if(!password.equals(passwordRepeat)){
			Toast.showShortToast(this,R.string.toast_old_equals_new);
		}else if(!TextUtil.isPassword(password)){
			Toast.showShortToast(this,R.string.toast_new_password_is_short);
		}else{
			resetPassword(password);
		}
	}

	private void resetPassword(final String password){
		// The dialog opens here, before the first request, and closes on the first message that
		// comes back.
		loadingDialog = new LoadingDialog(this,"登录中...");
		loadingDialog.showLoading();
		Map<String,String> data = new HashMap<>();
		data.put("openId",openId);
		data.put("password",password);
		new HttpRequest().addPassword(data, new RequestCallBack<Object>() {
			@Override
			public void onResult(Object result, int ret,String msg) {
				// ret == 1 is success; the raw password is handed on so login can sign it.
				if(ret == 1){
					sendMessage(0,password);
				}else{
					sendMessage(-1,msg);
				}
			}
		});
	}

	private void login(String phone, String password){
		Map<String,String> data = new HashMap<>();
		data.put("phone",phone);
		// The server gets the signed form of the password, never the raw text passed in.
		data.put("password", MD5.signPassWord(password));
		new HttpRequest().login(data, new RequestCallBack<LoginResult>() {
			@Override
			public void onResult(LoginResult result, int ret,String msg) {
				if(ret == 1){
					// The whole LoginResult is passed on, because handMessage needs its openId and
					// binding-phone flag.
					sendMessage(1,result);
				}else{
					sendMessage(-1,msg);
				}
			}
		});
	}

	/**
	 * 获取用户信息
	 * @param openId
	 */
	private void fetchUserInfo(String openId){
		Map<String,String> data = new HashMap<>();
		data.put("openId",openId);
		new HttpRequest().getUserInfo(data, new RequestCallBack<UserInfoResult>() {
			@Override
			public void onResult(UserInfoResult result, int ret,String msg) {
				if(ret ==1){
					sendMessage(3,result);
				}else{
					sendMessage(-1,msg);
				}
			}
		});
	}

	@Override
	protected void handMessage(int flag,Object obj) {
		// Dismissed on every flag, so the dialog closes once the reset step answers; the login and
		// profile requests after it run with no dialog showing.
		if(loadingDialog != null){
			loadingDialog.dismissLoading();
		}
		if(flag == 0){
			String password = (String)obj;
			login(phone,password);
		}else if(flag == 1){
			LoginResult loginResult = (LoginResult)obj;
			// Changes the shared user object held by the application, so other screens see the new
			// openId and login state.
			UserInfo userInfo = MyApplication.getInstance().getUserInfo();
			userInfo.setOpenId(loginResult.getOpenId());
			userInfo.setBindPhone(loginResult.isBindingPhone());
			userInfo.setLogin(true);
			MyApplication.getInstance().setUserInfo(userInfo);
			// Uses the openId the login returned rather than the one from the intent.
			fetchUserInfo(loginResult.getOpenId());
		}else if(flag == 3){
			// The inherited setUserInfo copies the profile into the shared user info first; the
			// object is then read back and marked logged in.
			setUserInfo((UserInfoResult)obj);
			UserInfo userInfo = MyApplication.getInstance().getUserInfo();
			userInfo.setLogin(true);
			MyApplication.getInstance().setUserInfo(userInfo);
			// The caller receives result code 10 with an intent that targets FindPassword.
			setResult(10,new Intent(ResetPassword.this,FindPassword.class));
			SoftInput.hideSoftInput(ResetPassword.this,inputPassword);
			finish();
		}else if(flag == -1){
			// Any failing step ends here with the server's message and starts no further request.
			Toast.showShortToast(this,obj.toString());
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()){
			case R.id.click_reset_password:
				validateAndReset();
				break;
		}
	}
}
