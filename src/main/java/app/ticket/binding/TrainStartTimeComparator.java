/*
 * Orders TrainInfo entries by their parsed start times, with the earliest first.
 */
package app.ticket.binding;

import com.caltevan.lib.util.DateUtil;
import com.caltevan.ticket.data.entity.train.TrainResult;

import java.util.Comparator;

public class TrainStartTimeComparator implements Comparator<TrainResult.TrainInfo> {

    @Override
    public int compare(TrainResult.TrainInfo lhs, TrainResult.TrainInfo rhs) {
        // Both start times are parsed with the same pattern on every comparison. Long.compare
        // avoids the overflow that subtracting the two values could cause.
        long startTime = DateUtil.getDateTime(lhs.getStartTime(), "yyyy-MM-dd HH:mm");
        long endTime = DateUtil.getDateTime(rhs.getStartTime(), "yyyy-MM-dd HH:mm");
        return Long.compare(startTime,endTime);
    }
}
