/*
 * Keeps a map view in step with a driver's live position and route for one ride order, using the
 * map SDK's passenger-side sync manager. A caller sets the order with setOrder, creates the
 * manager with initLocusSynchro or reLocusSynchro, then calls startSynchro. Pulled data arrives in
 * RouteDataListener, which moves the car marker, cuts the route between the driver and the next
 * stop, and redraws the polyline through addSynchroRoute and drawSynchroLine. Marker animation
 * frames go to a background HandlerThread that erases the travelled part of the line. The last
 * known car point is kept in memory and in a local cache keyed by the map order number, so it can
 * be restored later.
 */
package com.caltevan.client.widget.tmap;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;

import com.caltevan.base.util.BaseLibUtil;
import com.caltevan.base.util.DeviceUtil;
import com.caltevan.base.util.log.LogF;
import com.caltevan.base.util.sign.Md5;
import com.caltevan.car.client.R;
import com.caltevan.client.car.online.presenter.OnlineHelper;
import com.caltevan.client.data.entity.online.CarpoolOrderResult;
import com.caltevan.client.data.entity.online.OrderDetailResult;
import com.caltevan.client.data.enums.CalcWayType;
import com.caltevan.client.data.enums.CarServiceState;
import com.caltevan.client.data.enums.OnlineBizType;
import com.caltevan.client.data.enums.OnlineOrderType;
import com.caltevan.lib.util.Dip;
import com.caltevan.lib.util.LocalCache;
import com.caltevan.lib.util.TextUtil;
import com.tencent.map.carpreview.anima.MarkerTranslateAnimator;
import com.tencent.map.lspassenger.TSLPassengerManager;
import com.tencent.map.lspassenger.lsp.listener.SimplePsgDataListener;
import com.tencent.map.lssupport.bean.TLSBDriverPosition;
import com.tencent.map.lssupport.bean.TLSBPosition;
import com.tencent.map.lssupport.bean.TLSBRoute;
import com.tencent.map.lssupport.bean.TLSBRouteTrafficItem;
import com.tencent.map.lssupport.bean.TLSConfigPreference;
import com.tencent.map.lssupport.bean.TLSDFetchedData;
import com.tencent.map.lssupport.bean.TLSLatlng;
import com.tencent.map.lssupport.protocol.RouteManager;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.maps.model.Polyline;
import com.tencent.tencentmap.mapsdk.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * desc   同显地图以及轨迹路线管理
 */

public abstract class SynchroMap extends MapWidget {
    /**
     * Static, so the map order number is shared by every instance. The sync listener drops pulled
     * data whose order id differs from it, and the last-point cache is keyed on it.
     */
    public static String mapOrderNo;
    public static String priceText = "--元";

    /**
     * Null until initLocusSynchro runs. startMapSynchro, addSynchroRoute and the listener use it
     * without a null check, so initialization must come first.
     */
    protected TSLPassengerManager passengerManager;
    private RouteDataListener passengerListener;

    protected String orderNo;

    protected String bizType = "";
    protected CarServiceState serviceState;
    /**
     * Filled from the current route on each successful pull; left unchanged when a pull has no
     * route.
     */
    protected int remainingTime, remainingDistance;
    protected boolean offlineCalc = false;
    protected boolean carpoolSucceed = false;
    protected boolean reserved = false;
    protected boolean helpOrder = false;
    protected boolean initRouteNeeded = false;

    /**
     * Its point index marks how far along the route the driver is. It drives both the zoom in
     * addSynchroRoute and the erase position in EraseHandler.
     */
    protected TLSBDriverPosition driverPosition;

    protected Marker carMarker;
    public Polyline polyline;

    protected LatLng lastPosition;

    /**
     * Created lazily by sendEraseMessage and torn down by stopSynchro. stopSynchro also clears
     * eraseHandler, so the next erase builds a fresh thread and handler.
     */
    private HandlerThread handlerThread;
    private EraseHandler eraseHandler;

    protected boolean zoomEnabled = true;

