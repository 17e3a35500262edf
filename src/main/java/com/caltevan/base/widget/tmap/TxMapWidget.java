/*
 * Wraps a Tencent TencentCarsMap view in a FrameLayout and exposes the map work a passenger screen
 * needs: camera moves, markers and info windows, service-area polygons, recommended pickup spots
 * with snapping, nearby-car previews, a custom location dot, reverse geocoding, POI search and a
 * cached last driver point. Camera callbacks drive most of the flow: when a move finishes,
 * isCanNotPoi and the flags isMoveChange and isMoveChangeForStart decide whether the center is
 * stored, fed to the pickup-spot manager and reverse geocoded, with results going out through
 * OnCameraPoiListener. The stored center, city code and zoom are shared with nearby-car setup and
 * the getters. The host must call setCameraChangeListener before any center is recorded, call
 * initRecommend before the show or hide calls, and forward its lifecycle calls.
 */
package com.caltevan.base.widget.tmap;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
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
 * TencentMap:踩点
 */
public class TxMapWidget extends FrameLayout {
    /**
     * Log tag for most messages here; the sub-hub and saveLastDriverPoint logs use their own
     * literal tags.
     */
    private final String tag = "TMapWidget";

    /**
     * Used for resources, toasts, the local cache and SDK managers; both constructors assign it
     * before initView, which reads it.
     */
    protected Context context;
    //地图
    private TencentCarsMap mMapView;
    /**
     * Obtained from mMapView in initView; most methods use it without a null check, relying on
     * construction having run.
     */
    public TencentMap tencentMap;
    //上车点
    private PointMarkerView pointMarkerView;
    /**
     * Created by initRecommend and set back to null by stopRecommend, so every caller checks it
     * for null.
     */
    private TMMRecommendedBoardManager pickupSpotManager;
    //周边车辆
    private PreviewMapManager previewMapManager;
    //定位
    public TencentLocationRequest locationRequest; //业务逻辑层用于设置定位请求信息(间隔，来源等)
    /**
     * Built in showLocationMark and set to null in the location source's deactivate.
     */
    protected TencentLocationListener tencentLocationManyListener;
    protected TencentLocationManager locationManager = null; //业务逻辑层核心类
    /**
     * Created lazily by addCurrentLocationMarker; refreshMap sets it to null because
     * clearAllOverlays removes it from the map.
     */
    public Marker currentLocationMarker;//自定义当前位置
    //同步车主位置
    public TencentLocusSynchro tencentLocusSynchro;
    /**
     * Read by getLastLatlng to find the cached point and by initRanger to decide whether areas are
     * drawn.
     */
    public Order order;
    /**
     * Only emptied by removeOnlineMark; nothing in this class adds to it.
     */
    public List<Marker> otherMarkers = new ArrayList<>();
    /**
     * Filled through addMarkerForList; their info windows are hidden by isCanNotPoi,
     * addCustomInfoWindow and removeOnlineMark.
     */
    public List<Marker> onlineMarkers = new ArrayList<>();//其他marker标记
    //中心点数据
    private int cameraCityCode;
    /**
     * Written only when a finished camera move passes the gate in onCameraChangeFinished; while
     * null, initNearCar does nothing and getCameraLatLngStr returns an empty string.
     */
    private LatLng cameraLatLng;
    /**
     * Starts at 17, matching the default zoom of moveCamera, and is replaced by the zoom of every
     * accepted camera finish.
     */
    public float cameraLevel = 17;//统一所有显示
    private OnSearchListener onSearchListener;
    /**
     * Orders results by ascending _distance; setSearchData applies it when sorting is requested.
     */
    public Comparator<TxMapSearchResult.SearchInfo> comparator = (left, right) -> Float.compare(left.get_distance(), right.get_distance());//距离排序
    private OnCameraPoiListener onCameraPoiListener;
    protected OnRefreshChildListener refreshChildListener;
    //地图移动标识
    private boolean isMoveChange = true;//默认允许接收所有中心点移动回调
    /**
     * Starts false, so the first accepted camera finish only flips it to true without geocoding;
     * moveCameraNoPoi resets it so its own move is swallowed the same way.
     */
    private boolean isMoveChangeForStart = false;//允许地图第一次加载后,中心点移动第一回调
    /**
     * Gate read and updated by isCanNotPoi on every camera finish; 0 lets the finish through.
     */
    private int moveNotGetPoi = 0;//当前地图不获取中心点数据
    /**
     * The next finish hides the online markers' info windows, resets the gate to 0 and is
     * processed normally.
     */
    int MOVE_STATE_HIDE = 1;//隐藏popo时的状态
    /**
     * Skips one finish, then turns into MOVE_STATE_HIDE.
     */
    int MOVE_STATE_NEXT_HIDE = 3;//下次不需要获取中新点,并且是状态是隐藏
    /**
     * Skips every finish until setMoveNotGetPoi changes it; any other non-zero value behaves the
     * same way.
     */
    int MOVE_STATE_NO_HIDE = 6;//始终不需要获取中心点
    //保存到本地的信息
    public String saveLastDriverPoint = "";
    /**
     * Created on the first toGeoAddress call and shared by every later one, which sets its
     * listener right before each request.
     */
    private TencentSearchManager dataManager;//逆地理编码
    /**
     * Set by stopNearby and cleared by startNearby; while true, each nearby-data callback clears
     * the car markers again.
     */
    private boolean isStopNearCar = false;//是否停止周边车辆拉取
    /**
     * Service areas added by initRanger, checked by isInPolyGons and removed by removeRanger.
     */
    public List<PolygonBean> polygons = new ArrayList<>();//服务范围集合

    /**
     * Stores the activity before initView, which needs the context to build the map view.
     */
    public TxMapWidget(Activity context) {
        super(context);
        this.context = context;
        initView();
    }

