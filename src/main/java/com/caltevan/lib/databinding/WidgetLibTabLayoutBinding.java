/*
 * Declares the views of the tab widget as public final fields: a mask frame, the TabLayout, a
 * divider line, the more icon and a ViewPager2. A subclass constructor passes them in once, after
 * the base ViewDataBinding is built from the given component, root and field count.
 */
package com.caltevan.lib.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * Views of the tab widget with its pages (widget_lib_tab_layout), as TabMoreWidget reads them.
 */
public abstract class WidgetLibTabLayoutBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout maskView;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final View tabLine;

    @NonNull
    public final ImageView moreView;

    @NonNull
    public final ViewPager2 viewPager;

    protected WidgetLibTabLayoutBinding(Object bindingComponent, View root, int localFieldCount
            , FrameLayout maskView
            , TabLayout tabLayout
            , View tabLine
            , ImageView moreView
            , ViewPager2 viewPager) {
        // The field count goes on to ViewDataBinding; the subclass passes 0.
        super(bindingComponent, root, localFieldCount);
        this.maskView = maskView;
        this.tabLayout = tabLayout;
        this.tabLine = tabLine;
        this.moreView = moreView;
        this.viewPager = viewPager;
    }
}
