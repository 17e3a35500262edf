/*
 * Full-screen popup form of the calendar list. It uses the same month adapter and single-choice
 * update as the inline layout, but picking a date also closes it, as does the cancel view. Setters
 * return the popup for chaining, and showPopup toggles between showing at the top of the screen
 * and dismissing.
 */
package com.caltevan.lib.widget.calendar;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.lib.R;
import com.caltevan.lib.bean.MonthBean;

import java.util.ArrayList;
import java.util.List;

public class CalendarPopup extends PopupWindow {

    private final List<MonthBean> monthList = new ArrayList<>();
    private CalendarMonthAdapter adapter;
    private OnCalendarListener onCalendarListener;

    private final Context context;
    private final View view;

    private RecyclerView calendarRecycler;

    @SuppressLint("InflateParams")
    public CalendarPopup(Activity context) {
        // Match-parent size, together with clipping turned off below, lets the window cover the
        // whole screen and extend past its normal bounds.
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.context = context;

        view = LayoutInflater.from(context).inflate(R.layout.popup_lib_calendar, null);

        setContentView(view);

        setOutsideTouchable(true);

        // The list is built here, so setCalendarList works right after construction.
        initView();

        setClippingEnabled(false);

    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(context);
        calendarRecycler.setLayoutManager(manager);
        adapter = new CalendarMonthAdapter(context, monthList, date -> {
            refreshData(date);
            if (onCalendarListener != null) {
                onCalendarListener.onChoiceDate(date);
            }
            // Dismissing comes after the listener, so the callback runs while the popup is still
            // showing.
            dismiss();
        });
        calendarRecycler.setAdapter(adapter);
    }

    private void initView() {


        view.findViewById(R.id.popup_lib_calendar_cancel).setOnClickListener(view -> dismiss());

        calendarRecycler = view.findViewById(R.id.popup_lib_calendar_recycler);

        initRecyclerView();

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

        adapter.notifyDataSetChanged();
    }

    @SuppressLint("NotifyDataSetChanged")
    public CalendarPopup setCalendarList(List<MonthBean> monthList) {
        // Element references are copied, so later additions or removals in the caller's list need
        // another call to show.
        this.monthList.clear();
        this.monthList.addAll(monthList);
        adapter.notifyDataSetChanged();
        return this;
    }

    public CalendarPopup setOnCalendarListener(OnCalendarListener onCalendarListener) {
        this.onCalendarListener = onCalendarListener;
        return this;
    }

    public CalendarPopup showPopup() {
        // Calling again while showing closes the popup rather than showing it a second time.
        if (isShowing()) {
            dismiss();
        } else {
            showAtLocation(view, Gravity.TOP, 0, 0);
        }
        return this;
    }

}
