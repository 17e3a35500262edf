/*
 * Holds one selectable filter option: an int id, a display time string and a checked flag that
 * TrainScreenResult reads to report chosen ids.
 */
package com.caltevan.ticket.data.entity.train;

import java.io.Serializable;

public class TrainScreenTimeInfo implements Serializable {
    private int id;
    private String time;
    private boolean isChecked;

    public TrainScreenTimeInfo() {

    }

    public TrainScreenTimeInfo(String time, int id) {
        this.time = time;
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public String getTime() {
        return time;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * Copies all three fields, so the copy starts with the same checked state and can be toggled
     * on its own.
     */
    public TrainScreenTimeInfo cloneInfo() {
        TrainScreenTimeInfo info = new TrainScreenTimeInfo();
        info.setChecked(isChecked);
        info.setTime(time);
        info.setId(id);
        return info;
    }

}
