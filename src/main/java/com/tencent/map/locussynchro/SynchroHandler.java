/*
 * Runs on the given looper and turns message codes into work for the owning TencentLocusSynchro.
 * That work is starting UploadTask instances on its executor, rescheduling periodic polls and
 * uploads, and forwarding results to syncListener. A task field is filled only when it is null, so
 * a new request of that kind starts only after something elsewhere clears it. Periodic work keeps
 * going by re-posting its own code with a delay. Listener callbacks read synchro's shared fields
 * when the message is handled.
 */
package com.tencent.map.locussynchro;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.tencent.map.locussynchro.model.SyncData;

/**
 * UI handler for Tencent Locus Synchronize
 */
class SynchroHandler extends Handler {
    static final int MSG_CONFIG_REQ = 1001;
    static final int MSG_CONFIG_ORDER = 1002;
    static final int MSG_CONFIG_TRACE = 1003;
    /**
     * Same value as MSG_ACTION_ROUTE_UPLOAD, so both names reach the route-upload case.
     */
    static final int MSG_CONFIG_ROUTE = 1005;

    /**
     * Shares 1002 with MSG_CONFIG_ORDER, so posting it runs the order-poll case.
     */
    static final int MSG_TIMER_LATEST = 1002;
    /**
     * Shares 1003 with MSG_CONFIG_TRACE; the switch handles that value as the upload timer.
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
                // A config request starts only if none is held. The queued repeats removed
                // afterwards are covered by that single request.
                if (synchro.configTask == null) {
                    synchro.configTask = synchro.new UploadTask(synchro.getApiUrl(msg.what), msg.what);
                    synchro.configTask.executeOnExecutor(synchro.executor);
                }
                synchro.handler.removeMessages(MSG_CONFIG_REQ);
                break;
            case MSG_CONFIG_ORDER:
                // Skips the fetch while the previous one is still held, but the loop continues
                // either way.
                if (synchro.traceLatestTask == null) {
                    synchro.traceLatestTask = synchro.new UploadTask(synchro.getApiUrl(msg.what), msg.what);
                    synchro.traceLatestTask.executeOnExecutor(synchro.executor);
                }
                // Removing before re-posting leaves exactly one pending poll, even if the poll was
                // also triggered from elsewhere. The next poll runs after locusSyncIntervalMs.
                synchro.handler.removeMessages(MSG_CONFIG_ORDER);
                synchro.handler.sendEmptyMessageDelayed(MSG_CONFIG_ORDER, synchro.locusSyncIntervalMs);
                break;
            case MSG_ACTION_UPLOAD:
                if (synchro.traceUploadTask == null) {
                    // The task is built with MSG_CONFIG_TRACE, not 1004, so getApiUrl and
                    // UploadTask see the trace code.
                    synchro.traceUploadTask = synchro.new UploadTask(synchro.getApiUrl(MSG_CONFIG_TRACE), MSG_CONFIG_TRACE);
                    synchro.traceUploadTask.executeOnExecutor(synchro.executor);
                }
                break;
            case MSG_ACTION_ROUTE_UPLOAD:
                if (synchro.routeUploadTask == null) {
                    synchro.routeUploadTask = synchro.new UploadTask(synchro.getApiUrl(MSG_CONFIG_ROUTE), MSG_CONFIG_ROUTE);
                    synchro.routeUploadTask.executeOnExecutor(synchro.executor);
                }
                synchro.handler.removeMessages(MSG_ACTION_ROUTE_UPLOAD);
                break;
            case MSG_TIMER_UPLOAD:
                // Drops any queued upload action so the tick does not stack a second one.
                synchro.handler.removeMessages(MSG_ACTION_UPLOAD);
                synchro.handler.sendEmptyMessage(MSG_ACTION_UPLOAD);
                // A syncType of 1 uses uploadIntervalMs; any other value uses
                // passengerUploadIntervalMs.
                synchro.handler.sendEmptyMessageDelayed(MSG_TIMER_UPLOAD, synchro.syncType == 1 ? synchro.uploadIntervalMs : synchro.passengerUploadIntervalMs);
                break;
            case MSG_DISPATCH_LATEST:
                if (synchro.syncListener != null) {
                    // Each dispatch builds a new SyncData holding synchro's route, locations and
                    // order as they are at this moment.
                    SyncData data = new SyncData();

                    data.setRoute(synchro.currentRoute);
                    data.setLocations(synchro.recentLocations);
                    data.setOrder(synchro.orderInfo);

                    synchro.syncListener.onSyncDataUpdated(data);
                }
                break;
            case MSG_ACTION_ROUTE_UPLOAD_FAIL:
                if (synchro.syncListener != null) {
                    // uploadError is read when the message is handled, so it reflects whatever
                    // synchro holds at that time.
                    synchro.syncListener.onRouteUploadFailed(synchro.uploadError);//运单上传失败
                }
                break;
            case MSG_ACTION_ROUTE_UPLOAD_SUCCESS:
                if (synchro.syncListener != null) {
                    synchro.syncListener.onRouteUploadComplete();//运单上传SUCCESS
                }
                break;
            case MSG_ACTION_LOCATION_UPLOAD_FAIL:
                if (synchro.syncListener != null) {
                    synchro.syncListener.onLocationUploadFailed(synchro.uploadError);//位置上传失败
                }
                break;
            case MSG_ACTION_LOCATION_UPLOAD_SUCCESS:
                if (synchro.syncListener != null) {
                    synchro.syncListener.onLocationUploadComplete();//位置上传SUCCESS
                }
        }
    }

}
