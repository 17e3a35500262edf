/*
 * Password-recovery screen: the entered contact is checked as a mainland mobile number or an email
 * address and sent to the server on a background thread. The reply comes back through handler on
 * the main thread, where the JSON status decides between showing the server message and closing
 * the screen, or staying open with an error toast. progressDialog is created by loadingFace and
 * dismissed by every handler branch. onResume and onPause report page start and end to the
 * analytics agent.
 */
package com.zh.carbyticket;

import android.app.Activity;
import android.app.ProgressDialog;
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
import com.zh.util.OftenMethod;

import java.io.InputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * 找回密码界面
 * 
 */

public class FindPasswordActivtiy extends Activity {
	private TextView tvUserName;
	private TextView tvPhone;
	private Button btFind;
	private Button btBack;
	private ProgressDialog progressDialog;

	/**
	 * The username field is looked up, but only the phone field's text is sent.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_find_password);
		this.tvUserName = (TextView) this.findViewById(R.id.find_password_et_name);
		this.tvPhone = (TextView) this.findViewById(R.id.find_password_et_phone);
		this.btFind = (Button) this.findViewById(R.id.find_password_bt_ok);
		this.btFind.setOnTouchListener(TouchedAnimation.buttonOnTouchListener);
		this.btFind.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String phoneStr = tvPhone.getText().toString();
				if (!isPhone(phoneStr) && !isEmail(phoneStr)) {
					Toast.makeText(FindPasswordActivtiy.this, "请输入用正确的手机号码或者邮箱！", Toast.LENGTH_LONG).show();
				} else {
					if (isPhone(phoneStr)) {
						findPassWord(phoneStr, "");
					} else if (isEmail(phoneStr)) {
						findPassWord("", phoneStr);
					}
				}
			}
		});
		this.btBack = (Button) this.findViewById(R.id.find_password_bt_back);
		this.btBack.setOnTouchListener(TouchedAnimation.buttonOnTouchListener);
		this.btBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				FindPasswordActivtiy.this.finish();
			}
		});

	}

	private void loadingFace(String message) {
		progressDialog = new ProgressDialog(FindPasswordActivtiy.this);
		progressDialog.setMessage(message);
		progressDialog.show();
	}

	/**
	 * 验证手机号码是否正确
	 * 
	 * @param phone
	 * @return true or false
	 */
	private Boolean isPhone(String phone) {
		// Accepts exactly 11 digits starting with 13, 14, 15 or 18.
		String regex = "^((13[0-9])|(14[0-9])|(15[0-9])|(18[0-9]))\\d{8}$";
		Pattern p = Pattern.compile(regex);
		Matcher m = p.matcher(phone);
		return m.matches();
	}

	/**
	 * 验证邮箱是否正确
	 * 
	 * @param phone
	 * @return true or false
	 */
	private Boolean isEmail(String phone) {
		// Accepts a local part, then either a bracketed numeric host or dotted labels, ending in 2
		// to 4 letters or 1 to 3 digits.
		String regex = "^([a-zA-Z0-9_\\-\\.]+)@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.)|(([a-zA-Z0-9\\-]+\\.)+))([a-zA-Z]{2,4}|[0-9]{1,3})(\\]?)$";
		Pattern p = Pattern.compile(regex);
		Matcher m = p.matcher(phone);
		return m.matches();
	}

	/**
	 * When checkNetWork returns false, the method returns without a dialog, request or message.
	 */
	private void findPassWord(final String phoneVal, final String emailVal) {
		if (OftenMethod.checkNetWork(FindPasswordActivtiy.this)) {
			loadingFace("获取数据中...");
			new Thread(new Runnable() {
				@Override
				public void run() {
					Message msg = handler.obtainMessage();
					// Both keys are always sent as form fields; the unused one has an empty value.
					String sql = "email=" + emailVal + "&phone=" + phoneVal;
					String url = new StringBuilder(String.valueOf(BasicString.newUrl)).append("scqcp/api/v2/system/retrieve_passwd").toString();
					String returnStr = "";
					try {
						InputStream is = NetTool.getInputStreamByPost(url, sql, "UTF-8");
						byte[] data = NetTool.readStream(is);
						returnStr = new String(data);
					} catch (Exception e) {
						e.printStackTrace();
					}
					msg.what = 1;
					msg.obj = returnStr;
					msg.sendToTarget();
				}
			}).start();
		}
	}

	/**
	 * Created during activity construction, so the handler is bound to the main thread and may
	 * touch views and toasts.
	 */
	Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			// The server's error marker is checked before any JSON parsing. An empty reply fails
			// to parse below, closes the dialog and shows an error message.
			if (msg.obj.toString().equals(BasicString.wrong_sign_string)) {
				Toast.makeText(FindPasswordActivtiy.this, BasicString.wrong_msg_string, Toast.LENGTH_SHORT).show();
				if (progressDialog != null) {
					progressDialog.dismiss();
				}
			} else {
				// Only what == 1 is handled; the worker thread always sends 1.
				switch (msg.what) {
				case 1:
					String returnVal = msg.obj.toString();
					try {
						JSONObject jsonObject = new JSONObject(returnVal.toString());
						// 返回状态status
						String status = jsonObject.getString("status");
						// 转换成int型
						int returnInt = Integer.parseInt(status);
						if (returnInt == 1) {
							String message = "";
							// On success the message is read from data.msg first, falling back to
							// the top-level msg.
							try {
								String data = jsonObject.getString("data");
								message = new JSONObject(data).getString("msg");
							} catch (Exception e) {
								message = jsonObject.getString("msg");
							}
							// Removes a fixed server sentence built around the number typed in the
							// phone field, so only the remaining text is toasted.
							message = message.replace("密码已经已经重置，并发送至号码为" + tvPhone.getText().toString() + "的手机端", "");
							Toast.makeText(FindPasswordActivtiy.this, message, Toast.LENGTH_LONG).show();
							FindPasswordActivtiy.this.finish();
						} else {
							String message = "";
							// On failure the lookup order is reversed: top-level msg first, then
							// data.msg.
							try {
								message = jsonObject.getString("msg");
							} catch (Exception e) {
								String data = jsonObject.getString("data");
								message = new JSONObject(data).getString("msg");
							}
							Toast.makeText(FindPasswordActivtiy.this, message, Toast.LENGTH_LONG).show();
						}
						if (progressDialog != null) {
							progressDialog.dismiss();
						}
					} catch (Exception e) {
						Toast.makeText(FindPasswordActivtiy.this, BasicString.wrong_msg_string, Toast.LENGTH_SHORT).show();
						if (progressDialog != null) {
							progressDialog.dismiss();
						}
					}
					break;
				}
			}
		}
	};

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("FindpasswordActivity"); //统计页面
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("FindpasswordActivity"); 
		MobclickAgent.onPause(this);
	}
	
}
