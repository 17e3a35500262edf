/*
 * Stand-in for the old Baidu location SDK's options; the stand-in client uses the scan span.
 */
package com.baidu.location;

public class LocationClientOption {
    int scanSpan;

    public void setOpenGps(boolean open) {
    }

    public void setCoorType(String type) {
    }

    public void setAddrType(String type) {
    }

    public void disableCache(boolean disable) {
    }

    public void setPoiExtraInfo(boolean extra) {
    }

    /** Milliseconds between fixes; below 1000 only one fix is made. */
    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }
}
