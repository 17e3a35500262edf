/*
 * Stand-in for the AMap location SDK's AMapLocationClient. No positioning hardware here: started,
 * it reports the position the setting gives (standin.Places.here, "stub.location") to its listener
 * on the main looper, at once and then at each interval unless asked for one fix only.
 */
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import standin.Places;

public class AMapLocationClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocation last;
    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            double[] here = Places.here();
            last = new AMapLocation(here[0], here[1]);
            if (listener != null) {
                listener.onLocationChanged(last);
            }
            if (!option.onceLocation) {
                handler.postDelayed(this, Math.max(1000, option.interval));
            }
        }
    };

    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        handler.removeCallbacks(report);
        handler.post(report);
    }

    public void stopLocation() {
        handler.removeCallbacks(report);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    public AMapLocation getLastKnownLocation() {
        if (last == null) {
            double[] here = Places.here();
            last = new AMapLocation(here[0], here[1]);
        }
        return last;
    }
}
