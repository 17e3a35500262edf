/*
 * Wraps a Tencent car-preview map view in a FrameLayout and adds the app's map behaviour on top:
 * location tracking, markers, service-area polygons, nearby cars, place search and reverse
 * geocoding. Continuous location works as a LocationSource loop: startRepeatLocation builds
 * locationRequest and hands this object to the map, the map then calls activate, and each fix
 * comes back through onLocationChanged. onLocationChanged updates locationLatLng, the location
 * marker and the shared location cache. drawDottedLine and isMoreThanDistance read that position
 * back through getLocationLatLng. Polygons added through initRanger feed the containment checks
 * that isEffective search filtering relies on. The host must forward its lifecycle calls to the
 * onStart through onDestroy methods.
 */
package com.caltevan.client.widget.tmap;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.data.enums.PermissionType;
import com.caltevan.base.util.BaseLibUtil;
import com.caltevan.base.util.PermissionUtil;
import com.caltevan.base.util.log.LogF;
import com.caltevan.base.widget.tmap.MapHelper;
import com.caltevan.car.client.R;
import com.caltevan.client.car.online.presenter.OnlineHelper;
import com.caltevan.client.data.enums.LocationState;
import com.caltevan.client.data.tmap.PolygonBean;
import com.caltevan.lib.bean.LocationBean;
import com.caltevan.lib.util.Dip;
import com.caltevan.lib.util.ImageUtil;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.lib.util.ToastUtil;
import com.tencent.lbssearch.TencentSearch;
import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.object.param.Geo2AddressParam;
import com.tencent.lbssearch.object.result.Geo2AddressResultObject;
import com.tencent.map.carpreview.CarTypeConfig;
import com.tencent.map.carpreview.PreviewMapManager;
import com.tencent.map.carpreview.nearby.beans.NearbyBean;
import com.tencent.map.carpreview.nearby.contract.INearbyListener;
import com.tencent.map.carpreview.ui.TencentCarsMap;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.tencent.map.geolocation.TencentLocationUtils;
import com.tencent.map.geolocation.TencentPoi;
import com.tencent.map.navi.agent.TencentSearchManager;
import com.tencent.map.navi.agent.data.POIInfo;
import com.tencent.map.navi.agent.data.SearchLatLng;
import com.tencent.map.navi.agent.regeo.RegeoOptions;
import com.tencent.map.navi.agent.regeo.interfaces.RegeoListener;
import com.tencent.map.navi.agent.sug.SugOptions;
import com.tencent.map.navi.agent.sug.beans.SugRsp;
import com.tencent.map.navi.agent.sug.interfaces.SugListener;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdate;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.LocationSource;
import com.tencent.tencentmap.mapsdk.maps.Projection;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptor;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.LatLngBounds;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.maps.model.Polygon;
import com.tencent.tencentmap.mapsdk.maps.model.PolygonOptions;
import com.tencent.tencentmap.mapsdk.maps.model.Polyline;
import com.tencent.tencentmap.mapsdk.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 地图插件
 */
public class MapWidget extends FrameLayout implements LocationSource, TencentLocationListener {

    /**
     * Taken from the map once in initView and kept for the lifetime of this view.
     */
    protected Projection projection;
    /**
     * 腾讯地图
     */
    public TencentMap tencentMap;
    /**
     * 地图城市code
     */
    public int cameraCityCode;
    /**
     * 当前地点位置
     */
    public Marker currentLocationMarker;
    /**
     * 其它marker
     */
    public List<Marker> otherMarkers = new ArrayList<>();
    /**
     * 在线的Marker
     */
    public List<Marker> onlineMarkers = new ArrayList<>();
    /**
     * Receives noService and location callbacks from onLocationChanged; setting it also resets
     * lastLocation.
     */
    private OnRepeatLocationListener repeatLocationListener;
    /**
     * Starts as WAIT_LOCATION and is moved to NO_SERVICE, LOCATION_SUCCESS or LOCATION_FAIL by
     * onLocationChanged; drawDottedLine hides its line in NO_SERVICE and NO_PERMISSION.
     */
    protected LocationState locationState = LocationState.WAIT_LOCATION;
    protected Context context;
    /**
     * Built by startRepeatLocation and read by activate, so activate depends on
     * startRepeatLocation having run first.
     */
    public TencentLocationRequest locationRequest;
    /**
     * Guard that makes startRepeatLocation a no-op while tracking is on; only stopRepeatLocation
     * sets it back to false.
     */
    boolean repeatLocationActive = false;
    private TencentCarsMap carsMap;
    private PreviewMapManager previewMapManager;
    /**
     * Position from the latest successful fix, or null before the first one; getLocationLatLng
     * falls back to the app-wide cache while it is null.
     */
    private LatLng locationLatLng = null;
    /**
     * When false, addCurrentLocationMarker removes the marker instead of drawing it; refreshMap
     * sets it back to true.
     */
    private boolean showLocationMarker = true;
    private Polyline dottedLine;
    private Marker dottedMarker;
    /**
     * Created lazily by the RegeoListener overload of toGeoAddress and reused after that.
     */
    private TencentSearchManager searchManager;
    /*地图上车等候点，用于定位，用完后失效*/
    private LatLng lastLocation;
    /**
     * Distance threshold for isMoreThanDistance, in the same units as
     * TencentLocationUtils.distanceBetween, which drawDottedLine treats as meters; defaults to 20.
     */
    private double repeatMaxDistance = 20;
    private OnSearchListener searchListener;
    /*附近车辆关闭*/
    private boolean nearbyStopped = false;
    /**
     * Service-area polygons from initRanger, searched in insertion order by isInPolyGons and
     * getRangeIndex.
     */
    public List<PolygonBean> polygons = new ArrayList<>();
    /**
     * Separate polygon list, tagged "sub", that is checked only by isInSubPolygons and cleared
     * only by removeSubPolygons.
     */
    public List<PolygonBean> subPolygons = new ArrayList<>();
    //排序 -- 距离远近排序
    public Comparator<POIInfo> comparator = (o1, o2) -> compareDistance(o1, o2);

