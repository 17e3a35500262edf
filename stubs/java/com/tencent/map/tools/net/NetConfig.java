/*
 * Stand-in for the Tencent map tools' network settings (the stand-in NetManager needs none).
 */
package com.tencent.map.tools.net;

public class NetConfig {
    public static NetConfig create() {
        return new NetConfig();
    }
}
