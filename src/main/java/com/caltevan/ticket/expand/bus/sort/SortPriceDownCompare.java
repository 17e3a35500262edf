/*
 * Sorts bus shifts by full price from highest to lowest. Shifts with no price come first.
 */
package com.caltevan.ticket.expand.bus.sort;

import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.data.dao.bean.BusShiftBean;

import java.util.Comparator;

/**
 * desc   : 价格排序 降序
 */

public class SortPriceDownCompare implements Comparator<BusShiftBean> {
    @Override
    public int compare(BusShiftBean o1, BusShiftBean o2) {
        if(TextUtil.isEmptyString(o1.getFullPrice())){
            // If o1 has no price and o2 has one, the result is -1. Priceless shifts lead; two
            // priceless shifts are equal.
            return TextUtil.isEmptyString(o2.getFullPrice()) ? 0 : -1;
        }
        if(TextUtil.isEmptyString(o2.getFullPrice())){
            return 1;
        }
        double price1 = o1.getFullPriceDouble();
        double price2 = o2.getFullPriceDouble();
        // The arguments are swapped to reverse the order. For prices 30 and 50, compare(50, 30) is
        // positive, so 50 comes first.
        return Double.compare(price2,price1);
    }
}
