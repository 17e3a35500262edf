/*
 * Draws a small rounded bar along the bottom of a FrameLayout. The bar is centred under one of
 * count equal-width slots and moves smoothly between them. SliderOnPageChangeListener keeps
 * TabLayout's own page-change handling and also passes page position plus scroll offset to
 * slideTo, which stores them and redraws.
 */
package com.caltevan.lib.widget.slider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.caltevan.lib.R;
import com.caltevan.lib.util.Dip;
import com.google.android.material.tabs.TabLayout;

/**
 * 标签下的滑块：跟随页面滑动，停在所选标签下
 */
public class SliderLayout extends FrameLayout {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int count = 1;
    private float position;

    public SliderLayout(Context context) {
        this(context, null);
    }

    public SliderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // FrameLayout skips onDraw by default, so without this the bar would not be drawn.
        setWillNotDraw(false);
        paint.setColor(ContextCompat.getColor(context, R.color.blue_3));
    }

    /**
     * @param position 当前页（含滑动比例，如1.5为第2、3页之间）
     * @param count    标签数
     */
    public void slideTo(float position, int count) {
        this.position = position;
        // count is kept at least 1 so the slot width in onDraw is never a division by zero.
        this.count = Math.max(1, count);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float tabWidth = (float) getWidth() / count;
        float sliderWidth = Math.min(tabWidth, Dip.dip2px(24));
        // The bar is at most 24 dp wide and centred in its slot. With width 1080, count 3 and
        // density 3, the slot is 360 and the bar 72, so position 1.5 gives left 540 + 144 = 684.
        float left = tabWidth * position + (tabWidth - sliderWidth) / 2;
        float height = Dip.dip2px(3);
        rect.set(left, getHeight() - height, left + sliderWidth, getHeight());
        // The bar is 3 dp tall along the bottom edge, with corner radius half its height for round
        // ends.
        canvas.drawRoundRect(rect, height / 2, height / 2, paint);
    }

    /**
     * 页面滑动时同步标签选中和滑块位置
     */
    public static class SliderOnPageChangeListener extends TabLayout.TabLayoutOnPageChangeListener {

        private final TabLayout tabLayout;
        private final SliderLayout sliderLayout;

        public SliderOnPageChangeListener(TabLayout tabLayout, SliderLayout sliderLayout) {
            super(tabLayout);
            this.tabLayout = tabLayout;
            this.sliderLayout = sliderLayout;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            if (sliderLayout != null) {
                sliderLayout.slideTo(position + positionOffset, tabLayout.getTabCount());
            }
        }
    }
}
