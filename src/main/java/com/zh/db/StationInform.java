/*
 * A station record used for both the tickettab and the based inserts. Only city_id is initialised,
 * to an empty string, so unset fields reach the database as the text "null".
 */
package com.zh.db;

public class StationInform {
	public String province;
	public String city;
	public String carry_sta_name;
	public String id;
	public String full_name;
	public String en_name;
	public String short_name;
	public String num_code;
	public String stop_name;
	public String code;
	public String city_id;
	public String carry_sta_id;
	public String name;

	public StationInform() {
		super();
		this.city_id = "";
	}

}
