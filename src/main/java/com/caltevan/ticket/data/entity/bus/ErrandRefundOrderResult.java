/*
 * Reports a refund outcome for an order: order numbers, channel code and refund status, all raw
 * strings with getters only.
 */
package com.caltevan.ticket.data.entity.bus;

public class ErrandRefundOrderResult {

    private String bizOrderNo;
    private String channelCode;
    private String orderNo;
    private String refundStatus;

    public String getBizOrderNo() {
        return bizOrderNo;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getRefundStatus() {
        return refundStatus;
    }
}
