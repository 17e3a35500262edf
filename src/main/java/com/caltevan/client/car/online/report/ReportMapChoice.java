/*
 * Lets the user pick a point by panning a Tencent map. Whenever the camera settles, the centre is
 * reverse-geocoded into selectedBean and its address is shown, and the confirm button returns that
 * bean under "choiceAddress". The screen starts at the "startInfo" extra if given, otherwise at
 * the device location. skipCameraCallback stops the camera move to a supplied start point from
 * replacing that point with a fresh geocode result.
 */
package com.caltevan.client.car.online.report;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.caltevan.base.widget.tmap.OnSimplifyListener;
import com.caltevan.car.client.R;
import com.caltevan.client.car.online.presenter.OnlineHelper;
import com.caltevan.client.data.dao.SearchBean;
import com.caltevan.client.mvp.BaseCarActivity;
import com.caltevan.client.mvp.BlankPresenter;
import com.caltevan.client.util.RxViewUtils;
import com.caltevan.lib.bean.LocationBean;
import com.caltevan.lib.util.TextUtil;
import com.tencent.map.navi.agent.data.POIInfo;
import com.tencent.map.navi.agent.regeo.beans.RegeoRsp;
import com.tencent.map.navi.agent.regeo.interfaces.RegeoListener;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.List;

import app.databinding.BaseApiModel;
import app.databinding.OnlineMapBinding4;

public class ReportMapChoice extends BaseCarActivity<BlankPresenter, OnlineMapBinding4> {

    /**
     * The point that confirm returns; null after a failed or empty geocode, and confirm refuses to
     * return it then.
     */
    private SearchBean selectedBean;
    /**
     * Set just before moving the camera to a supplied start point. It suppresses the loading text
     * and the geocode for that move, and the next onCameraChangeFinished clears it.
     */
    boolean skipCameraCallback = false;

    /**
     * Keeps the first POI near the point for its name, but uses the full geocoded address as the
     * snippet and the camera centre, not the POI's position, as the coordinates; a POI without a
     * title takes the address as its title.
     */
    private void reverseGeocode(LatLng location) {
        mDataBinding.mapView.toGeoAddress(location, new RegeoListener() {
            @Override
            public void onError(int i, String s) {
                selectedBean = null;
                toast("逆地址解析失败");
            }

            @Override
            public void onSuccess(RegeoRsp regeoRsp) {
                List<POIInfo> poiList = regeoRsp.mRegeoInfo.poiInfoList;
                if (poiList != null && !poiList.isEmpty()) {
                    String address = regeoRsp.mRegeoInfo.address;
                    POIInfo poiInfo = poiList.get(0);
                    selectedBean = OnlineHelper.changePoiInfoToSearchBean(poiInfo);
                    selectedBean.setSnippet(address);
                    selectedBean.setLat(location.latitude);
                    selectedBean.setLng(location.longitude);
                    if (TextUtil.isEmptyString(selectedBean.getTitle())) {
                        selectedBean.setTitle(address);
                    }
                } else {
                    // Without POIs nothing is selectable, so the selection and text are cleared
                    // and showSnippet is skipped.
                    selectedBean = null;
                    mDataBinding.textView.setText("");
                    return;
                }
                showSnippet();
            }
        });
    }

    private void onLocateClick(Void unused) {
        requestLocation(true);
    }

    /**
     * forceRefresh is handed to doLocation: true from the locate button, false on first load. On
     * success the camera moves without the skip flag, so the resulting onCameraChangeFinished
     * geocodes the spot and replaces this location-based bean; a failure changes nothing.
     */
    private void requestLocation(boolean forceRefresh) {
        doLocation(forceRefresh, "通过授权位置权限，选择您要新增或上报的具体位置", new OnSimplifyListener() {

            @Override
            public void onFailed(String error) {
            }

            @Override
            public void onSuccess(LocationBean locationBean) {
                selectedBean = OnlineHelper.changeLocationToSearchBean(locationBean, 0);
                mDataBinding.mapView.moveCamera(selectedBean.getLatDouble(), selectedBean.getLngDouble());
            }
        });
    }

    private void onConfirmClick(Void unused) {
        returnSelection();
    }

    /**
     * The bean travels back in the result Intent, where ReportCorrectAddress reads it in
     * onActivityResult.
     */
    private void returnSelection() {
        if (selectedBean != null) {
            Intent intent = new Intent(mContext, ReportAddAddress.class);
            intent.putExtra("choiceAddress", selectedBean);
            setResult(mPageType, intent);
            finish();
        } else {
            toast("地图选点失败");
        }
    }

    private void bindClicks() {
        RxViewUtils.clicks(mDataBinding.imageView, this::onLocateClick);
        RxViewUtils.clicks(mDataBinding.secondTextView, this::onConfirmClick);
    }

    private void initMap() {
        mDataBinding.mapView.getTencentMap().setOnCameraChangeListener(new TencentMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
                if (!skipCameraCallback) {
                    mDataBinding.textView.setText("地址获取中...");
                }
            }

            @Override
            public void onCameraChangeFinished(CameraPosition cameraPosition) {
                if (!skipCameraCallback) {
                    LatLng latLng = cameraPosition.target;
                    LatLng location = new LatLng(latLng.latitude, latLng.longitude);
                    reverseGeocode(location);
                } else {
                    skipCameraCallback = false;
                }
            }
        });
        // With a start point, its snippet is shown straight away, and the flag is set before
        // moveCamera so the callback triggered by that move is skipped.
        if (selectedBean == null) {
            requestLocation(false);
        } else {
            showSnippet();
            skipCameraCallback = true;
            mDataBinding.mapView.moveCamera(selectedBean.getLatDouble(), selectedBean.getLngDouble());
        }
    }

    private void showSnippet() {
        mDataBinding.textView.setText(selectedBean.getSnippet());
    }

    @Override
    protected BlankPresenter initPresenter() {
        return new BlankPresenter(this, this, new BaseApiModel());
    }

    @Override
    protected void initCreate() {
        mDataBinding = DataBindingUtil.setContentView(mContext, R.layout.activity_car_report_map);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            selectedBean = extras.getParcelable("startInfo");
        }
        mDataBinding.mapView.setLogoPosition(0);
        bindClicks();
        initMap();
    }

    /**
     * The map view follows the activity lifecycle: onPause and onDestroy forward to it before the
     * superclass call, and the other callbacks forward after it.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mDataBinding.mapView.onResume();
    }

    @Override
    protected void onPause() {
        mDataBinding.mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onStart() {
        super.onStart();
        mDataBinding.mapView.onStart();
    }

    @Override
    public void onDestroy() {
        mDataBinding.mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mDataBinding.mapView.onStop();
    }

}
