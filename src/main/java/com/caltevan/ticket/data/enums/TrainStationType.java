/*
 * Station roles on a train route, read by Gson from the strings "0" to "2" and exposing the same
 * number as an int through getType.
 */
package com.caltevan.ticket.data.enums;

import com.google.gson.annotations.SerializedName;

/**
 * 车站类型
 */
public enum TrainStationType {

    @SerializedName("0")
    STATION_NODE(0),//始发站
    @SerializedName("1")
    STATION_PASS(1),//经停站
    @SerializedName("2")
    STATION_NO(2),//无站
    ;

    private final int type;

    TrainStationType(int type) {
        this.type = type;
    }

    public int getType() {
        return this.type;
    }
}
