/*
 * Holds a located city's name and number as strings, read through getters; nothing in the class
 * assigns them.
 */
package com.caltevan.client.data.entity.netcity;

import java.io.Serializable;

public class NetCityLocationResult implements Serializable {

    private String cityName;
    private String cityNo;

    public String getCityName() {
        return cityName;
    }

    public String getCityNo() {
        return cityNo;
    }
}
