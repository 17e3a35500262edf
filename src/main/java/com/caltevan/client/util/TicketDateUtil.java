/*
 * Turns "yyyy-MM-dd" strings into short relative labels based on the value of
 * DateUtil.getSectionDay: 0 gives 今天, 1 gives 明天, and 2 gives 后天 in the first variant only. Other
 * values fall back to the raw string or to a reformatted date. Each label method parses the string
 * first and drops to its fallback on a parse error. The class also returns tomorrow's date and the
 * current year as strings.
 */
package com.caltevan.client.util;

import com.caltevan.lib.util.DateUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TicketDateUtil {


    public static String getDataCustom(String date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date myDate = format.parse(date);
            if (null != myDate) {
                int day = DateUtil.getSectionDay(myDate);
                if (day == 0) {
                    return "今天";
                } else if (day == 1) {
                    return "明天";
                } else if (day == 2) {
                    return "后天";
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any other day value, or input that cannot be parsed, comes back as the original string.
        return date;
    }

    public static String getDataCustom(String date,String format) {
        SimpleDateFormat myFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date myDate = myFormat.parse(date);
            if (null != myDate) {
                int day = DateUtil.getSectionDay(myDate);
                if (day == 0) {
                    return "今天";
                } else if (day == 1) {
                    return "明天";
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Unlike the one-argument form there is no 后天 case, so day 2 falls through to the caller's
        // output pattern.
        return DateUtil.getDateTime(date,"yyyy-MM-dd", format);
    }

    public static String getDataCustomForHire(String date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date myDate = format.parse(date);
            if (null != myDate) {
                int day = DateUtil.getSectionDay(myDate);
                if (day == 0) {
                    return "今天";
                } else if (day == 1) {
                    return "明天";
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This is the two-argument form with the output pattern fixed to MM月dd日.
        return DateUtil.getDateTime(date,"yyyy-MM-dd", "MM月dd日");
    }

    public static String getTomorrow(){
        long time  = DateUtil.getDateTime(DateUtil.getTodayDate() + " 00:00:00");
        // Adds one day in milliseconds (24 × 3600 × 1000 = 86,400,000) to today's midnight.
        time+=24 * 3600 * 1000;
        return DateUtil.getDateTimeString(time,"yyyy-MM-dd");
    }

    public static String getYear(){
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        return sdf.format(date);
    }



}
