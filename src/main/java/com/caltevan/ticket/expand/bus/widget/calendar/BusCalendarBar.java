/*
 * Shows a row of date tabs above a pager of bus shift lists, one page per date. initTab fills the
 * tabs and hands the same date list to a BusPagerAdapter. Picking a tab, by touch or through
 * setSelectDate, stores its index in position, moves the pager and highlights the tab's
 * CalendarTabView. The all button reports the date at position to the registered
 * OnTabSelectListener. initTab must run before getSelectDate or setSelectDate can find any date.
 */
package com.caltevan.ticket.expand.bus.widget.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.caltevan.base.util.log.LogF;
import com.caltevan.lib.layout.NoScrollLazyViewPager;
import com.caltevan.lib.util.DateUtil;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.data.dao.bean.BusCityInfo;
import com.caltevan.ticket.util.CalendarUtil;
import com.caltevan.ticket.util.RxViewUtils;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.ticket.binding.BusShiftListFragment;

public class BusCalendarBar extends FrameLayout {

    public interface OnTabSelectListener{
        void onCalendar(String date);
    }

    /**
     * The bar's own copy of the dates in yyyy-MM-dd form. The adapter holds this same list, so tab
     * index, page index and date index line up.
     */
    private final List<String> dates = new ArrayList<>();

    private TabLayout tabLayout;
    private NoScrollLazyViewPager viewPager;
    private final Context context;

    private BusPagerAdapter adapter;

    /**
     * Index of the selected tab, page and date. onTabSelected and setSelectDate write it, and the
     * all button and getSelectDate read it.
     */
    public int position;

    private OnTabSelectListener listener;

    public BusCalendarBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    private void initView() {
        LayoutInflater.from(context).inflate(R.layout.widget_bus_calendar_view,this, true);
        tabLayout = findViewById(R.id.bus_calendar_layout);
        viewPager = findViewById(R.id.bus_calendar_page);
        ImageView mGoAll = findViewById(R.id.bus_calendar_all);

        viewPager.setOffscreenPageLimit(0);

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Moving the pager here keeps it in step with the tabs, so setSelectDate only has
                // to select a tab for the page to follow.
                position = tab.getPosition();
                viewPager.setCurrentItem(position);
                ((CalendarTabView) Objects.requireNonNull(tab.getCustomView())).setChoice(true);
                LogF.e("CalendarBar", "班次日历选择日期:" + dates.get(position));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                ((CalendarTabView) Objects.requireNonNull(tab.getCustomView())).setChoice(false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        RxViewUtils.clicks(mGoAll,this::onAllClicked);
    }

    /**
     * Does nothing when no listener is set or position is past the end of dates, as happens before
     * initTab.
     */
    private void onAllClicked(Void unused) {
        if (listener != null &&
                dates != null && dates.size() > position)
            listener.onCalendar(dates.get(position));
    }

    private void selectCurrentTab(){
        Objects.requireNonNull(tabLayout.getTabAt(position)).select();
    }

    public View getCalendarTabView(String showTime,String date){
        CalendarTabView view = new CalendarTabView(context);
        view.setText(showTime,date);
        return view;
    }

    public BusShiftListFragment getFragment(){
        return adapter == null ? null : adapter.getFragment();
    }

    /**
     * Throws if position is not a valid index, for example when called before initTab has added
     * any dates.
     */
    public String getSelectDate(){
        return dates.get(position);
    }

    public void initTab(FragmentManager manager, BusCityInfo startCity,
                        BusCityInfo endCity, List<String> dates, String currentDate){
        this.dates.clear();
        this.dates.addAll(dates);

        // Each tab shows its date reformatted from yyyy-MM-dd to MM-dd, together with its weekday
        // label.
        for (int i = 0; i < dates.size(); i++) {
            String showDate = DateUtil.getDateTime(dates.get(i), "yyyy-MM-dd", "MM-dd");
            String dateWeek = CalendarUtil.getDateWeek(dates.get(i));
            TabLayout.Tab tab = tabLayout.newTab()
                    .setCustomView(getCalendarTabView(showDate,dateWeek));

            tabLayout.addTab(tab);
        }
        adapter = new BusPagerAdapter(manager,startCity,endCity, this.dates,currentDate);
        viewPager.setAdapter(adapter);
    }

    public void setOnTabSelected(OnTabSelectListener listener){
        this.listener = listener;
    }

    /**
     * Only the first matching date is used. If none matches, position and the tab stay as they
     * are. The tab is selected 100 ms later through the tab layout's post queue, and the resulting
     * onTabSelected call moves the pager.
     */
    public void setSelectDate(String selectDate){
        for (int i = 0; i < dates.size(); i++) {
            if (selectDate.equals(dates.get(i))){
                position = i;
                tabLayout.postDelayed(this::selectCurrentTab,100);
                break;
            }
        }
    }
}
