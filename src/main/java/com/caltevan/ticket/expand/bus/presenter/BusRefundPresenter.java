/*
 * Runs the bus-ticket refund screen. The user checks entries in details; applyRefund sends the
 * checked, refundable ticket numbers to backApply, stores the returned apply result and recomputes
 * the ticket, insurance and passenger counters. buildPriceList turns that stored result and those
 * counters into display rows, so it must run only after a successful applyRefund. refundTicket
 * then confirms the refund through backTicket with the stored applyId. loadServiceTel separately
 * reads a customer-service phone number from the local config table and hands it to the view.
 */
package com.caltevan.ticket.expand.bus.presenter;

import android.content.Context;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.data.enums.BooleanType;
import com.caltevan.base.data.enums.PassengerType;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.lib.bean.PriceBean;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.data.dao.GreenDaoBase;
import com.caltevan.ticket.data.dao.bean.ConfigBusBean;
import com.caltevan.ticket.data.dao.bean.ConfigBusBeanDao;
import com.caltevan.ticket.data.entity.bus.BusDetailInfo;
import com.caltevan.ticket.data.entity.bus.TicketRefundApplyModel;
import com.caltevan.ticket.data.entity.bus.TicketRefundApplyResult;
import com.caltevan.ticket.main.widget.BaseTicketView;
import com.caltevan.ticket.mvp.BaseTicketPresenter;
import com.caltevan.ticket.mvp.model.BusModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.query.WhereCondition;

public class BusRefundPresenter extends BaseTicketPresenter<BusRefundPresenter.RefundView,BusModel>{

    /**
     * 详情
     */
    public List<BusDetailInfo> details = new ArrayList<>();
    /**
     * 退票申请结果
     */
    private TicketRefundApplyResult refundResult;
    /**
     * 总票数
     */
    private int ticketCount;
    /**
     * 总保险
     */
    private int insuranceCount;
    /**
     * 人次
     */
    private int passengerCount;

    /**
     * Wraps the session's ConfigBusBeanDao; loadServiceTel uses it to look up the row whose key is
     * "serverPhone".
     */
    private final GreenDaoBase<ConfigBusBean, ConfigBusBeanDao> configBusDao;

    public BusRefundPresenter(Context context, RefundView inter, BusModel model) {
        super(context, inter, model);
        configBusDao = new GreenDaoBase<>(getGreenDaoManager().getDaoSession().getConfigBusBeanDao());
    }


