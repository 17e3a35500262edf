/*
 * Default splash-ad callbacks that each log their own name at error level under the TXAdvent tag,
 * so subclasses override only the events they need.
 */
package com.caltevan.ticket.main.widget;

import com.caltevan.base.util.log.LogF;
import com.qq.e.ads.splash.SplashADZoomOutListener;

public abstract class UnifiedSplashListener
        implements SplashADZoomOutListener {

    /**
     * Returns false by default, reporting zoom-out as unsupported. A subclass that wants zoom-out
     * has to override this.
     */
    @Override
    public boolean isSupportZoomOut() {
        LogF.e("TXAdvent","isSupportZoomOut");
        return false;
    }

    @Override
    public void onADClicked() {
        LogF.e("TXAdvent","onADClicked");
    }

    @Override
    public void onADDismissed() {
        LogF.e("TXAdvent","onADDismissed");
    }

    @Override
    public void onADExposure() {
        LogF.e("TXAdvent","onADExposure");
    }

    /**
     * The long argument here and in onADTick is ignored, and only the callback name is logged.
     */
    @Override
    public void onADLoaded(long l) {
        LogF.e("TXAdvent","onADLoaded");
    }

    @Override
    public void onADPresent() {
        LogF.e("TXAdvent","onADPresent");
    }

    @Override
    public void onADTick(long l) {
        LogF.e("TXAdvent","onADTick");
    }

    @Override
    public void onZoomOut() {
        LogF.e("TXAdvent","onZoomOut");
    }

    @Override
    public void onZoomOutPlayFinish() {
        LogF.e("TXAdvent","onZoomOutPlayFinish");
    }
}
