/*
 * Lets the user pick a pickup or drop-off point (pageType 0 or 1) on a Tencent map and returns it
 * to the calling screen. Intent extras set the page type, the city and a product or line number,
 * and the presenter loads service areas and stations from them. Its notifyArea callback then draws
 * the area polygons and builds one of three panels according to areaMode: stations only, stations
 * plus area, or area only. Each way of choosing (list row, search result, device location or
 * dragging the map) goes through setPoint or applyServicePoint into showPoint, which stores
 * selectedPoint and updates the labels. The ignoreNextMove flag stops the camera callback from
 * overwriting a point the code has just moved the camera to, and confirming returns selectedPoint
 * with the page type as the result code.
 */
package com.caltevan.client.car.hire;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.caltevan.base.util.log.LogF;
import com.caltevan.base.widget.tmap.OnSimplifyListener;
import com.caltevan.car.client.R;
import com.caltevan.client.car.hire.presenter.HireAddressPresenter;
import com.caltevan.client.car.intercity.CreateQuickActivity;
import com.caltevan.client.car.intercity.IntercitySearch;
import com.caltevan.client.car.intercity.presenter.IntercityHelper;
import com.caltevan.client.car.intercity.widget.IntercityAreaAndPoint;
import com.caltevan.client.car.intercity.widget.IntercityMapArea;
import com.caltevan.client.car.intercity.widget.IntercityMapPoint;
import com.caltevan.client.data.bean.HirePointBean;
import com.caltevan.client.data.dao.SearchBean;
import com.caltevan.client.data.entity.ServiceAreaResult;
import com.caltevan.client.mvp.BaseCarActivity;
import com.caltevan.client.widget.tmap.OldMapWidget;
import com.caltevan.client.widget.tmap.TxAddressMap;
import com.caltevan.lib.bean.LocationBean;
import com.caltevan.lib.util.Dip;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.lib.util.ToastUtil;
import com.tencent.map.navi.agent.data.POIInfo;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;

import java.util.ArrayList;
import java.util.List;

import app.databinding.TicketRequestClient;
import app.databinding.TitleFrameBinding;

