/*
 * Changes the logged-in user's password. Three text inputs are checked one rule at a time. A
 * single request then sends the old and new passwords with the openId from the shared user info.
 * The callback posts flag 0 or -1 to handMessage, which either shows success and closes the screen
 * or shows the server's message. Both the back button and the back key hide the keyboard before
 * closing.
 */
package com.zh.carbyticket.ui.auth;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zh.carbyticket.R;
import com.zh.carbyticket.service.HttpRequest;
import com.zh.carbyticket.service.interfaces.RequestCallBack;
import com.zh.carbyticket.ui.BaseActivity;
import com.zh.carbyticket.ui.MyApplication;
import com.zh.carbyticket.ui.widget.InputText;
import com.zh.carbyticket.ui.widget.LoadingDialog;
import com.zh.carbyticket.ui.widget.Title;
import com.zh.carbyticket.util.SoftInput;
import com.zh.carbyticket.util.TextUtil;
import com.zh.carbyticket.util.Toast;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class UpdatePassword extends BaseActivity{


	@Bind(R.id.update_password_title)
	Title title;
	@Bind(R.id.input_old_password)
	InputText inputOldPassword;
	@Bind(R.id.input_new_password)
	InputText inputNewPassword;
	@Bind(R.id.input_new_password_repeat)
	InputText inputNewPasswordRepeat;


	private LoadingDialog loadingDialog;

	@Override
	protected void create(Bundle savedInstanceState) {

		setContentView(R.layout.update_password);
		ButterKnife.bind(this);
		title.init(R.string.update_password,this);

		// The confirm button is looked up directly because no field is bound to it.
		findViewById(R.id.click_update_password).setOnClickListener(this);
		initStatusBar(R.color.title);
	}

	/**
	 * 验证数据
	 */
	private void validateAndUpdate(){
		String oldPassword = inputOldPassword.getText();
		String newPassword = inputNewPassword.getText();
		String repeatPassword = inputNewPasswordRepeat.getText();

		// Rules run in this order: old password present, old length 6 to 16, new present, new
		// length 6 to 16, new format, then the repeat matches. A 5-character old password stops at
		// the second check, so the new password is never looked at.
		if(TextUtil.isEmptyString(oldPassword)){
			Toast.showShortToast(this,R.string.toast_old_password_is_null);
		}else if(oldPassword.length() < 6 || oldPassword.length() > 16){
			Toast.showShortToast(this,R.string.toast_new_password_is_short);
		}else if(TextUtil.isEmptyString(newPassword)){
			Toast.showShortToast(this,R.string.toast_new_password_is_null);
		}else if(newPassword.length() < 6 || newPassword.length() > 16){
			Toast.showShortToast(this,R.string.toast_new_password_is_short);
		}else if(!TextUtil.isPassword(newPassword)){
			Toast.showShortToast(this,R.string.toast_new_password_is_short);
		}else if(!newPassword.equals(repeatPassword)){
			Toast.showShortToast(this,R.string.toast_old_equals_new);
		}else{
			updatePassword(oldPassword,newPassword);
		}
	}

	/**
	 * 修改密码
	 * @param oldPassword
	 * @param newPassword
	 */
	private void updatePassword(String oldPassword,String newPassword){
		loadingDialog = new LoadingDialog(this,"正在修改...");
		loadingDialog.showLoading();
		Map<String,String> data = new HashMap<>();
		// Sends the openId from the shared user info, so a user must already be logged in.
		data.put("openId",MyApplication.getInstance().getUserInfo().getOpenId());
		data.put("oldPassword",oldPassword);
		data.put("newPassword",newPassword);
		new HttpRequest().updatePassword(data, new RequestCallBack<JSONObject>() {
			@Override
			public void onResult(JSONObject result, int ret,String msg) {
				if(ret == 1){
					sendEmptyMessage(0);
				}else{
					sendMessage(-1,msg);
				}
			}
		});
	}

	@Override
	protected void handMessage(int flag,Object obj) {
		// Called with no null check; it relies on only updatePassword's callback posting messages,
		// which happens after the dialog is created.
		loadingDialog.dismissLoading();
		if(flag == 0){
			Toast.showShortToast(this,"密码修改成功！");
			SoftInput.hideSoftInput(this,inputOldPassword);
			finish();
		}else if(flag == -1){
			Toast.showShortToast(this,obj.toString());
		}
	}

	@Override
	public void onClick(View v) {
		// Back button click: hide the keyboard first so it does not stay open after the activity
		// finishes.
		if(v.getId() == R.id.back){
			SoftInput.hideSoftInput(this,inputOldPassword);
			finish();
		}else if(v.getId() ==R.id.click_update_password){
			validateAndUpdate();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode){
			case KeyEvent.KEYCODE_BACK:
				SoftInput.hideSoftInput(this,inputOldPassword);
				finish();
				break;
		}
		// The back key is still passed to the superclass after finish has been called.
		return super.onKeyDown(keyCode, event);
	}
}
