/*
 * Carries an order number and a total price as text, with read-only getters and no parsing.
 */
package com.caltevan.client.data.entity.charter;

public class CharterCreateResult {
    private String orderNo;
    private String totalPrice;

    public String getOrderNo() {
        return orderNo;
    }

    public String getTotalPrice() {
        return totalPrice;
    }
}
