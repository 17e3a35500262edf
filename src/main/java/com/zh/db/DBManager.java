/*
 * Wraps the writable ticket10.db database from SqliteData for station data: batch inserts into the
 * tickettab and based tables, raw SQL execution, and cursor queries. The constructor opens the
 * database at once, and closeDB releases it. Callers own the returned cursors and must close them.
 */
package com.zh.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.List;

public class DBManager {
	private SqliteData helper;
	private SQLiteDatabase db;

	public DBManager(Context context) {
		helper = new SqliteData(context);
		// The helper built just above has already passed the old static value to its superclass.
		// This assignment therefore affects only SqliteData instances created later; for example,
		// a second DBManager opens with version 2, which triggers onUpgrade for a file still at
		// version 1.
		helper.DATABASE_VERSION=2;
		db = helper.getWritableDatabase();
	}

	/**
	 * add stations
	 * 
	 * @param persons
	 */
	public void add(List<StationInform> persons) {
		// All rows go in one transaction. Any failure is rethrown before setTransactionSuccessful,
		// so endTransaction rolls the whole batch back. String.valueOf turns a null field into the
		// text "null" rather than SQL NULL.
		db.beginTransaction(); // 开始事务
		try {
			for (int i = 0; i < persons.size(); i++) {
				StationInform person = persons.get(i);
				db.execSQL("insert into tickettab"
						+ "(province, city,carry_sta_name,stop_name) values(?, ?,?,?)",
						new Object[] { String.valueOf(person.province), String.valueOf(person.city),
								String.valueOf(person.carry_sta_name), String.valueOf(person.stop_name) });
			}
			db.setTransactionSuccessful(); // 设置事务处理成功，不设置会自动回滚不提交
		} catch (Exception e) {
			throw new RuntimeException(e);

		} finally {
			db.endTransaction(); // 处理完成
		}
	}
	
	public void addBased(List<StationInform> persons) {
		db.beginTransaction(); // 开始事务
		try {
			for (int i = 0; i < persons.size(); i++) {
				StationInform person = persons.get(i);
				db.execSQL("insert into based"
						+ "(province, city,name) values(?, ?,?)",
						new Object[] { String.valueOf(person.province), String.valueOf(person.city),
								String.valueOf(person.name) });
			}
			db.setTransactionSuccessful(); // 设置事务处理成功，不设置会自动回滚不提交
		} catch (Exception e) {
			throw new RuntimeException(e);

		} finally {
			db.endTransaction(); // 处理完成
		}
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
			throw new RuntimeException(e);

		} 
	}	

	public void deleteTable(StationInform person) {
	}

	/**
	 * query stops of a station, return cursor
	 * 
	 * @return Cursor
	 */
	public Cursor queryTheCursor(String carry_sta_name) {
		 // A null station name becomes the literal "null" through String.valueOf, so it matches
		 // only rows stored that way.
		 Cursor c = db.rawQuery("SELECT province,city,stop_name FROM tickettab where carry_sta_name = ? ",
				 new String[] { String.valueOf(carry_sta_name) });
		return c;
	}
	
	/**
	 * query all based stations, return cursor
	 * 
	 * @return Cursor
	 */
	public Cursor queryBased() {
		return db.rawQuery("SELECT province,city,name FROM based", null);
	}

	/**
	 * close database
	 */
	public void closeDB() {
		db.close();
	}
}
