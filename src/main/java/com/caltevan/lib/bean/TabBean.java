/*
 * Carries one tab's label data: name, number, mark, icon, id and the chosen and fragment flags.
 * The constructors each set a subset, leaving other fields at their defaults, with isChoice false
 * and isFragment true. As a Parcelable it is written by writeToParcel and rebuilt through CREATOR
 * and the Parcel constructor, so those two must keep the same field order. Fields are
 * package-private, so classes in this package can read or set them without accessors.
 */
package com.caltevan.lib.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @Description 标签类
 */

public class TabBean implements Parcelable{

    boolean isChoice=false;//是否选中
    /**
     * Written to the parcel after tabId, so a bean read back from a Parcel keeps its value.
     */
    boolean isFragment=true;//是否生成标签对应的Fragment，默认true
    String name;//标签名
    String tabNo;//标签编号
    String mark;//标签标记
    String icon;
    int tabId;// 标签ID

    public TabBean() {
    }

    /**
     * Sets only the name; tabNo, mark and icon stay null and tabId stays 0.
     */
    public TabBean(String name) {
        this.name = name;
    }

    public TabBean(String name, String icon, String mark) {
        this.name = name;
        this.icon = icon;
        this.mark = mark;
    }

    public TabBean(String name, boolean isChoice) {
        this.isChoice = isChoice;
        this.name = name;
    }

    public TabBean(String name, int tabId,boolean isChoice) {
        this.name = name;
        this.isChoice = isChoice;
        this.tabId = tabId;
    }

    public TabBean(String name, String tabNo,boolean isChoice) {
        this.name = name;
        this.isChoice = isChoice;
        this.tabNo = tabNo;
    }

    public TabBean(String name, int tabId, String tabNo, boolean isChoice) {
        this.name = name;
        this.isChoice = isChoice;
        this.tabId = tabId;
        this.tabNo = tabNo;
    }

    /**
     * The read order must match writeToParcel field for field: byte, name, tabNo, mark, icon,
     * tabId, isFragment. Any shift mixes up the strings.
     */
    public TabBean(Parcel in) {
        // Any nonzero byte reads back as true, matching the 1 or 0 written for each flag.
        isChoice = in.readByte() != 0;
        name = in.readString();
        tabNo = in.readString();
        mark = in.readString();
        icon = in.readString();
        tabId = in.readInt();
        isFragment = in.readByte() != 0;
    }

    /**
     * Parcel uses this to rebuild TabBean objects and arrays of them, for example when a list of
     * tabs is passed in a Bundle.
     */
    public static final Creator<TabBean> CREATOR = new Creator<TabBean>() {
        @Override
        public TabBean createFromParcel(Parcel in) {
            return new TabBean(in);
        }

        @Override
        public TabBean[] newArray(int size) {
            return new TabBean[size];
        }
    };


    public String getIcon() {
        return icon;
    }

    public String getMark() {
        return mark;
    }

    public String getName() {
        return name;
    }

    public boolean isChoice() {
        return isChoice;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Unlike most constructors here, this one leaves isChoice at false and sets only name and
     * tabNo.
     */
    public TabBean(String name, String tabNo) {
        this.name = name;
        this.tabNo = tabNo;
    }

    public boolean isFragment() {
        return isFragment;
    }

    public String getTabNo() {
        return tabNo;
    }

    public void setTabNo(String tabNo) {
        this.tabNo = tabNo;
    }

    /**
     * Returns tabId, which stays 0 for beans built by constructors that take no tabId.
     */
    public int getId() {
        return tabId;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public void setChoice(boolean choice) {
        isChoice = choice;
    }

    public void setFragment(boolean fragment) {
        isFragment = fragment;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A boolean is stored as one byte, 1 for true and 0 for false, because the constructor
        // reads it back with readByte.
        dest.writeByte((byte) (isChoice ? 1 : 0));
        dest.writeString(name);
        dest.writeString(tabNo);
        dest.writeString(mark);
        dest.writeString(icon);
        dest.writeInt(tabId);
        dest.writeByte((byte) (isFragment ? 1 : 0));
    }
}
