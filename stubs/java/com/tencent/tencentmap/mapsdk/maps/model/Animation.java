/*
 * Stand-in for the Tencent map SDK's marker animation base (own code). Nothing is drawn: a run
 * tells the listener it starts, and after the duration puts the marker in its end state and tells
 * the listener it ended (on the main looper).
 */
package com.tencent.tencentmap.mapsdk.maps.model;

import android.os.Handler;
import android.os.Looper;

public abstract class Animation {
    long duration = 250;
    private AnimationListener listener;

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setAnimationListener(AnimationListener listener) {
        this.listener = listener;
    }

    /** Puts the marker in the state the animation ends in. */
    abstract void finish(Marker marker);

    void run(Marker marker) {
        if (listener != null) {
            listener.onAnimationStart();
        }
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (marker.isRemoved()) {
                return;
            }
            finish(marker);
            if (listener != null) {
                listener.onAnimationEnd();
            }
        }, duration);
    }
}
