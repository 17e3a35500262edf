/*
 * Serializable pickup or drop-off point holding coordinates, a display name, an address, a site
 * number, time strings and an in-polygon flag. Four constructors map different sources onto the
 * same fields: a LocationBean, raw values, a service-area point or a saved history entry. The last
 * two always mark the point as inside the polygon and copy the site number and shift start time.
 * The first two take the flag from the caller.
 */
package com.caltevan.client.data.bean;

import com.caltevan.client.data.entity.ServiceAreaResult;
import com.caltevan.client.data.entity.car.QuickAddressHistoryInfo;
import com.caltevan.lib.bean.LocationBean;
import com.caltevan.lib.util.TextUtil;

import java.io.Serializable;

/**
 * 上下车点数据
 */
public class HirePointBean implements Serializable {
    private String takeTime;
    private String slotTime;
    private double lat, lng;
    private String name;
    private String address;
    private String siteNo;
    private boolean isInPoly;

    /**
     * Sets takeTime to "", while the raw-value constructor leaves it null, so takeTime may read
     * empty or null depending on the constructor used; siteNo stays null here.
     */
    public HirePointBean(LocationBean locationBean, boolean isInPoly) {
        this.lat = locationBean.getLatitude();
        this.lng = locationBean.getLongitude();
        this.address = locationBean.getAddress();
        this.name = locationBean.getTitle();
        this.isInPoly = isInPoly;
        this.takeTime = "";
    }

    public HirePointBean(String name, String address, double lat, double lng, boolean isInPoly) {
        this.lat = lat;
        this.lng = lng;
        this.address = address;
        this.name = name;
        this.isInPoly = isInPoly;
    }

    /**
     * Coordinates arrive as doubles, and the site name becomes name.
     */
    public HirePointBean(ServiceAreaResult.PointInfo pointInfo) {
        this.lat = pointInfo.getLatitude();
        this.lng = pointInfo.getLongitude();
        this.address = pointInfo.getAddress();
        this.name = pointInfo.getSiteName();
        this.isInPoly = true;
        this.takeTime = pointInfo.getShiftStartTime();
        this.siteNo = pointInfo.getSiteNo();
    }


    /**
     * Coordinates arrive as strings and are parsed with TextUtil.strToDouble. The history entry's
     * address becomes name and its detail address becomes address.
     */
    public HirePointBean(QuickAddressHistoryInfo pointInfo) {
        this.lat = TextUtil.strToDouble(pointInfo.getLat());
        this.lng = TextUtil.strToDouble(pointInfo.getLng());
        this.name = pointInfo.getAddress();
        this.address = pointInfo.getDetailAddress();
        this.isInPoly = true;
        this.takeTime = pointInfo.getShiftStartTime();
        this.siteNo = pointInfo.getSiteNo();
    }

    public String getAddress() {
        return address;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public String getName() {
        return name;
    }

    public String getSiteNo() {
        return siteNo;
    }

    /**
     * No constructor sets slotTime; it is null until setSlotTime runs.
     */
    public String getSlotTime() {
        return slotTime;
    }

    public String getTakeTime() {
        return takeTime;
    }

    public boolean isInPoly() {
        return isInPoly;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setInPoly(boolean inPoly) {
        isInPoly = inPoly;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSlotTime(String slotTime) {
        this.slotTime = slotTime;
    }

    public void setTakeTime(String takeTime) {
        this.takeTime = takeTime;
    }
}
