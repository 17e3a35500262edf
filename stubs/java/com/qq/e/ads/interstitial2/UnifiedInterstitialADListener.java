/*
 * Stand-in for the Tencent ad SDK's (GDT) interstitial ad listener: the callbacks the app's
 * interstitial listener overrides, and onNoAD, the one the stand-in ad calls.
 */
package com.qq.e.ads.interstitial2;

import com.qq.e.comm.util.AdError;

public interface UnifiedInterstitialADListener {
    void onADReceive();

    void onNoAD(AdError error);

    void onADClicked();
}
