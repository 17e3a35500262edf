/*
 * Hosts an AMap MapView inside a FrameLayout and adds service-area polygons, selectable pickup or
 * drop-off markers, passenger and driver markers, POI keyword search and reverse geocoding of the
 * map center. The constructors build and configure the map, and the host must forward onCreate,
 * onResume, onPause and onDestroy; onCreate also stores the Activity used to inflate info windows.
 * When the camera stops, the center is reverse geocoded within 100 m, retried once at 1500 m if no
 * POIs come back, and the nearest of the first five POIs goes to OnCameraPoiListener with whether
 * the center lies in a service polygon. Choice markers carry their index into markerPoints as
 * their title, which ties taps and info-window choices back to OnChoiceMarkerListener.
 */
package com.caltevan.ticket.main.widget.amap;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.CustomMapStyleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.caltevan.base.data.enums.BooleanType;
import com.caltevan.base.widget.amap.AMapUtil;
import com.caltevan.client.data.entity.PassengerPoint;
import com.caltevan.client.data.entity.ServiceAreaResult;
import com.caltevan.client.util.MyFileUtil;
import com.caltevan.lib.util.Dip;
import com.caltevan.lib.util.ImageUtil;
import com.caltevan.lib.util.TextUtil;
import com.zh.carbyticket.R;

import java.util.ArrayList;
import java.util.List;

