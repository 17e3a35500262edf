/*
 * Backs the emergency-contact add screen: it builds the hour options for a two-level time picker
 * and submits a new contact to AccountModel, reporting loading, success or network errors back
 * through PassengerView. Neither method keeps state between calls.
 */
package com.caltevan.base.passenger.presenter;

import android.content.Context;

import com.caltevan.base.data.global.EmergencyResultG;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.base.http.model.AccountModel;
import com.caltevan.base.mvp.BaseLibPresenter;
import com.caltevan.base.mvp.IBaseView;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class AddEmergencyPresenter extends BaseLibPresenter<AddEmergencyPresenter.PassengerView, AccountModel> {


    public AddEmergencyPresenter(Context context, PassengerView view, AccountModel model) {
        super(context, view, model);
    }

    /**
     * Function: 时间选择框
     */
    public Map<String,Map<String,String[]>> buildTimeOptions() {
        //时间选择框
        Map<String,Map<String,String[]>> map=new LinkedHashMap<>();
        // Each start hour 00..23 maps, under the single key "到", to its end choices: every later
        // whole hour plus 23:59, e.g. 22:00 gives [23:00, 23:59] and 23:00 gives only [23:59].
        // LinkedHashMap keeps the start hours in ascending order.
        for(int i=0;i<24;i++){
            String from = i < 10 ? "0" + i : "" + i;
            Map<String,String[]> items=new LinkedHashMap<>();
            // There are 24 - i slots: the loop fills all but the last with hours i+1..23, and the
            // last is always 23:59; for i = 0 that is 01:00 through 23:00, then 23:59.
            String[] ss = new String[24 - i];
            for(int j = 0; j < ss.length - 1; j++){
                int startTime=i+j+1;
                ss[j]=startTime < 10 ? "0" + startTime : "" + startTime;
                ss[j] = ss[j] + ":00";
            }
            ss[ss.length - 1] = "23:59";
            items.put("到",ss);
            map.put(from + ":00",items);
        }

        return map;
    }



    /**
     *
     *
     * Function: 添加紧急联系人
     * @param phone 紧急联系人手机号
     * @param name 紧急联系人姓名
     * @param isShow 是否添加短信
     * @param shareTime 紧急联系人短信时间
     */
    public void addEmergency2(String phone,String name,boolean isShow,String shareTime){
        Map<String,String> param = new HashMap<>(4);

        param.put("phone",phone);
        param.put("name",name);
        // The flag is sent as "1" or "0" text; only a successful result calls notifyAddSucceed,
        // and a failed result just stops loading.
        param.put("share",isShow?"1":"0");
        param.put("shareTime",shareTime);

        mView.loading();
        mModel.addEmergency(param, new SingleCallBack<BaseResult<EmergencyResultG>>() {
            @Override
            public void onResult(BaseResult<EmergencyResultG> result) {
                mView.stopLoading();
                if (result.isSuccess()){
                    mView.notifyAddSucceed();
                }
            }

            @Override
            public void onError(Throwable error) {
                mView.netError(error);
            }
        });

    }


    public interface PassengerView extends IBaseView{

        void notifyAddSucceed();
    }
}
