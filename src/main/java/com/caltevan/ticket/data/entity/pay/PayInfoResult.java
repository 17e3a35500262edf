/*
 * Read-only holder of five strings: code URL, info text, merchant trade number, order number and
 * pay URL. It has no setters and no logic, and differs from TrainPayInfoResult only in having
 * orderNo where that class has orderId.
 */
package com.caltevan.ticket.data.entity.pay;

public class PayInfoResult {

    private String codeUrl;
    private String info;
    private String mchTradeNo;
    private String orderNo;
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

    public String getOrderNo() {
        return this.orderNo;
    }

    public String getPayUrl() {
        return this.payUrl;
    }
}
