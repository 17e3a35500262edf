/*
 * Maps a shift's sale status to a constant keyed by the digit strings "0" to "3". Those keys are
 * used both for Gson and for typeOf, and each constant carries a display name.
 */
package com.caltevan.client.data.enums;

import com.google.gson.annotations.SerializedName;

/**
 * 班次状态
 */
public enum  CarShiftState {
    @SerializedName("0")
    SHIFT_LOCKED("0","已禁售"),
    @SerializedName("1")
    SHIFT_SELL("1","可售"),
    @SerializedName("2")
    SHIFT_SELL_OUT("2","售罄"),
    @SerializedName("3")
    SHIFT_CLOSED("3", "已售罄");

    private final String type;
    private final String name;

    /**
     * Takes type first and name second.
     */
    CarShiftState(String type, String name) {
        this.name = name;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    /**
     * A null or unmatched input returns SHIFT_LOCKED, because equals(null) is false for every key.
     * For example, typeOf("2") gives SHIFT_SELL_OUT and typeOf("9") gives SHIFT_LOCKED.
     */
    public static CarShiftState typeOf(String type){
        for(CarShiftState state:CarShiftState.values()){
            if (state.getType().equals(type)){
                return  state;
            }
        }
        return SHIFT_LOCKED;
    }
}
