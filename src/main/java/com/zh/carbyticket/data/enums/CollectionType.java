/*
 * Lists the kinds of item a user can collect. Each kind has a display label, an int code and a
 * text key.
 */
package com.zh.carbyticket.data.enums;

/**
 * 收藏类型枚举类
 */
public enum CollectionType {

    TICKET("汽车票", 0, "ticket"),
    TRIP("拼团游", 1, "trip"),
    STATION("景区直通车", 2, "station"),
    ADMISSION_TICKET("景区门票", 3, "admission_tickte"),
    /**
     * Shares code 3 with ADMISSION_TICKET, so the int code alone does not tell these two apart.
     */
    CUSTOMIZE("定制班线", 3, "customized");

    private String describe;
    private int value;
    private String type;

    CollectionType(String describe, int value, String type) {
        this.describe = describe;
        this.value = value;
        this.type = type;
    }

    /**
     * Looks up by text key. For example, "trip" gives TRIP's label, while an unknown or null key
     * yields an empty string.
     */
    public static String getDescribe(String type) {
        String describe = "";
        for (CollectionType item : values()) {
            if (item.getType().equals(type)) {
                describe = item.getDescribe();
                break;
            }
        }
        return describe;
    }

    public String getDescribe() {
        return describe;
    }

    public String getType() {
        return type;
    }

    public int getValue() {
        return value;
    }
}
