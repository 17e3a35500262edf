/*
 * Stand-in for the AMap location SDK's AMapLocation: a Location with the address parts of the
 * nearest known place (standin.Places).
 */
package com.amap.api.location;

import android.location.Location;

import standin.Places;

public class AMapLocation extends Location {
    private final Places.Place place;
    private int errorCode;
    private String errorInfo = "success";

    public AMapLocation(double latitude, double longitude) {
        super("gps");
        setLatitude(latitude);
        setLongitude(longitude);
        // Accuracy is fixed at 10 metres in this stub, whereas AMap reports each fix's own
        // estimate.
        setAccuracy(10f);
        setTime(System.currentTimeMillis());
        place = Places.nearest(latitude, longitude);
        if (place == null) {
            errorCode = 12;
            errorInfo = "no place data";
        }
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public String getProvince() {
        return place == null ? "" : place.province;
    }

    public String getCity() {
        return place == null ? "" : place.city;
    }

    public String getDistrict() {
        return place == null ? "" : place.district;
    }

    public String getStreet() {
        return place == null ? "" : place.street;
    }

    public String getStreetNum() {
        return place == null ? "" : place.number;
    }

    public String getAdCode() {
        return place == null ? "" : place.adcode;
    }

    /** The city's telephone area code, as AMap gives it. */
    public String getCityCode() {
        return place == null ? "" : place.cityCode;
    }

    public String getAddress() {
        return place == null ? "" : place.address;
    }

    public String getPoiName() {
        return place == null ? "" : place.name;
    }

    public String getAoiName() {
        return place == null ? "" : place.name;
    }
}
