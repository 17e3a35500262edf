/*
 * Describes a city's service areas: the city name, number and coordinates, plus a list of
 * ServiceAreaInfo entries. Each entry pairs AreaInfo records with PointInfo records.
 * ServiceAreaInfo reads only the first AreaInfo of its list to give the area number, sort order
 * and change-up-time flag. It falls back to "", -1 or false when that list is null or empty. Sort
 * and delay getters replace empty text with "-1" and "0", so their int forms never parse empty
 * input, and PointInfo alone carries a mutable selection flag.
 */
package com.caltevan.client.data.entity;

import com.caltevan.lib.util.TextUtil;

import java.io.Serializable;
import java.util.List;

public class ServiceAreaResult implements Serializable {

    private String cityName;
    /**
     * City coordinates are kept as strings here, while AreaInfo and PointInfo hold them as
     * doubles.
     */
    private String latitude;
    private String cityNo;
    private String longitude;
    private List<ServiceAreaInfo> areas;

    public List<ServiceAreaInfo> getAreas() {
        return areas;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCityNo() {
        return cityNo;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCityNo(String cityNo) {
        this.cityNo = cityNo;
    }

    /**
     * One service area: area holds its AreaInfo records and point its PointInfo records. The
     * derived getters consult only index 0 of area.
     */
    @SuppressWarnings("WeakerAccess")
    public static class ServiceAreaInfo implements Serializable {
        private List<AreaInfo> area;
        private List<PointInfo> point;

        /**
         * Shared by the three derived getters; returns null for a null or empty list so each
         * caller supplies its own default.
         */
        private AreaInfo getFirstArea(){
            if(area != null && !area.isEmpty()){
                return area.get(0);
            }
            return null;
        }

        public List<AreaInfo> getArea() {
            return area;
        }

        /**
         * Area number of the first AreaInfo, or "" when there is none.
         */
        public String getAreaNo(){
            AreaInfo areaInfo = getFirstArea();
            return areaInfo != null ? areaInfo.getAreaNo() : "";
        }
        /**
         * Sort of the first area through AreaInfo.getSortInt, or -1 when there is no area, which
         * is the same value getSortInt gives for an empty sort.
         */
        public int getAreaSort(){
            AreaInfo areaInfo = getFirstArea();
            return areaInfo != null ? areaInfo.getSortInt() : -1;        }

        public List<PointInfo> getPoint() {
            return point;
        }

        /**
         * True only when a first area exists and its changeUpTime is exactly "1". The primitive
         * result is autoboxed, so the Boolean is never null.
         */
        public Boolean isChangeTime(){
            AreaInfo areaInfo = getFirstArea();
            return areaInfo != null && "1".equals(areaInfo.getChangeUpTime());
        }
    }

    /**
     * Area location record with numeric latitude and longitude. Its sort getters map empty text to
     * -1.
     */
    public static class AreaInfo implements Serializable{

        private String address;
        private String areaNo;
        private String changeUpTime;
        private String delayTime;
        private String description;
        private double latitude;
        private double longitude;
        private String shiftStartTime;
        private String siteName;
        private String sort;

        public String getAddress() {
            return address;
        }

        public String getAreaNo() {
            return areaNo;
        }

        public String getChangeUpTime() {
            return changeUpTime;
        }

        public String getDelayTime() {
            return delayTime;
        }

        public String getDescription() {
            return description;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public String getShiftStartTime() {
            return shiftStartTime;
        }

        public String getSiteName() {
            return siteName;
        }

        /**
         * Empty sort reads as "-1", matching getSortInt, so the string and int forms agree on the
         * missing case.
         */
        public String getSort() {
            if(TextUtil.isEmptyString(sort)){
                return "-1";
            }
            return sort;
        }

        /**
         * Returns -1 for empty text; other text goes to TextUtil.strToInt.
         */
        public int getSortInt(){
            if(TextUtil.isEmptyString(sort)){
                return -1;
            }
            return TextUtil.strToInt(sort);
        }
    }

    /**
     * Pick-up point with the same kinds of fields as AreaInfo, plus siteNo and the isChoice flag.
     * isChoice starts false and changes only through setChoice.
     */
    public static class PointInfo implements Serializable{

        private String delayTime;
        private String sort;
        private String address;
        private String areaNo;
        private String changeUpTime;
        private String siteName;
        private String siteNo;
        private String description;
        private String shiftStartTime;
        private double latitude;
        private double longitude;
        private boolean isChoice = false;//是否选中

        public String getAddress() {
            return address;
        }

        public String getAreaNo() {
            return areaNo;
        }

        public String getChangeUpTime() {
            return changeUpTime;
        }

        /**
         * Empty delay reads as "0", so getDelayTimeInt always hands TextUtil.strToInt non-empty
         * text; a missing delay ends up as 0.
         */
        public String getDelayTime() {
            if(TextUtil.isEmptyString(delayTime)){
                return "0";
            }
            return delayTime;
        }

        public int getDelayTimeInt(){
            return TextUtil.strToInt(getDelayTime());
        }

        public String getDescription() {
            return description;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        /**
         * Any text that TextUtil.isEmptyString flags comes back as "".
         */
        public String getShiftStartTime() {
            if(TextUtil.isEmptyString(shiftStartTime)){
                return "";
            }
            return shiftStartTime;
        }

        public String getSiteName() {
            return siteName;
        }

        public String getSiteNo() {
            return siteNo;
        }

        /**
         * Same "-1" default as AreaInfo.getSort, kept in step with getSortInt below.
         */
        public String getSort() {
            if(TextUtil.isEmptyString(sort)){
                return "-1";
            }
            return sort;
        }

        public int getSortInt(){
            if(TextUtil.isEmptyString(sort)){
                return -1;
            }
            return TextUtil.strToInt(sort);
        }

        public boolean isChoice() {
            return isChoice;
        }

        public void setChoice(boolean choice) {
            isChoice = choice;
        }
    }
}
