/*
 * Drives the screen where a user sets up a train ticket grab by choosing dates, then trains, then
 * seats, each through its own popup. The choices are kept in the presenter's mCheckedDates,
 * mCheckedShiftList and mCheckedSitList, and the stations live in mCheckedModel. A change made
 * upstream clears what depends on it: new stations clear everything, new dates clear trains and
 * seats, and new trains clear seats. The end-time section appears only once all three lists are
 * filled. Submitting packs the lists and the model into a bundle for GrabTrainSubmit, and the back
 * key closes any open popup before it finishes the activity.
 */
package com.caltevan.ticket.expand.grab;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.caltevan.lib.popup.TextPopup;
import com.caltevan.ticket.data.dao.bean.TrainCityInfo;
import com.caltevan.ticket.data.entity.train.DateInfo;
import com.caltevan.ticket.data.entity.train.ShiftSeatInfo;
import com.caltevan.ticket.data.entity.train.TrainResult;
import com.caltevan.ticket.data.enums.PageType;
import com.caltevan.ticket.data.enums.TicketProtocolType;
import com.caltevan.ticket.expand.grab.presenter.GrabTrainPresenterTicket;
import com.caltevan.ticket.expand.grab.widget.ChoiceGrabTicketDatePopup;
import com.caltevan.ticket.expand.grab.widget.ChoiceGrabTicketShiftPopup;
import com.caltevan.ticket.expand.grab.widget.ChoiceGrabTicketSitPopup;
import com.caltevan.ticket.expand.train.TrainChoiceCity;
import com.caltevan.ticket.http.model.GrabModel;
import com.caltevan.ticket.main.TicketBaseActivity;
import com.caltevan.ticket.util.RxViewUtils;
import com.zh.carbyticket.R;
import com.zh.carbyticket.databinding.ActivityGrabTrainTicketBinding;

import java.util.List;

/**
 * 抢票入口
 */
