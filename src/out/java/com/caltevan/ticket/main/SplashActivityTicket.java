/*
 * Launch screen that decides where the app goes first. A privacy popup is shown until the user
 * agrees, and agreement is stored under "splashSecretPopup". Routing then runs through one
 * handler. Message 3 picks the route from the stored version: the guide pages on a new version,
 * otherwise cached ads with a countdown or a fetched splash ad. Message 1 switches the ad page,
 * and message 2 opens a tapped ad. Every exit cancels the countdown, stops the page scheduler,
 * nulls the handler and finishes.
 */
package com.caltevan.ticket.main;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.caltevan.base.util.log.LogF;
import com.caltevan.lib.util.LocalCache;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.data.dao.bean.StartAdvertResult;
import com.caltevan.ticket.data.enums.TicketProtocolType;
import com.caltevan.ticket.http.model.MainModel;
import com.caltevan.ticket.main.adapter.AdvertisementAdapter;
import com.caltevan.ticket.main.presenter.SplashPresenterTicket;
import com.caltevan.ticket.main.widget.MainSecretPopup;
import com.caltevan.ticket.main.widget.UnifiedSplashListener;
import com.caltevan.ticket.util.AppUtil;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.comm.util.AdError;
import com.zh.carbyticket.R;
import com.zh.carbyticket.databinding.ActivityTicketSplashBinding;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * describe:启动
 */
