/*
 * Wraps a Tencent map view in a FrameLayout and adds ride-hailing features on top of it: keyword
 * and reverse-geocode search, a location marker that follows the device, a preview of nearby cars,
 * snapping to recommended pickup spots, and service-area polygons. The constructors build and
 * configure the map. Callers then switch features on with showLocationMark,
 * setCameraChangeListener, startNearby and initRecommend. Camera stops drive most of the flow:
 * onCameraChangeFinished checks the moveNotGetPoi counter and two move flags, records the camera
 * centre and zoom, then reverse-geocodes and reports the nearest POI, which also sets the city
 * code. That centre and city code feed the nearby-car manager, while the last driver point is
 * cached per order in LocalCache.
 */
package com.caltevan.base.widget.tencentMap;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.caltevan.base.R;
import com.caltevan.base.data.tmap.MapApis;
import com.caltevan.base.data.tmap.PolygonBean;
import com.caltevan.base.data.tmap.TxMapRecommendPoint;
import com.caltevan.base.data.tmap.TxMapSearchResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.base.util.log.LogF;
import com.caltevan.base.util.sign.Md5;
import com.caltevan.lib.util.Dip;
import com.caltevan.lib.util.LocalCache;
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
import com.tencent.map.locussynchro.TencentLocusSynchro;
import com.tencent.map.locussynchro.model.Order;
import com.tencent.map.locussynchro.model.PassengerSynchroOptions;
import com.tencent.map.navi.agent.TencentSearchManager;
import com.tencent.map.navi.agent.data.POIInfo;
import com.tencent.map.navi.agent.data.SearchLatLng;
import com.tencent.map.navi.agent.regeo.RegeoOptions;
import com.tencent.map.navi.agent.regeo.beans.RegeoRsp;
import com.tencent.map.navi.agent.regeo.interfaces.RegeoListener;
import com.tencent.recommendspot.TMMRBDataManager;
import com.tencent.recommendspot.TMMRecommendedBoardManager;
import com.tencent.recommendspot.recospot.bean.RecommendSpotInfo;
import com.tencent.recommendspot.recospot.bean.TMMRecommendSpotBean;
import com.tencent.recommendspot.recospot.bean.TMMSubTraHubBean;
import com.tencent.recommendspot.recospot.bean.TMMTraHubBean;
import com.tencent.recommendspot.ui.PointMarkerView;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdate;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.LocationSource;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.maps.model.Polygon;
import com.tencent.tencentmap.mapsdk.maps.model.PolygonOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

/**
 * Abstract because subclasses must supply refreshChild, which refreshMap and onDestroy call after
 * clearing shared state. The host must forward its lifecycle calls to onStart, onResume, onPause,
 * onStop, onRestart and onDestroy so the inner map view follows them.
 */
public abstract class TMapWidget extends FrameLayout {
    private String           TAG               = "TMapWidget";
    /**
     * Filled by callers; this class only removes its markers from the map and clears it, inside
     * removeOnlineMark.
     */
    public  List<Marker>     otherMarkers      = new ArrayList<>();
    /**
     * Added through addMarkerForList and returned as the live list by getMarks.
     * addCustomInfoWindow and isCanNotPoi hide the info windows of every marker in it.
     */
    public  List<Marker>     onlineMarkers      = new ArrayList<>();
    public  TencentMap       tencentMap;
    /**
     * Created lazily by addCurrentLocationMarker and removed in deactivate. refreshMap sets it to
     * null after clearing overlays, so the next location update draws a fresh marker.
     */
    private Marker           currentLocationMarker;
    /**
     * When non-null with a status other than 0, initRanger draws nothing and startNearby stops the
     * car preview. Its id is also the key used by getLastLatlng.
     */
    public  Order            order;
    public  TencentLocusSynchro tencentLocusSynchro;
    protected TencentLocationManager     locationManager         = null;
    public TencentLocationRequest locationRequest;
    protected TencentLocationListener tencentLocationManyListener;
    private PointMarkerView                 pointMarkerView;
    private TMMRecommendedBoardManager pickupSpotManager;
    private PreviewMapManager                previewMapManager;
    private TencentCarsMap                     mMapView;
    /**
     * Sorts in ascending distance using explicit comparisons, so equal distances return 0.
     * Example: 120 against 80 returns 1, which places the 80 result first. Collections.sort is
     * stable, so results at equal distance keep the server's order.
     */
    public Comparator<TxMapSearchResult.SearchInfo> comparator = (leftLocation, rightLocation) -> {
        // 按照距离排序
        float leftDist = leftLocation.get_distance();
        float rightDist = rightLocation.get_distance();
        if (leftDist > rightDist) {
            return 1;
        } else if (leftDist < rightDist) {
            return -1;
        } else {
            return 0;
        }
    };
    /**
     * Camera centre from the last camera stop that passed the skip check. It is null until then:
     * initNearCar returns early and getCameraLatLngStr returns an empty string.
     */
    private LatLng             cameraLatLng;
    protected Context context;
    /**
     * Starts at 17, the zoom moveCamera uses, and is overwritten with the camera zoom on each
     * accepted stop.
     */
    public float cameraLevel = 17;
    /**
     * Cleared when the pickup manager attaches a recommended spot, which stops geocoding and
     * onCameraMove calls. Only the two-argument moveCamera sets it back to true.
     */
    private             boolean              isMoveChange           = true;
    /**
     * False at start and after moveCameraNoPoi. An accepted stop while it is false only sets it to
     * true, so that one stop is not geocoded. setMoveChangeForStart sets it directly.
     */
    private   boolean              isMoveChangeForStart           = false;
    /**
     * 0 until a reverse-geocode result sets it. It is passed to the nearby-car manager and, as
     * text, to onSpotPoi.
     */
    private   int                cameraCityCode;
    private TencentSearchManager dataManager;
    private OnSearchListener         onSearchListener;
    private OnCameraPoiListener      onCameraPoiListener;
    /**
     * Counter read by isCanNotPoi to decide whether a camera stop is skipped; 0, 1, 3 and 6 each
     * have their own handling there.
     */
    private int                           moveNotGetPoi          = 0;
    /**
     * In-memory copy of the "lat,lng" text for the current order. getLastPoint refills it from
     * LocalCache only while it is empty.
     */
    public  String                       saveLastDriverPoint    = "";
    /**
     * Set by stopNearby and cleared by startNearby. While it is set, nearby-car data that still
     * arrives clears the car markers again.
     */
    private boolean                      isStopNearCar          = false;
    /**
     * Polygons drawn by initRanger, each wrapped with an empty tag; removeRanger removes them from
     * the map and empties the list.
     */
    public List<PolygonBean> polygons = new ArrayList<>();

