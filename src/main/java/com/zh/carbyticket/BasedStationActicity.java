/*
 * Lets the user pick a departure city from a list fetched from the server and returns the choice
 * to the calling activity. onCreate sets up the letter index and views, then getNetData posts a
 * request on a worker thread and passes the raw reply to DataHandler on the main thread.
 * DataHandler fills list and stationList in the same order and builds the BeginStation adapter.
 * Typing filters that adapter and hides the letter index, and clearing the input restores it. A
 * row click, the back button, or Back/Home stores cityName and cityId in the result intent with
 * code 1 and finishes.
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
import com.zh.util.BeginStation;
import com.zh.util.OftenMethod;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class BasedStationActicity extends Activity implements
		AdapterView.OnItemClickListener {

	private ListView lv;
	private EditText etInput;
	private Button btBack;
	private Button btQuit;
	private MyLetterListView letterListView; // 自定义的字母索引列表View
	/**
	 * Stays null until the first successful reply, so every listener checks it before filtering or
	 * reading the letter positions.
	 */
	private BeginStation bsAdapter; // 自定义adapter
	private ArrayList<Map<String, String>> list = null;
	private Handler handler;
	private OverlayThread overlayThread; // 隐藏首字母提示框
	/**
	 * Letter bubble added straight to the WindowManager by initOverlay rather than to the layout,
	 * so onDestroy has to remove it itself.
	 */
	private TextView overlay; // 对话框首字母textview
	private ArrayList<StationInform> stationList; // 储存获取到城市列表
	/**
	 * Both stay empty until a row is clicked, so leaving by the back button or key returns empty
	 * strings to the caller.
	 */
	private String cityId = ""; // 所选起始站点id
	private String cityName = ""; // 所选起始站点的名称
	private ProgressDialog progressDialog = null; // 等待对话框
	/**
	 * Message code that getNetData sends and DataHandler's switch matches.
	 */
	private final int GET_NET_DATA = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_basedstation);

		handler = new Handler();
		overlayThread = new OverlayThread();
		// Runs before initView assigns lv, so the letter index only gets bound to the list when
		// DataHandler calls initLetter again after the data arrives.
		initLetter();
		initView();

		getNetData();
	}

	/** 等待对话框 */
	private void loadingFace(String message) {
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage(message);
		progressDialog.show();
	}

	/** 网络获取站点数据 */
	private void getNetData() {
		// Without a network connection no request is made, no dialog is shown and the list stays
		// empty.
		if (OftenMethod.checkNetWork(this)) {
			loadingFace("正在加载数据...");
			new Thread(new Runnable() {

				public void run() {

					String city_name = "";

					// Request body is JSON with an empty city_name, e.g. {"city_name":""}, asking
					// for the start cities.
					String sql = "{\"city_name\":\"" + city_name + "\"}";
					String urlPath = BasicString.newUrl
							+ "scqcp/api/v2/ticket/get_start_city";
					// The message is taken from DataHandler, which is created with the activity on
					// the main thread, so the reply is handled there and can touch views.
					Message msg = DataHandler.obtainMessage();
					InputStream is;
					String returnStr = "";
					try {
						is = NetTool.getInputStreamByPost(urlPath, sql, "UTF-8");
						byte[] data = NetTool.readStream(is);
						returnStr = new String(data);
					} catch (Exception e) {
						e.printStackTrace();
					}

					// Sent even when the request throws, with returnStr still empty, so the
					// handler still runs and closes the waiting dialog.
					msg.obj = returnStr;
					msg.what = GET_NET_DATA;
					msg.sendToTarget();
				}
			}).start();

		}
	}

	Handler DataHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {

			case GET_NET_DATA:
				try {
					// The dialog is dismissed before parsing, so a parse failure caught below
					// still leaves it closed.
					if (progressDialog != null) {
						progressDialog.dismiss();
						progressDialog = null;
					}
					String reurnStr = msg.obj.toString();

					HashMap<String, Object> map = JsonTool.parseJson(reurnStr);
					// Any status other than "1" shows the server's msg as a toast and leaves the
					// list as it was.
					if (String.valueOf(map.get("status")).equals("1")) {
						ArrayList<HashMap<String, Object>> dataList = (ArrayList) map
								.get("start_city");
						list = new ArrayList<Map<String, String>>();
						stationList = new ArrayList<StationInform>();
						// i counts rows so each map's "position" equals the index of the matching
						// StationInform; the third city, for example, gets "2" and is
						// stationList.get(2).
						int i = 0;
						for (HashMap<String, Object> temMap : dataList) {
							HashMap<String, String> linMap = new HashMap<String, String>();
							String city_name = String.valueOf(temMap
									.get("city_name"));
							String city_id = String.valueOf(temMap
									.get("city_id"));
							String full_name = String.valueOf(temMap
									.get("full_name"));
							linMap.put("city", city_name);
							linMap.put("cityId", city_id);
							linMap.put("full_name", full_name);
							linMap.put("position", String.valueOf(i));
							list.add(linMap);
							i++;

							StationInform inform = new StationInform();
							inform.city = city_name;
							inform.city_id = city_id;
							inform.full_name = full_name;
							stationList.add(inform);
						}

						bsAdapter = new BeginStation<Map<String, String>>(
								BasedStationActicity.this, list, true);
						lv.setAdapter(bsAdapter);
						// Called again now that lv has an adapter, so the letter index attaches to
						// the filled list; initOverlay returns early this second time.
						initLetter();
					} else {
						String error = String.valueOf(map.get("msg"));
						Toast.makeText(BasedStationActicity.this, error,
								Toast.LENGTH_SHORT).show();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			default:
				break;
			}
		}
	};

	private void initView() {
		btBack = (Button) findViewById(R.id.basedstation_bt_back);
		btQuit = (Button) findViewById(R.id.basedstation_bt_quit);
		btBack.setOnTouchListener(TouchedAnimation.buttonOnTouchListener);
		btQuit.setOnTouchListener(TouchedAnimation.buttonOnTouchListener);
		btBack.setOnClickListener(new BtBackListener());
		btQuit.setOnClickListener(new BtQuitListener());

		etInput = (EditText) findViewById(R.id.basedstation_et_input);
		etInput.addTextChangedListener(textWatcher);

		lv = (ListView) findViewById(R.id.basedstation_lv_main);
		lv.setTextFilterEnabled(true);
		lv.setOnItemClickListener(this);
	}

	/** 设置字母索引及与listview关联 */
	private void initLetter() {

		letterListView = (MyLetterListView) findViewById(R.id.MyLetterListView01);

		// 按屏幕宽度设置字母索引列表
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// The letter index is sized from the screen width in pixels.
		letterListView.windomWidth = dm.widthPixels;
		
		try {
			letterListView.setListView(lv);
		} catch (Exception e) {
			e.printStackTrace();
		}
		letterListView
				.setOnTouchingLetterChangedListener(new LetterListViewListener());
		initOverlay();

		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
		
		// 软键盘出现，则隐藏字母列表
		final View activityRootView = findViewById(R.id.activityRoot);
		activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(
				new ViewTreeObserver.OnGlobalLayoutListener() {
					@Override
					public void onGlobalLayout() {
						int heightDiff = activityRootView.getRootView()
								.getHeight() - activityRootView.getHeight();
						// A root view more than 100 px taller than the activity root is taken as
						// the soft keyboard being open; the index is then hidden and only shown
						// again when the input is cleared.
						if (heightDiff > 100) {
							// if more than 100 pixels, its probably a keyboard
							letterListView.setVisibility(View.GONE);
						}
					}
				});

	}

	/** 获取城站点名字 */
	private void getData() {

		list = new ArrayList<Map<String, String>>();

		for (int i = 0; i < stationList.size(); i++) {
			HashMap<String, String> map = new HashMap<String, String>();
			map.put("full_name", stationList.get(i).full_name);
			map.put("city", stationList.get(i).city);
			map.put("cityId", stationList.get(i).id);
			map.put("position", String.valueOf(i));
			list.add(map);
		}
	}

	TextWatcher textWatcher = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			// 根据输入内容查找城市
			if (bsAdapter != null) {
				bsAdapter.getFilter().filter(s); // 内部会通过 publishResults() 这个方法然后更新监听
				// findBl is false while a query is active; afterTextChanged and BtQuitListener set
				// it back to true once the input is empty.
				bsAdapter.findBl = false;
			}
			// 隐藏索引列表
			letterListView.setVisibility(View.GONE);
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
			letterListView.setVisibility(View.GONE);
		}

		@Override
		public void afterTextChanged(Editable s) {
			if (s.length() == 0) {
				// 清除输入栏内容
				etInput.removeTextChangedListener(this);
				etInput.setText(null);
				etInput.addTextChangedListener(this);
				// 键盘回收
				InputMethodManager imm = (InputMethodManager) BasedStationActicity.this
						.getSystemService(INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(etInput.getWindowToken(),
						InputMethodManager.HIDE_NOT_ALWAYS);
				// 显示索引
				if (bsAdapter != null) {
					bsAdapter.findBl = true;
				}
				letterListView.setVisibility(View.VISIBLE);
			}

		}
	};

	/** 物理按键监听 */
	public boolean onKeyDown(int KeyCode, KeyEvent event) {

		// Back and Home both return the current selection and close; other keys are passed on to
		// the default handling.
		switch (KeyCode) {
		case KeyEvent.KEYCODE_BACK:
		case KeyEvent.KEYCODE_HOME:
			getDate();
			finish();
			return true;
		default:
			break;
		}
		return super.onKeyDown(KeyCode, event);
	}

	/** 将所选站点名称和id传递回主界面 */
	private void getDate() {
		// Reuses the launching intent as the result; each caller runs this before finish so the
		// result is in place when the activity closes.
		Intent intent = getIntent();
		intent.putExtra("cityName", cityName);
		intent.putExtra("cityId", cityId);
		setResult(1, intent);
	}

	/** listView item监听 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The index into stationList comes from the tag on the row's city view, parsed as an
		// integer, not from the adapter position.
		BeginStation.ViewHolder viewHolder = (BeginStation.ViewHolder) view.getTag();
		String indexTag = viewHolder.tvCity.getTag().toString();
		int num = Integer.parseInt(indexTag);
		cityName = stationList.get(num).city;
		cityId = stationList.get(num).city_id;
		getDate();
		this.finish();
	}

	@Override
	protected void onDestroy() {
		if (overlay != null) {
			// The pending hide is removed first so it cannot run on the bubble after the view has
			// left the window.
			handler.removeCallbacks(overlayThread);
			((WindowManager) getSystemService(Context.WINDOW_SERVICE))
					.removeView(overlay);
		}
		super.onDestroy();
	}

	/** 初始化汉语拼音首字母弹出提示框 */
	private void initOverlay() {
		// initLetter runs more than once, so the bubble is created and added to the window only on
		// the first call.
		if (overlay != null) {
			return;
		}
		overlay = (TextView) LayoutInflater.from(this).inflate(
				R.layout.overlay, null);
		overlay.setVisibility(View.INVISIBLE);
		// Not focusable and not touchable, so the bubble never takes input from the list beneath
		// it.
		WindowManager.LayoutParams lp = new WindowManager.LayoutParams(
				WindowManager.LayoutParams.WRAP_CONTENT,
				WindowManager.LayoutParams.WRAP_CONTENT,
				WindowManager.LayoutParams.TYPE_APPLICATION,
				WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
						| WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
				PixelFormat.TRANSLUCENT);
		WindowManager windowManager = (WindowManager) this
				.getSystemService(Context.WINDOW_SERVICE);
		windowManager.addView(overlay, lp);
	}

	private class LetterListViewListener implements
			MyLetterListView.OnTouchingLetterChangedListener {

		@Override
		public void onTouchingLetterChanged(final String s) {
			try {
				// Letters with no entry in alphaIndexer are ignored, and any exception below is
				// swallowed, leaving the list where it was.
				if (bsAdapter != null
						&& bsAdapter.alphaIndexer.get(s) != null) {
					int position = (Integer) bsAdapter.alphaIndexer.get(s);
					lv.setSelection(position);
					overlay.setText(bsAdapter.sections[position]);
					overlay.setVisibility(View.VISIBLE);
					// Dropping the pending hide first restarts the 500 ms countdown, so sliding
					// across letters keeps the bubble shown until 500 ms after the last change.
					handler.removeCallbacks(overlayThread);
					// 延迟500毫秒后执行，让overlay为不可见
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
			overlay.setVisibility(View.GONE);
		}

	}

	private class BtBackListener implements View.OnClickListener {

		@Override
		public void onClick(View arg0) {
			getDate();
			finish();
		}
	}

	private class BtQuitListener implements View.OnClickListener {

		/**
		 * Clearing the text also fires afterTextChanged with empty input, which restores the index
		 * as well.
		 */
		@Override
		public void onClick(View v) {
			// 清除输入栏内容
			etInput.setText(null);
			// 键盘回收
			InputMethodManager imm = (InputMethodManager) BasedStationActicity.this
					.getSystemService(INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);
			// 显示索引
			if (bsAdapter != null) {
				bsAdapter.findBl = true;
			}
			letterListView.setVisibility(View.VISIBLE);

		}

	}

	public void onResume() {
		super.onResume();
		// Page tracking is paired with onPause, and the query event is logged on every resume.
		MobclickAgent.onPageStart("BasedStationActicity");
		MobclickAgent.onResume(this);
		MobclickAgent.onEvent(this, "com_ctqcp_start_station_query");
	}

	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("BasedStationActicity");
		MobclickAgent.onPause(this);
	}
}
