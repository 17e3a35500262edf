/*
 * Drives a map screen for booking intercity or hire cars: it settles a boarding point, checks it
 * against the service area the presenter has loaded, takes a destination from the search screen,
 * then asks the presenter for shifts and opens the shift detail page. Location fixes, camera POI
 * callbacks, marker taps and search results each turn into a SearchBean that goes to the
 * presenter, whose notify callbacks call applyCityBean and showStartPoint to redraw ranges,
 * markers and the point panel. The fragment and presenter share state through public presenter
 * fields such as mServiceArea, mCityInfo, mBizType and the shift results, while startBean and
 * endBean hold the chosen endpoints.
 */
package com.caltevan.client.car.netcity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.data.enums.BizType;
import com.caltevan.base.data.global.ProtocolResultG;
import com.caltevan.base.sdk.BstApiImpl;
import com.caltevan.base.util.BaseLibUtil;
import com.caltevan.base.util.JasonParsons;
import com.caltevan.base.util.log.LogF;
import com.caltevan.base.widget.tmap.OnSimplifyListener;
import com.caltevan.car.client.R;
import com.caltevan.car.client.databinding.FragmentCarOnlineBaseBinding;
import com.caltevan.client.car.intercity.IntercityFragment;
import com.caltevan.client.car.netcity.presenter.NetCityPresenter;
import com.caltevan.client.car.netcity.widget.NetCityHelper;
import com.caltevan.client.car.netcity.widget.NetCityPointView;
import com.caltevan.client.car.online.presenter.OnlineHelper;
import com.caltevan.client.data.dao.CarCityResult;
import com.caltevan.client.data.dao.SearchBean;
import com.caltevan.client.data.entity.netcity.NetCityAreaInfo;
import com.caltevan.client.data.entity.netcity.NetCityPointInfo;
import com.caltevan.client.data.enums.AreaType;
import com.caltevan.client.data.enums.CarBizTab;
import com.caltevan.client.data.enums.CarPageType;
import com.caltevan.client.http.model.NetCityModel;
import com.caltevan.client.mvp.BaseCarFragment;
import com.caltevan.client.util.RxViewUtils;
import com.caltevan.client.widget.tmap.OldMapWidget;
import com.caltevan.client.widget.tmap.TxNetCityMap;
import com.caltevan.lib.bean.LocationBean;
import com.caltevan.lib.popup.TextPopup;
import com.caltevan.lib.util.MyHandler;
import com.caltevan.lib.util.TextUtil;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.map.navi.agent.data.POIInfo;
import com.tencent.recommendspot.recospot.bean.RecommendSpotInfo;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * Map fragment acting as the presenter's NetCityView; onCreateView must run before any other
 * method, because mapView, pointView and mHandler are built there.
 */
public class NetCityFragment extends BaseCarFragment<NetCityPresenter, FragmentCarOnlineBaseBinding> implements  NetCityPresenter.NetCityView {

  /**
   * Owns the camera, service polygons, point markers and recommend spots, and answers the in-area
   * and line-number queries.
   */
  private TxNetCityMap mapView;
  /**
   * Bottom panel with start and end fields, tabs, notice bar and confirm button.
   */
  private NetCityPointView pointView;

  /**
   * Set only by showStartPoint once a point passes the service check; cleared on a new location
   * request, a tab switch or an out-of-service result, so non-null means a valid start.
   */
  private SearchBean startBean;

  /**
   * Set only once the user is logged in; resetState clears it.
   */
  private SearchBean endBean;

  /**
   * Holds a picked destination while login is pending; it moves into endBean when the login page
   * returns, in onActivityResult.
   */
  private SearchBean pendingEndBean;

  private MyHandler mHandler;

  private void initHandler(){
    // Created before the map and panel are built, because resetState posts delayed messages to it.
    mHandler = new MyHandler(mContext, this::handleMessage);
  }

  /***
   * 校验当前点位是否在服务区内
   */
  private boolean isInServiceArea(SearchBean bean){
    // Checks only the polygons drawn by initNetCityRanger, which applyCityBean skips for
    // point-only areas, so callers also test NetCityHelper.isInPoints.
    return mapView.isInPolyGons(new LatLng(bean.getLatDouble(), bean.getLngDouble()));
  }

