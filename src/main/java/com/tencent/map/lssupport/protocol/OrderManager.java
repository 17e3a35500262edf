/*
 * Holds the current order and a queue of upcoming orders for one account, and notifies registered
 * listeners when they change. Edits go through Editor objects that record an order's ids, status
 * and type when they are created. Most setters then post a delayed task under the key "order"
 * through DelayedMessenger, so a burst of commits collapses into the last one. That task runs on
 * the main thread and compares the recorded values with the live order to fire id, status and type
 * events. runNextOrder moves the head of the queue into the current order, and the listener set is
 * guarded by its own lock.
 */
package com.tencent.map.lssupport.protocol;

import android.text.TextUtils;

import com.tencent.map.lssupport.bean.TLSAccount;
import com.tencent.map.lssupport.bean.TLSBOrder;
import com.tencent.map.lssupport.internal.DelayedMessenger;
import com.tencent.map.lssupport.utils.Logger;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;

/**
 * 运力行程管理器
 */

@SuppressWarnings({"unused", "UnusedReturnValue"})
public class OrderManager implements Cloneable {
    private final TLSAccount mAccount;

    public OrderManager(final TLSAccount account) {
        mAccount = account;
    }

    // Upcoming orders in insertion order. getNextOrders returns this live list, so changes made by
    // callers affect it directly.
    private final LinkedList<TLSBOrder> nextOrders = new LinkedList<>();

    private final Set<OrderProtocol.OnOrderChangedListener> listeners = new HashSet<>();

    // A single instance that is updated in place through copy and never replaced, so references
    // from getUsingOrder and from editors stay valid.
    private final TLSBOrder usingOrder = new TLSBOrder();

    public List<TLSBOrder> getNextOrders() {
        return nextOrders;
    }

    /**
     * 编辑正在进行的当前运力行程
     *
     * @return 当前正在进行中的运力行程编辑器
     */
    public Editor editCurrent() {
        return new Editor(usingOrder);
    }

    private Editor addNewOrder() {
        final TLSBOrder newOrder = new TLSBOrder();
        nextOrders.add(newOrder);
        return new Editor(newOrder);
    }

    // Drops any queued relay orders first, so the one added here is the only queued order flagged
    // as relay.
    public Editor addRelayOrder() {
        removeRelayOrder();
        return addNewOrder().setRelay(true);
    }

    public int getOrderType() {
        return usingOrder.getOrderType();
    }

    @Override
    public Object clone() {
        try {
            // Object.clone copies fields shallowly, so a successful clone shares this manager's
            // queue, listener set and current-order object. The catch branch instead builds a
            // manager with its own copy of the current order and an empty queue.
            return super.clone();
        } catch (final Exception e) {
            final OrderManager other = new OrderManager(mAccount);
            other.usingOrder.copy(usingOrder);
            return other;
        }
    }

    // The current order is copied into this manager's own instance, while the queue receives the
    // other manager's TLSBOrder references rather than copies.
    public void copyFrom(final OrderManager orderManager) {
        usingOrder.copy(orderManager.usingOrder);
        nextOrders.clear();
        nextOrders.addAll(orderManager.nextOrders);
    }

    public String getCityCode() {
        return usingOrder.getCityCode();
    }

    public int getDrvierStatus() {
        return usingOrder.getDriverStatus();
    }

    public String getOrderId() {
        return usingOrder.getOrderId();
    }

    public int getOrderStatus() {
        return usingOrder.getOrderStatus();
    }

    public String getSubOrderId() {
        return usingOrder.getSubOrderId();
    }

    public int getTotalDistance() {
        return usingOrder.getTotalDistance();
    }

    public int getTotalTime() {
        return usingOrder.getTotalTime();
    }

    public TLSBOrder getUsingOrder() {
        return usingOrder;
    }

    public boolean isRelay() {
        return usingOrder.isRelay();
    }

    // Checks the current order first, then the queue in order, and returns the first match or
    // null.
    public TLSBOrder getOrderById(final String orderId) {
        if (usingOrder.getOrderId().equals(orderId)) {
            return usingOrder;
        } else {
            for (final TLSBOrder nextOrder : nextOrders) {
                if (nextOrder.getOrderId().equals(orderId)) {
                    return nextOrder;
                }
            }
        }
        return null;
    }

    public TLSBOrder getRelayOrder() {
        if (usingOrder.isRelay()) {
            return usingOrder;
        } else {
            for (final TLSBOrder nextOrder : nextOrders) {
                if (nextOrder.isRelay()) {
                    return nextOrder;
                }
            }
        }
        return null;
    }

    public void registerChangedListener(final OrderProtocol.OnOrderChangedListener listener) {
        synchronized (listeners) {
            listeners.add(listener);
        }
    }

    // Removes every queued relay order; the current order is not touched.
    public void removeRelayOrder() {
        final ListIterator<TLSBOrder> it = nextOrders.listIterator();
        while (it.hasNext()) {
            if (it.next().isRelay()) {
                it.remove();
            }
        }
    }

    public void reset() {
        editCurrent().reset();
    }

    public void unregisterChangedListener(final OrderProtocol.OnOrderChangedListener listener) {
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }

    /**
     * 订单类型为 1 或 2 时还需要子订单号
     */
    public boolean available() {
        // Example: an order that passes its own available check, with type 2 and an empty
        // sub-order id, yields false; type 0 with the same data yields true.
        if (!usingOrder.available()) {
            return false;
        } else if (usingOrder.getOrderType() == 1
                || usingOrder.getOrderType() == 2) {
            return !TextUtils.isEmpty(usingOrder.getSubOrderId());
        }
        return true;
    }


