/*
 * Turns caller-supplied parameter maps into JSON request bodies for three API objects, hireApi,
 * quickApi and globalApi, and starts each call. Every method runs the same two steps. First a
 * helper serializes the map under a request name string. Then the matching API call and the
 * caller's callback are handed to setSubscribe. No method returns a value or keeps state in this
 * class, so the callback is the only channel this class gives for the reply, and nothing here ties
 * one call to another or fixes their order.
 */
package app.databinding;

import com.caltevan.base.data.dao.UserInfoResultG;
import com.caltevan.base.data.global.CouponMatchResultG;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.client.data.dao.CarCityResult;
import com.caltevan.client.data.entity.IntercityCreateResult;
import com.caltevan.client.data.entity.QueryPriceResult;
import com.caltevan.client.data.entity.car.CarRefundRuleInfo;
import com.caltevan.client.data.entity.hire.HirePriceResult;
import com.caltevan.client.data.entity.netcity.CheckCityResult;
import com.caltevan.client.data.entity.netcity.NetCityHireQueryResult;
import com.caltevan.client.data.entity.netcity.NetCityLineResult;

import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Hire and quick methods come in pairs that send the same request name, such as checkCityOpen,
 * lines or place. A pair differs only in the API object that receives the body, and for
 * query_price also in map and result types, so editing one side of a pair leaves the other side
 * unchanged.
 */
public class CarServiceRequests extends BaseApiModel {

    /**
     * 优惠券自动匹配
     */
    public void matchCoupon(Map<String, Object> param, SingleCallBack<BaseResult<CouponMatchResultG>> callback){
        // Map<String, Object> parameters go through getGlobalBodyObjectParam, while String maps
        // use getGlobalBodyParam. Four methods take the Object form: this one, hireQueryPrice and
        // the two order-placing calls. The media type string is a valid constant, so
        // MediaType.parse yields a non-null type here.
        RequestBody body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"),getGlobalBodyObjectParam("matchCoupon",param));
        // Only this call and getUserByCondition are routed through globalApi instead of the hire
        // or quick API.
        setSubscribe(globalApi.matchCoupon(body),callback);
    }

    /**
     * 当前城市接口
     */
    public void hireCheckCityOpen(Map<String, String> param, SingleCallBack<BaseResult<CheckCityResult>> callback){
        RequestBody body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"),getGlobalBodyParam("checkCityOpen",param));
        setSubscribe(hireApi.getHireCheckCityOpen(body),callback);
    }

