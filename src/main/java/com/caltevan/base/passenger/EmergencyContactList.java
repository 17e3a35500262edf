/*
 * Shows a list of emergency contacts held in the presenter's emergencies list, followed by a
 * single footer row that either offers to add another contact or reports that there are none. On
 * create, the recycler is built and the presenter is asked to load. The presenter calls back
 * notifyEmergencyList, which refreshes the rows and rebuilds the footer. Tapping a row's
 * description area opens the edit screen, and the footer opens the add screen, both with request
 * code 1. A result code of 1 reloads the list and marks that a result must be set when the page
 * exits.
 */
package com.caltevan.base.passenger;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.binding.AbstractEmergencyBinding;

import com.caltevan.base.R;
import com.caltevan.base.http.model.AccountModel;
import com.caltevan.base.mvp.BaseLibActivity;
import com.caltevan.base.passenger.adapter.EmergencyAdapter;
import com.caltevan.base.passenger.presenter.EmergencyListPresenter;
import com.caltevan.lib.util.StatusBarUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import com.jakewharton.rxbinding.view.RxView;

import java.util.concurrent.TimeUnit;

public class EmergencyContactList extends BaseLibActivity<EmergencyListPresenter, AbstractEmergencyBinding> implements EmergencyListPresenter.PassengerView {
	
	private EmergencyAdapter adapter;
	
	boolean needResult = false;
	
	private void initRecyclerView() {
		mDataBinding.recycler.setLayoutManager(new LinearLayoutManager(mContext));
		// The adapter is built once over the presenter's list, and later loads reach the screen
		// through notifyEmergencyList rather than through a new adapter.
		adapter = new EmergencyAdapter(mPresenter.emergencies);
		mDataBinding.recycler.addOnItemTouchListener(new OnItemClickListener() {
			@Override
			public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
				super.onItemChildClick(adapter, view, position);
				// Only the description layout inside a row opens editing; plain row taps do
				// nothing because onSimpleItemClick is empty.
				if(view.getId() == R.id.item_lib_emergency_dec_layout)
					handleItemEdit(EmergencyContactList.this, position);
			}
			
			@Override
			public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
			}
		});
		
		mDataBinding.recycler.setAdapter(adapter);
	}
	
	private void startAddContact() {
		Intent intent = new Intent(mContext, AddEmergencyContact.class);
		intent.putExtra("pageType", 1);
		customStartActivity(intent, 1);
	}
	
	private void onAddContactClick(Void aVoid) {
		startAddContact();
	}
	
	/**
	 * The flag is true when the list has at least one contact: it then shows a dimmed add prompt
	 * with empty action text, while an empty list gets grey no-contacts text plus an add label.
	 */
	private View createFooterView(boolean isCanDelete) {
		View view = getLayoutInflater().inflate(R.layout.item_lib_emergency, null);
		
		TextView tvPhone = view.findViewById(R.id.item_lib_emergency_phone);
		TextView tvAdd = view.findViewById(R.id.item_lib_emergency_dec);
		
		String phone, addString;
		if(isCanDelete) {
			phone = "新增紧急联系人";
			addString = "";
			tvPhone.setTextColor(ContextCompat.getColor(mContext, R.color.text_dim));
			
		}else {
			phone = "暂无紧急联系人";
			addString = "添加";
			tvPhone.setTextColor(ContextCompat.getColor(mContext, R.color.grey));
		}
		tvPhone.setText(phone);
		tvAdd.setText(addString);
		
		// Clicks on the footer are throttled to one per second
		RelativeLayout rlAdd = view.findViewById(R.id.item_lib_emergency_root);
		RxView.clicks(rlAdd).throttleFirst(1, TimeUnit.SECONDS).subscribe(this::onAddContactClick);
		
		return view;
	}
	
	@SuppressLint("NotifyDataSetChanged")
	@Override
	public void notifyEmergencyList() {
		adapter.notifyDataSetChanged();
		// The old footer is removed before a new one is added, so only one footer exists and its
		// wording follows the current list size, for example switching to the no-contacts variant
		// once the size drops to 0.
		adapter.removeAllFooterView();
		adapter.addFooterView(createFooterView(mPresenter.emergencies.size() > 0));
		
	}
	
	private void startEditContact(int position) {
		Intent intent = new Intent(mContext, com.caltevan.base.passenger.EditEmergencyContact.class);
		intent.putExtra("emergency", mPresenter.emergencies.get(position));
		// The flag is false when only one contact remains; with two contacts it is true.
		intent.putExtra("isCanDelete", mPresenter.emergencies.size() > 1);
		intent.putExtra("pageType", 1);
		customStartActivity(intent, 1);
	}
	
	static void handleItemEdit(EmergencyContactList activity, int position) {
		activity.startEditContact(position);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only result code 1 triggers a reload; any other code leaves the list as it is, and
		// needResult records that something changed.
		if(resultCode == 1) {
			needResult = true;
			mPresenter.loadEmergencies();
		}
	}
	
	@Override
	protected EmergencyListPresenter initPresenter() {
		return new EmergencyListPresenter(this, this, new AccountModel());
	}
	
	@Override
	protected void initCreate() {
		mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_lib_emergency_list);
		StatusBarUtils.initStatusBar(this, R.color.white);
		
		initRecyclerView();
		mPresenter.loadEmergencies();
		
		mDataBinding.titleView.setOnBackListener(this::exitPage);
	}
	
	private void exitPage() {
		// A result is set only after a reload has happened; otherwise the page just finishes.
		if(needResult)
			setResult(mPageType);
		finish();
	}
	
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// Releasing the back key takes the same exit path as the title bar's back action, so the
		// result is set the same way.
		if(keyCode == KeyEvent.KEYCODE_BACK)
			exitPage();
		return false;
	}
}
