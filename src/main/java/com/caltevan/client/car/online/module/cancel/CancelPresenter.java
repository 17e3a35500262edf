/*
 * Runs the cancellation flow for online ride orders. requestCancel first decides whether a server
 * quote is needed: orders still placed or unassigned get a fixed confirmation popup, while the
 * rest call cancelApply and pass the reply to buildCancelPopup. That method composes two styled
 * texts, a popup headline and a detail line, in which times and amounts are colored with a
 * foreground span. submitCancel sends the actual cancellation and reports success or failure, and
 * checkCancelRule fetches the rule text on its own. Popup, cancel-loading and result calls go to
 * CancelView, while the rule query's loading and network errors go to BaseCarView.
 */
package com.caltevan.client.car.online.module.cancel;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.client.data.entity.car.CancelResult;
import com.caltevan.client.data.entity.online.OrderDetailResult;
import com.caltevan.client.data.enums.CarServiceState;
import com.caltevan.client.data.enums.OnlineOrderState;
import com.caltevan.client.data.enums.OnlineOrderType;
import com.caltevan.client.data.enums.RedispatchState;
import com.caltevan.client.mvp.BaseCarView;
import com.caltevan.lib.util.TextUtil;

import java.util.HashMap;
import java.util.Map;

import app.databinding.CarOrderApi;

/**
 * 线上车取消订单
 */
public class CancelPresenter {

    /**
     * One API instance is created per presenter and shared by all three requests.
     */
    private final CarOrderApi api;

    private final BaseCarView baseView;
    private final CancelView cancelView;

    public CancelPresenter(CancelView cancelView, BaseCarView baseView) {
        this.baseView = baseView;
        this.cancelView = cancelView;
        this.api = new CarOrderApi();
    }

