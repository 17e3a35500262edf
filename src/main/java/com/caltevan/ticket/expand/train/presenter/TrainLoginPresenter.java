/*
 * Checks that an account and password were entered, sends the login request, and either keeps the
 * returned body or chooses which prompt the view shows. The body is stored in loginResult only
 * when the result succeeds and reports that tickets can be bought. Any other result goes through
 * an ordered chain of checks that picks the ID-card prompt, a security-verification prompt, or a
 * plain popup.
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

/**
 * 车票 登录
 */

public class TrainLoginPresenter extends BaseTicketPresenter<TrainLoginPresenter.TrainView, TrainModel> {
	public interface TrainView extends BaseTicketView{
		int RESULT_LOGIN = 0X0002;
		void showVerifyPopup(String title,String message);
		void showIdCardVerifyPopup();
		void loginSucceed();
	}

	/**
	 * Set only on the success path of login; it stays null, or keeps its earlier value, after a
	 * failed attempt.
	 */
	public TrainMobileLoginResult loginResult;		//登录请求返回值

	public TrainLoginPresenter(Context context, TrainView View, TrainModel Model) {
		super(context, View, Model);
	}

	/**
	 * 登录12306
	 */
	public void login(String username,String pws, String isDigit){
		// An empty account or password stops the call after a toast, so no request is sent and no
		// loading is shown.
		if(TextUtil.isEmptyString(username)) {
			mView.toast("请输入12306账号");
			return;
		}

		if(TextUtil.isEmptyString(pws)) {
			mView.toast("请输入12306密码");
			return;
		}
		Map<String, String> params = new HashMap<>(2);
		params.put("username", username);
		params.put("password", pws);
		// The isDigit parameter is sent only when non-empty, so the request carries either two or
		// three fields.
		if(!TextUtil.isEmptyString(isDigit)){
			params.put("isDigit",isDigit);
		}
		mView.loading();
		mModel.loginBy12306(params, new SingleCallBack<BaseResult<TrainMobileLoginResult>>() {
			@Override
			public void onResult(BaseResult<TrainMobileLoginResult> result) {
				mView.stopLoading();
				// A successful response whose body says tickets cannot be bought is treated like a
				// failure and falls through to the prompt checks below.
				if(result.isSuccessWithOutMsg() && result.getBody().isCanBuyTicket()){
					loginResult = result.getBody();
					mView.loginSucceed();
					return;
				}
				// The order of checks matters: the public response code is tested first, then the
				// body's own code, then the public message, then the body message.
				if (result.getPubResponse().getCode().equals("234069")) {
					mView.showIdCardVerifyPopup();
				} else if (result.getBody() != null && "472".equals(result.getBody().getCode())) {
					mView.showVerifyPopup("账号需要安全认证", result.getBody().getMsg());
				} else {
					if(!TextUtil.isEmptyString(result.getPubResponse().getMsg())){
						mView.showPopup(result.getPubResponse().getMsg());
					}else{
						// When neither message has text, the method returns without any prompt, so
						// the user only sees loading stop.
						if(result.getBody() == null || TextUtil.isEmptyString(result.getBody().getMsg())){
							return;
						}
						mView.showPopup(result.getBody().getMsg());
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
