/*
 * Serializable description of one stop on the route for a passenger order. It ties the order id
 * and stop kind to a route point index, the remaining distance and time, and a position.
 * TLSDFetchedData finds stops by comparing wayPointType with TYPE_GET_IN or TYPE_GET_OFF and by
 * order id, so a stop with any other type value is never returned by those lookups.
 */
package com.tencent.map.lssupport.bean;

import java.io.Serializable;

/**
 * 路线上的途经点（乘客子订单的上车点或下车点），pointIndex 是它在路线点中的下标；
 * 剩余时间单位分钟，距离单位米
 */
public class TLSBWayPoint implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * 途经点类型：上车点
     */
    public static final int TYPE_GET_IN = 1;
    /**
     * 途经点类型：下车点
     */
    public static final int TYPE_GET_OFF = 2;
    private String passengerOrderId;
    private int wayPointType;
    private int pointIndex;
    private int remainingDistance;
    private int remainingTime;
    /**
     * Starts as an empty TLSLatlng, so getPosition stays non-null unless setPosition is handed
     * null.
     */
    private TLSLatlng position = new TLSLatlng();

    public String getPassengerOrderId() {
        return passengerOrderId;
    }

    public void setPassengerOrderId(String passengerOrderId) {
        this.passengerOrderId = passengerOrderId;
    }

    public int getWayPointType() {
        return wayPointType;
    }

    public void setWayPointType(int wayPointType) {
        this.wayPointType = wayPointType;
    }

    public int getPointIndex() {
        return pointIndex;
    }

    public void setPointIndex(int pointIndex) {
        this.pointIndex = pointIndex;
    }

    public int getRemainingDistance() {
        return remainingDistance;
    }

    public void setRemainingDistance(int remainingDistance) {
        this.remainingDistance = remainingDistance;
    }

    public int getRemainingTime() {
        return remainingTime;
    }

    public void setRemainingTime(int remainingTime) {
        this.remainingTime = remainingTime;
    }

    public TLSLatlng getPosition() {
        return position;
    }

    public void setPosition(TLSLatlng position) {
        this.position = position;
    }
}
