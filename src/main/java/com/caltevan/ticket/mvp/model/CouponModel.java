/*
 * Fetches a user's coupons, member card statuses and detailed user info from the global service.
 * Each method turns a string map into a UTF-8 JSON RequestBody with getGlobalBodyParam and passes
 * the globalApi call to setSubscribe. No reissue lambda or helper is supplied for any of them.
 */
package com.caltevan.ticket.mvp.model;

import com.caltevan.base.data.global.CouponByUserNoResultG;
import com.caltevan.base.data.global.MemberStatusResultG;
import com.caltevan.base.data.global.UserInfoDetailResultG;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.util.Map;

public class CouponModel extends TicketBaseModel{

    public void getCouponByUserNo(final Map<String,String> params, final SingleCallBack<BaseResult<CouponByUserNoResultG>> callBack){
        // Unlike the other operation strings in these models, this one contains a path segment,
        // "coupon/getCouponByUserNo", and it is passed to the builder as given.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),getGlobalBodyParam("coupon/getCouponByUserNo", params));
        setSubscribe(globalApi.getCouponByUserNo(requestBody), callBack);
    }

    public void getMemberCardState(final Map<String, String> param,final SingleCallBack<BaseResult<MemberStatusResultG>> callBack){
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),getGlobalBodyParam("queryMemberCardListStatus", param));
        setSubscribe(globalApi.queryMemberCardListStatus(requestBody), callBack);
    }

    public void getUserInfoDetail(final Map<String, String> params,final SingleCallBack<BaseResult<UserInfoDetailResultG>> callBack){
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),getGlobalBodyParam("getDetailedByCondition", params));
        setSubscribe(globalApi.getDetailedByCondition(requestBody), callBack);
    }

}
