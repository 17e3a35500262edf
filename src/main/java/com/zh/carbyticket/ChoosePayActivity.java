/*
 * Lets the user pick a payment method for a bus ticket order, starts the matching payment SDK
 * (WeChat, Alipay or the UnionPay plugin) and then polls the server until a ticket is issued or
 * refused. Each pay button posts a JSON body with pay_order_id to BasicString.ylUrl on a worker
 * thread, and the reply comes back through a Handler on the main thread (weiXinHanler or
 * DataHandler), which saves outTradeNo and launches the SDK. A paid result (Alipay status 9000,
 * UnionPay "success" in onActivityResult, or GlobalVariable.glWxPayRst equal to 0 in onRestart)
 * calls getTicket, whose replies mHandler reads, re-querying while the ticket is pending. A
 * countdown clock, set from a server-time request made in initView, finishes the activity when it
 * runs out and blocks new payments once its text shows zero minutes. Shared state is outTradeNo
 * (written by the order replies, read by getTicket), blBack (false while a ticket query runs) and
 * flg (the poll counter, reset by every pay request).
 */
package com.zh.carbyticket;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.unionpay.UPPayAssistEx;
import com.unionpay.uppay.PayActivity;
import com.zh.db.BasicString;
import com.zh.db.GlobalVariable;
import com.zh.db.TouchedAnimation;
import com.zh.define.CustomClock;
import com.zh.define.StationsVariable;
import com.zh.http.NetTool;
import com.zh.util.OftenMethod;
import com.zh.zfb.PayResult;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The handlers below are anonymous inner classes that hold the activity; the lint suppression
 * covers that.
 */
@SuppressLint({ "HandlerLeak", "ShowToast" })
public class ChoosePayActivity extends Activity {

	private static final int GET_PLAY_DATA = 1;
	private static final int GET_PLAY_INFORM = 3;

	// Message codes for zfbHandler: pay() sends SDK_PAY_FLAG with the Alipay result string, and
	// SDK_CHECK_FLAG only shows its object in a toast.
	private static final int SDK_PAY_FLAG = 1;
	private static final int SDK_CHECK_FLAG = 2;

	private TextView tvTitle;
	private Button btBack, btOk, btPhone;
	private CheckBox cbWx, cbZhifu, cbJianhang, cbZhaohang;
	// Selected method: 0 none, 1 WeChat, 2 Alipay, 3 the CCB box, 4 the second UnionPay box. Only
	// the checkbox listeners write it, and btOk switches on it.
	private int choose_bank_num = 0;
	private String inputName = "", carry_sta_name = "", sch_type_id = "", pay_order_id = "",
			end_sta_name = "", drv_date_time = "", oper_type = "", expire_time = "", wsAlipay = "",
			wsUnionpay = "", outTradeNo = "", web_order_id = "", web_code = "";
	private String basedStation, arriveStation, date, price, bankid;
	IWXAPI msgApi;
	private SharedPreferences sp;
	// blNum lets a successful order id be appended to the stored ORDER_ID list at most once per
	// screen. iszf is set when a ticket query reports a pending state.
	private Boolean blNum = true, iszf = false;
	// Counts ticket-query replies that were still pending. Every pay request resets it to 0, and
	// mHandler gives up once it passes 9.
	private int flg = 0;
	// Number dialled by the call button in PhoneListener.
	private String phoneno = "4000000000";
	// progressDialog covers the payment-order requests and progressDialog2 the server-time and
	// ticket queries. Each handler dismisses the one it owns and nulls it, so later checks see no
	// dialog.
	private ProgressDialog progressDialog = null, progressDialog2 = null;;
	private TextView tvName, tvNameTitle, tvMoneyTitle, tvPayTitle, tvMoney,
			tvPayId, tvTipRight,tvInformTime,tvInformBegin,tvInformEnd;
	// Saved payment accounts, filled from the "@"-separated PAY_PHONE preference by getAutoText.
	private List<String> payList = new ArrayList<String>();
	// padId is the "ordernum" extra. After a successful ticket it is appended to the stored
	// ORDER_ID list.
	private String padId, aprice, serialnum, payDate, ticket_code;
	// Countdown to the payment deadline. Its text containing "在0分" is treated as an expired order
	// by all three pay paths.
	private CustomClock clock;
	// blBack is set false by getTicket so the Alipay and UnionPay choices ignore OK taps while a
	// ticket query runs.
	private Boolean flDia = true, blBack = true;

