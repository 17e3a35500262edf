/*
 * Represents one calendar day by int year, month and date, plus display strings and flags such as
 * today, holiday, click and checked. Identity rests only on the three numbers: equals and hashCode
 * ignore the flags and strings. The class is Parcelable, and the Parcel constructor must read
 * fields in exactly the order writeToParcel writes them. clone copies every field by hand.
 */
package com.caltevan.ticket.data.entity.train;

import android.os.Parcel;
import android.os.Parcelable;

import com.caltevan.ticket.util.CalendarUtil;

public class DateInfo implements  Parcelable {

    private String dateFull;
    private int date;
    private int month;
    private int year;
    private boolean isToday;
    private boolean isTomnrron;
    private boolean isHoliday;
    private String restDay;
    private String week;
    private String weekAlias;
    private boolean isClick;
    private boolean isChecked;


    /**
     * Two DateInfo objects with the same date, month and year are equal even if their flags or
     * strings differ, for example one checked and one not.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof DateInfo)) {
            return false;
        }
        DateInfo info = (DateInfo)obj;
        if(info.date == date
                && info.month == month
                && info.year == year){
            return true;
        }else
            return false;
    }

    /**
     * Uses the same three fields as equals, so equal objects hash alike; year 1, month 2, date 3
     * gives 31 * (31 * 1 + 2) + 3 = 1026.
     */
    @Override
    public int hashCode() {
        return 31 * (31 * year + month) + date;
    }

    public int getDate() {
        return date;
    }

    public String getDateFull() {
        return dateFull;
    }

    public String getDateString(){
        return CalendarUtil.getDateString(year,month,date);
    }

    /**
     * Pads month and day to two digits and returns "" unless both are above 0; month 3, date 7
     * gives "03月07日".
     */
    public String getFullText() {
        String fullText = "";
        if(month > 0 && date >0 ){
            fullText += (month >= 10 ?  "" : "0") + month + "月";
            fullText += (date >=10 ? "" :"0") + date + "日";
        }

        return fullText;

    }

    public int getMonth() {
        return month;
    }

    public String getRestDay() {
        return restDay;
    }

    /**
     * Unlike getFullText, it neither pads nor checks for 0: month 3, date 7 gives "3月7日", and an
     * unset object gives "0月0日".
     */
    public String getText(){
        return month+"月"+date+"日";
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

    /**
     * Reads a string, three ints, three bytes, three strings and two bytes, matching writeToParcel
     * step for step. A field added to one side must be added at the same position on the other, or
     * every later value is read wrong. A nonzero byte becomes true.
     */
    protected DateInfo(Parcel in) {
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
     * The static CREATOR that Android's Parcelable contract requires for rebuilding instances from
     * a Parcel.
     */
    public static final Creator<DateInfo> CREATOR = new Creator<DateInfo>() {
        @Override
        public DateInfo createFromParcel(Parcel in) {
            return new DateInfo(in);
        }

        @Override
        public DateInfo[] newArray(int size) {
            return new DateInfo[size];
        }
    };

    /**
     * Returns 0 because the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Needed because declaring the Parcel constructor removes the implicit no-arg one; clone
     * relies on it.
     */
    public DateInfo() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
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

    /**
     * Builds a new object through the no-arg constructor instead of super.clone and copies all
     * twelve fields through setters. String fields share references, since strings are immutable.
     * A new field must be added here too, or clones will carry its default value.
     */
    @Override
    public DateInfo clone(){
        DateInfo info = new DateInfo();
        info.setChecked(this.isChecked);
        info.setClick(this.isClick);
        info.setDate(this.getDate());
        info.setDateFull(this.getDateFull());
        info.setHoliday(this.isHoliday);
        info.setMonth(this.getMonth());
        info.setRestDay(this.getRestDay());
        info.setYear(getYear());
        info.setWeek(this.getWeek());
        info.setWeekAlias(this.getWeekAlias());
        info.setTomnrron(this.isTomnrron);
        info.setToday(this.isToday);
        return info;
    }
}