  private void onNoticeClick(View v){
    // Does nothing until the presenter has loaded a notice.
    ProtocolResultG notice = mPresenter.mNoticeInfo;
    if (notice != null){
      jumpToNotice(notice.getCode(), mPresenter.mBizType.getType());
    }
  }

  private void checkCityChanged(SearchBean bean){
    // When the new location lies in a different city from the cached one, the city is dropped so
    // the next lookup starts fresh; nothing happens while the city or the city list is still
    // unloaded.
    if (mPresenter.mCityInfo != null && mPresenter.mCityList != null) {
      if (!NetCityHelper.isSameCity(mPresenter.mCityInfo.getCityNo(), bean, mPresenter.mCityList)) {
        mPresenter.mCityInfo = null;
      }
    }
  }

  /**
   * Accepts the bean when the area type is unknown, it lies inside a polygon or it matches a fixed
   * point; otherwise it reports no service. A null bean only moves the camera to the first service
   * area.
   */
  private void showStartPoint(SearchBean bean, boolean isGetShift){
    AreaType type = NetCityHelper.getAreaType(mPresenter.mServiceArea);
    if (bean != null){
      if (type == AreaType.UN_KNOW || isInServiceArea(bean) ||
              NetCityHelper.isInPoints(bean, mPresenter.mServiceArea)) {
        LogF.w("ncTest", "显示上车点：" + JasonParsons.parseToString(bean));
        startBean = bean;
        pointView.setStartText(bean.getCityName() + "・" + bean.getTitle());
        // A fixed point, or a service made only of points, hides the centre location pin; free
        // areas keep it.
        if (NetCityHelper.isPoint(bean) || type == AreaType.POINT){
          LogF.w("ncTest", "隐藏定位图标");
          pointView.hideLocationMark();
        }else {
          pointView.showLocationMark();
        }
        pointView.setPopupText(mContext.getResources().getString(R.string.car_up_here));
        // The automatic shift query runs only while the confirm button is hidden; once
        // showTipPopup's button has made it visible, the user must press confirm.
        if (isGetShift && endBean != null && pointView != null && pointView.getButton().getVisibility() != View.VISIBLE){
          List<String> lineNo = new ArrayList<>();
          // Line numbers follow the same rule as onConfirmClick: a fixed point sends its own line,
          // a free point sends every polygon line that contains it.
          if (type == AreaType.POINT || NetCityHelper.isPoint(startBean)){
            lineNo.add(startBean.getLineNo());
          }else {
            lineNo.addAll(mapView.polyGonsCustom(startBean));
          }
          mPresenter.getCityShift(lineNo, startBean.getCityNo(), endBean.getCityNo());
        }
      }else {
        mapView.hideRecommend();
        notifyNoServiceArea();
        if (isGetShift && endBean != null && pointView != null && pointView.getButton().getVisibility() != View.VISIBLE){
          mapView.hideRecommend();
          if (type == AreaType.POINT){
            pointView.hideLocationMark();
            // With a null bean, netCityAddMarkPopup returns the first point's marker, so the start
            // falls back to point 0 of the service area.
            Marker marker = netCityAddMarkPopup(mPresenter.mServiceArea, null);
            showMarkerStart(marker, false);
          }else {
            pointView.showLocationMark();
          }
          showTipPopup("您所选的线路上车点的服务范围有所调整，请重新选择 ");
        }
      }
    }else if (mPresenter.mServiceArea.size() > 0){
      mapView.moveCamera(mPresenter.mServiceArea.get(0).getLatDouble(),
              mPresenter.mServiceArea.get(0).getLngDouble());
    }
  }


  /**
   * Gives a fixed point inside a drawn polygon the first area's custom line number when it has
   * none, so the later shift query has a line. It relies on initNetCityRanger having drawn the
   * polygons first, as applyCityBean does.
   */
  private void fillLineNo(SearchBean bean){
    if (mPresenter.mServiceArea.size() > 0 && NetCityHelper.isPoint(bean) &&
            TextUtil.isEmptyString(bean.getLineNo()) &&
            mapView.isInPolyGons(new LatLng(bean.getLatDouble(), bean.getLngDouble()))){
      bean.setLineNo(mPresenter.mServiceArea.get(0).getCustomLineNo());
    }
  }

