/*
 * Holds two lists of TrainCityInfo, a hot-stations list and the full stations list. The getters
 * return the stored lists directly.
 */
package com.caltevan.ticket.data.entity.train;

import com.caltevan.ticket.data.dao.bean.TrainCityInfo;

import java.util.List;

public class TrainCityResult {

    private List<TrainCityInfo>     hotStations;
    private List<TrainCityInfo>     stations;

    public List<TrainCityInfo> getHotStations() {
        return hotStations;
    }

    public List<TrainCityInfo> getStations() {
        return stations;
    }
}
