package com.tencent.map.navi.agent.routes.interfaces;

import com.tencent.map.navi.agent.routes.beans.WalkingRouteRsp;

/**
 * Callback for walking route results.
 */
public interface WalkingRouteListener {
    /**
     *
     * @param code 错误码
     * @param err 错误信息
     */
    void onError(int code, String err);

    /**
     * Receives the parsed walking route response.
     */
    void onSuccess(WalkingRouteRsp rsp);
}
