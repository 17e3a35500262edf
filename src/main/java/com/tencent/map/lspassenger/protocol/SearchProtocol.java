/*
 * Defines a driving-route search between two coordinates whose result comes back through a
 * listener rather than a return value.
 */
package com.tencent.map.lspassenger.protocol;

import com.tencent.lbssearch.object.param.DrivingParam;
import com.tencent.map.lssupport.bean.TLSBRoute;
import com.tencent.map.lssupport.bean.TLSLatlng;

import java.util.List;

public interface SearchProtocol {

    interface OnSearchResultListener {

        void onFail(int errorCode, String message);

        void onSuccess(List<TLSBRoute> routes);
    }

    /**
     * Policy and preferences are the search library's DrivingParam options; the routes or an error
     * code and message reach the given listener.
     */
    void searchRoutes(TLSLatlng origin, TLSLatlng dest, DrivingParam.Policy policy, DrivingParam.Preference[] preferences, OnSearchResultListener listener);
}
