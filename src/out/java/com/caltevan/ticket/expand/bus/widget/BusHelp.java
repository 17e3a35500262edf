/*
 * Converts bus entities into the objects used elsewhere and decides whether an order may be
 * evaluated. changeHireBusShift copies hire fields into a HireShiftResult, and getTrainStartCity
 * and getTrainEndCity copy the from or to station number and name into a TrainCityInfo.
 * isCanEvaluate returns true only for COMPLETED or SELL_SUCCEED states once the system time is
 * strictly later than the arrival time.
 */
package com.caltevan.ticket.expand.bus.widget;

import com.caltevan.base.data.enums.BooleanType;
import com.caltevan.client.data.entity.hire.HireShiftResult;
import com.caltevan.lib.util.DateUtil;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.data.dao.bean.TrainCityInfo;
import com.caltevan.ticket.data.entity.bus.BusShiftResult;
import com.caltevan.ticket.data.entity.bus.CarBusHireInfo;
import com.caltevan.ticket.data.entity.bus.TrainBusInfo;
import com.caltevan.ticket.data.enums.OrderState;

public class BusHelp {

    public static HireShiftResult changeHireBusShift(CarBusHireInfo hireInfo){
        HireShiftResult result = new HireShiftResult();
        // Only the exact string "1" makes the entry hireable, and any other value gives FALSE. The
        // hireable value must be non-null, since equals is called on it.
        result.setHireable(hireInfo.getHireable().equals("1") ? BooleanType.TRUE : BooleanType.FALSE);
        result.setLineNo(hireInfo.getLineNo());
        result.setProductNo(hireInfo.getProductNo());
        // When a city name is empty, the start or target area name is used in its place.
        result.setStartCityName(TextUtil.isEmptyString(hireInfo.getStartCityName()) ? hireInfo.getStartAreaName() : hireInfo.getStartCityName());
        result.setTargetCityName(TextUtil.isEmptyString(hireInfo.getTargetCityName()) ? hireInfo.getTargetAreaName() : hireInfo.getTargetCityName());
        result.setTakeTime(hireInfo.getTakeTime());
        result.setTripTime(hireInfo.getTripTime());
        result.setNoticeCode(hireInfo.getNoticeCode());

        return result;
    }

    public static TrainCityInfo getTrainStartCity(TrainBusInfo busInfo){
        TrainCityInfo from = new TrainCityInfo();
        from.setStationNo(busInfo.getFromStationNo());
        from.setStationName(busInfo.getFromStation());

        return from;
    }
    public static TrainCityInfo getTrainEndCity(TrainBusInfo busInfo){
        TrainCityInfo to = new TrainCityInfo();
        to.setStationNo(busInfo.getToStationNo());
        to.setStationName(busInfo.getToStation());

        return to;
    }

    public static boolean isCanEvaluate(OrderState orderOrCardState, String sysTime, String arriveTime) {
        if (orderOrCardState == OrderState.COMPLETED
                || orderOrCardState == OrderState.SELL_SUCCEED) {
            // Any arrival value shorter than 19 characters gets ":00" appended, so a 16-character
            // value with hours and minutes becomes 19 characters with seconds before it is parsed.
            String arriveTimeFull = arriveTime.length() < 19 ? arriveTime + ":00" : arriveTime;
            long nowTime = DateUtil.getDateTime(sysTime);
            long arrTime = DateUtil.getDateTime(arriveTimeFull);
            // An arrival time equal to the system time still returns false.
            if (nowTime > arrTime) {
                return true;
            }
        }
        return false;
    }
}
