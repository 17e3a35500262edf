/*
 * Copies the bundled ticket10 raw resource into a fixed database directory and opens the copied
 * file. The copy runs when the file is missing, or while the "dbFirst" flag in the "userInfo"
 * preferences is still true, which is its default. A fresh install therefore copies once on the
 * first call even if a file exists. The method returns null when opening throws.
 */
package com.zh.db;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.zh.carbyticket.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class CopyDate {
	private final String DATABASE_PATH = "/data/data/com.zh.carbyticket/databases/";
	private final String DATABASE_FILENAME = "ticket10.db";
	private Context context;

	private SharedPreferences sp;

	public CopyDate(Context ctx) {
		this.context = ctx;
	}

	public SQLiteDatabase OpenDataBase() {
		SQLiteDatabase database = null;
		// The preferences are fetched again on each call, so the flag is read fresh every time.
		sp = this.context.getSharedPreferences("userInfo",
				Context.MODE_PRIVATE);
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
				// The copy overwrites an existing file whenever the flag is still set, not only
				// when the file is absent.
				if (!(new File(databaseFilename)).exists()
						|| sp.getBoolean("dbFirst", true)) {

					Log.i("CopyDate", "file not exist:" + databaseFilename);
					InputStream is = this.context.getResources()
							.openRawResource(R.raw.ticket10); // 数据库预置在raw资源中
					@SuppressWarnings("unused")
					int size = is.available();

					Log.i("CopyDate", "DATABASE_SIZE:1");
					Log.i("CopyDate", "count:0");

					FileOutputStream fos = new FileOutputStream(
							databaseFilename);

					byte[] buffer = new byte[8192];

					int count = 0;

					Log.i("CopyDate", "count:" + count);
					// read returns -1 at end of stream, so the loop writes every chunk and stops
					// there.
					while ((count = is.read(buffer)) > 0) {
						fos.write(buffer, 0, count);
					}

					fos.flush();

					fos.close();
					is.close();
					// Cleared only after a complete copy, so a failed copy is retried.
					SharedPreferences.Editor editor = sp.edit();
					editor.putBoolean("dbFirst", false);
					editor.commit();

				} 

			} catch (FileNotFoundException e) {
				Log.e("Database", "File not found");
				e.printStackTrace();
			} catch (IOException e) {
				Log.e("Database", "IO exception");
				e.printStackTrace();
			}
			// openOrCreateDatabase creates an empty database if no file was written.
			database = SQLiteDatabase.openOrCreateDatabase(databaseFilename,
							null);

		} catch (Exception e) {

		}

		return database;

	}

}
