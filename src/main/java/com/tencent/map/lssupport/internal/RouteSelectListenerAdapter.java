/*
 * Adapts the generic order-result callback to a route-selection listener by branching on the error
 * code.
 */
package com.tencent.map.lssupport.internal;

import com.tencent.map.lssupport.protocol.SyncProtocol;

/**
 * 选路监听器适配器
 */
public final class RouteSelectListenerAdapter implements SyncProtocol.OrderResultListener {

    final SyncProtocol.OnRouteSelectResultListener targetListener;

    final SyncDelegateImpl syncDelegate;

    public RouteSelectListenerAdapter(SyncDelegateImpl syncDelegate,
                                       SyncProtocol.OnRouteSelectResultListener listener) {
        this.syncDelegate = syncDelegate;
        this.targetListener = listener;
    }

    @Override
    public void onResult(int err, String errMsg) {
        if (this.targetListener == null) return;
        // Zero is the only success code; any other value, including a negative one, goes to
        // onRouteSelectFail with its code and message untouched.
        if (err == 0) {
            targetListener.onRouteSelectSuccess();
        } else {
            targetListener.onRouteSelectFail(err, errMsg);
        }
    }
}
