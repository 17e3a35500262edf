/*
 * Result of matching coupons against an order. Usable coupons go in coupons and unusable ones in
 * noMatchCoupons, and counts and limits are kept as strings. Each CouponMatchInfo combines server
 * values with three local flags: checked, detail shown and available. All three start false and
 * change only through their setters, so list adapters can keep UI state on the items themselves.
 */
package com.caltevan.base.data.global;

import com.caltevan.base.data.enums.CouponType;
import com.caltevan.lib.util.TextUtil;

import java.io.Serializable;
import java.util.List;

public class CouponMatchResultG {

    //可用优惠卷
    private List<CouponMatchInfo> coupons;
    //使用限额
    private String cupPerPerson;
    //默认选择
    private String cupSelect;
    //不可用优惠券
    private List<CouponMatchInfo> noMatchCoupons;

    private String tradeType;
    //可用优惠卷数量
    private String useableCount;

    public List<CouponMatchInfo> getCoupons() {
        return coupons;
    }

    public String getCupPerPerson() {
        return cupPerPerson;
    }

    public String getCupSelect() {
        return cupSelect;
    }

    public List<CouponMatchInfo> getNoMatchCoupons() {
        return noMatchCoupons;
    }

    public String getTradeType() {
        return tradeType;
    }

    public String getUseableCount() {
        return useableCount;
    }

    /**
     * A non-static inner class, so every coupon holds a reference to the enclosing result object.
     */
    public class CouponMatchInfo implements Serializable {

        private String activityId;

        private String couponDescAmount;

        /**
         * Typed as the CouponType enum, so deserialization turns the raw text into a constant
         * instead of leaving a string.
         */
        private CouponType couponDescType;

        private String couponExpireTime;

        private String couponId;

        private String couponName;

        private String cpdInfo;

        private String errorMes;

        private String id;

        private String limitMoney;

        private String mainLimitInfo;

        private String reduceAmount;

        private String sourceName;

        private String targetType;

        private String tradeTypeCode;

        private String userNo;

        /**
         * Local selection state that defaults to false and is toggled through setCheck.
         */
        private boolean isCheck = false;

        /**
         * Local expanded or collapsed state, set through setShowDetail.
         */
        private boolean isShowDetail = false;

        /**
         * Defaults to false and is set only through setAvailable. It is not tied to which server
         * list the coupon came from.
         */
        private boolean isAvailable = false;

        public String getActivityId() {
            return activityId;
        }

        public String getCouponDescAmount() {
            return couponDescAmount;
        }

        public CouponType getCouponDescType() {
            return couponDescType;
        }

        public String getCouponExpireTime() {
            return couponExpireTime;
        }

        public String getCouponId() {
            return couponId;
        }

        public String getCouponName() {
            return couponName;
        }

        public String getCpdInfo() {
            return cpdInfo;
        }

        /**
         * Replaces any value that TextUtil.isEmptyString reports as empty with "", so callers can
         * display the result without their own check.
         */
        public String getErrorMes() {
            if (TextUtil.isEmptyString(errorMes)){
                return "";
            }
            return errorMes;
        }

        public String getId() {
            return id;
        }

        public String getLimitMoney() {
            return limitMoney;
        }

        /**
         * Empty text yields 0. Otherwise Double.parseDouble applies, so "50.00" gives 50.0 and
         * non-numeric text such as "abc" throws NumberFormatException.
         */
        public double getLimitMoneyDouble() {
            if (TextUtil.isEmptyString(limitMoney)){
                return 0;
            }
            return Double.parseDouble(limitMoney);
        }

        public String getMainLimitInfo() {
            return mainLimitInfo;
        }

        public String getReduceAmount() {
            return reduceAmount;
        }

        public String getSourceName() {
            return sourceName;
        }

        public String getTargetType() {
            return targetType;
        }

        public String getTradeTypeCode() {
            return tradeTypeCode;
        }

        public String getUserNo() {
            return userNo;
        }

        public boolean isAvailable() {
            return isAvailable;
        }

        public boolean isCheck() {
            return isCheck;
        }

        public boolean isShowDetail() {
            return isShowDetail;
        }

        public void setAvailable(boolean available) {
            isAvailable = available;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }

        public void setShowDetail(boolean showDetail) {
            isShowDetail = showDetail;
        }

    }

}
