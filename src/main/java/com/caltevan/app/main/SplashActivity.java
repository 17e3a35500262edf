/*
 * Launch screen that chains three checks before leaving. First comes privacy consent, stored under
 * "splashSecretPopup". Next comes a per-version onboarding guide, tracked by "splashCode". Last,
 * an optional opening advert with a countdown is shown before MainActivity. The consent popup
 * needs window focus: if focus has not arrived, checkSecretPopup sets secretPopupPending and
 * onWindowFocusChanged shows the popup later. countdownHandler and countdownTask are shared by the
 * countdown, the skip button and the advert tap; cancelCountdown removes the pending tick before
 * any jump.
 */
package com.caltevan.app.main;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import app.binding2.ItemBindingBase;
import app.ticket.model.GlobalInfoModel;
import app.util.AppUtil2;
import com.caltevan.app.util.RxViewUtils;

import com.caltevan.app.main.presenter.SplashPresenter;
import com.caltevan.base.data.enums.BizJumpType;
import com.caltevan.base.util.GlideUtil;
import com.caltevan.base.util.log.LogF;
import com.caltevan.lib.util.LocalCache;
import com.caltevan.lib.util.MyHandler;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.data.entity.main.MainHelper;
import com.caltevan.ticket.data.enums.TicketProtocolType;
import com.caltevan.ticket.main.widget.MainSecretPopup;

import ticket.jump.PushJumpActivity;

/**
 * 开屏页
 */
public class SplashActivity extends PushJumpActivity<SplashPresenter, ItemBindingBase> implements SplashPresenter.SplashView {
    /**
     * Seconds shown on the skip button; showAdvert replaces it with the advert's lifeTime.
     */
    private int countdown = 3;
    private CountdownTask countdownTask;
    private MyHandler countdownHandler;
    private boolean hasWindowFocus = false;
    private boolean secretPopupPending = false;

    @SuppressLint("SetTextI18n")
    private void showAdvert() {
        // The advert image is loaded through GlideUtil's GIF-capable helper.
        GlideUtil.showImageWithGif(this, mPresenter.openWindowAdvert.getFidUrl(), 0, mDataBinding.iconImage);
        mDataBinding.rightText.setVisibility(View.VISIBLE);
        countdownTask = new CountdownTask();
        // Worked example: a lifeTime of "3" gives "3 跳过" right away, then ticks follow each
        // second.
        countdown = TextUtil.strToInt(mPresenter.openWindowAdvert.getLifeTime());
        mDataBinding.rightText.setText(countdown + " 跳过");
        // The first tick runs one second after the advert appears.
        countdownHandler.postDelayed(countdownTask, 1000);
        mDataBinding.rightText.setOnClickListener(this::onSkipClick);
        mDataBinding.leftText.setVisibility(mPresenter.openWindowAdvert.isShowAdText() ? View.VISIBLE : View.GONE); // 是否显示广告牌
        RxViewUtils.clicks(mDataBinding.iconImage, this::onAdvertClick);
    }

    private void checkSecretPopup() {
        // An empty value means the user has not yet agreed; agreeing stores "1", so the popup
        // appears only until consent is given.
        if (TextUtil.isEmptyString(LocalCache.getSimpleString(this, "splashSecretPopup"))) {
            View decorView = getWindow().getDecorView();
            if (hasWindowFocus) {
                secretPopupPending = false;
                // Posting with a short delay on the decor view shows the popup after the current
                // focus callback has returned.
                decorView.postDelayed(this::showSecretPopup, 100);
            } else {
                secretPopupPending = true;
            }
        } else {
            checkSplashCode();
        }
    }

    /**
     * Trace with countdown 3: the first tick shows 2 and reposts, and the second tick shows 1.
     * Since 1 is not above 1, the task then calls jumpToMain about two seconds after the advert
     * appeared.
     */
    class CountdownTask implements Runnable {
        @SuppressLint("SetTextI18n")
        @Override
        public void run() {
            countdown--;
            mDataBinding.rightText.setText(countdown + " 跳过");
            if (countdown > 1) {
                countdownHandler.postDelayed(countdownTask, 1000);
            } else {
                jumpToMain();
            }
        }
    }

