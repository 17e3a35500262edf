/*
 * Joins a TabLayout and a MostViewPager, both inflated from the widget's layout, so that choosing
 * a tab changes the page and swiping changes the tab. Each initTab call clears the earlier
 * listeners and tabs, builds new tabs, sets up a pager adapter over the given fragments, and then
 * registers a page-change listener and a tab-selected listener. Tabs whose tag is a slider tag
 * switch pages. Any other tab fires a callback and then selects the previous tab again, so it
 * works as a button. The oldTab field is shared by both listener types, and addClickTab must come
 * before initTab for its TabItem to be added.
 */
package com.caltevan.lib.widget.slider;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.caltevan.lib.R;
import com.caltevan.lib.adapter.MyPagerAdapter;
import com.caltevan.lib.bean.TabBean;
import com.caltevan.lib.inter.OnChoiceListener;
import com.caltevan.lib.layout.MostViewPager;
import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;

import java.util.List;
import java.util.Objects;

public class TabSlider extends FrameLayout {
    private final String SLIDER;
    private SliderLayout sliderLayout;
    private TabLayout tabLayout;
    private MostViewPager viewPager;
    private TabLayout.Tab oldTab;
    private TabItem tabItem;
    private OnChoiceListener onChoiceListener;
    private OnTabListener onTabListener;
    private ViewPager.OnPageChangeListener pageListener;
    private TabLayout.OnTabSelectedListener tabListener;
    /**
     * Only the TabBean overload of initTab sets this flag, and isInit reports it.
     */
    boolean isSetData = false;

    /**
     * This constructor does not inflate the layout, so the view fields stay null.
     */
    public TabSlider(Context context) {
        super(context);
        SLIDER = "slider";
    }


    public TabSlider(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        SLIDER = "slider";
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.widget_slider_tab, this, true);
        sliderLayout = findViewById(R.id.slider_tab_layout);
        tabLayout = findViewById(R.id.slider_tab);
        viewPager = findViewById(R.id.slider_tab_view_pager);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
    }

    /**
     * 添加点击 tab
     */
    public void addClickTab(TabItem tabItem, OnTabListener onTabListener) {
        // This is only stored here; the next initTab call appends it to the TabLayout.
        this.tabItem = tabItem;
        this.onTabListener = onTabListener;
    }

    public TabLayout getLayoutView() {
        return tabLayout;
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    public void initTab(Fragment fragment, List<? super Fragment> fragments, TabBean... data) {
        isSetData = true;
        removeListeners();
        tabLayout.removeAllTabs();
        // Choice beans get the tag "click" and the others get "slider" plus their index. For
        // example, three beans with only the second one a choice are tagged "slider0", "click",
        // "slider2".
        for (int i = 0; i < data.length; i++) {
            TabLayout.Tab tab = tabLayout.newTab().setText(data[i].getName());
            tab.setTag(data[i].isChoice() ? "click" : SLIDER + i);
            tabLayout.addTab(tab);
        }
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        MyPagerAdapter adapter = new MyPagerAdapter(fragment.getChildFragmentManager(), tabLayout.getTabCount(), fragments);
        // A limit equal to the fragment count keeps every page alive instead of recreating it when
        // it goes off screen.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(adapter);
        // Each initTab call replaces the listeners added by the previous call.
        viewPager.addOnPageChangeListener(pageListener = new SliderLayout.SliderOnPageChangeListener(tabLayout, sliderLayout));
        // TabLayout turns the added TabItem into a tab with no tag, so selecting it takes the
        // non-slider branch below.
        if (tabItem != null) {
            tabLayout.addView(tabItem);
        }
        tabLayout.addOnTabSelectedListener(tabListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A null tag becomes the string "null", which does not start with the slider
                // prefix.
                String name = tab.getTag()+"";
                String old = "";
                if (oldTab != null) {
                    old = oldTab.getTag()+"";
                }
                // The last unselected tab normally has a different tag, so this early return only
                // happens when both tags are "click".
                if (old.equals(name)) return;
                if (name.startsWith(SLIDER)) {
                    viewPager.setCurrentItem(tab.getPosition());
                    // This overload resets the pager's type when there are more than one fragment,
                    // while the String overload needs more than two.
                    if (fragments.size()>1){
                        viewPager.reSetType(tab.getPosition());
                    }
                } else {
                    if (onChoiceListener != null) {
                        onChoiceListener.onChoice(tab.getPosition());
                    }
                    // Selecting oldTab again fires onTabUnselected for this choice tab first, so
                    // oldTab becomes the choice tab and the pager stays on its page.
                    if (oldTab != null) {
                        tabLayout.selectTab(oldTab);
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // TabLayout reports the unselect before the new select, so onTabSelected sees the
                // tab that was just left.
                oldTab = tab;
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    public void initTab(Fragment fragment, List<? super Fragment> fragments, String... title) {
        removeListeners();
        tabLayout.removeAllTabs();
        for (String s : title) {
            TabLayout.Tab tab = tabLayout.newTab().setText(s);
            // Every title tab has the same plain tag, so only a tab from an added TabItem reaches
            // the else branch.
            tab.setTag(SLIDER);
            tabLayout.addTab(tab);
        }
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        MyPagerAdapter adapter = new MyPagerAdapter(fragment.getChildFragmentManager(), tabLayout.getTabCount(), fragments);
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(pageListener = new SliderLayout.SliderOnPageChangeListener(tabLayout, sliderLayout));
        if (tabItem != null) {
            tabLayout.addView(tabItem);
        }
        tabLayout.addOnTabSelectedListener(tabListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (Objects.equals(tab.getTag(), SLIDER)) {
                    viewPager.setCurrentItem(tab.getPosition());
                    if (fragments.size()>2){
                        viewPager.reSetType(tab.getPosition());
                    }
                } else {
                    if (onTabListener != null) {
                        onTabListener.onClick();
                    }
                    if (oldTab != null) {
                        tabLayout.selectTab(oldTab);
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                oldTab = tab;
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * The listeners are removed by reference, so the fields must keep the instances from the last
     * initTab call.
     */
    private void removeListeners() {
        if (pageListener != null) {
            viewPager.removeOnPageChangeListener(pageListener);
        }
        if (tabListener != null) {
            tabLayout.removeOnTabSelectedListener(tabListener);
        }
    }

    public boolean isInit() {
        return isSetData;
    }

    public void setOnTabListener(OnChoiceListener onChoiceListener) {
        this.onChoiceListener = onChoiceListener;
    }

    public interface OnTabListener {
        void onClick();
    }

}
