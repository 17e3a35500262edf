/*
 * Passenger-side sync manager that keeps the current order and routes in the base class's order
 * and route managers. It pulls driver data through a SyncDelegate and plans or switches routes.
 * onCreate must run first, since it stores the delegate and builds the TencentSearch client that
 * later calls read. While started, pullListener merges each pull into the managers and pushes
 * TLSDFetchedData to passenger listeners. lastWayPoints, kept between pulls, lets it report
 * waypoints the driver has passed.
 */
package com.tencent.map.lspassenger;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.lbssearch.TencentSearch;
import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.object.param.DrivingParam;
import com.tencent.lbssearch.object.param.RoutePlanningParam;
import com.tencent.lbssearch.object.result.DrivingResultObject;
import com.tencent.map.lspassenger.lsp.listener.PsgDataListener;
import com.tencent.map.lspassenger.protocol.PassengerProtocol;
import com.tencent.map.lspassenger.protocol.SearchProtocol;
import com.tencent.map.lssupport.bean.TLSAccount;
import com.tencent.map.lssupport.bean.TLSBDriverPosition;
import com.tencent.map.lssupport.bean.TLSBOrder;
import com.tencent.map.lssupport.bean.TLSBPosition;
import com.tencent.map.lssupport.bean.TLSBRoute;
import com.tencent.map.lssupport.bean.TLSBWayPoint;
import com.tencent.map.lssupport.bean.TLSDFetchedData;
import com.tencent.map.lssupport.bean.TLSLatlng;
import com.tencent.map.lssupport.constant.ErrorCode;
import com.tencent.map.lssupport.protocol.BaseSyncProtocol;
import com.tencent.map.lssupport.protocol.OrderManager;
import com.tencent.map.lssupport.protocol.RouteManager;
import com.tencent.map.lssupport.protocol.SyncDelegate;
import com.tencent.map.lssupport.protocol.SyncProtocol;
import com.tencent.map.lssupport.utils.ConvertUtil;
import com.tencent.map.lssupport.utils.Logger;
import com.tencent.map.lssupport.utils.Util;

import java.util.ArrayList;
import java.util.List;

/**
 * TencentLS-Passenger 对外数据管理
 */
