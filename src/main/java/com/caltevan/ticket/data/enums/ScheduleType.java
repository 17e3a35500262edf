/*
 * Bus schedule kinds keyed by "1" to "4", each with the icon drawn for it. Gson reads the same
 * codes that typeOf matches.
 */
package com.caltevan.ticket.data.enums;

import com.caltevan.ticket.client.R;
import com.google.gson.annotations.SerializedName;

/**
 * 班次类型
 *
 */
public enum ScheduleType {

	@SerializedName("1")
	SHIFT_STATION("1", R.mipmap.ticket_icon_fixed_bus), // 汽车票班次,

	/**
	 * The only kind using ticket_icon_pre_bus; the other three share ticket_icon_fixed_bus.
	 */
	@SerializedName("2")
	SHIFT_BST("2", R.mipmap.ticket_icon_pre_bus), // 汽车票班次,

	@SerializedName("3")
	SHIFT_SPIDER("3", R.mipmap.ticket_icon_fixed_bus), // 汽车票班次,

	@SerializedName("4")
	SHIFT_CUSTOM("4", R.mipmap.ticket_icon_fixed_bus); // 汽车票班次,

    private final int icon;

	/** 类型 */
	private final String		type;

	ScheduleType(String type, int icon) {
        this.icon = icon;
		this.type = type;
    }

	/**
	 * Null short-circuits to SHIFT_STATION, and an unknown code also ends there after the scan
	 * finds nothing.
	 */
	public static ScheduleType typeOf(String chanelType) {
		if (null != chanelType) {
			for (ScheduleType type : ScheduleType.values()) {
				if (type.getType().equals(chanelType)) {
					return type;
				}
			}
		}
		return SHIFT_STATION;
	}

	public int getIcon() {
		return icon;
	}

	public String getType() {
		return type;
	}
}
