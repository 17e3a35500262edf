/*
 * Handles the result of loading the slider image, after PictureLoadCallback has set scale. On
 * success it starts the timer, sizes the slider square and places it at the scaled top; on error
 * it shows the error label.
 */
package com.caltevan.lib.popup.captcha;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;

import com.caltevan.lib.R;
import com.squareup.picasso.Callback;

public final class SliderSizeCallback implements Callback {

    public final PictureVerifyView view;

    public SliderSizeCallback(PictureVerifyView view) {
        this.view = view;
    }

    @Override
    public void onSuccess() {
        view.startTime = System.currentTimeMillis();
        view.targetLoaded = true;
        if (view.pictureLoaded) {
            view.loadingAnimation.stop();
            view.loadingView.setVisibility(View.GONE);
        }
        Drawable slider = view.pictureView.getDrawable();
        // Scaled like the background; e.g. a 40 px wide slider at scale 1.5 gives a 60 px square,
        // also used for touch hit-testing.
        view.slideSize = (int) (slider.getIntrinsicWidth() * view.scale);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(view.slideSize, view.slideSize);
        if (view.slidePosition != null) {
            lp.topMargin = view.slidePosition.top;
        }
        view.pictureView.setLayoutParams(lp);
    }

    @Override
    public void onError() {
        view.targetLoaded = false;
        view.loadingAnimation.stop();
        view.loadingView.setVisibility(View.GONE);
        view.errorView.setVisibility(View.VISIBLE);
        view.setBackgroundResource(R.drawable.shape_grey_icon);
    }
}
