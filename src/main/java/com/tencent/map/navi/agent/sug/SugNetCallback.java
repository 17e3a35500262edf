/*
 * Bridges the network layer to suggestion parsing. Each network result is handed straight to the
 * parser, and the request code argument is ignored.
 */
package com.tencent.map.navi.agent.sug;

import com.tencent.navi.surport.net.NetManager;
import com.tencent.navi.surport.net.NetResult;

/**
 * 输入提示请求返回数据处理
 */
public class SugNetCallback implements NetManager.OnNetCallback {
    public final SugResponseParser parser;

    public SugNetCallback(SugResponseParser parser) {
        this.parser = parser;
    }

    /**
     * Always forwards to the parser, even when the result is null or failed.
     */
    @Override
    public void onNetResult(int i, NetResult netResult) {
        parser.parseResponse(netResult);
    }
}
