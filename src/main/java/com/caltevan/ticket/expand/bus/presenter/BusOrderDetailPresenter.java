/*
 * Drives the bus-ticket order detail screen by turning user actions into BusModel requests and
 * routing each reply to one OrderDetailView callback. Each request method builds a string-keyed
 * parameter map, usually shows a loading state, and in the callback stops loading and either
 * notifies the view or passes the throwable to netError. Two pieces of state are shared. The
 * orderDetail field is filled by loadOrderDetail and then read by getTicketNos, applyRefund and
 * queryInvoice, so a successful detail load must come first. The userInfo field is resolved by
 * showUserPhone from memory, then the local GreenDao table, then the network via loadUserInfo.
 * Some flows chain: queryShiftByOrder can hand a seat-bearing shift to loadMemberCards, and
 * applyRefund precedes confirmRefund, which takes a refund apply id.
 */
package com.caltevan.ticket.expand.bus.presenter;

import android.content.Context;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.bean.EvaluateReq;
import com.caltevan.base.data.dao.DaoSession;
import com.caltevan.base.data.dao.GreenDaoBaseG;
import com.caltevan.base.data.dao.GreenDaoManagerG;
import com.caltevan.base.data.dao.UserInfoResultG;
import com.caltevan.base.data.dao.UserInfoResultGDao;
import com.caltevan.base.data.enums.BizType;
import com.caltevan.base.data.global.CommentTemplateG;
import com.caltevan.base.data.global.InvoiceCheckResultG;
import com.caltevan.base.data.global.MemberLineResultG;
import com.caltevan.base.data.global.UserCommentResultG;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.lib.util.DateUtil;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.data.dao.bean.MapStationInfo;
import com.caltevan.ticket.data.entity.bus.BusDetailInfo;
import com.caltevan.ticket.data.entity.bus.BusOrderDetailInfo;
import com.caltevan.ticket.data.entity.bus.BusOrderDetailResult;
import com.caltevan.ticket.data.entity.bus.BusShiftInfo;
import com.caltevan.ticket.data.entity.bus.PayForwardResult;
import com.caltevan.ticket.data.entity.bus.TicketRefundApplyResult;
import com.caltevan.ticket.data.entity.main.MapStationResult;
import com.caltevan.ticket.data.enums.BizTradeType;
import com.caltevan.ticket.expand.bus.BusOrderListActivity;
import com.caltevan.ticket.main.widget.BaseTicketView;
import com.caltevan.ticket.mvp.BaseTicketPresenter;
import com.caltevan.ticket.mvp.model.BusModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @说明: 汽车票 -- 订单详情
 */
public class BusOrderDetailPresenter extends BaseTicketPresenter<BusOrderDetailPresenter.OrderDetailView, BusModel> {

    /**
     * Null until loadOrderDetail receives a non-empty data list. getTicketNos and applyRefund
     * dereference it without a check, while queryInvoice returns early when it is null.
     */
    public BusOrderDetailInfo orderDetail;
    /**
     * Cached current user. It is set either from a successful loadUserInfo reply or from the first
     * locally stored row in showUserPhone.
     */
    public UserInfoResultG userInfo;

    /**
     * Stays null when no DaoSession is available, and each use checks for null first. In that case
     * user info is fetched only from the network.
     */
    private GreenDaoBaseG<UserInfoResultG, UserInfoResultGDao> userInfoDao;

    public BusOrderDetailPresenter(Context context, OrderDetailView view, BusModel model) {
        super(context, view, model);
        // The session is looked up once per presenter. If it yields null, no DAO is built and
        // local caching of user info is skipped.
        DaoSession daoSession = new GreenDaoManagerG(mContext).getDaoSession();
        if (daoSession != null) {
            userInfoDao = new GreenDaoBaseG<>(daoSession.getUserInfoResultGDao());
        }
    }

    /**
     * 订单详情视图
     */
    public interface OrderDetailView extends BaseTicketView {
        /**
         * 退票步骤
         */
        int REFUND_TICKET = 1;
        int REFUND_ARTIFICIAL = 2;
        int REFUND_PRE_TICKET = 3;
        int REFUND_EVALUATE = 4;

