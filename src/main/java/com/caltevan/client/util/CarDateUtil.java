/*
 * Formats "yyyy-MM-dd" date strings for display. Dates close to today are replaced with relative
 * Chinese labels, based on the day offset from DateUtil.getSectionDay. It can also build runs of
 * consecutive dates and turn minute counts into hour text. Each method parses with its own new
 * SimpleDateFormat. When parsing fails, the stack trace is printed and the method falls back to a
 * result of its own: the input, a reformatted string, or an empty string.
 */
package com.caltevan.client.util;

import com.caltevan.lib.util.DateUtil;
import com.caltevan.lib.util.TextUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CarDateUtil {

    /**
     * Labels offsets 0, 1 and 2 from today. Any other offset, or a string that fails to parse, is
     * returned unchanged.
     */
    public static String getDataCustom(String date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date currentDate = sdf.parse(date);
            if (null != currentDate) {
                int day = DateUtil.getSectionDay(currentDate);
                if (day == 0) {
                    return "今天";
                } else if (day == 1) {
                    return "明天";
                } else if (day == 2) {
                    return "后天";
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return date;
    }

    /**
     * Unlike the one-argument version, only offsets 0 and 1 get labels. Every other date,
     * including one that failed to parse, is rewritten from "yyyy-MM-dd" into the caller's format
     * by DateUtil.getDateTime.
     */
    public static String getDataCustom(String date, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date currentDate = sdf.parse(date);
            if (null != currentDate) {
                int day = DateUtil.getSectionDay(currentDate);
                if (day == 0) {
                    return "今天";
                } else if (day == 1) {
                    return "明天";
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return DateUtil.getDateTime(date, "yyyy-MM-dd", format);
    }

    /**
     * 获取日数的格式
     */
    public static String getDataCustomForHire(String date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date currentDate = sdf.parse(date);
            if (null != currentDate) {
                int day = DateUtil.getSectionDay(currentDate);
                if (day == 0) {
                    return "今天";
                } else if (day == 1) {
                    return "明天";
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Dates beyond tomorrow are shown as month and day only, using the fixed "MM月dd日" pattern.
        return DateUtil.getDateTime(date, "yyyy-MM-dd", "MM月dd日");
    }

    /**
     * 获取日期星期情况
     */
    public static String getDateWeek(String date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date currentDate = sdf.parse(date);
            if (null != currentDate) {
                int day = DateUtil.getSectionDay(currentDate);
                if (day == 0) {
                    return "今天";
                } else if (day == 1) {
                    return "明天";
                } else if (day == 2) {
                    return "后天";
                } else {
                    // From the third day on, the weekday text from DateUtil.getWeek is returned.
                    // Only a parse failure reaches the empty-string return.
                    return DateUtil.getWeek(date);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return "";
    }

    /**
     * 获取从该日期开始的连续几个日期
     *
     * @param date  日期
     * @param count 数量
     */
    public static List<String> getPreDate(String date, int count) {
        List<String> list = new ArrayList<>();
        // The start date is added before parsing, so an unparseable date, or a count of 0 or less,
        // still yields a one-element list holding just the input.
        list.add(date);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date currentDate = sdf.parse(date);
            if (null != currentDate) {
                long curr = currentDate.getTime();
                for (int i = 0; i < count - 1; i++) {
                    // Each step adds 86,400,000 ms, which fits in an int. For example, count 3
                    // yields the start date plus the two days after it.
                    curr = curr + 24 * 60 * 60 * 1000;
                    list.add(DateUtil.getDateTimeString(curr, "yyyy-MM-dd"));
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * 获取明天
     */
    public static String getTomorrow() {
        // Takes midnight of today's date and adds one day, then formats the result back to
        // "yyyy-MM-dd".
        long nowTime = DateUtil.getDateTime(DateUtil.getTodayDate() + " 00:00:00");
        nowTime = nowTime + 24 * 60 * 60 * 1000;
        return DateUtil.getDateTimeString(nowTime, "yyyy-MM-dd");
    }

    /**
     * 获取当前年份
     */
    public static String getYear() {
        Date currDate = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        return sdf.format(currDate);
    }

    public static String minuteToHour(String minuteStr) {
        // Delegates with an empty suffix.
        return minuteToHour(minuteStr, "");
    }

    public static String minuteToHour(String minuteStr, String format) {
        String info = "";
        // Only a positive parsed value is converted; zero or negative input gives an empty string.
        // The format argument is appended to the hour text as a suffix, not used as a pattern.
        if (TextUtil.strToInt(minuteStr) > 0) {
            info = DateUtil.minuteToHour(TextUtil.strToInt(minuteStr)) + format;
        }
        return info;
    }
}
