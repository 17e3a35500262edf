/*
 * Holds one account's identity, keys and configuration, keeps a set of registered listeners, and
 * fans each request outcome out to every listener that implements the matching callback interface.
 * Most request methods build a fresh client object per call and pass this instance to it, so the
 * client can read account, keys and settings from here. Notification goes through getListeners,
 * which filters the active set by type; removeListeners moves the active set into a paused set
 * that restoreListeners merges back. Background work runs on a three-thread scheduled pool, and
 * submitTask hands each result to the main thread through runOnMainThread.
 */
package com.tencent.map.lssupport.internal;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.map.lssupport.bean.TLSAccount;
import com.tencent.map.lssupport.bean.TLSBOrder;
import com.tencent.map.lssupport.bean.TLSBPosition;
import com.tencent.map.lssupport.bean.TLSBRoute;
import com.tencent.map.lssupport.bean.TLSConfigPreference;
import com.tencent.map.lssupport.bean.TLSDWayPointInfo;
import com.tencent.map.lssupport.bean.TLSLatlng;
import com.tencent.map.lssupport.constant.ErrorCode;
import com.tencent.map.lssupport.protocol.OrderManager;
import com.tencent.map.lssupport.protocol.RouteManager;
import com.tencent.map.lssupport.protocol.SyncDelegate;
import com.tencent.map.lssupport.protocol.SyncProtocol;
import com.tencent.map.lssupport.utils.Logger;
import com.tencent.map.tools.Callback;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/**
 * SyncDelegate 的逻辑实现
 */
public final class SyncDelegateImpl implements SyncDelegate {
    /**
     * 账户ID
     */
    public final String accountId;
    /**
     * 设备id
     */
    private final String deviceId;
    /**
     * 被托管的账户信息对象
     */
    public final TLSAccount account;
    /**
     * Static and built on the main looper, so every instance posts to the same UI-thread queue;
     * runOnMainThread uses it only when called off the main thread.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * 全时定位授权
     */
    private final boolean allTimeLocation;
    /**
     * 已注册监听器列表
     */
    final Set<Listener> listeners = new HashSet<>();
    /**
     * 已暂停监听器列表
     */
    final Set<Listener> pausedListeners = new HashSet<>();
    /**
     * key
     */
    private final String key;

    /**
     * api密钥
     */
    private final String secretKey;

    public SyncDelegateImpl(Context context,
                            TLSAccount account,
                            TLSConfigPreference config,
                            BaseCarFragment2 bizConfig,
                            NetConfigLoader loader) {
        // Identity and credentials are copied out of the config once, so later changes to that
        // config object are not seen here. An empty deviceId or key is kept as is, and getDeviceId
        // and getKey substitute the AppInfo values at each call.
        this.context = context;
        this.account = account;
        this.accountId = config.getAccountId();
        this.deviceId = config.getDeviceId();
        this.key = config.getKey();
        this.secretKey = config.getSecretKey();
        this.bizConfig = bizConfig;
        this.netConfigLoader = loader;
        this.allTimeLocation = config.isAllTimeLocation();
    }

    @Override
    public void addListener(Listener l) {
        Logger.usrLog(this.account, "addListener:" + l);
        // Remove-then-add means that when an equal listener is already present, the given instance
        // replaces it; add alone would keep the old instance and discard the new one.
        listeners.remove(l);
        listeners.add(l);
    }

    @Override
    public void removeListener(Listener l) {
        Logger.usrLog(this.account, "removeListener:" + l);
        listeners.remove(l);
    }

    @Override
    public void removeListeners() {
        // Listeners are moved, not dropped: they wait in pausedListeners until restoreListeners
        // brings them back. A second call before restoring keeps the earlier paused ones too,
        // because the paused set only grows until it is cleared.
        pausedListeners.addAll(listeners);
        Logger.usrLog(this.account, "removeListeners:" + pausedListeners.size());
        listeners.clear();
    }

