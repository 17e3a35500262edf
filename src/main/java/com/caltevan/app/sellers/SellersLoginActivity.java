/*
 * Drives seller login by phone and SMS code. The flow is a phone check, a slider captcha fetched
 * through the presenter, the SMS request with a 60-second resend countdown, and then the login
 * call. The login's audit-state result routes either to the business form or to the audit status
 * screen. The presenter reports back through the notify methods, which update the send-code
 * button, the captcha popup and the countdown. remainingSeconds is shared by requestCode and
 * countdownRunnable. Login also requires the agreement to be checked or accepted in a popup.
 */
package com.caltevan.app.sellers;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import app.binding2.ProtocolFormBinding;
import app.ticket.model.SellerModel;
import constant.IntentKeys;

import com.caltevan.app.sellers.presenter.SellersLoginPresenter;
import com.caltevan.app.sellers.widget.SellersProtocol;
import com.caltevan.base.account.widget.SafeErrorPopup;
import com.caltevan.base.content.RichActivity;
import com.caltevan.base.data.enums.AuditStateType;
import com.caltevan.base.data.enums.ProtocolType;
import com.caltevan.base.data.global.CaptchaResultG;
import com.caltevan.base.data.global.SellersAuditStateResultG;
import com.caltevan.lib.popup.TextPopup;
import com.caltevan.lib.popup.captcha.CaptchaPopup;
import com.caltevan.lib.util.MyHandler;
import com.caltevan.lib.util.SoftInput;
import com.caltevan.lib.util.StatusBarUtils;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.lib.util.ToastUtil;
import com.caltevan.ticket.mvp.BaseTicketActivity;

import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;

import com.jakewharton.rxbinding.widget.RxTextView;
import com.jakewharton.rxbinding.view.RxView;

public class SellersLoginActivity extends BaseTicketActivity<SellersLoginPresenter, ProtocolFormBinding> implements SellersLoginPresenter.SellersView {

	//获取验证码剩余时间，默认60秒
	private final long countdownTotal = 60;
	/**
	 * Counts down from countdownTotal. A value equal to countdownTotal, or at or below zero, means
	 * no countdown is running; requestCode relies on this.
	 */
	private long remainingSeconds = countdownTotal;
	private MyHandler countdownHandler;
	private MyHandler messageHandler;
	private CaptchaPopup captchaPopup;

	private void hideKeyboards() {
		SoftInput.hideSoftInput(mContext, mDataBinding.secondInput);
		SoftInput.hideSoftInput(mContext, mDataBinding.firstInput);
	}

	private void initHandlers() {
		countdownHandler = new MyHandler(mContext);
		// Only messageHandler has a message callback; countdownHandler is used just to post
		// countdownRunnable.
		messageHandler = new MyHandler(mContext, this::handleMessage);
	}

	@SuppressLint("SetTextI18n")
	private void bindListeners() {
		//手机号输入监听
		RxTextView.textChanges(mDataBinding.secondInput)
				.debounce(50, TimeUnit.MILLISECONDS)
				.map(CharSequence::toString)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(this::onPhoneChanged);

		//验证码输入监听
		RxTextView.textChanges(mDataBinding.firstInput)
				.debounce(50, TimeUnit.MILLISECONDS)
				.map(CharSequence::toString)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(this::onCodeChanged);

		//获取验证码点击
		RxView.clicks(mDataBinding.firstText)
				.throttleFirst(1, TimeUnit.SECONDS)
				.subscribe(this::onSendCodeClick);

		//登录
		mDataBinding.secondText.setOnClickListener(this::onLoginClick);
		// The login button starts unclickable. updateLoginButton enables it once the phone is
		// valid and a code is present.
		mDataBinding.secondText.setClickable(false);

		//隐私协议
		mDataBinding.protocolView.setOnSecretClickListener(new SellersProtocol.OnSecretClickListener() {
			@Override
			public void onSecretClick() {
				openProtocol(ProtocolType.PROTOCOL_SELLERS_SECRET);
			}

			@Override
			public void onUserClick() {
				openProtocol(ProtocolType.PROTOCOL_SELLERS_USER);
			}
		});

		mDataBinding.titleView.setOnBackListener(this::doBack);
	}

