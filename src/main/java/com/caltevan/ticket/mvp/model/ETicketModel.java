/*
 * Fetches electronic ticket details from the ticket service. queryETicketDetail builds the body
 * under the operation "queryETicketDetail", and its lambda reissues the request through a private
 * helper with the same map.
 */
package com.caltevan.ticket.mvp.model;

import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.ticket.data.entity.eticket.ETicketResult;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.util.Map;

/**
 * 电子票model
 */
public class ETicketModel extends TicketBaseModel{
    //电子票详情
    public void queryETicketDetail(final Map<String,String> params,final SingleCallBack<BaseResult<ETicketResult>> callBack) {

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getBodyParam("queryETicketDetail", params));
        setSubscribe(ticketApi.queryETicketDetail(requestBody), callBack, () -> {
            retryQueryETicketDetail(params, callBack);
        });
    }

    /**
     * Re-enters queryETicketDetail, which builds a new body and a new lambda on each pass.
     */
    private void retryQueryETicketDetail(Map<String,String> params, SingleCallBack<BaseResult<ETicketResult>> callBack){
        queryETicketDetail(params, callBack);
    }
}
