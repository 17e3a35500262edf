/*
 * Holds one station entry and carries it between Android components through the Parcelable
 * protocol. writeToParcel writes eight fields in a fixed order, and the Parcel constructor,
 * reached through CREATOR, reads them back in that same order. daoId is not part of the parcel, so
 * an instance rebuilt from a Parcel has a null daoId. getTrainCityHotInfo copies the text fields
 * into a new TrainCityHotInfo.
 */
package com.caltevan.ticket.data.dao.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class TrainCityInfo implements Parcelable {
    private Long daoId;
    private String id;
    private String stationNo;
    private String stationName;
    private String alias;
    private String shortName;
    private String fullName;
    private String highLight;
    /**
     * A primitive int, so it defaults to 0 and always has a value to store in the NOT NULL
     * IS_LETTER column of TrainCityInfoDao.
     */
    private int isLetter;

    public TrainCityInfo() {
    }

    public TrainCityInfo(Long daoId, String stationNo, String stationName,
                         String alias, String shortName, String fullName, String highLight, int isLetter) {
        this.daoId = daoId;
        this.stationNo = stationNo;
        this.stationName = stationName;
        this.alias = alias;
        this.shortName = shortName;
        this.fullName = fullName;
        this.highLight = highLight;
        this.isLetter = isLetter;
    }

    /**
     * Reads must mirror writeToParcel field by field; reordering either side would load values
     * into the wrong fields.
     */
    protected TrainCityInfo(Parcel in) {
        id = in.readString();
        stationNo = in.readString();
        stationName = in.readString();
        alias = in.readString();
        shortName = in.readString();
        fullName = in.readString();
        highLight = in.readString();
        isLetter = in.readInt();
    }

    public static final Creator<TrainCityInfo> CREATOR = new Creator<TrainCityInfo>() {
        @Override
        public TrainCityInfo createFromParcel(Parcel in) {
            return new TrainCityInfo(in);
        }

        @Override
        public TrainCityInfo[] newArray(int size) {
            return new TrainCityInfo[size];
        }
    };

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

    public int getIsLetter() {
        return isLetter;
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
     * Compares the first character of both upper-cased short names, e.g. "bj" and "Bs" both give
     * 'B' and return true; both short names must be non-null and non-empty or this throws.
     */
    public boolean isSameLetter(TrainCityInfo info) {
        return getShortName().toUpperCase().charAt(0)
                == info.getShortName().toUpperCase().charAt(0);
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

    public void setIsLetter(int isLetter) {
        this.isLetter = isLetter;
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

    /**
     * daoId is left null so the copy is treated as a new row when inserted, and isLetter is not
     * carried over because the hot-info table has no such column.
     */
    public TrainCityHotInfo getTrainCityHotInfo() {
        TrainCityHotInfo info = new TrainCityHotInfo();
        info.setAlias(getAlias());
        info.setStationName(getStationName());
        info.setStationNo(getStationNo());
        info.setShortName(getShortName());
        info.setFullName(getFullName());
        info.setHighLight(getHighLight());
        return info;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here defines the layout the Parcel constructor reads, starting with id.
        dest.writeString(id);
        dest.writeString(stationNo);
        dest.writeString(stationName);
        dest.writeString(alias);
        dest.writeString(shortName);
        dest.writeString(fullName);
        dest.writeString(highLight);
        dest.writeInt(isLetter);
    }
}
