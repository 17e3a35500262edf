/*
 * Bridges annotation-driven lifecycle events to a BannerLifecycleObserver: once registered on a
 * lifecycle, its three annotated methods fire on start, stop and destroy and forward each event to
 * the observer, passing the owner fixed at construction.
 */
package com.caltevan.lib.widget.banner.util;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

/**
 * 适配器去桥接
 */
public class BannerLifecycleObserverAdapter implements LifecycleObserver {

    /**
     * Passed back on every forwarded call, since these annotated methods take no arguments of
     * their own.
     */
    private final LifecycleOwner mLifecycleOwner;
    private final BannerLifecycleObserver mObserver;

    public BannerLifecycleObserverAdapter(LifecycleOwner owner, BannerLifecycleObserver observer) {
        mLifecycleOwner = owner;
        mObserver = observer;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        LogUtils.i("onDestroy");
        mObserver.onDestroy(mLifecycleOwner);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        LogUtils.i("onStart");
        mObserver.onStart(mLifecycleOwner);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
        LogUtils.i("onStop");
        mObserver.onStop(mLifecycleOwner);
    }

}
