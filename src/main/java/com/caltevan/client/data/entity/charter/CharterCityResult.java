/*
 * Represents a city, or a station within a city, as a row in list adapters, and can travel between
 * Android components as a Parcelable. getItemType picks view type 1 for station rows and 0 for
 * everything else. isLetter marks rows that act as first-letter index headers, and isSameLetter
 * groups rows by the first letter of shortName. The Parcel constructor must read fields in exactly
 * the order writeToParcel writes them.
 */
package com.caltevan.client.data.entity.charter;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.caltevan.client.data.entity.car.StationInfo;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

public class CharterCityResult implements MultiItemEntity, Parcelable {

    /**
     * Nullable Long. In a parcel it is written as a presence byte, followed by the long only when
     * present.
     */
    private Long daoId;

    private String cityName;
    private String cityNo;
    private String enName;
    private String shortName;
    private List<StationInfo> stations;

    private boolean isLetter = false;//首字母索引

    private boolean isStation;//是否是站点

    private StationInfo stationInfo;//站点信息

    private int historyType;
    private String historyTime;

    public CharterCityResult(String name, String no) {
        cityName = name;
        cityNo = no;
    }

    /**
     * Reads must mirror writeToParcel field for field. Adding, removing or reordering a field on
     * one side only shifts every later read and corrupts the object.
     */
    protected CharterCityResult(Parcel in) {
        // A flag byte of 0 means null and no long follows; any other value means a long comes
        // next.
        daoId = in.readByte() == 0 ? null : in.readLong();
        cityName = in.readString();
        cityNo = in.readString();
        enName = in.readString();
        shortName = in.readString();
        // Paired with writeTypedList in writeToParcel; both use StationInfo's own parcel format.
        stations = in.createTypedArrayList(StationInfo.CREATOR);
        isLetter = in.readByte() != 0;
        isStation = in.readByte() != 0;
        // Uses StationInfo's class loader so the nested Parcelable can be rebuilt. A null written
        // by writeParcelable reads back as null.
        stationInfo = in.readParcelable(StationInfo.class.getClassLoader());
        historyType = in.readInt();
        historyTime = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        // Writes the presence flag that the Parcel constructor checks before calling readLong.
        if (daoId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(daoId);
        }
        dest.writeString(cityName);
        dest.writeString(cityNo);
        dest.writeString(enName);
        dest.writeString(shortName);
        dest.writeTypedList(stations);
        // Booleans are written as single bytes, 1 or 0; the reader treats any nonzero byte as
        // true.
        dest.writeByte((byte) (isLetter ? 1 : 0));
        dest.writeByte((byte) (isStation ? 1 : 0));
        dest.writeParcelable(stationInfo, flags);
        dest.writeInt(historyType);
        dest.writeString(historyTime);
    }

    public static final Creator<CharterCityResult> CREATOR = new Creator<CharterCityResult>() {
        @Override
        public CharterCityResult createFromParcel(Parcel in) {
            return new CharterCityResult(in);
        }

        @Override
        public CharterCityResult[] newArray(int size) {
            return new CharterCityResult[size];
        }
    };

    public String getCityName() {
        return cityName;
    }

    public String getCityNo() {
        return cityNo;
    }

    public Long getDaoId() {
        return daoId;
    }

    public String getEnName() {
        return enName;
    }

    public String getHistoryTime() {
        return historyTime;
    }

    public int getHistoryType() {
        return historyType;
    }

    public boolean getIsLetter() {
        return isLetter;
    }

    public boolean getIsStation() {
        return isStation;
    }

    @Override
    public int getItemType() {
        // Station rows use layout type 1 and city or letter rows use 0, so the adapter must
        // register layouts under exactly these two values.
        if (isStation)
            return 1;
        else
            return 0;
    }

    public String getShortName() {
        return shortName;
    }

    public StationInfo getStationInfo() {
        return stationInfo;
    }

    public List<StationInfo> getStations() {
        // On null a fresh empty list comes back; items added to it are not kept by this object.
        return stations == null ? new ArrayList<>() : stations;
    }

    public boolean isLetter() {
        return isLetter;
    }

    /**
     * True only when name, number and station flag all match. This object's cityName and cityNo
     * must be non-null because equals is called on them; null values on last just give false.
     */
    public boolean isSame(CharterCityResult last) {
        return getCityName().equals(last.getCityName())
                && getCityNo().equals(last.getCityNo())
                && isStation() == last.isStation();
    }

    /**
     * Compares the first character of each shortName after upper-casing, so "bj" and "Bs" both
     * give 'B'. An empty shortName counts as '#'.
     */
    public boolean isSameLetter(CharterCityResult other) {
        char thisC = TextUtils.isEmpty(getShortName()) ? '#' : getShortName().toUpperCase().charAt(0);
        char otherC = TextUtils.isEmpty(other.getShortName()) ? '#' : other.getShortName().toUpperCase().charAt(0);
        return thisC == otherC;
    }

    public boolean isStation() {
        return isStation;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCityNo(String cityNo) {
        this.cityNo = cityNo;
    }

    public void setDaoId(Long daoId) {
        this.daoId = daoId;
    }

    public void setEnName(String enName) {
        this.enName = enName;
    }

    public void setHistoryTime(String historyTime) {
        this.historyTime = historyTime;
    }

    public void setHistoryType(int historyType) {
        this.historyType = historyType;
    }

    public void setIsLetter(boolean letter) {
        isLetter = letter;
    }

    public void setIsStation(boolean station) {
        isStation = station;
    }

    /**
     * Writes the same field as setIsLetter; the two setters are interchangeable.
     */
    public void setLetter(boolean letter) {
        isLetter = letter;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    /**
     * Writes the same field as setIsStation.
     */
    public void setStation(boolean station) {
        isStation = station;
    }

    public void setStationInfo(StationInfo stationInfo) {
        this.stationInfo = stationInfo;
    }

    public void setStations(List<StationInfo> stations) {
        this.stations = stations;
    }
}
