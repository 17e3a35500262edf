/*
 * Keeps one account's location data in sync with the server. It buffers positions per order and
 * uploads them on a timer, pulls the other party's info on a timer, and uploads routes on request.
 * All timed work runs through a main-looper Handler keyed by message type; public entry points
 * mostly update flags or post messages under one shared lock. init creates the SyncDelegateImpl
 * and triggers a config pull that sets pushTime and deltaTime; start begins the push and pull
 * loops; stop cancels them and sends one last upload of cached positions; destroy stops and resets
 * order and route state.
 */
package com.tencent.map.lssupport.internal;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.tencent.map.lssupport.bean.TLSAccount;
import com.tencent.map.lssupport.bean.TLSBOrder;
import com.tencent.map.lssupport.bean.TLSBPosition;
import com.tencent.map.lssupport.bean.TLSBRoute;
import com.tencent.map.lssupport.bean.TLSConfigPreference;
import com.tencent.map.lssupport.bean.TLSDWayPointInfo;
import com.tencent.map.lssupport.bean.TLSLatlng;
import com.tencent.map.lssupport.constant.ErrorCode;
import com.tencent.map.lssupport.protocol.OrderManager;
import com.tencent.map.lssupport.protocol.OrderProtocol;
import com.tencent.map.lssupport.protocol.RouteManager;
import com.tencent.map.lssupport.protocol.SyncDelegate;
import com.tencent.map.lssupport.protocol.SyncProtocol;
import com.tencent.map.lssupport.utils.Logger;
import com.tencent.map.tools.net.NetConfig;
import com.tencent.map.tools.net.NetManager;
import com.tencent.navi.surport.logutil.TLog;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;

public final class BaseCarFragment2 implements SyncProtocol {
    /**
     * The most positions per order that takeBatch moves out of failedCache into a single upload.
     */
    private static final int BATCH_LIMIT = 100;
    private static final long EXPIRE_MS = 30 * 60 * 1000;
    /**
     * Monitor shared by the public calls and the handler's flush; it guards running, the two
     * enable flags, positionCache and the replacement of syncManager.
     */
    private final byte[] lock = new byte[0];
    /**
     * Positions waiting for the next upload; flushPositions empties it after each copy, and start
     * clears it.
     */
    private final PositionCache positionCache = new PositionCache();
    final TLSAccount account;
    public SyncDelegateImpl syncManager;
    private TLSConfigPreference config;
    private PushCallback pushCallback;
    private IPullLsInfoListener pullCallback;
    /**
     * Positions from uploads that failed with code 1001, filled by PushPositionsCallback and
     * drained in batches by takeBatch on each flush.
     */
    final PositionCache failedCache = new PositionCache();
    boolean useNetConfig = false;
    private final SyncCallback syncCallback;
    private final OrderManager orderManager;
    private final RouteManager routeManager;
    /**
     * Passes OrderManager change events on to SyncCallback. Only order, id and status changes are
     * forwarded, and each looks the order up first, so events for ids the manager doesn't know are
     * dropped.
     */
    private final OrderProtocol.OnOrderChangedListener orderListener = new OrderProtocol.OnOrderChangedListener() {
        @Override
        public final void statusChanged(String orderId, int oldStatus, int newStatus) {
        }

        @Override
        public final void orderChanged(String previousOrderId, String orderId) {
            TLSBOrder order = orderManager.getOrderById(orderId);
            if (order != null) {
                syncCallback.onOrderChanged(order);
            }

        }

        @Override
        public final void idChanged(String previousId, String currentId, String newId) {
            // Forwards only when both the previous and the current id are "-1" and the new id is
            // non-empty; for example ("-1", "-1", "A1") notifies with order A1, while ("B", "B",
            // "A1") does nothing.
            if ("-1".equals(previousId) && previousId.equals(currentId) && !TextUtils.isEmpty(newId)) {
                TLSBOrder order = orderManager.getOrderById(newId);
                if (order != null) {
                    syncCallback.onOrderIdChanged(order);
                }
            }

        }

        @Override
        public final void typeChanged(String orderId, int oldType, int newType) {
        }

        @Override
        public final void onSetOrderStatus(String orderId, int status) {
            TLSBOrder order = orderManager.getOrderById(orderId);
            if (order != null) {
                // The order only gates the call; listeners receive the status alone.
                syncCallback.onOrderStatusChanged(status);
            }

        }
    };
    /**
     * True between start and stop; setPushEnabled and setPullEnabled schedule or cancel messages
     * only while this is set.
     */
    private boolean running = false;
    /**
     * Delay between periodic position uploads, replaced by the server value in ConfigPullCallback.
     */
    long pushTime = 5000L;
    public long pullIntervalMs = 5000L;
    /**
     * Offset added to position timestamps, route upload params and the pull time;
     * ConfigPullCallback sets it from the config pull.
     */
    long deltaTime = 0;
    /**
     * -1 means no pull base yet: requestLsInfo derives the first value from the clock, then
     * advances it by 1000 on each request.
     */
    public long nextPullTime = -1L;
    /**
     * Both flags start on and survive stop and start, because start re-applies them.
     */
    private boolean pushEnabled = true;
    private boolean pullEnabled = true;
    private final NetConfigLoader netConfigLoader;

