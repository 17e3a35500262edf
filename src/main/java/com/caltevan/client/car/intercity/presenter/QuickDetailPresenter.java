/*
 * Drives the detail screen of a quick intercity car order. It loads the order through
 * IntercityModel and caches it in mDetailResult and mButtonType. It then chooses which refund or
 * change popup the DetailView shows, quotes a refund price, submits the refund, and cancels the
 * order. Every method except getIntercityDetail, getTicketNos, getTicketNames and cancelQuickOrder
 * reads mDetailResult, so they depend on a successful getIntercityDetail having run first. The
 * refund flow runs from getRefundData to a view popup, then getRefundPrice, showRefundPrice, and
 * refundOrder with the quoted price.
 */
package com.caltevan.client.car.intercity.presenter;

import android.content.Context;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.base.mvp.IBaseView;
import com.caltevan.client.data.entity.RefundPriceResult;
import com.caltevan.client.data.entity.car.QuickOrderDetailResult;
import com.caltevan.client.data.entity.car.TicketInfo;
import com.caltevan.client.data.enums.CarTicketState;
import com.caltevan.client.data.enums.QuickOrderState;
import com.caltevan.client.http.model.IntercityModel;
import com.caltevan.client.mvp.CarBasePresenter;
import com.caltevan.lib.bean.PriceBean;
import com.caltevan.lib.util.DateUtil;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.lib.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class QuickDetailPresenter extends CarBasePresenter<QuickDetailPresenter.DetailView, IntercityModel> {

    /**
     * View type taken from the order state on each successful load; isCanChange allows changes
     * only when it equals 2.
     */
    public int mButtonType;

    /**
     * Set to true only after a successful cancel; nothing in this class sets it back to false.
     */
    public boolean isRefresh=false;

    /**
     * Latest order detail from the server; null until the first successful getIntercityDetail.
     */
    public QuickOrderDetailResult mDetailResult;

    public QuickDetailPresenter(Context context, DetailView view, IntercityModel model) {
        super(context, view, model);
    }

    /**
     * Sends only the order number, unlike the other requests here, which also send the user token.
     */
    public void getIntercityDetail(String orderNo) {
        Map<String, String> map = new HashMap<>();
        map.put("orderNo", orderNo);
        mView.loading();
        SingleCallBack<BaseResult<QuickOrderDetailResult>> callBack = new SingleCallBack<BaseResult<QuickOrderDetailResult>>() {
            @Override
            public void onResult(BaseResult<QuickOrderDetailResult> result) {
                mView.stopLoading();
                // On a non-success result the previous mDetailResult and mButtonType are kept and
                // the view gets no update.
                if (result.isSuccess()) {
                    mDetailResult=result.getBody();
                    mButtonType=mDetailResult.getState().getIntercityViewType();
                    mView.notifyDetail(mDetailResult, mButtonType);
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
            }
        };
        mModel.getQuickIntercityDetail(map, callBack);
    }

    /**
     * 根据退票数量显示退票选择界面
     */
    public void getRefundData() {
        // A real-name order opens the check popup whenever it has any tickets, whatever their
        // state. Other orders count MADE tickets, or group them by departure when any ticket was
        // changed. Any branch that finds nothing falls through to the toast at the end.
        List<TicketInfo> mList = mDetailResult.getTickets();
        if (isReal()) {//实名订单
            if (mList.size() != 0) {
                mView.showRefundCheckPopup();
                return;
            }
        } else {
            //检查是否有改签过的票
            boolean isChange = false;//是否有改签的票
            for (int i = 0; i < mList.size(); i++) {
                if (!TextUtil.isEmptyString(mList.get(i).getChangeTime())) {
                    isChange = true;
                    break;
                }
            }
            if (!isChange) {//没有改签过的票
                int count = 0;
                for (int i = 0; i < mList.size(); i++) {
                    if (mList.get(i).getState()== CarTicketState.MADE)
                        count++;
                }
                if (count != 0) {
                    mView.showRefundCountPopup(count);
                    return;
                }
            } else {
                // Groups MADE tickets by a label built from the departure date reformatted to
                // month-day, plus a space and the departure time when one is set. For example, two
                // MADE tickets on the same date and time plus one on another date give two keys,
                // one holding two tickets.
                Map<String, List<TicketInfo>> multiList = new HashMap<>();
                for (int i = 0; i < mList.size(); i++) {
                    if (mList.get(i).getState()== CarTicketState.MADE) {
                        // MADE tickets without a departure date are left out of the grouping, so
                        // they cannot be picked for refund in this branch.
                        if (!TextUtil.isEmptyString(mList.get(i).getDepartDate())) {
                            String des = DateUtil.getDateTime(mList.get(i).getDepartDate(), "yyyy-MM-dd", "MM-dd");
                            if (!TextUtil.isEmptyString(mList.get(i).getDepartTime()))
                                des = des + " " + mList.get(i).getDepartTime();
                            // Copies the tickets already under this label, appends the current
                            // one, and puts the new list back, which appends to that group.
                            List<TicketInfo> mSubList = new ArrayList<>();
                            if (multiList.get(des) != null) {
                                mSubList.addAll(Objects.requireNonNull(multiList.get(des)));
                            }
                            mSubList.add(mList.get(i));
                            multiList.put(des, mSubList);
                        }
                    }
                }
                if (multiList.size() != 0) {
                    mView.showRefundMultiPopup(multiList);
                    return;
                }
            }
        }
        ToastUtil.showShortToast(mContext, "无可退票的乘客");
    }

    /**
     * Same real-name rule as getRefundData, but non-real-name orders are always counted by MADE
     * tickets; changed tickets are not grouped here.
     */
    public void getChangeData() {
        List<TicketInfo> mList = mDetailResult.getTickets();
        if (isReal()) {//实名订单
            if (mList.size() != 0) {
                mView.showChangeCheckPopup();
                return;
            }
        } else {
            int count = 0;
            for (int i = 0; i < mList.size(); i++) {
                if (mList.get(i).getState()== CarTicketState.MADE)
                    count++;
            }
            if (count != 0) {
                mView.showChangeCountPopup(count);
                return;
            }
        }
        ToastUtil.showShortToast(mContext, "无可改签的乘客");
    }

    /**
     * True if at least one ticket is REFUNDED; an empty ticket list gives false.
     */
    public boolean isRefund() {
        boolean isRefund = false;
        for (int j = 0; j < mDetailResult.getTickets().size(); j++) {
            if (mDetailResult.getTickets().get(j).getState()== CarTicketState.REFUNDED) {
                isRefund = true;
                break;
            }
        }
        return isRefund;
    }

    /**
     * An order counts as real-name when at least one ticket carries a passenger card number, not
     * all of them; no tickets gives false.
     */
    public boolean isReal() {//是否是实名制
        boolean isReal = false;
        if (mDetailResult.getTickets().size() > 0) {
            for (int i = 0; i < mDetailResult.getTickets().size(); i++) {
                if (!TextUtil.isEmptyString(mDetailResult.getTickets().get(i).getPassengerCardNo())) {
                    isReal = true;
                    break;
                }
            }
        }
        return isReal;
    }

    /**
     * True when any ticket has a change time set; an empty list gives false.
     */
    public boolean isChange() {//是否有改签过的票
        boolean isRealOrder = false;
        if (mDetailResult.getTickets().size() > 0) {
            for (int i = 0; i < mDetailResult.getTickets().size(); i++) {
                if (!TextUtil.isEmptyString(mDetailResult.getTickets().get(i).getChangeTime())) {
                    isRealOrder = true;
                    break;
                }
            }
        }
        return isRealOrder;
    }

    /**
     * Needs all four: canEndorse exactly "1", mButtonType 2, order state other than COMPLETE, and
     * at least one MADE ticket.
     */
    public boolean isCanChange() {
        boolean isCanChange = false;
        if (!TextUtil.isEmptyString(mDetailResult.getCanEndorse())&&mDetailResult.getCanEndorse().equals("1")) {
            if (mButtonType == 2&&mDetailResult.getState()!= QuickOrderState.COMPLETE) {
                List<TicketInfo> mList = mDetailResult.getTickets();
                if (mList.size() > 0) {
                    for (int i = 0; i < mList.size(); i++) {
                        if (mList.get(i).getState()== CarTicketState.MADE) {
                            isCanChange = true;
                            break;
                        }
                    }
                }
            }
        }
        return isCanChange;
    }

    /**
     * The request carries the token, order number and a details list with one ticketNo entry per
     * chosen ticket, in list order.
     */
    public void getRefundPrice(final List<TicketInfo> mTickets) {
        Map<String, Object> map = new HashMap<>();
        map.put("userToken", BaseApplication.getInstance().getUserToken());
        map.put("orderNo", mDetailResult.getOrderNo());
        List<Map<String, String>> mList = new ArrayList<>();
        for (int i = 0; i < mTickets.size(); i++) {
            Map<String, String> mindex = new HashMap<>();
            mindex.put("ticketNo", mTickets.get(i).getTicketNo());
            mList.add(mindex);
        }
        map.put("details", mList);
        mView.loading();
        SingleCallBack<BaseResult<RefundPriceResult>> callBack = new SingleCallBack<BaseResult<RefundPriceResult>>() {
            @Override
            public void onResult(BaseResult<RefundPriceResult> result) {
                mView.stopLoading();
                if (result.isSuccess()) {
                    // Passes on the same ticket list so the price popup can hand it back to
                    // refundOrder.
                    showRefundPrice(result.getBody(), mTickets.size(), mTickets);
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
            }
        };
        mModel.getRefundQuickPrice(map, callBack);
    }

    /**
     * Builds three rows: fare, discount and fee, each showing the ticket count. The discount row
     * shows a blank count unless the discount is positive. For example, with 3 tickets and a zero
     * discount, the counts read "3", "" and "3". The total refund price is passed separately.
     */
    private void showRefundPrice(RefundPriceResult result, int size, List<TicketInfo> mList) {
        List<PriceBean> mPriceList = new ArrayList<>();
        mPriceList.add(new PriceBean("票款", result.getPayPrice(), size + ""));
        mPriceList.add(new PriceBean("优惠", result.getDisPrice(), result.getDisPriceDouble() > 0 ? size + "" : ""));
        mPriceList.add(new PriceBean("手续费", result.getRefundFee(), size + ""));
        mView.showRefundPricePopup(result.getRefundPrice(), mPriceList, mList);
    }

    /**
     * Sends the same details as the price query plus queryRefundPrice, which carries the price
     * shown to the user by showRefundPricePopup.
     */
    public void refundOrder(final List<TicketInfo> mTickets, String price) {
        Map<String, Object> mMap = new HashMap<>();
        mMap.put("userToken", BaseApplication.getInstance().getUserToken());
        mMap.put("orderNo", mDetailResult.getOrderNo());
        List<Map<String, String>> mList = new ArrayList<>();
        for (int i = 0; i < mTickets.size(); i++) {
            Map<String, String> mindex = new HashMap<>();
            mindex.put("ticketNo", mTickets.get(i).getTicketNo());
            mList.add(mindex);
        }
        mMap.put("queryRefundPrice", price);
        mMap.put("details", mList);
        mView.loading();
        SingleCallBack<BaseResult<Object>> callBack = new SingleCallBack<BaseResult<Object>>() {
            @Override
            public void onResult(BaseResult<Object> result) {
                mView.stopLoading();
                if (result.isSuccess()) {
                    mView.refundSucceed();
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
            }
        };
        mModel.refundQuickOrder(mMap, callBack);
    }

    /**
     * Returns the first count MADE tickets in list order, with count capped at the total number of
     * tickets. For example, with states MADE, REFUNDED, MADE, MADE and count 2, it picks the first
     * and third. A count of zero or less returns an empty list.
     */
    public List<TicketInfo> getCountTicket(int count) {
        List<TicketInfo> mIndexList = new ArrayList<>();
        int mCount = 0;
        if (count>mDetailResult.getTickets().size())
            count=mDetailResult.getTickets().size();
        for (int i = 0; i < mDetailResult.getTickets().size(); i++) {
            if (mDetailResult.getTickets().get(i).getState()== CarTicketState.MADE) {
                if (mCount < count) {
                    mIndexList.add(mDetailResult.getTickets().get(i));
                    mCount++;
                } else {
                    break;
                }
            }
        }
        return mIndexList;
    }

    /**
     * The array is parallel to the list: index i holds the ticket number of element i.
     */
    public String[] getTicketNos(List<TicketInfo> mList) {
        String[] mArray = new String[mList.size()];
        for (int i = 0; i < mList.size(); i++) {
            mArray[i] = mList.get(i).getTicketNo();
        }
        return mArray;
    }

    /**
     * Joins passenger names with "、" and no trailing separator; an empty list gives an empty
     * string.
     */
    public String getTicketNames(List<TicketInfo> mList) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < mList.size(); i++) {
            builder.append(mList.get(i).getPassengerName());
            if (i != mList.size() - 1)
                builder.append("、");
        }
        return builder.toString();
    }

    /**
     * Sends the token and the order number given as an argument rather than the cached one.
     */
    public void cancelQuickOrder(String orderNo){
        Map<String, String> map = new HashMap<>();
        map.put("userToken", BaseApplication.getInstance().getUserToken());
        map.put("orderNo", orderNo);
        mView.loading();
        SingleCallBack<BaseResult<Object>> callBack = new SingleCallBack<BaseResult<Object>>() {
            @Override
            public void onResult(BaseResult<Object> result) {
                mView.stopLoading();
                if (result.isSuccess()) {
                    // Marks that the order changed before the view leaves the screen.
                    isRefresh=true;
                    mView.doBack();
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
            }
        };
        mModel.cancelQuickOrder(map, callBack);
    }

    /**
     * Callbacks the presenter uses to show results; the loading, stop-loading and network-error
     * calls come from IBaseView.
     */
    public interface DetailView extends IBaseView {

        void notifyDetail(QuickOrderDetailResult result, int mButtonType);

        void showChangeCheckPopup();

        void showChangeCountPopup(int count);

        void showRefundCheckPopup();

        void showRefundPricePopup(String price, List<PriceBean> mPriceList, List<TicketInfo> mIndexList);

        void showRefundCountPopup(int count);

        void showRefundMultiPopup(Map<String, List<TicketInfo>> mMultiList);

        void refundSucceed();

        void doBack();
    }

}
