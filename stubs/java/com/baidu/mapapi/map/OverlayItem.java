/*
 * Stand-in for the old Baidu map SDK's overlay item: a point with texts and a marker drawable,
 * which the stand-in map does not draw.
 */
package com.baidu.mapapi.map;

import android.graphics.drawable.Drawable;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class OverlayItem {
    public OverlayItem(GeoPoint point, String title, String snippet) {
    }

    public void setMarker(Drawable marker) {
    }
}
