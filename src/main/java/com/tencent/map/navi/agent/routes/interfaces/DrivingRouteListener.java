package com.tencent.map.navi.agent.routes.interfaces;

import com.tencent.map.navi.agent.routes.beans.DrivingRouteRsp;

/**
 * 路径规划数据回调接口
 */
public interface DrivingRouteListener {
    /**
     *
     * @param code 错误码
     * @param errMsg 错误信息
     */
    void onError(int code, String errMsg);

    /**
     * 成功请求的数据回调
     * @param rsp 返回数据
     */
    void onSuccess(DrivingRouteRsp rsp);
}
