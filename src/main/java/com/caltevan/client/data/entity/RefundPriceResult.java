/*
 * Holds refund amounts as strings. Every string getter except getTicketPrice passes its value
 * through TextUtil.subZeroAndDot before returning it. The numeric getters convert the discount
 * price, the service-package amount and the count.
 */
package com.caltevan.client.data.entity;

import com.caltevan.lib.util.TextUtil;

public class RefundPriceResult {

    private String disPrice;
    private String payPrice;
    private String refundFee;
    private String refundPrice;
    private String refundServicePackageAmount;
    private String refundServicePackageCount;
    private String ticketPrice;

    public String getDisPrice() {
        return TextUtil.subZeroAndDot(disPrice);
    }

    /**
     * Empty text gives 0.0; otherwise Double.parseDouble reads the raw field, not the
     * subZeroAndDot form, and throws on non-numeric text.
     */
    public double getDisPriceDouble(){
        if(TextUtil.isEmptyString(disPrice)){
            return 0.0;
        }
        return Double.parseDouble(disPrice);
    }

    public String getPayPrice() {
        return TextUtil.subZeroAndDot(payPrice);
    }

    public String getRefundFee() {
        return TextUtil.subZeroAndDot(refundFee);
    }

    public String getRefundPrice() {
        return TextUtil.subZeroAndDot(refundPrice);
    }

    /**
     * Returns a boxed Double taken from TextUtil.strToDouble, while
     * getRefundServicePackageAmountStr gives the same field as trimmed text.
     */
    public Double getRefundServicePackageAmountDouble(){
        return TextUtil.strToDouble(refundServicePackageAmount);
    }
    public String getRefundServicePackageAmountStr(){
        return TextUtil.subZeroAndDot(refundServicePackageAmount);
    }

    public int getRefundServicePackageCountInt(){
        return TextUtil.strToInt(refundServicePackageCount);
    }

    /**
     * Unlike the other string getters, returns the raw text without subZeroAndDot.
     */
    public String getTicketPrice() {
        return ticketPrice;
    }
}
