/*
 * Carries charter refund data: fee and refund price as text, with a numeric form of the fee.
 */
package com.caltevan.client.data.entity.charter;

import com.caltevan.lib.util.TextUtil;

public class CharterRefundResult{

	private String refundFee;
	private String refundPrice;
	private String refundDis;

	public String getRefundFee(){
		return refundFee;
	}

	/**
	 * Returns a boxed Double: 0.0 when TextUtil judges the fee empty, otherwise parseDouble, so
	 * "12.5" gives 12.5 and non-numeric text throws NumberFormatException.
	 */
	public Double getRefundFeeDouble(){
		if(TextUtil.isEmptyString(refundFee)){
			return 0d;
		}else {
			return Double.parseDouble(refundFee);
		}
	}

	public String getRefundPrice() {
		return refundPrice;
	}
}
