/*
 * Changes the user's password. The click handler checks that both entered passwords are 6 to 16
 * characters and that the old one equals the plain copy kept in the "userInfo" preferences, then
 * modPassWrod posts the change on a worker thread. The thread builds a salted SHA-1 string for the
 * new password, sends it with the stored encoded old password and OPEN_ID, and passes the raw
 * response to handler as message 1. On the main thread, handler parses the JSON status, and on
 * success saves the new plain and encoded passwords and closes the screen.
 */
package com.zh.carbyticket;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.zh.db.BasicString;
import com.zh.db.TouchedAnimation;
import com.zh.http.NetTool;
import com.zh.util.EncoderTools;
import com.zh.util.OftenMethod;

import java.io.InputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * 修改密码
 */
@SuppressLint("HandlerLeak")
public class ModPasswordActivity extends Activity {

	private Button btBack;

	private Button btMod;
	
	private TextView tvPhone;
	
	private TextView tvOldpw;
	
	private TextView tvNewpw;
	
	/**
	 * Holds PASSWORD (plain), PASSWORD_ENCODE (salted hash string) and OPEN_ID; read in onCreate
	 * and by the worker thread, written by handler after a successful change.
	 */
	private SharedPreferences sp;
	
	String open_id = "";
	
	private ProgressDialog progressDialog;
	
	/**
	 * Set by the worker thread before it sends its message, so handler can store it under
	 * PASSWORD_ENCODE once the status is 1.
	 */
	String resultNew = "";
	
	/**
	 * Plain new password captured by the worker thread, saved under PASSWORD on success.
	 */
	String newStr = "";
	
	/**
	 * Loaded once in onCreate; the typed old password is compared against this plain copy, while
	 * the encoded copy is what goes out as old_password.
	 */
	private String  oldPassWordNoEncode = "";
	
