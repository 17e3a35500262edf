/*
 * Drives the screen for a ride-hailing order in progress by sitting between an OnlineMapView and
 * an OnlineModel. Each public method builds a request parameter map, usually shows a loading
 * state, calls one model method with a SingleCallBack, and on a successful result pushes data back
 * through a view callback. Network errors go to netError, except in the carpool and cancel paths,
 * which only dismiss the cancel loading indicator. The fields mOrderDetail, mProviderInfoResult
 * and mRuleModel are filled by callbacks, and getCarpoolOrders and getApplyChangeToAddress read
 * mOrderDetail, so getOrderDetail has to have succeeded before they can act on the current order.
 * Some calls chain: getOrderState feeds getOrderDetailForPrice, getOrderDetail triggers
 * loadDriverComment, and preCancelOrder may call cancelOrder directly.
 */
package com.caltevan.client.car.online.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.data.enums.BooleanType;
import com.caltevan.base.data.global.DriverCommentResult;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.base.mvp.IBaseView;
import com.caltevan.base.util.JasonParsons;
import com.caltevan.base.util.log.LogF;
import com.caltevan.base.util.RecordEvent;
import com.caltevan.client.data.bean.PrePriceBean;
import com.caltevan.client.data.dao.SearchBean;
import com.caltevan.client.data.entity.car.CancelResult;
import com.caltevan.client.data.entity.online.OrderDetailResult;
import com.caltevan.client.data.entity.online.CarpoolOrderResult;
import com.caltevan.client.data.entity.online.ChangeApplyResult;
import com.caltevan.client.data.entity.online.ProgressOrder;
import com.caltevan.client.data.entity.online.ProviderInfoResult;
import com.caltevan.client.data.entity.online.RuleResult;
import com.caltevan.client.data.entity.online.TargetModel;
import com.caltevan.client.data.enums.CarRecordType;
import com.caltevan.client.data.enums.CarServiceState;
import com.caltevan.client.http.model.OnlineModel;
import com.caltevan.client.mvp.CarBasePresenter;
import com.caltevan.lib.util.DateUtil;
import com.caltevan.lib.util.TextUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OnlineRunPresenter extends CarBasePresenter<OnlineRunPresenter.OnlineMapView, OnlineModel> {
    /**
     * Set only by a successful getOrderDetail, and after one it is never null because of the
     * fallback below.
     */
    public ProviderInfoResult mProviderInfoResult;
    /**
     * Null until the first successful getOrderDetail; later methods check it before using the
     * current order.
     */
    public OrderDetailResult mOrderDetail;

    /**
     * Replaced on each successful initRuleData; the view is expected to read it after
     * notifyPriceRule.
     */
    public RuleResult mRuleModel;


    public OnlineRunPresenter(Context context, OnlineMapView view, OnlineModel model) {
        super(context, view, model);
    }

    /**
     * Multiplies the value by 1000 before recording it, so 5 is stored as 5000 under the event
     * code for the online cancel time.
     */
    public void recordCancelTime(long time) {
        Map<String, Object> map = new HashMap<>();
        map.put("inquire_countermand", time * 1000);
        RecordEvent.umRecord(mContext, CarRecordType.ONLINE_CANCEL_CAR_TIME.getCode(), map);
    }

    /**
     * Unlike recordCancelTime, the value is recorded unscaled.
     */
    public void recordWaitCancelTime(long time) {
        Map<String, Object> map = new HashMap<>();
        map.put("countermand_time", time);
        RecordEvent.umRecord(mContext, CarRecordType.ONLINE_CANCEL_WAIT_CAR_TIME.getCode(), map);
    }

    /**
     * 1. 查询订单明细
     */
    public void getOrderDetail(final String orderNo, final CarServiceState serviceState) {
        // Loads the full detail of one order into mOrderDetail, then the provider, then, if
        // possible, the driver rating.
        Map<String, String> params = new HashMap<>();
        params.put("orderNo", orderNo);

        mView.loading();
        mModel.getOnlineOrderDetail(params, new SingleCallBack<BaseResult<OrderDetailResult>>() {
            @Override
            public void onResult(BaseResult<OrderDetailResult> result) {
                mView.stopLoading();
                if (result.isSuccess()) {
                    mOrderDetail = result.getBody();
                    // A caller-supplied state overrides the one from the server; getCarpoolOrders
                    // later checks this state for ARRIVE.
                    if (serviceState != null) {
                        mOrderDetail.setServiceState(serviceState);
                    }
                    // The view is notified before mProviderInfoResult is updated, so
                    // notifyOrderDetail must not rely on the provider of this response.
                    mView.notifyOrderDetail();

                    mProviderInfoResult = result.getBody().getProviderInfo();
                    // Without provider info, a default object with only a name is created, so
                    // notifyProvider never finds the field null.
                    if (mProviderInfoResult == null) {
                        mProviderInfoResult = new ProviderInfoResult();
                        mProviderInfoResult.setProviderName("示例交通");
                    }
                    mView.notifyProvider();

                    // The rating is fetched only when the order carries a driver phone, and only
                    // after the view has seen the detail and provider.
                    if (!TextUtils.isEmpty(result.getBody().getDriverPhone())) {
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
     * 1.1 获取订单预估价信息
     */
    public void getOrderDetailForPrice(String orderNo, final PrePriceBean orderDetail) {
        // Same endpoint as getOrderDetail, but mOrderDetail is left untouched; only the caller's
        // PrePriceBean is filled with price-up data and handed to the view.
        Map<String, String> params = new HashMap<>();
        params.put("orderNo", orderNo);
        mView.loading();
        mModel.getOnlineOrderDetail(params, new SingleCallBack<BaseResult<OrderDetailResult>>() {
            @Override
            public void onResult(BaseResult<OrderDetailResult> result) {
                mView.stopLoading();
                if (result.isSuccess()) {
                    orderDetail.setPriceUpConf(result.getBody().getPriceupConf());
                    // The price-up flag is true only when the server value equals
                    // BooleanType.TRUE.
                    orderDetail.setPriceUp(result.getBody().getPriceuped() == BooleanType.TRUE);
                    mView.notifyOrderPrePrice(orderDetail, result.getBody().getCarpooled());
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
            }
        });
    }

    /**
     * 1.2.1 查询司机评价信息
     */
    private void loadDriverComment(String driverPhone) {
        // Runs without its own loading indicator; it is started from getOrderDetail's callback.
        Map<String, String> params = new HashMap<>();
        params.put("rateTargetPhone", driverPhone);
        mModel.getDriverComment(params, new SingleCallBack<BaseResult<DriverCommentResult>>() {
            @Override
            public void onResult(BaseResult<DriverCommentResult> result) {
                // An unsuccessful result is dropped, so the star rating simply stays as it was.
                if (result.isSuccess()) {
                    mView.setStarValue(result.getBody());
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
            }
        });
    }

    /**
     * 1.2.2 查询进行中订单，并获取其预估价信息
     */
    public void getOrderState() {
        Map<String, String> params = new HashMap<>();
        // Sends an empty parameter map to look up the order currently in progress.
        mModel.progressOrder(params, new SingleCallBack<BaseResult<ProgressOrder>>() {
            @Override
            public void onResult(BaseResult<ProgressOrder> result) {
                mView.stopLoading();
                if (result.isSuccess()) {
                    ProgressOrder order = result.getBody();
                    // Continues only when an order with a non-empty number is returned; the bean
                    // keeps the place and service times that initFindSecond later uses.
                    if (order != null && !TextUtil.isEmptyString(order.getOrderNo())) {
                        PrePriceBean orderDetail = new PrePriceBean();
                        orderDetail.setOrderNo(result.getBody().getOrderNo());
                        orderDetail.setPlaceTime(result.getBody().getPlaceTime());
                        orderDetail.setServiceTime(result.getBody().getServiceTime());
                        // Chains into getOrderDetailForPrice, which adds the price-up fields and
                        // calls notifyOrderPrePrice.
                        getOrderDetailForPrice(order.getOrderNo(), orderDetail);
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
     * Works out how many seconds have passed between placing the order and the service time, both
     * parsed with the pattern yyyy-MM-dd HH:mm:ss.
     */
    public void initFindSecond(PrePriceBean orderDetail) {
        // If either time string is empty, the bean is logged and the view gets no callback.
        if (TextUtil.isEmptyString(orderDetail.getPlaceTime()) ||
                TextUtil.isEmptyString(orderDetail.getServiceTime())) {
            LogF.e("second", "下单时间或者服务器时间为空" + JasonParsons.parseToString(orderDetail));
            return;
        } else {
            final Long systemTime = DateUtil.getDateTime(orderDetail.getServiceTime(), "yyyy-MM-dd HH:mm:ss");
            Long placeOrderTime = DateUtil.getDateTime(orderDetail.getPlaceTime(), "yyyy-MM-dd HH:mm:ss");
            // A zero or negative difference gives no callback, so a service time at or before the
            // place time shows nothing.
            if ((systemTime - placeOrderTime) > 0) {
                // The difference is divided by 1000 and truncated to int: values 150000 apart give
                // 150, and 150999 apart also give 150.
                int second = (int) ((systemTime - placeOrderTime) / 1000);
                mView.setFindViewSeconds(second, orderDetail);
            }
        }
    }

    /**
     * 2. 订单加价
     */
    public void addPrice(String orderNo) {
        // The user token comes from the application instance and is sent with the order number.
        Map<String, Object> params = new HashMap<>();
        params.put("userToken", BaseApplication.getInstance().getUserToken());
        params.put("orderNo", orderNo);
        mView.loading();
        mModel.addPrice(params, new SingleCallBack<BaseResult>() {
            @Override
            public void onResult(BaseResult result) {
                mView.stopLoading();
                // On an unsuccessful result, loading stops but the view gets no further callback.
                if (result.isSuccess()) {
                    mView.addPriceSuccess();
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
            }
        });
    }

    /**
     * 3. 拼车行程列表
     */
    public void getCarpoolOrders(String carpoolGroupNo, final boolean needNotify) {
        // Once the loaded order has reached ARRIVE, the carpool list is no longer requested; if no
        // order detail is loaded yet, the request still goes out.
        if (mOrderDetail != null && mOrderDetail.getServiceState() == CarServiceState.ARRIVE) {
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("carpoolGroupNo", carpoolGroupNo);

        mModel.getCarpoolOrders(params, new SingleCallBack<BaseResult<List<CarpoolOrderResult>>>() {
            @Override
            public void onResult(BaseResult<List<CarpoolOrderResult>> result) {
                List<CarpoolOrderResult> list = result.getBody();
                // An order counts only if the call succeeded and the list is non-empty, and only
                // the first entry is used.
                boolean hasOrder = result.isSuccess() && list != null && list.size() > 0;
                // The refresh flag is true only when there is an order and the caller asked for
                // it: needNotify true with an empty list gives (null, false).
                mView.notifyCarpoolOrders(hasOrder ? list.get(0) : null, hasOrder && needNotify);
            }

            @Override
            public void onError(Throwable e) {
                // Failures only hide the cancel loading indicator; no network error is shown here.
                mView.dismissCancelLoading();
            }
        });
    }

    /**
     * 4. 变更上车点
     */
    public void getChangeToAddress(final SearchBean fromAddress, final SearchBean toAddress) {
        Map params = new HashMap<>();
        params.put("toCityNo", toAddress.getCityNo());
        params.put("toAddress", toAddress.getTitle());
        params.put("toLng", toAddress.getLng());
        params.put("toLat", toAddress.getLat());
        params.put("toPoiId", toAddress.getPoiId());
        params.put("toPoiType", toAddress.getPoiType());
        // Falls back to an empty order number when no order detail has been loaded.
        params.put("orderNo", mOrderDetail != null ? mOrderDetail.getOrderNo() : "");
        params.put("fromAddress", fromAddress.getTitle());
        params.put("fromLng", fromAddress.getLng() + "");
        params.put("fromlat", fromAddress.getLat() + "");
        params.put("fromPoiId", fromAddress.getPoiId());
        params.put("fromPoiType", fromAddress.getPoiType());

        mView.loading();

        mModel.getChangeToAddress(params, new SingleCallBack<BaseResult<ChangeApplyResult>>() {
            @Override
            public void onResult(BaseResult<ChangeApplyResult> result) {
                mView.stopLoading();
                if (result.isSuccess()) {
                    // The caller's fromAddress is passed back alongside the server result.
                    mView.notifyChangeSucceed(fromAddress, result.getBody());
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
            }
        });
    }

    /**
     * 5.查询目的地申请价格
     */
    public void getApplyChangeToAddress(final SearchBean fromAddress, final SearchBean toAddress) {
        // Without a loaded order detail, it returns at once, with no loading shown and no
        // callback.
        if (mOrderDetail == null) {
            return;
        }

        Map params = new HashMap<>();
        params.put("toCityNo", toAddress.getCityNo());
        params.put("toAddress", toAddress.getTitle());
        params.put("toLng", "" + toAddress.getLng());
        params.put("toLat", "" + toAddress.getLat());
        params.put("toPoiId", toAddress.getPoiId());
        params.put("toPoiType", toAddress.getPoiType());
        params.put("orderNo", mOrderDetail.getOrderNo());
        params.put("fromAddress", fromAddress.getTitle());
        params.put("fromLng", fromAddress.getLng());
        params.put("fromlat", fromAddress.getLat());
        params.put("fromPoiId", fromAddress.getPoiId());
        params.put("fromPoiType", fromAddress.getPoiType());

        mView.loading();
        mModel.applyChangeToAddress(params, new SingleCallBack<BaseResult<ChangeApplyResult>>() {
            @Override
            public void onResult(BaseResult<ChangeApplyResult> result) {
                mView.stopLoading();
                if (result.isSuccess()) {
                    // Only the real amount from the result is forwarded, together with both
                    // addresses, for the view's confirmation popup.
                    mView.notifyChangePopup(fromAddress, toAddress, result.getBody().getRealAmount());
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
            }
        });
    }

    /**
     * 6.查询当前目的地
     */
    public void getFromCityForTarget(final String cityNo) {
        mView.loading();
        HashMap<String, String> params = new HashMap<>();
        // Fetches the whole city list with empty parameters and picks the matching city on the
        // client.
        mModel.getCityList(params, new SingleCallBack<BaseResult<List<TargetModel>>>() {
            @Override
            public void onResult(BaseResult<List<TargetModel>> result) {
                mView.stopLoading();
                if (result.isSuccess()) {
                    TargetModel targetModel = null;
                    if (result.getBody() != null && result.getBody().size() > 0) {
                        for (int index = 0; index < result.getBody().size(); index++) {
                            // Linear search that stops at the first entry with the same cityNo;
                            // cityNo is the receiver of equals, so it must not be null.
                            if (cityNo.equals(result.getBody().get(index).getCityNo())) {
                                targetModel = result.getBody().get(index);
                                break;
                            }
                        }
                    }

                    // With no match, nothing is shown beyond the loading indicator stopping.
                    if (targetModel != null) {
                        mView.notifyToSearchTarget(targetModel);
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
     * 7.1 查询取消规则
     */
    public void preCancelOrder(final boolean isPlacing, final String orderNo) {
        // Uses the cancel-specific loading indicator rather than the general one.
        mView.showCancelLoading();
        Map<String, String> params = new HashMap<>();
        params.put("orderNo", orderNo);
        params.put("userToken", BaseApplication.getInstance().getUserToken());

        mModel.preCancelOrder(params, new SingleCallBack<BaseResult<CancelResult>>() {
            @Override
            public void onResult(BaseResult<CancelResult> result) {
                mView.dismissCancelLoading();
                if (result.isSuccess()) {
                    double charge = 0.00;
                    // An empty cancel charge counts as 0.00.
                    if (!TextUtil.isEmptyString(result.getBody().getCancelCharge())) {
                        charge = Double.parseDouble(result.getBody().getCancelCharge());
                    }
                    // The popup is shown while the order is still being placed or when there is a
                    // charge; otherwise the order is cancelled at once with needNotify false. For
                    // example, a charge of "3.5" shows the popup, while "0" with isPlacing false
                    // cancels directly.
                    if (isPlacing || charge > 0.00) {
                        mView.showCancelPopup(result.getBody(), orderNo,isPlacing);
                    } else {
                        cancelOrder(orderNo,false);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.dismissCancelLoading();
            }
        });
    }

    /**
     * 7.2 取消订单
     */
    public void cancelOrder(String orderNo, final boolean needNotify) {
        // The cancel loading indicator is hidden again on every outcome, whether success, failure
        // or error.
        mView.showCancelLoading();
        Map<String, String> params = new HashMap<>();
        params.put("orderNo", orderNo);
        params.put("userToken", BaseApplication.getInstance().getUserToken());

        mModel.cancelOrder(params, new SingleCallBack<BaseResult<CancelResult>>() {
            @Override
            public void onResult(BaseResult<CancelResult> result) {
                mView.dismissCancelLoading();
                if (result.isSuccess()) {
                    mView.dismissCancelLoading();
                    // needNotify is passed through unchanged for the view to decide whether to
                    // notify.
                    mView.notifyCancelSuccess(result.getBody(), needNotify);
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.dismissCancelLoading();
            }
        });
    }

    /**
     * 8.查询取消规则
     */
    public void getOnlineRule(OrderDetailResult orderDetail) {
        // Does nothing for a null order, so no loading is shown.
        if (orderDetail == null) {
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("cityNo", orderDetail.getFromCityNo());
        params.put("bizNo", orderDetail.getBizNo().getType());
        // The reserved flag is sent as "1" only for BooleanType.TRUE and as "0" otherwise.
        params.put("reserved", orderDetail.getReserved() == BooleanType.TRUE ? "1" : "0");
        params.put("vehicleLevelNo", orderDetail.getVehicleLevelNo());

        mView.loading();
        mModel.getOnlineCancelRule(params, new SingleCallBack<BaseResult<String>>() {
            @Override
            public void onResult(BaseResult<String> result) {
                mView.stopLoading();
                if (result.isSuccess()) {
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
     * 9 查询价格标准
     */

    public void initRuleData(String cityNo, String bizType, String levelNo) {
        Map<String, String> params = new HashMap<>();
        params.put("cityNo", cityNo);
        params.put("bizNo", bizType);
        // Price rules are always requested for non-reserved orders.
        params.put("reserved", "0");
        params.put("vehicleLevelNo", levelNo);
        mView.loading();
        mModel.getPriceRule(params, new SingleCallBack<BaseResult<RuleResult>>() {
            @Override
            public void onResult(BaseResult<RuleResult> result) {
                mView.stopLoading();
                if (result.isSuccess()) {
                    mRuleModel = result.getBody();
                    mView.notifyPriceRule();
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
            }
        });
    }


    /**
     * Callbacks the presenter uses to push results into the screen; IBaseView supplies loading,
     * stopLoading and netError.
     */
    public interface OnlineMapView extends IBaseView {

        void notifyPriceRule();

        void notifyOrderDetail();

        /**
         * carpooled is the raw string from the order detail, passed on as it is.
         */
        void notifyOrderPrePrice(PrePriceBean priceBean, String carpooled);

        /**
         * carpoolOrderResult is null when the request failed or returned no orders.
         */
        void notifyCarpoolOrders(CarpoolOrderResult carpoolOrderResult, boolean isRefresh);

        void notifyChangeSucceed(SearchBean targetPoint, ChangeApplyResult body);

        void notifyChangePopup(SearchBean fromAddress, SearchBean toAddress, String realAmount);

        /**
         * isPlacing is the flag given to preCancelOrder, so the popup can tell a still-placing
         * order from one with a charge.
         */
        void showCancelPopup(CancelResult body, String orderNo, boolean isPlacing);

        void notifyCancelSuccess(CancelResult body, boolean needNotify);

        void notifyCancelRule(String rule);

        void notifyProvider();

        void notifyToSearchTarget(TargetModel model);

        void addPriceSuccess();

        void showCancelLoading();

        void dismissCancelLoading();

        /**
         * second is the whole number of seconds computed by initFindSecond and is always positive.
         */
        void setFindViewSeconds(int second, PrePriceBean orderDetail);

        void setStarValue(DriverCommentResult result);
    }
}
