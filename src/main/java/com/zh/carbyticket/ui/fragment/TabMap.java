/*
 * Shows nearby ticket points on a map. initGrantMap asks for fine location permission and starts a
 * fix; the client stops after the first fix without an error and sends its coordinates to
 * queryNearbyDotStopInfo. The reply arrives through sendMessage, and handMessage adds one marker
 * per returned point or shows the error text. createView makes the MapView, and the fragment's
 * resume and pause calls are passed on to it.
 */
package com.zh.carbyticket.ui.fragment;

import android.Manifest;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.zh.carbyticket.data.bean.MapDot;
import com.zh.carbyticket.service.HttpRequest;
import com.zh.carbyticket.service.interfaces.RequestCallBack;
import com.zh.carbyticket.util.Toast;
import com.zh.carbyticket.util.grant.PermissionsManager;
import com.zh.carbyticket.util.grant.PermissionsResultAction;

import java.util.HashMap;
import java.util.Map;

/**
 * 网点地图：定位后查询附近的售票网点和站点，在地图上标出
 */
public class TabMap extends BaseFragment {

    /**
     * Null until createView runs.
     */
    public MapView mapView;
    /**
     * Created on the first location start and reused after that.
     */
    public AMapLocationClient mlocationClient;

    @Override
    protected View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mapView = new MapView(inflater.getContext());
        // The saved state is passed to the map view before it is used.
        mapView.onCreate(savedInstanceState);
        return mapView;
    }

    /**
     * 有定位权限时开始定位，没有时先申请
     */
    public void initGrantMap() {
        // Location only starts when the host calls this method; createView does not start it.
        PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(getActivity(),
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new PermissionsResultAction() {
                    @Override
                    public void onGranted(String permission) {
                        startLocation();
                    }

                    @Override
                    public void onDenied(String permission) {
                        Toast.showShortToast(getActivity(), "需要定位权限才能查看附近的网点");
                    }
                });
    }

    private void startLocation() {
        // Only one client and one listener are ever made, so repeated calls restart the same
        // client instead of adding listeners.
        if (mlocationClient == null) {
            mlocationClient = new AMapLocationClient(getActivity());
            mlocationClient.setLocationListener(new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation location) {
                    // A fix with a nonzero error code is ignored, and the client keeps running
                    // until a good fix arrives.
                    if (location != null && location.getErrorCode() == 0) {
                        // Stopping on the first good fix means each start leads to one query.
                        mlocationClient.stopLocation();
                        queryNearbyDots(location);
                    }
                }
            });
        }
        mlocationClient.startLocation();
    }

    private void queryNearbyDots(AMapLocation location) {
        Map<String, String> params = new HashMap<>();
        // Coordinates are sent as decimal strings, e.g. 30.5 becomes "30.5".
        params.put("latitude", String.valueOf(location.getLatitude()));
        params.put("longitude", String.valueOf(location.getLongitude()));
        new HttpRequest().queryNearbyDotStopInfo(params, new RequestCallBack<MapDot.MapResult>() {
            @Override
            public void onResult(MapDot.MapResult result, int state, String errorMessage) {
                if (state == 1) {
                    sendMessage(1, result);
                } else {
                    sendMessage(-1, errorMessage);
                }
            }
        });
    }

    @Override
    protected void handMessage(int msgFlag, Object obj) {
        // A result that arrives after the view is gone is dropped. Markers are only added, never
        // cleared, so a second query draws new ones on top of the old ones.
        if (msgFlag == 1 && mapView != null) {
            MapDot.MapResult result = (MapDot.MapResult) obj;
            // A null list adds no markers.
            if (result.getData() != null) {
                for (MapDot dot : result.getData()) {
                    mapView.getMap().addMarker(new MarkerOptions()
                            .position(new LatLng(dot.getLatitude(), dot.getLongitude())).title(dot.getName()));
                }
            }
        } else if (msgFlag == -1) {
            Toast.showShortToast(getActivity(), String.valueOf(obj));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mapView != null) {
            mapView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mapView != null) {
            mapView.onPause();
        }
    }
}
