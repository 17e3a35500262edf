/*
 * Reports whether the device has an active, available network through ConnectivityManager, and
 * shows a long toast when there is no active network.
 */
package com.zh.db;

import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.Toast;

public class DetectionNetwork {

	/**
	 * @Fields _context : 上下文
	 */
	private Context _context;

	/**
	 * 构造函数
	 * 
	 * @param context
	 *            上下文
	 */
	public DetectionNetwork(Context context) {
		_context = context;
	}

	/**
	 * @Title: NetWorkStatus
	 * @Description: 检测网络是否可用
	 * @return: boolean
	 */
	public boolean NetWorkStatus() {
		boolean netSataus = false;
		try {

			ConnectivityManager cwjManager = (ConnectivityManager) _context
					.getSystemService(Context.CONNECTIVITY_SERVICE);

			cwjManager.getActiveNetworkInfo();

			// With no active network the toast is shown and false is returned, and any exception
			// also yields false.
			if (cwjManager.getActiveNetworkInfo() != null) {
				netSataus = cwjManager.getActiveNetworkInfo().isAvailable();
			} else {
				Toast.makeText(_context, "没有可用的网络", Toast.LENGTH_LONG).show();
			}

		} catch (Exception e) {

		}

		return netSataus;

	}

}
