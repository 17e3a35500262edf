/*
 * Fetches nearby vehicles on request or when the map camera settles, and fans the results out to
 * registered listeners. The constructor builds a requester whose callback forwarder reads this
 * manager's listener list when results arrive, so results go to whichever listeners are registered
 * at that moment. A request is sent only when the parameter object reports that display is
 * enabled.
 */
package com.tencent.map.carpreview;

import com.tencent.map.carpreview.nearby.request.NearbyCarsRequester;
import com.tencent.map.carpreview.nearby.beans.NearbyParam;
import com.tencent.map.carpreview.nearby.contract.INearbyListener;
import com.tencent.map.carpreview.ui.TencentCarsMap;
import com.tencent.map.carpreview.utils.PreviewLogger;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/***
 * 附近车辆请求管理器
 */
public class NearbyCarsManager {


    private NearbyCarsRequester fetcher;
    private NearbyParam param;
    private LatLng centrePoint;
    /**
     * Package-private so the forwarder in the same package can iterate it.
     */
    List<INearbyListener> listeners;

    public NearbyCarsManager(INearbyListener listener, NearbyParam param) {
        addListener(listener);
        this.param = param;
        fetcher = new NearbyCarsRequester(new NearbyListenerForwarder(this));
    }

    public void fetchNearbyCars(NearbyParam param, LatLng latLng) {
        // A null parameter object or disabled display skips the request with no error or callback.
        if (param != null && param.isNearByShow()) {
            fetcher.requestNearbyCars(param, latLng);
        }
    }

    public void addListener(INearbyListener listener) {
        if (listeners == null) {
            listeners = new ArrayList<>();
        }
        // Every listener that is not a TencentCarsMap is removed before the new one is added, so
        // the list holds any map listeners plus only the newest other one; for example [map, A]
        // plus B becomes [map, B].
        for (int i = listeners.size() - 1; i >= 0; i--) {// 只保留 TencentCarsMap 监听器
            if (!(listeners.get(i) instanceof TencentCarsMap)) {
                listeners.remove(i);
            }
        }
        listeners.add(listener);
    }

    public void onCameraChange(CameraPosition cameraPosition) {
        // 获取 camera change 的 position.target
        // 通过请求api 获取数据
        // 通知 listener
        PreviewLogger.logDebug("onCameraChange: " + cameraPosition.target);
        // The new camera centre is stored, then a fetch is made around it with the parameters
        // given at construction.
        centrePoint = cameraPosition.target;
        fetchNearbyCars(param, centrePoint);
    }

    public void removeListener(INearbyListener listener) {
        if (listeners == null) {
            return;
        }
        if (listeners.indexOf(listener) != -1) {
            listeners.remove(listener);
        }
    }
}
