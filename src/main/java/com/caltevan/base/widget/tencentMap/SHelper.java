/*
 * Static helpers for a Tencent map route screen, which cannot be instantiated. They prepend a
 * point to a coordinate array, compare coordinates exactly and fit the camera to a route. They
 * also keep only track points whose attached index is not -1, pick a first point, map traffic
 * states to colours, drop duplicate points and convert between the two LatLng classes. Several
 * list helpers remove entries from the list they are given, so the caller's list changes.
 */
package com.caltevan.base.widget.tencentMap;

import android.os.Handler;

import com.tencent.map.locussynchro.model.SynchroLocation;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.LatLngBounds;

import java.util.ArrayList;
import java.util.List;

public class SHelper {
    private SHelper() {
    }

    /**
     * Returns a new array one longer with the point in front, so [a, b] plus c gives [c, a, b]. A
     * null array gives null.
     */
    public static LatLng[] addLalng(LatLng[] latLngs, LatLng latLng) {
        if (latLngs == null) {
            return null;
        }
        int length = latLngs.length + 1;
        LatLng[] result = new LatLng[length];
        for (int i = 0; i < length; i++) {
            if (i == 0) {
                result[0] = latLng;
            } else {
                result[i] = latLngs[i - 1];
            }
        }
        return result;
    }

    public static boolean equalOfLatlng(LatLng one, LatLng other) {
        if (one == null || other == null) {
            return false;
        }
        // Compares the raw double values exactly, so coordinates that differ only by rounding
        // count as different. A null argument gives false.
        return (one.getLongitude() == other.getLongitude() && one.getLatitude() == other.getLatitude());
    }

    public static void fitsWithRoute(final TencentMap map, final List<LatLng> routePoints, final int left, final int top, final int right, final int bottom) {
        if (routePoints == null || map == null) {
            return;
        }

        // The Handler is tied to the calling thread's Looper, so the camera move runs on that
        // thread after the current work ends.
        Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {

                LatLngBounds.Builder builder = new LatLngBounds.Builder();
                builder.include(routePoints);
                LatLngBounds bounds = builder.build();
                map.animateCamera(CameraUpdateFactory.newLatLngBoundsRect(bounds, left, right, top, bottom));
            }
        });
    }

    // 返回SynchroLocation中第一个纠偏成功的点
    public static SynchroLocation getFirsttLocation(ArrayList<SynchroLocation> locations) {
        // An empty or null list gives null, the same result as a list with no attached point.
        if (locations == null || locations.size() == 0) {
            return null;
        }
        for (SynchroLocation s : locations) {
            if (s.getAttachedIndex() != -1) {
                return s;
            }
        }
        return null;
    }

    // 返回SynchroLocation中第一个点的LatLng，纠偏成功时取纠偏后的坐标
    public static LatLng getFromSynLocation(ArrayList<SynchroLocation> locations) {
        LatLng fromLatLng = null;
        if (locations != null && locations.size() != 0) {
            SynchroLocation from = locations.get(0);
            // A null first entry returns null rather than falling back to later entries.
            if (from == null) {
                return fromLatLng;
            } else if (from.getAttachedIndex() == -1) {
                fromLatLng = new LatLng(from.getLatitude(), from.getLongitude());
            } else {
                fromLatLng = new LatLng(from.getAttachedLatitude(), from.getAttachedLongitude());
            }
        }
        return fromLatLng;
    }

    // 剔除纠偏失败的点，返回SynchroLocation中纠偏成功的点的LatLng数组
    public static LatLng[] getLatLngsBySynchroLocation(ArrayList<SynchroLocation> locations) {
        if (locations == null) {
            return null;
        }
        // The loop walks backwards so each removal shifts only positions already visited. Entries
        // are removed from the caller's own list.
        for (int index = locations.size() - 1; index >= 0; index--) {
            if (locations.get(index).getAttachedIndex() == -1) {
                locations.remove(index);
            }
        }
        // After filtering, every remaining entry has an attached index, so its attached
        // coordinates are used.
        LatLng[] routePoints = new LatLng[locations.size()];
        for (int index = 0; index < routePoints.length; index++) {
            routePoints[index] = new LatLng(locations.get(index).getAttachedLatitude(), locations.get(index).getAttachedLongitude());
        }
        return routePoints;
    }

    // 剔除纠偏失败的点，返回SynchroLocation中纠偏过的点
    public static ArrayList<SynchroLocation> getLocationsWithOutAttachFail(ArrayList<SynchroLocation> locations) {
        if (locations == null) {
            return null;
        }
        // The same backward removal as above, and the method returns the very list it was given.
        for (int index = locations.size() - 1; index >= 0; index--) {
            if (locations.get(index).getAttachedIndex() == -1) {
                locations.remove(index);
            }
        }
        return locations;
    }

    /**
     * Maps traffic states 0 to 4 to fixed opaque ARGB colours; any other state gets the default
     * colour.
     */
    public static int getTrafficColor(int trafficState) {
        switch (trafficState) {
            case 0:
                return 0xff1ADE8C;
            case 1:
                return 0xffF4BB45;
            case 2:
                return 0xffE85854;
            case 3:
                return 0xffA4CFF9;
            case 4:
                return 0xffAF333D;
            default:
                return 0xffFFFFFF;
        }
    }

    // 去除LatLng重复的点
    public static LatLng[] removeRepeat(LatLng[] points) {
        // Duplicates are judged by LatLng.equals through contains, and the first occurrence keeps
        // its place. [a, b, a] becomes [a, b].
        List<LatLng> lst = new ArrayList<LatLng>();
        for (LatLng p : points) {
            if (!lst.contains(p)) {
                lst.add(p);
            }
        }

        LatLng[] res = new LatLng[lst.size()];
        int i = 0;
        for (LatLng p : lst) {
            res[i++] = p;
        }
        return res;
    }

    /**
     * Converts each point from the track-sync LatLng type to the map LatLng type, keeping the
     * order. A null list gives null.
     */
    public static ArrayList<LatLng> transformLatLngs(ArrayList<com.tencent.map.locussynchro.model.LatLng> points) {
        if (points == null) {
            return null;
        }
        ArrayList<LatLng> latLngs = new ArrayList<>();
        for (com.tencent.map.locussynchro.model.LatLng point : points) {
            latLngs.add(new LatLng(point.getLatitude(), point.getLongitude()));
        }
        return latLngs;
    }
}
