/*
 * A mutable record of one booking, with schedule, station, price and ticket fields held as
 * strings. Only id, success_at, insure_no and record_num have initial values, and the rest stay
 * null until assigned, so readers must handle null.
 */
package com.zh.db;

public class RecordVariable {

	public String id = "";
	public String success_at = "";
	public String insure_no = "";
	public String sch_id;
	public String sch_type_name;
	public String carry_sta_id;
	public String carry_sta_name;
	public String stop_name;
	public String bus_type_name;
	public String mile;
	public String full_price;
	public String half_price;
	public String str_date;
	public String sign_id;
	public String buy_ticket_info;

	public String returntids;

	public String inserttime;
	public String phone_num;
	public String uid;
	public String ticket_code;
	public String serialnum;
	public String ordernum;
	public String orders_ids;
	public String ticket_ids;
	public String record_num = "0";
	public String pay_order_id;
}
