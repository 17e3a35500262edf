/*
 * Builds and sends the app's global-data requests, such as version info, ads, app and tab
 * configuration, regions, protocol text, profile changes, user details and member cards. Each
 * public method turns the caller's parameter map into a JSON string with a helper inherited from
 * TicketBaseModel, keyed by a server method name, and wraps it as a UTF-8 JSON OkHttp RequestBody.
 * It then hands the matching API call and the caller's SingleCallBack to setSubscribe, which
 * delivers the result. Only the version request goes to ticketApi and is built with getBodyParam.
 * Every other request goes to globalApi. The class declares no fields, so calls share no state of
 * their own.
 */
package app.ticket.model;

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
import com.caltevan.ticket.data.entity.main.UpgradeResult;
import com.caltevan.ticket.mvp.model.TicketBaseModel;

import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * ticketApi, globalApi, setSubscribe and the body helpers all come from TicketBaseModel; this
 * class only pairs a server method name with an API call.
 */
public class GlobalInfoModel extends TicketBaseModel {

    /**
     * 重试升级接口
     */
    private void retryUpgrade(Map<String, String> params, SingleCallBack<BaseResult<UpgradeResult>> callBack){
        // Re-issues the version request with the same params and callback, so the retry gets the
        // same body and again carries its own retry action.
        getUpgrade(params, callBack);
    }

    /*取升级配置*/
    public void getUpgrade(Map<String, String> params, SingleCallBack<BaseResult<UpgradeResult>> callBack) {
        // The string "getVersionInfo" is the server method name that getBodyParam puts into the
        // JSON body together with the params.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                getBodyParam("getVersionInfo", params));

        // The third argument is the action setSubscribe can run to repeat this request; it calls
        // retryUpgrade, which loops back into getUpgrade.
        setSubscribe(ticketApi.getVersionInfo(body), callBack, () -> retryUpgrade(params, callBack));
    }

    /*获取广告位*/
    public void getAdvertiseData(Map<String, String> params, SingleCallBack<BaseResult<List<AdvertisementResultG>>> callBack) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                getGlobalBodyParam("getMobileAds", params));
        setSubscribe(globalApi.getMobileAds(body), callBack);
    }

    /*应用配置信息*/
    public void getHomeConfig(Map<String, String> params, SingleCallBack<BaseResult<HomeConfigResultG>> callBack) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                getGlobalBodyParam("getApplication", params));
        // Sends the same "getApplication" method name as getTabConfig, but through getAppConfig,
        // so the reply is parsed as HomeConfigResultG.
        setSubscribe(globalApi.getAppConfig(body), callBack);

    }

    /*应用配置信息*/
    public void getTabConfig(Map<String, String> params, SingleCallBack<BaseResult<TabConfigResultG>> callBack) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                getGlobalBodyParam("getApplication", params));
        // Same body as getHomeConfig; only the endpoint getTabConfig and the TabConfigResultG
        // result type differ.
        setSubscribe(globalApi.getTabConfig(body), callBack);
    }

    /*区县列表*/
    public void getRegionList(Map<String, Object> params, SingleCallBack<BaseResult<List<RegionResultG>>> callBack) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                getGlobalBodyObjectParam("findRegionByLevel", params));
        setSubscribe(globalApi.findRegionByLevel(body), callBack);
    }

    /*获取协议内容*/
    public void getProtocol(Map<String, String> params, SingleCallBack<BaseResult<ProtocolResultG>> callBack) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                getGlobalBodyParam("findUniqueContent", params));
        setSubscribe(globalApi.getProtocol(body), callBack);
    }

    /*广告点击次数*/
    public void addMobileAdClicks(Map<String, String> params, SingleCallBack<BaseResult<Object>> callBack) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                getGlobalBodyParam("addMobileAdClicks", params));
        // The reply body is typed as Object, so callers get only the BaseResult wrapper fields in
        // a usable form.
        setSubscribe(globalApi.addMobileAdClicks(body), callBack);
    }

    /*修改个人信息*/
    public void updatePersonal(Map<String, String> params, SingleCallBack<BaseResult<Object>> callBack) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                getGlobalBodyParam("modifyInfo", params));
        setSubscribe(globalApi.modifyInfo(body), callBack);
    }

    public void getUserInfoDetail(Map<String, String> params, SingleCallBack<BaseResult<UserInfoDetailResultG>> callBack) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                getGlobalBodyParam("getDetailedByCondition", params));
        // Uses "getDetailedByCondition" and returns UserInfoDetailResultG, while getUserInfo below
        // uses "getByCondition" and returns the shorter UserInfoResultG.
        setSubscribe(globalApi.getDetailedByCondition(body), callBack);
    }

    /**
     * 获取用户信息
     * @param params
     * @param callBack
     */
    public void getUserInfo(Map<String, String> params, SingleCallBack<BaseResult<UserInfoResultG>> callBack) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                getGlobalBodyParam("getByCondition", params));
        setSubscribe(globalApi.getByCondition(body), callBack);
    }

    /*会员卡状态*/
    public void getMemberCardState(Map<String, String> params, SingleCallBack<BaseResult<MemberStatusResultG>> callBack) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                getGlobalBodyParam("queryMemberCardListStatus", params));
        setSubscribe(globalApi.queryMemberCardListStatus(body), callBack);
    }

    /*查询会员卡*/
    public void getMemberCardList(Map<String, String> params, SingleCallBack<BaseResult<List<MemberCardResultG>>> callBack) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                getGlobalBodyParam("queryMemberCardList", params));
        setSubscribe(globalApi.getMemberCardList(body), callBack);
    }

}
