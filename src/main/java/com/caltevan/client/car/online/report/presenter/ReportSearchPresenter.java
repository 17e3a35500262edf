/*
 * Loads the list of selectable cities from the remote API into targetModels and reads locally
 * stored search history into historyList for a view to show. loadTargets puts the view into a
 * loading state, and on success replaces targetModels and calls notifyCity; failures go to
 * netError. loadHistory reads synchronously through the DAO wrapper built in the constructor. Both
 * lists are public and changed in place, so the view reads them directly after these calls rather
 * than being handed the data.
 */
package com.caltevan.client.car.online.report.presenter;

import android.content.Context;

import com.caltevan.base.data.enums.BizType;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.base.mvp.IBaseView;
import com.caltevan.client.data.dao.GreenDaoBase;
import com.caltevan.client.data.dao.SearchBean;
import com.caltevan.client.data.entity.online.TargetModel;
import com.caltevan.client.data.gen.SearchBeanDao;
import com.caltevan.client.mvp.BaseCarPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;

import app.databinding.CarOrderApi;

public class ReportSearchPresenter extends BaseCarPresenter<ReportSearchPresenter.ReportView,CarOrderApi> {

    public GreenDaoBase<SearchBean, SearchBeanDao> searchDao;
    public List<SearchBean> historyList = new ArrayList<>();
    public ArrayList<TargetModel> targetModels = new ArrayList<>();

    public ReportSearchPresenter(Context context, ReportView baseView, CarOrderApi api){
        super(context,baseView,api);
        SearchBeanDao beanDao = getGreenDaoManager().getDaoSession().getSearchBeanDao();
        // Wraps the generated SearchBeanDao from the shared DAO session; loadHistory checks this
        // field before querying.
        this.searchDao = new GreenDaoBase<>(beanDao);
    }

    /**
     * 加载城市列表
     */
    public void loadTargets(){
        mView.loading();
        // The map is empty, so the request carries no filter parameters.
        HashMap<String,String> params = new HashMap<>(1);
        mModel.getFromCities(params, new SingleCallBack<BaseResult<List<TargetModel>>>() {
            @Override
            public void onResult(BaseResult<List<TargetModel>> result) {
                // Loading stops on every result, successful or not, before success is checked.
                mView.stopLoading();
                if(result.isSuccess()){
                    // The list is replaced rather than appended to; a null body leaves it empty,
                    // and notifyCity still fires so the view can redraw an empty list.
                    targetModels.clear();
                    if(result.getBody()!=null) targetModels.addAll(result.getBody());
                    mView.notifyCity();
                }
            }

            @Override
            public void onError(Throwable ex) {
                mView.netError(ex);
            }
        });
    }

    public void loadHistory(){
        if(searchDao!=null){
            historyList.clear();
            // Only records whose BizNo equals the car-hailing business type are requested.
            List<SearchBean> history = searchDao.searchEveryWhereDesc(SearchBeanDao.Properties.BizNo.eq(BizType.CAR_HAILING.getType()), SearchBeanDao.Properties.History);
            if(history!=null){
                // A LinkedHashSet drops duplicates as judged by SearchBean's equals and hashCode
                // and keeps the first occurrence in place, so query order survives: [A, B, A]
                // becomes [A, B].
                HashSet<SearchBean> hashSet = new LinkedHashSet<>(history);
                ArrayList<SearchBean> newList = new ArrayList<>(hashSet);
                historyList.addAll(newList);
            }
        }
    }

    /**
     * notifyCity is called only after targetModels has been refreshed by a successful load.
     */
    public interface ReportView extends IBaseView{
        void notifyCity();
    }
}
