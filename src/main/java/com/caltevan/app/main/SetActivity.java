/*
 * Settings screen covering cache size and clearing, the push-notification switch, and links to the
 * security center and permission screens. Slow work goes to ThreadPoolUtils, and each task reports
 * back by sending cacheHandler a message code: 0 after clearing, 2 once the size is known.
 * handleMessage then updates the label and resets the busy state. initCacheHandler must run before
 * initViews, because initViews posts the delayed size query to that handler.
 */
package com.caltevan.app.main;

import android.content.Intent;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.binding2.SwitchFormBinding;
import app.sdk.UmengService;
import app.ticket.model.GlobalInfoModel;
import app.util.CacheCleaner;
import app.util.CacheSizeUtil;

import com.caltevan.app.main.presenter.SetPresenter;
import com.caltevan.base.BaseApplication;
import com.caltevan.base.data.enums.BooleanType;
import com.caltevan.lib.util.LocalCache;
import com.caltevan.lib.util.MyHandler;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.util.ThreadPoolUtils;

import java.util.concurrent.TimeUnit;

import ticket.jump.PushJumpActivity;

import com.jakewharton.rxbinding.view.RxView;

/**
 * 设置
 */
public class SetActivity extends PushJumpActivity<SetPresenter, SwitchFormBinding> implements SetPresenter.SetView {
    /**
     * Blocks a second clear while one is running. Any handled message resets it, including the
     * size message.
     */
    private boolean clearing = false;
    /**
     * Written by the background size task and read only when message 2 is handled.
     */
    private String cacheSize = "";

    private void clearCache() {
        // A tap during a clear is ignored, so the loading indicator and the clear are not started
        // twice.
        if (!clearing) {
            clearing = true;
            loading();
            ThreadPoolUtils.execute(this::clearCacheInBackground);
        }
    }

    private void loadCacheSize() {
        try {
            // If the size calculation throws, no message is sent and the label keeps its previous
            // text.
            cacheSize = CacheSizeUtil.calculateCacheSize(this);
            cacheHandler.sendEmptyMessage(2);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private MyHandler cacheHandler;

    private void initCacheHandler() {
        cacheHandler = new MyHandler(mContext, this::handleMessage);
    }

    private void initViews() {
        // The security center entry and its divider are shown only to a logged-in user.
        if (BaseApplication.getInstance().isLogin()){
            mDataBinding.firstLabel.setVisibility(View.VISIBLE);
            mDataBinding.divider.setVisibility(View.VISIBLE);
        }else {
            mDataBinding.firstLabel.setVisibility(View.GONE);
            mDataBinding.divider.setVisibility(View.GONE);
        }
        // One second after setup, refreshTask queues the size calculation on the thread pool.
        cacheHandler.postDelayed(refreshTask, 1000);

        RxView.clicks(mDataBinding.secondLabel)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::onClearCacheClick);
        RxView.clicks(mDataBinding.firstLabel)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::onSecurityClick);

        String isPush = LocalCache.getSimpleString(this, "umeng_cache_push");
        // The switch is on unless the stored "umeng_cache_push" value equals BooleanType.FALSE's
        // value. For example, an empty value means on.
        mDataBinding.switchView.setSelected((TextUtil.isEmptyString(isPush) || !isPush.equals(BooleanType.FALSE.getValue())));
        mDataBinding.switchView.setSwitchListener(this::onPushSwitchChanged);

        mDataBinding.titleView.setOnBackListener(this::doBack);
        RxView.clicks(mDataBinding.fourthLabel)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::onPermissionClick);
    }

    private void openPermissions() {
        customStartActivity(new Intent(mContext, PermissionActivity.class));
    }

    @Override
    protected SetPresenter initPresenter() {
        return new SetPresenter(this, this, new GlobalInfoModel());
    }

    @Override
    protected void initCreate() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_ticket_set);

        initCacheHandler();
        initViews();
    }

    private void doBack() {
        // mPageType goes back to the caller as the result code.
        setResult(mPageType);
        finish();
    }

    Runnable refreshTask = this::scheduleCacheLoad;

    private void clearCacheInBackground() {
        CacheCleaner.clearCache(mContext);
        cacheHandler.sendEmptyMessage(0);
    }

    private boolean handleMessage(Message msg) {
        // Runs for every message, so the size result also clears any loading indicator.
        stopLoading();
        switch (msg.what) {
            case 0:
                // After a clear, the label shows "0K" instead of a recalculated size.
                mDataBinding.secondLabel.setCenterText("0K");
                toast("清除成功");
                break;

            case 2:
                mDataBinding.secondLabel.setCenterText(cacheSize);
                break;
        }
        clearing = false;
        // Message codes other than 0 and 2 only reset the loading state and the clearing flag.
        return false;
    }

    private void onClearCacheClick(Void view) {
        clearCache();
    }

    private void onSecurityClick(Void view) {
        Intent intent = new Intent(mContext, SecurityActivity.class);
        customStartActivity(intent);
    }

    private void onPushSwitchChanged(boolean selected) {
        UmengService.getInstance().setPushEnabled(mContext,selected);
    }

    private void onPermissionClick(Void view) {
        openPermissions();
    }


    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            doBack();
        }

        // The back key always returns false and skips super.onKeyUp once doBack has finished the
        // activity.
        return false;
    }

    /**
     * 查询本地缓存
     */
    private void scheduleCacheLoad(){
        // The size is calculated through ThreadPoolUtils rather than in the delayed task itself,
        // and the result comes back as message 2.
        ThreadPoolUtils.execute(this::loadCacheSize);
    }
}
