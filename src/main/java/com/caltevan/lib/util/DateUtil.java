/*
 * Formats, parses and compares dates and durations using SimpleDateFormat and Calendar in the
 * default time zone, returning many results as strings with Chinese labels. When text does not
 * match the pattern, the parsing helpers fall back to 0, the input string, an empty string or
 * null, and some callers rely on these fallbacks, as getSectionTime treats 0 as a parse failure.
 * Every call builds its own SimpleDateFormat, so no formatter instance is shared between calls.
 */
package com.caltevan.lib.util;

import android.annotation.SuppressLint;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;

@SuppressLint("SimpleDateFormat")
public class DateUtil {

    public static String afterDate(long time, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        Date d1 = new Date();
        // time is a millisecond offset from now, negative for past times; for example, 86400000
        // formats the same clock time one day ahead.
        d1.setTime(d1.getTime() + time);
        return sdf.format(d1);
    }

    public static String changeTwoFigure(int time) {
        DecimalFormat df = new DecimalFormat("00");
        // Pads to at least two digits: 5 gives 05, and 123 stays 123.
        return df.format(time);
    }

    public static String getDateNow(String type) {
        SimpleDateFormat df = new SimpleDateFormat(type);
        return df.format(new Date());
    }

    public static long getDateTime(String date) {
        return getDateTime(date, "yyyy-MM-dd HH:mm:ss");
    }

    //将日期字符转长整形
    public static long getDateTime(String date, String type) {
        Calendar calendar = Calendar.getInstance();
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(type);
            Date d1 = sdf.parse(date);
            Objects.requireNonNull(d1);
            calendar.setTime(d1);
            return calendar.getTimeInMillis();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 0 is the failure value, and getSectionTime checks for it.
        return 0;
    }

