/*
 * Keeps the order form in fields copied once from the launching intent, while the passengers live
 * in the shared static GlobalVariable.userInformList, which onCreate clears. Passenger picks come
 * back through onActivityResult and are parsed into that list, and the total is recomputed after
 * each change. Submitting validates the form, then either detours through login, whose result
 * re-enters lockSeat, or calls lockSeat directly. lockSeat posts the form on a background thread
 * and hands the raw reply to the main-thread handler, which parses it and opens payment.
 */
package com.zh.carbyticket;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.zh.db.BasicString;
import com.zh.db.BuyTicketVariable;
import com.zh.db.GlobalVariable;
import com.zh.db.TouchedAnimation;
import com.zh.define.StationsVariable;
import com.zh.http.NetTool;
import com.zh.util.BuyTicketAdapter;
import com.zh.util.OftenMethod;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.InputStream;
import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * 购票（最早版本的下单页）：DetailActivity带"initenList"打开，列出在PassengerInformActicity选的乘客
 * （BuyTicketAdapter的行，即GlobalVariable.userInformList）、保险和合计；未登录先到LoginActivity（类型5），
 * 登录后向服务器锁座，再到ChoosePayActivity支付，并以结果9通知DetailActivity。
 * 锁座的应答按LoginActivity、RegisterActivity读它的方式解析；请求的地址与api/v1/tickets/unlock并列，
 * 参数沿用本版本其他请求的字段名。
 */
@SuppressLint("HandlerLeak")
public class BuyTicketActivity extends Activity implements BuyTicketAdapter.InSaveChooseListener {

	private static final int LOCK_SEAT = 2;
	private static final int CHOOSE_PASSENGER = 1;
	/**
	 * LOGIN is used as the request code, is sent to LoginActivity as its type extra, and is
	 * expected back as that activity's result code.
	 */
	private static final int LOGIN = 5;

