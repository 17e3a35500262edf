/*
 * Holds one train station that the user picked earlier, plus a history type and time, and it is
 * both parcelable and stored by TrainCityHistoryInfoDao. It converts to and from TrainCityInfo by
 * copying six station fields: alias, name, number, short name, full name and highlight. The
 * history fields are dropped in that conversion. daoId is kept in the database but not in the
 * parcel, while id is kept in the parcel but has no database column.
 */
package com.caltevan.ticket.data.dao.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 火车票历史城市
 *
 */
public class TrainCityHistoryInfo implements Parcelable {
    /**
     * Row key assigned by TrainCityHistoryInfoDao after insert. It is null until the entity is
     * stored and is not carried in the parcel.
     */
    private Long daoId;//数据库ID
    /**
     * Not filled by the database constructor or by the DAO, so entities loaded from the table have
     * it null.
     */
    private String id;
    private String stationNo;//车站编码
    private String stationName;//车站名称
    private String alias;//编码字符串
    private String shortName;//简称
    private String fullName;//全称
    private String highLight;//高亮展示
    /**
     * A primitive, so it defaults to 0 and is always bound; its column is declared NOT NULL.
     */
    private int historyType;//历史类型
    private String historyTime;//历史时间

    public TrainCityHistoryInfo() {
    }

    /**
     * 由TrainCityInfo构建
     */
    public TrainCityHistoryInfo(TrainCityInfo source) {
        // Copies only the six station fields, so daoId, historyType and historyTime remain null, 0
        // and null until set.
        setAlias(source.getAlias());
        setStationName(source.getStationName());
        setStationNo(source.getStationNo());
        setShortName(source.getShortName());
        setFullName(source.getFullName());
        setHighLight(source.getHighLight());
    }

    /**
     * Called by TrainCityHistoryInfoDao.readEntity with column values in table order; id is not
     * among the arguments.
     */
    public TrainCityHistoryInfo(Long daoId, String stationNo, String stationName, String alias, String shortName, String fullName, String highLight, int historyType, String historyTime) {
        this.daoId = daoId;
        this.stationNo = stationNo;
        this.stationName = stationName;
        this.alias = alias;
        this.shortName = shortName;
        this.fullName = fullName;
        this.highLight = highLight;
        this.historyType = historyType;
        this.historyTime = historyTime;
    }

    /**
     * Must read in the same order and with the same types as writeToParcel. daoId is not carried,
     * so an unparceled copy counts as not stored.
     */
    protected TrainCityHistoryInfo(Parcel in) {
        id = in.readString();
        stationNo = in.readString();
        stationName = in.readString();
        alias = in.readString();
        shortName = in.readString();
        fullName = in.readString();
        highLight = in.readString();
        // A readInt paired with the writeInt at the same position; changing either type alone
        // would shift every later read.
        historyType = in.readInt();
        historyTime = in.readString();
    }

    public static final Creator<TrainCityHistoryInfo> CREATOR = new Creator<TrainCityHistoryInfo>() {
        @Override
        public TrainCityHistoryInfo createFromParcel(Parcel in) {
            return new TrainCityHistoryInfo(in);
        }

        @Override
        public TrainCityHistoryInfo[] newArray(int size) {
            return new TrainCityHistoryInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the Parcel constructor exactly.
        dest.writeString(id);
        dest.writeString(stationNo);
        dest.writeString(stationName);
        dest.writeString(alias);
        dest.writeString(shortName);
        dest.writeString(fullName);
        dest.writeString(highLight);
        dest.writeInt(historyType);
        dest.writeString(historyTime);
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

    public String getHistoryTime() {
        return historyTime;
    }

    public int getHistoryType() {
        return historyType;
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
        // Builds a fresh TrainCityInfo from the same six fields the TrainCityInfo constructor
        // copies, so a round trip keeps those six and drops daoId, id, historyType and
        // historyTime.
        TrainCityInfo historyInfo = new TrainCityInfo();
        historyInfo.setAlias(getAlias());
        historyInfo.setStationName(getStationName());
        historyInfo.setStationNo(getStationNo());
        historyInfo.setShortName(getShortName());
        historyInfo.setFullName(getFullName());
        historyInfo.setHighLight(getHighLight());
        return historyInfo;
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

    public void setHistoryTime(String historyTime) {
        this.historyTime = historyTime;
    }

    public void setHistoryType(int historyType) {
        this.historyType = historyType;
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
