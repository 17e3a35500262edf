/*
 * A plain field bag for a payment order. Every field is a public String that stays null until set,
 * including the signature field sig.
 */
package com.zh.db;

public class ProductOrder {
	 public String partnerid;
	   public String partnername;
	   public String productno;
	   public String goodsname;
	   public String orderid;
	   public String partnerorderid;
	   public String goodscount;
	   public String rating;
	   public String txnamount;
	   public String supplyorgcode1;
	   public String supplyorgcode2;
	   public String supplyorgcode3;
	   public String supplyorgcode4;
	   public String sig;
}
