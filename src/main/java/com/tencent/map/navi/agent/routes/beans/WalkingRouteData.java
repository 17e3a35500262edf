/*
 * Holds one walking route: distance, estimated duration and the coordinate point string. The
 * fields are public and the accessors only read or assign them.
 */
package com.tencent.map.navi.agent.routes.beans;

import com.tencent.map.navi.agent.data.SearchLatLng;

import java.util.ArrayList;

/**
 * Unlike DrivingRouteData, it carries no traffic item list.
 */
public class WalkingRouteData {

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
}
