/*
 * Lets the rider choose a boarding point (pageType 0) or a drop-off point (any other pageType) on
 * a map, and returns it to the caller as the "address" extra with pageType as the result code.
 * Intent extras seed the presenter, which either loads the service area or is handed one.
 * notifyArea then draws the area polygons and builds one of three panels by mPresenter.areaMode:
 * fixed points (0), points plus areas (1) or areas only (2). List choices, camera POIs, search
 * results and location fixes all end in showSelectedPoint, mostly through selectByCoordinates,
 * which sets selectedPoint and the panel text. skipNextCameraMove is shared between code-driven
 * camera moves and the camera listener, so a move the code made itself is not analysed as a user
 * pick.
 */
package com.caltevan.client.car.intercity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.caltevan.base.util.JasonParsons;
import com.caltevan.base.util.log.LogF;
import com.caltevan.base.widget.tmap.OnSimplifyListener;
import com.caltevan.car.client.R;
import com.caltevan.client.car.intercity.presenter.IntercityAddressPresenter;
import com.caltevan.client.car.intercity.presenter.IntercityHelper;
import com.caltevan.client.car.intercity.widget.IntercityAreaAndPoint;
import com.caltevan.client.car.intercity.widget.IntercityMapArea;
import com.caltevan.client.car.intercity.widget.IntercityMapPoint;
import com.caltevan.client.data.bean.PointBean;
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

/**
 * 上、下车点选择页面
 */
public class IntercityAddress extends BaseCarActivity<IntercityAddressPresenter, TitleFrameBinding> implements IntercityAddressPresenter.AddressView {
    /**
     * Built in initMap and added to middleFrame; the lifecycle callbacks below are forwarded to
     * it.
     */
    private TxAddressMap map;

    /**
     * notifyArea builds one panel per mode: mapPoint for mode 0, mapArea for mode 2, areaAndPoint
     * for mode 1; selectByCoordinates and showSelectedPoint act on whichever is non-null.
     */
    private IntercityMapPoint mapPoint;
    private IntercityMapArea mapArea;

    private IntercityAreaAndPoint areaAndPoint;

    /**
     * Seeded from the startPoint or endPoint extra, replaced by showSelectedPoint and returned by
     * finishWithResult; a non-null value also stops retryLocate.
     */
    private PointBean selectedPoint = null;

    /**
     * 0 selects a boarding point and any other value a drop-off point; it also picks titles, icons
     * and texts, and is sent to the search page.
     */
    private int pageType = 0;
    // 为false时，下一次镜头移动不做地址分析
    boolean skipNextCameraMove = true;

