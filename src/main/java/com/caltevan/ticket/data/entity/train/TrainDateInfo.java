/*
 * Represents one calendar day with year, month and day numbers, a full date string, today/tomorrow
 * and holiday flags, week labels, and selectable and selected flags. Identity depends on year,
 * month and day only, so flags may differ between equal objects. It implements Parcelable by
 * writing and reading its fields in one fixed order. It also offers a partial copy and two Chinese
 * month-day texts.
 */
package com.caltevan.ticket.data.entity.train;

import android.os.Parcel;
import android.os.Parcelable;

import com.caltevan.ticket.util.CalendarUtil;

/**
 * 日历信息
 */
public class TrainDateInfo implements Parcelable {

    private String dateFull;

    private int date;
    private int month;
    private int year;

    private boolean isToday;
    private boolean isTomnrron;// 是否是明天

    private boolean isHoliday;// 是否是节假日
    private String restDay;// 节假日天数
    private String week;// 星期
    private String weekAlias;// 星期

    private boolean isClick; // 是否可选
    private boolean isChecked; // 是否被选中

    public TrainDateInfo() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, with booleans as bytes where
     * any nonzero value means true. Changing the order on one side without the other mixes up the
     * fields.
     */
    protected TrainDateInfo(Parcel in) {
        dateFull = in.readString();
        date = in.readInt();
        month = in.readInt();
        year = in.readInt();
        isToday = in.readByte() != 0;
        isTomnrron = in.readByte() != 0;
        isHoliday = in.readByte() != 0;
        restDay = in.readString();
        week = in.readString();
        weekAlias = in.readString();
        isClick = in.readByte() != 0;
        isChecked = in.readByte() != 0;
    }

    /**
     * This is the factory Parcelable requires; it delegates to the Parcel constructor, and
     * newArray allocates an array of nulls of the given size.
     */
    public static final Creator<TrainDateInfo> CREATOR = new Creator<TrainDateInfo>() {
        @Override
        public TrainDateInfo createFromParcel(Parcel in) {
            return new TrainDateInfo(in);
        }

        @Override
        public TrainDateInfo[] newArray(int size) {
            return new TrainDateInfo[size];
        }
    };

    /**
     * 复制日期信息（不含week）
     */
    public TrainDateInfo cloneInfo() {
        // Copies every field except week, which stays null in the copy; weekAlias is copied.
        TrainDateInfo cloneInfo = new TrainDateInfo();
        cloneInfo.setChecked(this.isChecked);
        cloneInfo.setClick(this.isClick);
        cloneInfo.setDate(this.getDate());
        cloneInfo.setDateFull(this.getDateFull());
        cloneInfo.setHoliday(this.isHoliday);
        cloneInfo.setMonth(this.getMonth());
        cloneInfo.setRestDay(this.getRestDay());
        cloneInfo.setYear(this.getYear());
        cloneInfo.setWeekAlias(this.getWeekAlias());
        cloneInfo.setTomnrron(this.isTomnrron);
        cloneInfo.setToday(this.isToday);
        return cloneInfo;
    }

    @Override
    public boolean equals(Object obj) {
        // This also returns false for null, since null is not an instance of any type.
        if (!(obj instanceof TrainDateInfo)) {
            return false;
        }
        TrainDateInfo info = (TrainDateInfo) obj;
        // Only year, month and day matter, so two objects for the same day, one checked and one
        // not, are equal.
        return this.date == info.date
                && this.month == info.month && this.year == info.year;
    }

    @Override
    public int hashCode() {
        // Uses the same three fields as equals, so equal days hash alike; for example, year 1,
        // month 2, day 3 gives 31*(31*1+2)+3 = 1026.
        return 31 * (31 * year + month) + date;
    }

    public int getDate() {
        return date;
    }

    public String getDateFull() {
        return dateFull;
    }

    public String getDateString() {
        return CalendarUtil.getDateString(year, month, date);
    }

    /**
     * MM月dd日，月和日不足两位补0
     */
    public String getFullText() {
        // Returns an empty string when month or day is zero or negative. Otherwise it pads each
        // part below ten with a leading zero, so month 3, day 7 gives 03月07日 and month 11, day 25
        // gives 11月25日.
        String value = "";
        if (this.month > 0 && this.date > 0) {

            String zero = "";
            if (this.month < 10) {
                zero = zero + "0";
                value = zero + this.month + "月";
            } else {
                value = zero + this.month + "月";
            }
            zero = "";
            if (this.date < 10) {
                zero = zero + "0";
                value = value + zero + this.date + "日";
            } else {
                value = value + zero + this.date + "日";
            }
        }
        return value;
    }

    public int getMonth() {
        return month;
    }

    public String getRestDay() {
        return restDay;
    }

    /**
     * M月d日
     */
    public String getText() {
        // There is no padding and no guard against unset fields: month 3, day 7 gives 3月7日, and an
        // unset object gives 0月0日.
        return this.month + "月" + this.date + "日";
    }

    public String getWeek() {
        return week;
    }

    public String getWeekAlias() {
        return weekAlias;
    }

    public int getYear() {
        return year;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public boolean isClick() {
        return isClick;
    }

    public boolean isHoliday() {
        return isHoliday;
    }

    public boolean isToday() {
        return isToday;
    }

    public boolean isTomnrron() {
        return isTomnrron;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setClick(boolean click) {
        isClick = click;
    }

    public void setDate(int date) {
        this.date = date;
    }

    public void setDateFull(String dateFull) {
        this.dateFull = dateFull;
    }

    public void setHoliday(boolean holiday) {
        isHoliday = holiday;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setRestDay(String restDay) {
        this.restDay = restDay;
    }

    public void setToday(boolean today) {
        isToday = today;
    }

    public void setTomnrron(boolean tomnrron) {
        isTomnrron = tomnrron;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public void setWeekAlias(String weekAlias) {
        this.weekAlias = weekAlias;
    }

    public void setYear(int year) {
        this.year = year;
    }

    @Override
    public int describeContents() {
        // Returns zero because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must stay in step with the Parcel constructor, so any new field must be
        // added to both at the same position.
        dest.writeString(dateFull);
        dest.writeInt(date);
        dest.writeInt(month);
        dest.writeInt(year);
        dest.writeByte((byte) (isToday ? 1 : 0));
        dest.writeByte((byte) (isTomnrron ? 1 : 0));
        dest.writeByte((byte) (isHoliday ? 1 : 0));
        dest.writeString(restDay);
        dest.writeString(week);
        dest.writeString(weekAlias);
        dest.writeByte((byte) (isClick ? 1 : 0));
        dest.writeByte((byte) (isChecked ? 1 : 0));
    }
}