    /**
     * Both constructors store the context before initView, because initView and initMateData read
     * the field.
     */
    public MapWidget(Activity context) {
        super(context);
        this.context = context;
        initView();
    }

    public MapWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    /**
     * Writes the map keys into metadata first, so they are in place before TencentCarsMap and the
     * search manager are created. Adds the approval-number label with a fixed id that
     * setMapApprovalNumberGone later looks up. Turns off tilt and rotation, so the camera only
     * pans and zooms, and gesture zoom is centred on the map centre.
     */
    public void initView() {
        initMateData();
        carsMap = new TencentCarsMap(context);
        addView(carsMap);
        TextView tvApproval = new TextView(context);
        tvApproval.setText("深圳市腾讯计算机系统有限公司\nGS（2024）4454号");
        tvApproval.setPadding(Dip.dip2px(3), 0, 0, 0);
        tvApproval.setTextColor(ContextCompat.getColor(context, com.caltevan.base.R.color.black));
        tvApproval.setTextSize(TypedValue.COMPLEX_UNIT_PX, Dip.dip2px(9));
        tvApproval.setId(R.id.map_approval_number);
        addView(tvApproval);
        carsMap.hidePoiMaker();
        tencentMap = carsMap.getTencentMap();
        projection = tencentMap.getProjection();
        //楼块以2D样式绘制
        tencentMap.setDrawPillarWith2DStyle(true);
        tencentMap.getUiSettings().setTiltGesturesEnabled(false);
        tencentMap.getUiSettings().setRotateGesturesEnabled(false);
        tencentMap.getUiSettings().setGestureScaleByMapCenter(true);
        tencentMap.setMapStyle(1);

        //初始化腾讯地图的附近搜索引擎
        TencentSearchManager.init(context, BaseLibUtil.getTencentMapKey(), "YOUR_TENCENT_MAP_SECRET_KEY");
    }

    /**
     * 初始化元数据
     */
    public void initMateData() {
        // Registers the same key under each metadata name the map, geocoding, hub and car-preview
        // modules are configured with.
        Map<String, String> maps = new HashMap<>();
        String key = BaseLibUtil.getTencentMapKey();
        maps.put("TencentMapSDK", key);
        maps.put("com.tencent.map.subhub.api.key", key);
        maps.put("com.tencent.map.hub.api.key", key);
        maps.put("com.tencent.map.regeo.api.key", key);
        maps.put("com.tencent.map.geo.api.key", key);
        maps.put("com.tencent.map.recospot.api.key", key);
        maps.put("com.tencent.map.carpreview.api_key", key);
        BaseLibUtil.putMetaData(context, maps);
    }

    /**
     * Each lifecycle method forwards to the wrapped TencentCarsMap and must be called from the
     * host's matching lifecycle callback.
     */
    public void onStart() {
        carsMap.onStart();
    }

    public void onResume() {
        carsMap.onResume();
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

    public void onDestroy() {
        carsMap.onDestroy();
    }

    /**
     * Hides every info window in a first pass before removing markers in a second pass, then
     * empties both marker lists so later addMarkerForList calls start fresh. Null entries are
     * skipped.
     */
    public void removeOnlineMark() {
        if (onlineMarkers != null) {
            for (int i = 0; i < onlineMarkers.size(); i++) {
                if (onlineMarkers.get(i) != null) {
                    onlineMarkers.get(i).hideInfoWindow();
                }
            }
            for (int i = 0; i < onlineMarkers.size(); i++) {
                if (onlineMarkers.get(i) != null) {
                    onlineMarkers.get(i).remove();
                }
            }
            onlineMarkers.clear();
        }
        if (otherMarkers != null) {
            for (int i = 0; i < otherMarkers.size(); i++) {
                if (otherMarkers.get(i) != null) {
                    otherMarkers.get(i).remove();
                }
            }
            otherMarkers.clear();
        }
    }

    /**
     * 地图上车等候点，用于定位，用完后失效
     */
    public void setLastLocation(double lat, double lng) {
        // A point stored here is compared with the current position in isMoreThanDistance until
        // setRepeatLocationListener clears it.
        this.lastLocation = new LatLng(lat, lng);
    }

    /**
     * 是否超过设置的距离
     */
    public boolean isMoreThanDistance() {
        // Returns false when no position is known at all. Returns true when no waiting point is
        // stored, or when the gap exceeds repeatMaxDistance; for example, 25 against the default
        // 20 gives true and 15 gives false.
        LatLng latlng = getLocationLatLng();
        return latlng != null && (null == lastLocation
                || TencentLocationUtils.distanceBetween(latlng.getLatitude(), latlng.getLongitude(),
                lastLocation.getLatitude(), lastLocation.getLongitude()) > repeatMaxDistance
        );
    }

    /**
     * 设置持续定位的最大距离，仅大于0时生效
     */
    public void setRepeatMaxDistance(double repeatMaxDistance) {
        // Zero or negative values are ignored and the previous threshold stays.
        if (repeatMaxDistance > 0) {
            this.repeatMaxDistance = repeatMaxDistance;
        }
    }

    /**
     * 气泡控件
     */
    public View buildPopupView(String string, int color) {
        // Inflates a fresh TextView every call, so drawDottedLine only builds one when it has to
        // create a new marker.
        AppCompatTextView view = (AppCompatTextView) LayoutInflater.from(context).inflate(R.layout.popup_car_online_2, null);
        view.setTextColor(color);
        view.setText(string);
        return view;
    }

    /**
     * 隐藏细丝线
     */
    public void hideDottedLine() {
        // Each overlay is removed and its field nulled only if it still exists on the map, so
        // calling this repeatedly does nothing further.
        if (dottedLine != null && !dottedLine.isRemoved()) {
            dottedLine.remove();
            dottedLine = null;
        }
        if (dottedMarker != null && !dottedMarker.isRemoved()) {
            dottedMarker.remove();
            dottedMarker = null;
        }
    }

    /**
     * 比较远近
     */
    private static int compareDistance(POIInfo o1, POIInfo o2) {
        // Orders ascending by the distance the search service reports, so nearer results come
        // first after sorting.
        return Float.compare(o1.getDistance(), o2.getDistance());
    }

    /**
     * 刷新地图
     */
    public void refreshMap() {
        // Resets the map to a blank state. clearAllOverlays drops every overlay, so
        // currentLocationMarker is nulled to make addCurrentLocationMarker create a new one. It
        // also stops nearby cars, clears the ranger list and the dotted line, and ends continuous
        // location.
        LogF.w("ONLINE_LOG_MAP_CLEAR", "--------执行地图清除操作");
        showLocationMarker = true;
        tencentMap.clearAllOverlays();
        currentLocationMarker = null;
        stopNearby();
        removeRanger();
        if (null != dottedLine) {
            dottedLine.remove();
            dottedLine = null;
        }
        stopRepeatLocation();
    }

    /**
     * 地图定位源激活时开始请求定位
     */
    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        // Called by the map once this object is set as its location source; fixes arrive on the
        // calling thread's looper. Result 0 is success, codes 1 to 3 are only logged, and other
        // values are ignored.
        int a = TencentLocationManager.getInstance(context).requestLocationUpdates(locationRequest, this, Looper.myLooper());
        switch (a) {
            case 0:
                break;
            case 1:
                LogF.w("ONLINE_LOG_MANY_LOCATION", "设备缺少使用腾讯定位服务需要的基本条件");
                break;
            case 2:
                LogF.w("ONLINE_LOG_MANY_LOCATION", "manifest 中配置的 key 不正确");
                break;
            case 3:
                LogF.w("ONLINE_LOG_MANY_LOCATION", "自动加载libtencentloc.so失败");
                break;
        }
    }

