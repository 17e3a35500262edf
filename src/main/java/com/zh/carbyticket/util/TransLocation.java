/*
 * Converts a point between map coordinate systems with a closed-form formula. It shifts by
 * constant offsets, corrects the radius and angle with small sine and cosine terms, and converts
 * back to longitude and latitude.
 */
package com.zh.carbyticket.util;

import com.zh.carbyticket.data.bean.MapDot;

/**
 * 坐标转换：百度坐标（BD-09）转为高德、腾讯使用的国测局坐标（GCJ-02）
 */
public class TransLocation {

    private static final double X_PI = Math.PI * 3000.0 / 180.0;

    /**
     * 返回新的点，名称和类型不变
     */
    public static MapDot bdDecrypt(MapDot mapDot) {
        // The input is not modified. Only type, name, longitude and latitude are set on the new
        // point.
        double x = mapDot.getLongitude() - 0.0065;
        double y = mapDot.getLatitude() - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * X_PI);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * X_PI);
        MapDot dot = new MapDot();
        dot.setType(mapDot.getType());
        dot.setName(mapDot.getName());
        dot.setLongitude(z * Math.cos(theta));
        dot.setLatitude(z * Math.sin(theta));
        return dot;
    }
}
