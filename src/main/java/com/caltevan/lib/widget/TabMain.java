/*
 * Compound widget pairing a TabLayout with a NoScrollViewPager inflated from widget_tab_main. The
 * constructor links tab selection to the pager page and to each TabView's highlight. initTab must
 * then be called to build the tabs and attach a MyPagerAdapter, and pager page changes are fed
 * back so tab and page keep the same index.
 */
package com.caltevan.lib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.caltevan.lib.R;
import com.caltevan.lib.adapter.MyPagerAdapter;
import com.caltevan.lib.bean.TabMainBean;
import com.caltevan.lib.layout.NoScrollViewPager;
import com.google.android.material.tabs.TabLayout;

import java.util.List;
import java.util.Objects;

public class TabMain extends LinearLayout {

    public final Context context;

    public TabLayout tabLayout;
    public NoScrollViewPager viewPager;

    public TabMain(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context);
    }

    /**
     * Runs from the constructor, so tabLayout and viewPager are set before any other method can be
     * called.
     */
    public final void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.widget_tab_main, this, true);
        tabLayout = findViewById(R.id.main_tab_layout);
        viewPager = findViewById(R.id.main_tab_pager);

        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
                // Each tab's custom view must be a TabView; requireNonNull throws for a tab
                // without one, which tabs built by initTab always have.
                TabView view = (TabView) tab.getCustomView();
                Objects.requireNonNull(view).setChoiceImage(true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TabView view = (TabView) tab.getCustomView();
                Objects.requireNonNull(view).setChoiceImage(false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    public View getTabView(TabMainBean tabBean) {
        TabView view = new TabView(context);
        view.initTabData(tabBean);
        return view;
    }

    /**
     * Replaces all existing tabs with one per bean, in the given order. The adapter receives the
     * tab count, equal to tabBeans.length, together with list.
     */
    public void initTab(FragmentActivity activity, List<? super Fragment> list, TabMainBean... tabBeans) {
        tabLayout.removeAllTabs();
        for (TabMainBean tabBean : tabBeans) {
            tabLayout.addTab(tabLayout.newTab().setCustomView(getTabView(tabBean)));
        }
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        if (tabBeans.length >= 5) {//判断如果tab个数大于等于5，设置TabLayout->TabMode为scrollable（可滑动）。
            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        }

        MyPagerAdapter adapter = new MyPagerAdapter(activity.getSupportFragmentManager(), tabLayout.getTabCount(), list);

        // An offscreen limit equal to the tab count keeps every page in memory instead of
        // destroying pages far from the current one.
        viewPager.setOffscreenPageLimit(tabBeans.length);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
    }

    /**
     * Selecting the page also selects the matching tab through the listener added in initTab, so
     * call this after initTab.
     */
    public void setCurrentItem(int position){
        viewPager.setCurrentItem(position);
    }


}
