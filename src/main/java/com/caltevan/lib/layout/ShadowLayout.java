/*
 * Card container that paints a white rectangle with 8dp corners when the layout gave it no
 * background. It always sets a 4dp elevation, so a shadow is cast from that background's outline.
 */
package com.caltevan.lib.layout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.caltevan.lib.util.Dip;

/**
 * 带阴影的卡片容器：白色圆角背景（布局未设背景时）加投影
 */
public class ShadowLayout extends FrameLayout {

    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getBackground() == null) {
            GradientDrawable background = new GradientDrawable();
            background.setColor(Color.WHITE);
            background.setCornerRadius(Dip.dip2px(8));
            setBackground(background);
        }
        setElevation(Dip.dip2px(4));
    }
}
