/*
 * Holds a city's name and number plus region data, with a display name that prefers the region
 * name over the city name. The two-argument constructor and the two setters fill only cityName and
 * cityNo, and no member of the class assigns the region fields or open.
 */
package com.caltevan.client.data.entity;

import com.caltevan.lib.util.TextUtil;

import java.io.Serializable;

public class CityResult implements Serializable {

    private String cityName;
    private String cityNo;
    private String shortName;
    private String enName;
    private String regionName;
    private String regionNo;
    private String open;
    public CityResult(){

    }

    public CityResult(String cityName, String cityNo) {
        this.cityName = cityName;
        this.cityNo = cityNo;
    }

    /**
     * Any text that TextUtil.isEmptyString flags comes back as "", so callers get "" for a blank
     * city name instead of the stored value.
     */
    public String getCityName() {
        if(TextUtil.isEmptyString(cityName)){
            return "";
        }
        return cityName;
    }

    public String getCityNo() {
        return cityNo;
    }

    /**
     * A non-empty regionName wins; otherwise it falls back to getCityName, which keeps the ""
     * substitution for a blank city name.
     */
    public String getCustomName(){
        if(!TextUtil.isEmptyString(regionName)){
            return regionName;
        }
        return getCityName();
    }

    public String getOpen(){
        return open;
    }

    public String getRegionName() {
        return regionName;
    }

    public String getRegionNo(){
        return regionNo;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCityNo(String cityNo) {
        this.cityNo = cityNo;
    }
}
