/*
 * Returns the cities whose full name, short name, station name or alias matches a keyword, as a
 * new list in input order. If TextUtil.isChinese accepts the keyword, it may match anywhere in a
 * field. Any other keyword must match the start of a field, so typed prefixes narrow the list.
 */
package app.ticket.binding;

import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.data.dao.bean.TrainCityInfo;

import java.util.ArrayList;
import java.util.List;

public class TrainCityFilter {

    public static List<TrainCityInfo> filterCities(String keyword, List<TrainCityInfo> cityList) {
        if (TextUtil.isChinese(keyword)) {
            List<TrainCityInfo> searchList = new ArrayList<>();
            for (TrainCityInfo ci : cityList) {
                if (ci.getFullName().contains(keyword)
                        || ci.getShortName().contains(keyword)
                        || ci.getStationName().contains(keyword)
                        || ci.getAlias().contains(keyword)) {
                    searchList.add(ci);
                }
            }
            return searchList;
        } else {
            List<TrainCityInfo> searchList = new ArrayList<>();
            for (TrainCityInfo ci : cityList) {
                // startsWith is case-sensitive: the keyword "be" does not match "Beijing".
                if (ci.getFullName().startsWith(keyword)
                        || ci.getShortName().startsWith(keyword)
                        || ci.getStationName().startsWith(keyword)
                        || ci.getAlias().startsWith(keyword)) {
                    searchList.add(ci);
                }
            }
            return searchList;
        }
    }
}
