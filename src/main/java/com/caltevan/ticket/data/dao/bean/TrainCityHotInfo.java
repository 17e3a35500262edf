/*
 * Holds one popular train station as seven strings and converts it into a TrainCityInfo by copying
 * six of them, leaving out the id. The class is Parcelable through CREATOR, and writeToParcel and
 * the Parcel constructor use the same seven-field order. daoId is not carried across a parcel, and
 * id is not set by the seven-argument constructor.
 */
package com.caltevan.ticket.data.dao.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 火车票热门城市
 *
 */
public class TrainCityHotInfo implements Parcelable {
    /**
     * Not written to the parcel, so it is null on an unparceled copy.
     */
    private Long daoId;//数据库ID
    /**
     * Carried in the parcel, but not set by either non-parcel constructor.
     */
    private String id;
    private String stationNo;//车站编码
    private String stationName;//车站名称
    private String alias;//编码字符串
    private String shortName;//简称
    private String fullName;//全称
    private String highLight;//高亮展示

    public TrainCityHotInfo() {
    }

    /**
     * Takes daoId instead of id, so id stays null on objects built here.
     */
    public TrainCityHotInfo(Long daoId, String stationNo, String stationName, String alias, String shortName, String fullName, String highLight) {
        this.daoId = daoId;
        this.stationNo = stationNo;
        this.stationName = stationName;
        this.alias = alias;
        this.shortName = shortName;
        this.fullName = fullName;
        this.highLight = highLight;
    }

    /**
     * Must read in the same order as writeToParcel, since parcel values are matched by position
     * only.
     */
    protected TrainCityHotInfo(Parcel in) {
        id = in.readString();
        stationNo = in.readString();
        stationName = in.readString();
        alias = in.readString();
        shortName = in.readString();
        fullName = in.readString();
        highLight = in.readString();
    }

    /**
     * Android locates this field by the name CREATOR, so its name and static modifiers must stay.
     */
    public static final Parcelable.Creator<TrainCityHotInfo> CREATOR = new Parcelable.Creator<TrainCityHotInfo>() {
        @Override
        public TrainCityHotInfo createFromParcel(Parcel in) {
            return new TrainCityHotInfo(in);
        }

        @Override
        public TrainCityHotInfo[] newArray(int size) {
            return new TrainCityHotInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the Parcel constructor; daoId is not written.
        dest.writeString(id);
        dest.writeString(stationNo);
        dest.writeString(stationName);
        dest.writeString(alias);
        dest.writeString(shortName);
        dest.writeString(fullName);
        dest.writeString(highLight);
    }

    public String getAlias() {
        return alias;
    }

    public Long getDaoId() {
        return daoId;
    }

    public String getFullName() {
        return fullName;
    }

    public String getHighLight() {
        return highLight;
    }

    public String getId() {
        return id;
    }

    public String getShortName() {
        return shortName;
    }

    public String getStationName() {
        return stationName;
    }

    public String getStationNo() {
        return stationNo;
    }

    /**
     * 获取TrainCityInfo
     */
    public TrainCityInfo getTrainCityInfo() {
        // Copies the six fields that TrainCityInfo receives here; daoId and id are not passed on.
        TrainCityInfo cityInfo = new TrainCityInfo();
        cityInfo.setAlias(getAlias());
        cityInfo.setStationName(getStationName());
        cityInfo.setStationNo(getStationNo());
        cityInfo.setShortName(getShortName());
        cityInfo.setFullName(getFullName());
        cityInfo.setHighLight(getHighLight());
        return cityInfo;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setDaoId(Long daoId) {
        this.daoId = daoId;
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

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public void setStationNo(String stationNo) {
        this.stationNo = stationNo;
    }

}
