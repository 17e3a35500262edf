/*
 * Stand-in for the Meiqia UI SDK's MQConfig: init reports the service unavailable (see MQManager).
 */
package com.meiqia.meiqiasdk.util;

import android.content.Context;

import com.meiqia.core.MQManager;
import com.meiqia.core.callback.OnInitCallback;

public class MQConfig {
    public static void init(Context context, String appKey, OnInitCallback callback) {
        MQManager.init(context, appKey, callback);
    }
}
