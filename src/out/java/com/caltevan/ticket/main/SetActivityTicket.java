/*
 * Settings screen: shows the account-security entry only to logged-in users, reports the cache
 * size and clears cached data. One second after setup, the cache size is computed on a pool thread
 * and sent back to the handler as message 2. Clearing first asks for storage permission and then
 * runs on a pool thread. isClearing guards the clear, and the handler resets it. Every way out of
 * the screen finishes with mPageType as the result code.
 */
package com.caltevan.ticket.main;

import android.Manifest;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.caltevan.base.BaseApplication;
import com.caltevan.ticket.http.model.MainModel;
import com.caltevan.ticket.main.presenter.SetPresenterTicket;
import com.caltevan.ticket.util.DataCleanManager;
import com.caltevan.ticket.util.FileSizeUtil;
import com.caltevan.ticket.util.ThreadPoolUtils;
import com.jakewharton.rxbinding.view.RxView;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zh.carbyticket.R;
import com.zh.carbyticket.databinding.ActivityTicketSetBinding;

import java.util.concurrent.TimeUnit;

/**
 * describe:系统
 */
public class SetActivityTicket extends TicketBaseActivity<SetPresenterTicket
        ,ActivityTicketSetBinding> implements SetPresenterTicket.SetView{

    @Override
    protected void initCreate() {
        mDataBinding= DataBindingUtil.setContentView(this,R.layout.activity_ticket_set);
        setupViews();
    }

    /**
     * 控件初始化
     */
    private void setupViews(){
        // The security entry and its divider line are shown or hidden together, based on login
        // state.
        if(BaseApplication.getInstance().isLogin()){
            mDataBinding.setTicketAccountSecurity.setVisibility(View.VISIBLE);
            mDataBinding.setTicketAccountSecurityLine.setVisibility(View.VISIBLE);
        }else{
            mDataBinding.setTicketAccountSecurity.setVisibility(View.GONE);
            mDataBinding.setTicketAccountSecurityLine.setVisibility(View.GONE);
        }

        // The cache-size check starts one second after setup, not in the middle of creating the
        // screen.
        handler.postDelayed(cacheSizeTask, 1000);

        //清除缓存
        RxView.clicks(mDataBinding.setTicketClear)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::onClearClick);
        //关于
        RxView.clicks(mDataBinding.setTicketAbout)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::jumpToAbout);
        //账号安全
        RxView.clicks(mDataBinding.setTicketAccountSecurity)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::jumpToSecurity);
        //标题
        mDataBinding.setTicketTitle.setOnBackListener(this::finishWithResult);
    }

    /**
     * 回传关闭
     */
    private void finishWithResult(){
        // The result code is the inherited mPageType, so the caller can tell which page type this
        // screen reports.
        setResult(mPageType);
        finish();
    }

    /**
     * Written on a pool thread and read in the handler; message 2 is sent only after the write.
     */
    private String cacheSize="";
    /**
     * 加载缓存
     */
    Runnable cacheSizeTask=new Runnable() {
        public  void load(){
            loadCacheSize();
        }

        @Override
        public void run() {
            // Only the hand-off runs on the handler's thread; the directory sizing runs in the
            // pool.
            ThreadPoolUtils.execute(() -> load());
        }
    };

    private boolean isClearing=false;
    /**
     * Runs on the thread that created the activity, so views are updated here and not on the pool
     * threads. Message 0 comes from a finished clear, message 1 from a denied permission; message 2
     * means cacheSize has been loaded. All hide the loading view and reset isClearing.
     */
    private Handler handler=new Handler(){
        public void handleMessage(Message msg) {
            stopLoading();
            // Once the clear is done, the label is reset to "0K" rather than being measured again.
            if(msg.what==0){
                mDataBinding.setTicketClear.setCenterText("0K");
                toast("清除成功");
            }else if(msg.what==2){
                mDataBinding.setTicketClear.setCenterText(cacheSize);
            }
            isClearing=false;
        };
    };

    /**
     * 加载文件夹大小
     */
    private void loadCacheSize(){
        try {
            // If sizing throws, message 2 is not sent and the label keeps its layout text.
            cacheSize = FileSizeUtil.getTotalCacheSize(this);
            handler.sendEmptyMessage(2);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 清除事件
     * @param aVoid
     */
    private void onClearClick(Void aVoid){
        requestStoragePermission();
    }

    /**
     * 请求存储权限
     */
    private void requestStoragePermission() {
        // requestEach emits one Permission result per requested permission, here only write access
        // to storage.
        new RxPermissions(this)
                .requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(this::onPermissionResult);
    }

    private void onPermissionResult(Permission permission){
        if(permission.granted){
            clearCache();
        }else{
            // A denial sends message 1, which stops the loading view and resets isClearing, with
            // no toast.
            handler.sendEmptyMessage(1);
        }
    }

    /**
     * 清除缓存
     */
    private void clearCache(){
        // A tap while a clear is running is ignored; for example, two quick grants start only one
        // clean.
        if(!isClearing){
            isClearing=true;
            // The loading view is shown before the background work, and the handler hides it when
            // message 0 arrives.
            loading();
            ThreadPoolUtils.execute(() -> doClearCache());
        }
    }

    private void doClearCache(){
        DataCleanManager.cleanApplicationData(mContext);
        // Message 0 is sent only after cleanApplicationData returns.
        handler.sendEmptyMessage(0);
    }


    @Override
    protected SetPresenterTicket initPresenter() {
        return new SetPresenterTicket(this,this,new MainModel());
    }

    /**
     * 跳转至账户安全
     * @param aVoid
     */
    private void jumpToSecurity(Void aVoid){
        Intent _Intent = new Intent(mContext, SecurityActivityTicket.class);
        customStartActivity(_Intent);
    }

    /**
     * 跳转至关于我们
     * @param aVoid
     */
    private void jumpToAbout(Void aVoid){
        Intent _Intent = new Intent(mContext, AboutActivityTicket.class);
        customStartActivity(_Intent);
    }


    @Override
    public void notifyExitLogin() {
        // The presenter's exit-login notice closes the screen with the same result code as the
        // back paths.
        setResult(mPageType);
        finish();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // The back key takes the same path as the title bar's back button.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishWithResult();
        }
        // Returns false for every key, the back key included.
        return false;
    }
}
