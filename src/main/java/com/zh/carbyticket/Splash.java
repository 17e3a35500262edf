/*
 * Splash screen that fades in a background image and checks for app updates, then after a
 * three-second timer opens either the tutorial screen or the main search screen. It also holds a
 * station-data sync path: a JSON reply arrives in handler as message 1, is split into insert,
 * update, network-info and delete lists, and is written to SQLite on a worker thread by
 * updataSqlite. The worker reports back with message 2, and getVersion then records the highest
 * version seen once the final page has been applied. The two handlers share state through beginFl,
 * which myHandler polls every three seconds to decide when to leave the screen.
 */
package com.zh.carbyticket;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.umeng.common.Log;
import com.umeng.update.UmengUpdateAgent;
import com.zh.db.DBM;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Splash extends Activity {
	private SharedPreferences sp;
	/**
	 * Row maps parsed from the sync reply: start and target rows go into new (id above beginId or
	 * endId) or existing (id at or below) lists, net rows go into netList, and delete rows are
	 * split by table into delStart and delTarget.
	 */
	private ArrayList<HashMap<String, String>> startList, startListInUp,
			targetList, targetListUp, delStart, delTarget, netList;
	/**
	 * num counts completed sync batches; versionNum keeps the highest "version" field seen in any
	 * row and starts at 1, so only larger values replace it.
	 */
	private int num = 0, versionNum = 1,sqlVersion=1;
	/**
	 * allData becomes true when a reply has fewer than 1000 rows in every section, marking the
	 * last page; delnetBl makes the network-info purge run at most once per activity.
	 */
	private Boolean allData = false, delnetBl = true;
	/**
	 * beginId and endId split incoming rows into inserts (id greater) and updates (id less or
	 * equal); page counts the full 1000-row pages received so far.
	 */
	private int page = 0, beginId = 1, endId = 1;
	/**
	 * Gate polled by myHandler: the screen is left only once this is true.
	 */
	private boolean beginFl = false;
	private ProgressDialog progressDialog2 = null;
	private ImageView ivSp=null;	
	/**
	 * Created on the main thread, so it runs there; message 1 carries a sync reply in obj and
	 * message 2 is posted by the updataSqlite worker when its writes end.
	 */
	Handler handler = new Handler(){

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			// Every list is replaced before parsing, so rows from an earlier page are never
			// written twice.
			case 1:
				startList = new ArrayList<HashMap<String, String>>();
				startListInUp=new ArrayList<HashMap<String, String>>();
				targetList = new ArrayList<HashMap<String, String>>();
				targetListUp=new ArrayList<HashMap<String, String>>();
				delStart = new ArrayList<HashMap<String, String>>();
				delTarget = new ArrayList<HashMap<String, String>>();
				netList = new ArrayList<HashMap<String, String>>();				
				String returnStr = msg.obj.toString();
				// After this notice the same text is not "{}", so it also goes on to the parse
				// below, fails as JSON and lands in the catch, which sets beginFl again.
				if (returnStr.equals("the network is wrong!")) {
					try {
						Toast.makeText(Splash.this,
								"当前网络不可用，请检查您的网络设置", Toast.LENGTH_LONG)
								.show();
					} catch (Exception e) {
						e.printStackTrace();
					}
					beginFl=true;
				}
				if(!returnStr.equals("{}") && !returnStr.equals("")){
				try {
					// Each of start, target, net and del is itself a JSON string holding an object
					// keyed "row0", "row1" and so on, and is parsed a second time.
					JSONObject jsonUpdate = new JSONObject(returnStr.toString())
							.getJSONObject("update");
					JSONObject jsonUpdateStart = new JSONObject(
							jsonUpdate.getString("start"));
					JSONObject jsonUpdateTarget = new JSONObject(
							jsonUpdate.getString("target"));
					JSONObject jsonNet = new JSONObject(
							jsonUpdate.getString("net"));
					int temz1=0;
					int temz2=0;
					int temz3=0;
					// Rows are read by building "row" + i, so a reply whose keys skip a number
					// throws JSONException at the gap and abandons the whole page.
					for (int i = 0; i < jsonUpdateStart.length(); i++) {
						HashMap<String, String> map = new HashMap<String, String>();
						String row = "row" + i;
						JSONObject jsonStart = (JSONObject) jsonUpdateStart
								.get(row);
						map.put("alias_name", jsonStart.getString("alias_name"));
						map.put("city_id", jsonStart.getString("city_id"));
						map.put("id", jsonStart.getString("id"));
						map.put("city_name", jsonStart.getString("city_name"));
						map.put("en_name", jsonStart.getString("en_name"));
						map.put("full_name", jsonStart.getString("full_name"));
						map.put("is_connected",
								jsonStart.getString("is_connected"));
						map.put("is_pre_sell",
								jsonStart.getString("is_pre_sell"));
						map.put("parent_id", jsonStart.getString("parent_id"));
						map.put("province_alias",
								jsonStart.getString("province_alias"));
						map.put("province_id",
								jsonStart.getString("province_id"));
						map.put("province_name",
								jsonStart.getString("province_name"));
						map.put("short_name", jsonStart.getString("short_name"));
						map.put("version", jsonStart.getString("version"));
						String temVn = jsonStart.getString("version");
						// An empty version is skipped; a non-numeric one throws
						// NumberFormatException, which the JSONException catch does not handle.
						if (!temVn.equals("")) {
							int temIn = Integer.parseInt(temVn);
							if (temIn > versionNum) {
								versionNum = temIn;
							}
						}
						String cId = jsonStart.getString("id");
						// A row with an empty id is dropped. With beginId 5, id 7 goes to
						// startList for insert and id 5 to startListInUp for update.
						if (!cId.equals("")) {
							int cIn = Integer.parseInt(cId);
							if(cIn > beginId)
							startList.add(map);
							else
								startListInUp.add(map);
						}
						temz1=i;
					}
					for (int i = 0; i < jsonUpdateTarget.length(); i++) {
						HashMap<String, String> map = new HashMap<String, String>();
						String row = "row" + i;
						JSONObject jsonStart = (JSONObject) jsonUpdateTarget
								.get(row);
						map.put("id", jsonStart.getString("id"));
						map.put("city_id", jsonStart.getString("city_id"));
						map.put("en_name", jsonStart.getString("en_name"));
						map.put("full_name", jsonStart.getString("full_name"));
						map.put("short_name", jsonStart.getString("short_name"));
						map.put("carry_sta_name",
								jsonStart.getString("carry_sta_name"));
						map.put("stop_name", jsonStart.getString("stop_name"));
						map.put("carry_sta_id",
								jsonStart.getString("carry_sta_id"));
						map.put("version", jsonStart.getString("version"));
						map.put("starting_city_id",
								jsonStart.getString("starting_city_id"));
						String temVn = jsonStart.getString("version");
						if (!temVn.equals("")) {
							int temIn = Integer.parseInt(temVn);
							if (temIn > versionNum) {
								versionNum = temIn;
							}
						}
						String cId = jsonStart.getString("id");
						if (!cId.equals("")) {
							int cIn = Integer.parseInt(cId);
							if(cIn > endId)
							targetList.add(map);
							else
								targetListUp.add(map);
						}
						temz2=i;
					}
					// Net rows are not split by id; each is added to netList, and only their
					// version affects versionNum.
					for (int i = 0; i < jsonNet.length(); i++) {
						HashMap<String, String> map = new HashMap<String, String>();
						String row = "row" + i;
						JSONObject jsonStart = (JSONObject) jsonNet.get(row);
						map.put("id", jsonStart.getString("id"));
						map.put("infoid", jsonStart.getString("infoid"));
						map.put("netinfoname",
								jsonStart.getString("netinfoname"));
						map.put("netaddress", jsonStart.getString("netaddress"));
						map.put("nettel", jsonStart.getString("nettel"));
						map.put("latitude", jsonStart.getString("latitude"));
						map.put("longitude", jsonStart.getString("longitude"));
						String temVn = jsonStart.getString("version");
						if (!temVn.equals("")) {
							int temIn = Integer.parseInt(temVn);
							if (temIn > versionNum) {
								versionNum = temIn;
							}
						}
						netList.add(map);
					}
					JSONObject jsonDele = new JSONObject(
							jsonUpdate.getString("del"));
					for (int i = 0; i < jsonDele.length(); i++) {
						HashMap<String, String> mapStart = new HashMap<String, String>();
						HashMap<String, String> mapTarget = new HashMap<String, String>();
						String row = "row" + i;
						JSONObject jsonStart = (JSONObject) jsonDele.get(row);
						String tabName = jsonStart.getString("dtable");
						// Only "d_startcity" goes to delStart; any other table name, including
						// unknown ones, is treated as a target-station delete.
						if (tabName.equals("d_startcity")) {
							mapStart.put("dtableid",
									jsonStart.getString("dtableid"));
							mapStart.put("version",
									jsonStart.getString("version"));
							String temVn = jsonStart.getString("version");
							if (!temVn.equals("")) {
								int temIn = Integer.parseInt(temVn);
								if (temIn > versionNum) {
									versionNum = temIn;
								}
							}
							delStart.add(mapStart);
						} else {
							mapTarget.put("dtableid",
									jsonStart.getString("dtableid"));
							mapTarget.put("version",
									jsonStart.getString("version"));
							String temVn = jsonStart.getString("version");
							if (!temVn.equals("")) {
								int temIn = Integer.parseInt(temVn);
								if (temIn > versionNum) {
									versionNum = temIn;
								}
							}
							delTarget.add(mapTarget);
						}
						temz3=i;
					}										
					int ss=temz1+temz2+temz3;
					// An empty page means nothing is left to sync, so the splash may leave without
					// touching the database.
					if(jsonUpdateStart.length()<1 && jsonUpdateTarget.length()<1 && jsonDele.length()<1 && jsonNet.length()<1){
						beginFl=true;
					}else{
						// A section with 1000 or more rows means the server paged the data; for
						// 1000 start rows, page goes from 0 to 1 and allData stays false, so
						// getVersion is not run after this batch.
						if(jsonUpdateStart.length()<1000 && jsonUpdateTarget.length()<1000 && jsonDele.length()<1000 && jsonNet.length()<1000){
							allData=true;
						}else{
							page=page+1;
							int aaa=page;							
						}
							// Called for both final and non-final pages; the worker posts message
							// 2 when done.
							updataSqlite();
					}																			
				} catch (JSONException e) {
					e.printStackTrace();
					beginFl=true;
				}
				}else{
					beginFl=true;
				}
				break;
			// The dialog may still be null if loadingFace2 did not show it, hence the check.
			case 2:
				if (progressDialog2 != null) {
					progressDialog2.dismiss();
					progressDialog2 = null;
				}
				num = num + 1;
				if (allData) {
					getVersion();
				}
				break;
			default:
				break;
			}
		}

	};

	/**
	 * beginFl is set true before the timer starts, so the first three-second tick opens the next
	 * screen.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		beginFl=true;
		beginIntent();		
		sp = getSharedPreferences("userInfo", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		// Stores "no" only when no login method is saved yet, leaving an existing value untouched.
		if(sp.getString("LOGIN_METHON", "").equals("")){
		editor.putString("LOGIN_METHON","no");
		editor.commit();
		}
		setContentView(R.layout.splash);
		ivSp=(ImageView)findViewById(R.id.iv_splash_bg);	
		// The three-second fade matches the delay in beginIntent, so the image reaches full
		// opacity as the timer fires.
		AlphaAnimation aa = new AlphaAnimation(0.1f,1.0f);
		aa.setDuration(3000);
		ivSp.startAnimation(aa);
		UmengUpdateAgent.update(this);
		Log.LOG = true;
		// The update check may use any network and raises no dialog of its own.
		UmengUpdateAgent.setUpdateOnlyWifi(false);
		UmengUpdateAgent.setUpdateAutoPopup(false);
	}

	/**
	 * Created on the main thread, so startActivity and finish run there even though beginIntent
	 * posts from a background thread.
	 */
	Handler myHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 1:
				if (beginFl) {
					// "isFirst" defaults to true, so a fresh install with no stored preference
					// goes to the tutorial.
					if (sp.getBoolean("isFirst", true)) {
						startActivity(new Intent(Splash.this,
								TeachActivity.class));
					} else {
						startActivity(new Intent(Splash.this, FindActivity.class));
					}
					finish();
				} else {
					// Polls again: each pass sleeps three more seconds until beginFl turns true.
					beginIntent();
				}
				break;
			default:
				break;
			}
		}

	};

	/**
	 * Sleeps on a new thread, not the main one, so the UI and the fade keep running during the
	 * wait.
	 */
	private void beginIntent() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					Thread.sleep(3000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				Message msg = myHandler.obtainMessage();
				msg.what = 1;
				msg.sendToTarget();
			}
		}).start();
	}

	/**
	 * Loads the thresholds used to split new rows from existing ones; each loop keeps overwriting,
	 * so beginId and endId end as the id of the last row each cursor returns, and empty ids leave
	 * the previous value.
	 */
	private void getCityId() {
		DBM dbm = new DBM(this);
		Cursor c = dbm.selectAllBegin();
		while (c.moveToNext()) {
			String beginIdStr = c.getString(c.getColumnIndex("id"));
			if (!beginIdStr.equals("")) {
				beginId = Integer.parseInt(beginIdStr);
				int tid=beginId;
				int i=tid+1;
			}
		}
		Cursor c2 = dbm.selectAllEnd();
		while (c2.moveToNext()) {
			// Target thresholds come from the ZTABLEID column, while start ones come from "id".
			String endIdStr = c2.getString(c2.getColumnIndex("ZTABLEID"));
			if (!endIdStr.equals("")){
				endId = Integer.parseInt(endIdStr);
				int tid=endId;
				int i=tid+1;
			}
		}
		dbm.closeDB();
	}

	/**
	 * Shows a non-cancelable progress dialog only when Splash is the top activity of the running
	 * task; any failure, such as an empty task list, is printed and the dialog stays null.
	 */
	private void loadingFace2(String message) {
		try {
			ActivityManager am = (ActivityManager) this
					.getSystemService(Activity.ACTIVITY_SERVICE);
			List<ActivityManager.RunningTaskInfo> taskInfos = am
					.getRunningTasks(1);
			ActivityManager.RunningTaskInfo runningTaskInfo = taskInfos.get(0);
			ComponentName cn = runningTaskInfo.topActivity;
			if ("com.zh.carbyticket".equals(cn.getPackageName())
					&& "com.zh.carbyticket.Splash".equals(cn.getClassName())) {
				progressDialog2 = new ProgressDialog(this);
				progressDialog2.setCancelable(false);
				progressDialog2.setMessage(message);
				progressDialog2.show();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Runs all database writes off the main thread, in order: one-time purge, inserts and updates
	 * through DBM, then deletions, each of which opens its own DBM.
	 */
	private void updataSqlite() {
		loadingFace2("正在更新车站信息！");
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					// sqlVersion is 1 in this class, so the purge depends only on delnetBl and
					// runs once per activity.
					if(delnetBl && sqlVersion<=22){
						delNet();
						delnetBl=false;
					}
					DBM dbm = new DBM(Splash.this);
					// Empty lists are skipped so DBM is called only when there is something to
					// write.
					if(startList.size()>0)
					dbm.beginTran(startList);
					if(startListInUp.size()>0)
						dbm.beginUpTran(startListInUp);
					if(targetList.size()>0)
					dbm.endTran(targetList);
					if(targetListUp.size()>0)
						dbm.endUpTran(targetListUp);
					if(netList.size()>0)
					dbm.endInNet(netList);
					dbm.closeDB();
					// Deletes run after the upserts and their DBM is closed.
					if(delStart.size()>0)
					delData();
					if(delTarget.size()>0)
					delTarget();
				} catch (Exception e) {
				}
				// Any exception above is swallowed, and message 2 is still sent, so the dialog is
				// always dismissed; later steps after a failure are skipped.
				Message msg = handler.obtainMessage();
				msg.what = 2;
				msg.sendToTarget();
			}
		}).start();
	}

	/**
	 * vl is fixed at "0", so parseInt gives 0 and each row takes the insert branch; the update
	 * branch would match ZTABLEID against city_id.
	 */
	private void insertData() {
		DBM dbm = new DBM(this);
		String vl = "0";
		for (int i = 0; i < startList.size(); i++) {
			HashMap<String, String> map = startList.get(i);
			String zid = map.get("city_id");
			String sql;
			if (Integer.parseInt(vl) > 0) {
				sql = "update ZORIGIN_STATIONS set ZVERSION='"
						+ map.get("version") + "',ZCITY_NAME='"
						+ map.get("city_name") + "',ZCITY_ID='"
						+ map.get("city_id") + "',ZEN_NAME='"
						+ map.get("en_name") + "',ZFULL_NAME='"
						+ map.get("full_name") + "',ZIS_CONNECTED='"
						+ map.get("is_connected") + "',ZIS_PRE_SELL='"
						+ map.get("is_pre_sell") + "',ZPARENT_ID='"
						+ map.get("parent_id") + "',ZPROVINCE_ALIAS='"
						+ map.get("province_alias") + "',ZPROVINCE_ID='"
						+ map.get("province_id") + "',ZPROVINCE_NAME='"
						+ map.get("province_name") + "',ZSHORT_NAME='"
						+ map.get("short_name") + "' where ZTABLEID=" + zid
						+ " ";
			} else {
				sql = "insert into ZORIGIN_STATIONS(ZVERSION,ZCITY_NAME,ZCITY_ID,ZEN_NAME,ZFULL_NAME,ZIS_CONNECTED,"
						+ "  ZIS_PRE_SELL,ZPARENT_ID,ZPROVINCE_ALIAS,ZPROVINCE_ID,ZPROVINCE_NAME,ZSHORT_NAME) values ('"
						+ map.get("version") + "','" + map.get("city_name")
						+ "','" + map.get("city_id") + "','"
						+ map.get("en_name") + "','" + map.get("full_name")
						+ "','" + map.get("is_connected") + "','"
						+ map.get("is_pre_sell") + "','"
						+ map.get("parent_id") + "','"
						+ map.get("province_alias") + "','"
						+ map.get("province_id") + "','"
						+ map.get("province_name") + "','"
						+ map.get("short_name") + "')";
			}
			dbm.addSql(sql);
		}
		dbm.closeDB();
	}

	/**
	 * For each target row, counts existing rows with that id; a count above 0 updates the row by
	 * ZTABLEID, otherwise inserts it.
	 */
	private void insertTarget() {
		DBM dbm = new DBM(this);
		for (int i = 0; i < targetList.size(); i++) {
			HashMap<String, String> map = targetList.get(i);
			String zid = map.get("id");
			Cursor c = dbm.queryTargetId(zid);
			String vl = "0";
			// Keeps the "count" value of the last cursor row; with no rows vl stays "0" and the
			// row is inserted.
			while (c.moveToNext()) {
				vl = c.getString(c.getColumnIndex("count"));
			}
			String sql;
			if (Integer.parseInt(vl) > 0) {
				sql = "update ZTARGET_STATIONS set ZVERSION='"
						+ map.get("version") + "',ZCITY_ID='"
						+ map.get("city_id") + "',ZTABLEID='" + map.get("id")
						+ "',ZEN_NAME='" + map.get("en_name") + "',ZFULL_NAME='"
						+ map.get("full_name") + "',ZSHORT_NAME='"
						+ map.get("short_name") + "',ZCARRY_STA_NAME='"
						+ map.get("carry_sta_name") + "',ZSTOP_NAME='"
						+ map.get("stop_name") + "',ZCARRY_STA_ID='"
						+ map.get("carry_sta_id") + "',ZSTARTING_CITY_ID='"
						+ map.get("starting_city_id") + "' where ZTABLEID="
						+ zid + " ";
			} else {
				sql = "insert into ZTARGET_STATIONS(ZVERSION,ZCITY_ID,ZTABLEID,ZEN_NAME,ZFULL_NAME,ZSHORT_NAME,ZCARRY_STA_NAME,ZSTOP_NAME,"
						+ "ZCARRY_STA_ID,ZSTARTING_CITY_ID) values ('"
						+ map.get("version")
						+ "','"
						+ map.get("city_id")
						+ "','"
						+ map.get("id")
						+ "','"
						+ map.get("en_name")
						+ "','"
						+ map.get("full_name")
						+ "','"
						+ map.get("short_name")
						+ "','"
						+ map.get("carry_sta_name")
						+ "','"
						+ map.get("stop_name")
						+ "','"
						+ map.get("carry_sta_id")
						+ "','"
						+ map.get("starting_city_id") + "')";
			}
			dbm.addSql(sql);
		}
		dbm.closeDB();
	}

	/**
	 * Run only after the final page; beginFl set true lets the next myHandler tick leave the
	 * splash.
	 */
	private void getVersion() {
		DBM dbm = new DBM(this);
		// No where clause, so every row of ZD_VERSION gets the new version.
		String sqlVal = "update ZD_VERSION set ZVERSION='" + versionNum + "' ";
		dbm.addSql(sqlVal);
		// Removes target stations whose city is no longer among the origin stations, including any
		// whose origin was just deleted.
		String sql2 = "delete from ZTARGET_STATIONS where ZCITY_ID not in (select ZCITY_ID from ZORIGIN_STATIONS)";
		dbm.addSql(sql2);
		dbm.closeDB();
		beginFl = true;
	}

	/**
	 * Deletes an origin row only when its stored version is older than the delete record's
	 * version, so a row already updated to that version or newer stays.
	 */
	private void delData() {
		DBM dbm = new DBM(this);
		for (int i = 0; i < delStart.size(); i++) {
			HashMap<String, String> map = delStart.get(i);
			// Values are parsed to long before going into the SQL; a null or non-numeric field
			// throws, and the caller's catch then skips delTarget.
			String sql = "delete from ZORIGIN_STATIONS where ZCITY_ID = "
					+ Long.parseLong(map.get("dtableid")) + " and ZVERSION < "
					+ Long.parseLong(map.get("version")) + " ";
			dbm.addSql(sql);
		}
		dbm.closeDB();
	}

	/**
	 * Same rule as delData, matched on ZTABLEID in the target table.
	 */
	private void delTarget() {
		DBM dbm = new DBM(this);
		for (int i = 0; i < delTarget.size(); i++) {
			HashMap<String, String> map = delTarget.get(i);
			String sql = "delete from ZTARGET_STATIONS where ZTABLEID = "
					+ Long.parseLong(map.get("dtableid")) + " and ZVERSION < "
					+ Long.parseLong(map.get("version")) + " ";
			dbm.addSql(sql);
		}
		dbm.closeDB();
	}

	/**
	 * Removes network-info rows whose netName starts with the fixed prefix; updataSqlite calls it
	 * only once per activity.
	 */
	private void delNet() {
		DBM dbm = new DBM(this);
		String sql = "delete from s_stationNetInfo where netName like '红旗-%' ";
		dbm.addSql(sql);
		dbm.closeDB();
	}
	
	/**
	 * Resume and pause calls are paired so Umeng analytics can time this screen's session.
	 */
	@Override
	public void onResume() {
		super.onResume();
		
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		
		MobclickAgent.onPause(this);
	}
}
