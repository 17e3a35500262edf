/*
 * Builds and sends a signed walking route request and turns the JSON reply into a WalkingRouteRsp
 * for the listener. requestRoute takes parameters from WalkingOptions, applies any configured
 * "routes" argument mapping, signs them, and issues a GET whose reply reaches handleResult through
 * WalkingNetCallback. Parsing follows the driving requester, decoding each route's delta-encoded
 * polyline, but reads no traffic data.
 */
package com.tencent.map.navi.agent.routes;

import android.content.Context;

import com.tencent.map.navi.agent.TencentSearchManager;
import com.tencent.map.navi.agent.config.SearchConfig;
import com.tencent.map.navi.agent.config.SearchFunction;
import com.tencent.map.navi.agent.constant.ApiUrls;
import com.tencent.map.navi.agent.data.SearchLatLng;
import com.tencent.map.navi.agent.routes.beans.WalkingRouteData;
import com.tencent.map.navi.agent.routes.beans.WalkingRouteRsp;
import com.tencent.map.navi.agent.routes.interfaces.WalkingRouteListener;
import com.tencent.navi.surport.net.NetBuilder;
import com.tencent.navi.surport.net.NetManager;
import com.tencent.navi.surport.net.NetResult;

import java.util.ArrayList;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 步行路线规划实现类
 *
 */
public class WalkingRouteRequester {

    //上下文
    public Context context;
    /**
     * May be null; results are then parsed and dropped.
     */
    public WalkingRouteListener listener;

    public WalkingRouteRequester(Context context, WalkingRouteListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * 路线规划请求
     * @param walkingOptions 路线参数
     */
    public void requestRoute(WalkingOptions walkingOptions) {

        StringBuilder url = new StringBuilder();
        NetBuilder netBuilder = new NetBuilder();
        // The returned map is used directly by the mapping, signing and URL steps below.
        TreeMap<String, String> params = walkingOptions.getParam(context);
        SearchFunction searchFunction = SearchConfig.findFunction("routes");
        if (searchFunction!=null) {
            SearchConfig.applyArgMapping(params,searchFunction);
        }
        // sign receives the same map, after any mapping, that is written into the URL below.
        String sig = SearchConfig.sign("/ws/direction/v1/walking/?", params, TencentSearchManager.appSecret);
        url.append(ApiUrls.walkingUrl);
        // Sorted TreeMap order fixes the parameter order; each pair ends with &, and sig closes
        // the query.
        for (String key : params.keySet()) {
            url.append(key).append("=").append(params.get(key)).append("&");
        }
        url.append("sig").append("=").append(sig);
        netBuilder.setUrl(url.toString());
        // The reply is delivered later through WalkingNetCallback, which calls handleResult with
        // it.
        NetManager.getInstance().get(0, netBuilder, new WalkingNetCallback(this));
    }

    public final void handleResult(NetResult netResult) {

        WalkingRouteRsp rsp = new WalkingRouteRsp();
        // A null result returns without any listener call.
        if (netResult == null) {
            return;
        }

        if (netResult.success()) {
            try {
                // A body that is not valid JSON throws JSONException and becomes error 1001.
                JSONObject response = new JSONObject(netResult.getData());
                // status is recorded but not tested, so a service-side error still reaches
                // onSuccess with the status set.
                rsp.setStatus(response.optInt("status"));
                rsp.setRequestID(response.optString("request_id"));
                rsp.setMessage(response.optString("message"));
                JSONObject result = response.optJSONObject("result");
                if (result != null) {
                    JSONArray routes = result.optJSONArray("routes");
                    if (routes != null) {
                        ArrayList<WalkingRouteData> walkingRouteDatas = new ArrayList<>();
                        for (int i = 0; i < routes.length(); i++) {
                            WalkingRouteData walkingRouteData = new WalkingRouteData();
                            JSONObject routeObj = routes.optJSONObject(i);
                            walkingRouteData.setDistance(routeObj.optInt("distance"));
                            walkingRouteData.setDuration(routeObj.optInt("duration"));
                            //节点数组解析
                            ArrayList<SearchLatLng> points = new ArrayList<>();
                            // A route without a polyline array aborts the whole parse with code
                            // 1001.
                            JSONArray polylineArr = routeObj.getJSONArray("polyline");
                            // Values are read as lat, lng pairs; a trailing single value is
                            // skipped.
                            for (int j = 0; j < polylineArr.length()/2; j++) {
                                //得到经纬度
                                double lat = polylineArr.getDouble(j*2);
                                double lng = polylineArr.getDouble(j*2 + 1);
                                SearchLatLng searchLatLng = new SearchLatLng();
                                //设置经纬度
                                if (j == 0) {
                                    //第一个点直接赋值经纬度
                                    searchLatLng.setLat(lat);
                                } else {
                                    //第二个点开始是加上前一个点
                                    double previousLat = points.get(j - 1).getLat();
                                    double previousLng = points.get(j - 1).getLng();
                                    // Each later coordinate adds value/1000000 to the previous
                                    // point: lat 31.2 followed by 500 gives 31.2005.
                                    searchLatLng.setLat(previousLat + lat/1000000);
                                    lng = previousLng + lng/1000000;
                                }
                                // lng holds the raw first value or the accumulated later value
                                // from the branch above.
                                searchLatLng.setLng(lng);
                                points.add(searchLatLng);
                            }
                            walkingRouteData.setPoints(points);

                            walkingRouteDatas.add(walkingRouteData);
                        }
                        // Left unset when result or routes is missing; an empty routes array gives
                        // an empty list.
                        rsp.setRoutes(walkingRouteDatas);

                    }
                }

                if (listener != null) {
                    listener.onSuccess(rsp);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                if (listener != null) {
                    listener.onError(1001, "数据解析失败！");
                }
            }
        } else {
            // Any failed network result is reported as 1002 with no parsing.
            if (listener != null) {
                listener.onError(1002, "网络请求失败！");
            }
        }

    }
}