    /**
     * Holds the route id already zoomed to, so a driver at the start of the route triggers only
     * one zoom per new route.
     */
    String lastRouteId = "";

    public SynchroMap(Activity activity) {
        super(activity);
    }

    public SynchroMap(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Fits the camera to the points only while zooming is enabled. offset is in dp and becomes the
     * fourth padding argument; the others are fixed at 40, 85 and 40 dp.
     */
    public void zoomToSpan(int offset, List<LatLng> points) {
        if (zoomEnabled) {
            fitsWithRoute(points, Dip.dip2px(40), Dip.dip2px(85), Dip.dip2px(40), Dip.dip2px(offset));
        }
    }

    public void zoomToSpan(int offset, LatLng[] points, LatLng... carPosition) {
        if (zoomEnabled) {
            // Copies into an ArrayList because Arrays.asList is fixed-size and the car positions
            // may be appended.
            List<LatLng> latLngList = new ArrayList<>(Arrays.asList(points));
            if (carPosition != null && carPosition.length > 0) {
                latLngList.addAll(Arrays.asList(carPosition));
            }
            fitsWithRoute(latLngList, Dip.dip2px(40), Dip.dip2px(85), Dip.dip2px(40), Dip.dip2px(offset));
        }
    }

    /**
     * 开始轨迹同显
     */
    public void startSynchro() {
        // The route-initializing path runs only when the order asks for it and carpooling has not
        // succeeded. Both setOrder overloads clear initRouteNeeded, so this path is taken only if
        // the flag is set again afterwards.
        boolean needInitRoute = initRouteNeeded && !carpoolSucceed;
        LogF.w("ONLINE_LOG_SYNCHRO", " <<<<<<<<<<<<<<<<<<是否拼车成功:" + carpoolSucceed);
        if (needInitRoute) {
            LogF.w("ONLINE_LOG_SYNCHRO", "使用接口初始轨迹数量：");
            // Stopping first removes the marker, the line and the erase thread before the pre-sync
            // phase starts.
            stopSynchro();
            startPreSynchro(orderNo);
        } else {
            startMapSynchro();
        }
    }

    /**
     * 开启同显
     */
    public void startMapSynchro() {
        LogF.w("ONLINE_LOG_SYNCHRO", "开启司乘同显");
        stopPreSynchro();
        // Order status is 3 while the service state is DRIVING or ARRIVE, and 2 otherwise. The
        // order id is the shared mapOrderNo.
        boolean isTrip = serviceState == CarServiceState.DRIVING
                || serviceState == CarServiceState.ARRIVE;
        passengerManager.getOrderManager().editCurrent()
                .setOrderId(mapOrderNo)
                .setOrderType(0)
                .setOrderStatus(isTrip ? 3 : 2);

        // The listener exists only after initLocusSynchro. Without it the manager is configured
        // but neither listened to nor started.
        if (passengerListener != null) {
            passengerManager.addTLSPassengerListener(passengerListener);
            passengerManager.start();
        }
    }

    /**
     * 开启前期同显
     */
    abstract void startPreSynchro(String orderNo);

    /**
     * 停止前期同显
     */
    abstract void stopPreSynchro();

    /**
     * 获取汽车图标
     */
    public int getCarIcon() {
        // Black icon by default, white for quick business types, orange for taxi.
        int carIcon = R.mipmap.car_driver_location_black;

        if (OnlineBizType.isQuick(bizType)) {
            carIcon = R.mipmap.car_driver_location_white;
        } else if (OnlineBizType.isTaxi(bizType)) {
            carIcon = R.mipmap.car_driver_location_orange;
        }
        return carIcon;
    }

    public LatLng getCarLatLng() {
        // A removed marker keeps its object, so isRemoved is checked and not only null.
        if (carMarker != null && !carMarker.isRemoved()) {
            return carMarker.getPosition();
        }
        return null;
    }

    public LatLng getLastLatLng() {
        if (!TextUtil.isEmptyString(mapOrderNo)) {
            return getLatLng(getLastPoint(mapOrderNo));
        }
        return null;
    }

    public LatLng getLatLng(String point) {
        if (!TextUtil.isEmptyString(point)) {
            // Expects "lat,lng"; for example "31.2,121.5" yields LatLng(31.2, 121.5). A string
            // without a comma throws ArrayIndexOutOfBoundsException, and a non-numeric part throws
            // NumberFormatException.
            String[] posStr = point.split(",");
            return new LatLng(Double.parseDouble(posStr[0]), Double.parseDouble(posStr[1]));
        }
        return null;
    }

    /**
     * 停止同显
     */
    public void stopSynchro() {
        LogF.w("ONLINE_LOG_SYNCHRO", "停止司乘同显:" + carMarker);
        stopSynchroLine();
        removeCarMark();
        lastPosition = null;
        // Quitting the looper discards pending erase messages. Nulling both fields lets
        // sendEraseMessage rebuild them on the next draw.
        if (handlerThread != null) {
            handlerThread.quit();
            handlerThread = null;
            eraseHandler = null;
        }
    }

    /**
     * Stops pulling data and removes the route line, but leaves the car marker in place.
     */
    public void stopSynchroLine() {
        if (passengerManager != null) {
            passengerManager.stop();
        }
        if (polyline != null) {
            polyline.remove();
            polyline = null;
        }
    }

    private void setPassengerSync(String mapOrderNo) {
        // The account id is the MD5 signature of the map order number, or the literal "userId"
        // when that number is empty.
        passengerManager.init(context, TLSConfigPreference.create()
                .setKey(BaseLibUtil.getTencentMapKey())
                .setAccountId(TextUtil.isEmptyString(mapOrderNo) ? "userId" : Md5.sign(mapOrderNo))
                .setDeviceId(DeviceUtil.getDeviceId(context))
                .setDebuggable(false)
        );
    }

    public boolean isCarRemove() {
        if (carMarker == null) {
            return true;
        }
        return carMarker.isRemoved();
    }

    public boolean isLineRemove() {
        if (polyline == null) {
            return true;
        }
        return polyline.isRemoved();
    }

    public boolean isStopSynchro() {
        if (passengerManager == null) {
            return true;
        }
        return !passengerManager.isRuning();
    }

    public boolean isCanSynchro() {
        // True only when the marker, the sync manager and the line are all absent or stopped, so a
        // fresh sync starts without leftovers.
        return isCarRemove() && isStopSynchro() && isLineRemove();
    }

    public void saveLastPoint(String mapOrderNo, String latLng) {
        // The in-memory copy is updated even without a context. The cache write needs a context
        // and non-empty inputs, and stores "orderNo,lat,lng".
        saveLastDriverPoint = latLng;
        if (context == null) {
            return;
        }
        if (!TextUtil.isEmptyString(mapOrderNo) && !TextUtil.isEmptyString(latLng)) {
            LocalCache.writeSimpleString(context, "saveLastDriverPoint", mapOrderNo + "," + latLng);
        }
    }

    public String saveLastDriverPoint = "";

    public String getLastPoint(String mapOrderNo) {
        if (context == null) {
            return "";
        }
        // The in-memory value is returned as is when it begins with the order number; otherwise
        // the cache is read.
        if (!TextUtil.isEmptyString(saveLastDriverPoint) && saveLastDriverPoint.startsWith(mapOrderNo)) {
            return saveLastDriverPoint;
        }
        String result = LocalCache.getSimpleString(context, "saveLastDriverPoint");
        LogF.w("ONLINE_LOG_DRIVER_POINT", "LocalCache:getLastPoint:" + mapOrderNo + "===" + result);
        if (!TextUtil.isEmptyString(result) && result.startsWith(mapOrderNo)) {
            // Strips the order number and its comma: with order "A1" and cache "A1,31.2,121.5",
            // the field becomes "31.2,121.5".
            saveLastDriverPoint = result.substring(mapOrderNo.length() + 1);
            LogF.w("ONLINE_LOG_DRIVER_POINT", "LocalCache:saveLastDriverPoint:" + saveLastDriverPoint);
        } else {
            // A cache entry for another order is cleared, and the in-memory field is returned
            // unchanged.
            LocalCache.writeSimpleString(context, "saveLastDriverPoint", "");
            LogF.w("ONLINE_LOG_DRIVER_POINT", "LocalCache:remove");
        }
        return saveLastDriverPoint;
    }

    public void initOrder() {
        // Also resets the static fields, so every instance then sees mapOrderNo "-1" and the
        // placeholder price.
        priceText = "--元";
        mapOrderNo = "-1";
        orderNo = "";
        lastPosition = null;
    }

    public void setOrder(CarpoolOrderResult carpoolOrderResult, String bizType) {
        this.orderNo = carpoolOrderResult.getOrderNo();
        mapOrderNo = carpoolOrderResult.getMapOrderNo();
        this.initRouteNeeded = false;
        this.serviceState = CarServiceState.typeOf(carpoolOrderResult.getServiceState());
        this.offlineCalc = false;
        // A carpool result always counts as a succeeded carpool that is neither reserved nor
        // offline-calculated, which keeps startSynchro on the direct sync path.
        this.carpoolSucceed = true;
        this.reserved = false;
        this.lastPosition = null;
        this.bizType = bizType;
    }

    public void setOrder(OrderDetailResult orderResult) {
        this.orderNo = orderResult.getOrderNo();
        mapOrderNo = orderResult.getMapOrderNo();
        this.initRouteNeeded = false;
        this.serviceState = orderResult.getServiceStateEnum();
        this.offlineCalc = orderResult.isCalcWay(CalcWayType.OFFLINE);
        this.carpoolSucceed = orderResult.isCarpoolSucceed();
        this.reserved = orderResult.isReserved();
        // Unlike the carpool overload, this one sets helpOrder, which widens the zoom offset in
        // addSynchroRoute from 300 to 380 dp.
        this.helpOrder = orderResult.isOrderType(OnlineOrderType.HELP_OLD);
        this.lastPosition = null;
        this.bizType = orderResult.getBizType().getType();
    }

    public void setLastPoint(LatLng value) {
        // Needs a non-empty order number and a point. It updates both lastPosition and the cached
        // point.
        if (!TextUtil.isEmptyString(mapOrderNo) && value != null) {
            lastPosition = value;
            saveLastPoint(mapOrderNo, value.getLatitude() + "," + value.getLongitude());
        }
    }

    public void removeCarMark() {
        // Removes the marker from the map but keeps the reference. addCarMarker then sees
        // isRemoved and builds a new marker.
        if (carMarker != null) {
            carMarker.hideInfoWindow();
            carMarker.remove();
        }
    }

    protected float calcBearing(LatLng[] topPoints) {
        float bearing = 0f;
        // With fewer than two points the bearing stays 0.
        if (topPoints.length > 1) {
            double delta_x = topPoints[1].getLongitude() - topPoints[0].getLongitude();
            double delta_y = topPoints[1].getLatitude() - topPoints[0].getLatitude();
            // Converts the atan2 angle to degrees and adds 90. A step of +1 longitude and 0
            // latitude gives atan2(0, 1) = 0, so the bearing is 90. A step of +1 latitude only
            // gives 90 + 90 = 180.
            bearing = (float) (Math.atan2(delta_y, delta_x) * 360 / (2 * Math.PI) + 90);
        }
        return bearing;
    }

    public void reLocusSynchro(String mapOrderNo) {
        // Reuses an existing manager by re-initializing it with the new order's account id;
        // otherwise builds the manager and listener from scratch.
        if (passengerManager != null) {
            setPassengerSync(mapOrderNo);
        } else {
            initLocusSynchro(mapOrderNo);
        }
    }

    public void initLocusSynchro(String mapOrderNo) {
        passengerManager = TSLPassengerManager.newInstance();
        passengerListener = new RouteDataListener();
        setPassengerSync(mapOrderNo);
        // Turns off the map's own traffic layer; traffic is shown only through the route's segment
        // colours.
        tencentMap.setTrafficEnabled(false);
    }

    /**
     * 司乘同显数据回调
     */
    class RouteDataListener extends SimplePsgDataListener {

        @Override
        public void onPullLsInfoFail(int errorCode, String errorMsg) {

        }

        @Override
        public void onPullLsInfoSuc(TLSDFetchedData data) {
            if (data == null) {
                return;
            }
            // Ignores data for any order other than the shared mapOrderNo, so a pull for a
            // previous order is not drawn.
            if (!mapOrderNo.equals(data.getOrder().getOrderId())) {
                return;
            }
            TLSBRoute route = data.getRoute();
            if (route != null) {
                remainingTime = route.getRemainingTime();
                remainingDistance = route.getRemainingDistance();
            }

            // The car point is chosen in this order: the first position with non-zero latitude and
            // longitude, then the driver's attached point, then the route's first point. Zero
            // coordinates count as missing.
            LatLng carLatLng = null;
            List<LatLng> carPositions = new ArrayList<>();
            List<TLSBDriverPosition> positions = data.getPositions();
            if (positions != null && !positions.isEmpty()) {
                for (TLSBPosition position : positions) {
                    if (position != null) {
                        // Every non-null position, including zero ones, goes into the animation
                        // path even when it is not picked as the car point.
                        carPositions.add(new LatLng(position.getLatitude(), position.getLongitude()));
                        if (carLatLng == null && position.getLatitude() != 0 && position.getLongitude() != 0) {
                            carLatLng = new LatLng(position.getLatitude(), position.getLongitude());
                        }
                    }
                }
            }
            TLSBDriverPosition position = data.getDriverPosition();
            if (position != null) {
                // The driver position is stored only when the pull also carried a position list.
                if (positions != null) {
                    driverPosition = position;
                }
                if (carLatLng == null && position.getAttachLat() != 0 && position.getAttachLng() != 0) {
                    carLatLng = new LatLng(position.getAttachLat(), position.getAttachLng());
                }
            }

            if (route != null && carLatLng == null) {
                List<TLSLatlng> points = route.getPoints();
                if (points != null && !points.isEmpty()) {
                    TLSLatlng startLatlng = points.get(0);
                    if (startLatlng != null && startLatlng.getLatitude() != 0 && startLatlng.getLongitude() != 0) {
                        carLatLng = new LatLng(startLatlng.getLatitude(), startLatlng.getLongitude());
                    }
                }
            }
            if (carLatLng != null) {
                addCarMarker(carPositions.toArray(new LatLng[0]), carLatLng, null);
            }

            List<TLSBRoute> routes = data.getRoutes();
            if (routes != null && !routes.isEmpty()) {
                // A point index of -1, or no driver position, starts the sub-route at 0.
                int index = data.getDriverPosition() == null ? 0 : data.getDriverPosition().getPointIndex();
                int startIndex = index == -1 ? 0 : index;
                // The route is cut from the driver to the drop-off waypoint when there is one,
                // otherwise to the pickup waypoint. The cut route replaces the manager's current
                // route before drawing; with neither waypoint, the route is drawn as it is.
                if (data.getGetOffWayPoint() != null) {
                    TLSBRoute newRoute = RouteManager.subRouteByIndex(data.getRoute(),
                            startIndex, data.getGetOffWayPoint().getPointIndex());
                    passengerManager.getRouteManager().editCurrent().copy(newRoute);
                } else if (data.getGetInWayPoint() != null) {
                    TLSBRoute newRoute = RouteManager.subRouteByIndex(data.getRoute(),
                            startIndex, data.getGetInWayPoint().getPointIndex());
                    passengerManager.getRouteManager().editCurrent().copy(newRoute);
                }
                // The route id decides whether addSynchroRoute zooms again when the driver is at
                // the start.
                addSynchroRoute(data.getRoute().getRouteId());
            }
        }

        @Override
        public void onPushPositionFail(int errorCode, String errorMsg) {

        }

        @Override
        public void onPushPositionSuc() {

        }

    }

    abstract void addCarInfoWindow();

    public void addSynchroRoute(String routeId) {
        //绘制司机轨迹路线
        List<TLSLatlng> blRoutePoints = passengerManager.getRouteManager().getPoints();
        // Points and traffic items both come from the manager's route, so the cut made by the
        // listener is what gets drawn. Nothing is drawn if either list is empty.
        List<TLSBRouteTrafficItem> routeTraffics = passengerManager.getRouteManager().getUsingRoute().getTrafficItems();
        if (blRoutePoints != null && !blRoutePoints.isEmpty() && routeTraffics != null && !routeTraffics.isEmpty()) {
            int[] colors = new int[routeTraffics.size()];
            int[] indexs = new int[routeTraffics.size()];
            for (int i = 0; i < routeTraffics.size(); i++) {
                TLSBRouteTrafficItem routeTraffic = routeTraffics.get(i);
                int tfVal = routeTraffic.getColor();
                // Each segment's index is its from value plus one, so a segment starting at point
                // 0 gets index 1. Colours and indexes pair up by position for
                // PolylineOptions.colors.
                indexs[i] = 1 + routeTraffic.getFrom();
                colors[i] = getTrafficColor(tfVal);
            }

            List<LatLng> pointsList = new ArrayList<>();
            for (int i = 0; i < blRoutePoints.size(); i++) {
                pointsList.add(new LatLng(blRoutePoints.get(i).getLatitude(), blRoutePoints.get(i).getLongitude()));
            }
            drawSynchroLine(pointsList.toArray(new LatLng[0]), true, colors, indexs);

            if (driverPosition != null) {
                int passedIndex = driverPosition.getPointIndex();
                // Holds the points from the driver's index onward: with 100 route points and index
                // 40, the array holds points 40 to 99. Math.max keeps the size at 0 when the index
                // runs past the end.
                LatLng[] notPassPoints = new LatLng[Math.max(blRoutePoints.size() - passedIndex, 0)];
                if (passedIndex > 0) {
                    for (int i = 0; i < blRoutePoints.size() - passedIndex; i++) {
                        notPassPoints[i] = new LatLng(blRoutePoints.get(i + passedIndex).getLatitude(), blRoutePoints.get(i + passedIndex).getLongitude());
                    }
                    // Once the driver has moved past the start, each call zooms to the remaining
                    // route.
                    zoomToSpan(helpOrder ? 380 : 300, notPassPoints);
                } else if (TextUtil.isEmptyString(lastRouteId) || !lastRouteId.equals(routeId)) {
                    // At index 0 or below, the camera zooms only when the route id changes, so
                    // repeated pulls on the same route do not keep resetting it.
                    lastRouteId = routeId;
                    zoomToSpan(helpOrder ? 380 : 300, pointsList);
                }
            } else {
                // Without a driver position, every call zooms to the whole route.
                zoomToSpan(helpOrder ? 380 : 300, pointsList);
            }
        }
    }

    public void drawSynchroLine(LatLng[] pointsList, boolean isInit, int[] colors, int[] indexs) {
        // Nothing is drawn unless OnlineHelper allows a line for the current service state and
        // reservation flag.
        if (OnlineHelper.isDrawLine(serviceState, reserved)) {
            if (polyline == null) {
                // The first call builds the line with a grey erase colour and arrows. It uses
                // traffic colours when both arrays are given, and otherwise a single green line
                // with a darker border.
                PolylineOptions polylineOptions = new PolylineOptions()
                        .add(pointsList)
                        .eraseColor(0xffa1a6b1)
                        .arrow(true);

                if (indexs != null && colors != null) {
                    polylineOptions.colors(colors, indexs);
                } else {
                    polylineOptions.borderWidth(Dip.dip2px(1))
                            .color(0xff11bd75)
                            .borderColor(0xff089d6b);
                }

                polyline = tencentMap.addPolyline(polylineOptions);
                // An immediate erase to the first point runs only for an initial draw while the
                // sync manager is running.
                if (polyline != null && !isStopSynchro()) {
                    polyline.setEraseable(false);
                    if (isInit && pointsList.length > 0) {
                        LatLng latLng = pointsList[0];
                        //立即刷新轨迹
                        if (latLng != null) {
                            sendEraseMessage(latLng);
                        }
                    }
                }
            } else {
                // Later calls only replace the points and keep the style chosen when the line was
                // created.
                polyline.setPoints(Arrays.asList(pointsList));
                polyline.setEraseable(false);
            }
        }
    }

    public void addCarMarker(LatLng[] positions, LatLng car, Float rotation) {
        // A zero latitude or longitude skips the cache write and the marker update, but an
        // existing marker can still be animated below.
        if (car.latitude != 0 && car.longitude != 0) {
            saveLastPoint(mapOrderNo, car.latitude + "," + car.longitude);
            if (carMarker == null || carMarker.isRemoved()) {
                MarkerOptions options = new MarkerOptions(car)
                        .anchor(0.5f, 0.5f)
                        .icon(BitmapDescriptorFactory.fromResource(getCarIcon()))
                        .flat(true)
                        .clockwise(false)
                        .viewInfoWindow(true)
                        .clockwise(false);
                if (rotation != null) {
                    options.rotation(rotation);
                }
                carMarker = tencentMap.addMarker(options);
                if (carMarker != null) {
                    carMarker.setClickable(false);
                }
            } else {
                // An existing, unremoved marker is only moved, not rebuilt.
                carMarker.setPosition(car);
            }
            // The subclass refreshes the info window after every valid move.
            addCarInfoWindow();
        }
        if (positions != null && positions.length != 0 && carMarker != null) {
            // Animates the marker along the pulled positions over 5000 ms. Each animated point
            // goes to sendEraseMessage, so the line is erased behind the car.
            MarkerTranslateAnimator carMover = new MarkerTranslateAnimator(carMarker, 5000, positions, true);
            carMover.startAnimation();
            carMover.setFloatValuesListener(this::sendEraseMessage);
        }

    }

    public static int getTrafficColor(int trafficColor) {
        // Codes 0 and -1 share one green. Unlisted codes fall to a slightly different green,
        // #11BD80.
        switch (trafficColor) {
            case 0:
            case -1:
                return Color.parseColor("#11BD75");
            case 1:
                return Color.parseColor("#F4BB45");
            case 2:
                return Color.parseColor("#E85854");
            case 3:
                return Color.parseColor("#A4CFF9");
            case 4:
                return Color.parseColor("#AF333D");
            default:
                return Color.parseColor("#11BD80");
        }
    }

    private void sendEraseMessage(LatLng pos) {
        // The thread and handler are made on first use, so erasing works again after stopSynchro
        // has cleared them.
        if (handlerThread == null) {
            handlerThread = new HandlerThread("car_erase_line");
            handlerThread.start();
        }
        if (eraseHandler == null) {
            eraseHandler = new EraseHandler(handlerThread.getLooper());
        }
        Message message = Message.obtain();
        message.obj = pos;
        message.what = 0;
        // Every message uses what 0, which the handler treats as an erase request.
        eraseHandler.sendMessage(message);
    }

    /**
     * Runs on the erase HandlerThread's looper, so polyline erasing happens off the caller's
     * thread.
     */
    class EraseHandler extends Handler {
        public EraseHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {
                switch (msg.what) {
                    case 0:
                        LatLng latLng = (LatLng) msg.obj;
                        // Erases the line up to the driver's point index, or 0 when no driver
                        // position is known, and the given point.
                        if (latLng != null && polyline != null) {
                            int passedIndex = driverPosition != null ? driverPosition.getPointIndex() : 0;
                            polyline.eraseTo(passedIndex, latLng);
                        }
                        // After one erase, pending erase messages are dropped. A backlog of
                        // animation frames collapses, and the next frame posted is the one
                        // applied.
                        eraseHandler.removeMessages(0);
                }
            } catch (Exception e) {
                // Errors from erasing are logged and swallowed, so the handler thread keeps
                // running.
                LogF.w("ONLINE_LOG_SYNCHRO", "erase handler handle message error:" + e.getMessage());
            }
        }
    }

}
