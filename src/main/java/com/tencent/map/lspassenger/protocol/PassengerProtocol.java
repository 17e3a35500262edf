/*
 * Passenger-side contract that adds listener registration, route selection and sync switches on
 * top of the shared sync and route-search contracts.
 */
package com.tencent.map.lspassenger.protocol;

import com.tencent.map.lspassenger.lsp.listener.PsgDataListener;
import com.tencent.map.lssupport.protocol.OrderManager;
import com.tencent.map.lssupport.protocol.SyncProtocol;

public interface PassengerProtocol extends SyncProtocol, SearchProtocol {

    /**
     * Registration pairs with removeTLSPassengerListener, which takes the same listener instance
     * to unregister it.
     */
    void addTLSPassengerListener(PsgDataListener.ITLSPassengerListener listener);

    boolean getDriverAllSyncDataEnabled();

    OrderManager.Editor getTLSPOrder();

    void removeTLSPassengerListener(PsgDataListener.ITLSPassengerListener listener);

    void routeSelectByIndex(int routeIndex);

    void routeSelectByRouteId(String routeId);

    void setDriverAllSyncDataEnabled(boolean enabled);

    void uploadPassengerPositionsEnabled(boolean enabled);
}