    /**
     * Both constructors store the context before initView, because initView builds the map view
     * and the search SDK from it.
     */
    public TMapWidget(Activity activity) {
        super(activity);
        this.context = activity;
        initView();
    }

    public TMapWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    /**
     * Runs on every construction, so each widget adds its own map view as a child and initializes
     * the search SDK again. Tilt and rotate gestures are off, and pinch zoom is centred on the map
     * centre, so the centre point that camera stops report stays fixed while zooming.
     */
    public void initView() {
        mMapView = new TencentCarsMap(context);
        addView(mMapView);
        mMapView.hidePoiMaker();
        tencentMap = mMapView.getTencentMap();
        tencentMap.setDrawPillarWith2DStyle(true);
        tencentMap.getUiSettings().setTiltGesturesEnabled(false);
        tencentMap.getUiSettings().setRotateGesturesEnabled(false);
        tencentMap.getUiSettings().setGestureScaleByMapCenter(true);
        tencentMap.setMapType(1000);
        tencentMap.setMapStyle(2);
        TencentSearchManager.init(context, "YOUR_TENCENT_MAP_KEY", "YOUR_TENCENT_MAP_SECRET");
    }

    /**
     * Builds the synchro object only once; later calls are ignored, even with another number. The
     * account id is the MD5 signature of the phone number, or the fixed text "userId" when it is
     * empty. Traffic display is turned on at the same time.
     */
    public void initLocusSynchro(String tel) {
        if (tencentLocusSynchro == null) {
            PassengerSynchroOptions options = new PassengerSynchroOptions();
            options.setAccountId(TextUtil.isEmptyString(tel)?"userId":Md5.sign(tel));
            tencentLocusSynchro = new TencentLocusSynchro(context, options);
            tencentMap.setTrafficEnabled(true);
        }
    }

    /**
     * 获取地图上的点
     * @return
     */
    public List<Marker> getMarks() {
        return onlineMarkers;
    }

