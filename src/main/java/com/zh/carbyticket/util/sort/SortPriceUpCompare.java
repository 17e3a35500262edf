/*
 * Sorts Shift items by getFullPrice, with the cheapest price first.
 */
package com.zh.carbyticket.util.sort;

import com.zh.carbyticket.data.bean.Shift;

import java.util.Comparator;

/**
 * @Description 算法：根据价格排序--升序 Java排序算法的具体使用
 */
public class SortPriceUpCompare implements Comparator<Shift> {

    @Override
    public int compare(Shift lhs, Shift rhs) {
        // Returns 1 when lhs costs more, for example 50 against 30, which moves it after rhs;
        // equal prices return 0.
        return lhs.getFullPrice() > rhs.getFullPrice() ? 1 : ((lhs.getFullPrice() < rhs
                .getFullPrice()) ? -1 : 0);//升序
    }
}
