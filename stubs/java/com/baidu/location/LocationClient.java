/*
 * Stand-in for the old Baidu location SDK's LocationClient. No positioning hardware here: started,
 * it reports the position the setting gives (standin.Places.here, "stub.location") to its
 * listeners on the main looper, again every scan span when that is 1000 ms or more;
 * requestLocation asks for one more fix.
 */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import standin.Places;

public class LocationClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new CopyOnWriteArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;
    private final Runnable scan = new Runnable() {
        @Override
        public void run() {
            report();
            if (started && option.scanSpan >= 1000) {
                handler.postDelayed(this, option.scanSpan);
            }
        }
    };

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        if (!started) {
            started = true;
            handler.post(scan);
        }
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(scan);
    }

    public boolean isStarted() {
        return started;
    }

    /** Returns 0: the request is accepted (6 when the client is not started). */
    public int requestLocation() {
        if (!started) {
            return 6;
        }
        handler.post(this::report);
        return 0;
    }

    private void report() {
        double[] here = Places.here();
        BDLocation location = new BDLocation(here[0], here[1]);
        for (BDLocationListener l : listeners) {
            l.onReceiveLocation(location);
        }
    }
}