    /**
     * 查询取消规则
     *
     * @param order 订单
     */
    public void checkCancelRule(OrderDetailResult order) {
        // A null order returns before any loading is shown, so no request is made.
        if (order == null) {
            return;
        }
        Map<String, String> param = new HashMap<>(4);
        param.put("cityNo", order.getFromCityNo());
        param.put("bizNo", order.getBizNo());
        // The reservation flag is sent as the string "1" or "0".
        param.put("reserved", order.isReserved() ? "1" : "0");
        param.put("vehicleLevelNo", order.getVehicleLevelNo());
        // Loading is stopped on any result, but only a successful result passes the rule text on;
        // a failed result notifies nothing.
        baseView.loading();
        api.getCalcCancelRule(param, new SingleCallBack<BaseResult<String>>() {
            @Override
            public void onResult(BaseResult<String> result) {
                baseView.stopLoading();
                if (result.isSuccess()) {
                    cancelView.notifyCancelRule(result.getBody());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Network failures go to the base view's handler, not to CancelView.
                baseView.netError(e);
            }
        });
    }

    /**
     * 显示取消订单弹窗
     *
     * @param order    订单信息
     * @param entity   取消提示信息
     * @param driverKm 司机距离
     * @param driverMm 司机预计到达时间
     */
    public void buildCancelPopup(OrderDetailResult order, final CancelResult entity,
                                 final String driverKm, final String driverMm) {
        /*提示弹窗信息*/
        final SpannableStringBuilder psb = new SpannableStringBuilder();
        /*提示信息*/
        final SpannableStringBuilder isb = new SpannableStringBuilder();
        //设置颜色
        final ForegroundColorSpan fcsBl = new ForegroundColorSpan(Color.parseColor("#FFEC5700"));

        // Stays false only for reserved orders whose enableCanceled is not "1"; every other branch
        // sets it to true.
        boolean isCh = false;
        // Reserved orders depend on the server's enableCanceled flag, while real-time orders
        // depend only on the cancellation charge and the driver data.
        if (order.isReserved()) {
            if ("1".equals(entity.getEnableCanceled())) {
                if (entity.getCancelChargeDouble() > 0) {
                    /*收费处理*/
                    psb.append("司机己接单，现在取消需支付违约金")
                            .append(TextUtil.subDoubleText(entity.getCancelChargeDouble()))
                            .append("元，建议尽量不要取消订单");

                    // For example endD is 7, the length of "司机接单已超过", so the span runs from 7 to
                    // the end of the free-time text.
                    isb.append("司机接单已超过");
                    int endD = isb.length();
                    isb.append(entity.getFreeTime());
                    // CharacterStyle.wrap creates a new wrapper each time, so the single fcsBl
                    // instance can color several ranges; setting the same span object twice would
                    // only move it.
                    isb.setSpan(CharacterStyle.wrap(fcsBl), endD, isb.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    isb.append("，现在取消订单将收取");
                    endD = isb.length();
                    isb.append(TextUtil.subDoubleText(entity.getCancelChargeDouble())).append("元");
                    isb.setSpan(CharacterStyle.wrap(fcsBl), endD, isb.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    isb.append("违约金。发车前")
                            .append(entity.getNotCancelTime());
                    isCh = true;
                } else {
                    psb.append("司机已接单，建议尽量不要取消订单");
                    isb.append("在");
                    int endD = isb.length();
                    isb.append(entity.fmtLastFreeTime());
                    isb.setSpan(CharacterStyle.wrap(fcsBl), endD, isb.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    isb.append("前可免费取消，超时取消将收取违约金。发车前")
                            .append(entity.getNotCancelTime());
                    isCh = true;
                }
                // This suffix is shared by both allowed-cancel branches and completes
                // "发车前{notCancelTime}" into a full sentence.
                isb.append("以内，将不允许取消订单");
            } else {
                // A positive remaining time before departure selects the countdown wording; zero
                // or less means departure has already passed.
                if (entity.getDepedTimeLong() > 0) {
                    psb.append("司机已接单，距离发车时间仅剩不到")
                            .append(entity.getDepedTime())
                            .append("，订单无法取消");
                    isb.append("距发车时间前");
                    // The span covers only the no-cancel window text that starts here.
                    int endD = isb.length();
                    isb.append(entity.getNotCancelTime());
                    isb.setSpan(CharacterStyle.wrap(fcsBl), endD, isb.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    isb.append("内，");
                } else {
                    psb.append("司机已接单，已过发车时间，订单无法取消");
                    isb.append("已过发车时间，");
                }
                isb.append("不允许取消订单。司机接单不易，感谢您的理解");
            }
        } else {
            // A real-time order being redispatched leaves out the driver distance and always shows
            // the waiting message when cancellation is free.
            boolean isRedispatch = order.isRedispatchState(RedispatchState.REDISPATCHING);
            // True if either the distance or the arrival time is empty; for example "3公里" with ""
            // counts as no driver information.
            boolean isFind = TextUtil.isEmptyString(driverKm) || TextUtil.isEmptyString(driverMm);
            if (entity.getCancelChargeDouble() > 0) {
                // The distance prefix appears only when the order is not being redispatched and
                // the distance is neither empty nor the "--公里" placeholder.
                if (!isRedispatch && !TextUtil.isEmptyString(driverKm) && !driverKm.equals("--公里")) {
                    psb.append("司机距您仅").append(driverKm).append("，");
                }
                psb.append("当前取消需支付取消违约金");
                // The colored span covers only the amount plus "元".
                int endD = psb.length();
                psb.append(TextUtil.subDoubleText(entity.getCancelChargeDouble())).append("元");
                psb.setSpan(CharacterStyle.wrap(fcsBl), endD, psb.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                psb.append("，请尽量不要取消订单");

                isb.append("司机接单已超过");
                int endD1 = isb.length();
                isb.append(entity.getFreeTime());
                isb.setSpan(CharacterStyle.wrap(fcsBl), endD1, isb.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                isb.append("，取消订单将收取");
                endD1 = isb.length();
                isb.append(TextUtil.subDoubleText(entity.getCancelChargeDouble())).append("元");
                isb.setSpan(CharacterStyle.wrap(fcsBl), endD1, isb.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                isb.append("违约金，司机接单不易，感谢您的理解");
                isCh = true;
            } else {
                /*无司机信息或正在改派时显示等待提示*/
                if (isRedispatch || isFind || driverKm.equals("--公里") || driverMm.equals("--")) {
                    psb.append("司机正在赶来接您，请耐心等待");
                } else {
                    // For example "1.2公里" and "5" give "司机距离您仅剩1.2公里，5分钟即可到达…".
                    psb.append("司机距离您仅剩").append(driverKm)
                            .append("，")
                            .append(driverMm).append("分钟即可到达，建议尽量不要取消订单");
                }
                isb.append("在");
                int endD2 = isb.length();
                isb.append(entity.fmtLastFreeTime());
                isb.setSpan(CharacterStyle.wrap(fcsBl), endD2, isb.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                isb.append("前可免费取消，超时取消将收取违约金");
                isCh = true;
            }
        }
        /*非预约单且正在改派*/
        boolean canCancel = !order.isReserved()
                && order.isRedispatchState(RedispatchState.REDISPATCHING);
        /*已派单且不在改派中*/
        boolean isTan = !order.isState(OnlineOrderState.PLACED)
                && !order.isServiceState(CarServiceState.UNASSIGN)
                && !order.isRedispatchState(RedispatchState.REDISPATCHING);
        /*提示信息*/
        cancelView.showCancelPopup(psb, isb, order, isCh, canCancel, isTan);
    }

    /**
     * 取消订单
     *
     * @param order 订单信息
     */
    public void submitCancel(final OrderDetailResult order, final OnlineOrderType type) {

        // The cancel loading is shown before the request and dismissed in both callbacks.
        cancelView.showCancelLoading();

        Map<String, String> param = new HashMap<>(2);
        param.put("orderNo", order.getOrderNo());
        param.put("userToken", BaseApplication.getInstance().getUserToken());
        api.cancel(param, new SingleCallBack<BaseResult<CancelResult>>() {
            @Override
            public void onResult(BaseResult<CancelResult> result) {
                cancelView.dismissCancelLoading();
                if (result.isSuccess()) {
                    cancelView.dismissCancelLoading();
                    CancelResult entity = result.getBody();
                    // True only when the returned order state is SERVICE_COMPLETED and the
                    // cancellation charge parses above zero; a charge of "0" or "" gives false.
                    boolean isFree = entity.getOrderState() == OnlineOrderState.SERVICE_COMPLETED
                            && !TextUtil.isEmptyString(entity.getCancelCharge())
                            && Double.parseDouble(entity.getCancelCharge()) > 0;
                    // The order and type passed in are forwarded unchanged, along with whether the
                    // reply reports a coupon.
                    cancelView.notifyCancelSuccess(order, isFree, type, result.getBody().isHaveCoupon());
                    cancelView.dismissCancelLoading();
                }
            }

            @Override
            public void onError(Throwable e) {
                cancelView.dismissCancelLoading();
                // Network errors on submission are reported as a cancel failure.
                cancelView.notifyCancelFailed();
            }
        });
    }

    /**
     * 获取取消信息
     *
     * @param order    订单信息
     * @param driverKm 司机距离
     * @param driverMm 司机预计到达时间
     */
    public void requestCancel(final OrderDetailResult order, final String driverKm, final String driverMm) {

        // Orders still placed or not yet assigned skip the server and get fixed texts, with the
        // flags true, true, false.
        if (order.isState(OnlineOrderState.PLACED) || order.isServiceState(CarServiceState.UNASSIGN)) {
            cancelView.showCancelPopup("就快要寻到车辆了，您确定要取消吗？", "请耐心等等，我们正在努力为您呼叫中…",
                    order, true, true, false);
        } else {
            cancelView.showCancelLoading();
            Map<String, String> param = new HashMap<>(2);
            param.put("orderNo", order.getOrderNo());
            param.put("userToken", BaseApplication.getInstance().getUserToken());
            api.cancelApply(param, new SingleCallBack<BaseResult<CancelResult>>() {
                @Override
                public void onResult(BaseResult<CancelResult> result) {
                    cancelView.dismissCancelLoading();
                    if (result.isSuccess()) {
                        // The driver distance and arrival time were captured when the request was
                        // made, so the popup uses those values rather than newer ones.
                        buildCancelPopup(order, result.getBody(), driverKm, driverMm);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    cancelView.dismissCancelLoading();
                    cancelView.notifyCancelFailed();
                }
            });
        }
    }

    /**
     * Implemented by the screen that shows the cancellation popups and results; the presenter
     * calls it from the network callbacks.
     */
    public interface CancelView {
        /**
         * 显示取消订单弹窗
         */
        void showCancelPopup(CharSequence psb, CharSequence isb, OrderDetailResult order, boolean isTan,
                             boolean canCancel, boolean isS);

        /**
         * 显示取消订单加载
         */
        void showCancelLoading();

        /**
         * 取消加载弹窗
         */
        void dismissCancelLoading();

        /**
         * 提示取消失败
         */
        void notifyCancelFailed();

        /**
         * 提示取消成功
         *
         * @param isTag 是否取消有损失
         */
        void notifyCancelSuccess(OrderDetailResult order, boolean isTag, OnlineOrderType orderType, boolean isHave);

        /**
         * 通知取消订单文案
         */
        void notifyCancelRule(String message);

    }
}
