/*
 * Mutable holder of a title, a double time and two flags, hook and progress. Each field has a
 * plain getter and setter, and nothing ties the fields together or checks their values.
 */
package com.caltevan.ticket.data.entity.train;

public class BookingBean {

    private double time;
    private String title;
    private boolean isHook;
    private boolean isProgress;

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
