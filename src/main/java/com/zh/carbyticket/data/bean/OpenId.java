/*
 * Read-only holder of the single openId returned after account actions.
 */
package com.zh.carbyticket.data.bean;

/**
 * 注册、登录、找回密码返回的用户标识
 */
public class OpenId {
    private String openId;

    public String getOpenId() { return openId; }
}