public class TSLPassengerManager extends BaseSyncProtocol
    implements PassengerProtocol {

  /**
   * Null until onCreate gets a non-null delegate; until then searchRoutes sends no plan request.
   */
  private TencentSearch tencentSearch;
  /**
   * Null before onCreate; listener add and remove calls are then ignored, and the route-select
   * methods require it to be set.
   */
  private SyncDelegate syncDelegate;

  /**
   * Only stored and returned in this class.
   */
  private boolean driverAllSyncDataEnabled;

  private TSLPassengerManager() {
    super(TLSAccount.PASSENGER);
  }

  /**
   * Shared instance, built on the first call through InstanceHolder.
   */
  public static TSLPassengerManager getInstance() {
    return InstanceHolder.instance;
  }

  /**
   * Independent instance with its own state, separate from the shared one.
   */
  public static TSLPassengerManager newInstance() {
    return new TSLPassengerManager();
  }

  @Override
  public OrderManager.Editor getTLSPOrder() {
    return getOrderManager().editCurrent();
  }

  @Override
  public void addTLSPassengerListener(PsgDataListener.ITLSPassengerListener valueListener) {
    if (syncDelegate != null) {
      syncDelegate.addListener(valueListener);
    }
  }

  @Override
  public void removeTLSPassengerListener(PsgDataListener.ITLSPassengerListener valueListener) {
    if (syncDelegate != null) {
      syncDelegate.removeListener(valueListener);
    }
  }

  @Override
  public void uploadPassengerPositionsEnabled(boolean enable) {
    enablePushPosition(enable);
  }

  @Override
  public void setDriverAllSyncDataEnabled(boolean enable) {
    this.driverAllSyncDataEnabled = enable;
  }

  @Override
  public boolean getDriverAllSyncDataEnabled() {
    return driverAllSyncDataEnabled;
  }

  @Override
  protected void onCreate(Context context, SyncDelegate delegate) {
    if (delegate != null) {
      tencentSearch = new TencentSearch(context, delegate.getSecretKey());
      tencentSearch.setDebuggable(delegate.isTestEnv());
    }
    syncDelegate = delegate;
  }

  @Override
  protected void onSetOrderStatus(int status) {
    super.onSetOrderStatus(status);
    // For statuses 2 and 3, pull every second for one former interval, then restore it
    if (status == 2 || status == 3) {
      final int interval = getPullTimeInterval();
      // At an interval of 1 or less nothing changes. Example: an interval of 5 pulls every second
      // for 5000 ms and then returns to 5; 1000L keeps the multiply in long.
      if (interval > 1) {
        setPullTimeInterval(1);
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
          @Override
          public void run() {
            setPullTimeInterval(interval);
          }
        }, interval * 1000L);
      }
    }
  }

  @Override
  protected void onStart() {
    super.onStart();
    if (syncDelegate != null) {
      // The same pullListener object is removed in onStop, so pull results arrive only between
      // start and stop.
      syncDelegate.addListener(pullListener);
    }
  }

  @Override
  protected void onStop() {
    super.onStop();
    if (syncDelegate != null) {
      syncDelegate.removeListener(pullListener);
    }
  }

  /**
   * The listener list is read once and reused by the asynchronous callbacks below. Choosing the
   * route already in use is reported as a failure and changes nothing.
   */
  @Override
  public void routeSelectByIndex(int routeIndex) {
    final List listeners = syncDelegate.getListeners(
        SyncProtocol.OnRouteSelectResultListener.class);

    if (getRouteManager().getMainRouteIndex() == routeIndex) {
      for (SyncProtocol.OnRouteSelectResultListener listener : (List<SyncProtocol.OnRouteSelectResultListener>) listeners) {
        ErrorCode error = ErrorCode.REQUEST_PARAMS_KEY_BAD;

        listener.onRouteSelectFail(error.getCode(),
            error.appendMsg("所选路线与当前使用路线一致").getMessage());
      }
      return;
    }

    if (getRouteManager().useRouteAndSelectedByIndex(routeIndex)) {
      TLSBRoute usingRoute = getRouteManager().getUsingRoute();
      // A route with an id is confirmed through requestChangeRoute, whose outcome goes to every
      // listener. A route without an id is switched locally and reported as a success at once.
      if (!TextUtils.isEmpty(usingRoute.getRouteId())) {
        requestChangeRoute(usingRoute, new SyncProtocol.OnRouteSelectResultListener() {
          @Override
          public void onRouteSelectSuccess() {
            for (SyncProtocol.OnRouteSelectResultListener listener : (List<SyncProtocol.OnRouteSelectResultListener>) listeners) {
              listener.onRouteSelectSuccess();
            }
          }

          @Override
          public void onRouteSelectFail(int code, String message) {
            for (SyncProtocol.OnRouteSelectResultListener listener : (List<SyncProtocol.OnRouteSelectResultListener>) listeners) {
              listener.onRouteSelectFail(code, message);
            }
          }
        });
      } else {
        for (SyncProtocol.OnRouteSelectResultListener listener : (List<SyncProtocol.OnRouteSelectResultListener>) listeners) {
          listener.onRouteSelectSuccess();
        }
      }
    } else {
      for (SyncProtocol.OnRouteSelectResultListener listener : (List<SyncProtocol.OnRouteSelectResultListener>) listeners) {
        ErrorCode error = ErrorCode.REQUEST_PARAMS_KEY_BAD;
        listener.onRouteSelectFail(error.getCode(),
            error.appendMsg("未找到index[" + routeIndex + "]的路线").getMessage());
      }
    }
  }

  /**
   * The id is mapped to an index and handled by routeSelectByIndex, so the same-route and success
   * paths match. An index of -1 means the id is unknown.
   */
  @Override
  public void routeSelectByRouteId(String routeId) {
    List listeners = syncDelegate.getListeners(
        SyncProtocol.OnRouteSelectResultListener.class);

    int routeIndex = getRouteManager().getRouteIndexByRouteId(routeId);
    if (routeIndex == -1) {
      for (SyncProtocol.OnRouteSelectResultListener listener : (List<SyncProtocol.OnRouteSelectResultListener>) listeners) {
        ErrorCode error = ErrorCode.REQUEST_PARAMS_KEY_BAD;
        listener.onRouteSelectFail(error.getCode(),
            error.appendMsg("未找到routeId[" + routeId + "]的路线").getMessage());
      }
    } else {
      routeSelectByIndex(routeIndex);
    }
  }

  private final SyncDelegate.Listener pullListener = new PullInfoListener();

  final class PullInfoListener implements SyncProtocol.PullInfoListener {

    /**
     * Steps run in order: copy the order, extract driver positions, report passed waypoints,
     * replace the routes, mark positions from other routes, then notify. Passed waypoints must be
     * computed before copyFrom replaces the waypoints they are compared with.
     */
    @Override
    public void onPullInfoWith(TLSBOrder order, RouteManager pulledRoutes, List<TLSBPosition> positions) {
      getOrderManager().getUsingOrder().copy(order);

      List<TLSBDriverPosition> driverPositions = filterDriverPositions(positions);
      updateLastPositionTime(driverPositions);

      List listeners = syncDelegate.getListeners(
          PsgDataListener.ITLSPassengerListener.class);

      List<TLSBWayPoint> newWayPoints = pulledRoutes.getWayPoints();
      Logger.devLog(TLSAccount.PASSENGER, "old wayPoints size: "
          + (lastWayPoints == null ? 0 : lastWayPoints.size()) + ", new wayPoints size: "
          + (newWayPoints == null ? 0 : newWayPoints.size()));
      // When the list shrinks, the leading surplus of the old list is treated as passed. Example:
      // 5 old and 3 new waypoints report the first 2 old ones. The first pull, with lastWayPoints
      // null, reports nothing.
      if (newWayPoints != null && lastWayPoints != null && lastWayPoints.size() > newWayPoints.size()) {
        // Copying the subList view keeps it valid after lastWayPoints is reassigned.
        List<TLSBWayPoint> passedWayPoints = new ArrayList<>(
            lastWayPoints.subList(0, lastWayPoints.size() - newWayPoints.size()));
        if (!passedWayPoints.isEmpty() && !listeners.isEmpty()) {
          Logger.usrLog(TLSAccount.PASSENGER, "passedWayPoints: " + passedWayPoints.size());
          for (PsgDataListener.ITLSPassengerListener listener : (List<PsgDataListener.ITLSPassengerListener>) listeners) {
            listener.onWayPointPassed(passedWayPoints);
          }
        }
      }
      getRouteManager().copyFrom(pulledRoutes);
      lastWayPoints = getRouteManager().getWayPoints();

      // Positions whose route id differs from the current route get point index -1. Positions with
      // no route id are left unchanged.
      for (TLSBDriverPosition position : driverPositions) {
        if (position != null && position.getRouteId() != null
            && !position.getRouteId().equals(getRouteManager().getRouteId())) {
          position.setPointIndex(-1);
          Logger.usrLog(TLSAccount.PASSENGER,
              "position route id unequals using route id.");
        }
      }

      if (!listeners.isEmpty()) {
        // The first driver position, or null when there is none, is passed along with the full
        // list.
        TLSDFetchedData data = new TLSDFetchedData(
            getOrderManager().getUsingOrder(), getRouteManager().getUsingRoute(),
            getRouteManager().getRoutes(), getRouteManager().getRelayRoutes(),
            getRouteManager().getWayPoints(), driverPositions.isEmpty() ? null : driverPositions.get(0),
            driverPositions);
        for (PsgDataListener.ITLSPassengerListener listener : (List<PsgDataListener.ITLSPassengerListener>) listeners) {
          listener.onPullLsInfoSuc(data);
        }
      }

    }

    /**
     * The stored time comes from the last position in the list. An empty list or a null last entry
     * leaves it unchanged.
     */
    private void updateLastPositionTime(List<TLSBDriverPosition> driverPositions) {
      if (driverPositions != null && driverPositions.size() > 0
          && driverPositions.get(driverPositions.size() - 1) != null) {
        setLastPositionTime(driverPositions.get(driverPositions.size() - 1)
            .getTime());
      }
    }

    /**
     * Keeps only TLSBDriverPosition entries, in order. Null entries fail instanceof and are
     * dropped.
     */
    private List<TLSBDriverPosition> filterDriverPositions(List<TLSBPosition> positions) {
      List<TLSBDriverPosition> driverPositions = new ArrayList<>(positions.size());
      for (TLSBPosition position : positions) {
        if (position instanceof TLSBDriverPosition) {
          driverPositions.add((TLSBDriverPosition) position);
        }
      }
      return driverPositions;
    }

  }

  /**
   * Waypoints from the previous pull; null before the first pull.
   */
  private List<TLSBWayPoint> lastWayPoints = null;

  @Override
  public void searchRoutes(TLSLatlng start, TLSLatlng end,
                           DrivingParam.Policy policy, DrivingParam.Preference[] preferences,
                           final SearchProtocol.OnSearchResultListener listener) {

    // Once the order is past init and pick-up, no new plan is made. Existing routes are returned,
    // or fetched with one pull when there are none.
    if (!getOrderManager().getUsingOrder().isInitStatus()
        && !getOrderManager().getUsingOrder().isPickUpStatus()) {
      List<TLSBRoute> oldRoutes = getRouteManager().getRoutes();
      if (oldRoutes == null || oldRoutes.isEmpty()) {
        requestPositionInfo(true, false, new SyncProtocol.IPullLsInfoListener() {
          @Override
          public void onPullLsInfoSuc(String response) {
            // The raw response is parsed into an order and routes and merged into the route
            // manager before the listener is answered.
            TLSBOrder pulledOrder = Util.getOrderFromJson(TLSAccount.PASSENGER, response);
            RouteManager pulledRoutes = Util.getRouteFromJson(TLSAccount.PASSENGER,
                pulledOrder, response);
            getRouteManager().copyFrom(pulledRoutes);
            listener.onSuccess(getRouteManager().getRoutes());
          }


          @Override
          public void onPullLsInfoFail(int code, String message) {
            listener.onFail(code, message);
          }
        });

      } else {
        listener.onSuccess(oldRoutes);
      }
      return;
    }

    // route_id and nav_session_id are requested as extra fields so each built route can carry its
    // id and session.
    final RoutePlanningParam param = new DrivingParam()
        .policy(policy, preferences)
        .trafficSpeed(true)
        .setMultRoute(1)
        .cache(true)
        .setExtraFields("route_id", "nav_session_id")
        .fromPOI(start.getPoiId())
        .from(ConvertUtil.toLatLng(start))
        .to(ConvertUtil.toLatLng(end))
        .toPOI(end.getPoiId());

    // With no search client or no listener, no request is sent and nothing is called back.
    if (tencentSearch != null && listener != null) {
      tencentSearch.getRoutePlan(param, new HttpResponseListener() {
        @Override
        public void onSuccess(int statusCode, Object drivingResultObject) {
          buildRoutes((DrivingResultObject) drivingResultObject);
        }

        private void buildRoutes(DrivingResultObject drivingResultObject) {
          // Results go into a new RouteManager, so planning leaves this manager's current routes
          // untouched. A null result or route list yields that manager's routes with nothing
          // added.
          RouteManager manager = new RouteManager(TLSAccount.PASSENGER);
          if (drivingResultObject != null
              && drivingResultObject.result != null
              && drivingResultObject.result.routes != null) {
            for (DrivingResultObject.Route route : drivingResultObject.result.routes) {
              manager.addNewRoute()
                  .setRouteId(route.routeId)
                  .setOrderId(getOrderManager().getOrderId())
                  .setStartPosition(start).setDestPosition(end)
                  .setPoints(ConvertUtil.convertLatLngToTLS(route.polyline))
                  .setSegments(ConvertUtil.convertStepsToSegments(route.steps))
                  .setTrafficItems(ConvertUtil.convertTrafficSpeedToTrafficItem(route.trafficSpeeds))
                  .setRemainingDistance((int) route.distance)
                  .setSourceFrom(TLSAccount.PASSENGER)
                  .setTags(ConvertUtil.convertTagsToString(route.tags))
                  .setRemainingTime((int) route.duration)
                  .setNaviSession(drivingResultObject.result.naviSessionId)
                  .setRemainingTrafficCount(route.traffic_light_count);
            }
          }

          listener.onSuccess(manager.getRoutes());
        }

        @Override
        public void onFailure(int statusCode, String message, Throwable throwable) {
          listener.onFail(statusCode, message);
        }
      });
    }
  }

  /**
   * Forwards requestChangeRoute's success or failure to each listener in the given list.
   */
  private void changeRouteAndNotify(TLSBRoute routeInfo, final List<SyncProtocol.OnRouteSelectResultListener> listeners) {
    requestChangeRoute(routeInfo, new SyncProtocol.OnRouteSelectResultListener() {
      @Override
      public void onRouteSelectSuccess() {
        for (SyncProtocol.OnRouteSelectResultListener listener : listeners) {
          listener.onRouteSelectSuccess();
        }
      }

      @Override
      public void onRouteSelectFail(int code, String message) {
        for (SyncProtocol.OnRouteSelectResultListener listener : listeners) {
          listener.onRouteSelectFail(code, message);
        }
      }
    });
  }

  /**
   * Holder class, so the shared instance is created once, when getInstance first touches it.
   */
  static final class InstanceHolder {
    private static final TSLPassengerManager instance = new TSLPassengerManager();

    private InstanceHolder() {
    }
  }
}
