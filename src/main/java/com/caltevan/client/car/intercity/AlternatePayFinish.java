/*
 * After an alternate payment, this screen lets the user leave in one of two ways, chosen by the
 * order number and business code from the launching intent. Tapping the name text opens an order
 * detail screen. The title back button or the hardware back key returns to the main activity on an
 * order list page. Comparing bizNo with the intercity business type picks both the detail screen
 * and the list page. Each exit starts the next activity first and then calls
 * CacheActivity.finishActivity().
 */
package com.caltevan.client.car.intercity;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.data.enums.BizType;
import com.caltevan.base.util.CacheActivity;
import com.caltevan.car.client.R;
import com.caltevan.client.car.hire.HireOrderDetail;
import com.caltevan.client.data.enums.CarPageType;
import com.caltevan.client.mvp.BaseCarActivity;
import com.caltevan.client.mvp.BaseCarView;
import com.caltevan.client.mvp.BlankPresenter;

import app.databinding.BaseApiModel;
import app.databinding.TitleTextBinding;

public class AlternatePayFinish extends BaseCarActivity<BlankPresenter, TitleTextBinding> implements BaseCarView {

    /**
     * Starts empty so bizNo.equals never runs on null when no extras arrive; orderNo is
     * overwritten and can become null if the extras lack that key.
     */
    private String orderNo = "";
    private String bizNo = "";

    @Override
    protected BlankPresenter initPresenter() {
        return new BlankPresenter(mContext, this, new BaseApiModel());
    }

    @Override
    protected void initCreate() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_car_alternate_pay_finish);
        if(getIntent().getExtras() != null){
            orderNo = getIntent().getExtras().getString("orderNo");
            // The empty default keeps bizNo non-null when the key is absent, which the equals
            // checks below rely on.
            bizNo = getIntent().getExtras().getString("bizNo", "");
        }
        mDataBinding.titleView.setOnBackListener(this::doBack);
        mDataBinding.nameText.setOnClickListener(this::onDetailClick);
    }

    private void openOrderDetail() {
        Intent intent;
        // Only the intercity type opens QuickOrderDetail; any other code, including an empty one,
        // falls to HireOrderDetail.
        if(bizNo.equals(BizType.CAR_INTERCITY.getType())){
            // 进入城际详情
            intent = new Intent(this, QuickOrderDetail.class);
        }else {
            // 进入用车详情
            intent = new Intent(this, HireOrderDetail.class);
        }
        intent.putExtra("orderNo", orderNo);
        transferStartActivity(intent);
        CacheActivity.finishActivity();
    }

    private void doBack() {
        Intent intent = new Intent(this, BaseApplication.getInstance().getMainActivity());
        // Intercity is the default; for example bizNo "" fails the intercity match and switches to
        // INTERCITY_HIRE_ORDER_LIST.
        CarPageType pageType = CarPageType.INTERCITY_QUICK_ORDER_LIST;
        if(!bizNo.equals(BizType.CAR_INTERCITY.getType())){
            pageType = CarPageType.INTERCITY_HIRE_ORDER_LIST;
        }
        // The main activity receives the page's type value under "pageType", not the enum itself.
        intent.putExtra("pageType", pageType.getType());
        transferStartActivity(intent);
        CacheActivity.finishActivity();
    }

    private void onDetailClick(View view) {
        openOrderDetail();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // The back key goes through the same path as the title back button, so it also lands on
        // the order list.
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            doBack();
        }
        // Returns false for every key, and super.onKeyUp is never called.
        return false;
    }
}
