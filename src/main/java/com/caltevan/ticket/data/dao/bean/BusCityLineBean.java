/*
 * Pairs a start and an end BusCityInfo with a time string and an optional database id, and can
 * pass between Android components as a Parcelable. BusCityLineBeanDao stores it in its own table.
 * writeToParcel and the Parcel constructor must handle the fields in the same order: id flag, id,
 * time, start city, end city.
 */
package com.caltevan.ticket.data.dao.bean;

import android.os.Parcel;
import android.os.Parcelable;

/*
 * 历史记录
 * */
public class BusCityLineBean implements Parcelable {
    private Long daoId;
    private String historyTime;
    private BusCityInfo startCity;
    private BusCityInfo endCity;
    public BusCityLineBean(){

    }
    /**
     * Leaves daoId and historyTime null, so a bean made here has no key until it is inserted.
     */
    public BusCityLineBean(BusCityInfo start,BusCityInfo end){
        this.startCity=start;
        this.endCity=end;
    }
    public BusCityLineBean(Long daoId, String historyTime, BusCityInfo startCity,
                           BusCityInfo endCity) {
        this.daoId = daoId;
        this.historyTime = historyTime;
        this.startCity = startCity;
        this.endCity = endCity;
    }


    /**
     * A leading byte of 0 means the id was null; any other value means a long follows.
     * BusCityInfo's class loader is passed so the nested city objects can be rebuilt.
     */
    protected BusCityLineBean(Parcel in) {
        if (in.readByte() == 0) {
            daoId = null;
        } else {
            daoId = in.readLong();
        }
        historyTime = in.readString();
        startCity = in.readParcelable(BusCityInfo.class.getClassLoader());
        endCity = in.readParcelable(BusCityInfo.class.getClassLoader());
    }

    public static final Creator<BusCityLineBean> CREATOR = new Creator<BusCityLineBean>() {
        @Override
        public BusCityLineBean createFromParcel(Parcel in) {
            return new BusCityLineBean(in);
        }

        @Override
        public BusCityLineBean[] newArray(int size) {
            return new BusCityLineBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A Long cannot be written as null with writeLong, so a flag byte records whether it is
        // present. A null id writes just 0; an id of 42 writes 1 and then 42.
        if (daoId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(daoId);
        }
        dest.writeString(historyTime);
        dest.writeParcelable(startCity, flags);
        dest.writeParcelable(endCity, flags);
    }

    public Long getDaoId() {
        return daoId;
    }

    public void setDaoId(Long daoId) {
        this.daoId = daoId;
    }

    public String getHistoryTime() {
        return historyTime;
    }

    public void setHistoryTime(String historyTime) {
        this.historyTime = historyTime;
    }

    public BusCityInfo getStartCity() {
        return startCity;
    }

    public void setStartCity(BusCityInfo startCity) {
        this.startCity = startCity;
    }

    public BusCityInfo getEndCity() {
        return endCity;
    }

    public void setEndCity(BusCityInfo endCity) {
        this.endCity = endCity;
    }
}
