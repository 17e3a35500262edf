/*
 * Builds a JSON body from a batch of order positions through TrackRequestBuilder. It then posts
 * the body gzip-compressed on the delegate's task executor and reports the outcome through the
 * PushCallback field. The same batch object is handed back unchanged on success and on failure, so
 * the caller can drop it or requeue it.
 */
package com.tencent.map.lssupport.internal;

import com.tencent.map.lssupport.constant.ErrorCode;
import com.tencent.map.lssupport.utils.Logger;
import com.tencent.map.tools.Callback;
import com.tencent.map.tools.net.NetManager;
import com.tencent.map.tools.net.NetResponse;

import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONObject;

/**
 * 上传一批定位点：请求体 gzip 压缩后发送，结果交给 callback；网络失败报 1001，这一批会留待重试
 */
final class LocationUploader {
    /**
     * Read when a result arrives, not when the upload starts, so whichever callback is set at that
     * moment gets the outcome. When it is null, results are only logged.
     */
    BaseCarFragment2.PushCallback callback;

    void uploadLocations(final SyncDelegateImpl delegate, final List<OrderPositions> batch, long serverTimeDelta) {
        JSONObject params = TrackRequestBuilder.buildPositionParams(delegate, batch, serverTimeDelta);
        // Params that could not be built fail at once on the caller's thread, and no network
        // request is made.
        if (params == null) {
            if (callback != null) {
                ErrorCode code = ErrorCode.REQUEST_PARAMS_VALUE_BAD;
                callback.onPushFailed(code.getCode(), code.getMessage(), batch);
            }
            return;
        }
        final String postMsg = params.toString();
        Logger.devLog(delegate.account, "[PUSH_POSITION][REQ]:" + postMsg);
        delegate.submitTask(new Callable<StatusModel>() {
            @Override
            public StatusModel call() throws Exception {
                final String url = delegate.resolveConfig(ServerUrls.TRACE_UPLOAD_URL, "uploadtrace");
                // The body is UTF-8 bytes compressed with gzip, which matches the Content-Encoding
                // header. The client is asked for 2 retries before the response counts as failed.
                NetResponse response = NetManager.getInstance().builder(delegate.getSecretKey())
                        .url(url)
                        .postData(GzipUtil.gzipCompress(postMsg.getBytes("UTF-8")))
                        .header("Content-Type", "application/json")
                        .header("Content-Encoding", "gzip")
                        .retryNum(2)
                        .doPost();
                if (response.available()) {
                    // A missing response body is parsed as an empty string rather than passed on
                    // as null.
                    return JsonHelper.parseResult(response.data != null ? new String(response.data) : "");
                }
                StatusModel result = new StatusModel();
                result.status = 1001;
                result.message = "网络请求失败!!" + new String(response.errorData);
                return result;
            }
        }, new Callback<StatusModel>() {
            @Override
            public void callback(StatusModel result) {
                Logger.devLog(delegate.account, "[PUSH_POSITION][RESP]:" + result);
                if (callback == null) {
                    return;
                }
                if (result.isSuccess()) {
                    callback.onPushSucceeded(batch);
                } else {
                    callback.onPushFailed(result.status, result.message, batch);
                }
            }
        });
    }
}
