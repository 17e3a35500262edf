/*
 * A live map that shows the driver's position against the passenger's pickup or drop-off point.
 * initCreate reads the order identifiers and starts repeated device location. It loads the
 * passenger points, refreshing them for intercity orders and loading them otherwise. It queries
 * the driver's location once and then schedules further queries through the presenter's
 * startDelay. Two tab texts switch between the pickup and drop-off points. After each data update
 * or tab change, updateMapCamera frames the chosen point together with the driver marker.
 * onDestroy stops the scheduled queries and the map's location updates.
 */
package com.caltevan.client.car.intercity;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.caltevan.base.data.enums.BizType;
import com.caltevan.car.client.R;
import com.caltevan.client.car.intercity.presenter.DriverLocationPresenter;
import com.caltevan.client.data.entity.DriverLocationResult;
import com.caltevan.client.data.entity.PassengerPoint;
import com.caltevan.client.mvp.BaseCarActivity;
import com.caltevan.lib.util.TextUtil;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

import app.databinding.IntercityMapBinding;
import app.databinding.TicketRequestClient;

public class DriverLocation extends BaseCarActivity<DriverLocationPresenter, IntercityMapBinding> implements
        DriverLocationPresenter.LocationView {

    // 上车地点
    private static final int TAG_FROM = 0;
    // 下车地点
    private static final int TAG_TO = 1;

    /**
     * Starts at TAG_FROM, so the pickup point is framed until the user switches tabs.
     */
    private int currentTab = 0;

    private String orderNo;
    private String vehicleNo;
    private String dispatchNo;
    /**
     * getStringExtra below can replace this default with null, which is why the bizNo check tests
     * for null first.
     */
    private String bizNo = "";

    private final List<LatLng> pathPoints = new ArrayList<>();

    @Override
    protected DriverLocationPresenter initPresenter() {
        return new DriverLocationPresenter(this, this, new TicketRequestClient());
    }

    @Override
    @SuppressLint("SetTextI18n")
    protected void initCreate() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_car_driver_location);
        if (getIntent().getExtras() != null) {
            orderNo = getIntent().getStringExtra("orderNo");
            vehicleNo = getIntent().getStringExtra("vehicleNo");
            dispatchNo = getIntent().getStringExtra("dispatchNo");
            bizNo = getIntent().getStringExtra("bizNo");
            // "coordinateNo" goes straight into the presenter's own orderNo field, separate from
            // this activity's orderNo.
            mPresenter.orderNo = getIntent().getStringExtra("coordinateNo");
        }

        initMapAndTabs();

        if(bizNo != null && bizNo.equals(BizType.CAR_INTERCITY.getType())){
            mPresenter.refreshPassengerPoints(orderNo, vehicleNo);
        }else {
            mPresenter.loadPassengerPoints(orderNo, vehicleNo);
        }
        mPresenter.queryDriverLocation(orderNo,dispatchNo, bizNo);
        // Passes 5 to startDelay to repeat loadDriverLocation; onDestroy cancels it through
        // stopDelay.
        mPresenter.startDelay(this::loadDriverLocation, 5);
    }

    /**
     * 加载司机位置
     */
    private void loadDriverLocation() {
        mPresenter.queryDriverLocation(orderNo,dispatchNo, bizNo);
    }

    @Override
    public void notifyPresenterList() {
        // Redraws the markers for the current tab and then reframes, so newly loaded points show
        // up in the camera.
        mDataBinding.mapView.setDriverMarks(mPresenter.passengerPoints,currentTab);
        updateMapCamera();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ((DriverLocationPresenter) this.mPresenter).stopDelay();
        mDataBinding.mapView.stopRepeatLocation();
        mDataBinding.mapView.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        mDataBinding.mapView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mDataBinding.mapView.onResume();
    }

    /**
     * Counts the points framed last time; the camera moves only when this count changes, so
     * repeated driver updates don't keep reframing.
     */
    int lastPointCount = 0;

    @Override
    public void updateDriverLocation(DriverLocationResult result) {
        // A result with no location string is ignored, and the driver marker keeps its previous
        // position.
        if(TextUtil.isEmptyString(result.getLocation())){
            return;
        }
        String[] stringList = result.getLocation().split(",");
        // The string is "longitude,latitude": for example "116.40,39.90" becomes LatLng(39.90,
        // 116.40).
        LatLng latLng = new LatLng(Double.parseDouble(stringList[1]),Double.parseDouble(stringList[0]));
        mDataBinding.mapView.addDriver(latLng);

        updateMapCamera();
    }

    private void onFromTabClick(View v) {
        selectTab(TAG_FROM);
    }

    private void onToTabClick(View v) {
        selectTab(TAG_TO);
    }

    /**
     * 初始化地图和定位及tab
     */
    private void initMapAndTabs() {
        mDataBinding.mapView.startRepeatLocation();
        mDataBinding.mapView.setShowLocationMarker(true);

        // confirmText serves as the pickup tab and addressText as the drop-off tab.
        mDataBinding.confirmText.setOnClickListener(this::onFromTabClick);
        mDataBinding.addressText.setOnClickListener(this::onToTabClick);
    }

    private void selectTab(int tag) {
        currentTab = tag;
        if(tag == TAG_FROM) {
            // 上车点
            mDataBinding.confirmText.setBackgroundResource(R.drawable.shape_blue_left_23);
            mDataBinding.confirmText.setTextColor(ContextCompat.getColor(mContext, R.color.white));

            mDataBinding.addressText.setBackgroundResource(R.drawable.shape_white_right_23);
            mDataBinding.addressText.setTextColor(ContextCompat.getColor(mContext, R.color.grey));
        }else {
            // 下车点
            mDataBinding.confirmText.setBackgroundResource(R.drawable.shape_white_left_23);
            mDataBinding.confirmText.setTextColor(ContextCompat.getColor(mContext, R.color.grey));

            mDataBinding.addressText.setBackgroundResource(R.drawable.shape_blue_right_23);
            mDataBinding.addressText.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        }
        // The markers are redrawn with the new tab index so the map matches the highlighted tab.
        mDataBinding.mapView.setDriverMarks(mPresenter.passengerPoints,currentTab);

        // Resetting the count forces updateMapCamera to reframe even when the number of points is
        // unchanged after a tab switch.
        lastPointCount = 0;
        updateMapCamera();
    }

    /**
     * 获取tab点
     */
    private LatLng getTabLatLng() {
        LatLng latLng = null;
        // Each pass overwrites latLng, so the last passenger point wins; an empty list returns
        // null.
        for (int i = 0; i < mPresenter.passengerPoints.size(); i++) {
            PassengerPoint point = mPresenter.passengerPoints.get(i);
            if(currentTab == TAG_FROM){
                latLng = new LatLng(point.getFromLatitude(), point.getFromLongitude());
            }else {
                latLng = new LatLng(point.getToLatitude(), point.getToLongitude());
            }
        }
        return latLng;
    }

    /**
     * 改变镜头
     */
    private void updateMapCamera() {
        // The list is rebuilt on every call from the current tab point and the current driver
        // marker.
        pathPoints.clear();

        // tab点
        LatLng latLngTag = getTabLatLng();
        if (latLngTag != null) {
            pathPoints.add(latLngTag);
        }

        // 司机点
        LatLng latLngDriver = mDataBinding.mapView.getDriverLatLng();
        if(latLngDriver != null){
            pathPoints.add(latLngDriver);
        }

        // For example, with only the tab point known, the count goes 0 to 1 and the camera centres
        // on it. When the driver appears, the count goes to 2 and zoomToSpan fits both points.
        // Later driver moves keep the count at 2 and leave the camera alone.
        if(lastPointCount != pathPoints.size()){
            lastPointCount = pathPoints.size();
            if(pathPoints.size() == 1) {
                mDataBinding.mapView.moveCamera(pathPoints.get(0).latitude, pathPoints.get(0).longitude);
            }else {
                mDataBinding.mapView.zoomToSpan(pathPoints);
            }
        }
    }
}
