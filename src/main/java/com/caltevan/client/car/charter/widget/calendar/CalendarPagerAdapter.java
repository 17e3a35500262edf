/*
 * Serves a fixed list of prebuilt views as ViewPager pages: each page view is added to the
 * container when instantiated, removed when destroyed, and is itself the key returned for that
 * position.
 */
package com.caltevan.client.car.charter.widget.calendar;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

class CalendarPagerAdapter extends PagerAdapter {
    /**
     * Filled with addAll, so later adding or removing in the caller's list does not change the
     * page count.
     */
    private final List<View> pages = new ArrayList<>();

    public CalendarPagerAdapter(List<View> views) {
        pages.clear();
        pages.addAll(views);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, @NonNull Object object) {
        container.removeView(pages.get(position));
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(pages.get(position));
        return pages.get(position);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Identity comparison works because instantiateItem returns the very view it added.
        return view == object;
    }
}
