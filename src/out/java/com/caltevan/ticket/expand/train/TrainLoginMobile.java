/*
 * Logs in to a train ticket account with a name and password. The login button is styled and
 * clickable only while the account field is non-empty. A click hides both keyboards and passes the
 * entered credentials to the presenter. The presenter reports loginSucceed, or calls
 * showVerifyPopup, which leads to TrainVerifyAccount with request code 2. A result code 2 carrying
 * "data" from there is stored as the login result. Every exit funnels through finishWithResult,
 * which returns mPageType and attaches the login result when there is one.
 */
package com.caltevan.ticket.expand.train;

import android.content.Intent;
import android.view.KeyEvent;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.caltevan.base.util.log.LogF;
import com.caltevan.lib.popup.TextPopup;
import com.caltevan.lib.util.SoftInput;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.data.entity.train.MobileTicketLoginResult;
import com.caltevan.ticket.expand.train.presenter.TrainLoginPresenterTicket;
import com.caltevan.ticket.http.model.TrainModel;
import com.caltevan.ticket.main.TicketBaseActivity;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.zh.carbyticket.R;
import com.zh.carbyticket.databinding.ActivityLoginMobileBinding;

import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 账户登录
 */
public class TrainLoginMobile extends
		TicketBaseActivity<TrainLoginPresenterTicket, ActivityLoginMobileBinding> implements
		TrainLoginPresenterTicket.TrainView {

	@Override
	protected void initCreate() {
		mDataBinding = DataBindingUtil.setContentView(this,
				R.layout.activity_login_mobile);

		bindListeners();
	}

	@Override
	protected TrainLoginPresenterTicket initPresenter() {
		return new TrainLoginPresenterTicket(mContext, this, new TrainModel());
	}

	private void bindListeners() {
		mDataBinding.trainLoginMobileTitle.setOnBackListener(
				this::finishWithResult
		);

		// throttleFirst passes only the first click in each one-second window; for example, taps
		// at 0 ms and 400 ms send a single login request.
		RxView.clicks(mDataBinding.trainLoginMobileLogin)
				.throttleFirst(1, TimeUnit.SECONDS)
				.subscribe(this::onLoginClick);

		// Waits 50 ms after the last keystroke. The update then moves to the main thread because
		// debounce emits on RxJava's computation scheduler, and views must be touched on the UI
		// thread.
		RxTextView.textChanges(mDataBinding.trainLoginMobileAccount.getEditText())
				.debounce(50, TimeUnit.MILLISECONDS)
				.map(CharSequence::toString)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(this::updateLoginButton);
	}

	private void updateLoginButton(String account) {
		boolean isCheck;
		// An empty account field disables clicks, so the throttled login stream receives nothing
		// until text is entered.
		if(TextUtil.isEmptyString(account)){
			isCheck = false;
			mDataBinding.trainLoginMobileLogin.setBackgroundResource(R.drawable.shape_blue_press_4);
		}else {
			isCheck = true;
			mDataBinding.trainLoginMobileLogin.setBackgroundResource(R.drawable.shape_blue_gradient_4);
		}

		mDataBinding.trainLoginMobileLogin.setClickable(isCheck);
	}

	private void onLoginClick(Void unused) {
		hideSoftInputs();
		mPresenter.doLogin(mDataBinding.trainLoginMobileAccount.getEditString(),
				mDataBinding.trainLoginMobilePassword.getEditString());
	}

	private void finishWithResult() {
		hideSoftInputs();
		// This intent only carries result data for setResult; its target class is never started
		// here.
		Intent intent = new Intent(mContext, TrainShiftDetail.class);
		// The "data" extra is added only after a login result exists, so a plain back press
		// returns just the result code.
		if (null != mPresenter.mMobileTicketLoginResult) {
			intent.putExtra("data", mPresenter.mMobileTicketLoginResult);
		}
		LogF.e("onActivityResult", "doBack:" + mPageType);
		setResult(mPageType, intent);
		finish();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Result code 2 matches the request code passed in startVerifyAccount, and a "data" extra
		// is also required. Any other return leaves this screen open.
		if (null != data && resultCode == 2
				&& data.getExtras().containsKey("data")) {
			mPresenter.mMobileTicketLoginResult = (MobileTicketLoginResult) data.getSerializableExtra("data");
			finishWithResult();
		}
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finishWithResult();
		}
		// finishWithResult has already run for the back key before the superclass handles the
		// event.
		return super.onKeyUp(keyCode, event);
	}

	@Override
	public void loginSucceed() {
		finishWithResult();
	}

	@Override
	public void showVerifyPopup(String text, String msg) {
		new TextPopup(mContext)
				.setText(text, ContextCompat.getColor(mContext, R.color.black))
				.setType(TextPopup.TEXT_ONE_BUTTON)
				.setButton("前往核验手机号")
				.setOnRightListener(new TextPopup.OnRightListener() {
					@Override
					public void onRight() {
						// The message string is not shown in the popup; it is forwarded to the
						// verification screen.
						startVerifyAccount(msg);
					}
				}).showPopup();
	}

	private void startVerifyAccount(String msg) {
		Intent intent = new Intent(mContext, TrainVerifyAccount.class);
		intent.putExtra("msg", msg);
		// The typed credentials are passed on so the verification screen can reuse them without
		// asking again.
		intent.putExtra("name", mDataBinding.trainLoginMobileAccount.getEditString());
		intent.putExtra("password", mDataBinding.trainLoginMobilePassword.getEditString());
		customStartActivity(intent, 2);
	}

	private void hideSoftInputs(){
		SoftInput.hideSoftInput(this, mDataBinding.trainLoginMobileAccount.getEditText());
		SoftInput.hideSoftInput(this, mDataBinding.trainLoginMobilePassword.getEditText());
	}
}
