/*
 * Refund kinds keyed by the codes "0" to "2", with NOT_SHOW as the lookup fallback.
 */
package com.caltevan.ticket.data.enums;

/**
 * 退款类型
 *
 */
public enum RefundType {

	NOT_SHOW("0"),
	REFUND_TICKET("1"),
	REFUND_ARTIFICIAL("2");

    private final String type;

	RefundType(String type) {
        this.type = type;
    }

	/**
	 * Exact match on the code; null or an unknown code returns NOT_SHOW, the "0" constant.
	 */
	public static RefundType typeOf(String type) {
		for (RefundType refundType : RefundType.values()) {
			if (refundType.type.equals(type)) {
				return refundType;
			}
		}
		return NOT_SHOW;
	}

	public String getType() {
		return type;
	}
}
