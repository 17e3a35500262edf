/*
 * Maps a gender between a display name, a numeric code and a server alias. getType looks up by
 * code and falls back to "". matchType looks up by alias and falls back to the Null entry, so it
 * never returns null.
 */
package com.zh.carbyticket.data.enums;

/**
 * 性别枚举类：type为显示名，value为编号，alias为服务器字段值
 */
public enum Sex {
    MAN("男", "0", "male"),
    WOMAN("女", "1", "female"),
    Null("保密", "2", "unknown");

    private String type;
    private String value;
    private String alias;

    Sex(String type, String value, String alias) {
        this.type = type;
        this.value = value;
        this.alias = alias;
    }

    /**
     * 按编号取显示名，没有匹配时返回""
     */
    public static String getType(String value) {
        // Compares by code. For example, "1" returns WOMAN's display name, while null or "3"
        // matches nothing and returns "".
        for (Sex item : values()) {
            if (item.getValue().equals(value)) {
                return item.getType();
            }
        }
        return "";
    }

    /**
     * 按服务器字段值匹配，没有匹配时为保密
     */
    public static Sex matchType(String alias) {
        // equals(null) is false for every alias, so a null argument also returns Null.
        for (Sex item : values()) {
            if (item.getAlias().equals(alias)) {
                return item;
            }
        }
        return Null;
    }

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public String getAlias() {
        return alias;
    }
}
