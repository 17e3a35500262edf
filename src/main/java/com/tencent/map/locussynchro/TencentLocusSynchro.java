/*
 * Keeps a driver's or passenger's trip locus in step with a remote trace service. It fetches the
 * server's config and clock, uploads buffered locations and planned routes, and pulls the latest
 * points and route for the trip. Public calls such as start, updateLocation, updateRoute and stop
 * run under the object's lock and only change state or post messages to a handler on the main
 * looper. Network work happens in dispatchRequest, which UploadTask.doInBackground runs off the
 * main thread; it picks one of four requests by message type and clears that request's task field
 * afterwards. The constructor posts the config request, whose reply sets the upload intervals and
 * the server time offset used to stamp points.
 */
package com.tencent.map.locussynchro;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.map.locussynchro.codec.AesUtil;
import com.tencent.map.locussynchro.codec.RouteCodec;
import com.tencent.map.locussynchro.codec.SynchroJsonParser;
import com.tencent.map.locussynchro.codec.SynchroRequestBuilder;
import com.tencent.map.locussynchro.internal.HttpRequester;
import com.tencent.map.locussynchro.internal.PayloadConverter;
import com.tencent.map.locussynchro.model.Order;
import com.tencent.map.locussynchro.model.PassengerSynchroOptions;
import com.tencent.map.locussynchro.model.RouteUploadError;
import com.tencent.map.locussynchro.model.SyncData;
import com.tencent.map.locussynchro.model.SynchroLocation;
import com.tencent.map.locussynchro.model.SynchroOptions;
import com.tencent.map.locussynchro.model.SynchroRoute;
import com.tencent.map.locussynchro.model.TrafficItem;
import com.tencent.navi.surport.utils.DeviceUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class TencentLocusSynchro {
    /**
     * Static, so shared by every instance: constructing a second instance replaces the context the
     * first one uses for device ids and request parameters.
     */
    private static Context context;
    private static AccountInfo account;

    /**
     * Thread pool settings
     */
    private final static int cpuCount;
    private final static int corePoolSize;

    static {
        cpuCount = Runtime.getRuntime().availableProcessors();
        // Clamps cpuCount - 1 into the range 2 to 4, e.g. 8 cores give min(7, 4) = 4 and 2 cores
        // give max(2, 1) = 2.
        corePoolSize = Math.max(2, Math.min(cpuCount - 1, 4));
    }

    /**
     * Reads cpuCount, so it relies on the static block above having assigned it first; with 8
     * cores this gives 17 threads at most.
     */
    private final static int maximumPoolSize = cpuCount * 2 + 1;
    // sync frequency time
    long locusSyncIntervalMs = 5 * 1000;
    /**
     * Driver and passenger upload delays in ms; parseConfig replaces both from the server's freqs,
     * while the locus sync interval above changes only through setLocusSyncInterval.
     */
    long uploadIntervalMs = 5 * 1000;
    long passengerUploadIntervalMs = 10 * 1000;
    /**
     * Its runtime type decides syncType in initialize, so passenger options switch the instance to
     * the passenger role.
     */
    private SynchroOptions options = null;
    // 专线
    SynchroRoute currentRoute;
    // 专线订单
    Order orderInfo;
    private final ThreadFactory threadFactory = new SynchroThreadFactory(this);
    ThreadPoolExecutor executor = null;
    DataSyncListener syncListener;
    /**
     * Bound to the main looper, so every message posted here is handled on the UI thread.
     */
    Handler handler = new SynchroHandler(this, Looper.getMainLooper());
    // variables used by async-tasks;
    AsyncTask<Void, Void, Void> configTask = null;
    /**
     * Each task field is reset to null by dispatchRequest once its request has finished.
     */
    AsyncTask<Void, Void, Void> traceLatestTask = null;
    AsyncTask<Void, Void, Void> traceUploadTask = null;
    AsyncTask<Void, Void, Void> routeUploadTask = null;
    private volatile boolean running = false;
    private volatile boolean syncEnabled = true;
    /**
     * Parallel buffers: entry i of pendingLocations was queued together with entry i of
     * pendingOrders by updateLocation, and both are only changed under the object's lock.
     */
    private volatile ArrayList<SynchroLocation> pendingLocations = new ArrayList<>();
    private volatile ArrayList<Order> pendingOrders = new ArrayList<>();
    /**
     * Server time minus local time in ms, added to System.currentTimeMillis wherever a server-side
     * timestamp is needed.
     */
    private long serverTimeOffset = 0;
    ArrayList<SynchroLocation> recentLocations = new ArrayList<>();
    private String routeId = "";
    private String routePoints = "";
    /**
     * Written both by updateRoute and by fetchLatestTrace from the listener, so whichever ran last
     * decides the order sent by uploadRoute.
     */
    private Order currentOrder = null;
    private ArrayList<TrafficItem> trafficItems = new ArrayList<>();
    /**
     * -1 means no latest-trace query has run yet; otherwise it holds the last point time in server
     * ms.
     */
    private long lastSyncTime = -1;
    // 1: driver, 2: passenger
    int syncType = 1;
    /**
     * One object serves both the location and route paths, so a later failure overwrites the code
     * and message of an earlier one.
     */
    RouteUploadError uploadError = new RouteUploadError();

    public TencentLocusSynchro(Context ctx, SynchroOptions ops) {
        context = ctx;
        // Builds the pool and posts the config request before any other call can use the instance.
        this.initialize(ops);
    }

    /**
     * Prefers a non-empty account user id, falls back to the device IMEI, and returns an empty
     * string before any instance has supplied a context.
     */
    public static String getDeviceId() {
        if (context == null) {
            return "";
        }
        if (account != null && account.userId != null && !account.userId.equals("")) {
            return account.userId;
        }
        return DeviceUtils.getImei(context);
    }

    /**
     * Joins the base URL from the api.locus system property with a path chosen by request type; an
     * unknown type yields an empty string.
     */
    String getApiUrl(int reqType) {
        String url = "";
        switch (reqType) {
            case SynchroHandler.MSG_CONFIG_REQ:
                url = System.getProperty("api.locus", "https://locus.example/") + "api/v1/mkey/config";
                break;
            case SynchroHandler.MSG_CONFIG_ORDER:
                url = System.getProperty("api.locus", "https://locus.example/") + "api/v1/trace/getlatest";
                break;
            case SynchroHandler.MSG_CONFIG_TRACE:
                url = System.getProperty("api.locus", "https://locus.example/") + "api/v1/trace/upload";
                break;
            case SynchroHandler.MSG_CONFIG_ROUTE:
                url = System.getProperty("api.locus", "https://locus.example/") + "api/v1/route/upload";
                break;
            default:
                break;
        }
        return url;
    }// end getApiUrl();

    private void initialize(SynchroOptions ops) {
        // initialize threadpool
        executor = new ThreadPoolExecutor(corePoolSize, maximumPoolSize, 30,/* keepalive = 30 */
                TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(/* buffer */128),
                threadFactory);
        // Lets even core threads exit after 30 idle seconds, so an idle instance holds no threads.
        executor.allowCoreThreadTimeOut(true);
        // Tasks arriving when all threads are busy and the 128-slot queue is full go to this
        // handler.
        executor.setRejectedExecutionHandler(new SynchroRejectionHandler(this));
        this.options = ops;
        this.syncType = ops instanceof PassengerSynchroOptions ? 2 : 1;// passenger : driver
        if (handler != null) {
            // request config
            handler.sendEmptyMessage(SynchroHandler.MSG_CONFIG_REQ);
        }
    }// end initialize()

    /**
     * 只允许在后台访问，不应该影响到UI
     */
    private void requestConfig(String url) {
        // Sends only the base parameters; the reply sets the intervals and clock offset through
        // parseConfig.
        byte[] body = SynchroRequestBuilder.buildBaseParams(context, options).toString().getBytes();
        String response = HttpRequester.post(url, body);

        parseConfig(response);
    }// end requestConfig();

    /**
     * Runs on a background thread; the matching task field is nulled only after the blocking
     * request returns.
     */
    private void dispatchRequest(String url, int reqType) {
        switch (reqType) {
            case SynchroHandler.MSG_CONFIG_REQ:
                requestConfig(url);
                configTask = null;
                break;
            case SynchroHandler.MSG_CONFIG_ORDER:
                fetchLatestTrace(url);
                traceLatestTask = null;
                break;
            case SynchroHandler.MSG_CONFIG_TRACE:
                uploadLocations(url);
                traceUploadTask = null;
                break;
            case SynchroHandler.MSG_CONFIG_ROUTE:
                uploadRoute(url);
                routeUploadTask = null;
                break;
        }
    }

    private void fetchLatestTrace(String url) {

        if (syncListener != null) {
            // Asks the listener for the current order on this background thread, replacing any
            // order set by updateRoute.
            currentOrder = syncListener.onOrderInfoSynchro();
        }
        // The first query starts one sync interval before server time. For example, now = 100000,
        // offset 0 and interval 5000 give queryStart = 95000. Later queries start 1000 ms after the last
        // synced point.
        long queryStart = lastSyncTime;
        if (lastSyncTime == -1) {
            queryStart = System.currentTimeMillis() + serverTimeOffset - locusSyncIntervalMs;
        } else {
            queryStart = lastSyncTime + 1000;
        }
        // Stored before the request is sent, so a failed or empty reply still moves the next
        // window 1000 ms later.
        lastSyncTime = queryStart;
        // The server takes the start in seconds, e.g. 95000 ms becomes 95.
        byte[] body = SynchroRequestBuilder.buildOrderParams(context, options, currentOrder, (int) (queryStart / 1000),
                serverTimeOffset)
                .toString().getBytes();
        String response = HttpRequester.post(url, body);

        if (TextUtils.isEmpty(response)) {
            return;
        }

        try {
            JSONObject resObj = new JSONObject(response);
            //专线信息
            JSONObject orderJson = resObj.optJSONObject("order");
            JSONObject routeJson = resObj.optJSONObject("routes");
            // Route and order are replaced only when the reply carries both; otherwise the
            // previous ones stay.
            if (routeJson != null && orderJson != null) {
                currentRoute = SynchroJsonParser.parseRoute(routeJson);
                orderInfo = SynchroJsonParser.parseOrder(orderJson, routeJson);
            }
            //坐标轨迹信息
            JSONArray recentJSONList = resObj.getJSONArray("recents");

            if (recentJSONList != null && recentJSONList.length() > 0) {
                recentLocations = SynchroJsonParser.parseLocations(recentJSONList,
                        currentRoute == null ? "" : currentRoute.getRouteId(), syncType);
                int num = recentLocations.size();
                if (num > 0) {
                    // Continues from the newest returned point, assuming the server lists points
                    // oldest first.
                    lastSyncTime = recentLocations.get(num - 1).getTime();
                }
            }
            // While sync is disabled the trace is still fetched and stored, but no dispatch
            // message is posted.
            if (handler != null && syncEnabled) {
                // latest trace fetched
                handler.sendEmptyMessage(SynchroHandler.MSG_DISPATCH_LATEST);
            }
            return;
        } catch (JSONException e) {

        }
    }// end fetchLatestTrace()

    private void uploadLocations(String url) {
        ArrayList<SynchroLocation> locations;
        ArrayList<Order> orders;
        // Copies the buffers under the lock so the network call runs without it while
        // updateLocation keeps appending.
        synchronized (this) {
            // Nothing is sent unless both buffers hold entries.
            if (pendingLocations.size() == 0 || pendingOrders.size() == 0) {
                return;
            }
            locations = new ArrayList<>(pendingLocations);
            orders = new ArrayList<>(pendingOrders);
        }
        JSONObject param = SynchroRequestBuilder
                .buildTraceParams(context, options, locations, orders, serverTimeOffset);
        try {
            // The JSON is converted, then AES-encrypted; unlike the other requests this body is
            // not plain JSON.
            String payLoad = PayloadConverter.convert(param.toString());
            byte[] bodyBytes = AesUtil.encrypt(payLoad);
            String response = HttpRequester.post(url, bodyBytes);

            if (TextUtils.isEmpty(response)) {
                // Code 1001 marks a missing reply; 1002 marks a failure reported by the server.
                uploadError.setErrorCode(1001);
                uploadError.setErrorMsg("网络请求失败");
                if (this.handler != null) {
                    // location upload failed
                    handler.sendEmptyMessage(SynchroHandler.MSG_ACTION_LOCATION_UPLOAD_FAIL);
                }
                return;
            }
            JSONObject uploadStatus = new JSONObject(response);
            if (uploadStatus.getInt("status") == 0) {
                // Any reply that carries a status clears the sent points from the buffers, whether
                // it succeeded or not. An empty response or an exception keeps them for the next attempt.
                removeSent(locations.size(), orders.size());
                if (this.handler != null) {
                    // location upload succeeded
                    handler.sendEmptyMessage(SynchroHandler.MSG_ACTION_LOCATION_UPLOAD_SUCCESS);
                }
            } else {
                // Clears before reading message, so a reply lacking message still drops the points
                // but posts no failure.
                removeSent(locations.size(), orders.size());
                notifyLocationUploadFailed(uploadStatus.getString("message"));
            }
        } catch (IOException e) {
            // Exceptions are only printed, leaving the buffers untouched for the next upload.
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes from the front because updateLocation only appends: the first N entries are exactly
     * the N copied for the upload, and min guards against lists that have since shrunk.
     */
    private synchronized void removeSent(int locationCount, int orderCount) {
        pendingLocations.subList(0, Math.min(locationCount, pendingLocations.size())).clear();
        pendingOrders.subList(0, Math.min(orderCount, pendingOrders.size())).clear();
    }

    /**
     * Sends the route state last stored by updateRoute as plain JSON.
     */
    private void uploadRoute(String uploadUrl) {
        JSONObject json = SynchroRequestBuilder.buildOrderUpdateParams(context, options, routeId, routePoints,
                currentOrder,
                serverTimeOffset,
                trafficItems);
        byte[] body = json.toString().getBytes();
        String response = HttpRequester.post(uploadUrl, body);

        if (TextUtils.isEmpty(response)) {
            uploadError.setErrorCode(1001);
            uploadError.setErrorMsg("网络请求失败");
            if (handler != null) {
                // route upload failed
                handler.sendEmptyMessage(SynchroHandler.MSG_ACTION_ROUTE_UPLOAD_FAIL);
            }
            return;
        }
        try {
            JSONObject resObj = new JSONObject(response);
            int status = resObj.getInt("status");
            // Without a handler a failed status is neither recorded nor reported.
            if (handler != null) {
                if (status == 0) {
                    // route upload succeeded
                    handler.sendEmptyMessage(SynchroHandler.MSG_ACTION_ROUTE_UPLOAD_SUCCESS);
                } else {
                    notifyRouteUploadFailed(resObj.getString("message"));
                }
            }
        } catch (JSONException e) {
            // An unparsable reply or one without status is reported with code 1002 and a fixed
            // server-error message.
            notifyRouteUploadFailed("服务器内部错误");
        }
    }

    private void notifyLocationUploadFailed(String message) {
        // 1002 means the server answered with a non-zero status or, for routes, an unreadable
        // reply.
        uploadError.setErrorCode(1002);
        uploadError.setErrorMsg(message);
        if (handler != null) {
            handler.sendEmptyMessage(SynchroHandler.MSG_ACTION_LOCATION_UPLOAD_FAIL);
        }
    }// end notifyLocationUploadFailed();

    private void notifyRouteUploadFailed(String message) {
        uploadError.setErrorCode(1002);
        uploadError.setErrorMsg(message);
        if (handler != null) {
            handler.sendEmptyMessage(SynchroHandler.MSG_ACTION_ROUTE_UPLOAD_FAIL);
        }
    }// end notifyRouteUploadFailed();

    private void parseConfig(String response) {

        // Any early return here leaves the default intervals and a zero clock offset in place.
        if (TextUtils.isEmpty(response)) {
            return;
        }
        JSONObject resObj;
        String freqStr = "";
        long endTimeStamp = 0;
        try {
            resObj = new JSONObject(response);

            int status = resObj.getInt("status");
            if (status != 0) {
                return;
            }

            /**
             * 服务器时间和本地时间可能存在偏差：
             * 1. 后续定位上报应该基于服务器时间计算
             */
            endTimeStamp = resObj.getLong("end_timestamp");

            freqStr = resObj.getString("freqs");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // 时间间隔
        String[] times = freqStr.split(",");
        // A failed parse leaves freqStr empty, and splitting it gives one element, so nothing
        // changes; e.g. freqs "10,20" gives 10000 ms for drivers and 20000 ms for passengers, and
        // extra fields are ignored.
        if (times.length < 2) {
            return;
        }
        // 上传间隔：司机, 乘客
        uploadIntervalMs = Long.valueOf(times[0]) * 1000;
        // Both values are parsed before the offset is set, so the offset changes only with the
        // intervals, e.g. end_timestamp 1005000 at local 1000000 gives 5000.
        passengerUploadIntervalMs = Long.valueOf(times[1]) * 1000;
        // 时间差异:服务器时间-本地时间
        serverTimeOffset = endTimeStamp - System.currentTimeMillis();
    }// end parseConfig();

    /**
     * 同步location的时间间隔 单位：秒
     */
    public synchronized void setLocusSyncInterval(int intervalSecond) {
        // Values below one second are ignored.
        if (intervalSecond < 1) {
            return;
        }
        // The long multiplier avoids int overflow for large inputs, e.g. 3000000 seconds exceeds
        // the int range once multiplied by 1000.
        locusSyncIntervalMs = intervalSecond * 1000L;
        // Restarts the latest-trace timer at once so the new interval applies without waiting out
        // the old delay.
        if (handler != null && running) {
            handler.removeMessages(SynchroHandler.MSG_TIMER_LATEST);
            handler.sendEmptyMessage(SynchroHandler.MSG_TIMER_LATEST);
        }
    }

    public synchronized void setSyncEnabled(boolean flag) {
        // A fetch is triggered only on a real switch from disabled to enabled, whether or not the
        // instance is running.
        if (flag && !syncEnabled && handler != null) {
            handler.sendEmptyMessage(SynchroHandler.MSG_TIMER_LATEST);
        } else if (!flag) {
            handler.removeMessages(SynchroHandler.MSG_TIMER_LATEST);
        }
        this.syncEnabled = flag;
    }

    public synchronized void start(DataSyncListener listener) {
        // Repeated calls while running keep the first listener and post no extra timers.
        if (this.running) {
            return;
        }
        this.running = true;
        this.syncListener = listener;
        // post upload location request;
        if (handler != null) {
            // The first upload waits one role-specific interval, which is still the default if the
            // config reply has not arrived yet.
            long delay = syncType == 1
                    ? uploadIntervalMs : passengerUploadIntervalMs;
            handler.sendEmptyMessageDelayed(SynchroHandler.MSG_TIMER_UPLOAD, delay);
            // The first latest-trace fetch is posted with no delay.
            if (syncEnabled) {
                handler.sendEmptyMessageDelayed(SynchroHandler.MSG_TIMER_LATEST, 0);
            }
        }
    }// end start()

    public synchronized void stop() {
        this.running = false;

        if (handler != null) {
            handler.removeMessages(SynchroHandler.MSG_TIMER_UPLOAD);
            handler.removeMessages(SynchroHandler.MSG_TIMER_LATEST);
            // Flushes the buffers once more only when locations and orders pair up one to one.
            if (pendingLocations.size() > 0
                    && pendingLocations.size() == pendingOrders.size()) {
                // upload immediately
                handler.sendEmptyMessage(SynchroHandler.MSG_ACTION_UPLOAD);
            }
        }
    }

    /**
     * Calls made while stopped are dropped.
     */
    public synchronized void updateLocation(SynchroLocation location, Order order) {
        if (running) {
            // Overwrites the caller's location time with the server-adjusted clock.
            location.setTime(System.currentTimeMillis() + serverTimeOffset);
            pendingLocations.add(location);
            pendingOrders.add(order);
        }// end if();
    }// end updateLocation();

    public synchronized void updateRoute(SynchroRoute route, Order order) {
        if (!running) {
            return;
        }
        this.routeId = route.getRouteId();
        this.currentOrder = order;
        // Stores the route as an encoded polyline string ready for uploadRoute.
        this.routePoints = RouteCodec.encodePolyline(route.getRoutePoints());
        this.trafficItems = route.getTrafficItems();
        if (handler != null) {
            handler.sendEmptyMessage(SynchroHandler.MSG_ACTION_ROUTE_UPLOAD);
        }
    }// end updateRoute();

    /**
     * 立即上传本地坐标
     */
    public synchronized void uploadImmediately() {
        // Removing first keeps a single upload message queued however often this is called.
        if (handler != null) {
            handler.removeMessages(
                    SynchroHandler.MSG_ACTION_UPLOAD);
            handler.sendEmptyMessage(SynchroHandler.MSG_ACTION_UPLOAD);
        }
    }// end uploadImmediately();

    /**
     * Its user id, when set and non-empty, takes precedence over the IMEI in getDeviceId.
     */
    public static class AccountInfo {
        private String userId;
    }

    class UploadTask extends AsyncTask<Void, Void, Void> {

        private String url;
        private int requestType;

        UploadTask(String url, int requestType) {
            this.url = url;
            this.requestType = requestType;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            dispatchRequest(url, requestType);
            return null;
        }

        @Override
        protected void onCancelled(Void aVoid) {
            super.onCancelled(aVoid);
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
        }
    }// end UploadTask

    /**
     * Callbacks for sync results; onOrderInfoSynchro is called from fetchLatestTrace on the
     * background thread that runs UploadTask.
     */
    public interface DataSyncListener {

        /**
         * 同步数据更新
         */
        void onSyncDataUpdated(SyncData syncData);

        /**
         * 路线上传返回
         */
        void onRouteUploadComplete();

        void onRouteUploadFailed(RouteUploadError error);

        /**
         * 位置上传成功
         */
        void onLocationUploadComplete();

        void onLocationUploadFailed(RouteUploadError error);

        /**
         * 返回订单数据
         */
        Order onOrderInfoSynchro();
    }

}
