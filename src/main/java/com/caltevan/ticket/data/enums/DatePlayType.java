/*
 * Gson maps "1", "" and "0" to the rest, normal and work day constants, and getAlias gives the
 * badge text, which is empty for normal days.
 */
package com.caltevan.ticket.data.enums;

import com.google.gson.annotations.SerializedName;

/**
 * @Description 休班类型
 */
public enum DatePlayType {
    @SerializedName("1")
    DAY_REST("休"),
    @SerializedName("")
    DAY_NORMAL(""),
    @SerializedName("0")
    DAY_WORK("班");

    private final String alias;

    DatePlayType(String alias) {
        this.alias = alias;
    }

    public String getAlias() {
        return alias;
    }
}
