/*
 * Sends three account queries, covering coupons, member card status and detailed user info, as
 * JSON POST bodies through globalApi and the inherited setSubscribe. Each method builds its body
 * with getGlobalBodyParam from a service-method string and the caller's String map. No repeat
 * lambda is passed, matching the global-API calls in BusModel.
 */
package com.caltevan.ticket.http.model;

import com.caltevan.base.data.global.CouponByUserNoResultG;
import com.caltevan.base.data.global.MemberStatusResultG;
import com.caltevan.base.data.global.UserInfoDetailResultG;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 优惠信息请求
 */

public class CouponModel extends TicketBaseModel {
    public CouponModel() {
        super();
    }

    /**
     * 获取优惠券数量
     * @param param 参数
     * @param callBack 回调
     */
    public void getCouponByUserNo(Map<String,String>param, SingleCallBack<BaseResult<CouponByUserNoResultG>> callBack){
        // Unlike the other strings here, this service-method string includes a path segment,
        // "coupon/", ahead of the method name.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),getGlobalBodyParam("coupon/getCouponByUserNo",param));
        setSubscribe(globalApi.getCouponByUserNo(body),callBack);
    }
    /**
     * 获取会员卡状态
     * @param param 编号等
     * @param callBack 回调
     */
    public void getMemberCardState(Map<String,String>param, SingleCallBack<BaseResult<MemberStatusResultG>> callBack){
        // The service-method string asks for list status, although the method name and result type
        // refer to a single status result.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),getGlobalBodyParam("queryMemberCardListStatus",param));
        setSubscribe(globalApi.queryMemberCardListStatus(body),callBack);
    }
    /**
     * 获取用户详情信息
     * @param param 公共参数
     * @param callBack 回调
     */
    public void getUserInfoDetail(Map<String, String> param, SingleCallBack<BaseResult<UserInfoDetailResultG>> callBack) {
        // Differs from BusModel.getUserInfo only in its service string and endpoint, which return
        // the detailed user record.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),getGlobalBodyParam("getDetailedByCondition",param));
        setSubscribe(globalApi.getDetailedByCondition(requestBody),callBack);
    }
}
