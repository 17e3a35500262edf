/*
 * Stand-in for the Tencent map SDK's UiSettings (own code): the gesture and control switches; the
 * stand-in MapView honours the scroll switch, and nothing else is drawn or handled.
 */
package com.tencent.tencentmap.mapsdk.maps;

public class UiSettings {
    boolean scrollGestures = true;
    private boolean tiltGestures = true;
    private boolean rotateGestures = true;

    UiSettings() {
    }

    public boolean isTiltGesturesEnabled() {
        return tiltGestures;
    }

    public void setTiltGesturesEnabled(boolean enabled) {
        tiltGestures = enabled;
    }

    public boolean isRotateGesturesEnabled() {
        return rotateGestures;
    }

    public void setRotateGesturesEnabled(boolean enabled) {
        rotateGestures = enabled;
    }

    public void setScrollGesturesEnabled(boolean enabled) {
        scrollGestures = enabled;
    }

    public void setAllGesturesEnabled(boolean enabled) {
        scrollGestures = tiltGestures = rotateGestures = enabled;
    }

    public void setZoomGesturesEnabled(boolean enabled) {
    }

    public void setFlingGestureEnabled(boolean enabled) {
    }

    public void setGestureScaleByMapCenter(boolean byCenter) {
    }

    public void setCompassEnabled(boolean enabled) {
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
    }

    public void setZoomControlsEnabled(boolean enabled) {
    }

    public void setLogoPosition(int position) {
    }

    /** Logo corner and its margins (pixels). */
    public void setLogoPosition(int position, int[] margins) {
    }
}
