/*
 * Read-only openId and channel pair returned by the third-party login check.
 */
package com.zh.carbyticket.data.bean;

/**
 * 第三方登录是否已绑定手机的查询结果
 */
public class LoginThird {
    private String openId;
    private String channel;

    public String getOpenId() { return openId; }

    public String getChannel() { return channel; }
}
