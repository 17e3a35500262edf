/*
 * Describes one selectable place for car hire, which may be a city, a service area, a station or a
 * site, and serves as a list item, a Parcelable and a copyable value. Its kind comes from
 * customType, falling back to urban when customType is empty, and getCustomTypeEnum maps that
 * string through CustomPointType; the display name, the area number and the city number are each
 * chosen by that kind. Nested stations form a tree of the same type, which parceling and copy both
 * walk recursively. Several getters turn null into an empty string, and the equality checks
 * inherit that.
 */
package com.caltevan.client.data.dao;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.caltevan.base.data.enums.BooleanType;
import com.caltevan.client.data.entity.CityResult;
import com.caltevan.client.data.entity.car.CustomPointType;
import com.caltevan.lib.util.TextUtil;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 约租车城市列表数据结构
 */
public class CarCityResult implements Parcelable, MultiItemEntity {
    /**
     * Database row id, which may be null; it is parceled behind a presence byte.
     */
    private Long daoId;
    /*城市或商圈名称*/
    private String cityName;
    /*城市或商圈编码*/
    private String cityNo;
    /*城市或商圈英文名*/
    private String enName;
    /*城市或商圈首字母*/
    private String shortEnName;
    /*城市或商圈区分*/
    private String urban;
    /*城市或商圈展示案名称*/
    private String displayCurName;
    /*可换乘的城市名称拼接*/
    private String displayFullParentName;
    /*可服务商圈编号*/
    private String serviceAreaNo;
    /*可服务商圈名称*/
    private String areaName;
    /*标签类名*/
    private String label;
    /*标签名称*/
    private String labelName;
    /*附近商圈数据*/
    private List<CarCityResult> stations;

    /*是否为字母选项*/
    private boolean isLetter = false;
    /*是否为高亮选项*/
    private String highLight;
    /*城市记录类型*/
    private int historyType;
    /***
     * 城市纪录最后更新时间
     ***/
    private String historyTime;
    /**业务类型code */
    private String bizTabCode;

    /***
     * 站点编号
     ***/
    private String siteNo;
    /***
     * 站点名称
     ***/
    private String siteName;
    /**站点所对应的地图类型，传值是字符串*/
    private String customType;
    /*所在城市编号*/
    private String regionNo;
    /*所在城市名*/
    private String regionName;
    /**
     * Leaves every field null, isLetter false and historyType zero.
     */
    public CarCityResult() {
    }
    
    protected CarCityResult(Parcel in) {
        // Fields are read in exactly the order writeToParcel writes them; a change on one side
        // must be mirrored on the other, or every later field is read from the wrong position. The
        // first byte says whether daoId follows.
        if (in.readByte() == 0) {
            daoId = null;
        } else {
            daoId = in.readLong();
        }
        cityName = in.readString();
        cityNo = in.readString();
        enName = in.readString();
        shortEnName = in.readString();
        urban = in.readString();
        displayCurName = in.readString();
        displayFullParentName = in.readString();
        serviceAreaNo = in.readString();
        areaName = in.readString();
        label = in.readString();
        labelName = in.readString();
        // Stations are rebuilt with this class's own CREATOR, so each nested station reads its own
        // stations in turn.
        stations = in.createTypedArrayList(CREATOR);
        isLetter = in.readByte() != 0;
        highLight = in.readString();
        historyType = in.readInt();
        historyTime = in.readString();
        bizTabCode = in.readString();
        // siteName comes before siteNo here, matching the write order.
        siteName=in.readString();
        siteNo=in.readString();
        customType=in.readString();
        regionNo=in.readString();
        regionName=in.readString();
    }
    
    /**
     * Picks the area number by kind: a station gives serviceAreaNo, a site gives siteNo, and any
     * other kind, a plain city included, gives an empty string.
     */
    public String getCustomAreaNo(){
        if (getCustomTypeEnum() == CustomPointType.STATION) {
            return serviceAreaNo;
        }else if(getCustomTypeEnum() == CustomPointType.SITE){
            return siteNo;
        } else {
            return "";
        }
    }
    
