/*
 * Orders train seat entries by ascending getPriceInt, cheapest first, using Double.compare for the
 * comparison.
 */
package app.ticket.binding;

import com.caltevan.ticket.data.entity.train.TrainShiftSeatInfo;

import java.util.Comparator;

public class TrainSeatPriceComparator implements Comparator<TrainShiftSeatInfo> {

  @Override
  public int compare(TrainShiftSeatInfo s1, TrainShiftSeatInfo s2) {
    return Double.compare(s1.getPriceInt(),s2.getPriceInt());
  }
}
