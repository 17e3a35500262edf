/*
 * Carries a station number and name between Android components as a Parcelable. writeToParcel
 * writes stationNo and then stationName, and the Parcel constructor reads them back in that same
 * order. Changing only one of the two orders would swap the values on the receiving side. CREATOR
 * is the hook Parcel uses to rebuild single instances and arrays.
 */
package com.caltevan.ticket.data.entity.train;

import android.os.Parcel;
import android.os.Parcelable;

public class TrainLocationStationInfo implements Parcelable {

    private String stationName;
    private String stationNo;

    public TrainLocationStationInfo() {

    }

    /**
     * The number comes first and the name second, the reverse of the field declaration order.
     */
    public TrainLocationStationInfo(String stationNo, String stationName) {
        this.stationNo = stationNo;
        this.stationName = stationName;
    }

    protected TrainLocationStationInfo(Parcel in) {
        stationNo = in.readString();
        stationName = in.readString();
    }

    public static final Creator<TrainLocationStationInfo> CREATOR = new Creator<TrainLocationStationInfo>() {
        @Override
        public TrainLocationStationInfo createFromParcel(Parcel in) {
            return new TrainLocationStationInfo(in);
        }

        @Override
        public TrainLocationStationInfo[] newArray(int size) {
            return new TrainLocationStationInfo[size];
        }
    };

    public String getStationName() {
        return stationName;
    }

    public String getStationNo() {
        return stationNo;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public void setStationNo(String stationNo) {
        this.stationNo = stationNo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(stationNo);
        dest.writeString(stationName);
    }
}
