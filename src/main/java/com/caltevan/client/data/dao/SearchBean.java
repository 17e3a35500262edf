/*
 * Holds one place or address result as strings (coordinates, titles, city and line codes, and
 * "1"/"0" style flags), with its generated DAO migrated by MyOpenHelper. It also travels between
 * Android components as a Parcelable and appears as a row in a multi-type list, where customType
 * selects the row type. Equality and hashing rest on the lat and lng text alone. Derived getters
 * parse the string fields on every call: coordinates, distance, flags and the nested sub-POI JSON.
 * Parcelling writes an id-present byte and then 26 strings in a fixed order, which the Parcel
 * constructor reads back in the same order.
 */
package com.caltevan.client.data.dao;

import android.os.Parcel;
import android.os.Parcelable;

import com.caltevan.base.data.enums.BooleanType;
import com.caltevan.base.util.JasonParsons;
import com.caltevan.client.car.online.presenter.OnlineHelper;
import com.caltevan.client.data.enums.AutoAddressType;
import com.caltevan.client.data.enums.HailingSearchType;
import com.caltevan.lib.util.TextUtil;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.List;
import java.util.Objects;

public class SearchBean implements Parcelable, MultiItemEntity {
    /**
     * Null until assigned; writeToParcel marks a null id with a 0 byte so the Parcel constructor
     * restores null instead of a number.
     */
    private Long id;
    /**
     * Rebuilds beans through the protected Parcel constructor, so this creator relies on that
     * constructor's read order.
     */
    public static final Creator<SearchBean> CREATOR = new Creator<SearchBean>() {
        @Override
        public SearchBean createFromParcel(Parcel in) {
            return new SearchBean(in);
        }

        @Override
        public SearchBean[] newArray(int size) {
            return new SearchBean[size];
        }
    };


    /**
     * Set and read only through setSubList and getSubList; it is separate from subPoi and is
     * neither copied by copy() nor written to a Parcel.
     */
    private List<SearchBean> subList;
    /**
     * A list of point lists for callers; like subList it is not copied or parcelled.
     */
    private List<List<LatLng>> scope;

    public List<List<LatLng>> getScope() {
        return scope;
    }

    public void setScope(List<List<LatLng>> scope) {
        this.scope = scope;
    }

    /**
     * Kept as text; getDistance and getDistanceStr parse it again on every call.
     */
    private String distance;//距离

    /**
     * Drives getItemType, so it decides which list row layout this bean gets.
     */
    private String customType;
    private String isPoint;//是否为停点
    private String lineNo;//线路码
    private int direction;//方向
    private String history;//历史
    private String isLocation;//1固定位置 0否
    /**
     * Written as "1" or "0" by setChoice; getChoice compares it with BooleanType.TRUE's value.
     */
    private String isChoice;
    private String isRecommend;//热点(常用、热门)
    private String isOften;//是否为常用

    private String category;
    private String type;
    /**
     * Holds JSON text that getSubPoiList parses into a fresh SearchBean list on each call.
     */
    private String subPoi;
    private String subName;
    private String snippet;
    private String poiType;
    /**
     * The lng and lat strings are the bean's whole identity for equals and hashCode; the double
     * setters fill them with Java's decimal text.
     */
    private String lng;
    private String lat;
    private String title;
    private String fromOrigLongitude;
    private String fromOrigLatitude;
    private String poiId;
    private String cityNo;
    private String bizNo;
    private String cityName;
    private String isOutSide;
    private String addressSource;
    private String navigationContentNo; //导航多媒体编号
    private String navigationContentAbstractImgUrl;//导航多媒体摘要图片
    /**
     * selfed and tpped count as true only when they are exactly "1".
     */
    private String selfed;
    private String tpped;
    private String parentTitle;

    public SearchBean() {
    }

