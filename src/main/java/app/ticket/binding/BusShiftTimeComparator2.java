/*
 * Comparator that orders bus shift beans by departure time.
 */
package app.ticket.binding;

import com.caltevan.lib.util.DateUtil;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.data.dao.bean.BusShiftBean;

import java.util.Comparator;

public class BusShiftTimeComparator2 implements Comparator<BusShiftBean> {

    // Shifts without a departure time sort first; the rest by departure time.
    @Override
    public int compare(BusShiftBean bean1, BusShiftBean bean2) {
        if (TextUtil.isEmptyString(bean1.getDrvTime())) {
            return TextUtil.isEmptyString(bean2.getDrvTime()) ? 0 : -1;
        }
        if (TextUtil.isEmptyString(bean2.getDrvTime())) {
            return 1;
        }
        // Both times are present here. Each is parsed with the pattern yyyy-MM-dd HH:mm into a
        // long and compared numerically, so earlier departures come first. A null bean throws at
        // getDrvTime.
        return Long.compare(DateUtil.getDateTime(bean1.getDrvTime(), "yyyy-MM-dd HH:mm"),
                DateUtil.getDateTime(bean2.getDrvTime(), "yyyy-MM-dd HH:mm"));
    }

}