	// 银联插件
	private String orderInfo = "";
	private String httpUrl = System.getProperty("api.legacy.host", "203.0.113.10:8088");
	// onCreate overwrites this with BasicString.baseMode, and the value is passed as the mode
	// argument of the UnionPay plugin.
	private String mMode = "01";// 00正式、01测试
	private Context mContext = null;
	private int mGoodsIdx = 0;
	private ProgressDialog mLoadingDialog = null;
	// 是否需要解锁
	private Boolean unclockBl = false;
	Map<String, String> resultunifiedorder;
	// One WeChat request object reused for every payment; genPayReq fills it and sendPayReq sends
	// it.
	PayReq req;
	public static final int PLUGIN_NOT_INSTALLED = -1;
	public static final int PLUGIN_VALID = 0;
	public static final int PLUGIN_NEED_UPGRADE = 2;
	private static String TN_URL_01 = "server/PayAny.aspx?ordernum=money=";
	// JSON text from the "appWeixin" field of the WeChat order reply. genPayReq parses it into
	// req.
	private String weixinPayMap="";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_choose_pay);
		req = new PayReq();
		// The served WeChat SDK reads the application context when the API is made, so it is made
		// once the activity has its context.
		msgApi = WXAPIFactory.createWXAPI(this, null);
		msgApi.registerApp("YOUR_WX_APP_ID");
		// The mode from BasicString replaces the field default before any payment can start.
		mMode = BasicString.baseMode;
		// The "userInfo" preferences hold the PAY_PHONE account list and the ORDER_ID list, both
		// joined with "@".
		sp = getSharedPreferences("userInfo", Context.MODE_PRIVATE);
		Intent intent = getIntent();
		GlobalVariable.curTime = System.currentTimeMillis();
		// initView and the pay paths call methods on sch_type_id, oper_type, padId and aprice
		// without null checks, so the starting intent is expected to supply these extras.
		padId = intent.getStringExtra("ordernum");
		serialnum = intent.getStringExtra("serialnum");
		aprice = intent.getStringExtra("allPrice");
		price = intent.getStringExtra("price");
		ticket_code = intent.getStringExtra("ticket_code");
		// 订单中的信息
		carry_sta_name = intent.getStringExtra("carry_sta_name");
		sch_type_id = intent.getStringExtra("sch_type_id");
		end_sta_name = intent.getStringExtra("end_sta_name");
		drv_date_time = intent.getStringExtra("drv_date_time");
		pay_order_id = intent.getStringExtra("pay_order_id");
		oper_type = intent.getStringExtra("oper_type");
		web_order_id = intent.getStringExtra("web_order_id");
		expire_time = intent.getStringExtra("expire_time");
		// Turns an array-like text into its first id, for example ["A1","B2"] loses its brackets
		// and quotes to become A1,B2 and then A1. Values of three characters or fewer are kept as
		// they are, and any exception, such as a missing extra, leaves the field unchanged.
		try {
			if (web_order_id.length() > 3) {
				web_order_id = web_order_id.replace("[", "");
				web_order_id = web_order_id.replace("]", "");
				web_order_id = web_order_id.replace("\"", "");
				web_order_id = web_order_id.split(",")[0];
			}
		} catch (Exception e) {
		}
		String base_time = StationsVariable.base_time;
		String carry_sta_name = StationsVariable.carry_sta_name;
		initView();
	}

	/**
	 * 初始化相应布局空件
	 */
	private void initView() {
		tvInformTime=(TextView) findViewById(R.id.car_inform_tv_time);
		tvInformBegin=(TextView)findViewById(R.id.car_inform_tv_begin_station);
		tvInformEnd=(TextView)findViewById(R.id.car_inform_tv_end_station);
		// Schedule type "1" or a schedule named "流水班" shows the time as a deadline with a "前有效"
		// suffix; other schedules show the departure time as given.
		if(sch_type_id.equals("1")||StationsVariable.sch_type_name.equals("流水班")){
			tvInformTime.setText(drv_date_time+"前有效");
		}else{
			tvInformTime.setText(drv_date_time);
		}
		tvInformBegin.setText(carry_sta_name);
		tvInformEnd.setText(end_sta_name);
		// The server-time reply is handled on the main thread only after initView returns, so
		// clock is found further down before mHandler uses it to set the end time.
		getServerTime();
		
		tvName = (TextView) findViewById(R.id.choose_pay_name);
		tvNameTitle = (TextView) findViewById(R.id.choose_pay_name_title);
		tvMoneyTitle = (TextView) findViewById(R.id.choose_pay_money_title);
		tvPayTitle = (TextView) findViewById(R.id.choose_pay_number_titler);
		tvMoney = (TextView) findViewById(R.id.choose_pay_money);
		tvPayId = (TextView) findViewById(R.id.choose_pay_number);
		tvTitle = (TextView) findViewById(R.id.choose_pay_tv_title);

		// The amount is the allPrice extra, and the order number shown is the cleaned
		// web_order_id.
		tvMoney.setText("￥ " + aprice);
		tvPayId.setText(web_order_id);
		cbWx = (CheckBox) findViewById(R.id.choose_pay_cb_wx);
		cbZhifu = (CheckBox) findViewById(R.id.choose_pay_cb_zhifubao);
		cbJianhang = (CheckBox) findViewById(R.id.choose_pay_cb_jianhaang);
		cbZhaohang = (CheckBox) findViewById(R.id.choose_pay_cb_zhaohang);
		btPhone = (Button) findViewById(R.id.choose_pay_bt_phone);
		btPhone.setOnTouchListener(TouchedAnimation.buttonOnTouchListener);
		btPhone.setOnClickListener(new PhoneListener());
		clock = (CustomClock) findViewById(R.id.choose_pay_clock);
		// 支付时间结束为时间段结束拦截处理
		clock.setClockListener(new CustomClock.ClockListener() {

			@Override
			public void timeEnd() {
				if (oper_type.equals("again_pay")) {
					finish();
				} else {
					finish();
				}
			}

			@Override
			public void remainFiveMinutes() {

			}
		});

		// The four boxes act as one radio group. Setting a box to its current state does not fire
		// its listener again, so the first call below does not recurse.
		cbWx.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				cbWx.setChecked(isChecked);

				// Unchecking a box that was checked fires its listener with false, which writes 0
				// and the default title. These assignments come after the unchecks so the new
				// choice overwrites that 0.
				if (isChecked) {
					cbZhifu.setChecked(false);
					cbJianhang.setChecked(false);
					cbZhaohang.setChecked(false);
					tvTitle.setText("您当前选择了微信支付");
					choose_bank_num = 1;
				} else {
					tvTitle.setText("支付方式");
					choose_bank_num = 0;
				}
			}
		});

		cbZhifu.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				cbZhifu.setChecked(isChecked);

				if (isChecked) {
					cbWx.setChecked(false);
					cbJianhang.setChecked(false);
					cbZhaohang.setChecked(false);
					tvTitle.setText("您当前选择了支付宝");
					choose_bank_num = 2;
				} else {
					tvTitle.setText("支付方式");
					choose_bank_num = 0;
				}
			}
		});
		// （调银联的控件）
		cbJianhang.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				cbJianhang.setChecked(isChecked);

				if (isChecked) {
					cbWx.setChecked(false);
					cbZhifu.setChecked(false);
					cbZhaohang.setChecked(false);
					tvTitle.setText("您当前选择了银联支付");
					// Choice 3 only records bankid in the OK handler; no request is started for
					// it.
					choose_bank_num = 3;
				} else {
					tvTitle.setText("支付方式");
					choose_bank_num = 0;
				}
			}
		});
		cbZhaohang.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				cbZhaohang.setChecked(isChecked);

				if (isChecked) {
					cbWx.setChecked(false);
					cbZhifu.setChecked(false);
					cbJianhang.setChecked(false);
					tvTitle.setText("您当前选择了银联支付");
					choose_bank_num = 4;
				} else {
					tvTitle.setText("支付方式");
					choose_bank_num = 0;
				}
			}
		});

		btBack = (Button) findViewById(R.id.choose_pay_bt_back);
		btOk = (Button) findViewById(R.id.choose_pay_bt_ok);

		// 设置监听器
		btBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				isQuit();
			}
		});
		btOk.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Choices 2 and 4 start only while blBack is true. WeChat (1) starts without that
				// check.
				switch (choose_bank_num) {
				case 0:
					Toast.makeText(ChoosePayActivity.this, "请先选择支付方式！",
							Toast.LENGTH_LONG).show();
					break;
				case 1:
					bankid = "EPAYACC";
					wxPay();
					break;
				case 2:
					bankid = "ALIPAY";
					// 查询出票期间不再发起支付
					if (blBack) {
						zfbIntent();
					}
					break;
				case 3:
					bankid = "CCB";
					// 建行
					break;
				case 4:
					bankid = "ALIPAY";
					if (blBack) {
						ylIntent();
					} 
					break;
				}
			}

		});
	}
	// Adds the offset that OftenMethod.getSysNewDiff2 computes from expire_time and the server's
	// time to the device's current time, so the clock's end is that offset from now.
	private void getRandomTime(String systime) {
		// （重新设置时间截止时间）
		long curTime = System.currentTimeMillis();
		long clockTime = curTime
				+ OftenMethod.getSysNewDiff2(expire_time, systime);
		clock.setEndTime(clockTime);
	}
	/**
	 * 弹出对话框自定义
	 */
	private void inputTitleDialog() {
		// getAutoText appends the saved accounts to payList each time, and those entries become
		// the dropdown suggestions.
		final AutoCompleteTextView inputServer = new AutoCompleteTextView(this);
		getAutoText();
		ArrayAdapter<String> avAdapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_dropdown_item_1line, payList);
		inputServer.setAdapter(avAdapter);
		inputServer.setFocusable(true);
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("请输入翼支付账号").setView(inputServer)
				.setNegativeButton("取消", null);
		builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				inputName = inputServer.getText().toString();
				SharedPreferences.Editor editor = sp.edit();
				// addPhone rebuilds the "@"-joined list from payList and adds the typed account
				// only if it is new. For example, payList [a, b] with input c stores a@b@c, and
				// input a stores a@b.
				editor.putString("PAY_PHONE", addPhone(inputName));
				editor.commit();
			}
		});
		builder.show();
	}
	/**
	 * 微信支付
	 */
	private void wxPay() {
		// onRestart queries the ticket only when this shared value has become 0. Resetting it here
		// stops an earlier result from setting off a query.
		GlobalVariable.glWxPayRst = -123;
		if (clock == null) {
			Toast.makeText(ChoosePayActivity.this, "没有获取到系统时间请退出重新支付",
					Toast.LENGTH_LONG).show();
		} else if (!clock.getText().toString().contains("在0分")) {
			getWXPayInform();
		} else {
			Toast.makeText(ChoosePayActivity.this, "订单已过期...",
					Toast.LENGTH_LONG).show();
		}
		
	}
	/**
	 * 获取微信参数信息
	 */
	
	void getWXPayInform() {
		// A new payment attempt starts the pending-poll count again, so getTicket gets its full
		// number of retries.
		flg = 0;
		loadingFace("正在加载数据...");
		new Thread(new Runnable() {
			@Override
			public void run() {
				String payChannel=BasicString.AppWeixinChannel;
				String subjectName="长途汽车票";
				String frontUrl = BasicString.newUrl;
				String errorUrl = BasicString.newUrl;
				String tradeType="APP";
				String customerIp="192.168.1.222";
				String tradeTimeOut ="30";
				// The body is built by string concatenation with the values inserted as they are.
				// The WeChat request also carries tradeType and customerIp, which the Alipay and
				// UnionPay requests do not.
				String sql="{" +
						"\"payChannel\":"+"\""+payChannel+"\""+"," +
						"\"payOrderId\":"+"\""+pay_order_id+"\""+"," +
						"\"subjectName\":"+"\""+subjectName+"\""+","+
						"\"tradeTimeOut\":"+"\""+tradeTimeOut+"\""+"," +
						"\"frontUrl\":"+"\""+ frontUrl+"\""+"," +
						"\"errorUrl\":"+"\""+ errorUrl+"\""+","+
						"\"tradeType\":"+"\""+ tradeType+"\""+"," +
						"\"customerIp\":"+"\""+ customerIp+"\""+
						"}";
				// All three channels post to the same URL, and payChannel tells the server which
				// SDK parameters to return.
				String urlPath = BasicString.ylUrl;
				// The message comes from weiXinHanler so that parsing and the SDK call run on the
				// main thread.
				Message msg = weiXinHanler.obtainMessage();
				String returnStr = "";
				try {
					InputStream is = NetTool.getInputStreamByPost(urlPath, sql,
							"UTF-8");
					byte[] data = NetTool.readStream(is);
					returnStr = new String(data);
				} catch (Exception e) {
					e.printStackTrace();
				}
				// On a network error returnStr stays empty. The handler then dismisses the dialog,
				// and its failed JSON parse shows a network error toast.
				msg.obj = returnStr;
				// what 1 is the only case weiXinHanler handles.
				msg.what = 1;
				msg.sendToTarget();
			}
		}).start();
	}
  /**
   * 跳入银联
   */
	private void ylIntent() {
		if (clock == null) {
			Toast.makeText(ChoosePayActivity.this, "没有获取到系统时间请退出重新支付",
					Toast.LENGTH_LONG).show();
		} else if (!clock.getText().toString().contains("在0分")) {
			// An order number shorter than 3 characters or an empty amount is refused before any
			// request is made.
			if (padId.length() < 3 || aprice.length() < 1) {
				Toast.makeText(ChoosePayActivity.this, "订单异常，请到“订单信息界面重新选择支付”",
						Toast.LENGTH_LONG).show();
			} else {
				getPayInfo();
			}
		} else {
			Toast.makeText(ChoosePayActivity.this, "超出了支付时间，请重新预订",
					Toast.LENGTH_LONG).show();
		}
	}
	/**
	 * 调用银联空间
	 * 
	 * @param activity
	 * @param tn
	 * @param mode
	 */
	public void doStartUnionPayPlugin(Activity activity, String tn, String mode) {
		// A transaction number shorter than 3 characters is rejected. Otherwise the plugin starts,
		// and its result is read in onActivityResult under request code 10.
		if (tn.length()<3) {
			Toast.makeText(this, "流水号异常！", Toast.LENGTH_LONG).show();
		} else {
			UPPayAssistEx.startPayByJAR(activity, PayActivity.class, null,
					null, tn, mode);
		}
	}

	/**
	 * 跳入到自己支付宝快捷支付
	 */
	private void zfbIntent() {
		if (clock == null) {
			Toast.makeText(ChoosePayActivity.this, "没有获取到系统时间请退出重新支付",
					Toast.LENGTH_LONG).show();
		} else if (!clock.getText().toString().contains("在0分")) {
			 getPayInform();
		} else {
			Toast.makeText(ChoosePayActivity.this, "订单已过期...",
					Toast.LENGTH_LONG).show();
		}
	}

	private void getAutoText() {
		// For example "a@b" adds a and b to payList, and an empty or missing preference adds
		// nothing.
		String savedPhones = sp.getString("PAY_PHONE", "");
		if (!savedPhones.equals("")) {
			String[] phoneTem = savedPhones.split("@");
			for (int i = 0; i < phoneTem.length; i++) {
				payList.add(phoneTem[i]);
			}
		} else
			return;
	}

	// Joins payList with "@" and appends phone only if no entry equals it. An empty payList
	// returns phone alone.
	private String addPhone(String phone) {
		String phoneVar = "";
		Boolean bl = true;
		for (int i = 0; i < payList.size(); i++) {
			if (i == 0) {
				phoneVar = payList.get(0);
			} else {
				phoneVar = phoneVar + "@" + payList.get(i);
			}
			if (payList.get(i).equals(phone)) {
				bl = false;
			}
		}
		if (bl) {
			if (phoneVar.equals("")) {
				phoneVar = phone;
			} else {
				phoneVar = phoneVar + "@" + phone;
			}
		}
		return phoneVar;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back goes through isQuit. The method returns false for every key.
		if (keyCode == KeyEvent.KEYCODE_BACK)
			isQuit();
		return false;
	}

	private void loadingFace(String message) {
		// A new dialog replaces the reference on each call. The handlers dismiss through this
		// field, so an earlier dialog that was replaced is no longer reachable from it.
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage(message);
		progressDialog.show();
	}

	private void loadingFace2(String message) {
		try {
			progressDialog2 = new ProgressDialog(this);
			// Not cancelable, so the user cannot dismiss it while the ticket query or time request
			// runs. Any exception from showing it is only printed.
			progressDialog2.setCancelable(false);
			progressDialog2.setMessage(message);
			progressDialog2.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void applyOrder() {

	}

	// 此处包括所有返回（银联支付结果回调、）
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		switch (requestCode) {

		case 1:
			applyOrder();
			break;
		// Request code 10 carries the UnionPay plugin result in the "pay_result" extra. With no
		// data the result is ignored.
		case 10:
			if (data == null) {
				return;
			}

			String msg = "";
			// 控件返回的支付结果
			String payResultText = data.getExtras().getString("pay_result");
			// Success shows no dialog here, because getTicket ends in the ticket-result dialog.
			if (payResultText.equalsIgnoreCase("success")) {
				msg = "支付成功！";
				getTicket();
			} else if (payResultText.equalsIgnoreCase("fail")) {
				applyOrder();
				msg = "支付失败！";
			} else if (payResultText.equalsIgnoreCase("cancel")) {
				applyOrder();
				msg = "用户取消了支付";
			}

			if (!msg.equals("支付成功！")) {
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle("支付结果通知");
				builder.setMessage(msg);
				builder.setInverseBackgroundForced(true);
				builder.setNegativeButton("确定",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.dismiss();
							}
						});
				builder.create().show();
			}
			break;
		}
	}

	// For widths of 320 or less and below 720 the size is 13, and from 720 up it is 15; for
	// example, a 1080-pixel-wide display gets 15.
	private void changeView() {
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int width = dm.widthPixels;
		float textSize;
		if (width <= 320) {
			textSize = 13;
		} else if (width < 720) {
			textSize = 13;
		} else
			textSize = 15;
		tvMoney.setTextSize(textSize);
		tvPayId.setTextSize(textSize);
		tvName.setTextSize(textSize);
		tvNameTitle.setTextSize(textSize);
		tvMoneyTitle.setTextSize(textSize);
		tvPayTitle.setTextSize(textSize);
	}

	@SuppressWarnings("deprecation")
	private void isQuit() {
		// jsbl starts false, so back finishes at once. The confirm dialog is reached only when it
		// is true, and even then only for orders that are not again_pay and while blBack is true.
		Boolean jsbl = false;

		if (jsbl) {
			if (oper_type.equals("again_pay")) {
				finish();
			} else {
				flg = flg + 3;
				if (blBack) {
					Dialog alertDialog = new AlertDialog.Builder(this)
							.setTitle("提示信息")
							.setMessage("确认退出支付，退出后本次订单将取消！")
							.setPositiveButton("确定",
									new DialogInterface.OnClickListener() {
										@Override
										public void onClick(
												DialogInterface dialog,
												int which) {

											finish();
										}
									}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
										@Override
										public void onClick(DialogInterface dialog, int which) {
											return;
										}
									}).create();
					alertDialog.show();
				}
			}
		} else {
			finish();
		}
	}

	/**
	 * 返回处理
	 */
	private void dialogTick(String ticketStatus) {
		View dialog;
		String tit;
		LayoutInflater inflater = getLayoutInflater();
		dialog = inflater.inflate(R.layout.dialog_ticket_message, null);
		TextView tvOrder, tvCode, tvMessage;
		tvOrder = (TextView) dialog
				.findViewById(R.id.dialog_teicket_message_tv_order);
		tvOrder.setVisibility(View.GONE);
		tvCode = (TextView) dialog
				.findViewById(R.id.dialog_teicket_message_tv_code);
		tvMessage = (TextView) dialog
				.findViewById(R.id.dialog_teicket_message_tv_message);
		if (ticketStatus.equals("5")) {
			tit = "购票成功";
			tvOrder.setText("订单号:"+web_order_id.replace("\"", ""));
			tvCode.setText("取票验证码:"+web_code);
		} else if (ticketStatus.equals("3")) {
			tit = "购票失败";
			tvOrder.setText("网络出现异常，为避免不必要的损失请及时联系客服。");
			tvCode.setVisibility(View.GONE);
			tvMessage.setVisibility(View.GONE);
		} else if(ticketStatus.equals("2")){
			tit = "购票失败";
			tvOrder.setText("购票失败，请重新购票。");
			tvCode.setVisibility(View.GONE);
			tvMessage.setVisibility(View.GONE);
		}else if(ticketStatus.equals("6")){
			tit = "购票失败";
			tvOrder.setText("请重新购票");
			tvCode.setVisibility(View.GONE);
			tvMessage.setVisibility(View.GONE);
		}else {
			tit = "购票处理中";
			tvOrder.setText("请稍后到订票记录里查购票情况！");
			tvCode.setVisibility(View.GONE);
			tvMessage.setVisibility(View.GONE);
		}
		View diaBt = inflater.inflate(R.layout.item_phone_title, null);
		TextView tvBt = (TextView) diaBt
				.findViewById(R.id.buyticket_dialog_tv_phone_title);
		tvBt.setText(tit);
		if (ticketStatus.equals("5")) {
			new AlertDialog.Builder(this)
					.setCustomTitle(diaBt)
					.setView(dialog)
					.setCancelable(false)
					.setPositiveButton("短信至手机",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									// The ticket count in the message is the number of
									// comma-separated entries in GlobalVariable.ticket_ids, for
									// example "a,b" gives 2.
									String tm[] = GlobalVariable.ticket_ids.split("\\,");
									String msg = "";
									if (ticketStatus.equals("5")) {
										msg = "您成功购买" + tm.length + "张"+drv_date_time+"从"+carry_sta_name+"至"+end_sta_name+"的车票，取票验证码为"+web_code;
										// For this schedule type drv_date_time is split on a
										// space: the first part is the day and the second the
										// deadline. With no space the split throws, datetime keeps
										// the first token and dateEndtime keeps the whole value.
										if(StationsVariable.sch_type_name.equals("流水班")){
											String datetime=drv_date_time;
											String dateEndtime=drv_date_time;
											try {
												datetime=StationsVariable.drv_date_time.split(" ")[0];
												dateEndtime=StationsVariable.drv_date_time.split(" ")[1];
											} catch (Exception e) {
												
											}
											msg = "您成功购买" + tm.length + "张"+datetime+"从"+carry_sta_name+"至"+end_sta_name+"的流水班，取票验证码为"+web_code+"，请在截至时间"+dateEndtime+"前到车站乘车";
										}
									}
									Uri smsToUri = Uri.parse("smsto:");
									Intent mIntent = new Intent(
											android.content.Intent.ACTION_SENDTO,
											smsToUri);
									mIntent.putExtra("sms_body", msg);
									startActivity(mIntent);
									// The field is looked up on the superclass of the dialog's
									// class. If it cannot be found the exception is only printed.
									try {
										Field field = dialog.getClass()
												.getSuperclass()
												.getDeclaredField("mShowing");
										field.setAccessible(true);
										// 将mShowing设为false，使对话框点击按钮后不被关闭
										field.set(dialog, false);
									} catch (Exception e) {
										e.printStackTrace();
									}
								}
							})
					.setNegativeButton("返回首页",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									Intent intent = new Intent(
											ChoosePayActivity.this,
											FindActivity.class);
									// CLEAR_TOP removes activities above an existing FindActivity
									// in the back stack, so returning home does not leave the
									// payment screens behind it.
									intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
									startActivity(intent);
									ChoosePayActivity.this.finish();
								}
							}).show();
		} else {
			new AlertDialog.Builder(this)
					.setCustomTitle(diaBt)
					.setView(dialog)
					.setCancelable(false)
					.setNegativeButton("返回首页",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									Intent intent = new Intent(
											ChoosePayActivity.this,
											FindActivity.class);
									intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
									startActivity(intent);
									ChoosePayActivity.this.finish();
								}
							}).show();
		}

	}

	// Appends phone to the stored ORDER_ID list without checking for duplicates, for example ""
	// becomes P1 and "P1" becomes P1@P2. Callers guard it with blNum.
	private String addOrder(String phone) {
		String phoneVar = "";
		phoneVar = sp.getString("ORDER_ID", "");
		if (phoneVar.equals("")) {
			phoneVar = phone;
		} else {
			phoneVar = phoneVar + "@" + phone;
		}
		return phoneVar;
	}

	@Override
	public void onResume() {
		super.onResume();
		// The page start here pairs with the page end in onPause, and the "com_pay" event is
		// counted on every resume.
		MobclickAgent.onPageStart("ChoosepayActivity");
		MobclickAgent.onResume(this);
		MobclickAgent.onEvent(this, "com_pay");
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("ChoosepayActivity");
		MobclickAgent.onPause(this);
	}

	/**
	 * 调起支付宝支付
	 */
	public void pay(final String payInfo) {
		Runnable payRunnable = new Runnable() {
			@Override
			public void run() {
				PayTask alipay = new PayTask(ChoosePayActivity.this);
				String result = alipay.pay(payInfo);
				Message msg = new Message();
				msg.what = SDK_PAY_FLAG;
				msg.obj = result;
				zfbHandler.sendMessage(msg);
			}
		};
		Thread payThread = new Thread(payRunnable);
		payThread.start();
	}

	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// Case 2 takes a new order number; for example, ordernum P1 sets serialnum to P1s.
			// Case 3 leaves replies "7", "4", "1" and "0" without a dialog and keeps any loading
			// dialog open. Other values are shown via dialogTick, and "5" records padId once.
			switch (msg.what) {
			case 1:
				if (progressDialog != null) {
					progressDialog.dismiss();
					progressDialog = null;
				}
				finish();
				break;
			case 2:
				String returnStr = msg.obj.toString();
				try {
					JSONObject jsonObject = new JSONObject(returnStr);
					String status = jsonObject.getString("status");
					if (status.equals("1")) {
						padId = jsonObject.getString("ordernum");
						tvPayId.setText(padId);
						serialnum = padId + "s";
					} else if (status.equals("0")) {
						Toast.makeText(ChoosePayActivity.this, "网络异常",
								Toast.LENGTH_LONG).show();
					} else if (status.equals("2")) {
						loadingFace("正在加载数据...");
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				if (progressDialog != null) {
					progressDialog.dismiss();
					progressDialog = null;
				}
				break;
			case 3:
				String reStr = msg.obj.toString();
				if (!reStr.equals("7") && !reStr.equals("4")
						&& !reStr.equals("1") && !reStr.equals("0")) {
					dialogTick(reStr);
					if (reStr.equals("5") && blNum) {
						SharedPreferences.Editor editor = sp.edit();
						editor.putString("ORDER_ID", addOrder(padId));
						editor.commit();
						blNum = false;
					}
					if (progressDialog != null) {
						progressDialog.dismiss();
						progressDialog = null;
					}
				}
				break;
			}
		}
	};

	private Handler zfbHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case SDK_PAY_FLAG: {
				// PayResult parses the SDK string. 9000 starts the ticket query, 8000 only reports
				// that the result is being confirmed, and any other status reports failure.
				PayResult payResult = new PayResult((String) msg.obj);
				String orderInfo = payResult.getResult();
				String resultStatus = payResult.getResultStatus();
				if (TextUtils.equals(resultStatus, "9000")) {
					Toast.makeText(ChoosePayActivity.this, "支付成功",
							Toast.LENGTH_SHORT).show();
					getTicket();
				} else if (TextUtils.equals(resultStatus, "8000")) {
					Toast.makeText(ChoosePayActivity.this, "支付结果确认中",
							Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(ChoosePayActivity.this, "支付失败",
							Toast.LENGTH_SHORT).show();
				}
				break;
			}
			case SDK_CHECK_FLAG: {
				Toast.makeText(ChoosePayActivity.this, "检查结果为：" + msg.obj,
						Toast.LENGTH_SHORT).show();
				break;
			}
			default:
				break;
			}
		};
	};
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			JSONObject json;
			String returnStr;
			switch (msg.what) {
			// Reply to getTicket. An empty or malformed body, a status other than "1", or a ticket
			// without "code" restores blBack and shows the processing dialog.
			case 2:
				if (progressDialog2 != null) {
					progressDialog2.dismiss();
					progressDialog2 = null;
				}
				returnStr = msg.obj.toString();
				JSONObject jsonData;
				String state;
				try {
					json = new JSONObject(returnStr);
					if (json.getString("status").equals("1")) {
						jsonData = json.getJSONArray("ticket_list")
								.getJSONObject(0);
						state = jsonData.getString("state");
					
						// The code is read before the state is checked, so a missing "code" fails
						// the whole reply, even for a ticket that is printed.
						web_code = jsonData.getString("code");

						if (state.equals("preprint") || state.equals("printed")) {
							dialogTick("5");
							if (blNum) {
								SharedPreferences.Editor editor = sp.edit();
								editor.putString("ORDER_ID",
										addOrder(padId));
								editor.commit();
								blNum = false;
							}
						} else if (state.equals("closed")) {
							 dialogTick("2");
						} else {
							// Pending state, counted per reply. From flg 0 the first nine pending
							// replies each start another query, and the tenth (flg 10) gives up,
							// so at most ten queries run.
							flg = flg + 1;
							iszf = true;
							int i = flg;
							if (flg > 9) {
								// blBack is restored here and when the query reply fails. A final ticket state leaves it
								// false, so Alipay and UnionPay cannot be started again from this
								// screen.
								blBack = true;
								dialogTick("1");
							} else {
								try {
									// This pause runs on the main thread, before the next query is
									// started.
									Thread.sleep(300);
								} catch (InterruptedException e) {
									e.printStackTrace();
								}
								getTicket();
							}
						}
					} else {
						blBack = true;
						dialogTick("1");
					}
				} catch (JSONException e) {
					e.printStackTrace();
					blBack = true;
					dialogTick("1");
				}

				break;
			// Reply to getServerTime. Only server_time is used. If it is missing the exception is
			// printed and the clock keeps no end time, and the status value changes nothing.
			case 3:
				if (progressDialog2 != null) {
					progressDialog2.dismiss();
					progressDialog2 = null;
				}
				String reStrTime = msg.obj.toString();
				try {
					json = new JSONObject(reStrTime);
					String server_time=json.getString("server_time");
					String status=json.getString("status");
					getRandomTime(server_time);
					if(status.equals("1")){
						
					}else{
						
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				break;
			}
		};
	};

	// Requests the Alipay order string. Its reply reaches DataHandler as what 1, which hands
	// wsAlipay to pay().
	void getPayInform() {
		flg = 0;
		loadingFace("正在加载数据...");
		new Thread(new Runnable() {
			@Override
			public void run() {
				String payChannel=BasicString.AlipayChannel;
				String subjectName="长途汽车票";
				String frontUrl = BasicString.newUrl;
				String errorUrl = BasicString.newUrl;
				String tradeTimeOut = "30";
				String sql="{" +
						"\"payChannel\":"+"\""+payChannel+"\""+"," +
						"\"payOrderId\":"+"\""+pay_order_id+"\""+"," +
						"\"subjectName\":"+"\""+subjectName+"\""+","+
						"\"tradeTimeOut\":"+"\""+tradeTimeOut+"\""+"," +
						"\"frontUrl\":"+"\""+ frontUrl+"\""+"," +
						"\"errorUrl\":"+"\""+ errorUrl+"\""+
						"}";

				String urlPath = BasicString.ylUrl;
				Message msg = DataHandler.obtainMessage();
				String returnStr = "";
				try {
					InputStream is = NetTool.getInputStreamByPost(urlPath, sql,"UTF-8");
					byte[] data = NetTool.readStream(is);
					returnStr = new String(data);
				} catch (Exception e) {
					e.printStackTrace();
				}
				msg.obj = returnStr;
				msg.what = 1;
				msg.sendToTarget();
			}
		}).start();
	}

	/**
	 * 获取银联支付参数信息
	 */
	void getPayInfo() {
		flg = 0;
		loadingFace("正在加载数据...");
		new Thread(new Runnable() {
			@Override
			public void run() {
				String payChannel=BasicString.UpmpChannel;
				String subjectName="长途汽车票";
				String frontUrl = BasicString.newUrl;
				String newUrl = BasicString.newUrl;
				String sql="{" +
						"\"payChannel\":"+"\""+payChannel+"\""+"," +
						"\"payOrderId\":"+"\""+pay_order_id+"\""+"," +
						"\"subjectName\":"+"\""+subjectName+"\""+","+
						"\"frontUrl\":"+"\""+ frontUrl+"\""+
						"}";

				String urlPath = BasicString.ylUrl;
				Message msg = DataHandler.obtainMessage();
				String returnStr = "";
				try {
					InputStream is = NetTool.getInputStreamByPost(urlPath, sql,"UTF-8");
					byte[] data = NetTool.readStream(is);
					returnStr = new String(data);
				} catch (Exception e) {
					e.printStackTrace();
				}
				msg.obj = returnStr;
				msg.what = 3;
				msg.sendToTarget();
			}
		}).start();
	}

	// Treats the whole reply text as the transaction number, and an empty or null reply shows a
	// connection error instead.
	private Handler ylHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// dismiss对话框
			if (mLoadingDialog.isShowing()) {
				mLoadingDialog.dismiss();
			}

			if (msg.obj == null || ((String) msg.obj).length() == 0) {
				AlertDialog.Builder builder = new AlertDialog.Builder(
						ChoosePayActivity.this);
				builder.setTitle("错误提示");
				builder.setMessage("网络连接失败,请重试!");
				builder.setNegativeButton("确定",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.dismiss();
							}
						});
				builder.create().show();
			} else {
				// 启动
				String tn = (String) msg.obj;
				doStartUnionPayPlugin(ChoosePayActivity.this, tn, mMode);
			}
		}
	};
	// A successful reply stores the WeChat parameters and outTradeNo, which getTicket needs later,
	// before calling the WeChat app. A false "success" shows the server's "msg", and any parse
	// error, including an empty reply, shows a network toast.
	Handler weiXinHanler=new Handler(){
		@Override
		public void handleMessage(Message msg) {
			JSONObject json;
			switch (msg.what){
			case 1:
				if (progressDialog != null) {
					progressDialog.dismiss();
					progressDialog = null;
				}
				String reStr = msg.obj.toString();
				if (reStr != null) {
					try {
						json = null;
						json = new JSONObject(reStr);
						Boolean success = json.getBoolean("success");
						if (success) {
							JSONObject jsonD = null;
							jsonD = json.getJSONArray("data").getJSONObject(0);
							weixinPayMap = jsonD.getString("appWeixin");
							outTradeNo = jsonD.getString("outTradeNo");
							if (wsAlipay != null) {
								sendPayReq();
							}
						} else {
							String error_code = json.getString("msg");
							Toast.makeText(ChoosePayActivity.this,
									error_code, Toast.LENGTH_SHORT).show();
						}
					} catch (Exception e) {
						Toast.makeText(ChoosePayActivity.this, "网络异常",
								Toast.LENGTH_LONG).show();
					}
				}
				break;
			}
		};
	};
	// 支付宝、银联下单结果处理
	Handler DataHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			JSONObject json, jsonD;
			switch (msg.what) {
			case 1:
				if (progressDialog != null) {
					progressDialog.dismiss();
					progressDialog = null;
				}
				String reStr = msg.obj.toString();
				if (reStr != null) {
					try {
						json = null;
						json = new JSONObject(reStr);
						Boolean success = json.getBoolean("success");
						if (success) {
							jsonD = null;
							jsonD = json.getJSONArray("data").getJSONObject(0);
							wsAlipay = jsonD.getString("wsAlipay");
							outTradeNo = jsonD.getString("outTradeNo");
							if (wsAlipay != null) {
								pay(wsAlipay);
							}
						} else {
							String error_code = json.getString("msg");
							Toast.makeText(ChoosePayActivity.this,
									error_code, Toast.LENGTH_SHORT).show();
						}
					} catch (Exception e) {
						Toast.makeText(ChoosePayActivity.this, "网络异常",
								Toast.LENGTH_LONG).show();
					}
				}
				break;
			case 3:
				if (progressDialog != null) {
					progressDialog.dismiss();
					progressDialog = null;
				}
				String ylStr = msg.obj.toString();
				if (ylStr != null) {
					try {
						json = null;
						json = new JSONObject(ylStr);
						Boolean success = json.getBoolean("success");
						if (success) {
							jsonD = null;
							jsonD = json.getJSONArray("data").getJSONObject(0);
							wsUnionpay = jsonD.getString("wsUnionpay");
							outTradeNo = jsonD.getString("outTradeNo");
							// 启动
							if (wsUnionpay != null) {
								String tn = (String) msg.obj;
								doStartUnionPayPlugin(ChoosePayActivity.this,
										wsUnionpay, mMode);
							}
						} else {
							String error_code = json.getString("msg");
							Toast.makeText(ChoosePayActivity.this,
									error_code, Toast.LENGTH_SHORT).show();
						}
					} catch (Exception e) {
						Toast.makeText(ChoosePayActivity.this, "网络异常",
								Toast.LENGTH_LONG).show();
					}
				}
				break;
			}
		};
	};

 

	private void getTicket() {
		
		// Set before the request so the Alipay and UnionPay choices stay blocked until mHandler
		// reaches a final answer or gives up.
		blBack = false;
		loadingFace2("数据加载中...");
		new Thread(new Runnable() {

			@Override
			public void run() {
				try {
					Thread.sleep(100);
				} catch (Exception e) {
				}
				Message msg = mHandler.obtainMessage();
				// The query is a form body keyed by outTradeNo. The reply, or "" on any error,
				// goes to mHandler as what 2.
				String sql = "out_trade_no="+ outTradeNo;
				String returnStr = "";
				try {
					InputStream is = NetTool.getInputStreamByPost(BasicString.newUrl + "api/v1/tickets/Query" , sql, "UTF-8");
					byte data[] = NetTool.readStream(is);
					returnStr = new String(data);
				} catch (Exception e) {	e.printStackTrace();}
				msg.obj = returnStr;
				msg.what = 2;
				msg.sendToTarget();
			}
		}).start();
	}
	// Called from initView before any payment, so outTradeNo is still "" in this body. The reply
	// goes to mHandler as what 3 to set the clock's end.
	private void getServerTime() {
		loadingFace2("数据加载中...");
		new Thread(new Runnable() {

			@Override
			public void run() {
				try {
					Thread.sleep(100);
				} catch (Exception e) {
				}
				Message msg = mHandler.obtainMessage();
				String sql = "out_trade_no="+ outTradeNo;
				String returnStr = "";
				try {
					InputStream is = NetTool.getInputStreamByPost(BasicString.newUrl + "api/v1/sync/status?user" , sql, "UTF-8");
					byte data[] = NetTool.readStream(is);
					returnStr = new String(data);
				} catch (Exception e) {	e.printStackTrace();}
				msg.obj = returnStr;
				msg.what = 3;
				msg.sendToTarget();
			}
		}).start();
	}

	private class PhoneListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			LayoutInflater factory = getLayoutInflater();
			View view = factory.inflate(R.layout.item_phone_title, null);
			TextView tv = (TextView) view
					.findViewById(R.id.buyticket_dialog_tv_phone_title);
			tv.setText("400-000-0000");
			Dialog alertDialog = new AlertDialog.Builder(ChoosePayActivity.this)
					.setView(view)
					.setPositiveButton("取消",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {

								}
							})
					.setNegativeButton("呼叫",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									// ACTION_CALL dials directly without the dialer screen, which
									// needs the CALL_PHONE permission.
									Intent intent = new Intent(
											Intent.ACTION_CALL, Uri
													.parse("tel:" + phoneno));
									startActivity(intent);
								}
							}).create();
			alertDialog.show();
		}
	}
	// 调起微信支付
	private void sendPayReq() {
		// req must be filled before it is sent.
		genPayReq();
		msgApi.registerApp("YOUR_WX_APP_ID");
		msgApi.sendReq(req);
	}

	private void genPayReq() {
		JSONObject json;
		try {
			// Reads prepayid, package, nonceStr, timeStamp and sign from the stored JSON. A
			// missing key stops filling at that point with the exception only printed, and
			// sendPayReq still sends req.
			json= new JSONObject(weixinPayMap);
			 req.appId = "YOUR_WX_APP_ID";
			 req.partnerId = "YOUR_WX_PARTNER_ID";
			 req.prepayId = json.getString("prepayid");
			 req.packageValue = json.getString("package");
			 req.nonceStr = json.getString("nonceStr");
			 req.timeStamp = json.getString("timeStamp");
			 req.sign = json.getString("sign");
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	@Override
	protected void onRestart() {
		super.onRestart();
		// Returning from another app reruns this. The ticket query starts only when the shared
		// WeChat result equals 0, and the value is reset first so a later restart does not query
		// again.
		if (GlobalVariable.glWxPayRst == 0) {
			GlobalVariable.glWxPayRst = -123;
			getTicket();
		}
	}
}
