/*
 * Each public method here, except getPayAmount, builds a parameter map from the order or the
 * stored user token and calls one OnlineModel request. Most of them put the view into a loading
 * state first. A reply goes back through a SingleCallBack to one OnlineDetailView callback:
 * onResult usually stops loading and acts only on a success, and onError hands the throwable to
 * netError. Some replies also feed the presenter's own state, which the view reads later. The
 * member-card list feeds the member-price match, and the user-info reply feeds the phone lookup. A
 * successful getOnlineDetail is the only call that starts a second request, the driver-rating
 * load.
 */
package com.caltevan.client.car.online.presenter;

import android.content.Context;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.bean.EvaluateReq;
import com.caltevan.base.data.dao.GreenDaoBaseG;
import com.caltevan.base.data.dao.GreenDaoManagerG;
import com.caltevan.base.data.dao.UserInfoResultG;
import com.caltevan.base.data.dao.UserInfoResultGDao;
import com.caltevan.base.data.global.CommentTemplateG;
import com.caltevan.base.data.global.DriverCommentResult;
import com.caltevan.base.data.global.MemberCardResultG;
import com.caltevan.base.data.global.MemberLineResultG;
import com.caltevan.base.data.global.MemberMatchResultG;
import com.caltevan.base.data.global.PayInfoResultG;
import com.caltevan.base.data.global.UserCommentResultG;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.client.data.entity.car.CancelResult;
import com.caltevan.client.data.entity.online.OrderDetailResult;
import com.caltevan.client.data.enums.OnlineOrderState;
import com.caltevan.client.http.model.OnlineModel;
import com.caltevan.client.mvp.BaseCarPresenter;
import com.caltevan.client.mvp.BaseCarView;
import com.caltevan.lib.util.DateUtil;
import com.caltevan.lib.util.TextUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds the member cards and the member match for one order's detail screen. It also keeps the
 * user's info cached, both in memory and in the local store.
 */
public class OnlineDetailPresenter extends BaseCarPresenter<OnlineDetailPresenter.OnlineDetailView,OnlineModel> {

    /**
     * Filled only by queryMemberCardByTradeType. It is cleared only on a successful reply, so a
     * failed query keeps the previous cards.
     */
    public ArrayList<MemberLineResultG> mCardList = new ArrayList<>();

    /**
     * The last successful match. A failed match leaves the old value in place.
     */
    public MemberMatchResultG mMemberMatch;
    /**
     * In-memory copy of the user's info. It is null until getUserInfo succeeds or getUserPhone
     * reads a row from the local store, and getUserPhone checks it before anything else.
     */
    private UserInfoResultG userInfo;

    /**
     * A greenDAO-backed table of UserInfoResultG rows. getUserInfo writes it and getUserPhone
     * reads it, so the cached phone can outlive this presenter.
     */
    private final GreenDaoBaseG<UserInfoResultG, UserInfoResultGDao> userInfoStore;

    public OnlineDetailPresenter(Context context, OnlineDetailView view, OnlineModel model) {
        super(context, view, model);
        // mContext belongs to the base class and is read here only after super(...) has run. Each
        // presenter builds its own manager and session to reach the user-info DAO.
        GreenDaoManagerG greenDaoManager = new GreenDaoManagerG(mContext);
        userInfoStore = new GreenDaoBaseG<>(greenDaoManager.getDaoSession().getUserInfoResultGDao());
    }

