/*
 * A mutable record of one passenger's purchase choices; its fields start empty or "0", and
 * insurance starts on.
 */
package com.zh.db;

public class BuyTicketVariable {

	public String id = "00";
	public String name = "";
	public String number = "";
	public String idTyper = "0";
	public String ticketTyper = "0";
	public String brithday = "0";
	public Boolean carrChilder = false;
	public Boolean insave = true;
}