    /**
     * Inflation constructor; stores the context first for the same reason as the activity
     * constructor.
     */
    public TxMapWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    //注册上车点UI状态、加载状态监听
    private void initRecommendStateListener() {
        // Success and failure of a pickup-spot load both only log and stop the loading animation.
        pickupSpotManager.registerRecommendSpotListener(new TMMRBDataManager.TMMRecommendedBoardListener() {
            @Override
            public void onRecommendspotFail(int errCode, String errMsg) {
                LogF.e(tag, "推荐上车点 errorCode:" + errCode + ",errorMsg:" + errMsg);
                stopAnimaLoading();
            }

            @Override
            public void onRecommendspotSuc(List<TMMRecommendSpotBean.BoardingPointBean> bpBeans) {
                LogF.e(tag, "推荐上车点 bpBeans:" + bpBeans.toString());
                stopAnimaLoading();
            }

        });
        // 吸附信息监听
        pickupSpotManager.setOnAttachRecommendSpotListener(new TMMRBDataManager.TMMRecommendSpotListener() {
            // Only a spot with coordinates is reported, and only when a camera listener is set;
            // clearing isMoveChange stops later moves from reverse geocoding until moveCamera(lat,
            // lon) sets it again.
            public void onAttachRecommendSpot(RecommendSpotInfo spotInfo) {
                if (spotInfo.getLatLng() != null && onCameraPoiListener != null) {
                    isMoveChange = false;
                    onCameraPoiListener.onSpotPoi(spotInfo, cameraCityCode + "");
                }
            }

            // When snapping fails, falls back to reverse geocoding the current camera target, and
            // reports the nearest POI only if the response carries regeo info.
            public void attachedRecommendSpotFailed(int failCode) {
                LatLng cameraPositionLatLng = tencentMap.getCameraPosition().target;
                toGeoAddress(cameraPositionLatLng, new RegeoListener() {
                    @Override
                    public void onError(int i, String s) {
                        LogF.e(tag, "返地理编码失败");
                    }

                    @Override
                    public void onSuccess(RegeoRsp regeoRsp) {
                        if (regeoRsp != null && regeoRsp.getRegeoInfo() != null) {
                            LogF.e(tag, "吸附失败:返逆地理");
                            setMoveChangeAddress(regeoRsp);
                        }
                    }
                });

                // Codes 0 to 3 are turned into readable reasons inline; any other code logs an
                // empty reason.
                LogF.e(tag, "attachedRecommendSpotFailed : " + (failCode == 0 ? "大于吸附阈值" :
                        (failCode == 1 ? "地图zoom level 小于minMapZoomLevel" :
                                (failCode == 2 ? "请求推荐上车点失败造成的" : (failCode == 3 ? "isAbsorbed为false造成没有吸附"
                                        : "")))));
            }

            // Entering or leaving a transport hub is ignored.
            public void onMovedInTraHub(TMMTraHubBean.TraObjBean.DetailBean.TraHubBean traHubBean) {

            }

            public void onMovedOutTraHub() {

            }
        });
    }

    //注册枢纽数据监听
    private void initRecommendHubListener() {
        // The loading animation stops only when the bean, its hit sub-fence list and its sub-fence
        // list are all non-null; otherwise the callback returns early with the animation still
        // running.
        pickupSpotManager.registerTraHubListener(new TMMRBDataManager.TMMTransportationHubListener() {
            @Override
            public void onFail(int errCode, String errMsg) {
                LogF.e(tag, "errorCode : " + errCode + ",errMsg : " + errMsg);
            }

            @Override
            public void onSubTraHub(TMMTraHubBean.TraObjBean.DetailBean.TraHubBean subTraHubBean) {
                if (subTraHubBean == null) {
                    return;
                }
                List<TMMTraHubBean.TraObjBean.DetailBean.TraHubBean.SubFenceBean> subFence = subTraHubBean.getSub_fence();
                List<TMMTraHubBean.TraObjBean.DetailBean.TraHubBean.HitSubFenceBean> hitSubFence = subTraHubBean.getHit_sub_fence();
                if (null == hitSubFence) {
                    return;
                }
                List<Object> hitLevel2 = new ArrayList<>();
                for (TMMTraHubBean.TraObjBean.DetailBean.TraHubBean.HitSubFenceBean hitSubFenceBean : hitSubFence) {
                    hitLevel2.add(hitSubFenceBean.getData());
                }
                if (null == subFence) {
                    return;
                }

                stopAnimaLoading();
            }

        });

        // Sub-hub results, good or bad, are only logged.
        pickupSpotManager.registerSubHubListener(new TMMRBDataManager.TMMSubHubListener() {

            @Override
            public void onSubHubFail(int errCode, String errMsg) {
                LogF.e("tag1234", "二级枢纽数据byId: errorCode :" + errCode + ", errorMsg" + errMsg);
            }

            @Override
            public void onSubHubSuc(TMMSubTraHubBean.DataBeanX dataBeanX) {
                LogF.e("tag1234", "二级枢纽数据byId: " + dataBeanX.getDetail().getName());

            }
        });
    }

    /**
     * Returns true when a finished camera move should be ignored, and changes the gate while doing
     * so, so it must run once per finish. Trace for 3: the first finish returns true and sets the
     * gate to 1; the next finish hides the online info windows, resets it to 0 and returns false;
     * later finishes pass. For 6, or any other non-zero value, every finish returns true.
     */
    private boolean isCanNotPoi() {
        if (moveNotGetPoi == MOVE_STATE_HIDE) {
            for (int i = 0; i < onlineMarkers.size(); i++) {
                onlineMarkers.get(i).hideInfoWindow();
            }
            moveNotGetPoi = 0;
            return false;
        } else if (moveNotGetPoi == MOVE_STATE_NEXT_HIDE) {
            moveNotGetPoi = MOVE_STATE_HIDE;
            return true;
        } else if (moveNotGetPoi == MOVE_STATE_NO_HIDE) {
            return true;
        } else if (moveNotGetPoi != 0) {
            return true;
        }
        return false;
    }

    /**
     * 地图拖拽设置地址
     */
    private void setMoveChangeAddress(RegeoRsp regeoRsp) {
        // Updates the city code from the adcode, then picks the smallest distance among the first
        // five POIs at most, keeping the earlier one on ties. Example: distances 40, 25, 25, 10,
        // 60, 5 give a size of 5, so the 10 at index 3 wins and the 5 at index 5 is never looked
        // at. Reports against cameraLatLng, the last accepted center, and expects
        // onCameraPoiListener to be set; an empty or null POI list reports nothing.
        LogF.e(tag, "返地理: " + regeoRsp.getRegeoInfo().getAddress());
        setCameraCityCode(regeoRsp.getRegeoInfo().adcode);
        List<POIInfo> poiInfoList = regeoRsp.getRegeoInfo().poiInfoList;
        if (poiInfoList != null && !poiInfoList.isEmpty()) {
            int size = Math.min(poiInfoList.size(), 5);
            POIInfo poiInfo = poiInfoList.get(0);
            for (int i = 1; i < size; i++) {
                if (poiInfoList.get(i).getDistance() < poiInfo.getDistance()) {
                    poiInfo = poiInfoList.get(i);
                }
            }
            onCameraPoiListener.onCameraPoi(cameraLatLng, poiInfo);
        }
    }

