/*
 * Shows one bus ticket order, taken from the shared map GlobalVariable.glRecoreList, and offers
 * actions that depend on its order_status: pay again or cancel when the order is pending, and
 * refund or SMS sharing otherwise. onCreate copies fields from that map, getList turns its "key"
 * list of per-passenger maps into rows, and initView fills the views and wires the buttons, so the
 * map must be filled before the activity starts. Each network call runs on a background thread and
 * posts its reply to handler with what 1 (refund apply), 2 (refund confirm) or 3 (order unlock). A
 * refund takes two steps: the apply reply sets total_pence, insur_pence and back_apply_id, then a
 * confirm dialog sends that apply id.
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
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.zh.db.BasicString;
import com.zh.db.GlobalVariable;
import com.zh.db.ReturnTickedVariable;
import com.zh.http.NetTool;
import com.zh.util.OftenMethod;
import com.zh.util.ReturnTicketAdapter;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/***********************************************************
 * 描述：退票功能，退票，取消订票等
 **********************************************************/
public class ReturnTicket extends Activity {

	private Button btBack;
	private Button btReturn;
	private Button btShar;

	private TextView tvDate;
	private TextView tvTime;
	private TextView tvPrice;
	private TextView tvbus_type_name;
	private TextView tvsch_type_name;
	private TextView tvStation;
	private TextView tvNum;
	private TextView tvLxTip;

	private TextView tvOrder; // 订单号
	private TextView tvGetnum; // 取票码

	private LinearLayout llBottom;

	private ReturnTicketAdapter adapter;

	// 获取Sharedperences的UP名
	private SharedPreferences sp;

	/**
	 * Raw order_status of the order; onCreate maps it to blPlay and ztPd.
	 */
	private String orderStatus = "";
	private String ticketState = ""; // 退票状态
	private String web_order_id = "";
	/**
	 * On a pending order, "succeed" here hides the bottom bar and changes the status text.
	 */
	private String pay_order_state = "";
	/**
	 * 判断是否为带支付状态，如果带支付状态需要修改ui
	 */
	private Boolean blPlay = false;
	/**
	 * 判断退票状态 0正常 1带支付.
	 */
	private int ztPd = 0;
	private ListView lv;
	/**
	 * One entry per passenger map in the order, built by getList and handed to the adapter.
	 */
	private List<ReturnTickedVariable> list = new ArrayList<ReturnTickedVariable>();

	private ProgressDialog progressDialog = null;

	/**
	 * 车票id，就是多张id，用逗号分隔
	 */
	private String ticketId = "";

	/**
	 * Set from the apply reply in handler case 1 and sent as apply_id by returnTicket, so it must
	 * be set before returnTicket runs.
	 */
	private String back_apply_id = ""; // 申请退票后返回参数
	private String money = ""; // 返回参数，退款金额
	private String returntids;
	private String returnOrdernum = "";
	private String ordernum; // 订单号
	private String serialnum; // 取票码
	private String ticket_ids;

	// 车票付款数据
	private String date; // 购票时间
	private String time; // 开车时间
	private String price; // 车票价格
	private String bus_type_name; // 车辆类型
	private String sch_type_name; // 班次类型
	private String carry_sta_name; // 上车地点
	private String stop_name; // 下车地点
	private String buy_ticket_info;
	private String insure_no; // 保单号

	/**
	 * The value "0" marks a web-bought ticket: the refund is refused and the station text gets a
	 * web tag.
	 */
	private String id; // 车票id，网页购票为0

	// 退票活动需要的数据
	private String ticket_code; // 车票代码
	private String sch_id; // 班次id
	private String sch_type_id; // 班次类型id
	private String full_price; // 全价
	private String half_price; // 半价
	/**
	 * getHourNum parses this with the pattern yyyy-MM-dd HH:mm:ss, and initView splits its date
	 * part on "-".
	 */
	private String beginDate; // 开车时间

	// 各张车票的退票金额
	private ArrayList<String> countPrice = new ArrayList<String>();

