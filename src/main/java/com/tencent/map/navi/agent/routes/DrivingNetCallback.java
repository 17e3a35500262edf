package com.tencent.map.navi.agent.routes;

import com.tencent.navi.surport.net.NetManager;
import com.tencent.navi.surport.net.NetResult;

/**
 * Forwards network results for driving requests to the requester that created it.
 */
public class DrivingNetCallback implements NetManager.OnNetCallback {
    public final DrivingRouteRequester mRouteRequester;

    public DrivingNetCallback(DrivingRouteRequester requester) {
        mRouteRequester = requester;
    }

    @Override
    public void onNetResult(int type, NetResult netResult) {
        mRouteRequester.handleResult(netResult);
    }
}
