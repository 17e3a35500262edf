/*
 * Presenter for a bus ticket order screen: each public method builds a request map, calls one
 * BusModel request, and turns the callback into BusOrderView calls. Most requests start a
 * non-cancellable loading state that the result callback stops. orderList holds the pages fetched
 * by loadOrderList, and the positions that the view and requestPayForward pass around index into
 * it. User info is looked up in memory first, then in a local database table, then over the
 * network. A shift lookup by order number can chain into the member-card lookup, and a successful
 * delete reloads the first page of orders.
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
import com.caltevan.base.data.global.MemberLineResultG;
import com.caltevan.base.data.global.UserCommentResultG;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.lib.util.DateUtil;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.data.entity.bus.BusShiftInfo;
import com.caltevan.ticket.data.entity.bus.PayForwardResult;
import com.caltevan.ticket.data.entity.bus.TicketOrderInfo;
import com.caltevan.ticket.data.entity.bus.TicketOrderResult;
import com.caltevan.ticket.data.enums.BizTradeType;
import com.caltevan.ticket.data.enums.LoadingType;
import com.caltevan.ticket.main.widget.BaseTicketView;
import com.caltevan.ticket.mvp.BaseTicketPresenter;
import com.caltevan.ticket.mvp.model.BusModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BusOrderPresenter extends BaseTicketPresenter<BusOrderPresenter.BusOrderView, BusModel> {
    /**
     * Cached user profile; null until loadUserInfo succeeds or notifyCachedUserPhone reads it from
     * the local table.
     */
    public UserInfoResultG userInfo;
    /**
     * Grows by one page per successful loadOrderList call and is cleared when page 1 is loaded.
     */
    public List<TicketOrderInfo> orderList = new ArrayList<>();
    /**
     * Local user-info table; loadUserInfo keeps it to a single row by deleting everything before
     * inserting.
     */
    private final GreenDaoBaseG<UserInfoResultG, UserInfoResultGDao> userInfoDao;

    public BusOrderPresenter(Context context, BusOrderView view, BusModel model) {
        super(context, view, model);
        // The DAO session comes from the presenter's context, so the table is usable as soon as
        // construction finishes.
        GreenDaoManagerG greenDaoManagerG = new GreenDaoManagerG(mContext);
        userInfoDao = new GreenDaoBaseG<>(greenDaoManagerG.getDaoSession().getUserInfoResultGDao());
    }

    /**
     * position must be a valid index into orderList, or get throws before any request is sent.
     */
    public void requestPayForward(final int position) {
        Map<String, String> map = new HashMap<>(3);
        map.put("tradeType", "APP");
        map.put("orderId", orderList.get(position).getOrderNo());
        map.put("userToken", BaseApplication.getInstance().getUserToken());
        mView.loadingNoCancel();
        mModel.getPayForwardUrl(map, new SingleCallBack<BaseResult<PayForwardResult>>() {
            @Override
            public void onResult(BaseResult<PayForwardResult> result) {
                mView.stopLoading();
                if (result.isSuccess()) {
                    String webUrl = result.getBody().getForwardUrl();
                    if (!TextUtil.isEmptyString(webUrl)) {
                        mView.jumpToWebPay(webUrl);
                        return;
                    }
                }
                // Reached when the request fails or the returned URL is empty, so every non-error
                // outcome leads to one payment path or the other.
                mView.jumpToNativePay(position);
            }

            @Override
            public void onError(Throwable error) {
                mView.netError(error);
            }
        });
    }

    /**
     * The user token is sent under the key "userNo"; a failed result only stops loading and
     * notifies the view of nothing.
     */
    public void loadUserInfo(final int position, final String resultValue, final EvaluateReq evaluateReq) {
        Map<String, String> map = new HashMap<>(1);
        map.put("userNo", BaseApplication.getInstance().getUserToken());
        mView.loadingNoCancel();
        mModel.getUserInfo(map, new SingleCallBack<BaseResult<UserInfoResultG>>() {
            @Override
            public void onResult(BaseResult<UserInfoResultG> result) {
                mView.stopLoading();
                if (result.isSuccess()) {
                    userInfo = result.getBody();
                    // Clearing first keeps one row, so the users.get(0) call in
                    // notifyCachedUserPhone returns this user.
                    userInfoDao.deleteAll();
                    userInfoDao.insertOrReplace(result.getBody());
                    // position, resultValue and evaluateReq pass through unchanged, so the view
                    // can resume the comment it was preparing.
                    mView.notifyUserPhone(position, userInfo.getPhone(), resultValue, evaluateReq);
                }
            }

            @Override
            public void onError(Throwable error) {
                mView.netError(error);
            }
        });
    }

    /**
     * evaluateReq must be non-null because its dimension list is read. Anonymity is always "1" and
     * the source is always "MANUAL". Success here is judged by isSuccessWithOutMsg, not by
     * isSuccess.
     */
    public void commitComment3(final int position, String templateNo, EvaluateReq evaluateReq, String orderNo, String userNo,
                               String phone, String bizType, String rateTargetPhone) {
        mView.loadingNoCancel();
        HashMap<String, Object> map = new HashMap<>(10);
        map.put("orderNo", orderNo);
        map.put("rate_target_no", "");
        map.put("userNo", userNo);
        map.put("templateNo", templateNo);
        map.put("phone", phone);
        map.put("sourceType", "MANUAL");
        map.put("isAnonymity", "1");
        map.put("bizType", bizType);

        // This entry holds a list, which is why the map is typed with Object values.
        map.put("commentDimensionList", evaluateReq.getCommentDimensionList());
        map.put("rateTargetPhone", rateTargetPhone);
        mModel.commitComment(map, new SingleCallBack<BaseResult<Object>>() {
            @Override
            public void onResult(BaseResult<Object> result) {
                mView.stopLoading();
                if (result.isSuccessWithOutMsg()) {
                    mView.commentSuccessResult(position);
                } else {
                    mView.commentFailResult();
                }
            }

            @Override
            public void onError(Throwable error) {
                mView.netError(error);
            }
        });
    }

    /**
     * pageNo is 1-based and pages hold 10 items. When isPage is false no loading is shown, yet the
     * result callback still calls stopLoading.
     */
    public void loadOrderList(final int pageNo, final boolean isPage) {
        Map map = new HashMap<>(4);
        map.put("userToken", BaseApplication.getInstance().getUserToken());
        map.put("state", "all");
        map.put("pageNo", "" + pageNo);
        map.put("pageSize", "10");
        if (isPage) {
            mView.loadingNoCancel();
        }
        mModel.queryOrderList(map, new SingleCallBack<BaseResult<TicketOrderResult>>() {
            @Override
            public void onResult(BaseResult<TicketOrderResult> result) {
                mView.stopLoading();
                if (result.isSuccess()) {
                    List<TicketOrderInfo> list = result.getBody().getData();
                    // Loading page 1 resets the list. An empty first page reports LOADING_NO_DATA
                    // and adds nothing.
                    if (pageNo == 1) {
                        orderList.clear();
                        if (list.size() == 0) {
                            mView.notifyOrderList(LoadingType.LOADING_NO_DATA);
                            return;
                        }
                    } else {
                        // The page count arrives as a string. For example, with pages "3", a
                        // request for page 4 reports LOADING_END and leaves orderList as it was. A
                        // non-numeric value makes parseInt throw NumberFormatException.
                        int pageCount = Integer.parseInt(result.getBody().getPages());
                        if (pageNo > pageCount) {
                            mView.notifyOrderList(LoadingType.LOADING_END);
                            return;
                        }
                    }
                    // Reached for a non-empty first page, or for a later page within the count; a
                    // later page is not checked for emptiness.
                    orderList.addAll(list);
                    mView.notifyOrderList(LoadingType.LOADING_COMPLETE);
                } else {
                    mView.notifyOrderList(LoadingType.LOADING_FAIL);
                }
            }

            @Override
            public void onError(Throwable error) {
                mView.netError(error);
                // Errors also report LOADING_FAIL, so the list view leaves its loading state.
                mView.notifyOrderList(LoadingType.LOADING_FAIL);
            }
        });
    }

    /**
     * Requests the member cards that apply to this shift's line and full price, then chooses
     * between the card screen and the shift detail screen.
     */
    public void loadMemberCards(final BusShiftInfo item) {
        Map<String, String> map = new HashMap<>(4);
        map.put("startStationNo", item.getStartStationNo());
        map.put("tradeType", BizTradeType.TICKET.getTradeType());
        map.put("stopName", item.getStopName());
        map.put("productPrice", item.getFullPrice());
        mView.loadingNoCancel();
        mModel.getTicketLineMemberCard(map, new SingleCallBack<BaseResult<List<MemberLineResultG>>>() {
            @Override
            public void onResult(BaseResult<List<MemberLineResultG>> result) {
                mView.stopLoading();
                // A failed result or a null body counts as no cards rather than as an error.
                ArrayList<MemberLineResultG> cards = new ArrayList<>();
                if (result.isSuccess() && result.getBody() != null) {
                    cards.addAll(result.getBody());
                }
                // For example, with no revenue strategies and an empty card list the view goes to
                // shift detail; if either one is present, the card screen gets the item and the
                // possibly empty list.
                boolean hasCas = false, hasMem = false;
                if (item.getRevenueStrategys() != null && item.getRevenueStrategys().size() > 0) {
                    hasCas = true;
                }
                if (cards.size() > 0) {
                    hasMem = true;
                }
                if (!hasCas && !hasMem) {
                    mView.notifyToShiftDetail(item);
                } else {
                    mView.notifyToCard(item, cards);
                }
            }

            @Override
            public void onError(Throwable error) {
                mView.netError(error);
            }
        });
    }

    /**
     * A successful delete reloads page 1 with loading shown, which clears and refills orderList; a
     * failed result is silent.
     */
    public void deleteOrder3(String orderNo) {
        Map<String, String> map = new HashMap<>(2);
        map.put("orderNo", orderNo);
        map.put("userToken", BaseApplication.getInstance().getUserToken());
        mView.loadingNoCancel();
        mModel.deleteOrder(map, new SingleCallBack<BaseResult<Object>>() {
            @Override
            public void onResult(BaseResult<Object> result) {
                mView.stopLoading();
                if (result.isSuccess()) {
                    loadOrderList(1, true);
                }
            }

            @Override
            public void onError(Throwable error) {
                mView.netError(error);
            }
        });
    }

    /**
     * position is not sent to the server; it is handed back with the template so the popup knows
     * which order it belongs to.
     */
    public void loadCommentTemplate(String templateNo, final int position) {
        mView.loadingNoCancel();
        HashMap<String, String> map = new HashMap<>(1);
        map.put("templateNo", templateNo);
        mModel.getCommentTemplate(map, new SingleCallBack<BaseResult<CommentTemplateG>>() {
            @Override
            public void onResult(BaseResult<CommentTemplateG> result) {
                mView.stopLoading();
                if (result.isSuccess()) {
                    mView.showCommentPopup(result.getBody(), position);
                }
            }

            @Override
            public void onError(Throwable error) {
                mView.netError(error);
            }
        });
    }

    //根据订单号，获取最新的班次信息
    public void loadShiftByOrderNo(String orderNo, final String depTime) {
        // The server returns the current shift for the order, and the method routes on it in the
        // steps below.
        Map<String, String> map = new HashMap<>(1);
        map.put("orderNo", orderNo);
        mView.loadingNoCancel();
        mModel.getScheduleByOrderNo(map, new SingleCallBack<BaseResult<BusShiftInfo>>() {
            @Override
            public void onResult(BaseResult<BusShiftInfo> result) {
                mView.stopLoading();
                if (result.isSuccess()) {
                    BusShiftInfo item = result.getBody();
                    // When isDepartIdentify is true, today's date from DateUtil replaces the
                    // caller's depTime for the shift list.
                    if (item.isDepartIdentify()) {
                        mView.notifyToShiftList(item, DateUtil.getTodayDate());
                    } else {
                        if (item.isHasSeat()) {
                            // Not flagged and has seats: loadMemberCards starts its own loading
                            // and makes the final routing choice.
                            loadMemberCards(item);
                        } else {
                            mView.notifyToShiftList(item, depTime);
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable error) {
                mView.netError(error);
            }
        });
    }

    /**
     * Lookup order is memory, then the first row of the local table, then the network. Only the
     * network path is asynchronous, and it reaches notifyUserPhone through loadUserInfo.
     */
    public void notifyCachedUserPhone(int position, String resultValue, EvaluateReq evaluateReq) {
        UserInfoResultG user = userInfo;
        if (userInfo == null) {
            List<UserInfoResultG> users = userInfoDao.queryAll();
            if (users.size() > 0) {
                user = users.get(0);
                // Copying the stored row into memory lets later calls skip the database query.
                userInfo = user;
            } else {
                loadUserInfo(position, resultValue, evaluateReq);
                return;
            }
        }
        mView.notifyUserPhone(position, user.getPhone(), resultValue, evaluateReq);
    }

    /**
     * key is sent as the order number, together with the user token under "userNo".
     */
    public void loadUserComment(String key) {
        mView.loadingNoCancel();
        HashMap<String, Object> map = new HashMap<>(2);
        map.put("orderNo", key);
        map.put("userNo", BaseApplication.getInstance().getUserToken());
        mModel.getUserCommentContent(map, new SingleCallBack<BaseResult<UserCommentResultG>>() {
            @Override
            public void onResult(BaseResult<UserCommentResultG> result) {
                mView.stopLoading();
                if (result.isSuccessWithOutMsg()) {
                    mView.showCommentedPopup(result.getBody());
                }
            }

            @Override
            public void onError(Throwable error) {
                mView.netError(error);
            }
        });
    }

    /**
     * Screen callbacks that the presenter drives; each method is called only after a request
     * completes, apart from notifyUserPhone on the cached path.
     */
    public interface BusOrderView extends BaseTicketView {
        void notifyOrderList(LoadingType type);

        void notifyToShiftDetail(BusShiftInfo item);

        void commentSuccessResult(int wherePosition);

        void commentFailResult();

        void notifyToCard(BusShiftInfo item, ArrayList<MemberLineResultG> cards);

        void showCommentPopup(CommentTemplateG commentTemplate, int position);

        /**
         * nowDepTime is either today's date or the depTime given to loadShiftByOrderNo.
         */
        void notifyToShiftList(BusShiftInfo shiftInfo, String nowDepTime);

        void notifyUserPhone(int position, String phone, String resultValue, EvaluateReq evaluateReq);

        void showCommentedPopup(UserCommentResultG commentResultG);

        void jumpToWebPay(String webUrl);

        void jumpToNativePay(int position);
    }
}
