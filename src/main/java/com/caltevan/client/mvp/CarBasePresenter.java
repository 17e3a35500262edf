/*
 * Holds what each car presenter shares: the view, a model, the GreenDao database manager, a store
 * for CarConfigResult rows, and a list of Rx subscriptions that dispose cancels together. With no
 * context given, it falls back to BaseApplication's current activity; if that is also null, the
 * database fields stay unset.
 */
package com.caltevan.client.mvp;

import android.content.Context;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.mvp.IBaseView;
import com.caltevan.client.data.dao.CarConfigResult;
import com.caltevan.client.data.dao.GreenDaoBase;
import com.caltevan.client.data.dao.GreenDaoManager;
import com.caltevan.client.data.gen.CarConfigResultDao;
import com.caltevan.client.http.model.CarBaseModel;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public abstract class CarBasePresenter<V extends IBaseView, M extends CarBaseModel> {
    protected Context mContext;
    protected M mModel;
    protected GreenDaoManager mGreenDaoManager;
    public V mView;
    private GreenDaoBase<CarConfigResult, CarConfigResultDao> carConfigStore;
    private List<Disposable> disposables =new ArrayList<>();

    public CarBasePresenter(Context context, V view, M model) {
        mContext = context;
        mView = view;
        mModel = model;
        if (context == null) {
            mContext = BaseApplication.getInstance().getActivity();
        }
        // Without any context, mGreenDaoManager and carConfigStore stay null, and getPreDate then
        // throws NullPointerException.
        if(mContext==null)return;
        mGreenDaoManager = GreenDaoManager.getInstance(mContext);
        carConfigStore = new GreenDaoBase<>(getGreenDaoManager().getDaoSession().getCarConfigResultDao());
    }

    protected void addSubscription(Disposable disposables) {
        this.disposables.add(disposables);
    }

    protected void attach(V view) {
        mView = view;
    }

    protected void detach() {
        mView = null;
    }

    /**
     * Disposes only entries not yet disposed and keeps them in the list, so a later call skips
     * them.
     */
    public void dispose() {
        for (int i=0;i<disposables.size();i++){
            if(!disposables.get(i).isDisposed()){
                disposables.get(i).dispose();
            }
        }
    }

    /**
     * Lazily obtains the manager from the current activity when the constructor had no context.
     */
    public GreenDaoManager getGreenDaoManager() {
        if (mGreenDaoManager == null) {
            mGreenDaoManager =GreenDaoManager.getInstance(BaseApplication.getInstance().getActivity());
        }
        return mGreenDaoManager;
    }

    /**
     * Parses the first stored CarConfigResult's maxPerSold: "7" gives 7, an empty table gives 0,
     * and a null or non-numeric value throws NumberFormatException.
     */
    public int getPreDate(){
        int date=0;
        List<CarConfigResult> list=carConfigStore.queryAll();
        date=Integer.parseInt(list.size()>0?list.get(0).getMaxPerSold():"0");
        return date;
    }
}