    /**
     * Picks the city number by kind. For a city or station a non-empty regionNo wins over cityNo,
     * and a null cityNo becomes an empty string; for example cityNo "A1" with regionNo "R9" gives
     * "R9", and with an empty regionNo gives "A1". Every other kind returns the raw serviceAreaNo,
     * which may be null.
     */
    public String getCustomCityNo(){
        //站点 返回的城市id是 serviceAreaNo
        if (getCustomTypeEnum() == CustomPointType.CITY || getCustomTypeEnum() == CustomPointType.STATION) {
            String result = cityNo == null ? "" : cityNo;
            if (!TextUtil.isEmptyString(regionNo)) {
               result = regionNo;
            }
            return result;
        } else {
            return serviceAreaNo;
        }
    }
    
    /**
     * 字符串判等，两者皆为null时视为相同
     */
    private boolean safeEquals(String s1, String s2) {
        if (s1 == null && s2 == null) {
            return true;
        }
        if (s1 == null || s2 == null) {
            return false;
        }
        return s1.equals(s2);
    }
    
    /**
     * Compares only the fields that identify a place: name, number, kind, service area number and
     * name, and site number and name; daoId, history data, labels and stations are ignored. Since
     * getCityName, getServiceAreaNo and getAreaName turn null into an empty string, null and empty
     * compare equal for those three but not for cityNo, siteNo or siteName. getCustomType falls
     * back to urban, so two entries without customType compare by urban.
     */
    public boolean isSame(CarCityResult city) {
        if (city == null) {
            return false;
        }
        if (!safeEquals(getCityName(), city.getCityName())) {
            return false;
        }
        if (!safeEquals(getCityNo(), city.getCityNo())) {
            return false;
        }
        if (!safeEquals(getCustomType(), city.getCustomType())) {
            return false;
        }
        if (!safeEquals(getServiceAreaNo(), city.getServiceAreaNo())) {
            return false;
        }
        if (!safeEquals(getAreaName(), city.getAreaName())) {
            return false;
        }
        if (!safeEquals(getSiteNo(), city.getSiteNo())) {
            return false;
        }
        if (!safeEquals(getSiteName(), city.getSiteName())) {
            return false;
        }
        return true;
    }
    
    /**
     * 首字母（忽略大小写）是否相同
     */
    public boolean isSameLetter(CarCityResult city) {
        if (city == null) {
            return false;
        }
        // getShortName gives "#" for a null shortEnName, so two places lacking one share the
        // letter "#"; an empty shortEnName never matches anything.
        String shortName = getShortName();
        String otherShortName = city.getShortName();
        // Only the first character is compared after upper-casing both, so "abc" and "Axy" match
        // on "A".
        return shortName != null && !shortName.isEmpty() && otherShortName != null && !otherShortName.isEmpty()
                && shortName.toUpperCase().charAt(0) == otherShortName.toUpperCase().charAt(0);
    }
    
