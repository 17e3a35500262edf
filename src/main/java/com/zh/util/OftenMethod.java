/*
 * Static helpers shared by the ticket screens: time differences between "yyyy-MM-dd HH:mm:ss"
 * strings in minutes or milliseconds, whole days until a "yyyy-MM-dd" date, a network check that
 * shows a toast, money formatting with grouping, and a display length that counts non-ASCII
 * characters as two. The date helpers swallow parse failures and then return 0.
 */
package com.zh.util;

import android.content.Context;
import android.widget.Toast;

import com.zh.db.DetectionNetwork;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class OftenMethod {

	public OftenMethod() {
		
	}
	
	/**
	 * 获得新老时间差
	 * */
	
	public static float getNewDiff(String orDay) {
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		float minute =0,hour,diff;
		String newDate;
		try {
			Date now = new Date(System.currentTimeMillis());
			newDate = df.format(now);
			now = df.parse(newDate);
			Date orTime = df.parse(orDay);
			
			diff = orTime.getTime() - now.getTime();
			
			hour =  (diff / (1000 * 60 * 60));
			
			minute = (diff / (1000 * 60));
			
		} catch (Exception e) {
		}
		return minute;
	}

	/**
	 * 获得新老时间差，用 分钟表示。 系统传来两个日期作对比。
	 */
	public static long getSysNewDiff(String orDay,String newDate) {
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		long minute =0,hour;
		try {
			Date newTime = df.parse(newDate);
			Date orTime = df.parse(orDay);
			
		    long diff = orTime.getTime() - newTime.getTime();
			
			hour =  (diff / (1000 * 60 * 60));
			
			minute = (diff / (1000 * 60));
			
		} catch (Exception e) {
		}
		return minute;
	}

	/**
	 * 获得新老时间差，用 毫秒表示。 系统传来两个日期作对比。
	 */
	public static long getSysNewDiff2(String orDay,String newDate) {
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		long millisecond=0,hour;
		try {
			Date newTime = df.parse(newDate);
			Date orTime = df.parse(orDay);
			
		    long diff = orTime.getTime() - newTime.getTime();
			
			hour =  (diff / (1000 * 60 * 60));
			
			millisecond = diff;
			
		} catch (Exception e) {
		}
		return millisecond;
	}

	/**
	 * Returns false and shows a short toast when DetectionNetwork reports no network.
	 */
	public static Boolean checkNetWork(Context mContext) {
		DetectionNetwork detectionNetwork = new DetectionNetwork(mContext);
		Boolean netOk=true;
		if (!detectionNetwork.NetWorkStatus()) {
			Toast.makeText(mContext, "没有可用的网络！", Toast.LENGTH_SHORT).show();
			netOk=false;
		}
		return netOk;
	}

	/**
	 * Formatting and reparsing today with the date-only pattern sets it to midnight, so a date two
	 * days ahead gives 2.0.
	 */
	public static float getDayNum(String orDay) {
			SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
			float day =0;
			String newDate;
			try {
				Date today = new Date(System.currentTimeMillis());
				newDate = df.format(today);
				today = df.parse(newDate);
				Date orDate = df.parse(orDay);
				
				day = (orDate.getTime() - today.getTime()) / ((float)1000 * (float)60 * (float)60 * (float)24);
				
			} catch (Exception e) {
			}
			return day;
	}

	/**
	 * Null or empty input returns an empty string, and non-numeric input throws
	 * NumberFormatException from parseDouble. For example, "1234.5" with scale 2 gives "1,234.5"
	 * because '#' drops trailing zeros, while "1234" gives "1,234" and then gets ".00" appended,
	 * as does any result without a point, whatever the scale.
	 */
	public static String formatMoney(String in, int scale) {

		String out="";

		if (in != null &&in.length() >=1) {

		double num = Double.parseDouble(in);

		NumberFormat formater = null;

		// 根據固定的小數位來設定輸出格式

		if (scale == 0) {

		formater = new DecimalFormat("###,###");

		} else {

		StringBuffer buff = new StringBuffer();

		buff.append("###,###.");

		for (int x = 0; x < scale; x++) {

		buff.append("#");

		}

		formater = new DecimalFormat(buff.toString());

		}

		out = formater.format(num);

		// 判斷字串中是否含有 '.' , 如果沒有就補上小數點後兩個零

		if (out.indexOf(".") == -1) {

		out = out + ".00";

		}

		}

		return out;

	}

	
	/**
	 * 判断字符的长度，一个汉字 算两个长度，一个 word 算一个长度
	 * */

	public static int length(String value) {
	    int valueLength = 0;
	    if (value == null)
	    	return 0;
	    // 获取字段值的长度，如果含中文字符，则每个中文字符长度为2，否则为1
        char[] c = value.toCharArray();
        for (int i = 0; i < c.length; i++) {
            valueLength+=1;
            if (!isLetter(c[i]))
                valueLength += 1;
         }
	    return valueLength;
	}

    /**
     * Integer division by 128 gives 0 only for codes 0 to 127, so this is true just for ASCII
     * characters.
     */
    public static boolean isLetter(char ch) {  
        int k = 128;
        return ch / k == 0;  
    } 

}
