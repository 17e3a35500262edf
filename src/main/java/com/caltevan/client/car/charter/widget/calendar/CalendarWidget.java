/*
 * Shows a list of month entries in a RecyclerView that does not scroll on its own, and tracks the
 * selected date among them. Each CharterOrderInfo's name field holds that month's selected date,
 * or null when none is selected. setCalendarList seeds it. Taps arrive through CalendarAdapter's
 * callback, move the date to the tapped month, refresh the list and then pass the date to the
 * listener.
 */
package com.caltevan.client.car.charter.widget.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.caltevan.car.client.R;
import com.caltevan.lib.layout.MostRecyclerView;
import com.caltevan.lib.util.DateUtil;
import com.caltevan.lib.util.TextUtil;

import java.util.ArrayList;
import java.util.List;

import app.databinding.CharterOrderInfo;

public class CalendarWidget extends LinearLayout {
    MostRecyclerView recyclerView;
    CalendarAdapter adapter;
    OnCalendarClickListener clickListener;
    /**
     * Filled and changed in place, because this same list object is handed to the adapter.
     */
    List<CharterOrderInfo> months = new ArrayList<>();

    public CalendarWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void selectDay(int position, String day) {
        updateSelection(position, day);
        if (clickListener != null)
            clickListener.onCalendarClickListener(day);
    }

    /**
     * Clears every month's name and then puts the day on the tapped position, so after a tap only
     * that month holds a date; position must be a valid index.
     */
    private void updateSelection(int position, String day) {
        for (int i = 0; i < months.size(); i++) {
            if (!TextUtil.isEmptyString(months.get(i).getName())) {
                months.get(i).setName(null);
            }
        }
        months.get(position).setName(day);
        adapter.notifyDataSetChanged();
    }

    void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.widget_calendar, this, true);
        recyclerView = (MostRecyclerView) findViewById(R.id.calendar_recycler);
        // Vertical scrolling is turned off so the list never scrolls by itself.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new CalendarAdapter(months, (position, day) -> {
            selectDay(position, day);
        });
        recyclerView.setAdapter(adapter);
    }

    public void setCalendarList(String date, List<CharterOrderInfo> list) {
        months.clear();
        months.addAll(list);
        // An empty list leaves every name untouched and only refreshes.
        if (months.size() > 0) {
            if (TextUtil.isEmptyString(date)) { // 不指定当前月
                String defaultDate = DateUtil.getTodayDate(); // 默认当前月
                months.get(0).setName(defaultDate); // 默认
            } else {
                // Only the month number of the yyyy-MM-dd date is compared against each entry's
                // total. Every entry with that month number gets the date, whatever its year.
                int now = Integer.parseInt(DateUtil.getDateTime(date, "yyyy-MM-dd", "MM")); // 指定当前月
                for (int i = 0; i < months.size(); i++) {
                    if (now == months.get(i).getTotal()) {
                        months.get(i).setName(date);
                    }
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnCalendarClickListener listener) {
        clickListener = listener;
    }

    public interface OnCalendarClickListener {
        void onCalendarClickListener(String day);
    }

}
