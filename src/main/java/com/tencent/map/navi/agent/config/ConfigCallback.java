/*
 * Stores the data of a non-null, successful config response through SearchConfig.saveKey. Failed
 * or null results are ignored, as is the flag, so previously saved settings stay in place.
 */
package com.tencent.map.navi.agent.config;

import com.tencent.navi.surport.net.NetManager;
import com.tencent.navi.surport.net.NetResult;

/**
 * 接口配置返回后整体保存，SearchConfig.findFunction 从中读取各功能的参数规则
 */
public class ConfigCallback implements NetManager.OnNetCallback {
    public final AgentConfig config;

    public ConfigCallback(AgentConfig config) {
        this.config = config;
    }

    @Override
    public void onNetResult(int flag, NetResult netResult) {
        if (netResult != null && netResult.success()) {
            SearchConfig.saveKey(netResult.getData());
        }
    }
}
