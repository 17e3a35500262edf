/*
 * Carries one entry of a city or station picker list: a city name and number plus optional English
 * and short names, and optionally the station details for a station row. getItemType lets a
 * multi-type list adapter choose a station layout (1) or a city layout (0) from the isStation
 * flag. isLetter marks an entry used as a letter header. isSameLetter compares the first letters
 * of the short names, so entries can be grouped alphabetically. The class is Serializable, so
 * entries can be passed between screens.
 */
package com.caltevan.client.data.entity.car;

import com.caltevan.base.bean.StationLabelType;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 城市信息
 */
public class CarCityResult implements MultiItemEntity, Serializable {

    /**
     * Both values are set only through the constructor and have no setters.
     */
    private String cityName, cityNo;

    private String enName;

    private String shortName;

    /**
     * Defaults to false, so an entry is treated as a normal row until setIsLetter(true) is called.
     */
    private boolean isLetter = false;

    private boolean isStation;

    private StationInfo stationInfo;

    private List<StationInfo> stations;

    public CarCityResult(String cityName, String cityNo) {
        this.cityName = cityName;
        this.cityNo = cityNo;
    }

    @Override
    public CarCityResult clone() {
        // Only the name, number, English name and short name are copied; the letter flag, station
        // flag, station info and station list start at their defaults in the copy.
        CarCityResult cityResult = new CarCityResult(this.cityName, this.cityNo);
        cityResult.setEnName(this.enName);
        cityResult.setShortName(this.shortName);
        return cityResult;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCityNo() {
        return cityNo;
    }

    public String getEnName() {
        return enName;
    }

    @Override
    public int getItemType() {
        // A station entry gives 1 and any other entry gives 0.
        return isStation ? 1 : 0;
    }

    public String getShortName() {
        return shortName;
    }

    public StationInfo getStationInfo() {
        return stationInfo;
    }

    public List<StationInfo> getStations() {
        // When the list is null, a new empty list comes back each time, so items added to it are
        // not stored on this entry.
        return stations == null ? new ArrayList<>() : stations;
    }

    public boolean isLetter() {
        return isLetter;
    }

    public boolean isSameLetter(CarCityResult cityResult) {
        // Compares only the first character after upper-casing, so short names "bj" and "BJ" both
        // give 'B' and match. Both short names must be non-null and non-empty, or this throws.
        return this.getShortName().toUpperCase().charAt(0) == cityResult.getShortName().toUpperCase().charAt(0);
    }

    public boolean isStation() {
        return isStation;
    }

    public void setEnName(String enName) {
        this.enName = enName;
    }

    public void setIsLetter(boolean isLetter) {
        this.isLetter = isLetter;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public void setStation(boolean station) {
        isStation = station;
    }

    public void setStationInfo(StationInfo stationInfo) {
        this.stationInfo = stationInfo;
    }

    /**
     * Non-static inner class, so each instance is tied to an enclosing CarCityResult. No setters
     * are shown, so its fields are filled from outside these methods.
     */
    public class StationInfo implements Serializable {
        private String regionNo, serviceAreaNo;
        private String labelName, label, areaName;

        public String getAreaName() {
            return areaName;
        }

        public String getLabelName() {
            return labelName;
        }

        public StationLabelType getLabelType() {
            // The raw label string is converted on every call through StationLabelType.typeOf
            // rather than stored as a type.
            return StationLabelType.typeOf(label);
        }

        public String getRegionNo() {
            return regionNo;
        }

        public String getServiceAreaNo() {
            return serviceAreaNo;
        }
    }
}
