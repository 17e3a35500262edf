/*
 * Stand-in for the Tencent map SDK's marker scale animation: ends at the target scale.
 */
package com.tencent.tencentmap.mapsdk.maps.model;

public class ScaleAnimation extends Animation {
    private final float toX;
    private final float toY;

    public ScaleAnimation(float fromX, float toX, float fromY, float toY) {
        this.toX = toX;
        this.toY = toY;
    }

    @Override
    void finish(Marker marker) {
        marker.scaleX = toX;
        marker.scaleY = toY;
    }
}
