/*
 * Holds one bus place (a city, station, site or destination) as a Parcelable, together with an
 * optional passenger-chosen station and two station lists. It can be built from a Parcel, from an
 * alias/id/type triple, or from every stored column, and cloneInfo deep-copies it. The getCustom*
 * methods work out the place type, code and alias: a set choiceStation takes priority, then
 * siteType, then type. isSame and getUniqueKey are built from those derived values. writeToParcel
 * and the Parcel constructor must read and write the fields in the same order, or every later
 * field is misread.
 */
package com.caltevan.ticket.data.dao.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.caltevan.base.bean.StationLabelType;
import com.caltevan.client.data.dao.CarCityResult;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.data.entity.bus.StationInfo;
import com.caltevan.ticket.data.enums.BusPlaceType;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class BusCityInfo implements Parcelable {
    //表字段
    private Long daoId;
    /**
     * getCityNo turns a null value into "" and stores it, so callers of the getter never get null;
     * the raw field can still be null, for example in getCarCity.
     */
    private String cityNo;//城市码
    private String parentNo;//父编号
    private String alias;//城市名称
    private String shortName;//缩写
    private String fullName;//全名
    private String regionLevel;//行政区划类型
    private String parentRegion;//上级行政区域
    private String highLight;//是否高亮
    private String cityName;//城市名称
    /**
     * A primitive with default 0; it is written to the Parcel as an int, so it is never null.
     */
    private int historyType;//首页历史表flag
    private String type;//城市类型
    /**
     * getStations may return a one-element list built from choiceStation instead of this list.
     */
    private List<StationInfo> stations;
    private String historyTime;// 历史加入时间
    /**
     * getIntercityed reports "0" while this is empty.
     */
    private String intercityed;//是否在城际
    private String locationState;
    private String siteType;//位置类型
    private String siteTypeName;
    private List<StationInfo> originalSites;// 始发站
    /**
     * When non-null, this overrides type and siteType in getCustomStartType, getCustomPlaceNo and
     * getCustomAlias, and it makes isStation true.
     */
    private StationInfo choiceStation;//乘车人选站

    public BusCityInfo() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. The leading byte marks
     * whether daoId is present: 0 restores null, and anything else means a long follows.
     */
    protected BusCityInfo(Parcel in) {
        if (in.readByte() == 0) {
            daoId = null;
        } else {
            daoId = in.readLong();
        }
        cityNo = in.readString();
        parentNo = in.readString();
        alias = in.readString();
        shortName = in.readString();
        fullName = in.readString();
        regionLevel = in.readString();
        parentRegion = in.readString();
        highLight = in.readString();
        cityName = in.readString();
        historyType = in.readInt();
        type = in.readString();
        // Parcel writes a null typed list as a marker, and createTypedArrayList turns it back into
        // null, so a null list stays null and an empty list stays empty.
        stations = in.createTypedArrayList(StationInfo.CREATOR);
        historyTime = in.readString();
        intercityed = in.readString();
        locationState = in.readString();
        siteType = in.readString();
        siteTypeName = in.readString();
        originalSites = in.createTypedArrayList(StationInfo.CREATOR);
        // Uses StationInfo's class loader so the nested Parcelable can be rebuilt; a null
        // choiceStation comes back as null.
        choiceStation = in.readParcelable(StationInfo.class.getClassLoader());
    }

    public static final Creator<BusCityInfo> CREATOR = new Creator<BusCityInfo>() {
        @Override
        public BusCityInfo createFromParcel(Parcel in) {
            return new BusCityInfo(in);
        }

        @Override
        public BusCityInfo[] newArray(int size) {
            return new BusCityInfo[size];
        }
    };

    /**
     * The id is read one of two ways. For the station type it becomes the stationNo of a new
     * choiceStation that shares this alias, and cityNo stays null. For any other type, including a
     * null type because Objects.equals allows null, it becomes cityNo and no station is chosen.
     */
    public BusCityInfo(String alias,String id, String type) {
        this.alias = alias;
        this.type = type;
        if (Objects.equals(type, BusPlaceType.STATION.getType())) {//车站
            StationInfo stationInfo = new StationInfo();
            stationInfo.setStationNo(id);
            stationInfo.setAlias(alias);
            choiceStation = stationInfo;
        } else {//城市、景点
            cityNo = id;
        }
    }

    /**
     * Assigns every field directly, so the two lists and the station object are shared with the
     * caller, not copied.
     */
    public BusCityInfo(Long idInfo, String cityNameInfo, String cityNoInfo, String parentNoInfo, String aliasInfo, String shortNameInfo
            , String fullNameInfo, String regionLevelInfo, String parentRegionInfo, List<StationInfo> stationsInfo, String highLightInfo, String typeInfo, String intercityedInfo, String locationStateInfo, String siteTypeInfo, String siteTypeNameInfo, List<StationInfo> originalSitesInfo, int historyTypeInfo, String historyTimeInfo, StationInfo stationInfo) {
        this.daoId = idInfo;
        this.cityName = cityNameInfo;
        this.cityNo = cityNoInfo;
        this.parentNo = parentNoInfo;
        this.alias = aliasInfo;
        this.shortName = shortNameInfo;
        this.fullName = fullNameInfo;
        this.regionLevel = regionLevelInfo;
        this.parentRegion = parentRegionInfo;
        this.stations = stationsInfo;
        this.highLight = highLightInfo;
        this.type = typeInfo;
        this.intercityed = intercityedInfo;

        this.locationState = locationStateInfo;
        this.siteType = siteTypeInfo;
        this.siteTypeName = siteTypeNameInfo;
        this.originalSites = originalSitesInfo;
        this.historyType = historyTypeInfo;
        this.historyTime = historyTimeInfo;
        this.choiceStation = stationInfo;
    }

    /**
     * The copy goes through getters, so values come out normalised: a null cityNo or cityName
     * becomes "", and an empty intercityed becomes "0". daoId is not copied, so the clone has a
     * null daoId. The station lists are copied station by station with StationInfo.cloneInfo.
     */
    public BusCityInfo cloneInfo() {
        BusCityInfo cityInfo = new BusCityInfo();
        cityInfo.setCityNo(getCityNo());
        cityInfo.setParentNo(getParentNo());
        cityInfo.setAlias(getAlias());
        cityInfo.setShortName(getShortName());
        cityInfo.setFullName(getFullName());
        cityInfo.setRegionLevel(getRegionLevel());
        cityInfo.setParentRegion(getParentRegion());

        List<StationInfo> stationInfos = new ArrayList<>();
        // A null list becomes an empty ArrayList in the copy. If choiceStation is set, the copy's
        // getStations then returns a one-element list where the original returned null.
        if (stations != null) {
            for (StationInfo s : stations) {
                stationInfos.add(s.cloneInfo());
            }
        }
        cityInfo.setStations(stationInfos);
        cityInfo.setHighLight(getHighLight());
        cityInfo.setType(getType());
        cityInfo.setCityName(getCityName());
        cityInfo.setHistoryType(getHistoryType());
        cityInfo.setHistoryTime(getHistoryTime());

        cityInfo.setIntercityed(getIntercityed());
        cityInfo.setLocationState(getLocationState());
        cityInfo.setSiteType(getSiteType());
        cityInfo.setSiteTypeName(getSiteTypeName());
        List<StationInfo> originalSiteInfos = new ArrayList<>();
        if (originalSites != null) {
            for (StationInfo s : originalSites) {
                originalSiteInfos.add(s.cloneInfo());
            }
        }
        cityInfo.setOriginalSites(originalSiteInfos);

        // A null choiceStation stays null in the copy; otherwise it is cloned so the two objects
        // do not share it.
        if (choiceStation != null){
            cityInfo.setChoiceStation(choiceStation.cloneInfo());
        }

        return cityInfo;
    }

    /**
     * 转换为城市线路使用bean
     */
    public CarCityResult getCarCity() {
        // Reads the raw alias and cityNo fields, not getCityNo, so the code passed on may be null.
        return new CarCityResult(alias, cityNo);
    }

    /**
     * 转换成客户自定义地址类型的地址（取目的地）
     */
    public String getCustomEndType() {
        // A destination keeps the DESTINATION type; every other place gets the same type as it
        // would as a start point.
        if (isDestination()) {//终点地址
            return BusPlaceType.DESTINATION.getType();
        }
        return getCustomStartType();
    }

    /**
     * 转换成客户自定义地址类型的地址（始发地）
     */
    public String getCustomStartType() {
        // Label-to-type mapping used in both branches: CITY gives CITY, STATION gives STATION, and
        // any other label, ORIGINAL included, gives SITE.
        BusPlaceType type;
        if (choiceStation != null) {//已指定车站
            if (choiceStation.isStation()) {//车站
                type = BusPlaceType.STATION;
            } else {//自定义，本质堆类型判断
                StationLabelType labelType = choiceStation.getSiteTypeEnum();
                if (labelType == StationLabelType.CITY) {//市
                    type = BusPlaceType.CITY;
                } else if (labelType == StationLabelType.STATION) {//一类点
                    type = BusPlaceType.STATION;
                } else {//站
                    type = BusPlaceType.SITE;
                }
            }
        } else {//未指定车站
            // siteType is checked only when no station is chosen; when it is empty, the type comes
            // straight from the type field.
            if (TextUtil.isEmptyString(siteType)) {//未指定车站，且无地点类型
                type = getPlaceTypeEnum();
            } else {//未指定车站，有地点类型
                StationLabelType labelType = getSiteTypeEnum();
                if (labelType == StationLabelType.CITY) {
                    type = BusPlaceType.CITY;
                } else if (labelType == StationLabelType.STATION) {
                    type = BusPlaceType.STATION;
                } else {
                    type = BusPlaceType.SITE;
                }
            }
        }
        return type.getType();
    }

    /**
     * 转换成客户自定义地址编码的地址（始发地）
     * 1.指定车站时，车站返回车站编码，自定义地址/城市地址查询返回自定义地址
     * 2.非目的地只有一类点或城市会传入编码
     */
    public String getCustomPlaceNo() {
        // Example: with no choiceStation, type DESTINATION and alias "A", this returns "A". With
        // the same fields but a city type and a label other than ORIGINAL, it returns getCityNo(),
        // which is "" when cityNo is null.
        if (choiceStation!=null){
            if(choiceStation.isStation()){//车站
                return choiceStation.getStationNo();
            }else {//自定义、城市、一类点
                return choiceStation.getAlias();
            }
        }else{//未指定车站
            StationLabelType typeEnum = getSiteTypeEnum();
            if(getPlaceTypeEnum()== BusPlaceType.DESTINATION||typeEnum==StationLabelType.ORIGINAL){//目的地和原始地址使用alias
                return getAlias();
            }
        }
        return getCityNo();
    }
    /**
     * 转换成客户自定义地址信息的地址（始发地）
     */
    public String getCustomAlias() {
        // Prefers the chosen station's alias over this place's own alias.
        return Objects.nonNull(choiceStation)?choiceStation.getAlias():getAlias();
    }
    /**
     * 地址定义型
     */
    public BusPlaceType getPlaceTypeEnum() {
        return BusPlaceType.typeOf(getType());
    }

    /**
     * 地址定义型
     */
    public StationLabelType getSiteTypeEnum() {
        return StationLabelType.typeOf(getSiteType());
    }

    /**
     * Sets both codes to city, so with no choiceStation the siteType branch of getCustomStartType
     * yields CITY. choiceStation is left as is, so a chosen station still wins wherever it is
     * checked.
     */
    public void changeToCity() {//转模糊地址
        setType(BusPlaceType.CITY.getType());
        setSiteType(StationLabelType.CITY.getType());
    }

    /**
     * Checks in order: chosen stations, place type, site label, derived place code, derived alias;
     * the first mismatch returns false. Because derived values are compared, two DESTINATION
     * places with the same alias match even when their cityNo values differ.
     */
    public boolean isSame(BusCityInfo item) {
        if (item == null) {
            return false;
        }
        //校验选择地点
        if (!areStationsEqual(item.getChoiceStation(),getChoiceStation())) {
            return false;
        }
        //校验地址类型
        BusPlaceType startType = item.getPlaceTypeEnum();
        if(getPlaceTypeEnum()!=startType){
            return false;
        }
        //校验站点类型
        StationLabelType labelType=item.getSiteTypeEnum();
        StationLabelType labelType1=getSiteTypeEnum();
        if (labelType1!=labelType){
            return false;
        }
        //校验地址No
        String startPlaceNo=item.getCustomPlaceNo();
        String startPlaceNo1=getCustomPlaceNo();
        if(!startPlaceNo1.equals(startPlaceNo)){
            return false;
        }
        //校验地址名称
        String startAlias=item.getCustomAlias();
        String startAlias1=getCustomAlias();
        return startAlias1.equals(startAlias);
    }
    /**
     * 判断两个车站对象是否相同
     */
    public static boolean areStationsEqual(StationInfo station1, StationInfo station2) {
        // 处理任一为null的情况
        if (station1 == null && station2 == null) return true;
        // Exactly one side is null here, since the both-null case has already returned true.
        if (station1 == null || station2 == null) return false;
        return station1.isSame(station2);
    }
    /**
     * True for any chosen station, including ones labelled as a city or site; that differs from
     * choiceStation.isStation(), which getCustomStartType uses to tell a real station apart.
     */
    public boolean isStation() {
        return Objects.nonNull(choiceStation);
    }

    /**
     * 获取车站
     */
    public StationInfo getStation() {
        return choiceStation;
    }

    /**
     * 是否是目的地
     */
    public boolean isDestination() {
        // A chosen station labelled ORIGINAL makes this a destination even when type and siteType
        // say otherwise.
        if(choiceStation!=null && Objects.equals(choiceStation.getSiteTypeEnum(),StationLabelType.ORIGINAL)){
            return true;
        }
        return getPlaceTypeEnum()== BusPlaceType.DESTINATION||getSiteTypeEnum()==StationLabelType.ORIGINAL;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getSiteType() {
        return siteType;
    }

    public void setSiteType(String siteType) {
        this.siteType = siteType;
    }

    public String getSiteTypeName() {
        return siteTypeName;
    }

    public void setSiteTypeName(String siteTypeName) {
        this.siteTypeName = siteTypeName;
    }

    public List<StationInfo> getOriginalSites() {
        return originalSites;
    }

    public void setOriginalSites(List<StationInfo> originalSites) {
        this.originalSites = originalSites;
    }

    public String getLocationState() {
        return locationState;
    }

    public void setLocationState(String locationState) {
        this.locationState = locationState;
    }

    /**
     * Empty values are reported as "0", so cloneInfo writes "0" into a copy whose source had null.
     */
    public String getIntercityed() {
        if (TextUtil.isEmptyString(intercityed)) {
            return "0";
        }
        return intercityed;
    }

    public void setIntercityed(String intercityed) {
        this.intercityed = intercityed;
    }

    public List<StationInfo> getStations() {
        // The substitute list is new on each call, so changes to it do not reach the stations
        // field. A null stations field is returned as null.
        if (stations != null && stations.isEmpty() && choiceStation != null) {//空列表时返回已选车站
            List<StationInfo> data = new ArrayList<>();
            data.add(choiceStation);
            return data;
        }
        return stations;
    }

    public void setStations(List<StationInfo> stations) {
        this.stations = stations;
    }

    public String getParentRegion() {
        return parentRegion;
    }

    public void setParentRegion(String parentRegion) {
        this.parentRegion = parentRegion;
    }

    public String getRegionLevel() {
        return regionLevel;
    }

    public void setRegionLevel(String regionLevel) {
        this.regionLevel = regionLevel;
    }

    public int getHistoryType() {
        return historyType;
    }

    public void setHistoryType(int historyType) {
        this.historyType = historyType;
    }

    public String getCityName() {
        // Replaces null with "" in the field itself, so a later writeToParcel sends "" instead of
        // null.
        if (cityName == null) {
            cityName = "";
        }
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getParentNo() {
        return parentNo;
    }

    public void setParentNo(String parentNo) {
        this.parentNo = parentNo;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getHighLight() {
        return highLight;
    }

    public void setHighLight(String highLight) {
        this.highLight = highLight;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCityNo() {
        if (cityNo == null) {
            cityNo = "";
        }
        return cityNo;
    }

    public void setCityNo(String cityNo) {
        this.cityNo = cityNo;
    }

    public Long getDaoId() {
        return this.daoId;
    }

    public void setDaoId(Long id) {
        this.daoId = id;
    }

    public void setHistoryTime(String historyTime) {
        this.historyTime = historyTime;
    }

    public String getHistoryTime() {
        return this.historyTime;
    }

    public String getUniqueKey(){
        // Joins place type, site label, place code and alias with no separator. Example: codes "1"
        // and "2" with place code "3" and alias "X" give "123X"; it relies on getPlaceTypeEnum and
        // getSiteTypeEnum both returning a value.
        return getPlaceTypeEnum().getType()+getSiteTypeEnum().getType()+getCustomPlaceNo()+getCustomAlias();
    }

    public StationInfo getChoiceStation() {
        return choiceStation;
    }

    public void setChoiceStation(StationInfo choiceStation) {
        this.choiceStation = choiceStation;
    }
    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes a presence byte before the optional daoId, matching the check in the Parcel
        // constructor.
        if (daoId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(daoId);
        }
        dest.writeString(cityNo);
        dest.writeString(parentNo);
        dest.writeString(alias);
        dest.writeString(shortName);
        dest.writeString(fullName);
        dest.writeString(regionLevel);
        dest.writeString(parentRegion);
        dest.writeString(highLight);
        dest.writeString(cityName);
        dest.writeInt(historyType);
        dest.writeString(type);
        dest.writeTypedList(stations);
        dest.writeString(historyTime);
        dest.writeString(intercityed);
        dest.writeString(locationState);
        dest.writeString(siteType);
        dest.writeString(siteTypeName);
        dest.writeTypedList(originalSites);
        // Written last with no flags; the Parcel constructor reads it last as well.
        dest.writeParcelable(choiceStation, 0);
    }
}
