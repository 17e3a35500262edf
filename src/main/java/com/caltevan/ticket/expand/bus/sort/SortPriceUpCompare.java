/*
 * Sorts bus shifts by full price from lowest to highest. Shifts with an empty price come first, as
 * in the descending comparator.
 */
package com.caltevan.ticket.expand.bus.sort;

import com.caltevan.base.util.log.LogF;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.data.dao.bean.BusShiftBean;

import java.util.Comparator;

/**
 * desc   : 票价排序 升序
 */
public class SortPriceUpCompare implements Comparator<BusShiftBean> {
    @Override
    public int compare(BusShiftBean o1, BusShiftBean o2) {
        if(TextUtil.isEmptyString(o1.getFullPrice())){
            // An empty price on o1 returns -1 against a priced o2. The empty entries therefore
            // lead the list even though the order is ascending.
            return TextUtil.isEmptyString(o2.getFullPrice()) ? 0 : -1;
        }
        if(TextUtil.isEmptyString(o2.getFullPrice())){
            return 1;
        }
        LogF.e("SortPriceUpCompare",o1.getFullPrice() + "==" + o2.getFullPrice());
        double price1 = o1.getFullPriceDouble();
        double price2 = o2.getFullPriceDouble();
        // For prices 30 and 50, Double.compare(30, 50) is negative, so the cheaper shift sorts
        // first.
        return Double.compare(price1,price2);
    }
}
