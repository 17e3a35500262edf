/*
 * Holds a lock result: an insurance status, a pay order id and a LockShuttle product. Only
 * insureStatus and payOrderId have setters, so the product is read-only here.
 */
package com.zh.carbyticket.data.bean;

import java.io.Serializable;

public class LockResult implements Serializable {
    private String insureStatus;
    private String payOrderId;
    private LockShuttle product;

    public String getInsureStatus() {
        return this.insureStatus;
    }

    public String getPayOrderId() {
        return this.payOrderId;
    }

    public LockShuttle getProduct() {
        return this.product;
    }

    public void setInsureStatus(String insureStatus) { this.insureStatus = insureStatus; }

    public void setPayOrderId(String payOrderId) {this.payOrderId = payOrderId;}

    /**
     * Prices come back as raw strings, with no empty-value default or formatting, unlike
     * LockEnsureResult's getters.
     */
    public class LockShuttle {

        private String businessNum;

        private String discountPrice;

        private String orderNum;

        private String totalPrice;



        public String getBusinessNum() {
            return businessNum;
        }

        public String getDiscountPrice() {
            return discountPrice;
        }

        public String getOrderNum() {
            return orderNum;
        }

        public String getTotalPrice() {
            return totalPrice;
        }
    }
}
