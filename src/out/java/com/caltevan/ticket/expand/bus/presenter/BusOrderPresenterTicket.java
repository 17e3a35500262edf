/*
 * Drives a bus ticket order list screen: paging orders, deleting them, choosing a payment route,
 * rating orders and building station objects for a chosen row. getOrderList fills mOrderList page
 * by page, and getPayWay, getStartStation and getEndStation read that list by row position, so a
 * position is only valid against the list as last loaded. Deleting an order reloads page one. The
 * user's phone is looked up in three steps: first the in-memory field, then the local GreenDao
 * table, then the network. A network result overwrites both the table and the field. Each network
 * call reports results through BusOrderView methods and passes errors to netError.
 */
package com.caltevan.ticket.expand.bus.presenter;

import android.content.Context;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.bean.EvaluateReq;
import com.caltevan.base.data.dao.GreenDaoBaseG;
import com.caltevan.base.data.dao.GreenDaoManagerG;
import com.caltevan.base.data.dao.UserInfoResultG;
import com.caltevan.base.data.dao.UserInfoResultGDao;
import com.caltevan.base.data.global.CommentTemplateG;
import com.caltevan.base.data.global.UserCommentResultG;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.client.data.enums.LoadingType;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.data.dao.bean.BusCityInfo;
import com.caltevan.ticket.data.entity.bus.PayForwardResult;
import com.caltevan.ticket.data.entity.bus.StationInfo;
import com.caltevan.ticket.data.entity.bus.TicketOrderInfo;
import com.caltevan.ticket.data.entity.bus.TicketOrderResult;
import com.caltevan.ticket.data.enums.PlaceType;
import com.caltevan.ticket.http.model.BusModel;
import com.caltevan.ticket.main.presenter.TicketBasePresenter;
import com.caltevan.ticket.main.widget.TicketBaseView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BusOrderPresenterTicket extends TicketBasePresenter<BusOrderPresenterTicket.BusOrderView, BusModel> {

    /**
     * Orders accumulated across pages. It is cleared only when page 1 loads, and row positions
     * from the view index into it.
     */
    public List<TicketOrderInfo> mOrderList = new ArrayList<>();
    /**
     * Local table of user info. getUserInfo empties it before inserting, so it holds at most the
     * one user it last wrote.
     */
    private GreenDaoBaseG<UserInfoResultG, UserInfoResultGDao> userInfoDao;
    /**
     * Cached user. It is null until getUserPhone or getUserInfo fills it.
     */
    public UserInfoResultG userInfoResult;

    public BusOrderPresenterTicket(Context context, BusOrderView view, BusModel busModel) {
        super(context, view, busModel);

        // mContext is set by the super constructor, so the DAO can only be built after that call.
        GreenDaoManagerG manager = new GreenDaoManagerG(mContext);
        userInfoDao = new GreenDaoBaseG<>(manager.getDaoSession().getUserInfoResultGDao());
    }

    /**
     * ====================================================================================================
     * 布局回调
     * ====================================================================================================
     */


    public interface BusOrderView extends TicketBaseView {
        void showCommentPopup(CommentTemplateG templateResult, int commentPosition);

        void commentSuccessResult(int commentPosition);

        void commentFailResult();

        void showCommentedPopup(UserCommentResultG userCommentResult);

        void jumpToWebPay(String forwardUrl);

        void jumpToNativePay(int applyPosition);

        void notifyOrderList(LoadingType type);

        void notifyUserPhone(int position, String phone, String cancelReason, EvaluateReq orderRate);
    }


    /**
     * ====================================================================================================
     * 网络调用
     * ====================================================================================================
     */

    /**
     * 获取评价模板
     */
    public void getCommentTemplate(String type, int commentPosition) {
        mView.loadingNoCancel();

        HashMap<String, String> param = new HashMap<>();
        param.put("templateNo", type);

        mModel.getCommentTemplate(param, new SingleCallBack<BaseResult<CommentTemplateG>>() {
            @Override
            public void onResult(BaseResult<CommentTemplateG> result) {

                mView.stopLoading();

                if (result.isSuccess()) {
                    // commentPosition is passed back unchanged so the view knows which row the
                    // template belongs to.
                    mView.showCommentPopup(result.getBody(), commentPosition);
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
            }
        });
    }


    public void commitComment(final int position, String templateNo, EvaluateReq orderRate, String orderNo, String userNo, String userPhone, String bizType, String rateTargetPhone) {
        mView.loadingNoCancel();
        HashMap<String, Object> param = new HashMap<>();
        param.put("orderNo", orderNo);
        // The rate target number is always sent empty. sourceType is fixed to MANUAL and
        // isAnonymity to "1", whatever the caller passes.
        param.put("rate_target_no", "");
        param.put("userNo", userNo);
        param.put("templateNo", templateNo);
        param.put("phone", userPhone);
        param.put("sourceType", "MANUAL");
        param.put("isAnonymity", "1");
        param.put("bizType", bizType);
        // orderRate must not be null, because its dimension list is read directly. The map holds
        // Object values so that this list can sit next to the strings.
        param.put("commentDimensionList", orderRate.getCommentDimensionList());
        param.put("rateTargetPhone", rateTargetPhone);
        mModel.commitComment(param, new SingleCallBack<BaseResult>() {
            @Override
            public void onResult(BaseResult result) {
                mView.stopLoading();

                // Success is judged with isSuccessWithOutMsg. Any other reply calls
                // commentFailResult, so a completed call always reaches exactly one of the two
                // view methods.
                if (result.isSuccessWithOutMsg()) {
                    mView.commentSuccessResult(position);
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
     * 查询用户评论内容
     */
    public void getUserCommentContent(String orderNo) {
        mView.loadingNoCancel();

        HashMap<String, Object> param = new HashMap<>();
        param.put("orderNo", orderNo);
        // The user token from the application is sent as the userNo.
        param.put("userNo", BaseApplication.getInstance().getUserToken());
        mModel.getUserCommentContent(param, new SingleCallBack<BaseResult<UserCommentResultG>>() {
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

    public void deleteOrder(String orderNo) {
        Map<String, String> param = new HashMap<>();
        param.put("orderNo", orderNo);
        param.put("userToken", BaseApplication.getInstance().getUserToken());
        mView.loadingNoCancel();
        mModel.deleteOrder(param, new SingleCallBack<BaseResult>() {
            @Override
            public void onResult(BaseResult result) {

                mView.stopLoading();

                if (result.isSuccess()) {

                    // After a delete, the list is reloaded from page 1 with loading shown. This
                    // clears mOrderList and rebuilds it, so old positions no longer apply.
                    getOrderList(1, true);
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
            }
        });
    }

    public void getPayWay(final int applyPosition) {
        Map<String, String> param = new HashMap<>();
        param.put("tradeType", "APP");
        // applyPosition must be a valid index into mOrderList. Otherwise get throws before any
        // request or loading starts.
        param.put("orderId", mOrderList.get(applyPosition).getOrderNo());
        param.put("userToken", BaseApplication.getInstance().getUserToken());
        mView.loadingNoCancel();
        mModel.getPayForwardUrl(param, new SingleCallBack<BaseResult<PayForwardResult>>() {
            @Override
            public void onResult(BaseResult<PayForwardResult> result) {

                mView.stopLoading();

                if (result.isSuccess()) {
                    String forwardUrl = result.getBody().getForwardUrl();

                    // Web payment is used only for a successful reply with a non-empty forward
                    // URL.
                    if (!TextUtil.isEmptyString(forwardUrl)) {
                        mView.jumpToWebPay(forwardUrl);
                        return;
                    }
                }

                // A failed reply, or a success with an empty URL, falls through to native payment
                // for the same row.
                mView.jumpToNativePay(applyPosition);
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
            }
        });
    }

    public void getOrderList(final int page, boolean showLoading) {
        Map<String, String> param = new HashMap<>();
        param.put("userToken", BaseApplication.getInstance().getUserToken());
        param.put("state", "all");
        // Pages are requested ten at a time, and the page number is sent as a string.
        param.put("pageNo", page + "");
        param.put("pageSize", "10");
        // When showLoading is false no loading is started, yet onResult still calls stopLoading.
        if (showLoading) {
            mView.loadingNoCancel();
        }
        mModel.queryOrderList(param, new SingleCallBack<BaseResult<TicketOrderResult>>() {
            @Override
            public void onResult(BaseResult<TicketOrderResult> result) {

                mView.stopLoading();

                LoadingType type;
                if (result.isSuccess()) {

                    List<TicketOrderInfo> orderList = result.getBody().getData();

                    // Page 1 replaces the list rather than appending. An empty first page reports
                    // LOADING_NO_DATA and leaves the list empty.
                    if (page == 1) {

                        mOrderList.clear();

                        if (orderList.size() == 0) {

                            type = LoadingType.LOADING_NO_DATA;

                            mView.notifyOrderList(type);

                            return;
                        }

                    } else {

                        // For later pages, the server's page total arrives as a string and is
                        // parsed; a non-numeric value throws NumberFormatException. For example,
                        // with pages "3", a request for page 4 reports LOADING_END and appends
                        // nothing.
                        int pageCount = Integer.parseInt(result.getBody().getPages());

                        if (page > pageCount) {

                            type = LoadingType.LOADING_END;

                            mView.notifyOrderList(type);

                            return;
                        }

                    }

                    // Reached for page 1 with data, or for a later page within the total. Those
                    // orders are appended and LOADING_COMPLETE is reported.
                    mOrderList.addAll(orderList);

                    type = LoadingType.LOADING_COMPLETE;

                } else {

                    // A failed reply leaves mOrderList as it was.
                    type = LoadingType.LOADING_FAIL;
                }
                mView.notifyOrderList(type);
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
                // Errors both report the network problem and mark the list load as failed, so the
                // view can end its paging state.
                mView.notifyOrderList(LoadingType.LOADING_FAIL);
            }
        });
    }

    /**
     * 获取联系方式
     */
    public void getUserPhone(final int applyPosition, final String cancelReason, EvaluateReq orderRate) {
        // The lookup is skipped once userInfoResult is set. Otherwise the first stored row is
        // used, and only an empty table triggers a network fetch.
        if (userInfoResult == null) {
            List<UserInfoResultG> userList = userInfoDao.queryAll();

            if (userList.size() > 0) {
                userInfoResult = userList.get(0);
            } else {
                // The fetch takes over the reply: it calls notifyUserPhone itself once it
                // succeeds.
                getUserInfo(applyPosition, cancelReason, orderRate);
                return;
            }
        }

        // The arguments are passed through unchanged so the view can continue the action it
        // started for that row.
        mView.notifyUserPhone(applyPosition, userInfoResult.getPhone(), cancelReason, orderRate);

    }

    public void getUserInfo(final int applyPosition, final String cancelReason, EvaluateReq orderRate) {

        Map<String, String> param = new HashMap<>();
        param.put("userNo", BaseApplication.getInstance().getUserToken());
        mView.loadingNoCancel();
        mModel.getUserInfo(param, new SingleCallBack<BaseResult<UserInfoResultG>>() {
            @Override
            public void onResult(BaseResult<UserInfoResultG> result) {

                mView.stopLoading();

                if (result.isSuccess()) {
                    userInfoResult = result.getBody();

                    // Deleting first keeps the table at a single row. That way getUserPhone's
                    // first row is always this user.
                    userInfoDao.deleteAll();
                    userInfoDao.insertOrReplace(result.getBody());

                    // An unsuccessful reply stops loading but never calls notifyUserPhone.
                    mView.notifyUserPhone(applyPosition, userInfoResult.getPhone(), cancelReason, orderRate);
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
            }
        });
    }

    /**
     * 查询当前普通站位信息
     */
    public BusCityInfo getStartStation(int position) {
        // Builds a STATION-typed place from the order's start station. It holds a one-element
        // station list, with its alias copied to the place. The position must be valid in
        // mOrderList.
        TicketOrderInfo mOrderInfo = mOrderList.get(position);
        BusCityInfo stationResult = new BusCityInfo();
        stationResult.setType(PlaceType.STATION);

        List<StationInfo> stationList = new ArrayList<>();
        StationInfo stationInfo = new StationInfo();
        stationInfo.setStationNo(mOrderInfo.getStartStationNo());
        stationInfo.setAlias(mOrderInfo.getStartStationName());
        stationList.add(stationInfo);

        stationResult.setStations(stationList);

        stationResult.setAlias(mOrderInfo.getStartStationName());

        return stationResult;
    }

    /**
     * 查询当前下车信息
     */
    public BusCityInfo getEndStation(int position) {
        TicketOrderInfo mOrderInfo = mOrderList.get(position);
        BusCityInfo stationResult = new BusCityInfo();

        // The place type is copied from the order and picks the branch. CITY fills the city number
        // and name. STATION fills a one-element station list.
        stationResult.setType(mOrderInfo.getTargetPlaceType());

        if (mOrderInfo.getTargetPlaceType() == PlaceType.CITY) {

            stationResult.setAlias(mOrderInfo.getTargetCityName());
            stationResult.setCityNo(mOrderInfo.getTargetCityNo());

        } else if (mOrderInfo.getTargetPlaceType() == PlaceType.STATION) {

            List<StationInfo> stationList = new ArrayList<>();
            StationInfo stationInfo = new StationInfo();
            stationInfo.setStationNo(mOrderInfo.getTargetStationNo());
            stationInfo.setAlias(mOrderInfo.getTargetStationName());
            stationList.add(stationInfo);
            stationResult.setStations(stationList);
            stationResult.setAlias(mOrderInfo.getTargetStationName());

        } else {

            // For any other type, the stop name is used both as the city number and as the alias.
            stationResult.setCityNo(mOrderInfo.getStopName());
            stationResult.setAlias(mOrderInfo.getStopName());
        }
        return stationResult;
    }

}
