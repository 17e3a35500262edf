/*
 * Handles the nearby-drivers GET response for a NearbyCarsRequester, reading and updating its
 * params, drivers and listener. Nothing happens when the result is missing or failed, or when the
 * current params have nearby display off. Empty data or an unparsable body is reported through
 * onNearbyDataErr. A parsable body is merged into drivers, and the whole list is then passed to
 * onNearbyDataSu.
 */
package com.tencent.map.carpreview.nearby.request;

import com.tencent.map.carpreview.nearby.beans.NearbyBean;
import com.tencent.navi.surport.net.NetManager;
import com.tencent.navi.surport.net.NetResult;

class NearbyNetCallback implements NetManager.OnNetCallback {
    final NearbyCarsRequester carRequester;

    NearbyNetCallback(NearbyCarsRequester carsRequester) {
        this.carRequester = carsRequester;
    }

    @Override public void onNetResult(int i, NetResult netResult) {
        if (netResult == null || !netResult.success() || !carRequester.params.isNearByShow()) {
            return;
        }
        String data = netResult.getData();
        if (data == null || data.isEmpty()) {
            com.tencent.map.carpreview.utils.PreviewLogger.logDebug("getNearByCars error: data " + data);
            carRequester.listener.onNearbyDataErr("getNearByCars error: data " + data);
            return;
        }
        NearbyBean nearbyBean = carRequester.parseNearbyBean(data);
        // After a parse failure the cache is cleared but stays non-null, so the code below still
        // calls onNearbyDataSu with an empty list, which makes TencentCarsMap remove all its car
        // markers.
        if (nearbyBean == null) {
            carRequester.listener.onNearbyDataErr("nearbyBean is null");
            if (carRequester.drivers != null) {
                carRequester.drivers.clear();
            }
        }
        else {
            carRequester.mergeDrivers(nearbyBean.getDrivers());
        }
        if (carRequester.drivers == null) {
            carRequester.listener.onNearbyDataErr("解析失败");
            return;
        }
        // With display off, the cached drivers are dropped instead of delivered.
        if (carRequester.params.isNearByShow()) {
            carRequester.listener.onNearbyDataSu(carRequester.drivers);
        }
        else {
            if (carRequester.drivers != null) {
                carRequester.drivers.clear();
            }
        }
    }
}
