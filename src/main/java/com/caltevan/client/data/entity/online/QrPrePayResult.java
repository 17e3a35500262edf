/*
 * Carries the result of a QR pre-payment request: server time and expiry time as raw strings, plus
 * a nested payment block holding the QR code string. Every field is only read through getters and
 * never set in the shown code.
 */
package com.caltevan.client.data.entity.online;

public class QrPrePayResult {

    private String serverTime;
    private String expireTime;
    private PayInfo payInfo;

    public String getExpireTime() {
        return expireTime;
    }

    public PayInfo getPayInfo() {
        return payInfo;
    }

    public String getServerTime() {
        return serverTime;
    }

    /**
     * Non-static inner class, so each PayInfo instance is tied to an enclosing QrPrePayResult.
     */
    public class PayInfo{

        private String qrCode;

        public String getQrCode() {
            return qrCode;
        }
    }
}
