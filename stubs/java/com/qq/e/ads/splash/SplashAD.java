/*
 * Stand-in for the Tencent ad SDK's (GDT) SplashAD. Ads are not served here: a fetch never fills,
 * and the listener gets onNoAD on the main looper, so the app goes on to its next screen.
 */
package com.qq.e.ads.splash;

import android.content.Context;
import android.view.ViewGroup;

import com.qq.e.comm.util.AdError;

import java.util.Collections;
import java.util.Map;

import standin.Main;

public class SplashAD {
    private final SplashADZoomOutListener listener;

    public SplashAD(Context context, String posId, SplashADZoomOutListener listener) {
        this.listener = listener;
    }

    public SplashAD(Context context, ViewGroup container, String posId, SplashADZoomOutListener listener,
                    int fetchDelay) {
        this.listener = listener;
    }

    public void fetchAdOnly() {
        reportNoAd();
    }

    public void fetchAndShowIn(ViewGroup container) {
        reportNoAd();
    }

    /** Extra data of the loaded ad: none, as no ad loads. */
    public Map<String, String> getExt() {
        return Collections.emptyMap();
    }

    private void reportNoAd() {
        if (listener != null) {
            Main.post(() -> listener.onNoAD(AdError.noAd()));
        }
    }
}