	private void goBusiness(String userId) {
		hideKeyboards();
		Intent intent = new Intent(mContext, SellersBusinessActivity.class);
		intent.putExtra(IntentKeys.USER_ID, userId);
		customStartActivity(intent);
		finish();
	}

	/**
	 * 跳转审核状态
	 * @param status 审核状态
	 * @param userId 用户Id
	 */
	private void goExamine(SellersAuditStateResultG status, String userId) {
		hideKeyboards();
		Intent intent = new Intent(mContext, SellersExamineActivity.class);
		intent.putExtra(IntentKeys.USER_ID, userId);
		intent.putExtra(IntentKeys.AUDIT_STATUS, status.getAuditStatus());
		// Reason and time are sent only for a refused audit, the only state in which
		// SellersExamineActivity displays them.
		if (status.getAuditStatusEnum() == AuditStateType.REFUSE) {
			intent.putExtra(IntentKeys.AUDIT_REASON, status.getAuditReason());
			intent.putExtra(IntentKeys.AUDIT_TIME, status.getAuditTime());
		}
		customStartActivity(intent);
		finish();
	}

	private boolean handleMessage(Message msg) {
		// What 1 is posted by notifyCaptchaVerify one second after a successful slide, so the
		// success state stays visible briefly before the popup closes. Returning false leaves the
		// message unconsumed.
		if (msg.what == 1) {
			if (captchaPopup != null) {
				captchaPopup.dismiss();
			}
		}
		return false;
	}

	/**
	 * 手机号输入监听
	 * @param s 输入框内容
	 */
	private void onPhoneChanged(String s) {
		updateLoginButton();
	}

	/**
	 * 验证码输入监听
	 * @param s 输入框内容
	 */
	private void onCodeChanged(String s) {
		updateLoginButton();
	}

	/**
	 * 点击发送验证码
	 **/
	private void onSendCodeClick(Void clk) {
		requestCode();
	}

	/**
	 * 点击登录
	 * @param view 登录按钮
	 */
	private void onLoginClick(View view) {
		if (mDataBinding.protocolView.isCheck()) { //已选择协议
			String phoneNumber = mDataBinding.secondInput.getEditableText().toString();
			String code = mDataBinding.firstInput.getEditableText().toString();
			mPresenter.loginByPhone(phoneNumber, code);
		} else {
			showProtocolDialog();
		}
	}

	private void callPhone(String text, View view) {
		doCall(text);
	}

	private void onProtocolChoice(int index) {
		// The index follows the order of the protocols array in showProtocolDialog: 0 is
		// PROTOCOL_SELLERS_USER and any other value is PROTOCOL_SELLERS_SECRET.
		openProtocol(index==0?ProtocolType.PROTOCOL_SELLERS_USER:ProtocolType.PROTOCOL_SELLERS_SECRET);
	}

	private void confirmLogin() {
		// Runs from the popup's accept button. refreshCheck is called on the protocol view before
		// the same login request that onLoginClick sends.
		mDataBinding.protocolView.refreshCheck();
		String phone = mDataBinding.secondInput.getEditableText().toString();
		String code = mDataBinding.firstInput.getEditableText().toString();
		mPresenter.loginByPhone(phone, code);
	}

	private void doBack() {
		hideKeyboards();
		finish();
	}

	/**
	 * 发送手机验证码
	 **/
	private void requestCode() {
		//发送验证码中状态
		if (remainingSeconds > 0 && remainingSeconds != countdownTotal) return;
		//重置倒计时
		remainingSeconds = countdownTotal;
		String phone = mDataBinding.secondInput.getEditableText().toString();
		// The counter is reset even when the phone then fails this check. For a valid number, the
		// button is reset and any open captcha closed before a fresh captcha is requested.
		if (!TextUtil.isMobileNum(phone)) {
			ToastUtil.showShortToast(mContext, "请输入正确手机号");
			return;
		}
		//更新手机发送状态
		notifySendCodeFail();
		//请求图片验证码
		mPresenter.requestSliderCaptcha(phone);
	}

