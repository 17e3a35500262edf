package com.caltevan.client.car.charter.widget.calendar;

import com.caltevan.lib.widget.calendar.HolidayBean;

import java.util.List;

/**
 * 日历数据
 */
public class MonthDate {
    private List<HolidayBean> holiday;  // 节日
    private int month;                  // 月份
    /**
     * Nothing here checks that startDay is not after endDay.
     */
    private int startDay;               // 开始日期
    private int endDay;                 // 结束日期
    /**
     * Held as a string, unlike the int day fields.
     */
    private String select;              // 选中
    /**
     * False until setGray is called.
     */
    private boolean gray = false;       // 是否变灰
    private int color;                  // 颜色值

    /**
     * @return 颜色值
     */
    public int getColor() {
        return color;
    }

    /**
     * @return 结束天数
     */
    public int getEndDay() {
        return endDay;
    }

    /**
     * @return 节假日列表
     */
    public List<HolidayBean> getHoliday() {
        return holiday;
    }

    /**
     * @return 月份
     */
    public int getMonth() {
        return month;
    }

    /**
     * @return 选中天数
     */
    public String getSelect() {
        return select;
    }

    /**
     * @return   开始天数
     */
    public int getStartDay() {
        return startDay;
    }

    /**
     * @return 是否变灰
     */
    public boolean isGray() {
        return gray;
    }

    /**
     * 颜色值
     * @param color
     */
    public void setColor(int color) {
        this.color = color;
    }

    /**
     * 结束天数
     * @param endDay
     */
    public void setEndDay(int endDay) {
        this.endDay = endDay;
    }

    /**
     * 变灰
     * @param gray
     */
    public void setGray(boolean gray) {
        this.gray = gray;
    }

    /**
     * 节假日列表
     * @param holiday
     */
    public void setHoliday(List<HolidayBean> holiday) {
        // Stores the given list itself, so later edits to it show through getHoliday. It may be
        // null until set.
        this.holiday = holiday;
    }

    /**
     * 月份
     * @param month
     */
    public void setMonth(int month) {
        this.month = month;
    }

    /**
     * 选中天数
     * @param select
     */
    public void setSelect(String select) {
        this.select = select;
    }

    /**
     * 开始天数
     * @param startDay
     */
    public void setStartDay(int startDay) {
        this.startDay = startDay;
    }
}
