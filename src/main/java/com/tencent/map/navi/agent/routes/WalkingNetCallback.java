/*
 * Forwards every NetManager result, whatever its type argument, to the walking requester's
 * handleResult so parsing happens there.
 */
package com.tencent.map.navi.agent.routes;

import com.tencent.navi.surport.net.NetManager;
import com.tencent.navi.surport.net.NetResult;

public class WalkingNetCallback implements NetManager.OnNetCallback {
    public final WalkingRouteRequester mRouteRequester;

    public WalkingNetCallback(WalkingRouteRequester requester) {
        mRouteRequester = requester;
    }

    @Override
    public void onNetResult(int type, NetResult netResult) {
        mRouteRequester.handleResult(netResult);
    }
}
