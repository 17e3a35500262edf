/*
 * Builds the date data the ticket and car-booking screens show. This covers date strings and
 * weekday names, sale days counted from today, and a month-by-month sale calendar padded to whole
 * weeks. It also builds the day, hour and ten-minute choices for booking. The booking pickers
 * share one rule: the earliest bookable moment is now plus lastMinute minutes. startTime and
 * endTime hold an hour and an optional minute. Every Calendar used here is in the device's default
 * time zone.
 */
package com.zh.carbyticket.util;

import com.zh.carbyticket.data.bean.Date;
import com.zh.carbyticket.data.bean.DateBean;
import com.zh.carbyticket.data.bean.Mouth;
import com.zh.carbyticket.data.bean.SaleDate;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 日期工具：乘车日期、售票日历和约车时间滚轮的数据
 */
public class DateUtil {

    /**
     * Indexed by DAY_OF_WEEK - 1, because Calendar numbers Sunday 1 through Saturday 7.
     */
    private static final String[] WEEKS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    /**
     * 分钟滚轮的间隔
     */
    private static final int MINUTE_STEP = 10;

    /**
     * 如 2018, 3, 8 → "2018-03-08"
     */
    public static String getDateString(int year, int month, int date) {
        return String.format(Locale.CHINA, "%04d-%02d-%02d", year, month, date);
    }

