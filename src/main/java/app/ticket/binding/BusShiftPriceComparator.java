/*
 * Orders bus shifts with blank full prices first, then by full price from highest to lowest.
 */
package app.ticket.binding;

import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.data.dao.bean.BusShiftBean;

import java.util.Comparator;

public class BusShiftPriceComparator implements Comparator<BusShiftBean> {

    @Override
    public int compare(BusShiftBean thisValue, BusShiftBean thatValue) {
        if (TextUtil.isEmptyString(thisValue.getFullPrice())) {
            return TextUtil.isEmptyString(thatValue.getFullPrice()) ? 0 : -1;
        }
        if (TextUtil.isEmptyString(thatValue.getFullPrice())) {
            return 1;
        }
        // The arguments are swapped for descending order: this 12.5 and that 30 give
        // Double.compare(30, 12.5) = 1, so 12.5 sorts after 30.
        return Double.compare(thatValue.getFullPriceDouble(), thisValue.getFullPriceDouble());
    }
}
