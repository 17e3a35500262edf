/*
 * Gson enum for upgrade choice: decline, choose, or direct, serialized as "0"–"2".
 */
package com.caltevan.ticket.data.enums;

import com.google.gson.annotations.SerializedName;

public enum UpgradeType {

    @SerializedName("0")
    UPGRADE_NO,//不接受升舱

    @SerializedName("1")
    UPGRADE_CHOICE,//选择升舱

    @SerializedName("2")
    UPGRADE_DIRECT ;//直接升舱

}