	private String  oldPassWordEncode = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mod_password);
		sp = this.getSharedPreferences("userInfo", MODE_PRIVATE);
		tvPhone = ((TextView) findViewById(R.id.mod_password_et_name));
		tvOldpw = ((TextView) findViewById(R.id.mod_password_et_oldpw));
		tvNewpw = ((TextView) findViewById(R.id.mod_password_et_newpw));
		// Both default to "", so with nothing stored, any typed old password of 6 to 16 characters
		// fails the equals check and no request is made.
		oldPassWordNoEncode = sp.getString("PASSWORD", "");
		oldPassWordEncode = sp.getString("PASSWORD_ENCODE", "");
		btMod = (Button) findViewById(R.id.mod_password_bt_ok);
		btMod.setOnTouchListener(TouchedAnimation.buttonOnTouchListener);
		btMod.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String inputOldPw = tvOldpw.getText().toString();
				String inputNewPw = tvNewpw.getText().toString();
				// Bounds are inclusive: "abc123" (6 characters) passes, "abc12" (5) falls to the
				// else branch.
				if (inputOldPw.length() >= 6 && inputOldPw.length() <= 16 && 
					inputNewPw.length() >= 6 && inputNewPw.length() <= 16) {
					if (inputOldPw.length() > 0 && inputNewPw.length() > 0) {
						if (inputOldPw.equals(oldPassWordNoEncode)) {
							modPassWrod();
						} else {
							Toast.makeText(ModPasswordActivity.this, "旧密码输入不正确！", Toast.LENGTH_LONG)
									.show();
						}
					}
				}else{
					// Picks the toast by testing the TextView lengths again; an old password of 4
					// characters reaches the 6-to-16 message in the outer else.
					if(tvOldpw.length() >= 6 && tvOldpw.length() <= 16){
						if(tvNewpw.length() >= 6 && tvNewpw.length() <= 16){
							Toast.makeText(ModPasswordActivity.this, "输入的用户名或者密码格式不对，请重新输入！",
								Toast.LENGTH_LONG).show();
						}else{
							Toast.makeText(ModPasswordActivity.this, "密码应该为6位到16位的字符", Toast.LENGTH_LONG).show();
						}
					}else{
						Toast.makeText(ModPasswordActivity.this, "密码应该为6位到16位的字符", Toast.LENGTH_LONG).show();
					}
				}
			}
		});

		btBack = (Button) findViewById(R.id.mod_password_bt_back);
		btBack.setOnTouchListener(TouchedAnimation.buttonOnTouchListener);
		btBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
	
	// 显示ProgressDialog
		private void loadingFace(String message) {
			// Creates a new dialog on each call; handler dismisses whichever one this field holds
			// last.
			progressDialog = new ProgressDialog(this);
			progressDialog.setMessage(message);
			progressDialog.show();
		}

	// 验证手机号码

	private Boolean isPhone(String phone) {
		// Matches exactly 11 digits starting with 13, 14, 15 or 18: "13812345678" matches,
		// "17012345678" fails on the prefix.
		Pattern p = Pattern
				.compile("^((13[0-9])|(14[0-9])|(15[0-9])|(18[0-9]))\\d{8}$");
		Matcher m = p.matcher(phone);
		return m.matches();
	}
	//修改密码
	private void modPassWrod() {
		// With no network, nothing is sent and no dialog is shown.
		if (OftenMethod.checkNetWork(ModPasswordActivity.this)) {
			loadingFace("获取数据中...");
			// 在线程内提交修改密码请求并通知主线程更新ui
			Thread thread = new Thread(new Runnable() {
				@Override
				public void run() {
					open_id = sp.getString("OPEN_ID","");
					String oldStr = tvOldpw.getText().toString();
					newStr = tvNewpw.getText().toString();
					String authSn = "dae47";
			        String tempStr = authSn + oldStr;
			        String temp = "sha1$" + authSn + "$" + EncoderTools.encode("sha1", tempStr);
			        String resultOld = oldPassWordEncode;
			        // The encoded form is "sha1$" + salt + "$" + the SHA-1 of salt followed by the
			        // password, the same shape as PASSWORD_ENCODE.
			        String tempStrNew = authSn + newStr;
			        resultNew = "sha1$" + authSn + "$"
					+ EncoderTools.encode("sha1", tempStrNew);
					// Obtained from handler, so the reply is handled on the thread that created
					// handler, where the Toasts and the dialog can be touched.
					Message msg = handler.obtainMessage();
					// 封装请求参数
					String sql = "open_id="+open_id+"&old_password=" + resultOld
							+ "&new_password=" + resultNew + "&is_encrypt=1";

					String url = BasicString.newUrl
							+ "scqcp/api/v2/user/change_password";
					String returnStr = "";
					// On any exception returnStr stays "" and is still sent as message 1; unless
					// that equals BasicString.wrong_sign_string, the JSON parse fails and the
					// catch shows the failure toast.
					try {
						InputStream is = NetTool.getInputStreamByPost(url, sql,
								"UTF-8");
						byte[] data = NetTool.readStream(is);
						// Decodes with the platform default charset, although the request is
						// posted as UTF-8.
						returnStr = new String(data);
					} catch (Exception e) {
						e.printStackTrace();
					}
					msg.what = 1;
					msg.obj = returnStr;
					msg.sendToTarget();
				}
			});
			thread.start();
		}
	}

	@SuppressLint("HandlerLeak")
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// A reply equal to BasicString.wrong_sign_string is reported with
			// BasicString.wrong_msg_string and not parsed.
			if (msg.obj.toString().equals(BasicString.wrong_sign_string)) {
				Toast.makeText(ModPasswordActivity.this,
						BasicString.wrong_msg_string, Toast.LENGTH_SHORT)
						.show();
				if (progressDialog != null) {
					progressDialog.dismiss();
				}
			} else {
				switch (msg.what) {

				case 1:
					String returnVal = msg.obj.toString();
					try {
						JSONObject jsonObject = new JSONObject(
								returnVal.toString());
						String status = jsonObject.getString("status");
						// Any status other than 1 shows the server's "msg"; a non-numeric status
						// throws NumberFormatException into the catch.
						int returnInt = Integer.parseInt(status);
						String err = jsonObject.getString("msg");
						if (returnInt == 1) {
							SharedPreferences.Editor editor = sp.edit();
							editor.putString("PASSWORD", newStr);
							editor.putString("PASSWORD_ENCODE", resultNew);
							// commit writes synchronously, so the new values are stored before the
							// activity finishes.
							editor.commit();
							finish();
							Toast.makeText(ModPasswordActivity.this,
									"密码修改成功！",
									Toast.LENGTH_LONG).show();
						} else {
							Toast.makeText(ModPasswordActivity.this, err,
									Toast.LENGTH_LONG).show();
						}
						// Reached on both outcomes, so the dialog closes whether or not the change
						// succeeded.
						if (progressDialog != null) {
							progressDialog.dismiss();
						}
					} catch (Exception e) {
						if (progressDialog != null) {
							progressDialog.dismiss();
						}
						Toast.makeText(ModPasswordActivity.this,
								"密码修改失败，请稍后重试！",
								Toast.LENGTH_LONG).show();
					}

					break;
				}
			}

		}
	};
	@Override
	public void onResume() {
        super.onResume();    
        // The page name must match the one passed to onPageEnd in onPause.
        MobclickAgent.onPageStart("ModpasswordActivity"); //统计页面
        MobclickAgent.onResume(this);          //统计时长
    }
	@Override
    public void onPause() {
       super.onPause();
       MobclickAgent.onPageEnd("ModpasswordActivity"); 
       MobclickAgent.onPause(this);
    }
}
