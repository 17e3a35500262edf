/*
 * Handles the result of each periodic pull. The raw outcome goes to the pull listeners; the order,
 * positions and routes parsed from the JSON go to the info listeners; and a destination change
 * recorded on the order triggers further steps. A failure resets the owner's nextPullTime, so the
 * next request recomputes it from the clock.
 */
package com.tencent.map.lssupport.internal;

import com.tencent.map.lssupport.bean.TLSAccount;
import com.tencent.map.lssupport.bean.TLSBOrder;
import com.tencent.map.lssupport.protocol.RouteManager;
import com.tencent.map.lssupport.protocol.SyncProtocol;
import com.tencent.map.lssupport.utils.Logger;

import java.util.Iterator;
import java.util.List;

final class PullLsInfoCallback implements SyncProtocol.IPullLsInfoListener {
    final BaseCarFragment2 owner;

    PullLsInfoCallback(BaseCarFragment2 owner) {
        this.owner = owner;
    }

    @Override
    public final void onPullLsInfoFail(int code, String message) {
        SyncDelegateImpl manager = this.owner.syncManager;
        Logger.errLog(manager.account, "notifyPullInfoFail：[" + code + "]" + message);
        Iterator iterator = manager.getListeners(SyncProtocol.IPullLsInfoListener.class).iterator();

        while (iterator.hasNext()) {
            SyncProtocol.IPullLsInfoListener listener = (SyncProtocol.IPullLsInfoListener) iterator.next();
            listener.onPullLsInfoFail(code, message);
        }

        this.owner.nextPullTime = -1L;
    }

    @Override
    public final void onPullLsInfoSuc(String json) {
        SyncDelegateImpl manager = this.owner.syncManager;
        List listeners = manager.getListeners(SyncProtocol.IPullLsInfoListener.class);
        Logger.usrLog(manager.account, "notifyPullInfoSuccess:" + listeners);
        Iterator iterator = listeners.iterator();

        while (iterator.hasNext()) {
            SyncProtocol.IPullLsInfoListener listener = (SyncProtocol.IPullLsInfoListener) iterator.next();
            listener.onPullLsInfoSuc(json);
        }

        // The raw-JSON listeners have already been told of success; if the order can't be parsed,
        // they also receive failure 1003 through onPullLsInfoFail, which resets nextPullTime.
        TLSBOrder order = JsonHelper.parseOrder(this.owner.account, json);
        if (order == null) {
            this.onPullLsInfoFail(1003, "json解析异常!!");
        } else {
            // A driver account parses its own positions and a passenger account parses the
            // driver's; any other account passes null.
            List positions;
            if (this.owner.account == TLSAccount.DRIVER) {
                positions = JsonHelper.parsePositions(this.owner.account, json);
            } else if (this.owner.account == TLSAccount.PASSENGER) {
                positions = JsonHelper.parseDriverPositions(this.owner.account, json);
            } else {
                positions = null;
            }
            RouteManager routeManager = JsonHelper.parseRouteManager(this.owner.account, order, json);
            SyncDelegateImpl infoManager = this.owner.syncManager;
            List infoListeners = infoManager.getListeners(SyncProtocol.PullInfoListener.class);
            Logger.usrLog(infoManager.account, "notifyPullInfo:[" + order + "][" + routeManager + "][" + positions + "][" + infoListeners + "]");
            Iterator infoIterator = infoListeners.iterator();

            while (infoIterator.hasNext()) {
                SyncProtocol.PullInfoListener listener = (SyncProtocol.PullInfoListener) infoIterator.next();
                listener.onPullInfoWith(order, routeManager, positions);
            }

            // Times here are in seconds. Within 15 s of a change made by the other account, the
            // change is passed to syncManager. Once more than 15 s have passed, a driver marks the
            // current route with the new destination and uploads its routes again. For a change at
            // 100 s: a pull at 110 s notifies, one at 120 s re-uploads, and one at exactly 115 s
            // does neither. Every later successful pull repeats the re-upload while the order
            // still carries the changed destination.
            if (order.getDestChangedLatLng() != null) {
                if (order.getDestChangedSource() != this.owner.account && System.currentTimeMillis() / 1000L - order.getDestChangedTime() < 15L) {
                    Logger.devLog(this.owner.account, "目的地修改之后, 通知对方");
                    this.owner.syncManager.notifyDestChanged(order.getDestChangedLatLng(), order.getDestChangedTime());
                }

                if (this.owner.account == TLSAccount.DRIVER && System.currentTimeMillis() / 1000L - order.getDestChangedTime() > 15L) {
                    Logger.devLog(this.owner.account, "目的地修改之后，兜底标记并上报路线");
                    this.owner.getRouteManager().editCurrent().setDestPosition(order.getDestChangedLatLng()).setDestPositionChanged(true).setRecalculateType(4);
                    this.owner.uploadRoutes();
                }
            }

        }
    }
}
