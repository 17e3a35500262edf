/*
 * Gives empty bodies for every callback of ITLSPassengerListener, so a caller can extend it and
 * override only the events it needs instead of implementing the whole combined interface.
 */
package com.tencent.map.lspassenger.lsp.listener;

import com.tencent.map.lssupport.bean.TLSBWayPoint;
import com.tencent.map.lssupport.bean.TLSDFetchedData;
import com.tencent.map.lssupport.bean.TLSLatlng;

import java.util.List;

public class SimplePsgDataListener implements PsgDataListener.ITLSPassengerListener {

    @Override
    public void onPushPositionSuc() {

    }

    @Override
    public void onPushPositionFail(int errorCode, String msg) {

    }

    /**
     * The two onPullLsInfoSuc overloads, the parsed-data one here and the String one below, must
     * be overridden separately; overriding one leaves the other a no-op.
     */
    @Override
    public void onPullLsInfoSuc(TLSDFetchedData data) {

    }

    @Override
    public void onPullLsInfoSuc(String info) {

    }

    @Override
    public void onPullLsInfoFail(int errorCode, String msg) {

    }

    @Override
    public void onWayPointPassed(List<TLSBWayPoint> wayPoints) {

    }

    @Override
    public void onPushRouteSuc() {

    }

    @Override
    public void onPushRouteFail(int errorCode, String msg) {

    }

    @Override
    public void onNewDestinationNotify(TLSLatlng latLng, long changeTime) {

    }

    @Override
    public void onDestinationChangeResult(int errCode, String errMsg) {

    }

    @Override
    public void onRouteSelectFail(int errCode, String errMsg) {

    }

    @Override
    public void onRouteSelectSuccess() {

    }
}
