/*
 * Sends the old and new passwords together with the stored user token. On success it shows a toast
 * and tells the view that the change is done.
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
 * desc   : 修改新密碼
 */
public class ChangePasswordPresenter extends BaseLibPresenter<ChangePasswordPresenter.PasswordView, AccountModel> {

    public ChangePasswordPresenter(Context context, PasswordView mView, AccountModel mModel) {
        super(context, mView, mModel);
    }

    public void changePassword(String oldPassword, String newPassword) {
        // The capacity of 3 matches the three request fields.
        Map<String, String> map = new HashMap<>(3);
        map.put("userNo", BaseApplication.getInstance().getUserToken());
        map.put("passWord", oldPassword);
        map.put("newPassWord", newPassword);
        mView.loading();
        mModel.pwdModify(map, new SingleCallBack<BaseResult<Object>>() {
            @Override
            public void onResult(BaseResult<Object> baseResult) {
                mView.stopLoading();
                // On success the toast comes before notifyChangeSuccess. A result that is not a
                // success only stops loading.
                if (baseResult.isSuccess()) {
                    mView.toast("密码修改成功");
                    mView.notifyChangeSuccess();
                }
            }

            @Override
            public void onError(Throwable throwable) {
                mView.netError(throwable);
            }
        });
    }

    public interface PasswordView extends IBaseView {
        //密碼修改成功
        void notifyChangeSuccess();
    }
}