    /**
     * 移除地图 在线司机，
     */
    public void removeOnlineMark() {
        // Info windows are hidden before any marker is removed. Markers in otherMarkers are
        // removed without hiding. Both lists are cleared at the end, so the next call finds
        // nothing left to remove.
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
     * The caller creates the marker, usually through addMarker; it is only tracked here for
     * getMarks and removeOnlineMark.
     */
    public void addMarkerForList(Marker marker) {
        onlineMarkers.add(marker);
    }

    /**
     * 检索poi
     *  @param keyWord 关键字
     * @param lat     当前纬度
     */
    public void doSearchQuery(String keyWord, double lat, double lng, String city, int type) {
        // Sends the centre as "lat,lng" text. On status 0 with a listener set, results are sorted
        // by distance only when both coordinates are positive and the data is non-empty. Otherwise
        // the data is passed through as is, possibly null or empty. If no listener is set, a
        // successful result is dropped. A non-zero status shows the server message, and a network
        // failure shows the exception text.
        MapApis.getInstance().searchQuery(keyWord, lat + "," + lng, city, type, new SingleCallBack<TxMapSearchResult>() {
            @Override
            public void onResult(TxMapSearchResult results) {
                if (results.getStatus() == 0) {
                    if (onSearchListener != null) {
                        List<TxMapSearchResult.SearchInfo> data = results.getData();
                        if (lat > 0 && lng > 0 && data != null && data.size() > 0) {
                            // 按照距离排序
                            Collections.sort(data, comparator);
                        }
                        onSearchListener.search(data, results.getSub_pois());
                    }
                } else {
                    ToastUtil.showShortToast(context, results.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showShortToast(context, "网络异常:" + e);
            }
        });
    }

    /**
     * Same request, but with a one-step fallback. When the sort condition fails (no data, or a
     * coordinate not above 0), it searches again in city2 through the five-argument overload,
     * which reports whatever it gets without falling back further. Example: no hits in city leads
     * to a second query in city2. The listener is called only on the sorted branch or from that
     * retry.
     */
    public void doSearchQuery(String keyWord, double lat, double lng, String city, String city2, int type) {
        MapApis.getInstance().searchQuery(keyWord, lat + "," + lng, city, type, new SingleCallBack<TxMapSearchResult>() {
            @Override
            public void onResult(TxMapSearchResult results) {
                if (results.getStatus() == 0) {
                    if (onSearchListener != null) {
                        List<TxMapSearchResult.SearchInfo> data = results.getData();
                        if (lat > 0 && lng > 0 && data != null && data.size() > 0) {
                            // 按照距离排序
                            Collections.sort(data, comparator);
                            onSearchListener.search(data, results.getSub_pois());
                        } else {
                            doSearchQuery(keyWord, lat, lng, city2, type);
                        }
                    }
                } else {
                    ToastUtil.showShortToast(context, results.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showShortToast(context, "网络异常:" + e);
            }
        });
    }

    /**
     * 定位蓝点
     */
    public void showLocationMark() {
        // Requests a location update every 1000 ms with direction and GPS allowed. The listener
        // below turns each update into the marker, and the LocationSource ties requesting and
        // stopping updates to the map's my-location switch.
        locationRequest = TencentLocationRequest.create();//创建定位请求。
        locationRequest.setInterval(1000);//设置定位频率
        locationRequest.setAllowDirection(true);//是否需要方向信息
        locationRequest.setIndoorLocationMode(true);
        locationRequest.setAllowGPS(true);//是否允许 GPS 定位
        locationRequest.setRequestLevel(4);//设置定位级别
        //创建定位管理者。
        locationManager = TencentLocationManager.getInstance(context);
        //定位更新监听。
        tencentLocationManyListener = new TencentLocationListener() {
            @Override
            public void onLocationChanged(TencentLocation tencentLocation, int i, String s) {
                if (tencentLocation == null) return;
                // Uses the movement bearing when it is non-zero and otherwise the direction
                // reading. So a device at rest, whose bearing is 0, still turns the marker by its
                // direction.
                float bearing;
                if (tencentLocation.getBearing() != 0)
                    bearing = tencentLocation.getBearing();
                else
                    bearing = (float) tencentLocation.getDirection();
                addCurrentLocationMarker(tencentLocation.getLatitude(), tencentLocation.getLongitude(), bearing);
            }

            @Override
            public void onStatusUpdate(String s, int i, String s1) {

            }
        };

        LocationSource localSource = new LocationSource() {
            @Override
            public void activate(OnLocationChangedListener locationChangedListener) {
                // 注册监听函数
                int error = locationManager.requestLocationUpdates(locationRequest, tencentLocationManyListener, Looper.myLooper());
                String msg;
                // Only codes 1 to 3 are mapped to a log message. Any other result, including 0,
                // returns without logging.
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
                        return;
                }
                LogF.e("TMapWidget", msg);
            }

            @Override
            public void deactivate() {
                // Stops updates, logs any exception from removeUpdates instead of throwing, and
                // sets both the listener and the manager to null. showLocationMark must run again
                // to rebuild them before location can resume.
                if (locationManager != null && tencentLocationManyListener != null) {
                    try {
                        locationManager.removeUpdates(tencentLocationManyListener);
                    } catch (Exception e) {
                        LogF.e("deactivate", "" + e);
                    }
                    tencentLocationManyListener = null;
                }
                // Removing the marker here lets the next addCurrentLocationMarker call create a
                // new one instead of moving a marker that was taken off the map.
                if (currentLocationMarker != null)
                    currentLocationMarker.remove();
                currentLocationMarker = null;
                locationManager = null;
            }
        };
        // 设置定位监听
        tencentMap.setLocationSource(localSource);
        // 显示定位蓝点
        tencentMap.setMyLocationEnabled(true);
    }

    /**
     * 添加我的位置图标
     *
     * @param lat     纬度
     * @param lng     经度
     * @param bearing 方向
     */
    public void addCurrentLocationMarker(double lat, double lng, double bearing) {
        LogF.e("locationMarker", "显示定位图标");
        // The first call creates the marker anchored at the icon centre (0.5, 0.5), so rotation
        // turns it around that point, and makes it non-clickable. Later calls only move and rotate
        // the existing marker.
        if (currentLocationMarker == null) {
            currentLocationMarker = addMarker(new LatLng(lat, lng), R.mipmap.lib_main_ic_location, (float) bearing, 0.5f, 0.5f);
            if (currentLocationMarker != null) {
                currentLocationMarker.setClickable(false);
            }
        } else {
            currentLocationMarker.setPosition(new LatLng(lat, lng));
            currentLocationMarker.setRotation((float) bearing);
        }
    }

    /**
     * Keeps at most three recommended points.
     */
    public void recommendUpPoint(LatLng latLng, OnRecommendListener onRecommendListener) {
        recommendUpPoint(latLng, 3, onRecommendListener);
    }

    /**
     * 获取推荐上车点
     *
     * @param latLng
     */
    public void recommendUpPoint(LatLng latLng, int size, OnRecommendListener onRecommendListener) {
        // Sends the point as "lat,lng" together with the platform text "android", then keeps the
        // first size entries. Example: 5 returned with size 3 gives the first 3; a size of 0 or
        // less gives an empty list. A null or empty response also gives an empty list, and the
        // listener still receives it. On a request error the listener is not called.
        String location = latLng.latitude + "," + latLng.longitude;
        MapApis.getInstance().recommendUpPoint(location, "android", new SingleCallBack<TxMapRecommendPoint>() {
            @Override
            public void onResult(TxMapRecommendPoint mrp) {
                List<TxMapRecommendPoint.RecommendPointInfo> recommendPointInfos = new ArrayList<>();
                if (mrp == null || mrp.getData() == null || mrp.getData().size() <= 0) {
                    recommendPointInfos = new ArrayList<>();
                } else {
                    int count = Math.min(mrp.getData().size(), size);
                    for (int i = 0; i < count; i++) {
                        recommendPointInfos.add(mrp.getData().get(i));
                    }
                }
                if (onRecommendListener != null) {
                    onRecommendListener.onPoi(recommendPointInfos);
                }
            }


            @Override
            public void onError(Throwable e) {

            }
        });
    }

    /**
     * The adapter is set for the whole map even when marker is null; with a marker, its window is
     * shown and then refreshed so it draws with that adapter.
     */
    public void addInfoWindow(Marker marker, TencentMap.InfoWindowAdapter listener) {
        tencentMap.setInfoWindowAdapter(listener);
        if (marker == null) return;
        marker.showInfoWindow();//显示infoWindow
        marker.refreshInfoWindow();//刷新infoWindow
    }

    /**
     * x and y are the anchor as fractions of the icon size, so 0.5, 0.5 centres it on the point.
     * The marker is not added to onlineMarkers.
     */
    public Marker addMarker(LatLng latLng, int res, float rotation, float x, float y) {
        Marker marker = tencentMap.addMarker(new MarkerOptions(latLng).icon(BitmapDescriptorFactory.fromResource(res))
                .rotation(rotation).anchor(x, y));
        return marker;
    }

    /**
     * Like addMarker, but with a title and a view-based info window enabled, ready for
     * addCustomInfoWindow.
     */
    public Marker addCustomMarker(LatLng latLng, int res, float rotation, float x, float y, String title) {
        Marker marker = tencentMap.addMarker(new MarkerOptions(latLng)
                .icon(BitmapDescriptorFactory.fromResource(res))
                .rotation(rotation)
                .title(title)
                .infoWindowEnable(true)
                .viewInfoWindow(true)
                .anchor(x, y));
        return marker;
    }

    /**
     * Hides the info window of every online marker first, so only the given marker's window is
     * left showing. The adapter is replaced even when marker is null.
     */
    public void addCustomInfoWindow(Marker marker, TencentMap.InfoWindowAdapter listener) {
        if (onlineMarkers != null) {
            for (int i = 0; i < onlineMarkers.size(); i++) {
                onlineMarkers.get(i).hideInfoWindow();
            }
        }
        tencentMap.setInfoWindowAdapter(listener);//设置自定义infoWindow Adaper
        if (marker == null) return;
        marker.showInfoWindow();//显示infoWindow
        marker.refreshInfoWindow();//刷新infoWindow
    }


    /**
     * 初始化范围
     * @param latLngs
     */
    public void initRanger(LatLng[] latLngs) {
        // Draws only before an order exists or while its status is 0, with a 2 px stroke and
        // colours from resources. Repeated calls add more polygons, and each is tracked in
        // polygons for removeRanger.
        if (order == null || order.getOrderStatus() == 0)
        {
            Polygon polygon = tencentMap.addPolygon(new PolygonOptions()
                    .add(latLngs)
                    .strokeColor(ContextCompat.getColor(context,R.color.base_map_line))
                    .fillColor(ContextCompat.getColor(context,R.color.base_map_area))
                    .strokeWidth(2));
            polygons.add(new PolygonBean(polygon,""));
        }
    }

    /**
     * Returns true when a camera stop should be skipped. Each value traced: 1 hides online info
     * windows, resets to 0 and processes this stop; 3 becomes 1 and skips this stop; 6 skips every
     * stop and stays 6; any other non-zero value, negatives included, skips; 0 processes. Example:
     * after setting 3, the first stop is skipped and the second is processed, which brings the
     * counter back to 0.
     */
    private boolean isCanNotPoi() {
        if (moveNotGetPoi == 1)
        {
            for (int i=0;i<onlineMarkers.size();i++)
            {
                onlineMarkers.get(i).hideInfoWindow();
            }
            moveNotGetPoi = 0;
            return false;
        }
        if (moveNotGetPoi == 3)
        {
            moveNotGetPoi = 1;
            return true;
        }
        if (moveNotGetPoi == 6) return true;

        return moveNotGetPoi != 0;
    }

    /**
     * 设置地图移动监听
     *
     * @param listener
     */
    public void setCameraChangeListener(OnCameraPoiListener listener) {
        // Stores the listener for setMoveChangeAddress and spot snapping, then installs a new map
        // listener that replaces any earlier one. The listener is called directly during moves, so
        // it must not be null.
        this.onCameraPoiListener = listener;
        TencentMap.OnCameraChangeListener cameraChangeListener =
                new TencentMap.OnCameraChangeListener() {
                    @Override
                    public void onCameraChange(CameraPosition cameraPosition) {
                        // Movement is passed to the pickup manager before the flags are checked,
                        // so snapping keeps working while geocoding is switched off.
                        if (pickupSpotManager != null) {
                            pickupSpotManager.onCamerChangeListener(cameraPosition);// 传递地图移动
                        }
                        if (isMoveChange && isMoveChangeForStart)
                        {
                            listener.onCameraMove();
                        }
                    }

                    @Override
                    public void onCameraChangeFinished(CameraPosition cameraPosition) {
                        LogF.e(TAG,"当前值:"+moveNotGetPoi);
                        // This check runs first, so a skipped stop does not reach the pickup
                        // manager and does not update cameraLatLng, cameraLevel or the car
                        // markers.
                        if (isCanNotPoi())
                        {
                            LogF.e(TAG,"不移动:"+cameraPosition.target.getLatitude()+","+cameraPosition.target.getLongitude());
                            return;
                        }
                        LogF.e(TAG,"移动:"+cameraPosition.target.getLatitude()+","+cameraPosition.target.getLongitude());
                        if (pickupSpotManager != null) {
                            LogF.e(TAG,"附近上车点灌值");
                            pickupSpotManager.onCameraChangeFinish(cameraPosition);// 传递地图移动结束
                        }
                        cameraLatLng = new LatLng(cameraPosition.target.latitude, cameraPosition.target.longitude);
                        // Car markers are cleared on each accepted stop; the nearby-car manager
                        // draws cars again when it refreshes.
                        mMapView.clearCarsMarkers();
                        cameraLevel = cameraPosition.zoom;
                        Log.e(TAG,"是否继续："+isMoveChange+"--"+isMoveChangeForStart);
                        // Geocodes only when both flags are true. In the other branch
                        // isMoveChangeForStart is set to true, so a stop after moveCameraNoPoi is
                        // consumed once. While isMoveChange is false, geocoding stays off until
                        // the two-argument moveCamera sets it again.
                        if (isMoveChange && isMoveChangeForStart) {
                            Log.e(TAG,"请求逆地理编码");
                            toGeoAddress(cameraPosition.target, new RegeoListener() {
                                @Override
                                public void onSuccess(RegeoRsp regeoRsp) {
                                    // A null response is only logged, and the listener is not
                                    // called.
                                    if (regeoRsp != null){
                                        setMoveChangeAddress(regeoRsp);
                                    }else {
                                        Log.e(TAG,"返地理编码失败");
                                    }
                                }

                                @Override
                                public void onError(int i, String s) {
                                    Log.e(TAG,"返地理编码失败");
                                }
                            });
                        }else {
                            isMoveChangeForStart = true;
                        }
                    }
                };
        // 设置地图移动监听
        tencentMap.setOnCameraChangeListener(cameraChangeListener);
    }

    /**
     * 移动结束之后设置城市code
     * @param adcode
     */
    public void setCameraCityCode(String adcode) {
        // The code is cut to at most 9 characters before parsing, and 9 digits always fit in an
        // int (999999999 < 2147483647). For example, "1101011234567" becomes 110101123.
        // A null or empty code keeps the previous value. Integer.parseInt throws
        // NumberFormatException on a non-numeric code.
        if (adcode == null || adcode.isEmpty()) return;
        if (adcode.length() > 9) adcode = adcode.substring(0,9);
        cameraCityCode = Integer.parseInt(adcode);
    }

    /**
     * 移动结束之后
     * @param regeoRsp
     */
    private void setMoveChangeAddress(RegeoRsp regeoRsp) {
        // Expects getRegeoInfo to be non-null and onCameraPoiListener to be set; the camera path
        // checks only the response itself.
        Log.e(TAG,"返地理: "+regeoRsp.getRegeoInfo().getAddress());
        setCameraCityCode(regeoRsp.getRegeoInfo().adcode);
        List<POIInfo> listPoi = regeoRsp.getRegeoInfo().poiInfoList;
        if (listPoi != null && !listPoi.isEmpty()){
            // Looks only at the first five POIs and keeps the one with the smallest distance; on a
            // tie the earlier one wins. Example: distances 40, 25, 60, 25, 10, 5 give the entry
            // with 10, and the sixth, at 5, is never compared. With no POIs the listener is not
            // called.
            int currentDistance = Math.min(listPoi.size(),5);
            POIInfo poiInfo = listPoi.get(0);
            for (int i = 1;i<currentDistance;i++){
                POIInfo tmpRef = listPoi.get(i);
                if (tmpRef.getDistance()<poiInfo.getDistance()){
                    poiInfo = listPoi.get(i);
                }
            }
            // Reports cameraLatLng from the last accepted stop, together with the chosen POI.
            onCameraPoiListener.onCameraPoi(cameraLatLng, poiInfo);
        }
    }

    /**
     * 逆地理编码
     *
     * @param latLng
     */
    public void toGeoAddress(LatLng latLng, RegeoListener listener) {
        // A null point returns without calling the listener. One search manager is created lazily
        // and reused, and its listener is set again before each request.
        if (latLng == null) return;
        if (dataManager == null) dataManager = new TencentSearchManager(context);
        dataManager.setRegeoListener(listener);
        RegeoOptions options = new RegeoOptions();
        SearchLatLng loc = new SearchLatLng();
        loc.setLat(latLng.latitude);
        loc.setLng(latLng.longitude);
        options.setSearchLatLng(loc);
        dataManager.getRegeo(options);
    }

    /**
     * 初始化附近司机
     */
    public void initNearCar(Context context, ArrayList<String> cars, HashMap<String, CarTypeConfig> carTypeConfigMap, OnMostNearListener onMostNearListener) {
        // Returns while no camera stop has been recorded. previewMapManager then stays null, so
        // the next startNearby tries again. Otherwise it asks for 12 cars within 3000 m of the
        // given types in the current city code, binds the manager to the map view and requests
        // cars around the camera centre.
        if (cameraLatLng == null) return;
        PreviewMapManager.init(context);//初始化预览地图SDK
        previewMapManager = new PreviewMapManager();
        previewMapManager.setCarsCount(12);// 指定出现车辆数
        previewMapManager.setRadius(3000);// 指定搜索范围，单位米
        previewMapManager.setCarsType(cars);// 指定搜索车辆类型
        previewMapManager.setCity(cameraCityCode);
        previewMapManager.setMock(false);//是否启用模拟
        previewMapManager.isOpenLog(false);
        previewMapManager.setKey("YOUR_TENCENT_MAP_KEY");
        previewMapManager.startRefresh(13);
        previewMapManager.isNearCarShow(true);
        previewMapManager.attachCarsMap(mMapView);//绑定地图

        previewMapManager.getNearbyCars(cameraLatLng);
        previewMapManager.setTimeDelta(300);
        try {
            // A failure while applying the car type configuration is logged and printed, not
            // thrown, so the listener below is still registered.
            previewMapManager.setCarTypeConfigMap(carTypeConfigMap);
        } catch (Exception e) {
            LogF.e(TAG, "previewMapManager setCarsTypeResMap() error:" + e.getMessage());
            e.printStackTrace();
        }
        previewMapManager.registerNearbyCarsListener(new INearbyListener() {
            @Override
            public void onNearbyDataSu(ArrayList<NearbyBean.DriversBean> nearbyCarList) {
                // When data arrives after stopNearby, the car markers drawn for it are cleared
                // again.
                if (isStopNearCar) mMapView.clearCarsMarkers();

                LogF.e("TMapNearby","sdk车数量"+nearbyCarList.size());
                // -1 means no value yet: the minDuration < 0 test lets the first car in, then the
                // smaller duration wins. Example: 7, 3, 5 reports 3. An empty list reports -1.
                int minDuration = -1;
                for (int i = 0; i < nearbyCarList.size(); i++) {
                    if (nearbyCarList.get(i).getDuration() < minDuration || minDuration < 0) {
                        minDuration = nearbyCarList.get(i).getDuration();
                    }
                }
                if (onMostNearListener != null) onMostNearListener.onNear(minDuration);
            }

            @Override
            public void onNearbyDataErr(String s) {

            }
        });
    }

    /**
     * 开启附近司机
     *
     * @param cars
     */
    public void startNearby(ArrayList<String> cars, HashMap<String, CarTypeConfig> carTypeConfigMap, OnMostNearListener onMostNearListener) {
        // When an order with a non-zero status exists, the preview is stopped instead. The types,
        // config map and listener are used only when the manager is first created; later calls
        // refresh with the new types, city code and centre and keep the first listener.
        if (order != null && order.getOrderStatus() != 0) {
            stopNearby();
            return;
        }
        mMapView.clearCarsMarkers();
        isStopNearCar = false;
        if (previewMapManager == null) {
            initNearCar(context, cars, carTypeConfigMap, onMostNearListener);
        } else {
            if (!previewMapManager.isNearByShow())
                previewMapManager.isNearCarShow(true);
            previewMapManager.setCarsType(cars);// 指定搜索车辆类型
            previewMapManager.setCity(cameraCityCode);
            previewMapManager.getNearbyCars(cameraLatLng);
            previewMapManager.startRefresh(13);
        }
    }

    /**
     * 停止附近司机
     */
    public void stopNearby() {
        // Does nothing when the manager was never created, and then isStopNearCar is left
        // unchanged.
        if (previewMapManager != null) {
            previewMapManager.isNearCarShow(false);
            previewMapManager.stopRefresh();
            mMapView.clearCarsMarkers();
            isStopNearCar = true;
            LogF.e("clearAllOverlays", "周边车辆清除");
        }
    }

    /**
     * Binds a new recommend manager to the map and turns on snapping, with a threshold of 20, hub
     * display, default spot UI and a minimum zoom of 10. Label sizes are given in dp and converted
     * to px. It requests spots and then opens the manager. The animation callbacks act on
     * pointMarkerView only when one was given.
     */
    public void initRecommend(PointMarkerView pointMarkerView) {
        this.pointMarkerView = pointMarkerView;
        //step1: 初始化，传入TencentMap对象
        pickupSpotManager = new TMMRecommendedBoardManager(tencentMap);
        // Static field shared by every widget. onDestroy sets it to null only if it still holds
        // this widget's context.
        TMMRecommendedBoardManager.mContext = context;

        //step2: 配置信息
        pickupSpotManager.getManagerConfig()
                // 1.设置是否开启吸附 true 则会开启吸附  false 则不会开启
                // 2.设置吸附阈值
                // 3. 开启推荐上车点
                .isAbsorbed(true).setAbsorbThreshHold(20)
                .isTraHubVisiable(true)
                .isRecommendSpotDefaultUI(true)
                //4.设置最小地图缩放级别
                .setMinMapZoomLevel(10);

        //=====================设置文字UI样式=================================
        pickupSpotManager.getUiStyle()
                .setMaxWordsPerLine(7)
                .setTextSize(Dip.dip2px(12))
                .setTextColor(getResources().getColor(R.color.green_3))
                .setDistance(Dip.dip2px(5));
        //step3: 获取推荐上车点
        pickupSpotManager.getRecommendSpot(pickupSpotManager.getBoardOption());

        //step5 注册回调
        //5.1 开启推荐上车点
        pickupSpotManager.getManagerConfig().isOpen(true);

        // 动画回调
        pickupSpotManager.setPointAnimaListener(new TMMRecommendedBoardManager.TMMPointAnimaListener() {
            @Override
            public void startLoadingAnima() {
                if (pointMarkerView != null) {
                    pointMarkerView.startLoadingAnima();
                }
            }

            @Override
            public void stopLoadingAnima() {
                if (pointMarkerView != null) {
                    pointMarkerView.stopLoadingAnima();
                }
            }

            @Override
            public void startRippleAnima() {
                if (pointMarkerView != null) {
                    pointMarkerView.startRippleAnima();
                }
            }

            @Override
            public void stopRippleAnima() {
                if (pointMarkerView != null) {
                    pointMarkerView.stopLoadingAnima();
                }
            }

            @Override
            public ObjectAnimator transactionAnimWithMarker() {
                if (pointMarkerView != null) {
                    return pointMarkerView.transactionAnimWithMarker();
                }
                return null;
            }
        });
        //5.2 设置推荐上车点的监听
        pickupSpotManager.registerRecommendSpotListener(new TMMRBDataManager.TMMRecommendedBoardListener() {
            @Override
            public void onRecommendspotSuc(List<TMMRecommendSpotBean.BoardingPointBean> bpBeans) {
                LogF.e(TAG,"推荐上车点 bpBeans:" + bpBeans.toString());

                stopAnimaLoading();
            }

            @Override
            public void onRecommendspotFail(int errCode, String errMsg) {
                LogF.e(TAG,"推荐上车点 errorCode:" + errCode + ",errorMsg:" + errMsg);
                stopAnimaLoading();

            }
        });
        //5.3 注册交通枢纽的回调
        pickupSpotManager.registerTraHubListener(new TMMRBDataManager.TMMTransportationHubListener() {
            @Override
            public void onSubTraHub(TMMTraHubBean.TraObjBean.DetailBean.TraHubBean traHubBean) {
                // The loading animation stops only when the hub, its hit sub-fence list and its
                // sub-fence list are all present; otherwise it returns early.
                if (traHubBean == null) {
                    return;
                }
                List<TMMTraHubBean.TraObjBean.DetailBean.TraHubBean.HitSubFenceBean> hit_sub_fenceBeans;
                List<TMMTraHubBean.TraObjBean.DetailBean.TraHubBean.SubFenceBean> sub_fenceBeans = traHubBean.getSub_fence();
                hit_sub_fenceBeans = traHubBean.getHit_sub_fence();
                if (hit_sub_fenceBeans == null) {
                    return;
                }
                ArrayList<String> strings = new ArrayList<>();
                for (TMMTraHubBean.TraObjBean.DetailBean.TraHubBean.HitSubFenceBean bean : hit_sub_fenceBeans) {
                    strings.add(bean.getId());
                }
                if (sub_fenceBeans == null) {
                    return;
                }
                stopAnimaLoading();
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                Log.e(TAG,"errorCode : " + errCode + ",errMsg : " + errMsg);
            }
        });
        //5.5 吸附推荐上车点的回调
        pickupSpotManager.setOnAttachRecommendSpotListener(new TMMRBDataManager.TMMRecommendSpotListener() {
            // A spot without a LatLng is ignored. When a listener is set, isMoveChange is cleared
            // so later stops skip geocoding, and the city code goes as text, for example 110101
            // becomes "110101", or "0" before any geocode.
            @Override
            public void onAttachRecommendSpot(RecommendSpotInfo mRecommendSpot) {
                // 吸附到的推荐上车点
                if (mRecommendSpot.getLatLng() == null) {
                    return;
                }
                if (onCameraPoiListener != null) {
                    isMoveChange = false;
                    onCameraPoiListener.onSpotPoi(mRecommendSpot,cameraCityCode+"");
                }
            }

            /**
             * 进入交通枢纽后的回调
             */
            @Override
            public void onMovedInTraHub(TMMTraHubBean.TraObjBean.DetailBean.TraHubBean traHubBean) {
            }

            /**
             * 离开交通枢纽后的回调
             */
            @Override
            public void onMovedOutTraHub() {
            }

            @Override
            public void attachedRecommendSpotFailed(int errCode) {
                // Whatever the error code, the current camera target is geocoded and the nearest
                // POI is reported through setMoveChangeAddress; this path does not check the move
                // flags. The switch only picks the log text, and an unknown code logs null.
                LatLng center = tencentMap.getCameraPosition().target;
                toGeoAddress(center, new RegeoListener() {
                    @Override
                    public void onSuccess(RegeoRsp regeoRsp) {
                        if (regeoRsp != null && regeoRsp.getRegeoInfo() != null)
                        {
                            Log.e(TAG,"吸附失败:返逆地理");
                            setMoveChangeAddress(regeoRsp);
                        }
                    }

                    @Override
                    public void onError(int i, String s) {
                        Log.e(TAG,"返地理编码失败");
                    }
                });
                String errorMsg = null;
                //0 超出吸附阈值
                //1 当前缩放等级小于推荐上车点显示缩放等级
                //2 网络错误
                //3 吸附已关闭
                switch (errCode) {
                    case 0:
                        errorMsg = "大于吸附阈值";
                        break;
                    case 1:
                        errorMsg = "地图zoom level 小于minMapZoomLevel";
                        break;
                    case 2:
                        errorMsg = "请求推荐上车点失败造成的";
                        break;
                    case 3:
                        errorMsg = "isAbsorbed为false造成没有吸附";
                        break;
                }
                Log.e(TAG,"attachedRecommendSpotFailed" + " : " + errorMsg);
            }
        });
        //5.6 设置二级枢纽回调
        pickupSpotManager.registerSubHubListener(new TMMRBDataManager.TMMSubHubListener() {
            @Override
            public void onSubHubSuc(TMMSubTraHubBean.DataBeanX dataBeanX) {
                LogF.e("tag1234", "二级枢纽数据byId: " + dataBeanX.getDetail().getName());
            }

            @Override
            public void onSubHubFail(int errCode, String errMsg) {
                LogF.e("tag1234", "二级枢纽数据byId: errorCode :" + errCode + ", errorMsg" + errMsg);
            }
        });
    }

    public abstract void refreshChild();

    /**
     * Acts only when both the recommend manager and the marker view exist.
     */
    private void stopAnimaLoading() {
        if (pickupSpotManager != null) {
            if (pointMarkerView != null)
                pointMarkerView.stopLoadingAnima();// 停止旋转更新动画
        }
    }

    /**
     * 开始推荐上车点
     */
    public void showRecommend() {
        // Reopens snapping on an existing manager. After stopRecommend the manager is null, so
        // initRecommend must run again first.
        LogF.e(TAG,"展示吸附点");
        // 开启吸附功能
        if (pickupSpotManager != null) {
            pickupSpotManager.getManagerConfig().isOpen(true);
        }
    }

    /**
     * 停止推荐上车点
     */
    public void hideRecommend() {
        LogF.e(TAG,"隐藏吸附点");
        if (pickupSpotManager != null) {
            // Acts only when the manager is open. It keeps the manager, so showRecommend can open
            // it again.
            if (pickupSpotManager.getManagerConfig().getIsOpen()) {
                pickupSpotManager.getManagerConfig().isOpen(false);
                // 移除所有的上车点
                pickupSpotManager.removeSpotMarkers();
            }
        }
    }

    public void stopRecommend() {
        LogF.e(TAG,">>>>removeRecommend==" + pickupSpotManager);
        if (pickupSpotManager != null) {
            // The manager is destroyed and the field is cleared.
            pickupSpotManager.getManagerConfig().isOpen(false);
            // 移除所有的上车点
            pickupSpotManager.removeSpotMarkers();
            pickupSpotManager.destory();
            pickupSpotManager = null;
            LogF.e(TAG,">>>>pickupSpotManager==null");
        }
    }

    /**
     * Returns "lat,lng" text of the last accepted camera centre.
     */
    public String getCameraLatLngStr() {
        if (cameraLatLng == null) return "";
        return cameraLatLng.latitude + "," + cameraLatLng.longitude;
    }

    /**
     * 更新地图移动是否允许
     *
     * @param moveChange
     */
    public void setMoveChangeForStart(boolean moveChange) {
        isMoveChangeForStart = moveChange;
    }

    public float getCameraLevel() {
        return cameraLevel;
    }

    /**
     * The lifecycle methods below forward straight to the inner map view.
     */
    public void onResume() {
        mMapView.onResume();
    }

    public void onPause() {
        mMapView.onPause();
    }

    public void onDestroy() {
        // Clears online markers and stops the car preview, runs the subclass cleanup, destroys the
        // recommend manager and clears its static context if this widget set it. The map view is
        // destroyed last, after every step that uses map objects.
        removeOnlineMark();
        stopNearby();
        refreshChild();
        if (pickupSpotManager != null)
            pickupSpotManager.destory();
        if (TMMRecommendedBoardManager.mContext == context)
            TMMRecommendedBoardManager.mContext = null;
        mMapView.onDestroy();
    }

    public void onRestart() {
        mMapView.onRestart();
    }

    public void onStart() {
        mMapView.onStart();
    }

    public void onStop() {
        mMapView.onStop();
    }

    public void setOnMarkerClickListener(TencentMap.OnMarkerClickListener onMarkerClickListener) {
        tencentMap.setOnMarkerClickListener(onMarkerClickListener);
    }

    /**
     * clearAllOverlays removes every overlay from the map, including the location marker, so its
     * reference is set to null here and the next update creates a new one. The car preview,
     * polygon list and recommend manager are then torn down, and the subclass cleanup runs last.
     */
    public void refreshMap() {
        LogF.e("refreshMap", "<<<<<<<<执行地图清除操作");
        tencentMap.clearAllOverlays();
        currentLocationMarker = null;
        stopNearby();
        removeRanger();
        stopRecommend();
        refreshChild();
    }

    /**
     * onCameraPoi follows a reverse geocode with the nearest POI; onCameraMove fires during moves
     * while both move flags are true; onSpotPoi fires when a recommended spot is attached.
     */
    public interface OnCameraPoiListener {
        void onCameraPoi(LatLng cameraLatLng, POIInfo poiInfo);

        void onCameraMove();

        void onSpotPoi(RecommendSpotInfo info ,String cityCode);
    }

    /**
     * 关键字检索结果监听
     */
    public interface OnSearchListener {
        /**
         * Receives distance-sorted results and the sub-POI list; either may be null when the
         * server sends none.
         */
        void search(List<TxMapSearchResult.SearchInfo> searchInfo, List<TxMapSearchResult.SearchSubInfo> sub_pois);
    }

    /**
     * 获取推荐上车点监听
     */
    public interface OnRecommendListener {
        /**
         * Receives at most the requested number of points, in server order, and an empty list when
         * none are found.
         */
        void onPoi(List<TxMapRecommendPoint.RecommendPointInfo> recommendPointInfos);
    }

    public interface OnMostNearListener {
        /**
         * minDuration is the smallest duration among the returned cars, or -1 when the list is
         * empty.
         */
        void onNear(int minDuration);
    }

    /**
     * Sets the counter read by isCanNotPoi; for example, 3 before a programmatic move skips that
     * stop and processes the next one.
     */
    public void setMoveNotGetPoi(int moveNotGetPoi) {
        this.moveNotGetPoi = moveNotGetPoi;
    }

    public int getMoveNotGetPoi() {
        return moveNotGetPoi;
    }

    /**
     * The cache holds "orderId,lat,lng". The entry is used only when it starts with this id and a
     * comma; for example "A12,30.5,114.3" for order A12 gives "30.5,114.3". Any other entry is
     * overwritten with an empty string. Once the in-memory copy is non-empty, it is returned for
     * any id without checking.
     */
    public String getLastPoint(String orderId) {
        if (context == null) return "";
        if (TextUtil.isEmptyString(saveLastDriverPoint))
        {
            String lastLatLng = LocalCache.getSimpleString(context,"saveLastDriverPoint");
            LogF.e("saveLastDriverPoint","LocalCache:getLastPoint:"+orderId+"==="+lastLatLng);
            if (!TextUtil.isEmptyString(lastLatLng) && lastLatLng.startsWith(orderId + ","))
            {
                saveLastDriverPoint = lastLatLng.substring(orderId.length()+1);
                LogF.e("saveLastDriverPoint","LocalCache:saveLastDriverPoint:"+saveLastDriverPoint);
            }else {
                LocalCache.writeSimpleString(context,"saveLastDriverPoint","");
                LogF.e("saveLastDriverPoint","LocalCache:remove");
            }
        }
        return saveLastDriverPoint;
    }

    /**
     * The in-memory copy is updated even when nothing is persisted, which happens when either
     * argument is empty. An empty point therefore clears memory but leaves the cache, so the next
     * getLastPoint reloads the old entry.
     */
    public void saveLastPoint(String orderId,String saveLastDriverPoint) {
        this.saveLastDriverPoint = saveLastDriverPoint;
        if (context == null) return;
        if (TextUtil.isEmptyString(orderId) || TextUtil.isEmptyString(saveLastDriverPoint)) return;
        LocalCache.writeSimpleString(context,"saveLastDriverPoint",orderId + "," + saveLastDriverPoint);
        LogF.e("saveLastDriverPoint","LocalCache:saveLastPoint:"+orderId + "," + saveLastDriverPoint);
    }

    /**
     * Splits the stored text on commas and reads the first two parts as latitude and longitude. It
     * returns null without an order or a stored point.
     */
    public LatLng getLastLatlng() {
        if (order != null)
        {
            String lastLatLng = getLastPoint(order.getOrderId());
            if (!TextUtil.isEmptyString(lastLatLng))
            {
                String[] latLngs = lastLatLng.split(",");
                return new LatLng(Double.parseDouble(latLngs[0]),Double.parseDouble(latLngs[1]));
            }
        }
        return null;
    }

    /**
     * Ignores any coordinate at or below 0. It sets isMoveChange so the resulting stop is geocoded
     * again, and moves without animation to zoom 17 with no tilt or rotation.
     */
    public void moveCamera(double lat, double lng) {
        if (lat <= 0 || lng <= 0) return;
        isMoveChange = true;
        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(lat, lng), 17, 0, 0));
        tencentMap.moveCamera(cameraUpdate);
    }
    /**
     * Same move at the given zoom, but the move flags are left unchanged.
     */
    public void moveCamera(double lat, double lng,int zoom) {
        if (lat <= 0 || lng <= 0) return;
        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(lat, lng), zoom, 0, 0));
        tencentMap.moveCamera(cameraUpdate);
    }
    /**
     * Clearing isMoveChangeForStart makes the stop caused by this move only re-arm the flag, so it
     * is not geocoded, while the next stop the user makes is.
     */
    public void moveCameraNoPoi(double lat,double lng) {
        if (lat <= 0 || lng <= 0) return;
        isMoveChangeForStart = false;
        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(lat, lng), 17, 0, 0));
        tencentMap.moveCamera(cameraUpdate);
        LogF.e(TAG,"isMoveChange:moveCamera:"+isMoveChangeForStart);
    }

    /**
     * 范围动画
     * @param latLngs
     */
    public void zoomToSpan(List<LatLng> latLngs){
        // Fits the camera around the points with four paddings given in dp and converted to px;
        // the fourth is 300 dp here.
        SHelper.fitsWithRoute(tencentMap, latLngs,
                Dip.dip2px(60), Dip.dip2px(100),
                Dip.dip2px(60), Dip.dip2px(300));
    }

    /**
     * Null ends return without moving. Copies of both points are passed to the list overload.
     */
    public void zoomToSpan(LatLng start,LatLng end){
        if (start == null || end == null) return;
        List<LatLng> latLngs = new ArrayList<>();
        latLngs.add(new LatLng(start.getLatitude(), start.getLongitude()));
        latLngs.add(new LatLng(end.getLatitude(), end.getLongitude()));
        zoomToSpan(latLngs);
    }

    /**
     * Same as the two-point overload, with the caller's value in dp as the fourth padding.
     */
    public void zoomToSpan(LatLng start, LatLng end,int bottom) {
        if (start == null || end == null) return;
        List<LatLng> latLngs = new ArrayList<>();
        latLngs.add(new LatLng(start.getLatitude(), start.getLongitude()));
        latLngs.add(new LatLng(end.getLatitude(), end.getLongitude()));
        zoomToSpan(latLngs,bottom);
    }

    /**
     * Like the list overload, but the fourth padding is the caller's value in dp instead of 300.
     */
    public void zoomToSpan(List<LatLng> latLngs, int bottom) {
        SHelper.fitsWithRoute(tencentMap, latLngs,
                Dip.dip2px(60), Dip.dip2px(100),
                Dip.dip2px(60), Dip.dip2px(bottom));
    }

    /**
     * 移除范围
     */
    public void removeRanger() {
        // Removes each tracked polygon from the map and then empties the list, so a later
        // initRanger starts a fresh set.
        if (polygons == null) return;
        for (int i = 0; i < polygons.size(); i++) {
            polygons.get(i).getPolygon().remove();
        }
        polygons.clear();
    }
}
