/*
 * Shows the details of one bus trip handed in by the caller, works out the insurance tier and
 * total fare, and lets the user buy, save the trip to a local favorit table, share it by SMS or
 * open station info. onCreate reads a fourteen-item string list from the launching intent and
 * writes fare and insurance values into GlobalVariable. initView then fills and sizes the views
 * from those values, and getData starts a background POST. The reply comes back through handler on
 * the main thread, which dismisses the progress dialog and may show a tips dialog. Buying goes
 * through getHourNum, which decides whether a warning dialog comes first, and a result code of 9
 * from the purchase screen closes this screen too.
 */
package com.zh.carbyticket;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.zh.db.BasicString;
import com.zh.db.GlobalVariable;
import com.zh.db.TouchedAnimation;
import com.zh.db.UserinformBM;
import com.zh.define.StationsVariable;
import com.zh.define.TipsDialog;
import com.zh.http.NetTool;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DetailActivity extends Activity {

	private String basedCity;
	private String basedStation;
	private String arriveCity;
	private String arriveStation;
	private String basedNumber;
	private String basedTime;
	private String acount;
	private String price;
	private String shiftType;
	private String service_price;
	private String is_insure;
	/**
	 * A non-empty value blocks buying and station info: the buy button gets a different
	 * background, and the buy, station and arrive buttons show toasts instead.
	 */
	private String bookingUrl = "";

	private TextView tvbCity, tvbStation, tvaCity, tvTime, tvNumber, tvaStation;
	private TextView tvType, tvPrice, tvInsave, tvHand, tvAmount, tvDate, tvTicketMoney;
	/**
	 * topDate is shown as the departure date header; sign_id is sent in the plan-info query and
	 * passed on to the buy screen.
	 */
	private String sign_id, max_sell_num, topDate;

	private TextView tvTitle01, tvTitle02, tvTitle03,tvTitle04, tvTitle05, tvTitle06, tvTitle07,
	 tvTitle08, tvTitle09, tvTitle10;

	private Button btTick, btBack, btSation, btArrive;
	private Button btColl, btShar;

	private Boolean favoritBl = true; // 判断一线通是否收藏过该车次
	private Boolean clickBl = true;

	private ArrayList<String> intentList;
	/**
	 * star_station, temArrive and cityId come from separate extras and are used only by the
	 * favorites count query and insert.
	 */
	private String star_station, end_station, temArrive, cityId;
	private String carryId; // carry_sta_id 值
	private String timeVal;// 发车日期，用于计算距发车的小时数

	private TextView tvInsaveTip = null;
	private RelativeLayout rlFindMsg = null; // 查看投保声明

	private ProgressDialog progressDialog = null;
	/**
	 * Message code that getData's worker thread sets, so handleMessage knows the payload is the
	 * plan-info reply.
	 */
	private final int GET_TIPS = 1;
	/**
	 * Created with the activity on the main thread, so messages sent from getData's worker thread
	 * are handled on the UI thread, where dialogs may be touched.
	 */
	public Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case GET_TIPS:
				String reJson = msg.obj.toString();
				if (progressDialog != null) {
					progressDialog.dismiss();
					progressDialog = null;
				}

				// The progress dialog is dismissed before this check, so it closes even when the
				// reply is skipped; a reply of two characters or fewer, including the empty string
				// left by a failed request, is ignored.
				if (reJson != null && reJson.length()>2) {
					try {
						JSONObject jsonobject = new JSONObject(reJson);
						String status = jsonobject.getString("status");
						if (status != null && status.equals("1")) {
							// plan_info holds the array as a string, so it is parsed a second
							// time. Only the first entry's tips is read; a missing key or an empty
							// array throws into the catch below and nothing is shown.
							JSONArray json = new JSONArray(jsonobject.getString("plan_info"));
							JSONObject json1 = json.getJSONObject(0);
							String tips=json1.getString("tips");
							if(tips!=null && !tips.equals(""))
							{
								popDialog(tips);
							}
						}

					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
				break;
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_detail);
		
		
		Intent intent = getIntent();
		// The caller must supply at least fourteen strings in this order, or
		// IndexOutOfBoundsException is thrown here. Index 9 is the date shown at the top, 10 the
		// carry_sta_id and 11 the departure date used by getHourNum.
		intentList = intent.getStringArrayListExtra("initenList");
		basedCity = intentList.get(0);
		basedStation = intentList.get(1);
		arriveCity = intentList.get(2);
		arriveStation = intentList.get(3);
		basedNumber = intentList.get(4);
		basedTime = intentList.get(5);
		acount = intentList.get(6);
		price = intentList.get(7);
		shiftType = intentList.get(8);
		topDate = intentList.get(9);
		carryId = intentList.get(10);
		timeVal = intentList.get(11);
		sign_id = intentList.get(12);
		is_insure = intentList.get(13);

		star_station = intent.getStringExtra("star_station");
		end_station = intent.getStringExtra("end_station");
		temArrive = intent.getStringExtra("temArriveStation");
		cityId = intent.getStringExtra("cityId");
		bookingUrl = intent.getStringExtra("bookingUrl");
		service_price = intent.getStringExtra("service_price");

		// Price picks the insurance tier: up to 100 gives 2 with 30000.00 cover, up to 200 gives 3
		// with 40000.00, and anything above gives 4 with 46000.00. A price of 150 lands in the
		// middle tier; a value that does not parse as a float throws NumberFormatException and
		// ends onCreate.
		float cpPrice = Float.parseFloat(price);
		if (cpPrice <= 100) {
			GlobalVariable.insave_money = "2";
			GlobalVariable.can_save_money = "30000.00";
		} else if (cpPrice <= 200) {
			GlobalVariable.insave_money = "3";
			GlobalVariable.can_save_money = "40000.00";
		} else {
			GlobalVariable.insave_money = "4";
			GlobalVariable.can_save_money = "46000.00";
		}
		// These globals must be set before initView, which reads them back to fill the fare lines
		// and the total.
		GlobalVariable.handing_money = service_price;
		GlobalVariable.hxTime = basedTime;
		GlobalVariable.carType = shiftType;
		GlobalVariable.gv_is_insure = is_insure;
		// An uninsured trip has its premium zeroed after the tier was chosen, so the total in
		// initView leaves it out.
		if (is_insure.equals("0")) {
			GlobalVariable.insave_money = "0";
		}
		initView();
		getData();
	}

	private void initView() {
		
		this.tvTitle01=(TextView)this.findViewById(R.id.detail_title_01);
		this.tvTitle02=(TextView)this.findViewById(R.id.detail_title_02);
		this.tvTitle03=(TextView)this.findViewById(R.id.detail_title_03);
		this.tvTitle04=(TextView)this.findViewById(R.id.detail_title_04);
		this.tvTitle05=(TextView)this.findViewById(R.id.detail_title_05);
		this.tvTitle06=(TextView)this.findViewById(R.id.detail_title_06);
		this.tvTitle07=(TextView)this.findViewById(R.id.detail_title_07);
		this.tvTitle08=(TextView)this.findViewById(R.id.detail_title_08);
		this.tvTitle09=(TextView)this.findViewById(R.id.detail_title_09);
		this.tvTitle10=(TextView)this.findViewById(R.id.detail_title_10);
		
		this.btTick = (Button) findViewById(R.id.detail_bt_buy_tick);
		btTick.setOnTouchListener(TouchedAnimation.buttonOnTouchListener);
		btTick.setOnClickListener(new btTickListener());
		// The buy button is shown only when GlobalVariable.isHide equals "1"; any other value
		// hides it.
		if (!GlobalVariable.isHide.equals("1")) {
			btTick.setVisibility(View.GONE);
		} else {
			btTick.setVisibility(View.VISIBLE);
		}
		if (bookingUrl.length() > 0) {
			btTick.setBackgroundResource(R.drawable.detail_unbuy_tick);
		}

		this.btBack = (Button) findViewById(R.id.detail_bt_back);
		btBack.setOnTouchListener(TouchedAnimation.buttonOnTouchListener);
		btBack.setOnClickListener(new BtBackListener());

		this.btSation = (Button) findViewById(R.id.detail_bt_sation_message);
		btSation.setOnClickListener(new StationListener());

		this.btArrive = (Button) findViewById(R.id.detail_inform_center_bt_bottom);
		btArrive.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (bookingUrl.length() > 0) {

					Toast.makeText(DetailActivity.this, "暂不提供该车站信息", Toast.LENGTH_LONG).show();
				} else {
					Toast.makeText(DetailActivity.this, "没有该车站信息", Toast.LENGTH_LONG).show();
				}
			}
		});

		this.btColl = (Button) findViewById(R.id.detail_rb_favorit);
		this.btShar = (Button) findViewById(R.id.detail_rb_share);
		btColl.setOnTouchListener(TouchedAnimation.buttonOnTouchListener);
		btShar.setOnTouchListener(TouchedAnimation.buttonOnTouchListener);
		btColl.setOnClickListener(new CollListener());
		btShar.setOnClickListener(new SharListener());

		tvDate = (TextView) findViewById(R.id.detail_tv_top_date);
		tvDate.setText("出发日期：" + topDate);

		this.tvbCity = (TextView) findViewById(R.id.detail_tv_based_city);
		this.tvbStation = (TextView) findViewById(R.id.detail_tv_based_station);
		this.tvaStation = (TextView) findViewById(R.id.detail_tv_arrive_station);
		this.tvTime = (TextView) findViewById(R.id.detail_tv_based_time);
		this.tvNumber = (TextView) findViewById(R.id.detail_tv_based_number);

		this.tvbCity.setText(basedCity);
		this.tvbStation.setText(basedStation);
		this.tvaStation.setText(arriveStation);
		this.tvTime.setText(basedTime);
		this.tvNumber.setText(basedNumber);

		this.tvType = (TextView) findViewById(R.id.detail_value_tv_type);
		this.tvPrice = (TextView) findViewById(R.id.detail_value_tv_ticket_money);
		this.tvInsave = (TextView) findViewById(R.id.detail_value_tv_insave_money);
		this.tvHand = (TextView) findViewById(R.id.detail_value_tv_handing_money);
		this.tvAmount = (TextView) findViewById(R.id.detail_value_tv_amount);

		this.tvType.setText(shiftType);
		this.tvPrice.setText(price);
		if (GlobalVariable.gv_is_insure.equals("1")) {
			this.tvInsave.setText((GlobalVariable.insave_money));
		} else {
			tvInsave.setText("0");
		}
		this.tvHand.setText((GlobalVariable.handing_money));
		this.tvAmount.setText(acount);

		this.tvTicketMoney = (TextView) findViewById(R.id.detail_tv_bottom_money_value);
		// Total fare is ticket price plus handing money plus premium, e.g. 45 + 3 + 2 = 50.0 when
		// insured. The next check recomputes it without the premium when is_insure is "0". Every
		// value must parse as a float.
		float allprice = Float.valueOf(price) + Float.valueOf(GlobalVariable.handing_money)
				+ Float.valueOf(GlobalVariable.insave_money);
		if (GlobalVariable.gv_is_insure.equals("0")) {
			allprice = Float.valueOf(price) + Float.valueOf(GlobalVariable.handing_money);
		}
		tvTicketMoney.setText(Float.toString(allprice));
		tvInsaveTip = (TextView) findViewById(R.id.detail_insave_tv_sm);
		if (GlobalVariable.gv_is_insure.equals("1")) {
			tvInsaveTip.setText("乘客意外伤害保险：每份保额" + GlobalVariable.can_save_money + "元");
		} else {
			tvInsaveTip.setText("该车站暂不提供保险！");
		}
		rlFindMsg = (RelativeLayout) findViewById(R.id.detail_inform_rl_find_insave_sm);
		rlFindMsg.setOnClickListener(new InsaveFmListener());

		if (StationsVariable.sch_type_name.equals("流水班")) {
			// 流水班显示为收车
			this.tvTitle10.setText("收车");
		}

		// Runs last because it resizes the views looked up above; called earlier, it would hit
		// fields that are still null.
		changeView();
	}

	private class InsaveFmListener implements OnClickListener {

		@Override
		public void onClick(View arg0) {
			if (GlobalVariable.gv_is_insure.equals("1")) {
				startActivity(new Intent(DetailActivity.this, InsaveDescript.class));
			} else {
				Toast.makeText(DetailActivity.this, "该车站暂不提供保险！", Toast.LENGTH_LONG).show();
			}

		}

	}

	/**
	 * Passes fourteen strings to the buy screen in a different order from the list received: index
	 * 2 is blank, topDate is dropped, and service_price and is_insure are appended at 12 and 13.
	 * Request code 1 lets onActivityResult see the buy screen's result.
	 */
	private void gotoBuyTicket()
	{
		Intent intent = new Intent();
		intent.setClass(DetailActivity.this, BuyTicketActivity.class);
		ArrayList<String> intentList = new ArrayList<String>();
		intentList.add(basedCity);
		intentList.add(basedStation);
		intentList.add("");
		intentList.add(arriveStation);
		intentList.add(basedNumber);
		intentList.add(basedTime);
		intentList.add(acount);
		intentList.add(price);
		intentList.add(shiftType);
		intentList.add(carryId);
		intentList.add(timeVal);
		intentList.add(sign_id);
		intentList.add(service_price);
		intentList.add(is_insure);
		intent.putStringArrayListExtra("initenList", intentList);

		startActivityForResult(intent, 1);
	}
	
	/**
	 * Asks for confirmation when departure is near. Only the positive button goes on to
	 * gotoBuyTicket; the negative one just closes the dialog.
	 */
	private void ChooseBuyTicket()
	{
		Dialog alertDialog = new AlertDialog.Builder(this)
				.setTitle("温馨提示")
				.setMessage("当前车票，在2个小时内发车，如需退票，请到始发车站综合窗口办理！")
				.setPositiveButton("继续购票", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						gotoBuyTicket();
					}
				})
				.setNegativeButton("取消购票", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {

					}
				}).create();// 创建对话框
		alertDialog.show();// 显示对话框
	}

	/**
	 * 根据屏幕宽度调整字体大小
	 */
	private void changeView() {
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int width = dm.widthPixels;
		float textSize;
		float textSizeBig;
		// Widths up to 320 px use 13 and 16, widths below 720 use 14 and 17, and wider screens use
		// 15 and 18. A 480 px screen gets 14 for field text and 17 for the date, cities and
		// station names.
		if (width <= 320) {
			textSize = 13;
			textSizeBig = 16;
		} else if (width < 720) {
			textSize = 14;
			textSizeBig = 17;
		} else {
			textSize = 15;
			textSizeBig = 18;
		}
		this.tvType.setTextSize(textSize);
		this.tvPrice.setTextSize(textSize);
		this.tvInsave.setTextSize(textSize);
		this.tvHand.setTextSize(textSize);
		this.tvAmount.setTextSize(textSize);
		this.tvDate.setTextSize(textSizeBig);

		this.tvTitle10.setTextSize(textSize);
		this.tvTitle01.setTextSize(textSize);
		this.tvTitle02.setTextSize(textSize);
		this.tvTitle03.setTextSize(textSize);
		this.tvTitle04.setTextSize(textSize);
		this.tvTitle05.setTextSize(textSize);
		this.tvTitle06.setTextSize(textSize);
		this.tvTitle07.setTextSize(textSize);
		this.tvTitle08.setTextSize(textSize);
		this.tvTitle09.setTextSize(textSize);
		
		
		this.tvbCity.setTextSize(textSizeBig);
		this.tvbStation.setTextSize(textSizeBig);
		this.tvaStation.setTextSize(textSizeBig);
		this.tvTime.setTextSize(textSize);
		this.tvNumber.setTextSize(textSize);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Result code 9 from the buy screen is passed up as result 1 with this activity's own
		// launching intent, and then this screen closes. Any other code leaves it open.
		switch (resultCode) {
		case 9:
			Intent intent = getIntent();
			setResult(1, intent);
			finish();
			break;

		default:
			break;
		}
	}

	// 转义 SQL 字符串中的单引号
	private static String escapeSql(String value) {
		// String.valueOf turns a null into the text "null" instead of throwing. Each single quote
		// is doubled, so a'b becomes a''b inside the quoted SQL literal.
		return String.valueOf(value).replace("'", "''");
	}

	// 一线通收藏监听
	private class CollListener implements OnClickListener {

		@Override
		public void onClick(View v) {
			new AlertDialog.Builder(DetailActivity.this).setTitle("提示框").setMessage("是否收藏该车次信息？")
					.setPositiveButton("确定", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface arg0, int arg1) {

							// Values go in this column order: cityId, star_station, arriveStation,
							// basedCity, carryId, temArrive.
							String sql = "insert into favorit(" + "city_id,start_station,end_station,"
									+ "start_city,end_city,auto_shift) " + "values " + "(" + "'" + escapeSql(cityId)
									+ "'" + "," + "'" + escapeSql(star_station) + "'" + "," + "'" + escapeSql(arriveStation)
									+ "'" + "," + "'" + escapeSql(basedCity) + "'" + "," + "'" + escapeSql(carryId) + "'"
									+ "," + "'" + escapeSql(temArrive) + "'" + ")";
							// favoritBl is cleared after the first confirmed attempt, so later
							// taps on this screen show the already-saved toast without touching
							// the database.
							if (favoritBl) {
								int savedCount = 0;
								// 判断收藏是否已经存在

								UserinformBM db = new UserinformBM(DetailActivity.this);
								Cursor c = db.queryIsFavorit(star_station, temArrive, cityId, carryId);
								// If there are several rows, the last row's count wins. With no
								// rows savedCount stays 0 and the insert runs.
								try {
									while (c.moveToNext()) {
										savedCount = Integer.parseInt(c.getString(c.getColumnIndex("count")));
									}
								} finally {
									c.close();
								}
								// A count of zero inserts the row and a positive count means the
								// trip is already saved; the failure toast is reached only for a
								// negative count.
								if (savedCount == 0) {
									db.addSql(sql);
									Toast.makeText(DetailActivity.this, "收藏成功！", Toast.LENGTH_LONG).show();
								} else if (savedCount > 0) {
									Toast.makeText(DetailActivity.this, "已经收藏该班次！", Toast.LENGTH_LONG)
											.show();
								} else {
									Toast.makeText(DetailActivity.this, "收藏失败！", Toast.LENGTH_LONG).show();
								}
								db.closeDB();

								// Incremented whenever the database was checked, whether or not a
								// row was inserted.
								GlobalVariable.favorit_record++;
							} else {
								Toast.makeText(DetailActivity.this, "已经收藏该班次！", Toast.LENGTH_LONG).show();
							}
							favoritBl = false;
						}
					}).setNegativeButton("取消", new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {

						}
					}).show();

		}

	}

	private class StationListener implements OnClickListener {
		@Override
		public void onClick(View arg0) {
			// Station info opens only when bookingUrl is empty, and it passes carry_sta_id and the
			// departure station name.
			if (bookingUrl.length() > 0) {
				Toast.makeText(DetailActivity.this, "暂不提供该车站信息", Toast.LENGTH_LONG).show();
			} else {
				Intent intent = new Intent();
				intent.putExtra("carry_sta_id", carryId);
				intent.putExtra("station", basedStation);
				intent.setClass(DetailActivity.this, StationMessageActivity.class);
				startActivity(intent);
			}

		}
	}

	private class SharListener implements OnClickListener {

		@Override
		public void onClick(View v) {

			// The SMS body uses the shared drv_date_time. For the 流水班 schedule type only the time
			// label changes.
			String msg = "出发车站-" + basedStation + "；目的车站-" + arriveStation + "；出发时间："
					+ StationsVariable.drv_date_time + "，票价：" + price + "元";
			if (StationsVariable.sch_type_name.equals("流水班")) {
				msg = "出发车站-" + basedStation + "；目的车站-" + arriveStation + "；截至时间："
						+ StationsVariable.drv_date_time + "，票价：" + price + "元";
			}
			// smsto: with no number opens an SMS composer with the body filled in and the
			// recipient left to the user.
			Uri smsToUri = Uri.parse("smsto:");
			Intent mIntent = new Intent(Intent.ACTION_SENDTO, smsToUri);
			mIntent.putExtra("sms_body", msg);
			startActivity(mIntent);

		}

	}

	private class BtBackListener implements OnClickListener {
		@Override
		public void onClick(View v) {
			finish();
		}

	}

	/**
	 * Handles the same favorite and share actions, keyed on a radio group's checked id. Its
	 * favorite branch uses the same count check as CollListener, and its share text always uses
	 * the departure-time label.
	 */
	private class RgListener implements OnCheckedChangeListener {

		@Override
		public void onCheckedChanged(RadioGroup arg0, int checkId) {
			switch (checkId) {
			case R.id.detail_rb_favorit:
				// 收藏该车次
				new AlertDialog.Builder(DetailActivity.this).setTitle("提示框").setMessage("是否收藏该车次信息？")
						.setPositiveButton("确定", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface arg0, int arg1) {

								String sql = "insert into favorit(" + "city_id,start_station,end_station,"
										+ "start_city,end_city,auto_shift) " + "values " + "(" + "'" + escapeSql(cityId)
										+ "'" + "," + "'" + escapeSql(star_station) + "'" + "," + "'" + escapeSql(arriveStation)
										+ "'" + "," + "'" + escapeSql(basedCity) + "'" + "," + "'" + escapeSql(carryId) + "'"
										+ "," + "'" + escapeSql(temArrive) + "'" + ")";
								if (favoritBl) {
									int savedCount = 0;
									// 判断收藏是否已经存在

									UserinformBM db = new UserinformBM(DetailActivity.this);
									Cursor c = db.queryIsFavorit(star_station, temArrive, cityId, carryId);
									while (c.moveToNext()) {
										savedCount = Integer.parseInt(c.getString(c.getColumnIndex("count")));
									}
									if (savedCount == 0) {
										db.addSql(sql);
										Toast.makeText(DetailActivity.this, "收藏成功！", Toast.LENGTH_LONG)
												.show();
									} else if (savedCount > 0) {
										Toast.makeText(DetailActivity.this, "已经收藏该班次！", Toast.LENGTH_LONG)
												.show();
									} else {
										Toast.makeText(DetailActivity.this, "收藏失败！", Toast.LENGTH_LONG)
												.show();
									}

									GlobalVariable.favorit_record++;
								} else {
									Toast.makeText(DetailActivity.this, "已经收藏该班次！", Toast.LENGTH_LONG)
											.show();
								}
								favoritBl = false;
							}
						}).setNegativeButton("取消", new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog, int which) {

							}
						}).show();
				break;
			case R.id.detail_rb_share:
				// 分享车次信息
				String msg = "出发车站-" + basedStation + "；目的车站-" + arriveStation + "；出发时间："
						+ StationsVariable.drv_date_time + "，票价：" + price + "元";

				Uri smsToUri = Uri.parse("smsto:");
				Intent mIntent = new Intent(Intent.ACTION_SENDTO, smsToUri);
				mIntent.putExtra("sms_body", msg);
				startActivity(mIntent);
				break;
			default:
				break;
			}

		}

	}

	/**
	 * Returns the hours from now until departure. It stays at 3 when parsing fails, so a bad date
	 * skips the near-departure warning.
	 */
	private float getHourNum() {
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		float hours = 3;
		try {
			// Formatting and reparsing the current time drops its milliseconds, so both dates have
			// second precision.
			String newDate = df.format(new Date());
			Date now = df.parse(newDate);
			// timeVal supplies the date and basedTime an HH:mm time, so a basedTime of 14:30
			// becomes 14:30:00 after the date.
			Date departure = df.parse(timeVal + " " + basedTime + ":00");
			long diff = departure.getTime() - now.getTime();
			// The millisecond difference is divided by 3,600,000: a departure 90 minutes away
			// gives 1.5, and one already past gives a negative value.
			hours = diff / (1000 * 60 * 60f);
		} catch (Exception e) {

		}
		return hours;
	}

	private class btTickListener implements OnClickListener {
		@Override
		public void onClick(View v) {
			if (bookingUrl.length() > 0) {
				Toast.makeText(DetailActivity.this, "暂不提供购票", Toast.LENGTH_LONG).show();
			} else {
				// Anything up to 2.001 hours, including departures already past, gets the
				// confirmation dialog first.
				if (getHourNum() <= 2.001) {
					ChooseBuyTicket();
				} else {
					gotoBuyTicket();
				}
			}
		}

	}

	/**
	 * Kept in the field so the handler can dismiss it when the reply arrives.
	 */
	private void loadingFace(String message) {
		progressDialog = new ProgressDialog(DetailActivity.this);
		progressDialog.setMessage(message);
		progressDialog.show();
	}
	private void getData() {
		loadingFace("正在加载数据...");
		new Thread(new Runnable() {
			@Override
			public void run() {
				Message msg = handler.obtainMessage();
				// 参数
				String sql = "carry_sta_id=" + carryId + "&drv_date=" + StationsVariable.drv_date_time
						+ "&stop_name=" + arriveStation + "&sign_id=" + sign_id;

				String baseUrl = BasicString.newUrl + "scqcp/api/v2/ticket/query_plan_info";
				String returnStr = "";
				// Any network or read failure leaves returnStr empty. The message is still sent,
				// so the handler closes the progress dialog.
				try {
					InputStream is = NetTool.getInputStreamByPost(baseUrl, sql, "UTF-8");
					byte[] data = NetTool.readStream(is);
					returnStr = new String(data);
				} catch (Exception e) {
					e.printStackTrace();
				}

				msg.what = GET_TIPS;
				msg.obj = returnStr;
				msg.sendToTarget();
			}
		}).start();
	}

	private void popDialog(String tips) {
		Dialog dialog = new TipsDialog(this, R.style.MyDialog, tips);
		dialog.show();
	}
	
	@Override
	public void onResume() {

		super.onResume();
		// The page name must match the onPageEnd call in onPause so the page's start and end are
		// paired.
		MobclickAgent.onPageStart("DetailAcitivity"); // 统计页面
		MobclickAgent.onResume(this); // 统计时长
		MobclickAgent.onEvent(this, "com_ctqcp_add_pre_sell");// 统计打开的页面
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("DetailAcitivity"); // 保证 onPageEnd 在 MobclickAgent.onPause 之前调用
		MobclickAgent.onPause(this);
	}

}
