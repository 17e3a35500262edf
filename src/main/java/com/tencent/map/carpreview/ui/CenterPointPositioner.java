/*
 * Runnable that sets the top margin of the pin layout's params so the marker is vertically
 * centered on a point at mapCenterRatio of the map's current height.
 */
package com.tencent.map.carpreview.ui;

import android.widget.RelativeLayout;

/**
 * 根据地图高度和中心点比例定位中心点图钉布局的位置
 */
class CenterPointPositioner implements Runnable {
    final TencentCarsMap map;
    final RelativeLayout.LayoutParams params;

    CenterPointPositioner(TencentCarsMap map, RelativeLayout.LayoutParams params) {
        this.map = map;
        this.params = params;
    }

    @Override
    public void run() {
        int mapHeight = map.getHeight();
        int markerHeight = map.poiMarkerLayout.getHeight();
        int centerY = (int) (mapHeight * map.mapCenterRatio);
        // Example: a map height of 1000, a ratio of 0.5 and a marker height of 80 give centerY 500
        // and top 460.
        int top = centerY - markerHeight / 2;
        params.topMargin = top;

    }
}
