/*
 * Pairs a Material TabLayout with a ViewPager of fragments, keeps the two in step in both
 * directions, and bolds the label of the selected tab. A tap on a tab moves the pager and notifies
 * the optional OnChoiceListener. A swipe selects the matching tab through
 * TabLayoutOnPageChangeListener, which fires the same selection callback. initTab appends tabs, so
 * a second call adds to the existing ones unless removeAllTab runs first.
 */
package com.caltevan.lib.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.caltevan.lib.R;
import com.caltevan.lib.adapter.MyPagerAdapter;
import com.caltevan.lib.inter.OnChoiceListener;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

public class TabFullWidget extends LinearLayout {
    private TabLayout tabLayout;
    private ViewPager tabPager;
    private OnChoiceListener onTabSelected;
    /**
     * The title count at which tabs switch from fixed to scrollable: 4 titles share the width,
     * while 5 or more scroll.
     */
    private final int TAB_MAX_LENGTH = 5;

    public TabFullWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.widget_tab_full_layout, this, true);
        tabLayout = findViewById(R.id.tab_layout);
        tabPager = findViewById(R.id.tab_pager);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // This also runs for swipes, because the page listener selects the tab; in that
                // case the pager is already on that page.
                tabPager.setCurrentItem(tab.getPosition());
                if (onTabSelected != null)
                    onTabSelected.onChoice(tab.getPosition());
                if (tab.getText() != null) {
                    // Wraps the current text, keeping any spans it already has, and bolds its full
                    // length.
                    SpannableString spannableString = new SpannableString(tab.getText());
                    spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tab.setText(spannableString);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getText() != null) {
                    // toString drops the bold span added on selection, so the label goes back to
                    // plain text before the NORMAL span is applied.
                    SpannableString spannableString = new SpannableString(tab.getText().toString());
                    spannableString.setSpan(new StyleSpan(Typeface.NORMAL), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tab.setText(spannableString);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    public void initTab(FragmentManager fragmentManager, List<? super Fragment> fragmentList, String... tabTitle) {
        for (String title : tabTitle)
            tabLayout.addTab(tabLayout.newTab().setText(title));
        if (tabTitle.length >= TAB_MAX_LENGTH) {
            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        }
        // The page count is the tab count after adding, which includes tabs left over from an
        // earlier call.
        MyPagerAdapter fragmentAdapter = new MyPagerAdapter(
                fragmentManager, tabLayout.getTabCount(), fragmentList);
        tabPager.setAdapter(fragmentAdapter);
        // Swipes then select the matching tab, which calls back into onTabSelected above, so the
        // listener hears both taps and swipes.
        tabPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
    }

    /**
     * Works like the FragmentManager overload but uses the activity's support fragment manager.
     */
    public void initTab(FragmentActivity activity, List<? super Fragment> fragmentList, String... tabTitle) {
        for (String title : tabTitle)
            tabLayout.addTab(tabLayout.newTab().setText(title));
        if (tabTitle.length >= TAB_MAX_LENGTH) {
            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        }
        MyPagerAdapter fragmentAdapter = new MyPagerAdapter(
                activity.getSupportFragmentManager(), tabLayout.getTabCount(), fragmentList);
        tabPager.setAdapter(fragmentAdapter);
        tabPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
    }

    public void removeAllTab() {
        // Removes the tabs only; the pager keeps its adapter and its pages.
        tabLayout.removeAllTabs();
    }

    /**
     * 设置选中项
     */
    public void setCurrentItem(int position) {
        if (tabPager == null)
            return;
        tabPager.setCurrentItem(position);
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
     * 选中颜色
     */
    public void setTabSelectColor(int selectColor, int normalColor) {
        if (tabPager == null)
            return;
        // TabLayout takes the normal colour first and the selected colour second, the reverse
        // order of this method's parameters. The indicator uses the selected colour.
        tabLayout.setTabTextColors(normalColor, selectColor);
        tabLayout.setSelectedTabIndicatorColor(selectColor);
    }
}
