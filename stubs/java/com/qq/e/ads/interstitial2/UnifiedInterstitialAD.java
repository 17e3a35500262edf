/*
 * Stand-in for the Tencent ad SDK's (GDT) UnifiedInterstitialAD. Ads are not served here: loadAD
 * never fills, the listener gets onNoAD on the main looper, and the ad is never valid.
 */
package com.qq.e.ads.interstitial2;

import android.app.Activity;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.util.AdError;

import standin.Main;

public class UnifiedInterstitialAD {
    private final UnifiedInterstitialADListener listener;
    private boolean destroyed;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.listener = listener;
    }

    public void loadAD() {
        if (listener != null && !destroyed) {
            Main.post(() -> listener.onNoAD(AdError.noAd()));
        }
    }

    /** No ad is ever loaded. */
    public boolean isValid() {
        return false;
    }

    /** Pattern type of the loaded ad: none loaded, so 0. */
    public int getAdPatternType() {
        return 0;
    }

    public void showAsPopupWindow() {
    }

    public void close() {
    }

    public void destroy() {
        destroyed = true;
    }

    public void setVideoOption(VideoOption option) {
    }

    /** No video ad plays here, so the listener hears nothing. */
    public void setMediaListener(UnifiedInterstitialMediaListener listener) {
    }
}
