/*
 * Turns a label code from the data into a station label with its display text, background drawable
 * resource and text color. typeOf finds the constant by its code, and getColor turns the stored
 * hex string into a color int.
 */
package com.caltevan.base.bean;

import android.graphics.Color;

import com.caltevan.base.R;

/**
 * 站点标签：市、一类点（车站）、原始地址；无标签为NONE
 */
public enum StationLabelType {
    CITY("1", "市", R.drawable.shape_blue_frame_2, "#1183FF"),
    STATION("2", "站", R.drawable.shape_green_frame_2, "#1AAD19"),
    ORIGINAL("3", "地址", R.drawable.shape_grey_frame_2, "#8F8F8F"),
    NONE("", "", 0, "#8F8F8F");

    private final String type;
    private final String title;
    private final int bg;
    private final String colorStr;

    StationLabelType(String type, String title, int bg, String colorStr) {
        this.type = type;
        this.title = title;
        this.bg = bg;
        this.colorStr = colorStr;
    }

    /**
     * Null or unknown codes give NONE.
     */
    public static StationLabelType typeOf(String type) {
        for (StationLabelType item : values()) {
            // equals is called on the constant's code, so a null argument matches nothing and
            // falls through to NONE, while an empty string matches NONE's own empty code.
            if (item.type.equals(type)) {
                return item;
            }
        }
        return NONE;
    }

    public String getType() {
        return type;
    }

    /**
     * 标签文字
     */
    public String getTitle() {
        return title;
    }

    /**
     * 标签背景
     */
    public int getBg() {
        return bg;
    }

    /**
     * 标签文字颜色
     */
    public int getColor() {
        // Parsed on every call; each constant holds a #RRGGBB string, so parseColor does not fail
        // here.
        return Color.parseColor(colorStr);
    }

    public String getColorStr() {
        return colorStr;
    }
}
