/*
 * Train ticket change outcomes, decoded by Gson from the numeric strings "0" to "3" or looked up
 * by valuesOf on the same strings.
 */
package com.caltevan.ticket.data.enums;

import com.google.gson.annotations.SerializedName;

/**
 * 升降改签类型
 */
public enum TrainChangeType {

    @SerializedName("0")
    NO_CHANGE("0"),  //需要改签申请
    @SerializedName("1")
    NO_PAY("1"),  //不需要支付直接改签成功
    @SerializedName("2")
    HIGH_TO_LOW("2"),  //高改低需要退差
    @SerializedName("3")
    LOW_TO_HIGH("3"),  //低改高需要补差
    ;

    private final String type;

    TrainChangeType(String type) {
        this.type = type;
    }

    /**
     * Returns the constant whose type equals the argument; null or unmatched strings fall back to
     * NO_CHANGE. For example, valuesOf("3") gives LOW_TO_HIGH and valuesOf("9") gives NO_CHANGE.
     */
    public static TrainChangeType valuesOf(String type) {
        TrainChangeType types[] = TrainChangeType.values();
        for (TrainChangeType temp : types) {
            if (temp.getType().equals(type)) {
                return temp;
            }
        }
        return NO_CHANGE;
    }

    public String getType() {
        return type;
    }
}
