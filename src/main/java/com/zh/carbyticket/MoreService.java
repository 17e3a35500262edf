/*
 * Applies a station update payload to local tables. Handler message 1 carries a JSON string whose
 * "update" object holds "start", "target" and "del" objects of rows keyed "row0", "row1" and so
 * on. Parsing fills four lists and tracks the highest version seen, then four worker threads write
 * ZORIGIN_STATIONS and ZTARGET_STATIONS through DBM, each reporting back with one of messages 2 to
 * 5. The counter num counts those replies, and on the fourth, getVersion stores versionNum in
 * ZD_VERSION. The workers read the list fields directly while they run, and num is reset only by
 * message 1.
 */
package com.zh.carbyticket;

import android.app.Service;
import android.content.Intent;
import android.database.Cursor;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import com.zh.db.DBM;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class MoreService extends Service {
	/**
	 * Origin-city rows from "start", one map per row, upserted by insertData.
	 */
	private ArrayList<HashMap<String, String>> startList;
	
	/**
	 * Rows from "target", upserted by insertTarget using their "id".
	 */
	private ArrayList<HashMap<String, String>> targetList;
	
	/**
	 * Delete entries whose dtable is "d_startcity", removed from ZORIGIN_STATIONS by ZCITY_ID.
	 */
	private ArrayList<HashMap<String, String>> delStart;
	
	/**
	 * Every delete entry with any other dtable value lands here.
	 */
	private ArrayList<HashMap<String, String>> delTarget;
	
	/**
	 * Workers finished since the last message 1; getVersion runs when this reaches 4.
	 */
	private int num = 0;
	
	/**
	 * Highest version seen across all rows, starting at 1 and never lowered: rows at 3, 7 and 5
	 * leave it at 7, and a later batch topping at 4 keeps 7.
	 */
	private int versionNum = 1;

	@Override
	public IBinder onBind(Intent arg0) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
	}

	@Override
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);
		upDate();
	}

		private void upDate() {
			new Thread(new Runnable() {
				@Override
				public void run() {
				}
			}).start();
		}
		// 主线程
			Handler handler = new Handler() {
				@Override
				public void handleMessage(Message msg) {
					super.handleMessage(msg);
					// Message 1 carries the payload string; 2 to 5 are the completion signals of
					// insertData, insertTarget, delData and delTarget.
					switch (msg.what) {
					case 1:
						num = 0;
						startList = new ArrayList<HashMap<String,String>>();
						
						targetList = new ArrayList<HashMap<String,String>>();
						
						delStart = new ArrayList<HashMap<String,String>>();
						
						delTarget = new ArrayList<HashMap<String,String>>();
						
						String returnStr = msg.obj.toString();
						// For "" or "{}" parsing is skipped, leaving the lists empty, num at 0 and
						// no worker started.
						if (!returnStr.equals("{}") && !returnStr.equals("")) {
								try {
									JSONObject jsonjsonAllData = new JSONObject(
											returnStr.toString());
									JSONObject jsonAll = jsonjsonAllData
											.getJSONObject("update");
									JSONObject jsonUpdateStart = new JSONObject(
											jsonAll.getString("start"));
									JSONObject jsonUpdateTarget = new JSONObject(
											jsonAll.getString("target"));
									// Rows are fetched by the name "row"+i for i below the key
									// count, so keys must run contiguously from row0; a gap makes
									// get throw JSONException and abandons the whole batch.
									for (int i = 0; i < jsonUpdateStart.length(); i++) {
										HashMap<String, String> map = new HashMap<String, String>();
										String row = "row" + i;
										JSONObject jsonStart = (JSONObject) jsonUpdateStart
												.get(row);
										map.put("alias_name",
												jsonStart.getString("alias_name"));
										map.put("city_id",
												jsonStart.getString("city_id"));
										map.put("city_name",
												jsonStart.getString("city_name"));
										map.put("en_name",
												jsonStart.getString("en_name"));
										map.put("full_name",
												jsonStart.getString("full_name"));
										map.put("is_connected",
												jsonStart.getString("is_connected"));
										map.put("is_pre_sell",
												jsonStart.getString("is_pre_sell"));
										map.put("parent_id",
												jsonStart.getString("parent_id"));
										map.put("province_alias",
												jsonStart.getString("province_alias"));
										map.put("province_id",
												jsonStart.getString("province_id"));
										map.put("province_name",
												jsonStart.getString("province_name"));
										map.put("short_name",
												jsonStart.getString("short_name"));
										map.put("version",
												jsonStart.getString("version"));
										// Empty versions are ignored; a non-numeric one throws
										// NumberFormatException, which is not a JSONException and
										// so is not caught below.
										String temVn = jsonStart.getString("version");
										if(!temVn.equals("")){
											int temIn = Integer.parseInt(temVn);
											if(temIn>versionNum){
												versionNum = temIn;
											}
										}
										startList.add(map);
									}
									
									for (int i = 0; i < jsonUpdateTarget.length(); i++) {
										HashMap<String, String> map = new HashMap<String, String>();
										String row = "row" + i;
										JSONObject jsonStart = (JSONObject) jsonUpdateTarget
												.get(row);
										map.put("id",
												jsonStart.getString("id"));
										map.put("city_id",
												jsonStart.getString("city_id"));
										map.put("en_name",
												jsonStart.getString("en_name"));
										map.put("full_name",
												jsonStart.getString("full_name"));
										map.put("short_name",
												jsonStart.getString("short_name"));
										map.put("carry_sta_name",
												jsonStart.getString("carry_sta_name"));
										map.put("stop_name",
												jsonStart.getString("stop_name"));
										map.put("carry_sta_id",
												jsonStart.getString("carry_sta_id"));
										map.put("version",
												jsonStart.getString("version"));
										map.put("starting_city_id",
												jsonStart.getString("starting_city_id"));
										String temVn = jsonStart.getString("version");
										if(!temVn.equals("")){
											int temIn = Integer.parseInt(temVn);
											if(temIn>versionNum){
												versionNum = temIn;
											}
										}
										targetList.add(map);
									}
									
									JSONObject jsonDele = new JSONObject(
											jsonAll.getString("del"));
									for (int i = 0; i < jsonDele.length(); i++) {
										HashMap<String, String> mapStart = new HashMap<String, String>();
										HashMap<String, String> mapTarget = new HashMap<String, String>();
										String row = "row" + i;
										JSONObject jsonStart = (JSONObject) jsonDele
												.get(row);
										// Only an exact "d_startcity" goes to delStart; anything
										// else is treated as a target deletion.
										String tabName = jsonStart.getString("dtable");
										if(tabName.equals("d_startcity")){
											mapStart.put("dtableid", jsonStart.getString("dtableid"));
											mapStart.put("version", jsonStart.getString("version"));
											String temVn = jsonStart.getString("version");
											if(!temVn.equals("")){
												int temIn = Integer.parseInt(temVn);
												if(temIn>versionNum){
													versionNum = temIn;
												}
											}
											delStart.add(mapStart);
										}else{
											mapTarget.put("dtableid", jsonStart.getString("dtableid"));
											mapTarget.put("version", jsonStart.getString("version"));
											String temVn = jsonStart.getString("version");
											if(!temVn.equals("")){
												int temIn = Integer.parseInt(temVn);
												if(temIn>versionNum){
													versionNum = temIn;
												}
											}
											delTarget.add(mapTarget);
										}
									}
									// All four workers start at once; each sends its message even
									// with an empty list, so num still reaches 4.
									insertData();
									insertTarget();
									delData();
									delTarget();
								} catch (JSONException e) {
									e.printStackTrace();
								}
							
						}
						break;
					// Cases 2 to 5 act alike: only the number of replies matters, not their order.
					case 2:
						num++;
						if(num==4){
							getVersion();
						}
						break;
					case 3:
						num++;
						if(num==4){
							getVersion();
						}
						break;
					case 4:
						num++;
						if(num==4){
							getVersion();
						}
						break;
					case 5:
						num++;
						if(num==4){
							getVersion();
						}
						break;
					}
				}
			};

		// 转义单引号，防止拼接SQL时被注入
		private static void escapeValues(HashMap<String, String> map) {
			// Doubles each single quote in place, so O'Neil becomes O''Neil; the change is made to
			// the maps held in the lists.
			for (Map.Entry<String, String> entry : map.entrySet()) {
				if (entry.getValue() != null) {
					entry.setValue(entry.getValue().replace("'", "''"));
				}
			}
		}

		/**
		 * On its own thread with its own DBM, counts existing rows for each city_id, updates when
		 * the count is above zero and inserts otherwise, then sends message 2.
		 */
		private void insertData() {
			new Thread(new Runnable() {
				@Override
				public void run() {
					Message msg = handler.obtainMessage();
					String sql = "";
					DBM dbm = new DBM(MoreService.this);
					for (int i = 0; i < startList.size(); i++) {
						HashMap<String, String> map = startList.get(i);
						escapeValues(map);
						String zid = map.get("city_id");
						Cursor c = dbm.queryAtartId(zid);
						// Defaults to "0", so an empty cursor leads to an insert; with several
						// result rows the last "count" is used.
						String vl = "0";
						while (c.moveToNext()) {
							vl = c.getString(c.getColumnIndex("count"));
						}
						c.close();
						// A count of "1" updates the row whose ZTABLEID equals city_id; "0"
						// inserts a new row carrying city_id in ZCITY_ID.
						if (Integer.parseInt(vl)>0) {
							sql = "update ZORIGIN_STATIONS set ZVERSION='"
									+ map.get("version") + "',ZCITY_NAME='"
									+ map.get("city_name") + "',ZCITY_ID='"
									+ map.get("city_id") + "',ZEN_NAME='"
									+ map.get("en_name") + "',ZFULL_NAME='"
									+ map.get("full_name") + "',ZIS_CONNECTED='"
									+ map.get("is_connected")
									+ "',ZIS_PRE_SELL='"
									+ map.get("is_pre_sell") + "',ZPARENT_ID='"
									+ map.get("parent_id")
									+ "',ZPROVINCE_ALIAS='"
									+ map.get("province_alias")
									+ "',ZPROVINCE_ID='"
									+ map.get("province_id")
									+ "',ZPROVINCE_NAME='"
									+ map.get("province_name")
									+ "',ZSHORT_NAME='"
									+ map.get("short_name") + "' where ZTABLEID='"
									+ zid + "' ";
						} else {
							sql = "insert into ZORIGIN_STATIONS(ZVERSION,ZCITY_NAME,ZCITY_ID,ZEN_NAME,ZFULL_NAME,ZIS_CONNECTED,"
									+ "  ZIS_PRE_SELL,ZPARENT_ID,ZPROVINCE_ALIAS,ZPROVINCE_ID,ZPROVINCE_NAME,ZSHORT_NAME) values ('"
									+ map.get("version")
									+ "','"
									+ map.get("city_name")
									+ "','"
									+ map.get("city_id")
									+ "','"
									+ map.get("en_name")
									+ "','"
									+ map.get("full_name")
									+ "','"
									+ map.get("is_connected")
									+ "','"
									+ map.get("is_pre_sell")
									+ "','"
									+ map.get("parent_id")
									+ "','"
									+ map.get("province_alias")
									+ "','"
									+ map.get("province_id")
									+ "','"
									+ map.get("province_name")
									+ "','"
									+ map.get("short_name") + "')";
						}
						dbm.addSql(sql);
					}
					// The connection is closed before message 2 is sent, so getVersion never
					// shares this DBM.
					dbm.closeDB();
					msg.what = 2;
					msg.sendToTarget();
				}
			}).start();
			
		}
		
		/**
		 * Same upsert as insertData, but for target rows: looks up "id" with queryTargetId, writes
		 * it into ZTABLEID and sends message 3.
		 */
		private void insertTarget(){
			new Thread(new Runnable() {
				@Override
				public void run() {
					Message msg = handler.obtainMessage();
					String sql = "";
					DBM dbm = new DBM(MoreService.this);
					for (int i = 0; i < targetList.size(); i++) {
						HashMap<String, String> map = targetList.get(i);
						escapeValues(map);
						String zid = map.get("id");
						Cursor c = dbm.queryTargetId(zid);
						String vl = "0";
						while (c.moveToNext()) {
							vl = c.getString(c.getColumnIndex("count"));
						}
						c.close();
						if (Integer.parseInt(vl)>0) {
							sql = "update ZTARGET_STATIONS set ZVERSION='"
									+ map.get("version") + "',ZCITY_ID='"
									+ map.get("city_id") + "',ZTABLEID='"
									+ map.get("id") + "',ZEN_NAME='"
									+ map.get("en_name") + "',ZFULL_NAME='"
									+ map.get("full_name") + "',ZSHORT_NAME='"
									+ map.get("short_name")
									+ "',ZCARRY_STA_NAME='"
									+ map.get("carry_sta_name")
									+ "',ZSTOP_NAME='"
									+ map.get("stop_name")
									+ "',ZCARRY_STA_ID='"
									+ map.get("carry_sta_id")
									+ "',ZSTARTING_CITY_ID='"
									+ map.get("starting_city_id") + "' where ZTABLEID='"
									+ zid + "' ";
						} else {
							sql = "insert into ZTARGET_STATIONS(ZVERSION,ZCITY_ID,ZTABLEID,ZEN_NAME,ZFULL_NAME,ZSHORT_NAME,ZCARRY_STA_NAME,"
									+ "ZSTOP_NAME,ZCARRY_STA_ID,ZSTARTING_CITY_ID) values ('"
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
					msg.what = 3;
					msg.sendToTarget();
				}
			}).start();
		}
		
		/**
		 * Runs on the main thread from handler; the update has no where clause, so every
		 * ZD_VERSION row gets versionNum.
		 */
		private void getVersion() {
			DBM dbm = new DBM(MoreService.this);
			String sqlVal = "update ZD_VERSION set ZVERSION='"
					+ versionNum + "' ";
			dbm.addSql(sqlVal);
			dbm.closeDB();
		}
		
		/**
		 * Deletes origin rows whose ZCITY_ID equals each entry's dtableid, then sends message 4.
		 */
		private void delData() {
			new Thread(new Runnable() {
				@Override
				public void run() {
					DBM dbm = new DBM(MoreService.this);
					for (int i = 0; i < delStart.size(); i++) {
						HashMap<String, String> map = delStart.get(i);
						escapeValues(map);
						String sql = "delete from ZORIGIN_STATIONS where ZCITY_ID = '"+
								map.get("dtableid")+ "' ";
						dbm.addSql(sql);
					}
					dbm.closeDB();
					Message msg = handler.obtainMessage();
					msg.what = 4;
					msg.sendToTarget();
				}
			}).start();
		}
		
		/**
		 * Deletes target rows whose ZTABLEID equals each entry's dtableid, then sends message 5.
		 */
		private void delTarget() {
			new Thread(new Runnable() {
				@Override
				public void run() {
					DBM dbm = new DBM(MoreService.this);
					for (int i = 0; i < delTarget.size(); i++) {
						HashMap<String, String> map = delTarget.get(i);
						escapeValues(map);
						String sql = "delete from ZTARGET_STATIONS where ZTABLEID = '"+
								map.get("dtableid")+ "' ";
						dbm.addSql(sql);
					}
					dbm.closeDB();
					Message msg = handler.obtainMessage();
					msg.what = 5;
					msg.sendToTarget();
				}
			}).start();
		}

	class Work extends TimerTask {
		@Override
		public void run() {
		}
	}
}
