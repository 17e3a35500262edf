/*
 * Read-only pair of the new shuttle order id and its payment channel code.
 */
package com.zh.carbyticket.data.bean;

/**
 * 接送下单结果：订单号和支付渠道
 */
public class PlaceOrderResult {
    private String orderId;
    private String channelCode;

    public String getOrderId() { return orderId; }

    public String getChannelCode() { return channelCode; }
}