  private void initView() {
    // Handler first, then map, then panel: initPointView calls mapView.initRecommend, so the map
    // must exist before it.
    initHandler();
    initMap();
    initPointView();
    mDataBinding.onlineHomeWifiView.registerWifiChange();
    Bundle bundle = getArguments();
    if (bundle != null) {
      String type = bundle.getString("bizNo");
      mPresenter.mBizType = BizType.valuesOf(type);
      // The tab list arrives in the arguments; showTabs is called only when it is present.
      final ArrayList mTabBean = bundle.getParcelableArrayList("tabBeans");
      if (mTabBean != null) {
        mPresenter.showTabs(mTabBean);
      }
    }
  }

  private void showShiftFragment() {
    // Puts the shift list fragment into its own container, tagged with the SHIFT tab type, and
    // passes the same tab list to it; nothing happens when no fragment manager is attached.
    final Fragment fragment = new IntercityFragment();
    FragmentManager fragmentManager = getFragmentManager();
    if (fragmentManager != null){
      final FragmentTransaction transaction = fragmentManager.beginTransaction();
      transaction.replace(R.id.car_intercity_business_layout, fragment, CarBizTab.SHIFT.getType());
      transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
      Bundle bundle = new Bundle();
      bundle.putParcelableArrayList("tabBeans", (ArrayList) mPresenter.mTabBean);
      fragment.setArguments(bundle);
      transaction.commit();
    }
  }


  
  private void requestLogin(){
    // The login API hands back an intent, and startNetCityMain launches it with the NET_CITY_MAIN
    // request code so onActivityResult can finish the pending destination.
    BstApiImpl.getInstance().getAccountApi().toLogin(this::startNetCityMain);
  }

  private void initMap() {
    mapView = new TxNetCityMap(mContext);
    mDataBinding.onlineHomeLayout.addView(mapView);
    mapView.setCameraChangeListener(new OldMapWidget.OnCameraPoiListener() {
      @Override
      public void onCameraMove() {
        // Move mode 0 is the value applyCityBean sets for free picking, so only then does dragging
        // the map clear the start text.
        if (pointView != null && mapView.getMoveNotGetPoi() == 0){
          pointView.setStartText(mContext.getResources().getString(R.string.get_up_address));
        }
      }

      @Override
      public void onCameraPoi(LatLng latLng, POIInfo mPOInfo) {
        // Point-only services ignore camera POIs; the start must come from a marker.
        if (pointView != null && NetCityHelper.getAreaType(mPresenter.mServiceArea) != AreaType.POINT) {
          SearchBean bean = NetCityHelper.changeNearPoiToSearchBean(mPOInfo, latLng);
          mPresenter.initCityByLocation(bean);
          pointView.startAnimation();
        }
      }

      @Override
      public void onSpotPoi(RecommendSpotInfo info, String orderSpotName) {
        if (pointView != null){
          SearchBean bean = NetCityHelper.changeSpotInfoToSearchBean(info, orderSpotName);
          mPresenter.initCityByLocation(bean);
          pointView.startAnimation();
        }
      }
    });
    // The permission request is deferred by 300 ms on the window's decor view rather than run
    // during view creation.
    mContext.getWindow().getDecorView().postDelayed(this::initGrantMap, 300);
  }

  /**
   * Counts location fixes that came back without a title; reSetLocation sets it back to 0.
   */
  int retryCount = 0;
  private void requestLocation(boolean isNeedShowDialog){
    LogF.w("testLocation", "netLocation");
    // Resetting the start first means the confirm button cannot use a stale point while the fix is
    // pending.
    mPresenter.mLock = false;
    if (pointView != null) {
      startBean = null;
      pointView.setStartText(mContext.getResources().getString(R.string.get_up_address));
    }
    doLocation(isNeedShowDialog, "", new OnSimplifyListener() {
      @Override
      public void onFailed(String str) {
        mPresenter.recordCarLocation(false);
      }

      @Override
      public void onSuccess(LocationBean location) {
        if (!TextUtil.isEmptyString(location.getTitle())){
          reSetLocation(location);
        }else if (retryCount < 10){
          retryCount++;
          requestLocation(isNeedShowDialog);
        }
      }
    });
  }

