/*
 * Holds a city check answer: city name, a BooleanType saleable flag and NetCityAreaInfo areas,
 * read through getters only; no code in the class assigns these fields.
 */
package com.caltevan.client.data.entity.netcity;

import com.caltevan.base.data.enums.BooleanType;

import java.io.Serializable;
import java.util.List;

public class CheckCityResult implements Serializable {

    private List<NetCityAreaInfo> areas;
    private String cityName;
    private BooleanType saleable;

    public List<NetCityAreaInfo> getAreas() {
        return areas;
    }

    public String getCityName() {
        return cityName;
    }


    public BooleanType getSaleable() {
        return saleable;
    }

}