	/**
	 * These strings all come from the intent list; price and service_price must parse as floats,
	 * or computing the total throws.
	 */
	private String basedStation, arriveStation, basedNumber, basedTime, price, shiftType, carryId,
			sign_id, service_price;
	private SharedPreferences sp;
	private TextView tvAllPrice;
	private EditText etPhone;
	private BuyTicketAdapter adapter;
	private ProgressDialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_buy_ticket);
		// The "userInfo" preferences supply the saved phone under USER_PHONE and the login state
		// under OPEN_ID.
		sp = getSharedPreferences("userInfo", MODE_PRIVATE);
		// DetailActivity's order: 1 start station, 3 arrival station, 4 number, 5 time, 7 price,
		// 8 type, 9 carry id, 11 sign id, 12 service price
		ArrayList<String> intentList = getIntent().getStringArrayListExtra("initenList");
		// A missing extra makes get throw, and the list needs at least 13 entries for get(12) to
		// succeed.
		basedStation = intentList.get(1);
		arriveStation = intentList.get(3);
		basedNumber = intentList.get(4);
		basedTime = intentList.get(5);
		price = intentList.get(7);
		shiftType = intentList.get(8);
		carryId = intentList.get(9);
		sign_id = intentList.get(11);
		service_price = intentList.get(12);

		((TextView) findViewById(R.id.buy_ticket_tv_station)).setText(basedStation + " → " + arriveStation);
		((TextView) findViewById(R.id.buy_ticket_tv_time)).setText(basedTime + "  " + basedNumber + "  " + shiftType);
		((TextView) findViewById(R.id.buy_ticket_tv_price)).setText("票价：" + price + "元  服务费：" + service_price + "元");
		tvAllPrice = (TextView) findViewById(R.id.buy_ticket_tv_all_price);
		etPhone = (EditText) findViewById(R.id.buy_ticket_et_phone);
		etPhone.setText(sp.getString("USER_PHONE", ""));

		// Clearing the shared static list drops passengers left over from an earlier order, since
		// the adapter and every method here read that same list.
		GlobalVariable.userInformList.clear();
		adapter = new BuyTicketAdapter(this, GlobalVariable.userInformList);
		adapter.setInsaveChoose(this);
		((ListView) findViewById(R.id.buy_ticket_lv_passenger)).setAdapter(adapter);

		Button btBack = (Button) findViewById(R.id.buy_ticket_bt_back);
		btBack.setOnTouchListener(TouchedAnimation.backOnTouchListener);
		btBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		Button btPassenger = (Button) findViewById(R.id.buy_ticket_bt_passenger);
		btPassenger.setOnTouchListener(TouchedAnimation.buttonOnTouchListener);
		btPassenger.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// PassengerInformActicity reads idList index n together with userInformList index n
				ArrayList<String> idList = new ArrayList<String>();
				for (BuyTicketVariable passenger : GlobalVariable.userInformList) {
					idList.add(passenger.id);
				}
				Intent intent = new Intent(BuyTicketActivity.this, PassengerInformActicity.class);
				intent.putStringArrayListExtra("idList", idList);
				startActivityForResult(intent, CHOOSE_PASSENGER);
			}
		});
		Button btOk = (Button) findViewById(R.id.buy_ticket_bt_ok);
		btOk.setOnTouchListener(TouchedAnimation.buttonOnTouchListener);
		btOk.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				submit();
			}
		});
		// The first total covers the list that was just cleared, so it shows 0 tickets and 0.00.
		changeTextView();
	}

	/**
	 * 乘客数和合计：每人票价加服务费，投保的乘客再加一份保费
	 */
	public void changeTextView() {
		// Example: 2 passengers at price 50 and service fee 2, one of them insured with
		// insave_money 3, gives 2*(50+2)+1*3 = 107, shown as 107.00.
		int count = GlobalVariable.userInformList.size();
		float allPrice = count * (Float.valueOf(price) + Float.valueOf(service_price))
				+ getInsaveCount() * Float.valueOf(GlobalVariable.insave_money);
		tvAllPrice.setText("共" + count + "张  合计：" + new DecimalFormat("0.00").format(allPrice) + "元");
	}

	@Override
	public void changeInsave() {
		changeTextView();
	}

	private int getInsaveCount() {
		int count = 0;
		for (BuyTicketVariable passenger : GlobalVariable.userInformList) {
			// A passenger counts as insured only while the global insurance switch is "1"; with
			// the switch off the count is 0 whatever the rows say.
			if (GlobalVariable.gv_is_insure.equals("1") && passenger.insave) {
				count++;
			}
		}
		return count;
	}

	/**
	 * Joins ids with commas and no leading comma: for ids 11, 12 and 13 with only 12 insured, it
	 * returns "11,12,13" for all and "12" for insured only; with no match it returns an empty
	 * string.
	 */
	private String getRiderIds(boolean insuredOnly) {
		StringBuilder ids = new StringBuilder();
		for (BuyTicketVariable passenger : GlobalVariable.userInformList) {
			if (!insuredOnly || (GlobalVariable.gv_is_insure.equals("1") && passenger.insave)) {
				ids.append(ids.length() == 0 ? "" : ",").append(passenger.id);
			}
		}
		return ids.toString();
	}

	private void submit() {
		// Checks run in this order: passengers present, then a phone of exactly 11 characters,
		// then login; only the phone's length is checked.
		if (GlobalVariable.userInformList.isEmpty()) {
			Toast.makeText(this, "请添加乘客", Toast.LENGTH_LONG).show();
			return;
		}
		String phone = etPhone.getText().toString();
		if (phone.length() != 11) {
			Toast.makeText(this, "手机号码长度不对", Toast.LENGTH_LONG).show();
			return;
		}
		// An empty OPEN_ID means the user is not logged in; LoginActivity receives the order
		// details, and when it returns result LOGIN, onActivityResult goes on to lockSeat.
		if (sp.getString("OPEN_ID", "").equals("")) {
			Intent intent = new Intent(this, LoginActivity.class);
			intent.putExtra("bl", true);
			intent.putExtra("type", LOGIN + "");
			intent.putExtra("info", getRiderIds(false));
			intent.putExtra("phone", phone);
			intent.putExtra("price", price);
			intent.putExtra("sinprice", price);
			intent.putExtra("allPrice", tvAllPrice.getText().toString());
			startActivityForResult(intent, LOGIN);
			return;
		}
		lockSeat();
	}

	private void lockSeat() {
		// Without network the method returns before any dialog is created, so the handler has
		// nothing to dismiss.
		if (!OftenMethod.checkNetWork(this)) {
			return;
		}
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage("正在提交订单...");
		progressDialog.show();
		// insure_rider_ids is empty when nobody is insured, while rider_ids always lists every
		// passenger.
		final String sql = "open_id=" + sp.getString("OPEN_ID", "") + "&carry_sta_id=" + carryId
				+ "&sign_id=" + sign_id + "&drv_date=" + StationsVariable.drv_date_time
				+ "&stop_name=" + arriveStation + "&phone=" + etPhone.getText().toString()
				+ "&rider_ids=" + getRiderIds(false) + "&insure_rider_ids=" + getRiderIds(true);
		new Thread(new Runnable() {
			@Override
			public void run() {
				// A failed request leaves returnStr empty, which the handler's JSON parse turns
				// into the generic failure toast.
				String returnStr = "";
				try {
					InputStream is = NetTool.getInputStreamByPost(BasicString.newUrl + "api/v1/tickets/lock", sql, "UTF-8");
					returnStr = new String(NetTool.readStream(is));
				} catch (Exception e) {
					e.printStackTrace();
				}
				// The handler receives a message on both success and failure, so the progress
				// dialog is always dismissed on the main thread.
				Message msg = handler.obtainMessage();
				msg.what = LOCK_SEAT;
				msg.obj = returnStr;
				msg.sendToTarget();
			}
		}).start();
	}

	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// The dialog is dismissed before the what check, so any message closes it.
			if (progressDialog != null) {
				progressDialog.dismiss();
				progressDialog = null;
			}
			if (msg.what != LOCK_SEAT) {
				return;
			}
			try {
				JSONObject jsonObj = new JSONObject(msg.obj.toString());
				// A status of 0 or below shows the server's msg and keeps the user on this page to
				// retry.
				if (Integer.parseInt(jsonObj.getString("status")) <= 0) {
					Toast.makeText(BuyTicketActivity.this, jsonObj.getString("msg"), Toast.LENGTH_LONG).show();
					return;
				}
				// Ticket and order ids are stored globally for later screens; the order ids also
				// go to payment as web_order_id.
				GlobalVariable.ticket_ids = jsonObj.getString("ticket_ids");
				GlobalVariable.orders_ids = jsonObj.getString("order_ids");
				Intent intent = new Intent(BuyTicketActivity.this, ChoosePayActivity.class);
				intent.putExtra("pay_order_id", jsonObj.getString("pay_order_id"));
				intent.putExtra("expire_time", jsonObj.getString("expire_time"));
				intent.putExtra("ordernum", jsonObj.getString("ordernum"));
				intent.putExtra("serialnum", jsonObj.getString("serialnum"));
				intent.putExtra("ticket_code", jsonObj.getString("ticket_code"));
				intent.putExtra("price", price);
				// The payable total is computed by BasicString.getAllPrice from the server's
				// lock_data plus insurance, not taken from the total shown on screen.
				intent.putExtra("allPrice", BasicString.getAllPrice(jsonObj.getString("lock_data"),
						getInsaveCount(), Float.valueOf(GlobalVariable.insave_money)));
				intent.putExtra("sch_type_id", StationsVariable.sch_type_id);
				intent.putExtra("carry_sta_name", basedStation);
				intent.putExtra("end_sta_name", arriveStation);
				intent.putExtra("drv_date_time", StationsVariable.drv_date_time);
				intent.putExtra("web_order_id", GlobalVariable.orders_ids);
				intent.putExtra("oper_type", "pay");
				startActivity(intent);
				// setResult has to come before finish for the caller to receive it.
				setResult(9, getIntent());
				finish();
			} catch (JSONException e) {
				// A reply that is missing any of the keys read above lands here, as does the empty
				// reply from a failed request.
				Toast.makeText(BuyTicketActivity.this, "订单提交失败，请稍后再试", Toast.LENGTH_LONG).show();
			}
		}
	};

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only result code 1 with data replaces the passenger list; a cancelled pick leaves the
		// previous list untouched.
		if (requestCode == CHOOSE_PASSENGER && resultCode == 1 && data != null) {
			// PassengerInformActicity's rows: "name@idType@idNum@id@ticketType@brithday@isInsave"
			GlobalVariable.userInformList.clear();
			for (String info : data.getStringArrayListExtra("listStr")) {
				// Limit -1 keeps trailing empty fields, so "a@b@c@d@e@f@" still splits into 7
				// parts, with an empty seventh field meaning not insured; a row with fewer than 7
				// fields throws.
				String[] fields = info.split("@", -1);
				BuyTicketVariable passenger = new BuyTicketVariable();
				passenger.name = fields[0];
				passenger.idTyper = fields[1];
				passenger.number = fields[2];
				passenger.id = fields[3];
				passenger.ticketTyper = fields[4];
				passenger.brithday = fields[5];
				passenger.insave = "1".equals(fields[6]);
				GlobalVariable.userInformList.add(passenger);
			}
			// The adapter holds this same list object, so notifying it is enough to redraw the
			// rows.
			adapter.notifyDataSetChanged();
			changeTextView();
		} else if (requestCode == LOGIN && resultCode == LOGIN) {
			// A successful login returns result code 5, and the seat is then locked without
			// another tap.
			lockSeat();
		}
	}
}
