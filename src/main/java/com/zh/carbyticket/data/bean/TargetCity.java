/*
 * Describes an arrival stop by its name, short name and full name, and ties it to a departure
 * station by id and name. It implements Serializable, and the inner TargetCityResult wraps a list
 * of these stops as one response body.
 */
package com.zh.carbyticket.data.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 到达站：stopName为站名，shortName为拼音首字母，carryStaId为所属出发站
 */
public class TargetCity implements Serializable {
    private String stopName;
    private String shortName;
    private String fullNname;
    private String carryStaId;
    private String carryStaName;

    public String getStopName() { return stopName; }

    public String getShortName() { return shortName; }

    public String getFullNname() { return fullNname; }

    public String getCarryStaId() { return carryStaId; }

    public String getCarryStaName() { return carryStaName; }

    public class TargetCityResult {
        private List<TargetCity> targetCity;

        public List<TargetCity> getTargetCity() { return targetCity; }
    }
}
