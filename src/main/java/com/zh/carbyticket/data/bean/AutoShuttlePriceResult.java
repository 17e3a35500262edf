/*
 * Returns a booking price string and an optional discount group, with getters only.
 */
package com.zh.carbyticket.data.bean;

/**
 * 约车价格：不拼车价格和优惠活动
 */
public class AutoShuttlePriceResult {
    private String notCarpoolPayPrice;
    private ActivityDto activityDto;

    public String getNotCarpoolPayPrice() { return notCarpoolPayPrice; }

    /**
     * Returns null when the field was never set, so callers check it before reading
     * discount_amount.
     */
    public ActivityDto getActivityDto() { return activityDto; }

    public class ActivityDto {
        private String discount_amount;

        public String getDiscount_amount() { return discount_amount; }
    }
}
