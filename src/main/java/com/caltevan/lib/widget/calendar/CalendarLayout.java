/*
 * Inline calendar view that inflates its own layout and shows a vertical list of months through
 * CalendarMonthAdapter, backed by a held copy of the month list. A tap on a date marks that date
 * as the only chosen one across all months and redraws the list. It then reports the date to the
 * listener, if one is set.
 */
package com.caltevan.lib.widget.calendar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.lib.R;
import com.caltevan.lib.bean.MonthBean;

import java.util.ArrayList;
import java.util.List;

public class CalendarLayout extends LinearLayout {

    /**
     * The adapter holds this same list instance, so it must be changed in place and never
     * replaced.
     */
    private final List<MonthBean> monthList = new ArrayList<>();
    private CalendarMonthAdapter adapter;
    private OnCalendarListener onCalendarListener;

    private final Context context;

    private RecyclerView recyclerView;

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // The list and adapter are built here, so setCalendarList can be called as soon as the
        // view exists.
        initView(context);
    }


    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(manager);
        // Selection flags are updated before the listener runs, so the beans are already marked
        // when it is told.
        adapter = new CalendarMonthAdapter(context, monthList, date -> {
            refreshData(date);
            if (onCalendarListener != null) {
                onCalendarListener.onChoiceDate(date);
            }
        });
        recyclerView.setAdapter(adapter);
    }

    @SuppressLint("NotifyDataSetChanged")
    private void refreshData(String date) {

        for (int i = 0; i < monthList.size(); i++) {

            for (int j = 0; j < monthList.get(i).getDateList().size(); j++) {

                // Every bean in each month's date list needs a non-null date, or this comparison
                // throws.
                boolean isSameDate = monthList.get(i).getDateList().get(j).getDate().equals(date);

                monthList.get(i).getDateList().get(j).setChoice(isSameDate);

            }

        }

        // Redraws every month, because the previous choice may sit in a different month from the
        // new one.
        adapter.notifyDataSetChanged();
    }

    public void initView(Context context) {

        LayoutInflater.from(context).inflate(R.layout.widget_calendar, this, true);
        recyclerView = findViewById(R.id.calendar_recycler);

        initRecyclerView();

    }

    @SuppressLint("NotifyDataSetChanged")
    public void setCalendarList(List<MonthBean> monthList) {
        // Copies element references into the held list, so adding or removing items in the
        // caller's list later has no effect.
        this.monthList.clear();
        this.monthList.addAll(monthList);
        adapter.notifyDataSetChanged();
    }

    public void setOnCalendarListener(OnCalendarListener onCalendarListener) {
        this.onCalendarListener = onCalendarListener;
    }

}
