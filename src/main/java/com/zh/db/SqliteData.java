/*
 * An SQLiteOpenHelper for ticket10.db that seeds the database file from the bundled raw resource
 * when the file is absent. The constructor runs copyData before any getWritableDatabase call, so
 * the helper's first open finds the seeded file. onCreate calls copyData again, and onUpgrade adds
 * only the stationtab table.
 */
package com.zh.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.zh.carbyticket.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class SqliteData extends SQLiteOpenHelper {

	private static final String DATABASE_NAME = "ticket10.db";
	/**
	 * The value is read when each helper is constructed and passed to the superclass, so a later
	 * change affects only helpers built afterwards.
	 */
	public static int DATABASE_VERSION = 1;

	private final String DATABASE_PATH;
	private final String DATABASE_FILENAME = "ticket10.db";
	private Context context;
	public SqliteData(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
		this.context = context;
		// the seed goes where this helper opens its database, before the first open
		this.DATABASE_PATH = context.getDatabasePath(DATABASE_NAME).getParent();
		copyData();
	}

	/**
	 * By the time onCreate runs, the helper already has the file open, so copyData finds it
	 * present and skips the copy.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		// 预置数据
		copyData();
	
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

		
		// Every upgrade, whatever the versions, only creates stationtab if it is missing; existing
		// tables and rows are left untouched.
		db.execSQL("CREATE TABLE IF NOT EXISTS stationtab(_id INTEGER PRIMARY KEY AUTOINCREMENT, province VARCHAR, city VARCHAR, carry_sta_name VARCHAR, en_name VARCHAR, " +
				"short_name VARCHAR, stop_name VARCHAR)");
	}
	
	public  void copyData(){

		try {
			String databaseFilename = DATABASE_PATH + "/" + DATABASE_FILENAME;
			File dir = new File(DATABASE_PATH);
			if (!dir.exists()) // 判断文件夹是否存在，不存在就新建一个
			{
				dir.mkdir();
				Log.i("CopyDate", "dir made:" + DATABASE_PATH);
			} else
				Log.i("CopyDate", "dir exist:" + DATABASE_PATH);

			try {
				// The copy runs only when the file is missing, and no preference flag is
				// consulted, so an existing file is never overwritten.
				if (!(new File(databaseFilename)).exists()) {
					Log.i("CopyDate", "file not exist:" + databaseFilename);
					InputStream is = this.context.getResources().openRawResource(
							R.raw.ticket10); // 数据库预置在raw资源中
					@SuppressWarnings("unused")
					int size = is.available();

					Log.i("CopyDate", "DATABASE_SIZE:1");
					Log.i("CopyDate", "count:0");
					FileOutputStream fos = new FileOutputStream(databaseFilename);

					byte[] buffer = new byte[8192];

					int count = 0;

					Log.i("CopyDate", "count:"+count);
					while ((count = is.read(buffer)) > 0) {
						fos.write(buffer, 0, count);
					}
					
					fos.flush();

					fos.close();
					is.close();
					
					
				} 
				
			} catch (FileNotFoundException e) {
				Log.e("Database", "File not found");
				e.printStackTrace();
			} catch (IOException e) {
				Log.e("Database", "IO exception");
				e.printStackTrace();
			}
			// This opens and closes the file at once, creating an empty database if nothing was
			// copied; no connection is kept.
			SQLiteDatabase.openOrCreateDatabase(databaseFilename, null).close();

		} catch (Exception e) {
			// Any other failure is logged and construction continues.
			Log.e("Database", "Preparing seeded database failed", e);

		}

	 
	}

}
