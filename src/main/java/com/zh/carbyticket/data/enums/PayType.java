/*
 * Payment channels, each pairing a channel type string with an int code and an icon resource.
 */
package com.zh.carbyticket.data.enums;

import com.zh.carbyticket.R;

/**
 * 支付类型枚举类
 */
public enum PayType {
    WEIXIN("appWeixin", 0, R.mipmap.weixin),
    ALIPAY("wsAlipay", 1, R.mipmap.alipay),
    UNION("wsUnionpay", 2, R.mipmap.union);

    private String type;
    private int value;
    private int resouceId;

    PayType(String type, int value, int resouceId) {
        this.type = type;
        this.value = value;
        this.resouceId = resouceId;
    }

    /**
     * Looks up the icon by channel type. For example, "wsAlipay" gives ALIPAY's icon, while an
     * unknown or null type yields 0, which Android treats as no resource.
     */
    public static int getResouceId(String type) {
        int resouceId = 0;

        for (PayType item : values()) {
            if (item.getType().equals(type)) {
                resouceId = item.getResouceId();
                break;
            }
        }

        return resouceId;
    }

    public int getResouceId() {
        return resouceId;
    }

    public String getType() {
        return type;
    }

    public int getValue() {
        return value;
    }

    /**
     * Changes the shared constant, so later lookups by type see the new value.
     */
    public void setResouceId(int resouceId) {
        this.resouceId = resouceId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
