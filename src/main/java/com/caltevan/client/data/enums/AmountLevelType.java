/*
 * Two cancellation-penalty levels, each carrying a fixed string code ("1" or "2") read back
 * through getType.
 */
package com.caltevan.client.data.enums;

/**
 * 取消惩罚类型
 */
public enum AmountLevelType {
    /** 普通取消级别 */
    NORMAL_CANCEL_LEVEL("1"),
    /** 地区取消级别 */
    REGION_CANCEL_LEVEL("2");

    private final String type;

    AmountLevelType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
