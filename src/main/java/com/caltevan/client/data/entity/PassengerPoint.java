/*
 * Describes a passenger trip's start and end points, with addresses, city numbers and names,
 * coordinates and a selfed flag typed as BooleanType. Coordinates are stored as text, and each of
 * the four coordinate getters parses its own value on request. An empty coordinate returns 0.0.
 */
package com.caltevan.client.data.entity;

import com.caltevan.base.data.enums.BooleanType;
import com.caltevan.lib.util.TextUtil;

public class PassengerPoint {
    private String orderNo;
    private String fromAddress;
    private String toAddress ;

    private String fromCityNo  ;
    private String fromCityName  ;
    private String toCityNo ;
    private String toCityName  ;

    private String fromLongitude ;
    private String fromLatitude ;

    private String toLongitude ;
    private String toLatitude ;
    private BooleanType selfed ;

    public String getFromAddress() {
        return fromAddress;
    }

    public String getFromCityName() {
        return fromCityName;
    }

    public String getFromCityNo() {
        return fromCityNo;
    }

    public double getFromLatitude() {
        // "31.23" gives 31.23. Since 0.0 is also a real latitude, a caller cannot tell a missing
        // value from one that is truly zero. Non-numeric text throws NumberFormatException.
        if (!TextUtil.isEmptyString(fromLatitude))
            return Double.parseDouble(fromLatitude);
        return 0d ;
    }

    public double getFromLongitude() {
        // Parses the same way as the latitude, with 0.0 for empty text.
        if (!TextUtil.isEmptyString(fromLongitude))
            return Double.parseDouble(fromLongitude);
        return 0d ;    }

    public String getOrderNo() {
        return orderNo;
    }

    public BooleanType getSelfed() {
        return selfed;
    }

    public String getToAddress() {
        return toAddress;
    }

    public String getToCityName() {
        return toCityName;
    }

    public String getToCityNo() {
        return toCityNo;
    }

    public double getToLatitude() {
        // Parses the destination latitude the same way as the start latitude.
        if (!TextUtil.isEmptyString(toLatitude))
            return Double.parseDouble(toLatitude);
        return 0d ;
    }

    public double getToLongitude() {
        // Parses the destination longitude the same way, with 0.0 when empty.
        if (!TextUtil.isEmptyString(toLongitude))
            return Double.parseDouble(toLongitude);
        return 0d ;    }
}
