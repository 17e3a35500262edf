/*
 * Holds one planned driving route as plain public fields: total distance, estimated duration, the
 * coordinate point string and the traffic items. The getters and setters only read or assign these
 * fields, with no checks, so each list keeps whatever reference the caller passes and stays null
 * until set.
 */
package com.tencent.map.navi.agent.routes.beans;

import com.tencent.map.navi.agent.data.SearchLatLng;

import java.util.ArrayList;

/**
 * 路径结构的数据
 */
public class DrivingRouteData{

    /**
     * 表示两点之间的距离
     */
    public int distance;
    /**
     * 表示两点之间的预估时间
     */
    public int duration;
    /**
     * 路段坐标点串
     */
    public ArrayList<SearchLatLng> points;

    /**
     * Not filled by this class. It stays null until setTrafficItems is called, and getTrafficItems
     * returns exactly the list that was stored.
     */
    public ArrayList<DrivingTrafficItem> trafficItems;

    public int getDistance() {
        return distance;
    }

    public int getDuration() {
        return duration;
    }

    public ArrayList<SearchLatLng> getPoints() {
        return points;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setPoints(ArrayList<SearchLatLng> points) {
        this.points = points;
    }

    public void setTrafficItems(ArrayList<DrivingTrafficItem> trafficItems) {
        this.trafficItems = trafficItems;
    }

    public ArrayList<DrivingTrafficItem> getTrafficItems() {
        return trafficItems;
    }
}
