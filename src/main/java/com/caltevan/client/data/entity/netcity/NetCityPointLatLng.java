/*
 * Holds one latitude and longitude pair as strings, the vertex type of NetCityAreaInfo's fence,
 * and travels as a Parcelable by writing lng then lat. getLatitude and getLongitude parse the
 * strings, giving 0 for empty ones.
 */
package com.caltevan.client.data.entity.netcity;

import android.os.Parcel;
import android.os.Parcelable;

import com.caltevan.lib.util.TextUtil;

public class NetCityPointLatLng implements Parcelable {

    private String lng;
    private String lat;

    /**
     * Reads lng first because writeToParcel writes it first.
     */
    protected NetCityPointLatLng(Parcel in) {
        lng = in.readString();
        lat = in.readString();
    }

    public static final Creator<NetCityPointLatLng> CREATOR = new Creator<NetCityPointLatLng>() {
        @Override
        public NetCityPointLatLng createFromParcel(Parcel in) {
            return new NetCityPointLatLng(in);
        }

        @Override
        public NetCityPointLatLng[] newArray(int size) {
            return new NetCityPointLatLng[size];
        }
    };

    public String getLat() {
        return lat;
    }

    /**
     * An empty lat gives 0, so a missing value reads as 0 instead of failing.
     */
    public double getLatitude() {
        if (TextUtil.isEmptyString(lat)) {
            return 0d;
        }
        return Double.parseDouble(lat);
    }

    public String getLng() {
        return lng;
    }

    public double getLongitude() {
        if (TextUtil.isEmptyString(lng)) {
            return 0d;
        }
        return Double.parseDouble(lng);
    }

    /**
     * Parameter order is lat, lng, opposite to the fields' Parcel order.
     */
    public NetCityPointLatLng(String lat, String lng) {
        this.lng = lng;
        this.lat = lat;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(lng);
        dest.writeString(lat);
    }
}
