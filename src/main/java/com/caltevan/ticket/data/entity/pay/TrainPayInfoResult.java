/*
 * Read-only holder of five strings: code URL, info text, merchant trade number, order id and pay
 * URL. It has no setters and no logic, and mirrors PayInfoResult except that it has orderId where
 * that class has orderNo.
 */
package com.caltevan.ticket.data.entity.pay;

public class TrainPayInfoResult {

    private String codeUrl;
    private String info;
    private String mchTradeNo;
    private String orderId;
    private String payUrl;

    public String getCodeUrl() {
        return this.codeUrl;
    }

    public String getInfo() {
        return this.info;
    }

    public String getMchTradeNo() {
        return this.mchTradeNo;
    }

    public String getOrderId() {
        return this.orderId;
    }

    public String getPayUrl() {
        return this.payUrl;
    }
}
