/*
 * Stand-in for the Tencent map SDK's marker animation listener.
 */
package com.tencent.tencentmap.mapsdk.maps.model;

public interface AnimationListener {
    void onAnimationStart();

    void onAnimationEnd();
}
