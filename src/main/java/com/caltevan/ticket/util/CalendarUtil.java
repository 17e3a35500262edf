/*
 * Builds the month grids for a train-ticket date picker and converts yyyy-MM-dd strings to and
 * from their parts. getTicketDateSectionNew walks forward month by month from today, using the
 * private helpers for month length and the first weekday. It pads each month so day 1 sits in its
 * weekday column, enables only the days inside the sale window and tags rest days and holidays
 * from the sale-date list.
 */
package com.caltevan.ticket.util;

import android.annotation.SuppressLint;

import com.caltevan.lib.util.DateUtil;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.data.entity.train.TrainDateInfo;
import com.caltevan.ticket.data.entity.train.TrainMouthInfo;
import com.caltevan.ticket.data.entity.train.TrainSaleDate;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CalendarUtil {

	/**日期格式字符串*/
	private static final String FORMAT_DATE_TYPE = "yyyy-MM-dd";
	
	/**
	 * 将字符串转换为日期
	 * @param strDate
	 * @return
	 */
	public static TrainDateInfo getDate(String strDate) {
		// If parsing fails, the info comes back with its fields unset rather than as null.
		TrainDateInfo cd = new TrainDateInfo();
		SimpleDateFormat fd = new SimpleDateFormat(FORMAT_DATE_TYPE);
		Date date = null;
		try {
			date = fd.parse(strDate);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		if(date != null){
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(date);
			int year = calendar.get(Calendar.YEAR);
			int month = calendar.get(Calendar.MONTH) + 1;// 月份是从0开始算的
			int day = calendar.get(Calendar.DATE);
			cd.setDate(day);
			cd.setMonth(month);
			cd.setYear(year);
			cd.setWeek(DateUtil.getDateWeek(strDate));
		}
		return cd;
	}
	
	// 返回指定日期字符串
	public static String getDateString(int year, int month, int day) {
		@SuppressLint("SimpleDateFormat")
		SimpleDateFormat format = new SimpleDateFormat(FORMAT_DATE_TYPE, Locale.CHINA);
		Calendar now = Calendar.getInstance();
		now.set(year, month - 1, day); // 月份传递进来的是符合习惯的，所以要减一
		return format.format(now.getTime());
	}
	
	/**
	 * Returns 今天, 明天 or 后天 when DateUtil.getSectionDay gives 0, 1 or 2, and DateUtil's weekday
	 * name otherwise; returns an empty string if anything throws.
	 */
	public static String getDateWeek(String strDate){
		SimpleDateFormat fd = new SimpleDateFormat(FORMAT_DATE_TYPE);
		try {
			Date date = fd.parse(strDate);
			if(date != null){
				int index = DateUtil.getSectionDay(date);
				if(index == 0){
					return "今天";
				}else if(index == 1){
					return "明天";
				}else if(index == 2){
					return "后天";
				}else{
					return DateUtil.getWeek(strDate);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}
	
	// 获取当月第一天的星期属性
	private static int getFirstWeekDay(int year, int month) {
		Calendar calendar = Calendar.getInstance();
		calendar.set(year, month - 1, 1); // 月份传递进来的是符合习惯的，所以要减一
		// DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so this gives 0 to 6. That is also
		// the number of blank cells before day 1 in a Sunday-first row.
		int weekday = calendar.get(Calendar.DAY_OF_WEEK) - 1;
		if (weekday < 0)
			weekday = 7 + weekday;
		return weekday;
	}
	
	// 获取指定月份的天数（大月为31天，小月为30天）
	private static int getMouthLength(int year, int month) {
		int length;
		// Month is 1-based; values outside 1 to 12 fall to the default and get 30 days.
		switch (month) {
		case 1:
		case 3:
		case 5:
		case 7:
		case 8:
		case 10:
		case 12:
			length = 31;
			break;
		case 2:
			if (isLeapYear(year))
				length = 29;
			else
				length = 28;
			break;
			
		default:
			length = 30;
			break;
		}
		return length;
	}
	
	/**
	 * 获取开售车票日期范围
	 * @param number
	 * @return
	 */
	public static ArrayList<TrainMouthInfo> getTicketDateSectionNew(int number, List<TrainSaleDate> list) {
		// number is the count of bookable days starting today, and each pass subtracts the days
		// one month covered. For example, today is the 25th of a 30-day month and number is 15:
		// days 25 to 30 are enabled (6 days), number becomes 15 - 6 = 9, the next month enables
		// days 1 to 9, and the loop stops.
		Calendar now = Calendar.getInstance();
		int year = now.get(Calendar.YEAR);
		int month = now.get(Calendar.MONTH) + 1; // 一月的值是0
		int toDayDay = now.get(Calendar.DAY_OF_MONTH);
		int monthLength = 0;
		// 首月从今天开始，之后的月份从1号开始
		int startDay = toDayDay;
	    ArrayList<TrainMouthInfo> mouthList = new ArrayList<TrainMouthInfo>();
	    while (true) {
	    	monthLength = getMouthLength(year, month);
	    	int endDay = (startDay+number-1);
	        TrainMouthInfo mouthInfo = new TrainMouthInfo();
            int startDayWeek = getFirstWeekDay(year, month);
            ArrayList<TrainDateInfo> dateList = new ArrayList<TrainDateInfo>();
            // 生成日历
            for (int d = 0; d < startDayWeek; d++) {
                TrainDateInfo info = new TrainDateInfo();
                info.setYear(year);
                info.setMonth(month);
                info.setDate(0);
                dateList.add(info);
            }
            for (int t = 0; t <  monthLength; t++) {
            	
            	TrainDateInfo info = new TrainDateInfo();
                info.setYear(year);
                info.setMonth(month);
                info.setDate(t + 1);
                
                // Maps the cell's column back to Calendar numbering for getWeek. A month starting
                // on Wednesday has startDayWeek 3, so day 1 (t = 0) gives 3 % 7 + 1 = 4, which
                // getWeek labels 周三.
                info.setWeek(getWeek((startDayWeek + t) % 7 + 1));
                // Only the month whose number matches today's month gets the today and tomorrow
                // labels; t is 0-based, so today is t = startDay - 1 and tomorrow is t = startDay.
                if (month == now.get(Calendar.MONTH) + 1) {// 一月的值是0
                	if (t == (startDay - 1)) {
                		info.setToday(true);
                		info.setWeek("今天");
                		info.setClick(true);
                	} else if (t == startDay) {
                		info.setTomnrron(true);
                		info.setWeek("明天");
                		info.setClick(true);
                    }
				}
                // Days startDay through endDay inclusive are enabled and all others are disabled;
                // this runs after the labels above, so it decides the final click state.
                if (t < (endDay) && t >= (startDay - 1)) {
					info.setClick(true);
				} else if (t < (endDay) && t < (startDay - 1)) {
					info.setClick(false);
				}else if (t >= (endDay) ) {
					info.setClick(false);
				} 
                // 标记休息日与节假日
                if (t >= (startDay - 1)) {
                    if (null != list && list.size() > 0) {
						for (TrainSaleDate saleDate : list) {
							String today = getDateString(year, month, t + 1);
							if (saleDate.getDate().equals(today)) {
								info.setRestDay(saleDate.getPlay().getAlias());
								if(!TextUtil.isEmptyString(saleDate.getName())){
									info.setHoliday(true);
									info.setDateFull(saleDate.getName());
									break;
								}
							}
						}
					}
                }
                dateList.add(info);
            }
            mouthInfo.setMouth(year + "年" + month + "月");
            mouthInfo.setList(dateList);
            mouthList.add(mouthInfo);
            int temp = number - (monthLength - startDay + 1);
            number = temp;
            month++;
            if (month > 12) {
                month = 1;
                year++;
            }
            if (number <= 0) {
                break;
            }
            startDay = 1;
	    }
		return mouthList;
	}
	/**
	 * 获取星期
	 * @param weeks
	 * @return
	 */
	public static String getWeek(int weeks){
		// Takes Calendar.DAY_OF_WEEK numbering, 1 for Sunday to 7 for Saturday; any other value
		// returns an empty string.
		if(weeks == 2){
			return "周一";
		}else if(weeks == 3){
			return "周二";
		}else if(weeks == 4){
			return "周三";
		}else if(weeks == 5){
			return "周四";
		}else if(weeks == 6){
			return "周五";
		}else if(weeks == 7){
			return "周六";
		}else if(weeks == 1){
			return "周日";
		}
		return "";
	}
	
	// 判断是否为闰年
	private static boolean isLeapYear(int year) {
		// Gregorian rule: 2024 and 2000 are leap years, but 1900 is not.
		return year % 4 == 0 && year % 100 != 0 || year % 400 == 0;
	}
}