public class AMapWidget extends FrameLayout implements
        AMap.InfoWindowAdapter,
        AMap.OnCameraChangeListener,
        AMap.OnMarkerClickListener,
        GeocodeSearch.OnGeocodeSearchListener,
        PoiSearch.OnPoiSearchListener {

    /**
     * Only used here to be destroyed in onDestroy.
     */
    private AMapUtil amapUtil;
    private Context context;
    private Activity activity;
    private MapView mapView;
    private AMap aMap;
    /**
     * Last point sent to reverseGeocode; onRegeocodeSearched reads it for the service-area check
     * and the wider retry.
     */
    private LatLng centerPoint ;
    private GeocodeSearch geocodeSearch ; //逆地址编码
    /**
     * Latest successful POI search result.
     */
    private PoiResult poiResult;

    //多变形
    private List<Polygon> polygons = new ArrayList<>();
    /**
     * Options for the choice markers, rebuilt on each setMarkerPoint call.
     */
    private ArrayList<MarkerOptions> markerOptions = new ArrayList<>();
    /**
     * Markers from the latest setMarkerPoint; only these report taps and open an info window.
     */
    private ArrayList<Marker> choiceMarkers = new ArrayList<>();
    /**
     * 0 selects the pickup icon and label, any other value the drop-off ones.
     */
    private int markerType = 0 ;
    /**
     * Copy of the points from the latest setMarkerPoint, indexed by each choice marker's title.
     */
    private List<ServiceAreaResult.PointInfo> markerPoints = new ArrayList<>();

    /**
     * Set by a choice-marker tap so the next finished camera change skips reverse geocoding once;
     * that change resets it.
     */
    private boolean skipCameraPoi = false ;
    /**
     * Comes from setMarkerPoint's isCameraPoi; when false, camera changes never start a reverse
     * geocode.
     */
    private boolean cameraPoiEnabled = true ;
    /**
     * Marker whose info window was built last; it is hidden when a camera change starts a new
     * reverse geocode.
     */
    private Marker infoMarker = null ;

    private OnChoiceMarkerListener choiceMarkerListener ;
    private OnCameraPoiListener cameraPoiListener ;
    private OnCameraMoveListener cameraMoveListener ;
    private OnSearchListener searchListener ;

    /**
     * Markers from addMarker are only collected here and never report taps.
     */
    private ArrayList<Marker> addedMarkers = new ArrayList<>();
    private ArrayList<MarkerOptions> driverMarkerOptions = new ArrayList<>();
    /**
     * The single driver marker; addDriver moves it rather than adding another.
     */
    private Marker driverMarker = null ;

    public AMapWidget(Context context) {
        super(context);
        initMapView(context);
    }

    public AMapWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        initMapView(context);
    }

    /**
     * 在指定中心点和指定包含点的前提下，获取矩形区域
     * 原理：关于中心点对称
     *
     * @param center 对称中心点
     * @param includes   指定的包含点数组
     * @return 矩形区域
     */
    private LatLngBounds calculateMirrorBounds(LatLng center, List<LatLng> includes) {
        // Each point and its reflection through center go into the bounds, so center ends up in
        // the middle. Example: center (30, 120) and point (30.1, 120.2) give mirror (29.9, 119.8),
        // bounds 29.9 to 30.1 by 119.8 to 120.2.
        LatLngBounds.Builder builder = LatLngBounds.builder();

        for(int i = 0;i < includes.size();i++) {
            LatLng origin = includes.get(i);
            LatLng mirror = new LatLng(2 * center.latitude - origin.latitude, 2 * center.longitude - origin.longitude);
            builder.include(includes.get(i));
            builder.include(mirror);
        }

        return builder.build();
    }

    /**
     * Needs aMap already assigned, so initMap fetches the map before calling this.
     */
    private void configureMap(){
        //自定义主题
        CustomMapStyleOptions customMapStyleOptions = new CustomMapStyleOptions();
        customMapStyleOptions.setStyleId("YOUR_MAP_STYLE_ID");
        customMapStyleOptions.setEnable(true);
        //设置本地的style样式文件
        customMapStyleOptions.setStyleDataPath(MyFileUtil.getCustomMapPath(getContext()));
        aMap.setCustomMapStyle(customMapStyleOptions);

        // The geocoder exists only after this runs, so reverseGeocode depends on initMap having
        // been called.
        geocodeSearch = new GeocodeSearch(context);
        geocodeSearch.setOnGeocodeSearchListener(this);

        //设置是否显示比例尺
        aMap.getUiSettings().setScaleControlsEnabled(false);
        //设置是否显示缩放按钮
        aMap.getUiSettings().setZoomControlsEnabled(false);
        //禁止手势旋转
        aMap.getUiSettings().setRotateGesturesEnabled(false);
        //禁止手势倾斜
        aMap.getUiSettings().setTiltGesturesEnabled(false);
        //设置缩放手势时，手势为双指张开合并，能在地图中心点缩放
        aMap.getUiSettings().setGestureScaleByMapCenter(true);

        //设置点击Marker事件监听器
        aMap.setOnMarkerClickListener(this);
        //设置自定义弹出框
        aMap.setInfoWindowAdapter(this);
        //设置地图状态发生变化时的回调接口
        aMap.setOnCameraChangeListener(this);
    }

    /**
     * The view argument is not used; only the index reaches the listener.
     */
    private void notifyChoiceMarker(int position, View view) {
        if (choiceMarkerListener != null) {
            choiceMarkerListener.onChoiceMarker(position) ;
        }
    }

    /**
     * The icon is scaled to 40 dp square with a centered anchor so the car sits on the point; the
     * new marker replaces the driverMarker reference.
     */
    private void addDriverMarker(LatLng latLng) {
        MarkerOptions driverOptions = new MarkerOptions();
        Bitmap end = BitmapFactory.decodeResource(this.getResources(), R.mipmap.car_driver_location_white);
        end = ImageUtil.changeBitmapSize(end, Dip.dip2px(40), Dip.dip2px(40));
        driverOptions.icon(BitmapDescriptorFactory.fromBitmap(end));
        driverOptions.anchor(0.5f,0.5f);
        driverOptions.position(latLng);
        driverMarker = aMap.addMarker(driverOptions);
    }

    /**
     * centerPoint is stored before the async query because onRegeocodeSearched reads it when the
     * result arrives; the radius is in meters.
     */
    private void reverseGeocode(LatLng latLng, float radius) {
        this.centerPoint = latLng ;
        LatLonPoint latLonPoint = new LatLonPoint(latLng.latitude, latLng.longitude);
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, radius, GeocodeSearch.AMAP);
        geocodeSearch.getFromLocationAsyn(query);
    }

    /**
     * Adds a MapView filling the frame and then configures it.
     */
    void initMapView(Context context) {
        this.context = context ;
        amapUtil = new AMapUtil() ;
        mapView = new MapView(context);
        mapView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        addView(mapView);
        initMap();
    }

    /**
     * 点是否在多边形内
     *
     * @param point
     *            点坐标
     * @param polygon
     *            多边形
     * @return 点是否在多边形内
     */
    boolean IsPtInPolygon(LatLng point, Polygon polygon) {
        return polygon.contains(point) ;
    }

    /**
     * An unchanged position, compared exactly, is ignored; otherwise the existing marker is moved,
     * or one is created the first time.
     */
    public void addDriver(LatLng point) {
        if (driverMarker != null) {
            if (point.latitude == driverMarker.getPosition().latitude
                    && point.longitude == driverMarker.getPosition().longitude ){
                return;
            }
            driverMarker.setPosition(point);
        } else {
            addDriverMarker(point);
        }
    }

    /**
     * The view is rendered to a bitmap; a width or height of 0 keeps its natural size, else it is
     * scaled. Anchor (0.5, 1) puts the bottom center on latLng.
     */
    public void addMarker(LatLng latLng, View view, int markerWidth, int markerHeight) {
        //marker
        MarkerOptions markerOptions = new MarkerOptions();
        Bitmap viewBitmap = ImageUtil.convertViewToBitmap(view);
        if(markerWidth == 0 || markerHeight == 0){
            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(viewBitmap));
        }else{
            Bitmap scaledBitmap = ImageUtil.changeBitmapSize(viewBitmap, markerWidth, markerHeight);
            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(scaledBitmap));
        }
        markerOptions.anchor(0.5f,1f);
        markerOptions.position(latLng);
        Marker createMarker = aMap.addMarker(markerOptions);
        addedMarkers.add(createMarker);
    }

    /**
     * Removes every polygon from the map and empties the list, after which isInPolyGons returns
     * false.
     */
    public void clearArea() {
        for(int i = 0;i < polygons.size();i++) {
            polygons.get(i).remove();
        }
        polygons.clear();
    }

    /**
     * A blank city gives a query with an empty city string; only the first page of up to 30 items
     * is requested, and results arrive in onPoiSearched.
     */
    public void doSearchQuery(String keywords, String city) {
        PoiSearch.Query query;
        if(TextUtil.isEmptyString(city)){
            query = new PoiSearch.Query(keywords, "", "");
        }else{
            query = new PoiSearch.Query(keywords, "", city);
        }

        query.setPageSize(30);// 设置每页最多返回多少条poiItem
        query.setPageNum(0);// 设置查询页码

        PoiSearch poiSearch = new PoiSearch(context, query);
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    @Override
    public View getInfoWindow(final Marker marker) {
        // Only the latest setMarkerPoint markers offer a choice; the passenger and driver markers
        // of setDriverMarks open none.
        if (!choiceMarkers.contains(marker)) {
            return null;
        }
        // activity is set only in onCreate, so that call must come before any choice marker opens
        // its window.
        View infoWindow = activity.getLayoutInflater().inflate(com.caltevan.base.R.layout.model_lib_point_choice, null);
        this.infoMarker = marker ;

        String title = "" ;
        if (markerType == 0) {
            title = "上车地点：";
        } else {
            title = "下车地点：";
        }
        // The title indexes markerPoints, which holds the points of the latest setMarkerPoint call.
        final int position = Integer.parseInt(marker.getTitle());

        TextView tvChoiceTitle = (TextView) infoWindow.findViewById(com.caltevan.base.R.id.point_choice_title);
        tvChoiceTitle.setText(title);
        TextView tvChoicePoint = (TextView) infoWindow.findViewById(com.caltevan.base.R.id.point_choice_text);
        tvChoicePoint.setText(markerPoints.get(position).getSiteName());

        View btnPointChoice = infoWindow.findViewById(com.caltevan.base.R.id.point_choice_btn);
        // The button passes the marker's index to onChoiceMarker.
        btnPointChoice.setOnClickListener(v -> notifyChoiceMarker(position, v));

        return infoWindow;
    }
    /**
     * Fetching the map must precede configureMap; clear then removes anything on the map.
     */
    public void initMap(){
        //初始化地图
        aMap = mapView.getMap();
        //设置地图
        configureMap();
        //清除Map
        aMap.clear();
    }
    /**
     * Same as initMap, plus a callback for when the map has loaded.
     */
    public void initMap(AMap.OnMapLoadedListener listener){
        initMap();
        //Map加在完成回调
        aMap.setOnMapLoadedListener(listener);
    }

    /**
     * Each service area becomes one polygon whose vertices follow its area list in order; new
     * polygons are appended to those already kept, and an empty list adds nothing.
     */
    public void initRanger(List<ServiceAreaResult.ServiceAreaInfo> pointInfos) {
        if(pointInfos.size() > 0){
            for (ServiceAreaResult.ServiceAreaInfo serviceAreaInfo : pointInfos) {
                //多变形
                PolygonOptions polygonOptions = new PolygonOptions();
                for(ServiceAreaResult.AreaInfo areaInfo:serviceAreaInfo.getArea()){
                    polygonOptions.add(new LatLng(areaInfo.getLatitude(), areaInfo.getLongitude()));
                }
                polygonOptions.strokeWidth(2)
                        .strokeColor(ContextCompat.getColor(context, R.color.map_line))
                        .fillColor(ContextCompat.getColor(context, R.color.map_area));
                Polygon polygon = aMap.addPolygon(polygonOptions);
                polygons.add(polygon);
            }
        }
    }
    /**
     * 在服务区内
     *
     * @return boolean
     */
    public boolean isInPolyGons(LatLng latlng) {
        // True when latlng lies in any kept polygon; false when none are loaded.
        if(polygons.size() > 0){
            for (int i = 0; i < polygons.size(); i++) {
                if(IsPtInPolygon(latlng,polygons.get(i))){
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * Jumps without animation to the point at zoom level 15.
     */
    public void moveCamera(LatLng latLng){
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {}

    @Override
    public void onCameraChangeFinish(CameraPosition mapStatus) {
        if (cameraPoiEnabled) {
            if (!skipCameraPoi) {
                if (infoMarker != null) {
                    infoMarker.hideInfoWindow() ;
                    infoMarker = null ;
                }

                reverseGeocode(mapStatus.target, 100) ;
            } else {
                skipCameraPoi = false ;
            }
        }
    }

    /**
     * mapView.onCreate must receive the host's saved state; the activity kept here inflates info
     * windows.
     */
    public void onCreate(Activity activity, Bundle savedInstanceState) {
        mapView.onCreate(savedInstanceState);
        this.activity = activity ;
    }

    public void onDestroy(){
        if (amapUtil != null) amapUtil.destroy();
        if (mapView != null){
            mapView.onDestroy();
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) {}

    @Override
    public boolean onMarkerClick(Marker marker) {
        if (choiceMarkerListener != null && choiceMarkers.contains(marker)) {
            skipCameraPoi = true ;
            // The title holds the index into markerPoints that setMarkerPoint wrote as "" + i.
            // Other markers (setDriverMarks' passengers, the driver, addMarker) are not reported.
            int position = Integer.parseInt(marker.getTitle());
            choiceMarkerListener.onClickMarker(position) ;
        }
        return false;
    }

    public void onPause() {
        if (mapView != null){
            mapView.onPause();
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {}

    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        // Only a success code with a result and a query gets through; the first page of POIs is
        // then handed to the listener.
        if (rCode == AMapException.CODE_AMAP_SUCCESS && result != null) {//搜索POI的结果
            if (result.getQuery() != null) {
                poiResult = result;
                ArrayList<PoiItem> poiItems = poiResult.getPois();// 取得第一页的poiItems数据，页数从数字0开始
                if (searchListener != null && poiItems != null) {
                    searchListener.onSearch(poiItems);
                }

            }
        }
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        if (rCode == AMapException.CODE_AMAP_SUCCESS && result != null) {
            if (result.getRegeocodeAddress() != null && result.getRegeocodeAddress().getFormatAddress() != null
                    && result.getRegeocodeAddress() != null) {
                List<PoiItem> poiItems = result.getRegeocodeAddress().getPois();
                if (poiItems.size() > 0) {

                    //是否在服务区内
                    boolean isInService = isInPolyGons(centerPoint);

                    // 回调最近的数据
                    if (cameraPoiListener != null) {
                        // -1 marks no distance seen yet. Example: distances 120, 45, 80, 30, 60,
                        // 10 give searchNum 5 and pick index 3 (30); the sixth is never checked.
                        // Ties keep the earlier index because the test is strict.
                        int minDistance = -1 ;
                        int minIndex = 0 ;
                        int searchNum = poiItems.size() > 5 ? 5 : poiItems.size() ;
                        //先获取最近一个作为推荐点
                        for(int i = 0; i < searchNum; i++){
                            int distance = poiItems.get(i).getDistance() ;
                            if (minDistance > distance || minDistance < 0) {
                                minDistance = distance ;
                                minIndex = i ;
                            }
                        }

                        cameraPoiListener.onCameraPoi(poiItems.get(minIndex), isInService) ;
                    }
                } else if (result.getRegeocodeQuery() != null && result.getRegeocodeQuery().getRadius() < 1500) {
                    reverseGeocode(centerPoint, 1500) ;
                }
            }
        }
    }

    public void onResume() {
        if (mapView != null){
            mapView.onResume();
        }
    }

    /**
     * Same steps as clearArea.
     */
    public void removeRanger() {
        for(int i = 0;i < polygons.size();i++) {
            polygons.get(i).remove();
        }
        polygons.clear();
    }

    /**
     * type 0 places passengers at their from-coordinates, any other value at their to-coordinates.
     * Clearing the map first also removes polygons, choice markers and the driver marker from the
     * map.
     */
    public void setDriverMarks(List<PassengerPoint> passengerPoints, int type) {
        List<LatLng> mPoints = new ArrayList<>();

        aMap.clear();
        driverMarkerOptions.clear();
        if (passengerPoints != null && passengerPoints.size() > 0) {
            int resId = R.mipmap.car_driver_orange_point ;
            for (int i = 0; i < passengerPoints.size(); i++) {
                PassengerPoint point = passengerPoints.get(i);
                LatLng latLng ;
                if (type == 0) {
                    latLng = new LatLng(point.getFromLatitude(), point.getFromLongitude()) ;
                } else {
                    latLng = new LatLng(point.getToLatitude(), point.getToLongitude()) ;
                }
                // A passenger with selfed TRUE gets the blue icon, every other one the orange
                // icon, scaled to 24 by 31 dp.
                if (point.getSelfed() == BooleanType.TRUE) {
                    resId = R.mipmap.car_driver_blue_point ;
                } else {
                    resId = R.mipmap.car_driver_orange_point ;
                }

                Bitmap end = BitmapFactory.decodeResource(this.getResources(), resId);
                end = ImageUtil.changeBitmapSize(end, Dip.dip2px(24), Dip.dip2px(31));

                MarkerOptions mOptions = new MarkerOptions();
                mOptions.position(latLng);
                mOptions.icon(BitmapDescriptorFactory.fromBitmap(end));
                // The index title matches the choice-marker scheme, but these markers are not in
                // choiceMarkers, so their taps are not reported.
                mOptions.title("" + i);
                driverMarkerOptions.add(mOptions);

                mPoints.add(latLng);
            }
        }

        // The driver's last position is read from the marker just cleared and redrawn as a new
        // marker.
        if (driverMarker != null) {
            addDriverMarker(new LatLng(driverMarker.getPosition().latitude, driverMarker.getPosition().longitude));
        }
        // The camera is fitted to the passenger points before their markers are added; with no
        // points it stays put.
        zoomToSpan(mPoints);
        aMap.addMarkers(driverMarkerOptions, false);
    }

    /**
     * markerPoints and markerOptions are replaced, not appended, so titles index only the points
     * passed here.
     */
    public void setMarkerPoint(List<ServiceAreaResult.PointInfo> points, int type, boolean isCameraPoi) {
        this.markerType = type ;
        this.markerPoints.clear();
        this.markerPoints.addAll(points);
        this.markerOptions.clear();
        this.cameraPoiEnabled = isCameraPoi ;

        // type 0 picks the up icon, anything else the down icon, each scaled to 28 dp square.
        int resId = type == 0 ? R.mipmap.car_icon_map_up : R.mipmap.car_icon_map_down;
        if(points.size() > 0){
            for (int i = 0; i < points.size(); i++) {
                ServiceAreaResult.PointInfo  pointInfo = points.get(i);
                LatLng latLng = new LatLng(pointInfo.getLatitude(), pointInfo.getLongitude());

                Bitmap end = BitmapFactory.decodeResource(this.getResources(), resId);
                end = ImageUtil.changeBitmapSize(end, Dip.dip2px(28), Dip.dip2px(28));

                MarkerOptions mOptions = new MarkerOptions();
                mOptions.position(latLng);
                mOptions.icon(BitmapDescriptorFactory.fromBitmap(end));
                mOptions.title("" + i);
                mOptions.draggable(true);
                mOptions.setInfoWindowOffset(0, Dip.dip2px(10));
                mOptions.setFlat(true);
                markerOptions.add(mOptions);
            }
        }

        // The returned markers become the only ones that report taps and open the choice window.
        choiceMarkers = aMap.addMarkers(markerOptions, false);
    }

    public void setOnCameraPoiListener(OnCameraPoiListener onCameraPoiListener) {
        this.cameraPoiListener = onCameraPoiListener ;
    }
    public void setOnCameraPoiListener(OnCameraPoiListener onCameraPoiListener, OnCameraMoveListener onCameraMoveListener) {
        this.cameraPoiListener = onCameraPoiListener ;
        this.cameraMoveListener = onCameraMoveListener ;
    }

    public void setOnChoiceMarkerListener(OnChoiceMarkerListener onChoiceMarkerListener) {
        this.choiceMarkerListener = onChoiceMarkerListener ;
    }

    public void setOnSearchListener(OnSearchListener onSearchListener) {
        this.searchListener = onSearchListener;
    }

    /**
     * onClickMarker fires on a tap of a choice marker; onChoiceMarker fires from the info-window
     * button. Both get the index into the latest setMarkerPoint list.
     */
    public interface OnChoiceMarkerListener {
        void onClickMarker(int position) ;
        void onChoiceMarker(int position) ;
    }

    public interface OnCameraPoiListener {
        void onCameraPoi(PoiItem poiItem, boolean isInService) ;
    }

    public interface OnCameraMoveListener {
        void onCameraMove() ;
    }

    public interface OnSearchListener{
        void onSearch(List<PoiItem> poiItems);
    }

    /**
     * Fits all points with 100 dp top, 300 dp bottom and 25 dp side padding; an empty list leaves
     * the camera unchanged.
     */
    public void zoomToSpan(List<LatLng> mPoints) {
        if (mPoints.isEmpty()) {
            return;
        }
        LatLngBounds.Builder builder = LatLngBounds.builder() ;
        for (LatLng mPoint : mPoints) {
            builder.include(mPoint);
        }
        LatLngBounds latLngBounds = builder.build();

        int paddingTop = Dip.dip2px(100);
        int paddingBottom = Dip.dip2px(300);
        int paddingLeft = Dip.dip2px(25);
        int paddingRight = Dip.dip2px(25);

        aMap.moveCamera(CameraUpdateFactory.newLatLngBoundsRect(
                latLngBounds,
                paddingLeft,
                paddingRight,
                paddingTop,
                paddingBottom)
        );
    }

    /**
     * Does nothing for an empty list or before the map exists; a null center falls back to
     * zoomToSpan. Otherwise the mirrored bounds with 200 px padding keep centerPoint in the middle
     * of the view.
     */
    public void zoomToSpanWithCenter(LatLng centerPoint, List<LatLng> mPoints) {
        if(mPoints.size() > 0) {
            if(aMap == null) {
                return;
            }
            if(centerPoint == null ) {
                zoomToSpan(mPoints);
                return;
            }
            LatLngBounds bounds = calculateMirrorBounds(centerPoint, mPoints);
            aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 200));
        }
    }

}
