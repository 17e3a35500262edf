/*
 * Drives the errand refund flow for a bus order. loadOrderDetail fills details from the first
 * order entry; when the order is marked refund-all, every ticket starts checked and a refund is
 * applied at once. Otherwise the UI collects ticket numbers with getSelectedTicketNos and calls
 * applyRefund, which stores the returned apply result in refundResult. buildPriceList and
 * buildServiceChargeList format that result, createRefundOrder turns it into an order the view can
 * pay for, and deleteRefund calls backTicket with the same applyId. The public fields are state
 * shared with the view.
 */
package com.caltevan.ticket.expand.bus.presenter;

import android.content.Context;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.data.enums.BooleanType;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.lib.bean.PriceBean;
import com.caltevan.lib.bean.TabBean;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.data.entity.bus.BusDetailInfo;
import com.caltevan.ticket.data.entity.bus.BusOrderDetailInfo;
import com.caltevan.ticket.data.entity.bus.BusOrderDetailResult;
import com.caltevan.ticket.data.entity.bus.ErrandRefundOrderResult;
import com.caltevan.ticket.data.entity.bus.TicketRefundApplyResult;
import com.caltevan.ticket.main.widget.BaseTicketView;
import com.caltevan.ticket.mvp.BaseTicketPresenter;
import com.caltevan.ticket.mvp.model.BusModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BusRunRefundPresenter extends BaseTicketPresenter<BusRunRefundPresenter.BusRefundView,BusModel>{

    /**
     * 退款申请
     */
    public TicketRefundApplyResult refundResult;
    /**
     * 乘车人列表
     */
    public List<BusDetailInfo> details = new ArrayList<>();
    /**
     * 是否是全订全退
     */
    public boolean refundAll = false;
    /**
     * 价格列表
     */
    public List<PriceBean> priceList = new ArrayList<>();

    public BusRunRefundPresenter(Context context, BusRefundView inter, BusModel model) {
        super(context, inter, model);
    }

    /**
     * 获取选中的车票号
     * @return 拼接车票号
     */
    public String getSelectedTicketNos(){
        // Joins the ticket numbers of checked, refundable entries with commas; returns an empty
        // string when none qualify, so callers should check before calling applyRefund.
        StringBuilder idBuilder = new StringBuilder();
        for (BusDetailInfo detail : details){
            if(detail.isCanRefund()&&detail.isChecked()){
                idBuilder.append(detail.getTicketNo());
                idBuilder.append(",");
            }
        }
        String tmpId = idBuilder.toString();
        if(!TextUtil.isEmptyString(tmpId)&&idBuilder.length()>1){
            tmpId = tmpId.substring(0,tmpId.length()-1);
        }
        return tmpId;
    }

    /**
     * 创建退票订单
     */
    public void createRefundOrder(){
        // Needs the applyId from a successful applyRefund; without it nothing is sent.
        if(refundResult==null)return;
        Map<String, String> params = new HashMap<>(2);
        params.put("applyId", refundResult.getApplyId());
        params.put("userToken",BaseApplication.getInstance().getUserToken());
        mView.loading();
        mModel.createErrandRefundOrder(params, new SingleCallBack<BaseResult<ErrandRefundOrderResult>>() {
            @Override
            public void onResult(BaseResult<ErrandRefundOrderResult> result) {
                mView.stopLoading();
                if(result.isSuccessWithOutMsg()){
                    mView.notifyToPay(result.getBody());
                }else{
                    // This response code is reported as a refund timeout; any other failure shows
                    // the server message only when it is non-empty.
                    if(result.getPubResponse().getCode().equals("B1020273")){
                        mView.notifyRefundOutTime();
                    }else{
                        String msg = result.getPubResponse().getMsg();
                        if(!TextUtil.isEmptyString(msg)){
                            mView.toast(msg);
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
     * 加载订单详情
     * @param orderNo 订单号
     */
    public void loadOrderDetail(String orderNo){
        // Unlike the other requests here, no loading indicator is shown for this query.
        Map<String, String> params = new HashMap<>(2);
        params.put("orderNo", orderNo);
        params.put("userToken", BaseApplication.getInstance().getUserToken());
        mModel.queryOrderDetail(params, new SingleCallBack<BaseResult<BusOrderDetailResult>>() {
            @Override
            public void onResult(BaseResult<BusOrderDetailResult> result) {
                if(result.isSuccess()){
                    // Only the first order entry is used.
                    if(result.getBody().getData()!=null&&result.getBody().getData().size()>0){
                        List<BusOrderDetailInfo> orderDetailInfos = result.getBody().getData();
                        BusOrderDetailInfo orderDetail = orderDetailInfos.get(0);
                        if(orderDetail!=null){
                            // Cleared before refilling so a reload doesn't duplicate tickets.
                            details.clear();
                            refundAll = orderDetail.getRefundType().equals(BooleanType.TRUE.getValue());
                            List<BusDetailInfo> ticketDetails = orderDetail.getTicketDetails();
                            if(ticketDetails!=null&&orderDetail.getTicketDetails().size()>0){
                                for(int i=0; i<ticketDetails.size(); i++){
                                    BusDetailInfo detailInfo = ticketDetails.get(i);
                                    // Each ticket's check state is set to the refund-all flag, so
                                    // tickets in other orders all start unchecked.
                                    detailInfo.setChecked(refundAll);
                                    details.add(detailInfo);
                                }
                            }
                            // applyRefundAll only starts an asynchronous request, so
                            // notifyTicketData runs before its result arrives and notifyRefundData
                            // follows later.
                            if(refundAll){
                                applyRefundAll();
                            }
                            mView.notifyTicketData();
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
     * 删除退票
     */
    public void deleteRefund(){
        // Uses the stored applyId; without it nothing is sent. A failure shows the server message
        // in a popup.
        if(refundResult==null)return;
        Map<String, String> params = new HashMap<>(2);
        params.put("applyId", refundResult.getApplyId());
        params.put("userToken",BaseApplication.getInstance().getUserToken());
        mModel.backTicket(params, new SingleCallBack<BaseResult<Object>>() {
            @Override
            public void onResult(BaseResult<Object> result) {
                mView.stopLoading();
                if(result.isSuccess()){
                    mView.notifyDeleteResult();
                }else{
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
     * 申请退款
     */
    public void applyRefund(String ticketNos){
        // Sends refundType "4" with the given comma-joined ticket numbers. On success refundResult
        // is replaced and the view is told to refresh; a failed result only stops loading.
        Map<String, String> params = new HashMap<>(3);
        params.put("ticketNos", ticketNos);
        params.put("refundType", "4");
        params.put("userToken",BaseApplication.getInstance().getUserToken());
        mView.loading();
        mModel.backApply(params, new SingleCallBack<BaseResult<TicketRefundApplyResult>>() {
            @Override
            public void onResult(BaseResult<TicketRefundApplyResult> result) {
                mView.stopLoading();
                if(result.isSuccess()){
                    refundResult = result.getBody();
                    mView.notifyRefundData();
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
            }
        });
    }


    /**
     * 创建顶部标签
     * @return 标签列表
     */
    public List<TabBean> buildTabs(){
        // Returns three fixed tabs, each pairing a sentence with a short label.
        List<TabBean> tabs = new ArrayList<>();
        tabs.add(new TabBean("小蜜蜂为您紧急退票","省心"));
        tabs.add(new TabBean("余款原路返回用户账户","方便"));
        tabs.add(new TabBean("退票不出门，退票不排队","简单"));
        return tabs;
    }


    /**
     * 全订全退触发
     */
    private void applyRefundAll(){
        // Takes every refundable entry regardless of check state, joins their numbers with commas
        // and strips the last comma.
        StringBuilder idBuilder = new StringBuilder();
        for (BusDetailInfo detail : details){
            if(detail.isCanRefund()){
                idBuilder.append(detail.getTicketNo());
                idBuilder.append(",");
            }
        }
        String tmpId = idBuilder.toString();
        if(!TextUtil.isEmptyString(tmpId)&&idBuilder.length()>1){
            tmpId = tmpId.substring(0,tmpId.length()-1);
        }
        // With no refundable tickets no request is made and refundResult is left as it was.
        if(TextUtil.isEmptyString(tmpId))return;
        applyRefund(tmpId);
    }

    /**
     * 创建跑腿退票服务信息
     * @return 跑腿服务列表
     */
    public List<PriceBean> buildServiceChargeList(){
        List<PriceBean> serviceCharges = new ArrayList<>();
        // Requires refundResult to be set.
        double serviceCharge = TextUtil.strToDouble(refundResult.getRefundServiceCharge());
        String price = "¥  " + TextUtil.subZeroAndDot(serviceCharge);
        // The note is shown only when the parsed charge is not above zero.
        serviceCharges.add(new PriceBean("跑腿服务费", price,serviceCharge>0?"":"(一笔订单只收一次)"));
        return serviceCharges;
    }

    /**
     * 创建价格列表
     */
    public void buildPriceList(){
        // Fills the shared priceList field instead of returning a list; clearing first keeps
        // repeated calls from stacking rows.
        priceList.clear();
        double ticketPrice = 0;
        double insPrice = 0;
        // Without an apply result, the ticket row shows a zero sum and the fee row shows "0".
        if(refundResult!=null){
            // Assumes the result's details list is non-null.
            for (int i=0; i<refundResult.getDetails().size(); i++){
                ticketPrice += refundResult.getDetails().get(i).getTicketPriceDouble();
                insPrice += refundResult.getDetails().get(i).getInsPriceDouble();
            }
        }
        priceList.add(new PriceBean("票款", "¥  " + TextUtil.subZeroAndDot(ticketPrice),""));
        if(insPrice>0){
            priceList.add(new PriceBean("保费", "¥  " + TextUtil.subZeroAndDot(insPrice),""));
        }
        if(refundResult!=null){
            double discountPrice = TextUtil.strToDouble(refundResult.getRefundDiscountPrice());
            if(discountPrice > 0) {
                priceList.add(new PriceBean("优惠券抵减", "¥  " + TextUtil.subZeroAndDot(discountPrice),""));
            }
        }
        // The fee row is always added and uses the result's total fee.
        String refundFee = refundResult!=null ? TextUtil.subZeroAndDot(TextUtil.strToDouble(refundResult.getTotalFee())) : "0";
        priceList.add(new PriceBean("退票手续费", "¥  " + refundFee,"*由车站收取，由平台代为扣除"));
    }

    /**
     * 跑腿退票视图
     */
    public interface BusRefundView extends BaseTicketView {

        /**
         * 退款信息通知
         */
        void notifyRefundData();

        /**
         * 通知加载订单信息
         */
        void notifyTicketData();

        /**
         * 通知删除结果
         */
        void notifyDeleteResult();

        /**
         * 通知支付
         * @param orderResult 结果
         */
        void notifyToPay(ErrandRefundOrderResult orderResult);

        /**
         * 申请退票超时
         */
        void notifyRefundOutTime();
    }
}
