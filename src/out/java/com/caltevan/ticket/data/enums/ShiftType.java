/*
 * Gson reads shift codes into constants, each carrying a label.
 */
package com.caltevan.ticket.data.enums;

import com.google.gson.annotations.SerializedName;

public enum ShiftType {
    /**
     * Gson reads both "0" and "2" as FIXED but writes "0".
     */
    @SerializedName(alternate = "2", value = "0")FIXED("固定班"), // 固定班次
    @SerializedName("1")ROLL("流水班"), // 流水班
    @SerializedName("3")OTHER("");
    private String type;

    ShiftType(String type){
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
