/*
 * Sorts Shift items by getFullPrice, with the highest price first.
 */
package com.zh.carbyticket.util.sort;

import com.zh.carbyticket.data.bean.Shift;

import java.util.Comparator;

/**
 * @Description 算法：根据价格排序--降序
 */
public class SortPriceDownCompare implements Comparator<Shift> {

    @Override
    public int compare(Shift lhs, Shift rhs) {
        // Returns -1 when lhs costs more, for example 50 against 30, so it comes first; equal
        // prices return 0.
        return lhs.getFullPrice() > rhs.getFullPrice() ? -1 : ((lhs.getFullPrice() < rhs
                .getFullPrice()) ? 1 : 0);//降序
    }
}
