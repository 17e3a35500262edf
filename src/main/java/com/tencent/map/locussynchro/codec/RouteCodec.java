/*
 * Converts routes between the server's text and JSON forms and model lists. Points are encoded as
 * a comma-separated list of latitude and longitude deltas. Decoding adds those deltas back up from
 * a JSON array. Traffic strings become TrafficItem lists. The methods share no state.
 */
package com.tencent.map.locussynchro.codec;

import android.text.TextUtils;

import com.tencent.map.locussynchro.model.LatLng;
import com.tencent.map.locussynchro.model.TrafficItem;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 路线的编解码
 */
public class RouteCodec {

    /**
     * 编码路线点，每个点写成与上一个点的差值
     */
    public static String encodePolyline(ArrayList<LatLng> routePoints) {

        StringBuffer polylineBuffer = new StringBuffer();
        // 记录上一个点，用于计算差值
        double curlat = 0, curlongitude = 0;
        // Starting from zero makes the first pair absolute; for example (1.0,2.0),(1.5,2.5)
        // encodes to "1.0,2.0,0.5,0.5," with a trailing comma.
        for (LatLng point : routePoints) {
            polylineBuffer.append(point.getLatitude() - curlat);
            curlat = point.getLatitude();
            /*拼接分隔符*/
            polylineBuffer.append(",");
            polylineBuffer.append(point.getLongitude() - curlongitude);
            curlongitude = point.getLongitude();
            polylineBuffer.append(",");
        }

        return new String(polylineBuffer);
    }

    /**
     * 解码实时路况数据
     */
    public static ArrayList<TrafficItem> decodeTraffic(String rawData) {
        ArrayList<TrafficItem> trafficItems = new ArrayList<TrafficItem>();
        if (TextUtils.isEmpty(rawData)) {
            return trafficItems;
        }

        // Entries are separated by ";" and hold "from,to,traffic", so "0,5,2;5,9,1" yields two
        // items. Entries without exactly three fields are skipped, while a non-numeric field
        // throws NumberFormatException out of this method.
        String[] rawList = rawData.split(";");
        for (int i = 0; i < rawList.length; i++) {
            String[] trafficStr = rawList[i].split(",");
            if (trafficStr.length == 3) {
                TrafficItem item = new TrafficItem();
                item.setFromIndex(Integer.parseInt(trafficStr[0]));
                item.setToIndex(Integer.parseInt(trafficStr[1]));
                item.setTraffic(Integer.parseInt(trafficStr[2]));
                trafficItems.add(item);
            }
        }
        return trafficItems;
    }

    /**
     *  从原始的数据中解码路线点。
     */
    public static ArrayList<LatLng> decodePolyline(JSONArray rawData) {
        ArrayList<LatLng> polyline = new ArrayList<LatLng>();
        if (rawData == null || rawData.length() < 2) {
            return polyline;
        }
        try {
            // 当前点的坐标，由差值逐个累加得到
            double curlat = rawData.getDouble(0);
            // The first pair is absolute, and each later pair is a delta added to the running
            // position.
            double curlongitude = rawData.getDouble(1);
            LatLng iniPoint = new LatLng(curlat, curlongitude);
            polyline.add(iniPoint);
            // The bound length-1 guarantees that i+1 exists, so an odd trailing value is ignored;
            // [1.0,2.0,0.5,0.5] gives (1.0,2.0) and (1.5,2.5).
            for (int i = 2; i < rawData.length() - 1; i += 2) {
                curlat += rawData.getDouble(i);
                curlongitude += rawData.getDouble(i + 1);
                LatLng point = new LatLng(curlat, curlongitude);
                polyline.add(point);
            }
        } catch (JSONException e) {
            // On a parse error, the points decoded so far are still returned.
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return polyline;
    }
}
