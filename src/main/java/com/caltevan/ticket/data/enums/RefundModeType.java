/*
 * Refund modes, by order or by split settlement, each with a code and a Chinese label.
 */
package com.caltevan.ticket.data.enums;

/**
 * 退款方式
 *
 */
public enum RefundModeType {

	ORDER("ORDER", "订单"),
	DIVIDE("DIVIDE", "分账");

    private final String type;

	private final String name;

	RefundModeType(String type, String name) {
        this.type = type;
		this.name = name;
    }

	/**
	 * Null skips the scan. Null, unknown or differently cased codes all return DIVIDE rather than
	 * ORDER.
	 */
	public static RefundModeType typeOf(String type) {
		if (null != type) {
			for (RefundModeType refundType : RefundModeType.values()) {
				if (refundType.type.equals(type)) {
					return refundType;
				}
			}
		}
		return DIVIDE;
	}

	public String getName() {
		return name;
	}

	public String getType() {
		return type;
	}
}
