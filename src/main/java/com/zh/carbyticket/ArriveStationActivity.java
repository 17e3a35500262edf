/*
 * Lets the user pick a destination station for the city named in the "city" and "cityId" intent
 * extras, then returns the choice to the caller. onCreate starts a background POST whose reply is
 * posted to DataHandler on the main thread. DataHandler parses the JSON and fills two lists in
 * step: display maps for ArriveAdapter and StationInform records. The search box filters the
 * adapter and hides the letter index bar. Touching a letter jumps the list and briefly shows a
 * floating overlay. A row click, the back button or the Back/Home keys put stationName and
 * carry_sta_id into the result with code 2 and finish.
 */
package com.zh.carbyticket;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.zh.db.BasicString;
import com.zh.db.StationInform;
import com.zh.db.TouchedAnimation;
import com.zh.define.MyLetterListView;
import com.zh.http.JsonTool;
import com.zh.http.NetTool;
import com.zh.util.ArriveAdapter;
import com.zh.util.OftenMethod;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ArriveStationActivity extends Activity implements
		AdapterView.OnItemClickListener {
	private ListView lv;
	private EditText etInput;
	private ArriveAdapter bsAdapter;
	/**
	 * Display rows for the adapter; each row's "position" entry is that row's index in
	 * stationList, so both lists must keep the same order and length.
	 */
	private ArrayList<Map<String, String>> list = new ArrayList<Map<String, String>>();
	/**
	 * Stays empty until a row is picked, so leaving without a choice returns empty strings.
	 */
	private String stationName = "";
	/**
	 * The default is overwritten in onCreate by the "city" extra, which is null if the caller did
	 * not supply it.
	 */
	private String cityName = "成都";
	private String carry_sta_id = "";

	private MyLetterListView letterListView;
	private TextView overlay;
	private OverlayThread overlayThread;
	private Handler handler;

	private ArrayList<StationInform> stationList;
	private Button btBack, btQuit;

	private String cityId, city;
	private ProgressDialog progressDialog = null;
	private final int GET_NET_DATA = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Intent intent = getIntent();
		cityId = intent.getStringExtra("cityId");
		cityName = intent.getStringExtra("city");

		// This runs before setContentView, which works because DataHandler handles the reply on
		// this same main thread, only after onCreate has returned and the views exist.
		getNetData();

		setContentView(R.layout.activity_arrivestation);

		// Used only to post the delayed hiding of the letter overlay.
		handler = new Handler();
		overlayThread = new OverlayThread();
		initView();
	}

	private void initView() {
		
		//初始化标题栏按钮
		btBack = (Button) findViewById(R.id.arrivestation_bt_back);
		btQuit = (Button) findViewById(R.id.arrivestation_bt_quit);
		btBack.setOnTouchListener(TouchedAnimation.buttonOnTouchListener);
		btQuit.setOnTouchListener(TouchedAnimation.buttonOnTouchListener);
		btBack.setOnClickListener(new BtBackListener());
		btQuit.setOnClickListener(new BtQuitListener());

		// 初始化搜索框
		etInput = (EditText) findViewById(R.id.arrivestation_et_input);
		etInput.addTextChangedListener(textWatcher);

		// 初始化列表
		lv = (ListView) findViewById(R.id.arrivestation_lv_main);
		lv.setTextFilterEnabled(true);
		lv.setOnItemClickListener(this);

		// 初始化多彩列表
		initLetter();
	}

	/********************* 多彩列表 **********************/
	private void initLetter() {
		letterListView = (MyLetterListView) findViewById(R.id.arrivestation_LetterListView01);

		// 获取手机宽,并设置显示多彩列表条的位置
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		letterListView.windomWidth = dm.widthPixels;
		letterListView.setListView(lv);

		letterListView.setOnTouchingLetterChangedListener(new LetterListViewListener());
		initOverlay();

		// 判断键盘是否弹出来
		final View activityRootView = findViewById(R.id.arrive_activityRoot);
		activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(
				new ViewTreeObserver.OnGlobalLayoutListener() {
					@Override
					public void onGlobalLayout() {
						// The gap between the window's root height and the activity root height
						// grows when the soft keyboard takes space, e.g. 1920 - 1100 = 820 > 100
						// hides the bar; it is shown again only by clearing the search text or the
						// quit button.
						int heightDiff = activityRootView.getRootView()
								.getHeight() - activityRootView.getHeight();
						if (heightDiff > 100) { // 软键盘已弹出
							letterListView.setVisibility(View.GONE);
						}
					}
				});
	}

	private void loadingFace(String message) {
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage(message);
		progressDialog.show();
	}

	/**
	 * Without a network nothing is requested and no dialog shows, so the list stays empty.
	 */
	private void getNetData() {
		if (OftenMethod.checkNetWork(this)) {
			loadingFace("正在加载数据...");

			new Thread(new Runnable() {
				@Override
				public void run() {
					String stop_name = "";
					// An empty stop_name asks for every target station of the city rather than a
					// keyword match.
					String sql = "city_name=" + cityName + "&city_id=" + cityId + "&stop_name=" + stop_name;
					String urlPath = BasicString.newUrl
							+ "scqcp/api/v2/ticket/query_target_station_by_keyword";
					Message msg = DataHandler.obtainMessage();
					InputStream is;
					// If the request fails returnStr stays empty, but the message is still sent so
					// DataHandler can dismiss the progress dialog.
					String returnStr = "";
					try {
						is = NetTool.getInputStreamByPost(urlPath, sql, "UTF-8");
						byte[] data = NetTool.readStream(is);
						returnStr = new String(data);
					} catch (Exception e) {
						e.printStackTrace();
					}
					msg.obj = returnStr;
					msg.what = GET_NET_DATA;
					msg.sendToTarget();
				}

			}).start();
		}
	}

	/**
	 * Rebuilds the display rows from stationList, taking the city from each record instead of
	 * cityName.
	 */
	private void getData() {
		list = new ArrayList<Map<String, String>>();
		for (int i = 0; i < stationList.size(); i++) {
			Map<String, String> map = new HashMap<String, String>();
			map.put("origioncity", stationList.get(i).city);
			map.put("station", stationList.get(i).stop_name);
			map.put("en_name", stationList.get(i).en_name);
			map.put("short_name", stationList.get(i).short_name);
			map.put("position", String.valueOf(i));
			list.add(map);
		}
	}

	/**
	 * Created during construction on the main thread, so handleMessage runs on the UI thread and
	 * may touch views.
	 */
	Handler DataHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case GET_NET_DATA:
				try {
					String reurnStr = msg.obj.toString();
					HashMap<String, Object> map = JsonTool.parseJson(reurnStr);
					// A missing status turns into the string "null" and takes the error branch,
					// which shows the server's "msg".
					String status = map.get("status") + "";
					if (status.equals("1")) {
						@SuppressWarnings("unchecked")
						ArrayList<HashMap<String, Object>> dataList = (ArrayList<HashMap<String, Object>>) map.get("target_city");
						list = new ArrayList<Map<String, String>>();
						stationList = new ArrayList<StationInform>();
						int i = 0;
						for (HashMap<String, Object> temMap : dataList) {
							Map<String, String> linMap = new HashMap<String, String>();
							String stop_name = String.valueOf(temMap.get("stop_name"));
							String carry_sta_id = String.valueOf(temMap.get("carry_sta_id"));
							String starting_city_id = String.valueOf(temMap.get("starting_city_id"));
							String short_name = String.valueOf(temMap.get("short_name"));
							String full_name = String.valueOf(temMap.get("full_name"));
							String en_name = String.valueOf(temMap.get("en_name"));
							// The origin city comes from the extra, not from the response.
							linMap.put("origioncity", cityName);
							linMap.put("station", stop_name);
							linMap.put("en_name", en_name);
							linMap.put("short_name", short_name);
							// Incremented once per item, alongside the stationList.add below.
							// onItemClick reads an index from the row's tvCity tag and uses it to
							// look up stationList.
							linMap.put("position", String.valueOf(i++));
							linMap.put("full_name", full_name);
							list.add(linMap);

							StationInform inform = new StationInform();
							inform.carry_sta_id = carry_sta_id;
							inform.city_id = starting_city_id;
							inform.stop_name = stop_name;
							inform.en_name = en_name;
							inform.short_name = short_name;
							inform.full_name = full_name;
							stationList.add(inform);
						}
						bsAdapter = new ArriveAdapter<Map<String, String>>(ArriveStationActivity.this, list, false);
						lv.setAdapter(bsAdapter);
						// Re-attached after the adapter is set so the letter bar works with the
						// new adapter.
						letterListView.setListView(lv);
					} else {
						String error = String.valueOf(map.get("msg"));
						Toast.makeText(ArriveStationActivity.this, error,
								Toast.LENGTH_SHORT).show();
					}
					// The dialog is dismissed on success and on a server error; the catch block
					// covers a parse failure.
					if (progressDialog != null) {
						progressDialog.dismiss();
						progressDialog = null;
					}
				} catch (Exception e) {
					e.printStackTrace();
					if (progressDialog != null) {
						progressDialog.dismiss();
						progressDialog = null;
					}
				}
				break;
			}
		}
	};

