/*
 * Screen with two rows: one opens the frequent-passenger list, the other the saved-address page.
 * Each page opens only when BaseApplication reports a logged-in user; otherwise the tap does
 * nothing. The presenter is a blank one and holds no state used here.
 */
package com.caltevan.app.main;

import android.content.Intent;

import androidx.databinding.DataBindingUtil;

import com.caltevan.app.R;
import com.caltevan.base.BaseApplication;
import com.caltevan.base.passenger.PassengerActivity;
import com.caltevan.client.car.online.search.CommonAddress;
import com.caltevan.ticket.mvp.BaseTicketActivity;
import com.caltevan.ticket.mvp.TicketBlankPresenter;
import com.caltevan.ticket.mvp.model.TicketBaseModel;

import com.caltevan.app.util.RxViewUtils;

import app.binding2.LabelBindingBase;

/**
 * 常用联系人及地址页面
 */

public class CommonActivity extends BaseTicketActivity<TicketBlankPresenter, LabelBindingBase> {

    private void openCommonAddress() {

        // Without a login the tap is ignored silently, with no prompt or redirect.
        if (BaseApplication.getInstance().isLogin()) {
            Intent addr = new Intent(mContext, CommonAddress.class);
            customStartActivity(addr);
        }
    }

    private void openPassengerList() {

        if (BaseApplication.getInstance().isLogin()) {
            Intent intent = new Intent(mContext, PassengerActivity.class);
            customStartActivity(intent);
        }
    }

    private void onPassengerClick(Void v) {

        openPassengerList();
    }

    private void onAddressClick(Void v) {

        openCommonAddress();
    }

    @Override
    protected TicketBlankPresenter initPresenter() {

        return new TicketBlankPresenter(this, this, new TicketBaseModel());
    }

    @Override
    protected void initCreate() {

        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_label_dual);
        // The right label opens passengers and the left label opens addresses.
        RxViewUtils.clicks(mDataBinding.rightLabel, this::onPassengerClick);
        RxViewUtils.clicks(mDataBinding.leftLabel, this::onAddressClick);
    }
}
