/*
 * Runs the payment page for a bus order: it reads the order id from the launch extras, asks the
 * presenter for pay channels and order items, shows the items with their total and a payment
 * countdown, and submits the chosen channel through the presenter. The presenter answers through
 * the PayView callbacks: payAlipay starts a worker thread whose result comes back to
 * payResultHandler, while payWeiXin hands a request to the WeChat SDK, whose outcome is reported
 * only through the com.ticket.WEIXIN_PAY broadcast. A pay_result extra in onActivityResult is a
 * third way a result arrives. Every success path records the pay state and opens BusPaySucceed.
 */
package com.caltevan.ticket.expand.pay;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alipay.sdk.app.PayTask;
import com.caltevan.lib.util.DateUtil;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.lib.util.ToastUtil;
import com.caltevan.ticket.data.entity.bus.BusOrderDetailInfo;
import com.caltevan.ticket.data.entity.bus.BusOrderDetailResult;
import com.caltevan.ticket.data.entity.pay.PayChannelResult;
import com.caltevan.ticket.data.entity.pay.PayInfoResult;
import com.caltevan.ticket.data.enums.BusGlobalConfig;
import com.caltevan.ticket.data.enums.PageType;
import com.caltevan.ticket.data.enums.PayType;
import com.caltevan.ticket.expand.bus.BusOrderDetail;
import com.caltevan.ticket.expand.bus.BusShiftDetail;
import com.caltevan.ticket.expand.pay.adapter.PayGoodsAdapter;
import com.caltevan.ticket.expand.pay.adapter.PayModelAdapter;
import com.caltevan.ticket.expand.pay.presenter.BusPayPresenterTicket;
import com.caltevan.ticket.http.model.PayModel;
import com.caltevan.ticket.main.MainActivityTicket;
import com.caltevan.ticket.main.TicketBaseActivity;
import com.caltevan.base.util.CacheActivity;
import com.caltevan.ticket.util.RxViewUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zh.carbyticket.R;
import com.zh.carbyticket.databinding.ActivityBusPayBinding;

import java.util.Map;

