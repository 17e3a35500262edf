/*
 * Orders trains by departure, earliest first, by parsing each start time with the yyyy-MM-dd HH:mm
 * pattern into a long.
 */
package com.caltevan.ticket.expand.grab.sort;

import com.caltevan.lib.util.DateUtil;
import com.caltevan.ticket.data.entity.train.TrainResult;

import java.util.Comparator;

/**
 * 根据发车时间排序
 */
public class SortUpTrainTimeCompare implements Comparator<TrainResult.TrainInfo> {

    @Override
    public int compare(TrainResult.TrainInfo o1, TrainResult.TrainInfo o2) {
        // Both times are parsed again on every comparison, so a sort parses each string several
        // times.
        long o1Time = DateUtil.getDateTime(o1.getStartTime(), "yyyy-MM-dd HH:mm");
        long o2Time = DateUtil.getDateTime(o2.getStartTime(), "yyyy-MM-dd HH:mm");
        return Long.compare(o1Time, o2Time);
    }
}
