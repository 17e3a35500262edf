/*
 * Stand-in for the Tencent map SDK's marker alpha animation (see Animation: nothing is drawn).
 */
package com.tencent.tencentmap.mapsdk.maps.model;

public class AlphaAnimation extends Animation {
    public AlphaAnimation(float fromAlpha, float toAlpha) {
    }
}
