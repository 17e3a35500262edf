/*
 * Network callback for suggestion requests. It ignores the flag and passes every result to the
 * handler's parseResponse; the handler is fixed when the callback is built.
 */
package com.tencent.map.navi.agent.sug;

import com.tencent.navi.surport.net.NetManager;
import com.tencent.navi.surport.net.NetResult;

/**
 * 输入提示请求返回后交给 SugResponseHandler 解析
 */
public class SugCallback implements NetManager.OnNetCallback {
    public final SugResponseHandler handler;

    public SugCallback(SugResponseHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onNetResult(int flag, NetResult netResult) {
        handler.parseResponse(netResult);
    }
}
