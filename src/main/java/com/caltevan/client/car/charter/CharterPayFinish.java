/*
 * Shows the screen after a charter order is paid. It reads the order number, then has the
 * presenter upload location records and fetch the order and its record. Three exits lead
 * elsewhere: the detail button opens the order detail and closes this screen, while the home
 * button and back go to the main activity's charter home page or order-list page and finish the
 * cached activities.
 */
package com.caltevan.client.car.charter;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.data.enums.BizType;
import com.caltevan.base.util.CacheActivity;
import com.caltevan.car.client.R;
import com.caltevan.client.data.enums.CarPageType;
import com.caltevan.client.mvp.BaseCarActivity;

import app.databinding.CarOrderRecordPresenter;
import app.databinding.CharterRequests;
import app.databinding.TitleTextBinding3;

public class CharterPayFinish extends BaseCarActivity<CarOrderRecordPresenter, TitleTextBinding3> {
    /**
     * Bundle.getString returns null for a missing key, so this empty default only survives when
     * there are no extras at all.
     */
    private String orderNo = "";

    @Override
    protected CarOrderRecordPresenter initPresenter() {
        return new CarOrderRecordPresenter(mContext, this, new CharterRequests());
    }

    @Override
    protected void initCreate() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_car_charter_pay_finish);
        Bundle b = getIntent().getExtras();
        if (b != null) {
            orderNo = b.getString("orderNo");
        }
        // Both presenter calls use the same order number, which may be empty or null.
        mPresenter.uploadLocationRecords(orderNo);
        mPresenter.fetchOrderAndRecord(orderNo);
        CharterPayFinish context = this;
        mDataBinding.titleView.setOnBackListener(() -> context.doBack());
        mDataBinding.leftText.setOnClickListener(view -> context.onHomeClick(view));
        mDataBinding.centerText.setOnClickListener(view -> context.onDetailClick(view));
    }

    private void onHomeClick(View view) {
        returnToMainPage();
    }

    private void onDetailClick(View view) {
        openOrderDetail();
    }

    private void openOrderDetail() {
        Intent inJourney = new Intent(this, CharterOrderDetail.class);
        inJourney.putExtra("orderNo", orderNo);
        // This screen finishes right after the detail page opens, so back from the detail page
        // does not return here.
        customStartActivity(inJourney);
        finish();
    }

    /**
     * 返回主页
     */
    private void returnToMainPage() {
        Intent in = new Intent(this, BaseApplication.getInstance().getMainActivity());
        // The home exit sends both the page type and the charter business number, while doBack
        // sends only the order-list page type.
        in.putExtra("pageType", CarPageType.CHARTER_MAIN.getType());
        in.putExtra("bizNo", BizType.CAR_CHARTER.getType());
        customStartActivity(in);
        CacheActivity.finishActivity();
    }

    /**
     * 打开订单列表
     */
    private void doBack() {
        Intent in = new Intent(this, BaseApplication.getInstance().getMainActivity());
        in.putExtra("pageType", CarPageType.CHARTER_ORDER_LIST.getType());
        customStartActivity(in);
        CacheActivity.finishActivity();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // super.onKeyUp is not called, so the default back handling never runs for this key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Both the back key and the title-bar back action lead to the order-list page.
            doBack();
        }
        return false;
    }

}