        /**
         * 查询订单信息完成
         */
        void notifyDetailData();

        /**
         * 退票申请
         */
        void notifyPreRefund(TicketRefundApplyResult result);

        /**
         * 放弃订单成功
         */
        void notifyToBack();

        /**
         * 退票成功
         */
        void notifyRefundSucceed();

        /**
         * 处理评价状态
         */
        void showCommentedPopup(UserCommentResultG comment);

        /**
         * 展示平台发票信息
         */
        void notifyToTakeInvoice(InvoiceCheckResultG checkResult);

        /**
         * 处理第三方开票信息
         */
        void notifyOtherInvoice(InvoiceCheckResultG checkResult);

        /**
         * 展示普通提示信息
         */
        void notifyNormalView(String message);

        /**
         * 重置下拉刷新
         */
        void resetRefresh();

        /**
         * 评价结果 -- 成功
         */
        void commentSuccessResult();

        /**
         * 评价结果 -- 失败
         */
        void commentFailResult();

        /**
         * 获取评价模板
         */
        void showCommentPopup(CommentTemplateG template);

        /**
         * 1. 检查是否需要显示车票
         */
        void notifyToShiftDetail(BusShiftInfo shift);

        /**
         * 2. 处理会员提示框
         */
        void notifyToCard(BusShiftInfo shift, ArrayList<MemberLineResultG> cardList);

        /**
         * 3. 处理车次信息
         */
        void notifyToShiftList(BusShiftInfo data, String date);


        /**
         * 处理电话信息弹窗
         */
        void notifyUserPhone(String phone, String orderNo, EvaluateReq req);

        /**
         * 进入地图提示
         */
        void jumpToStation(MapStationInfo mapInfo);

        /**
         * 调用原生支付SDK
         */
        void notifyNativePay();
    }

    /**
     * 拼接车票号
     */
    public String getTicketNos() {
        // Appends every ticket number followed by a comma, then drops the trailing comma. Tickets
        // "A1" and "B2" give "A1,B2," and then "A1,B2". An empty ticket list leaves the builder
        // empty, so the trim is skipped and "" is returned.
        StringBuilder ticketNo = new StringBuilder();
        for (BusDetailInfo info : orderDetail.getTicketDetails()) {
            ticketNo.append(info.getTicketNo()).append(",");
        }
        //处理最后一个字符
        if (!TextUtil.isEmptyString(ticketNo.toString()) && ticketNo.length() > 1) {
            ticketNo = new StringBuilder(ticketNo.substring(0, ticketNo.length() - 1));
        }
        return ticketNo.toString();
    }

    /**
     * 获取会员信息
     *
     * @param shiftInfo 车次信息
     */
    public void loadMemberCards(final BusShiftInfo shiftInfo) {
        //检查是否有可用会员卡
        Map<String, String> params = new HashMap<>(4);
        // Four keys, matching the initial map capacity: start station, the TICKET trade type, stop
        // name and full price of the shift.
        params.put("startStationNo", shiftInfo.getStartStationNo());
        params.put("tradeType", BizTradeType.TICKET.getTradeType());
        params.put("stopName", shiftInfo.getStopName());
        params.put("productPrice", shiftInfo.getFullPrice());
        mView.loadingNoCancel();
        mModel.getTicketLineMemberCard(params, new SingleCallBack<BaseResult<List<MemberLineResultG>>>() {
            @Override
            public void onResult(BaseResult<List<MemberLineResultG>> result) {
                // Loading is stopped before the routing decision. onError only forwards the
                // throwable to netError.
                mView.stopLoading();
                ArrayList<MemberLineResultG> memberCards = new ArrayList<>();
                // A failed or body-less reply leaves the card list empty, so a card lookup failure
                // is treated as having no cards rather than aborting the flow.
                if (result.isSuccess() && result.getBody() != null) {
                    memberCards.addAll(result.getBody());
                }
                //检查是否需要使用积分
                boolean needIntegral = shiftInfo.getRevenueStrategys() != null && shiftInfo.getRevenueStrategys().size() > 0;
                //检查是否需要使用会员卡
                boolean needCard = memberCards.size() > 0;
                // With no revenue strategies and zero cards, the shift goes straight to
                // notifyToShiftDetail. Any strategy, or at least one card, sends it to
                // notifyToCard, and that list may be empty when only strategies exist.
                if (!needIntegral && !needCard) {
                    //直接跳转车票展示
                    mView.notifyToShiftDetail(shiftInfo);
                } else {
                    //需要显示会员卡信息 或者积分
                    mView.notifyToCard(shiftInfo, memberCards);
                }
            }

            @Override
            public void onError(Throwable ex) {
                mView.netError(ex);
            }
        });
    }

