/*
 * ViewPager whose height follows its content. Each measure pass measures the children with an
 * unspecified height and fixes the pager to the tallest of them. If reSetType gave a position and
 * that page's view can be found, only that page counts. findPage resolves the position through a
 * fragment pager adapter's getItem, so it yields a page only when that call returns a fragment
 * whose view already exists.
 */
package com.caltevan.lib.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * 高度随内容变化的ViewPager：高度取reSetType指定页的内容高度（未指定时取最高的页）
 */
public class MostViewPager extends ViewPager {

    private int current = -1;

    public MostViewPager(Context context) {
        super(context);
    }

    public MostViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 按position页的内容重新计算高度
     */
    public void reSetType(int position) {
        current = position;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View page = findPage(current);
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // When a page was found, every other child is skipped; when none was found, all
            // children count.
            if (page != null && child != page) continue;
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            height = Math.max(height, child.getMeasuredHeight());
        }
        // If no child has any height, the parent's spec is passed on unchanged.
        if (height > 0) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private View findPage(int position) {
        PagerAdapter adapter = getAdapter();
        if (position < 0 || adapter == null || position >= adapter.getCount()) return null;
        Fragment fragment = null;
        if (adapter instanceof FragmentStatePagerAdapter) {
            fragment = ((FragmentStatePagerAdapter) adapter).getItem(position);
        } else if (adapter instanceof FragmentPagerAdapter) {
            fragment = ((FragmentPagerAdapter) adapter).getItem(position);
        }
        return fragment == null ? null : fragment.getView();
    }
}