	private ArrayList<String> msgList = new ArrayList<String>();

	/**
	 * Multiplier applied to total_pence in returnTicket.
	 */
	private int GS = 1;

	/**
	 * Counted in getList only for rows whose status is sell_succeeded or succeed, and used in the
	 * SMS text.
	 */
	private int ticketNum = 0; // 购票成功张数

	/**
	 * Kept as "0" until an apply reply replaces it; shown in the refund dialog and parsed as a
	 * float in returnTicket.
	 */
	private String total_pence = "0"; // 退票费用
	private String insur_pence = "0"; // 保险费用

	// 用户open_id
	private String open_id = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_returnticket);
		// 获取Sharedperences的UP名
		sp = getSharedPreferences("userInfo", Context.MODE_PRIVATE);
		open_id = sp.getString("OPEN_ID", "");

		String dateVal = "";

		// String.valueOf turns a missing key into the text "null", so the equals checks below just
		// fail instead of throwing.
		orderStatus = String.valueOf(GlobalVariable.glRecoreList
				.get("order_status"));
		ticketState = String.valueOf(GlobalVariable.glRecoreList.get("state"));
		pay_order_state = String.valueOf(GlobalVariable.glRecoreList
				.get("pay_order_state"));

		// Example: "pending" gives blPlay true and ztPd 1; "closed" gives ztPd 2; an unlisted
		// status leaves ztPd at 0.
		if (orderStatus.equals("pending")) {
			blPlay = true;
			ztPd = 1; // 带支付
			if (pay_order_state.equals("succeed")) {

			}
		} else if (orderStatus.equals("closed")) {
			ztPd = 2; // 失败
		} else if (orderStatus.equals("sell_succeeded")) {
			ztPd = 0; // 正常
		} else if (orderStatus.equals("revoked")) {
			ztPd = 3; // 交易撤销
		} else if (orderStatus.equals("give_back_ticket")) {
			ztPd = 4; // 全部退款
		} else if (orderStatus.equals("succeed")) {
			ztPd = 5; // 已支付
		}

		String dateStr = String.valueOf(GlobalVariable.glRecoreList
				.get("created_at"));
		// A value like yyyy-MM-dd HH:mm:ss keeps only its date part, which becomes yyyy年MM月dd日.
		// Without a space, dateVal stays empty and date stays null.
		if (dateStr.split(" ").length > 1) {
			dateVal = dateStr.split(" ")[0];
		}
		if (dateVal.split("-").length > 2) {
			date = dateVal.split("-")[0] + "年" + dateVal.split("-")[1] + "月"
					+ dateVal.split("-")[2] + "日";
		}

		String driveDateTime = String.valueOf(GlobalVariable.glRecoreList
				.get("drv_date_string")); // 开车时间
		// time is the part after the first space, for example HH:mm:ss; it stays null if there is
		// no space.
		if (driveDateTime.split(" ").length > 1) {
			time = driveDateTime.split(" ")[1];
		}

		price = String.valueOf(GlobalVariable.glRecoreList.get("real_price"));
		id = String.valueOf(GlobalVariable.glRecoreList.get("ticket_id")); // 网页购票车票id为0
		bus_type_name = String.valueOf(GlobalVariable.glRecoreList
				.get("bus_type_name"));
		sch_type_name = String.valueOf(GlobalVariable.glRecoreList
				.get("sch_type_name"));
		carry_sta_name = String.valueOf(GlobalVariable.glRecoreList
				.get("carry_sta_name"));
		stop_name = String
				.valueOf(GlobalVariable.glRecoreList.get("stop_name"));

		ordernum = String.valueOf(GlobalVariable.glRecoreList.get("pay_order_id"));

		serialnum = String.valueOf(GlobalVariable.glRecoreList.get("code")); // 取票码
		web_order_id = String.valueOf(GlobalVariable.glRecoreList
				.get("web_order_id")); // 订单号
		ticket_code = String.valueOf(GlobalVariable.glRecoreList.get("ticket_no")); // 车票代码
		sch_id = String.valueOf(GlobalVariable.glRecoreList.get("sch_id")); // 班次id
		full_price = String.valueOf(GlobalVariable.glRecoreList.get("full_price")); // 全价
		half_price = String.valueOf(GlobalVariable.glRecoreList.get("half_price")); // 半价
		beginDate = String.valueOf(GlobalVariable.glRecoreList.get("drv_date")); // 开车时间
		sch_type_id = String.valueOf(GlobalVariable.glRecoreList.get("sch_type_id")); // 班次类型id

		// getList must run before initView, because initView shows list.size() and passes list to
		// the adapter.
		getList();
		initView();
	}

	private void initView() {
		// 初始化控件
		tvDate = (TextView) findViewById(R.id.return_goupiao_time);
		tvTime = (TextView) findViewById(R.id.return_bus_start_time);
		tvPrice = (TextView) findViewById(R.id.return_bus_price);
		tvbus_type_name = (TextView) findViewById(R.id.return_station_banci);
		tvsch_type_name = (TextView) findViewById(R.id.return_bus_type);
		tvStation = (TextView) findViewById(R.id.return_station_textview);
		tvNum = (TextView) findViewById(R.id.return_chengkerenshu);

		// 赋值
		tvDate.setText(date);
		// Needs beginDate to start with a yyyy-MM-dd part. The month and day pieces plus time give
		// text such as MM-dd HH:mm:ss.
		String [] chTime = beginDate.split(" ")[0].split("-");
		String chDate = chTime[1] + "-" + chTime[2] + " " + time;
		tvTime.setText(chDate);
		tvPrice.setText(full_price);
		tvbus_type_name.setText(sch_id);
		tvsch_type_name.setText(sch_type_name);
		String stationTem = carry_sta_name + " - " + stop_name;
		if (id.equals("0")) {
				stationTem += "(网页购票)";
		}
		tvStation.setText(stationTem);

		// Counts every passenger row, including rows already refunded.
		tvNum.setText(list.size() + "");

		// 乘客需知提示
		tvLxTip = (TextView)findViewById(R.id.return_bus_lxtips);
		if (sch_type_id.equals("1")) { // 流水班
			tvLxTip.setVisibility(View.VISIBLE);
		}

		// 订单号和取票码
		tvOrder = (TextView) findViewById(R.id.return_ticket_order);
		tvGetnum = (TextView) findViewById(R.id.return_ticket_get_num);

		tvOrder.setText(web_order_id);
		tvGetnum.setText(serialnum);

		// 初始化listView
		lv = (ListView) findViewById(R.id.return_tick_lv_main);
		// The adapter gets the departure date and time, the web-purchase marker and the pending
		// flag, so rows can render to match the order state.
		adapter = new ReturnTicketAdapter(ReturnTicket.this, list);
		adapter.date = beginDate;
		adapter.time = time;
		// 0为网页购票
		adapter.wgbl = id;
		adapter.tickStatus = blPlay;
		lv.setAdapter(adapter);
		// 点击查看保险信息
		adapter.setLookInsaveInfrom(new ReturnTicketAdapter.ILookInsaveInformListener() {

			@Override
			public void onLookInformListener(String insaveNum) {
				Intent intent = new Intent();
				intent.putExtra("insaveNum", insaveNum);
				intent.setClass(ReturnTicket.this, InsaveInform.class);
				startActivity(intent);
			}
		});

		btBack = (Button) findViewById(R.id.return_ticket_bt_back);
		btBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});

		btReturn = (Button) findViewById(R.id.return_ticket_bt_money_ticket);
		btReturn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// 获取距开车的时间差
				float flo = getHourNum();
				String s = ticketId;
				// 立即支付
				if (blPlay) {
					String expire_timeval = String
							.valueOf(GlobalVariable.glRecoreList
									.get("expire_time"));
					 OftenMethod.getNewDiff(expire_timeval);
					GlobalVariable.ticket_ids = "";
					String ticketStr = "";
					// Builds the list of every ticket_id in the order and skips empty maps. Ids 11
					// and 12 give "[11,12]", stored globally for the payment screen.
					ArrayList<HashMap<String, Object>> tickList = (ArrayList<HashMap<String, Object>>) GlobalVariable.glRecoreList
							.get("key");
					for (int i = 0; i < tickList.size(); i++) {
						HashMap<String, Object> map = tickList.get(i);
						if (!map.isEmpty()) {
							if (ticketStr.equals("")) {
								ticketStr = String.valueOf(map.get("ticket_id"));
							} else {
								ticketStr += "," + String.valueOf(map.get("ticket_id"));
							}
						}
					}
					GlobalVariable.ticket_ids = "[" + ticketStr + "]";

					// The extras describe the order for ChoosePayActivity; oper_type again_pay
					// marks a payment retry of an existing order.
					Intent intent = new Intent();
					intent.setClass(ReturnTicket.this, ChoosePayActivity.class);

					String pay_order_id = String
							.valueOf(GlobalVariable.glRecoreList
									.get("pay_order_id"));
					// 过期时间
					String expire_time = String
							.valueOf(GlobalVariable.glRecoreList
									.get("expire_time"));

					String serialnum = String.valueOf(GlobalVariable.glRecoreList.get("code"));
					String ordernum = String.valueOf(GlobalVariable.glRecoreList.get("pay_order_id"));
					String priceTick = String.valueOf(GlobalVariable.glRecoreList.get("full_price"));

					String stop_name = String
							.valueOf(GlobalVariable.glRecoreList
									.get("stop_name"));
					String drv_date_time = String
							.valueOf(GlobalVariable.glRecoreList
									.get("drv_date"));

					intent.putExtra("pay_order_id", pay_order_id);
					intent.putExtra("expire_time", expire_time);
					intent.putExtra("ordernum", ordernum);
					intent.putExtra("serialnum", serialnum);
					intent.putExtra("price", priceTick); // 单张票价
					intent.putExtra("allPrice", String.valueOf(GlobalVariable.glRecoreList.get("total_pence"))); // 总票价
					intent.putExtra("ticket_code", ticket_code);
					intent.putExtra("sch_type_id", sch_type_id);
					intent.putExtra("carry_sta_name", carry_sta_name);
					intent.putExtra("end_sta_name", stop_name);
					intent.putExtra("drv_date_time", drv_date_time);
					intent.putExtra("web_order_id", web_order_id);
					intent.putExtra("oper_type", "again_pay"); // 再次支付
					startActivity(intent);
				} else {
					// The web check comes first. Example: flo 1.5 on a phone-bought ticket shows
					// the no-refund toast; flo 2.0 starts the refund apply.
					if (id.equals("0")) {
						Toast.makeText(ReturnTicket.this, "网页端所购得车票不可以在手机端退票！",
								Toast.LENGTH_LONG).show();
					} else if (flo >= 2) { // 距开车时间2小时以上才能退票
						appleReturnTicket();
					} else {
						Toast.makeText(ReturnTicket.this, "没有可退的票！",
								Toast.LENGTH_LONG).show();
					}
				}
			}
		});

		btShar = (Button) findViewById(R.id.return_ticket_bt_bottom_shar);
		// The same button cancels a pending order or, for a bought order, opens an SMS draft with
		// trip details.
		btShar.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// 分享还是取消订单
				if (blPlay) { // 取消订单
					deleteOrder();
				} else {
					String msg = "您成功购买" + ticketNum + "张"
							+ beginDate.split(" ")[0] + " " + time + "从"
							+ carry_sta_name + "至" + stop_name + "的车票，"
							+ "取票验证码为" + GlobalVariable.glRecoreList.get("code");
					// For this schedule type, time is phrased as the boarding deadline, and the
					// message omits time from the date.
					if (sch_type_name.equals("流水班")) {
						msg = "您成功购买" + ticketNum + "张"
								+ beginDate.split(" ")[0] + "从"
								+ carry_sta_name + "至" + stop_name
								+ "的流水班，"
								+ "取票验证码为"
								+ GlobalVariable.glRecoreList.get("code") + "，"
								+ "请在截至时间" + time + "前到车站乘车";
					}
					// 调出系统短信发送界面
					Uri smsToUri = Uri.parse("smsto:");
					Intent mIntent = new Intent(Intent.ACTION_SENDTO, smsToUri);
					mIntent.putExtra("sms_body", msg);
					startActivity(mIntent);
				}
			}
		});

		// 带支付
		if (blPlay) {
			TextView tvMoney = (TextView) findViewById(R.id.ticket_inform_money);
			TextView tvStatu = (TextView) findViewById(R.id.ticket_inform_statu);
			tvMoney.setText("继续支付");
			tvStatu.setText("作废订单");
		}

		// 底部判断
		llBottom = (LinearLayout) findViewById(R.id.return_ticket_rl_bottom);

		// Runs after tvGetnum was set to the pick-up code, so these status texts replace the code
		// on screen.
		if (blPlay) {
			tvGetnum.setText("待支付");
			
			if (pay_order_state.equals("succeed")) {
				// 支付成功选隐藏底部
				tvGetnum.setText("支付成功，购票处理中");
				llBottom.setVisibility(View.INVISIBLE);
			}
			
		}
		// 购票失败
		if (ztPd == 2) {
			tvGetnum.setText("购票失败");
			llBottom.setVisibility(View.INVISIBLE);

		} else if (ztPd == 3) {
			tvGetnum.setText("交易撤销");
			llBottom.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * Each call creates a new dialog and overwrites the field; handler dismisses whichever dialog
	 * is current.
	 */
	private void loadingFace(String message) {
		// 启动遮罩层
		progressDialog = new ProgressDialog(ReturnTicket.this);
		progressDialog.setMessage(message);
		progressDialog.show();
	}

	private void getList() {
		// Cleared first so repeated calls do not duplicate rows.
		list.clear();

		ArrayList<HashMap<String, Object>> recoreList = (ArrayList<HashMap<String, Object>>) GlobalVariable.glRecoreList
				.get("key");
		for (Iterator<HashMap<String, Object>> it = recoreList.iterator(); it
				.hasNext();) {
			HashMap<String, Object> tMap = it.next();
			ReturnTickedVariable var = new ReturnTickedVariable();
			String order_status = String.valueOf(tMap.get("order_status"));

			// bl true marks a refunded row (give_back_ticket); sold rows get bl false and are
			// counted in ticketNum.
			if (order_status.equals("sell_succeeded")
					|| order_status.equals("succeed")) {
				if (order_status.equals("give_back_ticket")) {
					var.bl = true;
				} else {
					var.bl = false;
					ticketNum++;
				}
			} else if (order_status.equals("give_back_ticket")) {
				var.bl = true;
			}

			// String.valueOf(null) gives "null", length 4, so the explicit null check is what
			// keeps buyInsave false for a missing number.
			String insureNo = String.valueOf(tMap.get("insure_no"));
			if (tMap.get("insure_no") != null && insureNo.length() > 0) {
				var.buyInsave = true;
			}
			var.insure_no = insureNo;
			var.ticketId = String.valueOf(tMap.get("ticket_id"));

			var.name = String.valueOf(tMap.get("passenger_name"));
			var.number = String.valueOf(tMap.get("passenger_id_no"));

			var.tickStyle = String.valueOf(tMap.get("passenger_id_type"));

			String passenger_id_type = String.valueOf(tMap
					.get("passenger_id_type"));
			// Maps the id type to idTyper: id_card 0, passport 1, military_card 2, any other value
			// 3 with tickStyle 1. All the named types get tickStyle 0.
			if (passenger_id_type.equals("id_card")) {
				var.idTyper = "0"; // 身份证
				var.tickStyle = "0";
			} else if (passenger_id_type.equals("military_card")) { // 1护照
																	// 2军人证
				var.idTyper = "2"; // 军人的
				var.tickStyle = "0";
			} else if (passenger_id_type.equals("passport")) {
				var.idTyper = "1";
				var.tickStyle = "0";
			} else {
				var.idTyper = "3"; // 学生票
				var.tickStyle = "1";
			}

			list.add(var);
		}
	}

	/**
	 * Totals the selected rows: idTyper 3 adds half_price, others add full_price. Two selected
	 * rows, one of type 3, give half_price plus full_price. Both prices must parse as floats.
	 */
	public void changeTextView() {
		// 统计选中的张数和金额
		int num = 0;
		float fl = 0;

		float halgFl = Float.parseFloat(half_price);
		float fullFl = Float.parseFloat(full_price);

		for (int i = 0; i < adapter.mlist.size(); i++) {
			ReturnTickedVariable var = adapter.mlist.get(i);
			if (var.choose) {
				num++;
				if (var.idTyper.equals("3")) {
					fl += halgFl;
				} else {
					fl += fullFl;
				}
			}
		}
	}

	/**
	 * 申请退票
	 */
	private void appleReturnTicket() {
		// Runs the request off the UI thread and reports back through the handler with what = 1.
		// With no ticket chosen the handler receives an empty string and asks the user to choose
		// a passenger. If the request fails it receives null and shows an error.
		loadingFace("申请退票！");

		// The thread reads adapter.mlist as it is at that moment, so rows selected before the tap
		// are the ones sent.
		new Thread(new Runnable() {

			@Override
			public void run() {
				String ticketStr = "";
				// Joins the ids of chosen rows and skips empty ones. Chosen ids 5 and 7 give
				// "5,7".
				for (int i = 0; i < adapter.mlist.size(); i++) {
					ReturnTickedVariable erVar = adapter.mlist.get(i);
					if (erVar.choose) {
						if (!erVar.ticketId.equals("")) {
							if (ticketStr.equals("")) {
								ticketStr = erVar.ticketId;
							} else {
								ticketStr = ticketStr + "," + erVar.ticketId;
							}
						}
					}
				}

				Message msg = handler.obtainMessage();
				String returnStr = "";
				if (!ticketStr.equals("")) {
					// Form-style POST body with the comma-joined ids and the user's open_id.
					String sql = "ticket_ids=" + ticketStr +
								 "&open_id=" + open_id;
					String s = BasicString.newUrl + "api/v1/tickets/back_apply";
					InputStream is;
					try {
						is = NetTool.getInputStreamByPost(s, sql, "UTF-8");
						byte[] data = NetTool.readStream(is);
						returnStr = new String(data);
					} catch (Exception e) {
						e.printStackTrace();
						returnStr = null;
					}
				}

				msg.what = 1;
				msg.obj = returnStr;
				msg.sendToTarget();
			}
		}).start();
	}

	/**
	 * 未付款的取消订单
	 */
	private void deleteOrder() {
		// Unlocks every ticket in the order, not only the selected rows.
		loadingFace("取消订单");
		new Thread(new Runnable() {
			public void run() {
				// 拼接出车票id
				String ticketStr = "";
				ArrayList<HashMap<String, Object>> tickList = (ArrayList<HashMap<String, Object>>) GlobalVariable.glRecoreList
						.get("key");
				for (int i = 0; i < tickList.size(); i++) {
					HashMap<String, Object> map = tickList.get(i);
					if (!map.isEmpty()) {
						if (ticketStr.equals("")) {
							ticketStr = String.valueOf(map.get("ticket_id"));
						} else {
							ticketStr += ","
									+ String.valueOf(map.get("ticket_id"));
						}
					}
				}

				Message msg = handler.obtainMessage();
				String returnStr = "";
				if (!ticketStr.equals("")) {
					String sql = "ticket_ids=" + ticketStr +
								 "&open_id=" + open_id;
					String s = BasicString.newUrl + "api/v1/tickets/unlock";
					InputStream is;
					try {
						is = NetTool.getInputStreamByPost(s, sql, "UTF-8");
						byte[] data = NetTool.readStream(is);
						returnStr = new String(data);
					} catch (Exception e) {
						// On failure returnStr stays "", so handler case 3 fails to parse it and
						// shows the unknown-error toast.
						e.printStackTrace();
					}
				}

				msg.what = 3;
				msg.obj = returnStr;
				msg.sendToTarget();
			}
		}).start();
	}

	/**
	 * 退票
	 */
	private void returnTicket() {
		// Confirms the refund using the apply id from the earlier apply reply; the loading dialog
		// is opened by the caller.
		new Thread(new Runnable() {

			@Override
			public void run() {
				float flo = 0;
				float f = 0;

				// total_pence must parse as a float; it is "0" until an apply reply replaces it.
				flo = Float.parseFloat(total_pence);
				f = flo * GS;
				money = total_pence;

				Message msg = handler.obtainMessage();
				String sql = "open_id=" + open_id +
							 "&apply_id=" + back_apply_id;
				String url = BasicString.newUrl + "api/v1/tickets/back";

				InputStream is;
				String returnStr = "";
				try {
					is = NetTool.getInputStreamByPost(url, sql, "UTF-8");
					byte[] data = NetTool.readStream(is);
					returnStr = new String(data);
				} catch (Exception e) {
					// On failure returnStr stays "", so handler case 2 fails to parse it and shows
					// the unknown-error toast.
					e.printStackTrace();
				}

				msg.what = 2;
				msg.obj = returnStr;
				msg.sendToTarget();

			}
		}).start();
	}

	// 弹出退票确认
	private void chooseReturnTicket() {
		float temfl = 0;
		String temStr = String.valueOf(temfl);

		// The message shows the refund total and the insurance part from the apply reply.
		// Confirming starts returnTicket; cancelling leaves everything as it was.
		Dialog alertDialog = new AlertDialog.Builder(this)
				.setTitle("申请退票")
				.setMessage(
						"按照交通部《汽车客运站收费规则》和四川省交通厅、物价局《汽车客运站收费规则》的相关规定，"
								+ "本次退票金额为" + total_pence + "元（含保费" + insur_pence+"元）")
				.setPositiveButton("确定退票", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						loadingFace("正在退票...");
						returnTicket();
					}
				})
				.setNegativeButton("取消退票",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {

							}
						}).create();

		alertDialog.show();
	}

	/*
	 * 获取距开车时间的小时数
	 */
	@SuppressLint("SimpleDateFormat")
	private float getHourNum() {
		// Returned when beginDate cannot be parsed.
		float hours = 3;
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

		try {
			// Formatting and then parsing drops milliseconds, so both times are whole seconds.
			String newDate = df.format(new Date());
			Date now = df.parse(newDate);
			Date departure = df.parse(beginDate); // 开车时间

			long diff = departure.getTime() - now.getTime();

			// Example: a diff of 9,000,000 ms gives 2.5 hours. The value is negative once
			// departure has passed.
			hours = diff / (1000 * 60 * 60f);
		} catch (Exception e) {
		}

		return hours;
	}

	// 消息处理中心
	Handler handler = new Handler() {

		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			Boolean blowet = false;
			Boolean blIn = false;
			switch (msg.what) {
			case 1: // 获取退票的金额 返回参数 apply_id线程，用来做退票参数用
			{
				String returnStr = (String) msg.obj;
				// A null reply means the request failed; an empty one means no row was chosen.
				if (returnStr != null && !returnStr.equals("")) {
					JSONObject jsonObject;
					try {
						jsonObject = new JSONObject(returnStr.toString());
						try {
							countPrice.clear();
							String status = jsonObject.getString("status");
							
							// Status "1" stores the amounts and apply id before the confirm dialog
							// needs them. Status "0" shows the server message. Any other status
							// only closes the loading dialog.
							if (status.equals("1")) {
								JSONArray jsonArray = jsonObject
										.getJSONArray("ticket_back_list");
								int n = jsonArray.length();
								for (int i = 0; i < jsonArray.length(); i++) {
									JSONObject json = (JSONObject) jsonArray.get(i);
									countPrice.add(json.getString("back_count")); //double类型
								}
								total_pence = jsonObject.getString("total_pence"); //总金额
								insur_pence = jsonObject.getString("insur_pence"); //保险金额
								back_apply_id = jsonObject
										.getString("back_apply_id");

								chooseReturnTicket(); // 退票
							} else if (status.equals("0")) {
								String errMsg = jsonObject
										.getString("msg");
								Toast.makeText(ReturnTicket.this,
										errMsg, Toast.LENGTH_LONG)
										.show();
							}

							// Every path through this case dismisses the loading dialog.
							if (progressDialog != null) {
								progressDialog.dismiss();
							}
						} catch (Exception e) {
							if (progressDialog != null) {
								progressDialog.dismiss();
							}
						}
					} catch (JSONException e1) {
						e1.printStackTrace();
						if (progressDialog != null) {
							progressDialog.dismiss();
						}
					}
				} else {
					Toast.makeText(ReturnTicket.this, returnStr == null ? "未知错误！" : "请选择退票人",
							Toast.LENGTH_LONG).show();
					if (progressDialog != null) {
						progressDialog.dismiss();
					}
				}
			}
				break;

			case 2: // 退票
			{
				// A reply without status "1" keeps the screen open so the user can retry.
				String returnStr = (String) msg.obj;
				try {
					JSONObject jsonObject = new JSONObject(returnStr.toString());

					String status = jsonObject.getString("status");
					// On success the activity finishes and returns to the previous screen.
					if (status.equals("1")) {
						// 成功
						Toast.makeText(ReturnTicket.this, "退票成功",
								Toast.LENGTH_LONG).show();
						finish();
					} else {
						Toast.makeText(ReturnTicket.this, "退票失败",
								Toast.LENGTH_LONG).show();
					}

					if (progressDialog != null) {
						progressDialog.dismiss();
						progressDialog = null;
					}
				} catch (JSONException e) {
					Toast.makeText(ReturnTicket.this, "未知错误！",
							Toast.LENGTH_LONG).show();
					e.printStackTrace();
					if (progressDialog != null) {
						progressDialog.dismiss();
						progressDialog = null;
					}
				}
			}
				break;
			case 3: // 取消订单
			{
				String returnStr = (String) msg.obj;
				try {
					// Same reply handling as case 2, but for the order unlock.
					JSONObject jsonObject = new JSONObject(returnStr.toString());
					String status = jsonObject.getString("status");
					if (status.equals("1")) {
						// 取消订单成功
						Toast.makeText(ReturnTicket.this, "操作成功",
								Toast.LENGTH_LONG).show();
						finish(); // 返回购票信息界面
					} else {
						Toast.makeText(ReturnTicket.this, "操作失败",
								Toast.LENGTH_LONG).show();
					}
					if (progressDialog != null) {
						progressDialog.dismiss();
						progressDialog = null;
					}
				} catch (JSONException e) {
					Toast.makeText(ReturnTicket.this, "未知错误！",
							Toast.LENGTH_LONG).show();
					e.printStackTrace();
					if (progressDialog != null) {
						progressDialog.dismiss();
						progressDialog = null;
					}
				}
			}
				break;

			default:
				break;
			}
		}
	};

	@Override
	public void onResume() {
		super.onResume();
		// Starts analytics tracking for this page and logs its open event; onPause ends the page
		// tracking.
		MobclickAgent.onResume(this);
		MobclickAgent.onPageStart("ReturnTicket");
		MobclickAgent.onEvent(this, "com_return_ticket");
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("ReturnTicket");
		MobclickAgent.onPause(this);
	}
}
