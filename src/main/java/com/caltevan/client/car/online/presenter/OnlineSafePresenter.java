/*
 * Asks the server whether the signed-in user has an emergency contact and passes the view a
 * boolean. It also keeps a public list of items to which an emergency-contact entry can be
 * appended.
 */
package com.caltevan.client.car.online.presenter;

import android.content.Context;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.data.enums.BooleanType;
import com.caltevan.base.data.global.HasEmergencyResultG;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.base.mvp.IBaseView;
import com.caltevan.car.client.R;
import com.caltevan.client.data.bean.ItemBean;
import com.caltevan.client.mvp.BaseCarPresenter;
import com.caltevan.lib.util.TextUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.databinding.CarOrderApi;

public class OnlineSafePresenter extends BaseCarPresenter<OnlineSafePresenter.OnlineSafeView,CarOrderApi>{

    public List<ItemBean> items = new ArrayList<>();

    public OnlineSafePresenter(Context context, OnlineSafeView view,CarOrderApi model){
        super(context, view,model);
    }

    /**
     * Without a user token nothing is requested and the view is not called; a failed result only
     * stops the loading indicator.
     */
    public void checkEmergencyContact(){
        if (TextUtil.isEmptyString(BaseApplication.getInstance().getUserToken()))
            return;
        Map<String,String> mParams = new HashMap<>(1);
        mParams.put("userToken", BaseApplication.getInstance().getUserToken());
        mView.loading();
        mModel.hasEmergencyContact(mParams, new SingleCallBack<BaseResult<HasEmergencyResultG>>() {
            @Override
            public void onResult(BaseResult<HasEmergencyResultG> result) {
                mView.stopLoading();
                if (result.isSuccess()){
                    // Only BooleanType.TRUE counts as having a contact; any other key gives false.
                    mView.notifyEmergencyContact(result.getBody().getKey() == BooleanType.TRUE);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                mView.netError(throwable);
            }
        });
    }

    /**
     * Appends a fixed entry with label, icon and color resources; there is no duplicate check, so
     * each call adds another copy.
     */
    public void addEmergencyContactItem(){
        items.add(new ItemBean(0,"紧急联系人",R.mipmap.car_pressing_contact,"", R.color.blue_3));
    }

    public interface OnlineSafeView extends IBaseView{

        void notifyEmergencyContact(boolean hasContact);
    }
}
