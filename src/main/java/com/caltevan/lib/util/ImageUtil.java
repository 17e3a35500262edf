/*
 * Holds stateless bitmap helpers. They render an off-screen View, scale an image, put transparency
 * on white, compress to JPEG under a size limit, and draw a row of score stars.
 */
package com.caltevan.lib.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.view.View;

import com.caltevan.lib.R;

import java.io.ByteArrayOutputStream;

/**
 * 图片处理
 */
public class ImageUtil {

    private ImageUtil() {
    }

    /**
     * 把未显示的View按其内容大小测量、布局后画成图片（地图标记等）
     */
    public static Bitmap convertViewToBitmap(View view) {
        // UNSPECIFIED specs let the view report its natural content size, and layout must follow
        // measure before draw, or the view draws at zero size.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        // Math.max(1, …) keeps createBitmap from throwing on a view whose measured width or height
        // is 0.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getMeasuredWidth()),
                Math.max(1, view.getMeasuredHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * 缩放到指定宽高（px）
     */
    public static Bitmap changeBitmapSize(Bitmap bitmap, int width, int height) {
        Matrix matrix = new Matrix();
        // Each axis is scaled by target over current size, so 200x100 to 100x100 gives 0.5 and
        // 1.0, and the aspect ratio is not kept.
        matrix.postScale((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * 透明背景改为白色（分享缩略图为JPEG，透明部分会变黑）
     */
    public static Bitmap changeColor(Bitmap bitmap) {
        Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(bitmap, 0, 0, null);
        return result;
    }

    /**
     * 压缩为JPEG，逐步降低质量直到不超过maxKb
     */
    public static byte[] bitmap2Bytes(Bitmap bitmap, int maxKb) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, output);
        // Quality drops by 10 from 100 and stops at 10 even if the output is still larger than
        // maxKb * 1024 bytes. For example, maxKb 50 means 51200 bytes.
        while (output.size() > maxKb * 1024 && quality > 10) {
            quality -= 10;
            output.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, output);
        }
        return output.toByteArray();
    }

    /**
     * 评分星级图：共count颗星，按score画满星、半星、空星
     */
    public static Bitmap getStarImage(float score, int count, Context context) {
        Bitmap full = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_star_filled);
        Bitmap half = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_star_half);
        Bitmap empty = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_star_filled_empty);
        // The filled icon's height sets the square for every star, and the destination Rect scales
        // the half and empty icons into it.
        int size = full.getHeight();
        int space = size / 4;
        // The width is count stars plus count - 1 gaps of a quarter star. Five 40 px stars give
        // 200 + 4 * 10 = 240 px.
        Bitmap result = Bitmap.createBitmap(count * size + (count - 1) * space, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        for (int i = 0; i < count; i++) {
            // Star i is full once score reaches i + 1, half when score is above i, and empty
            // otherwise. Score 3.5 of 5 gives full, full, full, half, empty.
            Bitmap star = score >= i + 1 ? full : (score > i ? half : empty);
            int left = i * (size + space);
            canvas.drawBitmap(star, null, new Rect(left, 0, left + size, size), null);
        }
        return result;
    }
}
