/*
 * Lets the user pick a travel insurance option and hands the choice back to the caller. Price,
 * station and insurance number are read from the intent into the presenter before the presenter
 * loads the options into mTrainInsuranceList. The adapter shows that same list, so the presenter's
 * notifyInsuranceData and notifyInsuranceChoice callbacks only need to refresh it. Tapping an
 * ordinary row asks the presenter to select it. The last row instead shows a confirmation popup
 * when it is unchecked. The title back button, the back key, the popup's right button and a
 * completed choice all leave through returnResult, which sets result code 4.
 */
package com.caltevan.ticket.expand.train;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.caltevan.lib.popup.TextPopup;
import com.caltevan.ticket.data.entity.train.TrainInsuranceInfo;
import com.caltevan.ticket.data.enums.TicketProtocolType;
import com.caltevan.ticket.expand.train.adapter.TrainInsuranceAdapter;
import com.caltevan.ticket.expand.train.presenter.TrainInsurancePresenterTicket;
import com.caltevan.ticket.http.model.TrainModel;
import com.caltevan.ticket.main.TicketBaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zh.carbyticket.R;
import com.zh.carbyticket.databinding.ActivityTrainInsuranceBinding;

/**
 * 保险
 */
public class TrainInsurance extends
		TicketBaseActivity<TrainInsurancePresenterTicket, ActivityTrainInsuranceBinding> implements
		TrainInsurancePresenterTicket.TrainView {

	private TrainInsuranceAdapter adapter;

	@Override
	protected void initCreate() {
		mDataBinding = DataBindingUtil.setContentView(this,
				R.layout.activity_train_insurance);

		// Data is requested before the adapter exists; this is fine because the adapter is bound
		// to the presenter's list object, not a copy taken here.
		loadInsuranceData();
		initRecycler();

		mDataBinding.trainInsuranceTitle.setOnBackListener(
				this::returnResult
		);
	}

	@Override
	protected TrainInsurancePresenterTicket initPresenter() {
		return new TrainInsurancePresenterTicket(mContext, this, new TrainModel());
	}

	private void loadInsuranceData() {
		Intent intent = getIntent();
		// Extras are read only when "price" is present; otherwise the presenter fields keep
		// whatever they held.
		if (intent != null && intent.hasExtra("price")) {
			mPresenter.mPrice = intent.getStringExtra("price");
			mPresenter.mStationNo = intent.getStringExtra("stationNo");
			mPresenter.mInsuranceNo = intent.getStringExtra("no");
		}

		mPresenter.getInsuranceData();
	}

	private void initRecycler() {
		mDataBinding.trainInsuranceList.setLayoutManager(new LinearLayoutManager(this));
		adapter = new TrainInsuranceAdapter(mPresenter.mTrainInsuranceList);
		mDataBinding.trainInsuranceList.setAdapter(adapter);

		mDataBinding.trainInsuranceList.addOnItemTouchListener(new OnItemClickListener() {
			@Override
			public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
				// The last row is handled apart from the others. When it is unchecked a click
				// shows the popup instead of selecting it; when it is already checked the click
				// does nothing.
				if (position == (mPresenter.mTrainInsuranceList.size() - 1)) {
					if (!mPresenter.mTrainInsuranceList.get(position).getChecked().isType()) {
						showRejectPopup();
					}
				} else {
					mPresenter.setCheckInsurance(position);
				}
			}

			@Override
			public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
				if (view.getId() == R.id.train_insurance_notice) {
					jumpToProtocol(TicketProtocolType.TRAIN_INSURANCE_PROTOCOL);
				}
			}
		});
	}

	private void returnResult() {
		Intent intent = new Intent();
		// When isCheckNotBuy is true, the caller receives isInsurance=false and an empty
		// TrainInsuranceInfo instead of the selected entry.
		intent.putExtra("isInsurance", !mPresenter.isCheckNotBuy());
		intent.putExtra("data",
				!mPresenter.isCheckNotBuy() ? mPresenter.getCheckInsurance() : new TrainInsuranceInfo());
		// Result code 4 is fixed and is the same for every exit path.
		setResult(4, intent);
		finish();
	}

	private void showRejectPopup() {
		new TextPopup(this)
				.setText("为了让家人放心，建议您选购出行保障; 小小一份保险，守护大安全",
						ContextCompat.getColor(mContext, R.color.black))
				.setType(TextPopup.TEXT_TWO_BUTTON)
				.setOnRightListener(
						this::returnResult
				).setOnLeftListener(
						this::selectLastInsurance
		).setButton("残忍拒绝", "买份安心").showPopup();
	}

	private void selectLastInsurance() {
		// Uses index size()-1, the same last row that the click handler guards.
		mPresenter.setCheckInsurance(mPresenter.mTrainInsuranceList.size() - 1);
	}

	@Override
	public void notifyInsuranceChoice() {
		adapter.notifyDataSetChanged();
		// Choosing an option closes the page at once with the new selection.
		returnResult();
	}

	@Override
	public void notifyInsuranceData() {
		adapter.notifyDataSetChanged();
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back sends the result, and the method then returns false rather than deferring to
			// the superclass.
			returnResult();
		}
		return false;
	}
}
