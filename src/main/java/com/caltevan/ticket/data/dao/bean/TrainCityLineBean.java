/*
 * Pairs a start and an end TrainCityInfo with a name, a daoId and a historyTime string, and can
 * cross component boundaries as a Parcelable. Only name, startCity and endCity go through the
 * parcel, written and read in that order, with each city nested through its own Parcelable code.
 * daoId and historyTime come back null on the rebuilt object.
 */
package com.caltevan.ticket.data.dao.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class TrainCityLineBean implements Parcelable {
    private Long daoId;
    private String name;
    private TrainCityInfo startCity;
    private TrainCityInfo endCity;
    private String historyTime;

    public TrainCityLineBean() {
    }

    public TrainCityLineBean(Long daoId, String name, TrainCityInfo startCity, TrainCityInfo endCity, String historyTime) {
        this.daoId = daoId;
        this.name = name;
        this.startCity = startCity;
        this.endCity = endCity;
        this.historyTime = historyTime;
    }

    /**
     * The TrainCityInfo class loader is passed so the nested cities can be rebuilt; a city written
     * as null reads back as null.
     */
    protected TrainCityLineBean(Parcel in) {
        name = in.readString();
        startCity = in.readParcelable(TrainCityInfo.class.getClassLoader());
        endCity = in.readParcelable(TrainCityInfo.class.getClassLoader());
    }

    public static final Creator<TrainCityLineBean> CREATOR = new Creator<TrainCityLineBean>() {
        @Override
        public TrainCityLineBean createFromParcel(Parcel in) {
            return new TrainCityLineBean(in);
        }

        @Override
        public TrainCityLineBean[] newArray(int size) {
            return new TrainCityLineBean[size];
        }
    };

    public Long getDaoId() {
        return daoId;
    }

    public TrainCityInfo getEndCity() {
        return endCity;
    }

    public String getHistoryTime() {
        return historyTime;
    }

    public String getName() {
        return name;
    }

    public TrainCityInfo getStartCity() {
        return startCity;
    }

    public void setDaoId(Long daoId) {
        this.daoId = daoId;
    }

    public void setEndCity(TrainCityInfo endCity) {
        this.endCity = endCity;
    }

    public void setHistoryTime(String historyTime) {
        this.historyTime = historyTime;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStartCity(TrainCityInfo startCity) {
        this.startCity = startCity;
    }

    @Override
    public int describeContents() {
        // 0: the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        // writeParcelable records the class name before the city's own fields, which
        // readParcelable needs in order to pick TrainCityInfo's CREATOR.
        dest.writeParcelable(startCity, flags);
        dest.writeParcelable(endCity, flags);
    }
}
