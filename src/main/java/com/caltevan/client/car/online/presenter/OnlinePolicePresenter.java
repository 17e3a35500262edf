/*
 * Sends an alarm report for an order with the user's position, address and user token, showing a
 * loading state while the request is in flight. When the result check fails, the server's message
 * is shown as a toast; success produces no further callback.
 */
package com.caltevan.client.car.online.presenter;

import android.content.Context;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.client.mvp.BaseCarPresenter;
import com.caltevan.client.mvp.BaseCarView;

import java.util.HashMap;
import java.util.Map;

import app.databinding.CarOrderApi;

public class OnlinePolicePresenter extends BaseCarPresenter<OnlinePolicePresenter.OnlinePoliceView,CarOrderApi> {
    public OnlinePolicePresenter(Context context, OnlinePoliceView view, CarOrderApi model) {
        super(context, view, model);
    }


    /**
     * The coordinates are turned into strings by concatenation, so 121.5 is sent as "121.5". The
     * trade type is fixed to carHailing.
     */
    public void reportToPolice(String orderNo, double longitude, double latitude, String address){
        Map<String,String> params = new HashMap<>(6);
        params.put("tradeType", "carHailing");
        params.put("orderNo", orderNo);
        params.put("address", address);
        params.put("longitude", ""+longitude);
        params.put("latitude", ""+latitude);
        params.put("userToken", BaseApplication.getInstance().getUserToken());

        mView.loading();
        mModel.orderAlarm(params, new SingleCallBack<BaseResult<Object>>() {
            @Override
            public void onResult(BaseResult<Object> result) {
                mView.stopLoading();
                // Only an unsuccessful result reaches the user, as the message taken from the
                // public response; on success the view gets stopLoading alone.
                if (!result.isSuccessWithOutMsg()){
                    mView.toast(result.getPubResponse().getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
            }
        });
    }

    /**
     * Adds no methods of its own, because the presenter calls only inherited view methods:
     * loading, stopLoading, toast and netError.
     */
    public interface OnlinePoliceView extends BaseCarView {
    }
}
