/*
 * Shows a calendar for picking a date and returns the picked date to the caller. The flow is:
 * initCreate asks the presenter for holidays, the presenter calls back notifyHoliday, that method
 * builds the month list and sets a tap listener, and a tap runs returnSelectedDate.
 */
package com.caltevan.ticket.main;

import android.content.Intent;

import androidx.databinding.DataBindingUtil;

import app.ticket.binding.CalendarTitleBinding;
import com.caltevan.base.data.global.HolidayResultG;
import com.caltevan.base.util.BaseCalendarUtil;
import com.caltevan.lib.bean.MonthBean;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.main.presenter.TicketCalendarPresenter;
import com.caltevan.ticket.mvp.BaseTicketActivity;
import com.caltevan.ticket.mvp.model.HomeModel;

import java.util.List;
import java.util.Map;

public class CalendarActivity extends BaseTicketActivity<TicketCalendarPresenter, CalendarTitleBinding> implements TicketCalendarPresenter.CalendarView {
    /**
     * Stays 0 when the intent has no "pageType" extra. It is used both as the presenter's load
     * argument and as the result code handed back.
     */
    private int resultCode = 0;

    private String selectedDate;
    @Override
    protected void initCreate() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_ticket_calendar);
        selectedDate = getIntent().getStringExtra("selectDate");
        resultCode = getIntent().getIntExtra("pageType",0);
        mPresenter.loadHolidays(resultCode);
    }

    @Override
    protected TicketCalendarPresenter initPresenter() {
        return new TicketCalendarPresenter(mContext,this,new HomeModel());
    }

    @Override
    public void notifyHoliday(Map<String, HolidayResultG> hrMap, String maxDate) {
        // maxDate arrives as a string and is converted to an int for the month builder.
        // selectedDate becomes the pre-selected day, and may be null when the "selectDate" extra
        // was missing.
        List<MonthBean> list = BaseCalendarUtil.initCalendarDate(TextUtil.strToInt(maxDate), selectedDate,"",hrMap,null);
        mDataBinding.calendarLayout.setCalendarList(list);
        mDataBinding.calendarLayout.setOnCalendarListener(sDate -> returnSelectedDate(sDate));
    }

    private void returnSelectedDate(String sDate) {
        Intent intent = new Intent();
        intent.putExtra("selectDate",sDate);
        // The caller receives its own pageType back as the result code, with the picked date under
        // the same "selectDate" key it sent.
        setResult(resultCode,intent);
        finish();
    }
}
