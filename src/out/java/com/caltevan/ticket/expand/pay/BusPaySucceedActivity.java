/*
 * Screen shown after a bus ticket payment succeeds, showing the order code panel, a banner and
 * optional push, notification and rating prompts. initCreate reads orderNo from the intent and
 * starts presenter requests, whose results come back through the PayView callbacks. Those
 * callbacks and a delayed runnable feed a MyHandler: message 0 runs the notification and rating
 * check, and message 1 refreshes the banner. Every exit opens MainActivity with a pageType extra
 * and FLAG_ACTIVITY_CLEAR_TOP, then calls CacheActivity.finishActivity().
 */
package com.caltevan.ticket.expand.pay;

import android.content.Intent;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.caltevan.base.data.dao.AdvertisementResultG;
import com.caltevan.base.data.enums.BizHeadType;
import com.caltevan.base.data.enums.BizJumpType;
import com.caltevan.lib.popup.TextPopup;
import com.caltevan.lib.util.LocalCache;
import com.caltevan.lib.util.MyHandler;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.data.enums.PageType;
import com.caltevan.ticket.data.enums.PushCustomType;
import com.caltevan.ticket.expand.pay.presenter.BusPaySuccessPresenter;
import com.caltevan.ticket.expand.pay.widget.PayFinishCodeView;
import com.caltevan.ticket.http.model.PayModel;
import com.caltevan.ticket.main.BaseTicketActivity;
import com.caltevan.ticket.main.MainActivity;
import com.caltevan.ticket.main.widget.MainPushPopup;
import com.caltevan.ticket.util.AppUtil;
import com.caltevan.base.util.CacheActivity;
import com.caltevan.app.util.MobileInfoUtils;
import com.zh.carbyticket.R;
import com.caltevan.ticket.client.databinding.ActivityBusPayFinishBinding;

