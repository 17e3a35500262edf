/*
 * Safety screen listing a single emergency contact row that shows whether contacts are set. On
 * create the presenter adds its contact item and starts a check, then the list is attached. The
 * adapter is built over the presenter's items list, which notifyEmergencyContact clears and
 * refills with one row. Tapping that row opens the emergency contact list for a result, and a
 * returned result code of 1 runs the check again.
 */
package com.caltevan.client.car.online;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.caltevan.base.passenger.EmergencyContactList;
import com.caltevan.car.client.R;
import com.caltevan.client.car.online.adapter.OnlineSafeAdapter;
import com.caltevan.client.car.online.presenter.OnlineSafePresenter;
import com.caltevan.client.data.bean.ItemBean;
import com.caltevan.client.mvp.BaseCarActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import app.databinding.CarOrderApi;
import app.databinding.RecyclerBinding2;

public class OnlineSafe extends BaseCarActivity<OnlineSafePresenter, RecyclerBinding2> implements OnlineSafePresenter.OnlineSafeView {

    private OnlineSafeAdapter safeAdapter;

    @Override
    protected OnlineSafePresenter initPresenter() {
        return new OnlineSafePresenter(this, this, new CarOrderApi());
    }

    private void initRecyclerView() {
        this.mDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        this.safeAdapter = new OnlineSafeAdapter(this.mContext, mPresenter.items);
        this.mDataBinding.recyclerView.setAdapter(safeAdapter);
        // Clicks are caught by a touch listener on the RecyclerView, not by the adapter.
        this.mDataBinding.recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the row with id 0, the emergency contact row built in
                // notifyEmergencyContact, opens anything.
                if (mPresenter.items.get(position).getId() == 0) {
                    openEmergencyContacts();
                }
            }
        });
    }

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public void notifyEmergencyContact(boolean isSet) {
        // Clearing first keeps the list at exactly one row however many times the check reports
        // back.
        mPresenter.items.clear();
        // The row reads 紧急联系人 (emergency contact), with 已设置 (set) in blue_3 or 未设置 (not set) in
        // grey; OnlineSafeAdapter uses the last argument as the text color resource.
        mPresenter.items.add(new ItemBean(0, "紧急联系人", R.mipmap.car_pressing_contact, isSet ? "已设置" : "未设置", isSet ? R.color.blue_3 : R.color.grey));
        safeAdapter.notifyDataSetChanged();
    }

    private void openEmergencyContacts() {
        Intent intent = new Intent(mContext, EmergencyContactList.class);
        intent.putExtra("pageType", 1);
        // Request code 1; onActivityResult checks only the result code.
        customStartActivity(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returning activity whose result code is 1 triggers a new check.
        if (resultCode == 1) {
            mPresenter.checkEmergencyContact();
        }
    }

    @Override
    protected void initCreate() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_car_online_safe);
        mPresenter.addEmergencyContactItem();
        mPresenter.checkEmergencyContact();
        // Creates safeAdapter, which notifyEmergencyContact uses to refresh the list.
        initRecyclerView();
    }
}
