/*
 * Fetches the car system configuration from the API and, on success, replaces the locally stored
 * copy with the response body. It also loads the home configuration through the inherited cache
 * lookup and tells the view once that is done.
 */
package com.caltevan.client.main.presenter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.caltevan.base.data.bean.OnHomeConfigListener;
import com.caltevan.base.data.dao.HomeConfigResultG;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.base.mvp.IBaseView;
import com.caltevan.client.data.dao.CarConfigResult;
import com.caltevan.client.data.dao.GreenDaoBase;
import com.caltevan.client.data.gen.CarConfigResultDao;
import com.caltevan.client.mvp.BaseCarPresenter;

import java.util.HashMap;

import app.databinding.CarConfigApi;

public class TempPresenter extends BaseCarPresenter<TempPresenter.TempView, CarConfigApi> {

    public interface TempView extends IBaseView{
        void notifyHomeConfig();
    }

    /**
     * Field initializers run after the superclass constructor returns, so the inherited DAO
     * manager is already available here.
     */
    private final GreenDaoBase<CarConfigResult, CarConfigResultDao> carConfigStore = new GreenDaoBase<>(getGreenDaoManager().getDaoSession().getCarConfigResultDao());

    public TempPresenter(Context context, TempView view, CarConfigApi model) {
        super(context, view, model);
    }


    public void loadCarConfig(){

        HashMap<String, String> mParams = new HashMap<>(0);
        mModel.fetchSystemConfig(mParams, new SingleCallBack<BaseResult<CarConfigResult>>() {
            @Override
            public void onResult(BaseResult<CarConfigResult> result) {

                if (result.isSuccess()) {
                    // Clearing before inserting leaves only the latest config in the table. A
                    // failed result or an error leaves the stored config untouched.
                    carConfigStore.deleteAll();
                    carConfigStore.insertOrReplace(result.getBody());
                }
            }

            @Override
            public void onError(Throwable throwable) {
            }
        });
    }

    /**
     * 加载配置
     */
    public void loadHomeConfig() {

        this.getHomeConfigCache(new OnHomeConfigListener() {
            @Override
            public void onConfig(@NonNull HomeConfigResultG result) {
                // The loaded result is not passed on; the view is only told to refresh.
                mView.notifyHomeConfig();
            }
        });
    }
}