    /**
     * POI 集合处理
     */
    private void setSearchData(List<TxMapSearchResult.SearchInfo> searchInfos, double lat, double lng,
                               boolean sort, boolean isPoly, List<TxMapSearchResult.SearchSubInfo> subPois) {
        //自动进行排序
        if (sort && lat > 0 && lng > 0) {
            // Sorts the caller's list in place, and only when both coordinates are above zero, so
            // a query at or below 0 latitude or longitude keeps the server's order.
            Collections.sort(searchInfos, comparator);
        }
        List<TxMapSearchResult.SearchInfo> poiInfoList = new ArrayList<>();
        // Counts accepted entries; the break comes when the count reaches 11, so at most 11
        // results go out. Example: 20 results without polygon filtering add indices 0 to 10 and
        // stop.
        int s = 0;
        // With polygon filtering, only results inside a stored service area count toward the cap,
        // and the scan goes past results outside; with no polygons stored the list comes out
        // empty.
        if (isPoly) {
            int m = 0;
            for (; m < searchInfos.size(); m++) {
                LatLng latlng = new LatLng(searchInfos.get(m).getLocation().getLat(), searchInfos.get(m).getLocation().getLng());
                if (isInPolyGons(latlng)) {
                    poiInfoList.add(searchInfos.get(m));
                    s++;
                }

                if (s > 10) {
                    break;
                }
            }
        } else {
            for (int m = 0; m < searchInfos.size(); m++) {
                poiInfoList.add(searchInfos.get(m));
                if (++s > 10) {
                    break;
                }
            }
        }
        // Skipped silently when no search listener is set.
        if (onSearchListener != null) {
            onSearchListener.search(poiInfoList, subPois);
        }
    }

    /**
     * 停止推荐点加载动画
     */
    private void stopAnimaLoading() {
        // Needs both the manager and the marker view; otherwise the animation call is skipped.
        if (pickupSpotManager == null || pointMarkerView == null) {
            return;
        }
        pointMarkerView.stopLoadingAnima();
    }

    /**
     * 添加自定义位置图标
     */
    public void addCurrentLocationMarker(double lat, double lon, double direction) {
        // The first call creates a center-anchored, non-clickable marker; later calls only move
        // and rotate it. After refreshMap sets the field to null, the next call creates a new
        // marker.
        if (currentLocationMarker == null) {
            currentLocationMarker = addMarker(new LatLng(lat, lon), R.mipmap.lib_main_ic_location, (float) direction, 0.5f, 0.5f);
            if (currentLocationMarker != null) {
                currentLocationMarker.setClickable(false);
            }
        } else {
            currentLocationMarker.setPosition(new LatLng(lat, lon));
            currentLocationMarker.setRotation((float) direction);
        }
    }

    /**
     * 添加自定义信息框
     */
    public void addCustomInfoWindow(Marker marker, TencentMap.InfoWindowAdapter adapter) {
        // Hides every tracked online marker's window first, so only the given marker's window
        // stays open; the adapter is set for the whole map even when marker is null.
        if (onlineMarkers != null) {
            for (int i = 0; i < onlineMarkers.size(); i++) {
                onlineMarkers.get(i).hideInfoWindow();
            }
        }
        tencentMap.setInfoWindowAdapter(adapter);
        if (marker == null) {
            return;
        }
        marker.showInfoWindow();
        marker.refreshInfoWindow();
    }

    /**
     * 添加其他点
     * 返回Marker
     */
    public Marker addCustomMarker(LatLng latLng, int type, float ratote, float anchorU, float anchorV, String extraInfo) {
        // The type argument is a drawable resource id for the icon, and extraInfo becomes the
        // title so the adapter can read it; the marker is not added to any list, so
        // removeOnlineMark removes it only if the caller adds it to one.
        MarkerOptions options = new MarkerOptions(latLng)
                .icon(BitmapDescriptorFactory.fromResource(type))
                .rotation(ratote)
                .title(extraInfo)
                .infoWindowEnable(true)
                .viewInfoWindow(true)
                .anchor(anchorU, anchorV);
        return tencentMap.addMarker(options);
    }

    /**
     * 添加信息框
     */
    public void addInfoWindow(Marker marker, TencentMap.InfoWindowAdapter adapter) {
        // Unlike addCustomInfoWindow, this leaves other markers' windows open.
        tencentMap.setInfoWindowAdapter(adapter);
        if (marker == null) {
            return;
        }
        marker.showInfoWindow();
        marker.refreshInfoWindow();
    }

    /**
     * 添加其他点
     * 返回Marker
     */
    public Marker addMarker(LatLng latLng, int type, float ratote, float anchorU, float anchorV) {
        // Plain marker with no info window, and not tracked in any list.
        return tencentMap.addMarker(new MarkerOptions(latLng).icon(BitmapDescriptorFactory.fromResource(type)).rotation(ratote).anchor(anchorU, anchorV));
    }

    /**
     * 添加在线点标记
     */
    public void addMarkerForList(Marker marker) {
        // Tracked markers are the ones isCanNotPoi, addCustomInfoWindow and removeOnlineMark act
        // on.
        onlineMarkers.add(marker);
    }

