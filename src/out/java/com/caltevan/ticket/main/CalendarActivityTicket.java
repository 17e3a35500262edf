/*
 * Month calendar picker that reads a preselected date and a page type from its intent and asks the
 * presenter for holiday data. notifyHoliday groups the returned days by month into holiday beans,
 * builds one MonthDate per month starting from the current month and hands the list to the
 * calendar widget. Tapping a day returns it as "selectDate" with the page type as the result code
 * and closes the screen.
 */
package com.caltevan.ticket.main;

import android.content.Intent;

import androidx.databinding.DataBindingUtil;

import com.caltevan.lib.util.DateUtil;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.lib.widget.calendar.HolidayBean;
import com.caltevan.lib.widget.calendar.MonthDate;
import com.caltevan.ticket.data.entity.main.HolidayResult;
import com.caltevan.ticket.data.entity.train.SaleDate;
import com.caltevan.ticket.data.enums.DatePlayType;
import com.caltevan.ticket.http.model.MainModel;
import com.caltevan.ticket.main.presenter.CalendarPresenterTicket;
import com.zh.carbyticket.R;
import com.zh.carbyticket.databinding.ActivityTicketCalendarBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CalendarActivityTicket extends TicketBaseActivity<CalendarPresenterTicket, ActivityTicketCalendarBinding>
    implements CalendarPresenterTicket.CalendarView {

  private String selectedDate;
  private int pageType = 0;
  private List<MonthDate> monthDates = new ArrayList<>();

  private void returnSelectedDate(String value) {
    Intent intent = new Intent(this, MainActivityTicket.class);
    intent.putExtra("selectDate",value);
    // pageType doubles as the result code, so the caller can tell which page asked for the date.
    setResult(pageType,intent);
    finish();
  }

  @Override protected void initCreate() {
    mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_ticket_calendar);
    selectedDate = getIntent().getStringExtra("selectDate");
    pageType = getIntent().getIntExtra("pageType",0);
    mPresenter.getHoliday(pageType);
  }

  @Override protected CalendarPresenterTicket initPresenter() {
    return new CalendarPresenterTicket(mContext, this, new MainModel());
  }

  @Override public void notifyHoliday(HolidayResult result, String now) {
    // now must be a numeric string; Integer.parseInt throws NumberFormatException otherwise.
    long currentValue = Integer.parseInt(now);
    // Number of months to render, derived from now by DateUtil.getPreMonth.
    int loopMouth = (int) DateUtil.getPreMonth(currentValue);
    int todayMonth = DateUtil.getMonth();
    Map<Integer, List<HolidayBean>> holidayMap = new HashMap<>();
    for (SaleDate result1 : result.getData()) {
      HolidayBean holidayBean = new HolidayBean();
      holidayBean.setDay(result1.getDateInt());
      // Every play type except DAY_WORK counts as a rest day.
      holidayBean.setIsRest(result1.getPlay() != DatePlayType.DAY_WORK);
      // The day's own name is used only for DAY_REST days with a non-empty name; otherwise the
      // play type's alias is shown.
      holidayBean.setName(result1.getPlay() == DatePlayType.DAY_REST && !TextUtil.isEmptyString(result1.getName()) ? result1.getName() : result1.getPlay().getAlias());
      List<String> days = new ArrayList<>();
      List<HolidayBean> beanList = new ArrayList<>();
      // The first day seen for a month creates that month's list and later days are appended to
      // it.
      if (holidayMap.containsKey(result1.getMouthInt())){
        holidayMap.get(result1.getMouthInt()).add(holidayBean);
      }else{
        days.add(result1.getDateInt() +"");
        beanList.add(holidayBean);
        holidayMap.put(result1.getMouthInt(), beanList);
      }
    }
    for (int i = 0; i < loopMouth; i++) {
      MonthDate monthDate = new MonthDate();
      // Only the last rendered month gets an end day, taken from DateUtil.getPreEndDay.
      if( i == loopMouth -1){
        monthDate.setEndDay((int) DateUtil.getPreEndDay(currentValue));
      }
      int curMonth = todayMonth+i;
      // Months past December wrap: with todayMonth 11 and i = 3, 14 becomes 2.
      if(curMonth > 12){
        curMonth = curMonth%12;
      }
      monthDate.setMonth(curMonth);
      // Months with no returned days keep no holiday list.
      if(holidayMap.containsKey(curMonth)){
        monthDate.setHoliday(holidayMap.get(curMonth));
      }
      monthDates.add(monthDate);
    }

    mDataBinding.calendarWidget.setCalendarList(selectedDate, monthDates);
    mDataBinding.calendarWidget.setOnItemCLickListener(this::returnSelectedDate);
  }
}
