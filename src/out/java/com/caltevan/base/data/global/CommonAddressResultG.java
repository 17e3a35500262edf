/*
 * Holds a saved common address: region codes, address text, latitude and longitude, a default
 * marker, a type, the owning user and timestamps, all as strings. An isSet flag records whether
 * the object has been filled in. setData copies another address into this one and raises the flag,
 * and setSet can raise or clear it directly. The class is Serializable and isSet is not transient,
 * so the flag is serialised with the address.
 */
package com.caltevan.base.data.global;

import java.io.Serializable;

public class CommonAddressResultG implements Serializable {
    private String address;
    private String addressNo;
    private String cityNo;
    private String countyNo;
    private String createTime;
    private String isDefault;
    private String latitude;
    private String longitude;
    private String provinceNo;
    private String type;
    private String updateTime;
    private String userNo;

    /**
     * Starts false on a new object. setData does not copy it from the source; it forces it to
     * true.
     */
    private boolean isSet;

    public String getAddress() {
        return address;
    }

    public String getAddressNo() {
        return addressNo;
    }

    public String getCityNo() {
        return cityNo;
    }

    public String getCountyNo() {
        return countyNo;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getIsDefault() {
        return isDefault;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getProvinceNo() {
        return provinceNo;
    }

    public String getType() {
        return type;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getUserNo() {
        return userNo;
    }

    public boolean isSet() {
        return isSet;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAddressNo(String addressNo) {
        this.addressNo = addressNo;
    }

    public void setCityNo(String cityNo) {
        this.cityNo = cityNo;
    }

    public void setCountyNo(String countyNo) {
        this.countyNo = countyNo;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * Copies all twelve string fields by reference, which is enough because strings are immutable,
     * and then sets isSet. A null argument throws NullPointerException at the first field read,
     * before anything is copied. For example, a fresh a after a.setData(b) reports a.isSet() true
     * even when b.isSet() is false.
     */
    public void setData(CommonAddressResultG commonAddress) {
        this.cityNo = commonAddress.cityNo;
        this.isDefault = commonAddress.isDefault;
        this.address = commonAddress.address;
        this.addressNo = commonAddress.addressNo;
        this.createTime = commonAddress.createTime;
        this.provinceNo = commonAddress.provinceNo;
        this.userNo = commonAddress.userNo;
        this.countyNo = commonAddress.countyNo;
        this.updateTime = commonAddress.updateTime;
        this.type = commonAddress.type;
        this.latitude = commonAddress.latitude;
        this.longitude = commonAddress.longitude;
        this.isSet = true;
    }

    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setProvinceNo(String provinceNo) {
        this.provinceNo = provinceNo;
    }

    /**
     * Besides setData, the only way to change isSet; passing false undoes the mark that setData
     * leaves.
     */
    public void setSet(boolean set) {
        isSet = set;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }
}
