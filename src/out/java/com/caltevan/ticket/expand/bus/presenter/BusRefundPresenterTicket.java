/*
 * Presenter for refunding bus tickets on an order. The view fills mTicketList, optionally through
 * setTicketData to preselect every ticket. refundTicket then sends the checked, refundable tickets
 * as a refund application and keeps the returned TicketRefundApplyResult. getPriceDetail turns
 * that result into price rows and deleteTicket confirms it by its applyId, so both depend on an
 * earlier successful refundTicket. getServiceCall reads a service phone number from the local
 * greenDAO config table without a network request.
 */
package com.caltevan.ticket.expand.bus.presenter;

import android.content.Context;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.lib.bean.PriceBean;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.data.dao.GreenDaoBase;
import com.caltevan.ticket.data.dao.bean.ConfigBusBean;
import com.caltevan.ticket.data.dao.bean.ConfigBusBeanDao;
import com.caltevan.ticket.data.entity.bus.BusDetailInfo;
import com.caltevan.ticket.data.entity.bus.TicketRefundApplyResult;
import com.caltevan.ticket.data.enums.TicketPassengerType;
import com.caltevan.ticket.http.model.BusModel;
import com.caltevan.ticket.main.presenter.TicketBasePresenter;
import com.caltevan.ticket.main.widget.TicketBaseView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.query.WhereCondition;

public class BusRefundPresenterTicket extends TicketBasePresenter<BusRefundPresenterTicket.RefundView, BusModel> {
    /**
     * Tickets of the order; refundTicket picks only entries that are checked and have itemSoldType
     * 1, the same test isCanBack uses.
     */
    public List<BusDetailInfo> mTicketList = new ArrayList<>();
    private GreenDaoBase<ConfigBusBean, ConfigBusBeanDao> configBusDao;

    /**
     * Null until backApply succeeds; each later successful refundTicket replaces it.
     */
    private TicketRefundApplyResult refundApplyResult;
    /**
     * ticketCount and insuranceCount are reset and recomputed by every refundTicket call and only
     * feed the count labels in getPriceDetail.
     */
    private int ticketCount;
    private int insuranceCount;
    public BusRefundPresenterTicket(Context context, RefundView view, BusModel model) {
        super(context, view, model);
        // Wraps the ConfigBusBean DAO from the shared session; getServiceCall queries through this
        // wrapper.
        configBusDao = new GreenDaoBase<>(getGreenDaoManager().getDaoSession().getConfigBusBeanDao());
    }

    /**
     * 退票
     */
    public void deleteTicket() {
        // Without an earlier successful application there is no applyId to confirm, so the call
        // returns without a request or a message.
        if (refundApplyResult == null) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("applyId", refundApplyResult.getApplyId());
        map.put("userToken", BaseApplication.getInstance().getUserToken());

        mView.loading();
        mModel.backTicket(map, new SingleCallBack<BaseResult>() {
            @Override
            public void onResult(BaseResult result) {
                mView.stopLoading();
                // On a reply that is not successful only the indicator is stopped; the toast and
                // notifyRefundSucceed follow success alone.
                if (result.isSuccess()) {
                    mView.toast("退票成功！");
                    mView.notifyRefundSucceed();
                }
            }

            @Override
            public void onError(Throwable error) {
                mView.netError(error);
            }
        });

    }


    /**
     * 取费用明细
     */
    public List<PriceBean> getPriceDetail() {

        List<PriceBean> list = new ArrayList<>();

        double refundPrice = 0;
        double refundInsurancePrice = 0;

        double refundServiceCharge = 0;
        double refundDiscountAmount = 0;


        // refundApplyResult is dereferenced without a null check, so this must run only after
        // refundTicket has stored a result; a null or empty details list leaves all four sums at
        // zero.
        List<TicketRefundApplyResult.TicketRefundApplyModel> refundList = refundApplyResult.getDetails();
        if (refundList != null && refundList.size() > 0) {
            for (TicketRefundApplyResult.TicketRefundApplyModel ticketInfo : refundList) {
                refundPrice = refundPrice + ticketInfo.getTicketPriceDouble();

                refundInsurancePrice = refundInsurancePrice + ticketInfo.getInsPriceDouble();
                refundServiceCharge = refundServiceCharge + ticketInfo.getRefundServiceChargeDouble();
                refundDiscountAmount = refundDiscountAmount + ticketInfo.getRefundDiscountPriceDouble();
            }
        }


        // The fare row is always added, even at zero, while the insurance, service charge and
        // discount rows appear only when their sum is positive. Example: two details with ticket
        // prices 50 and 30 and no other charges give one row built from refundPrice 80 with the
        // ticketCount label.
        list.add(new PriceBean("票款", " ￥" + TextUtil.subZeroAndDot(refundPrice), "（" + ticketCount + "张）"));
        if (refundInsurancePrice > 0) {
            list.add(new PriceBean("保险", " ￥" + TextUtil.subZeroAndDot(refundInsurancePrice), "（" + insuranceCount + "张）"));
        }

        if (refundServiceCharge > 0) {
            list.add(new PriceBean("跑腿退票服务费", " ￥" + TextUtil.subZeroAndDot(refundServiceCharge), "（" + ticketCount + "张）"));
        }

        if (refundDiscountAmount > 0) {
            // The discount is shown with a leading minus sign and an empty count label.
            list.add(new PriceBean("优惠券扣减", "-￥" + TextUtil.subZeroAndDot(refundDiscountAmount), ""));
        }
        return list;

    }

