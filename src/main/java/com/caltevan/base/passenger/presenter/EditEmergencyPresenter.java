/*
 * Deletes one emergency contact by id through AccountModel and reports success to the view with
 * notifyDeleteSucceed; network errors go to netError. It holds no state of its own.
 */
package com.caltevan.base.passenger.presenter;

import android.content.Context;

import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.base.http.model.AccountModel;
import com.caltevan.base.mvp.BaseLibPresenter;
import com.caltevan.base.mvp.IBaseView;

import java.util.HashMap;
import java.util.Map;

public class EditEmergencyPresenter extends BaseLibPresenter<EditEmergencyPresenter.PassengerView, AccountModel> {


    public EditEmergencyPresenter(Context context, PassengerView view, AccountModel model) {
        super(context, view, model);
    }

    /**
     *
     *
     * Function: 删除紧急联系人
     * @param id 紧急联系人Id
     */
    public void deleteEmergency3(String id){
        Map<String,String> param = new HashMap<>(1);
        param.put("id",id);
        mView.loading();
        mModel.deleteEmergency(param, new SingleCallBack<BaseResult<Object>>() {
            @Override
            public void onResult(BaseResult<Object> result) {
                mView.stopLoading();

                // The response body is ignored; only the success flag matters, and a failed result
                // just stops loading with no further callback.
                if (result.isSuccess()){
                    mView.notifyDeleteSucceed();
                }
            }

            @Override
            public void onError(Throwable error) {
                mView.netError(error);
            }
        });
    }

    public interface PassengerView extends IBaseView{

        void notifyDeleteSucceed();
    }
}
