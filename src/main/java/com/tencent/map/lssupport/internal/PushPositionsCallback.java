/*
 * Handles position upload results. Only failures with code 1001 and a non-empty batch go into the
 * owner's failedCache for retry. The cache is then pruned of positions older than 1800000 ms (30
 * minutes), so unsent positions can't pile up without limit; any other failure drops the batch. In
 * both outcomes the batch list is cleared and the position listeners are notified.
 */
package com.tencent.map.lssupport.internal;

import com.tencent.map.lssupport.protocol.SyncProtocol;
import com.tencent.map.lssupport.utils.Logger;

import java.util.Iterator;
import java.util.List;

final class PushPositionsCallback implements BaseCarFragment2.PushCallback {
    final BaseCarFragment2 owner;

    PushPositionsCallback(BaseCarFragment2 owner) {
        this.owner = owner;
    }

    @Override
    public final void onPushFailed(int code, String message, List<OrderPositions> batch) {
        if (code == 1001 && batch.size() != 0) {
            this.owner.failedCache.addAll(batch, this.owner.account);
            this.owner.removeExpired(this.owner.failedCache, this.owner.account, 1800000L);
            Logger.devLog(this.owner.account, "network error, add failure points");
        }

        batch.clear();
        Logger.devLog(this.owner.account, "push pos fail");
        SyncDelegateImpl manager = this.owner.syncManager;
        Logger.errLog(manager.account, "notifyPushPositionFail：[" + code + "]" + message);
        Iterator iterator = manager.getListeners(SyncProtocol.IPushPositionsListener.class).iterator();

        while (iterator.hasNext()) {
            SyncProtocol.IPushPositionsListener listener = (SyncProtocol.IPushPositionsListener) iterator.next();
            listener.onPushPositionFail(code, message);
        }

    }

    @Override
    public final void onPushSucceeded(List<OrderPositions> batch) {
        Logger.devLog(this.owner.account, "push pos success");
        SyncDelegateImpl manager = this.owner.syncManager;
        List listeners = manager.getListeners(SyncProtocol.IPushPositionsListener.class);
        Logger.usrLog(manager.account, "notifyPushPositionSuccess:" + listeners);
        Iterator iterator = listeners.iterator();

        while (iterator.hasNext()) {
            SyncProtocol.IPushPositionsListener listener = (SyncProtocol.IPushPositionsListener) iterator.next();
            listener.onPushPositionSuc();
        }

        batch.clear();
    }
}
