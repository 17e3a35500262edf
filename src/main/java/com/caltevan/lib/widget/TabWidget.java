/*
 * Pairs a Material TabLayout with a MostViewPager of fragments and a divider line that can be
 * shown or hidden. A tap moves the pager and notifies the OnChoiceListener, and a swipe selects
 * the matching tab through TabLayoutOnPageChangeListener, which runs the same callback.
 * initAutoHeightTab also installs its own listener, which passes each selected position to the
 * pager's reSetType. Every init method appends tabs, so repeated calls add to the existing ones
 * unless removeAllTab runs first.
 */
package com.caltevan.lib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.caltevan.lib.R;
import com.caltevan.lib.adapter.MyPagerAdapter;
import com.caltevan.lib.inter.OnChoiceListener;
import com.caltevan.lib.layout.MostViewPager;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

public class TabWidget extends LinearLayout {
    private TabLayout tabLayout;
    private MostViewPager tabPager;
    private View tabLine;
    private OnChoiceListener onTabSelected;

    public TabWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.widget_tab_line_layout, this, true);
        tabLayout = findViewById(R.id.tab_layout);
        tabPager = findViewById(R.id.tab_pager);
        tabLine = findViewById(R.id.tab_line);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // This also runs for swipes, because the page listener selects the tab; in that
                // case the pager is already on that page.
                tabPager.setCurrentItem(tab.getPosition());
                if (onTabSelected != null)
                    onTabSelected.onChoice(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Works like initTab, but on each selection it also passes the position to tabPager.reSetType.
     */
    public void initAutoHeightTab(FragmentManager fragmentManager, List<? super Fragment> fragmentList, String... tabTitle) {
        for (String title : tabTitle)
            tabLayout.addTab(tabLayout.newTab().setText(title));
        // With 5 or more titles the tabs scroll; with fewer they share the width.
        if (tabTitle.length >= 5) {
            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        }
        MyPagerAdapter fragmentAdapter = new MyPagerAdapter(
                fragmentManager, tabLayout.getTabCount(), fragmentList);
        tabPager.setAdapter(fragmentAdapter);
        tabPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        // Replaces any listener set earlier through setOnTabSelected, and a later setOnTabSelected
        // call removes this reSetType hook.
        setOnTabSelected(i -> tabPager.reSetType(i));
    }

    public void initTab(FragmentManager fragmentManager, List<? super Fragment> fragmentList, String... tabTitle) {
        for (String title : tabTitle)
            tabLayout.addTab(tabLayout.newTab().setText(title));
        if (tabTitle.length >= 5) {
            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        }
        MyPagerAdapter fragmentAdapter = new MyPagerAdapter(
                fragmentManager, tabLayout.getTabCount(), fragmentList);
        tabPager.setAdapter(fragmentAdapter);
        tabPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
    }

    /**
     * Works like the FragmentManager overload but uses the activity's support fragment manager.
     */
    public void initTab(FragmentActivity activity, List<? super Fragment> fragmentList, String... tabTitle) {
        for (String title : tabTitle)
            tabLayout.addTab(tabLayout.newTab().setText(title));
        if (tabTitle.length >= 5) {
            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        }
        MyPagerAdapter fragmentAdapter = new MyPagerAdapter(
                activity.getSupportFragmentManager(), tabLayout.getTabCount(), fragmentList);
        tabPager.setAdapter(fragmentAdapter);
        tabPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
    }

    public void removeAllTab() {
        // Removes the tabs only; the pager keeps its adapter.
        tabLayout.removeAllTabs();
    }

    public void setOnTabSelected(OnChoiceListener onTabSelected) {
        this.onTabSelected = onTabSelected;
    }

    /**
     * 设置切换滚动
     */
    public void setTabScroll() {
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
    }

    /**
     * 设置高度
     */
    public void setTabHeight(int height) {
        // The cast to LinearLayout.LayoutParams holds only while the TabLayout's parent in the
        // inflated layout is a LinearLayout. The height is in pixels or is a LayoutParams
        // constant.
        LayoutParams layoutParams = (LayoutParams) tabLayout.getLayoutParams();
        layoutParams.height = height;
        tabLayout.setLayoutParams(layoutParams);
    }

    /**
     * 设置线是否显示
     */
    public void setTabLine(boolean isShow) {
        // GONE frees the line's space instead of leaving a blank gap.
        this.tabLine.setVisibility(isShow ? VISIBLE : GONE);
    }
}
