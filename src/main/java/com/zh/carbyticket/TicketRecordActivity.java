/*
 * Lists the signed-in user's ticket orders. onCreate reads OPEN_ID and USER_ID from the "userInfo"
 * preferences, wires the buttons and list, then calls getData. getData posts open_id on a worker
 * thread and passes the raw reply to handler as message 1. The handler parses the JSON, groups
 * ticket rows by pay_order_id in sortOrderList, and puts the result into the RecordAdapter.
 * Tapping a row drops its code from the locally saved ORDER_ID string, copies the row into
 * GlobalVariable.glRecoreList and opens ReturnTicket with request code 1, whose return triggers a
 * reload.
 */
package com.zh.carbyticket;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.zh.db.BasicString;
import com.zh.db.GlobalVariable;
import com.zh.db.RecordVariable;
import com.zh.db.TouchedAnimation;
import com.zh.define.RecordAdapter;
import com.zh.http.JsonTool;
import com.zh.http.NetTool;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class TicketRecordActivity extends Activity {
	private Button btBack, btCancel, btSortTime, btSortStation;
	private TextView tvShow;
	private ListView listview;
	private RecordAdapter adapter;
	private SharedPreferences sp;
	private ProgressDialog progressDialog = null;
	private int pageNum = 10;
	/**
	 * Both ids default to "" when the preferences lack them. orderBy is switched between "date"
	 * and "stations" by the sort buttons.
	 */
	private String userId = "", orderBy = "date", open_id = "";
	/**
	 * Holds the grouped rows from the last reply with status "1". A later failed status leaves it
	 * unchanged, so the adapter keeps showing the earlier result.
	 */
	private ArrayList<HashMap<String, Object>> list = new ArrayList<HashMap<String, Object>>();
	private final String[] strArray = new String[] { "详情与退票", "订单信息" };
	/**
	 * Order codes saved on the device, reloaded by getRecordNum before every parse so
	 * sortOrderList can set record_num.
	 */
	private List<String> recordList = new ArrayList<String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ticket_record);
		sp = getSharedPreferences("userInfo", Context.MODE_PRIVATE);
		userId = sp.getString("USER_ID", "");
		open_id = sp.getString("OPEN_ID", "");
		initView();
	}

	private void initView() {
		tvShow = (TextView) findViewById(R.id.record_tv_center_val);
		btBack = (Button) findViewById(R.id.record_bt_back);
		btBack.setOnTouchListener(TouchedAnimation.buttonOnTouchListener);
		btBack.setOnClickListener(new BtBackListener());
		btCancel = (Button) findViewById(R.id.ticket_bt_cancel);
		btCancel.setOnTouchListener(TouchedAnimation.buttonOnTouchListener);
		btCancel.setOnClickListener(new CancelListener());

		btSortTime = (Button) findViewById(R.id.record_bt_bottom_time);
		btSortStation = (Button) findViewById(R.id.record_bt_bottom_station);
		btSortTime.setOnClickListener(new TimeListener());
		btSortStation.setOnClickListener(new StationListener());

		listview = (ListView) findViewById(R.id.record_lv_main);
		adapter = new RecordAdapter(this);
		// Starts with an empty list so the handler's clear() and the item click have a list before
		// the first load finishes.
		adapter.sationList = new ArrayList<HashMap<String, Object>>();
		listview.setAdapter(adapter);
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Positions index the grouped list, so each row stands for one pay_order_id group.
				HashMap<String, Object> recordVariable = adapter.sationList
						.get(position);
				String code = String.valueOf(recordVariable.get("code"));
				String expire_time = String.valueOf(recordVariable
						.get("expire_time"));
				String order_status = String.valueOf(recordVariable
						.get("order_status"));
				String state = String.valueOf(recordVariable.get("state"));
				// Removes this order's code from the saved ORDER_ID string before the details
				// open.
				setOrederNum(code);
				GlobalVariable.glRecoreList.clear();
				// The old map is emptied, then the shared field points at a shallow copy of the
				// row; its "key" list is shared, not copied.
				GlobalVariable.glRecoreList = (HashMap<String, Object>) recordVariable.clone();
				Intent intent = new Intent();
				intent.setClass(TicketRecordActivity.this, ReturnTicket.class);
				// Request code 1 is what onActivityResult matches to reload the list.
				startActivityForResult(intent, 1);
			}
		});
		getData();
	}

	private void loadingFace(String message) {
		// A new dialog is made on each load; the handler dismisses it and sets the field back to
		// null.
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage(message);
		progressDialog.show();
	}

	private class BtBackListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			finish();
		}
	}

	private class CancelListener implements View.OnClickListener {
		@Override
		public void onClick(View arg0) {
			Intent intent = new Intent();
			intent.setClass(TicketRecordActivity.this, ModPasswordActivity.class);
			startActivity(intent);
		}
	}

	private class TimeListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			orderBy = "date";
			getData();
		}
	}

	private class StationListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			orderBy = "stations";
			getData();
		}
	}

	/**
	 * Builds a ReturnTicket intent from a RecordVariable and starts it with request code 1.
	 */
	private void chooseIntetn(RecordVariable recordVariable) {
		Intent intent = new Intent();
		intent.putExtra("stop_name", recordVariable.stop_name);
		intent.putExtra("carry_sta_name", recordVariable.carry_sta_name);
		String success_at = recordVariable.success_at;
		String part1 = "";
		String part2 = "";
		// If success_at has no space, part1 stays "" and the "date" extra is sent as "".
		if (success_at.split(" ").length > 1) {
			part1 = success_at.split(" ")[0];
		}
		// A date part "Y-M-D" becomes "Y年M月D日".
		if (part1.split("-").length > 2) {
			part2 = part1.split("-")[0] + "年" + part1.split("-")[1] + "月"
					+ part1.split("-")[2] + "日";
		}
		intent.putExtra("date", part2);
		String driveDateTime = recordVariable.str_date;
		String str_time = "";
		// The time is the token after the space in str_date, expected as "yyyy-MM-dd HH:mm".
		if (driveDateTime.split(" ").length > 1) {
			str_time = driveDateTime.split(" ")[1];
		}
		int timeDefer = 1;
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// Formatting now and parsing it again drops the milliseconds. ":00" is appended so
		// str_date fits the pattern with seconds.
		try {
			String former = df.format(new Date());
			Date now = df.parse(former);
			Date departure = df.parse(recordVariable.str_date + ":00");
			// Whole hours to departure, truncated toward zero: 90 minutes gives 5,400,000 /
			// 3,600,000 = 1. On a parse failure it keeps its start value of 1.
			timeDefer = (int) ((departure.getTime() - now.getTime()) / (60 * 60 * 1000));
		} catch (Exception e) {

		}

		intent.putExtra("id", recordVariable.id);
		intent.putExtra("time", str_time);
		intent.putExtra("full_price", recordVariable.full_price);
		intent.putExtra("buy_ticket_info", recordVariable.buy_ticket_info);
		intent.putExtra("bus_type_name", recordVariable.bus_type_name);
		intent.putExtra("sch_type_name", recordVariable.sch_type_name);
		intent.putExtra("ordernum", recordVariable.ordernum);
		intent.putExtra("sch_id", recordVariable.sch_id);
		intent.putExtra("returntids", recordVariable.returntids);
		intent.putExtra("ticket_ids", recordVariable.ticket_ids);
		intent.putExtra("full_price", recordVariable.full_price);
		intent.putExtra("half_price", recordVariable.half_price);
		intent.putExtra("serialnum", recordVariable.serialnum);
		intent.putExtra("ticket_code", recordVariable.ticket_code);
		// Gets the same ":00" suffix as the parse above, so the value is a full "yyyy-MM-dd
		// HH:mm:ss".
		intent.putExtra("benginDate", recordVariable.str_date + ":00");
		intent.putExtra("insure_no", recordVariable.insure_no);

		intent.setClass(TicketRecordActivity.this, ReturnTicket.class);
		startActivityForResult(intent, 1);
	}

	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// Only what == 1, posted by getData, is handled.
			switch (msg.what) {
			case 1:
				// The empty-state text is hidden first and shown again below only if the list ends
				// up empty.
				tvShow.setVisibility(View.GONE);
				String returnStr = msg.obj.toString();
				// Parsing is skipped for "{}", "-1" and "". getData leaves the reply as "" when
				// the request throws. The dialog is still dismissed below.
				if (!returnStr.equals("{}") && !returnStr.equals("")
						&& !returnStr.equals("-1")) {
					// recordList must be fresh before sortOrderList reads it to set record_num.
					getRecordNum();
					HashMap<String, Object> map = JsonTool.parseJson(returnStr);
					String status = String.valueOf(map.get("status"));
					String errMsg = String.valueOf(map.get("msg"));
					// A status other than "1" shows the server's msg and leaves list as it was.
					if (status.equals("1")) {
						ArrayList<HashMap<String, Object>> aList = (ArrayList<HashMap<String, Object>>) map
								.get("ticket_list");
						list = sortOrderList(aList);
					} else {
						Toast.makeText(TicketRecordActivity.this, errMsg,
								Toast.LENGTH_SHORT).show();
					}
					if (list.size() == 0) {
						tvShow.setVisibility(View.VISIBLE);
					}
					if (!list.isEmpty()) {
						// The adapter now shares the same list object as the list field.
						adapter.sationList = list;
						adapter.notifyDataSetChanged();
					} else {
						adapter.sationList.clear();
						adapter.notifyDataSetChanged();
					}
				}
				// Reached on every path, including skipped replies, so the loading dialog never
				// stays up.
				if (progressDialog != null) {
					progressDialog.dismiss();
					progressDialog = null;
				}
				break;
			}
		}
	};

	private void getData() {
		loadingFace("加载数据...");
		// The request runs off the UI thread. The handler was created with the activity on the
		// main thread, so message 1 is handled there.
		new Thread(new Runnable() {
			public void run() {
				Message msg = handler.obtainMessage();
				String returnStr = "";
				// Only open_id goes in the POST body. userId and orderBy are not sent.
				String sql = "open_id=" + open_id;
				String url = BasicString.newUrl + "api/v1/ticket_lines/query_order";
				try {
					InputStream is = NetTool.getInputStreamByPost(url, sql,
							"UTF-8");
					byte[] data = NetTool.readStream(is);
					// Decoded with the platform default charset.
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

	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any return from request code 1 reloads, whatever the resultCode or data.
		switch (requestCode) {
		case 1:

			getData();
			break;

		default:
			break;
		}
	}

	// Loads the locally stored order codes ("@"-separated) into recordList
	private void getRecordNum() {
		recordList.clear();
		String savedOrderIds = sp.getString("ORDER_ID", "");
		if (!savedOrderIds.equals("")) {
			// A stored value like "A@B" gives recordList [A, B]; an empty store leaves the list
			// empty.
			String[] orderIds = savedOrderIds.split("@");
			for (int i = 0; i < orderIds.length; i++) {
				recordList.add(orderIds[i]);
			}
		}
	}

	// Removes the given order code from the locally stored list
	private void setOrederNum(String order) {
		// Rewrites ORDER_ID without any entry equal to order: "A@B@C" with B becomes "A@C". If
		// order is missing, the same string is written back. If the store is empty, nothing is
		// written.
		String savedOrderIds = sp.getString("ORDER_ID", "");
		if (!savedOrderIds.equals("")) {
			String recordVal = "";
			String[] orderIds = savedOrderIds.split("@");
			for (int i = 0; i < orderIds.length; i++) {
				if (!orderIds[i].equals(order)) {
					if (recordVal.equals("")) {
						recordVal = orderIds[i];
					} else {
						recordVal = recordVal + "@" + orderIds[i];
					}
				}
			}
			SharedPreferences.Editor editor = sp.edit();
			editor.putString("ORDER_ID", recordVal);
			editor.commit();
		}
	}

	/**
	 * Groups rows by pay_order_id and keeps the order in which each id first appears. Each group
	 * is a shallow copy of its first row with two extra entries: "record_num" and "key", a list of
	 * copies of every row that shares the id. For example, rows (P1,a),(P2,b),(P1,c) give P1 with
	 * key [a,c] and P2 with key [b]. The cost grows with the square of the row count.
	 */
	private ArrayList<HashMap<String, Object>> sortOrderList(
			ArrayList<HashMap<String, Object>> tList) {
		ArrayList<HashMap<String, Object>> reList = new ArrayList<HashMap<String, Object>>();
		Iterator<HashMap<String, Object>> it = tList.iterator();
		int i = 0;
		int j = 0;
		while (it.hasNext()) {
			Iterator<HashMap<String, Object>> testIt = reList.iterator();
			HashMap<String, Object> tmap = it.next();
			String tOrderId = String.valueOf(tmap.get("pay_order_id"));
			Boolean isGo = true;
			// Skips a row whose pay_order_id already has a group in reList.
			while (testIt.hasNext()) {
				HashMap<String, Object> testMap = testIt.next();
				String tesstOrderId = String.valueOf(testMap.get("pay_order_id"));
				if (tOrderId.equals(tesstOrderId)) {
					isGo = false;
					break;
				}
			}
			if (isGo) {
				ArrayList<HashMap<String, Object>> nList = (ArrayList<HashMap<String, Object>>) tList.clone();
				Iterator<HashMap<String, Object>> nit;
				HashMap<String, Object> nMap = new HashMap<String, Object>();
				ArrayList<HashMap<String, Object>> keyList = new ArrayList<HashMap<String, Object>>();
				HashMap<String, Object> reMap = (HashMap<String, Object>) tmap.clone();
				String code = String.valueOf(reMap.get("code"));
				// "1" when the row's code is among the saved order codes, else "0".
				String recordNum = "0";
				for (String codeRecord : recordList) {
					if (code.equals(codeRecord)) {
						recordNum = "1";
					}
				}
				reMap.put("record_num", recordNum);
				// Scans every row again, including the current one, so key always contains the
				// first row itself.
				for (nit = nList.iterator(); nit.hasNext();) {
					nMap = nit.next();
					String nOrderId = String.valueOf(nMap.get("pay_order_id"));
					if (nOrderId.equals(tOrderId)) {
						HashMap<String, Object> keyMap = new HashMap<String, Object>();
						keyMap = (HashMap<String, Object>) nMap.clone();
						keyList.add(keyMap);
					}
					j++;
				}
				reMap.put("key", keyList);
				reList.add(reMap);
			}
			i++;
		}
		return reList;
	}

	private void isQuit() {
		// Tapping the single button closes the activity.
		Dialog alertDialog = new AlertDialog.Builder(this)
				.setTitle("提示信息")
				.setMessage("尚无购票记录！")
				.setPositiveButton("知道了", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						finish();
					}
				}).create();
		alertDialog.show();
	}

	@Override
	public void onResume() {
		super.onResume();
		// onPageStart here and onPageEnd in onPause must use the same page name for the Umeng
		// analytics page to be timed.
		MobclickAgent.onResume(this);
		MobclickAgent.onPageStart("TickerREcordActivity"); // 统计页面
		MobclickAgent.onEvent(this, "com_ctqcp_history");
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("TickerREcordActivity");
		MobclickAgent.onPause(this);
	}
}
