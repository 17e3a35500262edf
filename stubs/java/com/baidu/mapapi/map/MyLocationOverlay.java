/*
 * Stand-in for the old Baidu map SDK's my-location overlay (nothing is drawn).
 */
package com.baidu.mapapi.map;

public class MyLocationOverlay extends Overlay {
    public MyLocationOverlay(MapView mapView) {
    }

    public void setData(LocationData data) {
    }

    public boolean enableCompass() {
        return true;
    }
}
