/*
 * Lists the verification code types, each carrying the text sent to the server as its value.
 */
package com.zh.carbyticket.data.enums;

/**
 * 验证码类型枚举类
 */
public enum VerificationType {
    LOGIN_DYNAMIC("login_dynamic_code"),
    PASSWORD_RESET("reset_pwd_code");

    private String value;

    VerificationType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
