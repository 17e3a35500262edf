/*
 * Lifecycle callbacks a banner implements; each takes the LifecycleOwner whose start, stop or
 * destroy event is being reported.
 */
package com.caltevan.lib.widget.banner.util;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * banner的生命周期监听
 */
public interface BannerLifecycleObserver extends LifecycleObserver {

    void onDestroy(LifecycleOwner owner);

    void onStart(LifecycleOwner owner);

    void onStop(LifecycleOwner owner);

}
