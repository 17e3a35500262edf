/*
 * A station record with five string fields that can be copied with clone and passed between
 * Android components as a Parcelable. writeToParcel and the protected Parcel constructor must use
 * the same field order, and CREATOR uses that constructor to rebuild instances.
 */
package com.caltevan.ticket.data.entity.bus;

import android.os.Parcel;
import android.os.Parcelable;

public class StationInfo implements Parcelable {


    private String alias;//别名
    private String fullName;//全称
    private String highLight;//高亮
    private String shortName;//简称
    private String stationNo;//编号

    /**
     * An empty instance; clone uses it and then fills each field through its setter.
     */
    public StationInfo(){

    }

    /**
     * Builds a new instance with setters and does not call super.clone, so it never throws
     * CloneNotSupportedException; the five String references are shared with the original.
     */
    @Override
    public StationInfo clone(){
        StationInfo stationInfo = new StationInfo();
        stationInfo.setHighLight(getHighLight());
        stationInfo.setAlias(getAlias());
        stationInfo.setFullName(getFullName());
        stationInfo.setShortName(getShortName());
        stationInfo.setStationNo(getStationNo());

        return stationInfo;
    }


    public String getAlias() {
        return alias;
    }

    public String getFullName() {
        return fullName;
    }

    public String getHighLight() {
        return highLight;
    }

    public String getShortName() {
        return shortName;
    }

    public String getStationNo() {
        return stationNo;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setHighLight(String highLight) {
        this.highLight = highLight;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public void setStationNo(String stationNo) {
        this.stationNo = stationNo;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.stationNo);
        dest.writeString(this.shortName);
        dest.writeString(this.alias);
        dest.writeString(this.fullName);
        dest.writeString(this.highLight);
    }


    /**
     * Reads the fields in exactly the order writeToParcel wrote them.
     */
    protected StationInfo(Parcel in) {
        this.stationNo = in.readString();
        this.shortName = in.readString();
        this.alias = in.readString();
        this.fullName = in.readString();
        this.highLight = in.readString();
    }

    /**
     * Android looks up a Parcelable's static field named CREATOR by that name to rebuild instances
     * and arrays.
     */
    public static final Parcelable.Creator<StationInfo> CREATOR = new Parcelable.Creator<StationInfo>() {
        @Override
        public StationInfo createFromParcel(Parcel source) {
            return new StationInfo(source);
        }

        @Override
        public StationInfo[] newArray(int size) {
            return new StationInfo[size];
        }
    };

}
