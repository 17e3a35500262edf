/*
 * Groups a list of TrainDateInfo entries under a mouth label, with a cloneInfo that copies the
 * list.
 */
package com.caltevan.ticket.data.entity.train;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TrainMouthInfo implements Serializable {

    private ArrayList<TrainDateInfo> list;
    private String mouth;

    /**
     * The new list means adding or removing entries in the copy leaves the source list unchanged,
     * but the TrainDateInfo elements are shared. A null or empty source list gives an empty list,
     * not null.
     */
    public TrainMouthInfo cloneInfo() {
        TrainMouthInfo info = new TrainMouthInfo();
        info.setMouth(this.getMouth());
        List<TrainDateInfo> dates = this.getList();
        ArrayList<TrainDateInfo> datesCopy = new ArrayList<TrainDateInfo>();
        if (null != dates && dates.size() > 0) {
            for (TrainDateInfo date : dates) {
                datesCopy.add(date);
            }
        }
        info.setList(datesCopy);
        return info;
    }

    public ArrayList<TrainDateInfo> getList() {
        return list;
    }

    public String getMouth() {
        return mouth;
    }

    public void setList(ArrayList<TrainDateInfo> list) {
        this.list = list;
    }

    public void setMouth(String mouth) {
        this.mouth = mouth;
    }
}
