/*
 * Loads the cities offered for student passengers into the public cities list, whose element type
 * is what StudentCityAdapter renders, then calls notifyCityList. Unlike the province and school
 * loaders, the response wraps the list in a StudentCityResultG.
 */
package com.caltevan.base.passenger.presenter;

import android.content.Context;

import com.caltevan.base.data.global.StudentCityResultG;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.base.http.model.AccountModel;
import com.caltevan.base.mvp.BaseLibPresenter;
import com.caltevan.base.mvp.IBaseView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChoiceStudentCityPresenter
        extends BaseLibPresenter<ChoiceStudentCityPresenter.ChoiceStudentCityView,AccountModel>{

    public List<StudentCityResultG.StudentCityInfo> cities = new ArrayList<>();

    public ChoiceStudentCityPresenter(Context context, ChoiceStudentCityView view, AccountModel model) {
        super(context, view, model);
    }
    
    //加载城市列表
    public void loadCities(){
        // The request carries no parameters; an empty map is still passed.
        Map<String,String> request = new HashMap<>(0);
        mView.loading();
        mModel.getCityByStudent(request, new SingleCallBack<BaseResult<StudentCityResultG>>() {
            @Override
            public void onResult(BaseResult<StudentCityResultG> result) {
                mView.stopLoading();
                if (result.isSuccess()){
                    cities.clear();
                    // Only the body's city list is kept, and the list is replaced in place only on
                    // success, so failures leave the old cities.
                    cities.addAll(result.getBody().getCityList());
                    mView.notifyCityList();
                }
            }

            @Override
            public void onError(Throwable error) {
                mView.netError(error);
            }
        });

    }

    public interface ChoiceStudentCityView extends IBaseView{

        void notifyCityList();

    }
}