    /**
     * POI地图附近检索,网络请求
     */
    public void doSearchQuery(String key, double lat, double lng, String region, int type, boolean sort, boolean isPoly) {
        // Sends the location as a "lat,lng" string; status 0 is success, any other status shows
        // the server message and a network error shows the exception. Null data becomes an empty
        // list, and nothing is processed without a search listener.
        MapApis.getInstance().searchQuery(key, lat + "," + lng, region, type, new SingleCallBack<TxMapSearchResult>() {
            @Override
            public void onError(Throwable ex) {
                ToastUtil.showShortToast(context, "网络异常:" + ex);
            }

            @Override
            public void onResult(TxMapSearchResult results) {
                if (results.getStatus() == 0) {//正确数据
                    if (onSearchListener != null) {
                        List<TxMapSearchResult.SearchInfo> searchInfoList = results.getData();
                        if (searchInfoList == null) {
                            searchInfoList = new ArrayList<>();
                        }
                        setSearchData(searchInfoList, lat, lng, sort, isPoly, results.getSub_pois());
                    }
                } else {
                    ToastUtil.showShortToast(context, results.getMessage());
                }
            }
        });
    }

    /**
     * POI地图附近检索,网络请求
     */
    public void doSearchQuery(String key, double lat, double lng, String region, String cityName, int type, boolean sort, boolean isPoly) {
        // Same as the other overload, except that an empty result for the given region triggers a
        // single retry through it with cityName as the region; that retry does not fall back
        // again.
        MapApis.getInstance().searchQuery(key, lat + "," + lng, region, type, new SingleCallBack<TxMapSearchResult>() {
            @Override
            public void onError(Throwable ex) {
                ToastUtil.showShortToast(context, "网络异常:" + ex);
            }

            @Override
            public void onResult(TxMapSearchResult results) {
                if (results.getStatus() == 0) {//正确数据
                    if (onSearchListener != null) {
                        List<TxMapSearchResult.SearchInfo> searchInfoList = results.getData();
                        if (searchInfoList == null) {
                            searchInfoList = new ArrayList<>();
                        }
                        if (searchInfoList.size() > 0) {
                            setSearchData(searchInfoList, lat, lng, sort, isPoly, results.getSub_pois());
                        } else {
                            doSearchQuery(key, lat, lng, cityName, type, sort, isPoly);
                        }
                    }
                } else {
                    ToastUtil.showShortToast(context, results.getMessage());
                }
            }
        });
    }

    /**
     * 获得当前中心点,lat,lng字符串格式
     */
    public String getCameraLatLngStr() {
        // Formats the last accepted center as "lat,lng", or returns an empty string before any
        // camera finish has been accepted.
        if (cameraLatLng == null) {
            return "";
        } else {
            return cameraLatLng.getLatitude() + "," + cameraLatLng.getLongitude();
        }
    }

    /**
     * 获取当前视野大小
     */
    public float getCameraLevel() {
        return cameraLevel;
    }

    /**
     * Parses the cached "lat,lng" point for the current order id; returns null when there is no
     * order or no matching cached point. The cached value must split into two numeric parts.
     */
    public LatLng getLastLatlng() {
        if (order != null) {
            String latlng = getLastPoint(order.getOrderId());
            if (!TextUtil.isEmptyString(latlng)) {
                String[] parts = latlng.split(",");
                return new LatLng(Double.parseDouble(parts[0]), Double.parseDouble(parts[1]));
            }
        }
        return null;
    }

    /**
     * 从缓存数据获取最后一次坐标
     */
    public String getLastPoint(String id) {
        // The stored format is "id,lat,lng" as written by saveLastPoint, while the field holds
        // only "lat,lng". Example: cache "A12,30.1,120.2" with id "A12" takes the substring after
        // id length + 1 and gives "30.1,120.2". A cache that does not start with id is wiped, both
        // on disk and in memory.
        if (context == null) {
            return "";
        }
        if (!TextUtil.isEmptyString(saveLastDriverPoint) && saveLastDriverPoint.startsWith(id)) {
            return saveLastDriverPoint;
        }
        String cached = LocalCache.getSimpleString(context, "saveLastDriverPoint");
        LogF.e("saveLastDriverPoint", "LocalCache:getLastPoint:" + id + "===" + cached);
        if (!TextUtil.isEmptyString(cached) && cached.startsWith(id)) {
            saveLastDriverPoint = cached.substring(id.length() + 1);
            LogF.e("saveLastDriverPoint", "LocalCache:saveLastDriverPoint:" + saveLastDriverPoint);
        } else {
            LocalCache.writeSimpleString(context, "saveLastDriverPoint", "");
            saveLastDriverPoint = "";
            LogF.e("saveLastDriverPoint", "LocalCache:remove");
        }
        return saveLastDriverPoint;
    }

    /**
     * Returns the live list, so changes made by the caller affect what this class hides and
     * removes.
     */
    public List<Marker> getMarks() {
        return onlineMarkers;
    }

    public int getMoveNotGetPoi() {
        return moveNotGetPoi;
    }

    /**
     * 隐藏上车点
     */
    public void hideRecommend() {
        // Does nothing without a manager or when display is already closed; it closes display and
        // removes spot markers but keeps the manager, so showRecommend can reopen it.
        LogF.e(tag, "隐藏吸附点");
        if (pickupSpotManager == null || !pickupSpotManager.getManagerConfig().getIsOpen()) {
            return;
        }
        pickupSpotManager.getManagerConfig().isOpen(false);
        pickupSpotManager.removeSpotMarkers();
    }

    /**
     * Only the first call builds the synchroniser; the account id is the Md5 sign of uid, or the
     * literal "userId" when uid is empty. It also turns on the traffic layer.
     */
    public void initLocusSynchro(String uid) {
        if (tencentLocusSynchro == null) {
            PassengerSynchroOptions options = new PassengerSynchroOptions();
            options.setAccountId(TextUtil.isEmptyString(uid) ? "userId" : Md5.sign(uid));
            tencentLocusSynchro = new TencentLocusSynchro(context, options);
            tencentMap.setTrafficEnabled(true);
        }
    }

