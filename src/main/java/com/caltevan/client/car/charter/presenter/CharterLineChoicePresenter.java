/*
 * Loads the car types for a line-charter product on a departure date and keeps only those with
 * stock above zero. After a successful load it calls notifyCarType and then loadLineConfig, so the
 * view gets the car types before the config. The line config is fetched once and then reused from
 * lineConfig on later calls.
 */
package com.caltevan.client.car.charter.presenter;

import android.content.Context;

import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.base.mvp.IBaseView;
import com.caltevan.client.data.entity.charter.CharterLineConfigResult;
import com.caltevan.client.data.entity.charter.CharterLineTypeResult;
import com.caltevan.client.mvp.BaseCarPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.databinding.CharterRequests;

public class CharterLineChoicePresenter extends BaseCarPresenter<CharterLineChoicePresenter.CharterView, CharterRequests> {
    /**
     * Refilled on each successful load; the view reads it after notifyCarType.
     */
    public List<CharterLineTypeResult> carTypes = new ArrayList<>();
    /**
     * Cached after the first success and not keyed by product number, so later calls for any
     * product reuse it.
     */
    public CharterLineConfigResult lineConfig;


    public CharterLineChoicePresenter(Context context, CharterView view, CharterRequests model) {
        super(context, view, model);
    }

    public void loadCarTypes(String productNo, String startDate){
        Map<String,String> params = new HashMap<>(2);
        params.put("productNo",productNo);
        params.put("departDate",startDate);
        mView.loading();
        mModel.getCharterLineCarTypes(params, new SingleCallBack<BaseResult<List<CharterLineTypeResult>>>() {
            @Override
            public void onResult(BaseResult<List<CharterLineTypeResult>> result) {
                mView.stopLoading();
                if (result.isSuccess()){
                    // Cleared only on success, so a failed request leaves the previous list in
                    // place.
                    carTypes.clear();
                    if (result.getBody() != null){
                        for (int i = 0; i < result.getBody().size();i ++){
                            // Types with stock of zero or less are dropped; the server order is
                            // kept for the rest.
                            if (result.getBody().get(i).getStockInt() > 0){
                                carTypes.add(result.getBody().get(i));
                            }
                        }
                    }
                    mView.notifyCarType();
                    // The config step runs only after the car types succeed.
                    loadLineConfig(productNo,startDate);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                mView.netError(throwable);
            }
        });
    }

    public void loadLineConfig(String productId,String startDate){
        // The cached config answers at once, with no loading indicator and no request.
        if (lineConfig != null){
            mView.notifyCharterConfig(startDate);
            return;
        }
        Map<String,String> params = new HashMap<>(1);
        params.put("productNo",productId);
        mView.loading();
        mModel.getCharterLineConfig(params, new SingleCallBack<BaseResult<CharterLineConfigResult>>() {
            @Override
            public void onResult(BaseResult<CharterLineConfigResult> result) {
                mView.stopLoading();
                if (result.isSuccess()){
                    lineConfig = result.getBody();
                    mView.notifyCharterConfig(startDate);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                mView.netError(throwable);
            }
        });
    }

    public interface CharterView extends IBaseView{
        void notifyCarType();
        void notifyCharterConfig(String earliestDate);
    }
}
