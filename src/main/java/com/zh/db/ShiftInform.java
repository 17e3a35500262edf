/*
 * A mutable description of one bus schedule between departure and arrival cities and stations,
 * with every field a string. Each field starts as an empty string except service_price "3",
 * is_insure "0" and max_sell_num "5", so numeric use needs parsing and must handle empty values.
 */
package com.zh.db;

public class ShiftInform {
	public String basedCity = "";
	public String basedStation = "";
	public String arriveCity = "";
	public String arriveStation = "";
	public String type = "";
	public String typeId = "";

	public String sch_id = "";
	public String bus_type_name = "";
	public String time = "";
	public String date = "";
	public String full_price = "";
	public String half_price = "";
	public String amount = "";
	public String carry_sta_id = "";
	public String sign_id = "";
	public String mile = "";
	public String mot_name = "";
	public String pass_id = "";
	public String extra_flag = "";
	public String child_amount = "";
	public String sch_type_id = "";
	public String bookingUrl = "";
	public String service_price = "3";
	public String is_insure = "0";
	public String max_sell_num = "5";

}
