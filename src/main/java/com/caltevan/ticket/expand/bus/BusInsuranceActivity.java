/*
 * Shows a bus order's passengers as a list and lets the user pick one whose insurance policy to
 * open. initCreate inflates the layout, pads the title below the status bar and copies the
 * parcelable "ticketDetails" list and the "isInsureState" flag from the intent. It then builds the
 * list and the confirm button. A row tap records selectedIndex and marks only that row checked.
 * The throttled button hands that row to the presenter's queryInsurancePolicy, and the presenter
 * answers through notifyPdfView, which opens BusPdfWebActivity with the title and url.
 */
package com.caltevan.ticket.expand.bus;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.caltevan.lib.util.StatusBarUtils;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.data.entity.bus.BusDetailInfo;
import com.caltevan.ticket.expand.bus.adapter.BusInsuranceAdapter;
import com.caltevan.ticket.expand.bus.presenter.BusInsurancePresenter;
import com.caltevan.ticket.mvp.BaseTicketActivity;
import com.caltevan.ticket.mvp.model.BusModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import app.ticket.binding.TitleRecyclerBinding;

/**
 * 汽车票保单查阅页面
 */
public class BusInsuranceActivity extends BaseTicketActivity<BusInsurancePresenter, TitleRecyclerBinding>
        implements BusInsurancePresenter.InsuranceView {

    /*保险列表*/
    private final List<BusDetailInfo> insuranceList = new ArrayList<>();
    /*是否保险状态*/
    boolean isInsureState = false;
    /*当前选中下标*/
    int selectedIndex = -1;

    @Override
    protected BusInsurancePresenter initPresenter() {
        return new BusInsurancePresenter(this, this, new BusModel());
    }

    @Override
    protected void initCreate() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_insurance_net);
        setDefaultStatusBar(false);
        //沉浸式状态栏
        immersiveStatusBar();
        // The top padding equals the status bar height, so the title is not drawn under the bar
        // that immersiveStatusBar makes see-through.
        mDataBinding.titleView.setPadding(0, StatusBarUtils.getStatusBarHeight(mContext), 0, 0);

        // Without a "ticketDetails" extra the list stays empty and selectedIndex stays -1, so the
        // button only shows the toast.
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("ticketDetails")) {
            Bundle bundle = getIntent().getExtras();
            Objects.requireNonNull(bundle);
            ArrayList<BusDetailInfo> ticketDetails = bundle.getParcelableArrayList("ticketDetails");
            // Bundle.getBoolean returns false when the key is missing.
            isInsureState = getIntent().getExtras().getBoolean("isInsureState");
            insuranceList.addAll(ticketDetails);
        }

        // Must run after the list is filled, because the adapter receives isInsureState when it is
        // built.
        initInsuranceList();
        initConfirmButton();
    }

    @Override
    public void notifyPdfView(String title, String url) {
        final Intent intent = new Intent(this, BusPdfWebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        customStartSingleActivity(intent);
    }

    /**
     * 初始化查阅保单按钮
     */
    private void initConfirmButton() {
        mDataBinding.titleText.setBackgroundResource(R.drawable.shape_blue_press_4);
        // throttleFirst drops taps within two seconds of an accepted one, so a double tap sends
        // one query.
        com.jakewharton.rxbinding.view.RxView.clicks(mDataBinding.titleText).throttleFirst(2, TimeUnit.SECONDS).subscribe(this::confirmInsurance);
    }

    /**
     * 查阅所选乘车人的保单
     */
    private void confirmInsurance(Void unused) {
        // -1 means no row has been chosen yet.
        if (selectedIndex < 0) {
            toast("请选择需查阅保单乘车人");
            return;
        }
        mPresenter.queryInsurancePolicy(insuranceList.get(selectedIndex));
    }


    /**
     * 初始化保险列表
     */
    @SuppressLint("NotifyDataSetChanged")
    private void initInsuranceList() {
        mDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        BusInsuranceAdapter insuranceAdapter = new BusInsuranceAdapter(insuranceList,isInsureState);
        mDataBinding.recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            @SuppressLint("NotifyDataSetChanged")
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A row can be chosen only if its insurance succeeded or isInsureState is true.
                // Example: rows [failed, succeeded] with the flag false; tapping row 0 does
                // nothing, while tapping row 1 checks it, unchecks row 0 and sets selectedIndex to
                // 1.
                if (insuranceList.get(position).isInsureSuccess()||isInsureState) {
                    for (int i = 0; i < insuranceList.size(); i++) {
                        insuranceList.get(i).setChecked(i == position);
                    }
                    selectedIndex = position;
                    // Switches the button from the drawable set in initConfirmButton to the look
                    // it has once a passenger is selected.
                    mDataBinding.titleText.setBackgroundResource(R.drawable.btn_blue_g_4);
                    insuranceAdapter.notifyDataSetChanged();
                }
            }
        });
        mDataBinding.recyclerView.setAdapter(insuranceAdapter);
        insuranceAdapter.notifyDataSetChanged();
    }

}
