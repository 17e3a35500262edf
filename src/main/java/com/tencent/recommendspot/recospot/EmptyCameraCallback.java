/*
 * Camera animation callback that does nothing on finish or cancel, for camera moves that need no
 * follow-up animation.
 */
package com.tencent.recommendspot.recospot;

import com.tencent.tencentmap.mapsdk.maps.TencentMap;

class EmptyCameraCallback implements TencentMap.CancelableCallback {
    final RecommendSpotController controller;

    EmptyCameraCallback(RecommendSpotController controller) {
        this.controller = controller;
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onCancel() {
    }
}