	/**
	 * 显示协议
	 **/
	private void showProtocolDialog() {
		String[] protocols = {"《" + ProtocolType.PROTOCOL_SELLERS_USER.getName() + "》", "《" + ProtocolType.PROTOCOL_SELLERS_SECRET.getName() + "》"};
		new TextPopup(this)
				.setType(TextPopup.TITLE_TWO_BUTTON)
				.setTitle("注册/登录")
				.setText("进入下一步，请认真阅读并同意" + protocols[0] + "和" + protocols[1], ContextCompat.getColor(this, R.color.base_color),
						ContextCompat.getColor(this, R.color.service_color), this::onProtocolChoice, protocols)
				.setButton("不同意", "同意并登录")
				.setOnRightListener(this::confirmLogin)
				.showPopup();
	}

	@Override
	public SellersLoginPresenter initPresenter() {
		return new SellersLoginPresenter(this, this, new SellerModel());
	}

	public void openProtocol(ProtocolType type) {
		hideKeyboards();
		Intent intent = new Intent(mContext, RichActivity.class);
		intent.putExtra("protocolCode", type.getCode());
		intent.putExtra("bizType", type.getBizType());
		customStartActivity(intent);
	}

	public void updateLoginButton() {
		String phoneText = mDataBinding.secondInput.getEditableText().toString();
		String codeText = mDataBinding.firstInput.getEditableText().toString();
		// Login is enabled only for a valid phone plus a non-empty code. At six or more code
		// characters the keyboard is also hidden, so typing the sixth digit closes it.
		if (TextUtil.isMobileNum(phoneText) && !TextUtil.isEmptyString(codeText)) {
			if (codeText.length() >= 6) {
				SoftInput.hideSoftInput(mContext, mDataBinding.secondInput);
				SoftInput.hideSoftInput(mContext, mDataBinding.firstInput);
			}
			mDataBinding.secondText.setBackgroundResource(R.drawable.sellers_active_bg);
			mDataBinding.secondText.setClickable(true);
		} else {
			mDataBinding.secondText.setBackgroundResource(R.drawable.shape_rect_8_gray);
			mDataBinding.secondText.setClickable(false);
		}
	}

	@Override
	public void initCreate() {
		mDataBinding = DataBindingUtil.setContentView(this, R.layout.protocol_form);
		StatusBarUtils.initStatusBar(this, R.color.white);
		initHandlers();
		bindListeners();
	}

	/**
	 * 滑块校验结果回调
	 **/
	@Override
	public void notifyCaptchaVerify(boolean success, long time) {
		if (captchaPopup != null) {
			if (success) {
				captchaPopup.setSucceed(time);
				// The dismissal is delayed through messageHandler. A failed slide keeps the popup
				// open so the user can retry.
				messageHandler.sendEmptyMessageDelayed(1, 1000);
			} else {
				captchaPopup.setFailed();
			}
		}
	}

	/**
	 * 账号锁定提示
	 **/
	@Override
	public void notifyCodeError(String text, final String tel) {
		// Any visible captcha is closed first so the lock notice is not stacked above it. Tapping
		// the phone number in the notice starts a call to tel.
		PopupWindow w = captchaPopup;
		if (w != null && w.isShowing()) {
			captchaPopup.dismiss();
		}
		new SafeErrorPopup(this)
				.setText(text, ContextCompat.getColor(mContext, R.color.base_color))
				.setTel(tel)
				.setTitle("账号锁定提示", ContextCompat.getColor(mContext, R.color.base_color))
				.setButton("知道了").showPopup()
				.getTelView().setOnClickListener(view -> callPhone(tel, view));
	}

