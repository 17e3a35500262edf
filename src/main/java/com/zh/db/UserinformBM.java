/*
 * A query and update layer over userinform.db, opened through CopyUserInform in the constructor.
 * The COUNT queries return one row whose column is named count, and callers must close every
 * cursor. If CopyUserInform returned null, db is null and every call throws NullPointerException.
 */
package com.zh.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

public class UserinformBM {
	private  SQLiteDatabase db;
	private  CopyUserInform date;

	public UserinformBM(Context context) {
		date=new CopyUserInform(context);
		db = date.OpenDataBase();
	}
	
		

	/**
	 * execute sql
	 * 
	 * @param sql
	 */
	public void addSql(String sql) {
		try {		
			db.execSQL(sql);
		} catch (Exception e) {
			// A failing statement is logged with its text, and the method returns normally instead
			// of rethrowing as DBManager.addSql does.
			Log.e("UserinformBM", "execSQL failed: " + sql, e);
		} 
	}	

	/**
	 * query all passengers, return cursor
	 * 
	 * @return Cursor
	 */
	public Cursor queryPassenger() {
		return db.rawQuery("SELECT id,name,id_type,id_num,ticket_type,user_brithday FROM passenger", null);
	}
	
	/**
	 * 判断是否收藏
	 * @param start_station
	 * @param end_station
	 * @param city_id
	 * @param carry_id
	 * @return
	 */
	public Cursor queryIsFavorit(String start_station,String end_station,String city_id,String carry_id) {
		
		// The parameters bind in order to start_station, auto_shift, city_id and end_city, so
		// end_station is compared with auto_shift and carry_id with end_city.
		Cursor c = db
				.rawQuery(
						"SELECT count(*) as count FROM favorit"
								+ "  where start_station=?"
								+ " and auto_shift=?"
								+ " and city_id=?"
								+ " and end_city=? ",
						new String[] { String.valueOf(start_station), String.valueOf(end_station),
								String.valueOf(city_id), String.valueOf(carry_id) });

		return c;
	}
	
	/**
	 * 读取是否收藏总数
	 * @return
	 */
	public Cursor queryFavorit() {
		return db.rawQuery("SELECT COUNT(id) as count FROM favorit", null);
	}
	
	/**
	 * 读取版本号
	 * @return
	 */
	public Cursor queryVersion() {
		return db.rawQuery("SELECT ZVERSION FROM ZD_VERSION", null);
	}
	
	public Cursor queryFavoritSation() {
		return db.rawQuery("SELECT city_id,start_station,end_station,start_city,end_city,auto_shift FROM favorit", null);
	}

	/**
	 * 根据表查询id是否存在
	 * @param id
	 * @param tab
	 * @return
	 */
	public Cursor queryId(String id, String tab) {
		// tab is inserted into the SQL as text and only id is bound, so tab must name a table that
		// has a ZTABLEID column.
		Cursor c = db.rawQuery("SELECT COUNT(*) as count FROM " + tab
				+ " where ZTABLEID = ? ", new String[] { String.valueOf(id) });
		return c;
	}
	
	public Cursor queryAtartId(String id) {
		// Counts ZORIGIN_STATIONS rows for one city id, returned as a single count row.
		Cursor c = db.rawQuery("SELECT COUNT(*) as count FROM ZORIGIN_STATIONS where ZCITY_ID = ? ",
				new String[] { String.valueOf(id) });
		return c;
	}
	/**
	 * close database
	 */
	public void closeDB() {
		// After this call, any query or addSql on this instance fails because the connection is
		// closed.
		db.close();
		
	}

}
