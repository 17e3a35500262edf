/*
 * Drives a bus-ticket manual refund screen. loadOrderDetail fetches the order and fills
 * busDetails; when the order's refund type equals BooleanType.TRUE, it marks every ticket checked
 * and calls applyRefund for all refundable tickets. applyRefund stores the response in
 * refundApplyResult, attaches each returned refund model to its ticket and rebuilds priceDetails.
 * applySelectedRefund submits only the checked, refundable tickets and also replaces
 * refundApplyResult. requestBackTicket then sends that result's applyId, so a successful apply
 * call must come first. The view reads the public lists and is told to redraw through the
 * BusArtificialView callbacks.
 */
package com.caltevan.ticket.expand.bus.presenter;

import android.content.Context;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.data.enums.BooleanType;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.data.entity.bus.BusDetailInfo;
import com.caltevan.ticket.data.entity.bus.BusOrderDetailInfo;
import com.caltevan.ticket.data.entity.bus.BusOrderDetailResult;
import com.caltevan.ticket.data.entity.bus.TicketRefundApplyModel;
import com.caltevan.ticket.data.entity.bus.TicketRefundApplyResult;
import com.caltevan.ticket.data.entity.train.TrainPriceDetailInfo;
import com.caltevan.ticket.main.widget.BaseTicketView;
import com.caltevan.ticket.mvp.BaseTicketPresenter;
import com.caltevan.ticket.mvp.model.BusModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BusArtificialPresenter extends BaseTicketPresenter<BusArtificialPresenter.BusArtificialView, BusModel> {
    /**
     * Set only from a successful backApply response. Both requestBackTicket and buildPriceDetails
     * dereference it, so it must be non-null before either runs.
     */
    public TicketRefundApplyResult refundApplyResult;
    /**
     * Tickets of the loaded order, shared with the view. Each loadOrderDetail clears and refills
     * it, and applyRefund updates its entries in place.
     */
    public List<BusDetailInfo> busDetails = new ArrayList<>();

    /**
     * Display rows, rebuilt from scratch by buildPriceDetails after each successful applyRefund.
     */
    public List<TrainPriceDetailInfo> priceDetails = new ArrayList<>();

    public BusOrderDetailInfo orderDetail;

    public BusArtificialPresenter(Context context, BusArtificialView view, BusModel model) {
        super(context, view, model);
    }

    /**
     * 申请人工退票
     */
    public void requestBackTicket() {
        // Reads the applyId stored by an earlier successful applyRefund or applySelectedRefund, so
        // one of them must have succeeded first.
        Map<String, String> map = new HashMap<>(2);
        map.put("applyId", refundApplyResult.getApplyId());
        map.put("userToken", BaseApplication.getInstance().getUserToken());
        mModel.backTicket(map, new SingleCallBack<BaseResult<Object>>() {
            @Override
            public void onResult(BaseResult<Object> result) {
                mView.stopLoading();
                if (result.isSuccess()) {
                    mView.notifyDeleteResult();
                } else {
                    mView.showPopup(result.getPubResponse().getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
            }
        });
    }

    /**
     * 查询订单详情
     */
    public void loadOrderDetail(String orderNo) {
        Map<String, String> map = new HashMap<>(2);
        map.put("orderNo", orderNo);
        map.put("userToken", BaseApplication.getInstance().getUserToken());
        mModel.queryOrderDetail(map, new SingleCallBack<BaseResult<BusOrderDetailResult>>() {
            @Override
            public void onResult(BaseResult<BusOrderDetailResult> result) {
                // Only the first element of the body data is used. An unsuccessful, null or empty
                // result leaves all state unchanged and does not notify the view.
                if (result.isSuccess()
                        && result.getBody().getData() != null
                        && result.getBody().getData().size() > 0) {
                    orderDetail = result.getBody().getData().get(0);
                    if (orderDetail != null) {
                        // The list is cleared before refilling so that reloading the same order
                        // does not append duplicate tickets.
                        busDetails.clear();
                        if (orderDetail.getTicketDetails().size() > 0) {
                            busDetails.addAll(orderDetail.getTicketDetails());
                        }
                        String refundType = orderDetail.getRefundType();
                        //可申请退票的时候，刷新列表并请求接口
                        if (BooleanType.TRUE.getValue().equals(refundType)) {
                            // Each ticket is replaced by a checked clone, so by default every
                            // ticket is selected. The new list then takes the place of the old
                            // entries rather than changing the original objects.
                            List<BusDetailInfo> infoList = new ArrayList<>();
                            for (BusDetailInfo info : busDetails) {
                                BusDetailInfo cloneInfo = info.cloneInfo();
                                cloneInfo.setChecked(true);
                                infoList.add(cloneInfo);
                            }
                            busDetails.clear();
                            busDetails.addAll(infoList);
                        }
                        // The view redraws the ticket list before the refund request goes out, so
                        // the list shows without waiting for the price preview.
                        mView.notifyDetail();
                        if (BooleanType.TRUE.getValue().equals(refundType)) {
                            StringBuilder builder = new StringBuilder();
                            // Only refundable tickets are joined. For example, refundable "A1" and
                            // "A2" with a non-refundable "A3" give "A1,A2,".
                            for (BusDetailInfo info : busDetails) {
                                if (info.isCanRefund()) {
                                    builder.append(info.getTicketNo());
                                    builder.append(",");
                                }
                            }
                            // Drops the trailing comma, so "A1,A2," becomes "A1,A2". If no ticket
                            // is refundable, the string stays empty and the next line returns
                            // without requesting a refund.
                            if (!TextUtil.isEmptyString(builder.toString())
                                    && builder.length() > 1) {
                                builder = new StringBuilder(
                                        builder.substring(0, builder.length() - 1));
                            }
                            if (TextUtil.isEmptyString(builder.toString())) return;
                            applyRefund(builder.toString());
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
     * 申请退票
     */
    public void applyRefund(String ticketNos) {
        // Sends the same fixed refundType value as applySelectedRefund, together with the
        // comma-separated ticket numbers.
        Map<String, String> map = new HashMap<>(3);
        map.put("ticketNos", ticketNos);
        map.put("refundType", "4");
        map.put("userToken", BaseApplication.getInstance().getUserToken());
        mView.loading();
        mModel.backApply(map, new SingleCallBack<BaseResult<TicketRefundApplyResult>>() {
            @Override
            public void onResult(BaseResult<TicketRefundApplyResult> result) {
                mView.stopLoading();
                if (result.isSuccessWithOutMsg()) {
                    // Must be assigned before buildPriceDetails below, which reads every price
                    // value from it.
                    refundApplyResult = result.getBody();
                    List<TicketRefundApplyModel> applyModels = result.getBody().getDetails();
                    if (applyModels != null) {
                        // For each returned model, the first ticket with the same ticket number
                        // gets that model and the search stops. Models with no matching ticket are
                        // ignored.
                        for (TicketRefundApplyModel model : applyModels) {
                            for (int i = 0; i < busDetails.size(); i++) {
                                BusDetailInfo detailInfo = busDetails.get(i);
                                if (detailInfo.getTicketNo().equals(model.getTicketNo())) {
                                    detailInfo.setRefundModel(model);
                                    busDetails.set(i, detailInfo);
                                    break;
                                }
                            }
                        }
                    }
                    buildPriceDetails();
                    mView.notifyRefundData();
                } else {
                    // Any unsuccessful result shows the error view, and busDetails and
                    // priceDetails keep their previous contents.
                    mView.notifyRefundError();
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
            }
        });
    }

    /**
     * 申请选中退票的乘客
     */
    public void applySelectedRefund() {
        // Joins ticket numbers the same way as loadOrderDetail, but a ticket must be both checked
        // and refundable.
        StringBuilder builder = new StringBuilder();
        for (BusDetailInfo info : busDetails) {
            if (info.isChecked() && info.isCanRefund()) {
                builder.append(info.getTicketNo());
                builder.append(",");
            }
        }
        if (!TextUtil.isEmptyString(builder.toString()) && builder.length() > 1) {
            builder = new StringBuilder(builder.substring(0, builder.length() - 1));
        }
        // If no ticket qualifies, the user gets a prompt and no request is sent.
        if (TextUtil.isEmptyString(builder.toString())) {
            mView.toast("请选择一个需要退票的乘客！");
            return;
        }
        Map<String, String> map = new HashMap<>(3);
        map.put("ticketNos", builder.toString());
        map.put("refundType", "4");
        map.put("userToken", BaseApplication.getInstance().getUserToken());
        mModel.backApply(map, new SingleCallBack<BaseResult<TicketRefundApplyResult>>() {
            @Override
            public void onResult(BaseResult<TicketRefundApplyResult> result) {
                mView.stopLoading();
                if (result.isSuccessWithOutMsg()) {
                    // Replaces the preview result, so a later requestBackTicket sends the applyId
                    // from this submission.
                    refundApplyResult = result.getBody();
                    mView.notifyBackTicket();
                } else {
                    mView.showPopup(result.getPubResponse().getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
            }
        });
    }

    /**
     * 刷新价格详情
     */
    private void buildPriceDetails() {
        // Cleared first so that repeated apply calls do not pile up rows.
        priceDetails.clear();

        /*构建票价*/
        TrainPriceDetailInfo detailInfo = new TrainPriceDetailInfo();
        detailInfo.setName("票款");
        // The fare row is always added, even when there are no details and the sum stays 0.
        double amount = 0;
        // A null getDetails() counts as none. For example, ticket prices 30.5 and 20 give a fare
        // of 50.5.
        for (int i = 0; refundApplyResult.getDetails() != null && i < refundApplyResult.getDetails().size(); i++) {
            amount = amount + refundApplyResult.getDetails().get(i).getTicketPriceDouble();
        }
        detailInfo.setPrice("¥  " + TextUtil.formatZero(amount));
        priceDetails.add(detailInfo);

        // The fee and service-charge rows are added only for non-empty strings. Double.parseDouble
        // throws NumberFormatException on text that is not numeric.
        if (!TextUtil.isEmptyString(refundApplyResult.getTotalFee())) {
            /*退票手续费*/
            detailInfo = new TrainPriceDetailInfo();
            detailInfo.setName("退票手续费");
            detailInfo.setPrice("¥  " + TextUtil.formatZero(Double.parseDouble(refundApplyResult.getTotalFee())));
            priceDetails.add(detailInfo);
        }

        if (!TextUtil.isEmptyString(refundApplyResult.getRefundServiceCharge())) {
            /*跑腿服务费*/
            detailInfo = new TrainPriceDetailInfo();
            detailInfo.setName("跑腿服务费");
            detailInfo.setPrice("¥  " + TextUtil.formatZero(Double.parseDouble(refundApplyResult.getRefundServiceCharge())));
            priceDetails.add(detailInfo);
        }


        /*退款金额*/
        detailInfo = new TrainPriceDetailInfo();
        detailInfo.setName("退款金额");
        // The refund-amount row is always added, so getTotalprice must hold numeric text.
        detailInfo.setPrice("¥  " + TextUtil.formatZero(Double.parseDouble(refundApplyResult.getTotalprice())));
        priceDetails.add(detailInfo);

        /*优惠券扣减*/
        double couponPrice = 0;
        for (int i = 0; refundApplyResult.getDetails() != null && i < refundApplyResult.getDetails().size(); i++) {
            couponPrice = couponPrice + refundApplyResult.getDetails().get(i).getRefundDiscountPriceDouble();
        }
        if (couponPrice > 0) {
            detailInfo = new TrainPriceDetailInfo();
            detailInfo.setName("优惠券扣减");
            detailInfo.setPrice("¥  " + TextUtil.formatZero(couponPrice));
            priceDetails.add(detailInfo);
        }
    }


    /**
     * Callbacks the presenter uses to tell the screen which data changed.
     */
    public interface BusArtificialView extends BaseTicketView {
        /**
         * 刷新详情
         */
        void notifyDetail();

        /**
         * 刷新人工退票申请内容
         */
        void notifyRefundData();

        /**
         * 刷新人工退票申请失败的默认界面
         */
        void notifyRefundError();

        /**
         * 退票成功刷新界面
         */
        void notifyBackTicket();

        /**
         * 删除订单成功，刷新页面
         */
        void notifyDeleteResult();
    }
}
