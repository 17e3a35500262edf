/*
 * Backs the set-password screen. loadSelfPassenger fetches the user's passenger list and gives the
 * view the first entry flagged as self. submitPassword sends the phone and new password. On
 * success it stores the returned token and login result, the same way password login does, before
 * telling the view. The two calls are independent and share only the view and model.
 */
package com.caltevan.base.account.presenter;

import android.content.Context;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.data.dao.GreenDaoBaseG;
import com.caltevan.base.data.dao.LoginResultG;
import com.caltevan.base.data.dao.LoginResultGDao;
import com.caltevan.base.data.enums.BooleanType;
import com.caltevan.base.data.global.PassengerResultG;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.base.http.model.AccountModel;
import com.caltevan.base.mvp.BaseLibPresenter;
import com.caltevan.base.mvp.IBaseView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SetPasswordPresenter extends BaseLibPresenter<SetPasswordPresenter.SetPasswordView, AccountModel> {

    /**
     * Used by submitPassword to replace any stored login result with the one returned by the
     * server.
     */
    private final GreenDaoBaseG<LoginResultG, LoginResultGDao> loginResultDao = new GreenDaoBaseG<>(mGreenDaoManager.getDaoSession().getLoginResultGDao());


    public interface SetPasswordView extends IBaseView {
        void notifySetResult();
        void notifyPassenger(PassengerResultG body);
    }
    public SetPasswordPresenter(Context context, SetPasswordView view, AccountModel model) {
        super(context, view, model);
    }

    private void showToast(String message) {
        mView.toast(message);
    }

    public void loadSelfPassenger(String userNo){
        // needCheck is sent as the string "false", because every map value is a string.
        Map<String,String> params = new HashMap<>(2);
        params.put("userNo",userNo);
        params.put("needCheck","false");
        mView.loading();
        // The trailing message callback passed with this call shows each message it receives as a
        // toast.
        mModel.getPassengerList(params, new SingleCallBack<BaseResult<List<PassengerResultG>>>() {
            @Override
            public void onResult(BaseResult<List<PassengerResultG>> result) {
                mView.stopLoading();
                // Only the first passenger whose self flag equals BooleanType.TRUE is passed on.
                // If none matches, or the result is not a success, notifyPassenger is never
                // called.
                if(result.isSuccess()){
                    for(int i = 0; i < result.getBody().size() ; i++){
                        if(result.getBody().get(i).getSelf() == BooleanType.TRUE){
                            mView.notifyPassenger(result.getBody().get(i));
                            return;
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable ex) {
                mView.netError(ex);
            }
        },message -> showToast(message));
    }

    //设置密码
    public void submitPassword(String account, String password) {
        Map<String, String> params = new HashMap<>(4);
        params.put("phone", account);
        params.put("password", password);
        // emailUuid and userNo are sent as empty strings, so only phone and password carry values.
        params.put("emailUuid", "");
        params.put("userNo", "");
        mModel.setPassword(params, new SingleCallBack<BaseResult<LoginResultG>>() {
            @Override
            public void onResult(BaseResult<LoginResultG> result) {
                // The token is set and the login result replaced before notifySetResult, so both
                // are in place when the view moves on. A non-success result produces no view
                // callback.
                if (result.isSuccess()) {
                    BaseApplication.getInstance().setUserToken(result.getBody().getUserToken());
                    loginResultDao.deleteAll();
                    loginResultDao.insertOrReplace(result.getBody());
                    mView.notifySetResult();
                }
            }

            @Override
            public void onError(Throwable ex) {
                mView.netError(ex);
            }
        });
    }

}
