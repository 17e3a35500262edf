/*
 * Holds one month label with its list of DateInfo entries and is Serializable, so the pair can be
 * passed as a whole; clone hands out a copy with its own list.
 */
package com.caltevan.ticket.data.entity.train;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 功能说明：月份信息
 */
public class MouthInfo implements Serializable {
    private String mouth;
    private ArrayList<DateInfo> list;

    public ArrayList<DateInfo> getList() {
        return list;
    }

    public String getMouth() {
        return mouth;
    }

    public void setList(ArrayList<DateInfo> list) {
        this.list = list;
    }

    public void setMouth(String mouth) {
        this.mouth = mouth;
    }


    /**
     * The new list holds the same DateInfo objects, not copies of them. A null or empty list
     * becomes an empty list, never null.
     */
    public MouthInfo clone() {
        MouthInfo info = new MouthInfo();
        info.setMouth(getMouth());
        List<DateInfo> listDate = getList();
        ArrayList<DateInfo> newList = new ArrayList<>();
        if (listDate != null && listDate.size() > 0) {
            for (DateInfo date : listDate) {
                newList.add(date);
            }
        }
        info.setList(newList);
        return info;
    }
}
