/*
 * Holds a located point and the centre of its city, all as strings, and passes them between
 * components as a Parcelable. The Parcel constructor reads the fields in exactly the order
 * writeToParcel writes them. copyData reuses that pair to make an independent copy. isLocation and
 * isSameCity test which parts are filled and whether they agree, and the double getters convert
 * the stored coordinate strings through TextUtil.strToDouble.
 */
package com.caltevan.lib.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.caltevan.lib.util.TextUtil;

/**
 * @Description 定位信息：定位点（lat、lng、adCode、title、address）及所在城市的中心点（centerXxx）
 */
public class LocationBean implements Parcelable {

    private String lat;//纬度
    private String lng;//经度
    private String adCode;//定位区县编码
    private String title;//定位点名称
    private String address;//定位地址
    private String city;//城市名
    private String centerAdCode;//城市编码
    private String centerLat;//城市中心纬度
    private String centerLng;//城市中心经度
    private String time;//定位时间
    private String accuracy;//定位精度（米）

    public LocationBean() {
    }

    /**
     * The read order must mirror writeToParcel field for field. A field added to only one side
     * shifts every later value into the wrong field.
     */
    protected LocationBean(Parcel in) {
        lat = in.readString();
        lng = in.readString();
        adCode = in.readString();
        title = in.readString();
        address = in.readString();
        city = in.readString();
        centerAdCode = in.readString();
        centerLat = in.readString();
        centerLng = in.readString();
        time = in.readString();
        accuracy = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(lat);
        dest.writeString(lng);
        dest.writeString(adCode);
        dest.writeString(title);
        dest.writeString(address);
        dest.writeString(city);
        dest.writeString(centerAdCode);
        dest.writeString(centerLat);
        dest.writeString(centerLng);
        dest.writeString(time);
        dest.writeString(accuracy);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android calls this to rebuild instances, and arrays of them, from a Parcel.
     */
    public static final Creator<LocationBean> CREATOR = new Creator<LocationBean>() {
        @Override
        public LocationBean createFromParcel(Parcel in) {
            return new LocationBean(in);
        }

        @Override
        public LocationBean[] newArray(int size) {
            return new LocationBean[size];
        }
    };

    /**
     * 复制一份，修改副本不影响原数据
     */
    public LocationBean copyData() {
        // The Parcel comes from a pool and goes back in the finally block, even when reading
        // throws.
        Parcel parcel = Parcel.obtain();
        try {
            writeToParcel(parcel, 0);
            // The position is reset to the start, because after writing it sits at the end and
            // reading would begin there.
            parcel.setDataPosition(0);
            return new LocationBean(parcel);
        } finally {
            parcel.recycle();
        }
    }

    /**
     * 是否有定位点：只选了城市（没有经纬度）时为false
     */
    public boolean isLocation() {
        // Both coordinates must be non-empty, so a bean that only has a city selected reports
        // false.
        return !TextUtil.isEmptyString(lat) && !TextUtil.isEmptyString(lng);
    }

    /**
     * 定位点是否在所选城市内：区县编码前4位（城市）与城市编码相同
     */
    public boolean isSameCity() {
        // Missing codes, or codes shorter than 4 characters, return false instead of letting
        // substring throw.
        if (TextUtil.isEmptyString(adCode) || TextUtil.isEmptyString(centerAdCode)
                || adCode.length() < 4 || centerAdCode.length() < 4) {
            return false;
        }
        // For example, adCode "440305" and centerAdCode "440300" share the prefix "4403" and give
        // true.
        return adCode.substring(0, 4).equals(centerAdCode.substring(0, 4));
    }

    /**
     * What comes back for an empty or unparsable string depends on TextUtil.strToDouble.
     */
    public double getLatitude() {
        return TextUtil.strToDouble(lat);
    }

    public double getLongitude() {
        return TextUtil.strToDouble(lng);
    }

    public double getCenterLatitude() {
        return TextUtil.strToDouble(centerLat);
    }

    public double getCenterLongitude() {
        return TextUtil.strToDouble(centerLng);
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getAdCode() {
        return adCode;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCenterAdCode() {
        return centerAdCode;
    }

    public void setCenterAdCode(String centerAdCode) {
        this.centerAdCode = centerAdCode;
    }

    public String getCenterLat() {
        return centerLat;
    }

    public void setCenterLat(String centerLat) {
        this.centerLat = centerLat;
    }

    public String getCenterLng() {
        return centerLng;
    }

    public void setCenterLng(String centerLng) {
        this.centerLng = centerLng;
    }

    /**
     * time and accuracy have no setters here, so in this code they are filled only by the Parcel
     * constructor.
     */
    public String getTime() {
        return time;
    }

    public String getAccuracy() {
        return accuracy;
    }
}
