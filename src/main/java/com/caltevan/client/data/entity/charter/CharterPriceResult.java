/*
 * Holds a charter price quote: the total amount, cancellation fee and free-cancel value, all kept
 * as strings.
 */
package com.caltevan.client.data.entity.charter;

import com.caltevan.lib.util.TextUtil;

public class CharterPriceResult{
	private String amount;//价格
	private String canCancel;//取消费用
	private String freeCancel;

	public String getCancelFee(){
		return canCancel;
	}
	
	public String getFreeCancel() {
		return freeCancel;
	}

	public String getTotalPrice(){
		// Returns "" instead of the raw value whenever TextUtil judges amount empty.
		if(TextUtil.isEmptyString(amount)){
			return "";
		}else {
			return amount;
		}
	}
}
