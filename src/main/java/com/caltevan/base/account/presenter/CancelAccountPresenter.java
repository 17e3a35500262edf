/*
 * Sends the account-cancellation request for the user token stored in the application and tells
 * the view only when the server reports success.
 */
package com.caltevan.base.account.presenter;

import android.content.Context;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.base.http.model.AccountModel;
import com.caltevan.base.mvp.BaseLibPresenter;
import com.caltevan.base.mvp.IBaseView;

import java.util.HashMap;
import java.util.Map;

/**
 * desc   : 註銷賬號
 */
public class CancelAccountPresenter extends BaseLibPresenter<CancelAccountPresenter.CancelAccountView, AccountModel> {

    public CancelAccountPresenter(Context context, CancelAccountView mView, AccountModel mModel) {
        super(context, mView, mModel);
    }

    public void cancelAccount() {
        Map<String, String> map = new HashMap<>(1);
        // userNo carries the application's stored user token, so a user must be logged in first.
        map.put("userNo", BaseApplication.getInstance().getUserToken());
        mView.loading();
        mModel.getCancellation(map, new SingleCallBack<BaseResult<Object>>() {
            @Override
            public void onResult(BaseResult<Object> baseResult) {
                // Loading stops on every response. A result that is not a success gets no further
                // handling here.
                mView.stopLoading();
                if (baseResult.isSuccess()) {
                    mView.notifyCancelAccount();
                }
            }

            @Override
            public void onError(Throwable throwable) {
                // The error path hands the throwable to netError and does not call stopLoading
                // itself.
                mView.netError(throwable);
            }
        });
    }

    public interface CancelAccountView extends IBaseView {
        //註銷賬號成功
        void notifyCancelAccount();
    }
}
