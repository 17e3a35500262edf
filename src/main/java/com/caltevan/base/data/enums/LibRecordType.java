/*
 * Lists account statistics events, each holding the string code that getCode returns for
 * reporting.
 */
package com.caltevan.base.data.enums;

/**
 * 账号相关的统计事件
 */
public enum LibRecordType {
    LOGIN_SUCCESS("login_success"),//登录成功
    REGISTER_WITH_CHANNEL("register_with_channel");//注册（带渠道）

    private final String code;

    LibRecordType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
