/*
 * Describes a named point with string coordinates, an address, tips and a line number, passed
 * between Android components as a Parcelable. The Parcel constructor and writeToParcel handle the
 * six fields in one matching order, and the coordinate getters parse the strings each time they
 * are called.
 */
package com.caltevan.client.data.entity.netcity;

import android.os.Parcel;
import android.os.Parcelable;

import com.caltevan.lib.util.TextUtil;

public class NetCityPointInfo implements Parcelable {

    private String lng;
    private String lat;
    private String name;
    private String address;
    private String tips;
    private String lineNo;

    /**
     * Reads lng before lat, mirroring writeToParcel; both sides must change together.
     */
    protected NetCityPointInfo(Parcel in) {
        lng = in.readString();
        lat = in.readString();
        name = in.readString();
        address = in.readString();
        tips = in.readString();
        lineNo = in.readString();
    }

    public static final Creator<NetCityPointInfo> CREATOR = new Creator<NetCityPointInfo>() {
        @Override
        public NetCityPointInfo createFromParcel(Parcel in) {
            return new NetCityPointInfo(in);
        }

        @Override
        public NetCityPointInfo[] newArray(int size) {
            return new NetCityPointInfo[size];
        }
    };

    public String getAddress() {
        return address;
    }

    public String getLat() {
        return lat;
    }

    /**
     * Returns 0 for an empty lat, else its parsed double; non-numeric text throws
     * NumberFormatException.
     */
    public double getLatitude() {
        if (TextUtil.isEmptyString(lat)) {
            return 0d;
        }
        return Double.parseDouble(lat);
    }

    public String getLineNo() {
        return lineNo;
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

    public String getName() {
        return name;
    }

    public String getTips() {
        return tips;
    }

    /**
     * The only setter, so lineNo is the one field this class lets change after construction.
     */
    public void setLineNo(String lineNo) {
        this.lineNo = lineNo;
    }

    /**
     * Takes lat before lng, the reverse of the Parcel order; name and lineNo stay null here.
     */
    public NetCityPointInfo(String lat, String lng, String address, String tips) {
        this.lng = lng;
        this.lat = lat;
        this.address = address;
        this.tips = tips;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(lng);
        dest.writeString(lat);
        dest.writeString(name);
        dest.writeString(address);
        dest.writeString(tips);
        dest.writeString(lineNo);
    }
}
