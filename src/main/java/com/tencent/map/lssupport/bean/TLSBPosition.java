/*
 * Value object for one location fix: coordinates, accuracy, bearing, speed, time, altitude and
 * provider, plus city, extra text and a mock flag. The accuracy, bearing and velocity setters drop
 * negative input, so those fields keep their previous value. clone() copies the object field by
 * field.
 */
package com.tencent.map.lssupport.bean;

import androidx.annotation.NonNull;

import java.io.Serializable;

public class TLSBPosition implements Serializable, Cloneable {

    /**
     * Plain string constants for setProvider; nothing in this class checks provider against them,
     * and the default provider is an empty string.
     */
    public static final String GPS_PROVIDER = "gps";

    public static final String GPS_DR_PROVIDER = "gps_dr";//DR : 航位推算定位

    public static final String NETWORK_PROVIDER = "network";

    public static final String NETWORK_DR_PROVIDER = "network_dr";//DR : 航位推算定位

    private static final long serialVersionUID = 4360992554117139562L;
    private double latitude = 0.0;
    private double longitude = 0.0;
    private float accuracy = 0.0f;//精度,小于0不设置
    /**
     * -1 means no bearing; since setBearing ignores negative values, a position keeps -1 until a
     * non-negative bearing is set and cannot be set back to -1 afterwards.
     */
    private float bearing = -1.0f;//方向角
    private float velocity = 0.0f;//速度
    private long time = 0L;//位置时间戳
    private double altitude = 0.0;  // 海拔高度
    private String provider = "";//定位提供方
    private String cityCode = "";
    private String extraInfo = "";
    private int mMockGPS = 0;

    /**
     * Object.clone copies every field directly; since all fields are primitives or immutable
     * strings, the clone shares no mutable state with the original.
     */
    @NonNull
    @Override
    public TLSBPosition clone() {

        TLSBPosition position = null;
        try {
            position = (TLSBPosition)super.clone();
        } catch (CloneNotSupportedException e) {
            position = new TLSBPosition();
            // The fallback goes through the setters, so a negative accuracy, bearing or velocity
            // on the source would be dropped and the new object's default kept.
            position.setAccuracy(accuracy);
            position.setAltitude(altitude);
            position.setBearing(bearing);
            position.setCityCode(cityCode);
            position.setLatitude(latitude);
            position.setLongitude(longitude);
            position.setExtraInfo(extraInfo);
            position.setProvider(provider);
            position.setTime(time);
            position.setVelocity(velocity);
            position.setMockGPS(mMockGPS);
            e.printStackTrace();
        }

        return position;
    }

    public float getAccuracy() {
        return accuracy;
    }

    public double getAltitude() {
        return altitude;
    }

    public float getBearing() {
        return bearing;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public int getMockGPS() {
        return mMockGPS;
    }

    public String getProvider() {
        return provider;
    }

    public long getTime() {
        return time;
    }

    public float getVelocity() {
        return velocity;
    }

    /**
     * Example: setAccuracy(-5f) returns early and leaves the old value, such as the default 0;
     * setAccuracy(0f) is accepted.
     */
    public void setAccuracy(float accuracy) {
        if (accuracy < 0) {
            return;
        }
        this.accuracy = accuracy;
    }

    public void setAltitude(double altitude) {
        this.altitude = altitude;
    }

    public void setBearing(float bearing) {

        if (bearing < 0) {
            return;
        }
        this.bearing = bearing;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setMockGPS(int mockGPS) {
        mMockGPS = mockGPS;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    public void setTime(long time) {
        this.time = time;
    }

    /**
     * Same guard as accuracy and bearing: a negative speed is ignored rather than stored.
     */
    public void setVelocity(float velocity) {
        if (velocity < 0) {
            return;
        }
        this.velocity = velocity;
    }
}
