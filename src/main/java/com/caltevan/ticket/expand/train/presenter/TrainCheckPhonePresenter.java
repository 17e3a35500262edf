/*
 * Asks the train model whether a passenger's phone number must be verified and passes the answer
 * to the view. Callers set accountNo and passengerId before calling checkPhone. Both go into the
 * request with the current user token, and a loading indicator shows until a reply arrives.
 */
package com.caltevan.ticket.expand.train.presenter;

import android.content.Context;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.ticket.data.entity.train.TrainVerifyResult;
import com.caltevan.ticket.main.widget.BaseTicketView;
import com.caltevan.ticket.mvp.BaseTicketPresenter;
import com.caltevan.ticket.mvp.model.TrainModel;

import java.util.HashMap;
import java.util.Map;

public class TrainCheckPhonePresenter extends BaseTicketPresenter<TrainCheckPhonePresenter.TrainView,TrainModel> {

    /**
     * Must be set before checkPhone is called; it is sent as the request's accountNo, with
     * passengerId next to it.
     */
    public String accountNo;
    public String passengerId;

    public TrainCheckPhonePresenter(Context context, TrainView view, TrainModel model) {
        super(context, view, model);
    }

    /**
     * 验证手机号是否需要验证
     */
    public void checkPhone(){
        Map<String, String> param = new HashMap<>(3);
        param.put("accountNo", accountNo);
        param.put("passengerId", passengerId);
        // The user token comes from the application singleton at call time, so it reflects whoever
        // is logged in when the check starts.
        param.put("userCode", BaseApplication.getInstance().getUserToken());
        mView.loading();
        ((TrainModel) mModel).checkVerifyPhone(param, new SingleCallBack<BaseResult<TrainVerifyResult>>() {
            @Override
            public void onResult(BaseResult<TrainVerifyResult> result) {
                mView.stopLoading();
                // An unsuccessful result only stops the loading indicator; the view gets no verify
                // result.
                if (result.isSuccess()) {
                    mView.notifyVerifyResult(result.getBody());
                }
            }

            @Override
            public void onError(Throwable error) {
                mView.netError(error);
            }
        });
    }

    public interface TrainView extends BaseTicketView{
        void notifyVerifyResult(TrainVerifyResult result);
    }
}