    //返回指定格式——type2的时间字符串
    public static String getDateTime(String date, String type_source, String type_format) {
        SimpleDateFormat sdf = new SimpleDateFormat(type_source);
        try {
            Date d1 = sdf.parse(date);
            if (d1 != null) {
                return getDateTimeString(d1.getTime(), type_format);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // On a parse failure the input is returned unchanged instead of reformatted.
        return date;
    }

    //返回 yyyy-MM-dd HH:mm:ss 格式的时间字符串
    public static String getDateTimeString(long time) {
        return getDateTimeString(time, "yyyy-MM-dd HH:mm:ss");
    }

    //返回type类型的时间字符串
    public static String getDateTimeString(long time, String type) {
        SimpleDateFormat sdf = new SimpleDateFormat(type);
        return sdf.format(new Date(time));
    }

    public static String getDateWeek(String date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String week;
        try {
            Date d1 = sdf.parse(date);
            if (d1 != null) {
                int day = getSectionDay(d1);
                // Today and tomorrow get relative labels from getSectionDay; any other offset,
                // past days included, falls back to the weekday name.
                if (day == 0) {
                    week = "今天";
                } else if (day == 1) {
                    week = "明天";
                } else {
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(d1);
                    week = getWeek(calendar.get(Calendar.DAY_OF_WEEK));
                }
                return week;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static int getDaysOfMonth(String date) {
        Calendar calendar = Calendar.getInstance();
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Date d1 = sdf.parse(date);
            Objects.requireNonNull(d1);
            calendar.setTime(d1);
        } catch (ParseException e) {
            // If parsing fails, the calendar still holds the current time, so the day count of the
            // current month is returned.
            e.printStackTrace();
        }
        //获取某月最大天数
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    public static int getMonth() {
        Date d = new Date();
        // Date.getMonth is zero-based, so adding 1 gives 1 to 12.
        return d.getMonth() + 1;
    }

    public static List<String> getPreDate(int number) {
        List<String> list = new ArrayList<>();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date d = new Date();
        list.add(sdf.format(d));
        long dateNow = d.getTime();
        // The list starts with today and holds number entries, each one day after the last; a
        // number of 0 or 1 yields only today.
        for (int i = 0; i < number - 1; i++) {
            dateNow += 24 * 60 * 60 * 1000;
            list.add(getDateTimeString(dateNow, "yyyy-MM-dd"));
        }
        return list;
    }

    //获取距离当前时间多少天后的日期是当月几号
    public static long getPreEndDay(long days) {
        // Because days is a long, the 86400000 ms day constant is multiplied in long arithmetic;
        // the result is the day of the month, 1 to 31.
        long stamp = new Date().getTime() + 24 * 60 * 60 * 1000 * days;
        Date d = new Date(stamp);
        return d.getDate();
    }

    //获取距离当前时间多少天的月份，
    public static long getPreMonth(long days) {
        Date date = new Date();
        long stamp = date.getTime() + 24 * 60 * 60 * 1000 * days;
        Date d = new Date(stamp);
        // Counts months as 1-based offsets: the same month gives 1 and the next month gives 2. A
        // target in January of the next year, seen from December, gives 12*1 + (0-11) + 1 = 2.
        return 12 * (d.getYear() - date.getYear()) + (d.getMonth() - date.getMonth()) + 1;
    }

    //获取所选日期与今天相差的天数（按一年中的第几天计算）
    public static int getSectionDay(Date d2) {
        Calendar c = Calendar.getInstance();
        //今天是一年中的第几天
        int day_1 = c.get(Calendar.DAY_OF_YEAR);
        Calendar c2 = Calendar.getInstance();
        c2.setTime(d2);
        //所选日期是一年中的第几天
        int day_2 = c2.get(Calendar.DAY_OF_YEAR);
        // Starts from the day-of-year gap and corrects it by whole year lengths, ignoring time of
        // day. For example, with today as day 365 of a 365-day year and d2 as day 1 of the next
        // year, -364 plus 365 gives 1.
        int diff = day_2 - day_1;
        while (c.get(Calendar.YEAR) < c2.get(Calendar.YEAR)) {
            diff += c.getActualMaximum(Calendar.DAY_OF_YEAR);
            c.add(Calendar.YEAR, 1);
        }
        // For a date in a past year, each step back subtracts the length of the year reached, so
        // the result comes out negative.
        while (c.get(Calendar.YEAR) > c2.get(Calendar.YEAR)) {
            c.add(Calendar.YEAR, -1);
            diff -= c.getActualMaximum(Calendar.DAY_OF_YEAR);
        }
        return diff;
    }

    public static long getSectionTime(String time1, String time2) {
        long t1 = getDateTime(time1);
        long t2 = getDateTime(time2);
        if (t1 == 0 || t2 == 0) {
            return 0;
        }
        long section = t1 - t2;
        // Negative differences are clamped to 0, so callers must pass the later time first; the
        // result is in whole seconds.
        if (section < 0) {
            return 0;
        }
        return section / 1000;
    }

    //将分钟转化为小时和分钟
    public static String getTime(String time) {
        if (TextUtil.isEmptyString(time)) {
            return "0分";
        }
        // Non-numeric text throws NumberFormatException; for example, 125 gives 2时5分 and 45 gives
        // 45分.
        int min = Integer.parseInt(time);
        String sTime;
        if (min >= 60) {
            sTime = min / 60 + "时";
        } else {
            sTime = "";
        }
        sTime = sTime + ((min % 60) + "分");
        return sTime;
    }

    //获得时间差
    public static long getTimeExpend(String s1, String s2) {
        // 得到两者的时间毫秒数
        long takeTime1 = getTimeMillis(s1);
        long takeTime2 = getTimeMillis(s2);
        // Both strings use the yyyy-MM-dd HH:mm pattern; the result is s2 minus s1 in ms, and a
        // string that cannot be parsed counts as 0.
        return takeTime2 - takeTime1;
    }

    //根据时间的字符串长度生成时间集合
    //目前提供 年、年月、年月日的字符串长度，如 2022、2022-01、2022-01-01 三种
    public static List<String> getTimeList(String stime, String etime) {
        SimpleDateFormat sdf;
        int criterion;
        // The length of the start string picks both the pattern and the Calendar step, and etime
        // must use the same pattern.
        switch (stime.length()) {
            case 4:
                sdf = new SimpleDateFormat("yyyy");
                criterion = Calendar.YEAR;
                break;
            case 7:
                sdf = new SimpleDateFormat("yyyy-MM");
                criterion = Calendar.MONTH;
                break;
            case 10:
                sdf = new SimpleDateFormat("yyyy-MM-dd");
                criterion = Calendar.DATE;
                break;
            default:
                // Only lengths 4, 7 and 10 are supported; other lengths return null, as does a
                // parse failure below.
                return null;
        }
        List<String> list = new ArrayList<>();
        Calendar scalendar = Calendar.getInstance(); //用来装日期
        Calendar ecalendar = Calendar.getInstance();
        try {
            Date s = sdf.parse(stime);
            Objects.requireNonNull(s);
            scalendar.setTime(s);
            scalendar.add(criterion, 0);
            Date e = sdf.parse(etime);
            Objects.requireNonNull(e);
            ecalendar.setTime(e);
            // Moving the end one step past etime makes the end inclusive: a start and end two
            // months apart in yyyy-MM give three entries, and an end before the start gives an
            // empty list.
            ecalendar.add(criterion, 1);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
        while (scalendar.before(ecalendar)) { //判断是否到结束日期
            list.add(sdf.format(scalendar.getTime()));
            //当前日期加一个单位
            scalendar.add(criterion, 1);
        }
        return list;
    }

    private static long getTimeMillis(String stime) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            Date date = sdf.parse(stime);
            if (date != null) {
                return date.getTime();
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static String getTodayDate() {
        Date d = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(d);
    }

    public static String getTomorrowDate() {
        Date d = new Date();
        long dateNow = d.getTime() + 24 * 60 * 60 * 1000;
        return getDateTimeString(dateNow, "yyyy-MM-dd");
    }

    //获取中文星期
    public static String getWeek(int weekday) {
        String week;
        // Values follow Calendar.DAY_OF_WEEK, where 1 is Sunday; anything outside 1 to 7 gives an
        // empty string.
        switch (weekday) {
            case 1:
                week = "周日";
                break;
            case 2:
                week = "周一";
                break;
            case 3:
                week = "周二";
                break;
            case 4:
                week = "周三";
                break;
            case 5:
                week = "周四";
                break;
            case 6:
                week = "周五";
                break;
            case 7:
                week = "周六";
                break;
            default:
                return "";
        }
        return week;
    }

    //获取日期对应的中文星期
    public static String getWeek(String date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // Strings longer than 10 characters are read as yyyy-MM-dd HH:mm:ss, and shorter ones as
        // yyyy-MM-dd.
        if (date.length() > 10) {
            sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        }
        try {
            Date d1 = sdf.parse(date);
            if (d1 != null) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(d1);
                return getWeek(calendar.get(Calendar.DAY_OF_WEEK));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    //获取某年某月最大天数
    public static int maxDayFromMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        // clear() drops the current day and time, so only the given year and the 1-based month
        // decide the result; for example, month 2 of a leap year gives 29.
        calendar.clear();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    public static boolean middleOfTime(String stime, String etime) {
        SimpleDateFormat df = new SimpleDateFormat("HH:mm");
        String time = df.format(new Date(System.currentTimeMillis()));
        int[] timeO = timeToInt(time);
        int[] stimeO = timeToInt(stime);
        int[] etimeO = timeToInt(etime);
        // Compares the current HH:mm against an inclusive start-to-end range within one day. The
        // hour must lie between both hours, and at a boundary hour the minutes decide. For
        // example, with 09:30 to 18:00, 18:00 gives true and 18:01 gives false. A start hour later
        // than the end hour gives false for every time.
        if (timeO[0] >= stimeO[0] && timeO[0] <= etimeO[0]) {
            if (timeO[0] == stimeO[0] && timeO[1] < stimeO[1])
                return false;
            return timeO[0] != etimeO[0] || timeO[1] <= etimeO[1];
        } else {
            return false;
        }
    }

    public static String minuteToHour(int time) {
        // For example, 125 gives 2小时5分钟, 60 gives 1小时, and 0 gives an empty string, because zero
        // parts are left out.
        int hour = (int) Math.floor((double) time / 60);
        int minute = time % 60;
        String text = "";
        if (hour > 0) {
            text += hour;
            text += "小时";
        }
        if (minute > 0) {
            text += minute;
            text += "分钟";
        }
        return text;
    }

    //将秒转为小时分钟秒
    public static String secondToTime(long time) {
        String timeStr;
        int minute, second;
        // For example, 3725 seconds gives hour 1 and a remainder of 125, which is 2 minutes and 5
        // seconds, so 1小时2分钟5秒. Zero parts are left out, and 0 yields an empty string.
        long hour = time / 3600;
        long secondsPastHour = time % 3600;
        if (secondsPastHour == 0) {
            minute = 0;
            second = 0;
        } else {
            minute = (int) (secondsPastHour / 60);
            second = (int) (secondsPastHour % 60);

        }
        if (hour != 0) {
            timeStr = hour + "小时";
        } else {
            timeStr = "";
        }
        if (minute != 0) {
            timeStr += minute + "分钟";
        }
        if (second != 0) {
            timeStr += second + "秒";
        }
        return timeStr;

    }

    private static int[] timeToInt(String time) {
        int[] ints = new int[2];
        // Expects H:m text such as 09:30; a missing colon or a part that is not a number throws.
        String[] strings = time.split(":");
        ints[0] = Integer.parseInt(strings[0]);
        ints[1] = Integer.parseInt(strings[1]);
        return ints;
    }
}
