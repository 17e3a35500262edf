/*
 * Plots bus stations on a Tencent map and lets the user view, navigate to or pick one. The station
 * list lives in the presenter's stationInfos and is filled from intent extras before initViews
 * draws it. Each marker's title is its index in that list. Tapping a marker builds a custom info
 * window that records selectedIndex, and the navigate, select and return actions all read that
 * index. Lifecycle callbacks are passed on to the map view.
 */
package com.caltevan.ticket.main;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import app.ticket.binding.BusMapBinding2;
import com.caltevan.base.util.JasonParsons;
import com.caltevan.base.util.log.LogF;
import com.caltevan.base.widget.tmap.OnSimplifyListener;
import com.caltevan.lib.bean.LocationBean;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.lib.util.ToastUtil;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.data.dao.bean.MapStationInfo;
import com.caltevan.ticket.data.entity.main.MainHelper;
import com.caltevan.ticket.data.entity.main.MapChoice;
import com.caltevan.ticket.main.presenter.TicketMapStationPresenter;
import com.caltevan.ticket.main.widget.MapPopup;
import com.caltevan.ticket.mvp.BaseTicketActivity;
import com.caltevan.ticket.mvp.model.HomeModel;
import com.caltevan.ticket.util.RxViewUtils;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;

import java.util.List;

/**
 * 文件描述：车站信息
 */
