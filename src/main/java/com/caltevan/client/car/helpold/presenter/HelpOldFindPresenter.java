/*
 * Presenter for the order-finding stage. queryProgressOrder fetches the running order and reports
 * the seconds between its place time and service time. queryOrderDetail stores the fetched detail
 * in the public orderDetail field and then tells the view through notifyOrderForCancel.
 */
package com.caltevan.client.car.helpold.presenter;

import android.content.Context;

import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.base.util.JasonParsons;
import com.caltevan.base.util.log.LogF;
import com.caltevan.client.data.entity.online.OrderDetailResult;
import com.caltevan.client.data.entity.online.ProgressOrder;
import com.caltevan.client.mvp.BaseCarPresenter;
import com.caltevan.client.mvp.BaseCarView;
import com.caltevan.lib.util.DateUtil;
import com.caltevan.lib.util.TextUtil;

import java.util.HashMap;
import java.util.Map;

import app.databinding.CarOrderApi;

public class HelpOldFindPresenter extends BaseCarPresenter<HelpOldFindPresenter.OldFindView, CarOrderApi> {

    public OrderDetailResult orderDetail;

    public HelpOldFindPresenter( Context context, OldFindView view, CarOrderApi baseModel) {
        super(context, view, baseModel);
    }

    /**
     * 进度查询
     */
    public void queryProgressOrder(){

        // The progress request is sent with no parameters.
        Map<String, String> mapData = new HashMap<>(0);
        mModel.getProgressOrder(mapData,new SingleCallBack<BaseResult<ProgressOrder>>() {
            @Override
            public void onResult(BaseResult<ProgressOrder> result) {

                // Loading is stopped before checking success, so failed or incomplete results also
                // clear the spinner.
                mView.stopLoading();
                if(result.isSuccess()){

                    ProgressOrder order = result.getBody();
                    LogF.w("testOld", JasonParsons.parseToString(order));

                    // An incomplete body returns silently, and the view gets no seconds value.
                    if(order==null || TextUtil.isEmptyString(order.getOrderNo()) ||
                            TextUtil.isEmptyString(order.getPlaceTime()) ||
                            TextUtil.isEmptyString(order.getServiceTime())){
                        return;
                    }

                    Long useTime = DateUtil.getDateTime(order.getServiceTime(),"yyyy-MM-dd HH:mm:ss");
                    Long creTime = DateUtil.getDateTime(order.getPlaceTime(),"yyyy-MM-dd HH:mm:ss");
                    // Both times use "yyyy-MM-dd HH:mm:ss". For example, placed at 10:00:00 and
                    // served at 10:01:30 gives 90000 ms, which is 90 seconds.
                    int secondF = (int)(useTime-creTime)/1000;

                    // A service time earlier than the place time is clamped to 0.
                    if(secondF<0){
                        secondF = 0;
                    }

                    mView.notifyFindSecond(secondF);
                }
            }

            @Override
            public void onError(Throwable e) {

                mView.netError(e);
            }
        });
    }


    public void queryOrderDetail(String orderNo){

        showLoading();
        Map<String, String> param = new HashMap<>(1);
        param.put("orderNo", orderNo);

        mModel.getOrderDetail(param, new SingleCallBack<BaseResult<OrderDetailResult>>() {
            @Override
            public void onResult(BaseResult<OrderDetailResult> result) {

                hideLoading();
                if (result.isSuccess()) {

                    // On failure the previous orderDetail is kept and the view is not notified.
                    orderDetail = result.getBody();
                    mView.notifyOrderForCancel();
                }
            }

            @Override
            public void onError(Throwable e) {

                netError(e);
            }
        });
    }

    public interface OldFindView extends BaseCarView{

        void notifyFindSecond(int second);

        void notifyOrderForCancel();
    }
}
