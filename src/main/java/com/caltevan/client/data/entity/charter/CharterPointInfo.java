/*
 * Holds a point's name, address, tips and coordinates as strings, and can be serialized.
 */
package com.caltevan.client.data.entity.charter;

import com.caltevan.lib.util.TextUtil;

import java.io.Serializable;

public class CharterPointInfo implements Serializable {
    private String address;
    private String name;
    private String tips;
    private String lat;
    private String lng;

    public String getAddress() {
        return address;
    }

    public String getLat() {
        return lat;
    }

    /**
     * Parses lat into a double. If TextUtil.isEmptyString reports it empty, the result is 0. A
     * non-numeric string makes Double.parseDouble throw NumberFormatException.
     */
    public double getLatitude() {
        if (TextUtil.isEmptyString(lat)) {
            return 0;
        }
        return Double.parseDouble(lat);
    }

    public String getLng() {
        return lng;
    }

    /**
     * Same rule for lng: empty gives 0, and "120.5" gives 120.5.
     */
    public double getLongitude() {
        if (TextUtil.isEmptyString(lng)) {
            return 0;
        }
        return Double.parseDouble(lng);
    }

    public String getName() {
        return name;
    }

    public String getTips() {
        return tips;
    }
}
