/*
 * Receives the nearby-cars request callbacks and passes each result, error or car list, to every
 * listener held by the manager.
 */
package com.tencent.map.carpreview;

import com.tencent.map.carpreview.nearby.beans.NearbyBean;
import com.tencent.map.carpreview.nearby.contract.INearbyListener;
import com.tencent.map.carpreview.nearby.request.NearbyCarsRequest;

import java.util.ArrayList;

class NearbyDataForwarder implements NearbyCarsRequest.NearbyCallback {
    final NearbyCarsManager manager;

    NearbyDataForwarder(NearbyCarsManager nearbyCarsManager) {
        manager = nearbyCarsManager;
    }

    @Override
    public void onNearbyDataErr(String error) {
        // Listeners are read from the manager when the callback fires, so ones added after the
        // request began are notified too.
        for (INearbyListener callback : manager.listeners) {
            callback.onNearbyDataErr(error);
        }
    }

    @Override
    public void onNearbyDataSu(ArrayList<NearbyBean.DriversBean> cars) {
        for (INearbyListener callback : manager.listeners) {
            callback.onNearbyDataSu(cars);
        }
    }
}
