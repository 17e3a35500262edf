/*
 * Supplies environment settings to the sync layer: test or online, the secret key, and whether to
 * report location outside a trip. It also keeps a registry of callbacks that can be fetched by
 * listener class.
 */
package com.tencent.map.lssupport.protocol;

import java.util.List;

/**
 * 上报层接口
 */
public interface SyncDelegate {

    /**
     * 是否为测试环境
     * true:是测试环境； false:是线上环境
     *
     * @return trueOrFalse(true:test; false:online)
     */
    boolean isTestEnv();


    /**
     * @return 秘钥
     */
    String getSecretKey();

    /**
     * 是否是全程定位
     *
     * @return true:需要上报非 InTrip 状态下的定位
     */
    boolean isAllTimeLocation();

    void addListener(SyncDelegate.Listener listener);

    @SuppressWarnings("unused")
    void removeListener(SyncDelegate.Listener listener);

    void removeListeners();

    void addListeners(List<? extends Listener> listeners);

    <L extends Listener> List<L> getListeners(Class<L> listenerClass);

    /**
     * Marker type that every callback interface in SyncProtocol extends, so all of them fit one
     * registry.
     */
    interface Listener {
    }

}
