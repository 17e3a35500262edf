/*
 * Callback that receives bytes read so far, the total length and a finished flag.
 */
package com.zh.carbyticket.service.interfaces;

/**
 * 下载进度回调
 */
public interface ProgressResponseListener {

    void onResponseProgress(long bytesRead, long contentLength, boolean done);
}
