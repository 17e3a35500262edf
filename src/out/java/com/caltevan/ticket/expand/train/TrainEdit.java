/*
 * Edits a passenger's phone number. The passenger object and account number come from the
 * launching intent and are stored on the presenter. The phone field is prefilled, and a save click
 * passes a valid mobile number to the presenter's updatePassenger. The presenter answers through
 * notifyUpdate. If the phone is unverified, TrainCheck is opened with the presenter's
 * mTrainPassengerResult; otherwise this page returns mPageType as its result and closes, as it
 * also does when TrainCheck comes back.
 */
package com.caltevan.ticket.expand.train;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.caltevan.base.data.enums.CheckType;
import com.caltevan.base.data.global.PassengerResultG;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.data.enums.PageType;
import com.caltevan.ticket.expand.train.presenter.TrainEditOtherPresenterTicket;
import com.caltevan.ticket.http.model.TrainModel;
import com.caltevan.ticket.main.TicketBaseActivity;
import com.caltevan.ticket.util.RxViewUtils;
import com.zh.carbyticket.R;
import com.zh.carbyticket.databinding.ActivityTrainOtherEditBinding;

/**
 * 编辑乘车人页面
 */
public class TrainEdit extends
		TicketBaseActivity<TrainEditOtherPresenterTicket, ActivityTrainOtherEditBinding> implements
		TrainEditOtherPresenterTicket.TrainView {

	@Override
	protected void initCreate() {
		mDataBinding = DataBindingUtil.setContentView(this,
				R.layout.activity_train_other_edit);

		Bundle bundle = getIntent().getExtras();
		if (null != bundle) {
			// Stored on the presenter so that updatePassenger and openTrainCheck can read them
			// later.
			mPresenter.mPassenger = (PassengerResultG) bundle.getSerializable("passenger");
			mPresenter.mAccountNo = bundle.getString("accountNo");
		}

		// An empty stored phone leaves the field with its layout default instead of blank text.
		if(!TextUtil.isEmptyString(mPresenter.mPassenger.getPhone())){
			mDataBinding.trainOtherEditPhone.setText(mPresenter.mPassenger.getPhone());
		}

		RxViewUtils.clicks(mDataBinding.trainOtherEditSave, this::onSaveClick);
	}

	@Override
	protected TrainEditOtherPresenterTicket initPresenter() {
		return new TrainEditOtherPresenterTicket(mContext, this, new TrainModel());
	}

	private void validateAndSave(){
		String phone = mDataBinding.trainOtherEditPhone.getText().toString();
		// Invalid numbers never reach the presenter; the user only gets a toast.
		if(TextUtil.isMobileNum(phone)){
			mPresenter.updatePassenger(phone);
		}else {
            toast("请输入正确的乘车人手机号");
		}
	}

	private void onSaveClick(Void unused) {
		validateAndSave();
	}

	private void openTrainCheck() {
		Intent intent = new Intent(mContext, TrainCheck.class);
		// Relies on the presenter having filled mTrainPassengerResult before it reports
		// PHONE_NOT_CHECK.
		intent.putExtra("captcha", mPresenter.mTrainPassengerResult.getCaptcha());
		intent.putExtra("phone", mPresenter.mTrainPassengerResult.getPhone());
		intent.putExtra("userName", mPresenter.mTrainPassengerResult.getPassengerName());
		intent.putExtra("accountNo", mPresenter.mAccountNo);
		intent.putExtra("passengerNo",
						mPresenter.mTrainPassengerResult.getPassengerId());
		intent.putExtra("pageType", PageType.TRAIN_PASSENGER_CHOICE.getType());
		// The request code and the "pageType" extra use the same value that onActivityResult later
		// compares as a result code.
		customStartActivity(intent, PageType.TRAIN_PASSENGER_CHOICE.getType());
	}

	@Override
	public void notifyUpdate(CheckType type) {
		if (CheckType.PHONE_NOT_CHECK == type) {
			openTrainCheck();
		} else {
			// Any type other than PHONE_NOT_CHECK counts as a finished update.
			setResult(mPageType);
			finish();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only the result code is checked, so any child returning TRAIN_PASSENGER_CHOICE closes
		// this page as well.
		if(resultCode == PageType.TRAIN_PASSENGER_CHOICE.getType()){
			setResult(mPageType);
			finish();
		}
	}
}
