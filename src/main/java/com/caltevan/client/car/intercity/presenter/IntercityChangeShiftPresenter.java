/*
 * Loads and submits the shift changes offered for an intercity ticket order. getChangeShiftList
 * fetches the shifts for a product and date into the shared mQuickShiftList and then signals the
 * view, and doChangeShift sends the chosen product for each ticket of an order. Both calls show
 * loading on the view and pass results back through the ShiftView callbacks. getPreDate reads the
 * locally cached car config.
 */
package com.caltevan.client.car.intercity.presenter;

import android.content.Context;

import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.base.mvp.IBaseView;
import com.caltevan.client.data.entity.car.QuickShiftInfo;
import com.caltevan.client.data.dao.CarConfigResult;
import com.caltevan.client.data.dao.GreenDaoBase;
import com.caltevan.client.mvp.BaseCarPresenter;
import com.caltevan.lib.util.TextUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.databinding.TicketRequestClient;

public class IntercityChangeShiftPresenter extends BaseCarPresenter<IntercityChangeShiftPresenter.ShiftView, TicketRequestClient> {

    /**
     * Public and shared with the view, which reads it after notifyShiftList; it is refilled in
     * place, so the view holds the same list instance across fetches.
     */
    public List<QuickShiftInfo> mQuickShiftList = new ArrayList<>();

    public IntercityChangeShiftPresenter(Context context, ShiftView view, TicketRequestClient model) {
        super(context, view, model);
    }

    /**
     * Days ahead that can be booked: maxPerSold of the cached car config, 0 without one.
     */
    public int getPreDate() {
        // Queries every cached CarConfigResult row through GreenDao each time it is called;
        // nothing is kept in a field.
        List<CarConfigResult> list = new GreenDaoBase<>(getGreenDaoManager().getDaoSession().getCarConfigResultDao()).queryAll();
        // Only the first row is read; a null or empty result yields 0.
        return list != null && list.size() > 0 ? TextUtil.strToInt(list.get(0).getMaxPerSold()) : 0;
    }

    /**
     * 改签班次
     *
     * @param orderNo    订单号
     * @param productNo  班次编号
     * @param ticketList 车票编号列表
     * @param shiftNo    班次信息
     */
    public void doChangeShift(String orderNo, String productNo, String[] ticketList, final String shiftNo) {
        // The body holds orderNo and a tickets list with one entry per ticket number, each paired
        // with the same productNo; for example, two ticket numbers and product P give two entries
        // that both carry P.
        Map<String, Object> map = new HashMap<>(2);
        map.put("orderNo", orderNo);
        List<Map<String, String>> tickets = new ArrayList();
        for (String value : ticketList) {
            Map<String, String> ticket = new HashMap<>(2);
            ticket.put("ticketNo", value);
            ticket.put("productNo", productNo);
            tickets.add(ticket);
        }
        map.put("tickets", tickets);

        // shiftNo is not sent in the request; it is only passed back to the view through
        // changeSucceed.
        mView.loading();
        mModel.changeQuickShift(map, new SingleCallBack() {
            @Override
            public void onResult(Object result) {
                // The raw callback result is cast to BaseResult and handed to onSuccess, which
                // holds the handling logic.
                onSuccess((BaseResult<Object>) result);
            }

            public void onSuccess(BaseResult<Object> result) {
                mView.stopLoading();
                // For a non-success result, stopLoading is the only view call made.
                if (result.isSuccess())
                    mView.changeSucceed(shiftNo);
            }

            @Override
            public void onError(Throwable e) {
                // Errors reach the view twice: netError receives the throwable, then notifyNoNet
                // is called.
                mView.netError(e);
                mView.notifyNoNet();
            }
        });
    }

    /**
     * 获取可改签班次
     *
     * @param productNo     班次
     * @param departureDate 改签日期
     */
    public void getChangeShiftList(String productNo, String departureDate) {
        Map<String, String> map = new HashMap<>(2);
        map.put("productNo", productNo);
        map.put("departureDate", departureDate);
        mView.loading();
        mModel.getChangeQuickShifts(map, new SingleCallBack() {
            @Override
            public void onResult(Object result) {
                onSuccess((BaseResult<List<QuickShiftInfo>>) result);
            }

            public void onSuccess(BaseResult<List<QuickShiftInfo>> result) {
                mView.stopLoading();
                if (result.isSuccess()) {
                    // The list is cleared only on success, so a failed request keeps the previous
                    // shifts. An empty body leaves the list empty before notifyNoData is called.
                    mQuickShiftList.clear();
                    if (result.getBody().size() > 0) {
                        mQuickShiftList.addAll(result.getBody());
                        mView.notifyShiftList();
                    } else
                        mView.notifyNoData();
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
                mView.notifyNoNet();
            }
        });
    }

    public interface ShiftView extends IBaseView {
        int RESULT_CHOICE_CALENDAR = 0X03;

        void notifyShiftList();
        void changeSucceed(String shiftNo);
        void notifyNoNet();
        void notifyNoData();
    }
}
