/*
 * Response model for reverse geocoding. It holds status, message and request id at the top level,
 * with the decoded result in RegeoInfo, which in turn holds administrative info (AdInfo), address
 * parts (AddressComponent) and nearby POIs. All fields are public and most also have setters, so
 * they can be filled either way with no checks. Every reference field starts null until it is set.
 */
package com.tencent.map.navi.agent.regeo.beans;

import com.tencent.map.navi.agent.data.POIInfo;
import com.tencent.map.navi.agent.data.SearchLatLng;

import java.util.ArrayList;

/**
 * 逆地址解析返回的实体类
 */
public class RegeoRsp {
    /**
     * 服务请求的状态码，0 为成功
     */
    public int status;
    public String message;
    /**
     * Has a setter only; nothing in this class reads it back.
     */
    public String mRequestId;
    /**
     * Null until setRegeoInfo is called, so check it as well as status before reading the result.
     */
    public RegeoInfo mRegeoInfo;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setRequestId(String requestId) {
        this.mRequestId = requestId;
    }

    public RegeoInfo getRegeoInfo() {
        return mRegeoInfo;
    }

    public void setRegeoInfo(RegeoInfo regeoInfo) {
        this.mRegeoInfo = regeoInfo;
    }

    /**
     * 逆地址解析结果
     */
    public static class RegeoInfo {
        /**
         * Coordinates the result refers to, as a SearchLatLng; null until set.
         */
        public SearchLatLng location;
        public String address;
        /**
         * 推荐的地址描述
         */
        public String formattedAddresses;
        /**
         * Administrative area code, stored as a String exactly as given, next to the fuller
         * AdInfo.
         */
        public String adcode;
        /**
         * AdInfo and AddressComponent both carry nation, province, city and district, and nothing
         * here keeps the two in step.
         */
        public AdInfo adInfo;
        public AddressComponent addressComponent;
        /**
         * 周边 poi，距离 50 米内且在其内部的第一个 poi 标记为 inner
         */
        public ArrayList<POIInfo> poiInfoList;

        public String getAddress() {
            return address;
        }

        public void setLocation(SearchLatLng location) {
            this.location = location;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setFormattedAddresses(String formattedAddresses) {
            this.formattedAddresses = formattedAddresses;
        }

        public void setAdcode(String adcode) {
            this.adcode = adcode;
        }

        public void setAdInfo(AdInfo adInfo) {
            this.adInfo = adInfo;
        }

        public void setAddressComponent(AddressComponent addressComponent) {
            this.addressComponent = addressComponent;
        }

        /**
         * Stores the list reference as given, so later edits by the caller show up in the result.
         */
        public void setPoiInfoList(ArrayList<POIInfo> poiInfoList) {
            this.poiInfoList = poiInfoList;
        }
    }

    /**
     * 行政区划信息
     */
    public static class AdInfo {
        public String nationCode;
        public String name;
        public String nation;
        public String province;
        public String city;
        public String district;
        /**
         * AdInfo has setters only, so its values are read through the public fields.
         */
        public SearchLatLng location;

        public void setNationCode(String nationCode) {
            this.nationCode = nationCode;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNation(String nation) {
            this.nation = nation;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public void setLocation(SearchLatLng location) {
            this.location = location;
        }
    }

    /**
     * 地址部件
     */
    public static class AddressComponent {
        public String nation;
        public String province;
        public String city;
        public String district;
        public String street;
        /**
         * Every AddressComponent part is a plain string with no format check; parts that were
         * never set stay null.
         */
        public String streetNumber;

        public void setNation(String nation) {
            this.nation = nation;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public void setStreet(String street) {
            this.street = street;
        }

        public void setStreetNumber(String streetNumber) {
            this.streetNumber = streetNumber;
        }
    }
}