    /**
     * 订单放弃
     *
     * @param orderNo 订单号
     */
    public void giveUpOrder(String orderNo) {
        //发送请求
        Map<String, String> params = new HashMap<>(2);
        // The abandon request carries only the order number and the current user token.
        params.put("orderNo", orderNo);
        params.put("userToken", BaseApplication.getInstance().getUserToken());
        mView.loadingNoCancel();
        mModel.unlock(params, new SingleCallBack<BaseResult<Object>>() {
            @Override
            public void onResult(BaseResult<Object> result) {
                mView.stopLoading();
                // Only on success is the order list's static needRefresh flag set, a toast shown
                // and the screen closed. A failed result does nothing here beyond stopping the
                // loading state.
                if (result.isSuccess()) {
                    BusOrderListActivity.needRefresh = true;
                    mView.toast(mContext.getResources().getString(R.string.toast_order_given_up));
                    mView.notifyToBack();
                }
            }

            @Override
            public void onError(Throwable ex) {
                mView.netError(ex);
            }
        });
    }

    /**
     * 没有手机号 --- 用户信息调用接口
     */
    public void loadUserInfo(final String orderNo, final EvaluateReq req) {
        Map<String, String> params = new HashMap<>(1);
        // The user token is sent under the key userNo.
        String getUserNo = BaseApplication.getInstance().getUserToken();
        params.put("userNo", getUserNo);
        mView.loadingNoCancel();
        mModel.getUserInfo(params, new SingleCallBack<BaseResult<UserInfoResultG>>() {
            @Override
            public void onResult(BaseResult<UserInfoResultG> result) {
                mView.stopLoading();
                // On success the reply becomes the in-memory user. The local table is cleared
                // before the insert so it holds only this user, which is why showUserPhone can
                // read row 0. Reversing the two calls would wipe the new row.
                if (result.isSuccess()) {
                    userInfo = result.getBody();
                    if (userInfoDao != null) {
                        //以后只会存储一个用户信息
                        userInfoDao.deleteAll();
                        userInfoDao.insertOrReplace(result.getBody());
                    }
                    // The phone is handed to the view together with the original order number and
                    // evaluation request, so the view can resume the evaluation flow that
                    // showUserPhone started.
                    mView.notifyUserPhone(userInfo.getPhone(), orderNo, req);
                }
            }

            @Override
            public void onError(Throwable ex) {
                mView.netError(ex);
            }
        });
    }

