/*
 * Holds one station's info. The constructor leaves every field empty except time and tips, which
 * get default Chinese texts on opening hours and the presale period.
 */
package com.zh.db;

public class InfoItem {

	public String title;
	public String address;
	public String phone;
	public String time;
	public String tips;
	public String latitude;
	public String longitude;

	public InfoItem() {
		super();
		this.title = "";
		this.address = "";
		this.phone = "";
		this.time = "营业时间：8:00-22:00营业";
		this.tips = "网购车票预售期：非节假日5天，节假日10天";
		latitude = "";
		longitude = "";
	}

}
