/*
 * Shows the bus shifts for one departure city, arrival stop and riding date, all taken from two
 * string lists in the starting Intent. getNetData posts the query on a background thread, and
 * DataHandler parses the reply on the main thread. The reply fills the shift ListView and a
 * horizontal strip that filters shifts by departure station. The previous/next day buttons and the
 * calendar result change the shared bg* date fields and time, clear both adapters and query again.
 * Tapping a shift copies its fields into StationsVariable statics and into an Intent for
 * DetailActivity.
 */
package com.zh.carbyticket;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import calendar.CalendarActivity;

import com.umeng.analytics.MobclickAgent;
import com.zh.db.BasicString;
import com.zh.db.GlobalVariable;
import com.zh.db.ShiftInform;
import com.zh.db.TouchedAnimation;
import com.zh.define.AnalysisJson;
import com.zh.define.HorizontalListView;
import com.zh.define.StationsVariable;
import com.zh.http.NetTool;
import com.zh.util.AutoShiftAdapter;
import com.zh.util.AutoShiftItem;
import com.zh.util.OftenMethod;

import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class AutoShiftActivity extends Activity {

	private Button btBack, btUpday, btNextday, btTime;
	private TextView tvTitleTime, tvShow;
	private ListView listView;
	private AutoShiftAdapter adapter;
	private HorizontalListView hlist = null;
	private Button btOwnTicket, btSortTime;
	private ArrayList<String> stationList = new ArrayList<String>();
	private ArrayList<String> timeList = new ArrayList<String>();
	// 0：城市名，1：到达站,2:城市ID,3:网点id
	private String begStation, endSation, time, basedStation = "",
			basedCity = "", arriveStation = "", arriveCity = "", cityId = "",
			carry_sta_id = "";
	// 0：周x , 1：月 , 2：日 ,3年
	private String bgweek, bgmonth, bgday, bgyear;
	/**
	 * Snapshot of the date shown before the latest change; every date change copies the bg* values
	 * here before overwriting them.
	 */
	private String originalYear, originalMonth, originalDay, originalWeek;
	private AutoShiftItem hadapter;
	private ProgressDialog progressDialog = null;
	/**
	 * Page size for the paged branch of handler, where the page index is the current row count
	 * divided by this, e.g. 25 rows gives page 2.
	 */
	private int pageNum = 10;
	/**
	 * blGetdata turns true after the first non-empty load, so a later empty result hides the
	 * empty-state text again; hBl asks the next reply to rebuild the station strip; allBl is true
	 * while the strip's "所有班次" entry is selected.
	 */
	private boolean blGetdata = false, hBl = true, allBl = true;
	private String order = "&&orderby=date";

	// 显示数据用,用以存储数据
	private ArrayList<ShiftInform> shiftList;
	private ArrayList<Map<String, String>> list = new ArrayList<Map<String, String>>();
	/**
	 * Station strip entries, each a map with the keys "city", "station" and "num".
	 */
	private ArrayList<Map<String, String>> hlv = new ArrayList<Map<String, String>>();
	private String carry_sta_id2 = "";

	private String con = "";

	private final int GET_QUERY_DATA = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_autoshift);

		Intent intent = getIntent();
		// Both extras must be present and hold at least four entries, otherwise the get calls
		// below throw and the screen fails to open.
		stationList = intent.getStringArrayListExtra("stationList");
		timeList = intent.getStringArrayListExtra("timeList");

		basedCity = stationList.get(0);
		arriveStation = stationList.get(1);
		cityId = stationList.get(2);
		carry_sta_id = stationList.get(3);
		carry_sta_id2 = carry_sta_id;

		bgweek = timeList.get(0);
		bgmonth = timeList.get(1);
		bgday = timeList.get(2);
		bgyear = timeList.get(3);
		// The riding date sent to the server as year-month-day, joined from the parts in timeList.
		time = bgyear + "-" + bgmonth + "-" + bgday;
		originalYear = bgyear;
		originalMonth = bgmonth;
		originalDay = bgday;
		originalWeek = bgweek;

		// basedStation is still "" at this point, so begStation starts empty.
		begStation = basedStation;
		endSation = arriveStation;

		// initView must run first, because the reply handler uses tvShow, adapter and hadapter.
		initView();
		getNetData();
	}

	// 加载数据的缓冲动画
	private void loadingFace(String string) {
		// Each call builds a new dialog and drops the reference to any earlier one.
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage(string);
		progressDialog.show();
	}

	private void initView() {
		tvTitleTime = (TextView) findViewById(R.id.autoshift_tv_title_time);
		tvTitleTime.setText(bgmonth + "月" + bgday + "日" + bgweek);
		tvShow = (TextView) findViewById(R.id.autoshift_tv_center_val);
		listView = (ListView) findViewById(R.id.autoshift_lv_main);
		// 获得适配器
		adapter = new AutoShiftAdapter(this);
		// Starts from an empty list so that sorting and clearing work before the first reply
		// arrives.
		adapter.sationList = new ArrayList<ShiftInform>();
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new LvListener());

		btBack = (Button) findViewById(R.id.autoshift_bt_back);
		btBack.setOnTouchListener(TouchedAnimation.buttonOnTouchListener);
		btBack.setOnClickListener(new btBackListener());

		btUpday = (Button) findViewById(R.id.autoshift_bt_up_day);
		btNextday = (Button) findViewById(R.id.autoshift_bt_next_day);
		btUpday.setOnTouchListener(TouchedAnimation.buttonOnTouchListener);
		btUpday.setOnClickListener(new BtUpListener());
		btNextday.setOnTouchListener(TouchedAnimation.buttonOnTouchListener);
		btNextday.setOnClickListener(new BtNextListener());

		hlist = (HorizontalListView) findViewById(R.id.autoshiift_lv_station_list);
		// The strip adapter starts on the same hlv list; later loads either give it a clone or a
		// new list from AnalysisJson.
		hadapter = new AutoShiftItem(this, hlv);
		hlist.setAdapter(hadapter);
		hlist.setOnItemClickListener(new HlListener());

		// RadioGroup
		btSortTime = (Button) findViewById(R.id.autoshift_rb_bottom_time);
		btOwnTicket = (Button) findViewById(R.id.autoshift_rb_bottom_ticket);
		btSortTime.setOnClickListener(new SortTime());
		btOwnTicket.setOnClickListener(new SortTicket());

		btTime = (Button) findViewById(R.id.autoshift_top_bt_time);
		btTime.setOnTouchListener(TouchedAnimation.buttonOnTouchListener);
		btTime.setOnClickListener(new TimeListener());
	}

	private class TimeListener implements View.OnClickListener {
		@Override
		public void onClick(View arg0) {
			hBl = true;
			Intent intent = new Intent();
			intent.setClass(AutoShiftActivity.this, CalendarActivity.class);
			// onActivityResult branches on the result code, not on this request code, so the
			// calendar must return result code 3 with its date extras.
			startActivityForResult(intent, 3);
		}
	}

	private class SortTime implements View.OnClickListener {
		@Override
		public void onClick(View arg0) {
			// Sorts whatever the adapter shows now, so a station filter stays in place after
			// sorting.
			sortTime();
			adapter.notifyDataSetChanged();
		};
	}

	private class SortTicket implements View.OnClickListener {
		@Override
		public void onClick(View arg0) {
			sortAmount();
			adapter.notifyDataSetChanged();
		};
	}

	private class RgListener implements RadioGroup.OnCheckedChangeListener {
		@Override
		public void onCheckedChanged(RadioGroup arg0, int checkId) {
			switch (checkId) {
			case R.id.autoshift_rb_bottom_time:
				sortTime();
				adapter.notifyDataSetChanged();
				break;
			case R.id.autoshift_rb_bottom_ticket:
				sortAmount();
				adapter.notifyDataSetChanged();
				break;
			default:
				break;
			}
		}
	}

	// 根据返回结果重新加载班次数据，3为日历选择的新日期
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Result code 1 reloads the current date; result code 3 carries a new date in the extras
		// "week", "month", "day" and "year", and data must then be non-null.
		switch (resultCode) {
		case 1:
			// While a single station is filtered (allBl false), returning with code 1 leaves the
			// list as it is.
			if (allBl) {
				con = "";
				hBl = true;
				try {
					if (adapter != null && adapter.sationList != null) {
						adapter.sationList.clear();
						adapter.notifyDataSetChanged();
					}
					if (hadapter != null && hadapter.list != null) {
						hadapter.list.clear();
						hadapter.notifyDataSetChanged();
					}
				} catch (Exception e) {
				}
				// The lists are cleared before the query so old shifts don't stay on screen while
				// the dialog is showing.
				getNetData();
			}
			break;
		case 3:
			originalYear = bgyear;
			originalMonth = bgmonth;
			originalDay = bgday;
			originalWeek = bgweek;
			bgweek = data.getStringExtra("week");
			bgmonth = data.getStringExtra("month");
			bgday = data.getStringExtra("day");
			bgyear = data.getStringExtra("year");
			tvTitleTime.setText(bgmonth + "月" + bgday + "日" + bgweek);
			time = bgyear + "-" + bgmonth + "-" + bgday;
			hBl = true;
			con = "";
			try {
				if (adapter != null && adapter.sationList != null) {
					adapter.sationList.clear();
					adapter.notifyDataSetChanged();
				}
				if (hadapter != null && hadapter.list != null) {
					hadapter.list.clear();
					hadapter.notifyDataSetChanged();
				}
			} catch (Exception e) {
			}
			getNetData();
			break;
		}
	}

	/**
	 * Moves the shown date by val days: it parses the current parts, adds the days, and splits the
	 * formatted result back into zero-padded year, month and day. For example, day 31 of a 31-day
	 * month plus 1 becomes day "01" of the next month.
	 */
	private void changeTime(int val) {
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");// 设置日期格式
		Calendar cal = Calendar.getInstance();
		originalYear = bgyear;
		originalMonth = bgmonth;
		originalDay = bgday;
		originalWeek = bgweek;
		String temTime = bgyear + "-" + bgmonth + "-" + bgday;
		// 得到当前日期的时间对象
		try {
			cal.setTime(df.parse(temTime));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		cal.add(Calendar.DATE, val);
		String[] weekDays = { "周日", "周一", "周二", "周三", "周四", "周五", "周六" };
		// DAY_OF_WEEK runs from 1 (Sunday) to 7, which maps onto indexes 0 to 6 of weekDays.
		int w = cal.get(Calendar.DAY_OF_WEEK) - 1;
		if (w < 0) {
			w = 0;
		}
		bgweek = weekDays[w];
		bgyear = df.format(cal.getTime()).split("-")[0];
		bgmonth = df.format(cal.getTime()).split("-")[1];
		bgday = df.format(cal.getTime()).split("-")[2];
		time = bgyear + "-" + bgmonth + "-" + bgday;
		// Unlike initView, this title puts a space before the weekday.
		tvTitleTime.setText(bgmonth + "月" + bgday + "日 " + bgweek);
	}

	/**
	 * Rebuilds the strip from shiftList. The first entry is "所有班次" with the total count, then
	 * comes one entry per distinct basedStation in first-seen order, with its count. For example,
	 * stations A, B, A give [all 3, A 2, B 1]. Each new station triggers a full recount pass over
	 * shiftList.
	 */
	private void getHItem() {
		hlv.clear();
		Iterator<ShiftInform> it = shiftList.iterator();
		HashMap<String, String> mp = new HashMap<String, String>();
		mp.put("city", basedCity);
		mp.put("station", "所有班次");
		mp.put("num", shiftList.size() + "");
		hlv.add(mp);

		while (it.hasNext()) {
			ShiftInform inform = it.next();
			String carry_sta_name = inform.basedStation;
			boolean bl = true;
			Iterator<Map<String, String>> ith = hlv.iterator();
			while (ith.hasNext()) {
				HashMap<String, String> map = (HashMap<String, String>) ith
						.next();
				String station = map.get("station");
				if (carry_sta_name.equals(station)) {
					bl = false;
					break;
				}
			}
			if (bl) {
				Iterator<ShiftInform> iter = shiftList.iterator();
				int num = 0;
				while (iter.hasNext()) {
					ShiftInform shift = iter.next();
					String staName = shift.basedStation;
					if (carry_sta_name.equals(staName)) {
						num++;
					}
				}
				HashMap<String, String> map = new HashMap<String, String>();
				map.put("city", inform.basedCity);
				map.put("station", inform.basedStation);
				map.put("num", String.valueOf(num));
				hlv.add(map);
			}
		}
		// The strip adapter gets a clone, so the later clear of hlv in DataHandler does not empty
		// what is displayed.
		hadapter.list = (ArrayList<Map<String, String>>) hlv.clone();
		hadapter.notifyDataSetChanged();
	}

	// 按时间排序
	private void sortTime() {
		// Shifts whose typeId is "1" are compared as if they left at 1:01, which puts them ahead
		// of most timed shifts; the others compare by their "HH:mm" time. Ties fall back to a
		// string comparison of amount, so "10" sorts before "9".
		Collections.sort(adapter.sationList, new Comparator<ShiftInform>() {
			public int compare(ShiftInform o1, ShiftInform o2) {
				String time1 = "1:01";
				String time2 = "1:01";
				String typeId1 = o1.typeId;
				String typeId2 = o2.typeId;
				if (!typeId1.equals("1")) {
					time1 = o1.time;
				}
				if (!typeId2.equals("1")) {
					time2 = o2.time;
				}
				// Only the sign of the millisecond difference matters here; a parse failure
				// returns 3, which counts as o1 after o2.
				int result = getHourNum(time1, time2);
				if (result == 0) {
					result = o1.amount.compareTo(o2.amount);
				}
				return result;
			}
		});
	}

	// 按票数排序
	private void sortAmount() {
		Collections.sort(adapter.sationList, new Comparator<ShiftInform>() {
			public int compare(ShiftInform o1, ShiftInform o2) {

				// Sorts by remaining ticket count, highest first; a non-numeric amount makes
				// parseInt throw out of the sort. Equal counts fall back to comparing the time
				// strings.
				int result = Integer.parseInt(o2.amount)
						- Integer.parseInt(o1.amount);
				if (result == 0) {
					result = o1.time.compareTo(o2.time);
				}
				return result;
			}
		});
	}

	// 计算两个时间差，返回的是毫秒数，解析失败时返回3
	private int getHourNum(String time1, String time2) {
		// Parsing only "HH:mm" puts both times on the same base day. For example, 08:30 against
		// 07:00 gives 5,400,000 ms, and the result stays within one day's milliseconds.
		SimpleDateFormat df = new SimpleDateFormat("HH:mm");
		int hours = 3;
		try {
			df.format(new Date());
			Date d1 = df.parse(time1);
			Date d2 = df.parse(time2);
			float diff = d1.getTime() - d2.getTime();
			hours = (int) diff;
		} catch (Exception e) {
		}
		return hours;
	}

	/**
	 * position indexes adapter.sationList, which may be the station-filtered view rather than
	 * shiftList.
	 */
	private class LvListener implements AdapterView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			Intent intent = new Intent();

			ArrayList<String> intentList = new ArrayList<String>();
			ShiftInform shiftInform = new ShiftInform();
			shiftInform = adapter.sationList.get(position);

			// Copies the selected shift into the static fields of StationsVariable, so they hold
			// the last tapped shift until the next tap.
			StationsVariable.bus_type_name = adapter.sationList.get(position).bus_type_name;
			StationsVariable.stop_name = adapter.sationList.get(position).arriveCity;
			StationsVariable.mot_name = adapter.sationList.get(position).mot_name;
			StationsVariable.pass_id = adapter.sationList.get(position).pass_id;
			StationsVariable.sch_id = adapter.sationList.get(position).sch_id;
			StationsVariable.child_amount = adapter.sationList.get(position).child_amount;
			StationsVariable.carry_sta_name = adapter.sationList.get(position).basedStation;
			StationsVariable.sch_type_name = adapter.sationList.get(position).type;
			StationsVariable.extra_flag = adapter.sationList.get(position).extra_flag;
			StationsVariable.end_sta_name = adapter.sationList.get(position).arriveStation;
			StationsVariable.full_price = adapter.sationList.get(position).full_price;
			StationsVariable.drv_date_time = adapter.sationList.get(position).date
					+ " " + adapter.sationList.get(position).time;
			StationsVariable.amount = adapter.sationList.get(position).amount;
			StationsVariable.mile = adapter.sationList.get(position).mile;
			StationsVariable.sch_type_id = adapter.sationList.get(position).sch_type_id;
			StationsVariable.sign_id = adapter.sationList.get(position).sign_id;
			StationsVariable.half_price = adapter.sationList.get(position).half_price;
			StationsVariable.carry_sta_id = adapter.sationList.get(position).carry_sta_id;
			StationsVariable.carry_city = adapter.sationList.get(position).basedCity;
			StationsVariable.service_price = adapter.sationList.get(position).service_price;
			StationsVariable.base_time = adapter.sationList.get(position).time;
			StationsVariable.max_sell_num=adapter.sationList.get(position).max_sell_num;
			StationsVariable.bus_type_name=adapter.sationList.get(position).bus_type_name;

			// The receiving screen reads this list by position: index 2 is an empty string, index
			// 9 is the display date with its weekday, and index 11 is the query date string.
			intentList.add(shiftInform.basedCity);
			intentList.add(shiftInform.basedStation);
			intentList.add("");
			intentList.add(shiftInform.arriveCity);
			intentList.add(shiftInform.sch_id);
			intentList.add(shiftInform.time);
			intentList.add(shiftInform.amount);
			intentList.add(shiftInform.full_price);
			intentList.add(shiftInform.bus_type_name);
			intentList.add(bgmonth + "月" + bgday + "日" + " " + bgweek);
			intentList.add(shiftInform.carry_sta_id);
			intentList.add(time);
			intentList.add(shiftInform.sign_id);
			intentList.add(shiftInform.is_insure);
			intent.putStringArrayListExtra("initenList", intentList);
			intent.putExtra("star_station", shiftInform.basedStation);// 出发站
			intent.putExtra("end_station", shiftInform.arriveStation);// 终点站
			intent.putExtra("temArriveStation", arriveStation);
			intent.putExtra("cityId", cityId);// 城市ID
			intent.putExtra("bookingUrl", shiftInform.bookingUrl);
			intent.putExtra("service_price", shiftInform.service_price);
			intent.putExtra("is_insure", shiftInform.is_insure);
			intent.putExtra("max_sell_num",shiftInform.max_sell_num);
			// An empty max_sell_num sets 5, then parseInt("") throws and the catch sets 5 again;
			// null or non-numeric values also end at 5.
			try {
				if(shiftInform.max_sell_num.equals(""))
					GlobalVariable.MAX_SELL_NUM =5;
				GlobalVariable.MAX_SELL_NUM = Integer.parseInt(shiftInform.max_sell_num);
			} catch (Exception e) {
				GlobalVariable.MAX_SELL_NUM =5;
			}
			intent.setClass(AutoShiftActivity.this, DetailActivity.class);

			// Request code 1; a reload on return happens only if the detail screen answers with
			// result code 1 and allBl is true.
			startActivityForResult(intent, 1);
		}
	}

	private class btBackListener implements View.OnClickListener {
		public void onClick(View v) {
			finish();
		}
	}

	private class BtUpListener implements View.OnClickListener {
		public void onClick(View v) {
			hBl = true;
			String temTime = bgyear + "-" + bgmonth + "-" + bgday;
			// Moves back only when OftenMethod.getDayNum gives a positive value for the shown
			// date; otherwise it shows a toast, and neither the date nor the list changes.
			float days = OftenMethod.getDayNum(temTime);
			if (days <= 0) {
				Toast.makeText(AutoShiftActivity.this, "您选择的时间小于当前时间，请重新选择", Toast.LENGTH_LONG).show();
			} else {
				// The date must change before getNetData, because the query reads time when its
				// thread runs.
				changeTime(-1);
				con = "";
				try {
					if (adapter != null && adapter.sationList != null) {
						adapter.sationList.clear();
						adapter.notifyDataSetChanged();
					}
					if (hadapter != null && hadapter.list != null) {
						hadapter.list.clear();
						hadapter.notifyDataSetChanged();
					}
				} catch (Exception e) {
				}
				getNetData();
			}
		}
	}

	private class BtNextListener implements View.OnClickListener {
		public void onClick(View v) {
			hBl = true;
			// Moving forward has no upper bound check here, unlike the previous-day button.
			changeTime(1);
			con = "";
			try {
				if (adapter != null && adapter.sationList != null) {
					adapter.sationList.clear();
					adapter.notifyDataSetChanged();
				}
				if (hadapter != null && hadapter.list != null) {
					hadapter.list.clear();
					hadapter.notifyDataSetChanged();
				}
			} catch (Exception e) {
			}
			getNetData();
		}
	}

	private class HlListener implements AdapterView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// Filters from the full shiftList rather than from the current view, so switching
			// between stations never loses rows.
			String city = hadapter.list.get(position).get("station")
					.toString();
			if (!city.equals("所有班次")) {
				ArrayList<ShiftInform> tList = new ArrayList<ShiftInform>();
				Iterator<ShiftInform> it = shiftList.iterator();
				while (it.hasNext()) {
					ShiftInform shift = it.next();
					if (shift.basedStation.equals(city)) {
						tList.add(shift);
					}
				}
				adapter.sationList = (ArrayList<ShiftInform>) tList.clone();
				adapter.notifyDataSetChanged();
				allBl = false;
			} else {
				allBl = true;
				// Restores every shift from the last load, in the parse order of shiftList; any
				// sort applied earlier is lost.
				adapter.sationList = (ArrayList<ShiftInform>) shiftList.clone();
				adapter.notifyDataSetChanged();
			}
		}
	}

	private void getNetData() {
		loadingFace("正在加载数据...");
		// The query runs off the main thread. The result always comes back through DataHandler as a
		// String, and that String is empty when the request fails.
		new Thread(new Runnable() {
			public void run() {
				// Sends the city name, city id, arrival stop and riding date as form fields of the
				// POST body.
				String sql = "city_name=" + basedCity 
						+"&city_id=" +cityId
						+"&stop_name=" +arriveStation
						+"&riding_date=" +time;
				
				String urlPath = BasicString.newUrl + "scqcp/api/v2/ticket/query";
				Message msg = DataHandler.obtainMessage();
				String returnStr = "";
				try {
					InputStream is = NetTool.getInputStreamByPost(urlPath, sql,
							"UTF-8");
					byte[] data = NetTool.readStream(is);
					// 转换成字符串
					returnStr = new String(data);
				} catch (Exception e) {
					e.printStackTrace();
				}

				// The message is sent even after an exception, with returnStr left empty.
				msg.obj = returnStr;
				msg.what = GET_QUERY_DATA;
				msg.sendToTarget();
			}
		}).start();
	}

	/**
	 * Handles three message codes: code 1 is a full load, code 2 replaces the list with a new
	 * parse, and code 3 appends a further page.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// A reply of exactly "0" dismisses the loading dialog before the switch.
			if (msg.obj.toString().equals("0")) {
				if (progressDialog != null)
					progressDialog.dismiss();
			}
			switch (msg.what) {
			// 从服务器拿到的数据
			case GET_QUERY_DATA:
				tvShow.setVisibility(View.GONE);
				String returnStr = msg.obj.toString();
				if (returnStr.equals("{}") || returnStr.equals("")|| returnStr.equals("-1")) {
					Toast.makeText(AutoShiftActivity.this, "温馨提示：未连接上服务器！",
							Toast.LENGTH_SHORT).show();
				} else {
					shiftList = AnalysisJson.getList(returnStr, basedCity, 0);

					// 更新信息
					if (shiftList.size() == 0) {
						Toast.makeText(AutoShiftActivity.this,
								"温馨提示：没有相关记录！", Toast.LENGTH_SHORT).show();
						tvShow.setVisibility(View.VISIBLE);
						if (blGetdata)
							tvShow.setVisibility(View.GONE);
					}
					if (!shiftList.isEmpty()) {
						adapter.sationList = (ArrayList<ShiftInform>) shiftList
								.clone();
						adapter.notifyDataSetChanged();
						blGetdata = true;
					}
					if (hBl) {
						try {
							hlv.clear();
							hlv = AnalysisJson.getCountList(returnStr, basedCity,
									carry_sta_id);
							hBl = false;
						} catch (Exception e) {
						}
					}
					if (!hlv.isEmpty()) {
						hadapter.list = hlv;
						hadapter.notifyDataSetChanged();
					}
				}
				if (progressDialog != null) {
					progressDialog.dismiss();
					progressDialog = null;
				}
				break;
			case 2:
				tvShow.setVisibility(View.GONE);
				shiftList.clear();
				if (msg.obj != null) {
					String returnStr2 = msg.obj.toString();
					Boolean isHide = false;
					shiftList = AnalysisJson.getList(returnStr2, basedCity, 0);
					if (shiftList.size() > 0) {
						isHide = true;
					}
					if (shiftList.size() == 0) {
						if (isHide)
							tvShow.setVisibility(View.VISIBLE);
						Toast.makeText(AutoShiftActivity.this,
								"温馨提示：没有相关记录！", Toast.LENGTH_SHORT).show();
					}
					if (!shiftList.isEmpty()) {
						adapter.sationList = (ArrayList<ShiftInform>) shiftList
								.clone();
						adapter.notifyDataSetChanged();
					}
				}
				if (progressDialog != null) {
					progressDialog.dismiss();
				}
				break;
			// 加载下一页数据
			case 3:
				tvShow.setVisibility(View.GONE);
				if (msg.obj != null) {
					shiftList.clear();
					String returnStr3 = msg.obj.toString();
					Boolean isHide = false;
					// The page index passed to getList is the current row count divided by
					// pageNum.
					shiftList = AnalysisJson.getList(returnStr3, basedCity,
							adapter.sationList.size() / pageNum);
					if (shiftList.size() > 0) {
						isHide = true;
					}
					if (shiftList.size() == 0) {
						if (isHide)
							tvShow.setVisibility(View.VISIBLE);
						Toast.makeText(AutoShiftActivity.this,
								"温馨提示：没有相关记录！", Toast.LENGTH_SHORT).show();
					}
					if (!shiftList.isEmpty()) {
						// Pages are appended to the adapter's list; shiftList then holds only the
						// last page.
						adapter.sationList.addAll(shiftList);
						adapter.notifyDataSetChanged();
					} else {
						Toast.makeText(AutoShiftActivity.this,
								"对不起，没有更多的数据", Toast.LENGTH_SHORT).show();
					}
				}
				if (progressDialog != null) {
					progressDialog.dismiss();
				}
				break;
			}
		}
	};

	/**
	 * Main-thread receiver for getNetData. A reply of "", "{}" or "-1" shows the connection toast.
	 * Otherwise it parses the shifts, builds the strip, shows a time-sorted clone and may then
	 * replace the strip with the server's counts. In both cases the dialog is dismissed and
	 * cleared.
	 */
	Handler DataHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg.obj.toString().equals("0")) {
				if (progressDialog != null)
					progressDialog.dismiss();
			}
			switch (msg.what) {
			// 从服务器拿到的数据
			case GET_QUERY_DATA:
				tvShow.setVisibility(View.GONE);
				String returnStr = msg.obj.toString();
				if (returnStr.equals("{}") || returnStr.equals("")|| returnStr.equals("-1")) {
					Toast.makeText(AutoShiftActivity.this, "温馨提示：未连接上服务器！",
							Toast.LENGTH_SHORT).show();
				} else {
					// getList receives page 0 here, so this is always a first-page parse.
					shiftList = AnalysisJson.getList(returnStr, basedCity, 0);

					// 更新信息
					if (shiftList.size() == 0) {
						Toast.makeText(AutoShiftActivity.this,
								"温馨提示：没有相关记录！", Toast.LENGTH_SHORT).show();
						tvShow.setVisibility(View.VISIBLE);
						if (blGetdata)
							tvShow.setVisibility(View.GONE);
					}
					if (!shiftList.isEmpty()) {
						// getHItem runs before the clone so that the strip can be built from the
						// full shiftList.
						getHItem();
						adapter.sationList = (ArrayList<ShiftInform>) shiftList
								.clone();
						// 默认按时间排序
						sortTime();
						adapter.notifyDataSetChanged();
						blGetdata = true;
					}
					// When hBl is set, the strip from getHItem is replaced by
					// AnalysisJson.getCountList; hBl drops to false only if that call does not
					// throw.
					if (hBl) {
						try {
							hlv.clear();
							hlv = AnalysisJson.getCountList(returnStr, basedCity,
									carry_sta_id);
							hBl = false;
						} catch (Exception e) {
						}
					}
					// An empty count list leaves the strip built by getHItem on screen.
					if (!hlv.isEmpty()) {
						hadapter.list = hlv;
						hadapter.notifyDataSetChanged();
					}
				}
				if (progressDialog != null) {
					progressDialog.dismiss();
					progressDialog = null;
				}
				break;
			}
		}
	};

	@Override
	public void onResume() {
		super.onResume();
		// The analytics page start here pairs with the page end in onPause, and each resume also
		// records the query event.
		MobclickAgent.onPageStart("AutoShiftActivity");
		MobclickAgent.onResume(this);
		MobclickAgent.onEvent(this, "com_ctqcp_ticket_query");
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("AutoShiftActivity");
		MobclickAgent.onPause(this);
	}
}
