/*
 * Stand-in for the Tencent location SDK's RTK listener registry: keeps the registered listener.
 */
package com.tencent.tencentmap.lbssdk.officialservice;

public class RegTxGposListener {
    private static TxGposListener listener;

    public static void registTxGposListener(TxGposListener l) {
        listener = l;
    }

    public static TxGposListener getListener() {
        return listener;
    }
}
