/*
 * Holds the carpool and non-carpool prices as the server's strings. The float getters convert them
 * on each call through TextUtil.strToFloat, so the stored text stays unchanged.
 */
package com.zh.carbyticket.data.bean;

import com.zh.carbyticket.util.TextUtil;

/**
 * 接送服务价格：拼车与不拼车
 */
public class ShuttlePriceResult {
    private String carpoolPayPrice;
    private String notCarpoolPayPrice;

    public String getCarpoolPayPrice() { return carpoolPayPrice; }

    public float getCarpoolPayPriceFloat() { return TextUtil.strToFloat(carpoolPayPrice); }

    public String getNotCarpoolPayPrice() { return notCarpoolPayPrice; }

    public float getNotCarpoolPayPriceFloat() { return TextUtil.strToFloat(notCarpoolPayPrice); }
}
