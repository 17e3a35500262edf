package com.tencent.location.qimei.controller;

import android.util.Log;

/**
 * Debug switches of the Qimei module, driven by the QimeiDebugger. Nothing in the module holds a
 * Qimei to renew, so a refresh is only logged, in debug mode.
 */
public class QimeiController {
    private static volatile boolean debug;

    public static void setDebug(boolean debug) {
        QimeiController.debug = debug;
    }

    public static void refresh() {
        if (debug) {
            Log.d("QimeiController", "refresh requested");
        }
    }
}
