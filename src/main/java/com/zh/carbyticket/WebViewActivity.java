/*
 * Runs a payment page in a WebView and then polls the server until the ticket status is final. On
 * creation it reads the order details from the launching intent and pads the product price to two
 * decimals. It then builds a form body signed with an MD5 MAC and posts it to the payment gateway.
 * Each resource load injects JavaScript that passes the page text back through a prompt, and
 * show() checks that text for a success word before starting getTicket() polling. Replies reach
 * the main-thread handler, which keeps polling while the status is pending, then shows a result
 * dialog and appends the order number to a list saved in preferences. The shared flag blBack
 * decides both whether the back button works and whether polling may start.
 */
package com.zh.carbyticket;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.zh.db.BasicString;
import com.zh.db.GlobalVariable;
import com.zh.db.HttpData;
import com.zh.db.TouchedAnimation;
import com.zh.define.CustomDigitalClock;
import com.zh.define.StationsVariable;

import java.lang.reflect.Field;
import java.security.MessageDigest;
import java.util.Calendar;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class WebViewActivity extends Activity {
	private WebView webView;
	private Button btBack;
	private SharedPreferences sp;
	private ProgressDialog progressDialog = null;
	/**
	 * Static, so it is shared by every instance; exitBy2Click sets it and a timer clears it 2000
	 * ms later.
	 */
	private static Boolean isExit = false; // 按两下退出
	private CustomDigitalClock clock;//计时器显示控件
	private String payWAP = "http://wappay.bestpay.com.cn/payWap.do";//天翼支付接口地址
	private String payCODE = "YOUR_MERCHANT_ID";//商户编码
	private String frontURL = BasicString.baseUrl + "/server/payed.aspx?load=finish";//前台通知地址
	private String backURL = BasicString.baseUrl + "/server/finishpay.aspx?load=finish";//后台通知地址
	private String productID = "05" ;
	private String tmNum = "";//用户集团编号
	private String customID = "HERY";//用户注册编号
	private String productDescript = "长途汽车票";//商品描述
	private String pay_order_id = "9210";//订单编号
	private String aprice = "12.00";//订单价格
	private String price = "12.00";//商品价格
	private String serialnum ;//订单请求流水号
	private int sign = 0;
	/**
	 * Counts pending poll replies; once it passes 200, blBack is set true again so the back button
	 * works while polling continues.
	 */
	private int flg = 0;//查询出票状态次数
	private String padId;
	private String payDate;//日期
	private String ticket_code;
	private String bankId;
	/**
	 * True lets the back button close the page and lets show() start polling; it is cleared when
	 * polling starts and again when a final status arrives.
	 */
	private Boolean blBack = true;
	/**
	 * Makes sure the order number is appended to preferences at most once, even if several final
	 * replies arrive.
	 */
	private Boolean blNum = true;
	private Boolean flDia = true;

	private String phoneno = "4000000000";
	private Button btPhone;
	
	/**
	 * Created during field initialisation, so it is bound to the activity's main thread; what=2
	 * comes from getTicket, and what=1 carries a JSON cancel reply.
	 */
	Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 1:// 订单取消回调
				// Bad JSON, or a missing status key, lands in the catch block, which only
				// dismisses the spinner without showing a toast.
				String returnStr = msg.obj.toString();
				try {
					JSONObject jsonObj = new JSONObject(returnStr);
					String status = jsonObj.getString("status");
					if (status.equals("1")) {
						Toast.makeText(WebViewActivity.this, "订单取消",
								Toast.LENGTH_LONG).show();
						finish();
					} else {
						Toast.makeText(WebViewActivity.this, "订单取消失败",
								Toast.LENGTH_LONG).show();
					}
				} catch (Exception e) {
					if (progressDialog != null) {
						progressDialog.dismiss();
					}
				}
				// Closes the spinner whichever branch ran, including after the success path has
				// already called finish().
				if (progressDialog != null) {
					progressDialog.dismiss();
				}
				break;
			case 2:// 购票信息
				// 页面已关闭时不再查询，也不再弹框
				if (isFinishing()) {
					break;
				}
				String reStr = msg.obj.toString();
				// 状态未定或查询失败（空）时继续查询
				if (reStr.equals("7") || reStr.equals("4") || reStr.equals("1") || reStr.equals("0") || reStr.equals("")) {
					flg++;
					if(flg>200){
						blBack = true;
					}
					getTicket();
				} else {
					// A final status disables the back button, leaving the dialog's buttons as the
					// way out.
					blBack = false;
					if(flDia){
						dialogTick(reStr);
					}
					// Only statuses 5 and 3, which dialogTick titles as a success, are recorded.
					if((reStr.equals("5") || reStr.equals("3")) && blNum){
						SharedPreferences.Editor editor = sp.edit();
						editor.putString("ORDER_ID", addPhone(padId));
						editor.commit();//提交数据
						blNum = false;
					}
					if (progressDialog != null) {
						progressDialog.dismiss();
					}
				}
				break;
			}
		}
	};

	/**
	 * 页面加载资源时由js调用
	 * @param data  页面文本
	 */
	private void show(String data) {
		// The null check only guards the dismiss; the indexOf calls below still need non-null
		// text.
		if(data!=null && progressDialog!=null){
			progressDialog.dismiss();
		} 
		// Example: for "支付成功" the success word is found at 2 and "不成功" at -1, so polling starts;
		// for "支付不成功" it is found at 2, so it is rejected. Clearing blBack keeps later resource
		// loads from starting extra polling chains.
		if(blBack && data.indexOf("成功")>0 && data.indexOf("不成功")<1){
			blBack = false;
			loadingFace("正在加载数据...");
			getTicket();
		}			
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_webview);

		sp = getSharedPreferences("userInfo", MODE_PRIVATE);

		loadingFace("正在加载页面...");
		
		String time = "";
		Intent intent = getIntent();
		payDate = intent.getStringExtra("expire_time");//日期
		// Takes the part before the first space and drops its dashes, so "A-B-C rest" becomes
		// "ABC"; if the extra is null, ORDERDATE is sent empty.
		if(payDate != null){
			String[] ttime = payDate.split(" ");
			time = ttime[0].replace("-", "");
		}
		
		padId = intent.getStringExtra("ordernum");//订单编号
		serialnum = intent.getStringExtra("serialnum");//订单请求流水号
		aprice = intent.getStringExtra("allPrice");//订单价格
		price = intent.getStringExtra("price");//商品价格
		ticket_code = intent.getStringExtra("ticket_code");//取票密码
		tmNum = intent.getStringExtra("phone");//用户集团编号
		bankId = intent.getStringExtra("bankId");//银行编号
		
		// 价格补足两位小数
		String[] pprice = price.split("\\.");
		// Example: "12.5" becomes "12.50" and "12" becomes "12.00"; values with two or more
		// decimals are left as they are.
		if(pprice.length > 1){
			if(pprice[1].length()==0){
				price = pprice[0] + "." + "00";
			}else if(pprice[1].length()==1){
				price = pprice[0] + "." + pprice[1] + "0";
			}
		}else if(pprice.length == 1){
			price = price + "." + "00";
		}
		// 支付WebView
		webView = (WebView) findViewById(R.id.webView01);

		/** 获取当前时间 */
		Calendar cal = Calendar.getInstance();
		Date curDate = new Date(System.currentTimeMillis());
		cal.setTime(curDate);
		// Replaces the field's initial value with the current year as a string.
		productID = cal.get(Calendar.YEAR) + "";//当前年份
		
		//天翼支付组装信息 start
		String MERCHANTIDv = payCODE;
		String SUBMERCHANTIDv = "12";
		String ORDERSEQv = padId;
		String ORDERREQTRANSEQv = serialnum;
		String ORDERDATEv = time;
		String ORDERAMOUNTv = aprice;
		String PRODUCTAMOUNTv = price;
		String ATTACHAMOUNTv = "0.00";
		String CURTYPEv = "RMB";
		String ENCODETYPEv = "1";
		String MERCHANTURLv = frontURL;
		String BACKMERCHANTURLv = backURL;
		String ATTACHv = "test";
		String BUSICODEv = "0001";
		String PRODUCTIDv = productID;
		String TMNUMv = tmNum;//用户集团编号
		String CUSTOMERIDv = customID;//用户注册编号
		String PRODUCTDESCv = productDescript;//商品描述
		
		// The MAC covers only these four fields plus the key, in this exact order and form;
		// changing either changes the MD5 hex the gateway checks.
		String mac = "MERCHANTID="+ MERCHANTIDv +"&ORDERSEQ="+ ORDERSEQv +"&ORDERDATE="+ ORDERDATEv +"&ORDERAMOUNT="+ ORDERAMOUNTv +"&KEY=YOUR_MAC_KEY";
		String MACv = MD5(mac);
		// The values are joined without URL encoding, in the listed order, and the MAC goes last.
		String sql = "MERCHANTID=" + MERCHANTIDv + "&SUBMERCHANTID=" + SUBMERCHANTIDv + "&ORDERSEQ=" +
				ORDERSEQv + "&ORDERREQTRANSEQ=" + ORDERREQTRANSEQv + "&ORDERDATE=" + ORDERDATEv + "&" + 
				"ORDERAMOUNT=" + ORDERAMOUNTv + "&PRODUCTAMOUNT=" + PRODUCTAMOUNTv + "&ATTACHAMOUNT=" + 
				ATTACHAMOUNTv + "&CURTYPE=" + CURTYPEv + "&ENCODETYPE=" + ENCODETYPEv + "&BANKID=" + bankId + 
				"&" + "MERCHANTURL=" + MERCHANTURLv + "&BACKMERCHANTURL=" + BACKMERCHANTURLv + "&ATTACH=" + 
				ATTACHv + "&BUSICODE=" + BUSICODEv + "&PRODUCTID=" + PRODUCTIDv + "&TMNUM=" + TMNUMv +
				"&CUSTOMERID=" + CUSTOMERIDv + "&PRODUCTDESC=" + PRODUCTDESCv + "&MAC=" + MACv;
		//天翼支付组装信息 end
		String url = "https://wappay.bestpay.com.cn/payWapDirect.do";

		webView.postUrl(url, sql.getBytes());
		
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new webViewClient());
		webView.setWebChromeClient(new WebChromeClient() {
			@Override
			public boolean onJsPrompt(WebView view, String url, String message,
					String defaultValue, JsPromptResult result) {
				// Only prompts whose message is "handler" are consumed; confirm() completes the
				// JavaScript prompt, and the default value carries the page text.
				if ("handler".equals(message)) {
					result.confirm();
					show(defaultValue);
					return true;
				}
				return super.onJsPrompt(view, url, message, defaultValue, result);
			}
		});

		// 页面返回按钮
		btBack = (Button) findViewById(R.id.web_bt_back);
		btBack.setOnTouchListener(TouchedAnimation.buttonOnTouchListener);
		btBack.setOnClickListener(new BackListener());

		// 付款倒计时
		clock = (CustomDigitalClock) findViewById(R.id.web_pay_clock);
		// 设置倒计时时间
		clock.setEndTime(GlobalVariable.curTime);

	}//end oncreate method
	
	private void loadingFace(String message) {
		// Each call replaces the field with a new dialog, so later dismiss calls reach only the
		// most recent one.
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage(message);
		progressDialog.show();
	}

	// WebView类
	private class webViewClient extends WebViewClient {
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// 在点击请求的是链接是才会调用，重写此方法返回true表明点击网页里面的链接还是在当前的webview里跳转
			// 不跳到浏览器那边
			view.loadUrl(url);
			// Returning true after loading the URL here keeps every navigation inside this
			// WebView.
			return true;
		}

		@Override
		public void onLoadResource(WebView view, String url) {
			super.onLoadResource(view, url);
			// Runs on every resource load, so show() can be called many times for one page.
			view.loadUrl("javascript:prompt('handler', document.body.innerText);");
		}
	}//end class
	
	private class BackListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			// Ignored while blBack is false; otherwise it returns result code 1 with the original
			// intent.
			if(blBack){
				// 返回上一页
				Intent intent = getIntent();
				setResult(1, intent);
				finish();
			}
		}
	}
	
	private void returnTicket() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				// Turns a bracketed list such as "[a,b]" into "a,b" for the unlock request, which
				// is sent off the main thread; the reply is not read.
				String ticket_id = GlobalVariable.ticket_ids.replace("[",
						"").replace("]", "");
				String sql = "{\"load\":\"unlock\"," + "\"ticket_ids\":\""
						+ ticket_id + "\"" + "}";

				String url = BasicString.baseUrl + "server/tickets.aspx";
				HttpData httpData = new HttpData();
				httpData.postData(sql, url, WebViewActivity.this);
			}
		}).start();
	}
	
	/**
	 * Each char contributes only its low 8 bits to the digest; returns an empty string if MD5
	 * cannot be obtained.
	 */
	public static String MD5(String s) {
		MessageDigest md;
		try {
			md = MessageDigest.getInstance("MD5");
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
		char[] charArray = s.toCharArray();
		byte[] byteArray = new byte[charArray.length];

		for (int i = 0; i < charArray.length; i++) {
			byteArray[i] = (byte)charArray[i];
		}

		byte[] md5Bytes = md.digest(byteArray);

		StringBuffer hexValue = new StringBuffer();

		for (int i = 0; i < md5Bytes.length; i++) {
			// Masking maps the signed byte to 0–255 before hex conversion.
			int val = ((int) md5Bytes[i]) & 0xff;
			// Zero-pads single hex digits, so 0x0a becomes "0a" and the result is always 32
			// characters.
			if (val < 16) {
				hexValue.append("0");
			}

			hexValue.append(Integer.toHexString(val));
		}
		return hexValue.toString();
	}

	// 屏蔽所有按键
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Consumes every key, including the hardware Back key, so leaving the page depends on
		// btBack or the dialog buttons.
		return true;
	}

	/**
	 * 双击退出函数
	 */
	private void exitBy2Click() {
		Timer tExit = null;
		// The first call arms the flag and shows the warning; while the flag is set, a further
		// call does not reschedule the timer.
		if (isExit == false) {
			isExit = true; // 准备退出
			Toast.makeText(this, "再按一次退出付款，并且放弃本次购票",
					Toast.LENGTH_SHORT).show();
			tExit = new Timer();
			tExit.schedule(new TimerTask() {
				@Override
				public void run() {
					isExit = false; // 取消退出
				}
			}, 2000); // 2秒后取消退出状态

		}
	}

	// 获取票的状态
	private void getTicket() {
		new Thread(new Runnable() {

			@Override
			public void run() {
				String sql = "";
				try {
					// The 100 ms pause paces the loop, because each pending reply at once triggers
					// another request.
					Thread.sleep(100);
				} catch (Exception e) {
				}

				Message msg = handler.obtainMessage();
				String url = BasicString.baseUrl + "server/paycheck.aspx?ordernum="
						+ padId;
				HttpData httpData = new HttpData();
				// Posts an empty body with the order number in the query string; an empty reply is
				// treated by the handler as still pending.
				String returnStr = httpData.postData(sql, url,
						WebViewActivity.this);
				msg.obj = returnStr;
				msg.what = 2;
				msg.sendToTarget();
			}
		}).start();
	}
	
	/**
	 * 出票结果对话框
	 * 
	 * @param ticketStatus 出票状态
	 */
	private void dialogTick(String ticketStatus) {
		final LayoutInflater inflater = getLayoutInflater();
		View diaLy = inflater
				.inflate(R.layout.dialog_ticket_message, null);
		
		String tit = "购票成功";
		// 得到属性
		TextView tvOrder = (TextView) diaLy
				.findViewById(R.id.dialog_teicket_message_tv_order);
		TextView tvCode = (TextView) diaLy
				.findViewById(R.id.dialog_teicket_message_tv_code);
		// Statuses other than 5, 3, 2 and 6 keep the default success title and the layout's own
		// text.
		if (ticketStatus.equals("5")) {
			tit = "购票成功";
			tvOrder.setText("订单号:" + padId);
			tvCode.setText("取票验证码:" + ticket_code);
		} else if (ticketStatus.equals("3")) {
			tit = "购票成功";
			tvOrder.setText("订单号:" + padId);
			tvCode.setText("请及时联系客户，并报上您的订单号");
		} else if (ticketStatus.equals("2")) {
			tit = "购票故障";
			tvOrder.setText("请重新购票");
			tvCode.setVisibility(View.GONE);
		} else if (ticketStatus.equals("6")) {
			tit = "购票失败";
			tvOrder.setText("请重新购票");
			tvCode.setVisibility(View.GONE);
		}
		
		// 设置标题样式
		View diaBt = inflater
				.inflate(R.layout.item_phone_title, null);
		TextView tvBt = (TextView) diaBt
				.findViewById(R.id.buyticket_dialog_tv_phone_title);
		tvBt.setText(tit);

		// 弹出对话框
		new AlertDialog.Builder(
				WebViewActivity.this)
				.setCustomTitle(diaBt).setView(diaLy)
				.setCancelable(false)
				.setPositiveButton("短信至手机",
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(
									DialogInterface dialog, int which) {
								// 发送短信
								String[] tm = GlobalVariable.ticket_ids
										.split("\\,");
								// The ticket count is the number of comma-separated ids, so "a,b"
								// gives 2.
								String msg = "您成功购买" + tm.length
										+ "张" + StationsVariable.drv_date_time + "从"
										+ StationsVariable.carry_sta_name + "至"
										+ StationsVariable.stop_name + "的车票，取票验证码为"
										+ ticket_code;
								// An "smsto:" URI with no number lets the user choose the
								// recipient in the messaging app.
								Uri smsToUri = Uri.parse("smsto:");
								Intent mIntent = new Intent(
										Intent.ACTION_SENDTO, smsToUri);
								mIntent.putExtra("sms_body", msg);
								
								startActivity(mIntent);
								try {
									// Depends on the dialog's superclass declaring this field; if
									// it does not, the exception is printed and the dialog closes
									// as normal.
									Field field = dialog
											.getClass()
											.getSuperclass()
											.getDeclaredField(
													"mShowing");
									// 将mShowing设为false，使点击按钮后对话框不被关闭
									field.setAccessible(true);
									field.set(dialog, false);
								} catch (Exception e) {
									e.printStackTrace();
								}

							}
						}).setNegativeButton("返回首页",
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(
									DialogInterface dialog, int which) {
								Intent intent = new Intent(
										WebViewActivity.this,
										FindActivity.class);
								// CLEAR_TOP removes the activities above an existing FindActivity
								// instance before it is shown.
								intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
								startActivity(intent);
								finish();
							}
						}).show();
	}
	
	/**
	 * 追加订单号到已保存的记录
	 */
	private String addPhone(String phone) {
		// Keeps the order numbers as one "@"-separated string, so saving "A" and then "B" gives
		// "A@B".
		String phoneVar = sp.getString("ORDER_ID", "");
		if (phoneVar.equals("")) {
			phoneVar = phone;
		} else {
			phoneVar += "@" + phone;
		}
		return phoneVar;
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// The analytics session is tracked by pairing this call with the one in onPause.
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
	
}//end class
