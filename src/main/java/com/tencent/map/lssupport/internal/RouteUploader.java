/*
 * Sends a route request body to the route upload address and reduces the reply to a StatusModel.
 * It then maps that status onto the listener's success or failure call. upload has to finish
 * first, because notify only reads the StatusModel that upload returns.
 */
package com.tencent.map.lssupport.internal;

import com.tencent.map.lssupport.protocol.SyncProtocol;
import com.tencent.map.lssupport.utils.Logger;
import com.tencent.map.tools.net.NetManager;
import com.tencent.map.tools.net.NetResponse;

/**
 * 上传路线：UploadTask 在线程池里调用 upload，UploadCallback 在主线程调用 notify
 */
final class RouteUploader {

    /**
     * 发送路线请求体，返回服务端状态；网络失败时状态为 1001
     */
    StatusModel upload(SyncDelegateImpl delegate, String request) {
        final String url = delegate.resolveConfig(ServerUrls.ROUTE_UPLOAD_URL, "uploadroute");
        Logger.devLog(delegate.account, "url: " + url);
        // Unlike the location upload, this body is sent uncompressed, as bytes in the platform
        // default charset.
        NetResponse response = NetManager.getInstance().builder(delegate.getSecretKey())
                .url(url)
                .postData(request.getBytes())
                .header("Content-Type", "application/json")
                .retryNum(2)
                .doPost();
        if (response.available()) {
            String data = response.data != null ? new String(response.data) : "";
            Logger.devLog(delegate.account, "[UPLOAD_ROUTE][RESP]:" + data);
            return JsonHelper.parseResult(data);
        }
        StatusModel result = new StatusModel();
        result.status = 1001;
        result.message = "网络请求失败!!" + new String(response.errorData);
        return result;
    }

    void notify(StatusModel result, SyncProtocol.IPushRouteListener listener) {
        // With a null listener the result is dropped without any call.
        if (listener == null) {
            return;
        }
        if (result.isSuccess()) {
            listener.onPushRouteSuc();
        } else {
            listener.onPushRouteFail(result.status, result.message);
        }
    }
}
