/*
 * Gson maps codes "0", "1" and "2" onto these constants.
 */
package com.caltevan.ticket.data.enums;

import com.google.gson.annotations.SerializedName;

public enum TrainPassModel {
    @SerializedName("0")START,
    @SerializedName("1")PASS,
    @SerializedName("2")END
}
