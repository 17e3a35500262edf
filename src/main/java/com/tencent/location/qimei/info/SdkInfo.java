/*
 * Exposes the SDK version and Android context from whichever provider is registered under
 * "SdkInfo" in the shared registry, through a lazily created process-wide singleton. Unlike the
 * business-info provider, every call repeats the registry lookup, so a later registration replaces
 * the provider in use. With none registered, the version is empty and the context is null.
 */
package com.tencent.location.qimei.info;

import android.content.Context;

import com.tencent.location.qimei.registry.DependencyRegistry;
import com.tencent.location.qimei.shellapi.IDependency;

public class SdkInfo implements SdkInfoApi {

    public SdkInfoApi cachedProvider;

    public static volatile SdkInfo INSTANCE = null;

    public static void register(IDependency dependency) {

        DependencyRegistry.getInstance().putDependency("SdkInfo", dependency);
    }

    public final SdkInfoApi getProvider() {

        IDependency dependency = DependencyRegistry.getInstance().getDependency("SdkInfo");
        if (dependency instanceof SdkInfoApi) {

            cachedProvider = (SdkInfoApi) dependency;
            return cachedProvider;
        } else {
            return null;
        }
    }

    @Override
    public String getSdkVersion() {
        if (getProvider() == null) return "";
        return getProvider().getSdkVersion();
    }

    @Override
    public synchronized Context getContext() {
        if (getProvider() == null) return null;
        return getProvider().getContext();
    }

    /**
     * Double-checked locking; the volatile field makes the fully built instance visible to other
     * threads.
     */
    public static SdkInfo getInstance() {
        if (INSTANCE == null) {
            synchronized (SdkInfo.class) {
                if (INSTANCE == null) {
                    INSTANCE = new SdkInfo();
                }
            }
        }
        return INSTANCE;
    }
}
