/*
 * Holds the parameters of one request for NetManager: url, headers, timeout in milliseconds, POST
 * body bytes, content type and retry count. Every setter except setRetryTime returns the builder
 * for chaining. NetManager decrements the retry count in place on each failed attempt, so a reused
 * builder starts with whatever count remains.
 */
package com.tencent.navi.surport.net;

import java.util.HashMap;

public class NetBuilder {
    public String url;
    public HashMap<String, String> header;
    public int timeout;
    private int retryTime = 0;
    public byte[] bytes;
    public String contentType;

    public int getRetryTime() {
        return retryTime;
    }

    public NetBuilder setContentType(String contentType) {
        this.contentType = contentType;
        return this;
    }

    public NetBuilder setHeader(HashMap<String, String> header) {
        this.header = header;
        return this;
    }

    public void setRetryTime(int retryTime) {
        this.retryTime = retryTime;
    }

    public NetBuilder setTimeout(int timeout) {
        this.timeout = timeout;
        return this;
    }

    public NetBuilder setUrl(String url) {
        this.url = url;
        return this;
    }

    public NetBuilder setbytes(byte[] bytes) {
        this.bytes = bytes;
        return this;
    }
}
