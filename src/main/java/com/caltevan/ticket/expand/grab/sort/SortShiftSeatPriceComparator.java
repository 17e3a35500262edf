/*
 * Orders train seat entries by ascending price: getPriceInt values are compared with
 * Double.compare, so lower-priced seats sort first.
 */
package com.caltevan.ticket.expand.grab.sort;

import com.caltevan.ticket.data.entity.train.TrainShiftSeatInfo;

import java.util.Comparator;

/**
 * 坐席按价格排序
 */
public class SortShiftSeatPriceComparator implements Comparator<TrainShiftSeatInfo> {

    @Override
    public int compare(TrainShiftSeatInfo o1, TrainShiftSeatInfo o2) {
        return Double.compare(o1.getPriceInt(), o2.getPriceInt());
    }
}
