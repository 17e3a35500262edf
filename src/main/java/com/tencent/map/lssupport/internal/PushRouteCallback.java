/*
 * Relays the outcome of a route upload to syncManager: failures go through notifyPushRouteFail,
 * and success is delivered to each registered IPushRouteListener directly.
 */
package com.tencent.map.lssupport.internal;

import com.tencent.map.lssupport.protocol.SyncProtocol;
import com.tencent.map.lssupport.utils.Logger;

import java.util.Iterator;

final class PushRouteCallback implements SyncProtocol.IPushRouteListener {
    final BaseCarFragment2 owner;

    PushRouteCallback(BaseCarFragment2 owner) {
        this.owner = owner;
    }

    @Override
    public final void onPushRouteFail(int code, String message) {
        this.owner.syncManager.notifyPushRouteFail(code, message);
    }

    @Override
    public final void onPushRouteSuc() {
        SyncDelegateImpl manager = this.owner.syncManager;
        Logger.usrLog(manager.account, "notifyPushRouteSuccess");
        Iterator iterator = manager.getListeners(SyncProtocol.IPushRouteListener.class).iterator();

        while (iterator.hasNext()) {
            SyncProtocol.IPushRouteListener listener = (SyncProtocol.IPushRouteListener) iterator.next();
            listener.onPushRouteSuc();
        }

    }
}
