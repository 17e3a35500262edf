/*
 * Drives the manual refund screen for a bus order, keeping the loaded tickets, the refund quote
 * and the price rows in public fields that the view reads after each notify callback.
 * getOrderDetail loads the order into mTicketList. When the refund type is "1" it marks every
 * ticket checked and passes the numbers of all sold-type-1 tickets to getRefundData. getRefundData
 * and submit both send a backApply request with refundType "4" and store the response in
 * mRefundResult. getRefundData also attaches per-ticket refund models and rebuilds mRefundList
 * through buildRefundPrices. deleteTicket sends the applyId from mRefundResult, so it needs an
 * earlier successful backApply.
 */
package com.caltevan.ticket.expand.bus.presenter;

import android.content.Context;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.data.entity.bus.BusDetailInfo;
import com.caltevan.ticket.data.entity.bus.BusOrderDetailInfo;
import com.caltevan.ticket.data.entity.bus.BusOrderDetailResult;
import com.caltevan.ticket.data.entity.bus.TicketRefundApplyResult;
import com.caltevan.ticket.data.entity.train.TrainPriceDetailInfo;
import com.caltevan.ticket.http.model.BusModel;
import com.caltevan.ticket.main.presenter.TicketBasePresenter;
import com.caltevan.ticket.main.widget.TicketBaseView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BusArtificialPresenterTicket extends TicketBasePresenter<BusArtificialPresenterTicket.BusArtificialView,BusModel> {

    /**
     * Holds the last successful backApply response from either getRefundData or submit;
     * buildRefundPrices and deleteTicket read it.
     */
    public TicketRefundApplyResult mRefundResult;
    /**
     * Tickets of the loaded order, replaced on each detail load; getRefundData attaches refund
     * models to them and submit reads their checked flags.
     */
    public List<BusDetailInfo> mTicketList = new ArrayList<>();
    /**
     * Price rows for display, rebuilt from scratch by buildRefundPrices.
     */
    public List<TrainPriceDetailInfo> mRefundList = new ArrayList<>();
    /**
     * First entry of the order detail response data list.
     */
    public BusOrderDetailInfo mDetailResult;

    public BusArtificialPresenterTicket(Context context, BusArtificialView view, BusModel model) {
        super(context, view, model);
    }

    /**
     * 提交退票
     */
    public void submit(){
        // Joins ticket numbers with commas, taking only tickets that are checked and have sold
        // type 1; for example A1 (checked, type 1) and B2 (unchecked) give "A1,".
        String tickets = "";
        for(BusDetailInfo info : mTicketList){
            if(info.isChecked() && info.getItemSoldType() == 1){
                tickets = tickets + info.getTicketNo() + ",";
            }
        }
        // Drops the trailing comma, so "A1,B2," becomes "A1,B2".
        if(!TextUtil.isEmptyString(tickets) && tickets.length() > 1){
            tickets = tickets.substring(0, tickets.length() - 1);
        }
        // With no eligible selection the user gets a toast and no request is sent.
        if(TextUtil.isEmptyString(tickets)){
            mView.toast("请选择一个需要退票的乘客！");
            return;
        }
        Map<String,String> params = new HashMap<>();
        params.put("ticketNos",tickets);
        // Same request shape as getRefundData: the selected ticket numbers, refund type "4" and
        // the user token.
        params.put("refundType", "4");
        params.put("userToken", BaseApplication.getInstance().getUserToken());
        mModel.backApply(params,new SingleCallBack<BaseResult<TicketRefundApplyResult>>(){

            @Override
            public void onResult(BaseResult<TicketRefundApplyResult> result) {
                mView.stopLoading();
                // On success the response replaces mRefundResult before the view is notified; on
                // failure the server message is shown in a popup.
                if(result.isSuccessWithOutMsg()){
                    mRefundResult = result.getBody();
                    mView.notifyBackTicket();
                }else{
                    mView.showPopup(result.getPubResponse().getMsg());
                }
            }

            @Override
            public void onError(Throwable ex) {
                mView.netError(ex);
            }
        });
    }

    /**
     * 根据订单详情中的选中的车票查询相应的退票详情
     * @param orderNo 订单编号
     */
    public void getOrderDetail(String orderNo){
        Map<String,String> params = new HashMap<>();
        params.put("orderNo",orderNo);
        params.put("userToken", BaseApplication.getInstance().getUserToken());
        mModel.queryOrderDetail(params,new SingleCallBack<BaseResult<BusOrderDetailResult>>(){

            @Override
            public void onResult(BaseResult<BusOrderDetailResult> result) {
                // Proceeds only on success with a non-empty data list; otherwise this callback
                // does nothing and the view gets no notification.
                if(result.isSuccess() && result.getBody().getData() != null && result.getBody().getData().size() > 0){
                    mDetailResult = result.getBody().getData().get(0);
                    if(mDetailResult != null){
                        // Cleared before refilling so that repeated loads do not duplicate
                        // tickets.
                        mTicketList.clear();
                        if(mDetailResult.getTicketDetails().size() > 0){
                            mTicketList.addAll(mDetailResult.getTicketDetails());
                        }
                        String refundType = mDetailResult.getRefundType();
                        //退部分 默认全己勾
                        if("1".equals(refundType)){
                            List<BusDetailInfo> list = new ArrayList<>();
                            for(BusDetailInfo info : mTicketList){
                                BusDetailInfo item = info.clone();
                                item.setChecked(true);
                                list.add(item);
                            }
                            mTicketList.clear();
                            mTicketList.addAll(list);
                        }
                        // The view is notified before the refund amounts arrive; notifyRefundData
                        // follows later from getRefundData.
                        mView.notifyDetail();

                        //退部分 批量获取乘车人车票金额
                        if("1".equals(refundType)){
                            // Unlike submit, this ignores the checked flag and joins every
                            // sold-type-1 ticket number, then strips the trailing comma.
                            StringBuilder builder = new StringBuilder();
                            for(BusDetailInfo info : mTicketList){
                                if(info.getItemSoldType() == 1) {
                                    builder.append(info.getTicketNo());
                                    builder.append(",");
                                }
                            }
                            if(!TextUtil.isEmptyString(builder.toString()) && builder.length() > 1){
                                builder = new StringBuilder(builder.substring(0, builder.length() - 1));
                            }
                            // With no sold-type-1 ticket, no refund query is made.
                            if(TextUtil.isEmptyString(builder.toString())){
                                return;
                            }
                            getRefundData(builder.toString());
                        }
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
     * 获取车票退票信息
     * @param tickets 车票编号
     */
    public void getRefundData(String tickets){
        Map<String,String> params = new HashMap<>();
        params.put("ticketNos",tickets);
        params.put("refundType", "4");
        params.put("userToken",BaseApplication.getInstance().getUserToken());
        // Shows loading; the success callback hides it.
        mView.loading();
        mModel.backApply(params,new SingleCallBack<BaseResult<TicketRefundApplyResult>>(){

            @Override
            public void onResult(BaseResult<TicketRefundApplyResult> result) {
                mView.stopLoading();
                if(result.isSuccessWithOutMsg()){
                    mRefundResult = result.getBody();
                    // Each returned model is matched to the first ticket with an equal ticket
                    // number; models with no matching ticket are ignored.
                    List<TicketRefundApplyResult.TicketRefundApplyModel> list = result.getBody().getDetails();
                    if(list != null){
                        BusDetailInfo detailInfo;
                        for(TicketRefundApplyResult.TicketRefundApplyModel model : list){
                            for(int i = 0; i < mTicketList.size(); i++){
                                detailInfo = mTicketList.get(i);
                                if(detailInfo.getTicketNo().equals(model.getTicketNo())){
                                    detailInfo.setRefundModel(model);
                                    mTicketList.set(i,detailInfo);
                                    break;
                                }
                            }
                        }
                    }
                    // Price rows are rebuilt before the view is notified, so notifyRefundData sees
                    // current rows.
                    buildRefundPrices();
                    mView.notifyRefundData();
                }else{
                    // A failed quote reports notifyRefundError without passing the server message.
                    mView.notifyRefundError();
                }
            }

            @Override
            public void onError(Throwable ex) {
                mView.netError(ex);
            }
        });
    }

    /**
     * 构建退款金额
     */
    private void buildRefundPrices(){
        // Builds price rows in display order: ticket price, refund fee, errand service fee, refund
        // total, coupon deduction. Requires mRefundResult; null details count as none. A fee string that
        // is not a number throws NumberFormatException.
        double cash = 0d,discount = 0d;
        // Reused for each row; a new instance is created before every add so rows do not share an
        // object.
        TrainPriceDetailInfo info;
        // Cleared first so that repeated quotes replace the rows instead of appending to them.
        mRefundList.clear();

        //票款
        info = new TrainPriceDetailInfo();
        info.setName("票款");
        // Sums the ticket price of every detail; for example 30.5 and 20 give 50.5, which is
        // passed to formatZero.
        for(int i = 0; mRefundResult.getDetails() != null && i < mRefundResult.getDetails().size(); i++){
            cash += mRefundResult.getDetails().get(i).getTicketPriceDouble();
        }
        info.setPrice("¥  " + TextUtil.formatZero(cash));
        mRefundList.add(info);

        //退票手续费
        if(!TextUtil.isEmptyString(mRefundResult.getTotalFee())){
            info = new TrainPriceDetailInfo();
            info.setName("退票手续费");
            info.setPrice("¥  " + TextUtil.formatZero(Double.parseDouble(mRefundResult.getTotalFee())));
            mRefundList.add(info);
        }

        //跑腿服务费
        if(!TextUtil.isEmptyString(mRefundResult.getRefundServiceCharge())){
            info = new TrainPriceDetailInfo();
            info.setName("跑腿服务费");
            info.setPrice("¥  " + TextUtil.formatZero(Double.parseDouble(mRefundResult.getRefundServiceCharge())));
            mRefundList.add(info);
        }

        //退款金额
        info = new TrainPriceDetailInfo();
        info.setName("退款金额");
        // The refund total row is always added, parsed from getTotalprice.
        info.setPrice("¥  " + TextUtil.formatZero(Double.parseDouble(mRefundResult.getTotalprice())));
        mRefundList.add(info);

        //优惠券
        for(int i = 0; mRefundResult.getDetails() != null && i < mRefundResult.getDetails().size(); i++){
            discount += mRefundResult.getDetails().get(i).getRefundDiscountPriceDouble();
        }
        // The coupon row is added only when the summed discount is positive; all-zero discounts
        // add no row.
        if(discount > 0){
            info = new TrainPriceDetailInfo();
            info.setName("优惠券扣减");
            info.setPrice("¥  " + TextUtil.formatZero(discount));
            mRefundList.add(info);
        }
    }

    /**
     * 申请删除人工退票
     */
    public void deleteTicket(){
        Map<String,String> params = new HashMap<>();
        // Uses applyId from the stored quote, so this call depends on mRefundResult having been
        // set.
        params.put("applyId",mRefundResult.getApplyId());
        params.put("userToken", BaseApplication.getInstance().getUserToken());
        mModel.backTicket(params,new SingleCallBack<BaseResult>(){

            @Override
            public void onResult(BaseResult result) {
                mView.stopLoading();
                // Success notifies the view; failure shows the server message in a popup.
                if(result.isSuccess()){
                    mView.notifyDeleteResult();
                }else{
                    mView.showPopup(result.getPubResponse().getMsg());
                }
            }

            @Override
            public void onError(Throwable ex) {
                mView.netError(ex);
            }
        });
    }


    /**
     * Callbacks invoked after the presenter's fields are updated, one for each outcome above.
     */
    public interface BusArtificialView extends TicketBaseView{

        void notifyDetail();

        void notifyRefundData();

        void notifyRefundError();

        void notifyBackTicket();

        void notifyDeleteResult();
    }

}
