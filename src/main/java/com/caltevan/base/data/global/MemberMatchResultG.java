/*
 * Holds a member card match result: card id, name and sell price, together with a coupon name and
 * a discount amount. All are read-only strings that this class never assigns.
 */
package com.caltevan.base.data.global;

public class MemberMatchResultG {
    private String couponName;
    private String discountAmount;
    private String memberCardId;
    private String memberCardName;
    private String memberCardSellPrice;

    public String getCouponName() {
        return couponName;
    }

    public String getDiscountAmount() {
        return discountAmount;
    }

    public String getMemberCardId() {
        return memberCardId;
    }

    public String getMemberCardName() {
        return memberCardName;
    }

    public String getMemberCardSellPrice() {
        return memberCardSellPrice;
    }
}
