/*
 * Stand-in for the Tencent map SDK's marker alpha animation: ends at the target alpha.
 */
package com.tencent.tencentmap.mapsdk.maps.model;

public class AlphaAnimation extends Animation {
    private final float toAlpha;

    public AlphaAnimation(float fromAlpha, float toAlpha) {
        this.toAlpha = toAlpha;
    }

    @Override
    void finish(Marker marker) {
        marker.setAlpha(toAlpha);
    }
}
