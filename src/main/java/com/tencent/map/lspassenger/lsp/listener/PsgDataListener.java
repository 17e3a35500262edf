/*
 * Groups the passenger-side callback interfaces as nested types. ITLSPassengerListener joins them
 * with several sync callbacks, so one object can receive push, pull, waypoint, route and
 * destination events.
 */
package com.tencent.map.lspassenger.lsp.listener;

import com.tencent.map.lssupport.bean.TLSBWayPoint;
import com.tencent.map.lssupport.bean.TLSDFetchedData;
import com.tencent.map.lssupport.protocol.SyncProtocol;

import java.util.List;

public class PsgDataListener {

    public interface IPushPositionToService extends SyncProtocol.IPushPositionsListener {

    }

    public interface IPullRouteAndPosFromService extends SyncProtocol.IPullLsInfoListener {

        /**
         * Overload that delivers the pulled data as a parsed TLSDFetchedData, alongside the String
         * variant inherited from the pull listener.
         */
        void onPullLsInfoSuc(TLSDFetchedData data);
    }

    public interface IWayPointPassedListener {

        void onWayPointPassed(List<TLSBWayPoint> wayPoints);
    }

    public interface ITLSPassengerListener extends IPushPositionToService
            , IPullRouteAndPosFromService, IWayPointPassedListener, SyncProtocol.IPushRouteListener
            , SyncProtocol.OnChangedDestinationNotifyListener, SyncProtocol.OnDestinationChangeResultListener
            , SyncProtocol.OnRouteSelectResultListener {
    }


}
