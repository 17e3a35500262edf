/*
 * Describes one step of booking progress: a title, its share of the whole, and flags for done and
 * running, all settable.
 */
package com.caltevan.ticket.data.entity.train;

/**
 * 订票进度
 */

public class TrainBookingBean {

    private boolean isHook;//是否执行完毕
    private boolean isProgress;//是否正在执行
    private String title;//标题
    /**
     * A double proportion, such as 0.25 for a quarter; nothing in this class checks its range.
     */
    private double time;//占比

    public double getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public boolean isHook() {
        return isHook;
    }

    public boolean isProgress() {
        return isProgress;
    }

    public void setHook(boolean hook) {
        isHook = hook;
    }

    public void setProgress(boolean progress) {
        isProgress = progress;
    }

    public void setTime(double time) {
        this.time = time;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
