package com.tencent.map.navi.agent.regeo.interfaces;

import com.tencent.map.navi.agent.regeo.beans.RegeoRsp;

/**
 * At most one callback arrives per response. A failed network request produces none.
 */
public interface RegeoListener {


    /**
     * 逆地址解析加载成功
     * @param regeoRsp 逆地址解析返回的实体类
     */
    void onSuccess(RegeoRsp regeoRsp);

    /**
     * 逆地址解析请求失败
     * @param errCode 错误码
     * @param message 错误信息
     */
    void onError(int errCode, String message);

}
