/*
 * Shifts a latitude/longitude pair by converting it to polar form, nudging the radius and angle
 * with small sine and cosine terms and adding fixed offsets, then returns the result as a
 * "lat,lng" string.
 */
package com.caltevan.ticket.util;

public class TransLocation {
    private static final double X_PI = Math.PI * 3000.0 / 180.0;
    private static final double LAT = 31.22997;
    private static final double LNG = 121.640756;

    /**
     * 百度坐标加密
     *
     * @param lat
     * @param lng
     * @return
     */
    public static String bdEncrypt(double lat, double lng) {
        double x = lng;
        double y = lat;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * X_PI);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * X_PI);
        String blng = (z * Math.cos(theta) + 0.0065) + "";
        String blat = (z * Math.sin(theta) + 0.006) + "";

        return blat + "," + blng;
    }
}
