package com.caltevan.base.data.enums;

/**
 * 乘车人信息加密显示的设置
 */
public enum SecretStateType {
    SECRET_STATE_OPEN("1"),//开启
    SECRET_STATE_CLOSE("0"),//关闭
    SECRET_STATE_NO("");//未设置

    private final String type;

    SecretStateType(String type) {
        this.type = type;
    }

    /**
     * Null and unknown values count as not set.
     */
    public static SecretStateType typeOf(String type) {
        for (SecretStateType item : values()) {
            if (item.type.equals(type)) {
                return item;
            }
        }
        return SECRET_STATE_NO;
    }

    public String getType() {
        return type;
    }
}
