/*
 * Shows bus or train stations near the user's position on a map and lets the user open a station's
 * details, navigate to it or pick it. initCreate reads an optional preselected station and a
 * station type from the launching intent, then initMap wires the location button and marker taps
 * and asks for a location fix. That fix asks the presenter for nearby stations, and the presenter
 * calls back notifyStationData to place the markers. Each marker's title holds its index, which
 * the info-window adapter parses into selectedIndex; the navigation and return buttons then read
 * that index from the presenter's station list. The map view receives each activity lifecycle
 * callback.
 */
package com.caltevan.ticket.main;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.caltevan.base.util.JasonParsons;
import com.caltevan.base.util.log.LogF;
import com.caltevan.base.widget.amap.OnLocationListener;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.lib.util.ToastUtil;
import com.caltevan.ticket.data.dao.bean.MapStationInfo;
import com.caltevan.ticket.data.entity.main.MapChoice;
import com.caltevan.ticket.data.entity.main.MapStationResult;
import com.caltevan.ticket.data.enums.PageType;
import com.caltevan.ticket.http.model.MainModel;
import com.caltevan.ticket.main.presenter.MapStationPresenterTicket;
import com.caltevan.ticket.main.widget.MapPopup;
import com.caltevan.ticket.util.RxViewUtils;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.zh.carbyticket.R;
import com.zh.carbyticket.databinding.ActivityTicketStationBinding;

import java.util.List;

public class StationActivityTicket extends TicketBaseActivity<MapStationPresenterTicket,ActivityTicketStationBinding> implements MapStationPresenterTicket.MapStationView {

    /**
     * Position in mPresenter.mMapStations of the station whose info window was built last. It is
     * set only in getInfoWindow, so the navigation and return buttons act on the most recently
     * opened window.
     */
    private int selectedIndex;//显示位置
    /**
     * Read from the "customType" extra. A value of 1 loads bus stations and any other value loads
     * train stations, so a missing extra (0) takes the train branch. A value of 2 also shows the
     * button that returns the station to the caller.
     */
    private int stationType;//站点类型
    /**
     * Replaced by a new popup each time navigation is requested.
     */
    private MapPopup mapPopup;
    /**
     * Station passed in under "mapStation". When it is set, notifyStationData opens its info
     * window and centres the map on it once it appears in the results.
     */
    private MapStationInfo stationInfo;

    /**
     * 绑定监听事件
     */
    private void initMap(){
        // The location button re-centres on a fresh fix, and marker taps open the custom info
        // window.
        RxViewUtils.clicks(mDataBinding.stationTicketLocation,this::moveCameraToLocation);
        mDataBinding.stationTicketMap.setOnMarkerClickListener(this::showInfoWindow);
        doLocation(new OnLocationListener() {
            @Override
            public void error(String msg) {

            }

            // Each fix starts a station query centred on the user and moves the camera there at
            // zoom 12. The error callback is empty, so if the fix fails no stations load and
            // nothing is shown.
            @Override
            public void location(AMapLocation info) {
                if(stationType == 1){
                    mPresenter.getBusStationData(info.getLatitude(),info.getLongitude());
                }else{
                    mPresenter.getTrainStationData(info.getLatitude(),info.getLongitude());
                }
                mDataBinding.stationTicketMap.moveCamera(info.getLatitude(),info.getLongitude(),12);
                mDataBinding.stationTicketMap.showLocationMark();
            }
        });
    }

    @Override
    protected void initCreate() {
        // The binding must exist before initMap, which uses mDataBinding.
        // initCreate runs after the base class has created mPresenter.
        mDataBinding = DataBindingUtil.setContentView(this,R.layout.activity_ticket_station);
        Bundle extras = getIntent().getExtras();
        if(extras != null){
            if(extras.containsKey("mapStation")){
                stationInfo = extras.getParcelable("mapStation");
            }
            if(extras.containsKey("customType")){
                stationType = extras.getInt("customType");
            }
        }
        initMap();
    }

    @Override
    protected MapStationPresenterTicket initPresenter() {
        return new MapStationPresenterTicket(this,this,new MainModel());
    }

    /**
     * Adds one marker per station whose latitude lies strictly between -90 and 90 and logs the
     * rest. The marker title is the loop index, not a count of markers added, so titles still
     * match list positions after a skip: a station at index 3 with latitude 95 is logged, and the
     * next marker is still titled "4". getInfoWindow reads that title as an index into
     * mPresenter.mMapStations, so that list must keep the same order as info.getData().
     */
    @Override
    public void notifyStationData(MapStationResult info) {
        for(int i = 0;i < info.getData().size();i++){
            if(info.getData().get(i).getLatitudeDouble() < 90 && info.getData().get(i).getLatitudeDouble() > -90){
                Marker marker = mDataBinding.stationTicketMap.addCustomMarker(new com.tencent.tencentmap.mapsdk.maps.model.LatLng(info.getData().get(i).getLatitudeDouble(),info.getData().get(i).getLongitudeDouble()),R.mipmap.ticket_icon_bus_station,0f,0.5f,1f,""+i);
                // Matching on station number opens the preselected station's window and centres
                // the camera on it.
                if(stationInfo != null && stationInfo.getStationNo().equals(info.getData().get(i).getStationNo())){
                    mDataBinding.stationTicketMap.addCustomInfoWindow(marker,infoWindowAdapter);
                    mDataBinding.stationTicketMap.moveCamera(info.getData().get(i).getLatitudeDouble(),info.getData().get(i).getLongitudeDouble(),12);
                }
            }else{
                LogF.e("errorStation", JasonParsons.parseToString(info.getData().get(i)));
            }
        }
    }

