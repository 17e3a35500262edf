/*
 * Builds the JSON request bodies sent to the synchronisation service. The builders stamp the API
 * key from manifest meta-data, a fresh random reqid and a reqtime in whole seconds. The order,
 * order-update and trace builders shift that time by the caller's interval. The account type comes
 * from the options subclass and the device id from TencentLocusSynchro. Each method catches its
 * own exceptions and returns whatever fields were set before a failure, so a returned object can
 * be partial. Traffic, provider and unit encodings here mirror what SynchroJsonParser and
 * RouteCodec decode.
 */
package com.tencent.map.locussynchro.codec;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.tencent.map.locussynchro.TencentLocusSynchro;
import com.tencent.map.locussynchro.model.DriverSynchroOptions;
import com.tencent.map.locussynchro.model.Order;
import com.tencent.map.locussynchro.model.PassengerSynchroOptions;
import com.tencent.map.locussynchro.model.SynchroLocation;
import com.tencent.map.locussynchro.model.SynchroOptions;
import com.tencent.map.locussynchro.model.TrafficItem;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 创建各项同道请求
 */
public class SynchroRequestBuilder {

    /**
     * Reads the API key from the application's manifest meta-data. It tries three keys in order
     * and keeps the first non-empty value. A null context gives "", and any lookup exception is
     * logged and the current value kept.
     */
    private static String getApiKey(Context context) {
        if (context == null) {
            return "";
        }

        /*解析applicationinfo拿到apikey*/
        String api_key = "";
        try {
            // Without GET_META_DATA, Android leaves metaData unpopulated.
            ApplicationInfo app_info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (app_info.metaData != null) {
                api_key = app_info.metaData.getString("com.tencent.map.locussynchro.api_key");
                if (TextUtils.isEmpty(api_key)) {
                    api_key = app_info.metaData.getString("com.tencent.map.api_key");
                    if (TextUtils.isEmpty(api_key)) {
                        api_key = app_info.metaData.getString("TencentMapSDK");
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return api_key;
    }

    /**
     * 创建基本请求参数
     *
     * @return 基本请求参数
     */
    public static JSONObject buildBaseParams(Context context, SynchroOptions options) {
        JSONObject base_params = new JSONObject();
        // The three try blocks are independent, so a failure in one still lets the later groups of
        // fields be added.
        try {
            base_params.put("apikey", URLEncoder.encode(getApiKey(context), "UTF-8"));
            base_params.put("reqid", UUID.randomUUID().toString());
            // Milliseconds are divided down to whole seconds and cast to int, so 1,700,000,000,999
            // ms gives 1,700,000,000.
            base_params.put("reqtime", (int) (System.currentTimeMillis() / 1000));
            // Passenger options give account type 2, and any other options give 1.
            base_params.put("account_type", options instanceof PassengerSynchroOptions ?
                    2 : 1);
            base_params.put("account_id", options.getAccountId());
            base_params.put("sver", URLEncoder.encode("Android_1.0.5", "UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        String app_name = "";
        String version_name = "";
        try {
            // With a null context this throws and is caught, leaving both names empty.
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            app_name = pi.applicationInfo.loadLabel(pm).toString();
            version_name = pi.versionName;
            version_name = TextUtils.isEmpty(version_name) ? "" : version_name;
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Label and version are joined with no separator, so label "App" and version "2.1"
            // give "App2.1".
            base_params.put("aver", app_name + version_name);

            // 使用URLEncoder.encode编码
            base_params.put("", URLEncoder.encode(Build.BRAND + "#" + Build.MODEL, "UTF-8"));
            base_params.put("", URLEncoder.encode(Build.VERSION.RELEASE, "UTF-8"));
            // The device id is URL-encoded like the key, so reserved characters are
            // percent-escaped.
            base_params.put("imei", URLEncoder.encode(TencentLocusSynchro.getDeviceId(), "UTF-8"));
            base_params.put("device_type", 1);
            base_params.put("output", "json");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return base_params;
    }

    /**
     * 创建订单请求参数
     *
     * @param order   创建好的订单对象
     * @return 订单请求参数
     */
    public static JSONObject buildOrderParams(Context context, SynchroOptions options, Order order, long timestamp,
                                              long interval) {
        JSONObject params = new JSONObject();

        try {
            params.put("apikey", URLEncoder.encode(getApiKey(context), "UTF-8"));
            params.put("reqid", UUID.randomUUID().toString());
            // interval is added in milliseconds before the conversion; now 1,700,000,000,000 ms
            // with interval 5,000 gives reqtime 1,700,000,005.
            params.put("reqtime", (int) ((System.currentTimeMillis() + interval) / 1000));
            params.put("orderid", order.getOrderId());
            params.put("account_type", options instanceof PassengerSynchroOptions ?
                    2 : 1);
            params.put("account_id", options.getAccountId());
            // timestamp is passed through unchanged as a long.
            params.put("timestamp", timestamp);
            params.put("account_dev", URLEncoder.encode(TencentLocusSynchro.getDeviceId(), "UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return params;
    }

    /**
     * 创建更新订单请求参数
     *
     * @return 更新订单的请求参数
     */
    public static JSONObject buildOrderUpdateParams(Context context, SynchroOptions options, String route_id,
                                                    String polyline, Order order, long interval,
                                                    ArrayList<TrafficItem> trafficItems) {
        JSONObject params = new JSONObject();

        try {
            params.put("apikey", URLEncoder.encode(getApiKey(context), "UTF-8"));
            params.put("reqid", UUID.randomUUID().toString());
            params.put("reqtime", (int) ((System.currentTimeMillis() + interval) / 1000));
            params.put("orderid", order.getOrderId());
            params.put("status", order.getOrderStatus());
            params.put("account_type", options instanceof PassengerSynchroOptions ?
                    2 : 1);
            params.put("account_id", options.getAccountId());
            params.put("account_dev", URLEncoder.encode(TencentLocusSynchro.getDeviceId(), "UTF-8"));

            params.put("routeid", route_id);
            params.put("polyline", polyline);

            // Traffic items are written as from,to,traffic triples joined by ";", the format
            // decodeTraffic reads back; two items give "0,5,2;5,9,1".
            StringBuilder builder = new StringBuilder();
            if (trafficItems != null && trafficItems.size() > 0) {
                for (TrafficItem trafficItem : trafficItems) {
                    builder.append(trafficItem.getFromIndex());
                    builder.append(",");
                    builder.append(trafficItem.getToIndex());
                    builder.append(",");
                    builder.append(trafficItem.getTraffic());
                    // The separator is left out when indexOf reports the item at the last
                    // position.
                    if (trafficItems.indexOf(trafficItem) != (trafficItems.size() - 1)) {
                        builder.append(";");
                    }
                }
            }
            String traffic = builder.toString();
            // The traffic key is omitted entirely when there are no items.
            if (!TextUtils.isEmpty(traffic)) {
                params.put("traffic", traffic);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return params;
    }

    /**
     * 创建定位请求参数
     *
     * @param options      同道参数
     * @param locations    定位点
     * @param orders       订单
     * @return 定位请求的参数
     */
    public static JSONObject buildTraceParams(Context context, SynchroOptions options, ArrayList<SynchroLocation> locations, ArrayList<Order> orders, long interval) {
        JSONObject params = new JSONObject();
        // An empty location list returns an empty object with no request fields at all.
        if (locations.isEmpty()) {
            return params;
        }
        try {
            params.put("apikey", URLEncoder.encode(getApiKey(context), "UTF-8"));
            params.put("reqid", UUID.randomUUID().toString());
            params.put("reqtime", (int) ((System.currentTimeMillis() + interval) / 1000));

            JSONArray datas = new JSONArray();

            int len = locations.size();
            int orderSize = orders.size();

            // Locations and orders are paired by index, so their counts must match. On a mismatch
            // the object already holds apikey, reqid and reqtime but no datas.
            if (len == 0 || len != orderSize) {
                return params;
            }

            SynchroLocation point = null;
            Order order = null;
            for (int i = 0; i < len; i++) {
                JSONObject data = new JSONObject();
                point = locations.get(i);
                order = orders.get(i);
                // order info
                JSONObject trace_entity = new JSONObject();
                trace_entity.put("orderid", order.getOrderId());
                trace_entity.put("order_status", order.getOrderStatus());
                // 司机为1，乘客为2
                int accountType = 2;
                // Driver options give type 1 and add the driver status. Every other options class
                // is reported as type 2 with no account_status.
                if (options instanceof DriverSynchroOptions) {
                    accountType = 1;
                    trace_entity.put("account_status", order.getDriverStatus());
                }
                trace_entity.put("account_type", accountType);
                trace_entity.put("account_id", options.getAccountId());

                // account_attr begin
                String extraInfo = point.getExtraInfo();
                JSONObject account_attr = new JSONObject();
                // extraInfo is sent only if its default-charset byte length is at most 1024; empty
                // or longer values become "".
                account_attr.put("extraInfo", TextUtils.isEmpty(extraInfo) ? "" : extraInfo.getBytes().length <= 1024 ?
                        point.getExtraInfo() : "");
                if (!TextUtils.isEmpty(point.getCityCode())) {
                    account_attr.put("city", point.getCityCode());
                }

                // The attributes are embedded as a JSON string, not as a nested object.
                trace_entity.put("account_attr", account_attr.toString());
                // account_attr end

                data.put("trace_entity", trace_entity);

                // point info
                JSONObject location = new JSONObject();
                location.put("lng", point.getLongitude());
                location.put("lat", point.getLatitude());
                // Long division turns milliseconds into seconds, so 1,700,000,000,999 becomes
                // 1,700,000,000.
                location.put("loctime", point.getTime() / 1000);
                location.put("bind_lng", point.getAttachedLongitude());
                location.put("bind_lat", point.getAttachedLatitude());
                location.put("radius", point.getAccuracy());
                location.put("bearing", point.getDirection());
                location.put("bind_bearing", point.getRoadDirection());
                location.put("speed", point.getVelocity());
                location.put("altitude", point.getAltitude());
                String provider = point.getProvider();
                // The case-insensitive mapping gives gps 2, network 1 and anything else 0; calling
                // equalsIgnoreCase on the literal also maps a null provider to 0.
                location.put("provider",
                        "gps".equalsIgnoreCase(provider) ? 2 :
                                ("network".equalsIgnoreCase(provider) ? 1 : 0));
                data.put("location", location);
                // route info for driver
                if (1 == accountType) {
                    // Only driver entries with a non-empty route id carry route progress. The
                    // remaining time is stored in minutes and sent as seconds, so 3 becomes 180.
                    if (!order.getRouteId().isEmpty()) {
                        JSONObject route = new JSONObject();
                        route.put("routeid", order.getRouteId());
                        route.put("point_idx", point.getAttachedIndex());
                        route.put("distance", order.getLeftDistance());
                        route.put("duration", order.getLeftTime() * 60);
                        data.put("route", route);
                    }
                }

                datas.put(data);
            }

            // datas is attached only after every entry is built; an exception in any entry skips
            // this line, leaving the request without datas.
            params.put("datas", datas);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return params;
    }
}
