/*
 * Wraps remote calls as asynchronous requests. Each public method turns a parameter map into a
 * UTF-8 JSON body tagged with a fixed action name, then passes the matching API call and the
 * caller's callback to the inherited setSubscribe. Most methods use globalApi and
 * getGlobalBodyParam. checkVersionInfo uses ticketApi and getBodyParam instead, and also supplies
 * a retry action. No state is kept here, and results reach the caller only through the callback.
 */
package app.ticket.model;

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

import okhttp3.RequestBody;
import okhttp3.MediaType;

import java.util.List;
import java.util.Map;

public class CharterService extends TicketBaseModel{

    /**
     * Replaces the inherited method. Here the action name sent matches the method name.
     */
    @Override
    public void addMobileAdClicks(Map<String, String> body, SingleCallBack<BaseResult<Object>> callBack) {
        RequestBody body1 = RequestBody
                .create(MediaType.parse("application/json; charset=utf-8"),
                        getGlobalBodyParam("addMobileAdClicks", body));
        setSubscribe(globalApi.addMobileAdClicks(body1), callBack);
    }

    /**
     * The action name sent, "queryMemberCardList", differs from the method name, so match requests
     * by that string rather than by the method.
     */
    public void getMemberCardList(Map<String, String> body,
                                  SingleCallBack<BaseResult<List<MemberCardResultG>>> callBack) {
        RequestBody body1 = RequestBody
                .create(MediaType.parse("application/json; charset=utf-8"),
                        getGlobalBodyParam("queryMemberCardList", body));
        setSubscribe(globalApi.getMemberCardList(body1), callBack);
    }

    public void getMemberCardState(Map<String, String> body,
                                   SingleCallBack<BaseResult<MemberStatusResultG>> callBack) {
        RequestBody body1 = RequestBody
                .create(MediaType.parse("application/json; charset=utf-8"),
                        getGlobalBodyParam("queryMemberCardListStatus", body));
        setSubscribe(globalApi.queryMemberCardListStatus(body1), callBack);
    }

    /**
     * Pairs the action name "findUniqueContent" with globalApi.getProtocol.
     */
    public void getProtocol(Map<String, String> body,
                            SingleCallBack<BaseResult<ProtocolResultG>> callBack) {
        RequestBody body1 = RequestBody
                .create(MediaType.parse("application/json; charset=utf-8"),
                        getGlobalBodyParam("findUniqueContent", body));
        setSubscribe(globalApi.getProtocol(body1), callBack);
    }

    public void getUserInfo(Map<String, String> body,
                            SingleCallBack<BaseResult<UserInfoResultG>> callBack) {
        RequestBody body1 = RequestBody
                .create(MediaType.parse("application/json; charset=utf-8"),
                        getGlobalBodyParam("getByCondition", body));
        setSubscribe(globalApi.getByCondition(body1), callBack);
    }

    /**
     * Differs from getUserInfo only in the action name "getDetailedByCondition" and the result
     * type it expects.
     */
    public void getUserInfoDetail(Map<String, String> body,
                            SingleCallBack<BaseResult<UserInfoDetailResultG>> callBack) {
        RequestBody body1 = RequestBody
                .create(MediaType.parse("application/json; charset=utf-8"),
                        getGlobalBodyParam("getDetailedByCondition", body));
        setSubscribe(globalApi.getDetailedByCondition(body1), callBack);
    }

    /**
     * Takes Map<String, Object> rather than Map<String, String>, so values that are not strings
     * can be sent. That is why it builds the body with getGlobalBodyObjectParam.
     */
    public void getRegionsByLevel(Map<String, Object> body,
                                  SingleCallBack<BaseResult<List<RegionResultG>>> callBack) {
        RequestBody body1 = RequestBody
                .create(MediaType.parse("application/json; charset=utf-8"),
                        getGlobalBodyObjectParam("findRegionByLevel", body));
        setSubscribe(globalApi.findRegionByLevel(body1), callBack);
    }

    /**
     * This is the only method here that uses getBodyParam and ticketApi rather than the global
     * variants.
     */
    public void checkVersionInfo(Map<String, String> body, SingleCallBack<BaseResult<UpgradeResult>> callBack){
        RequestBody body1 = RequestBody
                .create(MediaType.parse("application/json; charset=utf-8"),
                        getBodyParam("getVersionInfo", body));
        // the action re-sends the same request when it is run
        setSubscribe(ticketApi.getVersionInfo(body1), callBack,()->retryGetVersionInfo(body,callBack));
    }

    /**
     * Each run calls checkVersionInfo again, which rebuilds the body from the same map and
     * registers another retry action. A retry can therefore lead to another one each time
     * setSubscribe runs the action. Leave the map unchanged if a retry should repeat the original
     * request.
     */
    private void retryGetVersionInfo(Map<String, String> body, SingleCallBack<BaseResult<UpgradeResult>> callBack){
        checkVersionInfo(body,callBack);
    }

}
