/*
 * Date helpers for ticket queries. They list consecutive yyyy-MM-dd strings from a start day,
 * count days between two calendar dates, give the absolute time to a date string and format
 * minutes as an hours-and-minutes label.
 */
package com.caltevan.ticket.util;

import com.caltevan.lib.util.DateUtil;
import com.caltevan.ticket.data.entity.train.TrainDateInfo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TicketDateUtil {

    /**
     * 获取从date开始的num个日期
     *
     * @param date
     * @param num
     * @return
     */
    public static List<String> getPreDate(String date, int num) {
        List<String> ls = new ArrayList<>();
        // The start string is added unparsed; num 3 gives it plus the next two days, while num of
        // 1 or less, or an unparsable start, leaves only the input.
        ls.add(date);
        long d = 24 * 60 * 60 * 1000L;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date dStart = format.parse(date);
            if (dStart != null) {
                long cur = dStart.getTime();

                for (int i = 0; i < num - 1; i++) {
                    // Steps in fixed 24-hour blocks of milliseconds from the parsed midnight,
                    // formatting each step with the same pattern.
                    cur += d;
                    Date tomorrow = new Date(cur);
                    String st = DateUtil.getDateTimeString(tomorrow.getTime(), "yyyy-MM-dd");
                    ls.add(st);
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return ls;
    }

    /**
     * 日期差
     *
     * @param s
     * @param e
     * @return 0同一天  大于0 e晚于s  小于0 e早于s
     */
    public static int getSectionDate(TrainDateInfo s, TrainDateInfo e) {
        // Only year, month and day are set, so the current time of day stays on both calendars and
        // cancels in the subtraction; months are 1-based here and shifted to Calendar's 0-based
        // field.
        Calendar calendar1 = Calendar.getInstance();
        calendar1.set(Calendar.YEAR, s.getYear());
        calendar1.set(Calendar.MONTH, s.getMonth() - 1);
        calendar1.set(Calendar.DATE, s.getDate());

        Calendar calendar2 = Calendar.getInstance();
        calendar2.set(Calendar.YEAR, e.getYear());
        calendar2.set(Calendar.MONTH, e.getMonth() - 1);
        calendar2.set(Calendar.DATE, e.getDate());

        // 按整天数计算，跨年时同样正确
        return (int) Math.round((calendar2.getTimeInMillis() - calendar1.getTimeInMillis()) / (24 * 60 * 60 * 1000.0));
    }

    public static long getSectionDate(String end) {
        // The gap is absolute, so past and future dates at the same distance give the same value.
        return Math.abs(DateUtil.getDateTime(end) - System.currentTimeMillis());
    }

    public static String minuteToHour(int time) {
        String ret = "";
        // 125 gives hour 2 and minutes 5, so "2小时5分"; 120 gives "2小时" and 0 gives "".
        int hour = (int) Math.floor(time / 60.0);
        int minutes = time % 60;
        if (hour > 0) {
            ret += hour + "小时";
        }
        if (minutes > 0) {
            ret += minutes + "分";
        }
        return ret;
    }
}
