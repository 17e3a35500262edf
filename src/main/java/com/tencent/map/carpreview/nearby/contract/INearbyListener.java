/*
 * Callback for nearby-driver queries: a driver list on success, or a message on failure.
 */
package com.tencent.map.carpreview.nearby.contract;

import com.tencent.map.carpreview.nearby.beans.NearbyBean;

import java.util.ArrayList;

public interface INearbyListener {
    void onNearbyDataSu(ArrayList<NearbyBean.DriversBean> poiList);
    void onNearbyDataErr(String msg);
}
