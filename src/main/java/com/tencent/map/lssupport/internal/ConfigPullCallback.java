/*
 * Applies a config pull result to the owning BaseCarFragment2 and relays it to syncManager's
 * listeners. On success the push period is picked by account type: typeOnePushTime for type 1,
 * otherPushTime for any other. deltaTime is replaced as well, and the next periodic upload uses
 * the new period.
 */
package com.tencent.map.lssupport.internal;

import com.tencent.map.lssupport.protocol.SyncProtocol;
import com.tencent.map.lssupport.utils.Logger;

final class ConfigPullCallback implements SyncProtocol.IConfigOfServiceListener {
    final BaseCarFragment2 owner;

    ConfigPullCallback(BaseCarFragment2 owner) {
        this.owner = owner;
    }

    /**
     * A failure leaves pushTime and deltaTime unchanged, so the defaults (5000 ms and 0) or the
     * last pulled values stay in use.
     */
    @Override
    public final void onPullConfigFail(int errCode, String errStr) {
        StringBuilder builder = new StringBuilder();
        builder.append("[PULL_CONFIG][RES] failure: errCode: ");
        builder.append(errCode);
        builder.append(", errStr: ");
        builder.append(errStr);
        Logger.devLog(this.owner.account, builder.toString());
        this.owner.syncManager.notifyConfigFail(errCode, errStr);
    }

    @Override
    public final void onPullConfigSuccess(long typeOnePushTime, long otherPushTime, long deltaTime) {
        boolean isTypeOne;
        if (this.owner.syncManager.account.getType() == 1) {
            isTypeOne = true;
        } else {
            isTypeOne = false;
        }

        if (isTypeOne) {
            this.owner.pushTime = typeOnePushTime;
        } else {
            this.owner.pushTime = otherPushTime;
        }

        this.owner.deltaTime = deltaTime;
        StringBuilder builder = new StringBuilder();
        builder.append("[PULL_CONFIG][RES] success: mPushTime: ");
        builder.append(this.owner.pushTime);
        builder.append(", mDeltaTime: ");
        builder.append(this.owner.deltaTime);
        Logger.devLog(this.owner.account, builder.toString());
        this.owner.syncManager.notifyConfigSuccess(typeOnePushTime, otherPushTime, deltaTime);
    }
}
