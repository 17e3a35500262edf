/*
 * Pairs each benefit kind with its code and display label, and resolves codes to constants with a
 * fixed fallback.
 */
package com.caltevan.base.data.enums;

/**
 * 模块 典例类型
 * 优惠-COUPON_PACKAGE
 * 权益-DESCRIPTION
 *
 */
public enum BenefitType {

    COUPON_PACKAGE("COUPON_PACKAGE","优惠"),
    DESCRIPTION("DESCRIPTION","权益");

    private String type;
    private String name;

    BenefitType(String type,String name){
        this.type = type;
        this.name = name;
    }

    /**
     * Compares each constant's code with equals, so null or unknown input, such as "description"
     * in lower case, returns COUPON_PACKAGE.
     */
    public static BenefitType typeOf(String type){
        for (BenefitType enums : BenefitType.values()) {
            if (enums.getType().equals(type)){
                return enums;
            }
        }
        return BenefitType.COUPON_PACKAGE;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }
}
