/*
 * Lists the user's saved favourite routes from the local database, newest row first, and opens
 * AutoShiftActivity for the chosen one. onCreate keeps the year, month, day and week extras, which
 * are passed on unchanged with the selected route. getData fills list before the adapter is built,
 * and an empty result shows a notice plus a dialog that closes the screen. Sorting by time puts a
 * reordered copy into the adapter while list keeps the database order.
 */
package com.zh.carbyticket;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.zh.db.TouchedAnimation;
import com.zh.db.UserinformBM;
import com.zh.util.FavoritAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class FavoritActivity extends Activity {

	private Button btBack;

	private Button btSortTime;
	private Button btSortStation;

	private FavoritAdapter adapter; // 收藏自定义Adapter
	/**
	 * Filled once by getData; the adapter shares this same list until orderTime hands it a sorted
	 * copy.
	 */
	private ArrayList<Map<String, String>> list = new ArrayList<Map<String, String>>();

	private UserinformBM UserinformBM;

	/**
	 * The date extras are kept only to be forwarded in timeList, and are null if the caller did
	 * not send them.
	 */
	private String year;
	private String month;
	private String day;
	private String week;
	private TextView tvShow;
	private ListView listView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_favorit);
		Intent intent = getIntent();
		year = intent.getStringExtra("year");
		month = intent.getStringExtra("month");
		day = intent.getStringExtra("day");
		week = intent.getStringExtra("week");

		UserinformBM = new UserinformBM(this);

		initView();

	}

	private void initView() {

		tvShow = (TextView) findViewById(R.id.favorit_tv_center_val);

		btBack = (Button) findViewById(R.id.favorit_bt_back);
		btBack.setOnTouchListener(TouchedAnimation.buttonOnTouchListener);
		btBack.setOnClickListener(new BtBackListener());

		btSortTime = (Button) findViewById(R.id.favorit_bt_bottom_time);
		btSortStation = (Button) findViewById(R.id.favorit_bt_bottom_station);

		btSortTime.setOnClickListener(new TimeListener());
		btSortStation.setOnClickListener(new StationListener());

		listView = (ListView) findViewById(R.id.favorit_lv_main);

		getData();
		// 判断是否有收藏班次
		if (list.size() < 1) {
			isQuit();
			tvShow.setVisibility(View.VISIBLE);
		} else {
			tvShow.setVisibility(View.GONE);
		}

		adapter = new FavoritAdapter(this);
		adapter.sationList = list;
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				Intent intent = new Intent();
				HashMap<String, String> map = new HashMap<String, String>();
				// Reads adapter.sationList rather than list, so after sorting by time the position
				// matches the order on screen.
				map = (HashMap<String, String>) adapter.sationList
						.get(position);

				// 起止站点列表
				ArrayList<String> stationList = new ArrayList<String>();
				// The receiving screen gets these by index: start city, auto_shift value, city id,
				// end city.
				stationList.add(map.get("basedCity"));
				stationList.add(map.get("temArrive"));
				stationList.add(map.get("cityId"));
				stationList.add(map.get("arriveCity"));// 站点

				// 时间列表
				ArrayList<String> timeList = new ArrayList<String>();
				// Date parts go in the order week, month, day, year.
				timeList.add(week);
				timeList.add(month);
				timeList.add(day);
				timeList.add(year);// 时间

				intent.putStringArrayListExtra("stationList", stationList); // 站点列表
				intent.putStringArrayListExtra("timeList", timeList); // 时间列表
				intent.setClass(FavoritActivity.this, AutoShiftActivity.class);
				startActivity(intent);
				// Finishing here means Back from the shift screen does not return to this list.
				finish();

			}
		});

	}

	/** 获取班次信息 */
	private void getData() {
		ArrayList<Map<String, String>> temList = new ArrayList<Map<String, String>>();
		Cursor c = UserinformBM.queryFavoritSation();
		// One map per row, using the keys the adapter and the click handler read.
		while (c.moveToNext()) {
			Map<String, String> map = new HashMap<String, String>();

			String startStation = c.getString(c
					.getColumnIndex("start_station"));
			map.put("basedStation", startStation);

			String arriveStation = c.getString(c
					.getColumnIndex("end_station"));
			map.put("arriveStation", arriveStation);
			
			String StartCity = c.getString(c.getColumnIndex("start_city"));
			map.put("basedCity", StartCity);

			String EndCity = c.getString(c.getColumnIndex("end_city"));
			map.put("arriveCity", EndCity);

			String temArrive = c.getString(c.getColumnIndex("auto_shift"));
			map.put("temArrive", temArrive);
			
			String cityId = c.getString(c.getColumnIndex("city_id"));
			map.put("cityId", cityId);
			// A favourite keeps no departure time; orderTime reads an empty one as 0:0.
			map.put("bottom2Value", "");

			temList.add(map);

		}
		c.close();

		// 倒序加入列表
		for (int i = 0; i < temList.size(); i++) {
			// Reversed order: rows read as A, B, C end up in the list as C, B, A.
			list.add(temList.get(temList.size() - i - 1));
		}

	}

	/** 按站点排序 */
	private void orderStation() {

	}

	/** 按发车时间排序 */
	private void orderTime() {

		// With no favourites (their dialog dismissed with Back) there is nothing to sort.
		if (list.size() < 1)
			return;
		ArrayList<Map<String, String>> orderList = new ArrayList<Map<String, String>>();
		// ch1 holds original list indexes in sorted order, and ch2 holds minutes past midnight in
		// the same slot.
		int[] ch1 = new int[list.size()];
		int[] ch2 = new int[list.size()];

		ch1[0] = 0;
		// Reads the part before "-" as the start time.
		String time = list.get(0).get("bottom2Value").split("-")[0];
		if (time.equals("") || time == null) {
			time = list.get(0).get("bottom2Value");
			if (time.equals(""))
				time = "0:0";
		}
		// "08:30-10:00" gives "08:30", then 8*60+30 = 510; an empty value becomes "0:0", which is
		// 0.
		int timeVal = Integer.parseInt(time.split(":")[0]) * 60
				+ Integer.parseInt(time.split(":")[1]);
		ch2[0] = timeVal;
		for (int i = 1; i < list.size(); i++) {
			time = list.get(i).get("bottom2Value").split("-")[0];
			if (time.equals("") || time == null) {
				time = list.get(i).get("bottom2Value");
				if (time.equals(""))
					time = "0:0";
			}
			timeVal = Integer.parseInt(time.split(":")[0]) * 60
					+ Integer.parseInt(time.split(":")[1]);
			ch2[i] = timeVal;
			ch1[i] = i;

			int j = i;

			// Each new entry is carried toward the front while the one before it is earlier, so
			// ch2 stays descending with the latest first, and equal times are never swapped.
			// Values 0, 510, 300 end as ch1 = 1, 2, 0.
			while (j > 0) {
				if (ch2[j - 1] < ch2[j]) {
					int temTime = ch2[j];
					int tempPosition = ch1[j];
					ch2[j] = ch2[j - 1];
					ch1[j] = ch1[j - 1];
					ch2[j - 1] = temTime;
					ch1[j - 1] = tempPosition;
				}
				j--;

			}
		}

		for (int i = 0; i < list.size(); i++) {
			Map< String,String> map = new HashMap<String, String>();
			map = list.get(ch1[i]);
			orderList.add(map);
		}
		// list itself is not reordered, so pressing again sorts the same input; since getData
		// gives every favourite an empty bottom2Value, all times are 0 and the order shown stays
		// the same.
		adapter.sationList = orderList;
		listView.setAdapter(adapter);
	}

	/** 提示当无收藏班次信息退出 */
	private void isQuit() {
		// The only button closes the activity.
		Dialog alertDialog = new AlertDialog.Builder(this)
				.setTitle("提示信息")
				.setMessage("尚无收藏班次！")
				.setPositiveButton("知道了",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								FavoritActivity.this.finish();
							}
						}).create();
		alertDialog.show();

	}

	private class BtBackListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			FavoritActivity.this.finish();
		}
	}

	private class StationListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			orderStation();
		}
	}

	private class TimeListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			orderTime();
		}
	}

	public void onResume() {
		super.onResume();
		// Page tracking is paired with onPause.
		MobclickAgent.onPageStart("FavoritActivity");
		MobclickAgent.onResume(this);
	}

	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("FavoritActivity");
		MobclickAgent.onPause(this);
	}

}
