/*
 * Runs the launch screen. It first shows a one-time privacy popup, then routes after a 100 ms
 * delay: to the navigation screen on the first run of a version, otherwise to the main screen,
 * either directly or after a cached advertisement carousel with a skip countdown. Timed steps and
 * ad taps all go through one MyHandler using message codes 1 (advance banner), 2 (ad tapped, obj
 * holds the index) and 3 (route). The popup needs window focus, so a request made before focus
 * arrives is parked in pendingSecretPopup and replayed from onWindowFocusChanged.
 */
package com.caltevan.ticket.main;

import android.content.Intent;
import android.os.Message;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.caltevan.base.data.dao.AdvertisementResultG;
import com.caltevan.base.util.log.LogF;
import com.caltevan.lib.util.LocalCache;
import com.caltevan.lib.util.MyHandler;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.data.entity.main.MainHelper;
import com.caltevan.ticket.data.enums.TicketProtocolType;
import com.caltevan.ticket.http.model.MainModel;
import com.caltevan.ticket.main.adapter.AdvertisementAdapter;
import com.caltevan.ticket.main.presenter.TicketSplashPresenter;
import com.caltevan.ticket.main.widget.MainSecretPopup;
import com.caltevan.ticket.util.AppUtil;
import com.caltevan.app.main.NavigationActivity;
import com.zh.carbyticket.R;
import com.zh.carbyticket.databinding.ActivityTicketSplashBinding;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * 启动页
 */
