/*
 * Maps coupon product codes "1" and "0" to DISCOUNT and CASH; Gson also reads an empty string as
 * CASH.
 */
package com.caltevan.base.data.enums;

import com.google.gson.annotations.SerializedName;

/**
 * 卡券产品类型
 * 0：现金卡券
 * 1：折扣卡券
 *
 */
public enum CouponType {
    @SerializedName(value = "1")
    DISCOUNT("折扣","1"),//折扣
    @SerializedName(value = "0",alternate = {"0",""})
    CASH("现金","0");//现金


    /**
     * Holds the display label, not the code; the code lives in value.
     */
    private String type;
    private String value;

    CouponType(String type,String value) {
        this.type = type;
        this.value = value;
    }

    /**
     * Matches on value only; null or any text other than "1" or "0" returns CASH.
     */
    public static CouponType valuesOf(String value) {
        for (CouponType enums : CouponType.values()) {
            if (enums.getValue().equals(value)) {
                return enums;
            }
        }
        return CouponType.CASH;
    }

    public String getValue() {
        return value;
    }
}
