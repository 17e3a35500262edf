/*
 * Adds the route-matching result and the remaining trip figures to the base position. Only the
 * route id, snapped coordinates, matched course and point index have setters here; remaining
 * distance, remaining time and the way-point list are read-only in this class. serialVersionUID is
 * fixed at 1, so serialized forms stay readable while field types stay the same.
 */
package com.tencent.map.lssupport.bean;

import java.util.List;

/**
 * 司机位置，带吸附到路线上的结果：路线 id、吸附点、吸附方向和所在路线点下标（-1 为不在当前路线上）
 */
public class TLSBDriverPosition extends TLSBPosition {
    private static final long serialVersionUID = 1L;
    private String routeId;
    private double attachLat;
    private double attachLng;
    private float matchedCourse;
    private int pointIndex;
    private int remainingDistance;
    private int remainingTime;
    /**
     * Returned as the stored reference, not a copy; null on a new object.
     */
    private List<TLSBWayPoint> wayPoints;

    public String getRouteId() {
        return routeId;
    }

    public void setRouteId(String routeId) {
        this.routeId = routeId;
    }

    public double getAttachLat() {
        return attachLat;
    }

    public void setAttachLat(double attachLat) {
        this.attachLat = attachLat;
    }

    public double getAttachLng() {
        return attachLng;
    }

    public void setAttachLng(double attachLng) {
        this.attachLng = attachLng;
    }

    public float getMatchedCourse() {
        return matchedCourse;
    }

    public void setMatchedCourse(float matchedCourse) {
        this.matchedCourse = matchedCourse;
    }

    public int getPointIndex() {
        return pointIndex;
    }

    public void setPointIndex(int pointIndex) {
        this.pointIndex = pointIndex;
    }

    /**
     * 剩余距离，单位米
     */
    public int getRemainingDistance() {
        return remainingDistance;
    }

    /**
     * 剩余时间，单位分钟
     */
    public int getRemainingTime() {
        return remainingTime;
    }

    public List<TLSBWayPoint> getWayPoints() {
        return wayPoints;
    }
}
