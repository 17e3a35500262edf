/*
 * Read-only pair of strings, fee and paid amount, for a shuttle order refund.
 */
package com.zh.carbyticket.data.bean;

/**
 * 接送订单退款：fee为手续费，payPrice为实付金额
 */
public class AutoRefundFeeResult {
    private String fee;
    private String payPrice;

    public String getFee() { return fee; }

    public String getPayPrice() { return payPrice; }
}
