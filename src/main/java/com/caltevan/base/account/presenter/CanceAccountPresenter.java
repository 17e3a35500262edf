/*
 * Sends the account-cancellation request. It puts the stored user token in the params, shows
 * loading on the view, and passes the request to the model. On a successful result it notifies the
 * view that the account was cancelled.
 */
package com.caltevan.base.account.presenter;

import android.content.Context;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.base.http.model.AccountModel;
import com.caltevan.base.mvp.IBaseView;
import com.caltevan.base.mvp.LibBasePresenter;

import java.util.HashMap;
import java.util.Map;

public class CanceAccountPresenter extends LibBasePresenter<CanceAccountPresenter.CancelAccountView, AccountModel> {

    public CanceAccountPresenter(Context mContext, CancelAccountView mView, AccountModel mModel) {
        super(mContext, mView, mModel);
    }

    public void getCancellation() {
        Map<String, String> params = new HashMap<>();
        // The user is identified by the application's stored token, sent under the userNo key.
        params.put("userNo", BaseApplication.getInstance().getUserToken());
        mView.loading();
        mModel.getCancellation(params, new SingleCallBack<BaseResult<Object>>() {
            @Override
            public void onError(Throwable e) {
                mView.netError(e);
            }

            @Override
            public void onResult(BaseResult<Object> result) {
                mView.stopLoading();
                // A result that is not a success only ends loading, and the view gets no other
                // call.
                if (result.isSuccess()) {
                    mView.notifyCancelAccount();
                }
            }
        });
    }

    public interface CancelAccountView extends IBaseView {

        void notifyCancelAccount();
    }
}
