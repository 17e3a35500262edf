/*
 * Renders each month as a title above a seven-column grid of days. For every bound month it builds
 * the cell list: blank padding up to the month's first weekday, grey cells for days before the
 * start day, the month's own date beans, then grey cells from the end day onward. Taps on cells
 * that have a date and are not grey go to the listener given at construction. The grid's click
 * listener is swapped on each rebind so a recycled row does not keep an old one.
 */
package com.caltevan.lib.widget.calendar;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.caltevan.lib.R;
import com.caltevan.lib.bean.DateBean;
import com.caltevan.lib.bean.MonthBean;
import com.caltevan.lib.layout.MostRecyclerView;
import com.caltevan.lib.util.DateUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CalendarMonthAdapter extends BaseQuickAdapter<MonthBean, BaseViewHolder> {

    private final OnCalendarListener listener;
    private final Context context;

    public CalendarMonthAdapter(Context context, List<MonthBean> list, OnCalendarListener listener) {
        super(R.layout.item_lib_calendar_month, list);
        this.listener = listener;
        this.context = context;
    }

    /**
     * The grid lines up only if the month's date list holds the days from startDay to endDay - 1,
     * since those are the days neither grey list covers; for example, start 5 and end 28 in a
     * 30-day month gives grey days 1-4 and 28-30 around it.
     */
    private List<DateBean> getDateList(MonthBean monthBean) {

        Calendar calendar = Calendar.getInstance();
        // Setting the day to 1 keeps a current day such as the 31st from rolling a shorter target
        // month forward.
        calendar.set(Calendar.DAY_OF_MONTH, 1);

        calendar.set(Calendar.YEAR, monthBean.getYear());
        // Calendar months are zero-based, so month 3 in the bean maps to index 2.
        calendar.set(Calendar.MONTH, monthBean.getMonth() - 1);

        int firstDayMin = calendar.getActualMinimum(Calendar.DAY_OF_MONTH);
        int lastDayMax = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);

        calendar.set(Calendar.DAY_OF_MONTH, firstDayMin);

        // DAY_OF_WEEK gives 1 for Sunday up to 7 for Saturday, so week is a Sunday-based column
        // index; for example, a month starting on Wednesday (4) gets 3 blank cells.
        int dayForWeek = calendar.get(Calendar.DAY_OF_WEEK);
        int week;
        if (dayForWeek == 0) {
            week = 7;
        } else {
            week = dayForWeek - 1;
        }

        List<DateBean> dateList = new ArrayList<>();

        if (week < 7) {
            for (int i = 0; i < week; i++) {
                DateBean dateBean = new DateBean();
                // Day -1 marks a padding cell; the date adapter hides its text because the day is
                // not above zero.
                dateBean.setDay(-1);
                dateList.add(dateBean);
            }
        }

        List<DateBean> firstGreyList = new ArrayList<>();
        List<DateBean> lastGreyList = new ArrayList<>();

        // Only days outside the start-to-end range create beans here; days inside come from the
        // month's own list.
        for (int i = firstDayMin; i <= lastDayMax; i++) {

            DateBean dateBean = new DateBean();

            if (i < monthBean.getStartDay()) {
                dateBean.setGrey(true);
                dateBean.setDay(i);
                firstGreyList.add(dateBean);
            } else if (i >= monthBean.getEndDay()) {
                dateBean.setGrey(true);
                dateBean.setDay(i);
                lastGreyList.add(dateBean);
            }

        }

        dateList.addAll(firstGreyList);
        dateList.addAll(monthBean.getDateList());
        dateList.addAll(lastGreyList);

        return dateList;
    }

    private void initGridView(MostRecyclerView recyclerView, MonthBean monthBean) {
        // A fresh layout manager and date adapter are made on every bind, so a changed selection
        // shows when the month is rebound.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 7));
        CalendarDateAdapter dateAdapter = new CalendarDateAdapter(context, getDateList(monthBean));
        // The listener kept in the view's tag is removed first; otherwise each rebind of a
        // recycled row would add another one, and a single tap would fire several times.
        Object oldListener = recyclerView.getTag(R.id.item_lib_calendar_month_recycler);
        if (oldListener instanceof OnItemClickListener) {
            recyclerView.removeOnItemTouchListener((OnItemClickListener) oldListener);
        }
        OnItemClickListener clickListener = new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                DateBean dateBean = (DateBean) adapter.getItem(position);
                // Grey cells and cells without a date are ignored, so only real days reach the
                // listener.
                if (listener == null || dateBean == null || dateBean.isGrey() || dateBean.getDate() == null)
                    return;
                listener.onChoiceDate(dateBean.getDate());
            }
        };
        recyclerView.addOnItemTouchListener(clickListener);
        recyclerView.setTag(R.id.item_lib_calendar_month_recycler, clickListener);
        recyclerView.setAdapter(dateAdapter);

    }

    @Override
    public void convert(BaseViewHolder helper, MonthBean item) {
        // The month text must be in yyyy-MM form for this conversion to the yyyy年MM月 title.
        String monthText = DateUtil.getDateTime(item.getMonthText(), "yyyy-MM", "yyyy年MM月");
        helper.setText(R.id.item_lib_calendar_month, monthText);

        MostRecyclerView dateRecycler = helper.getView(R.id.item_lib_calendar_month_recycler);
        initGridView(dateRecycler, item);
    }
}
