/*
 * Adapts the generic order-result callback to a destination-change listener: onResult passes the
 * error code and message through unchanged, and when no target listener was given the result is
 * dropped without any error.
 */
package com.tencent.map.lssupport.internal;

import com.tencent.map.lssupport.protocol.SyncProtocol;

/**
 * 修改终点监听器适配器
 */
final class DestinationChangeListenerAdapter implements SyncProtocol.OrderResultListener {

    final SyncProtocol.OnDestinationChangeResultListener targetListener;

    final SyncDelegateImpl syncDelegate;

    DestinationChangeListenerAdapter(SyncDelegateImpl syncDelegate,
                                              SyncProtocol.OnDestinationChangeResultListener listener) {
        this.syncDelegate = syncDelegate;
        this.targetListener = listener;
    }

    @Override
    public void onResult(int err, String errMsg) {
        if (this.targetListener != null) {
            this.targetListener.onDestinationChangeResult(err, errMsg);
        }
    }
}