    /**
     * 停止定位并移除当前位置图标
     */
    @Override
    public void deactivate() {
        LogF.w("ONLINE_LOG_MANY_LOCATION", "持续定位停止回调");
        // Any exception from unregistering is logged and swallowed, so the marker below is still
        // removed.
        if (null != TencentLocationManager.getInstance(context)) {
            try {
                TencentLocationManager.getInstance(context).removeUpdates(null);
            } catch (Exception e) {
                LogF.w("ONLINE_LOG_MANY_LOCATION", "清除监听异常" + e);
            }
        }
        if (null != currentLocationMarker) {
            currentLocationMarker.remove();
        }
        currentLocationMarker = null;
    }

    @Override
    public void onStatusUpdate(String s, int i, String s1) {

    }

    /**
     * 持续定位结果回调
     */
    @Override
    public void onLocationChanged(TencentLocation tencentLocation, int i, String s) {
        // Order of checks: when the device's location setting is off, that wins even over a good
        // fix. Then a success code updates the position. Any other code counts as a failure.
        if (tencentLocation == null) {
            return;
        }
        if (BaseLibUtil.isLocationUnEnabled(context)) {
            // noService is reported only on the change into NO_SERVICE, not on every later
            // callback while service stays off.
            if (locationState != LocationState.NO_SERVICE && null != repeatLocationListener) {
                repeatLocationListener.noService();
            }
            locationState = LocationState.NO_SERVICE;
        } else if (i == TencentLocation.ERROR_OK) {
            LogF.w("locationReq", "持续定位成功");
            locationState = LocationState.LOCATION_SUCCESS;
            float bearing;
            // GPS fixes use the movement bearing; other providers use the device direction, which
            // the request enables via setAllowDirection.
            if (tencentLocation.getProvider().equals("gps")) {
                bearing = tencentLocation.getBearing();
            } else {
                bearing = (float) tencentLocation.getDirection();
            }
            locationLatLng = new LatLng(tencentLocation.getLatitude(), tencentLocation.getLongitude());
            addCurrentLocationMarker(tencentLocation.getLatitude(), tencentLocation.getLongitude(), bearing);
            if (null != repeatLocationListener) {
                TencentPoi poi = null;
                // The first POI, if any, is passed along to build the LocationBean; an empty or
                // null list passes null.
                if (null != tencentLocation.getPoiList() && !tencentLocation.getPoiList().isEmpty()) {
                    poi = tencentLocation.getPoiList().get(0);
                }
                LocationBean bean = MapHelper.changeMapToLocationBean(tencentLocation, poi);
                // Every success while a listener is set refreshes the app-wide cache that
                // getLocationLatLng falls back on.
                BaseApplication.getInstance().setLocationCache(bean);
                repeatLocationListener.location(bean);
                // Completes a pending one-shot request from PermissionUtil with this fix and
                // clears its flag, so it is answered only once. This branch runs only while a
                // repeat listener is set.
                if (PermissionUtil.isInOnceLocation) {
                    PermissionUtil.isInOnceLocation = false;
                    if (null != PermissionUtil.onLocationListener) {
                        PermissionUtil.onLocationListener.onSuccess(bean);
                    }
                }
            }
        } else {
            locationState = LocationState.LOCATION_FAIL;
            // A failed fix also ends any pending one-shot request, reporting the SDK's reason
            // text.
            if (PermissionUtil.isInOnceLocation) {
                PermissionUtil.isInOnceLocation = false;
                if (null != PermissionUtil.onLocationListener) {
                    PermissionUtil.onLocationListener.onFailed("定位失败：" + s);
                }
            }
        }
    }

    public LocationState getLocationState() {
        return locationState;
    }

    public void setLocationState(LocationState locationState) {
        this.locationState = locationState;
    }

