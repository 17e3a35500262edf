/*
 * Maps string codes, the same ones Gson reads and writes, to place kinds, with a lookup that falls
 * back to CITY.
 */
package com.caltevan.ticket.data.enums;

import com.google.gson.annotations.SerializedName;

public enum PlaceType {

    @SerializedName("0")
    DESTINATION("0"),
    @SerializedName("1")
    CITY("1"),
    @SerializedName("2")
    STATION("2"),
    @SerializedName("")
    OTHER("");

    private final String type;

    PlaceType(String type){
        this.type = type;
    }

    /**
     * A null value or a code matching no constant yields CITY, so OTHER is returned only on an
     * exact match with its own code.
     */
    public static PlaceType typeOf(String value){
        if(value == null){
            return CITY;
        }
        for (PlaceType type : values()) {
            if(type.getType().equals(value)){
                return type;
            }
        }
        return CITY;
    }

    public String getType() {
        return type;
    }

}
