package com.tencent.navi.surport.net;

import java.util.HashMap;

/**
 * Blocking HTTP transport that NetManager runs on its pool threads.
 */
public interface INet {
    NetResult get(String url, HashMap<String, String> header, int timeout, String contentType);

    NetResult post(String url, byte[] data, HashMap<String, String> header, int timeout, String contentType);
}
