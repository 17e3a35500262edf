/*
 * Holds one fence vertex as latitude and longitude text. It is Serializable like CharterAreaInfo,
 * which keeps these in its fence list.
 */
package com.caltevan.client.data.entity.charter;

import com.caltevan.lib.util.TextUtil;

import java.io.Serializable;

public class CharterFenceInfo implements Serializable {
    private String lat;
    private String lng;

    public String getLat() {
        return lat;
    }

    /**
     * Empty text gives 0.0 rather than an error.
     */
    public double getLatitude() {
        return TextUtil.isEmptyString(lat) ? 0 : Double.parseDouble(lat);
    }

    public String getLng() {
        return lng;
    }

    public double getLongitude() {
        return TextUtil.isEmptyString(lng) ? 0 : Double.parseDouble(lng);
    }
}