    /**
     * 出发地城市
     */
    public void hireFindStartCities(Map<String, String> param, SingleCallBack<BaseResult<List<CarCityResult>>> callback) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getGlobalBodyParam("findStartCities", param));
        setSubscribe(hireApi.hireFindStartCities(body), callback);
    }

    /**
     * 目的地城市
     */
    public void hireFindTargetCities(Map<String, String> param,SingleCallBack<BaseResult<List<CarCityResult>>> callback){
        RequestBody body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"),getGlobalBodyParam("findTargetCities",param));
        setSubscribe(hireApi.hireFindTargetCities(body),callback);
    }

    /**
     * 线路列表
     */
    public void hireGetLines(Map<String, String> param,SingleCallBack<BaseResult<NetCityLineResult>> callback){
        RequestBody body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"),getGlobalBodyParam("lines",param));
        setSubscribe(hireApi.hireGetLines(body),callback);
    }

    /**
     * 可用运力
     */
    public void hireCapacities(Map<String, String> param,SingleCallBack<BaseResult<NetCityHireQueryResult>> callback){
        RequestBody body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"),getGlobalBodyParam("capacities",param));
        setSubscribe(hireApi.hireCapacities(body),callback);
    }

    /**
     * 询价
     */
    public void hireQueryPrice(Map<String, Object> param,SingleCallBack<BaseResult<HirePriceResult>> callback){
        // Shares the query_price name with quickQueryPrice, but this one serializes an Object map
        // and expects a HirePriceResult. The quick version takes strings only and expects a
        // QueryPriceResult.
        RequestBody body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"),getGlobalBodyObjectParam("query_price",param));
        setSubscribe(hireApi.getHireQueryPrice(body),callback);
    }

    /**
     * 退款规则
     */
    public void hireQueryLineRefundRule(Map<String, String> param, SingleCallBack<BaseResult<List<CarRefundRuleInfo>>> callBack){
        RequestBody body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"),getGlobalBodyParam("queryLineRefundRule",param));
        // Goes through queryLineRefundRuleV1 on hireApi, while quickQueryLineRefundRule calls the
        // same-named method on quickApi with the same request name.
        setSubscribe(hireApi.queryLineRefundRuleV1(body),callBack);
    }

    /**
     * 询价（快车）
     */
    public void quickQueryPrice(Map<String, String> param,SingleCallBack<BaseResult<QueryPriceResult>> callback){
        // Because the map is String-valued, the caller must convert every price parameter to text
        // before this call.
        RequestBody body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"),getGlobalBodyParam("query_price",param));
        setSubscribe(quickApi.getQueryPrice(body),callback);
    }

    /**
     * 当前城市接口（快车）
     */
    public void quickCheckCityOpen(Map<String, String> param, SingleCallBack<BaseResult<CheckCityResult>> callback){
        RequestBody body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"),getGlobalBodyParam("checkCityOpen",param));
        setSubscribe(quickApi.quickCheckCityOpen(body),callback);
    }

    /**
     * 出发地城市（快车）
     */
    public void quickFindStartCities(Map<String, String> param,SingleCallBack<BaseResult<List<CarCityResult>>> callback){
        RequestBody body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"),getGlobalBodyParam("findStartCities",param));
        setSubscribe(quickApi.quickFindStartCities(body),callback);
    }

    /**
     * 目的地城市（快车）
     */
    public void quickFindTargetCities(Map<String, String> param,SingleCallBack<BaseResult<List<CarCityResult>>> callback){
        RequestBody body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"),getGlobalBodyParam("findTargetCities",param));
        setSubscribe(quickApi.quickFindTargetCities(body),callback);
    }

    /**
     * 线路列表
     */
    public void quickGetLines(Map<String, String> param,SingleCallBack<BaseResult<NetCityLineResult>> callback){
        RequestBody body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"),getGlobalBodyParam("lines",param));
        setSubscribe(quickApi.quickGetLines(body),callback);
    }

    /**
     * 退款规则
     */
    public void quickQueryLineRefundRule(Map<String, String> param, SingleCallBack<BaseResult<List<CarRefundRuleInfo>>> callBack){
        RequestBody body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"),getGlobalBodyParam("queryLineRefundRule",param));
        setSubscribe(quickApi.queryLineRefundRuleV1(body),callBack);
    }

    /**
     * 按条件查询用户信息
     */
    public void getUserByCondition(Map<String,String> param, SingleCallBack<BaseResult<UserInfoResultG>> callback){
        // The request name getByCondition is used by no other method here.
        RequestBody body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"),getGlobalBodyParam("getByCondition",param));
        setSubscribe(globalApi.getByCondition(body),callback);
    }

    /**
     * 下单（约租）
     */
    public void submitHireCreate(Map<String,Object> param, SingleCallBack<BaseResult<IntercityCreateResult>> callback){
        // Both order-placing calls send the request name place with an Object map and expect an
        // IntercityCreateResult. submitQuickCreate differs only in using quickApi, so a caller
        // chooses the service line by choosing the method.
        RequestBody body=RequestBody.create(MediaType.parse("application/json; charset=utf-8"),getGlobalBodyObjectParam("place",param));
        setSubscribe(hireApi.submitHireCreate(body),callback);
    }

    /**
     * 下单（快车）
     */
    public void submitQuickCreate(Map<String, Object> param, SingleCallBack<BaseResult<IntercityCreateResult>> callback) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getGlobalBodyObjectParam("place", param));
        setSubscribe(quickApi.submitQuickCreate(body), callback);
    }

}
