/*
 * Asks the server whether a train passenger's phone is verified and passes a successful answer to
 * the view. The caller sets mAccountNo and mPassengerId first, because getPhoneVerify reads them
 * into the request together with the app's user token. The view sees loading, then stopLoading
 * when any result arrives, or only netError when the call fails.
 */
package com.caltevan.ticket.expand.train.presenter;

import android.content.Context;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.ticket.data.entity.train.TrainVerifyResult;
import com.caltevan.ticket.http.model.TrainModel;
import com.caltevan.ticket.main.presenter.TicketBasePresenter;
import com.caltevan.ticket.main.widget.TicketBaseView;

import java.util.HashMap;
import java.util.Map;

public class TrainCheckPhonePresenterTicket extends
        TicketBasePresenter<TrainCheckPhonePresenterTicket.TrainView, TrainModel> {

    public String mAccountNo;
    public String mPassengerId;

    public TrainCheckPhonePresenterTicket(Context context, TrainView iView, TrainModel iModel) {
        super(context, iView, iModel);
    }

    /**
     * A result that is not a success produces no view callback beyond stopLoading.
     */
    public void getPhoneVerify(){
        Map<String,String> map = new HashMap<>();
        map.put("accountNo",mAccountNo);
        map.put("passengerId",mPassengerId);
        map.put("userCode", BaseApplication.getInstance().getUserToken());
        mView.loading();
        mModel.checkVerifyPhone(map, new SingleCallBack<BaseResult<TrainVerifyResult>>() {
            @Override
            public void onError(Throwable e) {
                mView.netError(e);
            }

            @Override
            public void onResult(BaseResult<TrainVerifyResult> trainVerifyResultBaseResult) {
                mView.stopLoading();
                // The body is forwarded only when isSuccess() holds, so notifyVerifyResult never
                // sees the body of a failed result.
                if(trainVerifyResultBaseResult.isSuccess()){
                    mView.notifyVerifyResult(trainVerifyResultBaseResult.getBody());
                }
            }
        });
    }

    /**
     * Implemented by the screen that shows the verification outcome.
     */
    public interface TrainView extends TicketBaseView{
        void notifyVerifyResult(TrainVerifyResult result);
    }
}
