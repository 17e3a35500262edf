/*
 * Resolves business info through the shared dependency registry under the key "BizInfo" plus a
 * tag, so a provider registered with register() under one tag is found by an instance built with
 * that same tag. The first matching provider found is cached. Until a provider is registered,
 * callers get an empty id and a new empty map.
 */
package com.tencent.location.qimei.info;

import com.tencent.location.qimei.registry.DependencyRegistry;
import com.tencent.location.qimei.shellapi.IDependency;

import java.util.HashMap;
import java.util.Map;

public class BizInfoProvider implements BizInfo {

    public final String bizKey;

    public BizInfo cachedProvider;

    public BizInfoProvider(String bizTag) {
        this.bizKey = bizTag;
    }

    public static void register(IDependency dependency, String bizTag) {
        DependencyRegistry.getInstance().putDependency("BizInfo" + bizTag, dependency);

    }

    public final BizInfo getProvider() {
        BizInfo bizInfo = cachedProvider;
        if (bizInfo != null) {
            return bizInfo;
        }
        IDependency dependency = DependencyRegistry.getInstance().getDependency("BizInfo" + bizKey);
        if (dependency instanceof BizInfo) {

            // Caching happens only on a match, so a failed lookup is retried on the next call.
            cachedProvider = (BizInfo) dependency;
            return cachedProvider;
        } else {
            return null;
        }
    }

    @Override
    public String getBizId() {
        if (getProvider() == null) return "";
        return getProvider().getBizId();
    }


    @Override
    public Map<String, String> getExtras() {
        if (getProvider() == null) return new HashMap<>();
        return getProvider().getExtras();
    }
}
