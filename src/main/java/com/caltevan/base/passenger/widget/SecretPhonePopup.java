/*
 * Shows a full-screen popup that asks for an SMS verification code sent to a masked phone number,
 * and passes "send code" and "verify code" taps to an OnPopupListener. The send button is gated by
 * a 60-second countdown that countdownRunnable drives on a MyHandler. The host calls
 * notifySendCodeSucceed to start the countdown and notifySendCodeFail to reset it. The confirm
 * button's look and clickability follow the code field through a debounced RxTextView
 * subscription. The setters return this, so setOnPopupListener, setPhoneNum and showPopup can be
 * chained.
 */
package com.caltevan.base.passenger.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.caltevan.base.R;
import com.caltevan.base.util.log.LogF;
import com.caltevan.lib.util.MyHandler;
import com.caltevan.lib.util.SoftInput;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.lib.util.ToastUtil;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;

import com.jakewharton.rxbinding.widget.RxTextView;

public class SecretPhonePopup extends PopupWindow implements View.OnClickListener {


	private final View contentView;
	private final Activity activity;

	private OnPopupListener listener;
	private EditText codeEdit;
	private TextView ensureBtn;
	private TextView phoneText;
	private TextView sendBtn;

	private final long totalSeconds = 60;
	/**
	 * Equals totalSeconds only while no countdown is running, and onClick relies on that to accept
	 * a send tap. countdownRunnable lowers it once per second.
	 */
	private long countdown = 60;
	private final MyHandler handler;

	@SuppressLint("InflateParams")
	public SecretPhonePopup(Activity activity) {
		super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		this.activity = activity;
		contentView = activity.getLayoutInflater().inflate(
				R.layout.popup_lib_secret_phone, null);
		handler = new MyHandler(activity);
		setContentView(contentView);
		setOutsideTouchable(false);
		initViews();
		// With clipping disabled the MATCH_PARENT window may extend past the screen's normal
		// bounds; focusable lets the EditText receive keyboard input.
		setClippingEnabled(false);
		setFocusable(true);
	}

	private void initViews() {
		contentView.findViewById(R.id.popup_secret_cancel).setOnClickListener(this);
		phoneText = contentView.findViewById(R.id.popup_secret_phone);
		ensureBtn = contentView.findViewById(R.id.popup_secret_ensure);
		ensureBtn.setOnClickListener(this);
		sendBtn = contentView.findViewById(R.id.popup_secret_send);
		sendBtn.setOnClickListener(this);
		codeEdit = contentView.findViewById(R.id.popup_secret_code);
		// debounce emits on another scheduler, so results are moved back to the main thread before
		// refreshBtn touches views.
		RxTextView.textChanges(codeEdit)
               .debounce(50, TimeUnit.MILLISECONDS)
               .map(CharSequence::toString)
               .observeOn(AndroidSchedulers.mainThread())
               .subscribe(this::refreshBtn);
	}

	public void dismissPopup() {
		if(codeEdit != null)
			SoftInput.hideSoftInput(activity, codeEdit);
		dismiss();
	}


	/**
	 * Cancels any pending tick and restores countdown to 60 so send taps work again, then restores
	 * the blue "get code" label. countdownRunnable also calls this when it reaches zero.
	 */
	public void notifySendCodeFail(){
		handler.removeCallbacks(countdownRunnable);
		countdown = totalSeconds;
		sendBtn.setTextColor(ContextCompat.getColor(activity, R.color.blue_3));
		sendBtn.setText("获取验证码");
	}

	public void notifySendCodeSucceed() {
		// Runs the first tick ahead of anything already queued on the handler, so the label
		// changes at once.
		handler.postAtFrontOfQueue(countdownRunnable);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.popup_secret_cancel) {
			dismiss();
		} else if (id == R.id.popup_secret_ensure) {
			// The toast is shown both when the code is empty and when no listener is set.
			String code = Objects.requireNonNull(codeEdit.getText()).toString();
			if (listener != null && !TextUtil.isEmptyString(code)) {
				listener.onVerifyCode(code);
			} else {
				ToastUtil.showShortToast(activity, "请输入短信验证码");
			}
		} else if (id == R.id.popup_secret_send) {
			LogF.e("secretTest","点击发送短信"+countdown);
			// Taps made during a countdown only log; a new code is requested only when countdown
			// is back at totalSeconds.
			if (listener != null && countdown == totalSeconds) {
				listener.onSendCode();
			}
		}
	}

	@SuppressLint("SetTextI18n")
	Runnable countdownRunnable = new Runnable() {
		@Override
		public void run() {

				// Reschedules before decrementing. The first tick shows "60秒后" and sets 59; the
				// tick showing "1秒后" sets 0; the next tick a second later resets everything
				// through notifySendCodeFail.
				if(countdown > 0){
					sendBtn.setTextColor(ContextCompat.getColor(activity,R.color.grey));
					sendBtn.setText(countdown + "秒后");
					handler.postDelayed(countdownRunnable,1000);
					countdown -= 1;
				}else if(countdown == 0){
					notifySendCodeFail();
				}

		}
	};


	public void refreshBtn(String code) {
		// An empty code gives the pressed-style background and makes the button unclickable.
		if (TextUtil.isEmptyString(code)) {
			ensureBtn.setBackgroundResource(R.drawable.shape_blue_press_4);
			ensureBtn.setClickable(false);
		} else {
			ensureBtn.setBackgroundResource(R.drawable.shape_blue_gradient_4);
			ensureBtn.setClickable(true);
		}

	}

	public SecretPhonePopup setOnPopupListener(OnPopupListener listener) {
		this.listener = listener;
		return this;
	}

	public SecretPhonePopup setPhoneNum(String phone) {
		// The number is masked by TextUtil.getSecretPhone and prefixed with "+86 ".
		String numStr = "+86 " + TextUtil.getSecretPhone(phone);
		phoneText.setText(numStr);
		return this;
	}

	public SecretPhonePopup showPopup() {
		// Acts as a toggle: a visible popup is dismissed, otherwise it is shown at the top with
		// zero offsets.
		if (isShowing()) {
			dismiss();
		} else {
			showAtLocation(contentView, Gravity.TOP, 0, 0);
		}
		return this;
	}


	public interface OnPopupListener {
		void onVerifyCode(String code);

		void onSendCode();
	}


}
