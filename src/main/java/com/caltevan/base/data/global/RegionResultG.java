/*
 * Represents one region entry whose text fields are read through getters, with two comparisons:
 * one matches regions by identity and one groups them by initial letter. The four setters change
 * isLetter, highLight, level and shortName. Because isSameLetter reads shortName, setShortName
 * changes how an entry groups.
 */
package com.caltevan.base.data.global;

public class RegionResultG {
    /**
     * "enName": "Beijing",
     * "level": "1",
     * "createdTime": 1503847397000,
     * "fullName": "北京市",
     * "shortName": "北京",
     * "name": "",
     * "regionNo": "RS30000001",
     * "parentNo": "RS10000001",
     * "alias": "Beijing",
     * "allParentAlias": "China,Beijing",
     * "updatedTime": 1503847397000,
     * "longitude": "",
     * "latitude": ""
     */
    private int isLetter;
    private String parentNo;
    private String fullName;
    private String regionNo;
    private String alias;
    private String allParentAlias;
    private String shortName;
    private String updatedTime;
    private String highLight;
    private String createdTime;
    private String longitude;
    private String name;
    private String level;
    private String enName;
    private String latitude;

    public String getAlias() {
        return alias;
    }

    public String getAllParentAlias() {
        return allParentAlias;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public String getEnName() {
        return enName;
    }

    public String getFullName() {
        return fullName;
    }

    public String getHighLight() {
        return highLight;
    }

    /**
     * An int field, so it reads 0 until setIsLetter is called.
     */
    public int getIsLetter() {
        return isLetter;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLevel() {
        return level;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getName() {
        return name;
    }

    public String getParentNo() {
        return parentNo;
    }

    public String getRegionNo() {
        return regionNo;
    }

    public String getShortName() {
        return shortName;
    }

    public String getUpdatedTime() {
        return updatedTime;
    }

    /**
     * Two regions match only when both alias and regionNo are equal. A null alias or regionNo on
     * this object, or a null argument, throws NullPointerException; a null value on the other
     * object just yields false.
     */
    public boolean isSame(RegionResultG result) {
        return this.alias.equals(result.getAlias())
                && this.regionNo.equals(result.getRegionNo());
    }

    /**
     * Compares the upper-cased first characters of both short names, so "beijing" and "Baoding"
     * match on 'B'. An empty shortName throws StringIndexOutOfBoundsException, and a null one
     * throws NullPointerException.
     */
    public boolean isSameLetter(RegionResultG result) {

        return getShortName().toUpperCase().charAt(0) == result.getShortName().toUpperCase().charAt(0);
    }

    public void setHighLight(String highLight) {
        this.highLight = highLight;
    }

    public void setIsLetter(int isLetter) {
        this.isLetter = isLetter;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }
}
