/*
 * Stand-in for the Tencent map tools' HTTP response.
 */
package com.tencent.map.tools.net;

public class NetResponse {
    /** HTTP status, or -1 when no answer came. */
    public int statusCode = -1;
    public byte[] data;
    /** 0 on success; else the HTTP status or -1. */
    public int errorCode = -1;
    public byte[] errorData = new byte[0];

    /** True when the server answered 2xx. */
    public boolean available() {
        return errorCode == 0;
    }
}
