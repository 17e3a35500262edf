/*
 * Stand-in helper (own code, not a vendor SDK): the geometry the map, location and search
 * stand-ins share: great-circle distance, point in polygon and the web-Mercator pixel
 * projection (256-pixel tiles) of the map views.
 */
package standin;

public final class Geo {
    public static final double EARTH_RADIUS = 6378137.0;
    private static final double TILE = 256.0;

    private Geo() {
    }

    /** Great-circle (haversine) distance in metres. */
    public static double distance(double lat1, double lng1, double lat2, double lng2) {
        double p1 = Math.toRadians(lat1);
        double p2 = Math.toRadians(lat2);
        double dp = p2 - p1;
        double dl = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 2 * EARTH_RADIUS * Math.asin(Math.min(1, Math.sqrt(a)));
    }

    /** Ray-casting test of a point against the polygon lats[i], lngs[i]. */
    public static boolean inPolygon(double lat, double lng, double[] lats, double[] lngs) {
        boolean inside = false;
        for (int i = 0, j = lats.length - 1; i < lats.length; j = i++) {
            if ((lats[i] > lat) != (lats[j] > lat)
                    && lng < (lngs[j] - lngs[i]) * (lat - lats[i]) / (lats[j] - lats[i]) + lngs[i]) {
                inside = !inside;
            }
        }
        return inside;
    }

    /** World pixel x of a longitude at a zoom level. */
    public static double x(double lng, double zoom) {
        return (lng + 180.0) / 360.0 * TILE * Math.pow(2, zoom);
    }

    /** World pixel y of a latitude at a zoom level. */
    public static double y(double lat, double zoom) {
        double s = Math.sin(Math.toRadians(Math.max(-85.05, Math.min(85.05, lat))));
        return (0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI)) * TILE * Math.pow(2, zoom);
    }

    public static double lng(double x, double zoom) {
        return x / (TILE * Math.pow(2, zoom)) * 360.0 - 180.0;
    }

    public static double lat(double y, double zoom) {
        double n = Math.PI - 2 * Math.PI * y / (TILE * Math.pow(2, zoom));
        return Math.toDegrees(Math.atan(Math.sinh(n)));
    }

    /** The zoom at which the box fits into width x height pixels, clamped to [minZoom, maxZoom]. */
    public static float zoomToFit(double south, double west, double north, double east, int width, int height,
                                  float minZoom, float maxZoom) {
        double dx = x(east, 0) - x(west, 0);
        double dy = y(south, 0) - y(north, 0);
        double zx = dx <= 0 ? maxZoom : Math.log(Math.max(1, width) / dx) / Math.log(2);
        double zy = dy <= 0 ? maxZoom : Math.log(Math.max(1, height) / dy) / Math.log(2);
        return (float) Math.max(minZoom, Math.min(maxZoom, Math.min(zx, zy)));
    }
}
