/*
 * Supplies the user-information database. On first use it places userinform.db in the app's
 * database directory, moving it from an older external-storage folder when a copy exists there and
 * otherwise copying the bundled raw resource. An existing target file is never overwritten. If the
 * copy fails, the half-written target is deleted and null is returned, so the next call starts
 * over; a failure to open also yields null.
 */
package com.zh.db;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.util.Log;

import com.zh.carbyticket.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class CopyUserInform {
	private final String DATABASE_PATH;
	private final String LEGACY_DATABASE_PATH = Environment
			.getExternalStorageDirectory() + "/carbuyticket/";
	private final String USER_INFORM_DATABASE = "userinform.db";
	private Context context;

	private SharedPreferences sp;

	public CopyUserInform(Context ctx) {
		this.context = ctx;
		// The directory comes from the platform's database path for this file name, so it matches
		// where the app's databases are kept.
		this.DATABASE_PATH = ctx.getDatabasePath(USER_INFORM_DATABASE)
				.getParent() + "/";
	}

	public SQLiteDatabase OpenDataBase() {
		SQLiteDatabase database = null;
		sp = this.context.getSharedPreferences("userInfo",
				Context.MODE_PRIVATE);
		try {
			String databaseFilename = DATABASE_PATH + "/" + USER_INFORM_DATABASE;
			File dir = new File(DATABASE_PATH);
			if (!dir.exists()) // 判断文件夹是否存在，不存在就新建一个
			{
				dir.mkdir();
				Log.i("CopyDate", "dir made:" + DATABASE_PATH);
			} else
				Log.i("CopyDate", "dir exist:" + DATABASE_PATH);

			try {
				if (!(new File(databaseFilename)).exists()) {
					File legacyFile = new File(LEGACY_DATABASE_PATH,
							USER_INFORM_DATABASE);
					// The old external copy takes precedence over the bundled resource, so user
					// data from that location is carried over.
					boolean fromLegacy = legacyFile.exists();
					InputStream is;
					if (fromLegacy) {
						is = new FileInputStream(legacyFile);
					} else {
						is = this.context.getResources()
								.openRawResource(R.raw.userinform);
					}
					@SuppressWarnings("unused")
					int size = is.available();

					FileOutputStream fos = new FileOutputStream(
							databaseFilename);

					byte[] buffer = new byte[8192];

					int count = 0;

					while ((count = is.read(buffer)) > 0) {
						fos.write(buffer, 0, count);
					}

					fos.flush();

					fos.close();
					is.close();
					// The old file is deleted only after the copy and both closes succeed, so an
					// interrupted move leaves the source in place.
					if (fromLegacy) {
						legacyFile.delete();
					}
				} 
			} catch (FileNotFoundException e) {
				Log.e("Database", "File not found");
				e.printStackTrace();
				// Removing the partial file keeps the next call from treating it as a complete
				// database.
				new File(databaseFilename).delete();
				return null;
			} catch (IOException e) {
				Log.e("Database", "IO exception");
				e.printStackTrace();
				new File(databaseFilename).delete();
				return null;
			}
			database = SQLiteDatabase.openOrCreateDatabase(databaseFilename,
					null);
		

		} catch (Exception e) {
			// Any other failure, including the open, is logged, and null is returned.
			Log.e("Database", "Open database failed", e);
		}

		return database;

	}

}
