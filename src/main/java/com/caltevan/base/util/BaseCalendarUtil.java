/*
 * Builds month-by-month calendar data for a date picker, starting from the current month. Each day
 * carries holiday flags, a price, a Monday-first weekday number and whether it is the selected
 * date. getWeekNum supplies the weekday for every DateBean that initCalendarDate creates.
 */
package com.caltevan.base.util;

import com.caltevan.base.data.enums.BooleanType;
import com.caltevan.base.data.global.HolidayResultG;
import com.caltevan.lib.bean.DateBean;
import com.caltevan.lib.bean.MonthBean;
import com.caltevan.lib.util.DateUtil;
import com.caltevan.lib.util.TextUtil;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * @ClassName BaseCalendarUtil
 * @Description CalendarUtil
 */
public class BaseCalendarUtil {
    /**
     * @param date date
     * @return 返回星期几(1-7)-(周一-周日)
     * @Description 获取星期几
     */
    public static int getWeekNum(String date) {
        DateFormat fmt = new SimpleDateFormat("yyyy-MM-dd");
        // A string longer than 10 characters is assumed to include a time as "yyyy-MM-dd
        // HH:mm:ss".
        if (date.length() > 10) {
            fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        }
        try {
            Date parsedDate = fmt.parse(date);
            if (parsedDate != null) {
                Calendar cal = Calendar.getInstance();
                cal.setTime(parsedDate);

                int w = cal.get(Calendar.DAY_OF_WEEK);//返回值 1--7：周日--周六
                // Calendar counts Sunday as 1 through Saturday as 7, so the value is shifted to
                // Monday=1 through Sunday=7. For example, Wednesday 4 becomes 3 and Sunday 1
                // becomes 7.
                if (w != 1) {
                    return w - 1;
                } else {
                    return 7;
                }

            }
        } catch (Exception e) {
            e.printStackTrace();

        }
        // An unparsable or null-parsed date falls back to 1, Monday.
        return 1;
    }


    /**
     * Returns one MonthBean per generated month. todayStr overrides today's date when it is
     * non-empty. currentDateStr preselects a day only if it is later than today, and holidayMap
     * and priceMap are keyed by "yyyy-MM-dd" and may be null.
     */
    public static List<MonthBean> initCalendarDate(int monthsLater, String todayStr, String currentDateStr, Map<String, HolidayResultG> holidayMap, Map<String, String> priceMap) {
        List<MonthBean> monthList = new ArrayList<>();
        MonthBean monthBean;//每一个月的bean
        int mYear = Calendar.getInstance().get(Calendar.YEAR);
        int startMonth = DateUtil.getMonth();
        // The loop below produces exactly endMonth MonthBeans.
        int endMonth = (int) DateUtil.getPreMonth(monthsLater);
        String todayDate = todayStr;
        if (TextUtil.isEmptyString(todayStr)) {
            todayDate = DateUtil.getTodayDate();
        }
        int today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);

        int choiceMonth = startMonth;
        String choiceDate = todayDate;
        // A selected date on or before today is ignored, and today stays selected starting from
        // today's day of month.
        if (!TextUtil.isEmptyString(currentDateStr) && DateUtil.getDateTime(currentDateStr, "yyyy-MM-dd") > DateUtil.getDateTime(todayDate, "yyyy-MM-dd")) {
            today = Integer.parseInt(DateUtil.getDateTime(currentDateStr, "yyyy-MM-dd", "dd"));
            // choiceMonth is counted in months from January of the current year, the same scale as
            // startMonth + i. For example, March of next year gives 1*12+3 = 15, which matches i=4
            // when startMonth is 11.
            choiceMonth = (Integer.parseInt(DateUtil.getDateTime(currentDateStr, "yyyy-MM-dd", "yyyy")) - mYear) * 12 + Integer.parseInt(DateUtil.getDateTime(currentDateStr, "yyyy-MM-dd", "MM"));
            choiceDate = currentDateStr;
        }

        for (int i = 0; i < endMonth; i++) {
            monthBean = new MonthBean();
            int startDay;
            // Only the month matching choiceMonth begins at today (the chosen or current day);
            // every other month, including the current one when another is chosen, starts at day
            // 1.
            if (choiceMonth == startMonth + i) {
                startDay = today;
            } else {
                startDay = 1;
            }
            monthBean.setStartDay(startDay);
            String yearDate = "";
            String month;

            // Wraps the running month into 1..12 and carries whole years. For example, startMonth
            // 11 and i=2 give (12)%12+1 = 1 and year mYear + 12/12, so the result is next year's
            // "-01".
            month = String.valueOf((startMonth + i - 1) % 12 + 1);
            yearDate = (mYear + (startMonth + i - 1) / 12) + "-" + (Integer.parseInt(month) < 10 ? "0" + month : month);
            // max is an exclusive bound, so a 30-day month gives 31 and j runs 1..30. The last
            // month instead takes its bound from DateUtil.getPreEndDay.
            int max = DateUtil.getDaysOfMonth(yearDate + "-" + "01") + 1;
            if (i == endMonth - 1) {
                max = (int) DateUtil.getPreEndDay(monthsLater);
            }

            monthBean.setEndDay(max);
            String dateTime;
            String week = "";
            List<DateBean> dateList = new ArrayList<>();
            for (int j = startDay; j < max; j++) {
                DateBean dateBean = new DateBean();
                dateTime = yearDate + "-" + (j < 10 ? "0" + j : j);
                if (holidayMap != null && holidayMap.size() > 0 && holidayMap.get(dateTime) != null) {
                    HolidayResultG holiday = holidayMap.get(dateTime);
                    if (holiday != null) {
                        // The rest flag and the festival name both compare against
                        // BooleanType.TRUE's value. The name is used only when getCurrent matches,
                        // otherwise "" is set.
                        dateBean.setRest(holiday.getPlay().equals(BooleanType.TRUE.getValue()));
                        week = holiday.getCurrent().equals(BooleanType.TRUE.getValue()) ? holiday.getName() : "";
                        dateBean.setFestival(week);
                    }
                }
                if (priceMap != null && priceMap.size() > 0 && !TextUtil.isEmptyString(priceMap.get(dateTime))) {
                    dateBean.setPrice(priceMap.get(dateTime));
                }
                dateBean.setDay(j);
                dateBean.setDate(dateTime);
                dateBean.setWeek(BaseCalendarUtil.getWeekNum(dateTime));
                if (!TextUtil.isEmptyString(choiceDate)) {
                    // Only the day whose string equals choiceDate is marked as chosen.
                    dateBean.setChoice(choiceDate.equals(dateTime));
                }
                dateList.add(dateBean);
            }
            monthBean.setDateList(dateList);
            // The year is derived the same way as in yearDate, so rollover months get the
            // following year.
            monthBean.setYear(mYear + (startMonth + i - 1) / 12);
            monthBean.setMonth(Integer.parseInt(month));
            monthBean.setMonthText(yearDate);
            monthList.add(monthBean);
        }

        return monthList;
    }
}
