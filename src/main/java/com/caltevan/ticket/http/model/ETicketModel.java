/*
 * Fetches one e-ticket's details by sending the caller's map as a JSON body to ticketApi through
 * the inherited setSubscribe.
 */
package com.caltevan.ticket.http.model;

import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.ticket.data.entity.eticket.ETicketResult;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 查询电子票
 */

public class ETicketModel extends TicketBaseModel {
    public ETicketModel() {
        super();
    }

    /**
     * 查看电子票信息
     * @param param ticketId
     * @param callBack 回调
     */
    public void queryETicketDetail(Map<String,String>param, SingleCallBack<BaseResult<ETicketResult>> callBack){
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),getBodyParam("queryETicketDetail",param));
        // The lambda repeats this same query with the same map and callback, matching the
        // ticketApi pattern in BusModel.
        setSubscribe(ticketApi.queryETicketDetail(body),callBack,
                ()->queryETicketDetail(param,callBack));
    }
}