    /**
     * 附近车辆显示接口实现
     */
    public void initNearCar(Context context, ArrayList<String> types, HashMap<String, CarTypeConfig> carIcon, OnMostNearListener listener) {
        // Returns before any camera center has been accepted, leaving previewMapManager null so a
        // later startNearby tries again.
        if (cameraLatLng == null) {
            return;
        }
        PreviewMapManager.init(context);
        previewMapManager = new PreviewMapManager();
        // Queries 12 cars within a radius of 3000, polling every 8, around the current center and
        // city code.
        previewMapManager.setCarsCount(12);//小车的个数
        previewMapManager.setRadius(3000);//车辆搜索半径
        previewMapManager.setCarsType(types);// 搜索制定的车型数据列表
        previewMapManager.setCity(cameraCityCode); // 设置城市编号
        previewMapManager.setMock(false);// 是否mock数据
        previewMapManager.isOpenLog(false);
        previewMapManager.setKey("YOUR_TENCENT_MAP_KEY");
        previewMapManager.startRefresh(8);//刷新轮询时间
        previewMapManager.isNearCarShow(true);// 是否在地图上展示附近车辆
        previewMapManager.attachCarsMap(mMapView);// 设置地图
        previewMapManager.getNearbyCars(cameraLatLng);
        // A failure while setting the car icons is only logged; the rest of the setup stays in
        // place.
        try {
            previewMapManager.setCarTypeConfigMap(carIcon);// 车型图标变化
        } catch (Exception e) {
            LogF.e(tag, "previewMapManager setCarsTypeResMap() error:" + e.getMessage());
            e.printStackTrace();
        }

        // Data errors are ignored; on success, car markers are cleared again while stopped, and
        // onNear still fires in both states.
        previewMapManager.registerNearbyCarsListener(new INearbyListener() {
            @Override
            public void onNearbyDataErr(String s) {
            }

            @Override
            public void onNearbyDataSu(ArrayList<NearbyBean.DriversBean> list) {
                if (isStopNearCar) {
                    mMapView.clearCarsMarkers();
                }
                LogF.e("TMapNearby", "sdk车数量" + list.size());
                if (listener != null) {
                    listener.onNear();
                }
            }
        });
    }

    /**
     * 初始化范围
     */
    public void initRanger(List<LatLng> points) {
        // Draws the area only when there is no order or its status is 0, and keeps the polygon
        // with an empty label for isInPolyGons and removeRanger.
        if (order == null || order.getOrderStatus() == 0) {
            Polygon polygon = tencentMap.addPolygon(new PolygonOptions().add(points)
                    .strokeColor(ContextCompat.getColor(context, R.color.base_map_line))
                    .fillColor(ContextCompat.getColor(context, R.color.base_map_area))
                    .strokeWidth(2));
            polygons.add(new PolygonBean(polygon, ""));
        }
    }

    /**
     * 初始化范围
     */
    public void initRanger(LatLng[] points) {
        // Array form of the list overload, with the same status rule and styling.
        if (order == null || order.getOrderStatus() == 0) {
            Polygon polygon = tencentMap.addPolygon(new PolygonOptions()
                    .add(points)
                    .strokeColor(ContextCompat.getColor(context, R.color.base_map_line))
                    .fillColor(ContextCompat.getColor(context, R.color.base_map_area))
                    .strokeWidth(2));
            polygons.add(new PolygonBean(polygon, ""));
        }
    }

