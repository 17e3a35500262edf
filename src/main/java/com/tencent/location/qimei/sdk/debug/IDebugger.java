/*
 * Declares debug hooks: a debug switch plus on-demand Qimei and strategy requests.
 */
package com.tencent.location.qimei.sdk.debug;

public interface IDebugger {
    void setDebug(boolean debug);

    void requestQimei();

    void requestStrategy();
}