    /**
     * 恢复所有监听器
     */
    private void restoreListeners() {
        Logger.usrLog(this.account, "restoreListeners:" + pausedListeners.size());
        // Listeners added while paused stay active; one present in both sets ends up once, since
        // both are sets.
        listeners.addAll(pausedListeners);
        pausedListeners.clear();
    }

    @Override
    public void addListeners(List<? extends Listener> ls) {
        // Unlike addListener this neither logs nor removes first, so an equal listener already
        // present keeps its old instance; a null list makes addAll throw NullPointerException.
        listeners.addAll(ls);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <L extends Listener> List<L> getListeners(Class<L> listenerClazz) {
        // A fresh list is built per call, so notify loops iterate a snapshot and a callback that
        // adds or removes listeners cannot disturb the loop in progress.
        List<L> matchingListeners = new ArrayList<>();
        for (Listener l : listeners) {
            // isAssignableFrom also matches subclasses and implementors, so a listener
            // implementing several callback interfaces is returned for each of them; null entries
            // are skipped. Iteration follows HashSet order, so callback order is unspecified.
            if (l != null && listenerClazz.isAssignableFrom(l.getClass())) {
                matchingListeners.add((L) l);
            }
        }
        return matchingListeners;
    }

    public final String getDeviceId() {
        // A null or empty configured device id falls back to AppInfo.imei, read at every call
        // rather than cached.
        return TextUtils.isEmpty(deviceId) ? AppInfo.imei : deviceId;
    }

    private String getAccountId() {
        return accountId;
    }

    private TLSAccount getAccount() {
        return account;
    }

    /**
     * Dereferences account, so isTypeOne and isTypeTwo need a non-null account.
     */
    private int getAccountType() {
        return account.getType();
    }

    @Override
    public String getSecretKey() {
        return secretKey;
    }

    @Override
    public boolean isAllTimeLocation() {
        return allTimeLocation;
    }

    public static String getDefaultUrl() {
        return AppInfo.defaultUrl;
    }

    public static String getDefaultTestUrl() {
        return AppInfo.defaultTestUrl;
    }

    public final String getKey() {
        // Same fallback as getDeviceId: an empty configured key yields AppInfo.apiKey.
        return TextUtils.isEmpty(key) ? AppInfo.apiKey : key;
    }

    @Override
    public boolean isTestEnv() {
        // Reads a static flag, so the answer is shared by all instances.
        return EnvConfig.testEnv;
    }

    private boolean isTypeOne() {
        return getAccountType() == 1;
    }

    private boolean isTypeTwo() {
        return getAccountType() == 2;
    }

    private void createOrder(String massageId, String massageTicket,
                             TLSLatlng startPoint, String startPointCityId,
                             TLSLatlng passPoint1, TLSLatlng passPoint2,
                             TLSLatlng endPoint,
                             int encryptStartLoc,
                             int ticketType,
                             int newOrderFlag,
                             SyncProtocol.OrderResultListener listener) {
        OrderSyncClient client = new OrderSyncClient();
        // massageId is passed twice, as the message id and again in the order-id slot;
        // createOrderWithId fills that slot with an explicit orderID instead.
        client.reportTrip(this,
                massageId, massageTicket, massageId,
                startPoint, startPointCityId, passPoint1, passPoint2, endPoint,
                encryptStartLoc,
                ticketType, newOrderFlag, listener);
    }

    private void createOrderWithId(String massageId, String massageTicket, String orderID,
                             TLSLatlng startPoint, String startPointCityId,
                             TLSLatlng passPoint1, TLSLatlng passPoint2,
                             TLSLatlng endPoint,
                             int encryptStartLoc,
                             int ticketType,
                             int newOrderFlag,
                             SyncProtocol.OrderResultListener listener) {
        OrderSyncClient client = new OrderSyncClient();
        // Identical to createOrder except that the caller supplies the order id.
        client.reportTrip(this,
                massageId, massageTicket, orderID,
                startPoint, startPointCityId, passPoint1, passPoint2, endPoint,
                encryptStartLoc,
                ticketType, newOrderFlag, listener);
    }

    private void submitOrder(Map<String, Object> params,
                           SyncProtocol.OrderResultListener listener,
                           OrderManager orderManager) {
        OrderSyncClient syncClient = new OrderSyncClient();
        syncClient.syncOrderInfo(this, params, listener, orderManager);
    }

    private void notifyPullInfo(TLSBOrder order,
                                RouteManager mgr,
                                List<TLSBPosition> positions) {
        // The listener snapshot is taken before logging, so the log lists exactly the listeners
        // that are then called.
        List<SyncProtocol.PullInfoListener> l = getListeners(SyncProtocol.PullInfoListener.class);
        Logger.usrLog(this.account, "notifyPullInfo:[" + order + "][" + mgr + "][" + positions + "][" + l + "]");
        for (SyncProtocol.PullInfoListener listener : l) {
            listener.onPullInfoWith(order, mgr, positions);
        }
    }

    /**
     * 解析参数配置
     * @param defaultConfig 本地/预设配置
     * @param overrideKey 控制下发key
     * @return 配置/控制值
     */
    public final String resolveConfig(String defaultConfig, String overrideKey) {
        String config = defaultConfig;
        // The network value wins only when the business config exists with useNetConfig set, the
        // loader exists, and its services map holds a non-empty value for overrideKey; if any
        // condition fails defaultConfig is returned. Example: default "a" with services {k:""}
        // gives "a", with {k:"b"} gives "b".
        if (null != bizConfig && null != netConfigLoader && bizConfig.useNetConfig) {
            if (this.netConfigLoader.services.containsKey(overrideKey)) {
                String overrideConfig = this.netConfigLoader.services.get(overrideKey);
                if (!TextUtils.isEmpty(overrideConfig)) {
                    config = overrideConfig;
                }
            }
        }
        return config;
    }

    private void selectRoute(TLSBOrder order, TLSBRoute route, SyncProtocol.OnRouteSelectResultListener listener) {
        OrderSyncClient maker = new OrderSyncClient();
        // The adapter turns OrderSyncClient's plain error code into the success or fail call on
        // this call's listener alone, not on listeners registered here.
        maker.changeRoute(this, order, route, new RouteSelectListenerAdapter(this, listener));
    }

    private void changeDestination(TLSBOrder order, TLSLatlng dest, SyncProtocol.OnDestinationChangeResultListener listener) {
        OrderSyncClient maker = new OrderSyncClient();
        // Only the listener passed to this call receives the result through the adapter;
        // notifyChangeDestResult is the path that reaches registered listeners.
        maker.changeDestination(this, order, dest, new DestinationChangeListenerAdapter(this, listener));
    }

    private void requestSortedWayPoints(TLSAccount account, TLSLatlng start,
                                        TLSLatlng end, List<TLSDWayPointInfo> wayPoints,
                                        SyncProtocol.ISortedWayPointsListener listener) {
        SortedWayRequester requester = new SortedWayRequester();
        requester.requestSortedWays(this, account, start, end, wayPoints, listener);
    }

    final void notifyDestChanged(TLSLatlng newDestination, long changeTime) {
        Logger.usrLog(this.account, "notifyDestChanged:[" + newDestination + "][" + changeTime + "]");
        List<SyncProtocol.OnChangedDestinationNotifyListener> dls = getListeners(SyncProtocol.OnChangedDestinationNotifyListener.class);
        for (SyncProtocol.OnChangedDestinationNotifyListener l : dls) {
            l.onNewDestinationNotify(newDestination, changeTime);
        }
    }

    private void pushRoute(final RouteModel model, final List<RouteModel> splitList,
                           long timeDelta, final SyncProtocol.IPushRouteListener listener) {
        RouteUploader uploader = new RouteUploader();
        // When the model, its order or its main route is missing, the method returns without any
        // success or failure callback.
        if (null == model || model.order == null || model.mainRoute == null) {
            return;
        }

        // The split segments and timeDelta go into the request body, and the body string is logged
        // before it is uploaded.
        String body = TrackRequestBuilder.buildRouteParams(this, model, splitList, timeDelta).toString();
        Logger.devLog(this.account, "[UPLOAD_ROUTE][REQ]:" + body);
        // The upload runs on the executor, and UploadCallback receives its result on the main
        // thread through submitTask.
        submitTask(new UploadTask(uploader, this, body), new UploadCallback(uploader, listener));
    }

    private void reportError(ErrorCode error, String details) {
        String suffix = details;
        if (!TextUtils.isEmpty(details)) {
            // Non-empty details are wrapped in angle brackets and appended to the error message:
            // message "fail" with details "x" becomes "fail<x>".
            suffix = "<" + details + ">";
        }
        // Routed through notifyPushRouteFail, so every registered IPushRouteListener receives the
        // error, not a single caller.
        notifyPushRouteFail(error.getCode(), error.getMessage() + suffix);
    }

    private void pullConfig(SyncProtocol.IConfigOfServiceListener listener) {
        ConfigPuller loader = new ConfigPuller();
        loader.configListener = listener;
        loader.pullConfig(this);
    }

    private void notifyPushRouteSuccess() {
        Logger.usrLog(this.account, "notifyPushRouteSuccess");
        List<SyncProtocol.IPushRouteListener> l = getListeners(SyncProtocol.IPushRouteListener.class);
        for (SyncProtocol.IPushRouteListener listener : l) {
            listener.onPushRouteSuc();
        }
    }

    /**
     * Logged at error level, then delivered to every registered IPushRouteListener, not only the
     * one handed to pushRoute.
     */
    public final void notifyPushRouteFail(int errCode, String msg) {
        Logger.errLog(this.account, "notifyPushRouteFail：[" + errCode + "]" + msg);
        List<SyncProtocol.IPushRouteListener> l = getListeners(SyncProtocol.IPushRouteListener.class);
        for (SyncProtocol.IPushRouteListener listener : l) {
            listener.onPushRouteFail(errCode, msg);
        }
    }

    public final void notifyConfigSuccess(long typeOnePushTime, long otherPushTime, long deltaTime) {
        List<SyncProtocol.IConfigOfServiceListener> l = getListeners(SyncProtocol.IConfigOfServiceListener.class);
        Logger.usrLog(this.account, "notifyConfigSuccess:" + l);
        for (SyncProtocol.IConfigOfServiceListener listener : l) {
            // The type-one and other push times and the delta reach listeners exactly as passed
            // in; no unit conversion happens here.
            listener.onPullConfigSuccess(typeOnePushTime, otherPushTime, deltaTime);
        }
    }

    public final void notifyConfigFail(int errCode, String msg) {
        Logger.errLog(this.account, "notifyConfigFail：[" + errCode + "]" + msg);
        List<SyncProtocol.IConfigOfServiceListener> l = getListeners(SyncProtocol.IConfigOfServiceListener.class);
        for (SyncProtocol.IConfigOfServiceListener listener : l) {
            listener.onPullConfigFail(errCode, msg);
        }
    }

    private void notifyPullLsInfoSuccess(String data) {
        List<SyncProtocol.IPullLsInfoListener> l = getListeners(SyncProtocol.IPullLsInfoListener.class);
        Logger.usrLog(this.account, "notifyPullInfoSuccess:" + l);
        for (SyncProtocol.IPullLsInfoListener listener : l) {
            listener.onPullLsInfoSuc(data);
        }
    }

    private void notifyPullLsInfoFail(int errCode, String msg) {
        Logger.errLog(this.account, "notifyPullInfoFail：[" + errCode + "]" + msg);
        List<SyncProtocol.IPullLsInfoListener> l = getListeners(SyncProtocol.IPullLsInfoListener.class);
        for (SyncProtocol.IPullLsInfoListener listener : l) {
            listener.onPullLsInfoFail(errCode, msg);
        }
    }

    /**
     * 提交位置信息
     * @param positions 包含位置的列表
     * @param callback 回调
     */
    private void pushPositions(final List<OrderPositions> positions, long serverTimeDelta, BaseCarFragment2.PushCallback callback) {
        LocationUploader client = new LocationUploader();
        // The callback is set on the uploader before uploadLocations is called, and
        // serverTimeDelta is handed on unchanged.
        client.callback = callback;
        client.uploadLocations(this, positions, serverTimeDelta);
    }

    private void notifyPushPositionSuccess() {
        List<SyncProtocol.IPushPositionsListener> l = getListeners(SyncProtocol.IPushPositionsListener.class);
        Logger.usrLog(this.account, "notifyPushPositionSuccess:" + l);
        for (SyncProtocol.IPushPositionsListener listener : l) {
            listener.onPushPositionSuc();
        }
    }

    private void notifyPushPositionFail(int errCode, String msg) {
        Logger.errLog(this.account, "notifyPushPositionFail：[" + errCode + "]" + msg);
        List<SyncProtocol.IPushPositionsListener> l = getListeners(SyncProtocol.IPushPositionsListener.class);
        for (SyncProtocol.IPushPositionsListener listener : l) {
            listener.onPushPositionFail(errCode, msg);
        }
    }

    /**
     * Takes a raw code and text; notifyChangeDestFail below feeds ErrorCode values into the same
     * listener method.
     */
    final void notifyChangeDestResult(int code, String info) {
        List<SyncProtocol.OnDestinationChangeResultListener> dls = getListeners(SyncProtocol.OnDestinationChangeResultListener.class);
        Logger.usrLog(this.account, "notifyChangeDestResult[" + code + "]:" + info + "#" + dls);
        for (SyncProtocol.OnDestinationChangeResultListener l : dls) {
            l.onDestinationChangeResult(code, info);
        }
    }

    final void notifyChangeDestFail(ErrorCode err) {
        Logger.errLog(this.account, "notifyChangeDestFail：[" + err + "]" + err.getMessage());
        List<SyncProtocol.OnDestinationChangeResultListener> dls = getListeners(SyncProtocol.OnDestinationChangeResultListener.class);
        for (SyncProtocol.OnDestinationChangeResultListener l : dls) {
            // An ErrorCode is split into its numeric code and message so listeners see the same
            // shape as a raw result.
            l.onDestinationChangeResult(err.getCode(), err.getMessage());
        }
    }

    public final void pullInfo(LsInfoPuller puller, TLSBOrder targetOrder, long timeStart, long timeOffset,
                            SyncProtocol.IPullLsInfoListener listener) {
        // Unlike the other request methods, the puller comes from the caller instead of being
        // created here.
        puller.pullLsInfo(this, targetOrder, timeStart, timeOffset, listener);
    }

    /**
     * 在主线程运行Runnable
     * @param runnable Runnable
     */
    public static void runOnMainThread(Runnable runnable) {
        // On the main thread the runnable runs synchronously before this returns; on any other
        // thread it is queued and runs later, so callers cannot assume it has already run.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

    /**
     * 上下文
     */
    Context context;

    /**
     * 业务配置
     */
    private final BaseCarFragment2 bizConfig;

    /**
     * 网络配置
     */
    private final NetConfigLoader netConfigLoader;

    /**
     * 线程池
     */
    private final ScheduledExecutorService executor = Executors.newScheduledThreadPool(3);

    /**
     * 执行异步任务
     * @param task 任务
     * @param callback 注册的回调
     * @param <T> 返回类型
     */
    public <T> void submitTask(final Callable<T> task, final Callback<T> callback) {
        // Each submission becomes one pool job; a null task makes the job do nothing and the
        // callback is never invoked.
        executor.submit(new Runnable() {
            @Override
            public void run() {
                if (task != null) {
                    try {
                        // task.call runs on the pool thread; the result is held in a final local
                        // so the main-thread runnable can capture it.
                        final T result = task.call();
                        // Only the callback moves to the main thread, and a null callback drops
                        // the result silently.
                        SyncDelegateImpl.runOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                if (callback != null) {
                                    callback.callback(result);
                                }
                            }
                        });
                    } catch (Exception e) {
                        // An exception from the task is printed and swallowed, so in that case the
                        // callback is never called and receives no failure value.
                        e.printStackTrace();
                    }
                }
            }
        });
    }
}
