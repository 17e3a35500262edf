/*
 * Forwards the route upload StatusModel to RouteUploader.notify together with the listener
 * captured at construction. notify tolerates a null listener, so the outcome is then dropped.
 */
package com.tencent.map.lssupport.internal;

import com.tencent.map.lssupport.protocol.SyncProtocol;
import com.tencent.map.tools.Callback;

/**
 * 路线上传结果回调，在主线程通知监听器
 */
final class UploadCallback implements Callback<StatusModel> {
    private final RouteUploader uploader;
    private final SyncProtocol.IPushRouteListener listener;

    UploadCallback(RouteUploader uploader, SyncProtocol.IPushRouteListener listener) {
        this.uploader = uploader;
        this.listener = listener;
    }

    @Override
    public void callback(StatusModel result) {
        uploader.notify(result, listener);
    }
}
