/*
 * Submits train-account login credentials and reports the outcome to a view. submitLogin requires
 * a non-empty user name and password before sending any request. It stores the response body in
 * loginResult only when the call succeeds and the account can buy tickets. Other outcomes lead
 * either to an ID card verification popup or to a message popup.
 */
package com.caltevan.ticket.expand.train.presenter;

import android.content.Context;

import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.data.entity.train.TrainMobileLoginResult;
import com.caltevan.ticket.main.widget.BaseTicketView;
import com.caltevan.ticket.mvp.BaseTicketPresenter;
import com.caltevan.ticket.mvp.model.TrainModel;

import java.util.HashMap;
import java.util.Map;

public class TrainVerifyAccountPresenter extends BaseTicketPresenter<TrainVerifyAccountPresenter.TrainView, TrainModel> {

    /**
     * Set only by a successful login whose body allows buying tickets; otherwise it keeps its last
     * value.
     */
    public TrainMobileLoginResult loginResult;

    public TrainVerifyAccountPresenter(Context context, TrainView accountView, TrainModel model) {
        super(context, accountView, model);
    }

    public interface TrainView extends BaseTicketView {

        void loginSucceed();

        void showIdCardVerifyPopup();
    }

    /**
     * 提交12306登录
     */
    public void submitLogin(String userName, String password, String captchaCode, String isDigit) {
        if (TextUtil.isEmptyString(userName)) {
            mView.toast("请输入12306账号");
            return;
        }
        if (TextUtil.isEmptyString(password)) {
            mView.toast("请输入12306密码");
            return;
        }
        Map<String, String> params = new HashMap<>(3);
        params.put("username", userName);
        params.put("password", password);
        params.put("captchaCode", captchaCode);
        // isDigit is sent only when non-empty, while captchaCode is always put, even when null.
        if (!TextUtil.isEmptyString(isDigit)) {
            params.put("isDigit", isDigit);
        }

        mView.loading();
        mModel.loginBy12306(params, new SingleCallBack<BaseResult<TrainMobileLoginResult>>() {
            @Override
            public void onResult(BaseResult<TrainMobileLoginResult> result) {
                mView.stopLoading();
                // A successful call whose account cannot buy tickets falls through to the failure
                // handling below.
                if (result.isSuccessWithOutMsg() && result.getBody().isCanBuyTicket()) {
                    loginResult = result.getBody();
                    mView.loginSucceed();
                } else {
                    // This code opens ID card verification; otherwise the server message is
                    // preferred, then the body's own message, and nothing is shown when both are
                    // empty.
                    if (result.getPubResponse().getCode().equals("234069")) {
                        mView.showIdCardVerifyPopup();
                    } else {
                        if (!TextUtil.isEmptyString(result.getPubResponse().getMsg())) {
                            mView.showPopup(result.getPubResponse().getMsg());
                        } else if (result.getBody() != null && !TextUtil.isEmptyString(result.getBody().getMsg())) {
                            mView.showPopup(result.getBody().getMsg());
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.netError(e);
            }
        });
    }
}
