/*
 * Sends a signed driving route request and parses the JSON reply into a DrivingRouteRsp for the
 * listener. requestRoute gets parameters from DrivingOptions, applies SearchConfig argument
 * mapping when a "routes" function is configured, signs the sorted map, builds the GET URL and
 * hands it to NetManager with a DrivingNetCallback built with this requester. handleResult decodes
 * each route's delta-encoded polyline into points and its speed entries into traffic items, then
 * reports success or an error code.
 */
package com.tencent.map.navi.agent.routes;

import android.content.Context;

import com.tencent.map.navi.agent.TencentSearchManager;
import com.tencent.map.navi.agent.config.SearchConfig;
import com.tencent.map.navi.agent.config.SearchFunction;
import com.tencent.map.navi.agent.constant.ApiUrls;
import com.tencent.map.navi.agent.data.SearchLatLng;
import com.tencent.map.navi.agent.routes.beans.DrivingRouteData;
import com.tencent.map.navi.agent.routes.beans.DrivingRouteRsp;
import com.tencent.map.navi.agent.routes.beans.DrivingTrafficItem;
import com.tencent.map.navi.agent.routes.interfaces.DrivingRouteListener;
import com.tencent.navi.surport.net.NetBuilder;
import com.tencent.navi.surport.net.NetManager;
import com.tencent.navi.surport.net.NetResult;

import java.util.ArrayList;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 行车路线规划实现类
 *
 */
public class DrivingRouteRequester {

    /**
     * Passed to DrivingOptions.getParam, which uses it for the reqid parameter.
     */
    public Context context;
    /**
     * May be null; every callback site checks it before calling.
     */
    public DrivingRouteListener listener;

    public DrivingRouteRequester(Context context, DrivingRouteListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * 路线规划请求
     * @param drivingOptions 路线参数
     */
    public void requestRoute(DrivingOptions drivingOptions) {

        StringBuilder url = new StringBuilder();
        //网络请求
        NetBuilder netBuilder = new NetBuilder();
        // from and to must already be set on the options, because every later step here uses the
        // returned map directly.
        TreeMap<String, String> params = drivingOptions.getParam(context);
        SearchFunction searchFunction = SearchConfig.findFunction("routes");
        if (searchFunction != null) {
            // Runs before signing and URL building, so any change it makes to params is reflected
            // in both.
            SearchConfig.applyArgMapping(params, searchFunction);
        }
        String sig = SearchConfig.sign("/ws/direction/v1/driving/?", params, TencentSearchManager.appSecret);
        url.append(ApiUrls.drivingUrl);
        // TreeMap iterates keys in sorted order, so the query lists parameters in the order of the
        // map that was signed; each pair ends with &, and sig is added last.
        for (String key : params.keySet()) {
            url.append(key).append("=").append(params.get(key)).append("&");
        }
        url.append("sig").append("=").append(sig);
        netBuilder.setUrl(url.toString());
        NetManager.getInstance().get(0, netBuilder, new DrivingNetCallback(this));
    }

    public final void handleResult(NetResult netResult) {
        DrivingRouteRsp rsp = new DrivingRouteRsp();
        // A null result ends processing without notifying the listener at all.
        if (netResult == null) {
            return;
        }
        // Only a successful network result is parsed; otherwise the listener gets code 1002.
        if (netResult.success()) {
            try {
                JSONObject response = new JSONObject(netResult.getData());
                // opt reads turn a missing status into 0 and missing strings into empty ones;
                // status is stored, not tested, so onSuccess still fires.
                rsp.setStatus(response.optInt("status"));
                rsp.setRequestID(response.optString("request_id"));
                rsp.setMessage(response.optString("message"));
                JSONObject result = response.optJSONObject("result");
                if (result != null) {
                    JSONArray routes = result.optJSONArray("routes");
                    if (routes != null) {
                        ArrayList<DrivingRouteData> drivingRouteDatas = new ArrayList<>();
                        for (int i = 0; i < routes.length(); i++) {
                            DrivingRouteData drivingRouteData = new DrivingRouteData();
                            JSONObject routeObj = routes.optJSONObject(i);
                            drivingRouteData.setDistance(routeObj.optInt("distance"));
                            drivingRouteData.setDuration(routeObj.optInt("duration"));
                            //节点数组解析
                            ArrayList<SearchLatLng> points = new ArrayList<>();
                            // getJSONArray throws JSONException when polyline is absent, which
                            // ends all parsing and reports code 1001 instead of a partial result.
                            JSONArray polylineArr = routeObj.getJSONArray("polyline");
                            // Values come in lat,lng pairs; an odd trailing value is dropped by
                            // the integer division.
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
                                    // Later points are deltas scaled by one million from the
                                    // previous decoded point: with [39.9, 116.3, 100, -200] the
                                    // second point is 39.9001, 116.2998.
                                    searchLatLng.setLat(previousLat + lat/1000000);
                                    lng = previousLng + lng/1000000;
                                }
                                // For the first point lng is the raw value; for later ones it was
                                // replaced by the accumulated value above.
                                searchLatLng.setLng(lng);
                                points.add(searchLatLng);
                            }
                            drivingRouteData.setPoints(points);
                            //路况数据解析
                            JSONArray speedArr = routeObj.optJSONArray("speed");
                            if (speedArr != null) {
                                ArrayList<DrivingTrafficItem> trafficItems = new ArrayList<>();
                                for (int j = 0; j < speedArr.length(); j++) {
                                    JSONObject speedObj = speedArr.optJSONObject(j);
                                    DrivingTrafficItem drivingTrafficItem = new DrivingTrafficItem();
                                    // level and polyline_idx are required in each speed entry; a
                                    // missing one throws JSONException and the whole reply reports
                                    // 1001.
                                    drivingTrafficItem.setColor(speedObj.getInt("level"));
                                    JSONArray polyline_idx = speedObj.getJSONArray("polyline_idx");
                                    // polyline_idx counts array values, two per point, so halving
                                    // gives point indexes: [4, 10] maps to points 2 through 5.
                                    drivingTrafficItem.setFrom(polyline_idx.getInt(0)/2);
                                    drivingTrafficItem.setTo(polyline_idx.getInt(1)/2);
                                    trafficItems.add(drivingTrafficItem);

                                }
                                drivingRouteData.setTrafficItems(trafficItems);
                            }
                            drivingRouteDatas.add(drivingRouteData);
                        }
                        // Routes are set only when result.routes exists; otherwise rsp carries
                        // just status, request id and message.
                        rsp.setRoutes(drivingRouteDatas);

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
            if (listener != null) {
                listener.onError(1002, "网络请求失败！");
            }
        }

    }
}
