/*
 * Carries one pricing-rule text block and its title, read through two getters.
 */
package com.caltevan.client.data.entity.charter;

public class CharterPriceRuleResult{
	
	private String content;
	private String contentTitle;
	
	public String getContent(){
		return content;
	}
	
	public String getContentTitle(){
		return contentTitle;
	}

}
