/*
 * A list adapter that binds one CalendarView per CharterOrderInfo month and sets the month header
 * from that view's getYearMonth(). A day tap is passed to the outer listener with the row's
 * position and the tapped cell's hint string.
 */
package com.caltevan.client.car.charter.widget.calendar;

import com.caltevan.lib.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import app.databinding.CharterOrderInfo;
import app.databinding.StyleOptions;

/**
 * @说明: 日历
 */

public class CalendarAdapter extends BaseQuickAdapter<CharterOrderInfo, com.chad.library.adapter.base.BaseViewHolder> {

    private final OnItemClickListener listener;

    public CalendarAdapter(List<CharterOrderInfo> data, OnItemClickListener listener) {
        super(R.layout.item_lib_calendar, data);
        this.listener = listener;
    }

    private void onItemClick(BaseViewHolder holder, StyleOptions options) {
        String searchTime = options.getHint();
        // The position is read when the tap happens, so it reflects where the row is now.
        if (listener != null) listener.onItemClickListener(holder.getLayoutPosition(), searchTime);
    }

    @Override
    protected void convert(BaseViewHolder holder, CharterOrderInfo item) {
        CalendarView calendarView = holder.getView(R.id.item_calendar);
        // Unlike the horizontal calendar, status is fixed at 0 and selected at false here.
        calendarView.setMonth(holder.getLayoutPosition(), item.getName(), item.getItems(), 0, item.getCount(), false, item.getLimit());
        holder.setText(R.id.item_month, calendarView.getYearMonth());
        // The click listener is set again on every bind because view holders are reused.
        calendarView.setOnItemClickListener(options -> onItemClick(holder, options));
    }

    public interface OnItemClickListener {
        void onItemClickListener(int position, String searchTime);
    }
}
