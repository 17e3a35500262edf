/*
 * Shows the train payment-success screen. On creation it reads the order number from the intent
 * extras, has the presenter load the order detail and upload two pay records, opens the app market
 * through the share API, and sets up the payment-success banner advert. The title back button, the
 * left text and the hardware back key all go through handleBack. handleBack relies on the
 * presenter's cached order detail: when the detail is missing it reloads with navigation
 * requested, and the presenter then calls back into notifyToOrder to open the matching order
 * screen.
 */
package com.caltevan.ticket.expand.pay;

import android.content.Intent;
import android.os.BaseBundle;
import android.view.KeyEvent;

import androidx.databinding.DataBindingUtil;

import app.ticket.binding.BannerHeaderBinding;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.data.enums.AdvertType;
import com.caltevan.base.data.enums.BizType;
import com.caltevan.base.sdk.BstApiImpl;
import com.caltevan.base.util.CacheActivity;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.data.enums.TicketPageType;
import com.caltevan.ticket.expand.grab.GrabOrderDetailActivity;
import com.caltevan.ticket.expand.pay.presenter.TrainPaySuccessPresenter;
import com.caltevan.ticket.expand.train.TrainOrderActivity;
import com.caltevan.ticket.mvp.BaseTicketActivity;
import com.caltevan.ticket.mvp.model.PayModel;
import com.caltevan.ticket.util.RxViewUtils;

public class TrainPaySucceedActivity extends BaseTicketActivity<TrainPaySuccessPresenter, BannerHeaderBinding>
        implements TrainPaySuccessPresenter.PayView {

    private String orderNo;

    @Override
    protected TrainPaySuccessPresenter initPresenter() {
        return new TrainPaySuccessPresenter(this,this,new PayModel());
    }

    @Override
    protected void initCreate() {
        mDataBinding =
                DataBindingUtil.setContentView(this,R.layout.activity_train_pay_succeed);
        BaseBundle bundle = this.getIntent().getExtras();
        // When the extras lack the key, orderNo stays null and that null is passed on to every
        // presenter call below.
        if(bundle != null && bundle.containsKey("orderNo"))
            orderNo = bundle.getString("orderNo");

        initListeners();
        // Passing false means this first load only caches the detail and records events, so a
        // later back press can navigate straight away.
        mPresenter.loadOrderDetail(orderNo,false);

        mPresenter.uploadPayRecords(orderNo);
        //到市场
        BstApiImpl.getInstance().getShareApi().launchAppMarket(mContext);
        initAdvert();
    }

    /**
     * 初始化广告
     */
    private void initAdvert(){
        initAdvertView(AdvertType.PAY_SUCCESS,"", BizType.TRAIN.getType(),"",null, mDataBinding.banner,null,null,true);
    }

    /**
     * The ignored Void parameter matches the callback shape that RxViewUtils.clicks expects.
     */
    private void onGoMainClick(Void view){
        goToMainPage();
    }

    private void onBackClick(Void view){
        handleBack();
    }

    private void initListeners(){
        mDataBinding.titleView.setOnBackListener(this::handleBack);
        RxViewUtils.clicks(mDataBinding.rightText, this::onGoMainClick);
        RxViewUtils.clicks(mDataBinding.leftText, this::onBackClick);
    }

    /**
     * 点击切换到首页
     */
    private void goToMainPage()
    {
        Intent intent = new Intent(mContext, BaseApplication.getInstance().getMainActivity());
        // The page type tells the main activity to open on its train page, and CLEAR_TOP removes
        // activities stacked above an existing instance.
        intent.putExtra("pageType", TicketPageType.MAIN_TRAIN.getType());
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        customStartActivity(intent);
        CacheActivity.finishActivity();
    }

    public void handleBack(){
        // If the first load has not finished or did not succeed, navigation is deferred to the
        // presenter callback. A failed reload leaves the user on this page.
        if(mPresenter.orderDetail == null){
            mPresenter.loadOrderDetail(orderNo,true);
            return;
        }

        notifyToOrder();

    }

    @Override
    public void notifyToOrder() {
        Intent intent;
        // A null or non-grab order falls back to the regular train order screen.
        if(mPresenter.isGrabOrder()){
            intent = new Intent(this, GrabOrderDetailActivity.class);
        }else{
            intent = new Intent(this, TrainOrderActivity.class);
        }
        intent.putExtra("orderNo",orderNo);
        customStartActivity(intent);
        CacheActivity.finishActivity();
    }

    /**
     * 重写返回键
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // The back key goes through the same path as the title back button and is consumed here;
        // other keys are handed to super.
        switch (keyCode){
            // Returning true consumes the back key so the default finish does not run alongside
            // handleBack.
            case KeyEvent.KEYCODE_BACK:
                handleBack();
                return true;
        }

        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopDelay();
    }
}
