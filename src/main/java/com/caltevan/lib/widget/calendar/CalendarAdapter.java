/*
 * Binds a vertical list of months, one CalendarView per item, with each month's title taken from
 * the view it has just configured. A date tap inside any month is passed to the caller's listener
 * together with that row's position.
 */
package com.caltevan.lib.widget.calendar;

import com.caltevan.lib.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CalendarAdapter extends BaseQuickAdapter<MonthDate, BaseViewHolder> {
    private final OnItemClickListener listener;

    public CalendarAdapter(List<MonthDate> list, OnItemClickListener listener) {
        super(R.layout.item_lib_calendar, list);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, MonthDate item) {
        CalendarView calendarView = helper.getView(R.id.item_calendar);
        // The row position is passed as the month index. The start day is 0 and the gray flag is
        // false, so unlike the horizontal widget the item's own start day and gray setting are not
        // used here.
        calendarView.setMonth(helper.getLayoutPosition(), item.getSelect(), item.getHoliday(), 0, item.getEndDay(), false, item.getColor());
        helper.setText(R.id.item_month, calendarView.getYearMonth());
        // A new click listener is set on every bind and replaces the previous one, so a recycled
        // view reports only for its current item.
        calendarView.setOnItemClickListener(calendar -> {
            String selectText = calendar.getSelectText();
            if (listener != null) {
                // The position is read when the tap happens rather than when the row is bound, and
                // it is an adapter index, not a calendar month number.
                listener.onItemClickListener(helper.getLayoutPosition(), selectText);
            }
        });
    }

    public interface OnItemClickListener {
        void onItemClickListener(int month, String date);
    }
}
