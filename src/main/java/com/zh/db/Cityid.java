/*
 * getFromAssets ignores its file name and always returns an empty string.
 */
package com.zh.db;

public class Cityid {
	
	  public String getFromAssets(String fileName){ 
		  return "";
	    } 
}
