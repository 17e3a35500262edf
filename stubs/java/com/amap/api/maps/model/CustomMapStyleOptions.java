/*
 * Stand-in for the AMap SDK's custom map style settings (nothing is drawn with them).
 */
package com.amap.api.maps.model;

public class CustomMapStyleOptions {
    public CustomMapStyleOptions setStyleId(String styleId) {
        return this;
    }

    public CustomMapStyleOptions setEnable(boolean enable) {
        return this;
    }

    public CustomMapStyleOptions setStyleDataPath(String path) {
        return this;
    }
}
