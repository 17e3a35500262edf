/*
 * Sends coupon, member card and user detail requests. Each method turns the caller's map and an
 * operation name into a JSON body, through getGlobalBodyParam for String maps or
 * getGlobalBodyObjectParam for Object maps. It then hands the matching globalApi call and the
 * callback to setSubscribe, and results arrive only through the callback.
 */
package com.caltevan.base.http.model;

import com.caltevan.base.data.global.CouponByUserNoResultG;
import com.caltevan.base.data.global.CouponMatchResultG;
import com.caltevan.base.data.global.CouponRuleResultG;
import com.caltevan.base.data.global.MemberCardResultG;
import com.caltevan.base.data.global.MemberStatusResultG;
import com.caltevan.base.data.global.UserInfoDetailResultG;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.base.mvp.IBaseModel;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.util.List;
import java.util.Map;

/**
 * Describe:优惠券
 */
public class CouponModel extends IBaseModel {

    /**
     * 查看全部优惠券规则
     */
    public void getAllGlobalRule(Map<String, String> params , SingleCallBack<BaseResult<List<CouponRuleResultG>>> callBack){
        // The map here is named params, but it is used the same way as map elsewhere; the reply is
        // a List of CouponRuleResultG.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getGlobalBodyParam("getAllGlobalRule",params));
        setSubscribe(globalApi.getAllGlobalRule(requestBody),callBack);
    }

    /**
     * 获取订单可用优惠券
     */
    public void getMatchCoupon(Map<String, Object> map , SingleCallBack<BaseResult<CouponMatchResultG>> callBack){
        // The Object map lets values that are not Strings go into the body. The result is one
        // CouponMatchResultG.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getGlobalBodyObjectParam("matchCoupon",map));
        setSubscribe(globalApi.matchCoupon(requestBody),callBack);
    }

    /**
     * 获取乘客订单消费流水下可用优惠券接口
     */
    public void matchCouponByOrderConsumeItem(Map<String, Object> map , SingleCallBack<BaseResult<CouponMatchResultG>> callBack){
        // This is built the same way as getMatchCoupon and returns the same CouponMatchResultG
        // type, under the name matchCouponByOrderConsumeItem.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getGlobalBodyObjectParam("matchCouponByOrderConsumeItem",map));
        setSubscribe(globalApi.matchCouponByOrderConsumeItem(requestBody),callBack);
    }

    /**
     * 根据用户编号查询优惠券
     */
    public void getCouponByUserNo(Map<String, String> params , SingleCallBack<BaseResult<CouponByUserNoResultG>> callBack){
        // The name passed is coupon/getCouponByUserNo, with a path-like prefix that the other
        // names in these files lack; it goes to getGlobalBodyParam exactly as written.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getGlobalBodyParam("coupon/getCouponByUserNo",params));
        setSubscribe(globalApi.getCouponByUserNo(requestBody),callBack);
    }

    /**
     * 获取会员卡列表
     */
    public void getMemberCardList(Map<String, String> params , SingleCallBack<BaseResult<List<MemberCardResultG>>> callBack){
        // The name sent is queryMemberCardList, and each list element is read as
        // MemberCardResultG.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getGlobalBodyParam("queryMemberCardList",params));
        setSubscribe(globalApi.getMemberCardList(requestBody),callBack);
    }

    /**
     * 获取会员卡状态
     */
    public void getMemberCardState(Map<String, String> params , SingleCallBack<BaseResult<MemberStatusResultG>> callBack){
        // The name sent is queryMemberCardListStatus, but the reply is a single
        // MemberStatusResultG.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getGlobalBodyParam("queryMemberCardListStatus",params));
        setSubscribe(globalApi.queryMemberCardListStatus(requestBody),callBack);
    }

    /**
     * 查询用户详细信息
     */
    public void getUserInfoDetail(Map<String, String> params , SingleCallBack<BaseResult<UserInfoDetailResultG>> callBack){
        // The name getDetailedByCondition is sent, and the reply is typed UserInfoDetailResultG.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getGlobalBodyParam("getDetailedByCondition",params));
        setSubscribe(globalApi.getDetailedByCondition(requestBody),callBack);
    }
}
