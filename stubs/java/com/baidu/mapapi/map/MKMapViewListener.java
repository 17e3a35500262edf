/*
 * Stand-in for the old Baidu map SDK's map view listener.
 */
package com.baidu.mapapi.map;

import android.graphics.Bitmap;

public interface MKMapViewListener {
    void onMapMoveFinish();

    void onClickMapPoi(MapPoi poi);

    void onGetCurrentMap(Bitmap bitmap);

    void onMapLoadFinish();

    void onMapAnimationFinish();
}
