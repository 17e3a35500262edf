/*
 * Requests the home screen's data: the train station list through the ticket API, and user info
 * and holidays through the global API. Only the station request supplies a reload callback that
 * resends it. The other two use the two-argument setSubscribe with no reload.
 */
package com.caltevan.ticket.mvp.model;

import com.caltevan.base.data.dao.UserInfoResultG;
import com.caltevan.base.data.global.HolidayResultG;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.ticket.data.entity.main.MapStationResult;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.util.List;
import java.util.Map;

public class HomeModel extends TicketBaseModel {


    /**
     * The station query is built with getBodyParam under the "getStations" method. The reload
     * lambda routes through retryTrainStations to resend the same map.
     */
    public void getTrainStations(Map<String, String> map, SingleCallBack<BaseResult<MapStationResult>> callBack) {

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                getBodyParam("getStations", map));
        setSubscribe(ticketApi.getTrainStations(body), callBack,
                () -> retryTrainStations(map, callBack));

    }


    /**
     * Passes no reload callback, so a reload cannot resend this request from this class.
     */
    public void getUserInfo(Map<String, String> map, SingleCallBack<BaseResult<UserInfoResultG>> callBack) {

        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                getGlobalBodyParam("getByCondition", map)
        );

        setSubscribe(globalApi.getByCondition(body), callBack);

    }


    /**
     * Unlike GrabModel.getHoliday, this asks the global queryHolidays endpoint and expects a list
     * of HolidayResultG.
     */
    public void getHoliday(Map<String, String> map, SingleCallBack<BaseResult<List<HolidayResultG>>> callBack) {
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                getGlobalBodyParam("queryHolidays", map)
        );
        setSubscribe(globalApi.queryHolidays(body), callBack);
    }

    /**
     * Rebuilds the station request from the same map on each call.
     */
    private void retryTrainStations(Map<String, String> map, SingleCallBack<BaseResult<MapStationResult>> callBack) {
        getTrainStations(map, callBack);
    }

}