    // what: 0 pull config, 1 upload route, 2 periodic position push, 3 single position push, 4 periodic pull
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public final void handleMessage(@NonNull Message message) {
            super.handleMessage(message);
            switch (message.what) {
                case PULL_CONFIG:
                    pullConfig();
                    // Clears any other config pull still queued, so one trigger yields one pull.
                    BaseCarFragment2.this.removeMessages(PULL_CONFIG);
                    return;
                case PUSH_ROUTE:
                    if (message.obj instanceof UploadRequest) {
                        UploadRequest request = (UploadRequest) message.obj;
                        RouteModel bundle = UploadRequest.getBundle(request);
                        // A request without an order or a main route is dropped here.
                        if (bundle == null || bundle.order == null || bundle.mainRoute == null) {
                            return;
                        }
                        uploadRouteBundle(bundle, UploadRequest.getNextBundles(request));
                        BaseCarFragment2.this.removeMessages(PUSH_ROUTE);
                    }
                    return;
                case PUSH_POSITION:
                    // The loop keeps going while push is enabled, even when nothing was uploaded;
                    // disabling push makes flushPositions return false, which ends it.
                    if (flushPositions()) {
                        BaseCarFragment2.this.sendMessageDelayed(PUSH_POSITION, pushTime);
                    }
                    return;
                case PUSH_POSITION_ONCE:
                    if (flushPositions()) {
                        BaseCarFragment2.this.removeMessages(PUSH_POSITION_ONCE);
                    }
                    return;
                case PULL_POSITION:
                    // Same pattern for pulls, rescheduled every pullIntervalMs while pull stays
                    // enabled.
                    if (pullLsInfoIfEnabled()) {
                        BaseCarFragment2.this.sendMessageDelayed(PULL_POSITION, pullIntervalMs);
                    }
            }

        }
    };

    /**
     * Registers the order listener at once, so order events reach SyncCallback even before start.
     */
    public BaseCarFragment2(final TLSAccount account, SyncCallback callback) {
        this.syncCallback = callback;
        this.account = account;
        this.orderManager = new OrderManager(account);
        this.routeManager = new RouteManager(account);
        this.orderManager.registerChangedListener(this.orderListener);
        this.netConfigLoader = new NetConfigLoader(account);
        Logger.warnLog(account, "> 司乘SDK[" + account.name() + "]");
        Logger.warnLog(account, "> 版本[" + EnvConfig.getVersion() + "]");
    }

    /**
     * Moves up to BATCH_LIMIT of the oldest positions of each order out of cache into a new cache
     * of clones, and lowers cache's count to match; returns null when cache is null or empty. For
     * example, an order holding 250 failed positions gives 100 now and keeps 150 for later
     * flushes. removeCount may delete emptied entries while the ConcurrentHashMap values view is
     * being iterated; its iterators are weakly consistent, so this raises no exception.
     */
    private PositionCache takeBatch(PositionCache cache, TLSAccount account) {
        PositionCache batch;
        if (cache != null && cache.getCount() != 0) {
            batch = new PositionCache();
            Iterator orderIterator = cache.getAllOrders().iterator();

            while (orderIterator.hasNext()) {
                OrderPositions orderPositions = (OrderPositions) orderIterator.next();
                Set positions = orderPositions.positions;
                TLSBOrder order = orderPositions.order.clone();
                Set taken = new TreeSet(TIME_COMPARATOR);
                int takenCount = 0;
                Iterator positionIterator = positions.iterator();

                while (positionIterator.hasNext()) {
                    TLSBPosition position = (TLSBPosition) positionIterator.next();
                    batch.addPosition(order, position.clone(), account);
                    taken.add(position);
                    ++takenCount;
                    if (takenCount == BATCH_LIMIT) {
                        Logger.devLog(this.account, "get threshold...");
                        break;
                    }
                }

                // The taken positions are removed after the loop because removing them during
                // iteration would change the set mid-walk.
                positions.removeAll(taken);
                cache.removeCount(order, takenCount, account);
            }
        } else {
            batch = null;
        }

        return batch;
    }

    /**
     * Callers hold the lock. Timestamps below 1000000000000 are replaced by the current clock, and
     * deltaTime is then added to every timestamp; for example, time 0 with deltaTime 200 becomes
     * now + 200. The position object itself is modified. Null or unavailable orders are skipped.
     */
    private void savePosition(TLSBOrder order, @NonNull TLSBPosition position) {
        if (order != null && order.available()) {
            long time = position.getTime();
            if (time < 1000000000000L) {
                time = System.currentTimeMillis();
            }

            position.setTime(time + deltaTime);
            positionCache.addPosition(order.clone(), position, account);
            Logger.devLog(account, "push pos saveToCache :" + positionCache.getCount());
        }

    }

    private void selectRoute(TLSBRoute route, OnRouteSelectResultListener listener) {
        TLSBOrder usingOrder = getOrderManager().getUsingOrder();
        SyncDelegateImpl manager = this.syncManager;
        (new OrderSyncClient()).changeRoute(manager, usingOrder, route, new RouteSelectListenerAdapter(manager, listener));
    }

    private void sortWayPoints(TLSAccount account, TLSLatlng start, TLSLatlng end, List<TLSDWayPointInfo> wayPoints, ISortedWayPointsListener listener) {
        (new SortedWayRequester()).requestSortedWays(this.syncManager, account, start, end, wayPoints, listener);
    }

    /**
     * Removes from each order the positions whose age against the current clock exceeds maxAge.
     * With maxAge 1800000, a position stamped 31 minutes ago goes and one stamped 29 minutes ago
     * stays. Stored times already include deltaTime, so age is measured on that shifted clock.
     * count drops by the number removed, and removeCount deletes orders left empty.
     */
    void removeExpired(PositionCache cache, TLSAccount account, long maxAge) {
        if (cache != null && cache.getCount() != 0) {
            Iterator orderIterator = cache.getAllOrders().iterator();

            while (orderIterator.hasNext()) {
                OrderPositions orderPositions = (OrderPositions) orderIterator.next();
                Set positions = orderPositions.positions;
                TLSBOrder order = orderPositions.order;
                Set expired = new TreeSet(TIME_COMPARATOR);
                int expiredCount = 0;
                Iterator positionIterator = positions.iterator();

                while (positionIterator.hasNext()) {
                    TLSBPosition position = (TLSBPosition) positionIterator.next();
                    long time = position.getTime();
                    if (System.currentTimeMillis() - time > maxAge) {
                        expired.add(position);
                        Logger.devLog(this.account, "expired position time is: " + position.getTime());
                        ++expiredCount;
                    }
                }

                positions.removeAll(expired);
                cache.removeCount(order, expiredCount, account);
            }
        }

    }

    /**
     * Runs on the handler thread. An available order is serialized together with nextBundles and
     * deltaTime and submitted through syncManager, and PushRouteCallback receives the result.
     * Otherwise the failure is reported immediately with REQUEST_PARAMS_KEY_BAD.
     */
    private void uploadRouteBundle(RouteModel bundle, List<RouteModel> nextBundles) {
        TLSBOrder order = bundle.order;
        if (order != null && order.available()) {
            SyncDelegateImpl manager = this.syncManager;
            long delta = this.deltaTime;
            PushRouteCallback callback = new PushRouteCallback(this);
            RouteUploader uploader = new RouteUploader();
            if (bundle.order != null && bundle.mainRoute != null) {
                String request = TrackRequestBuilder.buildRouteParams(manager, bundle, nextBundles, delta).toString();
                Logger.devLog(manager.account, "[UPLOAD_ROUTE][REQ]:" + request);
                manager.submitTask(new UploadTask(uploader, manager, request), new UploadCallback(uploader, callback));
            }
        } else {
            SyncDelegateImpl manager = this.syncManager;
            ErrorCode code = ErrorCode.REQUEST_PARAMS_KEY_BAD;
            String detail = "订单无效";
            // A non-empty detail is wrapped in angle brackets before being appended to the error
            // message.
            detail = TextUtils.isEmpty(detail) ? detail : "<" + detail + ">";
            manager.notifyPushRouteFail(code.getCode(), code.getMessage() + detail);
        }
    }

    /**
     * Removing the pending route upload first means that when calls come quickly, only the latest
     * request reaches the handler.
     */
    private void postUploadMessage(Object obj) {
        this.handler.removeMessages(PUSH_ROUTE);
        Message message = new Message();
        message.what = PUSH_ROUTE;
        message.obj = obj;
        this.handler.sendMessage(message);
    }

    private void submitOrder(String orderId, String cityCode, TLSLatlng from, String fromName, TLSLatlng to, TLSLatlng pickUp, TLSLatlng dropOff, int type, int status, int serviceType, OrderResultListener listener) {
        (new OrderSyncClient()).reportTrip(this.syncManager, orderId, orderId, cityCode, from, fromName, to, pickUp, dropOff, type, status, serviceType, listener);
    }

    private void submitOrderWithId(String orderId, String subOrderId, String cityCode, TLSLatlng from, String fromName, TLSLatlng to, TLSLatlng pickUp, TLSLatlng dropOff, int type, int status, int serviceType, OrderResultListener listener) {
        (new OrderSyncClient()).reportTrip(this.syncManager, orderId, subOrderId, cityCode, from, fromName, to, pickUp, dropOff, type, status, serviceType, listener);
    }

    private static boolean isTimedOut(long since, long timeout) {
        return System.currentTimeMillis() - since > timeout;
    }

    private int getPullIntervalSeconds() {
        return (int) (this.pullIntervalMs / 1000L);
    }

    /**
     * Needs init to have created syncManager, otherwise it only logs. The result arrives in
     * ConfigPullCallback, which updates pushTime and deltaTime.
     */
    private void pullConfig() {
        SyncDelegateImpl manager = this.syncManager;
        if (manager == null) {
            Logger.errLog(this.account, "pull config lsManager not init !!");
        } else {
            ConfigPullCallback callback = new ConfigPullCallback(this);
            ConfigPuller puller = new ConfigPuller();
            puller.configListener = callback;
            puller.pullConfig(manager);
        }
    }

    private boolean isPushEnabled() {
        return this.pushEnabled;
    }

    /**
     * Called from the handler. Under the lock, when positions are cached and syncManager exists,
     * it folds up to 100 failed positions per order back in, copies each order's entry into a new
     * OrderPositions, clears the cache and hands the copies to LocationUploader with
     * PushPositionsCallback. An empty positionCache sends nothing, even when failedCache holds
     * positions. Returns pushEnabled, which the handler uses to decide whether to reschedule.
     */
    private boolean flushPositions() {
        if (this.pushEnabled) {
            synchronized (this.lock) {
            if (this.positionCache.getCount() != 0 && this.syncManager != null) {
                // takeBatch removes these positions from failedCache, so a batch that fails again
                // with 1001 is put back by PushPositionsCallback.
                PositionCache batch = this.takeBatch(this.failedCache, this.account);
                this.positionCache.mergeFrom(batch, this.account);
                // The values view is copied into a list first because the cache is cleared right
                // after; positions added later go into the next batch.
                ArrayList cached = new ArrayList(this.positionCache.getAllOrders());
                int size = cached.size();
                List<OrderPositions> copies = new ArrayList<>();

                for (int index = 0; index < size; ++index) {
                    OrderPositions copy = new OrderPositions(new TLSBOrder(), new TreeSet<>(TIME_COMPARATOR));
                    copy.copyFrom((OrderPositions) cached.get(index));
                    copies.add(copy);
                }

                Logger.devLog(this.account, "merge success clear");
                this.positionCache.clear();
                if (this.pushCallback == null) {
                    // One callback is created on first use and reused for every later push.
                    this.pushCallback = new PushPositionsCallback(this);
                }

                SyncDelegateImpl manager = this.syncManager;
                long delta = this.deltaTime;
                PushCallback callback = this.pushCallback;
                LocationUploader uploader = new LocationUploader();
                uploader.callback = callback;
                uploader.uploadLocations(manager, copies, delta);
            }
            }

            return true;
        } else {
            return false;
        }
    }

    private void uploadCachedPositions() {
        if (this.positionCache.getCount() != 0 && this.syncManager != null) {
            PositionCache batch = this.takeBatch(this.failedCache, this.account);
            this.positionCache.mergeFrom(batch, this.account);
            ArrayList cached = new ArrayList(this.positionCache.getAllOrders());
            int size = cached.size();
            List<OrderPositions> copies = new ArrayList<>();

            for (int index = 0; index < size; ++index) {
                OrderPositions copy = new OrderPositions(new TLSBOrder(), new TreeSet<>(TIME_COMPARATOR));
                copy.copyFrom((OrderPositions) cached.get(index));
                copies.add(copy);
            }

            Logger.devLog(this.account, "merge success clear");
            this.positionCache.clear();
            if (this.pushCallback == null) {
                this.pushCallback = new PushPositionsCallback(this);
            }

            SyncDelegateImpl manager = this.syncManager;
            long delta = this.deltaTime;
            PushCallback callback = this.pushCallback;
            LocationUploader uploader = new LocationUploader();
            uploader.callback = callback;
            uploader.uploadLocations(manager, copies, delta);
        }
    }

    private boolean isNetConfigSwitched() {
        return this.useNetConfig;
    }

    private boolean isPullEnabled() {
        return this.pullEnabled;
    }

    /**
     * Sends a pull only when syncManager exists and the order is available. pickingUp is true in
     * pick-up status, and inService is true in pick-up or trip status. Returns pullEnabled, so the
     * handler keeps the loop alive while pull is enabled, even when no request was sent.
     */
    private boolean pullLsInfoIfEnabled() {
        if (this.pullEnabled) {
            if (this.syncManager != null && this.orderManager.available()) {
                boolean pickingUp = false;
                if (this.pullCallback == null) {
                    this.pullCallback = new PullLsInfoCallback(this);
                }

                if (this.getOrderManager().getUsingOrder().isPickUpStatus()) {
                    pickingUp = true;
                }

                boolean inService = false;
                if (this.getOrderManager().getUsingOrder().isPickUpStatus() || this.getOrderManager().getUsingOrder().isTripStatus()) {
                    inService = true;
                }

                this.requestLsInfo(inService, pickingUp, this.pullCallback);
            }

            return true;
        } else {
            return false;
        }
    }

    private void pullLsInfo() {
        if (this.syncManager == null) {
            return;
        }

        if (!this.orderManager.available()) {
            return;
        }

        boolean pickingUp = false;
        if (this.pullCallback == null) {
            this.pullCallback = new PullLsInfoCallback(this);
        }

        if (this.getOrderManager().getUsingOrder().isPickUpStatus()) {
            pickingUp = true;
        }

        boolean inService = false;
        if (this.getOrderManager().getUsingOrder().isPickUpStatus() || this.getOrderManager().getUsingOrder().isTripStatus()) {
            inService = true;
        }

        this.requestLsInfo(inService, pickingUp, this.pullCallback);
    }

    /**
     * Removing first keeps at most one pending message of this type, so repeated calls push the
     * timer back instead of queueing duplicates.
     */
    protected final void sendMessageDelayed(int what, long delayedMills) {
        handler.removeMessages(what);
        handler.sendEmptyMessageDelayed(what, delayedMills);
    }

    /**
     * Requires syncManager. After a reset to -1, nextPullTime becomes now + deltaTime −
     * pullIntervalMs; with an interval of 5000 and a delta of 0 that is now − 5000. Each later
     * call adds 1000 to the previous value. stop and a failed pull set it back to -1.
     */
    public final void requestLsInfo(boolean inService, boolean pickingUp, IPullLsInfoListener listener) {
        long previousPullTime = this.nextPullTime;
        this.nextPullTime = previousPullTime == -1L
                ? System.currentTimeMillis() + this.deltaTime - this.pullIntervalMs
                : previousPullTime + 1000L;
        // The driver's relay routes matter while picking up, the back routes while in service.
        LsInfoPuller options = new LsInfoPuller();
        options.relayRet = pickingUp;
        options.backRet = inService;
        this.syncManager.pullInfo(options, this.orderManager.getUsingOrder(), this.nextPullTime, this.deltaTime, listener);
    }

    protected final void removeMessages(int... whats) {
        int index = 0;

        for (int length = whats.length; index < length; ++index) {
            int what = whats[index];
            this.handler.removeMessages(what);
        }

    }

    /**
     * Same replace-then-send rule as sendMessageDelayed, with no delay.
     */
    protected final void sendMessageNow(int what) {
        this.handler.removeMessages(what);
        this.handler.sendEmptyMessage(what);
    }

    private void setNextPullTime(long nextPullTime) {
        this.nextPullTime = nextPullTime;
    }

    /**
     * The check against the current destination compares references, so only the very same
     * TLSLatlng object is rejected with REQUEST_PARAMS_VALUE_BAD; an equal but distinct point
     * passes. An unavailable order fails with REQUEST_ORDER_STATUS_BAD. Results go to
     * syncManager's listeners.
     */
    @Override
    public final void changeDestination(final TLSLatlng destination) {
        if (destination == this.getRouteManager().getDestPosition()) {
            this.syncManager.notifyChangeDestFail(ErrorCode.REQUEST_PARAMS_VALUE_BAD);
        } else {
            TLSBOrder usingOrder = this.getOrderManager().getUsingOrder();
            if (!usingOrder.available()) {
                this.syncManager.notifyChangeDestFail(ErrorCode.REQUEST_ORDER_STATUS_BAD);
            } else {
                Logger.devLog(this.account, "请求修改目的地");
                SyncDelegateImpl manager = this.syncManager;
                OnDestinationChangeResultListener listener = new OnDestinationChangeResultListener() {
                    @Override
                    public final void onDestinationChangeResult(int code, String message) {
                        Logger.devLog(account, "请求修改目的地完成[" + code + "]" + message);
                        syncManager.notifyChangeDestResult(code, message);
                    }
                };
                (new OrderSyncClient()).changeDestination(manager, usingOrder, destination, new DestinationChangeListenerAdapter(manager, listener));
            }
        }
    }

    /**
     * Stops first if running, then resets route and order state under the lock; onDestroy runs
     * after the lock is released.
     */
    @Override
    public final void destroy() {
        synchronized (this.lock) {
            if (this.running) {
                this.stop();
            }

            this.routeManager.reset();
            this.orderManager.reset();
        }
        this.syncCallback.onDestroy();
    }

    @Override
    public final OrderManager getOrderManager() {
        return this.orderManager;
    }

    @Override
    public final RouteManager getRouteManager() {
        return this.routeManager;
    }

    @Override
    public final RouteManager.Editor getTLSBRoute() {
        return this.getRouteManager().editCurrent();
    }

    /**
     * Does nothing if context or preference is null. onConfigChanged receives the old config,
     * which is null on the first init, before it is replaced. The net config asset is read only
     * the first time a file name is given; loaded is set before reading, so a failed read is not
     * retried. syncManager is created and an immediate config pull is posted under the lock, then
     * onInit receives the new delegate.
     */
    @Override
    public final void init(Context context, TLSConfigPreference preference) {
        if (context != null && preference != null) {
            if (preference.isDebuggable()) {
                Logger.warnLog(this.account, "> 调试模式[开启]，请勿在线上环境使用");
            }

            this.syncCallback.onConfigChanged(this.config, preference);
            TLSConfigPreference.initGlobal(context);
            // The network stack is initialized only when it is not already available.
            if (!NetManager.getInstance().available()) {
                NetManager.init(context, NetConfig.create());
            }

            NetConfigLoader loader = this.netConfigLoader;
            String fileName = preference.getNetConfigFileName();
            if (!loader.loaded && !TextUtils.isEmpty(fileName)) {
                loader.loaded = true;
                Map<String, String> configMap = loader.services;
                configMap.clear();
                InputStream stream = null;

                try {
                    stream = context.getResources().getAssets().open(fileName);
                    loader.readStream(stream, configMap);
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    FileUtils.closeQuietly(stream);
                }
            }

            synchronized (this.lock) {

                this.config = preference;
                // Each init builds a new delegate, so listeners added to an earlier one do not
                // carry over.
                this.syncManager = new SyncDelegateImpl(context, this.account, preference, this, this.netConfigLoader);
                TLog.setLogLevel(preference.isDebuggable() ? 4 : 1);

                this.sendMessageNow(PULL_CONFIG);
            }

            this.syncCallback.onInit(context, this.syncManager);
        }
    }

    @Override
    public final boolean isRuning() {
        synchronized (this.lock) {

            return this.running;
        }
    }

    @Override
    public final void orderStatusSync(Map<String, Object> params, OrderResultListener listener) {
        (new OrderSyncClient()).syncOrderInfo(this.syncManager, params, listener, this.getOrderManager());
    }

    @Override
    public final void resetOrder() {
        this.getOrderManager().reset();
    }

    /**
     * Non-positive values are ignored. A value of 3 becomes 3000 ms, and when pull is enabled a
     * pull is sent now, with the loop then spaced by the new interval.
     */
    @Override
    public final void setPullTimeInterval(int sec) {
        synchronized (this.lock) {

            if (sec <= 0) {
                return;
            }

            this.pullIntervalMs = sec * 1000L;
            if (this.pullEnabled) {
                this.sendMessageNow(PULL_POSITION);
            }
        }
    }

    /**
     * When not running, only the flag changes and start applies it later. Enabling while running
     * uploads at once and then every pushTime; disabling cancels the pending periodic upload.
     */
    public final void setPushEnabled(final boolean enablePush) {
        synchronized (this.lock) {

            this.pushEnabled = enablePush;
            Logger.usrLog(this.account, "enablePushPosition:" + enablePush);
            if (this.running) {
                if (enablePush) {
                    this.sendMessageNow(PUSH_POSITION);
                } else {
                    this.removeMessages(PUSH_POSITION);
                }
            }
        }
    }

    /**
     * Same rules as setPushEnabled, applied to the pull loop and pullIntervalMs.
     */
    public final void setPullEnabled(final boolean enablePull) {
        synchronized (this.lock) {

            this.pullEnabled = enablePull;
            Logger.usrLog(this.account, "enablePullPosition:" + enablePull);
            if (this.running) {
                if (enablePull) {
                    this.sendMessageNow(PULL_POSITION);
                } else {
                    this.removeMessages(PULL_POSITION);
                }
            }
        }
    }

    /**
     * Does nothing more while already running, though onStart is still called. Positions left from
     * before are discarded, listeners set aside earlier are restored, and re-applying both flags
     * starts the push and pull loops immediately. Those nested calls re-enter the same monitor,
     * which Java allows.
     */
    @Override
    public final void start() {
        synchronized (this.lock) {

            if (!this.running) {
                this.running = true;
                this.orderManager.registerChangedListener(this.orderListener);
                Logger.devLog(this.account, "start clear");
                this.positionCache.clear();
                SyncDelegateImpl manager = this.syncManager;
                if (manager != null) {
                    Logger.usrLog(manager.account, "restoreListeners:" + manager.pausedListeners.size());
                    manager.listeners.addAll(manager.pausedListeners);
                    manager.pausedListeners.clear();
                }

                this.setPullEnabled(this.pullEnabled);
                this.setPushEnabled(this.pushEnabled);
            }
        }

        this.syncCallback.onStart();
    }

    /**
     * Cancels both loops and resets the pull base. Remaining positions get one final upload
     * through PUSH_POSITION_ONCE; it still runs after running is false, as long as push stays
     * enabled. Listeners are removed from syncManager and order events stop reaching SyncCallback.
     * onStop is called on every call.
     */
    @Override
    public final void stop() {
        synchronized (this.lock) {

            this.removeMessages(PUSH_POSITION, PULL_POSITION);
            this.nextPullTime = -1L;
            if (this.positionCache.getCount() != 0) {
                this.sendMessageNow(PUSH_POSITION_ONCE);
            } else {
                Logger.devLog(this.account, "stop clear");
                this.positionCache.clear();
            }

            if (this.syncManager != null) {
                this.syncManager.removeListeners();
            }

            this.orderManager.unregisterChangedListener(this.orderListener);
            this.running = false;
        }

        this.syncCallback.onStop();
    }

    @Override
    public final void switchToNetConfig(boolean switchNetCfg) {
        Logger.devLog(this.account, "switchToNetConfig, old: " + this.useNetConfig + ", new: " + switchNetCfg);
        if (this.useNetConfig != switchNetCfg) {
            this.useNetConfig = switchNetCfg;
        }
    }

    /**
     * Flushes on the handler thread without touching the periodic timer.
     */
    @Override
    public final void uploadImmediately() {
        synchronized (this.lock) {

            this.sendMessageNow(PUSH_POSITION_ONCE);
        }
    }

    /**
     * A position is stored only while running, with an available order, a non-null position and
     * push enabled; otherwise it is dropped without notice. The upload itself waits for the next
     * flush.
     */
    @Override
    public final void uploadPosition(final TLSBOrder order, final TLSBPosition position) {
        synchronized (this.lock) {

            if (this.running && order != null && order.available()) {
                if (position != null && this.pushEnabled && order.available()) {
                    this.savePosition(order, position);
                }
            }
        }
    }

    @Override
    public final void uploadPosition(final TLSBPosition position) {
        this.uploadPosition(this.getOrderManager().getUsingOrder(), position);
    }

    /**
     * The route must belong to the using order; otherwise failure 1005 is reported and nothing is
     * queued. The upload happens later on the handler, with no following orders attached.
     */
    @Override
    public final void uploadRoute(TLSBRoute route) {
        synchronized (this.lock) {

            TLSBOrder usingOrder = this.orderManager.getUsingOrder();
            if (!usingOrder.getOrderId().equals(route.getOrderId())) {
                this.syncManager.notifyPushRouteFail(1005, "待上传的路线和当前订单不匹配!");
                return;
            }

            RouteModel bundle = new RouteModel(usingOrder, route);
            Logger.devLog(this.account, "uploadRoute: " + route);
            this.postUploadMessage(new UploadRequest(bundle, null));
        }
    }

    @Override
    public final void uploadRouteWithIndex(int index) {
        TLSBRoute route = this.getRouteManager().getRouteByIndex(index);
        if (route != null) {
            this.uploadRoute(route);
        }

    }

    /**
     * Sends the using route as the main route together with the order's other routes. Each next
     * order other than the using one is added as its own bundle carrying that order's relay route.
     * The request is queued the same way as in uploadRoute, replacing any pending route upload.
     */
    @Override
    public final void uploadRoutes() {
        synchronized (this.lock) {

            TLSBRoute usingRoute = this.routeManager.getUsingRoute();
            TLSBOrder usingOrder = this.orderManager.getUsingOrder();
            if (!usingOrder.getOrderId().equals(usingRoute.getOrderId())) {
                this.syncManager.notifyPushRouteFail(1005, "待上传的路线和当前订单不匹配!");
                return;
            }

            RouteModel bundle = new RouteModel(usingOrder, usingRoute);
            List orderRoutes = this.routeManager.getRoutesByOrderId(usingOrder.getOrderId());
            if (orderRoutes != null) {
                if (bundle.others == null) {
                    bundle.others = new ArrayList(orderRoutes);
                } else {
                    bundle.others.clear();
                    bundle.others.addAll(orderRoutes);
                }
            }

            // bundle.others ends up holding the order's other routes, since the using route is
            // removed by route id.
            Iterator iterator = bundle.others.iterator();

            while (iterator.hasNext()) {
                TLSBRoute route = (TLSBRoute) iterator.next();
                if (route.getRouteId().equals(bundle.mainRoute.getRouteId())) {
                    iterator.remove();
                }
            }

            Logger.devLog(this.account, "[uploadRoutes]:" + this.routeManager);
            List<RouteModel> nextBundles = new ArrayList<>();

            iterator = this.orderManager.getNextOrders().iterator();

            while (iterator.hasNext()) {
                TLSBOrder order = (TLSBOrder) iterator.next();
                String orderId = order.getOrderId();
                if (!orderId.equals(usingOrder.getOrderId())) {
                    TLSBRoute relayRoute = this.routeManager.getRelayRouteByOrderId(orderId);
                    nextBundles.add(new RouteModel(order, relayRoute));
                }
            }

            this.postUploadMessage(new UploadRequest(bundle, nextBundles));
        }
    }

    @Override
    public final void uploadUsingRoute() {
        this.uploadRoute(this.routeManager.getUsingRoute());
    }


    /**
     * Groups positions by order id, each in a time-ordered set. count is the total added minus the
     * total passed to removeCount. Public methods synchronize on the cache object, not on the
     * outer lock.
     */
    public static final class PositionCache {
        private final Map<String, OrderPositions> orderPositions = new ConcurrentHashMap<>();
        private int count = 0;

        protected PositionCache() {
        }

        private void mergeFrom(PositionCache other, TLSAccount account) {
            Logger.devLog(account, "merge ...");
            if (other != null && other.getCount() != 0) {
                this.addAll(other.getAllOrders(), account);
            }

        }

        /**
         * Returns the live values view of the map, so later changes to the map show through it.
         */
        public final synchronized Collection<OrderPositions> getAllOrders() {
            return this.orderPositions.values();
        }

        /**
         * Only adjusts bookkeeping; the caller must already have removed the positions from the
         * set. An unknown order or a removed count of zero does nothing, and an order left with no
         * positions is dropped.
         */
        public final synchronized void removeCount(TLSBOrder order, int removed, TLSAccount account) {
            Logger.devLog(account, "remove ...");
            if (order == null || !this.orderPositions.containsKey(order.getOrderId()) || removed == 0) {
                return;
            }

            this.count -= removed;
            if (this.orderPositions.get(order.getOrderId()).positions.size() <= 0) {
                this.orderPositions.remove(order.getOrderId());
            }

        }

        /**
         * The entry is created on an order id's first position and keeps the order object passed
         * then. count rises by one on every call.
         */
        public final synchronized void addPosition(TLSBOrder order, TLSBPosition position, TLSAccount account) {
            Logger.devLog(account, "add order:" + order.getOrderId());
            OrderPositions entry = this.orderPositions.get(order.getOrderId());
            if (entry == null) {
                Logger.devLog(account, "new model");
                entry = new OrderPositions(order, new TreeSet(TIME_COMPARATOR));
                this.orderPositions.put(order.getOrderId(), entry);
            }

            if (entry.positions != null) {
                entry.positions.add(position);
            }

            ++this.count;
        }

        /**
         * Goes through addPosition so count stays in step; null or empty input does nothing.
         */
        public final synchronized void addAll(Collection<OrderPositions> entries, TLSAccount account) {
            if (entries != null && entries.size() != 0) {
                Iterator entryIterator = entries.iterator();

                while (entryIterator.hasNext()) {
                    OrderPositions entry = (OrderPositions) entryIterator.next();
                    Set positions = entry.positions;
                    TLSBOrder order = entry.order;
                    Iterator positionIterator = positions.iterator();

                    while (positionIterator.hasNext()) {
                        TLSBPosition position = (TLSBPosition) positionIterator.next();
                        this.addPosition(order, position, account);
                    }
                }

            }
        }

        public final synchronized int getCount() {
            return this.count;
        }

        /**
         * Emptying each set as well as the map also empties any entry a caller still holds from
         * getAllOrders.
         */
        public final synchronized void clear() {
            Iterator entryIterator = this.orderPositions.values().iterator();

            while (entryIterator.hasNext()) {
                OrderPositions entry = (OrderPositions) entryIterator.next();
                if (entry.positions != null) {
                    entry.positions.clear();
                }
            }

            this.orderPositions.clear();
            this.count = 0;
        }
    }

    /**
     * Receives the list that was uploaded; PushPositionsCallback clears it after handling.
     */
    public interface PushCallback {
        void onPushFailed(int code, String message, List<OrderPositions> batch);

        void onPushSucceeded(List<OrderPositions> batch);
    }

    /**
     * Payload of a PUSH_ROUTE message; nextBundles is null for a single-route upload.
     */
    static final class UploadRequest {
        final RouteModel bundle;
        final List<RouteModel> nextBundles;

        public UploadRequest(RouteModel bundle, List<RouteModel> nextBundles) {
            this.bundle = bundle;
            this.nextBundles = nextBundles;
        }

        private static RouteModel getBundle(UploadRequest request) {
            return request.bundle;
        }

        private static List getNextBundles(UploadRequest request) {
            return request.nextBundles;
        }
    }


    /**
     * Owner hooks, called on lifecycle steps and on the order events the listener forwards.
     */
    public interface SyncCallback {
        void onOrderChanged(TLSBOrder order);

        void onOrderIdChanged(TLSBOrder order);

        void onOrderStatusChanged(int status);

        void onStart();

        void onStop();

        void onInit(Context context, SyncDelegate delegate);

        void onConfigChanged(TLSConfigPreference oldConfig, TLSConfigPreference newConfig);

        void onDestroy();
    }

    /**
     * Orders positions by timestamp, oldest first. Positions with equal times compare equal, so a
     * TreeSet built on it keeps only the first of them.
     */
    static final Comparator<TLSBPosition> TIME_COMPARATOR = (o1, o2) -> Long.compare(o1.getTime(), o2.getTime());
}
