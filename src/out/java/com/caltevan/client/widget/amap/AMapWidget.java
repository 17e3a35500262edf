/*
 * Wraps an AMap MapView in a FrameLayout and draws several things on it: service-area polygons,
 * pickup or drop-off choice markers, passenger points, the driver's car and the user's own
 * location. When the camera stops moving, onCameraChangeFinish starts an asynchronous reverse
 * geocode at the map centre. onRegeocodeSearched then takes the nearest of the first five POIs and
 * passes it to the camera-POI listener, along with whether that centre lies inside a drawn
 * polygon. Keyword searches start in doSearchQuery and return through onPoiSearched to the search
 * listener. The host must forward onCreate, onResume, onPause and onDestroy, and onCreate must run
 * before a choice marker's bubble is shown.
 */
package com.caltevan.client.widget.amap;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.CustomMapStyleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.caltevan.base.data.enums.BooleanType;
import com.caltevan.base.util.JasonParsons;
import com.caltevan.base.util.log.LogF;
import com.caltevan.base.widget.amap.AMapUtil;
import com.caltevan.car.client.R;
import com.caltevan.client.data.dao.SearchBean;
import com.caltevan.client.data.entity.PassengerPoint;
import com.caltevan.client.data.entity.ServiceAreaResult;
import com.caltevan.client.data.entity.online.TargetModel;
import com.caltevan.client.util.MyFileUtil;
import com.caltevan.lib.util.Dip;
import com.caltevan.lib.util.ImageUtil;
import com.caltevan.lib.util.TextUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 这是用来显示高德地图相关内容的控件
 */

