/*
 * Offers two ways out: opening the order detail for orderNo, or returning to the main train page.
 * The title-bar back also returns to the main page. Each way starts the next page first and then
 * calls CacheActivity.finishActivity. The presenter is a blank one, so no data is loaded here.
 */
package com.caltevan.ticket.expand.train;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.caltevan.ticket.data.enums.PageType;
import com.caltevan.ticket.http.model.TicketBaseModel;
import com.caltevan.ticket.main.MainActivityTicket;
import com.caltevan.ticket.main.TicketBaseActivity;
import com.caltevan.ticket.main.presenter.BlankPresenterTicket;
import com.caltevan.ticket.main.widget.TicketBaseView;
import com.caltevan.base.util.CacheActivity;
import com.zh.carbyticket.R;
import com.zh.carbyticket.databinding.ActivityChangeSucceedBinding;

public class TrainChangeSuccess extends TicketBaseActivity<BlankPresenterTicket, ActivityChangeSucceedBinding>
        implements TicketBaseView {

    /**
     * Read from the "orderNo" extra and forwarded unchanged to the order detail page.
     */
    private String orderNo;

    @Override
    protected void initCreate() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_change_succeed);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            orderNo = bundle.getString("orderNo");
        }
        initListener();
    }

    @Override
    protected BlankPresenterTicket initPresenter() {
        return new BlankPresenterTicket(mContext, this, new TicketBaseModel());
    }

    private void initListener() {
        mDataBinding.trainChangeToDetail.setOnClickListener(this::onDetailClicked);
        mDataBinding.trainChangeToMain.setOnClickListener(this::onMainClicked);
        // Title-bar back runs goToMainPage, the same path as the main-page button.
        mDataBinding.trainChangeTitle.setOnBackListener(this::goToMainPage);
    }

    private void onDetailClicked(View view) {
        goToOrderDetail();
    }

    private void onMainClicked(View view) {
        goToMainPage();
    }

    private void goToMainPage() {
        customStartActivity(PageType.MAIN_TRAIN);
        CacheActivity.finishActivity();
    }

    private void goToOrderDetail() {
        Intent intent = new Intent(mContext, MainActivityTicket.class);
        // The detail page is opened through MainActivityTicket, with the page type's code under
        // "pageType" and the order number under "orderNo".
        intent.putExtra("pageType", PageType.MAIN_TRAIN_ORDER_DETAIL.getType());
        intent.putExtra("orderNo", orderNo);
        customStartActivity(intent);
        CacheActivity.finishActivity();
    }
}
