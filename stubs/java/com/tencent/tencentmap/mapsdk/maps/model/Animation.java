/*
 * Stand-in for the Tencent map SDK's marker animation base (own code). Nothing is drawn: a run
 * tells the listener it starts and, after the duration (on the main looper), that it ended.
 */
package com.tencent.tencentmap.mapsdk.maps.model;

import android.os.Handler;
import android.os.Looper;

public abstract class Animation {
    private long duration = 250;
    private AnimationListener listener;

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setAnimationListener(AnimationListener listener) {
        this.listener = listener;
    }

    void run(Marker marker) {
        if (listener != null) {
            listener.onAnimationStart();
        }
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (!marker.isRemoved() && listener != null) {
                listener.onAnimationEnd();
            }
        }, duration);
    }
}