  private void initPointView(){
    // The container is emptied first so the panel is never attached twice.
    mDataBinding.onlineHomeBusiness.removeAllViews();
    // The first call builds the panel and wires its listeners; later calls reset the hints and run
    // switchTab again, which clears state and locates anew.
    if (pointView == null) {
      pointView = new NetCityPointView(mContext, this::openSearch);
      pointView.setOnTabListener(this::onTabChanged);
      pointView.setLocationVisible(true);
      pointView.setLocationClick(this::onLocationClick);
      pointView.setNoticeClick(this::onNoticeClick);
    }else {
      pointView.setEndHint();
      pointView.setStartHint();
      pointView.showLocationMark();
      switchTab(mPresenter.getCarBizTab());
    }
    pointView.setButtonVisible(false);
    RxViewUtils.clicks(pointView.getButton(), this::onConfirmClick);
    mDataBinding.onlineHomeBusiness.addView(pointView);
    // The recommend-spot overlay is tied to the panel's mark view each time the panel is rebuilt.
    mapView.initRecommend(pointView.getMarkView());
    mapView.showLocationMark();
  }

  /***
   * 跳转班次详情
   */
  private void startShiftDetail() {
    // Sends the shift result that matches the business type, both endpoints and the first area's
    // line code, and starts with request code 3.
    Intent intent = new Intent(mContext, NetCityShiftDetail.class);
    intent.putExtra("bizNo", mPresenter.mBizType.getType());
    if (mPresenter.mBizType == BizType.CAR_INTERCITY) {
      intent.putExtra("quickShift", mPresenter.mQuickShift);
    }else if (mPresenter.mBizType == BizType.CAR_HIRE){
      intent.putExtra("hireShift", mPresenter.mHireShift);
    }
    intent.putExtra("startInfo", startBean);
    intent.putExtra("endInfo", endBean);
    if (mPresenter.mServiceArea != null && mPresenter.mServiceArea.size() > 0)
      intent.putExtra("lineCode", mPresenter.mServiceArea.get(0).getLineCode());
    customStartActivity(intent,3);
  }

  /***
   * 重置按钮为可见
   */
  private void resetButtonVisible(){
    if (pointView != null) {
      // Called from the tip popup; a visible button turns off the automatic shift query in
      // showStartPoint.
      pointView.setButtonVisible(true);
      pointView.setNoticeVisible(false);
    }
  }

  private void locateOnStart(){
    // With location services off, a prompt appears after 300 ms; otherwise a cached city is used
    // at once and a fresh fix is requested only when there is none.
    if (BaseLibUtil.isLocationUnEnabled(mContext)){
      mContext.getWindow().getDecorView().postDelayed(this::showLocationPopup, 300L);
    }else {
      if (BaseApplication.getInstance().getCacheCity() != null){
        reSetLocation(BaseApplication.getInstance().getCacheCity());
      }else {
        requestLocation(false);
      }
    }
  }


  private void resetState(){
    // Clears drawn ranges, markers, destination and the presenter's service area list in place,
    // sets move mode back to 0 and reloads the notice. Message 10 brings the recommend spots back
    // 500 ms later.
    mapView.removeRanger();
    mapView.removeOnlineMark();
    pendingEndBean = null;
    endBean = null;
    mPresenter.mServiceArea.clear();
    mapView.setMoveNotGetPoi(0);
    if (pointView != null) {
      pointView.setButtonVisible(false);
      pointView.setEndHint();
      pointView.setNoticeVisible(false);
    }
    mPresenter.getNotice();
    mHandler.sendEmptyMessageDelayed(10, 500);
  }

  /***
   * 打开搜索上下车页
   * @param pageType 搜索页类型
   */
  private void openSearch(int pageType) {
    // Page 0 (start) always opens; page 1 (end) only once a start is set, so page 1 with a null
    // startBean returns here. The page type is also the request code.
    if (!(pageType == 0 || (pageType == 1 && startBean != null))){
      return;
    }
    Intent intent = new Intent(mContext, NetCitySearch.class);
    intent.putExtra("pageType", pageType);
    intent.putExtra("location",mapView.getCameraLatLngStr());
    intent.putExtra("bizNo", mPresenter.mBizType.getType());
    intent.putExtra("city", mPresenter.mCityInfo);
    // The service area goes along only to the start search, and only when its type is known and
    // the list is not empty.
    if ((pageType == 0) && (NetCityHelper.getAreaType(mPresenter.mServiceArea) != AreaType.UN_KNOW)) {
      if (mPresenter.mServiceArea != null && mPresenter.mServiceArea.size() > 0) {
        intent.putParcelableArrayListExtra("serviceArea", (ArrayList) mPresenter.mServiceArea);
      }
    }
    customStartActivity(intent, pageType);
  }

