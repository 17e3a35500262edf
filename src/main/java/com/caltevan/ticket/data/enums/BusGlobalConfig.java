/*
 * Names a few global bus settings, each pairing the key string Gson uses for it in JSON with a
 * fallback value stored as text.
 */
package com.caltevan.ticket.data.enums;

import com.google.gson.annotations.SerializedName;

public enum BusGlobalConfig {
    @SerializedName("preSellDays")  PRE_SALE_DAY("preSellDays", "15"),
    @SerializedName("serverPhone")  SERVICE_PHONE("serverPhone", "400-000-0000"),
    @SerializedName("freeInsOpened")    FREE_INSURANCE_OPENED("freeInsOpened", "0");
    private String name;
    private String defaultValue;

    BusGlobalConfig(String key, String value){
        name = key;
        defaultValue = value;
    }

    /**
     * Parses the stored default as an int, so it works for PRE_SALE_DAY (15) and
     * FREE_INSURANCE_OPENED (0) but throws NumberFormatException on SERVICE_PHONE.
     */
    public int getDefaultIntValue() {
        return Integer.parseInt(defaultValue);
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    public String getName() {
        return name;
    }
}
