/*
 * Wraps an OkHttp response body so that reading it reports download progress to a listener. The
 * constructor takes the total size from the body's content length, or from the caller's figure
 * when that length is -1. source() wraps the underlying source once in a ForwardingSource. That
 * wrapper counts bytes and calls onResponseProgress about every twentieth of the total, when the
 * count reaches the total, and at end of stream.
 */
package com.zh.carbyticket.service.interfaces;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

/**
 * 进度回调响应结果
 */
public class ProgressResponseBody extends ResponseBody {

    private final ResponseBody responseBody;
    private final ProgressResponseListener listener;
    private BufferedSource bufferedSource;
    private long totalBytes = 0;

    public ProgressResponseBody(ResponseBody responseBody, long totalBytes, ProgressResponseListener listener) {
        this.responseBody = responseBody;
        this.listener = listener;
        // responseBody must already be assigned here, because contentLength() delegates to it.
        if(contentLength() == -1){
            this.totalBytes = totalBytes;
        }
        else{
            this.totalBytes = contentLength();
        }

    }

    private Source wrapSource(Source source) {
        return new ForwardingSource(source) {

            long totalRead = 0L;
            long lastReported = 0L;
            // Reports are spaced by a twentieth of the total. For 1,000,000 bytes the threshold is
            // 50,000, giving about twenty callbacks. A total under 20 gives 0, so every read that
            // adds bytes reports.
            long threshold = totalBytes / 20;

            @Override
            public long read(Buffer sink, long byteCount) throws IOException {

                long bytesRead = super.read(sink, byteCount);
                // read() returns the number of bytes read, or -1 if this source is exhausted.
                totalRead += bytesRead != -1 ? bytesRead : 0;

                // The end-of-stream read (-1) adds nothing, so it always reports, with done set
                // to true.
                if(totalRead - lastReported > threshold || totalRead == totalBytes || bytesRead == -1) {
                    listener.onResponseProgress(totalRead, totalBytes, bytesRead == -1);
                    // Moving the mark forward makes the next report wait for another threshold's
                    // worth of bytes.
                    lastReported = totalRead;
                }
                return bytesRead;
            }
        };
    }

    @Override
    public MediaType contentType() {
        return responseBody.contentType();
    }

    @Override
    public long contentLength() {
        return responseBody.contentLength();
    }

    @Override
    public BufferedSource source() {
        // The wrapped source is built once and cached, so repeated calls share one byte counter
        // and one set of callbacks.
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(wrapSource(responseBody.source()));
        }
        return bufferedSource;
    }


}
