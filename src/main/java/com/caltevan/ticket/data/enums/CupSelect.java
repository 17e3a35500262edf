/*
 * Three-way selection whose Gson codes "00", "01" and "02" equal each constant's value, so
 * getValue returns the same text Gson writes.
 */
package com.caltevan.ticket.data.enums;

import com.google.gson.annotations.SerializedName;

public enum CupSelect {
	@SerializedName("00")
    NO_SELECT("00"),
	@SerializedName("01")
	IGH("01"),
	@SerializedName("02")
    LOW("02");

    private final String value;

	CupSelect(String value) {
        this.value = value;
    }

	public String getValue() {
		return value;
	}
}
