/*
 * Screen where a user signs up with a mobile number and password, optionally after being launched
 * for a result during ticket booking. A click on the register button validates the input, then
 * registerData posts a hashed password to the server on a worker thread and hands the response to
 * the handler as a message with what set to 1. The handler runs on the UI thread, saves the new
 * account to the "userInfo" preferences and either returns a result to the caller or opens
 * FindActivity. It also handles order (what 2) and payment-check (what 4) responses, where case 2
 * stores the order fields that case 4 later forwards to ChoosePayActivity.
 */
package com.zh.carbyticket;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.zh.db.BasicString;
import com.zh.db.GlobalVariable;
import com.zh.db.TouchedAnimation;
import com.zh.http.NetTool;
import com.zh.text.AutoScrollTextView;
import com.zh.util.EncoderTools;
import com.zh.util.OftenMethod;

import java.io.InputStream;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterActivity extends Activity {

	private EditText etUser, etPassword, etName;
	private Button btRegister, btBack;
	private ProgressDialog progressDialog;
	private SharedPreferences sp;
	/**
	 * True when the caller passed "bl", meaning the screen was opened for a result and must return
	 * the new user id instead of moving on.
	 */
	private Boolean bl;
	private AutoScrollTextView austv;
	private String passengerInfo = "", phone, price, sinPrice, allPrice,
			ticket_code, ticket_ids, orders_ids, ordernum, serialnum;
	/**
	 * Case 2 of the handler overwrites these with values from the order response before case 4
	 * reads them.
	 */
	private String pay_order_id = "9210", expire_time, lock_data;
	private String nameStr, userId, passwordStr, open_id = "", type = "5",
			buyticketid = "buyticketinsaveid";
	private String handlerInSaveMsg, insaveInform;
	public static final String allChar2 = "0123456789"
			+ "abcdefghijklmnopqrstuvwxyz" + "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
	public static final String allChar = "0123456789"
			+ "abcdefghijklmnopqrstuvwxyz";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register);
		sp = getSharedPreferences("userInfo", MODE_PRIVATE);
		Intent intent = getIntent();
		bl = intent.getBooleanExtra("bl", false);
		// Booking extras are read only when the caller set "bl" and the type is "5"; otherwise the
		// String fields stay at their defaults or null.
		if (bl) {
			type = intent.getStringExtra("type");
			if (type.equals("5")) {
				passengerInfo = intent.getStringExtra("info");
				phone = intent.getStringExtra("phone");
				price = intent.getStringExtra("price");
				sinPrice = intent.getStringExtra("sinPrice");
				allPrice = intent.getStringExtra("allprice");

				handlerInSaveMsg = intent.getStringExtra("handlerInSaveMsg");
				insaveInform = intent.getStringExtra("insaveInform");
			}
		}
		initView();
	}

	private void initView() {
		btRegister = (Button) findViewById(R.id.register_bt_register);
		btRegister.setOnClickListener(new RegisterListener());
		btRegister.setOnTouchListener(TouchedAnimation.buttonOnTouchListener);
		etUser = (EditText) findViewById(R.id.register_et_user);
		etName = (EditText) findViewById(R.id.register_et_name);
		etPassword = (EditText) findViewById(R.id.register_et_password);
		btBack = (Button) findViewById(R.id.register_bt_back);
		btBack.setOnTouchListener(TouchedAnimation.buttonOnTouchListener);
		btBack.setOnClickListener(new BackListener());
		austv = (AutoScrollTextView) findViewById(R.id.register_astv_text);
		austv.setText(sp.getString("scotext", ""));
		austv.startScroll();
	}

	private class BackListener implements View.OnClickListener {
		@Override
		public void onClick(View arg0) {
			RegisterActivity.this.finish();
		}
	}

	private class RegisterListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			// Registration runs only for a number accepted by isPhone and a password of 6 to 16
			// characters; length() here is the EditText text length.
			if (isPhone(etName.getText().toString())
					&& etPassword.length() >= 6 && etPassword.length() <= 16) {
				registerData();
			} else {
				// An invalid number gets the phone message; a valid number with a bad password
				// length falls through to the final password-length message.
				if (!isPhone(etName.getText().toString())) {
					Toast.makeText(RegisterActivity.this, "请输入正确的手机号码！", Toast.LENGTH_LONG)
							.show();
				} else if (etPassword.length() >= 6
						&& etPassword.length() <= 16) {
					Toast.makeText(RegisterActivity.this,
							"输入的手机号码或者密码格式不对，请重新输入！", Toast.LENGTH_LONG).show();
				} else {
					Toast.makeText(RegisterActivity.this, "密码应该为6位到16位的字符", Toast.LENGTH_LONG)
							.show();
				}
			}
		}

	}

	/**
	 * Created during activity construction on the main thread, so handleMessage runs on the UI
	 * thread and may touch views and dialogs.
	 */
	Handler handler = new Handler() {

		@Override
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			// Network failures in the worker thread arrive as BasicString.wrong_sign_string, so
			// this check must come before any JSON parsing.
			if (msg.obj.toString().equals(BasicString.wrong_sign_string)) {
				Toast.makeText(RegisterActivity.this,
						BasicString.wrong_msg_string, Toast.LENGTH_SHORT)
						.show();
				if (null != progressDialog) {
					progressDialog.dismiss();
				}
			} else {
				switch (msg.what) {
				case 1:
					String namStr = etUser.getText().toString();
					String Password = etPassword.getText().toString();
					String userPhone = etName.getText().toString();
					String returnVal = msg.obj.toString();
					try {
						JSONObject jsonObject = new JSONObject(
								returnVal.toString());
						String status = jsonObject.getString("status");
						int returnInt = Integer.parseInt(status);
						// Status 0 is a rejection whose "msg" is shown as is; status 1 is success;
						// any other status only dismisses the dialog.
						if (returnInt == 0) {
							String message = jsonObject.getString("msg");
							Toast.makeText(RegisterActivity.this, message, Toast.LENGTH_LONG)
									.show();
							if (null != progressDialog) {
								progressDialog.dismiss();
							}
							break;
						} else if (returnInt == 1) {
							Toast.makeText(RegisterActivity.this, "注册成功", Toast.LENGTH_LONG)
									.show();
							// The returned open_id is stored as both USER_ID and OPEN_ID, and the
							// phone number doubles as USER_NAME, so later screens can log in
							// automatically.
							open_id = jsonObject.getString("open_id");
							sp.edit().putBoolean("AUTO_ISCHECK", true).commit();
							sp.edit().putBoolean("ISCHECK", true).commit();
							SharedPreferences.Editor editor = sp.edit();
							editor.putString("USER_NAME", userPhone);
							editor.putString("PASSWORD", Password);
							editor.putString("USER_PHONE", userPhone);
							editor.putString("USER_ID", open_id);
							editor.putString("OPEN_ID", open_id);
							editor.putString("LOGIN_METHON", "register");
							editor.putString("LOGIN_TIME",
									GlobalVariable.loginTime);
							editor.commit();
							if (bl) {
								Intent intent = new Intent();
								intent.putExtra("uid", open_id);
								intent.putExtra("result", "1");
								// The result code is the numeric "type" extra, 5 by default, so
								// the caller can tell which flow the registration came from.
								setResult(Integer.parseInt(type), intent);
								finish();
							} else {
								Intent intent = new Intent();
								intent.setClass(RegisterActivity.this,
										FindActivity.class);
								startActivity(intent);
								finish();
							}
						}
						if (null != progressDialog) {
							progressDialog.dismiss();
						}
					} catch (Exception e) {
						Toast.makeText(RegisterActivity.this,
								BasicString.wrong_msg_string, Toast.LENGTH_SHORT)
								.show();
						if (null != progressDialog) {
							progressDialog.dismiss();
						}
					}
					break;
				case 2:
					String returnStr = (String) msg.obj;
					try {
						JSONObject jsonObj = new JSONObject(returnStr.toString());
						String rstatus = jsonObj.getString("status");
						if (Integer.parseInt(rstatus) > 0) {
							pay_order_id = jsonObj.getString("pay_order_id");
							ticket_ids = jsonObj.getString("ticket_ids");
							GlobalVariable.ticket_ids = ticket_ids;
							orders_ids = jsonObj.getString("order_ids");
							GlobalVariable.orders_ids = orders_ids;
							ticket_code = jsonObj.getString("ticket_code");
							expire_time = jsonObj.getString("expire_time");
							ordernum = jsonObj.getString("ordernum");
							serialnum = jsonObj.getString("serialnum");
							lock_data = jsonObj.getString("lock_data");
							// Turns a list text into ids, e.g. "[12, 34]" becomes "12,34" and then
							// {"12","34"}; each id then replaces the next buyticketid in
							// insaveInform, so the first placeholder gets 12 and the second 34.
							String[] ticketCh = ticket_ids.replace("[", "")
									.replace("]", "").replace(" ", "")
									.split("\\,");
							for (int i = 0; i < ticketCh.length; i++) {
								insaveInform = insaveInform.replaceFirst(
										buyticketid, ticketCh[i]);
							}
						} else {
							// A status of zero or below shows the server message and closes the
							// screen.
							Toast.makeText(RegisterActivity.this,
									jsonObj.getString("msg"), Toast.LENGTH_LONG)
									.show();
							finish();
						}

						if (null != progressDialog) {
							progressDialog.dismiss();
						}
					} catch (JSONException e) {
						e.printStackTrace();
						if (null != progressDialog) {
							progressDialog.dismiss();
						}
					}

					break;
				case 4:
					String returnStr2 = (String) msg.obj;
					try {
						JSONObject jsonObj = new JSONObject(returnStr2.toString());
						String rstatus = jsonObj.getString("status");
						if (Integer.parseInt(rstatus) > 0) {
							// The amount sent on is computed from lock_data saved in case 2, not
							// from allPrice, while "price" carries the single-ticket price from
							// the intent.
							String payPrice = BasicString.getAllPrice(lock_data,
									1, 1f);
							Intent intent = new Intent();
							intent.setClass(RegisterActivity.this,
									ChoosePayActivity.class);
							intent.putExtra("pay_order_id", pay_order_id);
							intent.putExtra("expire_time", expire_time);
							intent.putExtra("ordernum", ordernum);
							intent.putExtra("serialnum", serialnum);
							intent.putExtra("price", sinPrice);
							intent.putExtra("allPrice", payPrice);
							intent.putExtra("ticket_code", ticket_code);

							startActivity(intent);
							finish();
							if (null != progressDialog) {
								progressDialog.dismiss();
							}
						} else {
							Toast.makeText(RegisterActivity.this,
									jsonObj.getString("msg"), Toast.LENGTH_LONG)
									.show();
							finish();
						}

						if (null != progressDialog) {
							progressDialog.dismiss();
						}
					} catch (JSONException e) {
						e.printStackTrace();
						if (null != progressDialog) {
							progressDialog.dismiss();
						}
					}

					break;
				default:
					break;
				}
			}
		}
	};

	private void loadingFace(String message) {
		// A new dialog replaces the field each time; only the latest one can be dismissed by the
		// handler.
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage(message);
		progressDialog.show();
	}

	// 正则表达式判断手机号码格式
	private Boolean isPhone(String phone) {
		// Accepts exactly 11 digits where the first is 1 and the second is 2 to 9, e.g.
		// "13812345678" matches, "11012345678" and "1381234567" do not.
		Pattern p = Pattern
				.compile("^((12[0-9])|(13[0-9])|(14[0-9])|(15[0-9])|(16[0-9])|(17[0-9])|(18[0-9])|(19[0-9]))\\d{8}$");
		Matcher m = p.matcher(phone);
		return m.matches();
	}

	/**
	 * Builds length characters, each chosen at random from the 36 digits and lowercase letters of
	 * allChar; a length of 0 yields an empty string.
	 */
	public static String generateString(int length) {
		StringBuffer sb = new StringBuffer();
		Random random = new Random();
		for (int i = 0; i < length; i++) {
			sb.append(allChar.charAt(random.nextInt(allChar.length())));
		}
		return sb.toString();
	}

	/**
	 * 获取数据
	 */
	private void registerData() {
		// Without a network connection the method returns silently, with no dialog and no message.
		if (OftenMethod.checkNetWork(RegisterActivity.this)) {
			final String Password = etPassword.getText().toString();
			final String userPhone = etName.getText().toString();
			if (userPhone.length() != 11) {
				Toast.makeText(RegisterActivity.this, "手机号码长度不对", Toast.LENGTH_LONG).show();
				return;
			}
			loadingFace("获取数据中...");
			new Thread(new Runnable() {
				@Override
				public void run() {

					String saltCom = generateString(5);
					String salt = "dae47";
					// The sent value has the form "sha1$" + salt + "$" + encode("sha1", salt +
					// password), and is_encrypt=1 sends it together with the phone number as a
					// form body.
					String str = salt + Password;
					String jiaMi = "sha1" + "$" + salt + "$"
							+ EncoderTools.encode("sha1", str);

					String sql = "password=" + jiaMi + "&phone=" + userPhone
							+ "&is_encrypt=1";
					String url = BasicString.newUrl + "api/v1/user/register_phone";
					InputStream inputStream;
					String returnStr = "";
					try {
						inputStream = NetTool.getInputStreamByPost(url, sql,
								"UTF-8");
						byte[] data = NetTool.readStream(inputStream);

						returnStr = new String(data);
					} catch (Exception e1) {
						e1.printStackTrace();
						returnStr = BasicString.wrong_sign_string;
					}

					// The result is handed back through the handler rather than touching views
					// here, because this code runs off the UI thread.
					Message msg = handler.obtainMessage();
					msg.what = 1;
					msg.obj = returnStr;
					msg.sendToTarget();

				}
			}).start();
		}

	}

	/** 获取当前版本号 */
	private String getVersionName() {
		PackageManager packageManager = this.getPackageManager();

		PackageInfo packInfo;
		// Falls back to "1.0" when the package lookup fails.
		String version = "1.0";
		try {
			packInfo = packageManager.getPackageInfo(getPackageName(), 0);
			version = packInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		return version;
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// Scrolling stopped in onStop is resumed when the activity comes back to the foreground.
		austv.startScroll();
	}

	@Override
	protected void onStop() {
		super.onStop();
		austv.stopScroll();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Page timing starts here and ends in onPause, so the two calls must stay paired.
		MobclickAgent.onPageStart("RegisterActivity");
		MobclickAgent.onResume(this); // 统计时长
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("RegisterActivity");
		MobclickAgent.onPause(this);
	}

}
