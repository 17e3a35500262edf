/*
 * Shows the screen after a train ticket is paid. It reads the order number from the launch extras,
 * asks the presenter for the order detail, banner and popup data, and reacts to the presenter's
 * callbacks. A main-thread Handler is where the results meet: message 0 runs the notification and
 * rating prompts, and message 1 fills or hides the banner after notifyBanner. The back key, the
 * title's back and the detail button all go through jumpToOrder, which opens the order page only
 * once the detail is known. The bottom back button returns to the train home tab instead.
 */
package com.caltevan.ticket.expand.pay;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.caltevan.base.data.dao.AdvertisementResultG;
import com.caltevan.base.data.dao.BannerBeanG;
import com.caltevan.base.data.enums.BizHeadType;
import com.caltevan.base.data.enums.BizJumpType;
import com.caltevan.lib.popup.TextPopup;
import com.caltevan.lib.util.LocalCache;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.data.enums.PageType;
import com.caltevan.ticket.data.enums.PushCustomType;
import com.caltevan.ticket.expand.grab.GrabOrderDetail;
import com.caltevan.ticket.expand.pay.presenter.TrainPaySuccessPresenterTicket;
import com.caltevan.ticket.expand.train.TrainOrder;
import com.caltevan.ticket.http.model.PayModel;
import com.caltevan.ticket.main.MainActivityTicket;
import com.caltevan.ticket.main.TicketBaseActivity;
import com.caltevan.ticket.main.widget.MainPushPopup;
import com.caltevan.ticket.util.AppUtil;
import com.caltevan.base.util.CacheActivity;
import com.caltevan.app.util.MobileInfoUtils;
import com.caltevan.ticket.util.RxViewUtils;
import com.zh.carbyticket.R;
import com.zh.carbyticket.databinding.ActivityTrainPaySucceedBinding;

public class TrainPaySucceed extends TicketBaseActivity<TrainPaySuccessPresenterTicket, ActivityTrainPaySucceedBinding> implements TrainPaySuccessPresenterTicket.PayView {

    /**
     * Taken from the "orderNo" extra. It stays null when the extra is missing and is still passed
     * to the presenter and to the order pages.
     */
    private String orderNo;
    private MainPushPopup pushPopup;//推送弹框

    @Override
    protected void initCreate() {
        // The binding must be set before bindClicks and initBanner, which both read
        // views from mDataBinding.
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_train_pay_succeed);
        Bundle receiver = getIntent().getExtras();
        if (receiver != null && receiver.containsKey("orderNo")) {
            orderNo = receiver.getString("orderNo");
        }
        bindClicks();
        // The second argument is false on this first load. jumpToOrder passes true when the detail
        // is still missing at the moment the user asks for the order.
        mPresenter.getTrainOrderDetail(orderNo, false);
        mPresenter.recordUploadToBST(orderNo);

