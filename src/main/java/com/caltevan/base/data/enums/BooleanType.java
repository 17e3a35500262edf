/*
 * Maps a yes/no flag between the text codes "1" and "0" and a boolean.
 */
package com.caltevan.base.data.enums;

import com.google.gson.annotations.SerializedName;

/**
 * 是/否
 * TRUE：1
 * FALSE：其他
 *
 */
public enum BooleanType {
    @SerializedName(value = "1")
    TRUE(true, "1"),//是
    /**
     * Gson reads both "0" and an empty string as FALSE and writes FALSE as "0".
     */
    @SerializedName(value = "0", alternate = {"0", ""})
    FALSE(false, "0");//否

    private boolean type;
    private String value;


    BooleanType(boolean type,String value) {
        this.type = type;
        this.value = value;
    }

    /**
     * Static overload that turns a boolean into its code: true gives "1", false gives "0".
     */
    public static String getValue(boolean type) {
        return type?TRUE.getValue():FALSE.getValue();
    }

    /**
     * Only an exact "1" returns TRUE; "0", null, "" and text such as "true" or "yes" all return
     * FALSE.
     */
    public static BooleanType valuesOf(String value) {
        for (BooleanType enums : BooleanType.values()) {
            if (enums.getValue().equals(value)) {
                return enums;
            }
        }
        return BooleanType.FALSE;
    }

    public String getValue() {
        return value;
    }

    public boolean isType() {
        return type;
    }
}
