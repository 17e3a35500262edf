/*
 * Holds a charter area: a centre coordinate stored as text, an area number, and fence and point
 * lists. Nothing in the class writes these fields, and the double getters parse the coordinate
 * text.
 */
package com.caltevan.client.data.entity.charter;

import com.caltevan.lib.util.TextUtil;

import java.io.Serializable;
import java.util.List;

public class CharterAreaInfo implements Serializable {
    private String lat;
    private String lng;
    private String areaNo;
    private List<CharterFenceInfo> fence;
    private List<CharterPointInfo> points;

    public String getAreaNo() {
        return areaNo;
    }

    public List<CharterFenceInfo> getFence() {
        return fence;
    }

    public String getLat() {
        return lat;
    }

    /**
     * Empty text gives 0, which reads the same as a real zero; any other non-numeric text makes
     * parseDouble throw NumberFormatException.
     */
    public double getLatDouble() {
        return TextUtil.isEmptyString(lat) ? 0 : Double.parseDouble(lat);
    }

    public String getLng() {
        return lng;
    }

    public double getLngDouble() {
        return TextUtil.isEmptyString(lng) ? 0 : Double.parseDouble(lng);
    }

    public List<CharterPointInfo> getPoints() {
        return points;
    }
}
