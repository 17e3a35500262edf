/*
 * Loads network images into ImageViews. Picasso handles the plain and rounded-rectangle versions
 * and Glide the circular one. An empty or null URL is handled before any request: the default
 * resource is set directly, or, in picassoNoDefault, the view is left as it is.
 */
package com.caltevan.lib.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

/**
 * 网络图片加载
 */
public class PicassoUtil {

    private PicassoUtil() {
    }

    /**
     * 加载图片，加载中及失败时显示defaultRes
     */
    public static void picasso(Context context, String url, int defaultRes, ImageView imageView) {
        if (TextUtils.isEmpty(url)) {
            imageView.setImageResource(defaultRes);
            return;
        }
        Picasso.with(context).load(url).placeholder(defaultRes).error(defaultRes).into(imageView);
    }

    /**
     * 加载图片，不设默认图
     */
    public static void picassoNoDefault(Context context, String url, ImageView imageView) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Picasso.with(context).load(url).into(imageView);
    }

    /**
     * 加载圆角矩形图片
     */
    public static void picassoRectRound(Context context, String url, int defaultRes, ImageView imageView) {
        if (TextUtils.isEmpty(url)) {
            imageView.setImageResource(defaultRes);
            return;
        }
        // RectTransform runs on the decoded bitmap before it is set on the view.
        Picasso.with(context).load(url).placeholder(defaultRes).error(defaultRes)
                .transform(new RectTransform()).into(imageView);
    }

    /**
     * 加载圆形图片（头像）
     */
    public static void picassoGlideRound(Context context, String url, int defaultRes, ImageView imageView) {
        // An empty URL is turned into null and still handed to Glide rather than returned early,
        // and circleCropTransform crops the image to a circle.
        Glide.with(context).load(TextUtils.isEmpty(url) ? null : url)
                .apply(RequestOptions.circleCropTransform().placeholder(defaultRes).error(defaultRes))
                .into(imageView);
    }

    /**
     * 圆角矩形变换，圆角8dp
     */
    public static class RectTransform implements Transformation {

        @Override
        public Bitmap transform(Bitmap source) {
            // The output is a new ARGB_8888 bitmap of the source size, so the areas outside the
            // rounded corners stay transparent.
            Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            // The shader fills the rounded rectangle with the source pixels. CLAMP only matters
            // outside the bitmap, which the rectangle never reaches.
            paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            float radius = Dip.dip2px(8);
            new Canvas(result).drawRoundRect(new RectF(0, 0, source.getWidth(), source.getHeight()), radius, radius, paint);
            // Picasso requires a transformation that returns a new bitmap to recycle the source it
            // was given.
            if (result != source) {
                source.recycle();
            }
            return result;
        }

        @Override
        public String key() {
            // Picasso includes this key in its cache key, so changing the radius or shape without
            // changing the key would reuse earlier results.
            return "rect_round";
        }
    }
}
