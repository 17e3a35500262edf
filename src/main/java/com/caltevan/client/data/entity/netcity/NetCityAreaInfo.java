/*
 * Describes one area with coordinate strings, a fence of NetCityPointLatLng vertices, a list of
 * NetCityPointInfo points and two line identifiers, and passes it between Android components as a
 * Parcelable. The Parcel constructor and writeToParcel move the seven fields in one fixed order.
 * They hand the two lists to each element type's CREATOR and writeToParcel. The coordinate getters
 * parse the stored strings on every call.
 */
package com.caltevan.client.data.entity.netcity;

import android.os.Parcel;
import android.os.Parcelable;

import com.caltevan.lib.util.TextUtil;

import java.util.ArrayList;
import java.util.List;

public class NetCityAreaInfo implements Parcelable {

    private String areaNo;
    private String lng;
    private String lat;
    private List<NetCityPointLatLng> fence;
    private List<NetCityPointInfo> points;
    private String lineCode;
    private String customLineNo;

    /**
     * Reads fields in exactly the order writeToParcel writes them, including customLineNo before
     * lineCode; reordering either side shifts every later value.
     */
    protected NetCityAreaInfo(Parcel in) {
        areaNo = in.readString();
        lng = in.readString();
        lat = in.readString();
        fence = in.createTypedArrayList(NetCityPointLatLng.CREATOR);
        points = in.createTypedArrayList(NetCityPointInfo.CREATOR);
        customLineNo = in.readString();
        lineCode = in.readString();
    }

    public static final Creator<NetCityAreaInfo> CREATOR = new Creator<NetCityAreaInfo>() {
        @Override
        public NetCityAreaInfo createFromParcel(Parcel in) {
            return new NetCityAreaInfo(in);
        }

        @Override
        public NetCityAreaInfo[] newArray(int size) {
            return new NetCityAreaInfo[size];
        }
    };

    public String getAreaNo() {
        return areaNo;
    }

    public String getCustomLineNo() {
        return customLineNo;
    }

    public List<NetCityPointLatLng> getFence() {
        return fence;
    }

    public String getLat() {
        return lat;
    }

    /**
     * Returns 0 when lat is empty by TextUtil.isEmptyString, otherwise parses it, so "31.23" gives
     * 31.23 and non-numeric text throws NumberFormatException.
     */
    public double getLatDouble() {
        if (TextUtil.isEmptyString(lat)) {
            return 0d;
        }
        return Double.parseDouble(lat);
    }

    public String getLineCode() {
        return lineCode;
    }

    public String getLng() {
        return lng;
    }

    public double getLngDouble() {
        if (TextUtil.isEmptyString(lng)) {
            return 0d;
        }
        return Double.parseDouble(lng);
    }

    /**
     * A null list yields a fresh empty ArrayList on each call, so items added to that returned
     * list are not kept by this object.
     */
    public List<NetCityPointInfo> getPoints() {
        if (points == null) {
            return new ArrayList<>();
        }
        return points;
    }

    public void setCustomLineNo(String customLineNo) {
        this.customLineNo = customLineNo;
    }

    public void setLineCode(String lineCode) {
        this.lineCode = lineCode;
    }

    public void setPoints(List<NetCityPointInfo> points) {
        this.points = points;
    }

    /**
     * Only fence and points are set here; areaNo and the coordinates stay null, and the two line
     * fields stay null until their setters run.
     */
    public NetCityAreaInfo(List<NetCityPointLatLng> fence, List<NetCityPointInfo> points) {
        this.fence = fence;
        this.points = points;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(areaNo);
        dest.writeString(lng);
        dest.writeString(lat);
        dest.writeTypedList(fence);
        dest.writeTypedList(points);
        dest.writeString(customLineNo);
        dest.writeString(lineCode);
    }
}
