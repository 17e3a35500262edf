/*
 * Builds JSON request bodies for the tracking service: common base parameters, a route upload and
 * a position upload. Every body starts with the encoded key, a random UUID request id and a
 * request time in whole seconds. The route and position bodies shift that time by a server clock
 * delta. Route bodies serialise the main route through putRouteFields, and alternatives and relay
 * routes through appendRoute. Position bodies are checked by hasValidPositions, then give one
 * entry per position. On an exception the base and route builders return what they had filled so
 * far, while the position builder returns null.
 */
package com.tencent.map.lssupport.internal;

import android.os.Build;
import android.text.TextUtils;

import com.tencent.map.lssupport.bean.TLSBDriverPosition;
import com.tencent.map.lssupport.bean.TLSBOrder;
import com.tencent.map.lssupport.bean.TLSBPosition;
import com.tencent.map.lssupport.bean.TLSBRoute;
import com.tencent.map.lssupport.bean.TLSBRouteSegment;
import com.tencent.map.lssupport.bean.TLSBWayPoint;
import com.tencent.map.lssupport.utils.ConvertUtil;
import com.tencent.map.lssupport.utils.Logger;

import java.net.URLEncoder;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class TrackRequestBuilder {
  /**
   * The two try blocks are separate, so a failure among the account fields does not stop the
   * device fields from being added.
   */
  public static JSONObject buildBaseParams(SyncDelegateImpl syncDelegate) {
    JSONObject params = new JSONObject();
    try {
      // A null key makes encode throw, which skips every later put in this block.
      params.put("apikey", URLEncoder.encode(syncDelegate.getKey(), "UTF-8"));
      params.put("reqid", UUID.randomUUID().toString());
      // Local epoch milliseconds divided by 1000, cast to int, with no server delta applied here.
      params.put("reqtime", (int) (System.currentTimeMillis() / 1000L));
      params.put("account_type", syncDelegate.account.getType());
      params.put("account_id", syncDelegate.accountId);
      params.put("sver", URLEncoder.encode("2.8.1", "UTF-8"));
    } catch (Exception e) {
      e.printStackTrace();
    }
    String defaultTestUrl = SyncDelegateImpl.getDefaultTestUrl();
    String defaultUrl = SyncDelegateImpl.getDefaultUrl();
    try {
      // aver holds the test URL and the default URL joined with no separator.
      params.put("aver", defaultTestUrl + defaultUrl);
      params.put("mb", URLEncoder.encode(Build.BRAND + "#" + Build.MODEL, "UTF-8"));
      params.put("osv", URLEncoder.encode(Build.VERSION.RELEASE, "UTF-8"));
      params.put("imei", URLEncoder.encode(syncDelegate.getDeviceId(), "UTF-8"));
      params.put("device_type", 1);
      params.put("output", "json");
    } catch (Exception e) {
      e.printStackTrace();
    }
    return params;
  }

  /**
   * Matches the provider name without regard to case. Example: "GPS" gives 2, while null or any
   * unlisted name gives 0.
   */
  private static int toProviderType(String provider) {
    int result = 0;
    if ("gps".equalsIgnoreCase(provider)) {
      result = 2;
    } else if ("network".equalsIgnoreCase(provider)) {
      result = 1;
    } else if ("gps_dr".equalsIgnoreCase(provider)) {
      result = 5;
    } else if ("network_dr".equalsIgnoreCase(provider)) {
      result = 6;
    }
    return result;
  }

  public static JSONObject buildRouteParams(SyncDelegateImpl syncDelegate,
      RouteModel routeModel, List<RouteModel> otherOrders, final long serverTimeDeltaMills) {
    JSONObject params = new JSONObject();
    final TLSBOrder order = routeModel.order;
    final TLSBRoute mainRoute = routeModel.mainRoute;
    try {
      params.put("apikey", URLEncoder.encode(syncDelegate.getKey(), "UTF-8"));
      params.put("reqid", UUID.randomUUID().toString());
      // Example: a local time of 1,000,000 ms plus a delta of 5,000 ms gives a reqtime of 1005.
      params.put("reqtime",
          (int) ((System.currentTimeMillis() + serverTimeDeltaMills) / 1000L));
      params.put("orderid", order.getOrderId());
      // Order types 1 and 2 always send status 3, whatever the order's own status is.
      if (order.getOrderType() == 1 || order.getOrderType() == 2) {
        params.put("status", 3);
      } else {
        params.put("status", order.getOrderStatus());
      }
      if (!TextUtils.isEmpty(mainRoute.getNavSessionId())) {
        params.put("nav_session_id", mainRoute.getNavSessionId());
      }
      params.put("account_type", syncDelegate.account.getType());
      params.put("account_id", syncDelegate.accountId);
      params.put("account_dev", URLEncoder.encode(syncDelegate.getDeviceId(), "UTF-8"));
      // Only the main route is written with route_search_type.
      putRouteFields(params, mainRoute, true);
      List<TLSBRoute> others = routeModel.others;
      if (others != null) {
        JSONArray backRoutes = new JSONArray();
        for (TLSBRoute backRoute : others) {
          JSONObject jsonObject = new JSONObject();
          appendRoute(jsonObject, backRoute);
          backRoutes.put(jsonObject);
        }
        // An empty or fully filtered alternatives list adds no back_routes key.
        if (backRoutes.length() > 0) {
          params.put("back_routes", backRoutes);
        }
      }
      if (otherOrders != null) {
        JSONArray relayRoutes = new JSONArray();
        for (RouteModel otherOrder : otherOrders) {
          TLSBOrder relayOrder = otherOrder.order;
          JSONObject jsonObject = new JSONObject();
          appendRoute(jsonObject, otherOrder.mainRoute);
          // Every other order's route is serialised, but only relay orders are kept, each tagged
          // with its own order id.
          if (relayOrder.isRelay()) {
            jsonObject.put("orderid", relayOrder.getOrderId());
            relayRoutes.put(jsonObject);
          }
        }
        if (relayRoutes.length() > 0) {
          params.put("relay_routes", relayRoutes);
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return params;
  }

  /**
   * Writes one route's fields into out. recalculate controls whether the recalculation type is
   * included.
   */
  private static void putRouteFields(JSONObject out, TLSBRoute route,
      boolean recalculate) throws JSONException {
    if (!TextUtils.isEmpty(route.getRouteId())) {
      out.put("routeid", route.getRouteId());
    }
    out.put("polyline", RouteDataCodec.encodeLatlngs(route.getPoints()));
    out.put("distance", route.getRemainingDistance());
    // Remaining time is multiplied by 60, so minutes are sent as seconds. Example: 12 becomes 720.
    out.put("duration", route.getRemainingTime() * 60);
    if (recalculate) {
      out.put("route_search_type", route.getRecalculateType());
    }
    String trafficJson = RouteDataCodec.encodeTraffic(route.getTrafficItems());
    if (!TextUtils.isEmpty(trafficJson)) {
      out.put("traffic", trafficJson);
    }
    String routeTags = route.getTags();
    if (!TextUtils.isEmpty(routeTags)) {
      out.put("tag", routeTags);
    }
    out.put("leftTrafficCount", route.getRemainingTrafficCount());
    // The drop-off coordinate is sent only when the destination changed and a position is present.
    if (route.isDestChanged() && route.getDestPosition() != null) {
      out.put("getoff_lnglat", ConvertUtil.toLngLatString(route.getDestPosition()));
    }
    List<TLSBRouteSegment> segments = route.getSegments();
    // A null or empty segment list adds no segments key.
    if (segments != null) {
      if (!segments.isEmpty()) {
        JSONArray arr = new JSONArray();
        for (int k = 0; k < segments.size(); k++) {
          TLSBRouteSegment segment = segments.get(k);
          JSONObject segmentJson = new JSONObject();
          segmentJson.put("roadname", segment.getName());
          segmentJson.put("from", segment.getFrom());
          segmentJson.put("to", segment.getTo());
          segmentJson.put("length", segment.getLength());
          arr.put(segmentJson);
        }
        out.put("segments", arr);
      }
    }
    List<TLSBWayPoint> wayPoints = route.getWayPoints();
    // Unlike segments, a non-null empty way point list still sends an empty sub_orders array. Each
    // way point needs a non-null position.
    if (wayPoints != null) {
      JSONArray subOrdersArr = new JSONArray();
      for (TLSBWayPoint wayPoint : wayPoints) {
        JSONObject wayPointJson = new JSONObject();
        wayPointJson.put("orderid", wayPoint.getPassengerOrderId());
        wayPointJson.put("point_type", wayPoint.getWayPointType());
        wayPointJson.put("distance", wayPoint.getRemainingDistance());
        wayPointJson.put("duration", wayPoint.getRemainingTime() * 60);
        wayPointJson.put("point_index", wayPoint.getPointIndex());
        wayPointJson.put("lat", wayPoint.getPosition().getLatitude());
        wayPointJson.put("lng", wayPoint.getPosition().getLongitude());
        subOrdersArr.put(wayPointJson);
      }
      out.put("sub_orders", subOrdersArr);
    }
  }

  /**
   * Alternative and relay routes go through here, so they never carry route_search_type.
   */
  private static void appendRoute(JSONObject out, TLSBRoute backRoute) throws JSONException {
    putRouteFields(out, backRoute, false);
  }

  public static JSONObject buildPositionParams(SyncDelegateImpl syncDelegate,
      List<OrderPositions> list, final long serverTimeDeltaMills) {
    // Returns null before building anything when the delegate or list is missing, or when any
    // entry lacks an order or positions.
    if (!hasValidPositions(syncDelegate, list)) {
      return null;
    }
    JSONObject params = new JSONObject();
    try {
      params.put("apikey", URLEncoder.encode(syncDelegate.getKey(), "UTF-8"));
      params.put("reqid", UUID.randomUUID().toString());
      params.put("reqtime",
          (int) ((System.currentTimeMillis() + serverTimeDeltaMills) / 1000L));
      JSONArray datasArr = new JSONArray();
      for (int i = 0; i < list.size(); i++) {
        OrderPositions orderPositions = list.get(i);
        TLSBOrder order = orderPositions.order;
        Set<TLSBPosition> set = orderPositions.positions;
        // Each position becomes its own data entry that repeats its order's trace entity. Array
        // order follows the set's iteration order.
        for (TLSBPosition position : set) {
          JSONObject data = new JSONObject();
          TLSBDriverPosition driverPosition = null;
          // Only driver positions supply bound coordinates and a route block. Plain positions stay
          // null here.
          if (position instanceof TLSBDriverPosition) {
            driverPosition = (TLSBDriverPosition) position;
          }
          JSONObject entity = buildTraceEntity(
              syncDelegate.accountId,
              syncDelegate.account.getType(), order, position);
          data.put("trace_entity", entity);
          JSONObject locationJson = buildPositionJson(position, driverPosition);
          data.put("location", locationJson);
          // The route block is added only when the driver position carries a non-empty route id.
          if (driverPosition != null && !TextUtils.isEmpty(driverPosition.getRouteId())) {
            data.put("route", buildDriverRouteJson(driverPosition));
          }
          datasArr.put(data);
        }
      }
      params.put("datas", datasArr);
    } catch (Exception e) {
      // Any exception is logged and null is returned, so a partly built body is never handed back.
      Logger.errLog(syncDelegate.account, "updatePosParams Exception : e = " + e.getMessage());
      return null;
    }
    return params;
  }

  /** Every entry must have an order and at least one position. */
  private static boolean hasValidPositions(SyncDelegateImpl delegate,
      List<OrderPositions> list) {
    if (delegate == null || list == null) {
      return false;
    }
    if (list.size() == 0) {
      return false;
    }
    // One bad entry rejects the whole list rather than being skipped.
    for (OrderPositions orderPositions : list) {
      boolean hasOrderAndPositions =
          (orderPositions.order != null && (orderPositions.positions != null
              && orderPositions.positions.size() > 0));
      if (!hasOrderAndPositions) {
        return false;
      }
    }
    return true;
  }

  private static JSONObject buildTraceEntity(String accountId, int accountType, TLSBOrder order,
      TLSBPosition position) throws JSONException {
    JSONObject goalLocOrderInfo = new JSONObject();
    goalLocOrderInfo.put("orderid", order.getOrderId());
    goalLocOrderInfo.put("order_status", order.getOrderStatus());
    goalLocOrderInfo.put("account_status", order.getDrvierStatus());
    goalLocOrderInfo.put("account_id", accountId);
    goalLocOrderInfo.put("account_type", accountType);
    String extraInfo = position.getExtraInfo();
    JSONObject account_attr = new JSONObject();

    String sentExtraInfo;
    // The size check counts bytes in the platform default charset. A non-empty value over 1024
    // bytes is replaced with an empty string, not truncated. Example: a 1025-byte value is sent as
    // "".
    if (!TextUtils.isEmpty(extraInfo) && extraInfo.getBytes().length <= 1024) {
      sentExtraInfo = position.getExtraInfo();
    } else {
      sentExtraInfo = "";
    }
    account_attr.put("extraInfo", sentExtraInfo);
    if (!TextUtils.isEmpty(position.getCityCode())) {
      account_attr.put("city", position.getCityCode());
    }
    // account_attr is sent as a JSON string, not as a nested object.
    goalLocOrderInfo.put("account_attr", account_attr.toString());

    return goalLocOrderInfo;
  }

  private static JSONObject buildPositionJson(TLSBPosition position,
      TLSBDriverPosition driverPosition) throws JSONException {
    JSONObject positionJson = new JSONObject();
    positionJson.put("lng", position.getLongitude());
    positionJson.put("lat", position.getLatitude());
    positionJson.put("loctime", position.getTime());
    if (driverPosition != null) {
      positionJson.put("bind_lng", driverPosition.getAttachLng());
      positionJson.put("bind_lat", driverPosition.getAttachLat());
      positionJson.put("bind_bearing", driverPosition.getMatchedCourse());
    } else {
      positionJson.put("bind_lng", 0);
      positionJson.put("bind_lat", 0);
      positionJson.put("bind_bearing", 0);
    }
    positionJson.put("radius", position.getAccuracy());
    float positionBearing = position.getBearing();
    // The float is widened for the NaN check, and a NaN bearing is sent as -1.
    if (Double.isNaN(positionBearing)) {
      positionBearing = -1.0f;
    }
    positionJson.put("bearing", positionBearing);
    positionJson.put("speed", position.getVelocity());
    positionJson.put("altitude", position.getAltitude());
    int providerType = toProviderType(position.getProvider());
    positionJson.put("provider", providerType);
    positionJson.put("bind_type", position.getMockGPS());

    return positionJson;
  }

  /**
   * Same way point shape as sub_orders in putRouteFields, including the minutes-to-seconds
   * scaling. A null way point list adds no sub_orders key, while an empty one sends an empty
   * array.
   */
  private static JSONObject buildDriverRouteJson(TLSBDriverPosition driverPosition)
      throws JSONException {
    JSONObject routeObj = new JSONObject();
    routeObj.put("routeid", driverPosition.getRouteId());
    routeObj.put("point_idx", driverPosition.getPointIndex());
    routeObj.put("distance", driverPosition.getRemainingDistance());
    routeObj.put("duration", driverPosition.getRemainingTime() * 60);
    if (driverPosition.getWayPoints() != null) {
      JSONArray subOrdersArr = new JSONArray();
      for (TLSBWayPoint wayPoint : driverPosition.getWayPoints()) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("orderid", wayPoint.getPassengerOrderId());
        jsonObject.put("point_type", wayPoint.getWayPointType());
        jsonObject.put("distance", wayPoint.getRemainingDistance());
        jsonObject.put("duration", wayPoint.getRemainingTime() * 60);
        jsonObject.put("point_index", wayPoint.getPointIndex());
        jsonObject.put("lat", wayPoint.getPosition().getLatitude());
        jsonObject.put("lng", wayPoint.getPosition().getLongitude());
        subOrdersArr.put(jsonObject);
      }
      routeObj.put("sub_orders", subOrdersArr);
    }
    return routeObj;
  }
}
