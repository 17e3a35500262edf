/*
 * Shows a list of months in a RecyclerView with vertical scrolling turned off, backed by
 * CalendarAdapter. setCalendarList refills the month list, marks an initial selection and notifies
 * the adapter. A tap reported by the adapter goes through refreshDate, which moves the selection
 * to the tapped month, and is then passed to the OnCalendarClickListener with the date.
 */
package com.caltevan.lib.widget.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.caltevan.lib.R;
import com.caltevan.lib.layout.MostRecyclerView;
import com.caltevan.lib.util.DateUtil;
import com.caltevan.lib.util.TextUtil;

import java.util.ArrayList;
import java.util.List;

public class CalendarWidget extends LinearLayout {

    MostRecyclerView recyclerView;
    /**
     * This single instance is handed to the adapter and then refilled in place, never replaced.
     */
    List<MonthDate> calendarList = new ArrayList<>();
    CalendarAdapter calendarAdapter;
    OnCalendarClickListener onItemClickListener;

    public CalendarWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Clears the selection on every month so that only month p holds one, then redraws through the
     * adapter.
     */
    private void refreshDate(int p, String date) {
        for (int i = 0; i < calendarList.size(); i++) {
            if (!TextUtil.isEmptyString(calendarList.get(i).getSelect())) {
                calendarList.get(i).setSelect(null);
            }
        }
        calendarList.get(p).setSelect(date);
        calendarAdapter.notifyDataSetChanged();
    }

    void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.widget_calendar, this, true);

        recyclerView = findViewById(R.id.calendar_list);

        // Vertical scrolling is disabled on the layout manager.
        LinearLayoutManager manager = new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerView.setLayoutManager(manager);
        calendarAdapter = new CalendarAdapter(calendarList, (position, date) -> {
            refreshDate(position, date);
            if (onItemClickListener != null) {
                onItemClickListener.onCalendarClickListener(date);
            }
        });

        recyclerView.setAdapter(calendarAdapter);
    }

    public void setCalendarList(String date, List<MonthDate> calendarList) {
        this.calendarList.clear();
        this.calendarList.addAll(calendarList);

        if (this.calendarList.size() > 0) {
            // An empty date puts today's date on the first month.
            if (TextUtil.isEmptyString(date)) {
                String select = DateUtil.getTodayDate();
                this.calendarList.get(0).setSelect(select);
            } else {
                // Reads the month number from a yyyy-MM-dd date; for example, month 03 gives 3.
                // Every entry with that month number receives the date.
                int m = Integer.parseInt(DateUtil.getDateTime(date, "yyyy-MM-dd", "MM"));
                for (int i = 0; i < this.calendarList.size(); i++) {
                    if (m == this.calendarList.get(i).getMonth()) {
                        this.calendarList.get(i).setSelect(date);
                    }
                }
            }
        }
        calendarAdapter.notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnCalendarClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnCalendarClickListener {
        void onCalendarClickListener(String date);
    }
}
