/*
 * Adapts the debug interface onto static QimeiController calls: the debug flag passes straight
 * through, and both request methods trigger the same controller refresh.
 */
package com.tencent.location.qimei.debug;

import com.tencent.location.qimei.controller.QimeiController;
import com.tencent.location.qimei.sdk.debug.IDebugger;

public class QimeiDebugger implements IDebugger {
    public final String key;

    public QimeiDebugger(String key) {
        this.key = key;
    }

    @Override
    public void setDebug(boolean debug) {
        QimeiController.setDebug(debug);
    }

    @Override
    public void requestQimei() {
        QimeiController.refresh();
    }

    @Override
    public void requestStrategy() {
        QimeiController.refresh();
    }
}
