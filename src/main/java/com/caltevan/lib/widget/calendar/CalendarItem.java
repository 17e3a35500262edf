package com.caltevan.lib.widget.calendar;

/**
 * 日历信息
 */
public class CalendarItem {
    private String solarCalendarText;             // 阳历文字
    private float solarTextSize;                  // 阳历文字大小
    private int solarTextColor;                   // 阳历文字颜色
    /**
     * Both default to 0 until set.
     */
    private float solarX = 0f, solarY = 0f;       // 阳历文字坐标
    private float lunarX = 0f, lunarY = 0f;       // 阴历文字坐标
    /**
     * Set separately from festivalName; nothing here keeps the two consistent.
     */
    private boolean festival;                     // 是否是节日
    private String festivalName;                  // 节日名称
    private int tipColor;                         // 提示文字颜色
    private String tipName;                       // 提示文字
    /**
     * Holds row and column. The array is stored and returned by reference, so callers share it.
     */
    private int[] position;                       // 位置属于第几行第几列
    /**
     * Exposed through getSelectMonth and setSelectMonth, not getMonth.
     */
    private int month;                            // 月份
    private boolean select;                       // 是否被选中
    /**
     * Defaults to an empty string, while the other text fields start as null.
     */
    private String selectText = "";               // 自定义文字
    private int selectColor;                      // 选中时背景颜色
    private int selectTextColor;                  // 选中时文字颜色
    private float width;                          // 条目宽度
    private float height;                         // 条目高度
    private float festivalTextSize;               // 节假日文字大小
    /**
     * Paired with maxCoordinates. Both arrays are kept by reference, not copied.
     */
    private float[] minCoordinates;               // 各个坐标边界
    private float[] maxCoordinates;

    /**
     * @return 节日名称
     */
    public String getFestivalName() {
        return festivalName;
    }

    /**
     * @return 节日文字大小
     */
    public float getFestivalTextSize() {
        return festivalTextSize;
    }

    /**
     * @return 条目高度
     */
    public float getHeight() {
        return height;
    }

    /**
     * @return 阴历X坐标
     */
    public float getLunarX() {
        return lunarX;
    }

    /**
     * @return 阴历Y坐标
     */
    public float getLunarY() {
        return lunarY;
    }

    /**
     * @return 最大坐标
     */
    public float[] getMaxCoordinates() {
        // Returns the stored array itself; writes to it change this item.
        return maxCoordinates;
    }

    /**
     * @return 最小坐标
     */
    public float[] getMinCoordinates() {
        // Returns the stored array itself; writes to it change this item.
        return minCoordinates;
    }

    /**
     * @return 位置属于第几行与第几列
     */
    public int[] getPosition() {
        // Returns the stored array itself; writes to it change this item.
        return position;
    }

    /**
     * @return 选中时背景颜色
     */
    public int getSelectColor() {
        return selectColor;
    }

    /**
     * @return 月份
     */
    public int getSelectMonth() {
        return month;
    }

    /**
     * @return 选中文字
     */
    public String getSelectText() {
        return selectText;
    }

    /**
     * @return 选中文字颜色
     */
    public int getSelectTextColor() {
        return selectTextColor;
    }

    /**
     * @return 阳历文字
     */
    public String getSolarCalendarText() {
        return solarCalendarText;
    }

    /**
     * @return 阳历文字颜色
     */
    public int getSolarTextColor() {
        return solarTextColor;
    }

    /**
     * @return 阳历文字大小
     */
    public float getSolarTextSize() {
        return solarTextSize;
    }

    /**
     * @return 阳历文字X坐标
     */
    public float getSolarX() {
        return solarX;
    }

    /**
     * @return 阳历文字Y坐标
     */
    public float getSolarY() {
        return solarY;
    }

    /**
     * @return 提示文字颜色
     */
    public int getTipColor() {
        return tipColor;
    }

