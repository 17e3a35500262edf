/*
 * Maps recommended trade kinds to the numeric string codes Gson uses in JSON.
 */
package com.caltevan.ticket.data.enums;

import com.google.gson.annotations.SerializedName;

public enum RecommendTradeType {
    @SerializedName("10") TYPE_CITY_FAST,
    @SerializedName("17") TYPE_SCENIC,
    @SerializedName("14") TYPE_CITY_SINGLE,
    @SerializedName("11") TYPE_SHUTTLE
}
