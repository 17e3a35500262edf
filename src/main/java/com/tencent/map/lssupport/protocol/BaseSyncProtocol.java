/*
 * Implements the sync protocol by forwarding each public call to a single BaseCarFragment2 built
 * in the constructor. It also turns that object's lifecycle and order callbacks into protected
 * hook methods for subclasses to override, and logs each callback with the account before its hook
 * runs. Protected helpers let subclasses toggle position push and pull, read and adjust pull
 * timing, and send one-off route-change, sorted-waypoint and trip-report requests. Each of those
 * requests builds a fresh client object and hands it the manager's syncManager delegate.
 */
package com.tencent.map.lssupport.protocol;

import android.content.Context;

import com.tencent.map.lssupport.bean.TLSAccount;
import com.tencent.map.lssupport.bean.TLSBOrder;
import com.tencent.map.lssupport.bean.TLSBPosition;
import com.tencent.map.lssupport.bean.TLSBRoute;
import com.tencent.map.lssupport.bean.TLSConfigPreference;
import com.tencent.map.lssupport.bean.TLSDWayPointInfo;
import com.tencent.map.lssupport.bean.TLSLatlng;
import com.tencent.map.lssupport.internal.RouteSelectListenerAdapter;
import com.tencent.map.lssupport.internal.OrderSyncClient;
import com.tencent.map.lssupport.internal.SortedWayRequester;
import com.tencent.map.lssupport.internal.SyncDelegateImpl;
import com.tencent.map.lssupport.internal.BaseCarFragment2;
import com.tencent.map.lssupport.utils.Logger;

import java.util.List;
import java.util.Map;

/**
 * sdk通讯协议基础类，将各接口委托给内部同步管理器，并通过可重写的回调通知子类
 */

public abstract class BaseSyncProtocol implements SyncProtocol {


    /**
     * The single manager that holds sync state. It is created once in the constructor, and every
     * call in this class goes through it.
     */
    private final BaseCarFragment2 mSyncManager;

    /**
     * The callback is built before the manager so that the manager receives it at construction.
     * The callback uses the account only for logging.
     */
    public BaseSyncProtocol(final TLSAccount account) {
        // Callback names differ from the hooks they call: onInit goes to onCreate,
        // onOrderIdChanged to onOrderNew, and onOrderStatusChanged to onSetOrderStatus, which also
        // logs the status value.
        final BaseCarFragment2.SyncCallback cb = new BaseCarFragment2.SyncCallback() {
            @Override
            public void onInit(final Context context, final SyncDelegate delegate) {
                Logger.usrLog(account, "notifyCreate");
                BaseSyncProtocol.this.onCreate(context, delegate);
            }

            @Override
            public void onOrderIdChanged(final TLSBOrder order) {
                Logger.usrLog(account, "notifyOrderNew");
                BaseSyncProtocol.this.onOrderNew(order);
            }

            @Override
            public void onOrderChanged(final TLSBOrder order) {
                Logger.usrLog(account, "notifyOrderChanged");
                BaseSyncProtocol.this.onOrderChanged(order);
            }

            @Override
            public void onConfigChanged(final TLSConfigPreference last, final TLSConfigPreference now) {
                Logger.usrLog(account, "notifyConfigChanged");
                BaseSyncProtocol.this.onConfigChanged(last, now);
            }

            @Override
            public void onStart() {
                Logger.usrLog(account, "notifyStart");
                BaseSyncProtocol.this.onStart();
            }

            @Override
            public void onOrderStatusChanged(final int orderStatus) {
                Logger.usrLog(account, "notifySetOrderStatus: " + orderStatus);
                BaseSyncProtocol.this.onSetOrderStatus(orderStatus);
            }

            @Override
            public void onStop() {
                Logger.usrLog(account, "notifyStop");
                BaseSyncProtocol.this.onStop();
            }

            @Override
            public void onDestroy() {
                Logger.usrLog(account, "notifyDestroy");
                BaseSyncProtocol.this.onDestroy();
            }
        };
        mSyncManager = new BaseCarFragment2(account, cb);
    }

    @Override
    public void init(final Context context, final TLSConfigPreference config) {
        mSyncManager.init(context, config);
    }

    /**
     * Each hook below is an empty default. This class calls each one only from the matching
     * callback method in the constructor, so a subclass must override a hook to react to that
     * event.
     */
    protected void onCreate(final Context context, final SyncDelegate delegate) {
        // will be override by sub-class
    }

    protected void onOrderNew(final TLSBOrder currentOrder) {
        // will be override by sub-class
    }

    protected void onOrderChanged(final TLSBOrder currentOrder) {
        // will be override by sub-class
    }

    protected void onConfigChanged(final TLSConfigPreference last, final TLSConfigPreference now) {
        // will be override by sub-class
    }

    protected void onStart() {
        // will be override by sub-class
    }

    protected void onStop() {
        // will be override by sub-class
    }

    protected void onSetOrderStatus(final int orderStatus) {
        // will be override by sub-class
    }

    protected void onDestroy() {
        // will be override by sub-class
    }

    /**
     * enable or disable location upload
     */
    protected void enablePushPosition(final boolean enable) {
        // Push and pull are toggled independently on the manager.
        mSyncManager.setPushEnabled(enable);
    }

    /**
     * enable or disable location pull
     */
    protected void enablePullPosition(final boolean enable) {
        mSyncManager.setPullEnabled(enable);
    }

    /**
     * get pull time interval in seconds
     */
    protected int getPullTimeInterval() {
        // Divides the stored millisecond value by 1000 and drops the remainder: 2500 becomes 2,
        // and anything under 1000 becomes 0.
        return (int) (mSyncManager.pullIntervalMs / 1000);
    }

