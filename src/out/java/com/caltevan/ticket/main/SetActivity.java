/*
 * Settings screen for cache clearing, push notifications, account security and system permissions.
 * Cache work runs on ThreadPoolUtils workers and reports back through one MyHandler by message
 * code. The clearing flag and the cacheSize field are shared between those workers and the handler
 * callback. Clearing first asks for storage write permission through RxPermissions. The push
 * switch stores its choice in LocalCache and then enables or disables the push agent, or
 * initializes it when it is absent. goBack returns mPageType as the result.
 */
package com.caltevan.ticket.main;

import android.Manifest;
import android.content.Intent;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.data.enums.BooleanType;
import com.caltevan.base.util.log.LogF;
import com.caltevan.lib.util.LocalCache;
import com.caltevan.lib.util.MyHandler;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.MyApplication;
import com.caltevan.ticket.http.model.MainModel;
import com.caltevan.ticket.main.presenter.TicketSetPresenter;
import com.caltevan.ticket.util.DataCleanManager;
import com.caltevan.ticket.util.FileSizeUtil;
import com.caltevan.ticket.util.ThreadPoolUtils;
import com.jakewharton.rxbinding.view.RxView;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.message.IUmengCallback;
import com.zh.carbyticket.R;
import com.zh.carbyticket.databinding.ActivityTicketSetBinding;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class SetActivity extends BaseTicketActivity<TicketSetPresenter,ActivityTicketSetBinding> implements TicketSetPresenter.SetView {

    private MyHandler handler;
    /**
     * Keeps a second clear from starting while one is running. It is set only in startClearCache
     * and cleared in handlePushMessage.
     */
    private boolean clearing = false;
    /**
     * Written by computeCacheSize on a worker thread and read by the handler only after message 2,
     * so the label never shows it before it has been computed.
     */
    private String cacheSize = "";

    private void initHandlers(){
        // Handler messages: 0 means clearing has finished, 1 that storage permission was denied; 2
        // means cacheSize is ready to show.
        handler = new MyHandler(mContext,this::handlePushMessage);
    }

    private void onPermissionResult(Permission permission) throws Exception {
        if (permission.granted){
            startClearCache();
        }else{
            // A denied permission sends message 1, which only stops the loading indicator.
            handler.sendEmptyMessage(1);
        }
    }

    private void onSystemPermissionClicked(Void unused) {
        openPermissionPage();
    }

    /**
     * Writes "1" or "0" under the umeng_cache_push key, which initViews reads back to restore the
     * switch. With no push agent, turning push on runs preInitUmPush and then initUmPush, while
     * turning it off only stores the choice.
     */
    private void setPushEnabled(boolean isSelect) {
        LocalCache.writeSimpleString(mContext, "umeng_cache_push", isSelect ? "1":"0");
        //执行友盟注册推送通知
        if (MyApplication.getInstance().mPushAgent != null){
            if (isSelect){
                //开启推送
                enablePush();
            }else{
                //关闭推送
                disablePush();
            }
        }else{
            if (isSelect){
                //开启推送
                MyApplication.getInstance().preInitUmPush();
                MyApplication.getInstance().initUmPush();
            }
        }
    }

    private boolean handlePushMessage(Message msg) {
        // Every message stops loading and resets clearing, whichever task sent it.
        stopLoading();
        if (msg.what == 0){
            // After a successful clear the label is set to "0K" directly, without recomputing the
            // size.
            mDataBinding.setTicketClear.setCenterText("0K");
            toast("清除成功");
        }else if (msg.what == 2){
            mDataBinding.setTicketClear.setCenterText(cacheSize);
        }
        clearing = false;
        return false;
    }

    /**
     * Held in a field so that initViews posts this same Runnable. It only hands computeCacheSize
     * to the thread pool.
     */
    Runnable cacheSizeTask = this::runCacheSizeTask;

    private void initViews(){
        if (BaseApplication.getInstance().isLogin()){
            mDataBinding.setTicketAccountSecurity.setVisibility(View.VISIBLE);
            mDataBinding.setTicketAccountSecurityLine.setVisibility(View.VISIBLE);
        }else{
            mDataBinding.setTicketAccountSecurity.setVisibility(View.GONE);
            mDataBinding.setTicketAccountSecurityLine.setVisibility(View.GONE);
        }

        // The size is computed one second after setup on a worker thread, so building the screen
        // does not wait for the size computation.
        handler.postDelayed(cacheSizeTask,1000);
        RxView.clicks(mDataBinding.setTicketClear)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::onClearCacheClicked);

        RxView.clicks(mDataBinding.setTicketAccountSecurity)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::onAccountSecurityClicked);

        String value = LocalCache.getSimpleString(this,"umeng_cache_push");
        // The switch is on when nothing is stored yet or when the stored value differs from
        // BooleanType.FALSE's value, so push defaults to enabled.
        mDataBinding.setTicketPushSwitch.setSelected(TextUtil.isEmptyString(value) || !value.equals(BooleanType.FALSE.getValue()));
        mDataBinding.setTicketPushSwitch.setSwitchListener(this::setPushEnabled);

        mDataBinding.setTicketTitle.setOnBackListener(this::goBack);
        RxView.clicks(mDataBinding.setTicketSystemPermission)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::onSystemPermissionClicked);
    }

    private void onAccountSecurityClicked(Void unused) {
        customStartActivity(new Intent(mContext,SecurityActivity.class));
    }

    private void openPermissionPage(){
        customStartActivity(new Intent(mContext, PermissionActivity.class));
    }

    private void onClearCacheClicked(Void unused) {
        //清除缓存
        requestStoragePermission();
    }

    private void disablePush() {
        // Reached only when mPushAgent is non-null, as checked in setPushEnabled. The failure
        // callback does nothing.
        MyApplication.getInstance().mPushAgent.disable(new IUmengCallback() {
            @Override
            public void onSuccess() {
                LogF.e("pushMsg", "disableUPush");
            }

            @Override
            public void onFailure(String s, String s1) {

            }
        });
    }

    private void enablePush() {
        LogF.e("pushMsg","调用");
        // Repeats the null check already made in setPushEnabled. Failures are logged with both
        // error strings.
        if (MyApplication.getInstance().mPushAgent != null){
            MyApplication.getInstance().mPushAgent.enable(new IUmengCallback() {
                @Override
                public void onSuccess() {
                    LogF.e("pushMsg","reStartUPush");
                }

                @Override
                public void onFailure(String s, String s1) {
                    LogF.e("pushMsg", "reStartUPushError" + s + "--" + s1);
                }
            });
        }
    }



    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack();
        }
        // Returns false without calling super, so back-key handling here consists only of goBack.
        return false;
    }

    private void goBack(){
        // This screen never assigns mPageType itself, so the result is whatever value the
        // inherited field holds.
        setResult(mPageType);
        finish();
    }

    private void computeCacheSize(){
        try {
            cacheSize = FileSizeUtil.getTotalCacheSize(this);
            handler.sendEmptyMessage(2);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void requestStoragePermission(){
        Disposable disposable = new RxPermissions(this)
                .requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(this::onPermissionResult);
        // Each tap creates a new permission request and subscription, and each subscription is
        // registered with the presenter.
        mPresenter.addDisposable(disposable);
    }

    private void startClearCache(){
        if (!clearing){
            clearing = true;
            loading();
            // cleanCacheData runs on a pool thread and sends message 0 when it finishes, which
            // resets clearing.
            ThreadPoolUtils.execute(this::cleanCacheData);
        }
    }

    private void cleanCacheData(){
        DataCleanManager.cleanApplicationData(mContext);
        handler.sendEmptyMessage(0);
    }

    private void runCacheSizeTask(){
        ThreadPoolUtils.execute(this::computeCacheSize);
    }

    @Override
    protected void initCreate() {
        mDataBinding = DataBindingUtil.setContentView(this, com.zh.carbyticket.R.layout.activity_ticket_set);
        // The handler must exist before initViews posts the delayed size task to it.
        initHandlers();
        initViews();
    }

    @Override
    protected TicketSetPresenter initPresenter() {
        return new TicketSetPresenter(this,this,new MainModel());
    }
}