public class BusPaySucceedActivity extends BaseTicketActivity<BusPaySuccessPresenter, ActivityBusPayFinishBinding>
        implements BusPaySuccessPresenter.PayView {

    private MyHandler handler;
    private String orderNo, servicePhone;
    private MainPushPopup pushPopup;

    /**
     * Sends message 0 so the notification and rating check runs on the handler rather than inside
     * the posted runnable.
     */
    Runnable finishRunnable = new Runnable() {
        @Override
        public void run() {
            handler.sendEmptyMessage(0);
        }
    };

    private void initHandlers() {
        handler = new MyHandler(mContext, (msg) -> {
            // Every message clears the loading indicator, whichever branch follows.
            stopLoading();
            if (msg.what == 0) {
                checkNotificationAndEvaluate();
            } else if (msg.what == 1) {
                // The banner is shown only when the presenter holds at least one image URL;
                // otherwise it is removed from the layout.
                if (mPresenter.mBannerPid.size() > 0) {
                    mDataBinding.busPayFinishBanner.setVisibility(View.VISIBLE);
                    mDataBinding.busPayFinishBanner.setListByUrl(mPresenter.mBannerPid);
                } else {
                    mDataBinding.busPayFinishBanner.setVisibility(View.GONE);
                }
            }
            return false;
        });
    }

    private void showBannerAt(int position) {
        if (mPresenter.mBannerList != null && !mPresenter.mBannerList.isEmpty()) {
            // A position past the end of mBannerList is ignored rather than indexed.
            if (position < mPresenter.mBannerList.size()) {
                handleBannerClick(mPresenter.mBannerList.get(position));
            }
        }
    }

    private void handleBannerClick(AdvertisementResultG data) {
        // A banner with no jump URL, or of type NO_JUMP, does nothing. Here a click is counted
        // only for H5 jumps; the push popup counts every jump.
        if (TextUtil.isEmptyString(data.getJumpUrl())) {
            return;
        }
        if (data.getJumpType() == BizJumpType.NO_JUMP) {
            return;//不跳转
        }
        if (data.getJumpType() == BizJumpType.H5) {
            mPresenter.addClickCount(data.getAdNo());
            //h5
            customStartWeb(data.getPageHead() == BizHeadType.H5 ? "" : data.getName(),
                    data.getJumpUrl());
        } else {
            // For non-H5 jumps the URL holds a PushCustomType key and the jump param is passed on
            // unchanged.
            PushCustomType type = PushCustomType.valuesOf(data.getJumpUrl());
            jumpToActivity(type, data.getJumpParam());
        }
    }

    private void openBusHome() {
        Intent intent = new Intent(mContext, MainActivity.class);
        intent.putExtra("pageType", PageType.MAIN_BUS.getType());
        // CLEAR_TOP brings back an existing MainActivity instead of stacking a new one; pageType
        // tells it which page to show.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        customStartActivity(intent);
        CacheActivity.finishActivity();
    }

    private void openOrderDetail() {
        Intent intent = new Intent(mContext, MainActivity.class);
        intent.putExtra("pageType", PageType.MAIN_BUS_ORDER_DETAIL.getType());
        intent.putExtra("orderNo", orderNo);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        customStartActivity(intent);
        CacheActivity.finishActivity();
    }

    private void toBusOrderList() {
        Intent intent = new Intent(mContext, MainActivity.class);
        intent.putExtra("pageType", PageType.MAIN_BUS_ORDER_LIST.getType());
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        customStartActivity(intent);
        CacheActivity.finishActivity();
    }

    private void postFinishCheck() {
        // The check is posted 100 ms after creation on the decor view, reaching the handler as
        // message 0.
        getWindow().getDecorView().postDelayed(finishRunnable, 100);
    }

    private void checkNotificationAndEvaluate() {
        // With notifications off, only the settings prompt is offered. With them on, the rating
        // prompt appears only if "market_to_evaluate" has never been written and
        // MobileInfoUtils.getMarketAll() returns a non-empty value.
        if (NotificationManagerCompat.from(mContext).areNotificationsEnabled()) {
            if (TextUtil.isEmptyString(
                    LocalCache.getSimpleString(mContext, "market_to_evaluate"))
                    && !TextUtil.isEmptyString(MobileInfoUtils.getMarketAll())) {
                showEvaluatePopup();
            }
        } else {
            showNotificationPopup();
        }
    }

    private void showNotificationPopup() {
        new TextPopup(this)
                .setType(TextPopup.TEXT_TWO_BUTTON)
                .setText("检测到您未开启通知授权，建议您开启" +
                        "通知功能，接收温馨出行提醒服务", ContextCompat.getColor(this, R.color.black))
                .setButton("取消", "去设置")
                .setOnRightListener(this::jumpToNoticeSettings)
                .showPopup();
    }

    private void showEvaluatePopup() {
        new TextPopup(this)
                .setType(TextPopup.TITLE_WITH_TWO_CLOSE)
                .setText(" 您觉得" + AppUtil.getMetaData("app_name") + "好用吗，评个分吧!",
                        ContextCompat.getColor(this, R.color.black))
                .setButton("不好，提意见", "好用，去打分")
                .setOnRightListener(this::markEvaluatedAndOpenMarket)
                .setOnLeftListener(this::markEvaluatedAndOpenMarket)
                .showPopup();
    }

    private void markEvaluatedAndOpenMarket() {
        // The flag is written before the market page opens, so a failed launch still suppresses
        // later prompts.
        LocalCache.writeSimpleString(mContext, "market_to_evaluate", "1");
        MobileInfoUtils.launchAppDetail(mContext);
    }

    // Banner 管理
    private void initBanner() {
        mDataBinding.busPayFinishBanner.setBannerRound();
        mDataBinding.busPayFinishBanner.setOnChoiceListener((position) -> {
            showBannerAt(position);
        });
        mPresenter.getBannerData();
        mPresenter.getPopupData();
    }

    private void jumpToNoticeSettings() {
        MobileInfoUtils.jumpToNoticeSys(mContext);
    }

    @Override
    protected void initCreate() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_bus_pay_finish);
        // The handler must exist before the presenter requests and postFinishCheck, because their
        // callbacks send messages to it.
        initHandlers();
        orderNo = getIntent().getStringExtra("orderNo");
        mPresenter.getOrderDetail(orderNo);
        mPresenter.recordUploadToBst(orderNo);
        postFinishCheck();
        initBanner();
        // false only fetches the number; notifyTel then stores it without dialing.
        mPresenter.getServiceTel(false);
        mDataBinding.payFinishCode.setPayFinishClick(new PayFinishCodeView.OnPayFinishClick() {
            @Override
            public void onCall() {
                if (TextUtil.isEmptyString(servicePhone)) {
                    // No number yet: fetch it with isCall true so notifyTel dials once it arrives.
                    mPresenter.getServiceTel(true);
                } else {
                    doCall(servicePhone);
                }
            }

            @Override
            public void toMain() {
                openBusHome();
            }

            @Override
            public void toOrder() {
                openOrderDetail();
            }
        });
    }

    @Override
    protected BusPaySuccessPresenter initPresenter() {
        return new BusPaySuccessPresenter(this, this,
                new PayModel());
    }

    @Override
    public void notifyBanner() {
        // Routed through message 1 so the banner is updated on the handler's thread.
        handler.sendEmptyMessage(1);
    }

    @Override
    public void notifyTel(String tel, boolean isCall) {
        this.servicePhone = tel;
        mDataBinding.payFinishCode.setServicePhone(tel);
        if (isCall) {
            doCall(tel);
        }
    }

    @Override
    public void notifyToOrder() {
        // Fills the code panel from the detail the presenter stored before calling back.
        mDataBinding.payFinishCode.setData(mPresenter.mDetailResult);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Releasing Back sends the user to the bus order list before the default handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            toBusOrderList();
        }
        return super.onKeyUp(keyCode, event);
    }


    /**
     * 支付完成PUSH推送
     */
    @Override
    public void showPushDialog(final AdvertisementResultG adPush, String tips) {
        // Nothing is shown for a missing ad or a finishing activity, and a popup already on screen
        // is not replaced.
        if (adPush == null)
            return;
        if (mContext.isFinishing())
            return;
        if (pushPopup != null && pushPopup.isShowing())
            return;
        pushPopup = new MainPushPopup(mContext, tips, adPush);
        pushPopup.setOnPushListener(new MainPushPopup.OnPushListener() {
            @Override
            public void onCancel() {
                // A new Message has what = 0, so cancelling the push reruns the notification and
                // rating check one second later.
                Message message = new Message();
                handler.sendMessageDelayed(message, 1000L);
            }

            @Override
            public void onClick() {
                if (TextUtil.isEmptyString(adPush.getJumpUrl())) {
                    return;
                }
                // NO_JUMP clicks do nothing and leave the popup open; any other jump counts the
                // click, navigates, then dismisses it.
                if (adPush.getJumpType() == BizJumpType.NO_JUMP) {

                } else {
                    mPresenter.addClickCount(adPush.getAdNo());
                    //跳转
                    if (adPush.getJumpType() == BizJumpType.H5) {
                        customStartWeb(adPush.getPageHead() == BizHeadType.H5 ? "" : adPush.getName(), adPush.getJumpUrl());
                    } else {
                        PushCustomType type = PushCustomType.valuesOf(adPush.getJumpUrl());
                        jumpToActivity(type, adPush.getJumpParam());
                    }
                    pushPopup.dismiss();
                }
            }
        });
        pushPopup.showPopup();
    }
}
