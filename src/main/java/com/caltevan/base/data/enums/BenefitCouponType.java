/*
 * Names the two coupon kinds, each with a code and a display name, and resolves codes back to
 * constants.
 */
package com.caltevan.base.data.enums;

/**
 * CASH-现金卡券
 * DISCOUNT-打折卡券
 *
 */
public enum BenefitCouponType {

    CASH("CASH","现金"),
    DISCOUNT("DISCOUNT","折扣");

    private String type;
    private String name;

    BenefitCouponType(String type,String name){
        this.type = type;
        this.name = name;
    }

    /**
     * Linear, case-sensitive match on the exact code; no match, including null, gives CASH, so
     * typeOf("discount") returns CASH.
     */
    public static BenefitCouponType typeOf(String type){
        for (BenefitCouponType enums : BenefitCouponType.values()) {
            if (enums.getType().equals(type)){
                return enums;
            }
        }
        return BenefitCouponType.CASH;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }
}
