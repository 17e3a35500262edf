/*
 * Stand-in for the Tencent map SDK's marker scale animation (see Animation: nothing is drawn).
 */
package com.tencent.tencentmap.mapsdk.maps.model;

public class ScaleAnimation extends Animation {
    public ScaleAnimation(float fromX, float toX, float fromY, float toY) {
    }
}
