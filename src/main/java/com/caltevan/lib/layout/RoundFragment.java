/*
 * Frame layout that clips itself and its children to a rectangle with 8dp rounded corners. It
 * supplies an outline sized to the view's current width and height and turns on clipping to that
 * outline.
 */
package com.caltevan.lib.layout;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

import com.caltevan.lib.util.Dip;

/**
 * 圆角容器（8dp），内容（如地图、轮播图）按圆角裁剪
 */
public class RoundFragment extends FrameLayout {

    public RoundFragment(Context context) {
        this(context, null);
    }

    public RoundFragment(Context context, AttributeSet attrs) {
        super(context, attrs);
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
