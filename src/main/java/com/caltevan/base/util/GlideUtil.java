/*
 * Loads images from a URL into an ImageView with Glide in three ways: plain with a fallback image,
 * cropped to a circle, and plain with a callback reporting the loaded image's size.
 * Glide.with(context) ties each request to that context's lifecycle, and into(imageView) replaces
 * any earlier request on the same view.
 */
package com.caltevan.base.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

/**
 * 网络图片加载（支持gif）
 */
public class GlideUtil {

    private GlideUtil() {
    }

    /**
     * 加载图片，加载中及失败时显示defaultRes（0为不显示）
     */
    public static void showImageWithGif(Context context, String url, int defaultRes, ImageView imageView) {
        // The same resource serves as placeholder while loading and as the error image on failure.
        Glide.with(context).load(url)
                .apply(new RequestOptions().placeholder(defaultRes).error(defaultRes))
                .into(imageView);
    }

    /**
     * 加载圆形图片（头像等）
     */
    public static void showImageWithHead(Context context, String url, int defaultRes, ImageView imageView) {
        // circleCropTransform crops the loaded image to a circle; otherwise this matches
        // showImageWithGif.
        Glide.with(context).load(url)
                .apply(RequestOptions.circleCropTransform().placeholder(defaultRes).error(defaultRes))
                .into(imageView);
    }

    /**
     * 加载图片，成功后回调图片的宽高（px）
     */
    public static void showImageSizeWithGif(Context context, String url, ImageView imageView, OnImageSizeListener listener) {
        // No placeholder or error image here; the size is reported only on success, and a failed
        // load calls nothing on the listener.
        Glide.with(context).load(url)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        if (listener != null) {
                            // Reports the width and height of the drawable Glide delivered, in
                            // pixels.
                            listener.onSize(resource.getIntrinsicWidth(), resource.getIntrinsicHeight());
                        }
                        // Returning false lets Glide go on and set the image in the view; true
                        // would leave the view untouched.
                        return false;
                    }
                })
                .into(imageView);
    }

    public interface OnImageSizeListener {
        void onSize(int width, int height);
    }
}
