/*
 * Wraps one list of HireShiftInfo entries; the full type name avoids a clash with this class's own
 * name.
 */
package com.caltevan.ticket.data.entity.bus;

import java.util.List;

public class HireShiftResult {


    private List<com.caltevan.client.data.entity.hire.HireShiftResult.HireShiftInfo> list;

    public List<com.caltevan.client.data.entity.hire.HireShiftResult.HireShiftInfo> getList() {
        return list;
    }
}