    /**
     * Copies the stored values field by field, sharing the immutable strings; tpped, scope and
     * subList stay at their defaults in the copy.
     */
    public SearchBean copy(){
        SearchBean cloneOne = new SearchBean();
        cloneOne.id = this.id;
        cloneOne.title = this.title;
        cloneOne.snippet = this.snippet;
        cloneOne.lat = this.lat;
        cloneOne.lng = this.lng;
        cloneOne.cityNo = this.cityNo;
        cloneOne.type = this.type;
        cloneOne.subPoi = this.subPoi;
        cloneOne.subName = this.subName;
        cloneOne.poiId = this.poiId;
        cloneOne.poiType = this.poiType;
        cloneOne.fromOrigLongitude = this.fromOrigLongitude;
        cloneOne.fromOrigLatitude = this.fromOrigLatitude;
        cloneOne.history = this.history;
        cloneOne.distance = this.distance;
        cloneOne.bizNo = this.bizNo;
        cloneOne.isPoint = this.isPoint;
        cloneOne.lineNo = this.lineNo;
        cloneOne.customType = this.customType;
        cloneOne.cityName = this.cityName;
        cloneOne.isLocation = this.isLocation;
        cloneOne.isOutSide = this.isOutSide;
        cloneOne.isRecommend = this.isRecommend;
        cloneOne.addressSource = this.addressSource;
        cloneOne.isChoice = this.isChoice;
        cloneOne.direction = this.direction;
        cloneOne.isOften = this.isOften;
        cloneOne.selfed = this.selfed;
        cloneOne.navigationContentNo = this.navigationContentNo;
        cloneOne.navigationContentAbstractImgUrl = this.navigationContentAbstractImgUrl;
        cloneOne.category = this.category;
        cloneOne.parentTitle = this.parentTitle;
        return cloneOne;
    }

    /**
     * Positional constructor whose parameter order differs from the field order, so callers must
     * follow the parameter list; category, parentTitle, the navigation fields and tpped stay null.
     */
    public SearchBean(Long id, String title, String snippet, String lat, String lng, String cityNo
            , String type, String subPoi, String subName, String poiId, String poiType
            , String fromOrigLongitude, String fromOrigLatitude, String history, String distance
            , String bizNo, String isPoint, String lineNo, String customType,String cityName
            , String isLocation, String isOutSide, String isRecommend, String addressSource
            , String selfed, String isChoice, int direction, String isOften) {
        this.id = id;
        this.title = title;
        this.snippet = snippet;
        this.lat = lat;
        this.lng = lng;
        this.cityNo = cityNo;
        this.type = type;
        this.subPoi = subPoi;
        this.subName = subName;
        this.poiId = poiId;
        this.poiType = poiType;
        this.fromOrigLongitude = fromOrigLongitude;
        this.fromOrigLatitude = fromOrigLatitude;
        this.history = history;
        this.distance = distance;
        this.bizNo = bizNo;
        this.isPoint = isPoint;
        this.lineNo = lineNo;
        this.customType = customType;
        this.cityName = cityName;
        this.isLocation = isLocation;
        this.isOutSide = isOutSide;
        this.isRecommend = isRecommend;
        this.addressSource = addressSource;
        this.selfed = selfed;
        this.isChoice = isChoice;
        this.direction = direction;
        this.isOften = isOften;
    }

