/*
 * Decides whether a longitude/latitude point lies inside a service-area polygon given as text. It
 * uses an even-odd ray-casting test over the parsed vertices.
 */
package com.zh.carbyticket.util;

/**
 * 服务范围判断
 */
public class DistanceUtil {

    /**
     * area为服务区域的多边形顶点"经度,纬度;经度,纬度;..."，点在多边形内（射线法）时为真
     */
    public static boolean isServiceArea(String area, double longitude, double latitude) {
        if (TextUtil.isEmptyString(area)) {
            return false;
        }
        String[] points = area.split(";");
        // Fewer than three vertices, or a vertex without a comma, counts as outside.
        if (points.length < 3) {
            return false;
        }
        double[] xs = new double[points.length];
        double[] ys = new double[points.length];
        for (int i = 0; i < points.length; i++) {
            String[] point = points[i].split(",");
            if (point.length < 2) {
                return false;
            }
            xs[i] = TextUtil.strToDouble(point[0].trim());
            ys[i] = TextUtil.strToDouble(point[1].trim());
        }
        boolean inside = false;
        // j trails i, so each (j, i) pair is one edge, including the closing edge from the last
        // vertex to the first.
        for (int i = 0, j = points.length - 1; i < points.length; j = i++) {
            // The edge must straddle the point's latitude, which also keeps the divisor nonzero.
            // The crossing must lie east of the point. Each crossing flips inside, so an odd count
            // means inside.
            if ((ys[i] > latitude) != (ys[j] > latitude)
                    && longitude < (xs[j] - xs[i]) * (latitude - ys[i]) / (ys[j] - ys[i]) + xs[i]) {
                inside = !inside;
            }
        }
        return inside;
    }
}