    /**
     * 点击事件
     * @param info
     */
    @SuppressLint("CheckResult")
    private void moveCameraToLocation(Void info){
        // Only moves the camera; unlike the first fix in initMap, it does not reload stations.
        doLocation(new OnLocationListener() {
            @Override
            public void error(String msg) {

            }

            @Override
            public void location(AMapLocation info) {
                mDataBinding.stationTicketMap.moveCamera(info.getLatitude(),info.getLongitude(),12);
            }
        });
    }

    /**
     * Returns true to report the tap as handled once the custom window is attached.
     */
    private boolean showInfoWindow(Marker marker){
        mDataBinding.stationTicketMap.addCustomInfoWindow(marker,infoWindowAdapter);
        return true;
    }

    /**
     * Builds a new view on every call and records the marker's index in selectedIndex as a side
     * effect, which the button handlers below rely on.
     */
    TencentMap.InfoWindowAdapter infoWindowAdapter = new TencentMap.InfoWindowAdapter() {
        View infoView;
        @Override
        public View getInfoWindow(final Marker marker) {
            if(marker != null){
                infoView = View.inflate(mContext, R.layout.popup_ticket_show_station, null);
                TextView tvSName = infoView.findViewById(R.id.popup_station_name);
                // Parses the index that notifyStationData stored as the marker title.
                selectedIndex = Integer.parseInt(marker.getTitle());
                tvSName.setText(mPresenter.mMapStations.get(selectedIndex).getName());
                TextView tvSAddress = infoView.findViewById(R.id.popup_station_address);
                TextView tvStart = infoView.findViewById(R.id.popup_station_start);
                // Only station type 2 shows the button that sends this station back to the caller.
                if(stationType == 2){
                    tvStart.setVisibility(View.VISIBLE);
                    tvStart.setOnClickListener(this::returnStation);
                }
                tvSAddress.setText("地址："+mPresenter.mMapStations.get(selectedIndex).getAbsAddress());
                TextView tvTelephone = infoView.findViewById(R.id.popup_station_phone);
                // An empty telephone hides the row rather than showing the label alone.
                if(TextUtil.isEmptyString(mPresenter.mMapStations.get(selectedIndex).getTelephone())){
                    tvTelephone.setVisibility(View.GONE);
                }else{
                    tvTelephone.setVisibility(View.VISIBLE);
                    tvTelephone.setText("电话："+mPresenter.mMapStations.get(selectedIndex).getTelephone());
                }
                View tvClose = infoView.findViewById(R.id.popup_station_close);
                tvClose.setOnClickListener(v -> hideInfoWindow(marker,v));//单击事件
                View tvMap = infoView.findViewById(R.id.popup_station_navigation);
                tvMap.setOnClickListener(this::navigateToStation);
                return infoView;
            }
            return null;
        }

        @Override
        public View getInfoContents(Marker marker) {
            return null;
        }

        // Passes the selected station's coordinates; showStationPopup adds the same station's
        // alias and position from selectedIndex.
        private void navigateToStation(View v){
            showStationPopup(mPresenter.mMapStations.get(selectedIndex).getLatitudeDouble(),mPresenter.mMapStations.get(selectedIndex).getLongitudeDouble());
        }

        private void returnStation(View v){
            finishWithStation();
        }

        private void hideInfoWindow(final Marker marker,View view){
            marker.hideInfoWindow();
        }
    };

    /**
     * Uses the map choices returned by the presenter; when there are none it shows a toast instead
     * of an empty popup.
     */
    private void showStationPopup(double lat,double lon){
        List<MapChoice> mapChoices = mPresenter.initMapData();
        if(mapChoices != null && mapChoices.size() > 0){
            mapPopup = new MapPopup(this,mapChoices);
            mapPopup.setLatLng(mPresenter.mMapStations.get(selectedIndex).getAlias(),new LatLng(lat,lon),new LatLng(mPresenter.mMapStations.get(selectedIndex).getLatitudeDouble(), mPresenter.mMapStations.get(selectedIndex).getLongitudeDouble()));
            mapPopup.showPopup();
        }else{
            ToastUtil.showShortToast(this,"没有可用的地图");
        }
    }

    // 重载Activity生命周期内的一些方法
    @Override
    protected void onDestroy() {
        // Each lifecycle callback calls super first and then forwards the event to the map view,
        // so the map follows the activity's state.
        super.onDestroy();
        mDataBinding.stationTicketMap.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        mDataBinding.stationTicketMap.onPause();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        mDataBinding.stationTicketMap.onRestart();
    }

    @Override
    public void onResume() {
        super.onResume();
        mDataBinding.stationTicketMap.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
        mDataBinding.stationTicketMap.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mDataBinding.stationTicketMap.onStop();
    }

    /**
     * Returns the selected station with PageType.MAIN_TRAIN_STATION's type as the result code,
     * then closes.
     */
    private void finishWithStation(){
            // The result carries the whole station object under "station", taken from the list at
            // selectedIndex.
            Intent intent = new Intent();//new一个Intent对象
            intent.putExtra("station",mPresenter.mMapStations.get(selectedIndex));//将选中的站点传递到附加信息
            setResult(PageType.MAIN_TRAIN_STATION.getType(),intent);//设置处理结果并将挟带的对象返回
            finish();//关闭当前Activity
    }
}
