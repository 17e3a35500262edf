/*
 * Carries the Android context handed to the config fetch; the field is public and mutable.
 */
package com.tencent.map.navi.agent.config;

import android.content.Context;

/**
 * 拉取接口配置时使用的上下文
 */
public class AgentConfig {
    public Context context;

    public AgentConfig(Context context) {
        this.context = context;
    }
}