    /**
     * 取服务电话
     */
    public void getServiceCall() {
        // Only the first row with key serverPhone is used, and an empty value sends nothing to the
        // view.
        WhereCondition condition = ConfigBusBeanDao.Properties.Key.eq("serverPhone");
        List<ConfigBusBean> list = configBusDao.searchEveryWhere(condition);
        if (list != null && list.size() > 0) {
            String telPhone = list.get(0).getValue();
            if (!TextUtil.isEmptyString(telPhone)) {
                mView.notifyServiceTel(telPhone);
            }
        }
    }

    /**
     * 判断是否有可退车票
     */
    public boolean isCanBack() {
        for (BusDetailInfo ticketInfo : mTicketList) {
            // Returns true at the first ticket with itemSoldType 1; an empty list gives false.
            if (ticketInfo.getItemSoldType() == 1) {
                return true;
            }
        }
        return false;
    }


    /**
     * 退票申请
     */
    public void refundTicket() {
        // Counters are reset first so repeated calls do not add up, even when the call stops early
        // because nothing is selected.
        ticketCount = 0;
        insuranceCount = 0;
        //所有选中的票，包含成人票和儿童票
        String allTickNo = "";
        for (BusDetailInfo busDetailInfo : mTicketList) {
            if (busDetailInfo.isChecked() && busDetailInfo.getItemSoldType() == 1) {
                allTickNo = allTickNo + busDetailInfo.getTicketNo() + ",";
                ticketCount++;
                // An EXTRA_CHILD ticket adds 2 to ticketCount. Example: a checked, insured adult
                // ticket A and a checked EXTRA_CHILD ticket B give allTickNo "A,B,", ticketCount 3
                // and insuranceCount 1.
                if (busDetailInfo.getTicketType() == TicketPassengerType.EXTRA_CHILD) {
                    ticketCount++;
                }
                if (!TextUtil.isEmptyString(busDetailInfo.getInsureNo())) {
                    insuranceCount++;
                }
            }
        }
        // Drops the trailing comma, turning "A,B," into "A,B".
        if (!TextUtil.isEmptyString(allTickNo) && allTickNo.length() > 1) {
            allTickNo = allTickNo.substring(0, allTickNo.length() - 1);
        }

        // With no checked refundable ticket no request is sent, and the user is asked to choose a
        // passenger.
        if (TextUtil.isEmptyString(allTickNo)) {
            mView.toast("请选择一个需要退票的乘客！");
            return;
        }

        Map<String, String> map = new HashMap<>();
        map.put("ticketNos", allTickNo);
        map.put("refundType", "0");
        map.put("userToken", BaseApplication.getInstance().getUserToken());

        mView.loading();
        mModel.backApply(map, new SingleCallBack<BaseResult<TicketRefundApplyResult>>() {
            @Override
            public void onResult(BaseResult<TicketRefundApplyResult> result) {
                mView.stopLoading();
                if (result.isSuccessWithOutMsg()) {
                    refundApplyResult = result.getBody();
                    mView.showBackTicket(refundApplyResult.getTotalprice());
                } else if ("1020029".equals(result.getPubResponse().getCode())) {
                    mView.showArtificialPopup();

                } else {
                    mView.toast(result.getPubResponse().getMsg());
                }
            }

            @Override
            public void onError(Throwable error) {
                mView.netError(error);
            }
        });
    }

    /**
     * 设置是否全程退票
     */
    public void setTicketData(String totalBack) {
        // Only "1" changes anything: each ticket is replaced by a checked clone, so the original
        // objects stay unchanged. The list is cleared and refilled rather than reassigned, so
        // anything holding this mTicketList instance sees the new entries.
        if ("1".equals(totalBack)) {
            List<BusDetailInfo> ticketArray = new ArrayList<>();
            for (BusDetailInfo busDetailInfo : mTicketList) {
                BusDetailInfo tempInfo = busDetailInfo.clone();
                tempInfo.setChecked(true);
                ticketArray.add(tempInfo);
            }
            mTicketList.clear();
            mTicketList.addAll(ticketArray);
        }
    }

    /**
     * 汽车票退票view
     */
    public interface RefundView extends TicketBaseView {

        /**
         * Receives the application's total price after a successful refundTicket.
         */
        void showBackTicket(String price);

        void notifyServiceTel(String tel);

        void notifyRefundSucceed();

        void showArtificialPopup();
    }
}
