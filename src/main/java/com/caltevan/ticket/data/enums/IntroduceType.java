/*
 * Chooses whether an explanation is shown as plain text or as an H5 page, defaulting to TEXT.
 */
package com.caltevan.ticket.data.enums;

/**
 * 说明类型
 *
 */
public enum IntroduceType {

	TEXT("TEXT"),
	H5("H5");

    private final String type;

	IntroduceType(String type) {
        this.type = type;
    }

	/**
	 * Case-sensitive match on "TEXT" or "H5", so "h5", null and unknown codes all fall back to
	 * TEXT.
	 */
	public static IntroduceType typeOf(String type) {
		for (IntroduceType introduceType : IntroduceType.values()) {
			if (introduceType.type.equals(type)) {
				return introduceType;
			}
		}
		return TEXT;
	}

	public String getType() {
		return type;
	}
}
