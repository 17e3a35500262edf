/*
 * Collects static helpers for Tencent map and trajectory-sync data: deduplicating and prepending
 * to coordinate arrays, fitting the camera to a set of points, and filtering SynchroLocation lists
 * to entries whose attached index is not -1 before turning their attached coordinates into
 * drawable LatLng values. Some helpers edit the list they receive in place, so callers see that
 * change.
 */
package com.caltevan.base.widget.tmap;

import android.os.Handler;

import com.caltevan.base.util.log.LogF;
import com.tencent.map.locussynchro.model.SynchroLocation;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.LatLngBounds;

import java.util.ArrayList;
import java.util.List;

public class TxHelper {
    private TxHelper() {
    }


    /**
     * 根据转换的输入的Latlng[]生成List并从中过滤重复坐标
     * @param latLngs LatLng数组
     * @return 去重后的LatLng数组
     */
    public static LatLng[] removeRepeat(LatLng[] latLngs) {
        List<LatLng> latLngList = new ArrayList<>();
        for (LatLng latLng : latLngs) {
            if (!latLngList.contains(latLng)) {
                latLngList.add(latLng);
            }
        }
        LatLng[] newLatlgs = new LatLng[latLngList.size()];
        int index = 0;
        for (LatLng l : latLngList) {
            newLatlgs[index] = l;
            index++;
        }
        return newLatlgs;
    }

    /**
     * 根据经纬度自适应显示范围
     */
    public static void fitsWithRoute(final TencentMap tencentMap, final List<LatLng> positionList, final int left,
                                     final int top, final int right, final int bottom) {
        if (positionList == null || tencentMap == null) {
            return;
        }
        // The Handler is tied to the calling thread's Looper, so the caller needs one; the camera
        // move runs on a later pass of that loop.
        new Handler().post(() -> {
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            // Emptiness and map destruction are checked when the task runs, not when it is posted.
            if (positionList.size() != 0 && !tencentMap.isDestroyed()) {
                builder.include(positionList);
                try {
                    // Paddings go in as left, right, top, bottom, unlike this method's parameter
                    // order; failures are only logged.
                    tencentMap.animateCamera(CameraUpdateFactory.newLatLngBoundsRect(builder.build(), left, right, top, bottom));
                } catch (Exception e) {
                    LogF.e("catch", "fitsWithRoute" + e);
                }
            }
        });
    }


    /**
     * Null on either side gives false; exact double comparison means nearly equal points differ.
     */
    public static boolean equalOfLatlng(LatLng one, LatLng two) {
        return !(one == null || two == null)
                && one.getLongitude() == two.getLongitude()
                && one.getLatitude() == two.getLatitude();
    }


    // 根据List<SynchroLocation>生成LatLng这种可以进行绘图的实体
    public static LatLng[] getLatLngsBySynchroLocation(ArrayList<SynchroLocation> list) {
        // Removes entries with attached index -1 from the caller's list, walking backwards so a
        // removal never shifts an unchecked entry; [a(-1), b(3)] ends as [b].
        if (list == null) return null;
        for (int i = list.size() - 1; i >= 0; i--) {
            if (list.get(i).getAttachedIndex() == -1) {
                list.remove(i);
            }
        }
        LatLng[] latLngs = new LatLng[list.size()];
        for (int i = 0; i < list.size(); i++) {
            latLngs[i] = new LatLng(list.get(i).getAttachedLatitude(), list.get(i).getAttachedLongitude());
        }
        return latLngs;
    }



    public static ArrayList<SynchroLocation> getLocationsWithOutAttachFail(ArrayList<SynchroLocation> list) {
        if (list == null) return null;
        for (int i = list.size() - 1; i >= 0; i--) {
            if (list.get(i).getAttachedIndex() == -1) {
                list.remove(i);
            }
        }
        // Returns the same list instance, now filtered.
        return list;
    }

    /**
     * Builds an array one longer with the new point first: [A, B] plus C gives [C, A, B]; a null
     * old array gives null.
     */
    public static LatLng[] addLaLng(LatLng[] oldLatlngs, LatLng newLaLng) {
        if (oldLatlngs == null)
            return null;
        LatLng[] mLatLngs = new LatLng[oldLatlngs.length + 1];
        for (int i = 0; i < mLatLngs.length; i++) {
            if (i == 0)
                mLatLngs[i] = newLaLng;
            else
                mLatLngs[i] = oldLatlngs[i - 1];
        }
        return mLatLngs;
    }

    /**
     * 获取第一个吸附成功的点
     */
    public static SynchroLocation getFirsttLocation(ArrayList<SynchroLocation> list) {
        // Null for a null or empty list, or when every entry has attached index -1.
        if (list == null || list.size() == 0)
            return null;
        for (SynchroLocation item : list) {
            if (item.getAttachedIndex() != -1)
                return item;
        }
        return null;
    }



    /**
     * Copies each sync-library LatLng into a map-SDK LatLng, keeping order.
     */
    public static ArrayList<LatLng> transformLatLngs(ArrayList<com.tencent.map.locussynchro.model.LatLng> latLngs) {
        if (latLngs == null) return null;
        ArrayList<LatLng> newLatLngs = new ArrayList<>();
        for (com.tencent.map.locussynchro.model.LatLng latInfo : latLngs) {
            LatLng latLng = new LatLng(latInfo.getLatitude(), latInfo.getLongitude());
            newLatLngs.add(latLng);
        }
        return newLatLngs;
    }


    //根据路况类型给颜色
    public static int getTrafficColor(int type) {
        // Types 0 to 4 map to fixed opaque ARGB colours; any other value gives opaque white.
        switch (type) {
            case 0:
                return 0xFF1ADE8C;
            case 1:
                return 0xFFF4BB45;
            case 2:
                return 0xFFE85854;
            case 3:
                return 0xFFA4CFF9;
            case 4:
                return 0xFFAF333D;
            default:
                return 0xFFFFFFFF;
        }
    }

    public static LatLng getFromSynLocation(ArrayList<SynchroLocation> synchroLocations) {
        if (synchroLocations == null || synchroLocations.size() == 0)
            return null;
        SynchroLocation firstLocation = synchroLocations.get(0);
        if (firstLocation == null)
            return null;
        // Only the first entry is examined: unattached yields raw coordinates, otherwise the
        // attached pair.
        if (firstLocation.getAttachedIndex() == -1) {
            return new LatLng(firstLocation.getLatitude(),
                    firstLocation.getLongitude());
        } else {
            return new LatLng(firstLocation.getAttachedLatitude(),
                    firstLocation.getAttachedLongitude());
        }
    }

}
