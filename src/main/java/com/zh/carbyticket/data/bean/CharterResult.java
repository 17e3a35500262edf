/*
 * Declares private charter fields and an empty constructor but no accessors, so no code in this
 * class reads or writes them.
 */
package com.zh.carbyticket.data.bean;

public class CharterResult {
	
	private String id;
	
	private String name;
	
	private String phone;
	
	private String channel;
	
	private String drvDate;
	
	private int passengerCount;
	
	private String startAddress;
	
	private String endAddress;
	
	private String type;
	
	private String invoice;
	
	private String createdAt;
	
	public CharterResult() {
		
	}

}
