/*
 * Bus run kinds, mapping the codes "0" and "1" to display labels.
 */
package com.zh.carbyticket.data.enums;

/**
 * 班次类型枚举类
 */
public enum ShiftType {
    FIXED("固定班", "0"),
    ROLL("滚动班", "1");
    private String type;
    private String value;

    ShiftType(String type, String value) {
        this.type = type;
        this.value = value;
    }

    /**
     * Matches on the code string. "1" gives ROLL's label, while a null or unknown code gives an
     * empty string.
     */
    public static String getType(String value) {
        String describe = "";
        for (ShiftType item : values()) {
            if (item.getValue().equals(value)) {
                describe = item.getType();
                break;
            }
        }
        return describe;
    }

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
