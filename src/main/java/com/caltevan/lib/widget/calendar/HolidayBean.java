package com.caltevan.lib.widget.calendar;

/**
 * 节假日
 */
public class HolidayBean {
    private String name;            // 节日名称
    private String tip;             // 节日提示文字
    /**
     * Day within the month only. The month comes from the MonthDate whose list holds this bean.
     */
    private int day;                // 节日日期，属于当前月的时间
    private boolean rest;           // 是否放假
    private int color;              // 节日字体颜色
    private int tipColor;           // 提示文字颜色

    /**
     * @return 节日颜色
     */
    public int getColor() {
        return color;
    }

    /**
     * @return 节日日期
     */
    public int getDay() {
        return day;
    }

    /**
     * @return 节日名称
     */
    public String getName() {
        return name;
    }

    /**
     * @return 节日提示文字
     */
    public String getTip() {
        return tip;
    }

    /**
     * @return 提示文字颜色
     */
    public int getTipColor() {
        return tipColor;
    }

    /**
     * @return 是否放假
     */
    public boolean isRest() {
        return rest;
    }

    /**
     * 节日颜色
     * @param color
     */
    public void setColor(int color) {
        this.color = color;
    }

    /**
     * 节日日期
     * @param day
     */
    public void setDay(int day) {
        this.day = day;
    }

    /**
     * 是否放假
     * @param isRest
     */
    public void setIsRest(boolean isRest) {
        // Named setIsRest, so under usual getter/setter naming it does not pair with isRest.
        this.rest = isRest;
    }

    /**
     * 节日名称
     * @param name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * 节日提示文字
     * @param tip
     */
    public void setTip(String tip) {
        this.tip = tip;
    }

    /**
     * 提示文字颜色
     * @param tipColor
     */
    public void setTipColor(int tipColor) {
        this.tipColor = tipColor;
    }
}