    /**
     * 退票
     */
    public void refundTicket(){
        // The applyId comes from a successful applyRefund, so before one exists this returns
        // without showing loading or calling the view.
        if(refundResult==null)return;
        Map<String, String> params = new HashMap<>(2);
        params.put("applyId", refundResult.getApplyId());
        params.put("userToken",BaseApplication.getInstance().getUserToken());
        mView.loading();
        mModel.backTicket(params, new SingleCallBack<BaseResult<Object>>() {
            @Override
            public void onResult(BaseResult<Object> objectBaseResult) {
                mView.stopLoading();
                // On a failed result only the loading indicator is stopped; no message is shown.
                if(objectBaseResult.isSuccess()){
                    mView.toast("退票成功！");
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
     * Acts only when the argument equals the BooleanType.TRUE value; any other value leaves every
     * check state unchanged rather than clearing it. Each entry is replaced by the object
     * cloneInfo returns, marked checked, and the same list instance is refilled in the original
     * order, so holders of the details reference see the change.
     */
    public void checkAll(String checkAll) {
        if(BooleanType.TRUE.getValue().equals(checkAll)){
            List<BusDetailInfo> tmpList = new ArrayList<>();
            for (BusDetailInfo info : details){
                BusDetailInfo newInfo = info.cloneInfo();
                newInfo.setChecked(true);
                tmpList.add(newInfo);
            }
            details.clear();
            details.addAll(tmpList);
        }
    }


    /**
     * 创建价格列表
     * @return List<PriceBean>
     */
    public List<PriceBean> buildPriceList(){
        // Sums each amount over every ticket in the apply result, then builds one row per non-zero
        // amount, with the ticket row first.
        double ticketPrice = 0.00;
        double insPrice = 0.00;
        double serviceCharge = 0.00;
        double discountPrice = 0.00;
        double refundFee = 0.00;
        // Dereferences refundResult directly, so this requires a prior successful applyRefund.
        List<TicketRefundApplyModel> applyModels = refundResult.getDetails();
        if(applyModels!=null&&applyModels.size()>0){
            for (TicketRefundApplyModel refundModel : applyModels) {
                ticketPrice += refundModel.getTicketPriceDouble();
                insPrice += refundModel.getInsPriceDouble();
                serviceCharge += refundModel.getRefundServiceChargeDouble();
                discountPrice += refundModel.getRefundDiscountPriceDouble();
                refundFee += refundModel.getRefundFeeDouble();
            }
        }
        List<PriceBean> priceList = new ArrayList<>();
        // The ticket row is added even when the sum is zero and shows the passengerCount from the
        // last applyRefund.
        priceList.add(new PriceBean("票款", " ¥"+ TextUtil.subZeroAndDot(ticketPrice) , ("（"+passengerCount+"人）")));
        if(insPrice>0){
            // The label and count depend on isRevenueStrategy: with it, the sell-point title and
            // ticketCount are used; without it, "保险" and insuranceCount. Example: two tickets, one
            // with an insureNo, shows "（2份）" in the first case and "（1份）" in the second.
            priceList.add(refundResult.isRevenueStrategy()?
                    new PriceBean(refundResult.getSellPointTitle(), " ¥"+ TextUtil.subZeroAndDot(insPrice) , ("（"+ticketCount+"份）")) :
                    new PriceBean("保险", " ¥"+ TextUtil.subZeroAndDot(insPrice) , ("（"+insuranceCount+"份）")));
        }
        if(serviceCharge>0){
            priceList.add(new PriceBean("跑腿退票服务费", " ¥"+ TextUtil.subZeroAndDot(serviceCharge) , ("（"+ticketCount+"张）")));
        }
        if(refundFee>0){
            // Refund fee and discount are shown as deductions with a leading minus; the discount
            // row carries no count.
            priceList.add(new PriceBean("退款手续费", " -¥"+ TextUtil.subZeroAndDot(refundFee) , ("（"+ticketCount+"张）")));
        }
        if(discountPrice>0){
            priceList.add(new PriceBean("优惠抵扣", "-¥"+ TextUtil.subZeroAndDot(discountPrice) , ""));
        }
        return priceList;
    }

    /**
     * 加载客服
     */
    public void loadServiceTel(){
        // Uses the first matching config row; when there is no row or its value is empty, the view
        // is not notified.
        WhereCondition whereCondition = ConfigBusBeanDao.Properties.Key.eq("serverPhone");
        List<ConfigBusBean> configBuses = configBusDao.searchEveryWhere(whereCondition);
        if(configBuses!=null&&configBuses.size()>0){
            String serviceTel = configBuses.get(0).getValue();
            if(!TextUtil.isEmptyString(serviceTel)){
                mView.notifyServiceTel(serviceTel);
            }
        }
    }


    /**
     * 是否有可退车票
     */
    public boolean canRefund(){
        // True if any entry is refundable, whatever its check state.
        if(details==null)return false;
        for(BusDetailInfo info : details){
            if(info.isCanRefund())return true;
        }
        return false;
    }

    /**
     * 申请退票
     */
    public void applyRefund(){
        // Counters are reset on every call so repeated applications don't accumulate;
        // buildPriceList reads the values left here.
        ticketCount = 0;
        insuranceCount = 0;
        passengerCount = 0;
        StringBuilder idBuilder = new StringBuilder();
        for (BusDetailInfo detail : details){
            // An entry is counted only when it is both checked and refundable.
            if(detail.isChecked()&&detail.isCanRefund()){
                idBuilder.append(detail.getTicketNo());
                idBuilder.append(",");
                ticketCount++;
                // A CARRY ticket counts as two passengers. Example: one adult ticket plus one
                // CARRY ticket gives ticketCount 2 and passengerCount 3.
                passengerCount = (detail.getTicketType()== PassengerType.CARRY ? (passengerCount+2):(passengerCount+1));
                if(!TextUtil.isEmptyString(detail.getInsureNo())){
                    insuranceCount++;
                }
            }
        }
        String tmpId = idBuilder.toString();
        // Drops the trailing comma, e.g. "A1,B2," becomes "A1,B2".
        if(!TextUtil.isEmptyString(tmpId)&&idBuilder.length()>1){
            tmpId = tmpId.substring(0,tmpId.length()-1);
        }
        // With nothing selected no request is made and the counters stay at zero.
        if(TextUtil.isEmptyString(tmpId)){
            mView.toast("请选择一个需要退票的乘客！");
            return;
        }
        Map<String, String> params = new HashMap<>(3);
        params.put("ticketNos",tmpId);
        params.put("refundType","0");
        params.put("userToken",BaseApplication.getInstance().getUserToken());
        mView.loading();
        mModel.backApply(params, new SingleCallBack<BaseResult<TicketRefundApplyResult>>() {
            @Override
            public void onResult(BaseResult<TicketRefundApplyResult> result) {
                mView.stopLoading();
                // refundResult is replaced only on success; on failure the previous result is
                // kept.
                if(result.isSuccessWithOutMsg()){
                    refundResult = result.getBody();
                    mView.showBackTicket(result.getBody().getTotalprice());
                }else{
                    // This specific response code opens the manual-handling popup instead of
                    // showing the server message.
                    if("1020029".equals(result.getPubResponse().getCode())){
                        mView.showArtificialPopup();
                    }else{
                        mView.toast(result.getPubResponse().getMsg());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
            }
        });
    }

    public interface RefundView extends BaseTicketView {

        void showArtificialPopup();
        /**
         * 显示退票
         * @param backTicket 退票金额
         */
        void showBackTicket(String backTicket);

        /**
         * 通知服务电话
         * @param serviceTel 电话
         */
        void notifyServiceTel(String serviceTel);

        /**
         * 退票成功
         */
        void notifyRefundSucceed();
    }
}
