/*
 * Serves a fixed list of prebuilt views as ViewPager pages: each view is added to the container
 * when its page is created and removed when it is destroyed.
 */
package com.caltevan.lib.widget.calendar;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

class CalendarPagerAdapter extends PagerAdapter {
    /**
     * A copy of the list passed in, so later changes to the caller's list do not change the page
     * count.
     */
    private final List<View> viewLists = new ArrayList<>();

    public CalendarPagerAdapter(List<View> viewList) {
        viewLists.clear();
        viewLists.addAll(viewList);
    }

    @Override
    public int getCount() {
        return viewLists.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page's key object is the view itself, so an identity check is enough.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(viewLists.get(position));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The view is both added to the container and returned as the key, which is what
        // isViewFromObject compares against.
        container.addView(viewLists.get(position));
        return viewLists.get(position);
    }
}
