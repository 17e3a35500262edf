/*
 * Payment page for one train order, driven by a presenter through the PayView callbacks. The order
 * number is read from the launching intent, and the presenter is asked for the pay channels. It
 * answers through notifyModeView, notifyPayDetail and notifyPay, and the result of these calls
 * lands in the page's fields. A main-thread Handler runs a countdown from the server's expiry
 * time. Alipay runs on a worker thread and reports back through payResultHandler. WeChat Pay
 * reports back through a broadcast that WeixinPayReceiver catches, and both paths end in
 * startPayFinish. A partial wake lock and the receiver are set up in initViews and released in
 * onDestroy.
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
import com.caltevan.base.R;
import com.caltevan.base.util.JasonParsons;
import com.caltevan.lib.util.DateUtil;
import com.caltevan.lib.util.ToastUtil;
import com.caltevan.ticket.data.entity.pay.TrainPayMethod;
import com.caltevan.ticket.data.entity.train.PayOrderDetailResult;
import com.caltevan.ticket.data.enums.PageType;
import com.caltevan.ticket.data.enums.PayType;
import com.caltevan.ticket.expand.grab.GrabOrderDetail;
import com.caltevan.ticket.expand.pay.presenter.TrainPayPresenterTicket;
import com.caltevan.ticket.expand.train.TrainChangeSuccess;
import com.caltevan.ticket.expand.train.TrainOrder;
import com.caltevan.ticket.expand.train.TrainOrderList;
import com.caltevan.ticket.expand.train.adapter.TrainPayModelAdapter;
import com.caltevan.ticket.http.model.PayModel;
import com.caltevan.ticket.main.TicketBaseActivity;
import com.caltevan.ticket.util.RxViewUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zh.carbyticket.databinding.ActivityTrainPayBinding;

import java.util.List;
import java.util.Map;

/**
 * Implements PayView, so the presenter can push its results into this activity through the notify
 * callbacks and startPayFinish.
 */
public class TrainPay extends TicketBaseActivity<TrainPayPresenterTicket,ActivityTrainPayBinding> implements TrainPayPresenterTicket.PayView {

