/*
 * Three business tabs (shift, intercity map, hire map), each holding a code that is also its Gson
 * name, so JSON values and typeOf use the same strings.
 */
package com.caltevan.client.data.enums;

import com.google.gson.annotations.SerializedName;

public enum  CarBizTab {
    @SerializedName("shift")
    SHIFT("shift"),

    @SerializedName("map_intercity")
    MAP_INTERCITY("map_intercity"),

    @SerializedName("map_hire")
    MAP_HIRE("map_hire");


    private final String type;

    CarBizTab(String type) {
        this.type = type;
    }

    /**
     * A null or unknown code falls back to SHIFT.
     */
    public static CarBizTab typeOf(String type) {
        for (CarBizTab bizType : CarBizTab.values()) {
            if (bizType.getType().equals(type)) {
                return bizType;
            }
        }
        return SHIFT;
    }

    public String getType() {
        return type;
    }
}
