/*
 * A horizontal month picker: month tabs over a ViewPager holding one CalendarView per
 * CharterOrderInfo. setCalendarList copies the data and records the selected date in the name of
 * the matching month. It then builds the views and sets up the tabs and pager. A day tap goes
 * through onDayClick to selectDate, which moves that date onto the month whose total matches, and
 * then to the outer listener. The total field serves as the month number for both matching and tab
 * labels.
 */
package com.caltevan.client.car.charter.widget.calendar;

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

import app.databinding.CharterOrderInfo;
import app.databinding.StyleOptions;

/**
 * @描述: 日历横滑
 */
public class CalendarHorizontal extends LinearLayout {

    private final Context context;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * calendars and calendarViews are parallel lists; index i of one matches index i of the other.
     */
    List<CharterOrderInfo> calendars = new ArrayList<>();
    List<View> calendarViews = new ArrayList<>();
    OnCalendarClickListener listener;

    public CalendarHorizontal(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context);
    }

    /**
     * 选择日期
     */
    private void selectDate(int total, String date) {
        // The date is cleared from every month and stored only on months whose total equals the
        // given value. Only those matching views are invalidated.
        for (int i = 0; i < calendars.size(); i++) {
            if (!TextUtil.isEmptyString(calendars.get(i).getName()))
                calendars.get(i).setName(null);
            if (calendars.get(i).getTotal() == total) {
                calendars.get(i).setName(date);
                calendarViews.get(i).invalidate();
            }
        }
    }

    /**
     * 创建日历view
     */
    private void buildCalendarViews(List<CharterOrderInfo> dataList) {
        calendarViews.clear();
        for (int i = 0; i < dataList.size(); i++) {
            CharterOrderInfo calendar = dataList.get(i);
            CalendarView calendarView = new CalendarView(context);
            // Each month view has a fixed height of 276dp, and its index i is passed to it as the
            // position.
            calendarView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Dip.dip2px(276)));
            calendarView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
            calendarView.setPadding(Dip.dip2px(5), 0, Dip.dip2px(5), 0);
            calendarView.setMonth(i, calendar.getName(), calendar.getItems(), calendar.getStatus(), calendar.getCount(), calendar.isSelected(), calendar.getLimit());
            calendarView.setOnItemClickListener(this::onDayClick);
            calendarView.setMinimumHeight(Dip.dip2px(276));
            calendarViews.add(calendarView);
        }
    }

    private void onDayClick(StyleOptions options) {
        String date = options.getHint();
        // The tapped cell's mode is used as the month total when picking which month holds the
        // date.
        selectDate(options.getMode(), date);
        if (listener != null) {
            listener.onCalendarClickListener(date);
        }
    }

    private void setupTabs(List<CharterOrderInfo> calendars) {
        tabLayout.removeAllTabs();
        for (int i = 0; i < calendars.size(); i++) {
            // A month total of 3, for example, gives the label "3月".
            TabLayout.Tab tab = tabLayout.newTab().setText(calendars.get(i).getTotal()+"月");
            tabLayout.addTab(tab);
        }
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        CalendarPagerAdapter adapter = new CalendarPagerAdapter(calendarViews);
        // The offscreen limit equals the page count, so every month view stays alive.
        viewPager.setOffscreenPageLimit(adapter.getCount());
        viewPager.setAdapter(adapter);
        // Old listeners are cleared first because this runs on every setCalendarList; without
        // that, each call would add another set of listeners.
        viewPager.clearOnPageChangeListeners();
        tabLayout.clearOnTabSelectedListeners();
        // This links both ways: swiping selects the tab, and selecting a tab moves the page.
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

    void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.widget_lib_horizontal_calendar, this, true);
        tabLayout = findViewById(R.id.widget_horizontal_calendar_tab_layout);
        viewPager = findViewById(R.id.widget_horizontal_calendar_view_pager);
    }

    /**
     * 设置日历数据和选择的日期
     *
     * @param selectDate   选择的日期
     * @param calendarList 日历数据
     */
    public void setCalendarList(String selectDate, List<CharterOrderInfo> calendarList) {
        calendars.clear();
        calendars.addAll(calendarList);
        // An empty list skips date marking but still clears the views and tabs.
        if (calendars.size() > 0) {
            if (TextUtil.isEmptyString(selectDate)) {
                String date = DateUtil.getTodayDate();
                // With no selected date given, today's date is stored on the first month.
                calendars.get(0).setName(date);
            } else {
                // The MM part of the selected date is parsed as a number, so "03" becomes 3 and
                // matches the month with total 3. A value that does not parse makes
                // Integer.parseInt throw.
                int month = Integer.parseInt(DateUtil.getDateTime(selectDate, "yyyy-MM-dd", "MM"));
                for (int i = 0; i < calendars.size(); i++) {
                    if (month == calendars.get(i).getTotal())
                        calendars.get(i).setName(selectDate);
                }
            }
        }

        buildCalendarViews(calendars);
        setupTabs(calendarList);
    }

    /**
     * This overloads View.setOnClickListener with a different parameter type, so the view's own
     * click listener is left unchanged.
     */
    public void setOnClickListener(OnCalendarClickListener listener) {
        this.listener = listener;
    }

    public interface OnCalendarClickListener {
        void onCalendarClickListener(String date);
    }
}
