/*
 * Combines the location, network, order and route protocols into one reporting layer and adds its
 * lifecycle: init with a context and configuration, start and stop of reporting, a running check,
 * and destroy. It also declares the callback interfaces its operations report through. Each one
 * extends SyncDelegate.Listener, so all of them can be kept in the SyncDelegate registry.
 */
package com.tencent.map.lssupport.protocol;

import android.content.Context;

import com.tencent.map.lssupport.bean.TLSBOrder;
import com.tencent.map.lssupport.bean.TLSBPosition;
import com.tencent.map.lssupport.bean.TLSBRoute;
import com.tencent.map.lssupport.bean.TLSConfigPreference;
import com.tencent.map.lssupport.bean.TLSDWayPointInfo;
import com.tencent.map.lssupport.bean.TLSLatlng;

import java.util.List;

/**
 * 上报层接口
 */
public interface SyncProtocol extends LocationProtocol, NetworkProtocol, OrderProtocol, RouteProtocol {

    interface IConfigOfServiceListener extends SyncDelegate.Listener {
        /**
         * On success it receives an order-points interval and the counts of positions and traffic
         * items waiting for upload; on failure it gets an error code and message.
         */
        void onPullConfigSuccess(long orderPointsInterval, long waitForUploadTaxiPositionCount, long waitForUploadTrafficItemCount);

        void onPullConfigFail(int errCode, String errMsg);
    }

    /**
     * 推送、拉取数据
     */
    interface IPullLsInfoListener extends SyncDelegate.Listener {
        void onPullLsInfoSuc(String info);

        void onPullLsInfoFail(int errCode, String errMsg);
    }

    /**
     * Like the neighbouring listeners, it pairs a success callback with a failure one that carries
     * an error code and message.
     */
    interface IPushPositionsListener extends SyncDelegate.Listener {
        void onPushPositionSuc();

        void onPushPositionFail(int errCode, String errMsg);
    }

    interface IPushRouteListener extends SyncDelegate.Listener {
        void onPushRouteSuc();

        void onPushRouteFail(int errCode, String errMsg);
    }

    interface ISortedWayPointsListener extends SyncDelegate.Listener {
        void onSortedWaysSuc(List<TLSDWayPointInfo> wayPointInfoList);

        void onSortedWayFail(int errCode, String errMsg);
    }

    /**
     * 同步数据类型
     */
    int PULL_CONFIG = 0;
    /**
     * The sync type codes run from 0 to 4 as plain int constants on the interface, so implementers
     * and callers share them without a separate class.
     */
    int PUSH_ROUTE = 1;
    int PUSH_POSITION = 2;
    int PUSH_POSITION_ONCE = 3;
    int PULL_POSITION = 4;

    /**
     * The routes arrive as a RouteManager, the same type that copyFrom and copyRelayRouteFrom
     * accept as a source.
     */
    interface PullInfoListener extends SyncDelegate.Listener {
        /**
         * 同步服务器定位信息，路线信息
         *
         * @param orderSnap    order
         * @param routeList    route
         * @param sortedPoints position
         */
        void onPullInfoWith(TLSBOrder orderSnap, RouteManager routeList, List<TLSBPosition> sortedPoints);
    }

    interface OnRouteSelectResultListener extends SyncDelegate.Listener {
        /**
         * 路线选择成功
         */
        void onRouteSelectSuccess();

        /**
         * 路线选择失败
         */
        void onRouteSelectFail(int errCode, String errMsg);
    }

    interface OnDestinationChangeResultListener extends SyncDelegate.Listener {
        /**
         * 目的地变更结果
         */

        void onDestinationChangeResult(int code, String msg);

    }

    /**
     * Notified before a selected route is applied. It receives the id when no local route has it,
     * or the route that is to become current.
     */
    interface OnSelectedRouteExecuteBeforeNotifyListener extends SyncDelegate.Listener {
        void onSelectedRouteNotFoundNotify(String routeId);

        void onSelectedRouteWantToChangeNotify(TLSBRoute tlsBRoute);
    }


    interface OnChangedDestinationNotifyListener extends SyncDelegate.Listener {
        /**
         * 下发新目的地
         */
        void onNewDestinationNotify(TLSLatlng targetPoint, long time);
    }
    /**
     * Reports the result of orderStatusSync in OrderProtocol as a code and a message.
     */
    interface OrderResultListener extends SyncDelegate.Listener {
        /**
         * 通知订单状态变化结果
         *
         */
        void onResult(int code, String msg);
    }

    /**
     * 停止上报
     */
    void stop();

    /**
     * 继续上报
     */
    void start();

    /**
     * 初始化
     *
     * @param context 上下文信息
     * @param config  配置文件
     */
    void init(Context context, TLSConfigPreference config);

    /**
     * 是否正在上报信息(位置、订单)
     * true:上报中； false:未上报
     *
     * @return trueOrFalse
     */
    boolean isRuning();

    /**
     * 销毁网络层
     */
    void destroy();

}
