/*
 * Checks 12306 account credentials locally, submits them through loginBy12306, and routes the
 * response to success, security verification or an error popup. A login that succeeds and allows
 * ticket purchase stores its body in mMobileTicketLoginResult before the view is told, so the
 * field is set by the time loginSucceed runs.
 */
package com.caltevan.ticket.expand.train.presenter;

import android.content.Context;

import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.data.entity.train.MobileTicketLoginResult;
import com.caltevan.ticket.http.model.TrainModel;
import com.caltevan.ticket.main.presenter.TicketBasePresenter;
import com.caltevan.ticket.main.widget.TicketBaseView;

import java.util.HashMap;
import java.util.Map;

public class TrainLoginPresenterTicket extends TicketBasePresenter<TrainLoginPresenterTicket.TrainView, TrainModel>{

    /**
     * Null until a login succeeds with isCanBuyTicket true; failed attempts leave any earlier
     * value in place.
     */
    public MobileTicketLoginResult  mMobileTicketLoginResult;

    public TrainLoginPresenterTicket(Context context, TrainView iBaseView, TrainModel iModel) {
        super(context, iBaseView, iModel);
    }

    /**
     * 12306账号登录
     * @param userName 用户名
     * @param userPw 密码
     */
    public void doLogin(String userName, String userPw) {
        // The username is checked before the password, so only the first missing field is reported
        // and no request is sent.
        if (TextUtil.isEmptyString(userName)) {
            mView.toast("请输入12306账号");
            return;
        }
        if (TextUtil.isEmptyString(userPw)) {
            mView.toast("请输入12306密码");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("username", userName);
        params.put("password", userPw);
        mView.loading();
        mModel.loginBy12306(params, new SingleCallBack<BaseResult<MobileTicketLoginResult>>() {

            @Override
            public void onResult(BaseResult<MobileTicketLoginResult> result) {
                mView.stopLoading();
                // Success needs both the success flag and isCanBuyTicket; a successful login that
                // cannot buy tickets falls through to the checks below.
                if (result.isSuccessWithOutMsg()
                        && result.getBody().isCanBuyTicket()) {
                    mMobileTicketLoginResult = result.getBody();
                    mView.loginSucceed();
                } else if (result.getBody() != null && result.getBody().getCode().equals("472")) {
                    mView.showVerifyPopup("账号需要安全认证", result.getBody().getMsg());
                } else {
                    // Otherwise the public response message takes priority over the body message;
                    // if both are empty nothing is shown beyond stopping the loading indicator.
                    if (!TextUtil.isEmptyString(result.getPubResponse().getMsg())) {
                        mView.showPopup(result.getPubResponse().getMsg());
                    } else if (result.getBody() != null && !TextUtil.isEmptyString(result.getBody().getMsg())) {
                        mView.showPopup(result.getBody().getMsg());
                    }
                }
            }

            @Override
            public void onError(Throwable error) {
                mView.netError(error);
            }
        });
    }

    public interface TrainView extends TicketBaseView {

        void loginSucceed();

        void showVerifyPopup(String title, String desc);
    }
}