    /**
     * trigger pull method
     */
    protected void requestPositionInfo(final boolean pullSelf,
                                       final boolean pullDriver,
                                       final IPullLsInfoListener pullLsInfoListener) {
        mSyncManager.requestLsInfo(pullSelf, pullDriver, pullLsInfoListener);
    }

    /**
     * trigger change route method
     */
    protected void requestChangeRoute(final TLSBRoute route, final OnRouteSelectResultListener listener) {
        final BaseCarFragment2 impl = mSyncManager;
        // Uses whatever order is current at call time. The listener is wrapped in an adapter built
        // with the same delegate, and a new client sends the change.
        final TLSBOrder order = impl.getOrderManager().getUsingOrder();
        final SyncDelegateImpl delegate = impl.syncManager;
        new OrderSyncClient().changeRoute(delegate, order, route,
                new RouteSelectListenerAdapter(delegate, listener));
    }

    /**
     * set last position time
     */
    protected void setLastPositionTime(final long lastPullTime) {
        // Writes the value directly into the manager's nextPullTime field, with no conversion or
        // checks.
        mSyncManager.nextPullTime = lastPullTime;
    }

    /**
     * request sorted way points
     */
    protected void requestSortedWay(final TLSAccount account,
                                    final TLSLatlng start,
                                    final TLSLatlng end,
                                    final List<TLSDWayPointInfo> points,
                                    final ISortedWayPointsListener listener) {
        final SyncDelegateImpl delegate = mSyncManager.syncManager;
        // A new requester is created for each call. The account given here is passed through and
        // may differ from the one given to the constructor.
        new SortedWayRequester().requestSortedWays(delegate, account, start, end, points, listener);
    }

    @Override
    public void uploadImmediately() {
        mSyncManager.uploadImmediately();
    }

    @Override
    public void start() {
        mSyncManager.start();
    }

    @Override
    public void stop() {
        mSyncManager.stop();
    }

    @Override
    public void destroy() {
        mSyncManager.destroy();
    }

    @Override
    public void resetOrder() {
        mSyncManager.resetOrder();
    }

    @Override
    public void changeDestination(final TLSLatlng destination) {
        mSyncManager.changeDestination(destination);
    }

    @Override
    public RouteManager.Editor getTLSBRoute() {
        // Returns an editor for the current route rather than the route itself.
        return mSyncManager.getRouteManager().editCurrent();
    }

    /**
     * 获取路线管理
     *
     * @return 路线管理
     */
    @Override
    public RouteManager getRouteManager() {
        return mSyncManager.getRouteManager();
    }

    /**
     * 获取订单管理
     *
     * @return 订单管理
     */
    @Override
    public OrderManager getOrderManager() {
        return mSyncManager.getOrderManager();
    }

    @Override
    public void setPullTimeInterval(final int interval) {
        // Forwarded unchanged; LocationProtocol documents the interval in seconds.
        mSyncManager.setPullTimeInterval(interval);
    }

    @Override
    public void switchToNetConfig(final boolean isOnline) {
        mSyncManager.switchToNetConfig(isOnline);
    }

    @Override
    public void uploadPosition(final TLSBPosition tlsbPosition) {
        mSyncManager.uploadPosition(tlsbPosition);
    }

    @Override
    public void uploadUsingRoute() {
        mSyncManager.uploadUsingRoute();
    }

    @Override
    public void uploadRoute(final TLSBRoute route) {
        mSyncManager.uploadRoute(route);
    }

    @Override
    public void uploadRouteWithIndex(final int routeIndex) {
        mSyncManager.uploadRouteWithIndex(routeIndex);
    }

    @Override
    public void uploadRoutes() {
        mSyncManager.uploadRoutes();
    }

    @Override
    public void uploadPosition(final TLSBOrder order, final TLSBPosition position) {
        mSyncManager.uploadPosition(order, position);
    }


    public void orderStatusSync(final String cpOrderIdVal,
                                final String tripIdVal,
                                final TLSLatlng startPos,
                                final String vehicleNo,
                                final TLSLatlng vehiclePos,
                                final TLSLatlng launchPosi,
                                final TLSLatlng destnPos,
                                final int tripType,
                                final int costType,
                                final int status,
                                final OrderResultListener listener) {
        final SyncDelegateImpl delegate = mSyncManager.syncManager;
        new OrderSyncClient().reportTrip(delegate, cpOrderIdVal, cpOrderIdVal, tripIdVal,
                startPos, vehicleNo, vehiclePos, launchPosi, destnPos, tripType, costType, status, listener);
    }

    public void carpoolOrderStatusSync(final String cpOrderIdVal,
                                       final String cpDriIdVal,
                                       final String tripIdVal,
                                       final TLSLatlng startPos,
                                       final String vehicleNo,
                                       final TLSLatlng vehiclePos,
                                       final TLSLatlng launchPosi,
                                       final TLSLatlng destnPos,
                                       final int tripType,
                                       final int costType,
                                       final int status,
                                       final OrderResultListener listener) {
        final SyncDelegateImpl delegate = mSyncManager.syncManager;
        // Sends the same request as the single-order orderStatusSync above, except that the second
        // id position carries cpDriIdVal instead of repeating the order id.
        new OrderSyncClient().reportTrip(delegate, cpOrderIdVal, cpDriIdVal, tripIdVal,
                startPos, vehicleNo, vehiclePos, launchPosi, destnPos, tripType, costType, status, listener);
    }

    @Override
    public void orderStatusSync(final Map<String, Object> orderParam, final OrderResultListener listener) {
        // The map form goes to the manager instead of to a new client.
        mSyncManager.orderStatusSync(orderParam, listener);
    }

    @Override
    public boolean isRuning() {
        return mSyncManager.isRuning();
    }
}
