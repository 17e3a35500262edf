/*
 * Holds the pricing for an order: totals, already-prepaid and prepay amounts, itemized fees, and
 * trip mileage and duration, all stored as strings. The numeric getters turn empty mileage and
 * time into 0 before parsing, and isNeedPrepaid reads the prepaid flag. Only the already-prepaid
 * and prepay fields have setters, so only those can be changed after the object is built.
 */
package com.caltevan.client.data.entity.online;

import com.caltevan.lib.util.TextUtil;

import java.util.List;

public class ChangeApplyResult {

    // 已预支付费用
    private String alreadyPrepayAmount;
    // 支付总金额
    private String amount;
    // 费用项
    private List<AmountInfo> amountInfos;
    // 超长行驶里程
    private String extralongMileage;

    private String orderNo;
    // 是否需要预支付，"1" 表示需要
    private String prepaid;
    // 预支付费用
    private String prepayAmount;
    // 预支付子业务号
    private String prepayBizNo;
    // 预支付订单号
    private String prepayOrderNo;
    // 实收金额
    private String realAmount;
    // 行驶里程
    private String tripMileage;
    // 行驶时间
    private String tripUseTime;


    public String getAlreadyPrepayAmount() {
        return alreadyPrepayAmount;
    }

    public void setAlreadyPrepayAmount(String alreadyPrepayAmount) {
        this.alreadyPrepayAmount = alreadyPrepayAmount;
    }

    public String getAmount() {
        return amount;
    }

    public List<AmountInfo> getAmountInfos() {
        return amountInfos;
    }

    public String getExtralongMileage() {
        return extralongMileage;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getPrepayAmount() {
        return prepayAmount;
    }

    public void setPrepayAmount(String prepayAmount) {
        this.prepayAmount = prepayAmount;
    }

    public String getPrepayBizNo() {
        return prepayBizNo;
    }

    public void setPrepayBizNo(String prepayBizNo) {
        this.prepayBizNo = prepayBizNo;
    }

    public String getPrepayOrderNo() {
        return prepayOrderNo;
    }

    public void setPrepayOrderNo(String prepayOrderNo) {
        this.prepayOrderNo = prepayOrderNo;
    }

    public String getRealAmount() {
        return realAmount;
    }

    public String getTripMileage() {
        return tripMileage;
    }

    /**
     * Returns 0 when TextUtil.isEmptyString reports the value empty. Otherwise it parses the
     * value, so "12.5" gives 12.5 and non-numeric text throws NumberFormatException.
     */
    public double getTripMileageDouble() {
        if (TextUtil.isEmptyString(tripMileage)) {
            return 0;
        }
        return Double.parseDouble(tripMileage);
    }

    public String getTripUseTime() {
        return tripUseTime;
    }

    /**
     * Follows the same rule as getTripMileageDouble: empty gives 0, and any other value goes to
     * Double.parseDouble, so "30" gives 30.0.
     */
    public double getTripUseTimeDouble() {
        if (TextUtil.isEmptyString(tripUseTime)) {
            return 0;
        }
        return Double.parseDouble(tripUseTime);
    }

    /**
     * True only for the exact string "1". A null, "0", "true" or any other value gives false, so
     * the boxed Boolean this returns is never null.
     */
    public Boolean isNeedPrepaid() {
        return "1".equals(prepaid);
    }

    /**
     * One read-only fee line in amountInfos; its amount stays a string, and nothing here parses it
     * or sums the lines.
     */
    static class AmountInfo {

        private String amount;
        private String amountType;
        private String name;

        public String getAmount() {
            return amount;
        }

        public String getAmountType() {
            return amountType;
        }

        public String getName() {
            return name;
        }
    }


}
