/*
 * Fragment that shows the given image views as a ViewPager banner carousel. setData copies the
 * views and pictures and then calls showData, which attaches click handlers and an adapter.
 * onCreateView also calls showData, so data set before or after the view exists is shown. In cycle
 * mode, index 0 and the last index act as copies of the last and first real pages, and the page
 * listener jumps from them to the matching real pages once scrolling stops. A main-thread handler
 * drives auto-advance while wheel is on, and onDestroyView clears it.
 */
package com.zh.carbyticket.ui.widget.headmain;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zh.carbyticket.data.bean.IndexResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页头部的轮播图。循环时图片列表为 [最后一张, 第1张 … 最后一张, 第1张]，滑到两端的副本时跳回对应的真实页；
 * 自动轮播按设定的间隔翻页。
 */
public class CycleViewPager extends Fragment {

    private ViewPager viewPager;
    private final List<ImageView> views = new ArrayList<>();
    private List<IndexResult.IndexPicture> pictures;
    private ImageCycleViewListener listener;
    private boolean cycle;
    private boolean wheel;
    /**
     * Auto-advance interval in milliseconds. setTime affects only posts scheduled after the call.
     */
    private int time = 5000;
    /**
     * Start page, used only when cycle is off.
     */
    private int currentPosition;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private final Runnable wheelRunnable = new Runnable() {
        @Override
        public void run() {
            // Stops rescheduling itself once wheel is cleared, the pager is gone, or there is at
            // most one page.
            if (wheel && viewPager != null && views.size() > 1) {
                // Moves forward one page and wraps to 0 after the last. For example, with 5 views,
                // page 4 goes to (4+1)%5 = 0.
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % views.size(), true);
                handler.postDelayed(this, time);
            }
        }
    };

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewPager = new ViewPager(inflater.getContext());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                // Jumps only after the scroll settles, so the animated swipe onto a copy finishes
                // before the silent switch. More than two views are needed for real pages to exist
                // between the copies.
                if (state == ViewPager.SCROLL_STATE_IDLE && cycle && views.size() > 2) {
                    int position = viewPager.getCurrentItem();
                    if (position == 0) {
                        // With 5 views [copy of last, p1, p2, p3, copy of first], landing on 0
                        // moves to 3 (the real last page), and landing on 4 moves to 1.
                        viewPager.setCurrentItem(views.size() - 2, false);
                    } else if (position == views.size() - 1) {
                        viewPager.setCurrentItem(1, false);
                    }
                }
            }
        });
        showData();
        return viewPager;
    }

    public void setData(List<ImageView> views, List<IndexResult.IndexPicture> pictures, ImageCycleViewListener listener) {
        this.views.clear();
        this.views.addAll(views);
        this.pictures = pictures;
        this.listener = listener;
        showData();
    }

    private void showData() {
        // Before onCreateView there is no pager yet; the data is kept and shown when the view is
        // created.
        if (viewPager == null) {
            return;
        }
        for (int i = 0; i < views.size(); i++) {
            final int position = i;
            views.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // In cycle mode page 1 holds the first picture, so the page index is shifted
                    // down by one.
                    int index = cycle ? position - 1 : position;
                    if (listener != null && pictures != null && index >= 0 && index < pictures.size()) {
                        listener.onImageClick(pictures.get(index), index, v);
                    } else if (listener != null && pictures != null && !pictures.isEmpty()) {
                        int real = index < 0 ? pictures.size() - 1 : 0;
                        listener.onImageClick(pictures.get(real), real, v);
                    }
                }
            });
        }
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return views.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View view = views.get(position);
                // A view may still be attached from an earlier adapter, and adding a child that
                // already has a parent throws, so it is detached first.
                if (view.getParent() != null) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        // Cycle mode starts on page 1, the first real page; otherwise the stored position is used
        // when it is in range.
        int start = cycle ? 1 : currentPosition;
        if (start < views.size()) {
            viewPager.setCurrentItem(start, false);
        }
    }

    public void setCycle(boolean cycle) {
        this.cycle = cycle;
    }

    /**
     * 是否自动轮播
     */
    public void setWheel(boolean wheel) {
        this.wheel = wheel;
        // Removing any pending post first stops repeated calls from running two advance chains at
        // once.
        handler.removeCallbacks(wheelRunnable);
        if (wheel) {
            handler.postDelayed(wheelRunnable, time);
        }
    }

    /**
     * 自动轮播的间隔（毫秒）
     */
    public void setTime(int time) {
        this.time = time;
    }

    public void setCurrentPostion(int position) {
        this.currentPosition = position;
    }

    @Override
    public void onDestroyView() {
        handler.removeCallbacks(wheelRunnable);
        super.onDestroyView();
    }

    public interface ImageCycleViewListener {
        void onImageClick(IndexResult.IndexPicture picture, int position, View imageView);
    }
}
