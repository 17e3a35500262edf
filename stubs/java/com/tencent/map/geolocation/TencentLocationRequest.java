/*
 * Stand-in for the Tencent location SDK's TencentLocationRequest: the settings of a request;
 * the stand-in manager uses the interval.
 */
package com.tencent.map.geolocation;

public class TencentLocationRequest {
    private long interval = 5000;
    private boolean allowDirection;
    private boolean indoorLocationMode;
    private boolean allowGPS = true;
    private int requestLevel;

    private TencentLocationRequest() {
    }

    public static TencentLocationRequest create() {
        return new TencentLocationRequest();
    }

    public long getInterval() {
        return interval;
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public boolean isAllowDirection() {
        return allowDirection;
    }

    public void setAllowDirection(boolean allowDirection) {
        this.allowDirection = allowDirection;
    }

    public boolean isIndoorLocationMode() {
        return indoorLocationMode;
    }

    public void setIndoorLocationMode(boolean indoorLocationMode) {
        this.indoorLocationMode = indoorLocationMode;
    }

    public boolean isAllowGPS() {
        return allowGPS;
    }

    /**
     * Like the direction and indoor flags, this is only stored: nothing in these stubs reads it.
     * The SDK uses it to decide whether GPS may be used.
     */
    public void setAllowGPS(boolean allowGPS) {
        this.allowGPS = allowGPS;
    }

    public int getRequestLevel() {
        return requestLevel;
    }

    /**
     * Only stored: a location reported here carries its city and nearby places whatever the level.
     * In the SDK, the request level decides how much address and place data a location includes.
     */
    public void setRequestLevel(int requestLevel) {
        this.requestLevel = requestLevel;
    }
}
