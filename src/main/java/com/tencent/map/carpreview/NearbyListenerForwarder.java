/*
 * Relays the requester's success and error callbacks to every listener registered on the manager
 * at the time the callback runs.
 */
package com.tencent.map.carpreview;

import com.tencent.map.carpreview.nearby.request.NearbyCarsRequester;
import com.tencent.map.carpreview.nearby.beans.NearbyBean;
import com.tencent.map.carpreview.nearby.contract.INearbyListener;

import java.util.ArrayList;

class NearbyListenerForwarder implements NearbyCarsRequester.NearbyListener {
    final NearbyCarsManager manager;

    NearbyListenerForwarder(NearbyCarsManager m) {
        this.manager = m;
    }

    @Override
    public void onNearbyDataErr(String errMsg) {
        // Iterates over a copy, so a listener that adds or removes listeners inside its callback
        // does not disturb this loop.
        for (INearbyListener listener : new ArrayList<INearbyListener>(manager.listeners)
        ) {
            listener.onNearbyDataErr(errMsg);
        }
    }

    @Override
    public void onNearbyDataSu(ArrayList<NearbyBean.DriversBean> data) {
        for (INearbyListener listener : new ArrayList<INearbyListener>(manager.listeners)
        ) {
            listener.onNearbyDataSu(data);
        }
    }
}
