/*
 * Wraps a Tencent car-preview map view in a FrameLayout and adds several layers on top: a
 * current-location marker, order markers with info windows, range polygons, place search, reverse
 * geocoding of the map centre, and nearby cars. The host forwards its lifecycle calls here.
 * onDestroy removes markers and nearby cars before it destroys the map. Each camera move that
 * finishes and is not skipped stores the centre and zoom in cameraLatLng and cameraLevel. Reverse
 * geocoding that point then supplies cityCode and a nearest POI to the OnCameraPoiListener.
 * moveNotGetPoi and moveChangeForStart decide which moves get geocoded, and initNearCar needs
 * cameraLatLng, so a camera move must finish before nearby cars can start.
 */
package com.caltevan.client.widget.tmap;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.caltevan.base.R;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.base.util.BaseLibUtil;
import com.caltevan.base.util.log.LogF;
import com.caltevan.client.car.online.presenter.OnlineHelper;
import com.caltevan.client.data.tmap.PolygonBean;
import com.caltevan.base.data.tmap.TxMapSearchResult;
import com.caltevan.client.http.TxMapApis;
import com.caltevan.lib.util.Dip;
import com.caltevan.lib.util.MyHandler;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.lib.util.ToastUtil;
import com.tencent.map.carpreview.CarTypeConfig;
import com.tencent.map.carpreview.PreviewMapManager;
import com.tencent.map.carpreview.nearby.beans.NearbyBean;
import com.tencent.map.carpreview.nearby.contract.INearbyListener;
import com.tencent.map.carpreview.ui.TencentCarsMap;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.tencent.map.navi.agent.TencentSearchManager;
import com.tencent.map.navi.agent.data.POIInfo;
import com.tencent.map.navi.agent.data.SearchLatLng;
import com.tencent.map.navi.agent.regeo.RegeoOptions;
import com.tencent.map.navi.agent.regeo.beans.RegeoRsp;
import com.tencent.map.navi.agent.regeo.interfaces.RegeoListener;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdate;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.LocationSource;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.LatLngBounds;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.maps.model.Polygon;
import com.tencent.tencentmap.mapsdk.maps.model.PolygonOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OldMapWidget extends FrameLayout {

    /**
     * Log tag used for most messages this widget writes.
     */
    private final String tag = "TMapWidget";

    protected Context context;
    /**
     * Taken from carsMap in initView. Every map call here goes through it, so it is usable only
     * after construction and until onDestroy.
     */
    public TencentMap tencentMap;
    public Marker currentLocationMarker; // 定位在地图上的图标
    /**
     * Extra markers kept only so that removeOnlineMark can remove and clear them together with
     * onlineMarkers.
     */
    public List<Marker> otherMarkers = new ArrayList<>();
    // ********************************推单使用*************************************************
    public List<Marker> onlineMarkers = new ArrayList<>();
    /**
     * 腾讯地图相关
     */
    protected TencentLocationManager locationManager = null;//地址管理
    /**
     * Built in showLocationMark and set to null when the location source is deactivated.
     */
    protected TencentLocationListener locationListener; // 腾讯的定位监听
    public TencentLocationRequest locationRequest;

    /**
     * Orders search results by ascending distance, e.g. 120 before 480. filterSearchResults uses
     * it only when sorting is requested.
     */
    public Comparator<TxMapSearchResult.SearchInfo> comparator = (s1, s2) -> Float.compare(s1.get_distance(), s2.get_distance());

    private OnSearchListener searchListener;
    private TencentSearchManager searchManager;//逆地理获取地址
    private OnCameraPoiListener cameraPoiListener;//获取地图移动中心点 是，获取位置
    /**
     * Starts at 17 and is replaced with the current zoom each time a camera move finishes without
     * being skipped.
     */
    public float cameraLevel = 17;//地图缩放等级
    private LatLng cameraLatLng; // 当前地图中心点经纬度
    /**
     * Parsed from the reverse-geocoded adcode and passed to the nearby-car manager in initNearCar.
     */
    private int cityCode;//地图中心点城市编码
    //    -------------------------------------周边车辆及范围-------------------------------------------------------------
    private TencentCarsMap carsMap; // 车辆显示地图
    private PreviewMapManager previewMapManager;//周边车辆
    /**
     * This flag and moveChangeForStart must both be true for a camera move to be reported or
     * reverse-geocoded.
     */
    private boolean cameraMoveAllowed = true; // 地图中心点移动监听
    private boolean moveChangeForStart = false;//地图移动监听开始是否获取中心点
    /**
     * Holds 0 or one of stateNearby, stateRegeo and stateRoute. advanceMoveNotGetPoiState reads
     * it, and may step it, once per finished camera move.
     */
    private int moveNotGetPoi = 0;//地图移动时是否获取中心点
    /**
     * These are the three non-zero values advanceMoveNotGetPoiState acts on; any other non-zero
     * value is treated like stateRoute.
     */
    int stateNearby = 1; // 周边车辆
    int stateRegeo = 3; // 逆地理编码
    int stateRoute = 6; //  路线规划中
    /**
     * Set by stopNearby so that a nearby-car callback arriving after the stop clears the car
     * markers again. startNearby resets it.
     */
    private boolean nearbyStopped=false;
    /**
     * Range polygons added by initRanger. Their order in this list is the index that getRangeIndex
     * returns.
     */
    public List<PolygonBean> polygons = new ArrayList<>();

    /**
     * 地图相关，多处加载
     *
     * @param context
     */
    public OldMapWidget(Context context, AttributeSet attributeSet) {
        // context is stored before initView runs, because initView and initMateData both read it.
        super(context, attributeSet);
        this.context = context;
        initView();
    }

    /**
     * 地图相关，多处加载
     *
     * @param context
     */
    public OldMapWidget(Activity context) {
        // Constructor for code that creates the widget from an Activity. It builds the same map as
        // the layout constructor.
        super(context);
        this.context = context;
        initView();
    }

    /**
     * The key metadata is written before TencentCarsMap is built. The text label is added after
     * carsMap, so the FrameLayout draws it above the map.
     */
    public void initView() {
        initMateData();
        carsMap = new TencentCarsMap(context);
        addView(carsMap);

        TextView tvMark = new TextView(context);
        String mark = "深圳市腾讯计算机系统有限公司\nGS（2024）4454号";
        tvMark.setText(mark);
        tvMark.setPadding(Dip.dip2px(3), 0, 0, 0);
        tvMark.setTextColor(ContextCompat.getColor(context, R.color.black));
        tvMark.setTextSize(TypedValue.COMPLEX_UNIT_PX, Dip.dip2px(9));
        addView(tvMark);

        carsMap.hidePoiMaker(); // 隐藏POI
        tencentMap = carsMap.getTencentMap();
        tencentMap.setDrawPillarWith2DStyle(true);
        tencentMap.getUiSettings().setTiltGesturesEnabled(false); // 禁用倾斜手势
        tencentMap.getUiSettings().setRotateGesturesEnabled(false);
        // Zoom gestures scale about the map centre.
        tencentMap.getUiSettings().setGestureScaleByMapCenter(true);
        tencentMap.setMapStyle(1);
        // TencentSearchManager 初始化
        TencentSearchManager.init(context, BaseLibUtil.getTencentMapKey(), "YOUR_TENCENT_MAP_SECRET_KEY");
    }

    public void moveCamera(final double latitude, final double longitude) {
        // Returns early if either coordinate is zero or negative, so (0,0) from an empty location
        // never moves the map.
        if (latitude <= 0.0 || longitude <= 0.0) return;

        // Turns centre reporting back on, then jumps to zoom 17 with no tilt or rotation.
        cameraMoveAllowed = true;
        CameraPosition cameraPosition = new CameraPosition(new LatLng(latitude, longitude), 17, 0f, 0f);
        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(cameraPosition);
        tencentMap.moveCamera(cameraUpdate);
    }

    /**
     * 移动地图窗口，不获取poi
     *
     * @param latitude
     * @param longitude
     */
    public void moveCameraNoPoi(final double latitude, final double longitude) {
        if (latitude <= 0.0 || longitude <= 0.0)
            return;

        // With moveChangeForStart cleared, the move this causes reaches the else branch in
        // onCameraChangeFinished, which only sets the flag back to true. This move is not
        // geocoded, but the next one is, provided moveNotGetPoi is 0.
        moveChangeForStart = false;
        CameraPosition cameraPosition = new CameraPosition(new LatLng(latitude, longitude), 17, 0f, 0f);
        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(cameraPosition);
        tencentMap.moveCamera(cameraUpdate);
        LogF.w(tag, "isMoveChange" + ":moveCamera" + ":" + moveChangeForStart);
    }

    /**
     * Same coordinate guard as the two-argument form, but with a zoom chosen by the caller. Unlike
     * that form, it leaves cameraMoveAllowed unchanged.
     */
    public void moveCamera(double latitude, double longitude, int level) {
        if (latitude <= 0.0 || longitude <= 0.0) return;

        CameraPosition cameraPosition = new CameraPosition(new LatLng(latitude, longitude), level, 0f, 0f);
        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(cameraPosition);
        tencentMap.moveCamera(cameraUpdate);
    }

    /**
     * Paddings are in pixels. This method takes left, right, top, bottom, while
     * newLatLngBoundsRect takes left, top, right, bottom, so they are reordered in the call below.
     */
    public void fitsWithRoute(final List<LatLng> dotList, int leftPadding, int rightPadding, int topPadding, int bottomPadding) {
        if (dotList == null || tencentMap == null) return;

        MyHandler mHandler = new MyHandler(context);
        // The bounds work runs in a posted task, so the empty-list and destroyed-map checks happen
        // when the task runs, not when this method is called.
        mHandler.post(() -> {
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            if (dotList.size() == 0) {
                return;
            }
            if (tencentMap.isDestroyed()) return;
            builder.include(dotList);
            // If building or animating the bounds throws, the error is only logged and the camera
            // stays where it was.
            try {
                LatLngBounds latLngBounds = builder.build();
                tencentMap.animateCamera(CameraUpdateFactory.newLatLngBoundsRect(latLngBounds, leftPadding, topPadding, rightPadding, bottomPadding));
            } catch (Exception e) {
                LogF.w("catch", "fitsWithRoute" + e);
            }
        });
    }

    /**
     * Copies both points into a new two-element list and fits it with the default paddings.
     * Nothing happens if either point is null.
     */
    public void zoomToSpan(LatLng start, LatLng end) {
        if (start != null && end != null) {
            List<LatLng> list = new ArrayList<>();
            list.add(new LatLng(start.getLatitude(), start.getLongitude()));
            list.add(new LatLng(end.getLatitude(), end.getLongitude()));
            zoomToSpan(list);
        }
    }

    /**
     * bottompadding is in dp; the list overload converts it to pixels.
     */
    public void zoomToSpan(LatLng start, LatLng end, int bottompadding) {
        if (start != null && end != null) {
            List<LatLng> list = new ArrayList<>();
            list.add(new LatLng(start.getLatitude(), start.getLongitude()));
            list.add(new LatLng(end.getLatitude(), end.getLongitude()));
            zoomToSpan(list, bottompadding);
        }
    }

    public void zoomToSpan(List<LatLng> list) {
        // Default paddings in dp are left 60, right 100, top 60, bottom 300. Each is converted
        // with Dip.dip2px before fitsWithRoute reorders them for the map.
        fitsWithRoute(list, Dip.dip2px(60), Dip.dip2px(100), Dip.dip2px(60), Dip.dip2px(300));
    }

    public void zoomToSpan(List<LatLng> list, int bottomPadding) {
        fitsWithRoute(list, Dip.dip2px(60), Dip.dip2px(100), Dip.dip2px(60), Dip.dip2px(bottomPadding));
    }

    public void onStart() {
        // Lifecycle calls are passed straight to carsMap, so the host must call each of them in
        // step with its own lifecycle.
        carsMap.onStart();
    }

    public void onStop() {
        carsMap.onStop();
    }

    public void onRestart() {
        carsMap.onRestart();
    }

    public void onPause() {
        carsMap.onPause();
    }

    public void onResume() {
        carsMap.onResume();
    }

    public void onDestroy() {
        // Markers and nearby cars are removed, and the child listener notified, while the map is
        // still alive. carsMap is destroyed last.
        removeOnlineMark();
        stopNearby();
        if (refreshChildListener != null) {
            refreshChildListener.refreshChild();
        }
        carsMap.onDestroy();
    }

    /**
     * 添加map标签点击的监听
     */
    public void setOnMarkerClickListener(TencentMap.OnMarkerClickListener onMarkerClickListener) {
        // Replaces any listener set earlier, because the map keeps a single marker-click listener.
        tencentMap.setOnMarkerClickListener(onMarkerClickListener);
    }

    public void refreshMap() {
        LogF.w("refreshMap", "<<<<<<<<执行地图清除操作");
        // clearAllOverlays also takes the location marker off the map, so the field is nulled and
        // addCurrentLocationMarker will create a new marker. Nearby cars and range polygons are
        // then cleared as well.
        tencentMap.clearAllOverlays();
        currentLocationMarker = null;
        stopNearby();
        removeRanger();
        if (refreshChildListener != null) {
            refreshChildListener.refreshChild();
        }
    }

    //---------------------------------------------订单使用----------------------------

    /**
     * 添加当前位置
     *
     * @param lat
     * @param lng
     * @param rotate 当前定位旋转角度
     */
    public void addCurrentLocationMarker(double lat, double lng, double rotate) {
        // The first call creates the marker, centred on the point by the 0.5 anchors and not
        // clickable. Later calls only move and rotate it, so there is at most one location marker.
        if (currentLocationMarker == null) {
            currentLocationMarker = addMarker(new LatLng(lat, lng), R.mipmap.lib_main_ic_location, (float) rotate, 0.5f, 0.5f);
            if (currentLocationMarker != null) {
                currentLocationMarker.setClickable(false);
            }
        } else {
            currentLocationMarker.setPosition(new LatLng(lat, lng));
            currentLocationMarker.setRotation((float) rotate);
        }
    }

    /**
     * 地图标记以及设置标记显示方法
     *
     * @param latLng
     * @param resId
     * @return
     */
    public Marker addMarker(LatLng latLng, int resId, float rotate, float anchorX, float anchorY) {
        // With anchor (0.5, 0.5) the icon's centre sits on latLng; with (0.5, 1) its bottom middle
        // would sit there.
        Marker marker = tencentMap.addMarker(new MarkerOptions(latLng)
                .icon(BitmapDescriptorFactory.fromResource(resId))
                .rotation(rotate)
                .anchor(anchorX, anchorY)
        );
        return marker;
    }

    /**
     * 地图标记info以及设置标记显示方法 title 标题,viewInfoWindow 设置标题是否只显示自定义内容
     *
     * @param latLng
     * @param resId
     * @return
     */
    public Marker addCustomMarker(LatLng latLng, int resId, float rotate, float anchorX, float anchorY, String info) {
        // Same as addMarker, but the info text becomes the title and info windows are enabled, so
        // addInfoWindow or addCustomInfoWindow can show it.
        Marker marker = tencentMap.addMarker(new MarkerOptions(latLng)
                .icon(BitmapDescriptorFactory.fromResource(resId))
                .rotation(rotate)
                .title(info)
                .infoWindowEnable(true)
                .viewInfoWindow(true)
                .anchor(anchorX, anchorY)
        );
        return marker;
    }

    /**
     * 地图标记以及设置标记显示方法
     *
     * @param marker
     */
    public void addInfoWindow(Marker marker, TencentMap.InfoWindowAdapter resId) {
        // The adapter is set for the whole map even when marker is null, and it shapes every info
        // window shown afterwards.
        tencentMap.setInfoWindowAdapter(resId);
        if (marker == null)
            return;
        marker.showInfoWindow();
        marker.refreshInfoWindow();
    }

    /**
     * 隐藏其他点的信息窗，显示当前点的信息窗
     *
     * @param marker
     * @param resId
     */
    public void addCustomInfoWindow(Marker marker, TencentMap.InfoWindowAdapter resId) {
        // Closes the info window of each pushed-order marker first, so only the given marker's
        // window is left open.
        if (onlineMarkers != null) {
            for (int a = 0; a < onlineMarkers.size(); a++) {
                onlineMarkers.get(a).hideInfoWindow();
            }
        }
        tencentMap.setInfoWindowAdapter(resId);
        if (marker == null)
            return;
        marker.showInfoWindow();
        marker.refreshInfoWindow();
    }

    /**
     * 删除所有大头针显示
     */
    public void removeOnlineMark() {
        // Info windows are hidden before the markers are removed. Both lists are then emptied so
        // removed Marker objects are not used again.
        for (int i = 0; i < onlineMarkers.size(); i++) {
            onlineMarkers.get(i).hideInfoWindow();
        }
        for (int i = 0; i < onlineMarkers.size(); i++) {
            onlineMarkers.get(i).remove();
        }
        for (int i = 0; i < otherMarkers.size(); i++) {
            otherMarkers.get(i).remove();
        }
        onlineMarkers.clear();
        otherMarkers.clear();
    }

    /**
     * 将地图所有标记存放在一个集合
     *
     * @param currentMarker
     */
    public void addMarkerForList(Marker currentMarker) {
        // Markers added here are the ones whose windows are closed by addCustomInfoWindow and
        // camera handling, and which removeOnlineMark removes.
        onlineMarkers.add(currentMarker);
    }

    /**
     * Returns the live list rather than a copy, so changes the caller makes affect this widget.
     */
    public List<Marker> getMarks() {
        return onlineMarkers;
    }

    /**
     * 接单地址点、订单 时间 、距离
     */
    public void initRanger(List<LatLng> pointList) {
        // The fill uses the stroke colour's RGB with an added alpha byte, so it is translucent.
        // The polygon is stored with an empty name so it can be removed and hit-tested later.
        Polygon tencentTpMapPolygon = tencentMap.addPolygon(new PolygonOptions()
                .add(pointList)
                .strokeColor(Color.parseColor("#00D0CB"))
                .fillColor(Color.parseColor("#1900D0CB"))
                .strokeWidth(2)
        );
        polygons.add(new PolygonBean(tencentTpMapPolygon, ""));
    }

    public void initRanger(LatLng[] pointList) {
        // Same as the list overload, except the colours come from the app's colour resources.
        Polygon tencentTpMapPolygon = tencentMap.addPolygon(new PolygonOptions()
                .add(pointList)
                .strokeColor(ContextCompat.getColor(context, R.color.base_map_line))
                .fillColor(ContextCompat.getColor(context, R.color.base_map_area))
                .strokeWidth(2)
        );
        polygons.add(new PolygonBean(tencentTpMapPolygon, ""));
    }

    /**
     * Each polygon is removed from the map before the list is cleared, keeping the map and the
     * list in step.
     */
    public void removeRanger() {
        if (polygons == null) return;
        for (int a = 0; a < polygons.size(); a++) {
            polygons.get(a).getPolygon().remove();
        }
        polygons.clear();
    }

    public boolean isInPolyGons(LatLng latLng) {
        // Returns true when the point lies in any stored polygon, and false when the list is
        // empty.
        if (polygons == null || polygons.size() <= 0) return false;
        for (int a = 0; a < polygons.size(); a++) {
            if (isInPolyGons(latLng, polygons.get(a).getPolygon()))
                return true;
        }
        return false;
    }

    public boolean isInPolyGons(LatLng latLng, Polygon p) {
        if (p == null || latLng == null) return false;

        return p.contains(latLng);
    }

    public int getRangeIndex(LatLng latLng) {
        // Returns the index of the first polygon that contains the point, e.g. 1 when only
        // polygons.get(1) contains it. Returns -1 when nothing matches or the list is empty.
        if (polygons == null || polygons.size() <= 0) return -1;
        for (int a = 0; a < polygons.size(); a++) {
            if (isInPolyGons(latLng, polygons.get(a).getPolygon()))
                return a;
        }
        return -1;
    }
    //---------------------------------------------订单使用----------------------------

    /**
     * 初始化定位
     */
    public void showLocationMark() {
        locationRequest = TencentLocationRequest.create();
        // Updates are requested every 1000 ms, with direction, indoor positioning and GPS allowed.
        locationRequest.setInterval(1000); // 设置定位的时间间隔
        locationRequest.setAllowDirection(true); // 允许获取方向
        locationRequest.setIndoorLocationMode(true); // 启用室内定位
        locationRequest.setAllowGPS(true);
        locationRequest.setRequestLevel(4);

        locationManager = TencentLocationManager.getInstance(context); // 获取腾讯的定位实例
        locationListener = new TencentLocationListener() {
            @Override
            public void onLocationChanged(TencentLocation location, int error, String reason) {
                if (location == null) {
                    return;
                }

                float rate = location.getBearing(); //角度
                // When the bearing is exactly 0, the direction reading is used for the marker's
                // rotation instead.
                if (rate == 0)
                    rate = (float) location.getDirection();

                addCurrentLocationMarker(location.getLatitude(), location.getLongitude(), rate);
            }

            @Override
            public void onStatusUpdate(String s, int i, String s1) {
            }
        };

        // When the map activates this source, location updates go to locationListener, which draws
        // currentLocationMarker through addCurrentLocationMarker.
        LocationSource locationSource = new LocationSource() {
            @Override
            public void activate(LocationSource.OnLocationChangedListener onLocationChangedListener) {
                // Looper.myLooper() delivers callbacks on the thread that activates the source.
                // Result codes 1 to 3 are logged with their meaning; other codes are not logged.
                int error = locationManager.requestLocationUpdates(locationRequest, locationListener, Looper.myLooper());
                String msg = "";
                switch (error) {
                    case 1:
                        msg = "设备缺少使用腾讯定位服务需要的基本条件";
                        break;
                    case 2:
                        msg = "manifest 中配置的 key 不正确";
                        break;
                    case 3:
                        msg = "自动加载libtencentloc.so失败";
                        break;
                    default:
                        break;
                }
                if (!TextUtil.isEmptyString(msg))
                    LogF.w(tag, msg);
            }

            @Override
            public void deactivate() {
                // Stops updates and drops the listener, the marker and the manager. After this,
                // showLocationMark must run again to rebuild them.
                if (locationManager != null && locationListener != null) {
                    try {
                        locationManager.removeUpdates(locationListener);
                    } catch (Exception e) {
                        LogF.w(tag, "" + e);
                    }
                    locationListener = null;
                }
                if (currentLocationMarker != null) {
                    currentLocationMarker.remove();
                }
                currentLocationMarker = null;
                locationManager = null;
            }
        };
        tencentMap.setLocationSource(locationSource);// 设置定位资源。 如果不设置此定位资源则定位按钮不可点击
        tencentMap.setMyLocationEnabled(true);   // 可触发定位并显示定位层
    }


    //region 获取地图移动中心点
    public void setCameraChangeListener(OnCameraPoiListener listener) {
        // cameraPoiListener is stored for setMoveChangeAddress. The same listener also gets
        // onCameraMove during moves while both flags are true.
        cameraPoiListener = listener;
        TencentMap.OnCameraChangeListener cameraChangeListener = new TencentMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
                if (cameraMoveAllowed && moveChangeForStart) {
                    listener.onCameraMove();
                }
            }

            @Override
            public void onCameraChangeFinished(CameraPosition cameraPosition) {
                LogF.w(tag, "当前值:" + getMoveNotGetPoi());
                // A skipped move leaves cameraLatLng and cameraLevel at their previous values.
                if (advanceMoveNotGetPoiState()) {
                    LogF.w(tag, "不移动:" + cameraPosition.target.getLatitude() + "," + cameraPosition.target.getLongitude());
                    return;
                }
                LogF.w(tag, "移动:" + cameraPosition.target.getLatitude() + "," + cameraPosition.target.getLongitude());
                cameraLatLng = new LatLng(cameraPosition.target.latitude, cameraPosition.target.longitude);
                cameraLevel = cameraPosition.zoom;

                LogF.w(tag, "是否继续：" + cameraMoveAllowed + "--" + moveChangeForStart);
                // If either flag is false the move is not geocoded. moveChangeForStart is then set
                // to true so the next move is, e.g. the move after moveCameraNoPoi.
                if (cameraMoveAllowed && moveChangeForStart) {
                    LogF.w(tag, "请求逆地理编码");

                    toGeoAddress(cameraPosition.target, new RegeoListener() {
                        @Override
                        public void onSuccess(RegeoRsp regeoRsp) {
                            if (regeoRsp != null)
                                setMoveChangeAddress(regeoRsp);
                            else
                                LogF.w(tag, "返地理编码失败");
                        }

                        @Override
                        public void onError(int i, String s) {
                            LogF.w(tag, "返地理编码失败");
                        }
                    });
                } else {
                    moveChangeForStart = true;
                }
            }
        };
        tencentMap.setOnCameraChangeListener(cameraChangeListener);
    }

    /**
     * Returns true when the finished move should be skipped. Example with state 3: the first move
     * is skipped and the state becomes 1; the next move closes the pushed-order info windows,
     * resets the state to 0 and goes ahead. State 6, or any other non-zero value, skips every move
     * until setMoveNotGetPoi changes it.
     */
    private boolean advanceMoveNotGetPoiState() {
        if (moveNotGetPoi == stateNearby) { // 获取周边车更新UI
            for (int a = 0; a < onlineMarkers.size(); a++) {
                onlineMarkers.get(a).hideInfoWindow();
            }
            moveNotGetPoi = 0;
            return false;
        } else if (moveNotGetPoi == stateRegeo) { // 逆地理编码
            moveNotGetPoi = stateNearby;
            return true;
        } else if (moveNotGetPoi == stateRoute) { // 路线规划
            return true;
        } else if (moveNotGetPoi == 0) {
            return false;
        }
        return true;
    }


    private void setMoveChangeAddress(RegeoRsp regeoRsp) {
        // Hands the adcode to setCameraCityCode, then picks the nearest of at most the first five
        // POIs. Example: distances 40, 25, 30, 10, 50, 5 give the one at 10, because the sixth is
        // never compared. Nothing is reported when the list is null or empty.
        LogF.w(tag, "返地理: " + regeoRsp.getRegeoInfo().getAddress());
        setCameraCityCode(regeoRsp.getRegeoInfo().adcode);
        List<POIInfo> poiInfoList = regeoRsp.getRegeoInfo().poiInfoList;
        if (poiInfoList != null && !poiInfoList.isEmpty()) {
            int length = Math.min(poiInfoList.size(), 5);
            POIInfo infoTmp = poiInfoList.get(0);
            for (int a = 1; a < length; a++) {
                if (poiInfoList.get(a).getDistance() < infoTmp.getDistance()) {
                    infoTmp = poiInfoList.get(a);
                }
            }
            cameraPoiListener.onCameraPoi(cameraLatLng, infoTmp);
        }
    }

    public String getCameraLatLngStr() {
        // Returns "lat,lng" for the last accepted centre, or an empty string before any move has
        // been accepted.
        if (cameraLatLng == null) return "";
        return cameraLatLng.latitude + "," + cameraLatLng.longitude;
    }

    public void toGeoAddress(LatLng latLng, RegeoListener listener) {
        // A null point is ignored. The search manager is created on first use and shared, and the
        // listener is set on it before each request.
        if (latLng == null) return;
        if (searchManager == null) {
            searchManager = new TencentSearchManager(context);
        }
        searchManager.setRegeoListener(listener);
        RegeoOptions options = new RegeoOptions();
        SearchLatLng searchLatLng = new SearchLatLng();
        searchLatLng.setLat(latLng.latitude);
        searchLatLng.setLng(latLng.longitude);
        options.setSearchLatLng(searchLatLng);
        searchManager.getRegeo(options);
    }

    public interface OnCameraPoiListener {
        void onCameraPoi(LatLng latLng, POIInfo poiInfo);

        void onCameraMove();
    }
    //endregion 获取地图移动中心点

    //region POI查询
    public void setOnSearchListener(OnSearchListener listener) {
        searchListener = listener;
    }

    public interface OnSearchListener {
        void search(List<TxMapSearchResult.SearchInfo> searchInfoList, List<TxMapSearchResult.SearchSubInfo> subInfoList);
    }

    public void doSearchQuery(final String cityName, final double latitude, final double longitude, String keyword, int radius, final boolean isSearch, final boolean isMarker) {
        // Searches within radius of "lat,lng". Status 0 counts as success; any other status shows
        // the server message as a toast. Nothing is delivered without a search listener, and null
        // data becomes an empty list.
        TxMapApis.getInstance().searchPlaces(cityName, latitude + "," + longitude, keyword, radius, new SingleCallBack<TxMapSearchResult>() {
            @Override
            public void onResult(TxMapSearchResult result) {
                if (result.getStatus() == 0) {
                    if (searchListener == null) return;

                    List<TxMapSearchResult.SearchInfo> searchInfoList = result.getData();
                    if (searchInfoList == null) {
                        searchInfoList = new ArrayList<>();
                    }
                    filterSearchResults(searchInfoList, latitude, longitude, isSearch, isMarker, result.getSub_pois());

                } else {
                    ToastUtil.showShortToast(context, result.getMessage());
                }
            }

            @Override
            public void onError(Throwable ex) {
                ToastUtil.showShortToast(context, "网络异常:" + ex);
            }
        });
    }

    public void doSearchQuery(final String cityName, final double latitude, final double longitude, final String keyword, final String newKeyword, int radius, final boolean isSearch, final boolean isMarker) {
        TxMapApis.getInstance().searchPlaces(cityName, latitude + "," + longitude, keyword, radius, new SingleCallBack<TxMapSearchResult>() {
            @Override
            public void onResult(TxMapSearchResult result) {
                if (result.getStatus() == 0) {
                    if (searchListener == null) return;
                    List<TxMapSearchResult.SearchInfo> searchInfoList = result.getData();
                    if (searchInfoList == null) {
                        searchInfoList = new ArrayList<>();
                    }
                    // If the first keyword yields no results, the search is repeated through the
                    // first overload with newKeyword. That second search has no further fallback.
                    if (searchInfoList.size() > 0)
                        filterSearchResults(searchInfoList, latitude, longitude, isSearch, isMarker, result.getSub_pois());
                    else
                        doSearchQuery(cityName, latitude, longitude, newKeyword, radius, isSearch, isMarker);
                } else {
                    ToastUtil.showShortToast(context, result.getMessage());
                }
            }

            @Override
            public void onError(Throwable ex) {
                ToastUtil.showShortToast(context, "网络异常:" + ex);
            }
        });
    }

    public interface OnRefreshChildListener {
        void refreshChild();
    }

    /**
     * Called after refreshMap and onDestroy have cleared this widget's own overlays.
     */
    protected OnRefreshChildListener refreshChildListener;

    public void setRefreshChildListener(OnRefreshChildListener listener) {
        refreshChildListener = listener;
    }

    /**
     * 排序并筛选搜索结果，最多回调 11 条
     *
     * @param searchInfoList
     * @param latitude
     * @param longitude
     */
    private void filterSearchResults(List<TxMapSearchResult.SearchInfo> searchInfoList, double latitude, double longitude, boolean isSearch, boolean isMarker, List<TxMapSearchResult.SearchSubInfo> subInfoList) {
        //地点排序
        if (isSearch && OnlineHelper.isValid(latitude, longitude))
            Collections.sort(searchInfoList, comparator);
        // At most 11 results are returned, because count reaches 11 before the break. With
        // isMarker, only results inside a range polygon count, so 30 results with 4 inside give 4.
        // The sort just before this runs only when isSearch is true and OnlineHelper.isValid
        // accepts the coordinates.
        List<TxMapSearchResult.SearchInfo> list = new ArrayList<>();
        int count = 0;
        if (isMarker) {
            for (int a = 0; a < searchInfoList.size(); a++) {
                if (isInPolyGons(new LatLng(searchInfoList.get(a).getLocation().getLat(),
                        searchInfoList.get(a).getLocation().getLng()))) {
                    list.add(searchInfoList.get(a));
                    count++;
                }
                if (count > 10)
                    break;
            }
        } else {
            for (int a = 0; a < searchInfoList.size(); a++) {
                list.add(searchInfoList.get(a));
                count++;
                if (count > 10)
                    break;
            }
        }
        if (searchListener != null)
            searchListener.search(list, subInfoList);
    }
    // endregion POI查询

    public void setMoveNotGetPoi(int moveNotGetPoi) {
        // The values acted on are 0, stateNearby, stateRegeo and stateRoute;
        // advanceMoveNotGetPoiState steps them after each finished move.
        this.moveNotGetPoi = moveNotGetPoi;
    }

    public int getMoveNotGetPoi() {
        return moveNotGetPoi;
    }

    public float getCameraLevel() {
        return cameraLevel;
    }

    public void setMoveChangeForStart(boolean moveChangeForStart) {
        this.moveChangeForStart = moveChangeForStart;
    }

    /**
     * 设置地图中心点城市编码
     */
    public void setCameraCityCode(String adcode) {
        // An empty code leaves cityCode unchanged. Codes longer than nine characters are cut to
        // the first nine, e.g. "44030512345" becomes 440305123, which keeps any all-digit code
        // within int range.
        if (TextUtil.isEmptyString(adcode)) return;
        if (adcode.length() > 9)
            adcode = adcode.substring(0, 9);
        cityCode = Integer.parseInt(adcode);
    }

    // region 周边车辆

    /**
     * init nearby car
     *
     * @param context
     */
    public void initNearCar(final Context context, ArrayList<String> carsType,
                            HashMap<String, CarTypeConfig> carsTypeMap, OnMostNearListener listener) {
        // Without a centre point nothing is created and previewMapManager stays null, so a later
        // startNearby tries again.
        if (cameraLatLng == null) {
            return;
        }
        PreviewMapManager.init(context);
        previewMapManager = new PreviewMapManager();
        previewMapManager.setKey(BaseLibUtil.getTencentMapKey());
        // Car count 12, radius 3000 and refresh value 8 are set once here. startNearby reuses the
        // same refresh value when it restarts.
        previewMapManager.setCarsCount(12);
        previewMapManager.setRadius(3000);
        previewMapManager.setCarsType(carsType);
        previewMapManager.setCity(cityCode);
        previewMapManager.setMock(false);
        previewMapManager.isOpenLog(false);
        previewMapManager.startRefresh(8);
        previewMapManager.isNearCarShow(true);

        // The manager is attached to carsMap before the first fetch so its car markers are drawn
        // on this map. The first fetch is centred on cameraLatLng.
        previewMapManager.attachCarsMap(carsMap);
        previewMapManager.getNearbyCars(cameraLatLng);
        // If setting the car-type config throws, the error is logged and setup continues without
        // that config.
        try {
            previewMapManager.setCarTypeConfigMap(carsTypeMap);
        } catch (Exception e) {
            LogF.w(tag, "previewMapManager setCarsTypeResMap() error:" + e.getMessage());
            e.printStackTrace();
        }
        // 监听周边车辆回调
        previewMapManager.registerNearbyCarsListener(new INearbyListener() {
            @Override
            public void onNearbyDataSu(ArrayList<NearbyBean.DriversBean> drivers) {
                if (nearbyStopped) {//延迟刷新停止 清除地图车辆
                    carsMap.clearCarsMarkers();
                }
                LogF.w("TMapNearby", "sdk车数量" + drivers.size());
                if (listener != null)
                    listener.onNear();
            }

            @Override
            public void onNearbyDataErr(String s) {

            }
        });
    }

    public void startNearby(ArrayList<String> carsType, HashMap<String, CarTypeConfig> carsTypeMap, OnMostNearListener listener) {
        // nearbyStopped is cleared first, so later callbacks keep their car markers again.
        nearbyStopped=false;
        if (previewMapManager == null) {
            // The first call creates the manager. Later calls only show nearby cars again and
            // restart the refresh if they are hidden.
            initNearCar(context, carsType, carsTypeMap, listener);
        } else if (!previewMapManager.isNearByShow()) {
            previewMapManager.isNearCarShow(true);
            previewMapManager.startRefresh(8);
        }
    }

    public void stopNearby() {
        // Does nothing if nearby cars were never started. Otherwise it hides the cars, stops
        // refreshing, clears the car markers and sets the flag for late callbacks.
        if (previewMapManager != null) {
            previewMapManager.isNearCarShow(false);
            previewMapManager.stopRefresh(); // 停止刷新
            carsMap.clearCarsMarkers();
            nearbyStopped=true;
            LogF.w("clearAllOverlays", "周边车辆清除");
        }
    }

    public interface OnMostNearListener {
        void onNear();
    }

    // endregion 周边车辆

    public void initMateData() {
        // Called first in initView, before the map view is built. The same app key is stored under
        // each SDK metadata name listed here.
        Map<String, String> meta = new HashMap<>();
        String key = BaseLibUtil.getTencentMapKey();
        meta.put("TencentMapSDK", key);
        meta.put("com.tencent.map.subhub.api.key", key);
        meta.put("com.tencent.map.hub.api.key", key);
        meta.put("com.tencent.map.regeo.api.key", key);
        meta.put("com.tencent.map.geo.api.key", key);
        meta.put("com.tencent.map.recospot.api.key", key);
        meta.put("com.tencent.map.carpreview.api_key", key);
        BaseLibUtil.putMetaData(context, meta);
    }

}
