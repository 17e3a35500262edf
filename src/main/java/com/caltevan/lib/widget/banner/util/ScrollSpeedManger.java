/*
 * Replaces a ViewPager2's internal layout manager with one whose smooth scrolls take a time read
 * from the banner. reflectLayoutManager finds the RecyclerView inside the pager and installs a new
 * manager with the old one's orientation. It then uses reflection to repoint the pager's own
 * reference and those of two helper objects to that new manager. Any failure along the way is
 * printed and swallowed, and whatever replacements were already made stay in place.
 */
package com.caltevan.lib.widget.banner.util;

import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.youth.banner.Banner;

import java.lang.reflect.Field;

/**
 * 控制banner滚动的速度
 */
public class ScrollSpeedManger extends LinearLayoutManager {

    /**
     * Read on each smooth scroll, so a later change to the banner's scroll time takes effect
     * without reinstalling the manager.
     */
    private final Banner banner;

    public ScrollSpeedManger(Banner banner, LinearLayoutManager linearLayoutManager) {
        // Only orientation is taken from the old manager; reverse layout is forced off and no
        // other setting is carried over.
        super(banner.getContext(), linearLayoutManager.getOrientation(), false);
        this.banner = banner;
    }

    /**
     * 1.获取原LayoutManager
     * 2.设置自定义LayoutManager
     * 3.反射替换ViewPager2内部持有的LayoutManager
     *
     * @param banner banner控件
     */
    public static void reflectLayoutManager(Banner banner) {
        // Scroll times under 100 leave the default manager untouched; for example, 80 returns at
        // once while 100 goes on to the swap.
        if (banner.getScrollTime() < 100) return;
        try {
            ViewGroup viewGroup = banner.getViewPager2();
            // Assumes the pager's first child is its RecyclerView; otherwise the cast throws and
            // the catch below ends the swap.
            RecyclerView recyclerView = (RecyclerView) viewGroup.getChildAt(0);
            recyclerView.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);

            // 1. 获取原LayoutManager
            LinearLayoutManager old = (LinearLayoutManager) recyclerView.getLayoutManager();
            // 2. 设置自定义LayoutManager
            ScrollSpeedManger layoutManager = new ScrollSpeedManger(banner, old);
            recyclerView.setLayoutManager(layoutManager);
            // 3. 反射替换ViewPager2内部持有的LayoutManager
            String fieldName;
            Class<?> viewPagerClass;
            Field field;
            Field f_mLayout;

            // ViewPager2 keeps its own references to the layout manager. These fields are repointed
            // to match the RecyclerView, looked up by their normal names or else by the shrunk
            // names "m", "u" and "r". One of each pair must exist at runtime, or the lookup throws.
            fieldName = "m";
            viewPagerClass = ViewPager2.class;
            field = findField(viewPagerClass, "mLayoutManager", fieldName);
            field.setAccessible(true);
            field.set(viewGroup, layoutManager);

            fieldName = "u";
            viewPagerClass = ViewPager2.class;
            field = findField(viewPagerClass, "mPageTransformerAdapter", fieldName);
            field.setAccessible(true);
            Object obj = field.get(viewGroup);
            // A null helper is skipped; inside the helper only the full field name is tried, so if
            // that name is absent the lookup throws into the catch.
            if (obj != null) {
                f_mLayout = obj.getClass().getDeclaredField("mLayoutManager");
                f_mLayout.setAccessible(true);
                f_mLayout.set(obj, layoutManager);
            }

            fieldName = "r";
            viewPagerClass = ViewPager2.class;
            field = findField(viewPagerClass, "mScrollEventAdapter", fieldName);
            field.setAccessible(true);
            Object otherObj = field.get(viewGroup);
            if (otherObj != null) {
                f_mLayout = otherObj.getClass().getDeclaredField("mLayoutManager");
                f_mLayout.setAccessible(true);
                f_mLayout.set(otherObj, layoutManager);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Tries the full field name first and falls back to the short one only when it is absent; if
     * neither exists, the second lookup's exception reaches the caller's catch.
     */
    private static Field findField(Class<?> clazz, String name, String shortName) throws NoSuchFieldException {
        try {
            return clazz.getDeclaredField(name);
        } catch (NoSuchFieldException e) {
            return clazz.getDeclaredField(shortName);
        }
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // Returning the banner's scroll time for any distance dx makes the deceleration toward the
        // target take that long however far away the target is.
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            public int calculateTimeForDeceleration(int dx) {
                return banner.getScrollTime();
            }
        };
        // startSmoothScroll stops any smooth scroll already running before this one begins.
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }

}
