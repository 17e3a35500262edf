/*
 * Carries the result of creating an intercity order: order number, user token, price, QR link,
 * current date and expiry, all kept as strings behind read-only getters. getPriceDouble gives the
 * price as a number.
 */
package com.caltevan.client.data.entity;

import com.caltevan.lib.util.TextUtil;

public class IntercityCreateResult {
    private String orderNo ;
    private String userToken ;

    private String price ;
    private String qrLink ;
    private String nowDate ;
    private String expire ;

    public String getExpire() {
        return expire;
    }

    public String getNowDate() {
        return nowDate;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getPrice() {
        return price;
    }

    public double getPriceDouble() {
        // An empty price yields 0.0; "35.5" gives 35.5, while non-numeric text throws
        // NumberFormatException.
        if (TextUtil.isEmptyString(price)) {
            return 0d;
        }
        return Double.parseDouble(price);
    }
    public String getQrLink() {
        return qrLink;
    }

    public String getUserToken() {
        return userToken;
    }
}