public class StationActivity extends BaseTicketActivity<TicketMapStationPresenter, BusMapBinding2>
        implements TicketMapStationPresenter.MapStationView {
    /* 选择的车站 */
    private MapStationInfo selectedStation;
    /* 选择的车站序号 */
    private int selectedIndex;
    /* 自定义类型，为2时弹框中可选择车站 */
    private int customType;

    @Override
    protected TicketMapStationPresenter initPresenter() {
        return new TicketMapStationPresenter(this, this, new HomeModel());
    }

    @Override
    protected void initCreate() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_ticket_station);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Each extra is optional. customType falls back to 0 when it is absent, which leaves
            // the select button hidden.
            if (bundle.containsKey(MainHelper.KEY_MAP_STATION)) {
                selectedStation = bundle.getParcelable(MainHelper.KEY_MAP_STATION);
            }
            if (bundle.containsKey(MainHelper.KEY_STATION_LIST)) {
                mPresenter.stationInfos = bundle.getParcelableArrayList(MainHelper.KEY_STATION_LIST);
            }
            customType = bundle.getInt(MainHelper.KEY_CUSTOM_TYPE);
        }
        // Must run after the extras are read, because addStationMarkers walks stationInfos and
        // compares each entry against selectedStation.
        initViews();
    }

    /**
     * Repeated location updates started in initViews are stopped here, along with the map itself.
     * The callbacks below likewise forward each stage to the map view after super.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mDataBinding.txBusMap.stopRepeatLocation();
        mDataBinding.txBusMap.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        mDataBinding.txBusMap.onPause();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        mDataBinding.txBusMap.onRestart();
    }

    @Override
    public void onResume() {
        super.onResume();
        mDataBinding.txBusMap.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
        mDataBinding.txBusMap.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mDataBinding.txBusMap.onStop();
    }

    /**
     * 显示地图选择，路线规划
     */
    private void showMapPopup(double latitude, double longitude) {
        // Maps are offered only when the presenter returns a non-empty choice list; otherwise a
        // "no map available" toast is shown.
        List<MapChoice> choices = mPresenter.getMapChoices();
        if (choices != null && choices.size() > 0) {
            // No popup is created once the activity is finishing.
            if (!mContext.isFinishing()) {
                MapPopup mapPopup = new MapPopup(StationActivity.this, choices);
                // Passes the selected station's alias, the given start point, and the selected
                // station's own coordinates as the second point.
                mapPopup.setLatLng(mPresenter.stationInfos.get(selectedIndex).getAlias(),
                        new LatLng(latitude, longitude),
                        new LatLng(mPresenter.stationInfos.get(selectedIndex).getLatitudeDouble(),
                                mPresenter.stationInfos.get(selectedIndex).getLongitudeDouble()));
                mapPopup.showPopup();
            }
        } else {
            ToastUtil.showShortToast(StationActivity.this, "没有可用的地图");
        }
    }

    /**
     * 自定义弹框
     */
    TencentMap.InfoWindowAdapter infoWindowAdapter = new TencentMap.InfoWindowAdapter() {
        //定制view和数据绑定
        View popupView;

        //设置自定义覆盖物内容
        @Override
        public View getInfoContents(Marker marker) {
            // Returning null here leaves all window content to getInfoWindow.
            return null;
        }

        //设置自定义覆盖物窗体
        @SuppressLint("SetTextI18n")
        @Override
        public View getInfoWindow(Marker marker) {
            if (marker != null) {
                // A fresh view is inflated on every call, so its texts and click listeners are
                // rebuilt each time the window opens.
                popupView = View.inflate(StationActivity.this.mContext, R.layout.popup_ticket_show_station, null);
                TextView stationName = popupView.findViewById(R.id.popup_station_name);
                // The title is the list index written by addStationMarkers, so title "3" selects
                // stationInfos.get(3). This is the only place selectedIndex changes, so later
                // button taps act on the most recently opened window.
                selectedIndex = Integer.parseInt(marker.getTitle());
                stationName.setText(mPresenter.stationInfos.get(selectedIndex).getName());
                TextView stationAddr = popupView.findViewById(R.id.popup_station_address);
                TextView stationStart = popupView.findViewById(R.id.popup_station_start);
                // The pick button becomes visible only when customType is 2; otherwise it keeps
                // the layout's visibility.
                if (customType == 2) {
                    stationStart.setVisibility(View.VISIBLE);
                    stationStart.setOnClickListener(view -> onSelectClick(view));
                }
                stationAddr.setText("地址：" + mPresenter.stationInfos.get(selectedIndex).getAbsAddress());
                TextView stationPhone = popupView.findViewById(R.id.popup_station_phone);
                // The phone row is hidden when the telephone is empty, so no bare "电话：" label is
                // shown.
                if (TextUtil.isEmptyString(mPresenter.stationInfos.get(selectedIndex).getTelephone())) {
                    stationPhone.setVisibility(View.GONE);
                } else {
                    stationPhone.setVisibility(View.VISIBLE);
                    stationPhone.setText("电话：" + mPresenter.stationInfos.get(selectedIndex).getTelephone());
                }
                //导航 关闭点击事件
                popupView.findViewById(R.id.popup_station_close).setOnClickListener(view -> hideInfoWindow(marker, view));
                // Navigation first tries to get the user's location, then offers route choices.
                popupView.findViewById(R.id.popup_station_navigation).setOnClickListener(view -> onNavigateClick(view));
                return popupView;
            }
            return null;
        }

        private void onSelectClick(View view) {
            // Sends back the station at selectedIndex.
            returnStationResult();
        }

        private void onNavigateClick(View view) {
            // On success the user's position is passed to showMapPopup as the start point.
            doLocation(true, "授权位置权限，将用于帮助您准确查找周边车站", new OnSimplifyListener() {
                @Override
                public void onSuccess(LocationBean bean) {
                    showMapPopup(bean.getLatitude(), bean.getLongitude());
                }

                @Override
                public void onFailed(String error) {
                    // Without a location the maps are still offered, starting at the station.
                    showMapPopup(mPresenter.stationInfos.get(selectedIndex).getLatitudeDouble(),
                            mPresenter.stationInfos.get(selectedIndex).getLongitudeDouble());
                }
            });
        }

        private void hideInfoWindow(Marker marker, View view) {
            // Only closes the window; the marker stays on the map.
            marker.hideInfoWindow();
        }
    };

    /**
     * 初始化界面
     */
    private void initViews() {
        // Tapping the location icon moves the camera to the user's current position.
        RxViewUtils.clicks(mDataBinding.locationIcon, this::onLocateClicked);
        // showMarkerInfoWindow always returns true, reporting each marker tap as handled.
        mDataBinding.txBusMap.setOnMarkerClickListener(this::showMarkerInfoWindow);
        addStationMarkers();
        mDataBinding.txBusMap.startRepeatLocation();
        mDataBinding.txBusMap.setShowLocationMarker(true);
    }

    /**
     * 返回选择的车站
     */
    private void returnStationResult() {
        Intent intent = new Intent();
        intent.putExtra("station", mPresenter.stationInfos.get(selectedIndex));
        // Unlike the calendar screen, this uses mPageType from the base class as the result code.
        setResult(mPageType, intent);
        finish();
    }

    /**
     * 地图定位的点击
     */
    private void onLocateClicked(Void Unit) {
        // The click payload is ignored.
        requestLocationPermission();
    }

    /**
     * 地图请求定位权限
     */
    private void requestLocationPermission() {
        // The second argument is not read by locateAfterPermission.
        locateAfterPermission("授权位置权限，将用于帮助您准确查找周边车站", null);
    }

    /**
     * 定位
     */
    private void locateAfterPermission(String sTips, Void unused) {
        doLocation(true, sTips, new OnSimplifyListener() {
            @Override
            public void onSuccess(LocationBean bean) {
                // Zoom 12 matches the level used when centering on a station.
                mDataBinding.txBusMap.moveCamera(bean.getLatitude(), bean.getLongitude(), 12);
            }

            @Override
            public void onFailed(String error) {

            }
        });
    }

    /**
     * 显示自定义View
     *
     * @param marker 覆盖物
     * @return 是否成功
     */
    private boolean showMarkerInfoWindow(Marker marker) {
        mDataBinding.txBusMap.addCustomInfoWindow(marker, infoWindowAdapter);
        return true;
    }

    /**
     * 动态显示站台
     */
    public void addStationMarkers() {
        // The loop index i becomes the marker title, which getInfoWindow later parses back into
        // selectedIndex.
        for (int i = 0; i < mPresenter.stationInfos.size(); i++) {
            MapStationInfo stationInfo = mPresenter.stationInfos.get(i);
            // Only latitudes strictly between -90 and 90 get a marker; a value of 95, for example,
            // is logged as "errorStation" and skipped. Skipped entries keep their list position,
            // so titles still match indexes.
            if (stationInfo.getLatitudeDouble() < 90 && stationInfo.getLatitudeDouble() > -90) {
                Marker marker = mDataBinding.txBusMap.addCustomMarker(new LatLng(stationInfo.getLatitudeDouble(),
                                stationInfo.getLongitudeDouble()),
                        R.mipmap.ticket_icon_bus_station, 0.0f, 0.5f, 1.0f, i + "");
                //显示自定义弹框
                if (selectedStation != null && selectedStation.getStationNo().equals(stationInfo.getStationNo())) {
                    mDataBinding.txBusMap.addCustomInfoWindow(marker, infoWindowAdapter);
                }
            } else {
                LogF.e("errorStation", JasonParsons.parseToString(mPresenter.stationInfos.get(i)));
            }
        }
        // The camera centers on the passed station, or else on the first listed one, even if that
        // one was skipped for a bad latitude.
        MapStationInfo stationInfo = selectedStation;
        if (selectedStation == null) {
            if (mPresenter.stationInfos.size() > 0) {
                stationInfo = mPresenter.stationInfos.get(0);
            }
        }
        if (stationInfo != null) {
            mDataBinding.txBusMap.moveCamera(stationInfo.getLatitudeDouble(),
                    stationInfo.getLongitudeDouble(), 12);
        } else {
            // With no station at all, the camera falls back to the user's location.
            requestLocationPermission();
        }
    }


}