    /**
     * 提交评价信息
     *
     * @param templateNo 评价模板
     * @param req        评价内容
     * @param orderNo    订单号
     */
    public void commitComment2(String templateNo, EvaluateReq req, String orderNo, String userNo, String phone, String tRadeType, String lineID) {
        //发送评价
        mView.loadingNoCancel();
        // Values are Objects because commentDimensionList is a list and not a string. lineID is
        // sent as the rating target and tRadeType as bizType, while source type, anonymity flag
        // and an empty target phone are fixed.
        HashMap<String, Object> params = new HashMap<>(10);
        params.put("orderNo", orderNo);
        params.put("rateTargetNo", lineID);
        params.put("userNo", userNo);
        //模板编号
        params.put("templateNo", templateNo);
        params.put("phone", phone);
        //来源类型
        params.put("sourceType", "MANUAL");
        //是否匿名
        params.put("isAnonymity", "1");
        params.put("bizType", tRadeType);
        params.put("commentDimensionList", req.getCommentDimensionList());
        params.put("rateTargetPhone", "");

        mModel.commitComment(params, new SingleCallBack<BaseResult<Object>>() {
            @Override
            public void onResult(BaseResult<Object> result) {
                mView.stopLoading();
                // Unlike most callbacks here, a non-successful result is still reported through
                // commentFailResult, so the view gets an outcome for every returned result.
                if (result.isSuccessWithOutMsg()) {
                    mView.commentSuccessResult();
                } else {
                    mView.commentFailResult();
                }
            }

            @Override
            public void onError(Throwable ex) {
                mView.netError(ex);
            }
        });
    }

    /**
     * 查询车次信息
     *
     * @param orderNo 订单号
     * @param date    出发日期
     */
    public void queryShiftByOrder(String orderNo, final String date) {
        //查询车次信息
        Map<String, String> otherParams = new HashMap<>(1);
        // Looks up the shift that belongs to this order. The departure date passed by the caller
        // is used only in one branch of the callback.
        otherParams.put("orderNo", orderNo);
        mView.loadingNoCancel();
        mModel.getScheduleByOrderNo(otherParams, new SingleCallBack<BaseResult<BusShiftInfo>>() {
            @Override
            public void onResult(BaseResult<BusShiftInfo> result) {
                mView.stopLoading();
                // If departIdentify is set, the shift list opens with today's date and the
                // caller's date is ignored. Otherwise, a shift with seats goes through
                // loadMemberCards. A shift without seats opens the list with the caller's date.
                if (result.isSuccess()) {
                    BusShiftInfo data = result.getBody();
                    //跳转车次列表
                    if (data.isDepartIdentify())
                        mView.notifyToShiftList(data, DateUtil.getTodayDate());
                    else {
                        if (data.isHasSeat()) {
                            //会员辅助检查
                            loadMemberCards(data);
                        } else
                            mView.notifyToShiftList(data, date);
                    }
                }
            }

            @Override
            public void onError(Throwable ex) {
                mView.netError(ex);
            }
        });
    }

    /**
     * 申请退票
     */
    public void applyRefund() {
        //发送请求
        Map<String, String> params = new HashMap<>(3);
        // Depends on orderDetail being loaded. All tickets of the order are refunded together as
        // one comma-joined string with refund type "0".
        String ticketNo = getTicketNos();
        params.put("ticketNos", ticketNo);
        params.put("refundType", "0");
        params.put("userToken", BaseApplication.getInstance().getUserToken());
        mView.loadingNoCancel();
        mModel.backApply(params, new SingleCallBack<BaseResult<TicketRefundApplyResult>>() {
            @Override
            public void onResult(BaseResult<TicketRefundApplyResult> result) {
                mView.stopLoading();
                // Only a successful reply reaches the view. It receives the apply result so it can
                // move to the confirmation step handled by confirmRefund.
                if (result.isSuccess())
                    mView.notifyPreRefund(result.getBody());
            }

            @Override
            public void onError(Throwable ex) {
                mView.netError(ex);
            }
        });
    }

    /**
     * 获取转跳收银台Url
     */
    public void requestPayForward(String orderID) {
        // No loading state is shown for this request, and no stopLoading call is made in its
        // callback.
        Map<String, String> params = new HashMap<>(3);
        params.put("tradeType", "APP");
        params.put("orderId", orderID);
        params.put("userToken", BaseApplication.getInstance().getUserToken());
        mModel.getPayForwardUrl(params, new SingleCallBack<BaseResult<PayForwardResult>>() {
            @Override
            public void onResult(BaseResult<PayForwardResult> result) {
                // A success with a non-empty forward URL opens the web cashier and returns. Every
                // other result, including failure or an empty URL, falls through to
                // notifyNativePay. needRefresh is set on any success, even when the native route
                // is taken.
                if (result.isSuccess()) {
                    BusOrderListActivity.needRefresh = true;
                    String url = result.getBody().getForwardUrl();
                    if (!TextUtil.isEmptyString(url)) {
                        mView.notifyWeb("收银台", url, BizType.TICKET.getType());
                        return;
                    }
                }
                mView.notifyNativePay();
            }

            @Override
            public void onError(Throwable ex) {
                mView.netError(ex);
            }
        });
    }

