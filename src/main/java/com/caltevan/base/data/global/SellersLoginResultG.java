/*
 * Holds the license string that seller register or login returns.
 */
package com.caltevan.base.data.global;

/**
 * 商家注册/登录结果
 */
public class SellersLoginResultG {

    private String license;//商家凭证

    public String getLicense() {
        return license;
    }
}
