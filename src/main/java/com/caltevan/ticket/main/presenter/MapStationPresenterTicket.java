/*
 * Fetches stations near a coordinate for bus or train maps and lists which map apps are installed
 * for navigation. Both fetches send the same parameters and, on success, replace mMapStations with
 * the response data before passing the whole response to the view; errors only reach netError.
 * initMapData works locally and touches neither the network nor shared state.
 */
package com.caltevan.ticket.main.presenter;

import android.content.Context;

import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.ticket.data.dao.bean.MapStationInfo;
import com.caltevan.ticket.data.entity.main.MapChoice;
import com.caltevan.ticket.data.entity.main.MapStationResult;
import com.caltevan.ticket.http.model.MainModel;
import com.caltevan.ticket.main.widget.TicketBaseView;
import com.caltevan.ticket.util.AppUtil;
import com.zh.carbyticket.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MapStationPresenterTicket extends TicketBasePresenter<MapStationPresenterTicket.MapStationView, MainModel> {

    /**
     * Stations from the latest successful bus or train request; both requests write here, so the
     * reply that arrives last wins.
     */
    public List<MapStationInfo> mMapStations = new ArrayList<>();

    public MapStationPresenterTicket(Context context, MapStationView view, MainModel model) {
        super(context, view, model);
    }

    /**
     * The coordinates are sent as strings via Double.toString, so 30.5 becomes "30.5"; stationNo
     * is sent empty.
     */
    public void getBusStationData(double latitude, double longitude) {
        Map<String, String> map = new HashMap<>();
        map.put("stationNo", "");
        map.put("mapType", "2");
        map.put("latitude", latitude + "");
        map.put("longitude", longitude + "");
        mView.loading();
        mModel.getStations(map, new SingleCallBack<BaseResult<MapStationResult>>() {

            @Override
            public void onResult(BaseResult<MapStationResult> result) {
                mView.stopLoading();
                if (result.isSuccess()) {
                    // Clearing before addAll keeps one request's stations from mixing with the
                    // previous one's.
                    mMapStations.clear();
                    mMapStations.addAll(result.getBody().getData());
                    mView.notifyStationData(result.getBody());
                }
            }


            @Override
            public void onError(Throwable e) {
                mView.netError(e);
            }

        });
    }

    /**
     * Sends the same parameters as the bus request, but through getTrainStations, and loading is
     * not called first.
     */
    public void getTrainStationData(double latitude, double longitude) {
        Map<String, String> map = new HashMap<>();
        map.put("stationNo", "");
        map.put("mapType", "2");
        map.put("latitude", latitude + "");
        map.put("longitude", longitude + "");

        mModel.getTrainStations(map, new SingleCallBack<BaseResult<MapStationResult>>() {

            @Override
            public void onResult(BaseResult<MapStationResult> result) {
                // The loading indicator is cleared only inside a successful result.
                if (result.isSuccess()) {
                    mView.stopLoading();
                    if (result.isSuccess()) {
                        mMapStations.clear();
                        mMapStations.addAll(result.getBody().getData());
                        mView.notifyStationData(result.getBody());
                    }
                }
            }


            @Override
            public void onError(Throwable e) {
                mView.netError(e);
            }

        });
    }

    /**
     * Checks three map apps by package name in a fixed order and adds one entry, with label, logo
     * and package, for each one whose application info is found; returns an empty list when none
     * are installed.
     */
    public List<MapChoice> initMapData() {
        List<MapChoice> data = new ArrayList<>();

        if (AppUtil.getApplicationInfo("com.autonavi.minimap") != null) {
            MapChoice entity = new MapChoice();
            entity.setName("高德地图");
            entity.setLogo(R.mipmap.ticket_map_gaode);
            entity.setPackageName("com.autonavi.minimap");
            data.add(entity);
        }

        if (AppUtil.getApplicationInfo("com.baidu.BaiduMap") != null) {
            MapChoice entity = new MapChoice();
            entity.setName("百度地图");
            entity.setLogo(R.mipmap.ticket_map_baidu);
            entity.setPackageName("com.baidu.BaiduMap");
            data.add(entity);
        }

        if (AppUtil.getApplicationInfo("com.tencent.map") != null) {
            MapChoice entity = new MapChoice();
            entity.setName("腾讯地图");
            entity.setLogo(R.mipmap.ticket_map_tencent);
            entity.setPackageName("com.tencent.map");
            data.add(entity);
        }
        return data;
    }

    /**
     * Receives the full station response after a successful fetch.
     */
    public interface MapStationView extends TicketBaseView {
        void notifyStationData(MapStationResult result);
    }

}
