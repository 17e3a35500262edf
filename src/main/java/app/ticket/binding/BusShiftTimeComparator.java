/*
 * Orders BusShiftBean objects by drvTime parsed as yyyy-MM-dd HH:mm, with later departures first
 * and shifts lacking a time ahead of all others.
 */
package app.ticket.binding;

import com.caltevan.lib.util.DateUtil;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.data.dao.bean.BusShiftBean;

import java.util.Comparator;

/**
 * 班次按照发车时间排序
 */
public class BusShiftTimeComparator  implements Comparator<BusShiftBean> {
    @Override
    public int compare(BusShiftBean o1, BusShiftBean o2) {
        // Two empty times compare equal; a single empty time sorts that shift before the other.
        if (TextUtil.isEmptyString(o1.getDrvTime()))
            return TextUtil.isEmptyString(o2.getDrvTime()) ? 0 : -1;
        if (TextUtil.isEmptyString(o2.getDrvTime()))
            return 1;

        long firTime = DateUtil.getDateTime(o1.getDrvTime(),"yyyy-MM-dd HH:mm");
        long secTime = DateUtil.getDateTime(o2.getDrvTime(),"yyyy-MM-dd HH:mm");

        // Reversed operands give descending order: 09:15 against 08:30 on one day yields -1, so
        // 09:15 comes first.
        return Long.compare(secTime,firTime);
    }
}