  private void startNetCityMain(Intent startIntent){
    startIntent.putExtra("pageType", CarPageType.NET_CITY_MAIN.getType());
    customStartActivity(startIntent, CarPageType.NET_CITY_MAIN.getType());
  }

  private void onLocationClick(View v){
    requestLocation(true);
  }

  /***
   * 定位或选择起点后的数据处理
   */
  private void applyCityBean(SearchBean bean, boolean isGetShift){
    // Old ranges and markers are cleared before each redraw. Point-only services use move mode 6
    // and markers; mixed services draw polygons and markers and use mode 3 when the bean is a
    // fixed point; area services draw polygons only; an unknown type lets any point through.
    mapView.removeRanger();
    mapView.removeOnlineMark();
    AreaType areaType =  NetCityHelper.getAreaType(mPresenter.mServiceArea);
    if (areaType == AreaType.UN_KNOW) {
      mapView.setMoveNotGetPoi(0);
      mapView.showRecommend();
      showStartPoint(bean, isGetShift);
    }else if (areaType == AreaType.POINT) {
      mapView.setMoveNotGetPoi(6);
      // 只有定点
      Marker marker = netCityAddMarkPopup(mPresenter.mServiceArea, bean);
      // A bean that matches no point during a shift query goes to showStartPoint with a query,
      // which checks it again and shows the re-pick tip when it fails.
      if (NetCityHelper.isInPoints(bean, mPresenter.mServiceArea) || !isGetShift) {
        showMarkerStart(marker, isGetShift);
      } else {
        showStartPoint(bean, true);
      }
      mapView.hideRecommend();
      // Marker taps use the same move mode as the branch that drew them.
      bindMarkerClick(isGetShift, 6);
    } else if (areaType == AreaType.MIX) {
      mapView.initNetCityRanger(mPresenter.mServiceArea);
      fillLineNo(bean);
      // 线路+定点
      mapView.showRecommend();
      Marker marker = netCityAddMarkPopup(mPresenter.mServiceArea, bean);
      if (marker != null && NetCityHelper.isPoint(bean)) {
        mapView.setMoveNotGetPoi(3);
        showMarkerStart(marker, isGetShift);
      } else {
        mapView.setMoveNotGetPoi(0);
        showStartPoint(bean, isGetShift);
      }
      bindMarkerClick(isGetShift, 3);
    } else if (areaType == AreaType.AREA) {
      mapView.setMoveNotGetPoi(0);
      mapView.initNetCityRanger(mPresenter.mServiceArea);
      fillLineNo(bean);
      mapView.showRecommend();
      showStartPoint(bean, isGetShift);
    }
  }

  /***
   * 选择tab
   */
  private void switchTab(CarBizTab tab){
    // SHIFT shows the list fragment; the map tabs choose the business type. Every tab then drops
    // the city and start, resets state and locates again.
    if (tab == CarBizTab.SHIFT) {
      showShiftFragment();
    }else if (tab == CarBizTab.MAP_INTERCITY) {
      mPresenter.mBizType = BizType.CAR_INTERCITY;
    }else if (tab == CarBizTab.MAP_HIRE) {
      mPresenter.mBizType = BizType.CAR_HIRE;
    }
    mPresenter.mCityInfo = null;
    startBean = null;
    resetState();
    locateOnStart();
  }

  private void onPermissionResult(Permission permission){
    // Denied hides the locate button and explains why; granted shows it and still prompts when
    // system location is off.
    if (!permission.granted) {
      if (pointView != null) {
        pointView.setLocationVisible(false);
      }
      showPermissionPopup();
    } else {
      if (pointView != null)
        pointView.setLocationVisible(true);
      if (BaseLibUtil.isLocationUnEnabled(mContext)){
        showLocationPopup();

      }
    }
  }

