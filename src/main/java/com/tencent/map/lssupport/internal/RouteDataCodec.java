/*
 * Converts route data between objects and compact text. Traffic segments go to and from
 * semicolon-separated "from,to,color" triples. Coordinate lists go to and from number sequences
 * whose first pair is absolute and whose later pairs are differences. The decoders return empty or
 * partial lists on null, empty or short input instead of failing, and a serialization-based list
 * copy is also kept here.
 */
package com.tencent.map.lssupport.internal;

import android.text.TextUtils;

import com.tencent.map.lssupport.bean.TLSBRouteTrafficItem;
import com.tencent.map.lssupport.bean.TLSLatlng;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public final class RouteDataCodec {

    /**
     * 将路线上的路况路段编码成 "from,to,color" 形式、以分号分隔的字符串
     *
     * @param items 路线上的路况路段集合
     *
     * @return 编码后的路况数据
     */
    public static String encodeTraffic(List<TLSBRouteTrafficItem> items) {
        StringBuilder trafficData = new StringBuilder();
        if (items != null && items.size() > 0) {
            for (TLSBRouteTrafficItem item : items) {

                // Segments whose from index is -1 are left out of the output entirely.
                if (item.getFrom() == -1) {
                    continue;
                }
                trafficData.append(item.getFrom());
                trafficData.append(",");
                trafficData.append(item.getTo());
                trafficData.append(",");
                trafficData.append(item.getColor());
                // The separator is left off only after the element at the list's last position;
                // indexOf compares by equals and returns the first match.
                if (items.indexOf(item) != items.size() - 1) {
                    trafficData.append(";");
                }
            }
        }

        return trafficData.toString();
    }

    /**
     * 将路况路段编码字符串解码，得到路况数据
     *
     * @param trafficDatas 解码的路段数据
     *
     * @return 解码后的路况数据集合
     */
    private static ArrayList<TLSBRouteTrafficItem> decodeTraffic(String trafficDatas) {
        ArrayList<TLSBRouteTrafficItem> trafficItems = new ArrayList<>();

        // Null or empty text yields an empty list.
        if (TextUtils.isEmpty(trafficDatas)) {
            return trafficItems;
        }

        String[] itemDatas = trafficDatas.split(";");
        for (int i = 0; i < itemDatas.length; i++) {
            String[] data = itemDatas[i].split(",");
            // Pieces that do not split into exactly three fields are skipped. A non-numeric field
            // makes parseInt throw NumberFormatException, which is not caught here.
            if (data.length != 3) {
                continue;
            }
            TLSBRouteTrafficItem item = new TLSBRouteTrafficItem();
            item.setFrom(Integer.parseInt(data[0]));
            item.setTo(Integer.parseInt(data[1]));
            item.setColor(Integer.parseInt(data[2]));
            trafficItems.add(item);
        }

        return trafficItems;
    }

    /**
     * 解析差分编码的坐标数组
     *
     * @param latlngs 前两个值为起点坐标，其后每两个值为相对前一点的增量
     *
     * @return 解析后的坐标集合
     */
    public static ArrayList<TLSLatlng> parseLatlngs(JSONArray latlngs) {
        ArrayList<TLSLatlng> routeline = new ArrayList<>();

        // Fewer than two values yields an empty list.
        if (null != latlngs && latlngs.length() >= 2) {
            try {
                double latitude = latlngs.getDouble(0);
                double longitude = latlngs.getDouble(1);
                routeline.add(new TLSLatlng(latitude, longitude));
                // Each later pair is added to the running totals. Example: [39.9, 116.4, 0.1,
                // -0.2, 0.05] gives (39.9, 116.4) and about (40.0, 116.2). The unpaired trailing
                // 0.05 is ignored because i must stay below length - 1.
                for (int i = 2; i < latlngs.length() - 1; i += 2) {
                    latitude += latlngs.getDouble(i);
                    longitude += latlngs.getDouble(i + 1);
                    TLSLatlng point = new TLSLatlng(latitude, longitude);
                    routeline.add(point);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        return routeline;
    }

    /**
     * Reverses parseLatlngs. The previous point starts at (0, 0), so the first pair is written as
     * absolute values and later pairs as differences. A comma follows every value, so two points
     * give four numbers and four commas.
     */
    public static String encodeLatlngs(List<TLSLatlng> latlngs) {
        StringBuffer routeline = new StringBuffer();
        double previousLatitude = 0;
        double previousLongitude = 0;
        for (TLSLatlng latlng : latlngs) {
            routeline.append(latlng.getLatitude() - previousLatitude);
            previousLatitude = latlng.getLatitude();

            routeline.append(",");

            routeline.append(latlng.getLongitude() - previousLongitude);
            previousLongitude = latlng.getLongitude();

            routeline.append(",");
        }
        return new String(routeline);
    }

    @SuppressWarnings("unused")
    private static <T> List<T> deepCopy(List<T> src) {
        // Round-trips the list through Java serialization, so the list and its elements must be
        // Serializable. On failure the exception is logged and the original list itself is
        // returned.
        try {
            ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(byteOut);
            out.writeObject(src);
            ByteArrayInputStream byteIn = new ByteArrayInputStream(byteOut.toByteArray());
            ObjectInputStream inObj = new ObjectInputStream(byteIn);
            return (List<T>) inObj.readObject();
        } catch (IOException | ClassNotFoundException e) {
            e.printStackTrace();
        }
        return src;
    }
}