public class BusPay extends TicketBaseActivity<BusPayPresenterTicket, ActivityBusPayBinding>
        implements BusPayPresenterTicket.PayView {
    /**
     * Seconds left to pay; 1080 shows as 18分0秒 until notifyGoods replaces it with the
     * server-derived limit. The countdown task decrements it once per run.
     */
    private long secondsRemaining = 1080;
    private long secondsLeft;
    private long minutesLeft;
    /**
     * Set once the countdown reaches zero and passed to the presenter on every submit.
     */
    private boolean payTimedOut = false;
    private PowerManager.WakeLock wakeLock;
    private Handler countdownHandler = new Handler();
    private PayType payType = null;
    private String orderId;
    /**
     * The Alipay order string from the presenter, read by runAlipayPay on the worker thread.
     */
    public String payInfo;
    private PayGoodsAdapter payGoodsAdapter;
    private PayModelAdapter payModelAdapter;

    private WeixinPayReceiver weixinPayReceiver;

    @Override
    protected BusPayPresenterTicket initPresenter() {
        return new BusPayPresenterTicket(this, this, new PayModel());
    }

    /**
     * Reposts itself every second while time remains, so it is the only thing keeping the
     * countdown going after notifyGoods first posts it. At zero it stops, clears its own reference
     * and marks the payment as timed out. For example, 125 shows 2分5秒.
     */
    Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            if (secondsRemaining > 0) {
                countdownHandler.postDelayed(countdownTask, 1000);
                minutesLeft = secondsRemaining / 60;
                secondsLeft = secondsRemaining % 60;
                mDataBinding.payTimeLimit.setText(minutesLeft + "分" + secondsLeft + "秒");
            } else if (secondsRemaining == 0) {
                countdownHandler.removeCallbacks(countdownTask);
                countdownTask = null;
                payTimedOut = true;
                mDataBinding.payTimeLimit.setOutTime("超出支付期限，请重新购买！");
            }
            // Decrements after display, so the value shown is the one before this tick; a value
            // already below zero matches neither branch and keeps falling.
            secondsRemaining--;
        }
    };

    /**
     * Without extras nothing is requested, and orderId stays null for later submits and for
     * onResume.
     */
    private void loadPayInfo() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            orderId = bundle.getString("orderId");
            mPresenter.getPayWay();
            mPresenter.initEnsureInfo(orderId);
        }
    }

    /**
     * Leaves exactly one channel checked, the one at position. It also records the choice as 1 for
     * WeChat and 2 for Alipay; other channel codes record nothing.
     */
    private void selectPayChannel(int position) {
        for (int i = 0; i < mPresenter.mPayChannel.size(); i++) {
            PayChannelResult.PayChannelModel channelModel = mPresenter.mPayChannel.get(i);
            if (position == i) {
                channelModel.setChecked(true);
            } else {
                channelModel.setChecked(false);
            }
        }
        payType = mPresenter.mPayChannel.get(position).getChannelCode();
        if (payType != null) {
            // Shows the channel's value in brackets in the bottom bar, e.g. "(…)" next to the
            // price.
            mDataBinding.layoutPayBottom.setDec("(" + payType.getValue() + ")");
        }
        if (payType == PayType.WEIXIN) {
            mPresenter.recordPayWay(1);
        } else if (payType == PayType.ALIPAY) {
            mPresenter.recordPayWay(2);
        }
        // Redraws every row so the previously checked channel loses its mark.
        payModelAdapter.notifyDataSetChanged();

    }

    /**
     * Created on the UI thread, so the Alipay result posted from the worker thread can update
     * views here. Message code 3 carries the Alipay result and -1 the notice sent when WeChat is
     * missing. Other codes fall through.
     */
    private Handler payResultHandler = new Handler() {
        // A null result map shows nothing. 9000 means success and 8000 means the result is still
        // being confirmed. Any other status, and 8000 too, records a failed pay state.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 3:
                    @SuppressWarnings("unchecked")
                    Map<String, String> res = (Map<String, String>) msg.obj;
                    if (null != res) {
                        String resultStatus = res.get("resultStatus");
                        if (TextUtils.equals(resultStatus, "9000")) {
                            toast("支付成功");
                            goToPaySucceed();
                        } else {
                            if (TextUtils.equals(resultStatus, "8000")) {
                                toast("支付结果确认中");
                            } else {
                                toast("支付遇到问题，请重新支付");
                            }
                            mPresenter.recordPayState(false);
                        }
                    }
                    break;
                case -1:
                    toast((String) msg.obj);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * A code extra of 0 counts as success. A missing code or any other value records a failed
     * state.
     */
    private class WeixinPayReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.hasExtra("code") && intent.getIntExtra("code", -1) == 0) {
                goToPaySucceed();
            } else {
                mPresenter.recordPayState(false);
            }
        }
    }

    /**
     * Lets the Alipay and WeChat worker threads hand results to payResultHandler on the UI thread.
     */
    private void sendPayMessage(int what, Object obj) {
        Message msg = new Message();
        msg.what = what;
        msg.obj = obj;
        payResultHandler.sendMessage(msg);
    }

    private void onSubmitClick(View v) {
        // payType may still be null if no channel was preselected or tapped.
        mPresenter.getPayInfo(payType, orderId, payTimedOut);
    }

    private void callService(Void unused) {
        doCall(mDataBinding.payCallService.getText().toString());
    }

    /**
     * true creates a new partial wake lock with a 10-minute timeout, replacing the stored
     * reference. false releases the stored lock only if it is still held, since a timed-out lock
     * is no longer held.
     */
    private void setWakeLockHeld(boolean isScreenOn) {
        if (isScreenOn) {
            PowerManager powerManager = (PowerManager) getSystemService(POWER_SERVICE);
            wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "tag:Pay");
            wakeLock.acquire(10 * 60 * 1000L /*10 minutes*/);
        } else if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
    }

    /**
     * Wires the submit, call-service and back actions, registers the WeChat receiver and takes the
     * wake lock. onDestroy undoes the receiver and the lock.
     */
    private void initViews() {
        mDataBinding.layoutPayBottom.getDetailView().setVisibility(View.GONE);
        mDataBinding.payInfoTicket.setVisibility(View.VISIBLE);
        mDataBinding.payCallService.setText(mPresenter.getConfig(BusGlobalConfig.SERVICE_PHONE.getName()));
        mDataBinding.layoutPayBottom.setSubmitOnClick(this::onSubmitClick);
        RxViewUtils.clicks(mDataBinding.layoutPayCallServicePhone, this::callService);
        mDataBinding.payTitle.setOnBackListener(this::goBack);
        registerWeixinReceiver();
        setWakeLockHeld(true);
        initGoodsList();
        mDataBinding.payTicketInfo.setPayInfo("订购业务", "金额", "订单号");
        mDataBinding.payTicketInfo.setColor(R.color.grey);
        mDataBinding.payTicketInfo.setSize(13);
    }

    private void initGoodsList() {
        mDataBinding.payInfoTicket.setLayoutManager(new LinearLayoutManager(mContext));
        payGoodsAdapter = new PayGoodsAdapter(mPresenter.mGoods);
        mDataBinding.payInfoTicket.setAdapter(payGoodsAdapter);
        mDataBinding.payInfoTicket.setNestedScrollingEnabled(false);
    }

    /**
     * Pages opened from the bus order list or the order detail simply close; any other caller is
     * sent to the order list instead.
     */
    private void goBack() {
        if (mPageType == PageType.MAIN_BUS_ORDER_LIST.getType()
                || mPageType == PageType.MAIN_BUS_ORDER_DETAIL.getType()) {
            finish();
        } else {
            jumpToOrderList();
        }
    }

    /**
     * Records success before leaving, then passes the presenter's trade number, the order id and
     * the caller's page type on to the success page.
     */
    private void goToPaySucceed() {
        mPresenter.recordPayState(true);
        Intent intent = new Intent(this, BusPaySucceed.class);
        intent.putExtra("outTradeNo", mPresenter.mOutTradeNo);
        intent.putExtra("orderNo", orderId);
        intent.putExtra("pageType", mPageType);
        customStartActivity(intent);
        finish();
    }

    /**
     * payV2 blocks until the Alipay flow ends, so it runs on its own thread.
     */
    private void startAlipayThread() {
        Runnable payRunnable = this::runAlipayPay;
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Not exported, so only broadcasts from this app reach the receiver.
     */
    private void registerWeixinReceiver() {
        weixinPayReceiver = new WeixinPayReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.ticket.WEIXIN_PAY");
        ContextCompat.registerReceiver(this, weixinPayReceiver, intentFilter,
                ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    private void runAlipayPay() {
        PayTask alipay = new PayTask(BusPay.this);
        // The true flag asks the SDK to show its loading UI; the map's resultStatus is read in
        // payResultHandler under code 3.
        Map<String, String> result = alipay.payV2(payInfo, true);
        sendPayMessage(3, result);
    }

    @Override
    protected void initCreate() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_bus_pay);
        // Must run before initViews, whose list setup reads presenter data and whose call-service
        // text needs the presenter.
        loadPayInfo();
        initViews();
    }

    @Override
    public void initPayModeView() {
        // Checks each channel whose checked code matches its own code. When several match, payType
        // ends as the last one, and when none match payType keeps its previous value.
        for (int i = 0; i < mPresenter.mPayChannel.size(); i++) {
            if (mPresenter.mPayChannel.get(i) != null
                    && mPresenter.mPayChannel.get(i).getCheckedChannelCode() ==
                    mPresenter.mPayChannel.get(i).getChannelCode()) {
                payType = mPresenter.mPayChannel.get(i).getChannelCode();
                mPresenter.mPayChannel.get(i).setChecked(true);
                if (payType != null) {
                    mDataBinding.layoutPayBottom.setDec("(" + payType.getValue() + ")");
                }
            } else {
                mPresenter.mPayChannel.get(i).setChecked(false);
            }
        }

        mDataBinding.payChoiceModel.setLayoutManager(new LinearLayoutManager(this));
        payModelAdapter = new PayModelAdapter(this, mPresenter.mPayChannel);
        // Taps are read from the RecyclerView touch listener rather than the adapter, and each one
        // goes to selectPayChannel.
        mDataBinding.payChoiceModel.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                selectPayChannel(position);
            }
        });
        payModelAdapter.setEnableLoadMore(false);
        mDataBinding.payChoiceModel.setAdapter(payModelAdapter);
        mDataBinding.payChoiceModel.setNestedScrollingEnabled(false);
    }

    public void jumpToOrderList() {
        Intent intent = new Intent(mContext, MainActivityTicket.class);
        intent.putExtra("pageType", PageType.MAIN_BUS_ORDER_LIST.getType());
        // CLEAR_TOP drops activities above an existing main screen so the order list shows on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        customStartActivity(intent);
        CacheActivity.finishActivity();
    }

    @Override
    public void notifyGoods(BusOrderDetailResult result) {
        payGoodsAdapter.notifyDataSetChanged();
        secondsRemaining = DateUtil.getSectionTime(mPresenter.mGoods.get(0).getExpireTime(), mPresenter.mGoods.get(0).getServerTime());
        double money = 0;
        for (BusOrderDetailInfo info : result.getData()) {
            money = money + info.getTotalPriceInt();
            secondsRemaining = Math.min(DateUtil.getSectionTime(
                    info.getExpireTime(), info.getServerTime()), secondsRemaining);
        }

        mDataBinding.layoutPayBottom.setPrice(TextUtil.subZeroAndDot(money));
        minutesLeft = secondsRemaining / 60;
        secondsLeft = secondsRemaining % 60;
        mDataBinding.payTimeLimit.setText(minutesLeft + "分" + secondsLeft + "秒");
        // Removing first keeps a second notify from running two countdown chains at once. Posting
        // at the front shows the first tick without waiting a second.
        countdownHandler.removeCallbacks(countdownTask);
        countdownHandler.postAtFrontOfQueue(countdownTask);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result code 10 sends the page back to the order detail or shift detail it came from,
        // using the page type to choose.
        if (resultCode == 10) {
            Intent intent;
            if (mPageType == PageType.MAIN_BUS_ORDER_DETAIL.getType()) {
                intent = new Intent(this, BusOrderDetail.class);
            } else {
                intent = new Intent(this, BusShiftDetail.class);
            }
            setResult(PageType.BUS_SHIFT_DETAIL_PAY_BACK.getType(), intent);
            finish();
        } else if (data != null) {

            // Matching ignores case; values other than success, fail or cancel do nothing.
            String result = data.getExtras().getString("pay_result");

            assert result != null;
            if (result.equalsIgnoreCase("success")) {
                ToastUtil.showShortToast(this, "支付成功！");
                goToPaySucceed();
            } else if (result.equalsIgnoreCase("fail")) {
                ToastUtil.showShortToast(this, "支付遇到问题，请重新支付！");
                mPresenter.recordPayState(false);
            } else if (result.equalsIgnoreCase("cancel")) {
                ToastUtil.showShortToast(this, "用户取消了支付");
                mPresenter.recordPayState(false);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        setWakeLockHeld(false);
        if (countdownTask != null) {
            countdownHandler.removeCallbacks(countdownTask);
        }
        if (weixinPayReceiver != null) {
            unregisterReceiver(weixinPayReceiver);
        }
        super.onDestroy();
    }


    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back is handled on key release; super still runs afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack();
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (countdownTask != null) {
            countdownHandler.removeCallbacks(countdownTask);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (countdownTask != null) {
            countdownHandler.removeCallbacks(countdownTask);
        }
        mPresenter.initEnsureInfo(orderId);
    }

    @Override
    public void payAlipay(PayInfoResult result) {
        // Ignores the Alipay info unless Alipay is the selected channel.
        if (payType == PayType.ALIPAY) {
            payInfo = result.getInfo();
            startAlipayThread();
        }
    }

    @Override
    public void payWeiXin(final Map<String, String> params) {
        new Thread() {
            @Override
            public void run() {
                try {
                    String appId = params.get("appId");
                    IWXAPI api = WXAPIFactory.createWXAPI(BusPay.this, appId, true);
                    api.registerApp(appId);
                    boolean isPaySupported = api.isWXAppInstalled();
                    // Sends -1 without building a request. The handler shows the notice for -1.
                    if (!isPaySupported) {
                        sendPayMessage(-1, "微信未安装！");
                        return;
                    }
                    PayReq request = new PayReq();
                    request.appId = appId;
                    request.partnerId = params.get("partnerid");
                    request.prepayId = params.get("prepayid");
                    request.packageValue = params.get("package");
                    request.nonceStr = params.get("nonceStr");
                    request.timeStamp = params.get("timeStamp");
                    request.sign = params.get("sign");
                    api.sendReq(request);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }
}
