/*
 * Sorts bus shifts by departure time, earliest first. Shifts with an empty departure time are
 * still placed first.
 */
package com.caltevan.ticket.expand.bus.sort;

import com.caltevan.lib.util.DateUtil;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.data.dao.bean.BusShiftBean;

import java.util.Comparator;

/**
 * desc   : 汽车票发车时间升序
 */

public class SortTimeUpCompare implements Comparator<BusShiftBean> {

    @Override
    public int compare(BusShiftBean o1, BusShiftBean o2) {
        if(TextUtil.isEmptyString(o1.getDrvTime())){
            return TextUtil.isEmptyString(o2.getDrvTime()) ? 0 : -1;
        }
        if(TextUtil.isEmptyString(o2.getDrvTime())){
            return 1;
        }
        // Each departure string is turned into a long timestamp using the "yyyy-MM-dd HH:mm"
        // pattern, and the two longs are then compared.
        long t1 = DateUtil.getDateTime(o1.getDrvTime(),"yyyy-MM-dd HH:mm");
        long t2 = DateUtil.getDateTime(o2.getDrvTime(),"yyyy-MM-dd HH:mm");
        return Long.compare(t1,t2);
    }
}