  /***
   * 获取线路定点的mark
   */
  public Marker netCityAddMarkPopup(List<NetCityAreaInfo> areaList, SearchBean bean) {
    List<NetCityPointInfo> dataList = mPresenter.getPointList(areaList, bean);
    Marker startMark = null;
    if (bean != null && !NetCityHelper.isPoint(bean)){
      bean = null;
    }
    for (int i = 0; i < dataList.size(); i++) {
      LatLng latLng = new LatLng(dataList.get(i).getLatitude(), dataList.get(i).getLongitude());
      Marker marker = mapView.addCustomMarker(latLng, R.mipmap.car_net_city_up, 0f, 0.5f, 1.0f, dataList.get(i).getName());
      NetCityPointInfo info = dataList.get(i);
      info.setLineNo(dataList.get(i).getLineNo());
      if (marker != null) {
        marker.setTag(info);
        // Example: for a free POI bean, bean was nulled above, so the marker at i == 0 becomes the
        // start.
        if (bean != null ? bean.getLat().equals(dataList.get(i).getLat()) && bean.getLng().equals(dataList.get(i).getLng()) : i == 0) {
          startMark = marker;
        }
        mapView.addMarkerForList(marker);

      }
    }
    return startMark;
  }

  /***
   * 将选中的定点显示为上车点
   */
  private void showMarkerStart(Marker marker, boolean isGetShift){
    // The city is required because the converted bean takes its city name and number from
    // mCityInfo.
    if (mPresenter.mCityInfo == null || marker == null){
      return;
    }
    mapView.addIntercityMark(marker);
    NetCityPointInfo info = (NetCityPointInfo) marker.getTag();
    // Zooms to level 12 on the chosen point before it is validated as the start.
    mapView.moveCamera(info.getLatitude(), info.getLongitude(),12);
    SearchBean bean = NetCityHelper.changePointInfoToSearchBean(info, mPresenter.mCityInfo.getCityName(), mPresenter.mCityInfo.getCityNo());
    showStartPoint(bean, isGetShift);
  }

  /***
   * 网约车系统tab切换回调
   */
  private void onTabChanged(String tab){
    CarBizTab tempTab = CarBizTab.typeOf(tab);
    switchTab(tempTab);
  }

  /***
   * 确认按钮点击，查询班次
   */
  private void onConfirmClick(Void aVoid){
    // Needs a valid start; with no destination yet, the click does nothing.
    if (startBean == null){
      return;
    }
    if (isInServiceArea(startBean) || NetCityHelper.isInPoints(startBean, mPresenter.mServiceArea)) {
      if (endBean != null) {
        List<String> lineNo = new ArrayList<>();
        if (NetCityHelper.isPoint(startBean)) {
          lineNo.add(startBean.getLineNo());
        } else {
          lineNo.addAll(mapView.polyGonsCustom(startBean));
        }
        mPresenter.getCityShift(lineNo, startBean.getCityNo(), endBean.getCityNo());
      }
    }else {
      toast("上车地址不在服务范围内");
    }
  }

  private void bindMarkerClick(boolean isGetShift, int mode){
    // Replaces any earlier listener; returning true marks the click as handled by this listener.
    mapView.setOnMarkerClickListener(marker -> {
      mapView.setMoveNotGetPoi(mode);
      showMarkerStart(marker, isGetShift);
      return true;
    });
  }

  private boolean handleMessage(Message msg){
    switch (msg.what){
      // Posted by resetState to bring the recommend spots back.
      case 10:
        if (pointView != null){
          mapView.showRecommend();
        }
        break;
      // Posted after a result code of 3 to rebuild the panel.
      case 1:
        initPointView();
        break;
      default:break;
    }
    return false;
  }

  @SuppressLint("CheckResult")
  public void initGrantMap() {
    // Below API 23 runtime permission requests are not needed; a finishing activity is skipped.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return;
    if (mContext.isFinishing()) {
      return;
    }
    RxPermissions rxPermission = new RxPermissions(mContext);
    // requestEach emits one result per permission, each handled by onPermissionResult; the
    // presenter keeps the disposable.
    Disposable disposable = rxPermission.requestEach(Manifest.permission.ACCESS_FINE_LOCATION)
            .subscribe(this::onPermissionResult);
    mPresenter.addDisposable(disposable);
  }


  @Override
  protected NetCityPresenter initPresenter() {
    return new NetCityPresenter(mContext, this, new NetCityModel());
  }

