/*
 * Signs a user in from a username and password form, optionally for a ticket purchase flow that
 * passes booking details in the starting Intent. Pressing login checks the fields, then loginDate
 * posts a salted SHA-1 digest of the password on a background thread and hands the raw response to
 * the main-thread handler as message 1. The handler reads the server status, recomputes the digest
 * with the salt the server returns, and on a match saves the credentials and ids to the "userInfo"
 * preferences and finishes, returning the user id as a result when bl is set. Registration results
 * are passed back through onActivityResult, and the lifecycle callbacks drive the scrolling notice
 * text and analytics tracking.
 */
package com.zh.carbyticket;

import android.annotation.SuppressLint;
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

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends Activity implements View.OnClickListener {

	// 登录、注册等按钮
	private Button btLogin, btRegister,btFind,btMod;
	private Button btBack;

	private EditText etName;
	private EditText etPassword;

	private SharedPreferences sp;
	/**
	 * True when the purchase flow opened this screen; it decides whether booking extras are read
	 * and forwarded and whether a successful login ends with setResult.
	 */
	private Boolean bl;
	private String passengerInfo = "";
	private String phone;
	/**
	 * Placeholder token that case 2 replaces in insaveInform, one occurrence per returned ticket
	 * id.
	 */
	private String buyticketid = "buyticketinsaveid";
	private String price;
	private String sinPrice;
	private String allPrice;
	private String ticket_ids;
	private String ticket_code;
	private String lock_data;
	// 用于接受成功后跳转到支付方式界面的参数
	private String expire_time;
	private String pay_order_id = "9210";
	private String ordernum;
	private String serialnum;
	/**
	 * Result code used by setResult after login; it starts as "5" and is replaced by the caller's
	 * "type" extra when bl is set.
	 */
	private String type = 5 + "";
	private String insaveInform;
	/**
	 * Alphabet for generateString: ten digits and 26 lowercase letters, 36 characters in all.
	 */
	public static final String allChar = "0123456789abcdefghijklmnopqrstuvwxyz";
	private String orders_ids;
	private ProgressDialog progressDialog;
	private String handlerInSaveMsg;
	private String nameStr;
	private String passwordStr;
	private String userId;
   private AutoScrollTextView astv;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		 // Private preferences that prefill the form, supply the notice text and receive the saved
		 // login.
		 sp = getSharedPreferences("userInfo",
				MODE_PRIVATE);
		
		Intent intent = getIntent();
		bl = intent.getBooleanExtra("bl", false);
		if (bl) {
			// type must be present when bl is true, because equals is called on it directly; the
			// booking extras are read only for type "5".
			type = intent.getStringExtra("type");
			if (type.equals(5 + "")) {
				passengerInfo = intent.getStringExtra("info");
				phone = intent.getStringExtra("phone");
				price = intent.getStringExtra("price");
				sinPrice = intent.getStringExtra("sinprice");
				allPrice = intent.getStringExtra("allPrice");
				handlerInSaveMsg = intent.getStringExtra("handlerInSaveMsg");
				insaveInform = intent.getStringExtra("insaveInform");
			}

		}
		initView();

	}

	private void initView() {
		btLogin = (Button) findViewById(R.id.login_bt_login);
		btRegister = (Button) findViewById(R.id.login_bt_register);
		btFind = (Button)findViewById(R.id.login_bt_find);
		btMod = (Button)findViewById(R.id.login_bt_mod);
		btLogin.setOnClickListener(this);
		btRegister.setOnClickListener(this);
		btFind.setOnClickListener(this);
		btMod.setOnClickListener(this);
		btLogin.setOnTouchListener(TouchedAnimation.buttonOnTouchListener);
		btRegister.setOnTouchListener(TouchedAnimation.buttonOnTouchListener);
		btFind.setOnTouchListener(TouchedAnimation.buttonOnTouchListener);

		btBack = (Button) findViewById(R.id.login_bt_back);
		btBack.setOnTouchListener(TouchedAnimation.buttonOnTouchListener);
		btBack.setOnClickListener(this);
		etName = (EditText) findViewById(R.id.login_et_name);
		etPassword = (EditText) findViewById(R.id.login_et_password);
		// Prefills the form from the last saved login, or with empty strings when nothing is
		// stored.
		etName.setText(sp.getString("USER_NAME", ""));
		etPassword.setText(sp.getString("PASSWORD", ""));
		astv = (AutoScrollTextView)findViewById(R.id.login_astv_text);
		   astv.setText(sp.getString("scotext", ""));
		   // Scrolling starts here; onStop stops it and onRestart starts it again.
		   astv.startScroll();
	}

	/**
	 * Creates and shows a progress dialog and keeps it in progressDialog, so each handler branch
	 * can dismiss it later.
	 */
	private void loadingFace(String message) {
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage("获取数据中...");
		progressDialog.show();
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.login_bt_back:
			this.finish();
			break;
		case R.id.login_bt_login:
			// Login goes ahead only for a non-empty name and a password of 6 to 16 characters; for
			// example, a name with a 5-character password falls through to the password-length
			// message.
			if (etName.getText().length() > 0 && etPassword.length() >= 6
					&& etPassword.length() <= 16) {
				loginDate();
			} else {
				if (etName.getText().length() < 1) {

					Toast.makeText(this, "请输入用户名！", Toast.LENGTH_LONG).show();
				} else {
					if (etPassword.length() >= 6 && etPassword.length() <= 16) {

						Toast.makeText(this, "用户名或者密码格式不对，请重新输入！",
								Toast.LENGTH_LONG).show();
					} else {
						Toast.makeText(this, "密码应该为6位到16位的字符",
								Toast.LENGTH_LONG).show();
					}
				}
			}
			break;
		case R.id.login_bt_register:
			intent.setClass(this, RegisterActivity.class);
			// Forwards the booking extras so registration can continue the same purchase; it
			// starts with request code 5, and onActivityResult acts on result code 5.
			intent.putExtra("bl", bl);
			if (bl) {
				intent.putExtra("info", passengerInfo);
				intent.putExtra("type", type);
				intent.putExtra("phone", phone);
				intent.putExtra("price", price);
				intent.putExtra("sinPrice", sinPrice);
				intent.putExtra("allprice", allPrice);
				intent.putExtra("insaveInform", insaveInform);
				intent.putExtra("handlerInSaveMsg", handlerInSaveMsg);
			}
			this.startActivityForResult(intent, 5);
			break;
		case R.id.login_bt_mod:
			intent.setClass(this, FindPasswordActivtiy.class);
			startActivity(intent);
			break;
		case R.id.login_bt_find:
			intent.setClass(this, ModPasswordActivity.class);
			startActivity(intent);
			break;
		}
	}
	
	
     public  static final String allChar2 = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";

	/**
	 * Builds length characters, each drawn uniformly from allChar by a new Random; length 0 gives
	 * an empty string.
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
	 * Does nothing when checkNetWork reports no network; the field values are read here on the
	 * main thread so the worker thread only uses nameStr and passwordStr.
	 */
	private void loginDate() {
		if (OftenMethod.checkNetWork(LoginActivity.this)) {
			loadingFace("获取数据中...");
			nameStr = etName.getText().toString();
			passwordStr = etPassword.getText().toString();
			new Thread(new Runnable() {
				@Override
				public void run() {
					String salt = generateString(5);
					salt = "dae47";
					// The password is sent as sha1$salt$digest, where digest is the SHA-1 of the
					// salt followed by the plain password; the handler later splits the server's
					// value using the same layout.
					String result = "sha1$" + salt +"$"+ EncoderTools.encode("sha1", salt + passwordStr);
					Message msg = handler.obtainMessage();
					// Form-style POST body; is_encrypt=1 goes with the hashed password.
					String sql = "username=" + nameStr + "&"+"password="+result+"&"+"is_encrypt=" + 1;
					String url = BasicString.newUrl + "api/v1/user/login_phone";
					String returnStr = "";
					try {
						InputStream is = NetTool.getInputStreamByPost(url, sql,"UTF-8");
						byte[] data = NetTool.readStream(is);
						returnStr = new String(data);
					} catch (Exception e) {
						e.printStackTrace();
						// Any network or read failure becomes the wrong_sign_string marker, which
						// the handler checks before looking at msg.what.
						returnStr = BasicString.wrong_sign_string;
					}
					msg.what = 1;
					msg.obj = returnStr;
					// The Message comes from handler, so handleMessage runs on the main thread,
					// where Toasts and the dialog may be touched.
					msg.sendToTarget();
				}
			}).start();
		}
	}

	@SuppressLint("HandlerLeak")
	Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// The marker check comes before the switch, so a failed request shows wrong_msg_string
			// and dismisses the dialog whatever its what value.
			if (msg.obj.toString().equals(BasicString.wrong_sign_string)) {
				Toast.makeText(LoginActivity.this, BasicString.wrong_msg_string,
						Toast.LENGTH_SHORT).show();
				if (progressDialog != null) {
					progressDialog.dismiss();
				}
			} else {
				switch (msg.what) {
				case 1:
					String returnVal = msg.obj.toString();
                 
					if (!returnVal.equals("")) {
						try {
							JSONObject jsonObject = new JSONObject(
									returnVal.toString());
							String status = jsonObject.getString("status");
							int returnInt = Integer.parseInt(status);
							// Status 0 means the server rejected the login and sent its own msg
							// text; break leaves the switch early, so the shared dismiss below is
							// skipped and the dialog is dismissed here instead.
							if (returnInt == 0) {
								String message = jsonObject.getString("msg");
								Toast.makeText(LoginActivity.this, message,
										Toast.LENGTH_LONG).show();
								if (progressDialog != null) {
									progressDialog.dismiss();
								}
								break;
							} else if (returnInt == 1) {
								String passwordVal = jsonObject.getString("password");
								// A password value of 10 characters or fewer is reported as a
								// failed login.
								if (passwordVal!= null
										&& passwordVal.length() > 10) {
									// 服务器返回格式为 sha1$盐$摘要
									String salt = "";
									String rePassWord = "";
									String[] saltCh = passwordVal.split("\\$");
									// Splitting on $ turns "sha1$ab12c$<digest>" into
									// {"sha1","ab12c","<digest>"}; any other part count leaves
									// salt and rePassWord empty before the comparison.
									if (saltCh.length == 3) {
										salt = saltCh[1];
										rePassWord = saltCh[2];
									}
									String rePwEn = EncoderTools.encode("sha1",salt + passwordStr);
								// Success is decided locally: the digest recomputed with the
								// server's salt must equal the one the server returned.
								if(rePassWord.equals(rePwEn)){
									userId = jsonObject.getString("open_id");
									String open_id =  jsonObject.getString("open_id");
									SharedPreferences.Editor editor = sp.edit();
									editor.putString("USER_NAME",
											nameStr);
									editor.putString("PASSWORD",
											passwordStr);
									editor.putString("PASSWORD_ENCODE", passwordVal);
									editor.putString("USER_ID", open_id);
									editor.putString("OPEN_ID", open_id);
									editor.putString("LOGIN_METHON", "login");
									editor.putString("LOGIN_TIME", GlobalVariable.loginTime);
									// commit writes synchronously, so the saved login is in place
									// before this screen finishes.
									editor.commit();
									
									if (bl) {
										Intent intent = new Intent();
										intent.putExtra("uid", userId);
										intent.putExtra("result", "1");
										// The caller gets its own type back as the result code,
										// along with uid and result "1".
										setResult(
												Integer.parseInt(type),intent);
										finish();
										if (progressDialog != null) {
											progressDialog.dismiss();
											progressDialog = null;
										}
									} else {
										LoginActivity.this.finish();
									}
									
								}else{
									Toast.makeText(LoginActivity.this, "用户名或密码错误！",
											Toast.LENGTH_LONG).show();
									
								}
									
								}else{
									Toast.makeText(LoginActivity.this,"登录失败",Toast.LENGTH_LONG).show();
								}
							}
							// Shared dismiss for every non-zero status: success, digest mismatch,
							// short password value, or a status other than 1.
							if (progressDialog != null) {
								progressDialog.dismiss();
								progressDialog = null;
							}
						} catch (Exception e) {
							Toast.makeText(LoginActivity.this,"登录失败",Toast.LENGTH_LONG).show();
							if (progressDialog != null) {
								progressDialog.dismiss();
								progressDialog = null;
							}
						}
					} else {
						Toast.makeText(LoginActivity.this, "用户名或密码错误，请重新输入",
								Toast.LENGTH_LONG).show();
						if (progressDialog != null) {
							progressDialog.dismiss();
							progressDialog = null;
						}
					}
					break;
				// Case 2 reads an order response; a positive status stores the order fields,
				// copying ticket and order ids into GlobalVariable, while any other status shows
				// the server message and finishes.
				case 2:
					String returnStr = (String)msg.obj;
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
							// ticket_ids arrives as a bracketed list; for example, "[11, 12]"
							// becomes {"11","12"}, and the first two buyticketid tokens in
							// insaveInform become 11 and 12 in that order.
							String[] ticketCh = ticket_ids.replace("[", "")
									.replace("]", "").replace(" ", "")
									.split("\\,");
							for (int i = 0; i < ticketCh.length; i++) {
								insaveInform = insaveInform.replaceFirst(
										buyticketid, ticketCh[i]);
							}
							if (progressDialog != null) {
								progressDialog.dismiss();
							}
						} else {
							Toast.makeText(LoginActivity.this,
									jsonObj.getString("msg"), Toast.LENGTH_LONG)
									.show();
							if (progressDialog != null) {
								progressDialog.dismiss();
							}
							finish();

						}
						if (progressDialog != null) {
							progressDialog.dismiss();
						}
					} catch (JSONException e) {
						e.printStackTrace();
						if (progressDialog != null) {
							progressDialog.dismiss();
						}
					}

					break;
				// Case 4, on a positive status, computes the payable total from lock_data and
				// opens ChoosePayActivity with the order fields stored by case 2; in both outcomes
				// this screen finishes.
				case 4:
					String returnStr3 = (String) msg.obj;
					try {
						JSONObject jsonObject3 = new JSONObject(
								returnStr3.toString());
						String status = jsonObject3.getString("status");
						if (Integer.parseInt(status) > 0) {
							String payPrice = BasicString.getAllPrice(lock_data, 1, 1.0F);
							Intent intent = new Intent();
							intent.setClass(LoginActivity.this,
									ChoosePayActivity.class);
							intent.putExtra("pay_order_id", pay_order_id);
							intent.putExtra("expire_time", expire_time);
							intent.putExtra("pay_order_id", pay_order_id);
							intent.putExtra("ordernum", ordernum);
							intent.putExtra("serialnum", serialnum);
							intent.putExtra("price", price);
							intent.putExtra("allPrice", payPrice);
							intent.putExtra("ticket_code", ticket_code);
							LoginActivity.this.startActivity(intent);
							LoginActivity.this.finish();
						} else {
							Toast.makeText(LoginActivity.this,
									jsonObject3.getString("msg"),
									Toast.LENGTH_LONG).show();
							LoginActivity.this.finish();
						}
						if (progressDialog != null) {
							progressDialog.dismiss();
						}
					} catch (JSONException e3) {
						e3.printStackTrace();
						if (progressDialog != null) {
							progressDialog.dismiss();
						}
					}
					break;
				}
			}
		}

	};

	/**
	 * Returns the installed versionName, or "1.0" when the package lookup throws
	 * NameNotFoundException.
	 */
	private String getVersionName() {
		// 获取packagemanager的实例
		PackageManager packageManager = getPackageManager();
		// getPackageName()是你当前类的包名，代表是获取当前包的信息
		String version = "1.0";
		PackageInfo packInfo;
		try {
			packInfo = packageManager.getPackageInfo(getPackageName(), 0);
			version = packInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return version;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Switches on resultCode, not requestCode: result 5 from registration is passed on as
		// result 5 with its uid, and this screen closes too.
		switch (resultCode) {
		case 5:// 用户登录
			String user_Id = data.getStringExtra("uid");
			Intent i = new Intent();
			i.putExtra("uid", user_Id);
			i.putExtra("result", "1");
			setResult(5, i);
			this.finish();
			break;

		}
	}
	@Override
	protected void onRestart() {
		super.onRestart();
		 // Restarts the notice scroll that onStop stopped.
		 astv.startScroll();
	}

	@Override
	protected void onStop() {
		super.onStop();
		 astv.stopScroll();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Analytics page start, paired with the page end in onPause.
		MobclickAgent.onPageStart("loginActivity");
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("loginActivity");
		MobclickAgent.onPause(this);
	}
}
