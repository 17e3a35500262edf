/*
 * Shows months as swipeable pages with one tab per month above them, and keeps a single selected
 * date across all months. setCalendarList drives the set-up: it copies the months, marks the
 * selected date, builds one CalendarView per month, and then rebuilds the tabs and pager.
 * calendarList and calendarViewList stay aligned by index, which refreshDate relies on. A tap on a
 * date moves the selection to that month and forwards the date text to the registered listener.
 */
package com.caltevan.lib.widget.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.caltevan.lib.R;
import com.caltevan.lib.util.DateUtil;
import com.caltevan.lib.util.Dip;
import com.caltevan.lib.util.TextUtil;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class CalendarHorizontal extends LinearLayout {
    private final Context context;
    OnCalendarClickListener onItemClickListener;
    /**
     * Index i here matches index i in calendarViewList; both are rebuilt together in
     * setCalendarList.
     */
    List<MonthDate> calendarList = new ArrayList<>();
    List<View> calendarViewList = new ArrayList<>();
    private TabLayout tabLayout;
    private ViewPager viewPager;

    public CalendarHorizontal(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.context = context;

        // The tab layout and pager are looked up here, and initTab needs them, so this must run
        // before setCalendarList.
        initView(context);
    }

    private void initCalendarView(List<MonthDate> lists) {
        // Clearing first lets setCalendarList be called again without old month views piling up.
        calendarViewList.clear();
        for (int i = 0; i < lists.size(); i++) {
            MonthDate monthDate = lists.get(i);
            CalendarView calendarView = new CalendarView(context);
            calendarView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Dip.dip2px(276)));
            calendarView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
            calendarView.setPadding(Dip.dip2px(5), 0, Dip.dip2px(5), 0);
            // The loop index is passed as the month position. This widget, unlike the list
            // adapter, passes each month's own start day and gray flag.
            calendarView.setMonth(i, monthDate.getSelect(), monthDate.getHoliday(), monthDate.getStartDay(), monthDate.getEndDay(), monthDate.isGray(), monthDate.getColor());
            calendarView.setOnItemClickListener(item -> {
                String time = item.getSelectText();

                // The month from the tapped view is compared with each MonthDate's getMonth() in
                // refreshDate to find the entry that gets the new selection.
                refreshDate(item.getSelectMonth(), time);
                if (onItemClickListener != null) {
                    onItemClickListener.onCalendarClickListener(time);
                }
            });
            calendarView.setMinimumHeight(Dip.dip2px(276));
            calendarViewList.add(calendarView);
        }
    }

    private void initTab(List<MonthDate> lists) {
        tabLayout.removeAllTabs();
        for (int i = 0; i < lists.size(); i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setText(lists.get(i).getMonth() + "月");
            tabLayout.addTab(tab);
        }
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        // The adapter takes its own copy of the views built just before, so initCalendarView must
        // run first.
        CalendarPagerAdapter pagerAdapter = new CalendarPagerAdapter(calendarViewList);

        // The off-screen limit is set to the number of months, so every month page stays created
        // rather than being torn down while swiping.
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
        viewPager.setAdapter(pagerAdapter);

        // Old listeners are removed before new ones are added; otherwise each call to
        // setCalendarList would stack another pair.
        viewPager.clearOnPageChangeListeners();
        tabLayout.clearOnTabSelectedListeners();
        // With the two listeners, a swipe moves the tab and a tab tap moves the page.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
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
     * Every month that holds a selection is cleared, and then the month whose number equals month
     * is given info. The clear comes before the set for the same index, so the matching month ends
     * up holding info. Only the matching month's view is asked to redraw here.
     */
    private void refreshDate(int month, String info) {
        for (int i = 0; i < calendarList.size(); i++) {
            if (!TextUtil.isEmptyString(calendarList.get(i).getSelect())) {
                calendarList.get(i).setSelect(null);
            }
            if (calendarList.get(i).getMonth() == month) {
                calendarList.get(i).setSelect(info);
                calendarViewList.get(i).invalidate();
            }
        }
    }

    void initView(Context mContext) {
        LayoutInflater.from(mContext).inflate(R.layout.widget_lib_horizontal_calendar, this, true);
        tabLayout = findViewById(R.id.widget_horizontal_calendar_tab_layout);
        viewPager = findViewById(R.id.widget_horizontal_calendar_view_pager);
    }

    /**
     * With an empty select, today's date is stored on the first month. Otherwise the month part of
     * a yyyy-MM-dd string is parsed; for example "03" gives 3. Every entry whose getMonth() is 3
     * is then marked, since only the month number is compared.
     */
    public void setCalendarList(String select, List<MonthDate> calendarList) {
        this.calendarList.clear();
        this.calendarList.addAll(calendarList);
        // An empty list sets no selection, but the views, tabs and pager are still rebuilt, which
        // leaves them empty.
        if (this.calendarList.size() > 0) {
            if (TextUtil.isEmptyString(select)) {
                select = DateUtil.getTodayDate();
                this.calendarList.get(0).setSelect(select);
            } else {
                int selectMonth = Integer.parseInt(DateUtil.getDateTime(select, "yyyy-MM-dd", "MM"));
                for (int i = 0; i < this.calendarList.size(); i++) {
                    if (selectMonth == this.calendarList.get(i).getMonth()) {
                        this.calendarList.get(i).setSelect(select);
                    }
                }
            }
        }

        initCalendarView(this.calendarList);
        // The parameter holds the same items that were just copied into the field, so the tabs
        // line up with the views.
        initTab(calendarList);
    }

    /**
     * Takes an OnCalendarClickListener, so this overloads View's setOnClickListener rather than
     * replacing it.
     */
    public void setOnClickListener(OnCalendarClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnCalendarClickListener {
        void onCalendarClickListener(String date);
    }
}
