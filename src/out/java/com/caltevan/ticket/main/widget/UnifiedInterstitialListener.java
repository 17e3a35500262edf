package com.caltevan.ticket.main.widget;

import com.caltevan.base.util.log.LogF;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;

/**
 * Base for interstitial ad listeners. Every callback just logs under TXAdvent, leaving subclasses
 * to override what they need.
 */
public abstract class UnifiedInterstitialListener
        implements UnifiedInterstitialADListener {

    @Override
    public void onADReceive() {
        LogF.e("TXAdvent","onADReceive");
    }

    @Override
    public void onNoAD(AdError error) {
        LogF.e("TXAdvent","onNoAD," + (error == null ? "" : error.getErrorMsg()));
    }

    @Override
    public void onADClicked() {
        LogF.e("TXAdvent","onADClicked");
    }
}
