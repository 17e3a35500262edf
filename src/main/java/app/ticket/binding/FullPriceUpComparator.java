/*
 * Orders bus shifts by ascending full price, placing shifts with an empty price ahead of all
 * priced ones.
 */
package app.ticket.binding;

import com.caltevan.base.util.log.LogF;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.data.dao.bean.BusShiftBean;

import java.util.Comparator;

public class FullPriceUpComparator implements Comparator<BusShiftBean> {

    @Override
    public int compare(BusShiftBean o1, BusShiftBean o2) {
        // Shifts without a full price sort first; two of them are equal
        if (TextUtil.isEmptyString(o1.getFullPrice())) return TextUtil.isEmptyString(o2.getFullPrice()) ? 0 : -1;
        // Reached only when o1 has a price, so an unpriced o2 sorts before it.
        if (TextUtil.isEmptyString(o2.getFullPrice())) return 1;
        LogF.e("SortPriceUpCompare", o1.getFullPrice() + "==" + o2.getFullPrice());
        // For 12.5 against 30.0 this returns a negative value, so the cheaper shift comes first.
        return Double.compare(o1.getFullPriceDouble(), o2.getFullPriceDouble());
    }
}
