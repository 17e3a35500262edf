/*
 * Fetches the schools for one province from AccountModel and keeps them in the public schools
 * list, whose element type is what SchoolAdapter renders; the view is told through
 * notifySchoolList once the list is refreshed.
 */
package com.caltevan.base.passenger.presenter;

import android.content.Context;

import com.caltevan.base.data.global.SchoolResultG;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.base.http.model.AccountModel;
import com.caltevan.base.mvp.BaseLibPresenter;
import com.caltevan.base.mvp.IBaseView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChoiceSchoolPresenter extends BaseLibPresenter<ChoiceSchoolPresenter.ChoiceSchoolView, AccountModel> {

    public List<SchoolResultG> schools = new ArrayList<>();

    public ChoiceSchoolPresenter(Context context, ChoiceSchoolView view, AccountModel model) {
        super(context, view, model);
    }

    /**
     * Function: 加载学校列表
     */
    public void loadSchools(String provinceNo){
        Map<String,String> request = new HashMap<>(1);
        // provinceNo is passed through unchecked, so a null or empty value reaches the request as
        // given.
        request.put("provinceNo",provinceNo);
        mView.loading();
        mModel.getSchoolList(request, new SingleCallBack<BaseResult<List<SchoolResultG>>>() {
            @Override
            public void onResult(BaseResult<List<SchoolResultG>> result) {
                mView.stopLoading();
                if (result.isSuccess()){
                    // The list object is kept and only its contents swapped, so anything holding a
                    // reference to schools sees the new rows; failures leave the old rows in
                    // place.
                    schools.clear();
                    schools.addAll(result.getBody());
                    mView.notifySchoolList();
                }
            }

            @Override
            public void onError(Throwable error) {
                mView.netError(error);
            }
        });

    }

    public interface ChoiceSchoolView extends IBaseView{

        void notifySchoolList();

    }
}
