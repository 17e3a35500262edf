/*
 * Plain data holder for one point of interest, exposed both as public fields and through getters
 * and setters that read and write those same fields. The reverse-geocoding parser fills id, title,
 * address, location, the administrative fields, dirDesc and distance, and marks at most one POI of
 * a reply as inner.
 */
package com.tencent.map.navi.agent.data;

import java.util.List;

public class POIInfo {
    public String address;
    public String title;
    public String id;
    public SearchLatLng location;
    public String province;
    public String city;
    /**
     * Filled by RegeoClient from the adcode of the POI's own ad_info object.
     */
    public String mAdcode;
    public String district;
    /**
     * Direction text from _dir_desc. It is never null after RegeoClient parses it, because
     * optString returns an empty string when the field is absent.
     */
    public String dirDesc;
    public String subPoiProb;
    public String category;
    public int type;
    public String mParentId;
    /**
     * Distance in whole metres, read from _distance; a missing value reads as 0. RegeoClient
     * compares it against 50 when choosing the inner POI.
     */
    public int mDistance;
    /**
     * False by default. RegeoClient sets it only on the first POI of a reply that is closer than
     * 50 and whose dirDesc matches its marker.
     */
    public boolean inner;
    /**
     * Nested POIs of the same type, so the data can form a tree. The reverse-geocoding parse does
     * not fill it, so it can be null.
     */
    public List<POIInfo> subPoiList;

    public String getAdcode() {
        return mAdcode;
    }

    public void setAdcode(String adcode) {
        this.mAdcode = adcode;
    }

    public int getDistance() {
        return mDistance;
    }

    public void setDistance(int mDistance) {
        this.mDistance = mDistance;
    }

    public String getParentId() {
        return mParentId;
    }

    public void setParentId(String mParentId) {
        this.mParentId = mParentId;
    }

    public boolean isInner() {
        return inner;
    }

    public void setInner(boolean inner) {
        this.inner = inner;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public SearchLatLng getLocation() {
        return location;
    }

    public void setLocation(SearchLatLng location) {
        this.location = location;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getDirDesc() {
        return dirDesc;
    }

    public void setDirDesc(String dirDesc) {
        this.dirDesc = dirDesc;
    }

    public String getSubPoiProb() {
        return subPoiProb;
    }

    public void setSubPoiProb(String subPoiProb) {
        this.subPoiProb = subPoiProb;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<POIInfo> getSubPoiList() {
        return subPoiList;
    }

    public void setSubPoiList(List<POIInfo> subPoiList) {
        this.subPoiList = subPoiList;
    }
}
