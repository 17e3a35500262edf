/*
 * Holds an order number and the priceupConf flag, which its comment gives as "0" or "1"; neither
 * value is parsed here.
 */
package com.caltevan.client.data.entity.online;

public class OnlineAppendResult {

    /**
     * 订单号
     */
    private String orderNo;

    /**
     * 是否需要支付：0-不需要，1-需要
     */
    private String priceupConf;


    public String getOrderNo() {
        return orderNo;
    }

    public String getPriceupConf() {
        return priceupConf;
    }

}
