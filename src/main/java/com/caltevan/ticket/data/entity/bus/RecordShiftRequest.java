/*
 * Mutable request holding an app id and a from/to city pair by name and number. Callers fill it
 * through setters, and nothing here validates the values or checks that a city name matches its
 * number.
 */
package com.caltevan.ticket.data.entity.bus;

public class RecordShiftRequest {
    /**
     * All fields start null, so any setter left uncalled leaves its field null.
     */
    private String appId;
    private String fromCityName;
    private String fromCityNo;
    private String toCityName;
    private String toCityNo;

    public String getAppId() {
        return appId;
    }

    public String getFromCityName() {
        return fromCityName;
    }

    public String getFromCityNo() {
        return fromCityNo;
    }

    public String getToCityName() {
        return toCityName;
    }

    public String getToCityNo() {
        return toCityNo;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setFromCityName(String fromCityName) {
        this.fromCityName = fromCityName;
    }

    public void setFromCityNo(String fromCityNo) {
        this.fromCityNo = fromCityNo;
    }

    public void setToCityName(String toCityName) {
        this.toCityName = toCityName;
    }

    public void setToCityNo(String toCityNo) {
        this.toCityNo = toCityNo;
    }
}