public class SplashActivityTicket extends TicketBaseActivity<SplashPresenterTicket
        , ActivityTicketSplashBinding> implements SplashPresenterTicket.SplashView {

    @Override
    protected void initCreate() {
        mDataBinding= DataBindingUtil.setContentView(this, R.layout.activity_ticket_splash);
        setDefaultStatusBar(false);
        immersiveStatusBar();

        //计时开始注册---应用注册
        if(AppUtil.isNetAvailable(this)){
            // App registration is sent only when a network is available; it runs alongside the
            // privacy check below.
            mPresenter.sign();
        }

        //检测隐私协议
        checkSecretPopup();
    }

    /**
     * 隐私协议弹出框
     */
    private boolean hasFocus=false;
    private boolean needShowPopup=false;
    private void checkSecretPopup(){
        // An empty value means the user has not yet agreed, so the popup is needed.
        String hasSecretPopup=LocalCache.getSimpleString(this,"splashSecretPopup");
        if(TextUtil.isEmptyString(hasSecretPopup)){
            final View decorView = getWindow().getDecorView();
            // Without window focus the popup is deferred: needShowPopup makes onWindowFocusChanged
            // show it once focus arrives.
            if(hasFocus){
                needShowPopup=false;
                // With focus already held, the popup is posted on the decor view after 100 ms.
                decorView.postDelayed(()->showSecretPopup(), 100);
            }else{
                needShowPopup=true;
            }
            LogF.e("hasFocus-initSecret","hasFocus?"+hasFocus+"-isNeedShow?"+needShowPopup);
        }else{
            //跳转至主页
            handler.postDelayed(routeTask, 100);
        }
    }

    /**
     * 跳过按钮
     * @param view
     */
    private void onSkipClick(View view){
        // The countdown is cancelled before leaving so EraseHandler cannot run jumpToMain a second
        // time.
        cancelCountdown();
        jumpToMain();
    }

    /**
     * 跳转至广告---直接跳转至
     */
    private void jumpToAdvertMain(StartAdvertResult advertResult){
        // Nulling countdownTask and handler makes the message-2 branch's null checks fail, so
        // later ad taps do nothing.
        cancelCountdown();
        scheduler.shutdown();
        countdownTask = null;
        handler = null;

        Intent _Intent = new Intent(SplashActivityTicket.this, MainActivityTicket.class);
        // The tapped ad's record is handed to the main screen under "StartAdvertResult".
        _Intent.putExtra("StartAdvertResult", advertResult);
        customStartActivity(_Intent);
        finish();
    }

    /**
     * describe:展示隐私策略
     */
    private void showSecretPopup(){
        // Showing, agreeing and disagreeing are each recorded through the presenter.
        mPresenter.recordPopupShow();

        new MainSecretPopup(this)
                .setOnRightListener(new MainSecretPopup.OnRightListener() {
                    @Override
                    public void onLeft() {
                        mPresenter.recordDisAgreeClick();
                        // Disagreeing closes the app screen without storing the flag, so the popup
                        // shows again on the next launch.
                        finish();
                    }

                    @Override
                    public void onRight() {
                        mPresenter.recordAgreeClick();
                        // Any non-empty value passes the check in checkSecretPopup; "1" marks
                        // agreement.
                        LocalCache.writeSimpleString(SplashActivityTicket.this,"splashSecretPopup","1");
                        // Routing starts 100 ms after agreement through the same routeTask used on
                        // later launches.
                        handler.postDelayed(routeTask, 100);
                    }

                    @Override
                    public void onProtocol(TicketProtocolType protocolType) {
                        jumpToProtocol(protocolType);
                    }
                })
                .showPopup();
    }

    /**
     * 跳转至广告页
     */
    private void jumpToAdvertExpand(){
        cancelCountdown();
        // The scheduler exists only after cached ads were shown; the splash-ad and popup paths
        // arrive here without one.
        if(null!=scheduler){
            scheduler.shutdown();
        }
        countdownTask = null;
        handler = null;
        Intent _Intent = new Intent(mContext, AdventExpandActivity.class);
        customStartActivity(_Intent);
        finish();
    }

    /**
     * 跳转至主页
     */
    private void jumpToMain(){
        cancelCountdown();
        if(null!=scheduler){
            scheduler.shutdown();
        }
        countdownTask = null;
        handler = null;
        Intent _Intent = new Intent(this, MainActivityTicket.class);
        // A pushed "Msg" extra that launched this screen is forwarded to the main screen.
        if(null!=getIntent()&&null!=getIntent().getExtras()
                &&getIntent().getExtras().containsKey("Msg")){
            String msg=getIntent().getExtras().getString("Msg");
            LogF.e("pushMsg:splash:",msg);
            _Intent.putExtra("Msg",msg);
        }
        customStartActivity(_Intent);
        finish();
    }

    /**
     * 加载广告栏
     * 判断版本
     * --不一致
     */
    Runnable routeTask=new Runnable() {
        @Override
        public void run() {
            // Routing runs as message 3 on the handler, not directly in this runnable.
            handler.sendEmptyMessage(3);
        }
    };
    private void routeByVersion(){
        // "splashCode" stores the version name recorded when the guide pages were last opened.
        String code=LocalCache.getSimpleString(this,"splashCode");
        //判断版本
        if(TextUtil.isEmptyString(code)||!code.equals(AppUtil.getVersionName())){
            //引导页
            Intent _Intent = new Intent(this, NavigationActivityTicket.class);
            customStartActivity(_Intent);
            // The current version is stored so the guide pages are skipped until the version name
            // changes.
            LocalCache.writeSimpleString(SplashActivityTicket.this,"splashCode",AppUtil.getVersionName());
            finish();
        }else{
            // Cached ads are shown in the pager; without a cache a splash ad is fetched instead.
            if(mPresenter.isAdvertisementCache()){
                showAdvertisements();
            }else{
                //加载广告
                showSplashAd();
            }
        }
    }

    private void showSplashAd(){
        // A loaded ad opens AdventExpandActivity, and a failed load falls back to the main screen.
        SplashAD splashAD = new SplashAD(this, "YOUR_SPLASH_POS_ID", new UnifiedSplashListener(){
                    @Override
                    public void onADLoaded(long expireTimestamp) {
                        LogF.e("TXAdvent","onADLoaded");
                        jumpToAdvertExpand();
                    }

                    @Override
                    public void onNoAD(AdError adError) {
                        LogF.e("TXAdvent","onNoAD");
                        jumpToMain();
                    }
                });
        // fetchAdOnly loads the ad without displaying it on this screen.
        splashAD.fetchAdOnly();
    }

    /**
     * Countdown value in seconds; showAdvertisements replaces the default 11 with the cached time.
     */
    private int remainingSeconds=11;
    private ScheduledExecutorService scheduler;
    private EraseHandler countdownTask;
    private void showAdvertisements(){
        AdvertisementAdapter pagerAdapter =new AdvertisementAdapter(this, mPresenter.mUrlsCache,handler);
        mDataBinding. splashViewPager.setAdapter(pagerAdapter);
        mDataBinding.splashButtonTime.setVisibility(View.VISIBLE);

        //切换页面
        startPageSwitching();
        //开启计时
        countdownTask=new EraseHandler();
        // mTimeCache is in milliseconds, so for example 5000 gives 5 seconds.
        remainingSeconds=mPresenter.mTimeCache/1000;
        mDataBinding.splashButtonTime.setText(remainingSeconds+" 跳过");
        // The first tick runs one second after the ads appear.
        handler.postDelayed(countdownTask,1000);
        mDataBinding.splashButtonTime.setOnClickListener(view -> onSkipClick(view));
    }

    /**
     * Each tick takes one off and shows the new value. Starting from 5, the label shows 4, 3, 2
     * and then 1, and on 1 the screen goes to main instead of posting another tick.
     */
    class EraseHandler implements  Runnable{
        @Override
        public void run() {
            remainingSeconds--;
            mDataBinding.splashButtonTime
                    .setText(remainingSeconds + " 跳过");

            if(remainingSeconds>1){
                handler.postDelayed(countdownTask,1000);
            }else{
                jumpToMain();
            }
        }
    }

    private void cancelCountdown(){
        if(null!=handler){
            handler.removeCallbacks(countdownTask);
        }
    }

    private int pageIndex;
    private void startPageSwitching() {
        // Both operands are integers, so the division is integer before the float conversion; 5000
        // ms over 3 images gives 1666 ms per image.
        float pageInterval=mPresenter.mTimeCache/mPresenter.mUrlsCache.size();
        long interval = (long) (pageInterval * 1f); // 总展示时长平均分到每张图片
        scheduler = Executors.newSingleThreadScheduledExecutor();
        // The first switch comes one interval after start; each run then waits one interval after
        // the previous run ends.
        scheduler.scheduleWithFixedDelay(new PageSwitchTask(), interval, interval, TimeUnit.MILLISECONDS);
    }

    private class PageSwitchTask implements Runnable {
        @Override
        public void run() {
            // Runs on the scheduler's thread, so it only advances the index and leaves the view
            // update to message 1; with 3 images the index goes 0, 1, 2, 0.
            pageIndex = (pageIndex + 1) % mPresenter.mUrlsCache.size(); // 完成图片下标循环
            handler.sendEmptyMessage(1);
        }
    }

    private Handler handler=new Handler(){
        public void handleMessage(Message msg) {
            if(msg.what==1){
                mDataBinding.splashViewPager.setCurrentItem(pageIndex);
            }else if(msg.what==2){
                routeTask=null;
                // msg.obj holds the tapped page position sent by AdvertisementAdapter through this
                // handler.
                int position= (int) msg.obj;
                // Positions past the end of mUrlsAdvertise are ignored.
                if(position<mPresenter.mUrlsAdvertise.size()){
                    StartAdvertResult advertResult= mPresenter.mUrlsAdvertise.get(position);
                    // An ad without a jump URL does not navigate; it stays on screen and the
                    // countdown keeps running.
                    if(null!=handler &&null!=countdownTask
                            &&null!=advertResult
                            &&!TextUtil.isEmptyString(advertResult.getJumpUrl())){
                        jumpToAdvertMain(advertResult);
                    }
                }
            }else if(msg.what==3){
                // Routing stops any running countdown and drops routeTask before choosing a
                // destination.
                cancelCountdown();
                routeTask=null;
                routeByVersion();
            }
        };
    };

    @Override
    protected SplashPresenterTicket initPresenter() {
        return new SplashPresenterTicket(this,this,new MainModel());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Result code 1 from a launched screen reruns the privacy check, which routes straight on
        // when agreement is already stored.
        if(resultCode==1){
           //弹出隐私策略
            checkSecretPopup();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // Focus is saved so checkSecretPopup can tell whether to show the popup now or defer it.
        this.hasFocus=hasFocus;
        if(hasFocus&&needShowPopup){
            // The flag is cleared before showing, so a later focus change does not open a second
            // popup.
            needShowPopup=false;
            showSecretPopup();
        }

        LogF.e("hasFocus-onWindowFocusChanged","hasFocus?"+hasFocus+"-isNeedShow?"+needShowPopup);
    }
}