    /**
     * Called only when the detail reply carries a non-empty driver phone. A non-success reply is
     * dropped silently.
     */
    private void loadDriverComment(String rateTargetPhone){
        HashMap<String, String> params = new HashMap<>(1);
        params.put("rateTargetPhone",rateTargetPhone);
        // The phone goes under the key rateTargetPhone, the same key commitComment uses, and the
        // reply's body is handed as-is to setStarValue.
        mModel.getDriverComment(params, new SingleCallBack<BaseResult<DriverCommentResult>>() {
            @Override
            public void onResult(BaseResult<DriverCommentResult> result) {
                if (result.isSuccess()){
                    mView.setStarValue(result.getBody());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Unlike a non-success reply, a transport error here does reach the view.
                mView.netError(e);
            }
        });
    }

    /**
     * Sends the order number with the token from BaseApplication and shows loadingNoCancel rather
     * than loading. A non-success reply only stops the loading, and the view gets no other signal.
     */
    public void cancelOrder(String orderNo){
        mView.loadingNoCancel();
        Map<String,String> params = new HashMap<>(2);
        params.put("orderNo",orderNo);
        params.put("userToken", BaseApplication.getInstance().getUserToken());
        mModel.cancelOrder(params, new SingleCallBack<BaseResult<CancelResult>>() {

            @Override
            public void onResult(BaseResult<CancelResult> result) {
                mView.stopLoading();
                if (result.isSuccess()){
                    mView.notifyCancelSuccess();
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
            }
        });
    }

    /**
     * Success here is judged by isSuccessWithOutMsg, and both outcomes are reported to the view.
     */
    public void commitComment(String templateNo, EvaluateReq req, String orderNo, String userNo,String phone,String bizType,String rateTargetPhone){
        mView.loading();
        // The capacity matches the ten keys put below. Three of them are fixed values and the rest
        // come from the arguments. The map is typed Object because commentDimensionList is taken
        // from req as a list, not a string.
        HashMap<String, Object> params = new HashMap<>(10);
        params.put("orderNo", orderNo);
        params.put("rate_target_no", "");
        params.put("userNo", userNo);
        params.put("templateNo", templateNo);
        params.put("phone", phone);
        params.put("sourceType", "MANUAL");
        params.put("isAnonymity", "1");
        params.put("bizType", bizType);
        params.put("commentDimensionList", req.getCommentDimensionList());
        params.put("rateTargetPhone",rateTargetPhone);

        // The reply body is never read. Only its success flag decides between commentSuccessResult
        // and commentFailResult.
        mModel.commitComment(params, new SingleCallBack<BaseResult<Object>>() {
            @Override
            public void onResult(BaseResult<Object> result) {
                mView.stopLoading();
                if (result.isSuccessWithOutMsg()){
                    mView.commentSuccessResult();
                }else{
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
     * The code passed in is sent as templateNo. On success the template body opens the comment
     * popup, and a non-success reply just closes the loading state.
     */
    public void getCommentTemplate(String templateCode){
        mView.loading();
        HashMap<String, String> params = new HashMap<>(1);
        params.put("templateNo",templateCode);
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
     * item must be non-null. A null order returns before refreshMemberPrice, so the view is not
     * refreshed in that case.
     */
    public void getMatchMember(MemberLineResultG item, OrderDetailResult order){
        // Returning here skips the loading call as well as the request.
        if (order==null){
            return;
        }
        //实际支付金额
        String payPrice = new BigDecimal(String.valueOf(order.getAmountDouble()))
                .subtract(new BigDecimal(String.valueOf(order.getDriverAmountDouble()))).toPlainString();
        // payPrice above is the order amount minus the driver amount, done in BigDecimal on the
        // doubles' decimal strings so the result keeps its decimals. For example, 58.5 and 8.5
        // give "50.0". The same string is sent as orderAmount and as the price of the one consume
        // item below.
        Map<String, Object> params = new HashMap<>(6);
        params.put("memberCardId",item.getMemberCardId());
        params.put("orderTime",order.getPlaceTime());
        params.put("orderAmount",""+payPrice);
        params.put("tradeType",order.getMasterBizNo());
        Map<String, String> arguments = new HashMap<>(2);
        arguments.put("coupon_region_start",order.getFromCityNo());
        arguments.put("coupon_region_end",order.getToCityNo());
        // The city pair rides under attachArgs. queryMemberCardByTradeType sends the same pair
        // under a different key.
        params.put("attachArgs",arguments);
        // The whole pay price goes in as a single item of type "product", so the list always has
        // exactly one entry.
        List<Map<String, String >> orderConsumeItems = new ArrayList<>();
        Map<String, String> orderConsumeItem = new HashMap<>(2);
        orderConsumeItem.put("type","product");
        orderConsumeItem.put("price",""+payPrice);
        orderConsumeItems.add(orderConsumeItem);
        params.put("orderConsumeItems",orderConsumeItems);
        // Loading starts only after the whole map is built, so the early return above never leaves
        // a spinner up.
        mView.loading();
        mModel.getMatchMember(params, new SingleCallBack<BaseResult<MemberMatchResultG>>() {
            @Override
            public void onResult(BaseResult<MemberMatchResultG> result) {
                mView.stopLoading();
                if (result.isSuccess()){
                    mMemberMatch = result.getBody();
                }
                // Runs on success and on failure, and the error path calls it too, so the view
                // always redraws once the request ends.
                mView.refreshMemberPrice();
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
                mView.refreshMemberPrice();
            }
        });
    }

    /**
     * position is not used in the request. It is carried through the callback so the view can
     * update the card at that place.
     */
    public void getMemberCardOne(String memberCardId,int position){
        Map<String, String> params = new HashMap<>(1);
        params.put("memberCardId",memberCardId);
        mView.loading();
        mModel.getMemberCardOne(params, new SingleCallBack<BaseResult<MemberCardResultG>>() {
            @Override
            public void onResult(BaseResult<MemberCardResultG> result) {
                mView.stopLoading();
                if (result.isSuccess()){
                    mView.notifyMemberCard(result.getBody(),position);
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
            }
        });
    }

    /**
     * Loads the full order for the screen. A successful reply may chain into loadDriverComment,
     * and that request adds its own network call after this one's loading has stopped.
     */
    public void getOnlineDetail(String orderNo){
        Map<String,String> params = new HashMap<>(1);
        params.put("orderNo",orderNo);
        mView.loading();
        mModel.getOnlineOrderDetail(params, new SingleCallBack<BaseResult<OrderDetailResult>>() {
            @Override
            public void onResult(BaseResult<OrderDetailResult> result) {
                mView.stopLoading();
                if (result.isSuccess()){
                    // The driver's rating is loaded only after the detail has been shown.
                    mView.notifyDetail(result.getBody());

                    // getBody() is read without a null check, so a success is taken to always
                    // carry a body.
                    if (!TextUtil.isEmptyString(result.getBody().getDriverPhone())){
                        loadDriverComment(result.getBody().getDriverPhone());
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
     * The cancel rule is looked up from the departure city, the biz number, the reservation flag
     * and the vehicle level. The rule comes back as a plain string for notifyCancelRule.
     */
    public void getOnlineRule(OrderDetailResult detail){
        if (detail==null){
            return;
        }
        Map<String,String> params = new HashMap<>(4);
        params.put("cityNo",detail.getFromCityNo());
        params.put("bizNo",detail.getBizNo());
        // The reservation flag is sent as "1" or "0".
        params.put("reserved",detail.isReserved()?"1":"0");
        params.put("vehicleLevelNo",detail.getVehicleLevelNo());
        mView.loading();
        mModel.getOnlineCancelRule(params, new SingleCallBack<BaseResult<String>>() {
            @Override
            public void onResult(BaseResult<String> result) {
                mView.stopLoading();
                if (result.isSuccess()){
                    mView.notifyCancelRule(result.getBody());
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
            }
        });
    }

    /**
     * This shows no loading indicator. A terminal state (complete, revoked, refunded, driver
     * revoked) always goes to notifyQrPayResult. Otherwise the view hears of the order only when
     * isCurrentType is true and both prepaid and prepayCompleted equal "1".
     */
    public void getOrderState(String orderNo,boolean isCurrentType){
        Map<String,String> params = new HashMap<>(1);
        params.put("orderNo",orderNo);
        // This uses the same detail request as getOnlineDetail, but it only routes the order by
        // state and never calls notifyDetail.
        mModel.getOnlineOrderDetail(params, new SingleCallBack<BaseResult<OrderDetailResult>>() {
            @Override
            public void onResult(BaseResult<OrderDetailResult> result) {
                if (result.isSuccess()){
                    OnlineOrderState state = result.getBody().getState();
                    if (state==OnlineOrderState.COMPLETE||
                            state==OnlineOrderState.REVOKED||
                            state==OnlineOrderState.REFUNDED||
                            state==OnlineOrderState.DRIVER_REVOKED){
                        mView.notifyQrPayResult(result.getBody());
                    }else{
                        if (isCurrentType){
                            // For example, prepaid "1" with prepayCompleted "0" falls through with
                            // no callback. A null prepaid fails the first test before equals is
                            // reached.
                            if (result.getBody().getPrepaid() !=null&&"1".equals(result.getBody().getPrepaid())&&
                                    "1".equals(result.getBody().getPrepayCompleted())){
                                mView.notifyQrPrePay(result.getBody());
                            }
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
     * The order state is read again right before payment, so an order cancelled since the screen
     * loaded is caught here and not sent to notifyMemberToPay.
     */
    public void getOrderStateForPrePay(String orderNo,int payType){
        Map<String,String> params = new HashMap<>(1);
        params.put("orderNo",orderNo);
        mView.loading();
        mModel.getOnlineOrderDetail(params, new SingleCallBack<BaseResult<OrderDetailResult>>() {
            @Override
            public void onResult(BaseResult<OrderDetailResult> result) {
                mView.stopLoading();
                if (result.isSuccess()){
                    // An order cancelled by either side shows an error instead of going to payment
                    // with payType.
                    if (result.getBody().getState()==OnlineOrderState.REVOKED||
                            result.getBody().getState()==OnlineOrderState.DRIVER_REVOKED){
                        // Only REVOKED and DRIVER_REVOKED lead here. COMPLETE or REFUNDED still go
                        // on to notifyMemberToPay.
                        mView.showErrorPopup("由于您长时间没有支付，订单已被系统取消。");
                    }else {
                        mView.notifyMemberToPay(payType);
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
     * A prepaid order ("1") uses the payable amount, and any other order uses the real amount.
     * Null or empty becomes "0", so callers always get a string. orderDetail must be non-null.
     */
    public String getPayAmount(OrderDetailResult orderDetail){
        // For example, prepaid "1" with payable "30" and real "45" returns "30". Prepaid null with
        // a real amount of "" returns "0". A prepaid order whose payable amount is empty also ends
        // as "0", not as the real amount.
        String amount = orderDetail.getRealAmount();
        if (orderDetail.getPrepaid() !=null&&"1".equals(orderDetail.getPrepaid())){
            amount = orderDetail.getPayableAmount();
        }
        if (TextUtil.isEmptyString(amount)){
            amount = "0";
        }
        return amount;
    }

    /**
     * Only the pay state "success" moves on to the finish page. Any other state leaves the screen
     * as it is.
     */
    public void getPayInfo(String orderNo,String bizNo){
        // This queries an in-app payment: bizNo is sent as tradeType and the order number as
        // orderId, with fixed channel and trade-type values.
        Map<String,String> params = new HashMap<>(4);
        params.put("tradeType",bizNo);
        params.put("payChannel","innerpay");
        params.put("payTradeType","APP");
        params.put("orderId",orderNo);
        mView.loading();
        mModel.getPrePayDetail(params, new SingleCallBack<BaseResult<PayInfoResultG>>() {
            @Override
            public void onResult(BaseResult<PayInfoResultG> result) {
                mView.stopLoading();
                if (result.isSuccess()){
                    String payState = result.getBody().getPayState();
                    // The literal comes first, so a null pay state just compares false.
                    if ("success".equals(payState)){
                        mView.jumpToPayFinish();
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
     * Asks for a scan-to-pay code on the weixin channel. On success the view gets the time left
     * before expiry and the code URL to show.
     */
    public void getQrPrePayDetail(OrderDetailResult orderDetail){
        if (orderDetail==null){
            return;
        }
        String bizNo = orderDetail.getMasterBizNo();
        String orderNo = orderDetail.getOrderNo();
        // A prepaid order is paid under its prepay biz and order numbers, not the master ones.
        if (OnlineHelper.isPrepaidPay(orderDetail)){
            bizNo = orderDetail.getPrepayBizNo();
            orderNo = orderDetail.getPrepayOrderNo();
        }
        Map<String,String> params = new HashMap<>(4);
        params.put("tradeType",bizNo);
        params.put("payChannel","weixin");
        params.put("payTradeType","SCAN");
        params.put("orderId",orderNo);
        mView.loading();
        mModel.getPrePayDetail(params, new SingleCallBack<BaseResult<PayInfoResultG>>() {
            @Override
            public void onResult(BaseResult<PayInfoResultG> result) {
                mView.stopLoading();
                if (result.isSuccess()){
                    //相差时间
                    long sectionTime = DateUtil.getSectionTime(result.getBody().getExpireTime(),result.getBody().getServerTime());
                    mView.notifyQrPrePayDetail(sectionTime,result.getBody().getCodeUrl());
                }else{
                    // Unlike the other calls, a failed reply here shows the server's message.
                    mView.toast(result.getPubResponse().getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
            }
        });
    }

    /**
     * The user token is sent as userNo, as getUserInfo also does. Success is judged by
     * isSuccessWithOutMsg, and only then does the commented popup open with the reply body.
     */
    public void getUserCommentContent(String orderID){
        //获取评价弹窗
        mView.loading();
        HashMap<String, Object> params = new HashMap<>(2);
        params.put("orderNo",orderID);
        params.put("userNo", BaseApplication.getInstance().getUserToken());
        mModel.getUserCommentContent(params, new SingleCallBack<BaseResult<UserCommentResultG>>() {
            @Override
            public void onResult(BaseResult<UserCommentResultG> result) {
                mView.stopLoading();
                if (result.isSuccessWithOutMsg()){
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
     * This always goes to the network. A success updates userInfo, replaces the stored row and
     * pushes the phone to the view, in that order.
     */
    public void getUserInfo(){
        Map<String,String> params = new HashMap<>(1);
        params.put("userNo", BaseApplication.getInstance().getUserToken());
        mView.loading();
        mModel.getUserInfo(params, new SingleCallBack<BaseResult<UserInfoResultG>>() {
            @Override
            public void onResult(BaseResult<UserInfoResultG> result) {
                mView.stopLoading();
                if (result.isSuccess()){
                    userInfo = result.getBody();
                    // The table is emptied before the insert, so the store holds at most this one
                    // row, which getUserPhone reads at index 0.
                    userInfoStore.deleteAll();
                    userInfoStore.insertOrReplace(result.getBody());
                    // The phone is read from the field just set, which is the same object that was
                    // stored.
                    mView.notifyUserPhone(userInfo.getPhone());
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
            }
        });
    }

    /**
     * The phone is looked up in memory, then in the local store, then over the network. In the
     * network case it reaches the view later, through getUserInfo's callback.
     */
    public void getUserPhone(){
        // The in-memory copy wins even if the stored row has changed since it was loaded.
        if (userInfo==null){
            List<UserInfoResultG> infoResultGs = userInfoStore.queryAll();
            if (infoResultGs.size()>0){
                userInfo = infoResultGs.get(0);
            }else{
                // Returning here keeps the null userInfo from being read below, and the phone
                // arrives later from getUserInfo's success path.
                getUserInfo();
                return;
            }
        }
        mView.notifyUserPhone(userInfo.getPhone());
    }

    /**
     * order must be non-null. The region pair goes under "arguments", not "attachArgs" as in
     * getMatchMember.
     */
    public void queryMemberCardByTradeType(OrderDetailResult order){
        // order is dereferenced right away with no null guard. The trade type is the master biz
        // number, the same one getMatchMember sends.
        Map<String, Object> params = new HashMap<>(2);
        params.put("tradeType",order.getMasterBizNo());
        Map<String, Object> arguments = new HashMap<>(2);
        arguments.put("coupon_region_start",order.getFromCityNo());
        arguments.put("coupon_region_end",order.getToCityNo());
        params.put("arguments",arguments);

        // loadingNoCancel is used here, as in cancelOrder, rather than the plain loading state.
        mView.loadingNoCancel();
        mModel.queryMemberCardByTradeType(params, new SingleCallBack<BaseResult<List<MemberLineResultG>>>() {
            @Override
            public void onResult(BaseResult<List<MemberLineResultG>> result) {
                mView.stopLoading();
                if (result.isSuccess()){
                    // The list is cleared only inside the success branch, which keeps the old
                    // cards when a reply fails.
                    mCardList.clear();
                    // A success with a null body leaves the list empty.
                    if (result.getBody()!=null){
                        mCardList.addAll(result.getBody());
                    }
                }
                // Called after success and after failure, and also on error, so the card list view
                // always updates.
                mView.notifyMemberCardList();
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
                mView.notifyMemberCardList();
            }
        });
    }

    /**
     * Payment with payType goes ahead only after the server accepts the card binding.
     */
    public void tyingCouponCard(String orderNo,String cardNo,int payType){
        // The order and the card number are the only inputs. The reply is a raw BaseResult whose
        // body is never read, so only its success flag matters.
        Map<String, String> params = new HashMap<>(2);
        params.put("orderNo",orderNo);
        params.put("couponCardNo",cardNo);
        mView.loading();
        mModel.tyingCouponCard(params, new SingleCallBack<BaseResult>() {
            @Override
            public void onResult(BaseResult result) {
                mView.stopLoading();
                if (result.isSuccess()){
                    // This is the same callback getOrderStateForPrePay uses, so both paths reach
                    // payment with the caller's payType passed through unchanged.
                    mView.notifyMemberToPay(payType);
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
            }
        });
    }

    /**
     * The callbacks the presenter drives. Most take the reply body directly, while the no-argument
     * ones are called after the presenter has updated its public fields.
     */
    public interface OnlineDetailView extends BaseCarView {

        /**
         * This takes no arguments, and it is called after mCardList has been refreshed or left as
         * it was, on every outcome.
         */
        void notifyMemberCardList();

        void notifyMemberCard(MemberCardResultG card,int position);

        void notifyCancelSuccess();

        /**
         * Called before the driver-rating request starts, so setStarValue, if it comes at all,
         * always follows this.
         */
        void notifyDetail(OrderDetailResult orderDetail);

        void notifyCancelRule(String rule);

        void showErrorPopup(String error);

        void notifyUserPhone(String phone);

        void jumpToPayFinish();

        void notifyToPay(int type);

        void notifyMemberToPay(int type);

        /**
         * Given by getOrderState only for an order outside the four terminal states when the
         * caller passed isCurrentType true.
         */
        void notifyQrPrePay(OrderDetailResult result);

        /**
         * dis is the expiry gap from DateUtil.getSectionTime, and url is the payment code URL.
         */
        void notifyQrPrePayDetail(long dis,String url);

        /**
         * Gets an order in a terminal state from getOrderState, whatever isCurrentType was.
         */
        void notifyQrPayResult(OrderDetailResult result);


        void commentSuccessResult();

        void commentFailResult();

        void showCommentPopup(CommentTemplateG template);

        void showCommentedPopup(UserCommentResultG userCommentResult);

        /**
         * Called only on a successful driver-comment reply, with its body as given.
         */
        void setStarValue(DriverCommentResult driverStarValue);

        /**
         * This takes no arguments, and getMatchMember calls it after setting mMemberMatch on
         * success, after a failed reply and after an error.
         */
        void refreshMemberPrice();
    }
}
