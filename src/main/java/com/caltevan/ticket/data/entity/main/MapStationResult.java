/*
 * Holds a list of MapStationInfo entries in data; nothing in this class assigns it.
 */
package com.caltevan.ticket.data.entity.main;

import com.caltevan.ticket.data.dao.bean.MapStationInfo;

import java.util.List;

public class MapStationResult {
    
    private List<MapStationInfo> data;
    
    public List<MapStationInfo> getData() {
        return data;
    }
}
