/*
 * Declares the order side of the sync layer. It gives access to the order manager, pushes order
 * status with a result callback, and clears order data.
 */
package com.tencent.map.lssupport.protocol;

import java.util.Map;

public interface OrderProtocol {


    /**
     * 订单信息
     */
    OrderManager getOrderManager();

    /**
     * 订单状态同步接口
     */
    void orderStatusSync(Map<String, Object> orderParam, SyncProtocol.OrderResultListener listeners);


    /**
     * 数据清除
     */
    void resetOrder();


    /**
     * Callback for changes to the current order. Each method except onSetOrderStatus receives the
     * previous value before the new one.
     */
    interface OnOrderChangedListener {
        /**
         * 订单变化
         *
         * @param oldOrderId
         * @param newOrderId
         */
        void orderChanged(String oldOrderId, String newOrderId);


        /**
         * 订单类型更新通知
         *
         * @param taxiOrderId
         * @param oldOrderType
         * @param orderType
         */
        void typeChanged(String taxiOrderId, int oldOrderType,
                         int orderType);


        /**
         * Reports a driver id change on the given order, old value first.
         */
        void idChanged(String taxiOrderId, String oldDriverId, String driverId);

        /**
         * Reports a status change on the given order, as old and new status codes.
         */
        void statusChanged(String taxiOrderId, int oldStatus, int status);

        /**
         * Reports a status set on an order, with only the new value and no previous one.
         */
        void onSetOrderStatus(String orderId, int status);

    }
}
