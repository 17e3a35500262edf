/*
 * Holds string key constants and a filter that narrows a list of TrainCityInfo entries to those
 * matching a search term, where the way a term matches depends on whether it is Chinese text.
 */
package com.caltevan.ticket.expand.train.presenter;

import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.data.dao.bean.TrainCityInfo;

import java.util.ArrayList;
import java.util.List;

public class TrainHelper {

    public static final String KEY_IS_CHANGE = "isChange";
    public static final String KEY_IS_CHANGE_STATION = "isChangeStation";
    public static final String KEY_CHOICE_LIST = "choiceList";

    public static final String KEY_ORDER_NO = "orderNo";

    public static final String KEY_CHANGE_PRESENTER = "changePresenter";
    public static final String KEY_BOOK_BACK = "bookBack";

    public static final String KEY_USED_COUPON = "usedCoupon";
    public static final String KEY_PASSENGER = "passenger";
    public static final String KEY_PASSENGER_OTHER = "passengerOther";
    public static final String KEY_NOT_USED = "notUsed";

    public static final String KEY_START_STATION = "startStation";
    public static final String KEY_END_STATION = "endStation";
    public static final String KEY_TRAIN_NO = "trainNo";
    public static final String KEY_PRICE = "price";

    public static final String KEY_OTHER_ACCOUNT = "otherAccount";
    public static final String KEY_MOBILE_TICKET_INFO = "mobileTicketInfo";

    public static final String KEY_DATA = "data";

    /**
     * Builds a new list and leaves the input unchanged. An entry is kept when its full name, short
     * name, station name or alias matches name. Chinese input may match anywhere inside a field,
     * while other input must match the start of a field. For example, with name "bj", an entry
     * whose short name is "bjn" is kept, but one whose alias is "xbj" is not. Each entry is added
     * at most once, in input order, and an empty input list gives an empty result. A null field
     * throws NullPointerException.
     */
    public static List<TrainCityInfo> screenTrainCity(String name, List<TrainCityInfo> list) {
        if (TextUtil.isChinese(name)) {
            List<TrainCityInfo> citys = new ArrayList<>();
            for (TrainCityInfo info : list) {
                if (info.getFullName().contains(name)
                        || info.getShortName().contains(name)
                        || info.getStationName().contains(name)
                        || info.getAlias().contains(name)) {
                    citys.add(info);
                }
            }
            return citys;
        } else {
            List<TrainCityInfo> touristsCityInfos = new ArrayList<>();
            for (TrainCityInfo info : list) {
                if (info.getFullName().startsWith(name)
                        || info.getShortName().startsWith(name)
                        || info.getStationName().startsWith(name)
                        || info.getAlias().startsWith(name)) {
                    touristsCityInfos.add(info);
                }
            }
            return touristsCityInfos;
        }
    }
}