    /**
     * Taken from the intent extras and put into every intent this page starts. It is also passed
     * to the presenter for pay info and status checks.
     */
    private String orderNo;
    /**
     * Chooses the success page in startPayFinish: TrainChangeSuccess when true, TrainPaySucceed
     * otherwise.
     */
    private boolean isChange = false;
    private PowerManager.WakeLock wakeLock;
    private TrainPayModelAdapter modelAdapter;
    /**
     * Default of 18 * 60 = 1080 seconds, used until notifyPayDetail replaces it with the server's
     * time span. It drops by one on each countdown tick.
     */
    private long remainingSeconds = 18 * 60;
    private long minutes;
    private long seconds;
    /**
     * Created during activity construction on the main thread, so the countdown runs on, and may
     * touch, the UI thread.
     */
    private Handler handler = new Handler();
    /**
     * Moves the Alipay result from the worker thread onto the main thread. Only messages with what
     * == 3 are acted on.
     */
    private Handler payResultHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 3) {
                @SuppressWarnings("unchecked")
                Map<String, String> payResult = (Map<String, String>) msg.obj;
                /** 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。 */
                if (payResult != null) {
                    // "9000" leads to startPayFinish and "8000" shows a "confirming" toast. Any
                    // other value, including a missing status, shows the retry toast.
                    String resultStatus = payResult.get("resultStatus");
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        startPayFinish();
                    } else {
                        if (TextUtils.equals(resultStatus, "8000")) {
                            ToastUtil.showShortToast(TrainPay.this, "支付结果确认中");
                        } else {
                            ToastUtil.showShortToast(TrainPay.this, "支付遇到问题，请重新支付");
                        }
                    }
                }
            }
        }
    };

    /**
     * Stays null until a channel is chosen, and while it is null, notifyPay does nothing.
     */
    private PayType payType = null;//支付方式
    public String payInfo;//支付宝支付串
    private WeixinPayReceiver weixinReceiver;

    /**
     * Passed to getPayInfo on submit. It becomes true only when the countdown reaches zero.
     */
    private boolean expired = false;
    /**
     * 获取订单号
     */
    private void readIntentExtras() {
        // With no extras, orderNo stays null and isChange stays false.
        Intent upPush = getIntent();
        Bundle push = upPush.getExtras();
        if (push != null) {
            orderNo = push.getString("orderNo");
            isChange = push.getBoolean("isChange");
        }
    }

    /**
     * 用于支付结果回调，响应点击事件
     *
     * @param msgId  结果码
     * @param result 支付信息
     */
    private void sendResultMessage(int msgId, Object result) {
        Message msg = new Message();
        msg.what = msgId;
        msg.obj = result;
        payResultHandler.sendMessage(msg);
    }
    private void onPaySubmitClick(View view){
        // Asks the presenter for a payment string, which comes back through notifyPay using the
        // currently selected payType.
        mPresenter.getPayInfo(expired,payType,orderNo);
    }
    /**
     *获取服务器电话的点击事件
     */
    private void callServicePhone(Void aVoid){
       doCall(mDataBinding.trainPayCallServicePhone.getText().toString());
    }

    /**
     * 调用微信支付
     */
    private void payWithWeixin(final Map<String, String> params) {
        // Runs the WeChat SDK calls off the main thread. Any missing key in params leaves that
        // PayReq field null. Exceptions are only printed, so a failure here gives the user no
        // feedback.
        Thread payThread = new Thread() {
            @Override
            public void run() {
                try {
                    String appid = params.get("appId");
                    IWXAPI api = WXAPIFactory.createWXAPI(TrainPay.this, appid, true);
                    api.registerApp(appid);
                    if (!api.isWXAppInstalled()) {
                        sendResultMessage(-1, "微信未安装！");
                    } else {
                        PayReq request = new PayReq();
                        request.appId = appid;
                        request.partnerId = params.get("partnerid");
                        request.prepayId = params.get("prepayid");
                        request.packageValue = params.get("package");
                        request.nonceStr = params.get("nonceStr");
                        request.timeStamp = params.get("timeStamp");
                        request.sign = params.get("sign");
                        // The result does not come back here. It arrives later as the
                        // "com.ticket.WEIXIN_PAY" broadcast.
                        api.sendReq(request);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        payThread.start();
    }

    private void setKeepScreenOn(boolean isOn) {
        if (isOn) {
            PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
            // A partial lock keeps the CPU running but not the screen. The timeout of 10 * 60 *
            // 1000 = 600000 ms releases it on its own if onDestroy never runs.
            wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "tag:Pay");
            wakeLock.acquire(10 * 60 * 1000L);//十分钟
        } else {
            // 释放之前获取的锁
            if (wakeLock != null && wakeLock.isHeld()) {
                wakeLock.release();
            }
        }
    }

    /**
     * 注册广播,并加载UI,显示控件
     */
    private void initViews() {
        mDataBinding.trainPayPriceBottom.getDetailView().setVisibility(View.GONE);
        mDataBinding.trainPayPriceBottom.setPayButton("去支付");
        // Submit starts the chain: getPayInfo, then notifyPay, then the SDK call.
        mDataBinding.trainPayPriceBottom.setSubmitOnClick(view -> onPaySubmitClick(view));
        mDataBinding.trainPayPriceBottom.getPriceSubmit().setBackgroundResource(com.caltevan.lib.R.drawable.btn_orange_g_4);
        //获取服务电话的点击事件
        RxViewUtils.clicks(mDataBinding.trainPayCallServicePhone, aVoid -> callServicePhone(aVoid));
        //返回的点击事件
        mDataBinding.trainPayTitle.setOnBackListener(()->handleBack());
        // 注册微信支付广播
        registerWeixinReceiver();
        //获取可支付的方式
        mPresenter.getPayWay();
        setKeepScreenOn(true);
    }

    /**
     * 处理返回事件，根据订单状态进入不同页面
     */
    private void handleBack(){
        // The countdown is stopped before leaving, so it cannot fire into a finishing page.
        handler.removeCallbacks(countdownTask);
        // Pages reached from the main order list or from a grab submission go back to the order
        // list. Pages reached from a grab detail return there, and every other case opens the
        // plain order detail.
        if (mPageType == PageType.MAIN_TRAIN_ORDER_LIST.getType()||mPageType == PageType.GRAB_ORDER_SUBMIT.getType()) {
            openTrainOrderList();
        } else if (mPageType == PageType.GRAB_ORDER_DETAIL.getType()) {
            openGrabOrderDetail();
        } else{
            openTrainOrder();
        }
    }

    /**
     * @Description: 进入列车订单列表页面
     */
    private void openTrainOrderList(){
        Intent intent =new Intent(TrainPay.this, TrainOrderList.class);
        intent.putExtra("orderNo",orderNo);
        // mPageType doubles as the request code. This page finishes at once, so it never receives
        // a result.
        startActivityForResult(intent,mPageType);
        finish();
    }

    /**
     * @Description: 进入普通列车订单详情
     */
    private void openTrainOrder(){
        Intent intent =new Intent(TrainPay.this, TrainOrder.class);
        intent.putExtra("orderNo",orderNo);
        startActivity(intent);
        finish();
    }

    /**
     * @Description: 进入抢票订单详情
     */
    private void openGrabOrderDetail(){
        Intent intent =new Intent(TrainPay.this, GrabOrderDetail.class);
        intent.putExtra("orderNo",orderNo);
        startActivity(intent);
        finish();
    }

    private void startAlipayThread() {
        // payV2 blocks until the Alipay flow ends, so it must not run on the main thread.
        Runnable payRunnable = () -> runAlipay();
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 注册微信交易完成广播，用于交易成功后，关闭本界面
     */
    private void registerWeixinReceiver() {
        // 注册微信支付广播
        weixinReceiver = new WeixinPayReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.ticket.WEIXIN_PAY");
        // Because the receiver is not exported, other apps cannot deliver this action to it.
        ContextCompat.registerReceiver(this, weixinReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    /**
     * 调用支付宝支付接口
     */
    private void runAlipay() {
        PayTask alipay = new PayTask(this);
        // The second argument asks the Alipay SDK to show its loading UI while paying.
        Map<String, String> result = alipay.payV2(payInfo, true);
        // The message code 3 matches the only code that payResultHandler handles.
        sendResultMessage(3, result);
    }

    /**
     * 选中的支付方式
     */
    public void checkedPay(int position){
        // Keeps a single selection. For example, position 1 of 3 channels checks item 1 and
        // unchecks items 0 and 2. A position outside the list throws at get(position).
        for (int i = 0; i < mPresenter.mPayChannel.size(); i++) {
            TrainPayMethod.PayMethod payMethod = mPresenter.mPayChannel.get(i);
            if (position == i) {
                payMethod.setChecked(true);
            } else {
                payMethod.setChecked(false);
            }
        }
        // The chosen channel becomes payType, and its value is shown in brackets under the price.
        payType = mPresenter.mPayChannel.get(position).getChannelCode();
        if(null!=payType){
            mDataBinding.trainPayPriceBottom.setDec("("+payType.getValue()+")");
        }
        // Every row is redrawn, so the old check mark clears.
        modelAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initCreate() {
        // The binding must exist before initViews touches any views.
        mDataBinding = DataBindingUtil.setContentView(this, com.zh.carbyticket.R.layout.activity_train_pay);
        //列车订单的id
        readIntentExtras();
        //初始化布局和控件
        initViews();
    }

    @Override
    protected TrainPayPresenterTicket initPresenter() {
        // The activity serves as both the context and the PayView that the presenter calls back.
        return new TrainPayPresenterTicket(this,this,new PayModel());
    }

    @Override
    public void notifyFinish() {
        finish();
    }

    @Override
    public void notifyModeView() {
        for (int i = 0; i < mPresenter.mPayChannel.size(); i++) {
            // A channel is preselected when its checked code equals its own code. If several
            // match, the last one decides payType and the label.
            if(mPresenter.mPayChannel.get(i).getCheckedChannelCode().equals(mPresenter.mPayChannel.get(i).getChannelCode())){//支付方式
                payType=mPresenter.mPayChannel.get(i).getChannelCode();
                //选中的支付方式置为选中状态，使得点击支付按钮时，选中的支付方式生效
                mPresenter.mPayChannel.get(i).setChecked(true);
                if(null!=payType){
                    mDataBinding.trainPayPriceBottom.setDec("("+payType.getValue()+")");
                }
            }else{
                mPresenter.mPayChannel.get(i).setChecked(false);
            }
        }
        mDataBinding.trainPayChoiceModel.setLayoutManager(new LinearLayoutManager(this));
        modelAdapter = new TrainPayModelAdapter(mContext, mPresenter.mPayChannel);
        // Row taps go to checkedPay, which needs modelAdapter, so the adapter is assigned just
        // above.
        mDataBinding.trainPayChoiceModel.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                checkedPay(position);
            }
        });
        modelAdapter.setEnableLoadMore(false);
        mDataBinding.trainPayChoiceModel.setAdapter(modelAdapter);
    }

    @Override
    public void notifyPay(String payInfo) {
        // Alipay needs the raw string in a field for the worker thread to read. WeChat needs the
        // string parsed into the key map that payWithWeixin reads. Any other payType is ignored.
        if (payType == PayType.ALIPAY) {
            this.payInfo = payInfo;
            startAlipayThread();
        } else if (payType == PayType.WEIXIN) {
            payWithWeixin(JasonParsons.parseToStringMap(payInfo));
        }
    }

    @Override
    public void notifyPayDetail() {
        // The span between the expiry time and the server's current time sets the countdown. For
        // example, 754 seconds gives 12 and 34, shown as "12分34秒".
        remainingSeconds=DateUtil.getSectionTime(mPresenter.mPayDetail.getExpireTime(),mPresenter.mPayDetail.getNowTime());
        minutes=remainingSeconds / 60;
        seconds=remainingSeconds % 60;
        mDataBinding.trainPayPriceBottom.setPrice(mPresenter.mPayDetail.getTotalPence());
        mDataBinding.trainPayTimeLimit.setText(minutes + "分" + seconds + "秒");
        // Posting at the front of the queue makes the first tick run before other pending
        // main-thread work.
        handler.postAtFrontOfQueue(countdownTask);
        List<PayOrderDetailResult.PayOrderDetail> payOrderDetailDtos = mPresenter.mPayDetail.getPayOrderDetailRqExDtos();
        // Only the first detail entry is shown in the route and price rows.
        if (payOrderDetailDtos != null && payOrderDetailDtos.size() > 0) {
            PayOrderDetailResult.PayOrderDetail payOrderDetail = payOrderDetailDtos.get(0);
            mDataBinding.payInfoLineStart.setText(payOrderDetail.getStartName());
            mDataBinding.payInfoLineEnd.setText(payOrderDetail.getStopName());
            mDataBinding.payInfoLinePrice.setText(" ¥ " + payOrderDetail.getPence());
        }
        mDataBinding.trainPayCallServicePhone.setText(mPresenter.mPayDetail.getServerPhone());

    }

    /**
     * 实现计时器
     */
    Runnable countdownTask = new Runnable() {

        @Override
        public void run() {
            if (remainingSeconds > 0) {
                // Each tick re-posts itself 1000 ms ahead before drawing, then decrements.
                // Starting at 2, the ticks show 0分2秒 and 0分1秒, and the third tick sees 0 and
                // expires the order.
                handler.postDelayed(countdownTask, 1000);
                minutes = remainingSeconds / 60;
                seconds= remainingSeconds % 60;
                mDataBinding.trainPayTimeLimit.setText(minutes + "分" + seconds + "秒");
            }else if(remainingSeconds == 0){
                handler.removeCallbacks(countdownTask);
                // Nulling the task marks the countdown as finished. onPause and onDestroy check
                // for null before removing it.
                countdownTask=null;
                mDataBinding.trainPayTimeLimit.setOutTime("订单已失效，请重新购票！");
                // The submit button is disabled and greyed out, and expired is set for getPayInfo.
                mDataBinding.trainPayPriceBottom.getPriceSubmit().setClickable(false);
                mDataBinding.trainPayPriceBottom.getPriceSubmit().setBackgroundResource(R.drawable.shape_grey_4);
                expired = true;
                // 进入订单详情页
                openTrainOrder();
            }
            remainingSeconds--;
        }
    };

    @Override
    protected void onDestroy() {
        // Release the wake lock, stop the countdown and unregister the receiver, matching what
        // initViews set up.
        setKeepScreenOn(false);
        // The null check is needed because the task is nulled on expiry.
        if (countdownTask != null) {
            handler.removeCallbacks(countdownTask);
        }
        if (weixinReceiver != null) {
            // Unregistering pairs with registerWeixinReceiver, called from initViews.
            unregisterReceiver(weixinReceiver);
        }
        super.onDestroy();
    }

    /**
     * 手动实现返回键盘事件
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // handleBack finishes this page, and super.onKeyUp still runs after it.
            handleBack();
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ticking stops while the page is hidden, and remainingSeconds does not advance in the
        // meantime.
        if (countdownTask != null) {
            handler.removeCallbacks(countdownTask);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Removing the callbacks here does not restart the timer. Ticking resumes only when
        // notifyPayDetail posts the task again.
        if (countdownTask != null) {
            handler.removeCallbacks(countdownTask);
        }
        //微信和支付宝，支付完成之后增加调用改接口，得到订单的状态，向用户进行提示信息
        mPresenter.initEnsureOrder(orderNo);
    }

    @Override
    public void startPayFinish() {
        // Reached from Alipay "9000", from WeChat code 0, or from the presenter. A grab order
        // detail takes priority over isChange.
        if (PageType.GRAB_ORDER_DETAIL.getType() == mPageType) {
            openGrabOrderDetail();
        } else {
            Intent intent  = null;
            if (isChange) {
                //如果是出行订单改签进去的支付，支付成功则进入改签成功页面
                intent = new Intent(TrainPay.this, TrainChangeSuccess.class);
            } else {
                intent = new Intent(TrainPay.this, TrainPaySucceed.class);
            }
            intent.putExtra("orderNo", orderNo);
            // Leaving with finish means the back key cannot return to a paid order's payment page.
            customStartActivity(intent);
            finish();
        }
    }

    /**
     * 微信支付完成后，广播通知
     */
    private class WeixinPayReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.hasExtra("code")) {
                // A missing extra is ignored, and any code other than 0 (with -1 as the default)
                // does nothing.
                int code = intent.getIntExtra("code", -1);
                if (code == 0) {//微信支付成功
                    startPayFinish();
                }
            }
        }
    }
}
