/*
 * Shows a row of tabs, each with an icon and a name, above a ViewPager2 of fragments. initTab
 * refills the shared charterBeans list, swaps in a new fragment adapter and attaches a fresh
 * TabLayoutMediator. That mediator builds one tab per adapter page and calls bindTab, and through
 * it configureTab, to inflate a custom view from the bean at the same index. Pages without a
 * matching bean keep the default tab view. clearTabs empties both the tabs and the bean list.
 */
package com.caltevan.client.car.charter.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import app.databinding.PagerFragmentAdapter;

import com.caltevan.car.client.R;
import com.caltevan.client.data.bean.CarCharterBean;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.List;

/**
 * @说明: 图片+tab 轮播
 */
public class TabImageSlider extends FrameLayout {

    private TabLayout tabLayout;

    private ViewPager2 viewPager;
    private TabLayoutMediator tabLayoutMediator;
    private Context context;

    /**
     * Indexed by tab position. configureTab reads it, and initTab and clearTabs refill or empty
     * it.
     */
    private final List<CarCharterBean> charterBeans = new ArrayList<>();
    private PagerFragmentAdapter adapter;


    public TabImageSlider(Context context) {
        super(context);
        initView(context);
    }

    public TabImageSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context){
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.widget_car_slider_image_tab,this,true);
        tabLayout = findViewById(R.id.slider_image_tab);
        viewPager = findViewById(R.id.slider_image_tab_view_pager);
    }

    private void configureTab(TabLayout.Tab tab, int position) {
        // This guard covers the case where there are more fragments than beans.
        if (position >= charterBeans.size()) {
            return;
        }
        // The view is inflated without a parent, and the tab takes it as its custom view.
        View view = LayoutInflater.from(context).inflate(R.layout.widget_car_charter_tab, null);
        TextView name = view.findViewById(R.id.charter_tab_name);
        ImageView icon = view.findViewById(R.id.charter_tab_icon);
        View indicator = view.findViewById(R.id.charter_tab_indicator);

        CarCharterBean bean = charterBeans.get(position);
        name.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        name.setText(bean.getName());
        icon.setImageResource(bean.getIcon());
        // The indicator is set only when the tab is created, so it shows on the first tab alone.
        indicator.setVisibility(position == 0 ? VISIBLE : GONE);

        tab.setCustomView(view);
    }

    private void bindTab(TabLayout.Tab tab, int position) {
        configureTab(tab, position);
    }

    /**
     * 清除所有 tab
     */
    public void clearTabs(){
        if(tabLayout != null) tabLayout.removeAllTabs();
        charterBeans.clear();
    }


    /**
     * 设置 tab
     * @param fragmentActivity 宿主 fragment
     * @param fragments fragments
     * @param beans bean
     */
    public void initTab(@NonNull Fragment fragmentActivity ,@NonNull List<Fragment> fragments, @NonNull CarCharterBean... beans){
        // These plain-text tabs are replaced once the mediator attaches and rebuilds the tabs from
        // the adapter; what matters in this loop is refilling charterBeans.
        tabLayout.removeAllTabs();
        charterBeans.clear();
        for (CarCharterBean bean : beans) {
            charterBeans.add(bean);
            tabLayout.addTab(tabLayout.newTab().setText(bean.getName()));
        }

        // The previous mediator is detached so it stops following the old adapter. Any failure
        // while detaching is logged and otherwise ignored.
        if (tabLayoutMediator != null) {
            try {
                tabLayoutMediator.detach();
            } catch (Exception e) {
                Log.w("TabImageSlider", "Error detaching old TabLayoutMediator", e);
            }
            tabLayoutMediator = null;
        }

        // A new adapter is built on each call from the given host fragment and fragment list.
        adapter = new PagerFragmentAdapter(fragmentActivity, fragments);
        viewPager.setAdapter(adapter);

        tabLayoutMediator = new TabLayoutMediator(tabLayout, viewPager, this::bindTab);
        tabLayoutMediator.attach();
    }
}
