/*
 * Plain data for one location sample. It holds the raw fix (position, time, accuracy, direction,
 * velocity, altitude and provider) next to where that fix was snapped onto the route. The attached
 * coordinates only carry meaning when attachedIndex is 0 or more; with the default -1 they stay at
 * 0.0. Nothing is validated, so each setter stores whatever it is given.
 */
package com.tencent.map.locussynchro.model;

/**
 * 同道定位点。attached* 是吸附到路线上的点，attachedIndex 为 -1 表示没有吸附（纠偏失败）
 */
public class SynchroLocation {
    private double latitude;
    private double longitude;
    private long time;
    private double attachedLatitude;
    private double attachedLongitude;
    /**
     * Starts at -1, so a freshly built point counts as unattached until setAttachedIndex stores a
     * non-negative route point index.
     */
    private int attachedIndex = -1;
    private float accuracy;
    private float direction;
    /**
     * Kept apart from direction, so the same sample can hold both the device heading and the road
     * heading.
     */
    private float roadDirection;
    private float velocity;
    private double altitude;
    private String provider;
    /**
     * Like cityCode below, this field has only a getter in this class, so it reads null on a new
     * object.
     */
    private String extraInfo;
    private String cityCode;

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public double getAttachedLatitude() {
        return attachedLatitude;
    }

    public void setAttachedLatitude(double attachedLatitude) {
        this.attachedLatitude = attachedLatitude;
    }

    public double getAttachedLongitude() {
        return attachedLongitude;
    }

    public void setAttachedLongitude(double attachedLongitude) {
        this.attachedLongitude = attachedLongitude;
    }

    public int getAttachedIndex() {
        return attachedIndex;
    }

    public void setAttachedIndex(int attachedIndex) {
        this.attachedIndex = attachedIndex;
    }

    public float getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(float accuracy) {
        this.accuracy = accuracy;
    }

    public float getDirection() {
        return direction;
    }

    public void setDirection(float direction) {
        this.direction = direction;
    }

    public float getRoadDirection() {
        return roadDirection;
    }

    public void setRoadDirection(float roadDirection) {
        this.roadDirection = roadDirection;
    }

    public float getVelocity() {
        return velocity;
    }

    public void setVelocity(float velocity) {
        this.velocity = velocity;
    }

    public double getAltitude() {
        return altitude;
    }

    public void setAltitude(double altitude) {
        this.altitude = altitude;
    }

    public String getProvider() {
        return provider;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public String getCityCode() {
        return cityCode;
    }
}
