/*
 * Loads the user's emergency contacts into the public emergencies list and calls
 * notifyEmergencyList so the view can redraw from it. Each load replaces the list's contents in
 * place rather than the list object.
 */
package com.caltevan.base.passenger.presenter;

import android.content.Context;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.data.global.EmergencyResultG;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.base.http.model.AccountModel;
import com.caltevan.base.mvp.BaseLibPresenter;
import com.caltevan.base.mvp.IBaseView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EmergencyListPresenter extends BaseLibPresenter<EmergencyListPresenter.PassengerView, AccountModel> {

    public List<EmergencyResultG> emergencies = new ArrayList<>();

    public EmergencyListPresenter(Context context, PassengerView view, AccountModel model) {
        super(context, view, model);
    }


    /**
     *
     *
     * Function: 获取紧急联系人列表
     */
    public void loadEmergencies(){
        Map<String,String> param = new HashMap<>(1);
        // The user token from BaseApplication is sent under userToken here, while the passenger
        // presenters send the same token as userNo.
        param.put("userToken", BaseApplication.getInstance().getUserToken());

        mView.loading();
        mModel.getEmergencyList(param, new SingleCallBack<BaseResult<List<EmergencyResultG>>>() {
            @Override
            public void onResult(BaseResult<List<EmergencyResultG>> result) {
                mView.stopLoading();
                if (result.isSuccess()){
                    // Cleared and refilled only on success, so a failed result or network error
                    // leaves the last loaded contacts in the list.
                    emergencies.clear();
                    emergencies.addAll(result.getBody());
                    mView.notifyEmergencyList();
                }
            }

            @Override
            public void onError(Throwable error) {
                mView.netError(error);
            }
        });

    }




    public interface PassengerView extends IBaseView{

        void notifyEmergencyList();
    }
}