    /**
     * 展示用户电话信息
     *
     * @param orderNo 订单号
     * @param req     评价内容
     */
    public void showUserPhone(String orderNo, EvaluateReq req) {
        // Resolution order is memory, then local table, then network. loadUserInfo calls
        // notifyUserPhone itself once its reply arrives, hence the early return here.
        if (userInfo == null) {
            List<UserInfoResultG> userInfoError = userInfoDao == null ? null : userInfoDao.queryAll();
            if (userInfoError == null || userInfoError.size() <= 0) {
                loadUserInfo(orderNo, req);
                return;
            }
            // The first stored row is used. loadUserInfo keeps the table to a single row, so this
            // is the most recently fetched user.
            userInfo = userInfoError.get(0);
        }
        mView.notifyUserPhone(userInfo.getPhone(), orderNo, req);
    }

    /**
     * 点击退票
     *
     * @param applyId 退票申请号
     */
    public void confirmRefund(String applyId) {
        // applyId identifies a refund application. The request also carries the user token, as in
        // applyRefund.
        Map<String, String> params = new HashMap<>(2);
        params.put("applyId", applyId);
        params.put("userToken", BaseApplication.getInstance().getUserToken());
        mView.loadingNoCancel();
        //退票
        mModel.backTicket(params, new SingleCallBack<BaseResult<Object>>() {
            @Override
            public void onResult(BaseResult<Object> result) {
                mView.stopLoading();
                // Only on success is the order list marked stale and the view told the refund
                // succeeded. Failure results stop loading and nothing more.
                if (result.isSuccess()) {
                    BusOrderListActivity.needRefresh = true;
                    mView.notifyRefundSucceed();
                }
            }

            @Override
            public void onError(Throwable ex) {
                mView.netError(ex);
            }
        });
    }

    /**
     * 获取评价模板
     */
    public void loadCommentTemplate(String templateNo) {
        // Shows loading, then asks for the template with the given number. A successful reply goes
        // to showCommentPopup.
        mView.loadingNoCancel();
        final HashMap<String, String> params = new HashMap<>(1);
        params.put("templateNo", templateNo);
        //查询评价模板
        mModel.getCommentTemplate(params, new SingleCallBack<BaseResult<CommentTemplateG>>() {
            @Override
            public void onResult(BaseResult<CommentTemplateG> result) {
                mView.stopLoading();
                if (result.isSuccess())
                    mView.showCommentPopup(result.getBody());
            }

            @Override
            public void onError(Throwable ex) {
                mView.netError(ex);
            }
        });
    }

    /**
     * 查询开票信息
     */
    public void queryInvoice(String orderNo) {
        // The guard is needed because the station number below is read from orderDetail's start
        // station.
        if (orderDetail == null)
            return;
        Map<String, String> othParams = new HashMap<>(4);
        othParams.put("orderNo", orderNo);
        othParams.put("tradeType", BizType.TICKET.getType());
        String getUserNo = BaseApplication.getInstance().getUserToken();
        othParams.put("userNo", getUserNo);
        String getLineNo = orderDetail.getStartStationNo();
        othParams.put("stationNumber", getLineNo);
        // This request calls loading() instead of the loadingNoCancel() used by the other
        // requests.
        mView.loading();
        mModel.getInvoiceByOrder(othParams, new SingleCallBack<BaseResult<InvoiceCheckResultG>>() {
            @Override
            public void onResult(BaseResult<InvoiceCheckResultG> result) {
                mView.stopLoading();
                // A platform invoice with no items shows the already-invoiced message. A platform
                // invoice with items opens the take-invoice view, and a non-platform invoice goes
                // to the third-party handler. An unsuccessful reply shows the server's own
                // message.
                if (result.isSuccessWithOutMsg()) {
                    InvoiceCheckResultG data = result.getBody();
                    if (data.isPlatformInvoice()) {
                        if (data.getItems().isEmpty())
                            mView.notifyNormalView("此订单服务费和车票费已开票");
                        else
                            mView.notifyToTakeInvoice(data);
                    } else
                        mView.notifyOtherInvoice(data);
                } else
                    mView.notifyNormalView(result.getPubResponse().getMsg());
            }

            @Override
            public void onError(Throwable ex) {
                mView.netError(ex);
            }
        });
    }