public class SplashActivity extends BaseTicketActivity<TicketSplashPresenter, ActivityTicketSplashBinding>
        implements TicketSplashPresenter.SplashView {

    /**
     * Shared by the ad adapter, the runnables and both tasks. It is created in initHandlers and
     * set to null just before leaving for MainActivity.
     */
    private MyHandler handler;

    private CountdownTask countdownTask;
    private ScheduledExecutorService scheduler;//轮播图切换
    /**
     * Index of the banner page to show next, written by BannerSwitchTask and read when message 1
     * arrives.
     */
    private int currentBannerIndex;

    /**
     * Overwritten in showAdvertisement by mTimeCache / 1000, so 5000 ms gives 5.
     */
    private int countdownSeconds = 11;//倒计时
    private boolean hasWindowFocus = false;//是否获取到焦点
    private boolean pendingSecretPopup = false;//是否等待弹框

    /**
     * Posts message 3 instead of routing directly, so routing always runs inside
     * handlePushMessage.
     */
    Runnable jumpToMainRunnable = new Runnable() {
        @Override
        public void run() {
            handler.sendEmptyMessage(3);
        }
    };

    @Override
    protected void initCreate() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_ticket_splash);
        // When the launch only brought an existing task to the front, the screen closes before any
        // handler or popup is set up.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        initHandlers();
        setDefaultStatusBar(false);
        immersiveStatusBar();
        showSecretPopupIfNeeded();
    }

    private void initHandlers() {
        handler = new MyHandler(mContext, msg -> handlePushMessage(msg));
    }

    private boolean handlePushMessage(Message msg) {
        if (msg.what == 1) {//图片切换
            mDataBinding.splashViewPager.setCurrentItem(currentBannerIndex);
        } else if (msg.what == 2) {//点击广告
            int position = (int) msg.obj;
            // The index comes from the tapped adapter page and is bounds-checked against
            // mUrlsAdvertise before the lookup.
            if (position < mPresenter.mUrlsAdvertise.size()) {
                AdvertisementResultG advertisement = mPresenter.mUrlsAdvertise.get(position);
                // A tap is ignored unless the handler and the countdown task exist and the ad has
                // a jump URL, so tapping an ad without a link leaves the countdown running.
                if (null == handler || null == countdownTask)
                    return false;
                if (null == advertisement || TextUtil.isEmptyString(advertisement.getJumpUrl()))
                    return false;
                cancelCountdown();
                jumpToMainRunnable = null;
                openMainWithAdvertisement(advertisement);
            }
        } else if (msg.what == 3) {
            cancelCountdown();
            jumpToMainRunnable = null;
            routeByVersion();
        }
        return false;
    }


    @Override
    protected TicketSplashPresenter initPresenter() {
        return new TicketSplashPresenter(this, this, new MainModel());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1 reruns the popup check, which either shows the popup or schedules routing
        // if it was already accepted.
        if (resultCode == 1)
            showSecretPopupIfNeeded();
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        hasWindowFocus = hasFocus;
        if (hasFocus && pendingSecretPopup) {
            pendingSecretPopup = false;
            showSecretPopup();
        }
    }

    private void showSecretPopupIfNeeded() {
        // Acceptance counts as any non-empty value stored under splashSecretPopup; onRight writes
        // "1".
        boolean hasShown = !TextUtil.isEmptyString(
                LocalCache.getSimpleString(this, "splashSecretPopup"));
        if (!hasShown) {
            View rootView = getWindow().getDecorView();
            if (hasWindowFocus) {
                pendingSecretPopup = false;
                // Even with focus already held, the popup is shown 100 ms later through the decor
                // view.
                rootView.postDelayed(() -> showSecretPopup(), 100);
            } else {
                pendingSecretPopup = true;
            }
        } else {
            // Already accepted, so routing follows after 100 ms by way of message 3.
            handler.postDelayed(jumpToMainRunnable, 100);
        }
    }


    private void showSecretPopup() {
        mPresenter.recordPopupShow();
        new MainSecretPopup(SplashActivity.this)
                .setOnRightListener(new MainSecretPopup.OnRightListener() {
                    @Override
                    public void onProtocol(TicketProtocolType type) {
                        jumpToProtocol(type);
                    }

                    @Override
                    public void onLeft() {
                        mPresenter.recordDisAgreeClick();
                        // Declining closes the screen without storing acceptance, so the popup
                        // appears again on the next launch.
                        finish();
                    }

                    @Override
                    public void onRight() {
                        mPresenter.recordAgreeClick();
                        // Stored before routing so later launches skip the popup.
                        LocalCache.writeSimpleString(SplashActivity.this, "splashSecretPopup", "1");
                        handler.postDelayed(jumpToMainRunnable, 100);
                    }
                }).showPopup();
    }

    private void onSkipClick(View view) {
        cancelCountdown();
        openMainActivity();
    }

    private void openMainWithAdvertisement(AdvertisementResultG advertisement) {
        cancelCountdown();
        scheduler.shutdown();
        countdownTask = null;
        // With handler null, cancelCountdown does nothing from here on, and any later message 2 is
        // dropped at the null check.
        handler = null;
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra(MainHelper.KEY_ADVENT_RESULT, advertisement);
        customStartActivity(intent);
        finish();
    }

    private void openMainActivity() {
        cancelCountdown();
        if (null != scheduler)
            scheduler.shutdown();
        countdownTask = null;
        handler = null;
        Intent intent = new Intent(this, MainActivity.class);
        if (null != getIntent() && null != getIntent().getExtras()
                && getIntent().getExtras().containsKey(MainHelper.KEY_MSG)) {
            String msg = getIntent().getExtras().getString("Msg");
            LogF.e("pushMsg:splash:", msg);
            intent.putExtra("Msg", msg);
        }
        customStartActivity(intent);
        finish();
    }

    private void routeByVersion() {
        String cacheCode = LocalCache.getSimpleString(this, "splashCode");
        // A stored version name equal to the current one means navigation was already seen, so the
        // cached ad or the main screen follows. Any other value, including none, opens
        // NavigationActivity once and records the current version.
        if (!TextUtil.isEmptyString(cacheCode) && cacheCode.equals(AppUtil.getVersionName())) {
            if (mPresenter.isAdvertisementCache()) {
                showAdvertisement();
            } else {
                openMainActivity();
            }
        } else {
            customStartActivity(new Intent(this, NavigationActivity.class));
            LocalCache.writeSimpleString(this, "splashCode", AppUtil.getVersionName());
            finish();
        }
    }

    //展示广告并开始倒计时
    private void showAdvertisement() {
        AdvertisementAdapter advertisementAdapter =
                new AdvertisementAdapter(this, mPresenter.mUrlsCache, handler);
        mDataBinding.splashViewPager.setAdapter(advertisementAdapter);
        mDataBinding.splashButtonTime.setVisibility(View.VISIBLE);

        startBannerRotation();

        countdownTask = new CountdownTask();
        // With mTimeCache at 5000 the label starts as "5 跳过".
        countdownSeconds = mPresenter.mTimeCache / 1000;
        String temp = countdownSeconds + " 跳过";
        mDataBinding.splashButtonTime.setText(temp);
        // The first tick comes after one second, and each CountdownTask run posts the next one.
        handler.postDelayed(countdownTask, 1000);
        mDataBinding.splashButtonTime.setOnClickListener(view -> onSkipClick(view));
    }

    private void cancelCountdown() {
        if (null != handler && null != countdownTask)
            handler.removeCallbacks(countdownTask);
    }

    private void startBannerRotation() {
        // Splits the total ad time evenly across the images, so 6000 ms over 3 images gives a 2000
        // ms interval between switches.
        long interval = (long) (mPresenter.mTimeCache / mPresenter.mUrlsCache.size() * 1.0f);
        // Scheduled tasks run on a pool thread, so BannerSwitchTask only advances the index and
        // posts message 1, and the ViewPager itself is changed on the handler's side.
        scheduler = Executors.newScheduledThreadPool(1);
        scheduler.scheduleWithFixedDelay(new BannerSwitchTask(), interval, interval, TimeUnit.MILLISECONDS);
    }

    class BannerSwitchTask implements Runnable {
        @Override
        public void run() {
            // Wraps to 0 after the last image, so with 3 images the index goes 1, 2, 0.
            currentBannerIndex = (currentBannerIndex + 1) % mPresenter.mUrlsCache.size();
            handler.sendEmptyMessage(1);
        }
    }

    class CountdownTask implements Runnable {
        @Override
        public void run() {
            countdownSeconds--;
            String skipText = countdownSeconds + " 跳过";
            mDataBinding.splashButtonTime.setText(skipText);
            // Starting from 5, the label goes 4, 3, 2, 1, and on reaching 1 the main screen opens
            // instead of another repost, about four seconds after the countdown began.
            if (countdownSeconds > 1) {
                handler.postDelayed(countdownTask, 1000);
            } else {
                openMainActivity();
            }
        }
    }
}
