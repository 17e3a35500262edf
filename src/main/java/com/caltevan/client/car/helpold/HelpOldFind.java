/*
 * Waiting screen shown after a ride order is placed. It reads the order number and optional start
 * and end points from the launch intent, shows the route, asks the presenter for the order's
 * progress, and then runs a once-per-second call timer. A heartbeat for the order is started in
 * the unassigned state, and the first order-state change it reports stops the heartbeat and
 * replaces this screen with HelpOldRun. Tapping firstText starts cancellation by asking the
 * presenter for the order detail, and the detail the presenter holds is later passed to
 * preCancelOrder.
 */
package com.caltevan.client.car.helpold;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.caltevan.base.mvp.IBaseActivity;
import com.caltevan.car.client.R;
import com.caltevan.client.car.helpold.presenter.HelpOldFindPresenter;
import com.caltevan.client.car.online.module.heart.HeartModule;
import com.caltevan.client.data.dao.SearchBean;
import com.caltevan.client.data.enums.CarServiceState;
import com.caltevan.client.data.enums.OnlineConfirmState;
import com.caltevan.client.data.enums.RedispatchState;
import com.caltevan.client.mvp.BaseOnlineActivity;
import com.caltevan.client.util.RxViewUtils;
import com.caltevan.lib.util.MyHandler;

import app.databinding.CarOrderApi;
import app.databinding.SimpleTitleBinding;

public class HelpOldFind extends BaseOnlineActivity<HelpOldFindPresenter, SimpleTitleBinding>
        implements HelpOldFindPresenter.OldFindView {

    /**
     * Starts empty so the heartbeat has a non-null key if no extras arrive; getString can still
     * replace it with null when the key is absent.
     */
    private String orderNo = "";
    private SearchBean startBean;
    private SearchBean endBean;
    /**
     * Elapsed call time in seconds; it is set by notifyFindSecond and raised by one on each
     * tickRunnable run.
     */
    private int seconds;

    public MyHandler handler;

    public static void launch(IBaseActivity activity,
                              int pageType,
                              String orderNo){
        Intent intent = new Intent(activity,HelpOldFind.class);
        intent.putExtra("orderNo",orderNo);
        intent.putExtra("pageType",pageType);
        activity.customStartActivity(intent);
    }

    public static void launchWithRoute(IBaseActivity activity,
                                       String orderNo,
                                       SearchBean start,
                                       SearchBean end){
        // Carries the caller's own page type forward, whereas launch takes the page type as an
        // argument.
        int pageType = activity.mPageType;
        Intent intent = new Intent(activity,HelpOldFind.class);
        intent.putExtra("orderNo",orderNo);
        intent.putExtra("pageType",pageType);
        intent.putExtra("startInfo",start);
        intent.putExtra("endInfo",end);
        activity.customStartActivity(intent);
    }

    private void readIntentExtras(){
        Bundle extras = getIntent().getExtras();
        if(extras != null){
            orderNo = extras.getString("orderNo");
            if(extras.containsKey("startInfo")){
                startBean = extras.getParcelable("startInfo");
            }
            if(extras.containsKey("endInfo")){
                endBean = extras.getParcelable("endInfo");
            }
            // Runs even when the screen was opened through launch, so both beans may be null here.
            setSearchInfo(startBean, endBean,null);
        }
        // Created before the progress query so that notifyFindSecond, which posts tickRunnable to
        // this handler, finds it in place.
        handler = new MyHandler(mContext);
        mPresenter.queryProgressOrder();
    }

    private void bindListeners() {
        RxViewUtils.clicks(mDataBinding.firstText, this::cancelOrder);
        startHeartbeat(orderNo, CarServiceState.UNASSIGN);
        setOldRunningListener(new HeartModule.OldRunningListener() {
            @Override
            public void onConfirmState(OnlineConfirmState state) {
            }

            @Override
            public void onOrderState(CarServiceState state, RedispatchState redispatchState) {
                // Any reported order state leaves this screen; the state values themselves are not
                // inspected.
                exitToRun();
            }
        });
    }

    /**
     * 取消订单
     */
    private void cancelOrder(Void aVoid){
        mPresenter.queryOrderDetail(orderNo);
    }

    /**
     * 退出页面，进入进行中页面
     */
    private void exitToRun() {
        // Stopped before leaving so the heartbeat started in bindListeners ends with this screen.
        stopHeartbeat();
        HelpOldRun.start(this,mPageType,orderNo);
        finish();
    }

    @Override
    protected HelpOldFindPresenter initPresenter() {
        return new HelpOldFindPresenter(
                this,
                this,
                new CarOrderApi()
        );
    }

    @Override
    protected void initCreate() {
        // The layout is set before the extras are read and the listeners bound, since both use
        // mDataBinding; bindListeners also needs the orderNo that readIntentExtras fills in.
        mDataBinding = DataBindingUtil.setContentView(mContext, R.layout.activity_car_help_old_find);
        readIntentExtras();
        bindListeners();
    }

    @Override
    public void notifyOrderForCancel() {
        // Passes whatever order detail the presenter currently holds, with empty strings for the
        // other two arguments.
        preCancelOrder(mPresenter.orderDetail,"","");
    }

    @Override
    public void notifyFindSecond(int secondSend) {
        this.seconds = secondSend;
        updateCountdownText();
        handler.postDelayed(tickRunnable,1000);
    }

    @SuppressLint("DefaultLocale")
    private void updateCountdownText() {
        // Minutes wrap at 60 and hours are dropped: 125 seconds shows 02:05, and 3725 seconds (62
        // min 5 s) also shows 02:05.
        String timeFormatted = String.format("%02d:%02d",(seconds / 60) % 60, seconds % 60);
        String tip = "正在呼叫中..." + timeFormatted;
        mDataBinding.secondText.setText(tip);
    }

    /**
     * Self-rescheduling tick: each run adds one second, redraws the text and posts itself again a
     * second later, so it keeps running until onDestroy removes it.
     */
    Runnable tickRunnable = new Runnable() {
        @SuppressLint("DefaultLocale")
        @Override
        public void run() {
            seconds++;
            updateCountdownText();
            handler.postDelayed(tickRunnable, 1000);
        }
    };

    @Override
    public void onDestroy(){
        super.onDestroy();
        if (handler != null) {
            // Removes pending ticks so the loop stops and no longer updates the destroyed view.
            handler.removeCallbacks(tickRunnable);
        }
    }

}