    /**
     * @return 提示文字
     */
    public String getTipName() {
        return tipName;
    }

    /**
     * @return 条目宽度
     */
    public float getWidth() {
        return width;
    }

    /**
     * @return 是否是节假日
     */
    public boolean isFestival() {
        return festival;
    }

    /**
     * @return 是否被选中
     */
    public boolean isSelect() {
        return select;
    }

    /**
     * 是否是节假日
     * @param festival
     */
    public void setFestival(boolean festival) {
        this.festival = festival;
    }

    /**
     * 节假日名称
     * @param festivalName
     */
    public void setFestivalName(String festivalName) {
        this.festivalName = festivalName;
    }

    /**
     * 节假日文字大小
     * @param festivalTextSize
     */
    public void setFestivalTextSize(float festivalTextSize) {
        this.festivalTextSize = festivalTextSize;
    }

    /**
     * 条目高度
     * @param height
     */
    public void setHeight(float height) {
        this.height = height;
    }

    /**
     * 阴历X坐标
     * @param lunarX
     */
    public void setLunarX(float lunarX) {
        this.lunarX = lunarX;
    }

    /**
     * 阴历Y坐标
     * @param lunarY
     */
    public void setLunarY(float lunarY) {
        this.lunarY = lunarY;
    }

    /**
     * 最大坐标
     * @param maxCoordinates
     */
    public void setMaxCoordinates(float[] maxCoordinates) {
        // Keeps the caller's array; later edits to it show through here.
        this.maxCoordinates = maxCoordinates;
    }

    /**
     * 最小坐标
     * @param minCoordinates
     */
    public void setMinCoordinates(float[] minCoordinates) {
        // Keeps the caller's array; later edits to it show through here.
        this.minCoordinates = minCoordinates;
    }

    /**
     * 位置属于第几行与第几列
     * @param position
     */
    public void setPosition(int[] position) {
        // Keeps the caller's array; later edits to it show through here.
        this.position = position;
    }

    /**
     * 是否被选中
     * @param select
     */
    public void setSelect(boolean select) {
        this.select = select;
    }

    /**
     * 选中颜色
     * @param selectColor
     */
    public void setSelectColor(int selectColor) {
        this.selectColor = selectColor;
    }

    /**
     * 月份
     * @param month
     */
    public void setSelectMonth(int month) {
        this.month = month;
    }

    /**
     * 选中文字
     * @param selectText
     */
    public void setSelectText(String selectText) {
        this.selectText = selectText;
    }

    /**
     * 选中文字颜色
     * @param selectTextColor
     */
    public void setSelectTextColor(int selectTextColor) {
        this.selectTextColor = selectTextColor;
    }

    /**
     * 阳历文字
     * @param solarCalendarText
     */
    public void setSolarCalendarText(String solarCalendarText) {
        this.solarCalendarText = solarCalendarText;
    }

    /**
     * 阳历文字颜色
     * @param solarTextColor
     */
    public void setSolarTextColor(int solarTextColor) {
        this.solarTextColor = solarTextColor;
    }

    /**
     * 阳历文字大小
     * @param solarTextSize
     */
    public void setSolarTextSize(float solarTextSize) {
        this.solarTextSize = solarTextSize;
    }

    /**
     * 阳历文字X坐标
     * @param solarX
     */
    public void setSolarX(float solarX) {
        this.solarX = solarX;
    }

    /**
     * 阳历文字Y坐标
     * @param solarY
     */
    public void setSolarY(float solarY) {
        this.solarY = solarY;
    }

    /**
     * 提示文字颜色
     * @param tipColor
     */
    public void setTipColor(int tipColor) {
        this.tipColor = tipColor;
    }

    /**
     * 提示文字
     * @param tipName
     */
    public void setTipName(String tipName) {
        this.tipName = tipName;
    }

    /**
     * 条目宽度
     * @param width
     */
    public void setWidth(float width) {
        this.width = width;
    }
}
