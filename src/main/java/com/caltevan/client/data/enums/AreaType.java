package com.caltevan.client.data.enums;

/**
 * Each area kind carries a fixed numeric code, from 0 for unknown to 3 for mixed.
 */
public enum AreaType {

	UN_KNOW(0), //未知
	AREA(1),    //区域
	POINT(2),    //坐标点
	MIX(3);     //混合

	private int type;

	AreaType(int type) {
		this.type = type;
	}

}
