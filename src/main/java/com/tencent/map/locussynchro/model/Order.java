/*
 * Plain mutable holder for an order's id, its statuses, its totals and its remaining time and
 * distance. The no-argument constructor leaves every number at zero and orderId null, while
 * routeId starts out as an empty string.
 */
package com.tencent.map.locussynchro.model;

/**
 * 同道订单；时间单位是分钟，距离单位是米
 */
public class Order {
    private String orderId;
    private int orderStatus;
    private int driverStatus;
    private int time;
    private int distance;
    private int leftTime;
    private int leftDistance;
    /**
     * Starts empty rather than null, so getRouteId returns a non-null value unless setRouteId is
     * given null.
     */
    private String routeId = "";

    public Order() {
    }

    /**
     * Sets only the id and the order status; every other number stays at zero.
     */
    public Order(String orderId, int orderStatus) {
        this.orderId = orderId;
        this.orderStatus = orderStatus;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public int getDriverStatus() {
        return driverStatus;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public int getLeftTime() {
        return leftTime;
    }

    public void setLeftTime(int leftTime) {
        this.leftTime = leftTime;
    }

    public int getLeftDistance() {
        return leftDistance;
    }

    public void setLeftDistance(int leftDistance) {
        this.leftDistance = leftDistance;
    }

    public String getRouteId() {
        return routeId;
    }

    public void setRouteId(String routeId) {
        this.routeId = routeId;
    }
}
