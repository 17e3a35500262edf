/*
 * An ImageSpan that reserves the drawable's width plus the left and right margins, and draws the
 * drawable vertically centred on the text's ascent-to-descent box. getSize enlarges the line's
 * font metrics only when the image is taller than the text, and draw translates the canvas to that
 * centre. Both read getDrawable().getBounds(), so the bounds must be set before layout.
 */
package com.caltevan.client.util;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

/**
 * 与文字垂直居中的图片，左右各留出给定的间距（像素）。The drawable must have its bounds set.
 */
public class VerticalImageSpan extends ImageSpan {

    private final int marginLeft;
    private final int marginRight;

    public VerticalImageSpan(@NonNull Drawable drawable, int marginLeft, int marginRight) {
        super(drawable);
        this.marginLeft = marginLeft;
        this.marginRight = marginRight;
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        int height = getDrawable().getBounds().height();
        if (fm != null) {
            // Grows the line to the image when the image is taller than the text, centred on it.
            Paint.FontMetricsInt font = paint.getFontMetricsInt();
            int textHeight = font.descent - font.ascent;
            // The overflow is split evenly above and below, with integer halving. A 60 px image on
            // 40 px text gives extra 10, and a 30 px image gives 0, so the line stays unchanged.
            int extra = Math.max(0, height - textHeight) / 2;
            fm.ascent = fm.top = font.ascent - extra;
            fm.descent = fm.bottom = font.descent + extra;
        }
        return marginLeft + getDrawable().getBounds().width() + marginRight;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x,
                     int top, int y, int bottom, @NonNull Paint paint) {
        Drawable drawable = getDrawable();
        Paint.FontMetricsInt font = paint.getFontMetricsInt();
        // Centre of the text line relative to the baseline y.
        int transY = y + (font.descent + font.ascent) / 2 - drawable.getBounds().height() / 2;
        // save/restore keeps this translation from leaking into later drawing on the same canvas.
        canvas.save();
        canvas.translate(x + marginLeft, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