    /**
     * Reads the presence byte and then the 26 strings in exactly the order writeToParcel writes
     * them, so a field added to one side must go at the same position on the other. isChoice,
     * direction, isOften, the navigation fields, tpped, scope and subList are not in the Parcel
     * and come back as null or 0.
     */
    protected SearchBean(Parcel in) {
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readLong();
        }
        title = in.readString();
        snippet = in.readString();
        lat = in.readString();
        lng = in.readString();
        cityNo = in.readString();
        type = in.readString();
        subPoi = in.readString();
        subName = in.readString();
        poiId = in.readString();
        poiType = in.readString();
        fromOrigLongitude = in.readString();
        fromOrigLatitude = in.readString();
        history = in.readString();
        distance = in.readString();
        bizNo = in.readString();
        customType = in.readString();
        cityName = in.readString();
        isPoint = in.readString();
        isLocation = in.readString();
        lineNo = in.readString();
        isOutSide = in.readString();
        isRecommend = in.readString();
        addressSource = in.readString();
        selfed = in.readString();
        category = in.readString();
        parentTitle = in.readString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        // Two beans with matching lat and lng text are equal whatever their titles or ids, so a
        // HashSet keeps only one of them; the check is textual, so "31.2" and "31.20" differ.
        SearchBean that = (SearchBean) o;
        return Objects.equals(lat, that.lat) && Objects.equals(lng, that.lng);
    }

    @Override
    public int hashCode() {
        // Summing the two hashes keeps equal beans hashing alike, and a null part counts as 0;
        // swapped lat and lng give the same hash yet are not equal.
        int result = lat != null ? lat.hashCode() : 0;
        result += lng != null ? lng.hashCode() : 0;
        return result;
    }

    public String getSubName() {
        return subName;
    }
    @Override
    public int describeContents() {
        // No file descriptors are written, so there are no special contents to report.
        return 0;
    }

    @Override
    public int getItemType() {
        // Maps customType through HailingSearchType.typeOf to the int the multi-type adapter uses
        // to pick a row layout.
        return HailingSearchType.typeOf(getCustomType()).getValue();
    }

    public void setAutoAddressType(AutoAddressType addressType) {
        // Stores the enum's type string, which getAutoAddressType maps back through
        // AutoAddressType.typeOf.
        addressSource = addressType.getType();
    }
    public void setAddressSource(String addressSource) {
        this.addressSource = addressSource;
    }
    /**
     * Writes the same field as setAddressSource, taking the raw string.
     */
    public void setAutoAddressType(String addressType) { this.addressSource = addressType; }

    public AutoAddressType getAutoAddressType() {
        return AutoAddressType.typeOf(addressSource);
    }
    public String getAddressSource() {
        return addressSource;
    }
    public String getSubPoi() {
        return subPoi;
    }

    public List<SearchBean> getSubPoiList() {
        // Parses subPoi as a JSON array of SearchBean; each call builds a new list, so edits to it
        // never reach subPoi.
        return JasonParsons.jsonToArrayList(subPoi, SearchBean.class);
    }

    public String getPoiType() {
        return poiType;
    }

    public String getFromOrigLongitude() {
        return fromOrigLongitude;
    }

    public String getFromOrigLatitude() {
        return fromOrigLatitude;
    }

    public String getType() {
        return type;
    }

    public String getHistory() {
        return history;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    /**
     * 获取距离，距离为负数时返回空字符串
     *
     * @return distance
     */

    public String getDistance() {
        // Returns the original text rather than the parsed number: "850.0" comes back as "850.0"
        // and "-1" as "".
        return TextUtil.strToDouble(distance) >= 0 ? distance : "";
    }

    public String getCityNo() {
        return cityNo;
    }

    public Long getId() {
        return id;
    }

    public String getPoiId() {
        return poiId;
    }

    /**
     * An empty lat gives 0.0; otherwise Double.parseDouble turns "31.23" into 31.23 and throws
     * NumberFormatException for non-numeric text.
     */
    public double getLatDouble() {
        if (TextUtil.isEmptyString(lat)) {
            return 0.0;
        }
        return Double.parseDouble(lat);
    }

    public double getLngDouble() {
        if (TextUtil.isEmptyString(lng)) {
            return 0.0;
        }
        return Double.parseDouble(lng);
    }

    public LatLng getLatLng() {
        // A missing coordinate becomes 0.0, so a bean with neither value yields the point (0, 0)
        // instead of failing.
        return new LatLng(getLatDouble(), getLngDouble());
    }

    public int getDirection() {
        return direction;
    }

    public String getCityName() {
        return cityName;
    }

    public String getBizNo() {
        return bizNo;
    }

    public String getIsPoint() {
        return isPoint;
    }

    public String getLineNo() {
        return lineNo;
    }

    public String getCustomType() {
        return customType;
    }

    public String getIsOften() {
        return isOften;
    }

    public String getIsLocation() {
        return isLocation;
    }

    public String getIsChoice() {
        return isChoice;
    }

    public boolean isRecommend() {
        // An empty value counts as false; otherwise the result is true only when the text equals
        // BooleanType.TRUE's value.
        if (TextUtil.isEmptyString(isRecommend)) {
            return false;
        }
        return isRecommend.equals(BooleanType.TRUE.getValue());
    }

    public String getIsRecommend() {
        return isRecommend;
    }

    public String getNavigationContentNo() {
        return navigationContentNo;
    }

    public String getNavigationContentAbstractImgUrl() {
        return navigationContentAbstractImgUrl;
    }

    public Boolean getChoice() {
        // Applies the same rule as isRecommend to isChoice and returns a boxed Boolean.
        if (TextUtil.isEmptyString(isChoice)) {
            return false;
        }
        return (isChoice.equals(BooleanType.TRUE.getValue()));
    }

    public String getDistanceStr() {
        // Parses distance twice: as a double to drop negative values, then as a float that
        // OnlineHelper.getDistance turns into display text.
        return TextUtil.strToDouble(distance) >= 0 ? OnlineHelper.getDistance(TextUtil.strToFloat(distance)) : "";
    }

    public String getIsOutSide() {
        // An empty value reads as "0", so this getter never hands back an empty string.
        if(TextUtil.isEmptyString(isOutSide)) { return "0"; }
        return isOutSide;
    }

    public String getCategory() {
        return category;
    }

    public String getParentTitle() {
        return parentTitle;
    }


    public void setSubName(String subName) {
        this.subName = subName;
    }

    public void setSubPoi(String subPoi) {
        this.subPoi = subPoi;
    }

    public void setPoiType(String poiType) {
        this.poiType = poiType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSnippet(String snippet) {
        this.snippet = snippet;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLat(double lat) {
        // Stores Java's default decimal text: 31.0 becomes "31.0", which equals() treats as
        // different from a stored "31".
        this.lat = "" + lat;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public void setLng(double lng) {
        this.lng = "" + lng;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setCityNo(String cityNo) {
        this.cityNo = cityNo;
    }

    public void setFromOrigLongitude(String fromOrigLongitude) {
        this.fromOrigLongitude = fromOrigLongitude;
    }

    public void setFromOrigLatitude(String fromOrigLatitude) {
        this.fromOrigLatitude = fromOrigLatitude;
    }

    public void setHistory(String history) {
        this.history = history;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setPoiId(String poiId) {
        this.poiId = poiId;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setBizNo(String bizNo) {
        this.bizNo = bizNo;
    }

    public void setIsPoint(String isPoint) {
        this.isPoint = isPoint;
    }

    public void setLineNo(String lineNo) {
        this.lineNo = lineNo;
    }

    public void setCustomType(String customType) {
        this.customType = customType;
    }

    public void setIsOften(String isOften) {
        this.isOften = isOften;
    }

    public void setOften(boolean often) {
        // Encodes the flag as "1" or "0", the form getOften reads back.
        this.isOften = often ? "1" : "0";
    }

    public void setIsLocation(String isLocation) {
        this.isLocation = isLocation;
    }

    public void setIsChoice(String isChoice) {
        this.isChoice = isChoice;
    }

    public void setChoice(boolean choice) {
        // Uses the same "1"/"0" encoding; getChoice reads it by comparing with BooleanType.TRUE's
        // value.
        this.isChoice = choice ? "1" : "0";
    }

    public void setNavigationContentNo(String navigationContentNo) {
        this.navigationContentNo = navigationContentNo;
    }

    public void setNavigationContentAbstractImgUrl(String navigationContentAbstractImgUrl) {
        this.navigationContentAbstractImgUrl = navigationContentAbstractImgUrl;
    }

    public void setIsRecommend(String isRecommend) { this.isRecommend = isRecommend; }

    public void setIsOutSide(String isOutSide) {
        this.isOutSide = isOutSide;
    }
    public void setCategory(String category) {
        this.category = category;
    }
    public boolean isScopePoi() {
        // True only for the exact category text "scope_location"; null gives false.
        return category != null && category.equals("scope_location");
    }
    public String getSelfed() {
        return selfed;
    }

    public void setSelfed(String value) {
        this.selfed = value;
    }
    public boolean isSelfed() {
        // Only the exact text "1" counts as true; null or any other value gives false.
        return selfed != null && selfed.equals("1");
    }
    public void setSubList(List<SearchBean> subList) {
        this.subList = subList;
    }
    public List<SearchBean> getSubList() {
        return subList;
    }

    public boolean isTpped() { return tpped != null && tpped.equals("1"); }

    public String getTpped() {
        return tpped;
    }

    public void setTpped(String tpped){
        this.tpped = tpped;
    }

    public void setParentTitle(String parentTitle) {
        this.parentTitle = parentTitle;
    }

    public boolean getOften() {
        // Reads the "1"/"0" form that setOften writes; null counts as false.
        return isOften != null && isOften.equals("1");
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes 0 for a null id, or 1 followed by the long, then the 26 strings in the order the
        // Parcel constructor expects.
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(id);
        }
        dest.writeString(title);
        dest.writeString(snippet);
        dest.writeString(lat);
        dest.writeString(lng);
        dest.writeString(cityNo);
        dest.writeString(type);
        dest.writeString(subPoi);
        dest.writeString(subName);
        dest.writeString(poiId);
        dest.writeString(poiType);
        dest.writeString(fromOrigLongitude);
        dest.writeString(fromOrigLatitude);
        dest.writeString(history);
        dest.writeString(distance);
        dest.writeString(bizNo);
        dest.writeString(customType);
        dest.writeString(cityName);
        dest.writeString(isPoint);
        dest.writeString(isLocation);
        dest.writeString(lineNo);
        dest.writeString(isOutSide);
        dest.writeString(isRecommend);
        dest.writeString(addressSource);
        dest.writeString(selfed);
        dest.writeString(category);
        dest.writeString(parentTitle);
    }
}