  @Override
  public void notifyCityBizInfo(SearchBean bean, boolean isHasCity) {
    // Hire service in a city without coverage shows the no-city state; otherwise the start is
    // applied without a shift query.
    if (mPresenter.mBizType == BizType.CAR_HIRE && !isHasCity) {
      notifyNoServiceCity();
    } else {
      applyCityBean(bean, false);
    }
  }

  @Override
  public void notifyCityLine(SearchBean bean) {
    // With lines loaded, the start is applied again with a shift query; an empty service area
    // shows a toast and rebuilds the panel, which resets the tab.
    if (mPresenter.mServiceArea != null && mPresenter.mServiceArea.size() != 0) {
      applyCityBean(bean, true);
    } else {
      toast("暂无线路");
      initPointView();
    }
  }

  @Override
  public void notifyCityShift() {
    // Each flag applies only to its own business type, so any other type counts as not empty and
    // opens the detail page.
    boolean isQuickEmpty = (mPresenter.mBizType == BizType.CAR_INTERCITY &&
            (mPresenter.mQuickShift.getProducts() == null || mPresenter.mQuickShift.getProducts().size() == 0));
    boolean isHireEmpty =  (mPresenter.mBizType == BizType.CAR_HIRE &&
            (mPresenter.mHireShift.getProducts() == null || mPresenter.mHireShift.getProducts().size() == 0));
    if (isQuickEmpty || isHireEmpty){
      toast("该线路暂无班次");
      resetState();
      mapView.refreshMap();
      // After an empty result, the start points are requested again for the current city and
      // start, so mCityInfo must still be set here.
      mPresenter.getCityStart(mPresenter.mCityInfo.getCityNo(), startBean);
    }else {
      startShiftDetail();
    }
  }

  public void notifyNoServiceArea() {
    if (pointView != null) {
      startBean = null;
      int color;
      String out;
      // With a destination already chosen, the user is asked to pick the start again; otherwise
      // the address is reported as out of service.
      if (endBean != null) {
        out = "请重新选择上车点";
        color = R.color.grey_tab;
      } else {
        out = "当前地址不在服务范围内";
        color = R.color.dim;
      }
      pointView.setStartHint(out, color);
      pointView.setPopupText("当前地址超出服务范围");
    }
  }

  @Override
  public void notifyNoServiceCity() {
    if (pointView != null) {
      startBean = null;
      pointView.setStartHint("当前出发城市暂未开通服务", R.color.dim);
      pointView.setPopupText("当前城市暂未开通服务");
    }
  }

  @Override
  public void notifyNotice() {
    // Shows the notice title when one is loaded and hides the bar otherwise.
    if (pointView == null) {
      return;
    }
    if (mPresenter.mNoticeInfo != null){
      pointView.setNoticeVisible(true);
      pointView.setNoticeText(mPresenter.mNoticeInfo.getTitle());
    }else {
      pointView.setNoticeVisible(false);
    }
  }

  @Override
  public void notifyShowStart(SearchBean bean) {
    showStartPoint(bean, false);
  }