/************************* 多彩列表 ********************************/
	private class LetterListViewListener implements
			MyLetterListView.OnTouchingLetterChangedListener {

		@Override
		public void onTouchingLetterChanged(final String s) {
			try {
				// Letters with no station in alphaIndexer are ignored, as is any touch before the
				// data arrives.
				if (bsAdapter != null
						&& bsAdapter.alphaIndexer.get(s) != null) {
					int position = (Integer) bsAdapter.alphaIndexer.get(s);
					lv.setSelection(position);
					overlay.setText(bsAdapter.sections[position]);
					overlay.setVisibility(View.VISIBLE);
					// Cancelling the pending hide restarts the 500 ms countdown from the latest
					// letter, so the overlay stays up while the finger keeps moving.
					handler.removeCallbacks(overlayThread);
					// 延迟半秒后执行，让overlay为不可见
					handler.postDelayed(overlayThread, 500);
				}
			} catch (Exception e) {

			}
		}

	}

	// 设置overlay不可见
	private class OverlayThread implements Runnable {

		@Override
		public void run() {
			// Despite the name this is a Runnable posted to the main-thread handler, not a
			// separate thread.
			overlay.setVisibility(View.GONE);
		}

	}

	TextWatcher textWatcher = new TextWatcher() {
		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			// Before the data arrives bsAdapter is null, and typing only hides the letter bar.
			if (bsAdapter != null) {
				bsAdapter.getFilter().filter(s);
				// findBl is false while a filter is active and is set back to true when the text
				// is cleared.
				bsAdapter.findBl = false;
			}
			letterListView.setVisibility(View.GONE);
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
			letterListView.setVisibility(View.GONE);
		}

		@Override
		public void afterTextChanged(Editable s) {
			if (etInput.getText().toString().equals("")) {
				// Detaching the watcher first stops setText(null) from calling afterTextChanged
				// again.
				etInput.removeTextChangedListener(this);
				etInput.setText(null);
				etInput.addTextChangedListener(this);
				((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
						.hideSoftInputFromWindow(etInput.getWindowToken(),
								InputMethodManager.HIDE_NOT_ALWAYS);
				if (bsAdapter != null) {
					bsAdapter.findBl = true;
				}
				letterListView.setVisibility(View.VISIBLE);
			}
		}
	};

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
			// The result must be set before finish so the caller receives it.
			getDate();
			finish();
			return true;
		}
		// Other keys are passed on to the default handling.
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * The extras go onto the launching intent, which is returned with result code 2.
	 */
	private void getDate() {
		Intent intent = getIntent();
		intent.putExtra("stationName", stationName);
		intent.putExtra("carry_sta_id", carry_sta_id);
		setResult(2, intent);
	}

	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		try {
			// Any failure here (missing tag, non-numeric tag, index out of range) is swallowed and
			// the activity stays open.
			ArriveAdapter.ViewHolder viewHolder = (ArriveAdapter.ViewHolder) view.getTag();
			String indexTag = viewHolder.tvCity.getTag().toString();
			int num = Integer.parseInt(indexTag);
			stationName = stationList.get(num).stop_name;
			carry_sta_id = stationList.get(num).carry_sta_id;
			getDate();
			finish();
		} catch (Exception e) {
			e.toString();
		}
	}


	@Override
	protected void onDestroy() {
		// The overlay was added straight to the WindowManager, so it must be removed here. The
		// pending hide is cancelled first so it cannot run after overlay is set to null.
		if (overlay != null) {
			handler.removeCallbacks(overlayThread);
			((WindowManager) getSystemService(Context.WINDOW_SERVICE)).removeView(overlay);
			overlay = null;
		}
		super.onDestroy();
	}

	private class BtBackListener implements View.OnClickListener {

		@Override
		public void onClick(View view) {
			getDate();
			finish();
		}

	}
	
	private class BtQuitListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			// Clearing the text also fires the watcher, which handles the empty-text case; the
			// flag and the bar are set here as well.
			etInput.setText(null);
			if (bsAdapter != null) {
				bsAdapter.findBl = true;
			}
			letterListView.setVisibility(View.VISIBLE);
		}
	
	}
	/*************************** 多彩列表 ******************************/
	private void initOverlay() {
		LayoutInflater inflater = LayoutInflater.from(this);
		overlay = (TextView) inflater.inflate(R.layout.overlay, null);
		// Starts hidden. The flags keep the floating overlay from taking focus or touches away
		// from the list beneath it.
		overlay.setVisibility(View.INVISIBLE);
		WindowManager.LayoutParams lp = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
				WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_APPLICATION,
				WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
						| WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
				PixelFormat.TRANSLUCENT);
		WindowManager windowManager = (WindowManager) this
				.getSystemService(Context.WINDOW_SERVICE);
		windowManager.addView(overlay, lp);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// The page name must match the one passed to onPageEnd in onPause so the visit is recorded
		// as one page view.
		MobclickAgent.onPageStart("ArriveSatationActivity"); 
		MobclickAgent.onResume(this);
		MobclickAgent.onEvent(this, "com_ctqcp_target_station_query");		
	}
	
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("ArriveSatationActivity");
		MobclickAgent.onPause(this);
	}
}