        // Runs the permission check 100 ms later on the main thread instead of inside initCreate.
        postDelayedCheck();
        initBanner();

    }

    @Override
    protected TrainPaySuccessPresenterTicket initPresenter() {
        return new TrainPaySuccessPresenterTicket(this, this, new PayModel());
    }

    private void bindClicks() {
        mDataBinding.trainPaySucceedTitle.setOnBackListener(this::jumpToOrder);
        RxViewUtils.clicks(mDataBinding.trainPaySucceedBack, this::onBackClick);
        RxViewUtils.clicks(mDataBinding.trainPayOrderDetail, this::onOrderDetailClick);
    }


    public void jumpToOrder() {
        // While the presenter holds no detail yet, the detail is requested again with true rather
        // than opening a page now.
        if (mPresenter.mDetailResult == null) {
            mPresenter.getTrainOrderDetail(orderNo, true);
        } else {
            notifyToOrder();
        }

    }

    @Override
    public void notifyBanner() {
        // Only queues message 1, so the banner view is always updated inside uiHandler on the main
        // thread.
        uiHandler.sendEmptyMessage(1);
    }

    @Override
    public void notifyToOrder() {
        // A grab order opens GrabOrderDetail and returns without finish, which keeps this screen
        // on the back stack. A normal order opens TrainOrder and then closes this screen.
        if (mPresenter.isGrabOrder()) {
            Intent intent = new Intent(this, GrabOrderDetail.class);
            intent.putExtra("orderNo", orderNo);
            customStartActivity(intent);
            return;
        }
        Intent intent = new Intent(this, TrainOrder.class);
        intent.putExtra("orderNo", orderNo);
        customStartActivity(intent);
        finish();
    }

    private void onOrderDetailClick(Void unused) {
        jumpToOrder();
    }

    private void onBackClick(Void unused) {
        openTrainHome();
    }

    private void openTrainHome() {
        Intent intent = new Intent(mContext, MainActivityTicket.class);
        intent.putExtra("pageType", PageType.MAIN_TRAIN.getType());
        // CLEAR_TOP drops the activities above an existing MainActivityTicket, and pageType
        // selects the train tab.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        customStartActivity(intent);
        CacheActivity.finishActivity();
    }

    Runnable notifyRunnable = new Runnable() {//延时判断通知
        @Override
        public void run() {
            uiHandler.sendEmptyMessage(0);
        }
    };

    private void postDelayedCheck() {
        getWindow().getDecorView().postDelayed(notifyRunnable, 100);
    }


    /**
     * Created on the main thread, so its messages are handled there. Every message first stops the
     * loading indicator. what 0 runs the notification check, and both the delayed runnable and the
     * push popup's cancel send it. what 1 applies the banner list.
     */
    private Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            stopLoading();
            if (msg.what == 0) {
                //判断是否开启了通知权限
                checkNotificationPermission();
            } else if (msg.what == 1) {
                // An empty mBannerPid hides the banner. Otherwise its entries are handed to the
                // banner view as URLs.
                if (mPresenter.mBannerPid.size() > 0) {
                    mDataBinding.trainPayFinishBanner.setVisibility(View.VISIBLE);
                    mDataBinding.trainPayFinishBanner.setListByUrl(mPresenter.mBannerPid);
                } else {
                    mDataBinding.trainPayFinishBanner.setVisibility(View.GONE);
                }
            }
        }
    };

    private void checkNotificationPermission() {
        NotificationManagerCompat compat = NotificationManagerCompat.from(mContext);
        // Disabled notifications take priority, so the rating prompt is considered only when
        // notifications are on.
        if (!compat.areNotificationsEnabled()) {
            showNotificationPopup();
        } else {
            String noticeToMarket = LocalCache.getSimpleString(mContext, "market_to_evaluate");
            // Any non-empty value means launchMarketEvaluate has already run, so the rating prompt
            // does not appear again.
            if (!TextUtil.isEmptyString(noticeToMarket)) {
                return;
            }
            String marketAll = MobileInfoUtils.getMarketAll();
            // The rating prompt needs a non-empty string from getMarketAll; otherwise nothing is
            // shown.
            if (!TextUtil.isEmptyString(marketAll)) {
                showEvaluatePopup();
            }
        }
    }

    private void showNotificationPopup() {
        new TextPopup(TrainPaySucceed.this)
                .setType(TextPopup.TEXT_TWO_BUTTON)
                .setText("检测到您未开启通知授权，建议您开启通知功能，接收温馨出行提醒服务",
                        ContextCompat.getColor(TrainPaySucceed.this, R.color.black))
                .setButton("取消", "去设置")
                .setOnRightListener(this::jumpToNotificationSettings)
                .showPopup();
    }

    /**
     * Only the right button gets a listener, and it opens the system notification settings.
     */
    private void showEvaluatePopup() {
        new TextPopup(TrainPaySucceed.this)
                .setType(TextPopup.TITLE_WITH_TWO_CLOSE)
                .setText(" 您觉得" + AppUtil.getMetaData("app_name") + "好用吗，评个分吧!",
                        ContextCompat.getColor(TrainPaySucceed.this, R.color.black))
                .setButton("不好，提意见", "好用，去打分")
                .setOnRightListener(this::launchMarketEvaluate)
                .setOnLeftListener(this::launchMarketEvaluate)
                .showPopup();
    }

    private void launchMarketEvaluate() {
        // checkNotificationPermission reads this key and skips the rating prompt once it holds a
        // non-empty value.
        LocalCache.writeSimpleString(mContext, "market_to_evaluate", "1");
        MobileInfoUtils.launchAppDetail(mContext);
    }

    private void initBanner() {
        mDataBinding.trainPayFinishBanner.setBannerRound();
        // The listener is set before the data is requested, so clicks on banners that arrive later
        // are handled.
        mDataBinding.trainPayFinishBanner.setOnChoiceListener(this::jumpToBanner);
        mPresenter.getBannerData();
        mPresenter.getPopupData();
    }

    private void jumpToBanner(int which) {
        // which is the banner index, and a click past the end of mBannerList is dropped. For
        // example, which 3 with two banners returns here.
        if (mPresenter.mBannerList == null || mPresenter.mBannerList.isEmpty() || which >= mPresenter.mBannerList.size()) {
            return;
        }
        BannerBeanG bean = mPresenter.mBannerList.get(which);
        onBannerClick(bean);

    }

    private void onBannerClick(BannerBeanG bean) {
        if (TextUtil.isEmptyString(bean.getJumpUrl())) {
            return;
        }
        // NO_JUMP does nothing. Here only the H5 type records a click count.
        if (bean.getJumpType() == BizJumpType.NO_JUMP) {
        } else if (bean.getJumpType() == BizJumpType.H5) {
            mPresenter.addClickCount(bean.getAdNo());
            String title = "";
            // The title stays empty when the page head type is H5, and the banner name is used
            // otherwise.
            if (bean.getPageHead() != BizHeadType.H5) {
                title = bean.getName();
            }
            customStartWeb(title, bean.getJumpUrl());
        } else {
            // Any other jump type treats jumpUrl as a key that maps to a PushCustomType for an
            // in-app page.
            PushCustomType custom = PushCustomType.valuesOf(bean.getJumpUrl());
            jumpToActivity(custom);
        }
    }

    private void jumpToNotificationSettings() {
        MobileInfoUtils.jumpToNoticeSys(mContext);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the pending runnable and every queued message keeps the permission check and
        // the banner update from running after destroy.
        stopDelay();
        getWindow().getDecorView().removeCallbacks(notifyRunnable);
        uiHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // The back key goes to the order and is consumed here; other keys are passed on to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            jumpToOrder();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }


    @Override
    public void showPushDialog(final AdvertisementResultG advertisement, String title) {
        // The three guards are: no advertisement, the activity finishing, or a popup already
        // showing. The last one keeps a second push popup from stacking on the first.
        if (advertisement == null) {
            return;
        }
        if (mContext.isFinishing() || (pushPopup != null && pushPopup.isShowing())) {
            return;
        }
        pushPopup = new MainPushPopup(mContext, title, advertisement);
        pushPopup.setOnPushListener(new MainPushPopup.OnPushListener() {
            @Override
            public void onCancel() {
                // A new Message has what 0, so cancelling the popup reruns
                // checkNotificationPermission one second later.
                Message message = new Message();
                uiHandler.sendMessageDelayed(message, 1000);
            }

            @Override
            public void onClick() {
                if (TextUtil.isEmptyString(advertisement.getJumpUrl())) {
                    return;
                }
                // NO_JUMP leaves the popup open and records no click. Every other type counts the
                // click, opens the target and then dismisses the popup.
                if (advertisement.getJumpType() == BizJumpType.NO_JUMP) {
                } else {
                    mPresenter.addClickCount(advertisement.getAdNo());
                    if (advertisement.getJumpType() == BizJumpType.H5) {
                        String title = "";
                        if (advertisement.getPageHead() != BizHeadType.H5) {
                            title = advertisement.getName();
                        }
                        customStartWeb(title, advertisement.getJumpUrl());
                    } else {
                        PushCustomType custom = PushCustomType.valuesOf(advertisement.getJumpUrl());
                        jumpToActivity(custom);
                    }
                    pushPopup.dismiss();
                }
            }
        });
        pushPopup.showPopup();
    }
}
