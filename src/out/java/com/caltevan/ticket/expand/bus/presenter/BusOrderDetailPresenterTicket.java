/*
 * Backs a bus order detail screen: it loads one order, then runs cancel, repay, refund, comment,
 * station lookup and banner actions through BusModel and reports each outcome to OrderDetailView.
 * Most network calls show a non-cancelable loading state first and stop it when a result arrives,
 * and errors go to netError. mOrderDetail is filled by getOrderDetail and read by getAllPassenger,
 * getStartStation, getEndStation and refundPreTicket, so those must run only after a detail has
 * loaded. When a DaoSession exists, banners and user info are cached in local tables: cached data
 * is used first and then replaced by server data.
 */
package com.caltevan.ticket.expand.bus.presenter;

import android.content.Context;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.bean.EvaluateReq;
import com.caltevan.base.data.dao.AdvertisementResultG;
import com.caltevan.base.data.dao.BannerBeanG;
import com.caltevan.base.data.dao.BannerBeanGDao;
import com.caltevan.base.data.dao.DaoSession;
import com.caltevan.base.data.dao.GreenDaoBaseG;
import com.caltevan.base.data.dao.GreenDaoManagerG;
import com.caltevan.base.data.dao.UserInfoResultG;
import com.caltevan.base.data.dao.UserInfoResultGDao;
import com.caltevan.base.data.enums.BannerType;
import com.caltevan.base.data.enums.BizType;
import com.caltevan.base.data.enums.BooleanType;
import com.caltevan.base.data.global.CommentTemplateG;
import com.caltevan.base.data.global.UserCommentResultG;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.data.dao.bean.BusCityInfo;
import com.caltevan.ticket.data.dao.bean.MapStationInfo;
import com.caltevan.ticket.data.entity.bus.BusDetailInfo;
import com.caltevan.ticket.data.entity.bus.BusOrderDetailInfo;
import com.caltevan.ticket.data.entity.bus.BusOrderDetailResult;
import com.caltevan.ticket.data.entity.bus.PayForwardResult;
import com.caltevan.ticket.data.entity.bus.StationInfo;
import com.caltevan.ticket.data.entity.bus.TicketRefundApplyResult;
import com.caltevan.ticket.data.entity.main.MapStationResult;
import com.caltevan.ticket.data.enums.PlaceType;
import com.caltevan.ticket.data.enums.TabSwitchCode;
import com.caltevan.ticket.http.model.BusModel;
import com.caltevan.ticket.main.presenter.TicketBasePresenter;
import com.caltevan.ticket.main.widget.TicketBaseView;
import com.zh.carbyticket.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BusOrderDetailPresenterTicket extends TicketBasePresenter<BusOrderDetailPresenterTicket.OrderDetailView, BusModel> {

    /**
     * Set only by a successful getOrderDetail that returns at least one record, and null until
     * then.
     */
    public BusOrderDetailInfo mOrderDetail;
    /**
     * Set to true after a successful cancel, refund or pay-forward request and never reset in this
     * class. It records that the order changed at some point while this presenter was alive.
     */
    public boolean isChangeData = false;
    /**
     * Cached user profile, filled from the server in getUserInfo or from the local table in
     * getUserPhone.
     */
    public UserInfoResultG userInfoResult;
    /**
     * The shown banners and, at matching indexes, the FidUrl of each. showBanners rebuilds both
     * lists together.
     */
    public List<BannerBeanG> mBannerList = new ArrayList<>();
    public List<String> mBannerPid = new ArrayList<>();

    /**
     * Both stay null when the manager yields no session, and every method that uses them checks
     * for null first.
     */
    private GreenDaoBaseG<UserInfoResultG, UserInfoResultGDao> userInfoDao;
    private GreenDaoBaseG<BannerBeanG, BannerBeanGDao> bannerDao;

    public BusOrderDetailPresenterTicket(Context context, OrderDetailView view, BusModel model) {
        super(context, view, model);

        DaoSession session = (new GreenDaoManagerG(mContext)).getDaoSession();
        if (session != null) {
            userInfoDao = new GreenDaoBaseG<>(session.getUserInfoResultGDao());
            bannerDao = new GreenDaoBaseG<>(session.getBannerBeanGDao());
        }
    }

    /**
     * Shows the banners cached for this biz type and position right away. An empty query leaves
     * the current list and the view untouched.
     */
    private void loadBanners(String bizType, String position){
        if (bannerDao == null){
            return;
        }
        List<BannerBeanG> bannerBeanGList = bannerDao.searchEveryWhere(BannerBeanGDao.Properties.BizType.eq(bizType),
                BannerBeanGDao.Properties.Position.eq(position));
        if (bannerBeanGList.size() > 0) {
            showBanners(bannerBeanGList);
        }
    }

    /**
     * Deletes the cached rows of the banners currently in mBannerList, by ID, then inserts the new
     * list. It must therefore run before showBanners overwrites mBannerList. With a null or empty
     * list the old rows are still deleted and nothing is inserted.
     */
    private void saveBanners(List<BannerBeanG> bannerBeanGList){
        if (bannerDao != null) {
            for (int i=0; i<mBannerList.size(); i++){
                if (mBannerList.get(i).getID() != null) {
                    bannerDao.delete(mBannerList.get(i).getID());
                }
            }
            if (bannerBeanGList != null && bannerBeanGList.size() > 0) {
                bannerDao.insertOrReplace(bannerBeanGList);
            }
        }
    }

    /**
     * Copies data into mBannerList instead of keeping the caller's list, rebuilds mBannerPid in
     * the same order, and notifies the view even when data is empty.
     */
    private void showBanners(List<BannerBeanG> data){
        mBannerList.clear();
        mBannerList.addAll(data);
        mBannerPid.clear();
        if (mBannerList.size() > 0) {
            for (BannerBeanG bannerBean : mBannerList) {
                mBannerPid.add(bannerBean.getFidUrl());
            }
        }
        mView.notifyBanner();
    }

    /**
     * Reports an ad click by its number. Both success and failure are ignored, and the view is not
     * touched.
     */
    public void addClickCount(String id){
        Map<String, String> map = new HashMap<>();
        map.put("adNo", id);
        mModel.addMobileAdClicks(map, new SingleCallBack<BaseResult>(){

            @Override
            public void onResult(BaseResult result) {

            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    /**
     * Gives up the order through the unlock call. On success it marks the data changed, shows a
     * toast and leaves the screen. A failed result only stops the loading state.
     */
    public void cancelOrder(String orderNo){
        Map<String, String> map = new HashMap<>();
        map.put("orderNo", orderNo);
        map.put("userToken", BaseApplication.getInstance().getUserToken());
        mView.loadingNoCancel();
        mModel.unlock(map, new SingleCallBack<BaseResult>(){
            @Override
            public void onResult(BaseResult result) {
                mView.stopLoading();
                if (result.isSuccess()) {
                    isChangeData = true;
                    mView.toast(mContext.getResources().getString(R.string.toast_order_given_up));
                    mView.doBack();
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
            }
        });
    }

    /**
     * Submits a comment built from the arguments: userName is sent as userNo, dealerNo as the
     * rated target, and the dimension scores come from req. Success is tested with
     * isSuccessWithOutMsg, and a failed result gets its own view callback.
     */
    public void commitComment(String templateNo, EvaluateReq req, String orderNo, String userName, String userPhone, String bizType, String dealerNo){
        mView.loadingNoCancel();
        HashMap<String, Object> params = new HashMap<>();
        params.put("orderNo", orderNo);
        params.put("rateTargetNo", dealerNo);
        params.put("userNo", userName);
        params.put("templateNo", templateNo);
        params.put("phone", userPhone);
        // Every comment sent from here has a fixed source type and anonymity flag, and always an
        // empty target phone.
        params.put("sourceType", "MANUAL");
        params.put("isAnonymity", "1");
        params.put("bizType", bizType);
        params.put("commentDimensionList",req.getCommentDimensionList());
        params.put("rateTargetPhone","");

        mModel.commitComment(params, new SingleCallBack<BaseResult>() {
            @Override
            public void onResult(BaseResult result) {
                mView.stopLoading();
                if (result.isSuccessWithOutMsg()) {
                    mView.commentSuccessResult();
                } else {
                    mView.commentFailResult();
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
            }
        });

    }

    /**
     * Requests a payment forward URL with no loading state. A non-empty URL opens through
     * notifyWeb; an empty URL or a failed result falls back to notifyNativePay. isChangeData is
     * set only when the result succeeds.
     */
    public void continuePay(String orderNo){
        Map<String, String> map = new HashMap<>();
        map.put("tradeType", "APP");
        map.put("orderId", orderNo);
        map.put("userToken", BaseApplication.getInstance().getUserToken());
        mModel.getPayForwardUrl(map, new SingleCallBack<BaseResult<PayForwardResult>>() {
            @Override
            public void onResult(BaseResult<PayForwardResult> result) {
                if (result.isSuccess()){
                    isChangeData = true;
                    String url = result.getBody().getForwardUrl();
                    if (!TextUtil.isEmptyString(url)) {
                        mView.notifyWeb("收银台", url);
                    } else {
                        mView.notifyNativePay();
                    }
                } else {
                    mView.notifyNativePay();
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
            }
        });
    }

    /**
     * Completes a refund by application number, sending applyNo as applyId. On success the order
     * is marked changed and the view is told the refund succeeded.
     */
    public void deleteTicket(String applyNo){
        Map<String, String> map = new HashMap<>();
        map.put("applyId", applyNo);
        map.put("userToken", BaseApplication.getInstance().getUserToken());
        mView.loadingNoCancel();
        mModel.backTicket(map, new SingleCallBack<BaseResult>() {
            @Override
            public void onResult(BaseResult result) {
                mView.stopLoading();
                if (result.isSuccess()){
                    isChangeData = true;
                    mView.notifyRefundSucceed();
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
            }
        });
    }

    /**
     * Joins the ticket numbers of the loaded order with commas. For example, tickets A1 and A2
     * give "A1,A2," which is trimmed to "A1,A2". With no tickets the result is an empty string.
     */
    public String getAllPassenger(){
        String passengerList = "";
        for (BusDetailInfo detailInfo : mOrderDetail.getTicketDetails()){
            passengerList += detailInfo.getTicketNo()+",";
        }
        // Drops only the trailing comma. A string of length one, such as a lone ",", is returned
        // as is.
        if (!TextUtil.isEmptyString(passengerList) && passengerList.length()>1){
            passengerList = passengerList.substring(0, passengerList.length()-1);
        }
        return passengerList;
    }

    /**
     * Shows cached banners first, then requests fresh ones for the ticket tab, the order-detail
     * position and the current area code. A successful reply keeps only enabled banners and tags
     * them with the ticket biz type, so they match the cache query in loadBanners. They are then
     * stored and shown. A successful but empty reply clears both the cached rows and the shown
     * list.
     */
    public void getBannerData(){
        loadBanners(BizType.TICKET.getType(), BannerType.BANNER_ORDER_DETAIL.getType());
        Map<String, String> map = new HashMap<>();
        map.put("pushTab", TabSwitchCode.TICKET.getType());
        map.put("position", BannerType.BANNER_ORDER_DETAIL.getType());
        map.put("adcode", BaseApplication.getInstance().getAdCode());
        mModel.getBannerData(map, new SingleCallBack<BaseResult<List<AdvertisementResultG>>>() {
            @Override
            public void onResult(BaseResult<List<AdvertisementResultG>> result) {
                if (result.isSuccess()){
                    List<BannerBeanG> bannerList = new ArrayList<>();
                    if (result.getBody() != null && result.getBody().size() > 0){
                        for (int i=0; i<result.getBody().size(); i++){
                            BannerBeanG beanG = new BannerBeanG(result.getBody().get(i));
                            if (beanG.getIsEnable() == BooleanType.TRUE) {
                                beanG.setBizType(BizType.TICKET.getType());
                                bannerList.add(beanG);
                            }
                        }
                    }
                    // saveBanners deletes rows by the IDs still held in mBannerList, so it has to
                    // run before showBanners replaces that list.
                    saveBanners(bannerList);
                    showBanners(bannerList);
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
            }
        });
    }

    /**
     * Loads a comment template by number and, on success, opens the comment popup with it.
     */
    public void getCommentTemplate(String templateNo){
        mView.loadingNoCancel();
        HashMap<String, String> params = new HashMap<>();
        params.put("templateNo", templateNo);
        mModel.getCommentTemplate(params, new SingleCallBack<BaseResult<CommentTemplateG>>() {
            @Override
            public void onResult(BaseResult<CommentTemplateG> result) {
                mView.stopLoading();
                if (result.isSuccess()){
                    mView.showCommentPopup(result.getBody());
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
            }
        });
    }

    /**
     * Builds the destination of the loaded order, preferring the target city number, then the
     * target station number, then the stop name. For example, with no city number but target
     * station S9, the result is a STATION place holding one station, S9, with the target station
     * name.
     */
    public BusCityInfo getEndStation(){
        BusCityInfo endStation = new BusCityInfo();
        if (!TextUtil.isEmptyString(mOrderDetail.getTargetCityNo())) {
            endStation.setType(PlaceType.CITY);
            endStation.setAlias(mOrderDetail.getTargetCityName());
            endStation.setCityNo(mOrderDetail.getTargetCityNo());
        } else if (!TextUtil.isEmptyString(mOrderDetail.getTargetStationNo())) {
            endStation.setType(PlaceType.STATION);
            List<StationInfo> stationInfoList = new ArrayList<>();
            StationInfo endStationInfo = new StationInfo();
            endStationInfo.setStationNo(mOrderDetail.getTargetStationNo());
            endStationInfo.setAlias(mOrderDetail.getTargetStationName());
            stationInfoList.add(endStationInfo);
            endStation.setStations(stationInfoList);
        } else {
            endStation.setType(PlaceType.DESTINATION);
            endStation.setCityNo(mOrderDetail.getStopName());
            endStation.setAlias(mOrderDetail.getStopName());
        }
        return endStation;
    }

    /**
     * Keeps only the first record of the reply. An empty data list leaves mOrderDetail unchanged
     * and does not notify the view.
     */
    public void getOrderDetail(String orderNo){
        Map<String, String> map = new HashMap<>();
        map.put("orderNo", orderNo);
        map.put("userToken", BaseApplication.getInstance().getUserToken());
        mView.loadingNoCancel();
        mModel.queryOrderDetail(map, new SingleCallBack<BaseResult<BusOrderDetailResult>>(){

            @Override
            public void onResult(BaseResult<BusOrderDetailResult> result) {
                mView.stopLoading();
                if (result.isSuccess()){
                    if (result.getBody().getData().size() > 0){
                        mOrderDetail = result.getBody().getData().get(0);
                        mView.notifyDetailData();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
            }
        });
    }

    /**
     * Builds the departure as a STATION place with the start city and a one-element station list
     * holding the start station's number and name. Unlike getEndStation, it has no fallback
     * branches.
     */
    public BusCityInfo getStartStation(){
        BusCityInfo startStation = new BusCityInfo();
        startStation.setCityNo(mOrderDetail.getStartCityNo());
        startStation.setCityName(mOrderDetail.getStartCityName());
        startStation.setType(PlaceType.STATION);
        List<StationInfo> stationInfoList = new ArrayList<>();
        StationInfo endStationInfo = new StationInfo();
        endStationInfo.setStationNo(mOrderDetail.getStartStationNo());
        endStationInfo.setAlias(mOrderDetail.getStartStationName());
        stationInfoList.add(endStationInfo);
        startStation.setStations(stationInfoList);
        return startStation;
    }

    /**
     * Looks up a station's map record, sending mapType "0". The view jumps to the first returned
     * station only when both its latitude and longitude are non-empty; otherwise the call ends
     * quietly after loading stops.
     */
    public void getStationData(String stationNo){
        Map<String, String> map = new HashMap<>();
        map.put("stationNo", stationNo);
        map.put("mapType", "0");
        mView.loadingNoCancel();
        mModel.getStations(map, new SingleCallBack<BaseResult<MapStationResult>>() {
            @Override
            public void onResult(BaseResult<MapStationResult> result) {
                mView.stopLoading();
                if (result.isSuccess()) {
                    if (result.getBody().getData().size() > 0) {
                        MapStationInfo stationInfo = result.getBody().getData().get(0);
                        if (!TextUtil.isEmptyString(stationInfo.getLatitude()) && !TextUtil.isEmptyString(stationInfo.getLongitude())) {
                            mView.jumpToStation(stationInfo);
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
            }
        });
    }

    /**
     * Fetches the comment already left on an order, sending the user token as userNo, and shows it
     * through showCommentedPopup on success.
     */
    public void getUserCommentContent(String orderNo){
        mView.loadingNoCancel();
        HashMap<String, Object> params = new HashMap<>();
        params.put("orderNo", orderNo);
        params.put("userNo", BaseApplication.getInstance().getUserToken());
        mModel.getUserCommentContent(params, new SingleCallBack<BaseResult<UserCommentResultG>>(){

            @Override
            public void onResult(BaseResult<UserCommentResultG> result) {
                mView.stopLoading();
                if (result.isSuccessWithOutMsg()) {
                    mView.showCommentedPopup(result.getBody());
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
            }
        });
    }

    /**
     * Fetches the profile from the server, keeps it in userInfoResult, and passes its phone to the
     * view along with the caller's userName and req.
     */
    public void getUserInfo(String userName, EvaluateReq req){
        Map<String, String> map = new HashMap<>();
        map.put("userNo", BaseApplication.getInstance().getUserToken());
        mView.loadingNoCancel();
        mModel.getUserInfo(map, new SingleCallBack<BaseResult<UserInfoResultG>>() {
            @Override
            public void onResult(BaseResult<UserInfoResultG> result) {
                mView.stopLoading();
                if (result.isSuccess()) {
                    userInfoResult = result.getBody();
                    // Calling deleteAll before the insert leaves a single cached row, which
                    // getUserPhone reads as the first row.
                    if (userInfoDao != null) {
                        userInfoDao.deleteAll();
                        userInfoDao.insertOrReplace(result.getBody());
                    }
                    mView.notifyUserPhone(userInfoResult.getPhone(), userName, req);
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
            }
        });
    }

    /**
     * Resolves the phone in three steps: the in-memory profile, then the first row of the local
     * table, then a server fetch through getUserInfo. Only the server path is asynchronous; the
     * other two call notifyUserPhone right away.
     */
    public void getUserPhone(String userName, EvaluateReq req){
        if (userInfoResult == null) {
            List<UserInfoResultG> userInfoResultList = userInfoDao == null ? new ArrayList<UserInfoResultG>() : userInfoDao.queryAll();
            if (userInfoResultList.size() <= 0) {
                getUserInfo(userName, req);
                return;
            }
            userInfoResult = userInfoResultList.get(0);
        }
        mView.notifyUserPhone(userInfoResult.getPhone(), userName, req);
    }

    /**
     * Applies to refund every ticket of the loaded order in one request, with refundType "0", and
     * passes the returned application result to notifyPreRefund.
     */
    public void refundPreTicket(){
        Map<String, String> map = new HashMap<>();
        map.put("ticketNos", getAllPassenger());
        map.put("refundType", "0");
        map.put("userToken", BaseApplication.getInstance().getUserToken());
        mView.loadingNoCancel();
        mModel.backApply(map, new SingleCallBack<BaseResult<TicketRefundApplyResult>>(){
            @Override
            public void onResult(BaseResult<TicketRefundApplyResult> result) {
                mView.stopLoading();
                if (result.isSuccess()){
                    mView.notifyPreRefund(result.getBody());
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
            }
        });
    }

    /**
     * Callbacks the presenter uses to push results and navigation back to the screen. The loading,
     * toast and error calls come from TicketBaseView.
     */
    public interface OrderDetailView extends TicketBaseView{

        void notifyRefundSucceed();

        void notifyBanner();

        void doBack();

        void notifyDetailData();

        void notifyNativePay();

        void notifyUserPhone(String userPhone, String userName, EvaluateReq req);

        void showCommentedPopup(UserCommentResultG commentResultG);

        void commentSuccessResult();

        void commentFailResult();

        void showCommentPopup(CommentTemplateG commentTemplateG);

        void jumpToStation(MapStationInfo info);

        void notifyPreRefund(TicketRefundApplyResult applyResult);

    }

}
