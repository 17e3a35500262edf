/*
 * Holds the header layout codes used both by Gson, through the SerializedName names, and by
 * BizHeadTypeConverter, through getType and valuesOf.
 */
package com.caltevan.base.data.enums;

import com.google.gson.annotations.SerializedName;

/**
 * 模块标题头布局类型
 *
 */
public enum BizHeadType {
    /**
     * Gson also reads an empty JSON string as NATIVE, whereas valuesOf("") returns H5.
     */
    @SerializedName(value = "native_head",alternate = {"native_head",""})
    NATIVE("native_head"),
    @SerializedName(value = "h5_head")
    H5("h5_head");

    String type = "";

    BizHeadType(String type) {
        this.type = type;
    }

    /**
     * Exact, case-sensitive code match; null or unknown text returns H5.
     */
    public static BizHeadType valuesOf(String type) {
        for (BizHeadType enums : BizHeadType.values()) {
            if (enums.type.equals(type)) {
                return enums;
            }
        }
        return BizHeadType.H5;
    }



    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
