/*
 * Handles taps on markers whose tag is a spot point. The tapped point becomes the controller's
 * current and selected point, the camera moves there and the attach is reported. Returning true
 * consumes the tap, while taps on other markers return false and are left unhandled here.
 */
package com.tencent.recommendspot.recospot;

import com.tencent.recommendspot.recospot.bean.PointLeftTopAndRightBottom;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;

class MarkerClickListener implements TencentMap.OnMarkerClickListener {
    final RecommendSpotController controller;

    MarkerClickListener(RecommendSpotController controller) {
        this.controller = controller;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        if (marker == null || !(marker.getTag() instanceof PointLeftTopAndRightBottom)) {
            return false;
        }
        PointLeftTopAndRightBottom point = (PointLeftTopAndRightBottom) marker.getTag();
        controller.currentLatLng = point.latLng;
        controller.selectedPoint = point;
        controller.moveCameraToSpot(controller.currentLatLng);
        controller.attachRecommendSpot(controller.selectedPoint);
        return true;
    }
}
