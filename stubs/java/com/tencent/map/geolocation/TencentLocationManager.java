/*
 * Stand-in for the Tencent location SDK's TencentLocationManager. No positioning hardware here:
 * a request reports the position the setting gives (standin.Places.here, "stub.location") to the
 * listener on the request's looper (the main looper when none), at once and then at each interval,
 * until the listener is removed.
 */
package com.tencent.map.geolocation;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

import standin.Places;

public class TencentLocationManager {
    private static TencentLocationManager instance;
    private final Map<TencentLocationListener, Runnable> updates = new HashMap<>();
    private final Map<TencentLocationListener, Handler> handlers = new HashMap<>();

    private TencentLocationManager() {
    }

    public static synchronized TencentLocationManager getInstance(Context context) {
        if (instance == null) {
            instance = new TencentLocationManager();
        }
        return instance;
    }

    public static void setUserAgreePrivacy(boolean agree) {
    }

    /** Returns 0: the request is accepted. */
    public synchronized int requestLocationUpdates(TencentLocationRequest request, TencentLocationListener listener,
                                                   Looper looper) {
        removeUpdates(listener);
        Handler handler = new Handler(looper != null ? looper : Looper.getMainLooper());
        long interval = Math.max(1000, request == null ? 5000 : request.getInterval());
        Runnable report = new Runnable() {
            @Override
            public void run() {
                double[] here = Places.here();
                listener.onLocationChanged(new TencentLocation(here[0], here[1]), TencentLocation.ERROR_OK, "OK");
                handler.postDelayed(this, interval);
            }
        };
        updates.put(listener, report);
        handlers.put(listener, handler);
        handler.post(report);
        return 0;
    }

    /** Stops the updates of a listener; null stops all. */
    public synchronized void removeUpdates(TencentLocationListener listener) {
        for (TencentLocationListener l : new HashMap<>(updates).keySet()) {
            if (listener == null || l == listener) {
                handlers.remove(l).removeCallbacks(updates.remove(l));
            }
        }
    }
}
