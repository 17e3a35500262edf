/*
 * Loads a charter route's detail by product number into lineDetail and tells the view through
 * notifyLineDetail; unlike the order presenter's version, it sends a request on every call instead
 * of reusing an earlier result.
 */
package com.caltevan.client.car.charter.presenter;

import android.content.Context;

import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.base.mvp.IBaseView;
import com.caltevan.client.data.entity.charter.CharterLineDetailResult;
import com.caltevan.client.mvp.BaseCarPresenter;

import java.util.HashMap;
import java.util.Map;

import app.databinding.CharterRequests;

public class CharterLineDetailPresenter extends BaseCarPresenter<CharterLineDetailPresenter.CharterView, CharterRequests> {

    public CharterLineDetailResult lineDetail;

    public CharterLineDetailPresenter(Context context, CharterView view, CharterRequests model) {
        super(context, view, model);
    }

    /**
     * 加载包车详情
     *
     * @param productNo 产品编号
     */
    public void loadLineDetail(String productNo) {
        Map<String, String> param = new HashMap<>(1);
        param.put("productNo", productNo);
        mView.loading();
        mModel.getCharterLineDetail(param, new SingleCallBack<BaseResult<CharterLineDetailResult>>() {
            @Override
            public void onResult(BaseResult<CharterLineDetailResult> result) {
                mView.stopLoading();
                // An unsuccessful result only stops the loading indicator and keeps any detail
                // loaded before; network errors go to netError.
                if (result.isSuccess()) {
                    lineDetail = result.getBody();
                    mView.notifyLineDetail();
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
            }
        });
    }

    /**
     * The view reads lineDetail once notifyLineDetail is called.
     */
    public interface CharterView extends IBaseView {
        void notifyLineDetail();
    }

}