  @Override
  public void notifyTab() {
    if (pointView != null) {
      // Several tabs go through switchTab, which locates; a single tab hides the bar and locates
      // directly, so either path locates once.
      if (mPresenter.mTabBean.size() > 1) {
        pointView.setTab(mPresenter.mTabBean);
        switchTab(mPresenter.getCarBizTab());
      } else {
        pointView.hideTab();
        locateOnStart();
      }
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Result 0 carries a chosen start, 1 a chosen destination, and 3 asks for a refresh; the
    // request-code check runs only when neither 0 nor 1 matched with data.
    if (resultCode == 0 && data != null) {
      SearchBean bean = data.getParcelableExtra("choice");
      // 返回了所属城市时，刷新整个页面数据
      if (data.hasExtra("currentCity")) {
        CarCityResult city = data.getParcelableExtra("currentCity");
        if (bean != null){
          // The camera moves to the bean's city before the page is reset for it.
          mapView.setCameraCityCode(bean.getCityNo());
        }
        // 重置页面并按所属城市重新获取上车点
        if (city != null){
          resetState();
          LogF.w("currentCity", "currentCity:" + JasonParsons.parseToString(city));
          mPresenter.mCityInfo = city;
          LogF.w("ncTest", "搜索上车点后触发");
          mPresenter.getCityStart(city.getCityNo(), bean);
        }
      }
      if (bean != null) {
        // Moves without a POI lookup, so the camera callbacks do not overwrite the chosen point.
        mapView.moveCameraNoPoi(bean.getLatDouble(), bean.getLngDouble());
        Marker marker = mPresenter.getMarkPopup(bean, mapView.getMarks());
        if (marker != null) {
          // Same move modes as applyCityBean: 3 for mixed services, 6 otherwise.
          mapView.setMoveNotGetPoi(NetCityHelper.getAreaType(mPresenter.mServiceArea) == AreaType.MIX ? 3 : 6);
          showMarkerStart(marker, false);
        }
        notifyShowStart(bean);
      }
    } else if (resultCode == 1 && data != null) {
      SearchBean bean = data.getParcelableExtra("choice");
      LogF.w("SearchBean", "接收返回" + JasonParsons.parseToString(bean));
      if (startBean != null && bean != null && pointView != null) {
        pendingEndBean = bean;
        // Logged in: the destination is accepted and lines are fetched; otherwise it waits in
        // pendingEndBean while the user logs in.
        if (BstApiImpl.getInstance().getAccountApi().isLogin()){
          pointView.setEndText(bean.getCityName() + "・" + bean.getTitle());
          endBean = pendingEndBean;
          pendingEndBean = null;
          mapView.removeRanger();
          mPresenter.getCityLine(startBean, endBean.getCityNo());

        }else {
          requestLogin();
        }
      }
    } else if (requestCode == CarPageType.NET_CITY_MAIN.getType()){
      // Back from login: the pending destination is promoted only if login worked and a start
      // still exists.
      if (BstApiImpl.getInstance().getAccountApi().isLogin() && startBean != null && pendingEndBean != null){
        pointView.setEndText(pendingEndBean.getTitle());
        endBean = pendingEndBean;
        pendingEndBean = null;
        mPresenter.getCityLine(startBean, endBean.getCityNo());
      }
    }else if (resultCode == 3){
      mapView.refreshMap();
      // The panel is rebuilt through message 1 after 500 ms.
      mHandler.sendEmptyMessageDelayed(1, 500);
    }
  }

  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // The binding must exist before initView, which adds the map and panel into it.
    mDataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_car_online_base, container, false);
    initView();
    return mDataBinding.getRoot();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Dropping queued messages keeps delayed 1 and 10 from reaching destroyed views.
    mHandler.removeCallbacksAndMessages(null);
    final FragmentManager fragmentManager = getFragmentManager();
    if (fragmentManager != null) {
      fragmentManager.beginTransaction().remove(this).commitAllowingStateLoss();
    }
    mapView.onDestroy();
    mDataBinding.onlineHomeBusiness.removeAllViews();
    mDataBinding.onlineHomeWifiView.unregisterWifiReceiver();
  }

  @Override
  public void onPause() {
    super.onPause();
    // The map view follows the fragment's pause.
    mapView.onPause();
  }

  @Override
  public void onResume() {
    super.onResume();
    // The map resumes and the Wi-Fi view is set up again.
    mapView.onResume();
    mDataBinding.onlineHomeWifiView.initWifi();
  }

  @Override
  public void onStart() {
    super.onStart();
    // The map view follows the fragment's start.
    mapView.onStart();
  }

  @Override
  public void onStop() {
    super.onStop();
    // The map view follows the fragment's stop.
    mapView.onStop();
  }

  @Override
  public void reSetLocation(LocationBean bean){
    // Skips fixes that arrive before initMap has built the map.
    if (mapView == null){
      return;
    }
    mapView.moveCamera(bean.getLatitude(), bean.getLongitude());
    retryCount = 0;
    resetState();
    SearchBean changeBean = OnlineHelper.changeLocationToSearchBean(bean, 0);
    // The city check must run before initCityLocation so the presenter sees the cleared city.
    checkCityChanged(changeBean);
    mPresenter.initCityLocation(changeBean);
    mPresenter.recordCarLocation(true);
  }

  public void showTipPopup(String tip){
    // The one-button popup's button makes the confirm button visible through resetButtonVisible.
    new TextPopup(mContext).setType(TextPopup.TEXT_ONE_BUTTON)
            .setText(tip, ContextCompat.getColor(mContext, R.color.black))
            .setButton("重新选择上车点").setOnRightListener(this::resetButtonVisible)
            .showPopup();
  }
}