    /**
     * 初始化上车点
     */
    public void initRecommend(final PointMarkerView pointMarkerView) {
        // Binds a new manager to this map and sets the static context, which onDestroy clears only
        // if it still points at this context. Snapping uses a threshold of 30 and loads only from
        // zoom level 10 up; spots are requested right away, then display is opened.
        this.pointMarkerView = pointMarkerView;
        pickupSpotManager = new TMMRecommendedBoardManager(tencentMap);//上车点
        TMMRecommendedBoardManager.mContext = context;
        pickupSpotManager.getManagerConfig()
                .isAbsorbed(true)// 是否开启吸附功能
                .setAbsorbThreshHold(30)// 吸附功能阈值
                .isTraHubVisiable(true)// 是否显示枢纽
                .isRecommendSpotDefaultUI(true)// 是否默认UI样式
                .setMinMapZoomLevel(10);// 请求推荐上车点的最小缩放级别
        //样式设置
        pickupSpotManager.getUiStyle().setMaxWordsPerLine(7)// 上车点文字一行显示几个字符
                .setTextSize(Dip.dip2px(12))// 上车点字体大小
                .setDotIcon(R.drawable.pickup_cirlce_icon, Dip.dip2px(4))// 上车点图标以及字体间距
                .setTextColor(ContextCompat.getColor(context, R.color.blue_3))// 字体颜色
                .setDistance(Dip.dip2px(5));// 字体与图标间距，单位：px
        //请求上车点
        pickupSpotManager.getRecommendSpot(pickupSpotManager.getBoardOption());
        //显示
        pickupSpotManager.getManagerConfig().isOpen(true);
        // Forwards the manager's animation requests to the view captured from the parameter;
        // transactionAnimWithMarker returns null when there is no view.
        pickupSpotManager.setPointAnimaListener(new TMMRecommendedBoardManager.TMMPointAnimaListener() {
            @Override
            public void startLoadingAnima() {
                if (pointMarkerView != null) {
                    pointMarkerView.startLoadingAnima();
                }
            }

            @Override
            public void startRippleAnima() {
                if (pointMarkerView != null) {
                    pointMarkerView.startRippleAnima();
                }
            }

            @Override
            public void stopLoadingAnima() {
                if (pointMarkerView != null) {
                    pointMarkerView.stopLoadingAnima();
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
        initRecommendStateListener();
        initRecommendHubListener();
    }

    /**
     * 初始化地图布局
     */
    public void initView() {
        // Adds the map view as this layout's only child and hides the default POI markers.
        mMapView = new TencentCarsMap(context);
        this.addView(mMapView);
        mMapView.hidePoiMaker();//隐藏地图默认的点
        tencentMap = mMapView.getTencentMap();
        tencentMap.setDrawPillarWith2DStyle(true);
        // Tilt and rotation gestures are off, matching the moveCamera calls, which always pass
        // tilt and bearing 0.
        tencentMap.getUiSettings().setTiltGesturesEnabled(false);
        tencentMap.getUiSettings().setRotateGesturesEnabled(false);
        //手势缩放以地图中心为准
        tencentMap.getUiSettings().setGestureScaleByMapCenter(true);
        tencentMap.setMapStyle(1);
        // Sets up the search SDK that toGeoAddress uses through TencentSearchManager.
        TencentSearchManager.init(context, "YOUR_TENCENT_MAP_KEY",
                "YOUR_TENCENT_MAP_SECRET");
    }

    /**
     * 判断该点是否在区域内
     */
    public boolean isInPolyGons(LatLng latlng) {
        // True as soon as one stored polygon contains the point; false when none are stored.
        if (polygons != null && polygons.size() > 0) {
            for (int i = 0; i < polygons.size(); i++) {
                if (isInPolyGons(latlng, polygons.get(i).getPolygon())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 判断该点是否在区域内
     */
    public boolean isInPolyGons(LatLng latlng, Polygon polygon) {
        // A null point or polygon counts as outside.
        if (polygon != null && latlng != null) {
            return polygon.contains(latlng);
        }
        return false;
    }

    /**
     * 移动地图,级别默认17
     */
    public void moveCamera(double lat, double lon) {
        // Ignores latitude or longitude at or below zero; sets isMoveChange so that the finish of
        // this move reverse geocodes, provided isMoveChangeForStart is true and the gate lets it
        // through. Zoom is fixed at 17.
        if (lat <= 0 || lon <= 0) {
            return;
        }
        isMoveChange = true;
        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition
                (new CameraPosition(new LatLng(lat, lon), 17, 0, 0));
        tencentMap.moveCamera(cameraUpdate);
    }

    /**
     * 移动地图 zoom等级
     */
    public void moveCamera(double lat, double lon, int zoomLevel) {
        // Leaves isMoveChange unchanged, so after a spot snap this move does not reverse geocode.
        if (lat <= 0 || lon <= 0) {
            return;
        }
        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition
                (new CameraPosition(new LatLng(lat, lon), zoomLevel, 0, 0));
        tencentMap.moveCamera(cameraUpdate);
    }

    /**
     * 移动地图默认不回调吸附
     */
    public void moveCameraNoPoi(double lat, double lon) {
        // Clearing isMoveChangeForStart makes the next accepted finish skip geocoding and set it
        // back to true. If the gate swallows that finish, the flag stays false until a later
        // finish passes.
        if (lat <= 0 || lon <= 0) {
            return;
        }
        isMoveChangeForStart = false;
        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition
                (new CameraPosition(new LatLng(lat, lon), 17, 0, 0));
        tencentMap.moveCamera(cameraUpdate);
        LogF.e(tag, "isMoveChange:moveCamera:" + isMoveChangeForStart);
    }


    /**
     * Removes tracked markers, stops nearby cars, notifies the child refresh and releases the
     * pickup-spot manager before destroying the map view, since those steps still use map objects.
     */
    public void onDestroy() {
        //清除标记点
        removeOnlineMark();
        //清除周边车辆
        stopNearby();
        if (refreshChildListener != null) {
            refreshChildListener.refreshChild();
        }
        if (pickupSpotManager != null) {
            pickupSpotManager.destory();
        }
        if (TMMRecommendedBoardManager.mContext == context) {
            TMMRecommendedBoardManager.mContext = null;
        }
        mMapView.onDestroy();
    }

    /**
     * The map view gets lifecycle events only through these forwarding calls from the host.
     */
    public void onPause() {
        mMapView.onPause();
    }

    public void onRestart() {
        mMapView.onRestart();
    }

    public void onResume() {
        mMapView.onResume();
    }

    public void onStart() {
        mMapView.onStart();
    }

    public void onStop() {
        mMapView.onStop();
    }

    /**
     * 查找推荐点
     */
    public void recommendUpPoint(LatLng latLng, int count, OnRecommendListener onRecommendListener) {
        // Formats the point as "lat,lng"; on a network error the listener is never called.
        String point = String.format("%s,%s", latLng.getLatitude(), latLng.getLongitude());
        MapApis.getInstance().recommendUpPoint(point, "android", new SingleCallBack<TxMapRecommendPoint>() {
            @Override
            public void onError(Throwable ex) {

            }

            @Override
            public void onResult(TxMapRecommendPoint recommendPoint) {
                // Copies the first min(size, count) entries. Example: 5 returned with a count of 3
                // gives the first 3; null data or a count of 0 or less gives an empty list, and
                // the listener is still called.
                List<TxMapRecommendPoint.RecommendPointInfo> result = new ArrayList<>();
                if (recommendPoint != null && recommendPoint.getData() != null && recommendPoint.getData().size() > 0) {
                    int maxLength = recommendPoint.getData().size();
                    maxLength = Math.min(maxLength, count);
                    for (int i = 0; i < maxLength; i++) {
                        result.add(recommendPoint.getData().get(i));
                    }
                }
                if (onRecommendListener != null) {
                    onRecommendListener.onPoi(result);
                }
            }
        });
    }

    /**
     * 查找推荐点
     */
    public void recommendUpPoint(LatLng latLng, OnRecommendListener onRecommendListener) {
        // Default of 3 recommended points.
        recommendUpPoint(latLng, 3, onRecommendListener);
    }

    /**
     * clearAllOverlays removes every overlay from the map, so the location marker reference is
     * dropped and nearby cars, polygons and the pickup-spot manager are torn down; initRecommend
     * is needed again afterwards. The two marker lists are left as they are.
     */
    public void refreshMap() {
        LogF.e("refreshMap", "<<<<<<<<执行地图清除操作");
        tencentMap.clearAllOverlays();
        currentLocationMarker = null;
        stopNearby();
        removeRanger();
        stopRecommend();
        if (refreshChildListener != null) {
            refreshChildListener.refreshChild();
        }
    }

    /**
     * 删除其他点
     */
    public void removeOnlineMark() {
        // Closes info windows before removing the markers, then empties both lists.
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
     * 删除服务范围
     */
    public void removeRanger() {
        // Removes each polygon from the map before clearing the list.
        if (polygons == null) {
            return;
        }
        for (int i = 0; i < polygons.size(); i++) {
            Polygon polygon = polygons.get(i).getPolygon();
            polygon.remove();
        }
        polygons.clear();
    }

    /**
     * 缓存最后一次司机位置
     */
    public void saveLastPoint(String id, String point) {
        // The in-memory value changes even without a context or with empty input; the cache is
        // written only when both id and point are non-empty, e.g. "A12" and "30.1,120.2" are
        // stored as "A12,30.1,120.2".
        saveLastDriverPoint = point;
        if (context == null) {
            return;
        }
        if (!TextUtil.isEmptyString(id) && !TextUtil.isEmptyString(point)) {
            LocalCache.writeSimpleString(context, "saveLastDriverPoint", id + "," + point);
            LogF.e("saveLastDriverPoint", "LocalCache:saveLastPoint:" + id + "," + point);
        }
    }

    /**
     * 添加中心点移动监听
     */
    public void setCameraChangeListener(OnCameraPoiListener listener) {
        // Replaces the map's single camera listener.
        this.onCameraPoiListener = listener;
        TencentMap.OnCameraChangeListener onCameraChangeListener = new TencentMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
                // Runs during the move: the pickup-spot manager always sees the position, while
                // onCameraMove fires only when both flags are true.
                if (pickupSpotManager != null) {
                    pickupSpotManager.onCamerChangeListener(cameraPosition);//吸附上车点，地图移动
                }
                if (isMoveChange && isMoveChangeForStart) {
                    listener.onCameraMove();
                }
            }

            @Override
            public void onCameraChangeFinished(CameraPosition cameraPosition) {
                // Runs once per finished move; the gate is checked before anything else, so a
                // skipped finish leaves the center, zoom and pickup spots unchanged.
                LogF.e(tag, "当前值:" + moveNotGetPoi);
                if (isCanNotPoi()) {
                    LogF.e(tag, "不移动:" + (cameraPosition.target.getLatitude() + "," + cameraPosition.target.getLongitude()));
                    return;
                } else {
                    LogF.e(tag, "移动:" + (cameraPosition.target.getLatitude() + "," + cameraPosition.target.getLongitude()));
                }
                if (pickupSpotManager != null) {//吸附上车点，地图移动结束
                    LogF.e(tag, "附近上车点灌值");
                    pickupSpotManager.onCameraChangeFinish(cameraPosition);
                }
                // The center and zoom are stored only for finishes that pass the gate.
                cameraLatLng = new LatLng(cameraPosition.target.latitude, cameraPosition.target.longitude);
                cameraLevel = cameraPosition.zoom;
                LogF.e(tag, "是否继续：" + isMoveChange + "--" + isMoveChangeForStart);
                // With both flags set, the new center is reverse geocoded and the nearest POI is
                // reported; a null response is only logged.
                if (isMoveChange && isMoveChangeForStart) {
                    LogF.e(tag, "请求逆地理编码");
                    //进行返地理,移动地图
                    toGeoAddress(cameraPosition.target, new RegeoListener() {
                        @Override
                        public void onError(int i, String s) {
                            LogF.e(tag, "返地理编码失败");
                        }

                        @Override
                        public void onSuccess(RegeoRsp regeoRsp) {
                            if (regeoRsp != null) {
                                setMoveChangeAddress(regeoRsp);
                            } else {
                                LogF.e(tag, "返地理编码失败");
                            }
                        }
                    });
                } else {
                    // The first accepted finish after load or after moveCameraNoPoi ends up here,
                    // so later moves report.
                    isMoveChangeForStart = true;
                }
            }
        };
        tencentMap.setOnCameraChangeListener(onCameraChangeListener);
    }

    /**
     * 设置城市编号
     */
    public void setCameraCityCode(String code) {
        if (TextUtil.isEmptyString(code)) {
            return;
        }
        // Keeps at most the first 9 characters so the value fits an int; "110105" stays 110105. An
        // empty code keeps the previous value, and non-numeric text throws NumberFormatException.
        cameraCityCode = Integer.parseInt(code.length() > 9 ? code.substring(0, 9) : code);
    }

    /**
     * 默认不回调
     */
    public void setMoveChangeForStart(boolean isMoveChangeForStart) {
        // Setting true makes the next accepted finish report at once instead of being absorbed.
        this.isMoveChangeForStart = isMoveChangeForStart;
    }

    /**
     * 地图停止获取
     */
    public void setMoveNotGetPoi(int moveNotGetPoi) {
        // Takes effect at the next finished camera move; see the MOVE_STATE values.
        this.moveNotGetPoi = moveNotGetPoi;
    }

    /**
     * Replaces any marker click listener already on the map.
     */
    public void setOnMarkerClickListener(TencentMap.OnMarkerClickListener onMarkerClickListener) {
        tencentMap.setOnMarkerClickListener(onMarkerClickListener);
    }

    /**
     * POI地图查找回调
     */
    public void setOnSearchListener(OnSearchListener listener) {
        this.onSearchListener = listener;
    }

    public void setRefreshChildListener(OnRefreshChildListener onRefreshChildListener) {
        this.refreshChildListener = onRefreshChildListener;
    }

    /**
     * 开始定位小蓝点
     */
    public void showLocationMark() {
        // 设置locationRequest
        locationRequest = TencentLocationRequest.create();
        // Asks for updates every 1000 ms, with direction, indoor mode and GPS allowed.
        locationRequest.setInterval(1000);
        locationRequest.setAllowDirection(true);
        locationRequest.setIndoorLocationMode(true);
        locationRequest.setAllowGPS(true);
        locationRequest.setRequestLevel(4);
        locationManager = TencentLocationManager.getInstance(context);
        // Prefers the bearing over the direction whenever the bearing is non-zero, then draws or
        // moves the custom location marker.
        tencentLocationManyListener = new TencentLocationListener() {
            @Override
            public void onLocationChanged(TencentLocation tencentLocation, int error, String reason) {
                if (tencentLocation == null) {
                    return;
                }
                float lastDirection = (float) tencentLocation.getDirection();

                if (tencentLocation.getBearing() != 0.0) {
                    lastDirection = tencentLocation.getBearing();
                }
                addCurrentLocationMarker(tencentLocation.getLatitude(), tencentLocation.getLongitude(), lastDirection);
            }

            @Override
            public void onStatusUpdate(String s, int i, String s1) {

            }
        };
        // The map calls activate once setMyLocationEnabled is on; updates arrive on the calling
        // thread's looper.
        tencentMap.setLocationSource(new LocationSource() {
            @Override
            public void activate(OnLocationChangedListener onLocationChangedListener) {
                int error = locationManager.requestLocationUpdates(locationRequest, tencentLocationManyListener,
                        Looper.myLooper());
                String msg;
                // Codes 1 to 3 are logged with their reason; any other code returns without
                // logging.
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
                LogF.e(tag, msg);
            }

            @Override
            public void deactivate() {
                // Stops updates, removes the custom marker and drops the manager, so a later
                // showLocationMark builds everything again.
                if (locationManager != null && tencentLocationManyListener != null) {
                    try {
                        locationManager.removeUpdates(tencentLocationManyListener);
                    } catch (Exception e) {
                        LogF.e(tag, "" + e);
                    }
                    tencentLocationManyListener = null;
                }
                if (currentLocationMarker != null) {
                    currentLocationMarker.remove();
                }
                currentLocationMarker = null;
                locationManager = null;
            }
        });
        // 开启定位图层
        tencentMap.setMyLocationEnabled(true);
    }

    /**
     * 展示上车点
     */
    public void showRecommend() {
        // Only reopens an existing manager; after stopRecommend, initRecommend must run first.
        LogF.e(tag, "展示吸附点");
        if (pickupSpotManager != null) {
            pickupSpotManager.getManagerConfig().isOpen(true);
        }
    }

    /**
     * 开启周边车辆展示
     */
    public void startNearby(ArrayList<String> types, HashMap<String, CarTypeConfig> carIcon, OnMostNearListener listener) {
        // The first call builds the manager through initNearCar; later calls only turn display and
        // polling back on when they are off, ignoring the new types, icons and listener.
        isStopNearCar = false;
        if (previewMapManager == null) {
            initNearCar(context, types, carIcon, listener);
        } else {
            if (!previewMapManager.isNearByShow()) {
                previewMapManager.isNearCarShow(true);
                previewMapManager.startRefresh(8);
            }
        }
    }

    /**
     * 停止周边显示
     */
    public void stopNearby() {
        // Keeps the manager so startNearby can resume without rebuilding it.
        if (previewMapManager != null) {
            previewMapManager.isNearCarShow(false);//是否在地图上展示附近车辆
            previewMapManager.stopRefresh();//停止刷新请求数据
            mMapView.clearCarsMarkers();//清楚周边车辆覆盖物
            isStopNearCar = true;
            LogF.e("clearAllOverlays", "周边车辆清除");
        }
    }

    /**
     * 停止上车点
     */
    public void stopRecommend() {
        // Unlike hideRecommend, this destroys the manager and sets it to null.
        LogF.e(tag, ">>>>removeRecommend==" + pickupSpotManager);
        if (pickupSpotManager != null) {
            pickupSpotManager.getManagerConfig().isOpen(false);
            pickupSpotManager.removeSpotMarkers();
            pickupSpotManager.destory();
            pickupSpotManager = null;
            LogF.e(tag, ">>>>pickupSpotManager==null");
        }
    }

    /**
     * A null point sends no request, so the listener is never called.
     */
    public void toGeoAddress(LatLng latLng, RegeoListener listener) {
        if (latLng == null) {
            return;
        }
        if (dataManager == null) {
            dataManager = new TencentSearchManager(context);
        }
        dataManager.setRegeoListener(listener);
        RegeoOptions options = new RegeoOptions();
        SearchLatLng searchLatLng = new SearchLatLng();
        searchLatLng.setLat(latLng.getLatitude());
        searchLatLng.setLng(latLng.getLongitude());
        options.setSearchLatLng(searchLatLng);
        // 发起逆地址解析
        dataManager.getRegeo(options);
    }

    /**
     * 设置展示范围
     */
    public void zoomToSpan(LatLng startLatLng, LatLng endLatLng) {
        // Copies both points into a new list and fits them through the list overload.
        if (startLatLng != null && endLatLng != null) {
            List<LatLng> list = new ArrayList<>();
            list.add(new LatLng(startLatLng.getLatitude(), startLatLng.getLongitude()));
            list.add(new LatLng(endLatLng.getLatitude(), endLatLng.getLongitude()));
            zoomToSpan(list);
        }
    }

    /**
     * 设置展示范围
     */
    public void zoomToSpan(LatLng startLatLng, LatLng endLatLng, int paddingBottom) {
        // Same as the two-point form, but with a caller-chosen last padding.
        if (startLatLng != null && endLatLng != null) {
            List<LatLng> list = new ArrayList<>();
            list.add(new LatLng(startLatLng.getLatitude(), startLatLng.getLongitude()));
            list.add(new LatLng(endLatLng.getLatitude(), endLatLng.getLongitude()));
            zoomToSpan(list, paddingBottom);
        }
    }

    /**
     * 设置展示范围
     */
    public void zoomToSpan(List<LatLng> all) {
        // Fits the points with fixed dp paddings of 60, 100, 60 and 300, converted to px.
        TxHelper.fitsWithRoute(tencentMap, all, Dip.dip2px(60), Dip.dip2px(100),
                Dip.dip2px(60), Dip.dip2px(300));
    }

    /**
     * 设置展示范围
     */
    public void zoomToSpan(List<LatLng> all, int paddingBottom) {
        // Same fit, with the last padding taken from paddingBottom, also in dp.
        TxHelper.fitsWithRoute(tencentMap, all, Dip.dip2px(60), Dip.dip2px(100),
                Dip.dip2px(60), Dip.dip2px(paddingBottom));
    }

    /**
     * onCameraMove fires during moves, onCameraPoi after a reverse geocode with the nearest POI,
     * and onSpotPoi when a pickup spot is snapped.
     */
    public interface OnCameraPoiListener {

        void onCameraPoi(LatLng latLng, POIInfo poiInfo);

        void onSpotPoi(RecommendSpotInfo poiInfo, String cityId);

        void onCameraMove();
    }

    public interface OnMostNearListener {

        /**
         * Called on every successful nearby-car refresh.
         */
        void onNear();
    }

    public interface OnRecommendListener {

        /**
         * Receives at most count points, possibly none.
         */
        void onPoi(List<TxMapRecommendPoint.RecommendPointInfo> results);
    }

    public interface OnRefreshChildListener {

        /**
         * Called from refreshMap and onDestroy.
         */
        void refreshChild();
    }

    public interface OnSearchListener {

        /**
         * Receives at most 11 results, filtered by service area when requested, plus the
         * response's sub POIs.
         */
        void search(List<TxMapSearchResult.SearchInfo> resultInfo, List<TxMapSearchResult.SearchSubInfo> subInfoList);
    }

}