public class GrabTrainTicket extends TicketBaseActivity<GrabTrainPresenterTicket,ActivityGrabTrainTicketBinding>
		implements GrabTrainPresenterTicket.GrabTrainView {

	/**
	 * Created on first use and then reused, so station changes must be pushed into it through its
	 * setters, because it was built with the station numbers of that moment.
	 */
	private ChoiceGrabTicketShiftPopup shiftPopup;
	/**
	 * Rebuilt each time the date picker opens; the field keeps the latest one so the back handling
	 * can dismiss it.
	 */
	private ChoiceGrabTicketDatePopup datePopup;
	/**
	 * Set only by showNoticeDialog; the popup from showIncompleteInfoPopup is not stored here, so
	 * back handling does not see it.
	 */
	private TextPopup textPopup;
	private ChoiceGrabTicketSitPopup sitPopup;

	/**
	 * 注册抢票监听事件
	 */
	private void bindClicks() {
		/* 座席 */
		RxViewUtils.clicks(mDataBinding.grabTrainTicketSit, this::onSitClick);
		/* 车次 */
		RxViewUtils.clicks(mDataBinding.grabTrainTicketShift, this::onShiftClick);
		/* 时间 */
		RxViewUtils.clicks(mDataBinding.grabTrainTicketTime, this::onTimeClick);
		/* 确定拉起抢票 */
		RxViewUtils.clicks(mDataBinding.clickGrabTrainTicket, this::onGrabClick);
		/* 出发城市与到达城市互换 */
		RxViewUtils.clicks(mDataBinding.grabTrainTicketChange, this::onChangeClick);
		/* 出发城市 */
		RxViewUtils.clicks(mDataBinding.grabTrainTicketStart, this::onStartClick);
		/* 到达城市 */
		RxViewUtils.clicks(mDataBinding.grabTrainTicketEnd, this::onEndClick);
		/* 返回键 */
		RxViewUtils.clicks(mDataBinding.titleGrabTrainTicket.getBackView(), this::onBackClick);
		// The menu listener is attached directly rather than through RxViewUtils, and it opens the
		// train grab protocol document.
		mDataBinding.titleGrabTrainTicket.setOnMenuListener(this::openProtocol);
	}

	/**
	 * 返回键单击事件
	 */
	private void onBackClick(Void aVoid) {
		dismissPopupsOrFinish();
	}

	/**
	 * 日期选择监听
	 */
	private void onDateChosen(List<DateInfo> list) {
		// The display name built from the new dates is compared with the current trimmed text; an
		// equal name counts as no change, so train and seat choices stay as they are.
		String stationName = mPresenter.getChoiceDateName(list);
		if (!stationName.equals(mDataBinding.grabTrainTicketTime.getContentText().trim())) {
			// The notice view shows only when exactly one date is chosen; two or more dates hide
			// it.
			if (list.size() == 1) {
				mDataBinding.grabTrainTicketTime.getNoticeView().setVisibility(View.VISIBLE);
			} else{
				mDataBinding.grabTrainTicketTime.getNoticeView().setVisibility(View.GONE);
			}

			// Dates are replaced wholesale, and the trains and seats picked for the old dates are
			// cleared, with their hints and notices reset.
			mDataBinding.grabTrainTicketTime.setContentText(stationName);
			/* 清除已选日期 */
			mPresenter.mCheckedDates.clear();
			/* 填充已选择日期 */
			mPresenter.mCheckedDates.addAll(list);
			/* 提示框初始化 */
			mDataBinding.grabTrainTicketShift.setContentHintText("\u8bf7\u9009\u62e9\u8f66\u6b21");
			mDataBinding.grabTrainTicketShift.getNoticeView().setVisibility(View.GONE);
			/* 车次数据刷新 */
			mPresenter.mCheckedShiftList.clear();

			/* 提示框初始化 */
			mDataBinding.grabTrainTicketSit.setContentHintText("\u8bf7\u9009\u62e9\u5ea7\u5e2d");
			mDataBinding.grabTrainTicketSit.getNoticeView().setVisibility(View.GONE);
			/* 座席数据刷新 */
			mPresenter.mCheckedSitList.clear();

			// Called again because clearing trains and seats leaves the selection incomplete,
			// which hides the end-time section.
			updateEndTimeVisibility();
		}
	}

	/**
	 * 车次选择监听
	 */
	private void onShiftChosen(List<TrainResult.TrainInfo> allList, List<TrainResult.TrainInfo> fullList, List<TrainResult.TrainInfo> canGrabList) {

		// The name is built from all selected trains and the full ones, then compared with the
		// trimmed current text; a match returns early and leaves the seats untouched.
		String stationName = mPresenter.getShiftName(allList,fullList);
		if (stationName.equals(mDataBinding.grabTrainTicketShift.getContentText().trim())) {
			return;
		}
		/* 提示框初始化 */
		mDataBinding.grabTrainTicketSit.setContentHintText("\u8bf7\u9009\u62e9\u5ea7\u5e2d");
		mDataBinding.grabTrainTicketSit.getNoticeView().setVisibility(View.GONE);
		/* 座席数据刷新 */
		mPresenter.mCheckedSitList.clear();

		// Only canGrabList is stored as the selection; fullList only changes how the text is
		// shown.
		mPresenter.mCheckedShiftList.clear();
		mPresenter.mCheckedShiftList.addAll(canGrabList);
		// When any selected train is full, the text goes through the presenter's getTip instead of
		// being shown raw.
		if(fullList.size()>0){
			mDataBinding.grabTrainTicketShift.setContentText(mPresenter.getTip(stationName.trim()));
		} else{
			mDataBinding.grabTrainTicketShift.setContentText(stationName);
		}

		// The notice shows only for exactly one grabbable train, so three grabbable trains hide
		// it.
		if (mPresenter.mCheckedShiftList.size()==1) {
			mDataBinding.grabTrainTicketShift.getNoticeView().setVisibility(View.VISIBLE);
		} else{
			mDataBinding.grabTrainTicketShift.getNoticeView().setVisibility(View.GONE);
		}

		updateEndTimeVisibility();
	}

	/**
	 * 出发城市拉起
	 */
	private void openStartCityPicker() {
		Intent intent = new Intent(mContext, TrainChoiceCity.class);
		intent.putExtra("pageType", PageType.MAIN_TRAIN_START.getType());
		startActivityForResult(intent, PageType.MAIN_TRAIN_START.getType());
	}

	private void onEndClick(Void aVoid) {
		openEndCityPicker();
	}

	/**
	 * 座席选择回执
	 */
	private void onSitChosen(List<ShiftSeatInfo> shiftSeatInfos) {

		// A null or empty result is ignored and the earlier seat selection is kept.
		if (shiftSeatInfos == null || shiftSeatInfos.size() <= 0) {
			return;
		}

		String stationName = mPresenter.getSitName(shiftSeatInfos);
		// Unlike the date and train handlers, this compares the untrimmed content text.
		if (stationName.equals(mDataBinding.grabTrainTicketSit.getContentText())) {
			return;
		}
		mDataBinding.grabTrainTicketSit.setContentText(stationName);
		/* 清除已选座席 */
		mPresenter.mCheckedSitList.clear();
		/* 填充已选择席别 */
		mPresenter.mCheckedSitList.addAll(shiftSeatInfos);
		if (mPresenter.mCheckedSitList.size()==1) {
			mDataBinding.grabTrainTicketSit.getNoticeView().setVisibility(View.VISIBLE);
		} else{
			mDataBinding.grabTrainTicketSit.getNoticeView().setVisibility(View.GONE);
		}

		updateEndTimeVisibility();
	}

	/**
	 * 目的地拉起
	 */
	private void openEndCityPicker() {
		TrainCityInfo info = new TrainCityInfo();
		info.setStationNo(mPresenter.mCheckedModel.getFromStationNo());
		info.setStationName(mPresenter.mCheckedModel.getFromStation());
		Intent intent = new Intent(mContext, TrainChoiceCity.class);
		intent.putExtra("pageType", PageType.MAIN_TRAIN_END.getType());
		// The request code is the page type; onActivityResult matches the returned resultCode
		// against the same page types.
		intent.putExtra("cityName", mPresenter.mCheckedModel.getFromStation());
		startActivityForResult(intent, PageType.MAIN_TRAIN_END.getType());
	}

	private void onStartClick(Void aVoid) {
		openStartCityPicker();
	}

	/**
	 * 提交预下单数据
	 *
	 */
	private void checkAndSubmit() {
		// All three lists must be non-empty, the same condition that updateEndTimeVisibility uses;
		// otherwise the incomplete-info popup is shown.
		if (mPresenter.mCheckedDates.size() <= 0 || mPresenter.mCheckedShiftList.size() <= 0 || mPresenter.mCheckedSitList.size() <= 0) {
			showIncompleteInfoPopup();
		} else{
			// With exactly one train, control passes to the presenter's initTrainDetail with the
			// model and the first date's string instead of submitting; with three trains, for
			// example, startToGrabSubmit runs directly.
			if(mPresenter.mCheckedShiftList.size()==1){
				mPresenter.initTrainDetail(mPresenter.mCheckedModel,mPresenter.mCheckedDates.get(0).getDateString());
				return;
			}
			startToGrabSubmit();
		}
	}

	private void onChangeClick(Void aVoid) {
		swapStations();
	}

	private void showIncompleteInfoPopup() {
		new TextPopup(this)
				.setText("\u8bf7\u5b8c\u5584\u62a2\u7968\u4fe1\u606f", ContextCompat.getColor(this, R.color.black))
				.setType(TextPopup.TEXT_ONE_BUTTON)
				.setButton(getResources().getString(R.string.know))
				.showPopup();
	}

	private void onGrabClick(Void aVoid) {
		checkAndSubmit();
	}

	private void swapStations() {
		// The presenter swaps the model first, so the popup's station numbers and the two text
		// views below read the swapped values before resetSelections clears the choices.
		mPresenter.setChangeData();
		if (shiftPopup != null) {
			shiftPopup.setToStationNo(mPresenter.mCheckedModel.getToStationNo());
			shiftPopup.setFromStationNo(mPresenter.mCheckedModel.getFromStationNo());
		}
		mDataBinding.grabTrainTicketStart.setText(mPresenter.mCheckedModel.getFromStation());
		mDataBinding.grabTrainTicketEnd.setText(mPresenter.mCheckedModel.getToStation());
		resetSelections();
	}

	/**
	 * 时间单击事件
	 */
	private void onTimeClick(Void aVoid) {
		showDatePopup();
	}

	/**
	 * 车次选择弹窗
	 */
	private void showShiftPopup() {
		// Identical station numbers on both ends block the popup with a toast.
		if (mPresenter.mCheckedModel.getFromStationNo().equals(mPresenter.mCheckedModel.getToStationNo())) {
			toast("\u51fa\u53d1\u57ce\u5e02\u548c\u76ee\u7684\u57ce\u5e02\u4e0d\u80fd\u76f8\u540c");
			return;
		}

		if (mPresenter.mCheckedDates.size() <= 0) {
			toast("\u8bf7\u9009\u62e9\u51fa\u53d1\u65e5\u671f");
			return;
		}

		View view = getLayoutInflater().inflate(R.layout.popup_choice_grab_ticket_shift, null);
		// The popup is built once with the current stations and the presenter's time comparator;
		// later station changes reach it only through the setters.
		if (shiftPopup == null) {
			shiftPopup = new ChoiceGrabTicketShiftPopup(view, this,
					mPresenter.mCheckedModel.getFromStationNo(),
					mPresenter.mCheckedModel.getToStationNo(),
					mPresenter.mSortUpTrainTimeCompare);
			shiftPopup.setOnChoiceGrabTicketShiftListener(this::onShiftChosen);
		}
		// The checked list, the train limit and the dates are re-applied on every open, so the
		// reused popup reflects the latest selection.
		shiftPopup.setCheckedList(mPresenter.mCheckedShiftList);
		shiftPopup.setShiftLimit(mPresenter.mShiftLimit);
		shiftPopup.initShiftData(mPresenter.getCheckedDates());

		// A tap while it is showing closes it; otherwise it is shown anchored to the top.
		if(shiftPopup.isShowing()){
			shiftPopup.dismiss();
		} else{
			shiftPopup.showAtLocation(view, Gravity.TOP, 0, 0);
		}
	}

	private void onShiftClick(Void aVoid){
		showShiftPopup();
	}

	private void showDatePopup() {
		if (mPresenter.mCheckedModel.getFromStationNo().equals(mPresenter.mCheckedModel.getToStationNo())) {
			toast("\u51fa\u53d1\u57ce\u5e02\u548c\u76ee\u7684\u57ce\u5e02\u4e0d\u80fd\u76f8\u540c");
			return;
		}
		View view = getLayoutInflater().inflate(R.layout.popup_choice_grab_ticket_date, null);
		datePopup = new ChoiceGrabTicketDatePopup(view, this);
		datePopup.setOnGrabTicketChoiceDateListener(this::onDateChosen);
		// The presenter's date list and mLimitDay decide which dates can be picked.
		datePopup.setNewDate(mPresenter.getNewList(), mPresenter.mLimitDay);

		if (datePopup.isShowing()) {
			datePopup.dismiss();
		} else {
			datePopup.showAtLocation(view, Gravity.TOP, 0, 0);
		}
	}

	/**
	 * 座席单击事件
	 */
	private void onSitClick(Void aVoid) {
		showSitPopup();
	}

	private void updateEndTimeVisibility() {
		// Visible only when dates, trains and seats all have at least one entry.
		if (mPresenter.mCheckedDates.size() <= 0 || mPresenter.mCheckedShiftList.size() <= 0 || mPresenter.mCheckedSitList.size() <= 0) {
			mDataBinding.layoutGrabTicketEndTime.setVisibility(View.GONE);
		} else{
			mDataBinding.layoutGrabTicketEndTime.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 座席选择弹窗
	 */
	private void showSitPopup() {

		// The checks run in order (distinct stations, a date, a train), and the first one that
		// fails shows its toast and stops.
		if (mPresenter.mCheckedModel.getFromStationNo().equals(mPresenter.mCheckedModel.getToStationNo())) {
			toast("\u51fa\u53d1\u57ce\u5e02\u548c\u76ee\u7684\u57ce\u5e02\u4e0d\u80fd\u76f8\u540c");
			return;
		}

		if (mPresenter.mCheckedDates.size() <= 0) {
			toast("\u8bf7\u9009\u62e9\u51fa\u53d1\u65e5\u671f");
			return;
		}

		if (mPresenter.mCheckedShiftList.size() <= 0) {
			toast("\u8bf7\u9009\u62e9\u8f66\u6b21");
			return;
		}

		// Seat options come from the presenter and depend on the current train selection.
		List<ShiftSeatInfo> list = mPresenter.getGrabSitList();
		View view = getLayoutInflater().inflate(R.layout.popup_choice_grab_ticket_sit, null);
		sitPopup = new ChoiceGrabTicketSitPopup(view, this, list);
		sitPopup.setOnGrabTicketChoiceSitListener(this::onSitChosen);

		if (sitPopup.isShowing()){ sitPopup.dismiss();}

		sitPopup.showAtLocation(view, Gravity.TOP, 0, 0);
	}

	/* 重置 */
	private void resetSelections() {
		/* 提示框初始化 */
		mDataBinding.grabTrainTicketShift.setContentHintText("\u8bf7\u9009\u62e9\u8f66\u6b21");
		mDataBinding.grabTrainTicketShift.getNoticeView().setVisibility(View.GONE);
		mDataBinding.grabTrainTicketTime.setContentHintText("\u8bf7\u9009\u62e9\u65e5\u671f");
		mDataBinding.grabTrainTicketTime.getNoticeView().setVisibility(View.GONE);
		mDataBinding.grabTrainTicketSit.setContentHintText("\u8bf7\u9009\u62e9\u5ea7\u5e2d");
		mDataBinding.grabTrainTicketSit.getNoticeView().setVisibility(View.GONE);
		// The reused train popup has its own checked state, which is cleared here so it does not
		// keep trains picked for old stations or dates.
		if (shiftPopup != null) {
			shiftPopup.clearShiftChecked();
		}
		// The presenter's stored selections are cleared before visibility is recomputed, so the
		// end-time section hides.
		mPresenter.cleanData();
		updateEndTimeVisibility();
	}

	private void dismissPopupsOrFinish() {
		// Every popup that is showing gets dismissed, and the activity finishes only when none was
		// open; with the date popup open, the first back closes it and a second back finishes.
		boolean dismissed = false;
		if (textPopup != null && textPopup.isShowing()) {
			textPopup.dismiss();
			dismissed = true;
		}
		if (datePopup != null && datePopup.isShowing()) {
			datePopup.dismiss();
			dismissed = true;
		}
		if (shiftPopup != null && shiftPopup.isShowing()) {
			shiftPopup.dismiss();
			dismissed = true;
		}
		if (sitPopup != null && sitPopup.isShowing()) {
			sitPopup.dismiss();
			dismissed = true;
		}
		if (!dismissed) {
			finish();
		}
	}

	private void openProtocol() {
		jumpToProtocol(TicketProtocolType.TRAIN_GRAB_DOC);
	}


	@Override
	protected void initCreate() {
		// The binding must be set before bindClicks and initView, because both read mDataBinding.
		mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_grab_train_ticket);
		bindClicks();
		initView();
	}

	@Override
	protected GrabTrainPresenterTicket initPresenter() {
		// The activity is passed both as the context and as the GrabTrainView, together with a new
		// GrabModel.
		return new GrabTrainPresenterTicket(this,this,new GrabModel());
	}

	/**
	 * 初始化界面
	 */
	public void initView() {
		// The model and the "checked" date string come from the launching intent; mCurrentDate is
		// read below only after setInitData has run.
		mPresenter.mCheckedModel = getIntent().getParcelableExtra("model");
		String checkedDate = getIntent().getStringExtra("checked");
		mPresenter.setInitData(checkedDate);

		mDataBinding.grabTrainTicketSit.getNoticeView().setVisibility(View.GONE);
		mDataBinding.grabTrainTicketStart.setText(mPresenter.mCheckedModel.getFromStation());
		mDataBinding.grabTrainTicketEnd.setText(mPresenter.mCheckedModel.getToStation());
		// The train field starts with the model's train number and its notice visible, while the
		// seat notice starts hidden.
		mDataBinding.grabTrainTicketShift.setContentText(mPresenter.mCheckedModel.getTrainNo().trim());
		mDataBinding.grabTrainTicketShift.getNoticeView().setVisibility(View.VISIBLE);
		mDataBinding.grabTrainTicketTime.setContentText(mPresenter.mCurrentDate.getFullText().trim());
		mPresenter.getHoliday();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Results are matched on resultCode; any other code returns without resetting, and a
		// missing city also returns early.
		if (resultCode == PageType.MAIN_TRAIN_START.getType()) {
			TrainCityInfo cityInfo = data.getParcelableExtra("data");
			if (cityInfo == null) {
				return;
			}
			mPresenter.mCheckedModel.setFromStation(cityInfo.getStationName());
			mPresenter.mCheckedModel.setFromStationNo(cityInfo.getStationNo());
			mDataBinding.grabTrainTicketStart.setText(mPresenter.mCheckedModel.getFromStation());
			if (shiftPopup != null) {
				shiftPopup.setFromStationNo(cityInfo.getStationNo());
			}
		} else if (resultCode == PageType.MAIN_TRAIN_END.getType()) {
			TrainCityInfo cityInfo = data.getParcelableExtra("data");
			if (cityInfo == null) {
				return;
			}
			mPresenter.mCheckedModel.setToStation(cityInfo.getStationName());
			mPresenter.mCheckedModel.setToStationNo(cityInfo.getStationNo());
			mDataBinding.grabTrainTicketEnd.setText(mPresenter.mCheckedModel.getToStation());
			if (shiftPopup != null) {
				shiftPopup.setToStationNo(cityInfo.getStationNo());
			}
		} else{
			return;
		}

		// Any accepted station change invalidates dates, trains and seats.
		resetSelections();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		switch (keyCode) {
			case KeyEvent.KEYCODE_BACK:// 按下返回键
				dismissPopupsOrFinish();
				break;
		}
		// Returns true for every key, so keys other than back are consumed without default
		// handling.
		return true;
	}

	@Override
	public void showNoticeDialog() {
		// The left button submits with the current selection, and the right one reopens the train
		// popup so more trains can be added.
		textPopup = new TextPopup(this)
				.setText("\u5efa\u8bae\u60a8\u9009\u62e9\u5907\u9009\u8f66\u6b21\uff0c\u53ef\u63d0\u5347\u62a2\u7968\u6210\u529f\u7387\uff0c\u4fdd\u969c\u60a8\u7684\u51fa\u884c\u54e6~", ContextCompat.getColor(this, R.color.black))
				.setType(TextPopup.TEXT_TWO_BUTTON)
				.setOnLeftListener(this::startToGrabSubmit)
				.setOnRightListener(this::showShiftPopup)
				.setButton("\u6682\u4e0d\u9700\u8981", "\u53bb\u9009\u62e9")
				.showPopup();
	}

	@Override
	public void startToGrabSubmit() {
		Intent intent = new Intent(this, GrabTrainSubmit.class);
		Bundle bundle = new Bundle();
		// The lists, model and current date go under fixed keys inside a Bundle, which is attached
		// as the "bundle" extra.
		bundle.putParcelableArrayList("dates", mPresenter.mCheckedDates);
		bundle.putParcelableArrayList("shifts", mPresenter.mCheckedShiftList);
		bundle.putParcelableArrayList("sits", mPresenter.mCheckedSitList);
		bundle.putParcelable("checkedModel", mPresenter.mCheckedModel);
		bundle.putParcelable("currentDate", mPresenter.mCurrentDate);
		intent.putExtra("bundle", bundle);
		startActivity(intent);
	}
}
