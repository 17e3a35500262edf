/*
 * Main search screen of the app: it restores the saved departure city, arrival station and travel
 * date from the "userInfo" preferences, lets the user change each one through child screens, and
 * opens the results screen. Network work runs on background threads, which post their results to
 * three Handlers: dataHandler for the access token, handler for weather, notice and located city,
 * and fhandler for syncing the local station tables. Most actions need GlobalVariable.glToken to
 * be non-empty. When it is empty, getToken fetches it and getWhIntent then repeats the action of
 * the tapped view id. BjTime rejects past dates, and dateVal picks a weather icon from
 * GlobalVariable.weather_pic for the chosen day.
 */
package com.zh.carbyticket;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import calendar.CalendarActivity;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.umeng.analytics.MobclickAgent;
import com.umeng.common.Log;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;
import com.zh.db.BasicString;
import com.zh.db.DBM;
import com.zh.db.GlobalVariable;
import com.zh.db.HttpWeather;
import com.zh.db.StationInform;
import com.zh.db.TouchedAnimation;
import com.zh.define.ChangeCity;
import com.zh.http.JsonTool;
import com.zh.http.NetTool;
import com.zh.text.AutoScrollTextView;
import com.zh.util.OftenMethod;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FindActivity extends Activity implements View.OnClickListener {

	/**
	 * onActivityResult switches on the result code rather than the request code, so the child
	 * screens must finish with these values (1, 2, 3) for their data to be read.
	 */
	private final static int SELECT_BASED_STATION = 1;// 选择出发站信息
	private final static int SELECT_ARRIVE_STATION = 2;// 选择到达站
	private final static int SELECT_TIME = 3;// 选择时间
	
	/**
	 * tvBooking is the badge that getRecordNum fills with the number of stored order ids and hides
	 * at zero.
	 */
	private TextView tvBasedCity, tvArriveCity, tvWeek, tvMonth, tvDay,tvfavorit,tvBooking;;// 基本信息
	private Button btBased, btArrive, btTime, btTicket,btFavorit,btSite,btState,btFind;// 底部
	private Button btVersion;
	private ImageView ivNotice, ivUpdate;
	private ArrayList<StationInform> stationList;
	private FindActivityUpCheckActivity upCheckView;
	private final int GET_TOKEN = 1;

	/**
	 * cityId and carry_sta_id are saved to preferences and become the third and fourth entries of
	 * the stationList extra sent to the results screen.
	 */
	private String cityId = "", cityName = "", arriveCity = "",
			arriveStation = "",carry_sta_id="";// 存放基本信息
	/**
	 * The numeric date only feeds the first labels drawn in initView. yearStr, monthStr and dayStr
	 * hold the chosen date that BjTime and dateVal read. getDate leaves them unpadded (for example
	 * "3"), while a calendar pick pads them (for example "03").
	 */
	private int year_c = 0, month_c = 0, day_c = 0;// 存放当前日期
	private String week_c = "";
	private String monthStr = "", dayStr = "", yearStr = "";
	private SharedPreferences sp;// 共享信息
	private AutoScrollTextView tvScor = null;
	private String currentDate = "",locationCity="";
	/**
	 * loadBl lets only the first location fix start a reverse-geocode lookup; onReceiveLocation
	 * clears it afterwards.
	 */
	private Boolean loadBl=true;
	private ProgressDialog progressDialog = null; // 圆形进度条
	
	private LocationClient mLocClient;
	private ChangeCity changeCity=new ChangeCity();
	/**
	 * These placeholder texts are compared against the label text to tell whether a city or
	 * station has been chosen yet, so the labels must show exactly these strings when nothing is
	 * picked.
	 */
	private String baseCityStr="请选择出发城市",arriveCityStr="请选择目的城市";
	private int num=0;
	/**
	 * versionNum keeps the highest "version" value seen in any sync row and is what getVersion
	 * writes to ZD_VERSION.
	 */
	private int versionNum=1,sqlVersion=1;
	private Boolean allData=false,delnetBl=true,needUpData=false;
	/**
	 * END_PAGE counts target pages passed to updataEnd. fhandler case 6 compares the last page's
	 * size with LIMIT_NUM, and case 3 compares the pending count with ALL_CHANGE.
	 */
	private int page=0,LIMIT=10,BEG_PAGE=0,END_PAGE=0,LIMIT_NUM=500,ALL_CHANGE=500;
	private boolean beginFl=false;
	private boolean isAlladd=false;
	/**
	 * fhandler fills these lists from the server reply and updataSqlite, updataStart and updataEnd
	 * consume them on worker threads.
	 */
	private ArrayList<HashMap<String, String>> startList,delStart,delTarget,startListInUp,targetList,targetListUp,allStarList,allEndList,netList,basedList;
	/**
	 * After getCityId these hold the id of the last row each station cursor returned. fhandler
	 * case 1 uses them to split incoming rows into new rows and rows to update.
	 */
	private int beginId=1,endId=1;
	private ProgressDialog progressDialog2 = null;// 圆形进度条;
	/**
	 * allCountStarion is the number of pending station rows. It drives the size message and is the
	 * divisor for the percentage in progressDoail.
	 */
	private int allCountStarion=0,m_count=0;
	/**
	 * firstDel ensures updataEnd empties ZTARGET_STATIONS only before the first page is written.
	 * Later pages are then appended rather than wiping earlier ones.
	 */
	private Boolean firstDel=true;
	
	/**
	 * The preferences must be loaded before getDate and initView, because initView reads saved
	 * values and renders week_c, month_c and day_c. getToken(0) runs last; when it succeeds with
	 * id 0, getWhIntent loads the scrolling notice.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_find);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		sp = getSharedPreferences("userInfo", MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		// Each launch resets the first-run flag and RECORD_NUM counter.
		editor.putBoolean("isFirst", false);
		editor.putInt("RECORD_NUM", 0);
		editor.commit();
		getDate();
		getCityId();
		initView();
		upCheckView=new FindActivityUpCheckActivity(FindActivity.this);//主界面更新
		isHide();
		UmengUpdateAgent.update(this);
        Log.LOG = true;
        UmengUpdateAgent.setUpdateOnlyWifi(false);
        UmengUpdateAgent.setUpdateAutoPopup(false);
        // The listener shows the update dialog only for status 0 or 2 and ignores every other
        // status. Because auto popup is turned off, this listener is the only path to that dialog.
        UmengUpdateAgent.setUpdateListener(new UmengUpdateListener() {
            @Override
            public void onUpdateReturned(int updateStatus,UpdateResponse updateInfo) {
                switch (updateStatus) {
                case 0: // has update
                case 2: 
                    UmengUpdateAgent.showUpdateDialog(FindActivity.this, updateInfo);
                	break;
                }
            }
        });
	    getToken(0);
	}
	
	private void testfloat(){
		int GS=1;
        String total_pence="90.1";
        float fl=Float.parseFloat(total_pence);
        float tim=fl*GS;
        String tre=String.valueOf(tim);
	}
	
	/**
	 * The listener is registered before start() so the first fix reaches bdLocationListener. The
	 * options request GPS, a full address, bd09ll coordinates and no cached fix. requestLocation
	 * is asked for only once the client reports it has started.
	 */
	private void getLoad(){
		mLocClient = new LocationClient(getApplicationContext());
		mLocClient.registerLocationListener(bdLocationListener);
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);
		option.setAddrType("all");
		option.setCoorType("bd09ll");
		option.disableCache(true);
		option.setPoiExtraInfo(true);
		mLocClient.setLocOption(option);
		mLocClient.start();
		if (mLocClient != null && mLocClient.isStarted()){
			mLocClient.requestLocation();
		}
	}
	
	/**
	 * The positive button opens the URL in the stock browser component named by setClassName. If
	 * that component is missing, startActivity throws ActivityNotFoundException.
	 */
	private void dialog(final String url) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("有新版本更新");
		builder.setTitle("提示");
		builder.setPositiveButton("立即下载",new android.content.DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				Intent it=new Intent(Intent.ACTION_VIEW, Uri.parse(url));
				it.setClassName("com.android.browser", "com.android.browser.BrowserActivity");
				startActivity(it);
			}
		});
		builder.setNegativeButton("稍后提醒", new android.content.DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		builder.create().show();
	}
	
	private void isHide(){
	}
	
	/**
	 * msg.obj is expected to be either the BasicString error sentinel or JSON carrying status,
	 * version and andurl. The download dialog appears only when status is "1" and the parsed
	 * version is above 1.
	 */
	private Handler checkVersonHandler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg.obj.toString().equals(BasicString.wrong_sign_string)) {
				Toast.makeText(FindActivity.this, BasicString.wrong_msg_string,Toast.LENGTH_SHORT).show();
			} else {
				try {
					JSONObject jsonObj = new JSONObject(msg.obj.toString());
					if (jsonObj.getString("status").equals("1")) {
						String verson=jsonObj.getString("version");
						int versionh=Integer.parseInt(verson);
						if(versionh>1){
							dialog(jsonObj.getString("andurl"));
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
	};
	
	/**
	 * wh is the id of the view whose action should run once the token arrives, with 0 used for
	 * startup. If the network check fails nothing happens and no message is shown. The progress
	 * dialog opened here is dismissed by dataHandler.
	 */
	private void getToken(final int wh) {
		if (OftenMethod.checkNetWork(FindActivity.this)) {
			loadingFace("正在获取数据...");
			new Thread(new Runnable() {
				public void run() {
					String version_code = "40",oper_system = "android";
					try{
						getAPPVersion();
					}catch(Exception e){
						
					}
					// The reply travels as what=1, with the raw response text in obj and the view
					// id in arg1, so dataHandler can replay the action.
					Message msg = dataHandler.obtainMessage();
					String baseUrl = BasicString.newUrl +
							"api/v1/api_token/get_token_for_app?channel=dxcd&version_code=" + version_code
							+ "&oper_system=" + oper_system;
					HttpWeather data = new HttpWeather();
					String val = data.connServerForResult(baseUrl, FindActivity.this);
					msg.what = 1;
					msg.obj = val;
					msg.arg1=wh;
					msg.sendToTarget();
				}
			}).start();
		}
	};
	
	/**
	 * A reply with status "1" and is_update "0" stores the token globally and replays the action.
	 * Any other is_update clears the token, so later taps call getToken again, and shows the
	 * server text in a dialog. Parse failures, including a null obj, are swallowed by the catch.
	 * The progress dialog is dismissed afterwards in every case.
	 */
	Handler dataHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				try {
					String reData = msg.obj.toString();
					HashMap<String, Object> map = JsonTool.parseJson(reData);
					String status = String.valueOf(map.get("status"));
					// arg1 carries the value passed to getToken: 0 at startup, otherwise the
					// tapped view id.
					int getWhInt=msg.arg1;//点击事件ID，0为启动时获取
					if (status.equals("1")) {
						if(String.valueOf(map.get("is_update")).equals("0")){
							GlobalVariable.glToken=String.valueOf(map.get("token"));
							getWhIntent(getWhInt);
						}else{
							GlobalVariable.glToken="";
							String msgVon=String.valueOf(map.get("msg"));
							alVersonUpdate(msgVon);
						}
					}else{
						String msgVon=String.valueOf(map.get("msg"));
						Toast.makeText(FindActivity.this, msgVon, Toast.LENGTH_SHORT).show();
					}
				} catch (Exception e) {

				}
				if (progressDialog != null) {
					progressDialog.dismiss();
					progressDialog = null;
				}
				break;
			}
		}
	};
	
	/**
	 * The dialog cannot be dismissed with back; its only button simply closes it.
	 */
	private void alVersonUpdate(String msg){
		new AlertDialog.Builder(FindActivity.this)
		.setTitle("版本更新提示")
		.setMessage(msg)
		.setCancelable(false)
		.setPositiveButton("确  定", new android.content.DialogInterface.OnClickListener() {public void onClick(DialogInterface dialog, int which) {
			}}).show();
	}
	
	/**
	 * Each saved value falls back to its placeholder when the preference is empty. The weather
	 * fetch starts here with the saved city, and an empty name ends up on getWeather's default id.
	 * Month and day are zero-padded, so month_c=3 shows "03月" and day_c=7 shows "07".
	 */
	private void initView() {
		tvScor = (AutoScrollTextView) findViewById(R.id.find_astv_text);
		tvScor.setText(sp.getString("scotext",""));
		tvScor.startScroll();
		
		tvBooking = (TextView)findViewById(R.id.find_tv_bottom_num_ticket);
 		tvBooking.setText(String.valueOf(GlobalVariable.booking_record));
		
		tvBasedCity = (TextView) findViewById(R.id.find_tv_based_city);
		tvArriveCity = (TextView) findViewById(R.id.find_tv_arrive_city);
		tvBasedCity.setText( sp.getString("BASED_CITY", "").equals("")?baseCityStr:sp.getString("BASED_CITY", ""));
		// Both branches of the conditional yield the stored string, so cityId becomes "" when
		// nothing is saved.
		cityId=sp.getString("CITY_ID", "").equals("")?"":sp.getString("CITY_ID","");
		tvArriveCity.setText(sp.getString("ARRIVE_STATION", "").equals("")?arriveCityStr:sp.getString("ARRIVE_STATION", ""));
		carry_sta_id=sp.getString("CARRY_STA_ID", "");
		getWeather(sp.getString("BASED_CITY", ""));
		
		btBased = (Button)findViewById(R.id.find_bt_based_station);
    	btBased.setOnTouchListener(TouchedAnimation.backOnTouchListener);
		btBased.setOnClickListener(this);
		
		btArrive = (Button)findViewById(R.id.find_bt_arrive_station);
    	btArrive.setOnTouchListener(TouchedAnimation.backOnTouchListener);
		btArrive.setOnClickListener(this);
		
		btTicket = (Button)findViewById(R.id.find_bt_bottom_ticket);
		btFavorit = (Button)findViewById(R.id.find_bt_bottom_favorit);
		btState = (Button)findViewById(R.id.find_bt_bottom_state);
		btSite = (Button)findViewById(R.id.find_bt_bottom_site);
		
		btTicket.setOnClickListener(this);
		btFavorit.setOnClickListener(this);
		btState.setOnClickListener(this);
		btSite.setOnClickListener(this);
		
		tvWeek = (TextView) findViewById(R.id.find_tv_begin_week);
		tvMonth = (TextView) findViewById(R.id.find_tv_begin_month);
		tvDay = (TextView) findViewById(R.id.find_tv_begin_day);

		tvWeek.setText(week_c);
		StringBuffer sb=new StringBuffer();
		sb.append(String.valueOf(month_c)).append("月");
		String monthLeng=sb.toString();
		if(month_c<10){
			StringBuffer sb2=new StringBuffer();
			sb2.append("0").append(String.valueOf(month_c)).append("月");
			monthLeng=sb2.toString();
		}
		tvMonth.setText(monthLeng);
		StringBuffer sb3=new StringBuffer();
		sb3.append(day_c);
		String day=sb3.toString();
		if(day_c<10){
			StringBuffer sb4=new StringBuffer();
			sb4.append("0").append(day_c);
			day=sb4.toString();
		}
		tvDay.setText(day);
		btTime = (Button) findViewById(R.id.find_bt_based_time);
		btTime.setOnTouchListener(TouchedAnimation.backOnTouchListener);
		btTime.setOnClickListener(this);
		btFind = (Button) findViewById(R.id.find_bt_bottom_find);
		btFind.setOnTouchListener(TouchedAnimation.buttonOnTouchListener);
		btFind.setOnClickListener(this);

		ivUpdate=(ImageView)findViewById(R.id.find_version_iv);
		ivUpdate.setVisibility(View.INVISIBLE);
		btVersion = (Button)findViewById(R.id.version_car_station_bt);
		btVersion.setOnTouchListener(TouchedAnimation.buttonOnTouchListener);
		btVersion.setOnClickListener(this);
		
		// getRecordNum runs after tvBooking is assigned above, because it writes to that view.
		getRecordNum();
		
		btLogin = (Button)findViewById(R.id.ticket_bt_login);
		btLogin.setOnClickListener(this);
		// LOGIN_METHON defaults to "no", meaning not logged in, which shows the login label; any
		// other value shows the logout label.
		if(sp.getString("LOGIN_METHON", "no").equals("no")){
			btLogin.setText("登录");
 		}
		else{
			btLogin.setText("注销");
		}
	}
	
	private Button btLogin = null;
	/**
	 * 圆形等待框
	 */
	private void loadingFace(String message) {
		progressDialog = new ProgressDialog(FindActivity.this);
		progressDialog.setMessage(message);
		progressDialog.show();
	}
	
	/**
	 * The login label and booking badge are refreshed when the user comes back from other screens,
	 * which may have logged in or placed orders. The scroll stopped in onStop is restarted here.
	 */
	@Override
	protected void onRestart() {
		super.onRestart();
		if(sp.getString("LOGIN_METHON", "no").equals("no")){
			btLogin.setText("登录");
 		}
		else{
			btLogin.setText("注销");
		}
		getRecordNum();
		tvScor.startScroll();
	}

	/**
	 * Message codes: 1 follows a weather fetch and redraws the weather icon through dateVal. 6
	 * follows reverse geocoding and shows the located city. 7 carries the notice JSON.
	 */
	Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// 根据消息具体处理
			switch (msg.what) {
			case 1:
				try {
					String data = msg.obj.toString();
					dateVal();
				} catch (Exception e) {

				}
				break;
			case 6:
				// The suffix 市 (city) is appended to the name that getCity stored in locationCity
				// before it sent this message.
				tvBasedCity.setText(locationCity+ "市");
				break;
			case 7:
				String returnStr7 = msg.obj.toString();
				try {
					JSONObject json = new JSONObject(returnStr7);
                    // A good notice is shown and cached under "scotext" for the next launch. Any
                    // other status falls back to the cached text.
                    if (json.getString("status").equals("1")) {
                    	String notice=json.getString("notice");
                    	tvScor.setText(notice);
                    	SharedPreferences.Editor editor = sp.edit();
                    	editor.putString("scotext", notice);
                    	editor.commit();
                    }else{
                    	tvScor.setText(sp.getString("scotext",""));
                    }
				} catch (JSONException e) {
					e.printStackTrace();
				}
				break;
			default:
				break;
			}
		}
	};
	
	/**
	 * 获取公告数据
	 */
	private void getScrText() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				Message msg = handler.obtainMessage();
				String returnStr = "";
				String sql="";
				InputStream is = null;
				byte[] data = null;
				String baseUrl = BasicString.newUrl + "scqcp/api/v2/system/get_notice";
				try {
					is = NetTool.getInputStreamByPost(baseUrl, sql, "UTF-8");
					data = NetTool.readStream(is);
					returnStr = new String(data);
				} catch (Exception e) {
					e.printStackTrace();
				}
                msg.what = 7;
                msg.obj = returnStr;
                msg.sendToTarget();
			}
		}).start();
	}

	/**
	 * 获取当前日期信息
	 */
	private void getDate() {
		String[] weekDays = { "周日", "周一", "周二", "周三", "周四", "周五", "周六" };
		Calendar cal = Calendar.getInstance();
		Date curDate = new Date(System.currentTimeMillis());
		cal.setTime(curDate);
		year_c = cal.get(Calendar.YEAR); // 获取年
		// Calendar months are zero-based, hence the +1.
		month_c = cal.get(Calendar.MONTH) + 1; // 获取月
		day_c = cal.get(Calendar.DAY_OF_MONTH); // 获取日
		yearStr = String.valueOf(year_c);
		monthStr = String.valueOf(month_c);
		dayStr = String.valueOf(day_c);
		int w = cal.get(Calendar.DAY_OF_WEEK) - 1;// 获取周
		if (w < 0)
			w = 0;
		week_c = weekDays[w];
	}

	/**
	 * 根据出发城市设置默认到达站
	 */
	private void setTargetStationAfterSelectOriginStation() {
		DBM mgr = new DBM(this);
		stationList = new ArrayList<StationInform>();
		Cursor c = mgr.queryTheCursor(cityName);
		if (c.getCount() == 0) {
			tvArriveCity.setText(arriveCityStr);
		} else {
			c.moveToNext();
			StationInform stationInform = new StationInform();
			arriveStation = c.getString(c
					.getColumnIndex("ZSTOP_NAME"));
			tvArriveCity.setText(arriveStation);
			sp.edit().putString(
					"ARRIVE_STATION", arriveStation).commit();
			sp.edit().putString(
					"CARRY_STA_ID", carry_sta_id).commit();
		}
	}
	
	/**
	 * 验证日期
	 */
	private Boolean BjTime(){
		Boolean bl=true;
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		StringBuffer sb=new StringBuffer();
		sb.append(yearStr).append("-").append(monthStr).append("-").append(dayStr).append(" 00:00:00");
		String chosenDateStr = sb.toString();
		
		Date curDate = new Date(System.currentTimeMillis());
		Calendar cal = Calendar.getInstance();
		cal.setTime(curDate);
		String yearTem = String.valueOf(cal.get(Calendar.YEAR)); // 获取年
		String monthTem = String.valueOf(cal.get(Calendar.MONTH) + 1); // 获取月
		String dayTem= String.valueOf(cal.get(Calendar.DAY_OF_MONTH)); // 获取日
		StringBuffer sb2=new StringBuffer();
		sb2.append(yearTem).append("-").append(monthTem).append("-").append(dayTem).append(" 00:00:00");
		String todayStr = sb2.toString();
		int timeVal=0;
		try {
			Date chosenDate=null;
			Date today=null;
			chosenDate = sdf.parse(chosenDateStr);
			today = sdf.parse(todayStr);
			long diff = chosenDate.getTime() - today.getTime();
			long days = diff / (1000 * 60 * 60 * 24);
			timeVal=(int) days;
		} catch (ParseException e) {
			e.printStackTrace();
		}
		if(timeVal>=0){
			bl=false;
		}
		return bl;
	}

	/**
	 * 数据返回
	 */
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (resultCode) {
		case SELECT_BASED_STATION:
			cityName = data.getStringExtra("cityName");
			if (!cityName.equals("")) {
				cityId=data.getStringExtra("cityId");
				tvBasedCity.setText(cityName);
				if(sp.getString("BASED_CITY","").equals("cityName")==false){
					getWeather(cityName);
				}
				sp.edit().putString(
						"BASED_CITY", cityName).commit();
				sp.edit().putString(
						"CITY_ID", cityId).commit();
				tvArriveCity.setText(arriveCityStr);
			}
			break;
		case SELECT_ARRIVE_STATION:
			arriveStation = data.getStringExtra("stationName");
			carry_sta_id=data.getStringExtra("carry_sta_id");
			// The station is accepted only when both the name and carry_sta_id are non-empty,
			// because the search needs both values.
			if (!arriveStation.equals("")&&!carry_sta_id.equals("")) {
				tvArriveCity.setText(arriveStation);
				sp.edit().putString(
						"ARRIVE_STATION", arriveStation).commit();
				sp.edit().putString(
						"CARRY_STA_ID", carry_sta_id).commit();
			}
			break;
		case SELECT_TIME:
			// The previous date is kept so it can be restored if the new pick is in the past.
			String temYesr=yearStr;
			String temMOnth=monthStr;
			String temDay=dayStr;
			String temWeek=week_c;
			
			week_c = data.getStringExtra("week");
			monthStr = data.getStringExtra("month");
			// Single-digit values are zero-padded, so "5" becomes "05". A restored date from
			// getDate is unpadded, so the label can then read, for example, "3月".
			if(monthStr.length()<=1){
				monthStr="0"+monthStr;
			}
			dayStr = data.getStringExtra("day");
			if(dayStr.length()<=1){
				dayStr="0"+dayStr;
			}
			yearStr = data.getStringExtra("year");
			if(BjTime()){
				yearStr=temYesr;
				monthStr=temMOnth;
				dayStr=temDay;
				week_c=temWeek;
				Toast.makeText(FindActivity.this, "您选择时间的小于当前时间！请重新选择时间", Toast.LENGTH_LONG).show();
			}
			tvWeek.setText(week_c);
			tvMonth.setText(String.valueOf(monthStr+"月"));
			tvDay.setText(dayStr);
			// dateVal recomputes the weather icon for the newly chosen day.
			dateVal();
			break;
		default:
			break;
		}
	}
	
	/**
	 * BasicString.cityId entries have the form "name:id". The first entry whose name equals city
	 * supplies the id, and a fixed default id is used when none matches. The parsed icon array is
	 * stored globally, and the what=1 message (with an empty obj) makes handler call dateVal.
	 */
	private void getWeather(final String city){
		new Thread(new Runnable() {
			@Override
			public void run() {
				String city_id="101270101";
				String[] temCh=BasicString.cityId;
				String cityText=city;
				for(int i=0;i<temCh.length;i++){
					String[] temVal=temCh[i].split("\\:");
					if(city.equals(temVal[0])){
						city_id=temVal[1];
						break;
					}
				}
				Message msg = handler.obtainMessage();
				String returnStr = "";
				String baseUrl="http://m.weather.com.cn/data/"+city_id+".html";
				HttpWeather data = new HttpWeather();
				String val=data.connServerForResult(baseUrl,FindActivity.this); 
				GlobalVariable.weather_pic=data.PicJson(val);
				msg.what = 1;
                msg.obj = returnStr;
                msg.sendToTarget();
			}
		}).start();
	}


	/**
	 * Favorites, station map, notice and calendar open directly. The other actions need a token,
	 * and without one they call getToken with their own view id so that getWhIntent can replay
	 * them.
	 */
	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.ticket_bt_login:
			if(!GlobalVariable.glToken.equals("")){
				if (sp.getString("LOGIN_METHON", "no").equals("no")) {
					intent.setClass(FindActivity.this, LoginActivity.class);
					intent.putExtra("bl",false);
					startActivity(intent);
				} else {
					Intent intentLogin = new Intent();
					// Logging out clears USER_ID, LOGIN_METHON, PASSWORD and ORDER_ID before the
					// login screen opens, so the booking badge drops to zero on return.
					sp.edit().putString("USER_ID", "").commit();
					sp.edit().putString("LOGIN_METHON", "no").commit();
					sp.edit().putString("PASSWORD", "").commit();
					sp.edit().putString("ORDER_ID", "").commit();
					intentLogin.setClass(this, LoginActivity.class);
					intentLogin.putExtra("bl",false);
					startActivity(intentLogin);
				}
			}else{
				getToken(R.id.ticket_bt_login);
			}
			break;
		case R.id.find_bt_bottom_ticket:
			if(!GlobalVariable.glToken.equals("")){
				if (sp.getString("LOGIN_METHON", "no").equals("no")) {
					intent.setClass(FindActivity.this, LoginActivity.class);
					intent.putExtra("bl",false);
					startActivity(intent);
				} else {
					intent.setClass(this, TicketRecordActivity.class);
					startActivity(intent);
				}
			}else{
				getToken(R.id.find_bt_bottom_ticket);
			}
			break;
		case R.id.find_bt_bottom_favorit:
			intent.setClass(this, FavoritActivity.class);
			intent.putExtra("year", yearStr);
			intent.putExtra("month", monthStr);
			// Day and week are read from the labels, so they match what the screen shows.
			intent.putExtra("day",tvDay.getText().toString());
			intent.putExtra("week",tvWeek.getText().toString());
			startActivity(intent);
			break;
		case R.id.find_bt_bottom_site:
			intent.setClass(this, StationMapActivity.class);
			startActivity(intent);
			break;
		case R.id.find_bt_bottom_state:
			intent.setClass(this, NoticeActivity.class);
			startActivity(intent);
			break;
		case R.id.find_bt_based_station:
			if(!GlobalVariable.glToken.equals("")){
				intent.setClass(FindActivity.this, BasedStationActicity.class);
				startActivityForResult(intent, SELECT_BASED_STATION);
			}else{
				getToken(R.id.find_bt_based_station);
			}
			break;
		case R.id.find_bt_arrive_station:
			if(!GlobalVariable.glToken.equals("")){
				String cityname = tvBasedCity.getText().toString();
				intent.putExtra("city", cityname);
				if (cityname.equals(baseCityStr)) {
					Toast.makeText(FindActivity.this, baseCityStr,Toast.LENGTH_LONG).show();	
				} else {
					// startActivityForResult returns at once, so the loading dialog is dismissed
					// again within this same call.
					loadingFace("加载数据...");
					intent.setClass(FindActivity.this, ArriveStationActivity.class);
					intent.putExtra("cityId", cityId);
					startActivityForResult(intent, SELECT_ARRIVE_STATION);
					if(progressDialog != null) {
						progressDialog.dismiss();
						progressDialog = null;
					}
				}
			}else{
				getToken(R.id.find_bt_arrive_station);
			}
			break;
		case R.id.find_bt_based_time:
			intent.setClass(this, CalendarActivity.class);
			startActivityForResult(intent, SELECT_TIME);
			break;
		case R.id.find_bt_bottom_find:
			if(!GlobalVariable.glToken.equals("")){
				if (!tvBasedCity.getText().toString().equals(baseCityStr)
						&& !tvArriveCity.getText().toString().equals(arriveCityStr)) {
					if(BjTime()){
						Toast.makeText(this, "您选择的时间小于当前时间，请重新选择时间！", Toast.LENGTH_SHORT).show();
					}else{
						// stationList holds, in order, the departure label, the arrival label,
						// cityId and carry_sta_id. timeList holds the week label, monthStr, the
						// day label and yearStr.
						ArrayList<String> stationList = new ArrayList<String>();
						ArrayList<String> timeList = new ArrayList<String>();
							stationList.add(tvBasedCity.getText().toString());
							stationList.add(tvArriveCity.getText().toString());
							stationList.add(cityId);
							stationList.add(carry_sta_id);
							timeList.add(tvWeek.getText().toString());
							timeList.add(monthStr);
							timeList.add(tvDay.getText().toString());
							timeList.add(yearStr);
							intent.putStringArrayListExtra("stationList", stationList);
							intent.putStringArrayListExtra("timeList", timeList);
							intent.setClass(this, AutoShiftActivity.class);
							startActivity(intent);
					}
				} else{
					if(tvBasedCity.getText().toString().equals(baseCityStr)){
						Toast.makeText(FindActivity.this, baseCityStr,Toast.LENGTH_SHORT).show();
					}else{
						Toast.makeText(FindActivity.this, arriveCityStr,Toast.LENGTH_SHORT).show();
					}
				}
			}else{
				getToken(R.id.find_bt_bottom_find);
			}
			break;
		}
	}
	
	/**
	 * 获取token后，继续执行对应的点击操作
	 * @param whIntent 点击的控件ID，0为启动时获取
	 */
	void getWhIntent(int whIntent){
		Intent intent = new Intent();
		switch (whIntent) {
		case 0:
			getScrText();
			break;
		case R.id.ticket_bt_login:
			if(sp.getString("LOGIN_METHON", "no").equals("no")){
				intent.setClass(FindActivity.this, LoginActivity.class);
				intent.putExtra("bl",false);
				startActivity(intent);
			}else{
				Intent intentLogin=new Intent();
				sp.edit().putString(
						"USER_ID", "").commit();
				sp.edit().putString(
						"LOGIN_METHON", "no").commit();
				sp.edit().putString(
						"PASSWORD", "").commit();
    			sp.edit().putString(
    					"ORDER_ID", "").commit();
				intentLogin.setClass(this,LoginActivity.class);
				intentLogin.putExtra("bl",false);
				startActivity(intentLogin);
			}
			break;
		case R.id.find_bt_bottom_ticket:
			if(sp.getString("LOGIN_METHON", "no").equals("no")){
				intent.setClass(FindActivity.this, LoginActivity.class);
				intent.putExtra("bl",false);
				startActivity(intent);
			}else{
				intent.setClass(this, TicketRecordActivity.class);
				startActivity(intent);
			}
			break;
		case R.id.find_bt_based_station:
			intent.setClass(FindActivity.this, BasedStationActicity.class);
			startActivityForResult(intent, SELECT_BASED_STATION);
			break;
		case R.id.find_bt_arrive_station:
			String cityname = tvBasedCity.getText().toString();
			intent.putExtra("city", cityname);
			if (cityname.equals(baseCityStr)) {
				Toast.makeText(FindActivity.this, baseCityStr,Toast.LENGTH_LONG).show();	
			} else {
				// The token dialog is dismissed first. The loading dialog created next takes over
				// the progressDialog field, and dataHandler dismisses that field as soon as this
				// method returns.
				if (progressDialog != null) {
					progressDialog.dismiss();
				}
				loadingFace("加载数据...");
				intent.setClass(FindActivity.this, ArriveStationActivity.class);
				intent.putExtra("cityId", cityId);
				startActivityForResult(intent, SELECT_ARRIVE_STATION);
			}
			break;
		case R.id.find_bt_bottom_find:
			if (!tvBasedCity.getText().toString().equals(baseCityStr)
					&& !tvArriveCity.getText().toString().equals(arriveCityStr)) {
				if(BjTime()){
					Toast.makeText(this, "您选择的时间小于当前时间，请重新选择时间！", Toast.LENGTH_SHORT).show();
				}else{
					ArrayList<String> stationList = new ArrayList<String>();
					ArrayList<String> timeList = new ArrayList<String>();
						stationList.add(tvBasedCity.getText().toString());
						stationList.add(tvArriveCity.getText().toString());
						stationList.add(cityId);
						stationList.add(carry_sta_id);
						timeList.add(tvWeek.getText().toString());
						timeList.add(monthStr);
						timeList.add(tvDay.getText().toString());
						timeList.add(yearStr);
						intent.putStringArrayListExtra("stationList", stationList);
						intent.putStringArrayListExtra("timeList", timeList);
						intent.setClass(this, AutoShiftActivity.class);
						startActivity(intent);
				}
			} else{
				if(tvBasedCity.getText().toString().equals(baseCityStr)){
					Toast.makeText(FindActivity.this, baseCityStr,Toast.LENGTH_SHORT).show();
				}else{
					Toast.makeText(FindActivity.this, arriveCityStr,Toast.LENGTH_SHORT).show();
				}
			}
			break;
		}
	}
	
	/**
	 * The badge shows the number of '@'-separated entries in ORDER_ID: "a@b@c" gives 3, and "a@b@"
	 * gives 2 because split drops trailing empty strings. An empty value gives 0 and hides the
	 * badge.
	 */
	private void getRecordNum(){
		try {
			int lon=0;
			String isLogin = sp.getString("ORDER_ID", "");
			if (!sp.getString("ORDER_ID", "").equals("")) {
				lon = sp.getString("ORDER_ID", "").split("@").length;
			}	
	 		tvBooking.setText(String.valueOf(lon));
	 		if(lon==0){
	 			tvBooking.setVisibility(View.GONE);
	 		}else{
	 			tvBooking.setVisibility(View.VISIBLE);
	 		}
		} catch (Exception e) {
			
		}
	}
	
	/**
	 * isExit is static and so shared by every instance. The back key first arms it and shows a
	 * hint; a second press within 2000 ms finishes the screen and exits the process. onKeyDown
	 * returns false for every key and never calls super.
	 */
	private static Boolean isExit = false;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			exitBy2Click();
		}
		return false;
	}
	
	private void exitBy2Click() {
		if (!isExit) {
			isExit = true;
			Toast.makeText(FindActivity.this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
			Timer tExit = new Timer();
			tExit.schedule(new TimerTask() {
				@Override
				public void run() {
					// The timer's callback runs on the Timer thread and only clears the flag.
					isExit = false;
				}
			}, 2000);
		} else {
			finish();
			// System.exit(0) ends the whole process, not just this screen.
			System.exit(0);
		}
	}
	
	/**
	 * 取值，判断时间差，获取对应天气图片
	 */
	private void dateVal(){
		 SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		 try {   
			    Calendar cal = Calendar.getInstance(); 
			    int month=cal.get(Calendar.MONTH)+1;
			    int day=cal.get(Calendar.DAY_OF_MONTH);
			    String ds=String.valueOf(day);String ms=month+"";String ys=cal.get(Calendar.YEAR)+"";
			    if(day<10){
			    	ds="0"+day;
			    }
			    if(month<10){
			    	ms="0"+month;
			    }
			    StringBuffer sb3=new StringBuffer();
			    sb3.append(ys).append("-").append(ms).append("-").append(ds);
			    String dateStr=sb3.toString();
			    java.util.Date da1 = df.parse(dateStr); 
			    String ys2=yearStr;
			    String ms2=monthStr;
			    String ds2=dayStr;
			    // Padding keeps the unpadded strings from getDate in the same "yyyy-MM-dd" shape
			    // as the padded ones.
			    if(ms2.length()<2){
			    	ms2="0"+ms2;
			    }
			    if(ds2.length()<2){
			    	ds2="0"+ds2;
			    }
			    StringBuffer sb2=new StringBuffer();
			    sb2.append(ys2).append("-").append(ms2).append("-").append(ds2);
			    String chosenDateStr=sb2.toString();
			    java.util.Date da2 = df.parse(chosenDateStr); 
			    int val=(int)Math.round((da2.getTime()-da1.getTime())/(1000d*60*60*24));
			    if(val>=0&&val<6){
			    	try {
						String temPic=GlobalVariable.weather_pic[val*2];
						if(temPic!=null){
							Field field = R.drawable.class.getDeclaredField(temPic);
							int resourceId = Integer.parseInt(field.get(null).toString());
							GlobalVariable.resourceId=resourceId;
							ImageView weatherPic = (ImageView) findViewById(R.id.find_iv_weather);
							weatherPic.setImageResource(resourceId);
						}
					} catch (NoSuchFieldException e) {
						e.printStackTrace();
					} catch (NumberFormatException e) {
						e.printStackTrace();
					} catch (IllegalArgumentException e) {
						e.printStackTrace();
					} catch (IllegalAccessException e) {
						e.printStackTrace();
					}
			    }
			    } catch (ParseException e) {
			      e.printStackTrace();
			 }
	}
	
	/**
	 * The scroll stops while the screen is hidden and is restarted in onRestart.
	 */
	@Override
	protected void onStop() {
		super.onStop();
		tvScor.stopScroll();
	}
	
	private double longitude=0,latitude=0;
	/**
	 * A null fix shows a failure toast. The first good fix stores the coordinates and starts
	 * getCity exactly once, because loadBl is cleared afterwards.
	 */
	BDLocationListener bdLocationListener = new BDLocationListener() {
		@Override
		public void onReceivePoi(BDLocation arg0) {
		}
		
		@Override
		public void onReceiveLocation(BDLocation loc) {
			if (loc == null) {
				Toast.makeText(FindActivity.this, "定位失败！", Toast.LENGTH_LONG).show();
			} else {
				try {
					latitude = loc.getLatitude();
					longitude = loc.getLongitude();
					if(loadBl){
						getCity();
						loadBl=false;
					}	
				} catch (Exception e) {
				}
			}
		}
	};
	
	/**
	 * Reverse geocoding runs off the UI thread. locationCity is written before the what=6 message
	 * is sent, and handler reads it when that message arrives.
	 */
	private void getCity() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				Message msg = handler.obtainMessage();
				 locationCity = changeCity.getAddress(longitude,latitude);
				msg.what = 6;
				msg.sendToTarget();
			}
		}).start();
	}
	
	/**
	 * The result is the fractional number of days between GlobalVariable.loginTime and the saved
	 * LOGIN_TIME; for example, 36 hours apart gives 1.5. If either value fails to parse, the
	 * default of 3 is returned.
	 */
	private float getHourNum(){
		String loginData=sp.getString("LOGIN_TIME", "");
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//设置日期格式
		float day=3;
		try {
			df.format(new Date());// new Date()为获取当前系统时间
			Date loginTime = df.parse(GlobalVariable.loginTime);
			Date savedLoginTime = df.parse(loginData);
			day=(loginTime.getTime() - savedLoginTime.getTime())/(1000f * 60 * 60 * 24);
		} catch (Exception e) {
		}
		return day;
	}
	
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("FindActivity"); // 保证 onPageEnd 在onPause
													// 之前调用,因为 onPause
													// 中会保存信息
		MobclickAgent.onResume(this); // 基础指标统计，不能遗漏
		MobclickAgent.onEvent(this, "com_ctqcp_zym");
	}

	/**
	 * onPageEnd and onPause pair with the onPageStart and onResume calls made in onResume.
	 */
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("FindActivity");
		MobclickAgent.onPause(this);
	}
	
	/**
	 * A worker thread polls GlobalVariable.intoLen every 300 ms and sets the percentage as
	 * intoLen*100/allCountStarion+1; for example, 250 of 500 gives 51. The loop ends once that
	 * value passes 101, and then the dialog is cancelled. intoLen is reset here and advanced by
	 * delData and delTarget.
	 */
	private void progressDoail() {
		String fVal=BasicString.mulDouble(allCountStarion, "0.2");
		m_count = 0;
		GlobalVariable.intoLen = 0;
		m_pDialog = new ProgressDialog(FindActivity.this);
		m_pDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		m_pDialog.setTitle("更新车站信息");
		m_pDialog.setMessage("当前有"+fVal+"kB车站信息需要更新！");
		m_pDialog.setProgress(100);
		m_pDialog.setIndeterminate(false);
		m_pDialog.setCancelable(false);
		m_pDialog.show();
		new Thread() {
			public void run() {
				try {
					while (m_count <= 101) {
						m_count = GlobalVariable.intoLen * 100 / allCountStarion + 1;
						m_pDialog.setProgress(m_count);
						Thread.sleep(300);
					}
					m_pDialog.cancel();
				} catch (InterruptedException e) {
					m_pDialog.cancel();
				}
			}
		}.start();

	}
	
	// 禁止屏幕锁屏
	ContentResolver mContentResolver;

	/**
	 * The Settings.Secure.putInt call needs the WRITE_SECURE_SETTINGS permission; without it the
	 * platform throws SecurityException.
	 */
	public void unLock() {
		mContentResolver = getContentResolver();
		setLockPatternEnabled(
				android.provider.Settings.Secure.LOCK_PATTERN_ENABLED, false);
	}

	private void setLockPatternEnabled(String systemSettingKey, boolean enabled) {
		android.provider.Settings.Secure.putInt(mContentResolver,systemSettingKey, enabled ? 1 : 0);
	}

	/**
	 * Every row is walked, and each non-empty id overwrites the previous one, so beginId and endId
	 * end up as the values of the last row in cursor order. Empty tables leave both at 1.
	 */
	private void getCityId() {
		DBM dbm = new DBM(this);
		Cursor c = dbm.selectAllBegin();
        while (c.moveToNext()) {
        	String beginIdStr = c.getString(c.getColumnIndex("id"));
        	if(!beginIdStr.equals("")){
        		beginId = Integer.parseInt(beginIdStr);
        		int tid=beginId;
        		int nextId=tid+1;
        	}
        }
        c.close();
  		Cursor c2 = dbm.selectAllEnd();
          while (c2.moveToNext()) {
        	  String endIdStr = c2.getString(c2.getColumnIndex("ZTABLEID"));
        	  if(!endIdStr.equals("")){
        		  endId = Integer.parseInt(endIdStr);
        		  int tid=endId;
          		  int nextId=tid+1;
          	  }
          }
          c2.close();
          dbm.closeDB();
	}

	ProgressDialog m_pDialog;
	
	private void loadingFace2(String message) {
	}
	
	/**
	 * The origin table is replaced in full: its rows are deleted and then allStarList is inserted.
	 * Afterwards what=6 is posted even if an exception was swallowed.
	 */
	private void updataStart() {
		loadingFace2("正在更新车站信息！");
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					if (allStarList.size() > 0){
						DBM dbm = new DBM(FindActivity.this);
						String sql="DELETE FROM ZORIGIN_STATIONS";
						dbm.addSql(sql);
						dbm.beginTran(allStarList);
						dbm.closeDB();
					}
				} catch (Exception e) {
					
				}
				Message msg = fhandler.obtainMessage();
				msg.what = 6;
				msg.sendToTarget();
			}
		}).start();
	}
	
	/**
	 * The target table is emptied only on the first page, guarded by firstDel; each later page is
	 * appended with endTran. what=6 then lets fhandler decide whether this was the last page.
	 */
	private void updataEnd() {
		loadingFace2("正在更新车站信息！");
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					if(allEndList.size()>0){
						if(firstDel){
							DBM dbmdt = new DBM(FindActivity.this);
							String sql="DELETE FROM ZTARGET_STATIONS";
							dbmdt.addSql(sql);
							dbmdt.closeDB();
							firstDel=false;
						}
						DBM dbm = new DBM(FindActivity.this);
						dbm.endTran(allEndList);
						dbm.closeDB();
					}
				} catch (Exception e) {
					
				}
				Message msg = fhandler.obtainMessage();
				msg.what = 6;
				msg.sendToTarget();
			}
		}).start();
	}
	
	/**
	 * Message codes: 1 is an incremental update reply, 2 means updataSqlite finished, 3 is the
	 * pending-count check, 6 means updataStart or updataEnd finished, and 7 is one page of target
	 * rows.
	 */
	Handler fhandler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// 根据消息具体处理
			switch (msg.what) {
			case 1:
				startList = new ArrayList<HashMap<String, String>>();
				startListInUp = new ArrayList<HashMap<String, String>>();
				targetList = new ArrayList<HashMap<String, String>>();
				targetListUp = new ArrayList<HashMap<String, String>>();
				delStart = new ArrayList<HashMap<String, String>>();
				delTarget = new ArrayList<HashMap<String, String>>();
				netList = new ArrayList<HashMap<String, String>>();
				String returnStr = msg.obj.toString();
				// This literal is the error text the network layer returns; it marks the run as
				// ended but still falls through to the checks below.
				if(returnStr.equals("the network is wrong!")){
					try {
						Toast.makeText(FindActivity.this, "当前网络不可用，请检查您的网络设置",Toast.LENGTH_LONG).show();
					} catch (Exception e) {
						e.printStackTrace();
					}
					beginFl=true;
				}
				if (!returnStr.equals("{}")&&!returnStr.equals("")) {
					try {
						JSONObject json = new JSONObject(returnStr.toString());
						JSONObject jsonUpdate = json.getJSONObject("update");
						JSONObject jsonUpdateStart = new JSONObject(jsonUpdate.getString("start"));
						JSONObject jsonUpdateTarget = new JSONObject(jsonUpdate.getString("target"));
						JSONObject jsonNet = new JSONObject(jsonUpdate.getString("net"));
						int temz1 = 0, temz2 = 0, temz3 = 0;
						// Rows are keyed "row0" to "rowN-1" inside each object. A missing key
						// makes get throw JSONException, which ends the parse with beginFl set.
						for (int i = 0; i < jsonUpdateStart.length(); i++) {
							HashMap<String, String> map = new HashMap<String, String>();
							String row = "row" + i;
							JSONObject jsonStart = (JSONObject) jsonUpdateStart.get(row);
							map.put("alias_name", jsonStart.getString("alias_name"));
							map.put("city_id", jsonStart.getString("city_id"));
							map.put("id", jsonStart.getString("id"));
							map.put("city_name", jsonStart.getString("city_name"));
							map.put("en_name", jsonStart.getString("en_name"));
							map.put("full_name", jsonStart.getString("full_name"));
							map.put("is_connected",jsonStart.getString("is_connected"));
							map.put("is_pre_sell",jsonStart.getString("is_pre_sell"));
							map.put("parent_id", jsonStart.getString("parent_id"));
							map.put("province_alias", jsonStart.getString("province_alias"));
							map.put("province_id", jsonStart.getString("province_id"));
							map.put("province_name", jsonStart.getString("province_name"));
							map.put("short_name", jsonStart.getString("short_name"));
							map.put("version", jsonStart.getString("version"));
							String temVn=jsonStart.getString("version");
							if(!temVn.equals("")){
								int temIn=Integer.parseInt(temVn);
								if(temIn>versionNum){
									versionNum=temIn;
								}
							}
							String cId=jsonStart.getString("id");
							if(!cId.equals("")){
								int cIn=Integer.parseInt(cId);
								// Ids above the local beginId are inserted as new rows; all others
								// go to the update list.
								if(cIn>beginId){
									startList.add(map);
								}else{
									startListInUp.add(map);//小于本地Id缓存
								}
							}
							temz1 = i;
						}
						for (int i = 0; i < jsonUpdateTarget.length(); i++) {
							HashMap<String, String> map = new HashMap<String, String>();
							String row = "row" + i;
							JSONObject jsonStart = (JSONObject) jsonUpdateTarget.get(row);
							map.put("id", jsonStart.getString("id"));
							map.put("city_id", jsonStart.getString("city_id"));
							map.put("en_name", jsonStart.getString("en_name"));
							map.put("full_name", jsonStart.getString("full_name"));
							map.put("short_name", jsonStart.getString("short_name"));
							map.put("carry_sta_name",jsonStart.getString("carry_sta_name"));
							map.put("stop_name",jsonStart.getString("stop_name"));
							map.put("carry_sta_id", jsonStart.getString("carry_sta_id"));
							map.put("version", jsonStart.getString("version"));
							map.put("starting_city_id",jsonStart.getString("starting_city_id"));
							String temVn=jsonStart.getString("version");
							if(!temVn.equals("")){
								int temIn=Integer.parseInt(temVn);
								if(temIn>versionNum){
									versionNum=temIn;
								}
							}
							String cId=jsonStart.getString("id");
							if(!cId.equals("")){
								int cIn=Integer.parseInt(cId);
								if(cIn>endId){
									targetList.add(map);
								}else{
									targetListUp.add(map);//小于本地Id缓存
								}
							}
							temz2 = i;
						}
						for (int i = 0; i < jsonNet.length(); i++) {
							HashMap<String, String> map = new HashMap<String, String>();
							String row = "row" + i;
							JSONObject jsonStart = (JSONObject) jsonNet.get(row);
							map.put("id", jsonStart.getString("id"));
							map.put("infoid", jsonStart.getString("infoid"));
							map.put("netinfoname", jsonStart.getString("netinfoname"));
							map.put("netaddress", jsonStart.getString("netaddress"));
							map.put("nettel", jsonStart.getString("nettel"));
							map.put("latitude", jsonStart.getString("latitude"));
							map.put("longitude", jsonStart.getString("longitude"));
							String temVn=jsonStart.getString("version");
							if(!temVn.equals("")){
								int temIn=Integer.parseInt(temVn);
								if(temIn>versionNum){
									versionNum=temIn;
								}
							}
							netList.add(map);
						}
						JSONObject jsonDele = new JSONObject(jsonUpdate.getString("del"));
						for (int i = 0; i < jsonDele.length(); i++) {
							HashMap<String, String> map = new HashMap<String, String>();
							HashMap<String, String> mapTarget = new HashMap<String, String>();
							String row = "row" + i;
							JSONObject jsonStart = (JSONObject) jsonDele.get(row);
							String tabName=jsonStart.getString("dtable");
							// Deletions for d_startcity go to delStart; every other table name is
							// treated as a target-station deletion.
							if(tabName.equals("d_startcity")){
								map.put("dtableid",jsonStart.getString("dtableid"));
								map.put("version",jsonStart.getString("version"));
								String temVn=jsonStart.getString("version");
								if(!temVn.equals("")){
									int temIn=Integer.parseInt(temVn);
									if(temIn>versionNum){
										versionNum=temIn;
									}
								}
								delStart.add(map);
							}else{
								mapTarget.put("dtableid",jsonStart.getString("dtableid"));
								mapTarget.put("version",jsonStart.getString("version"));
								String temVn=jsonStart.getString("version");
								if(!temVn.equals("")){
									int temIn=Integer.parseInt(temVn);
									if(temIn>versionNum){
										versionNum=temIn;
									}
								}
								delTarget.add(mapTarget);
							}
							
							temz3 = i;
						}
						int i1 = temz1 + temz2+ temz3;
						// When all four groups are empty there is nothing to write. If every group
						// has fewer than 1000 rows the reply is treated as complete, so case 2
						// will finish the sync; otherwise page is advanced.
						if (jsonUpdateStart.length() < 1&& jsonUpdateTarget.length() < 1 && jsonDele.length() < 1&&jsonNet.length()<1) {
							beginFl = true;
						}else {
							if(jsonUpdateStart.length()<1000&&jsonUpdateTarget.length()<1000
								&&jsonDele.length()<1000&&jsonNet.length()<1000){
								allData=true;
							}else{
								page++;
								int l=page;
							}
								updataSqlite();
						}
					} catch (JSONException e) {
						e.printStackTrace();
						beginFl = true;
					}
				}else{
					beginFl = true;
				}
				if(progressDialog2 != null) {
					progressDialog2.dismiss();
					progressDialog2 = null;
				}
				break;
			case 2:
				if(progressDialog2 != null) {
					progressDialog2.dismiss();
					progressDialog2 = null;
				}
				num++;
				// The version is saved and completion reported only when case 1 marked the reply
				// as complete.
				if(allData){
					getVersion();
					needUpData=false;
    				ivUpdate.setVisibility(View.INVISIBLE);
    				Toast.makeText(FindActivity.this, "更新完成！", Toast.LENGTH_LONG).show();
    				if(m_pDialog!=null){
     					m_pDialog.cancel();
     				}
    				if(progressDialog2 != null) {
    					progressDialog2.dismiss();
    					progressDialog2 = null;
    				}
				}
				break;
			case 3:
				String returnStr3 = msg.obj.toString();
				if(returnStr3.equals("the network is wrong!")){
					try {
						Toast.makeText(FindActivity.this, "当前网络不可用，请检查您的网络设置",Toast.LENGTH_LONG).show();
					} catch (Exception e) {
						e.printStackTrace();
					}
					beginFl=true;
				}
				if (!returnStr3.equals("{}")&&!returnStr3.equals("")) {
					try {
						JSONObject json = new JSONObject(returnStr3);
						String status=json.getString("status");
						if(status.equals("1")){
							int  totalcount2= json.getInt("totalcount");
							int  startnew= json.getInt("startnew");
							int  targetnew= json.getInt("targetnew");
							int totalcount=startnew+targetnew;
							if(totalcount2<1){
								needUpData=false;
	            				ivUpdate.setVisibility(View.INVISIBLE);
							}else{
								if(GlobalVariable.isTipfirst){
									Toast.makeText(FindActivity.this, "有新的车辆信息需要更新！", Toast.LENGTH_LONG).show();
									GlobalVariable.isTipfirst=false;
								}
								// With ALL_CHANGE at 500, a total of 120 sets allCountStarion to
								// 120 and isAlladd to false, while 800 uses startnew+targetnew and
								// sets isAlladd to true.
								if(totalcount2<ALL_CHANGE){
                					isAlladd=false;
                					allCountStarion=totalcount2;
                				}else{
                					allCountStarion=totalcount;
                					isAlladd=true;
                				}
                				needUpData=true;
                				ivUpdate.setVisibility(View.VISIBLE);
                			}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				break;
			case 6:
				// A page shorter than LIMIT_NUM marks the last page. With LIMIT_NUM at 500, a page
				// of 320 ends the sync, while a full page of 500 waits for the next one.
				if(END_PAGE!=0&&allEndList.size()!=LIMIT_NUM){
					getVersion();
					needUpData=false;
					ivUpdate.setVisibility(View.INVISIBLE);
    				Toast.makeText(FindActivity.this, "更新完成！", Toast.LENGTH_LONG).show();
    				if(m_pDialog!=null){
     					m_pDialog.cancel();
     				}
    				if(progressDialog2 != null) {
    					progressDialog2.dismiss();
    					progressDialog2 = null;
    				}
				}else{
					if(progressDialog2 != null) {
						progressDialog2.dismiss();
						progressDialog2 = null;
					}
				}
				break;
			case 7:
				// allEndList is cleared so it holds only this page, and updataEnd writes only
				// these rows.
				allEndList.clear();
				String returnStr7 = msg.obj.toString();
				if(returnStr7.equals("the network is wrong!")){
					try {
						Toast.makeText(FindActivity.this, "当前网络不可用，请检查您的网络设置",Toast.LENGTH_LONG).show();
					} catch (Exception e) {
						e.printStackTrace();
					}
					beginFl=true;
				}
				if (!returnStr7.equals("{}")&&!returnStr7.equals("")) {
					try {
						JSONArray jsonArry = new JSONArray(returnStr7);
						for (int i = 0; i < jsonArry.length(); i++) {
								HashMap<String, String> map = new HashMap<String, String>();
								JSONObject jsonStart = jsonArry.getJSONObject(i);
								map.put("id", jsonStart.getString("id"));
								map.put("city_id", jsonStart.getString("city_id"));
								map.put("en_name", jsonStart.getString("en_name"));
								map.put("full_name", jsonStart.getString("full_name"));
								map.put("short_name", jsonStart.getString("short_name"));
								map.put("carry_sta_name",jsonStart.getString("carry_sta_name"));
								map.put("stop_name",jsonStart.getString("stop_name"));
								map.put("carry_sta_id", jsonStart.getString("carry_sta_id"));
								map.put("version", jsonStart.getString("version"));
								map.put("starting_city_id",jsonStart.getString("starting_city_id"));
								String temVn=jsonStart.getString("version");
								if(!temVn.equals("")){
									int temIn=Integer.parseInt(temVn);
									if(temIn>versionNum){
										versionNum=temIn;
									}
								}
								allEndList.add(map);
						}
						if (progressDialog2 != null) {
							progressDialog2.dismiss();
							progressDialog2 = null;
						}
						// A page is written only when allStarList has rows; otherwise the version
						// is saved and the sync is reported complete at once.
						if(allStarList.size()>0){
							updataEnd();
							END_PAGE++;
						}else{
								getVersion();
								needUpData=false;
		        				ivUpdate.setVisibility(View.INVISIBLE);
		        				Toast.makeText(FindActivity.this, "更新完成！", Toast.LENGTH_LONG).show();
						}	
					} catch (JSONException e) {
						e.printStackTrace();
						beginFl = true;
						if (progressDialog2 != null) {
							progressDialog2.dismiss();
							progressDialog2 = null;
						}
					}
				}else{
					beginFl = true;
					if (progressDialog2 != null) {
						progressDialog2.dismiss();
						progressDialog2 = null;
					}
				}
				break;
			}
		}
	};
	
	/**
	 * Deletions run before inserts and updates so they cannot remove rows written in the same
	 * pass. Each step opens and closes its own DBM. An exception stops the remaining steps, but
	 * what=2 is still posted so fhandler can close the dialogs.
	 */
	private void updataSqlite(){
		loadingFace2("正在更新车站信息！");
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					if(delStart.size()>0){
						delData();
					}
					if(delTarget.size()>0){
						delTarget();
					}
					if (startList.size() > 0){
						DBM dbmsl = new DBM(FindActivity.this);
						dbmsl.beginTran(startList);
						dbmsl.closeDB();
						}
					if (startListInUp.size() > 0){
						DBM dbmup = new DBM(FindActivity.this);
						dbmup.beginUpTran(startListInUp);
						dbmup.closeDB();
					}
					if (targetList.size() > 0){
						DBM dbmtl = new DBM(FindActivity.this);
						dbmtl.endTran(targetList);
						dbmtl.closeDB();
					}
					if (targetListUp.size() > 0){
						DBM dbmtup = new DBM(FindActivity.this);
						dbmtup.endUpTran(targetListUp);
						dbmtup.closeDB();
					}
					if (netList.size() > 0){
						DBM dbmnl = new DBM(FindActivity.this);
						dbmnl.endInNet(netList);
						dbmnl.closeDB();
					}
				} catch (Exception e) {
					
				}
				Message msg = fhandler.obtainMessage();
				msg.what = 2;
				msg.sendToTarget();
			}
		}).start();
	}
	
	/**
	 * Returns the package versionCode as a string, or "" if the lookup fails.
	 */
	public String getAPPVersion() {
		String version ;
		 try { 
			    // ---get the package info---
			    PackageManager pm = getPackageManager();
			    PackageInfo pi = pm.getPackageInfo(getPackageName(), 0);
			    version = pi.versionCode+"";
			   } catch (Exception e) {
			    e.printStackTrace();
			    version ="";
			   }
		return version;
	}
	
	/**
	 * The UPDATE has no WHERE clause, so every ZD_VERSION row gets versionNum. Setting beginFl
	 * marks the sync run as over.
	 */
	private void getVersion() {
		DBM dbm = new DBM(this);
		StringBuffer sb=new StringBuffer();
		sb.append("update ZD_VERSION set ZVERSION='").append(versionNum).append("' ");
		String sqlVal=sb.toString();
		dbm.addSql(sqlVal);
		dbm.closeDB();
		beginFl=true;
	}
	
	/**
	 * Each entry deletes the origin rows of that city that are older than the entry's version. For
	 * example, dtableid 12 with version 30 gives "delete from ZORIGIN_STATIONS where ZCITY_ID = 12
	 * and ZVERSION < 30". Long.parseLong puts only digits into the SQL and throws
	 * NumberFormatException for anything else. intoLen advances the progress bar.
	 */
	private void delData(){
		DBM dbm = new DBM(this);
		for(int i=0;i<delStart.size();i++){
			HashMap<String, String> map = delStart.get(i);
			StringBuffer sb=new StringBuffer();
			sb.append("delete from ZORIGIN_STATIONS where ZCITY_ID = ").append(Long.parseLong(map.get("dtableid"))).append(" and ").append("ZVERSION < ").append(Long.parseLong(map.get("version"))).append(" ");
			String sql=sb.toString();
			dbm.addSql(sql);
			GlobalVariable.intoLen++;
		}
		dbm.closeDB();
	}
	
	/**
	 * Same scheme as delData, keyed on ZTABLEID in the target table.
	 */
	private void delTarget(){
		DBM dbm = new DBM(this);
		for(int i=0;i<delTarget.size();i++){
			HashMap<String, String> map = delTarget.get(i);
			StringBuffer sb=new StringBuffer();
			sb.append("delete from ZTARGET_STATIONS where ZTABLEID = ").append(Long.parseLong(map.get("dtableid"))).append(" and ").append("ZVERSION < ").append(Long.parseLong(map.get("version"))).append(" ");
			String sql=sb.toString();
			dbm.addSql(sql);
			GlobalVariable.intoLen++;
		}
		dbm.closeDB();
	}
	
	/**
	 * Deletes every network-info row whose netName starts with the fixed prefix in the LIKE
	 * pattern.
	 */
	private void delNet(){
		DBM dbm = new DBM(this);
		StringBuffer sb=new StringBuffer();
		sb.append("delete from s_stationNetInfo where netName like '红旗-%' ");
		String sql=sb.toString();
		dbm.addSql(sql);
		dbm.closeDB();
	}
	
	/**
	 * Cancels m_pDialog, which must already have been created by progressDoail.
	 */
	private class SureButtonListener implements DialogInterface.OnClickListener {
		@Override
		public void onClick(DialogInterface arg0, int arg1) {
			m_pDialog.cancel();
		}
	}
}