    @SuppressLint("SetTextI18n")
    @Override
    protected void initCreate() {
        // The binding must exist before initMap, which adds the map to middleFrame, and the map
        // must exist before readIntentExtras applies the area and may start locating.
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_car_intercity_address);
        initMap();
        readIntentExtras();
        ((TitleFrameBinding) mDataBinding).bottomFrame.setOnClickListener(view -> {
            onSearchClick(view);
        });
    }

    @Override
    protected IntercityAddressPresenter initPresenter() {
        return new IntercityAddressPresenter(this, this, new TicketRequestClient());
    }

    private void readIntentExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            return;
        }
        // Bundle.getInt gives 0 for a missing key, so a missing pageType means a boarding page.
        pageType = extras.getInt("pageType");
        if (extras.containsKey("cityNo")) {
            mPresenter.cityNo = extras.getString("cityNo");
        }
        if (extras.containsKey("cityName")) {
            mPresenter.cityName = extras.getString("cityName");
        }
        PointBean startPoint = extras.getParcelable("startPoint");
        PointBean endPoint = extras.getParcelable("endPoint");
        // Both ends' sort values go to the presenter, with -1 standing for an absent end.
        int start = startPoint == null ? -1 : startPoint.getSortInt();
        int end = endPoint == null ? -1 : endPoint.getSortInt();
        if (pageType == 0) {
            selectedPoint = startPoint;
        } else {
            selectedPoint = endPoint;
        }
        // productNo wins: the presenter fetches the area. Only a ready serviceArea extra is
        // applied at once, followed by an immediate locate that neither moves nor locks the map.
        if (extras.containsKey("productNo")) {
            String productNo = extras.getString("productNo");
            mPresenter.loadServiceArea(productNo, pageType, start, end);
        } else if (extras.containsKey("serviceArea")) {
            ServiceAreaResult area = (ServiceAreaResult) extras.getSerializable("serviceArea");
            mPresenter.applyServiceArea(area, pageType, start, end);
            startLocation(false, false);
        }
        ((TitleFrameBinding) mDataBinding).titleView.setTitle(getString(pageType == 0 ? R.string.select_up : R.string.select_down));
        ((TitleFrameBinding) mDataBinding).textImage.setText("请输入关键字搜索地址");
    }

    private void initMap() {
        map = new TxAddressMap(mContext);
        map.showLocationMark();
        map.setCameraChangeListener(new OldMapWidget.OnCameraPoiListener() {
            @Override
            public void onCameraMove() { }

            @Override
            public void onCameraPoi(LatLng latLng, POIInfo poiInfo) {
                LogF.w("onCameraPoi", "镜头监听");
                // Camera results are only analysed in area modes; in point mode only listed points
                // can be picked.
                if (mPresenter.areaMode != 0) {
                    // True means the user moved the map, so the content bar hidden by an
                    // area-and-point list choice is restored and the POI under the camera is
                    // selected. False means showSelectedPoint moved the camera, so this one event
                    // is skipped and the flag is re-armed.
                    if (skipNextCameraMove) {
                        LogF.w("TMapWidget", "移动");
                        //虚拟移动后恢复真实移动
                        if(((TitleFrameBinding) mDataBinding).contentLayout.getVisibility() == View.GONE) {
                            ((TitleFrameBinding) mDataBinding).contentLayout.setVisibility(View.VISIBLE);
                            map.hidePointInfoWindow();
                        }
                        onPoiSelected(poiInfo);
                    } else {
                        LogF.w("TMapWidget", "下次监听移动");
                        skipNextCameraMove = true;
                    }
                }
            }
        });
        ((TitleFrameBinding) mDataBinding).middleFrame.addView(map);
        // Starts retryLocate 3 s after setup; it re-zooms until a point is selected or 10 runs
        // have passed.
        getWindow().getDecorView().postDelayed(retryRunnable, 3000);
    }

    @Override
    public void notifyArea() {
        // Old polygons are cleared first so repeated calls do not stack ranges, then the map is
        // resized above the panel for the new mode.
        map.removeRanger();
        updateMapPadding();
        switch (mPresenter.areaMode) {
            case 2: //区域
            case 1: //地点+区域
                if (mPresenter.serviceArea != null && mPresenter.serviceArea.getAreas() != null) {
                    for (ServiceAreaResult.ServiceAreaInfo areaInfo : mPresenter.serviceArea.getAreas()) {
                        if (areaInfo == null || areaInfo.getArea() == null) {
                            continue;
                        }
                        List<LatLng> latLngs = new ArrayList<>();
                        for (int i = 0; i < areaInfo.getArea().size(); i++) {
                            ServiceAreaResult.AreaInfo point = areaInfo.getArea().get(i);
                            latLngs.add(new LatLng(point.getLatitude(), point.getLongitude()));
                        }
                        // Ranges are added in list order. selectByCoordinates maps getRangeIndex
                        // back into getAreas() by position, skipping the entries not drawn.
                        map.initRanger(latLngs);
                    }
                }
                ((TitleFrameBinding) mDataBinding).bottomFrame.setVisibility(View.VISIBLE);
                ((TitleFrameBinding) mDataBinding).contentLayout.setVisibility(View.VISIBLE);
                if (mPresenter.areaMode == 2) {
                    initAreaView();
                } else {
                    initAreaAndPointView();
                }
                break;
            // Point mode hides the bottom search bar and the content bar, so only the listed
            // points can be picked.
            case 0: //点模式
                ((TitleFrameBinding) mDataBinding).bottomFrame.setVisibility(View.GONE);
                ((TitleFrameBinding) mDataBinding).contentLayout.setVisibility(View.GONE);
                initPointView();
                break;
        }
    }

    private void initPointView() {
        map.addPointCustomMark(mPresenter.pointList, pageType == 0 ? R.mipmap.car_icon_up_1 : R.mipmap.car_icon_down_1);
        map.setOnMarkerClickListener(marker -> {
            return onPointMarkerClick(marker);
        });
        mapPoint = new IntercityMapPoint(this);
        mapPoint.setEnsureText(pageType == 0 ? "确认上车点" : "确认下车点");
        mapPoint.setList(mPresenter.pointList).setOnChoiceListener(index -> {
            selectPointByIndex(index);
        });
        mapPoint.setEnsureClick(view -> {
            onConfirmPointClick(view);
        });
        // A preset point is re-selected so its list row is highlighted; otherwise the camera
        // frames every point.
        if (selectedPoint == null) {
            zoomToPoints();
        } else {
            restorePoint(selectedPoint);
        }
        ((TitleFrameBinding) mDataBinding).topFrame.addView(mapPoint);
    }

    /**
     * The marker snippet holds the point's list index as text; a blank snippet only shows the info
     * window. Returning true marks the click as handled.
     */
    private boolean onPointMarkerClick(Marker marker) {
        map.addPointInfoWindow(marker);
        if (mapPoint != null) {
            if (!TextUtil.isEmptyString(marker.getSnippet())) {
                mapPoint.setChoicePoint(Integer.parseInt(marker.getSnippet()));
            }
        }
        return true;
    }

    private void onConfirmPointClick(View view) {
        finishWithResult();
    }

    private void initAreaAndPointView() {
        map.addPointCustomMark(mPresenter.pointList, pageType == 0 ? R.mipmap.car_icon_up_1 : R.mipmap.car_icon_down_1);
        areaAndPoint = new IntercityAreaAndPoint(this);
        areaAndPoint.setLocationClick(view -> {
            onRelocateClick(view);
        });
        areaAndPoint.setType(pageType == 0);
        areaAndPoint.setList(mPresenter.pointList).setOnChoiceListener(new IntercityAreaAndPoint.OnAreaPointListener() {
            @Override
            public void onChoice(int i) {
                // The content bar is hidden, then showPointInfo moves the camera with
                // skipNextCameraMove false, so that camera event is skipped; the next user move
                // shows the bar again in onCameraPoi.
                map.addPointInfoWindow(i);
                LogF.w("onCameraPoi", "点+范围选择点下次不监听移动");
                ((TitleFrameBinding) mDataBinding).contentLayout.setVisibility(View.GONE);
                showPointInfo(mPresenter.pointList.get(i)); //地图点选择
            }

            @Override
            public void onEnsure(boolean inArea) {
                // An in-area confirm requires the selection to lie inside a service polygon;
                // otherwise whatever is selected is returned without that check.
                if (inArea) {
                    confirmSelected();
                } else {
                    finishWithResult();
                }
            }
        });
        map.setOnMarkerClickListener(marker -> {
            return onAreaMarkerClick(marker);
        });
        // Without a preset point, the areas and the user's location are framed with a 15 dp
        // padding.
        if (selectedPoint == null) {
            map.setMoveChangeForStart(true);
            zoomToFitAndLocate(Dip.dip2px(15));
        } else {
            restorePoint(selectedPoint);
        }
        ((TitleFrameBinding) mDataBinding).topFrame.addView(areaAndPoint);
    }

    private void showPointInfo(ServiceAreaResult.PointInfo pointInfo) {
        PointBean pointBean = new PointBean(pointInfo);
        showSelectedPoint(pointBean, true);
    }

    private boolean onAreaMarkerClick(Marker marker) {
        map.addPointInfoWindow(marker);
        if (areaAndPoint != null) {
            if (!TextUtil.isEmptyString(marker.getSnippet())) {
                areaAndPoint.setChoicePoint(Integer.parseInt(marker.getSnippet()));
            }
        }
        return true;
    }

    private void initAreaView() {
        mapArea = new IntercityMapArea(this);
        mapArea.setLocationClick(view -> {
            onLocateClick(view);
        });
        mapArea.setEnsureText(pageType == 0 ? "确认上车点" : "确认下车点");
        mapArea.setEnsureClick(view -> {
            onEnsureClick(view);
        });
        PointBean selected = selectedPoint;
        if (selected == null) {
            map.setMoveChangeForStart(true);
            zoomToFitAndLocate(Dip.dip2px(15));
        } else {
            restorePoint(selected);
        }
        ((TitleFrameBinding) mDataBinding).topFrame.addView(mapArea);
    }

    /**
     * A single point is selected directly, centring the camera on it; a null list or several
     * points frame all point locations instead.
     */
    private void zoomToPoints() {
        if (mPresenter.pointList != null && mPresenter.pointList.size() == 1) {
            showPointInfo(mPresenter.pointList.get(0));
        } else {
            map.zoomToSpan(mPresenter.getPointLocations());
        }
    }

    /**
     * Frames every area plus the last known location with the given padding. With a location and
     * the area-and-point panel present, mode 1 selects the point the presenter finds for that
     * location when its index is >= 0; otherwise the stored selection is shown again (null does
     * nothing). Boarding pages also start a locate that is resolved only if the fix lies inside a
     * polygon.
     */
    private void zoomToFitAndLocate(int padding) {
        map.zoomToSpan(mPresenter.getAreaLocations(), mPresenter.location, padding);
        if (mPresenter.location != null && areaAndPoint != null) {
            int choice = mPresenter.findCurrentPointIndex();
            if (mPresenter.areaMode == 1 && choice >= 0) {
                showPointInfo(mPresenter.pointList.get(choice));
            } else {
                restorePoint(selectedPoint);
            }
        }
        if (pageType == 0) {
            startLocation(true, false);
        }
    }

    private void restorePoint(PointBean selected) {
        if (selected != null) {
            selectByCoordinates(selected.getLat(), selected.getLng(),
                    selected.getName(), selected.getAddress(), true);
        }
    }

    /**
     * A fixed point matched by IntercityHelper.isSamePoint comes first, and the first match wins
     * and has its row highlighted. Otherwise the coordinate is resolved to the service area whose
     * drawn polygon contains it. Coordinates outside every polygon, or a range index with no area,
     * return without changing selectedPoint.
     */
    private void selectByCoordinates(double latitude, double longitude,
                                     String title, String address, boolean enableCamera) {
        int checkPointIndex = -1;
        for (int i = 0; i < mPresenter.pointList.size(); i++) {
            if (IntercityHelper.isSamePoint(latitude, longitude,
                    mPresenter.pointList.get(i).getLatitude(),
                    mPresenter.pointList.get(i).getLongitude())) {
                checkPointIndex = i;
                if (mapPoint != null) {
                    mapPoint.setChoicePoint(i);
                } else if (areaAndPoint != null) {
                    areaAndPoint.setChoicePoint(i);
                }
                break;
            }
        }
        PointBean pointBean;
        if (checkPointIndex >= 0) {
            pointBean = new PointBean(mPresenter.pointList.get(checkPointIndex));
            LogF.e("AreaSort", "地址页面初始化点位点："+ JasonParsons.parseToString(pointBean));
        } else {
            // The area-and-point panel is set to area checking even when the lookup below then
            // fails.
            if (areaAndPoint != null) {
               areaAndPoint.setCheckArea(true);
            }
            int areaIndex = map.getRangeIndex(new LatLng(latitude, longitude));
            // The range index must also fit within areaList.
            if (areaIndex < 0 || mPresenter.areaList.size() <= areaIndex) {
                return;
            }
            ServiceAreaResult.ServiceAreaInfo rangeArea = areaForRange(areaIndex);
            if (rangeArea == null) {
                return;
            }

            // An area pick keeps the caller's coordinates and text and attaches the containing
            // area.
            pointBean = new PointBean(
                    latitude,
                    longitude,
                    address,
                    title,
                    rangeArea);
            LogF.e("AreaSort", "地址页面初始化服务范围点："+ JasonParsons.parseToString(pointBean));
        }
        showSelectedPoint(pointBean, enableCamera);
    }

    /**
     * Repeats notifyArea's skip rule to map a range index to its area entry. Example: getAreas() =
     * [A, null, C] draws two ranges, so index 0 gives A, 1 gives C and 2 gives null.
     */
    private ServiceAreaResult.ServiceAreaInfo areaForRange(int rangeIndex) {
        int drawn = 0;
        for (ServiceAreaResult.ServiceAreaInfo areaInfo : mPresenter.serviceArea.getAreas()) {
            if (areaInfo == null || areaInfo.getArea() == null) {
                continue;
            }
            if (drawn == rangeIndex) {
                return areaInfo;
            }
            drawn++;
        }
        return null;
    }

    private void showSelectedPoint(PointBean pointBean, boolean moveCamera) {
        if (moveCamera) {
            // Cleared before moveCamera, so the next camera callback, expected from this move, is
            // skipped instead of replacing the selection with the POI at the new centre.
            skipNextCameraMove = false;
            map.moveCamera(pointBean.getLat(), pointBean.getLng());
        }
        selectedPoint = pointBean;
        // A point outside service is still stored, but the info text says so and the confirm
        // button is made unclickable.
        if (pointBean.isInPoly()) {
            ((TitleFrameBinding) mDataBinding).infoText.setText(pointBean.getName());
        } else {
            ((TitleFrameBinding) mDataBinding).infoText.setText(R.string.location_not_in_service);
        }
        if (mapArea != null) {
            mapArea.showAddress(pointBean.getName(), pointBean.getAddress());
            mapArea.setEnsureClickable(pointBean.isInPoly());
        } else if (areaAndPoint != null) {
            areaAndPoint.showAddress(pointBean.getName(), pointBean.getAddress());
            areaAndPoint.setEnsureClickable(pointBean.isInPoly());
        }
    }

    private void selectPointByIndex(int index) {
        map.addPointInfoWindow(index);
        showPointInfo(mPresenter.pointList.get(index)); //地图点选择
    }

    private void onEnsureClick(View view) {
        confirmSelected();
    }

    private void onRelocateClick(View view) {
        startLocation(false, true);
    }

    private void onLocateClick(View view) {
        startLocation(false, true);
    }

    private int retryCount = 0;

    private final Runnable retryRunnable = () -> retryLocate();

    /**
     * Each run stops once a point is selected or after 10 runs. It re-zooms only in area modes
     * with more than one area, using 20 dp padding on even counts and 15 dp on odd ones, then
     * reschedules itself 1 s later. Example: counts 0 to 9 give 20, 15, 20 and so on, and the run
     * after the count reaches 10 returns.
     */
    private void retryLocate() {
        if (selectedPoint != null || retryCount >= 10) {
            return;
        }
        if (mPresenter.areaMode != 0 && mPresenter.areaList.size() > 1) {
            int padding = Dip.dip2px(15);
            if (retryCount % 2 == 0) {
                padding = Dip.dip2px(20);
            }
            zoomToFitAndLocate(padding);
        }
        if (retryCount < 10) {
            getWindow().getDecorView().postDelayed(retryRunnable, 1000);
            retryCount++;
        }
    }

    /**
     * A null result is ignored; a search pick is resolved like any other coordinate and moves the
     * camera.
     */
    private void onSearchResult(SearchBean bean) {
        if (bean == null) {
           return;
        }
        selectByCoordinates(bean.getLatDouble(), bean.getLngDouble(), bean.getTitle(), bean.getSnippet(), true);
    }

    /**
     * Picks made by moving the camera do not move it again.
     */
    private void onPoiSelected(POIInfo poiInfo) {
        selectByCoordinates(poiInfo.getLocation().lat, poiInfo.getLocation().lng,
                poiInfo.title, poiInfo.address, false);
    }

    private void locateAt(LocationBean location) {
        selectByCoordinates(location.getLatitude(), location.getLongitude(),
                location.getTitle(), location.getAddress(), true);
    }

    private void onSearchClick(View view) {
        openSearch();
    }

    /**
     * The search page receives the page type and the full service area.
     */
    private void openSearch() {
        Intent intent = new Intent(mContext, IntercitySearch.class);
        intent.putExtra("pageType", pageType);
        intent.putExtra("areas", mPresenter.serviceArea);
        transferStartActivity(intent, pageType);
    }

    /**
     * Reserves room under the map for the bottom panel: list rows add 58 dp each up to three, and
     * then the height is capped. Example: mode 1 with 2 points gives 58*2 + 190 = 306 dp, and 3 or
     * more give 364 dp, which equals 58*3 + 190. Mode 0 works the same with a base of 109 dp and a
     * cap of 283 dp.
     */
    private void updateMapPadding() {
        int height = 0;
        switch (mPresenter.areaMode) {
            case 2:
                height = Dip.dip2px(170);
                break;
            case 1:
                height = mPresenter.pointList.size() >= 3 ? Dip.dip2px( 364): Dip.dip2px(58) * mPresenter.pointList.size() + Dip.dip2px(190);
                break;
            case 0:
                height = mPresenter.pointList.size() >= 3 ? Dip.dip2px(283) : Dip.dip2px(58) * mPresenter.pointList.size() + Dip.dip2px(109);
                break;
        }
        // Only an areaMode outside 0 to 2 leaves height at 0, and then the layout is not touched.
        if (height > 0) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            params.setMargins(0, 0, 0, height);
            // The map fills the space below the title, minus the reserved bottom margin.
            params.addRule(RelativeLayout.BELOW, ((TitleFrameBinding) mDataBinding).titleView.getId());
            ((TitleFrameBinding) mDataBinding).middleFrame.setLayoutParams(params);
        }
    }

    /**
     * With nothing selected the tap does nothing; a point outside service only shows a toast.
     */
    private void confirmSelected() {
        PointBean pointBean = selectedPoint;
        if (pointBean == null) {
            return;
        }
        if (pointBean.isInPoly()) {
            finishWithResult();
        } else {
            ToastUtil.showShortToast(mContext, R.string.selected_address_not_in_service);
        }
    }

    /**
     * Mode 0 confirms and out-of-area confirms reach here without the in-service check. With
     * nothing selected the user is prompted and the page stays open; otherwise the result carries
     * pageType as the result code.
     */
    private void finishWithResult() {
        if (selectedPoint == null) {
            ToastUtil.showShortToast(mContext, "请选择" + (pageType == 0 ? "上" : "下") + "车点");
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("address", selectedPoint);
        setResult(pageType, intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returned extras are read as a search pick; a missing choice is then dropped in
        // onSearchResult.
        if (data == null || data.getExtras() == null) {
            return;
        }
        Bundle bundle = data.getExtras();
        onSearchResult((SearchBean) bundle.getParcelable("choice"));
    }


    @Override
    public void onDestroy() {
        LogF.w("mapTest", "address执行了onDestroy");
        // The pending retry is removed before teardown so retryLocate does not run after the map
        // is destroyed.
        getWindow().getDecorView().removeCallbacks(retryRunnable);
        super.onDestroy();
        map.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        map.onPause();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        LogF.w("mapTest", "address执行了onRestart");
        map.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        map.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
        map.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        map.onStop();
    }

    @Override
    public void startLocation(boolean enableMove, boolean lockMap) {
        //开始定位
        doLocation(lockMap, "通过授权位置权限，显示您的当前位置，以便捷输入上、下车点", new OnSimplifyListener() {
            @Override
            public void onFailed(String errMsg) {

            }

            @Override
            public void onSuccess(LocationBean bean) {
                if (map == null) {
                    return;
                }
                if (mPresenter.areaMode != 0) {
                    boolean inRange = map.isInPolyGons(new LatLng(bean.getLatitude(), bean.getLongitude()));
                    if (!enableMove || inRange) {
                        locateAt(bean);
                    }
                }
            }
        });
    }
}
