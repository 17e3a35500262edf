/*
 * Holds the result of a pre-order price step: order number, place and service times, and whether
 * the price has gone up. PriceUpConf is a separate field, so isPriceUp and priceUpConf are set
 * independently and nothing here keeps them in step.
 */
package com.caltevan.client.data.bean;

import com.caltevan.client.data.entity.online.PriceUpConf;

/**
 * 预下单价格信息
 **/
public class PrePriceBean {
    private boolean isPriceUp;
    private String orderNo, placeTime, serviceTime;
    private PriceUpConf priceUpConf;

    public String getOrderNo() {
        return orderNo;
    }

    public String getPlaceTime() {
        return placeTime;
    }

    public PriceUpConf getPriceUpConf() {
        return priceUpConf;
    }

    public String getServiceTime() {
        return serviceTime;
    }

    public boolean isPriceUp() {
        return isPriceUp;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setPlaceTime(String placeTime) {
        this.placeTime = placeTime;
    }

    public void setPriceUp(boolean priceUp) {
        isPriceUp = priceUp;
    }

    public void setPriceUpConf(PriceUpConf priceUpConf) {
        this.priceUpConf = priceUpConf;
    }

    public void setServiceTime(String serviceTime) {
        this.serviceTime = serviceTime;
    }
}
