/*
 * Runs once a camera animation ends: it gets a marker transition animator from the controller's
 * point animation listener. It then attaches the controller's ripple listener to that animator, so
 * the ripple starts after the transition.
 */
package com.tencent.recommendspot.recospot;

import android.animation.Animator;

import com.tencent.tencentmap.mapsdk.maps.TencentMap;

class CameraFinishCallback implements TencentMap.CancelableCallback {
    final RecommendSpotController controller;

    CameraFinishCallback(RecommendSpotController controller) {
        this.controller = controller;
    }

    @Override
    public void onFinish() {
        if (controller.pointAnimaListener == null || controller.isMapDestroyed()) {
            return;
        }
        Animator animator = controller.pointAnimaListener.transactionAnimWithMarker();
        if (animator == null) {
            return;
        }
        // The ripple listener is created only on first use and then reused for later camera moves.
        if (controller.rippleAnimListener == null) {
            controller.rippleAnimListener = controller.new RippleAnimListener();
        }
        animator.addListener(controller.rippleAnimListener);
    }

    @Override
    public void onCancel() {
    }
}
