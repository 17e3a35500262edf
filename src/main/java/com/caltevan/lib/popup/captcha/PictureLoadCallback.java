/*
 * Handles the result of loading the captcha background into a PictureVerifyView. On success it
 * scales the view to a width of Dip.dip2px(290), stores the scaled slider top and loads the slider
 * image with SliderSizeCallback; on error it shows the error label. Each image callback hides the
 * loading indicator only if the other image has already loaded.
 */
package com.caltevan.lib.popup.captcha;

import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.caltevan.lib.R;
import com.caltevan.lib.util.Dip;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

public final class PictureLoadCallback implements Callback {

    public final PictureVerifyView view;
    public final ImageView imageView;
    public final String sliderUrl;
    public final int sliderTop;

    public PictureLoadCallback(PictureVerifyView view, ImageView imageView, String sliderUrl, int sliderTop) {
        this.view = view;
        this.imageView = imageView;
        this.sliderUrl = sliderUrl;
        this.sliderTop = sliderTop;
    }

    @Override
    public void onError() {
        view.pictureLoaded = false;
        view.loadingAnimation.stop();
        view.loadingView.setVisibility(View.GONE);
        view.errorView.setVisibility(View.VISIBLE);
        view.setBackgroundResource(R.drawable.shape_grey_icon);
    }

    @Override
    public void onSuccess() {
        view.pictureLoaded = true;
        view.errorView.setVisibility(View.GONE);
        if (view.targetLoaded) {
            view.loadingAnimation.stop();
            view.loadingView.setVisibility(View.GONE);
        }
        Drawable background = imageView.getDrawable();
        // For example, if Dip.dip2px(290) is 870 and the source is 580 px wide, scale is 1.5, so a
        // 300 px tall source becomes 450 px.
        view.scale = Dip.dip2px(290) / (double) background.getIntrinsicWidth();
        FrameLayout.LayoutParams frameLp = new FrameLayout.LayoutParams(
                (int) (background.getIntrinsicWidth() * view.scale),
                (int) (background.getIntrinsicHeight() * view.scale)
        );
        frameLp.gravity = Gravity.CENTER;
        view.setLayoutParams(frameLp);
        view.setBackground(background);

        // sliderTop, in source pixels, becomes the slider's top offset after scaling.
        view.slidePosition = new PictureVerifyView.SlidePosition((int) (sliderTop * view.scale));
        // Started only now because SliderSizeCallback reads both scale and slidePosition.
        Picasso.with(view.context)
                .load(sliderUrl)
                .into(view.pictureView, new SliderSizeCallback(view));
    }
}
