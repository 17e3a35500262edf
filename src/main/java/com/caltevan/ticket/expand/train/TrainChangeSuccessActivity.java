/*
 * Screen with two exits after the change flow, built on the activity_change_succeed layout. The
 * left button opens the order detail for the "orderNo" extra through the app's main activity. The
 * right button and the title back button both go to the train home page. Each path starts the next
 * screen first and then calls CacheActivity.finishActivity.
 */
package com.caltevan.ticket.expand.train;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.util.CacheActivity;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.data.enums.TicketPageType;
import com.caltevan.ticket.mvp.BaseTicketActivity;
import com.caltevan.ticket.mvp.TicketBlankPresenter;
import com.caltevan.ticket.mvp.model.TicketBaseModel;

import app.ticket.binding.TitleTextBinding;

public class TrainChangeSuccessActivity extends BaseTicketActivity<TicketBlankPresenter, TitleTextBinding> {


    /**
     * Read from the intent extras and forwarded to order detail; null if no extras were given.
     */
    private String orderNo;

    @Override
    protected TicketBlankPresenter initPresenter() {
        return new TicketBlankPresenter(mContext,this,new TicketBaseModel());
    }

    @Override
    protected void initCreate() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_change_succeed);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null){
            orderNo = bundle.getString("orderNo");
        }
        bindListeners();
    }
    /**
     * 监听
     **/
    private void bindListeners() {
        mDataBinding.leftText.setOnClickListener(v -> onOrderDetailClick(v));
        mDataBinding.rightText.setOnClickListener(v -> onHomeClick(v));
        // Back in the title bar goes to the home page instead of the previous screen.
        mDataBinding.titleView.setOnBackListener(() -> {
            goHome();
        });
    }

    /**
     * 订单详情
     **/
    private void onOrderDetailClick(View view) {
        goOrderDetail();
    }

    /**
     * 主页
     **/
    private void onHomeClick(View view) {
        goHome();
    }
    /**
     * 首页
     **/
    private void goHome() {
        customStartSingleActivity(TicketPageType.MAIN_TRAIN);
        // The home page is requested first, and only then is CacheActivity.finishActivity called.
        CacheActivity.finishActivity();
    }

    /**
     * 订单详情
     **/
    private void goOrderDetail() {
        // Order detail is reached through the main activity class from BaseApplication, chosen by
        // the MAIN_TRAIN_ORDER_DETAIL type in "pageType" together with "orderNo".
        Intent intent = new Intent(mContext, BaseApplication.getInstance().getMainActivity());
        intent.putExtra("pageType", TicketPageType.MAIN_TRAIN_ORDER_DETAIL.getType());
        intent.putExtra("orderNo", orderNo);
        customStartActivity(intent);
        CacheActivity.finishActivity();
    }
}
