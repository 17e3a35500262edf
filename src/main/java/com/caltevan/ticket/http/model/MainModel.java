/*
 * Serves configuration, advertising, membership, region, station, version and user profile
 * requests. Calls to globalApi are built with the inherited global body builders and sent through
 * the two-argument setSubscribe, so none of them carries a reload lambda. Calls to ticketApi use
 * this package's envelope builders and the three-argument form, with a lambda that repeats the
 * same request. Batch config, station, holiday and upgrade bodies come from getBodyParam, while
 * the train configuration uses getTrainParam and so includes the user token. The class declares no
 * fields of its own; it relies on the inherited API handles.
 */
package com.caltevan.ticket.http.model;

import com.caltevan.base.data.dao.AdvertisementResultG;
import com.caltevan.base.data.dao.HomeConfigResultG;
import com.caltevan.base.data.dao.TabConfigResultG;
import com.caltevan.base.data.dao.UserInfoResultG;
import com.caltevan.base.data.global.MemberCardResultG;
import com.caltevan.base.data.global.MemberStatusResultG;
import com.caltevan.base.data.global.ProtocolResultG;
import com.caltevan.base.data.global.RegionResultG;
import com.caltevan.base.data.global.UserInfoDetailResultG;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.ticket.data.entity.bus.BusConfigResult;
import com.caltevan.ticket.data.entity.main.HolidayResult;
import com.caltevan.ticket.data.entity.main.MapStationResult;
import com.caltevan.ticket.data.entity.main.UpgradeResult;
import com.caltevan.ticket.data.entity.train.TrainConfigResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MainModel extends TicketBaseModel{
    
    /**
     * 统计应用广告点击
     * 
     * @param map
     * @param back
     */
    public void addMobileAdClicks(Map<String,String>map, SingleCallBack<BaseResult<Object>> back){
        // Reports an ad click to the global service. The response has no typed payload, and no
        // reload lambda is supplied.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getGlobalBodyParam("addMobileAdClicks", map));
        setSubscribe(globalApi.addMobileAdClicks(body),back);
    }

    /**
     * 获取广告数据
     * 
     * @param map
     * @param back
     */
    public void getAdvertiseData(Map<String, String> map, SingleCallBack<BaseResult<List<AdvertisementResultG>>> back) {
        // This sends method getMobileAds, the same request PayModel.getBannerData uses, and the
        // result is parsed as a list of AdvertisementResultG.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getGlobalBodyParam("getMobileAds", map));
        setSubscribe(globalApi.getMobileAds(body),back);
    }

    /**
     * 获取批量系统config
     * 
     * @param map
     * @param back
     */
    public void getBatchSysConfig(Map<String,String>map, SingleCallBack<BaseResult<BusConfigResult>> back){
        // Batch system configuration is read from the ticket service through the plain envelope
        // and parsed as BusConfigResult, with a lambda that repeats the call.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getBodyParam("getBatchSysConfig", map));
        setSubscribe(ticketApi.getBatchSysConfig(body), back,()->getBatchSysConfig(map, back));
    }

    /**
     * 获取节假日
     *
     * @param map
     * @param back
     */
    public void getHoliday(Map<String, String> map, SingleCallBack<BaseResult<HolidayResult>> back) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getBodyParam("getHoliday", map));
        setSubscribe(ticketApi.getHoliday(body), back,()->getHoliday(map, back));
    }

    /**
     * 获取配置信息
     * 
     * @param map
     * @param back
     */
    public void getHomeConfig(Map<String,String>map, SingleCallBack<BaseResult<HomeConfigResultG>> back){
        // getHomeConfig and getTabConfig both send method getApplication with the caller's map.
        // They differ only in the globalApi method called and the result type, which is
        // HomeConfigResultG here.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getGlobalBodyParam("getApplication", map));
        setSubscribe(globalApi.getAppConfig(body),back);
    }

    /**
     * 获取会员卡列表
     * 
     * @param map
     * @param back
     */
    public void getMemberCardList(Map<String, String> map, SingleCallBack<BaseResult<List<MemberCardResultG>>> back) {
        // Member card list and status use separate global methods, queryMemberCardList and
        // queryMemberCardListStatus. The list call yields a list, while the status call yields a
        // single MemberStatusResultG.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getGlobalBodyParam("queryMemberCardList", map));
        setSubscribe(globalApi.getMemberCardList(body),back);
    }

    /**
     * 获取会员卡状态
     * 
     * @param map
     * @param back
     */
    public void getMemberCardState(Map<String, String> map, SingleCallBack<BaseResult<MemberStatusResultG>> back) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getGlobalBodyParam("queryMemberCardListStatus", map));
        setSubscribe(globalApi.queryMemberCardListStatus(body),back);
    }

    /**
     * 获取协议说明
     * 
     * @param map
     * @param back
     */
    public void getProtocol(Map<String, String> map, SingleCallBack<BaseResult<ProtocolResultG>> back) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getGlobalBodyParam("findUniqueContent", map));
        setSubscribe(globalApi.getProtocol(body),back);
    }

    /**
     * 获取行政区划
     * 
     * @param map
     * @param back
     */
    public void getRegions(Map<String, Object> map, SingleCallBack<BaseResult<List<RegionResultG>>> back) {
        // Regions use the Object-valued global builder, so values that are not strings keep their
        // JSON types. The answer is a list of RegionResultG.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getGlobalBodyObjectParam("findRegionByLevel", map));
        setSubscribe(globalApi.findRegionByLevel(body),back);
    }

    /**
     * 获取汽车站点
     *
     * @param map
     * @param back
     */
    public void getStations(Map<String, String> map, SingleCallBack<BaseResult<MapStationResult>> back) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getBodyParam("getStations", map));
        setSubscribe(ticketApi.getStations(body), back,()->getStations(map, back));
    }

    /**
     * 获取tab配置
     * 
     * @param map
     * @param back
     */
    public void getTabConfig(Map<String,String>map, SingleCallBack<BaseResult<TabConfigResultG>> back){
        // This sends the same getApplication body as getHomeConfig, but through
        // globalApi.getTabConfig, and parses the answer as TabConfigResultG.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getGlobalBodyParam("getApplication", map));
        setSubscribe(globalApi.getTabConfig(body),back);
    }

    /**
     * Takes no input from the caller and sends an empty map. The encrypted body therefore holds
     * the JSON of an empty object, and only the header varies: method system.globalConfig, the
     * user token and the global token.
     */
    public void getTrainConfig(SingleCallBack<BaseResult<TrainConfigResult>> back){
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getTrainParam("system.globalConfig", new HashMap<>(0)));
        // The reload lambda needs only back, because the request has no other input.
        setSubscribe(ticketApi.getGlobalConfig(body), back,()->getTrainConfig(back));
    }

    /**
     * 获取火车站站点
     *
     * @param map
     * @param back
     */
    public void getTrainStations(Map<String, String> map, SingleCallBack<BaseResult<MapStationResult>> back) {
        // Builds the same getStations body as getStations above but sends it through
        // ticketApi.getTrainStations. The two differ only in the NetTicket method called.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getBodyParam("getStations", map));
        setSubscribe(ticketApi.getTrainStations(body), back,()->getTrainStations(map, back));
    }

    /**
     * 获取版本更新
     * 
     * @param map
     * @param back
     */
    public void getUpgrade(Map<String,String>map, SingleCallBack<BaseResult<UpgradeResult>> back){
        // The version check goes to the ticket service as method getVersionInfo and is parsed as
        // UpgradeResult.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getBodyParam("getVersionInfo", map));
        setSubscribe(ticketApi.getVersionInfo(body), back,()->getUpgrade(map, back));
    }
    
    /**
     * 获取用户信息
     *
     * @param map
     * @param back
     */
    public void getUserInfo(Map<String, String> map, SingleCallBack<BaseResult<UserInfoResultG>> back) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getGlobalBodyParam("getByCondition", map));
        // This is the same getByCondition request as GrabModel.getUserInfo, but sent through the
        // two-argument setSubscribe, so no reload lambda is passed.
        setSubscribe(globalApi.getByCondition(body), back);
    }

    /**
     * 获取用户详细信息
     *
     * @param map
     * @param back
     */
    public void getUserInfoDetail(Map<String, String> map, SingleCallBack<BaseResult<UserInfoDetailResultG>> back) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getGlobalBodyParam("getDetailedByCondition", map));
        // The detailed profile uses method getDetailedByCondition on the global service and
        // returns UserInfoDetailResultG rather than UserInfoResultG.
        setSubscribe(globalApi.getDetailedByCondition(body), back);
    }

    /**
     * 修改用户信息
     *
     * @param map
     * @param back
     */
    public void updatePersonal(Map<String, String> map, SingleCallBack<BaseResult<Object>> back) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getGlobalBodyParam("modifyInfo", map));
        setSubscribe(globalApi.modifyInfo(body), back);
    }
}
