/*
 * A date picker that returns the chosen date to the screen that launched it. Setup calls
 * mPresenter.initData(). When the presenter calls notifyPreDate, the activity asks it to load
 * holidays. notifyHoliday then builds the month list from the day count, the incoming selected
 * date and the holiday map, and hands it to the calendar view. Picking a day sends it back under
 * "selectDate" and closes the screen.
 */
package com.caltevan.client.car.intercity;

import android.content.Intent;

import androidx.databinding.DataBindingUtil;

import com.caltevan.base.data.global.HolidayResultG;
import com.caltevan.base.util.BaseCalendarUtil;
import com.caltevan.car.client.R;
import com.caltevan.client.car.intercity.presenter.CalendarPresenter;
import com.caltevan.client.mvp.BaseCarActivity;
import com.caltevan.lib.bean.MonthBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.databinding.CalendarBinding;
import app.databinding.TicketRequestClient;

public class CalendarActivity extends BaseCarActivity<CalendarPresenter, CalendarBinding> implements
        CalendarPresenter.CalendarView {

    private String           selectDate;
    private final List<MonthBean> monthList   = new ArrayList<>();

    @Override
    protected CalendarPresenter initPresenter() {
        return new CalendarPresenter(mContext, this, new TicketRequestClient());
    }

    @Override
    protected void initCreate() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_car_calendar);
        // May be null when the caller sends no "selectDate" extra; it is passed unchanged into the
        // calendar builder as the preselected date.
        selectDate = getIntent().getStringExtra("selectDate");
        mPresenter.initData();
    }

    @Override
    public void notifyHoliday(Map<String, HolidayResultG> map,int dayCount) {
        // dayCount and the holiday map keyed by string both come from the presenter; the fourth
        // and fifth arguments are fixed here.
        List<MonthBean> list = BaseCalendarUtil.initCalendarDate(dayCount, selectDate, "", map, null);

        mDataBinding.calendar.setCalendarList(list);
        // The click listener is set only after the list arrives, so no date can be picked before
        // holidays have loaded.
        mDataBinding.calendar.setOnCalendarListener(this::returnSelectedDate);
    }

    private void returnSelectedDate(String date) {
        Intent intent = new Intent();
        intent.putExtra("selectDate",date);
        // The result code is 3 rather than RESULT_OK, so the caller must check for 3 to read
        // "selectDate".
        setResult(3,intent);
        finish();
    }

    @Override
    public void notifyPreDate() {
        // 查询节假日
        mPresenter.loadHolidays();
    }

}
