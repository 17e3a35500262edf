/*
 * Lists passengers and lets the user add, edit or delete them, and toggles a privacy flag that is
 * passed to the adapter and shown on the title menu icon. The presenter loads data and reports
 * back through the PassengerView callbacks. List callbacks refresh the adapter, while popups are
 * queued through a PopupManager keyed by PassengerPopupType. When the stored privacy state is
 * SECRET_STATE_NO, toggling first requires a phone check: a slider captcha, then a verification
 * code, then the confirm dialog. The chosen state is saved in LocalCache together with the phone
 * number it belongs to.
 */
package com.caltevan.base.passenger;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Message;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.binding.ListTitleBinding;

import kotlin.Unit;

import com.caltevan.base.R;
import com.caltevan.base.account.widget.PerfectSelfPopup;
import com.caltevan.base.account.widget.SafeErrorPopup;
import com.caltevan.base.data.enums.PassengerPopupType;
import com.caltevan.base.data.enums.SecretStateType;
import com.caltevan.base.data.global.CaptchaResultG;
import com.caltevan.base.data.global.PassengerResultG;
import com.caltevan.base.http.model.AccountModel;
import com.caltevan.base.mvp.BaseLibActivity;
import com.caltevan.base.passenger.adapter.PassengerAdapter;
import com.caltevan.base.passenger.presenter.PassengerPresenter;
import com.caltevan.base.passenger.widget.SecretPhonePopup;
import com.caltevan.base.util.PopupManager;
import com.caltevan.base.util.PopupState;
import com.caltevan.base.util.log.LogF;
import com.caltevan.lib.popup.TextPopup;
import com.caltevan.lib.popup.captcha.CaptchaPopup;
import com.caltevan.lib.util.LocalCache;
import com.caltevan.lib.util.MyHandler;
import com.caltevan.lib.util.StatusBarUtils;
import com.caltevan.lib.util.TextUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public class PassengerActivity extends BaseLibActivity<PassengerPresenter, ListTitleBinding> implements PassengerPresenter.PassengerView {
	
	private PassengerAdapter adapter;
	private PerfectSelfPopup updateSelfPopup;
	private SecretPhonePopup secretPhonePopup;
	private CaptchaPopup captchaPopup;
	private SafeErrorPopup safeErrorPopup;
	private MyHandler mHandler;
	/**
	 * Starts as true and is switched off at startup only when the stored state for the current
	 * phone is SECRET_STATE_CLOSE.
	 */
	private boolean isOpenSecret = true;
	private String userPhone = "";
	/**
	 * Stays unset until notifyUserPhone runs, which is also the only place the menu listener that
	 * reads it is registered.
	 */
	private SecretStateType isSafeType;
	/**
	 * The manager is given every PassengerPopupType and uses showPopupOf as the callback that
	 * actually displays a type.
	 */
	private final PopupManager<PassengerPopupType> popupManager = new PopupManager<>(PassengerPopupType.getValues(), this::showPopupOf);
	
	private void initRecyclerView() {
		mDataBinding.recycler.setLayoutManager(new LinearLayoutManager(mContext));
		adapter = new PassengerAdapter(mContext, mPresenter.passengers);
		mDataBinding.recycler.setAdapter(adapter);
		mDataBinding.recycler.addOnItemTouchListener(new OnItemClickListener() {
			@Override
			public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
				super.onItemChildClick(adapter, view, position);
				// Only the delete and edit child views react; other taps inside a row are ignored.
				if(view.getId() == R.id.item_passenger_delete)
					confirmDeletePassenger(PassengerActivity.this, position);
				else if(view.getId() == R.id.item_passenger_edit)
					startEditPassenger(PassengerActivity.this, position);
			}
			
			@Override
			public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
			}
		});
	}
	
	static void startEditPassenger(PassengerActivity activity, int position) {
		activity.openEditPassenger(position);
	}
	
	static void startUpdateSelf(PassengerActivity activity, String token, PassengerResultG passengerResultG) {
		activity.startUpdateSelfActivity(token, passengerResultG);
	}
	
	static void confirmDeletePassenger(PassengerActivity activity, int position) {
		activity.showDeleteConfirm(position);
	}
	
	private void openEditPassenger(int position) {
		PassengerResultG passengerResultG = mPresenter.passengers.get(position);
		Intent intent = new Intent(mContext, AddPassengerActivity.class);
		intent.putExtra("contactInfo", passengerResultG);
		intent.putExtra("isSecret", isOpenSecret);
		// This request code pairs with onActivityResult, which reloads on result code 1 or
		// mPageType.
		customStartActivity(intent, mPageType);
	}
	
	private void onAddPassengerClick(View view) {
		startAddPassenger();
	}
	
	private void onSecretMenuClick(final String phone) {
		// A SECRET_STATE_NO state requires the phone verification popup first; any other value
		// goes straight to the toggle confirmation.
		if(isSafeType == SecretStateType.SECRET_STATE_NO)
			showSecretPhonePopup(phone);
		else
			showSecretToggleConfirm();
		
	}
	
	private void callPhone(String phone, View view) {
		doCall(phone);
	}
	
	private void startUpdateSelfActivity(String token, PassengerResultG passengerResultG) {
		Intent intent = new Intent(mContext, AddPassengerActivity.class);
		intent.putExtra("updateSelfToken", token);
		intent.putExtra("contactInfo", passengerResultG);
		intent.putExtra("pageType", 1);
		customStartActivity(intent, 1);
	}
	
	// Message 1 is sent with a delay after a successful captcha check to close the captcha popup
	private boolean handleMessage(Message msg) {
		// The message is posted 1000 ms after a successful captcha check, so the success state set
		// by setSucceed stays visible for that second before dismissal.
		if(msg.what == 1) {
			if(captchaPopup != null)
				captchaPopup.dismiss();
		}
		return false;
	}
	
	private void toggleSecret() {
		isOpenSecret = !isOpenSecret;
		// The new state is stored as "1" or "0" alongside the current phone, which notifyUserPhone
		// later compares before trusting the stored value.
		String isSafe =  isOpenSecret ? "1":"0";
		LocalCache.writeSimpleString(mContext, "libContactSecret", isSafe);
		LocalCache.writeSimpleString(mContext, "libSecretPhone", userPhone);
		// isSafeType is re-derived from the same string, so later menu clicks follow the freshly
		// stored state.
		isSafeType = SecretStateType.typeOf(isSafe);
		
		refreshSecretState();
	}
	
	private void requestDeletePassenger(int position) {
		mPresenter.deletePassenger3(position);
	}
	
	private void showSecretPhonePopup(String phone) {
		secretPhonePopup = new SecretPhonePopup(mContext)
				                   .setPhoneNum(phone)
				                   .setOnPopupListener(new SecretPhonePopup.OnPopupListener() {
					                   @Override
					                   public void onSendCode() {
						                   // Sending a code first fetches a slider captcha; the
						                   // code itself is requested only once the slider passes,
						                   // in onAccess.
						                   mPresenter.loadSliderCaptcha(phone);
					                   }
					
					                   @Override
					                   public void onVerifyCode(String code) {
						                   // A correct code comes back through
						                   // notifyCheckVerifyCode.
						                   mPresenter.checkVerifyCode2(phone, code);
					                   }
				                   })
				                   .showPopup();
	}
	
	private void showDeleteConfirm(int position) {
		new TextPopup(mContext)
				.setType(TextPopup.TEXT_TWO_BUTTON)
				.setText(getString(R.string.is_delete_passenger), ContextCompat.getColor(mContext, R.color.black))
				.setOnRightListener(()-> requestDeletePassenger(position))
				.showPopup();
	}
	
	private void startAddPassenger() {
		customStartActivity(new Intent(mContext, AddPassengerActivity.class), mPageType);
	}
	
	private void onUpdateSelfDismissed() {
		popupManager.onPopupDismissed();
	}
	
	@SuppressLint("NotifyDataSetChanged")
	private void refreshSecretState() {
		mDataBinding.titleView.setMenuImage(isOpenSecret ? R.mipmap.base_secret : R.mipmap.base_no_secret);
		// Guards calls made before initRecyclerView has created the adapter; the menu icon updates
		// regardless.
		if(adapter != null) {
			adapter.setSecret(isOpenSecret);
			adapter.notifyDataSetChanged();
		}
	}
	
	private void showSecretToggleConfirm() {
		TextPopup textPopup = new TextPopup(this)
				.setType(TextPopup.TITLE_TWO_BUTTON)
				.setTitle("要"+(isOpenSecret ? "关闭" : "开启")+"隐私模式吗？", ContextCompat.getColor(mContext, R.color.black), true);
		
		textPopup.setText(""+ (isOpenSecret ? "关闭后将显示" : "开启后将隐藏") + "常用信息列表中的证件号，手机号等个人信息")
				.setOnRightListener(()-> this.toggleSecret())
				.showPopup();
	}
	
	@Override
	protected PassengerPresenter initPresenter() {
		return new PassengerPresenter(this, this, new AccountModel());
	}
	
	@Override
	protected void initCreate() {
		mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_lib_passenger);
		StatusBarUtils.initStatusBar(this, R.color.white);
		
		initRecyclerView();
		// True is passed only on this first load; reloads after returning from another screen pass
		// false.
		mPresenter.loadPassengerList(true);
		mDataBinding.textView.setOnClickListener(this::onAddPassengerClick);
		
		// The phone comes back through notifyUserPhone, which loads the privacy state and wires up
		// the title menu.
		mPresenter.showUserPhone();
		mHandler = new MyHandler(mContext, this::handleMessage);
	}
	
	@Override
	public void showUpdateSelfPopup(final String token, final PassengerResultG passengerResultG) {
		(updateSelfPopup = new PerfectSelfPopup(this)
				                  .setOnPerfectListener(new PerfectSelfPopup.OnPerfectListener() {
					                  @Override
					                  public void onCancel() {
					
					                  }
					
					                  @Override
					                  public void onEnsure() {
						                  startUpdateSelf(PassengerActivity.this, token, passengerResultG);
					                  }
				                  }))
				                  .setOnDismissListener(this::onUpdateSelfDismissed);
		
		notifyPendingPopup(PassengerPopupType.UPDATE_SELF);
	}
	
	private Unit showPopupOf(PassengerPopupType type) {
		switch(type) {
			case UPDATE_SELF: {
				if(updateSelfPopup != null)
					updateSelfPopup.showPopup();
			} break;
			
			case CHANGE_PASSENGER: {
				// This type has no popup object; the presenter's pendingNotice is shown as a
				// toast.
				toast(mPresenter.pendingNotice);
			} break;
		}
		// Returns Unit.INSTANCE because the callback handed to PopupManager yields kotlin.Unit.
		return Unit.INSTANCE;
	}
	
	@Override
	public void notifyInitialPopup(PassengerPopupType type) {
		popupManager.setPopupState(type, PopupState.HIDDEN);
	}
	
	@Override
	public void notifyPendingPopup(PassengerPopupType type) {
		popupManager.setPopupState(type, PopupState.PENDING_SHOW);
	}
	
	@SuppressLint("NotifyDataSetChanged")
	@Override
	public void notifyPassengerList() {
		adapter.notifyDataSetChanged();
		
	}
	
	@Override
	public void notifyDeletePassenger(int position) {
		// Only the single removed row is animated out instead of rebinding the whole list.
		adapter.notifyItemRemoved(position);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		LogF.e("Passenger",""+resultCode);
		// Code 1 comes back from the update-self screen and mPageType from the add and edit
		// screens; either one reloads the list.
		if(resultCode == 1 || resultCode == mPageType)
			mPresenter.loadPassengerList(false);
	}
	
	@Override
	public void notifyUserPhone(String phone) {
		userPhone = phone;
		String isSafe;
		// The stored choice is used only if it was saved for this same phone; for a different
		// phone both keys are cleared, so isSafe becomes empty.
		if(LocalCache.getSimpleString(mContext, "libSecretPhone").equals(phone))
			isSafe = LocalCache.getSimpleString(mContext, "libContactSecret");
		else {
			isSafe = "";
			LocalCache.writeSimpleString(mContext, "libSecretPhone", "");
			LocalCache.writeSimpleString(mContext, "libContactSecret", "");
		}
		isSafeType = SecretStateType.typeOf(isSafe);
		// Only an explicit CLOSE state turns privacy off; any other state leaves the default of
		// on.
		if(isSafeType == SecretStateType.SECRET_STATE_CLOSE)
			isOpenSecret = false;
		refreshSecretState();
		
		// The listener captures this phone, so verification uses the number reported here.
		mDataBinding.titleView.setOnMenuListener(() -> this.onSecretMenuClick(phone));
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Any popup that may still be open is dismissed so none outlives the activity.
		if(updateSelfPopup != null)
			updateSelfPopup.dismiss();
		if(secretPhonePopup != null)
			secretPhonePopup.dismiss();
		
		if(captchaPopup != null)
			captchaPopup.dismiss();
		if(safeErrorPopup != null)
			safeErrorPopup.dismiss();
	}
	
	@Override
	public void notifyCodeError(String errorInfo, final String phone) {
		// The captcha is closed before the account lock notice appears; tapping the phone shown in
		// the notice dials it through doCall.
		if(captchaPopup != null && captchaPopup.isShowing())
			captchaPopup.dismiss();
		
		safeErrorPopup = new SafeErrorPopup(this)
				                 .setText(errorInfo, ContextCompat.getColor(mContext, R.color.black))
				                 .setTel(phone)
				                 .setTitle("账号锁定提示", ContextCompat.getColor(mContext, R.color.black))
				                 .setButton("知道了").showPopup();
		safeErrorPopup.getTelView().setOnClickListener(view -> this.callPhone(phone, view));
	}
	
	@Override
	public void notifySendCodeFail() {
		if(secretPhonePopup != null)
			secretPhonePopup.notifySendCodeFail();
	}
	
	@Override
	public void notifySendCodeSucceed() {
		if(secretPhonePopup != null)
			secretPhonePopup.notifySendCodeSucceed();
	}
	
	@Override
	public void notifySliderCaptcha(final CaptchaResultG captchaResultG, final String phone) {
		// Nothing is shown if the response is missing or answerY is empty; answerY is parsed as an
		// int for setData.
		if(captchaResultG == null || TextUtil.isEmptyString(captchaResultG.getAnswerY()))
			return;
		
		// A popup that is already showing is reused, so a refresh replaces its images in place;
		// otherwise a new one is created.
		if(captchaPopup == null || !captchaPopup.isShowing())
			captchaPopup = new CaptchaPopup(mContext);
		
		captchaPopup.setData(captchaResultG.getBigImg(), captchaResultG.getSmallImg(), Integer.parseInt(captchaResultG.getAnswerY()))
				.setOnAccessListener(new CaptchaPopup.OnAccessListener() {
					@Override
					public void onAccess(long t, String trackList) {
						// The slider's time and track list, plus the image id, go with the phone
						// to request the verification code.
						mPresenter.sendVerifyCode3(phone,trackList,captchaResultG.getImgId(),t);
					}
					
					@Override
					public void onRefresh() {
						mPresenter.loadSliderCaptcha(phone);
					}
					
					@Override
					public void onDismiss() {
						// Closing the captcha is reported to the phone popup as a failed send.
						notifySendCodeFail();
					}
				});
		
		if(!captchaPopup.isShowing())
			captchaPopup.showPopup();
	}
	
	@Override
	public void notifyCheckVerifyCode() {
		secretPhonePopup.dismissPopup();
		// After a correct code, the phone popup closes and the usual toggle confirmation follows.
		showSecretToggleConfirm();
	}
	
	@Override
	public void notifyCaptchaVerify(boolean isSuccess,long time) {
		if(isSuccess) {
			if (captchaPopup != null) {
				captchaPopup.setSucceed(time);
				// Queues message 1 so handleMessage closes the captcha after one second.
				mHandler.sendEmptyMessageDelayed(1, 1000);
			}
		}else
			captchaPopup.setFailed();
		
	}
}