    // Only the head of the queue is considered, so if it is missing or not available nothing
    // changes, even when later entries are available. The old order is copied into last before
    // usingOrder is overwritten, so listeners receive both the old id and the new one.
    private boolean runNextOrder() {
        final TLSBOrder next = nextOrders.peek();
        if (next != null && next.available()) {
            final TLSBOrder last = new TLSBOrder();
            last.copy(usingOrder);
            usingOrder.copy(next);
            nextOrders.remove(next);
            synchronized (listeners) {
                for (final OrderProtocol.OnOrderChangedListener listener : listeners) {
                    listener.orderChanged(last.getOrderId(), usingOrder.getOrderId());
                }
            }
            return true;
        }
        return false;
    }

    // A null order is rejected with false. The relay flag is cleared on the current copy only; the
    // passed order keeps its flag.
    public boolean useOrder(final TLSBOrder order) {
        if (order != null) {
            usingOrder.copy(order);
            if (order.isRelay()) {
                usingOrder.setRelay(false);
            }
            return true;
        }
        return false;
    }


    // Edits one order in place. The values recorded in the constructor are the baseline for the
    // delayed comparison, so an event covers every change made since this editor was created.
    public class Editor {
        private final TLSBOrder theOrder;
        private final String orderId;
        private final String subOrderId;
        private final int orderStatus;
        private final int orderType;
        /**
         * Set by setOrderStatus even when the value is unchanged, so onSetOrderStatus can fire
         * when statusChanged does not.
         */
        private boolean hasSetOrderStatus = false;

        private Editor(final TLSBOrder order) {
            theOrder = order;
            orderId = order.getOrderId();
            subOrderId = order.getSubOrderId();
            orderStatus = order.getOrderStatus();
            orderType = order.getOrderType();
        }

        private void commit() {
            Logger.devLog(mAccount, "order commit ...." + theOrder);

            // Every commit uses the same key and token, and DelayedMessenger removes any pending
            // message with those before posting. Commits from any editor within 200 ms of each
            // other therefore produce only the last one's notification pass.
            DelayedMessenger.postKeyedWithDelay("order", 0, 200, new Runnable() {
                @Override
                public void run() {
                    synchronized (listeners) {
                        Logger.devLog(mAccount, "order listener ....");
                        for (final OrderProtocol.OnOrderChangedListener listener : listeners) {
                            // An order-id change passes the old id both as the order id and as the
                            // old value.
                            if (theOrder.getOrderId() != null && !theOrder.getOrderId().equals(orderId)) {
                                listener.idChanged(orderId, orderId, theOrder.getOrderId());
                            }
                            // A sub-id change is reported under the order's current id.
                            if (theOrder.getSubOrderId() != null && !theOrder.getSubOrderId().equals(subOrderId)) {
                                listener.idChanged(theOrder.getOrderId(), subOrderId, theOrder.getSubOrderId());
                            }
                            if (orderStatus != theOrder.getOrderStatus()) {
                                listener.statusChanged(theOrder.getOrderId(), orderStatus, theOrder.getOrderStatus());
                            }
                            if (orderType != theOrder.getOrderType()) {
                                listener.typeChanged(theOrder.getOrderId(), orderType, theOrder.getOrderType());
                            }
                            if (hasSetOrderStatus) {
                                listener.onSetOrderStatus(theOrder.getOrderId(), theOrder.getOrderStatus());
                            }
                        }
                        // Cleared once after all listeners have run, so every listener sees the
                        // same flag.
                        hasSetOrderStatus = false;
                    }
                }
            });
        }

        public void reset() {
            theOrder.clear();
            commit();
        }

        /**
         * The setters for city code, relay, total distance and total time do not call commit, so
         * they raise no event until another setter commits.
         */
        public Editor setCityCode(final String cityCode) {
            theOrder.setCityCode(cityCode);
            return this;
        }

        public Editor setDrvierStatus(final int driverStatus) {
            theOrder.setDriverStatus(driverStatus);
            Logger.devLog(mAccount, "set Driver Status: " + driverStatus);
            commit();
            return this;
        }

        /**
         * A null id is ignored and no commit is scheduled; setSubOrderId and setpOrderId handle a
         * null sub-order id the same way.
         */
        public Editor setOrderId(final String orderId) {
            Logger.devLog(mAccount, "set OrderId: " + orderId);
            if (orderId == null) {
                return this;
            }

            theOrder.setOrderId(orderId);
            commit();
            return this;
        }

        public Editor setOrderStatus(final int orderStatus) {
            theOrder.setOrderStatus(orderStatus);
            Logger.devLog(mAccount, "set Order Status: " + orderStatus);
            hasSetOrderStatus = true;
            commit();
            return this;
        }

        public Editor setOrderType(final int orderType) {
            theOrder.setOrderType(orderType);
            Logger.devLog(mAccount, "set Order Type: " + orderType);
            commit();
            return this;
        }

        public Editor setRelay(final boolean isRelay) {
            theOrder.setRelay(isRelay);
            return this;
        }

        public Editor setSubOrderId(final String subOrderId) {
            Logger.devLog(mAccount, "set Sub OrderId: " + subOrderId);
            if (subOrderId == null) {
                return this;
            }

            theOrder.setSubOrderId(subOrderId);
            commit();
            return this;
        }

        public Editor setTotalDistance(final int totalDistance) {
            theOrder.setTotalDistance(totalDistance);
            return this;
        }

        public Editor setTotalTime(final int totalTime) {
            theOrder.setTotalTime(totalTime);
            return this;
        }

        /**
         * Writes the sub-order id, with the same effect as setSubOrderId.
         */
        public Editor setpOrderId(final String subOrderId) {
            Logger.devLog(mAccount, "set pOrderId: " + subOrderId);
            if (subOrderId == null) {
                return this;
            }

            theOrder.setSubOrderId(subOrderId);
            commit();
            return this;
        }
    }

}
