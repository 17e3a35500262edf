/*
 * Describes the window of allowed hire-use times as start and end hours and minutes, plus
 * takeTime, each read-only and kept as raw text.
 */
package com.caltevan.client.data.entity.hire;

/**
 * 包天允许用车时间
 */
public class HireAbleTime {
    /**
     * Hours and minutes are separate strings; combining and parsing them is left to callers.
     */
    private String hourEnd, hourStart, miniteEnd, miniteStart, takeTime;
    // 第一天出发的时间

    public String getHourEnd() {
        return hourEnd;
    }

    public String getHourStart() {
        return hourStart;
    }

    public String getMiniteEnd() {
        return miniteEnd;
    }

    public String getMiniteStart() {
        return miniteStart;
    }

    public String getTakeTime() {
        return takeTime;
    }

}
