/*
 * Separates notices from agreements by code, each with a display name, and resolves codes with a
 * NOTICE fallback.
 */
package com.caltevan.base.data.enums;

import com.google.gson.annotations.SerializedName;

/**
 * 公告/协议类型
 * 公告：notice,
 * 协议：protocol
 */
public enum NoticeType {
    @SerializedName(value = "notice")
    NOTICE("公告", "notice"),//公告
    @SerializedName(value = "protocol")
    PROTOCOL("协议", "protocol");//协议

    private String name;
    private String type;

    /**
     * Takes the label first and the code second, e.g. ("公告", "notice").
     */
    NoticeType(String name, String type) {
        this.name = name;
        this.type = type;
    }

    /**
     * Exact code match; null or unknown codes such as "Protocol" return NOTICE.
     */
    public static NoticeType valuesOf(String type) {
        for (NoticeType enums : NoticeType.values()) {
            if (enums.type.equals(type)) {
                return enums;
            }
        }
        return NoticeType.NOTICE;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }
}
