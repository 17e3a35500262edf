/*
 * Loads the province list from AccountModel into the public provinces field and tells the view to
 * redraw it with notifyProvinceList. The list is refilled in place, so anything holding the same
 * list object sees the new rows.
 */
package com.caltevan.base.passenger.presenter;

import android.content.Context;

import com.caltevan.base.data.global.ProvinceResultG;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.base.http.model.AccountModel;
import com.caltevan.base.mvp.BaseLibPresenter;
import com.caltevan.base.mvp.IBaseView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChoiceProvincePresenter extends BaseLibPresenter<ChoiceProvincePresenter.ChoiceProvinceView, AccountModel> {

    public List<ProvinceResultG> provinces = new ArrayList<>();

    public ChoiceProvincePresenter(Context context, ChoiceProvinceView view, AccountModel model) {
        super(context, view, model);
    }


    public void loadProvinces(){
        Map<String,String> request = new HashMap<>(1);
        // The request always carries regionNo with empty text.
        request.put("regionNo", "");
        mView.loading();
        mModel.getProvinceList(request, new SingleCallBack<BaseResult<List<ProvinceResultG>>>() {
            @Override
            public void onResult(BaseResult<List<ProvinceResultG>> result) {
                mView.stopLoading();
                if (result.isSuccess()){
                    // Cleared and refilled only on success; a failed result or network error
                    // leaves the previous provinces untouched.
                    provinces.clear();
                    provinces.addAll(result.getBody());
                    mView.notifyProvinceList();
                }
            }

            @Override
            public void onError(Throwable error) {
                mView.netError(error);
            }
        });

    }

    public interface ChoiceProvinceView extends IBaseView{

        void notifyProvinceList();

    }
}
