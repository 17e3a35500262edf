/*
 * Carries a payment-info result as nine string fields read through getters. There are no setters
 * and no constructor arguments, so any values come from code that writes the fields directly.
 * payState and the time fields are kept as raw text, with no conversion here.
 */
package com.caltevan.base.data.global;

public class PayInfoResultG {

    private String codeUrl;
    private String expireTime;
    private String info;
    private String mchTradeNo;
    private String orderId;
    private String payState;
    private String payStateMsg;
    private String payUrl;
    private String serverTime;

    public String getCodeUrl() {
        return codeUrl;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public String getInfo() {
        return info;
    }

    public String getMchTradeNo() {
        return mchTradeNo;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPayState() {
        return payState;
    }

    public String getPayStateMsg() {
        return payStateMsg;
    }

    public String getPayUrl() {
        return payUrl;
    }

    public String getServerTime() {
        return serverTime;
    }
}