public class HireIntercityAddress extends BaseCarActivity<HireAddressPresenter, TitleFrameBinding>
        implements HireAddressPresenter.AddressView {

    /**
     * Created in initMap during initCreate; the lifecycle overrides below call it without null
     * checks, so it has to exist before the first onStart.
     */
    private TxAddressMap mapWidget;
    /**
     * notifyArea creates at most one of these three panels, chosen by areaMode, and leaves the
     * others null; showPoint and setPoint update whichever one is non-null.
     */
    private IntercityMapArea areaView;
    private IntercityMapPoint pointView;
    private IntercityAreaAndPoint areaPointView;

    //选中的线路地点==上车点/下车点
    private HirePointBean selectedPoint = null;
    //        入口类型，给上车页还是给下车页,0-上车，1-下车
    private int pageType = 0;
    //        为false时跳过下一次相机移动的回调
    boolean ignoreNextMove = true;

    /**
     * Counts retryLocate rounds; once it reaches 10, retryLocate stops rescheduling itself.
     */
    private int retryCount = 0;

    /**
     * Kept in a field so onDestroy can remove this same instance from the decor view's queue.
     */
    private final Runnable retryLocateTask = this::retryLocate;

    /**
     * Extras are read before listeners and the map are attached, so pageType and the presenter's
     * city and area request are set first; initMap also schedules the first retry.
     */
    @Override
    @SuppressLint("SetTextI18n")
    protected void initCreate() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_car_intercity_address);

        readIntentExtras();

        mDataBinding.bottomFrame.setOnClickListener(this::onSearchClick);
        initMap();
    }

    @Override
    protected HireAddressPresenter initPresenter() {
        return new HireAddressPresenter(this, this, new TicketRequestClient());
    }

    @Override
    public void startLocation(boolean showLocationMark, boolean isButtonSearch) {
        // The text is the rationale shown when location permission is requested.
        doLocation(isButtonSearch, "通过授权位置权限，显示您的当前位置，以便捷输入上、下车点", new OnSimplifyListener() {
            @Override
            public void onSuccess(LocationBean locationBean) {
                if (mapWidget == null) {
                    return;
                }
                // In stations-only mode the location is ignored. Automatic calls pass
                // showLocationMark true, so a fix is applied only inside a service polygon; button
                // presses pass false, so the fix is always applied and may show as out of service.
                if (mPresenter.areaMode != 0) {
                    boolean isPoly = mapWidget.isInPolyGons(new LatLng(locationBean.getLatitude(), locationBean.getLongitude()));
                    if (!showLocationMark || isPoly)
                        applyLocation(locationBean);
                }
            }

            @Override
            public void onFailed(String error) {
            }
        });
    }

    @Override
    public void notifyArea() {
        // Clears earlier polygons so a repeated call does not stack them, then resizes the map for
        // the panel about to be shown.
        mapWidget.removeRanger();
        updateMapPadding();
        // 0-仅站点，1-站点+范围，2-仅范围
        switch (mPresenter.areaMode) {
            // Stations-only mode hides the search bar and address bar; the user picks from the
            // listed stations.
            case 0:
                mDataBinding.bottomFrame.setVisibility(View.GONE);
                mDataBinding.contentLayout.setVisibility(View.GONE);
                setupPointPicker();
                break;
            case 2:
            case 1:
                // Each service area becomes one polygon. Null areas and null coordinate lists are
                // skipped, and a missing area list draws nothing but still shows the panel.
                if (mPresenter.serviceArea != null && mPresenter.serviceArea.getAreas() != null) {
                    for (ServiceAreaResult.ServiceAreaInfo areaInfo : mPresenter.serviceArea.getAreas()) {
                        if (areaInfo == null || areaInfo.getArea() == null)
                            continue;
                        List<LatLng> latLngs = new ArrayList<>();
                        LatLng latLng;
                        for (int j = 0; j < areaInfo.getArea().size(); j++) {
                            ServiceAreaResult.AreaInfo info = areaInfo.getArea().get(j);
                            latLng = new LatLng(info.getLatitude(), info.getLongitude());
                            latLngs.add(latLng);
                        }
                        mapWidget.initRanger(latLngs);
                    }
                }
                mDataBinding.bottomFrame.setVisibility(View.VISIBLE);
                mDataBinding.contentLayout.setVisibility(View.VISIBLE);
                if (mPresenter.areaMode == 2) {
                    setupAreaView();
                } else {
                    setupAreaPicker();
                }
                break;
            default:
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result with extras is treated as a search pick under key "choice", whatever the
        // request or result code; a null bean is ignored by applySearchResult.
        if (data != null && data.getExtras() != null) {
            applySearchResult((SearchBean) data.getExtras().getParcelable("choice"));
        }
    }

    @Override
    public void onDestroy() {
        LogF.w("mapTest", "address执行了onDestroy");
        // Removing the pending retry before teardown keeps retryLocate from reaching the map after
        // it is destroyed.
        getWindow().getDecorView().removeCallbacks(retryLocateTask);
        super.onDestroy();
        mapWidget.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapWidget.onPause();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        LogF.w("mapTest", "address执行了onRestart");
        mapWidget.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapWidget.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
        mapWidget.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mapWidget.onStop();
    }

    /**
     * 读取Intent传入的数据
     */
    private void readIntentExtras() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // pageType falls back to 0 (pickup) when the extra is missing, and it decides whether
            // "startPoint" or "endPoint" is read below.
            pageType = bundle.getInt("pageType");
            if (bundle.containsKey("cityNo"))
                mPresenter.cityNo = bundle.getString("cityNo");
            if (bundle.containsKey("cityName"))
                mPresenter.cityName = bundle.getString("cityName");

            selectedPoint = (HirePointBean) bundle.getSerializable(pageType == 0 ? "startPoint" : "endPoint");
            // A productNo takes precedence over a lineNo; with neither present, no area request is
            // made.
            if (bundle.containsKey("productNo")) {
                String productNo = bundle.getString("productNo");
                mPresenter.requestAreaByProduct(productNo, pageType);
            } else if (bundle.containsKey("lineNo")) {
                String lineNo = bundle.getString("lineNo");
                mPresenter.requestAreaByLine(lineNo, pageType);
            }

            mDataBinding.titleView.setTitle(getString(pageType == 0 ? R.string.select_up : R.string.select_down));
            mDataBinding.textImage.setText("请输入关键字搜索地址");
        }
    }

    private void initMap() {
        mapWidget = new TxAddressMap(mContext);
        mapWidget.showLocationMark();
        mapWidget.setCameraChangeListener(new OldMapWidget.OnCameraPoiListener() {
            @Override
            public void onCameraMove() {

            }

            @Override
            public void onCameraPoi(LatLng latLng, POIInfo poiInfo) {
                LogF.w("onCameraPoi", "镜头监听");
                // Outside stations-only mode, when the flag allows it, the POI at the new camera
                // centre becomes the selection without moving the camera again. If a list pick in
                // combined mode hid the address bar, the bar reappears and the station info window
                // closes. When the flag is false, the move came from showPoint, so it is skipped
                // once and the flag is set back to true.
                if (mPresenter.areaMode != 0) {
                    if (ignoreNextMove) {
                        //移动
                        LogF.w("TMapWidget", "移动");
                        if (mDataBinding.contentLayout.getVisibility() == View.GONE) {
                            mDataBinding.contentLayout.setVisibility(View.VISIBLE);
                            mapWidget.hidePointInfoWindow();
                        }
                        applyPoi(poiInfo);
                    } else {
                        //跳过本次，下次再处理移动
                        LogF.w("TMapWidget", "下次监听移动");
                        ignoreNextMove = true;
                    }
                }
            }
        });
        mDataBinding.middleFrame.addView(mapWidget);
        // The first retry runs three seconds after the map is attached; later ones run every
        // second from retryLocate.
        getWindow().getDecorView().postDelayed(retryLocateTask, 3 * 1000);
    }

    // 未选点时每秒重新缩放地图，最多重试10次
    private void retryLocate() {
        // Stops as soon as any point is selected. Otherwise it runs once a second: with several
        // areas outside stations-only mode it re-zooms, with 20dp padding on even rounds and 15dp
        // on odd ones (round 0 uses 20dp, round 1 uses 15dp). Counting the first call, it runs at
        // most 11 times before retryCount reaches 10.
        if (selectedPoint != null)
            return;
        if (retryCount >= 10)
            return;
        if (mPresenter.areaMode != 0 && mPresenter.areaInfos.size() > 1) {
            int topLevel = Dip.dip2px(15);
            zoomToPoints(retryCount % 2 == 0 ? Dip.dip2px(20) : topLevel);
        }
        if (retryCount < 10) {
            getWindow().getDecorView().postDelayed(retryLocateTask, 1000);
            retryCount++;
        }
    }

    /**
     * 设置针对定位展示的地图上浮按钮
     */
    private void setupAreaView() {
        // Area-only panel. With no earlier point, the map is fitted to the areas and
        // setMoveChangeForStart(true) is set; an earlier point from the intent is restored and the
        // camera moves to it.
        areaView = new IntercityMapArea(this);
        areaView.setLocationClick(this::onLocationClick);
        areaView.setEnsureText(pageType == 0 ? "确认上车点" : "确认下车点");
        areaView.setEnsureClick(this::onEnsureClick);
        if (selectedPoint == null) {
            mapWidget.setMoveChangeForStart(true);
            int topLevel = Dip.dip2px(15);
            zoomToPoints(topLevel);
        } else {
            setPointFromBean(selectedPoint);
        }
        mDataBinding.topFrame.addView(areaView);
    }

    /**
     * 站点模式：标出站点并展示站点列表
     */
    private void setupPointPicker() {
        // Station markers use the pickup or drop-off icon according to pageType. With no earlier
        // point, fitMapToArea either selects the only station or frames all of them.
        mapWidget.addPointCustomMark(mPresenter.pointInfos, pageType == 0 ?
                R.mipmap.car_icon_up_1 : R.mipmap.car_icon_down_1);
        mapWidget.setOnMarkerClickListener(this::onEndMarkerClick);
        pointView = new IntercityMapPoint(this);
        pointView.setEnsureText(pageType == 0 ? "确认上车点" : "确认下车点");
        pointView.setList(mPresenter.pointInfos)
                .setOnChoiceListener(this::onPointChosen);
        pointView.setEnsureClick(this::onPointEnsureClick);
        if (selectedPoint == null) {
            fitMapToArea();
        } else {
            setPointFromBean(selectedPoint);
        }
        mDataBinding.topFrame.addView(pointView);
    }

    /**
     * 站点+范围模式：标出站点，也可在范围内选点
     */
    private void setupAreaPicker() {
        mapWidget.addPointCustomMark(mPresenter.pointInfos, pageType == 0 ?
                R.mipmap.car_icon_up_1 : R.mipmap.car_icon_down_1);
        areaPointView = new IntercityAreaAndPoint(this);
        areaPointView.setLocationClick(this::onAreaLocationClick);
        // true marks the panel as the pickup variant.
        areaPointView.setType(pageType == 0);
        areaPointView.setList(mPresenter.pointInfos)
                .setOnChoiceListener(new IntercityAreaAndPoint.OnAreaPointListener() {
                    @Override
                    public void onChoice(int position) {
                        mapWidget.addPointInfoWindow(position);
                        //点+范围选择，点下次不监听移动
                        LogF.w("onCameraPoi", "点+范围选择点下次不监听移动");
                        // The bar hidden here comes back in the camera callback on the next drag
                        // by the user; applyServicePoint moves the camera and makes that callback
                        // skip this move.
                        mDataBinding.contentLayout.setVisibility(View.GONE);
                        applyServicePoint(mPresenter.pointInfos.get(position));
                    }

                    @Override
                    public void onEnsure(boolean inPoly) {
                        // When the panel reports inPoly, the selection must first pass the
                        // service-area check; otherwise selectedPoint is submitted as it is, and
                        // submitResult still rejects a null one.
                        if (inPoly) {
                            confirmIfInServiceArea();
                        } else {
                            submitResult();
                        }
                    }
                });
        mapWidget.setOnMarkerClickListener(this::onStartMarkerClick);
        if (selectedPoint == null) {
            mapWidget.setMoveChangeForStart(true);
            int topLevel = Dip.dip2px(15);
            zoomToPoints(topLevel);
        } else {
            setPointFromBean(selectedPoint);
        }
        mDataBinding.topFrame.addView(areaPointView);
    }

    private void openSearch() {
        // The search screen gets the page type and the service areas, and its pick comes back
        // through onActivityResult; pageType is also passed as the second argument of
        // transferStartActivity.
        Intent intent = new Intent(mContext, IntercitySearch.class);
        intent.putExtra("pageType", pageType);
        intent.putExtra("areas", mPresenter.serviceArea);
        transferStartActivity(intent, pageType);
    }

    private void zoomToPoints(int level) {
        // Frames the areas and the current location with the given padding. In combined mode with
        // a known location, a station matching it (index ≥ 0, mode 1) becomes the selection;
        // otherwise selectedPoint is shown again, which does nothing when it is null. On the
        // pickup page it then requests a location with showLocationMark true, so a fix is used
        // only inside a polygon.
        mapWidget.zoomToSpan(mPresenter.getAreaLatLngs(), mPresenter.location, level);
        if (mPresenter.location != null && areaPointView != null) {
            int locationIndex = mPresenter.findLocationIndex();
            if (mPresenter.areaMode == 1 && locationIndex >= 0) {
                applyServicePoint(mPresenter.pointInfos.get(locationIndex));
            } else {
                setPointFromBean(selectedPoint);
            }
        }
        if (pageType == 0) {
            startLocation(true, false);
        }
    }

    private void fitMapToArea() {
        // With exactly one station that station is selected and the camera moves to it; with none
        // or several the camera frames all station coordinates.
        if (mPresenter.pointInfos != null && mPresenter.pointInfos.size() == 1) {
            applyServicePoint(mPresenter.pointInfos.get(0));
        } else {
            mapWidget.zoomToSpan(mPresenter.getPointLatLngs());
        }
    }

    private void setPointFromBean(HirePointBean point) {
        if (point != null) {
            // Restored points always move the camera.
            setPoint(point.getLat(), point.getLng(), point.getName(), point.getAddress(), true);
        }
    }

    private void setPoint(double lat, double lng, String name, String address, boolean move) {
        // A coordinate that matches a listed station under IntercityHelper.isSamePoint is replaced
        // by that station's data and highlighted in whichever list panel exists, and the first
        // match wins. Any other coordinate becomes a free point whose inPoly flag comes from the
        // polygon test, and the combined panel switches to its area state.
        int index = -1;
        for (int i = 0; i < mPresenter.pointInfos.size(); i++) {
            if (IntercityHelper.isSamePoint(lat, lng
                    , mPresenter.pointInfos.get(i).getLatitude()
                    , mPresenter.pointInfos.get(i).getLongitude())) {
                index = i;
                if (pointView != null) {
                    pointView.setChoicePoint(i);
                } else if (areaPointView != null) {
                    areaPointView.setChoicePoint(i);
                }
                break;
            }
        }
        HirePointBean point;
        if (index >= 0) {
            point = new HirePointBean(mPresenter.pointInfos.get(index));
        } else {
            if (areaPointView != null)
                areaPointView.setCheckArea(true);
            LatLng latLng = new LatLng(lat, lng);
            boolean isPoly = mapWidget.isInPolyGons(latLng);
            point = new HirePointBean(name, address, lat, lng, isPoly);
        }
        showPoint(point, move);
    }

    private void showPoint(HirePointBean point, boolean move) {
        if (move) {
            // Clearing the flag before the move makes the camera callback for this move skip once,
            // so the POI found at the new centre does not replace the chosen name and address.
            ignoreNextMove = false;
            mapWidget.moveCamera(point.getLat(), point.getLng());
        }
        selectedPoint = point;
        // A point outside every polygon keeps its coordinates but shows the not-in-service text
        // and turns off the confirm button.
        if (point.isInPoly()) {
            mDataBinding.infoText.setText(point.getName());
        } else {
            mDataBinding.infoText.setText(R.string.location_not_in_service);
        }
        if (areaView != null) {
            areaView.showAddress(point.getName(), point.getAddress());
            areaView.setEnsureClickable(point.isInPoly());
        } else if (areaPointView != null) {
            areaPointView.showAddress(point.getName(), point.getAddress());
            areaPointView.setEnsureClickable(point.isInPoly());
        }
    }

    private void confirmIfInServiceArea() {
        // A null selection is ignored here without a message, unlike submitResult, which shows a
        // toast.
        if (selectedPoint == null)
            return;
        if (!selectedPoint.isInPoly()) {
            ToastUtil.showShortToast(mContext, R.string.selected_address_not_in_service);
            return;
        }
        submitResult();
    }

    private void updateMapPadding() {
        // The bottom margin leaves room for the panel under the map, with 58dp per listed station
        // up to three rows. Example: mode 1 with 2 stations gives 58·2 + 190 = 306dp, and 3 or
        // more are fixed at 364dp (58·3 + 190). Mode 0 uses a 109dp base, capped at 283dp, and
        // mode 2 uses 170dp; each part is converted to pixels on its own.
        int bottomPadding = 0;
        switch (mPresenter.areaMode) {
            case 1:
                if (mPresenter.pointInfos.size() >= 3) {
                    bottomPadding = Dip.dip2px(364);
                } else {
                    bottomPadding = Dip.dip2px(58) * mPresenter.pointInfos.size() + Dip.dip2px(190);
                }
                break;
            case 2:
                bottomPadding = Dip.dip2px(170);
                break;
            case 0:
                if (mPresenter.pointInfos.size() >= 3) {
                    bottomPadding = Dip.dip2px(283);
                } else {
                    bottomPadding = Dip.dip2px(58) * mPresenter.pointInfos.size() + Dip.dip2px(109);
                }
                break;
            default:
        }
        // Only an unknown mode leaves the margin at zero, and then the current layout stays. The
        // new params keep the map below the title view.
        if (bottomPadding > 0) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            params.setMargins(0, 0, 0, bottomPadding);
            params.addRule(RelativeLayout.BELOW, mDataBinding.titleView.getId());
            mDataBinding.middleFrame.setLayoutParams(params);
        }
    }

    private void submitResult() {
        if (selectedPoint == null) {
            ToastUtil.showShortToast(mContext, "请选择" + (pageType == 0 ? "上" : "下") + "车点");
            return;
        }
        // The intent only carries the point back. The result code is pageType, so the caller tells
        // pickup (0) from drop-off (1) by the code.
        Intent intent = new Intent(this, CreateQuickActivity.class);
        intent.putExtra("address", selectedPoint);
        setResult(pageType, intent);
        finish();
    }

    private void onPointChosen(int position) {
        // Opens the station marker's info window and selects that station, moving the camera to
        // it.
        mapWidget.addPointInfoWindow(position);
        applyServicePoint(mPresenter.pointInfos.get(position));
    }

    private void applySearchResult(SearchBean searchBean) {
        if (searchBean == null)
            return;
        // A search pick moves the camera and may match a listed station in setPoint.
        setPoint(searchBean.getLatDouble(), searchBean.getLngDouble(),
                searchBean.getTitle(), searchBean.getSnippet(), true);
    }

    private void applyServicePoint(ServiceAreaResult.PointInfo pointInfo) {
        // No polygon test runs here; the bean is built straight from the station data.
        HirePointBean point = new HirePointBean(pointInfo);
        showPoint(point, true);
    }

    private void applyLocation(LocationBean locationBean) {
        setPoint(locationBean.getLatitude(), locationBean.getLongitude(),
                locationBean.getTitle(), locationBean.getAddress(), true);
    }

    private void applyPoi(POIInfo poiInfo) {
        // A POI pick comes from where the camera already is, so the camera is not moved again.
        setPoint(poiInfo.getLocation().lat, poiInfo.getLocation().lng,
                poiInfo.title, poiInfo.address, false);
    }

    private void onSearchClick(View view) {
        openSearch();
    }

    private void onPointEnsureClick(View view) {
        submitResult();
    }

    private void onAreaLocationClick(View view) {
        startLocation(false, true);
    }

    private void onLocationClick(View view) {
        startLocation(false, true);
    }

    private void onEnsureClick(View view) {
        confirmIfInServiceArea();
    }

    private boolean onStartMarkerClick(Marker marker) {
        // When the snippet is not empty, it must be the station's list index written in decimal,
        // because it goes to Integer.parseInt. Returning true marks the click as handled. This
        // handler is set in combined mode, and onEndMarkerClick does the same for the
        // stations-only list.
        mapWidget.addPointInfoWindow(marker);
        if (areaPointView != null && !TextUtil.isEmptyString(marker.getSnippet())) {
            areaPointView.setChoicePoint(Integer.parseInt(marker.getSnippet()));
        }
        return true;
    }

    private boolean onEndMarkerClick(Marker marker) {
        mapWidget.addPointInfoWindow(marker);
        if (pointView != null && !TextUtil.isEmptyString(marker.getSnippet())) {
            pointView.setChoicePoint(Integer.parseInt(marker.getSnippet()));
        }
        return true;
    }
}
