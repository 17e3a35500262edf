/*
 * Shows one station from the intent bundle: name, address, business hours and an optional phone
 * button, plus a map marker. It also offers turn-by-turn navigation in an installed map app.
 * initCreate fills stationInfo, binds clicks and requests fine location permission. When
 * permission is granted, initMapWithLocation starts a location fix and initializes the map, and
 * the map's ready callback places the marker and sets stationLatLng. Navigation needs
 * currentLatLng; if no fix has arrived yet, it locates first and retries with the same app name.
 * The map view gets the activity's savedInstanceState and lifecycle calls forwarded from the
 * overrides at the end.
 */
package com.caltevan.ticket.expand.bus;

import android.Manifest;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.caltevan.base.widget.amap.OnLocationListener;
import com.caltevan.lib.popup.ChoicePopup;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.lib.util.ToastUtil;
import com.caltevan.ticket.data.dao.bean.MapStationInfo;
import com.caltevan.ticket.expand.bus.presenter.BusMapStationPresenterTicket;
import com.caltevan.ticket.http.model.BusModel;
import com.caltevan.ticket.main.TicketBaseActivity;
import com.caltevan.ticket.util.MapUtil;
import com.caltevan.ticket.util.RxViewUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zh.carbyticket.R;
import com.zh.carbyticket.databinding.ActivityBusOrderStationBinding;

import java.util.List;

public class BusMapStation extends TicketBaseActivity<BusMapStationPresenterTicket,ActivityBusOrderStationBinding> implements BusMapStationPresenterTicket.StationView {
    private String telephone;//电话
    private MapStationInfo stationInfo;//地图站点信息
    /**
     * Stays empty until the first location fix and is passed to the map app as the start name.
     */
    private String currentPoiName ="";//当前位置名称
    /**
     * Assigned only in showStationOnMap, after permission is granted and the map has called back.
     */
    private LatLng stationLatLng;//目标位置
    /**
     * A null value tells navigateToStation it must get a location fix before navigating.
     */
    private LatLng currentLatLng;//当前位置


    private void bindClicks() {
        // The handlers ignore their Void argument, so null is passed.
        RxViewUtils.clicks(mDataBinding.busOrderStationNavigation,object -> onNavigateClick(null));
        RxViewUtils.clicks(mDataBinding.busOrderStationTel,object -> callStation(null));
    }

    private void callStation(Void v) {
        doCall(telephone);
    }

    private void onNavigateClick(Void o) {
        showMapAppChoice();
    }


    private void showMapAppChoice() {
        List<String> lstMapData = mPresenter.getMapData();//得到当前手机地图软件数据列表

        // A null or empty list of map apps leads to a toast asking the user to install one,
        // instead of an empty popup.
        if (lstMapData != null && lstMapData.size() > 0)
            new ChoicePopup(this)
                    .setChoiceList(lstMapData)
                    .setOnChoiceListener(pos -> navigateToStation(lstMapData.get(pos)))
                    .showPopup();
        else  toast( "请先安装高德、百度或者腾讯地图！");
    }

    private void navigateToStation(String mapName) {
        // With no fix yet, locateThenNavigate calls back into this method with the same app name.
        // By then currentLatLng is set, so the else branch runs.
        if (currentLatLng == null) {
            locateThenNavigate(mapName);
        } else {
            String goDesc = stationInfo.getName();
            MapUtil.startToMapNavigationByAPPName(this, mapName, currentPoiName,
                    goDesc, currentLatLng, stationLatLng);
        }
    }

    private void locateThenNavigate(String mapName) {
        doLocation(new OnLocationListener() {
            @Override
            public void location(AMapLocation aMapLocation) {
                // Store the fix so later navigations skip locating.
                currentPoiName = aMapLocation.getPoiName();
                currentLatLng = new LatLng(aMapLocation.getLatitude(),
                        aMapLocation.getLongitude());

                // A null mapName, as passed by initMapWithLocation, only records the position and
                // does not start navigation.
                if (!TextUtil.isEmptyString(mapName))
                    navigateToStation(mapName);
            }

            @Override
            public void error(String error) {

            }
        });
    }


    private void showStationInfo() {

        // The station is read from a bundle extra named "data". If the bundle or the parcelable is
        // missing, stationInfo stays null and the views keep their layout defaults.
        Bundle bundle = getIntent().getBundleExtra("data");
        if (bundle != null) {
            stationInfo = bundle.getParcelable("data");
            if (stationInfo != null) {
                mDataBinding.busOrderStationTitle.setTitle(stationInfo.getName());
                mDataBinding.busOrderStationAddressLayout.setVisibility(View.VISIBLE);
                mDataBinding.busOrderStationName.setText(stationInfo.getName());
                mDataBinding.busOrderStationAddress.setText(stationInfo.getAbsAddress());
                mDataBinding.busOrderStationTime.setText(stationInfo.getBusinessTime());
                telephone = stationInfo.getTelephone();
                // The call button is hidden when the number is empty, so callStation is not
                // reachable in that case.
                mDataBinding.busOrderStationTel
                        .setVisibility(TextUtil.isEmptyString(telephone) ? View.GONE : View.VISIBLE);
            }
        }
    }


    private void initMapWithLocation() {
        // Gets a location early with no map app, so a later navigation tap usually already has
        // currentLatLng.
        locateThenNavigate(null);

        mDataBinding.busOrderStationMap.initMap(this::showStationOnMap);
    }


    /**
     * Requires stationInfo to be set by showStationInfo. It runs when the map calls back as
     * ready.
     */
    private void showStationOnMap() {
        stationLatLng = new LatLng(stationInfo.getLatitudeDouble(),
                stationInfo.getLongitudeDouble());

        // The camera is centred on the station before its marker is added.
        mDataBinding.busOrderStationMap.moveCamera(stationLatLng);

        mDataBinding.busOrderStationMap.addMarker(
                stationLatLng, getMapStationPopup(stationInfo.getName()), 0, 0);
    }

    /**
     * Inflates with a null parent, so the view stands alone for use as the marker's content.
     */
    public View getMapStationPopup(String stationName) {
        View popup = LayoutInflater.from(mContext)
                .inflate(R.layout.map_location, null);
        TextView mapTitle = popup.findViewById(R.id.map_location_title);
        mapTitle.setText(stationName);
        return popup;
    }

    @Override
    protected void initCreate() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_bus_order_station);
        showStationInfo();
        bindClicks();
        // The permission request comes after showStationInfo, because the map-ready path it leads
        // to reads stationInfo.
        initGrantMap();
    }

    public void initGrantMap() {
        RxPermissions rxPermissions = new RxPermissions(this);
        // requestEach emits one result per permission; there is one here. On denial only a toast
        // is shown: no map init, no marker and no location fix.
        rxPermissions
                .requestEach(Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(permission -> {
                    if (permission.granted) {
                        initMapWithLocation();
                    } else {
                        ToastUtil.showShortToast(BusMapStation.this, R.string.toast_location_permission_denied);
                    }
                });
    }

    @Override
    protected BusMapStationPresenterTicket initPresenter() {
        return new BusMapStationPresenterTicket(this, this, new BusModel());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The map view gets savedInstanceState here and each lifecycle call after the matching
        // super call below. This line reads mDataBinding, which initCreate assigns.
        mDataBinding.busOrderStationMap.onCreate(this,savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mDataBinding.busOrderStationMap.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        mDataBinding.busOrderStationMap.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mDataBinding.busOrderStationMap.onResume();
    }

}
