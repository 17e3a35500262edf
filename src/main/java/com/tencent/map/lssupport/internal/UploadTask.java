/*
 * Binds a RouteUploader, its delegate and a prepared request string, so the blocking upload can
 * run later as a Callable. It pairs with UploadCallback, which takes the StatusModel it returns.
 */
package com.tencent.map.lssupport.internal;

import java.util.concurrent.Callable;

/**
 * 路线上传任务，交给 SyncDelegateImpl.submitTask 在线程池里执行
 */
final class UploadTask implements Callable<StatusModel> {
    private final RouteUploader uploader;
    private final SyncDelegateImpl delegate;
    private final String request;

    UploadTask(RouteUploader uploader, SyncDelegateImpl delegate, String request) {
        this.uploader = uploader;
        this.delegate = delegate;
        this.request = request;
    }

    @Override
    public StatusModel call() {
        return uploader.upload(delegate, request);
    }
}
