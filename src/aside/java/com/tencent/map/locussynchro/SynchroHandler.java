package com.tencent.map.locussynchro;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.tencent.map.locussynchro.model.SyncData;

/**
 * UI handler for Tencent Locus Synchronize
 */
class SynchroHandler extends Handler {
    /**
     * Runs on the main looper, so all listener callbacks arrive on the main thread.
     */
    static final int MSG_CONFIG_REQ = 1001;
    static final int MSG_CONFIG_ORDER = 1002;
    static final int MSG_CONFIG_TRACE = 1003;
    static final int MSG_CONFIG_ROUTE = 1005;

    /**
     * Shares 1002 with MSG_CONFIG_ORDER, so the timer runs that case.
     */
    static final int MSG_TIMER_LATEST = 1002;
    /**
     * Shares 1003 with MSG_CONFIG_TRACE; only this name has a case below.
     */
    static final int MSG_TIMER_UPLOAD = 1003;

    static final int MSG_ACTION_UPLOAD = 1004;

    /*派发最新汇流和订单回调给外部*/
    static final int MSG_DISPATCH_LATEST = 1006;

    /*路线变化，运单需要更新*/
    static final int MSG_ACTION_ROUTE_UPLOAD = 1005;
    /*运单更新完成*/
    static final int MSG_ACTION_ROUTE_UPLOAD_SUCCESS = 1008;
    /*运单更新失败*/
    static final int MSG_ACTION_ROUTE_UPLOAD_FAIL = 1007;
    /*位置上传完成*/
    static final int MSG_ACTION_LOCATION_UPLOAD_SUCCESS = 1010;
    /*位置上传失败*/
    static final int MSG_ACTION_LOCATION_UPLOAD_FAIL = 1009;

    final TencentLocusSynchro synchro;

    SynchroHandler(TencentLocusSynchro synchro, Looper looper) {
        super(looper);
        this.synchro = synchro;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_CONFIG_REQ:
                // The slot stays non-null until runTask finishes, so triggers while a request is
                // in flight start nothing.
                if (synchro.locationTask == null) {
                    synchro.locationTask = synchro.new RequestTask(synchro.getApiUrl(msg.what), msg.what);
                    synchro.locationTask.executeOnExecutor(synchro.executor);
                }
                synchro.handler.removeMessages(MSG_CONFIG_REQ);
                break;
            case MSG_CONFIG_ORDER:
                if (synchro.traceTask == null) {
                    synchro.traceTask = synchro.new RequestTask(synchro.getApiUrl(msg.what), msg.what);
                    synchro.traceTask.executeOnExecutor(synchro.executor);
                }
                synchro.handler.removeMessages(MSG_CONFIG_ORDER);
                // Reposting every time keeps the latest-trace loop going at syncIntervalMs until
                // stop or setSyncEnabled(false) removes it.
                synchro.handler.sendEmptyMessageDelayed(MSG_CONFIG_ORDER, synchro.syncIntervalMs);
                break;
            case MSG_ACTION_UPLOAD:
                if (synchro.uploadTask == null) {
                    synchro.uploadTask = synchro.new RequestTask(synchro.getApiUrl(MSG_CONFIG_TRACE), MSG_CONFIG_TRACE);
                    synchro.uploadTask.executeOnExecutor(synchro.executor);
                }
                break;
            case MSG_ACTION_ROUTE_UPLOAD:
                if (synchro.routeTask == null) {
                    synchro.routeTask = synchro.new RequestTask(synchro.getApiUrl(MSG_CONFIG_ROUTE), MSG_CONFIG_ROUTE);
                    synchro.routeTask.executeOnExecutor(synchro.executor);
                }
                synchro.handler.removeMessages(MSG_ACTION_ROUTE_UPLOAD);
                break;
            case MSG_TIMER_UPLOAD:
                // Collapses any queued upload into one, then schedules the next tick with the
                // driver or passenger interval.
                synchro.handler.removeMessages(MSG_ACTION_UPLOAD);
                synchro.handler.sendEmptyMessage(MSG_ACTION_UPLOAD);
                synchro.handler.sendEmptyMessageDelayed(MSG_TIMER_UPLOAD, synchro.syncType == 1 ? synchro.locationIntervalMs : synchro.passengerIntervalMs);
                break;
            case MSG_DISPATCH_LATEST:
                if (synchro.listener != null) {
                    SyncData data = new SyncData();

                    // Reads the route, recentLocations and syncedOrder as last set by
                    // fetchLatestTrace on a pool thread.
                    data.setRoute(synchro.route);
                    data.setLocations(synchro.recentLocations);
                    data.setOrder(synchro.syncedOrder);

                    synchro.listener.onSyncDataUpdated(data);
                }
                break;
            case MSG_ACTION_ROUTE_UPLOAD_FAIL:
                if (synchro.listener != null) {
                    synchro.listener.onRouteUploadFailed(synchro.uploadError);//运单上传失败
                }
                break;
            case MSG_ACTION_ROUTE_UPLOAD_SUCCESS:
                if (synchro.listener != null) {
                    synchro.listener.onRouteUploadComplete();//运单上传SUCCESS
                }
                break;
            case MSG_ACTION_LOCATION_UPLOAD_FAIL:
                if (synchro.listener != null) {
                    synchro.listener.onLocationUploadFailed(synchro.uploadError);//位置上传失败
                }
                break;
            case MSG_ACTION_LOCATION_UPLOAD_SUCCESS:
                if (synchro.listener != null) {
                    synchro.listener.onLocationUploadComplete();//位置上传SUCCESS
                }
        }
    }

}
