/*
 * Carries the appId, page and query needed to open a mini program page for payment.
 */
package com.caltevan.base.data.global;

/**
 * 支付宝小程序支付参数：小程序appId、页面及页面参数
 */
public class TlAlipayInfoResultG {

    private String appId;
    private String page;
    private String query;

    public String getAppId() {
        return appId;
    }

    public String getPage() {
        return page;
    }

    public String getQuery() {
        return query;
    }
}
