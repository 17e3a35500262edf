/*
 * Coupon kinds with a two-digit type code, which Gson reads and writes through @SerializedName,
 * and a unit suffix held in value.
 */
package com.caltevan.ticket.data.enums;

import com.google.gson.annotations.SerializedName;

/**
 * @Description: 优惠券类型
 */
public enum  CouponType {

    @SerializedName("00")
    MONEY("00", "元"),
    @SerializedName("01")
    DISCOUNT("01", "折");

    private final String type;

    private final String value;

    CouponType(String type, String value) {
        this.type = type;
        this.value = value;
    }

    /**
     * Compares the argument with each constant's value suffix, not its type code. "折" gives
     * DISCOUNT, while "01", null or anything else gives MONEY.
     */
    public static CouponType valuesOf(String type) {
        for (CouponType couponType : CouponType.values()) {
            if (couponType.getValue().equals(type)) {
                return couponType;
            }
        }
        return MONEY;
    }

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }
}
