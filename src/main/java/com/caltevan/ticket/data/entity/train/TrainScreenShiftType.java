package com.caltevan.ticket.data.entity.train;

import java.io.Serializable;

/**
 * A train type filter option (高铁/动车/普通/其他). Its id is what TrainScreenResult returns when the
 * option is checked.
 */
public class TrainScreenShiftType implements Serializable {
    private String name;
    private String id;
    private boolean isChecked;

    public TrainScreenShiftType(String name, String id) {
        this.name = name;
        this.id = id;
    }

    public TrainScreenShiftType(String name, String id, boolean isChecked) {
        this(name, id);
        this.isChecked = isChecked;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    /**
     * Copies name, id and the checked flag, so checking the copy leaves this one unchanged.
     */
    public TrainScreenShiftType cloneInfo() {
        return new TrainScreenShiftType(name, id, isChecked);
    }
}
