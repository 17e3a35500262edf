/*
 * Passes every network result, including null or failed ones, straight to
 * RegeoClient.parseResponse and ignores the flag, so parseResponse must handle those cases.
 */
package com.tencent.map.navi.agent.regeo;

import com.tencent.navi.surport.net.NetManager;
import com.tencent.navi.surport.net.NetResult;

/**
 * 逆地址解析请求返回后交给 RegeoClient 解析
 */
public class RegeoCallback implements NetManager.OnNetCallback {
    public final RegeoClient client;

    public RegeoCallback(RegeoClient client) {
        this.client = client;
    }

    @Override
    public void onNetResult(int flag, NetResult netResult) {
        client.parseResponse(netResult);
    }
}
