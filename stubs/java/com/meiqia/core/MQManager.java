/*
 * Stand-in for the Meiqia customer-service SDK's MQManager. The service cannot be reached here:
 * init reports it unavailable through the callback, on the main looper.
 */
package com.meiqia.core;

import android.content.Context;

import com.meiqia.core.callback.OnInitCallback;

import standin.Main;

public class MQManager {
    public static final int ERROR_UNAVAILABLE = 19998;
    private static MQManager instance;

    public static void init(Context context, String appKey, OnInitCallback callback) {
        if (callback != null) {
            Main.post(() -> callback.onFailure(ERROR_UNAVAILABLE, "customer service unavailable"));
        }
    }

    public static synchronized MQManager getInstance(Context context) {
        if (instance == null) {
            instance = new MQManager();
        }
        return instance;
    }

    public void closeMeiqiaService() {
    }
}
