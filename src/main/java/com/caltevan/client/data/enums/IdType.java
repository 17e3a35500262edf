/*
 * Lists the identity document types, each with a display name and a string code. The Gson
 * annotations choose the text written for each constant, and the alternate values let readers
 * accept either the numeric code or a lowercase word.
 */
package com.caltevan.client.data.enums;

import com.google.gson.annotations.SerializedName;

/**
 * 证件类型：
 * 01：身份证
 * 02：护照
 * 03：台胞证
 * -1：儿童
 * 04：港澳通行证
 * 99：其他
 */
public enum IdType {
    @SerializedName(value = "01", alternate = {"01", "id_card", ""})
    ID_CARD("身份证", "01"),
    @SerializedName(value = "02", alternate = {"02", "passport"})
    PASSPORT("护照", "02"),
    @SerializedName(value = "-1", alternate = {"-1", "child"})
    CHILD("儿童", "-1"),
    @SerializedName(value = "04", alternate = {"04", "hkm"})
    HKM("港澳通行证", "04"),
    @SerializedName(value = "03", alternate = {"03", "mtp"})
    MTP("台胞证", "03"),
    /**
     * Unlike the others, Gson writes this constant as "other" rather than its numeric code, while
     * getType still returns "99"; both "99" and "other" are read back as OTHER.
     */
    @SerializedName(value = "other", alternate = {"99", "other"})
    OTHER("其他", "99"),
    @SerializedName(value = "05", alternate = {"05", "student"})
    STUDENT("学生证", "05"),
    @SerializedName(value = "07", alternate = {"07", "military_half_card"})
    MILITARY_HALF_CARD("军残证", "07");

    /**
     * getName returns this display label; the enum's built-in name() still returns the constant's
     * identifier, such as ID_CARD.
     */
    private final String name;
    private final String type;

    IdType(String name, String type) {
        this.name = name;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }
}