    private void jumpToAdvert() {
        // An advert whose jump type is NO_JUMP ignores taps, and the countdown keeps running.
        if (mPresenter.openWindowAdvert.getJumpType() != BizJumpType.NO_JUMP) {
            cancelCountdown();
            countdownTask = null;
            // Setting countdownHandler to null makes later cancelCountdown calls do nothing. The advert
            // goes to MainActivity under KEY_ADVENT_RESULT.
            countdownHandler = null;
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra(MainHelper.KEY_ADVENT_RESULT, mPresenter.openWindowAdvert);
            customStartActivity(intent);
            finish();
        }
    }

    private void jumpToMain() {
        cancelCountdown();
        countdownTask = null;
        Intent intent = new Intent(this, MainActivity.class);
        // When the launch intent carries MainHelper.KEY_MSG, the "Msg" string is copied to
        // MainActivity and logged.
        if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().containsKey(MainHelper.KEY_MSG)) {
            String msg = getIntent().getExtras().getString("Msg");
            LogF.e("pushMsg:splash:", msg);
            intent.putExtra("Msg", msg);
        }
        customStartActivity(intent);
        finish();
    }

    private void onSkipClick(View view) {
        cancelCountdown();
        jumpToMain();
    }

    private void onAdvertClick(Void view) {
        jumpToAdvert();
    }

    private void cancelCountdown() {
        // Both fields can be null: the task before showAdvert, and the handler after jumpToAdvert,
        // so this check keeps the call harmless.
        if (countdownHandler != null && countdownTask != null){
            countdownHandler.removeCallbacks(countdownTask);
        }
    }

    private void showSecretPopup() {
        mPresenter.reportSecretShow();
        new MainSecretPopup(this)
                .setOnRightListener(new MainSecretPopup.OnRightListener() {
                    @Override
                    public void onLeft() {
                        // Declining closes the screen without storing consent, so the next launch
                        // asks again.
                        mPresenter.reportDisagreeSecret();
                        SplashActivity.this.finish();
                    }

                    @Override
                    public void onRight() {
                        mPresenter.reportAgreeSecret();
                        LocalCache.writeSimpleString(SplashActivity.this, "splashSecretPopup", "1");
                        // After consent is stored, the flow continues straight to the guide or
                        // advert check.
                        checkSplashCode();
                    }

                    @Override
                    public void onProtocol(TicketProtocolType type) {
                        jumpToProtocol(type);
                    }
                })
                .showPopup();
    }

    private void checkSplashCode() {
        String splashCode = LocalCache.getSimpleString(this, "splashCode");
        // The guide opens whenever the stored code differs from the current version name, so it
        // shows once per installed version. Saving the version only after the start means a fresh
        // install also goes to the guide.
        if (TextUtil.isEmptyString(splashCode) || !splashCode.equals(AppUtil2.getVersionName())) {
            customStartActivity(new Intent(this, NavigationActivity.class));
            LocalCache.writeSimpleString(this, "splashCode", AppUtil2.getVersionName());
            finish();
        } else {
            // Without an advert, the app goes straight to MainActivity.
            if (mPresenter.hasOpenWindowAdvert()) {
                showAdvert();
            } else {
                jumpToMain();
            }
        }
    }

    @Override
    protected SplashPresenter initPresenter() {
        return new SplashPresenter(this, this, new GlobalInfoModel());
    }

    @Override
    protected void initCreate() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_splash);

        // Started only to bring an existing task to the front: close this instance
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }

        // The handler is created after the brought-to-front early return, so a closed duplicate
        // never creates it.
        countdownHandler = new MyHandler(this);

        setDefaultStatusBar(false);
        immersiveStatusBar();

        // Status bar setup comes before the consent check, which may show a popup at once.
        checkSecretPopup();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result code of 1 reruns the whole consent check.
        if(resultCode == 1){
            checkSecretPopup();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        hasWindowFocus = hasFocus;
        // A popup deferred for missing focus is shown on the first focus gain, and the pending
        // flag is then cleared.
        if (hasFocus && secretPopupPending) {
            showSecretPopup();
            secretPopupPending = false;
        }
    }
}