    /**
     * Returns epoch milliseconds, or 0 when parsing fails or an argument is null. Callers treat 0
     * as failure.
     */
    public static long getDateTime(String date, String format) {
        try {
            return new SimpleDateFormat(format, Locale.CHINA).parse(date).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    /**
     * "yyyy-MM-dd"开头的时间对应的星期，如"周一"；无法解析时返回""
     */
    public static String getWeekFromDate(String date) {
        // The length check guards the substring below.
        if (TextUtil.isEmptyString(date) || date.length() < 10) {
            return "";
        }
        // Only the first ten characters are parsed, so "2018-03-08 14:30" gives the weekday of
        // 2018-03-08.
        long time = getDateTime(date.substring(0, 10), "yyyy-MM-dd");
        if (time == 0) {
            return "";
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        return WEEKS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /**
     * Offset 0 marks the result as today.
     */
    public static Date getCurrentDay() {
        return toDate(Calendar.getInstance(), 0);
    }

    /**
     * 从今天起可售的preSaleDay天
     */
    public static List<Date> getTravelDateSectionNew(int preSaleDay) {
        List<Date> list = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        // Math.max guarantees at least today even when preSaleDay is 0 or negative. With
        // preSaleDay 3 the offsets are 0, 1 and 2, flagging today and tomorrow.
        for (int i = 0; i < Math.max(preSaleDay, 1); i++) {
            list.add(toDate(calendar, i));
            calendar.add(Calendar.DATE, 1);
        }
        return list;
    }

    /**
     * 售票日历：从本月起到预售期末的每个月，月初按星期补空白日（date为0）；
     * 预售期内的日子可点，周末为休息日，节假日带节日名
     */
    public static List<Mouth> getDateSectionNew(int year, int month, int day, SaleDate.SaleDateResult saleDateResult) {
        int preSaleDay = Math.max(saleDateResult.getPreSaleDay(), 1);
        Calendar today = Calendar.getInstance();
        // clear() zeroes the time fields, so today is at midnight and day offsets divide evenly.
        today.clear();
        today.set(year, month - 1, day);
        Calendar last = (Calendar) today.clone();
        // last is the final sale day. Example: 2018-03-28 with preSaleDay 7 gives 2018-04-03, so
        // March and April are built.
        last.add(Calendar.DATE, preSaleDay - 1);
        List<Mouth> mouths = new ArrayList<>();
        Calendar first = (Calendar) today.clone();
        first.set(Calendar.DATE, 1);
        // Walks month starts until one falls after last. Days before today in the first month are
        // still listed.
        while (!first.after(last)) {
            List<Date> dates = new ArrayList<>();
            // Adds DAY_OF_WEEK - 1 blank cells so column 0 is Sunday. A month starting on a
            // Thursday (5) gets four blanks.
            for (int i = 1; i < first.get(Calendar.DAY_OF_WEEK); i++) {
                dates.add(new Date());
            }
            Calendar cursor = (Calendar) first.clone();
            int maxDay = first.getActualMaximum(Calendar.DATE);
            for (int d = 1; d <= maxDay; d++) {
                cursor.set(Calendar.DATE, d);
                // Whole days from today. Earlier days get negative offsets, so only the real today
                // and tomorrow get those flags.
                long offset = (cursor.getTimeInMillis() - today.getTimeInMillis()) / (24L * 3600 * 1000);
                Date date = toDate(cursor, (int) offset);
                // Overrides the true set by toDate: only days from today through last inclusive
                // are clickable.
                date.setClick(!cursor.before(today) && !cursor.after(last));
                String holiday = saleDateResult.getHolidayName(getDateString(cursor.get(Calendar.YEAR),
                        cursor.get(Calendar.MONTH) + 1, d));
                // A holiday name replaces dateFull and sets the holiday flag.
                if (!TextUtil.isEmptyString(holiday)) {
                    date.setHoliday(true);
                    date.setDateFull(holiday);
                }
                dates.add(date);
            }
            // Pads the last week row. Example: 5 blanks plus 31 days makes 36, so 6 more blanks
            // give 42.
            while (dates.size() % 7 != 0) {
                dates.add(new Date());
            }
            Mouth mouth = new Mouth();
            mouth.setMouth(first.get(Calendar.YEAR) + "年" + (first.get(Calendar.MONTH) + 1) + "月");
            mouth.setList(dates);
            mouths.add(mouth);
            first.add(Calendar.MONTH, 1);
        }
        return mouths;
    }

    /**
     * offset为距今天的天数，0为今天，1为明天
     */
    private static Date toDate(Calendar calendar, int offset) {
        Date date = new Date();
        date.setYear(calendar.get(Calendar.YEAR));
        date.setMonth(calendar.get(Calendar.MONTH) + 1);
        date.setDate(calendar.get(Calendar.DATE));
        int week = calendar.get(Calendar.DAY_OF_WEEK);
        date.setWeek(WEEKS[week - 1]);
        date.setRestDay(week == Calendar.SATURDAY || week == Calendar.SUNDAY);
        date.setToday(offset == 0);
        date.setTomnrron(offset == 1);
        date.setClick(true);
        return date;
    }

    /**
     * 最早可约的时间：现在加上提前的分钟数
     */
    private static Calendar earliest(String lastMinute) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MINUTE, TextUtil.strToInt(lastMinute));
        return calendar;
    }

    /**
     * Hours and minutes to minutes of the day. ["8","30"] gives 510; a single element means on the
     * hour.
     */
    private static int minutes(String[] parts) {
        return TextUtil.strToInt(parts[0]) * 60 + (parts.length > 1 ? TextUtil.strToInt(parts[1]) : 0);
    }

    /**
     * 可约的日期：今天（当天还来得及时）起共maxPreDay天；第一项为"今天"
     */
    public static List<DateBean> getMaxDate(int maxPreDay, String[] startTime, String[] endTime, String lastMinute) {
        List<DateBean> list = new ArrayList<>();
        Calendar now = Calendar.getInstance();
        Calendar early = earliest(lastMinute);
        // Today is offered only if the earliest moment is still today and not past the end time.
        // Example: end 18:00 (1080) and now 17:20 with lastMinute 30 gives 17:50 (1070), so today
        // is offered. With lastMinute 60 it gives 18:20, so the list starts at tomorrow and has
        // one fewer item.
        boolean todayOpen = early.get(Calendar.DATE) == now.get(Calendar.DATE)
                && early.get(Calendar.HOUR_OF_DAY) * 60 + early.get(Calendar.MINUTE) <= minutes(endTime);
        SimpleDateFormat value = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        SimpleDateFormat name = new SimpleDateFormat("MM月dd日", Locale.CHINA);
        for (int i = todayOpen ? 0 : 1; i < Math.max(maxPreDay, 1); i++) {
            Calendar day = (Calendar) now.clone();
            day.add(Calendar.DATE, i);
            DateBean bean = new DateBean();
            // Item 0 is "今天", item 1 is "明天", and later days read like "03月10日 周六". The value is
            // always yyyy-MM-dd.
            bean.setName(i == 0 ? "今天" : (i == 1 ? "明天" : name.format(day.getTime())
                    + " " + WEEKS[day.get(Calendar.DAY_OF_WEEK) - 1]));
            bean.setValue(value.format(day.getTime()));
            list.add(bean);
        }
        return list;
    }

    /**
     * 营运时间内的小时；isNow为真时从最早可约的那个小时开始，该小时已无可约的分钟时从下一小时开始
     */
    public static List<DateBean> getHourList(String[] startTime, String[] endTime, String lastMinute, boolean isNow) {
        // Only the hour parts are used. Every hour from start through end inclusive is listed.
        int from = TextUtil.strToInt(startTime[0]);
        int to = TextUtil.strToInt(endTime[0]);
        if (isNow) {
            Calendar early = earliest(lastMinute);
            if (early.get(Calendar.DATE) == Calendar.getInstance().get(Calendar.DATE)) {
                // Past minute 50 no ten-minute slot is left in that hour. So an earliest time of
                // 14:55 starts at 15, while 14:50 starts at 14.
                from = Math.max(from, early.get(Calendar.HOUR_OF_DAY)
                        + (early.get(Calendar.MINUTE) > 60 - MINUTE_STEP ? 1 : 0));
            }
        }
        List<DateBean> list = new ArrayList<>();
        for (int hour = from; hour <= to; hour++) {
            DateBean bean = new DateBean();
            bean.setValue(String.format(Locale.CHINA, "%02d", hour));
            bean.setName(bean.getValue() + "点");
            list.add(bean);
        }
        return list;
    }

    /**
     * 某小时内可约的分钟（每10分钟一项），受营运起止时间和最早可约时间限制
     */
    public static List<DateBean> getMinuteList(String[] startTime, String[] endTime, String lastMinute,
                                               boolean isNow, String hour) {
        int h = TextUtil.strToInt(hour);
        int from = 0;
        int to = 59;
        // The start hour drops minutes before the start minute, and the end hour drops minutes
        // after the end minute. Example: start 8:30 with hour "8" gives from 30.
        if (h == TextUtil.strToInt(startTime[0])) {
            from = minutes(startTime) - h * 60;
        }
        if (h == TextUtil.strToInt(endTime[0])) {
            to = minutes(endTime) - h * 60;
        }
        if (isNow) {
            Calendar early = earliest(lastMinute);
            if (early.get(Calendar.HOUR_OF_DAY) == h) {
                from = Math.max(from, early.get(Calendar.MINUTE));
            }
        }
        List<DateBean> list = new ArrayList<>();
        // Rounds from up to a multiple of 10, so 23 becomes 30 and 0 stays 0. A to of 59 gives 50
        // as the last item. When from exceeds to, the list is empty.
        for (int minute = (from + MINUTE_STEP - 1) / MINUTE_STEP * MINUTE_STEP; minute <= to; minute += MINUTE_STEP) {
            DateBean bean = new DateBean();
            bean.setValue(String.format(Locale.CHINA, "%02d", minute));
            bean.setName(bean.getValue() + "分");
            list.add(bean);
        }
        return list;
    }
}
