/*
 * Holds process-wide mutable static state shared across the app: money amounts as decimal strings,
 * record counters, id lists kept as text starting at "[]", the chosen passenger list, and a record
 * map. None of these fields is synchronized. _writeLock is a final zero-length array that can
 * serve only as an object to synchronize on.
 */
package com.zh.db;

import com.zh.carbyticket.R;

import java.util.ArrayList;
import java.util.HashMap;

public class GlobalVariable {

	public static long curTime = 0l;
	public static int favorit_record = 0;
	public static int booking_record = 0;
	public static String insave_money= "2";
	public static String can_save_money= "30000.00";
	public static String handing_money= "0";
	public static String gv_is_insure= "0";
	public static int resourceId = R.drawable.button_phone;
	public static String orders_ids= "[]";
	public static String ticket_ids= "[]";
	public static String[] weather_pic=new String[12];
	public static String isHide = "1";
	public static String loginTime = "2013-10-29 10:00:00";
	public static final byte[] _writeLock = new byte[0];
	public static String hxTime = "";
	public static String carType = "";
	public static String scStr="";
	public static int intoLen = 0;
	public static boolean isTipfirst=true;
	public static String glToken="";
	/**
	 * The default of 5 equals the default max_sell_num string in ShiftInform.
	 */
	public static int MAX_SELL_NUM=5;
	public static int glWxPayRst=-123;
	
	public static ArrayList<BuyTicketVariable> userInformList = new ArrayList<BuyTicketVariable>();
	public static HashMap<String, Object> glRecoreList = new HashMap<String, Object>();

}
