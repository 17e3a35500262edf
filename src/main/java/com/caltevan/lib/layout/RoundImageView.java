/*
 * Image view clipped to 8dp rounded corners: the outline provider reports a rounded rectangle
 * covering the whole view at its current size, and clipToOutline makes drawing follow it.
 */
package com.caltevan.lib.layout;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.appcompat.widget.AppCompatImageView;

import com.caltevan.lib.util.Dip;

/**
 * 圆角图片（8dp）
 */
public class RoundImageView extends AppCompatImageView {

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The radius is converted to pixels once, at construction.
        final int radius = Dip.dip2px(8);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        setClipToOutline(true);
    }
}
