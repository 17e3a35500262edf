/*
 * Stand-in for the Tencent map SDK's gesture listener; the stand-in MapView reports its touches
 * to it.
 */
package com.tencent.tencentmap.mapsdk.maps.model;

public interface TencentMapGestureListener {
    /** Kinds of two-finger moves; the stand-in view reports none. */
    enum TwoFingerMoveAgainstStatus {
    }

    boolean onDoubleTap(float x, float y);

    boolean onSingleTap(float x, float y);

    boolean onFling(float velocityX, float velocityY);

    boolean onScroll(float distanceX, float distanceY);

    boolean onLongPress(float x, float y);

    boolean onDown(float x, float y);

    boolean onUp(float x, float y);

    boolean onTwoFingerMoveAgainst(TwoFingerMoveAgainstStatus status, CameraPosition cameraPosition);

    void onMapStable();
}
