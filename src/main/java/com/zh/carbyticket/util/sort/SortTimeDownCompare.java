/*
 * Sorts Shift items by drvTime in descending order, first turning each drvTime into a long with
 * DateUtil.getDateTime and the HH:mm pattern.
 */
package com.zh.carbyticket.util.sort;

import com.zh.carbyticket.data.bean.Shift;
import com.zh.carbyticket.util.DateUtil;

import java.util.Comparator;

/**
 * @Description 算法：根据时间排序--降序
 */
public class SortTimeDownCompare implements Comparator<Shift> {

    @Override
    public int compare(Shift lhs, Shift rhs) {
        // Both sides use the same pattern so their values can be compared; the larger value sorts
        // first, and equal values return 0.
        long ldrvTime = DateUtil.getDateTime(lhs.getDrvTime(), "HH:mm");
        long rdrvTime = DateUtil.getDateTime(rhs.getDrvTime(), "HH:mm");
        return ldrvTime > rdrvTime ? -1 : (ldrvTime < rdrvTime ? 1 : 0);//降序
    }
}