	/**
	 * 审核状态回调
	 **/
	@Override
	public void notifyExamineState(SellersAuditStateResultG status, String userId) {
		// NONE means nothing has been submitted, so the user goes to the business form. Every
		// other state opens the audit status screen.
		if (status.getAuditStatusEnum() == AuditStateType.NONE) { //未提交
			goBusiness(userId);
		} else { //已提交
			goExamine(status, userId);
		}
	}

	/**
	 * 停止倒计时，重置获取验证码按钮
	 **/
	@Override
	public void notifySendCodeFail() {
		// Besides ending the countdown, this resets the button when sending fails, when the
		// captcha popup is dismissed and before each new captcha request.
		countdownHandler.removeCallbacks(countdownRunnable);
		mDataBinding.firstText.setTextColor(ContextCompat.getColor(mContext, R.color.send_code_text));
		mDataBinding.firstText.setText("获取验证码");
		mDataBinding.firstText.setClickable(true);
		if (captchaPopup != null && captchaPopup.isShowing()) {
			captchaPopup.dismiss();
		}
	}

	/**
	 * 验证码发送成功，开始倒计时
	 **/
	@Override
	public void notifySendCodeSucceed() {
		// Posting at the front of the queue makes the first tick show 60 seconds at once instead
		// of one second later.
		countdownHandler.postAtFrontOfQueue(countdownRunnable);
		mDataBinding.firstText.setTextColor(ContextCompat.getColor(mContext, R.color.warning_yellow));
		mDataBinding.firstText.setText("重新发送");
		mDataBinding.firstText.setClickable(false);
	}

	/**
	 * 获取图片验证码回调
	 **/
	@Override
	public void notifySliderCaptcha(final CaptchaResultG result) {
		// A captcha without an answer Y is ignored. The value must parse as an int, or parseInt
		// throws.
		if (result != null && !TextUtil.isEmptyString(result.getAnswerY())) {
			// A popup already on screen, such as after onRefresh, is reused with the new images;
			// otherwise a new one is created.
			if (captchaPopup == null || !captchaPopup.isShowing()) {
				captchaPopup = new CaptchaPopup(mContext);
			}
			captchaPopup.setData(result.getBigImg(), result.getSmallImg(), Integer.parseInt(result.getAnswerY()))
					.setOnAccessListener(new CaptchaPopup.OnAccessListener() {
						@Override
						public void onAccess(long duration, String trackString) {
							// The phone is re-read at slide time, so any edit made while the
							// captcha is open is the number that gets sent.
							String phone = mDataBinding.secondInput.getEditableText().toString();
							mPresenter.sendVerifyCode(phone, trackString, result.getImgId(), 0);
						}

						@Override
						public void onDismiss() {
							notifySendCodeFail();
						}

						@Override
						public void onRefresh() {
							String phone = mDataBinding.secondInput.getEditableText().toString();
							mPresenter.requestSliderCaptcha(phone);
						}
					});
			if (!captchaPopup.isShowing()) {
				captchaPopup.showPopup();
			}
		}
	}

	Runnable countdownRunnable = new Runnable() {
		@SuppressLint("SetTextI18n")
		@Override
		public void run() {
			// Each tick shows the current count and reschedules itself one second later, and the
			// decrement runs after the check. Starting from 60, it shows 60 down to 1. On the tick
			// where the value is 0 it resets the button, which leaves remainingSeconds at -1.
			if (remainingSeconds > 0) {
				mDataBinding.firstText.setText("重新发送（" + remainingSeconds + "秒）");
				countdownHandler.postDelayed(countdownRunnable, 1000);
			} else if (remainingSeconds == 0) {
				//倒计时结束，恢复获取验证码
				notifySendCodeFail();
			}
			remainingSeconds--;
		}
	};

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Removes pending ticks so the runnable does not touch views after the activity is
		// destroyed.
		countdownHandler.removeCallbacks(countdownRunnable);
	}
}
