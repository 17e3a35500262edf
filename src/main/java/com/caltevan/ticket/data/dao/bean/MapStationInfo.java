/*
 * Holds one station's details as strings, with the coordinates kept as text and parsed into
 * doubles only on request. Most getters return fields exactly as stored. getAddress and
 * getAbsAddress return an empty string in place of an empty address, and getAbsAddress also turns
 * HTML line-break tags into newlines. writeToParcel and the Parcel constructor carry the same
 * twelve string fields in the same fixed order, and CREATOR rebuilds instances from that parcel.
 */
package com.caltevan.ticket.data.dao.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.data.entity.bus.BusHotLineInfo;

import java.util.List;

/**
 * 汽车标点信息实体,地图标点实体
 *
 */
public class MapStationInfo implements Parcelable {

    private String address;//车站地址

    private String alias;//别名

    private String businessTime;//业务时间

    private String cityNo;//城市编码

    /**
     * Not written to or read from the parcel, so it is null on an instance rebuilt through
     * CREATOR.
     */
    private String dist;

    private String fullName;

    /**
     * Kept as text; getLatitudeDouble parses it, and empty text reads as 0.
     */
    private String latitude;//地图纬度

    private String longitude;//地图经度

    private String mapType;//地图类型

    private String name;//名称

    private String shortName;//首字母

    /**
     * Not part of the parcel, so an unparceled copy has no image value.
     */
    private String stationImg;//车站图片

    private String stationNo;//车站编码

    private String telephone;//车站电话

    /**
     * The getter returns this list reference as set, or null if never set; it is not written to
     * the parcel.
     */
    private List<BusHotLineInfo> hotLines; // 热门线路

    public MapStationInfo() {

    }

    /**
     * Reads must follow the exact order of writeToParcel, because a parcel holds values by
     * position only. Swapping two reads would silently put, for example, the alias into the
     * address field. dist, stationImg and hotLines are not read and stay null.
     */
    protected MapStationInfo(Parcel in) {
        address = in.readString();
        alias = in.readString();
        businessTime = in.readString();
        cityNo = in.readString();
        fullName = in.readString();
        latitude = in.readString();
        longitude = in.readString();
        mapType = in.readString();
        name = in.readString();
        shortName = in.readString();
        stationNo = in.readString();
        telephone = in.readString();
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * 获取车站地址换行转化
     */
    public String getAbsAddress() {
        if (TextUtil.isEmptyString(address)) {
            return "";
        }
        // When none of the three tags appear, the stored string is returned unchanged and no
        // replacement is done.
        String AddressStr = address;
        if (!AddressStr.contains("</br>") && !AddressStr.contains("<br/>") && !AddressStr.contains("<br>")) {
            return AddressStr;
        }
        // The replacements are literal and case-sensitive, so "<BR>" is left alone. For example,
        // "Gate 1<br>North Road" becomes "Gate 1\nNorth Road".
        return AddressStr.replace("</br>", "\n").replace("<br/>", "\n").replace("<br>", "\n");
    }

    /**
     * 获取车站地址，防止空
     */
    public String getAddress() {
        // Substitutes "" for an empty address so callers can put the result straight into text
        // without a null check.
        if (TextUtil.isEmptyString(address)) {
            return "";
        }
        return address;
    }

    public String getAlias() {
        return alias;
    }

    public String getBusinessTime() {
        // Only null is mapped to ""; an empty string is returned as it is.
        return businessTime == null ? "" : businessTime;
    }

    public String getCityNo() {
        return cityNo;
    }

    public String getDist() {
        return dist;
    }

    public String getFullName() {
        return fullName;
    }

    public List<BusHotLineInfo> getHotLines() {
        return hotLines;
    }

    public String getLatitude() {
        return latitude;
    }

    /**
     * 获取经纬度值
     *
     * @return double
     */
    public double getLatitudeDouble() {
        // Empty text gives 0, so 0 also stands for "no coordinate". For example, "31.23" gives
        // 31.23, while non-numeric text makes Double.parseDouble throw NumberFormatException.
        if (TextUtil.isEmptyString(latitude)) {
            return 0;
        }
        return Double.parseDouble(latitude);
    }

    public String getLongitude() {
        return longitude;
    }

    /**
     * Same rule as getLatitudeDouble: "121.47" gives 121.47, empty text gives 0, and non-numeric
     * text throws NumberFormatException.
     */
    public double getLongitudeDouble() {
        if (TextUtil.isEmptyString(longitude)) {
            return 0;
        }
        return Double.parseDouble(longitude);
    }

    public String getMapType() {
        return mapType;
    }

    public String getName() {
        return name;
    }

    public String getShortName() {
        return shortName;
    }

    public String getStationImg() {
        return stationImg;
    }

    public String getStationNo() {
        return stationNo;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setBusinessTime(String businessTime) {
        this.businessTime = businessTime;
    }

    public void setCityNo(String cityNo) {
        this.cityNo = cityNo;
    }

    public void setDist(String dist) {
        this.dist = dist;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setHotLines(List<BusHotLineInfo> hotLines) {
        this.hotLines = hotLines;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setMapType(String mapType) {
        this.mapType = mapType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public void setStationImg(String stationImg) {
        this.stationImg = stationImg;
    }

    public void setStationNo(String stationNo) {
        this.stationNo = stationNo;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must stay in step with the Parcel constructor; a field added here must
        // be read back at the same position.
        dest.writeString(address);
        dest.writeString(alias);
        dest.writeString(businessTime);
        dest.writeString(cityNo);
        dest.writeString(fullName);
        dest.writeString(latitude);
        dest.writeString(longitude);
        dest.writeString(mapType);
        dest.writeString(name);
        dest.writeString(shortName);
        dest.writeString(stationNo);
        dest.writeString(telephone);
    }

    /**
     * Android finds this static field by the name CREATOR when unparceling, so it must keep that
     * name and stay public static final.
     */
    public static final Creator<MapStationInfo> CREATOR = new Creator<MapStationInfo>() {
        @Override
        public MapStationInfo createFromParcel(Parcel in) {
            return new MapStationInfo(in);
        }

        @Override
        public MapStationInfo[] newArray(int size) {
            return new MapStationInfo[size];
        }
    };
}