    /**
     * 开始
     */
    public void startRepeatLocation() {
        // Returns quietly without location permission, leaving repeatLocationActive false so a
        // later call can try again.
        if (ContextCompat.checkSelfPermission(context, PermissionType.LOCATION.getValue())
                != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        if (repeatLocationActive) {
            return;
        }
        repeatLocationActive = true;

        LogF.w("ONLINE_LOG_MANY_LOCATION", "--------开启持续定位" + currentLocationMarker);
        // The request is built before the map gets this object as its location source, because
        // activate reads it as soon as the map starts location updates. Fixes are asked for every
        // 2000 ms.
        locationRequest = TencentLocationRequest.create();
        locationRequest.setInterval(2000);
        locationRequest.setAllowDirection(true);
        // 是否要求返回室内定位结果
        locationRequest.setIndoorLocationMode(true);
        // 是否允许使用 GPS 定位
        locationRequest.setAllowGPS(true);
        // 设置地址信息
        locationRequest.setRequestLevel(4);

        // Setting the source and enabling the my-location layer is what leads the map to call
        // activate.
        tencentMap.setLocationSource(this);//设置到地图中
        tencentMap.setMyLocationEnabled(true);

    }

    /**
     * 停止
     */
    public void stopRepeatLocation() {
        LogF.w("ONLINE_LOG_MANY_LOCATION", "--------停止持续定位");
        // Removes the marker and clears the guard flag, so startRepeatLocation can build a new
        // request afterwards.
        if (null != currentLocationMarker) {
            currentLocationMarker.remove();
            currentLocationMarker = null;
        }
        TencentLocationManager manager = TencentLocationManager.getInstance(context);
        manager.removeUpdates(null);
        repeatLocationActive = false;
    }

    /**
     * 添加当前位置的图标
     */
    public void addCurrentLocationMarker(double lat, double lng, double dire) {
        // When the marker is hidden, the existing marker is removed and the field is cleared.
        if (!showLocationMarker) {
            // Hidden mode still clears any existing marker, so turning display off takes effect on
            // the next fix.
            if (currentLocationMarker != null) {
                currentLocationMarker.remove();
            }
            currentLocationMarker = null;
            return;
        }
        // The marker is created on the first fix and only moved and rotated after that. Anchor
        // 0.5, 0.5 centres the icon on the point, so rotation turns it about its middle.
        if (currentLocationMarker == null) {
            currentLocationMarker = addMarker(new LatLng(lat, lng), com.caltevan.base.R.mipmap.lib_main_ic_location, (float) dire, (float) 0.5, (float) 0.5);
            if (null != currentLocationMarker) {
                currentLocationMarker.setClickable(false);
                LogF.w("ONLINE_LOG_MANY_LOCATION", "创建图钉:" + currentLocationMarker.isVisible());
            }
        } else {
            currentLocationMarker.setPosition(new LatLng(lat, lng));
            currentLocationMarker.setRotation((float) dire);
        }
    }

    /**
     * 附近车辆搜索
     */
    public void startNearby(ArrayList<String> carsString, HashMap<String, CarTypeConfig> carTypeConfigMap, OnMostNearListener mostNearListener) {
        // Only the first call builds the manager. Later calls just show it again and restart its
        // refresh, and new car types or configs passed in are not applied.
        nearbyStopped = false;
        // A manager that is already showing cars is left alone.
        if (previewMapManager == null) {
            initNearCar(context, carsString, carTypeConfigMap, mostNearListener);
        } else if (!previewMapManager.isNearByShow()) {
            previewMapManager.isNearCarShow(true);
            previewMapManager.startRefresh(8);
        }
    }

    /**
     * 隐藏附近车辆
     */
    public void stopNearby() {
        // Does nothing before the first successful initNearCar. Otherwise sets nearbyStopped, so
        // data that still arrives afterwards is wiped by the listener.
        if (this.previewMapManager != null) {
            previewMapManager.isNearCarShow(false);
            previewMapManager.stopRefresh();
            carsMap.clearCarsMarkers();
            nearbyStopped = true;
            LogF.w("ONLINE_LOG_NEAR_CAR", "周边车辆清除");
        }
    }

    /**
     * 初始化附近车辆
     */
    public void initNearCar(Context context, ArrayList<String> carsString, HashMap<String, CarTypeConfig> carTypeConfigMap, OnMostNearListener mostNearListener) {
        // Uses the current camera centre as the search origin. With no centre, it returns before
        // creating the manager, so the next startNearby call tries again.
        LatLng latLng = tencentMap.getCameraPosition().target;
        if (latLng == null) {
            return;
        }
        // Configured with 12 cars, radius 3000, a refresh interval of 8, the given car types and
        // cameraCityCode. cameraCityCode stays 0 unless setCameraCityCode ran before this.
        PreviewMapManager.init(context);
        previewMapManager = new PreviewMapManager();
        previewMapManager.setWebServiceKey(BaseLibUtil.getTencentMapKey(), true);
        previewMapManager.setKey(BaseLibUtil.getTencentMapKey());
        previewMapManager.setCarsCount(12);
        previewMapManager.setRadius(3000);
        previewMapManager.setCarsType(carsString);
        previewMapManager.setCity(cameraCityCode);
        previewMapManager.setMock(false);
        previewMapManager.isOpenLog(false);
        previewMapManager.startRefresh(8);
        previewMapManager.isNearCarShow(true);
        previewMapManager.attachCarsMap(carsMap);
        previewMapManager.getNearbyCars(latLng);
        // A failure applying the car type configs is only logged; the listener below is still
        // registered.
        try {
            previewMapManager.setCarTypeConfigMap(carTypeConfigMap);
        } catch (Exception e) {
            LogF.w("ONLINE_LOG_NEAR_CAR", "附近车辆报错" + e.getMessage());
            e.printStackTrace();
        }
        previewMapManager.registerNearbyCarsListener(new INearbyListener() {

            @Override
            public void onNearbyDataSu(ArrayList<NearbyBean.DriversBean> arrayList) {
                // Results can land after stopNearby; clearing again keeps the map empty until
                // startNearby resets the flag. onNear is called on every successful refresh.
                if (nearbyStopped) {
                    carsMap.clearCarsMarkers();
                }
                if (null != mostNearListener) {
                    mostNearListener.onNear();
                }
            }

            @Override
            public void onNearbyDataErr(String s) {

            }
        });

    }

    /**
     * 添加标记
     */
    public Marker addMarker(LatLng latLng, int drawable, float rota, float weigh, float hight) {
        // weigh and hight are anchor fractions of the icon's width and height, with 0.5, 0.5 being
        // the centre.
        MarkerOptions options = new MarkerOptions(latLng);
        //设置Marker覆盖物的图标，相同图片的marker只需要创建一个bitmapDescriptor对象并共用，不用的时候需要回收
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromResource(drawable);
        options.icon(bitmapDescriptor)
                .rotation(rota)
                .anchor(weigh, hight);
        return tencentMap.addMarker(options);
    }

    /**
     * Markers added here are hidden and removed by removeOnlineMark and have their windows hidden
     * by addCustomInfoWindow.
     */
    public void addMarkerForList(Marker marker) {
        onlineMarkers.add(marker);
    }

    public List<Marker> getMarks() {
        return onlineMarkers;
    }

    public TencentMap getTencentMap() {
        return tencentMap;
    }

    /**
     * 获取地图中心点经纬度，格式：纬度,经度
     */
    public String getCameraLatLngStr() {
        // For example, a centre at 22.5, 113.9 gives "22.5,113.9"; with no centre the result is an
        // empty string.
        LatLng target = tencentMap.getCameraPosition().target;
        if (target == null) {
            return "";
        }
        return target.latitude + "," + target.longitude;
    }

    /**
     * 标记并显示地址卡
     */
    public void addInfoWindowCar(Marker marker, TencentMap.InfoWindowAdapter infoWindowAdapter) {
        // 添加信息窗适配器
        tencentMap.setInfoWindowAdapter(infoWindowAdapter);
        // The adapter is installed even when marker is null, so it applies to later info windows
        // too.
        if (marker == null) {
            return;
        }
        marker.showInfoWindow();
        marker.refreshInfoWindow();
    }

    /**
     * 绘制当前位置到上车点的虚线
     */
    public void drawDottedLine(double lat, double lng, boolean showAddress) {
        // Without location service or permission there is no trustworthy current position, so any
        // line and label are removed.
        if (locationState == LocationState.NO_SERVICE || locationState == LocationState.NO_PERMISSION) {
            hideDottedLine();
            return;
        }
        //locaC：开始画线的地方 locaB：结束画线的地址
        LatLng locaB = getLocationLatLng();
        // Uses the live fix or, failing that, the cached location; with neither, nothing is drawn.
        if (locaB == null) {
            hideDottedLine();
            return;
        }
        // The line is drawn only when the distance is from 20 to 1000 inclusive. For example, 500
        // draws, 15 hides and 1500 hides.
        double longs = TencentLocationUtils.distanceBetween(lat, lng, locaB.getLatitude(), locaB.getLongitude());
        //误差大于20米，并且小于1公里
        boolean isBig = longs < 20 || longs > 1000;
        if (isBig) {
            hideDottedLine();
            return;
        }
        LatLng locaC = new LatLng(lat, lng);
        List<LatLng> latLngs = new ArrayList<>();
        latLngs.add(locaC);
        latLngs.add(locaB);
        // An existing line only has its two end points replaced, which avoids creating a new
        // polyline on every fix.
        if (dottedLine != null && !dottedLine.isRemoved()) {
            dottedLine.setPoints(latLngs);
        } else {
            PolylineOptions polylineOptions = new PolylineOptions()
                    .addAll(latLngs)
                    .zIndex(0)
                    .level(2) //设置线显示的层级与方向、移动icon的层级相同
                    .lineType(1) //虚线
                    .colorTexture(BitmapDescriptorFactory.fromAsset("polyline_point_blue.png"))
                    .width(Dip.dip2px(8));
            dottedLine = tencentMap.addPolyline(polylineOptions);
        }

        // The label sits at the current position with its bottom-centre anchor on the point. When
        // showAddress is false, an existing label is left where it was.
        if (showAddress) {
            //文字
            if (dottedMarker != null && !dottedMarker.isRemoved()) {
                dottedMarker.setPosition(locaB);
            } else {
                View view = buildPopupView("距上车点过远，请尽快到达上车点", Color.parseColor("#FFEC5700"));
                Bitmap bitmap = ImageUtil.convertViewToBitmap(view);
                BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory
                        .fromBitmap(bitmap);

                dottedMarker = tencentMap.addMarker(
                        new MarkerOptions(locaB)
                                .zIndex(1)
                                .icon(bitmapDescriptor)
                                //anchor 代表了自定义View 通过百分比的方式计算自己的中点或起点给到地图
                                .anchor(0.5f, 1)
                );
            }
        }
    }

    /**
     * 设置地图城市code
     */
    public void setCameraCityCode(String cityCode) {
        // Empty input keeps the previous code. Longer strings are cut to their first 9 characters,
        // which always fit in an int, e.g. "4403051234" becomes 440305123. A string that is not a
        // number makes Integer.parseInt throw NumberFormatException.
        if (TextUtil.isEmptyString(cityCode)) {
            return;
        }
        //这里最多就9位，多了以为会中断
        if (cityCode.length() > 9) {
            cityCode = cityCode.substring(0, 9);
        }
        this.cameraCityCode = Integer.parseInt(cityCode);
    }

    /**
     * 显示范围标记
     */
    public void initRanger(List<LatLng> latLngList) {
        // Copies the list into an array so both overloads share the same drawing code.
        LatLng[] latLngs = new LatLng[latLngList.size()];
        for (int i = 0; i < latLngList.size(); i++) {
            latLngs[i] = latLngList.get(i);
        }
        initRanger(latLngs);
    }

    /**
     * 显示范围标记
     */
    public void initRanger(LatLng[] latLngList) {
        Polygon polygon = tencentMap.addPolygon(
                new PolygonOptions().add(latLngList) // 添加边界数组
                        .strokeColor(ContextCompat.getColor(context, com.caltevan.base.R.color.base_map_line))  // 设置边框颜色
                        .fillColor(ContextCompat.getColor(context, com.caltevan.base.R.color.base_map_area)) // 设置内部填充色
                        .strokeWidth(2));//设置边框宽度
        // Stored with an empty tag, so removeRanger and the containment checks can find it.
        polygons.add(new PolygonBean(polygon, ""));
    }

    public void removeRanger() {
        if (polygons == null) {
            return;
        }
        // Removes each polygon from the map before emptying the list; otherwise the shapes would
        // stay drawn with no reference left.
        for (int i = 0; i < polygons.size(); i++) {
            polygons.get(i).getPolygon().remove();
        }
        polygons.clear();
    }

    /**
     * 添加子工作区
     *
     * @param polygonOptions Option
     */
    public void addSubPolygons(PolygonOptions polygonOptions) {
        Polygon polygon = tencentMap.addPolygon(polygonOptions);
        // Tagged "sub" and kept apart from polygons, so sub areas never affect isInPolyGons or
        // getRangeIndex.
        subPolygons.add(new PolygonBean(polygon, "sub"));
    }

    /**
     * 添加子工作区
     */
    public void addSubPolygons(LatLng[] latLngList, int stroke, int fill, float width) {
        PolygonOptions polygonOptions = new PolygonOptions()
                .add(latLngList) // 添加边界数组
                .strokeColor(stroke)  // 设置边框颜色
                .fillColor(fill) // 设置内部填充色
                .strokeWidth(width);
        addSubPolygons(polygonOptions);
    }

    /**
     * 添加子工作区
     */
    public void addSubPolygons(List<LatLng> latLngList, int fill, int stroke, float width) {
        // This overload takes fill before stroke, the reverse of the array overload's parameter
        // order.
        PolygonOptions polygonOptions = new PolygonOptions()
                .add(latLngList) // 添加边界数组
                .strokeColor(stroke)  // 设置边框颜色
                .fillColor(fill) // 设置内部填充色
                .strokeWidth(width);
        addSubPolygons(polygonOptions);
    }

    public void removeSubPolygons() {
        for (PolygonBean bean : subPolygons) {
            bean.getPolygon().remove();
        }
        subPolygons.clear();
    }

    /**
     * 位置是否在电子围栏内
     */
    public boolean isInPolyGons(LatLng target) {
        // Returns true on the first polygon containing the target; an empty list gives false.
        LogF.w("ONLINE_LOG_POLYGON", polygons != null ? "电子围栏数量：" + polygons.size() : "无服务范围");
        if (polygons != null && polygons.size() > 0) {
            for (int i = 0; i < polygons.size(); i++) {
                if (isInPolyGons(target, polygons.get(i).getPolygon())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 位置是否在指定电子围栏内
     */
    public boolean isInPolyGons(LatLng target, Polygon polygon) {
        boolean isContain = false;
        // A null polygon or target counts as not contained rather than throwing.
        if (polygon != null && target != null) {
            isContain = polygon.contains(target);
        }
        return isContain;
    }

    /**
     * 获取当前位置对应的下标
     */
    public int getRangeIndex(LatLng target) {
        // Returns the index of the first matching polygon in insertion order, so for overlapping
        // areas the earlier-added one wins; -1 means none.
        LogF.w("ONLINE_LOG_POLYGON", polygons != null ? "电子围栏数量：" + polygons.size() : "无服务范围");
        if (polygons != null && polygons.size() > 0) {
            for (int i = 0; i < polygons.size(); i++) {
                if (isInPolyGons(target, polygons.get(i).getPolygon())) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * 位置是否在子工作范围内
     */
    public boolean isInSubPolygons(LatLng target) {
        boolean isSub = false;
        // Stops at the first sub polygon that contains the target; an empty list gives false.
        for (PolygonBean bean : subPolygons) {
            boolean isIn = isInPolyGons(target, bean.getPolygon());
            if (isIn) {
                isSub = true;
                break;
            }
        }
        return isSub;
    }

    /**
     * 拖动地图
     */
    public void moveCamera(double lat, double lng) {
        // Jumps straight to zoom 17 with no tilt or rotation, without animation; the other
        // overloads differ only in taking the zoom level.
        CameraUpdate leftCameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(
                new LatLng(lat, lng),
                17f,//缩放级别
                0, //倾斜角
                0 //角度
        ));
        LogF.w("ONLINE_LOG_CAMERA", "moveCamera：start");
        tencentMap.moveCamera(leftCameraUpdate);
    }

    /**
     * 拖动地图
     */
    public void moveCamera(double lat, double lng, float zoom) {
        CameraUpdate leftCameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(
                new LatLng(lat, lng),
                zoom,//缩放级别
                0, //倾斜角
                0 //角度
        ));
        LogF.w("ONLINE_LOG_CAMERA", "moveCamera：start");
        tencentMap.moveCamera(leftCameraUpdate);
    }

    /**
     * 拖动地图
     */
    public void moveCamera(LatLng latLng, float zoom) {
        CameraUpdate leftCameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(
                latLng,
                zoom,//缩放级别
                0, //倾斜角
                0 //角度
        ));
        LogF.w("ONLINE_LOG_CAMERA", "moveCamera：start");
        tencentMap.moveCamera(leftCameraUpdate);
    }

    /**
     * 设置可拖动
     */
    public void setGesturesEnabled(boolean scrollGesturesEnabled) {
        // Turns every gesture on or off together, including pan and zoom, not only scrolling.
        tencentMap.getUiSettings().setAllGesturesEnabled(scrollGesturesEnabled);
    }

    /**
     * 设置地图logo位置，大于0时按给定边距显示
     */
    public void setLogoPosition(int bottomHeight) {
        // A positive value becomes the bottom margin, with a fixed 15 dp left margin, under layout
        // option 0. Zero or below falls back to option 2 without margins.
        if (bottomHeight > 0) {
            int[] logoMargin = new int[2];
            logoMargin[0] = bottomHeight; //底部边框
            logoMargin[1] = Dip.dip2px(15); //左边边框
            tencentMap.getUiSettings().setLogoPosition(0, logoMargin);  // 修改位置
        } else {
            tencentMap.getUiSettings().setLogoPosition(2);  // 修改位置
        }
    }

    /**
     * 设置是否隐藏地图审图号
     */
    public void setMapApprovalNumberGone(boolean isShow) {
        try {
            // Passing true hides the label; any exception from the lookup is ignored.
            findViewById(R.id.map_approval_number).setVisibility(isShow ? GONE : VISIBLE);
        } catch (Exception ignored) {
        }
    }

    /**
     * 添加线
     */
    public Polyline addPolyline(PolylineOptions polylineOptions) {
        // Returns null when no map exists, so callers must check the result.
        if (tencentMap == null) {
            return null;
        }
        return tencentMap.addPolyline(polylineOptions);
    }

    /**
     * 搜索参数
     */
    public void doSearchQuery(String newText, double lat, double lng, String cityName, String cityCode, int type, boolean isSort, boolean isEffective) {
        // A new search manager is created for each query instead of reusing searchManager. City
        // names longer than 6 characters are cut to 6. cityCode is used only when cityName is
        // empty.
        TencentSearchManager tencentSearchManager = new TencentSearchManager(context);
        SugOptions sugOptions = new SugOptions();
        String cityCoder;
        if (TextUtil.isEmptyString(cityName)) {
            cityCoder = cityCode;
        } else {
            cityCoder = cityName.length() > 6 ? cityName.substring(0, 6) : cityName;
        }
        if (type == 0) { //默认的检索服务方案
            sugOptions.setPolicy("1");
        } else {
            sugOptions.setPolicy("2");
        }
        sugOptions
                .setRegion(cityCoder)
                //设置关键词
                .setKeyword(newText);
        //设置地图中心点
        //当前定位地址，附近地图搜索用
        if (lat != 0 && lng != 0) {
            sugOptions.setLocation(new SearchLatLng(lat, lng));
        }
        tencentSearchManager.getSug(sugOptions);
        tencentSearchManager.setSugListener(new SugListener() {
            @Override
            public void onError(int i, String s) {
                ToastUtil.showShortToast(context, s);
            }

            @Override
            public void onSuccess(SugRsp sugRsp) {
                // Status 0 means success. A non-empty list goes through filtering and sorting, an
                // empty one goes straight to the listener, and any other status only shows the
                // message as a toast.
                if (sugRsp.getStatus() == 0) {
                    if (searchListener != null) {
                        List<POIInfo> poiInfos = sugRsp.getPoiInfoList();

                        List<POIInfo> list = null == poiInfos ? new ArrayList<>() : poiInfos;
                        if (list.size() > 0) {
                            notifySearchResult(list, lat, lng, isSort, isEffective, cityName);
                        } else {
                            searchListener.search(list, cityName);
                        }
                    }
                } else {
                    ToastUtil.showShortToast(context, sugRsp.getMessage());
                }
            }
        });
    }

    /**
     * 处理搜索结果
     */
    private void notifySearchResult(List<POIInfo> poiItems, double lat, double lng, boolean isSort, boolean isEffective, String cityName) {
        // Sorting happens only when asked for and OnlineHelper.isValid accepts the search point;
        // the list is sorted in place.
        if (isSort && OnlineHelper.isValid(lat, lng)) {
            /**
             * 数据排序，距离近的指排到前面
             */
            Collections.sort(poiItems, comparator);
        }
        List<POIInfo> zones = new ArrayList<>();
        int countSize = 0;
        // With isEffective, only results inside a service polygon are kept. The break runs once
        // countSize passes 10, so at most 11 results are returned in either mode; for example, 20
        // hits give 11.
        if (isEffective) {
            for (int i = 0; i < poiItems.size(); i++) {
                if (isInPolyGons(new LatLng(poiItems.get(i).getLocation().getLat(), poiItems.get(i).getLocation().getLng()))) {
                    zones.add(poiItems.get(i));
                    countSize++;
                }
                if (countSize > 10) {
                    break;
                }
            }
        } else {
            for (int i = 0; i < poiItems.size(); i++) {
                zones.add(poiItems.get(i));
                countSize++;
                if (countSize > 10) {
                    break;
                }
            }
        }
        if (null != searchListener) {
            searchListener.search(zones, cityName);
        }
    }

    public void setOnSearchListener(OnSearchListener searchListener) {
        this.searchListener = searchListener;
    }


    private void fitCameraToPoints(List<LatLng> points, int top, int bottom, int left, int right) {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        // An empty list or destroyed map does nothing. A single point cannot form bounds, so it is
        // centred at zoom 15 instead.
        if (points.isEmpty() || tencentMap.isDestroyed()) {
            return;
        }
        if (points.size() == 1) {
            moveCamera(points.get(0).latitude, points.get(0).longitude, 15);
            return;
        }
        builder.include(points);
        // If building the bounds or moving the camera throws, it is only logged, leaving the
        // camera where it was.
        try {
            LatLngBounds latLngBounds = builder.build();
            tencentMap.animateCamera(
                    CameraUpdateFactory
                            .newLatLngBoundsRect(
                                    latLngBounds,
                                    top,
                                    bottom,
                                    left,
                                    right));
        } catch (Exception e) {
            LogF.w("catch", "fitsWithRoute" + e);
        }

    }

    /**
     * 缩放保持一定范围,偏上
     *
     * @param points LatLng
     */
    public void zoomToSpan(List<LatLng> points) {
        // Paddings of 60, 100, 60 and 300 dp are converted to pixels and passed as top, bottom,
        // left and right to fitsWithRoute.
        fitsWithRoute(points, Dip.dip2px(60), Dip.dip2px(100),
                Dip.dip2px(60), Dip.dip2px(300));
    }

    /**
     * 缩放保持一定范围,偏上
     *
     * @param points     LatLng
     * @param ePaddingTB Int
     */
    public void zoomToSpan(List<LatLng> points, int ePaddingTB) {
        // The last padding is passed on as given, without dp conversion, unlike the other three.
        fitsWithRoute(points, Dip.dip2px(60), Dip.dip2px(100),
                Dip.dip2px(60), ePaddingTB);
    }

    /**
     * 缩放保持一定范围,偏上
     *
     */
    public void zoomToSpan(LatLng l1, LatLng l2) {
        // A null end point skips the fit. Otherwise both points are copied into new LatLng objects
        // before fitting.
        if (l1 == null || l2 == null) {
            return;
        }
        List<LatLng> points = new ArrayList<>();
        points.add(new LatLng(l1.getLatitude(), l1.getLongitude()));
        points.add(new LatLng(l2.getLatitude(), l2.getLongitude()));

        zoomToSpan(points);
    }

    /**
     * 缩放保持一定范围,偏上
     *
     */
    public void zoomToSpan(LatLng l1, LatLng l2, int padding) {
        if (l1 == null || l2 == null) {
            return;
        }
        List<LatLng> points = new ArrayList<>();
        points.add(new LatLng(l1.getLatitude(), l1.getLongitude()));
        points.add(new LatLng(l2.getLatitude(), l2.getLongitude()));

        zoomToSpan(points, padding);
    }

    /**
     * 视野显示范围
     */
    public void fitsWithRoute(List<LatLng> points, int top, int bottom, int left, int right) {
        // The fit is posted through a Handler on the calling thread's looper, so it runs on a
        // later turn of that message loop; this must be called from a thread with a looper.
        if (null != points && tencentMap != null) {
            Handler handler = new Handler();
            handler.post(() -> fitCameraToPoints(points, top, left, bottom, right));
        }
    }

    /**
     * 设置是否显示当前位置的图标
     */
    public void setShowLocationMarker(boolean showLocationMarker) {
        // Takes effect on the next addCurrentLocationMarker call, which removes or recreates the
        // marker.
        this.showLocationMarker = showLocationMarker;
    }

    public void setRepeatLocationListener(OnRepeatLocationListener repeatLocationListener) {
        // Clearing the waiting point makes isMoreThanDistance return true as soon as any position
        // is known.
        this.lastLocation = null;
        this.repeatLocationListener = repeatLocationListener;
    }

    /**
     * 获取当前本地的定位位置
     */
    public LatLng getLocationLatLng() {
        // Prefers the latest fix from this view; otherwise uses the app-wide cache; returns null
        // when neither exists.
        if (null != locationLatLng) {
            return locationLatLng;
        }
        LocationBean bean = BaseApplication.getInstance().getLocationCache();
        return bean != null ? new LatLng(bean.getLatitude(), bean.getLongitude()) : null;
    }

    /**
     * 显示自定义信息窗
     */
    public void addCustomInfoWindow(Marker marker, TencentMap.InfoWindowAdapter adapter) {

        if (onlineMarkers != null) {
            for (int i = 0; i < onlineMarkers.size(); i++) {
                // Closes the windows of every online marker so only the requested one stays open;
                // the adapter is set even when marker is null.
                onlineMarkers.get(i).hideInfoWindow();
            }
        }
        // 添加信息窗适配器
        tencentMap.setInfoWindowAdapter(adapter);
        if (marker == null) {
            return;
        }
        marker.showInfoWindow();
        marker.refreshInfoWindow();
    }

    /**
     * 添加普通的Marker
     */
    public Marker addCustomMarker(LatLng latLng, int custom, float rot, float weigh, float hight, String id) {
        // The id is stored as the marker title so click handlers can tell markers apart; info
        // windows are enabled and drawn from a view.
        MarkerOptions markerOptions = new MarkerOptions(latLng)
                .icon(BitmapDescriptorFactory.fromResource(custom))
                .rotation(rot)
                .title(id)
                .infoWindowEnable(true)
                .viewInfoWindow(true)
                .anchor(weigh, hight);
        return tencentMap.addMarker(markerOptions);
    }

    /**
     * 添加map标签点击的监听
     */
    public void setOnMarkerClickListener(TencentMap.OnMarkerClickListener onMarkerClickListener) {
        // Replaces any listener set before, because the map keeps only one.
        tencentMap.setOnMarkerClickListener(onMarkerClickListener);
    }

    /**
     * 地址反解析
     *
     * @param latLng LatLng
     */
    public void toGeoAddress(LatLng latLng, HttpResponseListener<Geo2AddressResultObject> responseListener) {
        if (latLng == null) {
            return;
        }
        // Builds a new search client on each call and asks for an address plus up to 3 POIs, first
        // page, within radius 200, policy 1.
        TencentSearch tencentSearch = new TencentSearch(context, BaseLibUtil.getTencentMapKey(), "YOUR_TENCENT_MAP_SECRET_KEY");
        Geo2AddressParam param = new Geo2AddressParam(latLng).getPoi(true);
        Geo2AddressParam.PoiOptions poiOptions = new Geo2AddressParam.PoiOptions().setPageSize(3).setPageIndex(1).setRadius(200).setPolicy(1);
        param.setPoiOptions(poiOptions);

        tencentSearch.geo2address(param, responseListener);//位置坐标解析，get查询请求
    }

    /**
     * 地址反解析
     *
     * @param latLng LatLng
     */
    public void toGeoAddress(LatLng latLng, RegeoListener regeoListener) {
        if (latLng == null) {
            return;
        }
        // The manager is reused, but each call replaces its listener, so only the listener from
        // the latest call receives results.
        if (searchManager == null) {
            searchManager = new TencentSearchManager(context);
        }
        searchManager.setRegeoListener(regeoListener);
        RegeoOptions regeoOptions = new RegeoOptions();

        SearchLatLng searchLatLng = new SearchLatLng();
        searchLatLng.setLat(latLng.latitude);
        searchLatLng.setLng(latLng.longitude);
        regeoOptions.setSearchLatLng(searchLatLng);//需要解析的经纬度

        searchManager.getRegeo(regeoOptions);
    }

    /**
     * 持续定位回调
     */
    public interface OnRepeatLocationListener {
        /**
         * Called once each time the device's location setting is found off after being usable.
         */
        void noService();

        /**
         * Called on each successful fix with the bean that was also written to the app-wide cache.
         */
        void location(LocationBean locationBean);
    }

    /**
     * 搜索结果回调
     */
    public interface OnSearchListener {
        /**
         * The second argument carries the city name given to doSearchQuery, not the city code.
         */
        void search(List<POIInfo> list, String cityCode);
    }

    /**
     * 附近车辆加载
     */
    public interface OnMostNearListener {
        /**
         * Called after each successful nearby-car refresh, without the car data itself.
         */
        void onNear();
    }
}