public class AMapWidget extends FrameLayout implements
		AMap.OnMarkerClickListener, AMap.OnCameraChangeListener,
		AMap.InfoWindowAdapter, GeocodeSearch.OnGeocodeSearchListener, PoiSearch.OnPoiSearchListener {

	/**
	 * Obtained from mapView in initMap during construction; every drawing and camera method uses
	 * it.
	 */
	private AMap aMap;

	private MapView mapView;

	private Context context;

	private OnChoiceMarkerListener choiceMarkerListener;

	private OnCameraPoiListener cameraPoiListener;

	private AMapUtil aMapUtil;

	private OnCameraMoveListener cameraMoveListener;

	/**
	 * Created by the first location fix, then moved on later fixes; setDriverMarks nulls it after
	 * clearing the map so the next fix draws it again.
	 */
	private Marker locationMarker;

	/**
	 * Only created by showLocationMark; onDestroy stops and destroys it.
	 */
	private AMapLocationClient locationClient;

	/**
	 * Created in setupMap with this widget as listener, so reverse-geocode answers arrive in
	 * onRegeocodeSearched.
	 */
	private GeocodeSearch geocodeSearch;

	/**
	 * Filled by initRanger and initOnlineRanger, read by isInPolyGons, and emptied by clearArea or
	 * removeRanger.
	 */
	private List<Polygon> polygons = new ArrayList<Polygon>();

	/**
	 * Set in onCreate; getInfoWindow inflates its bubble with this activity's inflater.
	 */
	private Activity activity;

	private OnSearchListener searchListener;

	private ArrayList<MarkerOptions> markerOptionsList = new ArrayList<MarkerOptions>();

	/**
	 * Only markers in this list get a click callback or a custom bubble, and each one's title is
	 * its index in markerPoints.
	 */
	private ArrayList<Marker> choiceMarkers = new ArrayList<>();//setMarkerPoint最近一次的点

	private int pointDirection = 0;//上下车点类型,0上车，1下车

	/**
	 * Copy of the list given to setMarkerPoint, indexed by a choice marker's title in
	 * getInfoWindow.
	 */
	private List<ServiceAreaResult.PointInfo> markerPoints = new ArrayList<ServiceAreaResult.PointInfo>();

	/**
	 * onPoiSearched drops any result whose query string equals the one stored here.
	 */
	private PoiResult lastPoiResult;

	/**
	 * Set by onMarkerClick so that the camera move after a marker tap does not start a reverse
	 * geocode; the next onCameraChangeFinish clears it.
	 */
	private boolean ignoreNextCameraFinish = false;//忽略下一次位置变更

	/**
	 * Comes from setMarkerPoint's cameraChange argument; while false, camera stops trigger nothing
	 * and the ignore flag is not cleared.
	 */
	private boolean cameraChangeEnabled = true;//是否允许位置变更

	/**
	 * Set when getInfoWindow builds a bubble, so the next camera stop can hide that bubble.
	 */
	private Marker selectedMarker = null;//上一次被选中的Marker

	/**
	 * Holds the markers made by addMarker, so addOnlinePoints can remove the previous pair before
	 * drawing new ones.
	 */
	private ArrayList<Marker> onlineMarkers = new ArrayList<>();//线上的点记录

	private ArrayList<MarkerOptions> driverMarkerOptions = new ArrayList<>();

	/**
	 * Centre and radius of the latest reverse-geocode request, reused in onRegeocodeSearched for
	 * the polygon test and the widened retry.
	 */
	private LatLng lastLatLng;

	private float lastRadius;

	/**
	 * Created once by addDriverMarker and then moved by addDriver; setDriverMarks draws it again
	 * after clearing the map.
	 */
	private Marker driverMarker = null;//司机位置点

	/**
	 * Both constructors build and attach the MapView in code through initView.
	 */
	public AMapWidget(Context context) {
		super(context);
		initView(context);
	}

	public AMapWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	/**
	 * Adds each point and its mirror image through center, so the box is symmetric about center.
	 * Example: center (30, 120) and point (30.1, 120.2) add the mirror (29.9, 119.8), giving a box
	 * centred on (30, 120).
	 */
	private LatLngBounds buildBounds(LatLng center, List<LatLng> list) {
		LatLngBounds.Builder b = LatLngBounds.builder();
		for (int i = 0; i < list.size(); i++) {
			LatLng p = new LatLng(2 * center.latitude - list.get(i).latitude, 2 * center.longitude
					- list.get(i).longitude);
			b.include(list.get(i));
			b.include(p);
		}
		return b.build();
	}

	private void setupMap() {
		//设置高德地图自定义样式
		CustomMapStyleOptions opts = new CustomMapStyleOptions();
		// Applies the custom style using the style data at the local path set below.
		opts.setStyleId("YOUR_AMAP_STYLE_ID");
		opts.setEnable(true);
		//自定义样式的数据路径
		opts.setStyleDataPath(MyFileUtil.getCustomMapPath(getContext()));
		aMap.setCustomMapStyle(opts);
		// The geocoder is made here, so requestRegeocode works only after setupMap has run.
		geocodeSearch = new GeocodeSearch(context);
		geocodeSearch.setOnGeocodeSearchListener(this);
		aMap.getUiSettings().setScaleControlsEnabled(false);//去掉缩放比例尺
		aMap.getUiSettings().setZoomControlsEnabled(false);//去掉放大缩小按钮
		aMap.getUiSettings().setRotateGesturesEnabled(false);//去掉旋转手势
		aMap.getUiSettings().setTiltGesturesEnabled(false);//去掉3D手势
		aMap.getUiSettings().setGestureScaleByMapCenter(true);//以地图中心为缩放中心
		// Registers this widget for marker taps, custom bubbles and camera changes, which drive
		// the callbacks further down.
		aMap.setOnMarkerClickListener(this);
		aMap.setInfoWindowAdapter(this);
		aMap.setOnCameraChangeListener(this);
	}

	/**
	 * Passes the bubble button's marker index to the choice listener; nothing happens when no
	 * listener is set.
	 */
	private void dispatchChoiceMarker(int pos, View view) {
		if (choiceMarkerListener != null) {
			choiceMarkerListener.onChoiceMarker(pos);
		}
	}

	/**
	 * Scales the car icon to 40dp square, and the centred anchor puts its middle on the
	 * coordinate.
	 */
	private void addDriverMarker(LatLng latLng) {
		MarkerOptions markerOption = new MarkerOptions();
		Bitmap bitmap
				=
				ImageUtil.changeBitmapSize(
						BitmapFactory.decodeResource(getResources(), R.mipmap.car_driver_location_white),
						Dip.dip2px(40),
						Dip.dip2px(40));
		markerOption.icon(BitmapDescriptorFactory.fromBitmap(bitmap));
		markerOption.anchor(0.5f, 0.5f);
		markerOption.position(latLng);
		driverMarker = aMap.addMarker(markerOption);
	}

	private void requestRegeocode(LatLng latLng, float radius) {
		// Stores the centre and radius before the asynchronous query, because onRegeocodeSearched
		// needs them when the answer arrives.
		this.lastLatLng = latLng;
		this.lastRadius = radius;

		LatLonPoint latLonPoint = new LatLonPoint(latLng.latitude, latLng.longitude);
		//第一个参数表示一个Latlng(经纬度)，第二个参数表示范围多少米，第三个参数表示使用高德地图的默认坐标系
		RegeocodeQuery query = new RegeocodeQuery(latLonPoint, radius, "autonavi");
		geocodeSearch.getFromLocationAsyn(query);
	}

	/**
	 * 初始化视图
	 */
	void initView(Context context) {
		//保存context
		this.context = context;
		// The MapView fills the frame, and initMap fetches its AMap at once; mapView.onCreate
		// still has to come from the host through onCreate.
		aMapUtil = new AMapUtil();
		mapView = new MapView(context);
		mapView.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		addView(mapView);
		initMap();
	}

	/**
	 * 判断经纬度是否在polygon内
	 *
	 * @param point
	 * 		设置的经纬度
	 * @param polygon
	 * 		选中的多边形
	 */
	boolean isPointInPolygon(LatLng point, Polygon polygon) {
		//调用高德的api，判断各种情况是否在它内部
		return polygon.contains(point);
	}

	/**
	 * 添加司机定位点
	 */
	public void addDriver(LatLng location) {
		// The first call creates the car marker; later calls move it only when latitude or
		// longitude differs exactly.
		if (driverMarker != null) {
			if (location.latitude != driverMarker.getPosition().latitude
					|| location.longitude != driverMarker.getPosition().longitude) {
				driverMarker.setPosition(location);
			}
		} else {
			addDriverMarker(location);
		}
	}

	/**
	 * 添加位置Marker
	 *
	 * @param location
	 * 		定位结果
	 */
	public void addLocationMark(AMapLocation location) {
		LogF.e("AMAP_TEST", "定位返回" + JasonParsons.parseToString(location));
		// The first fix creates the marker without rotation; later fixes turn it to the fix's
		// bearing and move it.
		if (locationMarker == null) {
			BitmapDescriptor descriptor = BitmapDescriptorFactory.fromResource(R.mipmap.car_main_ic_location);
			MarkerOptions options = new MarkerOptions();
			options.icon(descriptor);
			options.anchor(0.5f, 0.5f);
			options.position(new LatLng(location.getLatitude(), location.getLongitude()));
			locationMarker = aMap.addMarker(options);
		} else {
			locationMarker.setRotateAngle((float) location.getBearing());
			locationMarker.setPosition(new LatLng(location.getLatitude(), location.getLongitude()));
		}
	}

	/**
	 * 加个图片标记
	 *
	 * @param latLng
	 * 		经纬度
	 * @param bitmap
	 * 		图标
	 * @param width
	 * 		图标宽度
	 * @param height
	 * 		图标高度
	 */
	public void addMarker(LatLng latLng, Bitmap bitmap, int width, int height) {
		MarkerOptions markerOption = new MarkerOptions();
		// A zero width or height keeps the bitmap's own size; addOnlinePoints passes 0, 0 because
		// its bitmaps are already sized.
		if (width != 0 && height != 0) {
			bitmap = ImageUtil.changeBitmapSize(bitmap, width, height);
		}
		markerOption.icon(BitmapDescriptorFactory.fromBitmap(bitmap));
		// The bottom-centre anchor puts the icon's lower tip on the coordinate.
		markerOption.anchor(0.5f, 1f);
		markerOption.position(latLng);
		// Kept in onlineMarkers so the next addOnlinePoints call can remove it.
		onlineMarkers.add(aMap.addMarker(markerOption));
	}

	/**
	 * 添加上下车点Marker
	 *
	 * @param usePopup
	 * 		是否使用带标题的气泡图标
	 */
	public void addOnlinePoints(boolean usePopup, SearchBean start, SearchBean end) {
		// Removes the previous start and end markers before drawing new ones.
		if (onlineMarkers != null) {
			for (int i = 0; i < onlineMarkers.size(); i++) {
				onlineMarkers.get(i).remove();
			}
			onlineMarkers.clear();
		}
		int startIcon = R.mipmap.car_start_icon;
		int endIcon = R.mipmap.car_end_icon;
		Bitmap downBitmap = null;
		Bitmap upBitmap = null;
		LatLng start_latLng = new LatLng(start.getLatDouble(), start.getLngDouble());
		LatLng end_latLng = new LatLng(end.getLatDouble(), end.getLngDouble());
		ArrayList<LatLng> rangePoint = new ArrayList<>();
		// Returns after the old markers are removed but before any new bitmaps or markers are
		// made.
		if (aMap == null) {
			return;
		}
		// With popups, each icon is drawn together with its title bubble; without them, the bare
		// icons are scaled to 26 by 39dp.
		if (usePopup) {
			//放出上下车点的Marker
			downBitmap = ImageUtil.convertViewToBitmap(getOnlinePopup(start.getTitle(), startIcon));
			upBitmap = ImageUtil.convertViewToBitmap(getOnlinePopup(end.getTitle(), endIcon));
		} else {
			downBitmap
					=
					ImageUtil.changeBitmapSize(
							BitmapFactory.decodeResource(getResources(), startIcon),
							Dip.dip2px(26),
							Dip.dip2px(39));
			upBitmap
					=
					ImageUtil.changeBitmapSize(
							BitmapFactory.decodeResource(getResources(), endIcon),
							Dip.dip2px(26),
							Dip.dip2px(39));
		}
		addMarker(start_latLng, downBitmap, 0, 0);
		addMarker(end_latLng, upBitmap, 0, 0);
		rangePoint.add(start_latLng);
		rangePoint.add(end_latLng);
		// Moves the camera so that both points fit inside zoomToSpan's margins.
		zoomToSpan(rangePoint);
	}

	/**
	 * 清除地图中的区域
	 */
	public void clearArea() {
		// Takes each polygon off the map and empties the list, so isInPolyGons returns false until
		// areas are drawn again.
		for (int i = 0; i < polygons.size(); i++) {
			polygons.get(i).remove();
		}
		polygons.clear();
	}

	/**
	 * 地址查询地址信息
	 */
	public void doSearchQuery(String input, String cityCode) {
		PoiSearch.Query query;
		// An empty city code leaves the search unlimited by city.
		if (TextUtil.isEmptyString(cityCode)) {
			//查询高德地图上所有的城市
			query = new PoiSearch.Query(input, "", "");
		} else {
			//查询指定城市
			query = new PoiSearch.Query(input, "", cityCode);
		}
		// Requests only the first page (page 0) of up to 30 results; they arrive in onPoiSearched.
		query.setPageSize(30);
		query.setPageNum(0);
		PoiSearch poiSearch = new PoiSearch(context, query);
		poiSearch.setOnPoiSearchListener(this);
		poiSearch.searchPOIAsyn();
	}

	/**
	 * 不使用自定义的信息窗口内容
	 */
	@Override
	public View getInfoContents(Marker marker) {
		return null;
	}

	/**
	 * 设置上车点浮动点或下车点浮动点
	 */
	@Override
	public View getInfoWindow(Marker marker) {
		// Only the latest setMarkerPoint markers offer a choice; the passenger and driver markers
		// of setDriverMarks open none.
		if (!choiceMarkers.contains(marker)) {
			return null;
		}
		// Needs the activity stored by onCreate.
		View view = activity.getLayoutInflater().inflate(R.layout.widget_car_point_choice, null);
		// Remembered so the next camera stop hides this bubble.
		selectedMarker = marker;
		String pointTypeName;
		if (pointDirection == 0) {
			pointTypeName = "上车地点：";
		} else {
			pointTypeName = "下车地点：";
		}
		// The title is the marker's index, set in setMarkerPoint, into markerPoints.
		final int pos = Integer.parseInt(marker.getTitle());
		TextView siteName = view.findViewById(R.id.point_choice_title);
		TextView siteAddress = view.findViewById(R.id.point_choice_text);
		siteName.setText(pointTypeName);
		ServiceAreaResult.PointInfo item = markerPoints.get(pos);
		siteAddress.setText(item.getSiteName());
		view.findViewById(R.id.point_choice_btn).setOnClickListener(vv -> dispatchChoiceMarker(pos, vv));
		return view;
	}

	/**
	 * Returns a bubble view showing the text and icon; addOnlinePoints turns it into a marker
	 * bitmap.
	 */
	public View getOnlinePopup(String text, int resourceIds) {
		View v = LayoutInflater.from(context).inflate(R.layout.popup_car_online, null);
		//设置内容
		TextView bubble = v.findViewById(R.id.online_popup_bobble);
		ImageView imgs = v.findViewById(R.id.online_popup_pic);
		bubble.setText(text);
		imgs.setImageResource(resourceIds);
		return v;
	}

	/**
	 * 初始化地图
	 */
	public void initMap() {
		// Gets the map, applies style, geocoder and listeners, then clears any overlays; the
		// listeners stay registered after the clear.
		aMap = mapView.getMap();
		setupMap();
		aMap.clear();
	}

	public void initMap(AMap.OnMapLoadedListener onMapLoadedListener) {
		initMap();
		// The load listener is set after the base initialisation, so it is added on top of the
		// listeners from setupMap.
		aMap.setOnMapLoadedListener(onMapLoadedListener);
	}

	/**
	 * 添加线上代叫的范围
	 */
	public void initOnlineRanger(List<TargetModel.ServiceArea> serviceAreas) {
		// Each area becomes one polygon, and existing polygons stay, so call clearArea first when
		// replacing areas.
		if (serviceAreas.size() > 0) {
			for (TargetModel.ServiceArea serviceArea : serviceAreas) {
				PolygonOptions options = new PolygonOptions();
				for (TargetModel.PointInfo pointInfo : serviceArea.getPoints()) {
					LatLng pointLatLng = new LatLng(pointInfo.getLatitude(), pointInfo.getLongitude());
					options.add(pointLatLng);
				}
				options.strokeWidth(2)
						.strokeColor(ContextCompat.getColor(context, R.color.map_line))
						.fillColor(ContextCompat.getColor(context, R.color.map_area));
				Polygon polygon = aMap.addPolygon(options);
				polygons.add(polygon);
			}
		}
	}

	/**
	 * 添加下单的范围
	 *
	 * @param serviceAreas
	 * 		所有服务的城市
	 */
	public void initRanger(List<ServiceAreaResult.ServiceAreaInfo> serviceAreas) {
		// Same drawing as initOnlineRanger for order areas; a null or empty list draws nothing.
		if (serviceAreas != null && serviceAreas.size() > 0) {
			for (ServiceAreaResult.ServiceAreaInfo serviceArea : serviceAreas) {
				PolygonOptions options = new PolygonOptions();
				for (ServiceAreaResult.AreaInfo areaInfo : serviceArea.getArea()) {
					LatLng pointLatLng = new LatLng(areaInfo.getLatitude(), areaInfo.getLongitude());
					options.add(pointLatLng);
				}
				options.strokeWidth(2)
						.strokeColor(ContextCompat.getColor(context, R.color.map_line))
						.fillColor(ContextCompat.getColor(context, R.color.map_area));
				Polygon polygon = aMap.addPolygon(options);
				polygons.add(polygon);
			}
		}
	}

	/**
	 *  判断是否在polygon中，若在，则返回True
	 */
	public boolean isInPolyGons(LatLng latLng) {
		// Returns true at the first polygon that contains the point, and false when no polygon is
		// drawn.
		if (polygons.size() > 0) {
			//查询所有的区域
			for (int i = 0; i < polygons.size(); i++) {
				if (isPointInPolygon(latLng, polygons.get(i))) {
					//取出符合条件的区域
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * 移动地图到某个经纬度
	 */
	public void moveCamera(LatLng latLng) {
		// Jumps without animation to zoom level 15.
		aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));
	}

	/**
	 * 动态改变地图
	 */
	@Override
	public void onCameraChange(CameraPosition cameraPosition) {
	}

	/**
	 * 地图移动完毕执行的方法
	 */
	@Override
	public void onCameraChangeFinish(CameraPosition cameraPosition) {
		// When disabled, camera stops are ignored entirely.
		if (cameraChangeEnabled) {
			// Skips exactly one camera stop after a choice-marker tap, then clears the flag.
			if (!ignoreNextCameraFinish) {
				if (selectedMarker != null) {
					//阻止掉地址信息
					selectedMarker.hideInfoWindow();
					selectedMarker = null;
				}
				// Looks up the new centre within 100 m; the answer arrives in onRegeocodeSearched.
				requestRegeocode(cameraPosition.target, 100);
			} else {
				ignoreNextCameraFinish = false;
			}
		}
	}

	/**
	 * 加载activity
	 */
	public void onCreate(Activity activity, Bundle bundle) {
		// Must be called from the host's onCreate with its saved state, which also stores the
		// activity used for bubbles.
		mapView.onCreate(bundle);
		this.activity = activity;
	}

	/**
	 * 加载销毁
	 */
	public void onDestroy() {
		if (mapView != null) {
			mapView.onDestroy();
		}
		// Stops location updates before releasing the client.
		if (locationClient != null) {
			locationClient.stopLocation();
			locationClient.onDestroy();
		}
	}

	@Override
	public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

	}

	@Override
	public boolean onMarkerClick(Marker marker) {
		// Taps on other markers are left entirely to the map.
		if (choiceMarkerListener != null && choiceMarkers.contains(marker)) {
			ignoreNextCameraFinish = true;
			// Only setMarkerPoint's markers are handled here. Their title is the index into
			// markerPoints; setDriverMarks' passenger indexes are not reported.
			int posFlag = Integer.parseInt(marker.getTitle());
			choiceMarkerListener.onClickMarker(posFlag);
		}
		// Returning false leaves the map's default marker-tap handling in place.
		return false;
	}

	/**
	 * 暂停
	 */
	public void onPause() {
		if (mapView != null) {
			mapView.onPause();
		}
	}

	@Override
	public void onPoiItemSearched(PoiItem poiItemDetail, int i) {

	}

	/**
	 * 搜索完成
	 */
	@Override
	public void onPoiSearched(PoiResult result, int rCode) {
		// 1000 is the search service's success code; other codes are dropped silently.
		if (rCode == 1000) {//返回成功
			if (result != null && result.getQuery() != null) {
				// The first result is stored and delivered. A later result with the same query
				// string as the last one is dropped, so searching "park" twice delivers only once.
				if (lastPoiResult == null) {
					lastPoiResult = result;
				} else {
					if (result.getQuery().getQueryString().equals(lastPoiResult.getQuery().getQueryString())) {
						return;
					}
				}
				lastPoiResult = result;
				ArrayList<PoiItem> poiItems = lastPoiResult.getPois();//取得第一页的poiitem数据，页数从数字0开始
				if (searchListener != null && poiItems != null) {
					searchListener.onSearch(poiItems);
				}
			}
		}
	}

	/**
	 * 根据经纬度搜索地址，实现地图界面地址的变动
	 */
	@Override
	public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
		// Answers with a code other than success, or without a formatted address, are ignored.
		if (rCode == 1000) {
			if (regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null &&
					regeocodeResult.getRegeocodeAddress().getFormatAddress() != null) {
				if (regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null) {
					RegeocodeAddress address = regeocodeResult.getRegeocodeAddress();//逆地理编码查询结果类
					final List<PoiItem> poiItems = address.getPois();
					if (poiItems.size() > 0) {
						// Tests the requested centre, not the POI, against the drawn polygons.
						final boolean isChoiceAble = isInPolyGons(lastLatLng);
						if (cameraPoiListener != null) {
							PoiItem poiItem = null;
							int minDistance = -1;
							int bestIndex = 0;
							// Checks at most the first five POIs and keeps the smallest distance;
							// -1 makes the first POI the initial best, and ties keep the earlier
							// one. Example: distances 80, 40, 40, 120, 10, 5 pick index 4 (10),
							// because the sixth is never checked.
							int check = 5;
							if (poiItems.size() > 5) {
								check = 5;
							} else {
								check = poiItems.size();
							}
							for (int i = 0; i < check; i++) {
								int distance = poiItems.get(i).getDistance();
								if (minDistance > distance || minDistance < 0) {
									minDistance = distance;
									bestIndex = i;
								}
							}
							poiItem = poiItems.get(bestIndex);
							//取前几个中距离最近的POI信息。
							cameraPoiListener.onCameraPoi(poiItem, isChoiceAble);
						}
					} else {
						//没有POI时扩大搜索范围再次搜索
						if (lastRadius < 1500) {
							requestRegeocode(lastLatLng, 1500);
						}
					}
				}
			}
		}
	}

	/**
	 * 回来数据的恢复
	 */
	public void onResume() {
		if (mapView != null) {
			mapView.onResume();
		}
	}

	/**
	 * 清除地图中的区域
	 */
	public void removeRanger() {
		// Does the same as clearArea.
		if (polygons != null) {
			for (int i = 0; i < polygons.size(); i++) {
				polygons.get(i).remove();
			}
			polygons.clear();
		}
	}

	public void setDriverMarks(List<PassengerPoint> driverMarks, int pointType) {
		List<LatLng> list = new ArrayList<>();
		int pointDrawable = R.mipmap.car_driver_orange_point;
		// Clearing removes every overlay, including polygons, choice markers, online markers, the
		// location marker and the car.
		aMap.clear();
		locationMarker = null;
		driverMarkerOptions.clear();
		if (driverMarks != null && driverMarks.size() > 0) {
			int length = driverMarks.size();
			//所有的点设置成icon
			for (int i = 0; i < length; i++) {
				PassengerPoint item = driverMarks.get(i);
				//单独设置selfFlag的
				LatLng latLng;
				// pointType 0 uses each passenger's from-coordinates; any other value uses the
				// to-coordinates.
				if (pointType == 0) {
					latLng = new LatLng(item.getFromLatitude(), item.getFromLongitude());
				} else {
					latLng = new LatLng(item.getToLatitude(), item.getToLongitude());
				}
				// The passenger marked as self is blue and the others are orange, each scaled to
				// 24 by 31dp.
				if (item.getSelfed() == BooleanType.TRUE) {
					pointDrawable = R.mipmap.car_driver_blue_point;
				} else {
					pointDrawable = R.mipmap.car_driver_orange_point;
				}
				Bitmap bitmap
						=
						ImageUtil.changeBitmapSize(
								BitmapFactory.decodeResource(getResources(), pointDrawable),
								Dip.dip2px(24),
								Dip.dip2px(31));
				MarkerOptions markerOptions = new MarkerOptions();
				markerOptions.position(latLng);
				markerOptions.icon(BitmapDescriptorFactory.fromBitmap(bitmap));
				// The title is the index into driverMarks; onMarkerClick does not report it.
				markerOptions.title(i + "");
				driverMarkerOptions.add(markerOptions);
				list.add(latLng);
			}
		}
		// Draws the car again at its last position, because the clear above removed it.
		if (driverMarker != null) {
			addDriverMarker(new LatLng(driverMarker.getPosition().latitude, driverMarker.getPosition().longitude));
		}
		// Fits the camera to the passenger points only when there are any.
		if (!list.isEmpty()) {
			zoomToSpan(list);
		}
		// false keeps the batch add from moving the camera, so the zoomToSpan view stays.
		aMap.addMarkers(driverMarkerOptions, false);
	}

	public void setMarkerPoint(List<ServiceAreaResult.PointInfo> markerPoints, int pointType, boolean cameraChange) {
		// The direction is read later by getInfoWindow to pick its label.
		pointDirection = pointType;
		this.markerPoints.clear();
		this.markerPoints.addAll(markerPoints);
		markerOptionsList.clear();
		cameraChangeEnabled = cameraChange;
		int drawable = R.mipmap.car_icon_map_down;
		// pointType 0 draws the pickup icon; any other value draws the drop-off icon, each scaled
		// to 28dp square.
		if (pointType == 0) {
			drawable = R.mipmap.car_icon_map_up;
		}
		if (markerPoints.size() > 0) {
			for (int i = 0; i < markerPoints.size(); i++) {
				ServiceAreaResult.PointInfo item = markerPoints.get(i);
				LatLng latLng = new LatLng(item.getLatitude(), item.getLongitude());
				Bitmap bitmap
						=
						ImageUtil.changeBitmapSize(
								BitmapFactory.decodeResource(getResources(), drawable),
								Dip.dip2px(28),
								Dip.dip2px(28));
				MarkerOptions markerOptions = new MarkerOptions();
				markerOptions.position(latLng);
				markerOptions.icon(BitmapDescriptorFactory.fromBitmap(bitmap));
				// The index title lets the click and bubble code find the matching entry in
				// markerPoints.
				markerOptions.title(i + "");
				markerOptions.draggable(true);
				// Raises the bubble 6dp above the marker.
				markerOptions.setInfoWindowOffset(0, -Dip.dip2px(6));
				markerOptions.setFlat(true);
				markerOptionsList.add(markerOptions);
			}
		}
		// choiceMarkers now holds only the new markers, so markers from earlier calls get no tap
		// or bubble handling.
		choiceMarkers = aMap.addMarkers(markerOptionsList, false);
	}

	public void setOnCameraPoiListener(OnCameraPoiListener cameraPoiListener) {
		this.cameraPoiListener = cameraPoiListener;
	}

	public void setOnCameraPoiListener
			(OnCameraPoiListener cameraPoiListener, OnCameraMoveListener cameraAMapWidgetListener) {
		this.cameraPoiListener = cameraPoiListener;
		this.cameraMoveListener = cameraAMapWidgetListener;
	}

	public void setOnChoiceMarkerListener(OnChoiceMarkerListener choiceMarkerListener) {
		this.choiceMarkerListener = choiceMarkerListener;
	}

	public void setOnSearchListener(OnSearchListener searchListener) {
		this.searchListener = searchListener;
	}

	/**
	 * 显示位置图钉
	 */
	public void showLocationMark() {
		// Each call creates a new client that asks for high-accuracy fixes every 2000 ms, with
		// cache off and sensors on, and sends every fix to addLocationMark.
		locationClient = new AMapLocationClient(context);
		AMapLocationClientOption locationClientOption = new AMapLocationClientOption();
		locationClientOption.setLocationMode(
				AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//高精度定位
		locationClientOption.setInterval(2000);
		locationClientOption.setLocationCacheEnable(false);
		locationClientOption.setSensorEnable(true);
		locationClient.setLocationOption(locationClientOption);
		locationClient.setLocationListener(location -> addLocationMark(location));
		locationClient.startLocation();
	}

	/**
	 * 根据所有经纬度进行缩放
	 */
	public void zoomToSpan(List<LatLng> lnglist) {
		// Fits all points inside the map with insets of 25dp left and right, 100dp top and 300dp
		// bottom.
		LatLngBounds.Builder b = LatLngBounds.builder();
		for (LatLng latLng : lnglist) {
			b.include(latLng);
		}
		LatLngBounds bounds = b.build();
		int topMargin = Dip.dip2px(100);
		int bottomMargin = Dip.dip2px(300);
		int leftMargin = Dip.dip2px(25);
		int rightMargin = Dip.dip2px(25);
		aMap.moveCamera(CameraUpdateFactory.newLatLngBoundsRect
				(bounds, leftMargin, rightMargin, topMargin, bottomMargin));
	}

	public void zoomToSpanWithCenter(LatLng latLngCenter, List<LatLng> lnglist) {
		// Does nothing for an empty list or a missing map; with no centre it falls back to
		// zoomToSpan.
		if (lnglist.size() <= 0) {
			return;
		}
		if (aMap == null) {
			return;
		}
		if (latLngCenter == null) {
			zoomToSpan(lnglist);
		} else {
			// The symmetric box keeps latLngCenter in the middle, with 200 px padding.
			LatLngBounds bounds = buildBounds(latLngCenter, lnglist);
			aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 200));
		}
	}

	public interface OnCameraMoveListener {
		void onCameraMove();
	}

	/**
	 * The boolean says whether the geocoded map centre lies inside a drawn polygon.
	 */
	public interface OnCameraPoiListener {
		void onCameraPoi(PoiItem poiItem, boolean id);
	}

	/**
	 * onChoiceMarker comes from a bubble's button and onClickMarker from a marker tap; both pass
	 * an index into the setMarkerPoint list.
	 */
	public interface OnChoiceMarkerListener {
		void onChoiceMarker(int i);

		void onClickMarker(int i);
	}

	/**
	 * Receives the first page of POIs for a new query string.
	 */
	public interface OnSearchListener {
		void onSearch(List<PoiItem> poiItems);
	}
}
