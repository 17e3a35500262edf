/*
 * Holds one order's state: ids, type and status codes, driver status, city, relay flag, totals and
 * the last destination change. available() decides validity from the id and driver status, and the
 * status predicates map orderStatus codes to phases. clear() and reset() return the fields to
 * initial values. copy() and clone() duplicate an order; clone() relies on Object.clone and falls
 * back to copy() only if that throws.
 */
package com.tencent.map.lssupport.bean;

import android.text.TextUtils;

import java.io.Serializable;

public class TLSBOrder implements Serializable, Cloneable {

    private static final long serialVersionUID = 6079407792937295925L;
    private int totalTime;
    private int totalDistance;
    /**
     * '-1' is the unset id: clear() restores it, and available() accepts it unless driverStatus is
     * 2.
     */
    private String orderId = "-1";//订单id
    private String subOrderId = ""; // 子订单id
    private int orderType;//OrderType
    private int orderStatus;//OrderStatus
    /**
     * @see TLSDOrderIndependence drvierStatus
     */
    private int driverStatus;
    private String cityCode;
    private boolean isRelay;
    private TLSLatlng destChangedLatLng;
    private long destChangedTime;
    private TLSAccount destChangedSource;

    /**
     * Example: orderId '-1' gives true when driverStatus is 0 but false when it is 2; orderId ''
     * or null gives false for any status.
     */
    public boolean available() {

        boolean isValid = orderId != null && !orderId.equals("");
        // driver status 2 additionally requires a real order id
        if (driverStatus == 2) {
            return isValid && !orderId.equals("-1");
        }
        return isValid;
    }

    /**
     * Resets to the values a new instance has, except cityCode, which becomes an empty string
     * instead of its initial null.
     */
    public void clear() {
        totalTime = 0;
        totalDistance = 0;
        orderId = "-1";
        subOrderId = "";
        orderType = 0;
        orderStatus = 0;
        driverStatus = 0;
        cityCode = "";
        isRelay = false;
        destChangedSource = null;
        destChangedTime = 0;
        destChangedLatLng = null;
    }

    /**
     * Object.clone gives a shallow copy, so the clone shares the same TLSLatlng and TLSAccount
     * objects; the copy() fallback also assigns those same references.
     */
    @Override
    public TLSBOrder clone() {

        TLSBOrder order = null;
        try {
            order = (TLSBOrder) super.clone();
        } catch (Exception e) {
            order = new TLSBOrder();
            order.copy(this);
        }
        return order;
    }

    /**
     * Assigns every field from order through the setters, but skips subOrderId when the source's
     * value is null or empty, keeping this order's current value.
     */
    public void copy(TLSBOrder order) {

        setOrderId(order.orderId);
        setOrderType(order.orderType);
        setOrderStatus(order.orderStatus);
        if (!TextUtils.isEmpty(order.subOrderId)) {
            setSubOrderId(order.subOrderId);
        }
        setDriverStatus(order.driverStatus);
        setRelay(order.isRelay);
        setCityCode(order.cityCode);
        setTotalTime(order.totalTime);
        setTotalDistance(order.totalDistance);
        setDestChangedLatLng(order.destChangedSource, order.destChangedLatLng, order.destChangedTime);
    }

    public String getCityCode() {
        return cityCode;
    }

    /**
     * 目的地变更的时间
     */
    public long getDestChangedTime() {
        return destChangedTime;
    }

    /**
     * 目的地变更来源
     */
    public TLSAccount getDestChangedSource() {
        return destChangedSource;
    }

    /**
     * 目的地变更的位置
     */
    public TLSLatlng getDestChangedLatLng() {
        return destChangedLatLng;
    }

    /**
     * @see TLSDOrderIndependence drvierStatus
     */
    public int getDriverStatus() {
        return driverStatus;
    }

    public int getDrvierStatus() {
        return driverStatus;
    }

    public String getOrderId() {          // 订单ID
        return orderId;
    }

    public int getOrderStatus() {       //OrderStatus
        return orderStatus;
    }

    public int getOrderType() {       //OrderType
        return orderType;
    }

    /**
     * orderStatus 0 and 1 both count as the initial phase; 2 is pick-up and 3 is trip, per the
     * predicates below, and any other value matches none of them.
     */
    public boolean isInitStatus() {
        return orderStatus == 0 || orderStatus == 1;
    }

    public boolean isPickUpStatus() {
        return orderStatus == 2;
    }

    public boolean isRelay() {
        return isRelay;
    }

    public boolean isTripStatus() {
        return orderStatus == 3;
    }

    /**
     * Same as clear(); there is no separate reset logic.
     */
    public void reset() {
        clear();
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    /**
     * Source, position and time of a destination change are written only together, here and in
     * clear(), so they describe the same change.
     */
    public void setDestChangedLatLng(TLSAccount destChangedSource, TLSLatlng destChangedLatLng, long destChangedTime) {
        this.destChangedSource = destChangedSource;
        this.destChangedLatLng = destChangedLatLng;
        this.destChangedTime = destChangedTime;
    }

    /**
     * @see TLSDOrderIndependence drvierStatus
     * @param driverStatus
     */
    public void setDriverStatus(int driverStatus) {
        this.driverStatus = driverStatus;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public void setRelay(boolean relay) {
        isRelay = relay;
    }

    public String getSubOrderId() {
        return subOrderId;
    }

    public void setSubOrderId(String subOrderId) {
        this.subOrderId = subOrderId;
    }


    public int getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(int totalTime) {
        this.totalTime = totalTime;
    }

    public int getTotalDistance() {
        return totalDistance;
    }

    public void setTotalDistance(int totalDistance) {
        this.totalDistance = totalDistance;

    }

    @Override
    public String toString() {
        return "TLSBOrder{" +
                "totalTime=" + totalTime +
                ", totalDistance=" + totalDistance +
                ", orderId='" + orderId + '\'' +
                ", subOrderId='" + subOrderId + '\'' +
                ", orderType=" + orderType +
                ", orderStatus=" + orderStatus +
                ", driverStatus=" + driverStatus +
                ", cityCode='" + cityCode + '\'' +
                ", isRelay=" + isRelay +
                ", destChangedLatLng=" + destChangedLatLng +
                ", destChangedTime=" + destChangedTime +
                ", destChangedSource=" + destChangedSource +
                '}';
    }

}
