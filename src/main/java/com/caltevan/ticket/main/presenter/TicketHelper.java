/*
 * Static helpers that build a LocationBean, either from a city, area code and coordinates or from
 * a RegionResultG. In both cases the address and title are set to empty strings.
 */
package com.caltevan.ticket.main.presenter;

import com.caltevan.base.data.global.RegionResultG;
import com.caltevan.lib.bean.LocationBean;

public class TicketHelper {

    public static LocationBean changeAMapToLocationBean(String city, String adcode, String latitude, String longitude) {
        LocationBean locationBean = new LocationBean();
        locationBean.setAdCode(adcode);
        locationBean.setLat(latitude);
        locationBean.setLng(longitude);
        locationBean.setAddress("");
        locationBean.setTitle("");
        // Appending "" turns a null city into the text "null" rather than storing null.
        locationBean.setCity(city + "");
        return locationBean;
    }

    /**
     * regionBean must be non-null because its getters are called directly. The region number
     * becomes the ad code, and the alias becomes the city.
     */
    public static LocationBean changeRegionToLocationBean(RegionResultG regionBean) {
        LocationBean bean = new LocationBean();
        bean.setAdCode(regionBean.getRegionNo());
        // The coordinates are converted to text by concatenation, so whatever value the getter
        // returns, or "null", is stored as a string.
        bean.setLat(regionBean.getLatitude() + "");
        bean.setLng(regionBean.getLongitude() + "");
        bean.setAddress("");
        bean.setTitle("");
        bean.setCity(regionBean.getAlias() + "");
        return bean;
    }
}