    /**
     * Returns a light copy holding only the name, number, English name and short English name;
     * through the two-argument constructor displayCurName becomes the name and urban becomes "1",
     * while daoId, stations and all other fields stay unset. copy gives a full copy.
     */
    @Override
    @NonNull
    public CarCityResult clone() {
        CarCityResult carCityResult = new CarCityResult(cityName,cityNo);
        carCityResult.setEnName(enName);
        carCityResult.setShortEnName(shortEnName);
        return carCityResult;
    }
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (daoId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(daoId);
        }
        dest.writeString(cityName);
        dest.writeString(cityNo);
        dest.writeString(enName);
        dest.writeString(shortEnName);
        dest.writeString(urban);
        dest.writeString(displayCurName);
        dest.writeString(displayFullParentName);
        dest.writeString(serviceAreaNo);
        dest.writeString(areaName);
        dest.writeString(label);
        dest.writeString(labelName);
        // Each station writes itself through this same method, so nested stations are parceled to
        // any depth.
        dest.writeTypedList(stations);
        // The boolean travels as one byte, 1 for true and 0 for false.
        dest.writeByte((byte) (isLetter ? 1 : 0));
        dest.writeString(highLight);
        dest.writeInt(historyType);
        dest.writeString(historyTime);
        dest.writeString(bizTabCode);
        dest.writeString(siteName);
        dest.writeString(siteNo);
        dest.writeString(customType);
        dest.writeString(regionNo);
        dest.writeString(regionName);
    }
    
    public static final Creator<CarCityResult> CREATOR = new Creator<CarCityResult>() {
        @Override
        public CarCityResult createFromParcel(Parcel in) {
            return new CarCityResult(in);
        }
        
        @Override
        public CarCityResult[] newArray(int size) {
            return new CarCityResult[size];
        }
    };
    
    /**
     * Builds a city entry from a CityResult, using its custom name as the display name and fixing
     * urban to "1", which getCustomType falls back to while customType stays empty.
     */
    public CarCityResult(CityResult cityResult) {
        cityName = cityResult.getCityName();
        cityNo = cityResult.getCityNo();
        regionName = cityResult.getRegionName();
        regionNo = cityResult.getRegionNo();
        displayCurName = cityResult.getCustomName();
        urban = "1";
    }

    /**
     * displayCurName starts equal to the name and urban starts as "1".
     */
    public CarCityResult(String cityName, String cityNo) {
        this.cityName = cityName;
        this.cityNo = cityNo;
        this.displayCurName = cityName;
        this.urban = "1";
    }
    
    /**
     * Sets every field exactly as given, with no defaults or null handling.
     */
    public CarCityResult(Long daoId, String cityName, String cityNo, String enName, String shortEnName, String urban, String displayCurName,
                         String displayFullParentName, String serviceAreaNo, String areaName, String label, String labelName,
                         List<CarCityResult> stations, boolean isLetter, String highLight, int historyType, String historyTime,
                         String bizTabCode,String siteName,String siteNo,String customType,String regionNo,String regionName) {
        this.daoId = daoId;
        this.cityName = cityName;
        this.cityNo = cityNo;
        this.enName = enName;
        this.shortEnName = shortEnName;
        this.urban = urban;
        this.displayCurName = displayCurName;
        this.displayFullParentName = displayFullParentName;
        this.serviceAreaNo = serviceAreaNo;
        this.areaName = areaName;
        this.label = label;
        this.labelName = labelName;
        this.stations = stations;
        this.isLetter = isLetter;
        this.highLight = highLight;
        this.historyType = historyType;
        this.historyTime = historyTime;
        this.bizTabCode=bizTabCode;
        this.siteName=siteName;
        this.siteNo=siteNo;
        this.customType=customType;
        this.regionNo=regionNo;
        this.regionName=regionName;
    }
    
    /**
     * Builds a deep copy: every field is copied and the stations list is rebuilt with each station
     * copied recursively, so edits to the copy's stations list do not reach the original. A null
     * stations list stays null in the copy.
     */
    public CarCityResult copy(){
        CarCityResult carCityResult = new CarCityResult();
        carCityResult.daoId = this.daoId;
        carCityResult.cityName = this.cityName;
        carCityResult.cityNo = this.cityNo;
        carCityResult.enName = this.enName;
        carCityResult.shortEnName = this.shortEnName;
        carCityResult.urban = this.urban;
        carCityResult.displayCurName = this.displayCurName;
        carCityResult.displayFullParentName = this.displayFullParentName;
        carCityResult.serviceAreaNo = this.serviceAreaNo;
        carCityResult.areaName = this.areaName;
        carCityResult.label = this.label;
        carCityResult.labelName = this.labelName;
        if(stations!=null){
            carCityResult.stations = new ArrayList<>();
            for(CarCityResult stationBean:stations){
                carCityResult.stations.add(stationBean.copy());
            }
        }
        carCityResult.isLetter = this.isLetter;
        carCityResult.highLight = this.highLight;
        carCityResult.historyType = this.historyType;
        carCityResult.historyTime = this.historyTime;
        carCityResult.bizTabCode=this.bizTabCode;
        carCityResult.siteName=this.siteName;
        carCityResult.siteNo=this.siteNo;
        carCityResult.customType=this.customType;
        carCityResult.regionNo=this.regionNo;
        carCityResult.regionName=this.regionName;
        return carCityResult;
    }
    
    public String getCityName() {
        // Never returns null; a missing name reads as an empty string, which isSame relies on.
        return cityName == null ? "" : cityName;
    }
    
    public void setCityName(String cityName) {
        this.cityName = cityName;
    }
    
    public String getCityNo() {
        return cityNo;
    }
    
    public void setCityNo(String cityNo) {
        this.cityNo = cityNo;
    }
    
    public String getEnName() {
        return enName;
    }
    
    public void setEnName(String enName) {
        this.enName = enName;
    }
    
    public String getShortEnName() {
        return shortEnName;
    }
    
    public void setShortEnName(String shortEnName) {
        this.shortEnName = shortEnName;
    }
    
    public String getUrban() {
        // Returns an empty string whenever TextUtil judges urban empty, so getItemType can call
        // equals on the result.
        if(TextUtil.isEmptyString(urban)){
            return "";
        }
        return urban;
    }
    
    public void setUrban(String urban) {
        this.urban = urban;
    }
    
    public String getDisplayCurName() {
        // With no explicit display name, falls back by kind: a site shows siteName, an area or
        // station shows areaName, and anything else shows cityName. These fallbacks return the raw
        // fields, so the result may still be null.
        if(TextUtil.isEmptyString(displayCurName)){
            if(getCustomTypeEnum()== CustomPointType.SITE) {
                return siteName;
            }else if(getCustomTypeEnum()== CustomPointType.AREA
                || getCustomTypeEnum()== CustomPointType.STATION) {
                return areaName;
            }else{
                return cityName;
            }
        }
        return displayCurName;
    }
    
    public void setDisplayCurName(String displayCurName) {
        this.displayCurName = displayCurName;
    }
    
    public String getServiceAreaNo() {
        return serviceAreaNo == null ? "" : serviceAreaNo;
    }
    
    public void setServiceAreaNo(String serviceAreaNo) {
        this.serviceAreaNo = serviceAreaNo;
    }
    
    public String getAreaName() {
        return areaName==null?"":areaName;
    }
    
    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }
    
    public List<CarCityResult> getStations() {
        // A null list yields a fresh empty list on each call, so adding to that result stores
        // nothing; setStations attaches stations.
        return stations==null?new ArrayList<CarCityResult>():stations;
    }
    
    public void setStations(List<CarCityResult> stations) {
        this.stations = stations;
    }
    
    /**
     * Reads the same flag as isLetter(); both getter and setter pairs share the one field.
     */
    public boolean getIsLetter() {
        return this.isLetter;
    }
    
    public void setIsLetter(boolean isAlphabet) {
        this.isLetter = isAlphabet;
    }
    
    public String getHighLight() {
        return highLight;
    }
    
    public void setHighLight(String highLight) {
        this.highLight = highLight;
    }
    
    public String getDisplayFullParentName() {
        return displayFullParentName;
    }
    
    public void setDisplayFullParentName(String displayFullParentName) {
        this.displayFullParentName = displayFullParentName;
    }
    
    public String getHistoryTime() {
        return historyTime;
    }
    
    public void setHistoryTime(String historyTime) {
        this.historyTime = historyTime;
    }
    
    public int getHistoryType() {
        return historyType;
    }
    
    public void setHistoryType(int historyType) {
        this.historyType = historyType;
    }
    
    @Override
    public int getItemType() {
        // Chooses the adapter row type: 1 when urban equals BooleanType.FALSE's value, otherwise
        // 0, including when urban is empty.
        if(getUrban().equals(BooleanType.FALSE.getValue())){
            return 1;
        }else{
            return 0;
        }
    }
    
    public String getBizTabCode() {
        return bizTabCode;
    }
    
    public void setBizTabCode(String bizTabCode) {
        this.bizTabCode = bizTabCode;
    }
    
    public String getLabel() {
        return label;
    }
    
    public void setLabel(String label) {
        this.label = label;
    }
    
    public String getLabelName() {
        return labelName;
    }
    
    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public String getSiteName() {
        return siteName;
    }

    public void setSiteName(String siteName) {
        this.siteName = siteName;
    }

    public String getSiteNo() {
        return siteNo;
    }

    public void setSiteNo(String siteNo) {
        this.siteNo = siteNo;
    }

    public String getCustomType() {
        // An empty customType falls back to urban, so entries built from CityResult or from a name
        // and number report urban "1" as their kind.
        if(TextUtil.isEmptyString(customType)){
            return urban;
        }else{
            return customType;
        }
    }
    /**
     * Maps the kind string to a CustomPointType on every call; nothing is cached, so a change to
     * customType or urban takes effect at once.
     */
    public CustomPointType getCustomTypeEnum(){
        return CustomPointType.typeOf(getCustomType());
    }
    public void setCustomType(String customType) {
        this.customType = customType;
    }

    public String getRegionNo() {
        return regionNo;
    }

    public void setRegionNo(String regionNo) {
        this.regionNo = regionNo;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public Long getDaoId() {
        return daoId;
    }
    
    public void setDaoId(Long daoId) {
        this.daoId = daoId;
    }
    
    public boolean isLetter() {
        return isLetter;
    }
    
    public void setLetter(boolean letter) {
        isLetter = letter;
    }

    public String getShortName(){
        // Returns "#" in place of a null shortEnName; an empty string passes through unchanged.
        return getShortEnName()==null?"#":getShortEnName();
    }
}