    /**
     * 获取订单详情
     */
    public void loadOrderDetail(String orderNo) {
        //发送请求
        Map<String, String> params = new HashMap<>(2);
        // The detail query uses the order number and user token. The reply's data list is expected
        // to hold the order as its first entry.
        params.put("orderNo", orderNo);
        params.put("userToken", BaseApplication.getInstance().getUserToken());
        mView.loadingNoCancel();
        mModel.queryOrderDetail(params, new SingleCallBack<BaseResult<BusOrderDetailResult>>() {
            @Override
            public void onResult(BaseResult<BusOrderDetailResult> result) {
                mView.stopLoading();
                // Only the first entry is kept, and only when the list is non-empty. resetRefresh
                // runs after both outcomes so the pull-to-refresh indicator always ends.
                if (result.isSuccess() && result.getBody().getData().size() > 0) {
                    orderDetail = result.getBody().getData().get(0);
                    mView.notifyDetailData();
                }
                mView.resetRefresh();
            }

            @Override
            public void onError(Throwable ex) {
                mView.netError(ex);
                // The refresh indicator is also reset on a network error, after netError is
                // reported.
                mView.resetRefresh();
            }
        });
    }

    /**
     * 加载站点可以检查地图
     */
    public void loadStationMap(String stationNo) {
        //发送请求
        Map<String, String> params = new HashMap<>(2);
        params.put("stationNo", stationNo);
        // The map type is sent as the literal "2" together with the station number.
        params.put("mapType", "2");
        mView.loadingNoCancel();
        mModel.getStations(params, new SingleCallBack<BaseResult<MapStationResult>>() {
            @Override
            public void onResult(BaseResult<MapStationResult> result) {
                mView.stopLoading();
                if (result.isSuccess() && result.getBody().getData().size() > 0) {
                    MapStationInfo mapStation = result.getBody().getData().get(0);
                    // The view jumps to the map only when both latitude and longitude are
                    // non-empty. Otherwise the tap ends silently after loading stops.
                    if (!TextUtil.isEmptyString(mapStation.getLatitude()) && !TextUtil.isEmptyString(mapStation.getLongitude())) {
                        mView.jumpToStation(mapStation);
                    }
                }
            }

            @Override
            public void onError(Throwable ex) {
                mView.netError(ex);
            }
        });
    }

    /**
     * 获取用户评论内容
     */
    public void loadUserComment(String orderNo) {
        mView.loadingNoCancel();
        // Values are typed as Object, unlike most maps here. The user token is sent as userNo, as
        // in loadUserInfo and queryInvoice.
        HashMap<String, Object> params = new HashMap<>(2);
        params.put("orderNo", orderNo);
        String getUserNo = BaseApplication.getInstance().getUserToken();
        params.put("userNo", getUserNo);
        //查询用户评价
        mModel.getUserCommentContent(params, new SingleCallBack<BaseResult<UserCommentResultG>>() {
            @Override
            public void onResult(BaseResult<UserCommentResultG> result) {
                mView.stopLoading();
                // Only a successful reply opens the popup with the existing comment. Any other
                // result just ends the loading state.
                if (result.isSuccessWithOutMsg())
                    mView.showCommentedPopup(result.getBody());
            }

            @Override
            public void onError(Throwable ex) {
                mView.netError(ex);
            }
        });
    }
}
