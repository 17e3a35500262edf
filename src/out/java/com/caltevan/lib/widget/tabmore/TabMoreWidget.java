/*
 * A tab strip bound to a lazy pager, with an optional "more" button that opens a popup listing the
 * tabs. initTab must be called first. It records the host activity and builds one tab per TabBean.
 * It chooses between fixed mode (up to four tabs) and scrollable mode with the more button,
 * creates the pager adapter, then gives each tab a custom title view. The TabLayout listener is
 * the single path for selection: it stores the index, notifies the optional listener, moves the
 * pager and bolds the title. The popup and setCurrentItem both reach it through selectTab.
 */
package com.caltevan.lib.widget.tabMore;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.caltevan.lib.R;
import com.caltevan.lib.adapter.MyPagerAdapter;
import com.caltevan.lib.bean.TabBean;
import com.caltevan.lib.layout.NoScrollLazyViewPager;
import com.caltevan.lib.util.Dip;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.lib.widget.tabmore.MoreTabPopup;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class TabMoreWidget extends LinearLayout {

    private Context context;
    private Activity activity;
    private TabLayout tabLayout;
    private NoScrollLazyViewPager viewPager;
    private LinearLayout moreLayout;
    private ImageView moreButton;

    private FrameLayout maskLayout;

    private OnTabSelectListener selectListener;
    private MyPagerAdapter pagerAdapter;

    /**
     * tabBeans and tabs are parallel lists filled in initTab in bean order. setCurrentItem and
     * updateTabViews look entries up by the same index.
     */
    private List<TabBean> tabBeans = new ArrayList<>();
    private List<TabLayout.Tab> tabs = new ArrayList<>();
    private MoreTabPopup morePopup;

    /**
     * Updated by the tab listener on each selection and returned by getPosition. It stays 0 until
     * the first selection event.
     */
    public int position;

    public interface OnTabSelectListener {
        void onSelect(int position);

        void onUnSelect(int position);
    }

    public TabMoreWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.widget_lib_tab_layout, this, true);
        tabLayout = findViewById(R.id.tab_widget_layout);
        viewPager = findViewById(R.id.tab_widget_pager);
        viewPager.setOffscreenPageLimit(0);

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The listener is notified before the pager changes page, so onSelect runs while
                // the old page is still current.
                position = tab.getPosition();
                if (selectListener != null)
                    selectListener.onSelect(position);
                viewPager.setCurrentItem(position);
                // Tabs added in initTab have no custom view until updateTabViews runs. A selection
                // fired during addTab therefore skips the title styling; the initial weight is set
                // later instead.
                if (tab.getCustomView() != null) {
                    TextView title = tab.getCustomView().findViewById(R.id.tab_lib_more_title);
                    title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (selectListener != null)
                    selectListener.onUnSelect(tab.getPosition());
                if (tab.getCustomView() != null) {
                    TextView title = tab.getCustomView().findViewById(R.id.tab_lib_more_title);
                    title.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        moreLayout = findViewById(R.id.tab_widget_more_layout);
        moreButton = findViewById(R.id.tab_widget_more);
        moreButton.setOnClickListener(this::onMoreClick);
        maskLayout = findViewById(R.id.tab_more_widget_bg);
    }

    private void onMoreClick(View view) {
        showMorePopup();
    }

    private void showMorePopup() {
        // A new popup is built on every click using the activity saved by initTab, so initTab must
        // run before the button is clicked. Choosing an entry calls setCurrentItem with that
        // entry's index.
        morePopup = new MoreTabPopup(activity);
        morePopup.setOnChoiceTab(this::setCurrentItem);
        morePopup.setTabList(tabBeans);
        morePopup.setOnDismissListener(() -> hideMask());
        morePopup.showPopup();
        // The mask stays visible until the popup's dismiss listener calls hideMask.
        maskLayout.setVisibility(VISIBLE);
    }

    private void hideMask() {
        maskLayout.setVisibility(GONE);
    }

    public int getPosition() {
        return position;
    }

    public void initTab(Activity activity, FragmentManager manager, List<? super Fragment> list, TabBean... beans) {
        this.activity = activity;
        tabBeans.clear();
        tabs.clear();
        for (int i = 0; i < beans.length; i++) {
            TabLayout.Tab tab = tabLayout.newTab().setText(beans[i].getName());
            tabs.add(tab);
            tabLayout.addTab(tab);
            tabBeans.add(beans[i]);
        }

        // Five or more beans switch to scrollable mode, show the more button and add 30dp of right
        // padding. Four or fewer use fixed, filling mode with the padding reset to zero and the
        // button hidden.
        if (beans.length > 4) {
            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
            moreLayout.setVisibility(VISIBLE);
            tabLayout.setPadding(0, 0, Dip.dip2px(30), 0);
            tabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);
        } else {
            tabLayout.setTabMode(TabLayout.MODE_FIXED);
            moreLayout.setVisibility(GONE);
            tabLayout.setPadding(0, 0, 0, 0);
            tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        }
        // The page count is taken from the TabLayout's current tab count, and the fragments come
        // from the caller's list.
        pagerAdapter = new MyPagerAdapter(
                manager,
                tabLayout.getTabCount(), list);
        viewPager.setAdapter(pagerAdapter);

        updateTabViews();
    }

    public void removeAllTab() {
        tabLayout.removeAllTabs();
    }

    /**
     * The index must lie within tabs, or get throws. Selecting the tab fires the listener, which
     * moves the pager and updates position.
     */
    public void setCurrentItem(int index) {
        tabLayout.selectTab(tabs.get(index));
    }

    /**
     * Inflates one title-and-mark view per tab, reading the name and mark from tabBeans at the
     * same index. A mark that TextUtil reports as empty hides the mark view; otherwise the mark is
     * shown with that text.
     */
    private void updateTabViews() {
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                // Inflated with a null parent because TabLayout attaches it through setCustomView
                // below.
                View customView = LayoutInflater.from(context).inflate(R.layout.widget_lib_tab_more_title, null);

                TextView title = customView.findViewById(R.id.tab_lib_more_title);
                // The initial weight follows the tab's current selection. Later selections switch
                // it through the tab listener.
                title.setTypeface(tab.isSelected() ?
                        Typeface.defaultFromStyle(Typeface.BOLD) :
                        Typeface.defaultFromStyle(Typeface.NORMAL));
                title.setText(tabBeans.get(i).getName());

                TextView mark = customView.findViewById(R.id.tab_lib_more_mark);
                String markStr = tabBeans.get(i).getMark();
                if (!TextUtil.isEmptyString(markStr)) {
                    mark.setVisibility(VISIBLE);
                    mark.setText(markStr);
                } else {
                    mark.setVisibility(GONE);
                }

                tab.setCustomView(customView);
            }
        }
    }

    public void setOnTabSelected(OnTabSelectListener listener) {
        this.selectListener = listener;
    }

    /**
     * Switches to scrolling only; unlike initTab's five-or-more case, the more button, padding and
     * gravity are left as they are.
     */
    public void setTabScroll() {
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
    }
}
