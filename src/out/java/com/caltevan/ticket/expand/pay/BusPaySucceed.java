/*
 * Shows the screen after a bus ticket payment succeeds. A presenter loads the order detail,
 * service phone, banner and popup-ad data and reports back through the PayView callbacks. On
 * creation the activity reads the order number from the intent, starts those requests and posts a
 * delayed check. That check asks the user to enable notifications or, once, to rate the app.
 * Delayed work and banner refreshes go through one Handler keyed on msg.what, and each exit
 * restarts MainActivityTicket with a page type and CLEAR_TOP before calling
 * CacheActivity.finishActivity.
 */
package com.caltevan.ticket.expand.pay;

import android.content.Intent;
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
import com.caltevan.ticket.expand.pay.presenter.BusPaySuccessPresenterTicket;
import com.caltevan.ticket.expand.pay.widget.PayFinishCodeView;
import com.caltevan.ticket.http.model.PayModel;
import com.caltevan.ticket.main.MainActivityTicket;
import com.caltevan.ticket.main.TicketBaseActivity;
import com.caltevan.ticket.main.widget.MainPushPopup;
import com.caltevan.ticket.util.AppUtil;
import com.caltevan.base.util.CacheActivity;
import com.caltevan.app.util.MobileInfoUtils;
import com.zh.carbyticket.R;
import com.caltevan.ticket.client.databinding.ActivityBusPayFinishBinding;

public class BusPaySucceed extends TicketBaseActivity<BusPaySuccessPresenterTicket, ActivityBusPayFinishBinding> implements BusPaySuccessPresenterTicket.PayView {

    /**
     * Kept so that a second push popup is not opened while one is still showing.
     */
    private MainPushPopup mPushPopup;

    /**
     * Taken from the launching intent's "orderNo" extra and passed unchanged to the presenter and
     * to the order-detail page.
     */
    private String mOrderNo;

    /**
     * Empty until notifyTel delivers a number; while it is empty, the call button fetches the
     * number first.
     */
    private String mServicePhone;

    /**
     * Posted on the decor view by postCheckDelayed; it only sends what=0, so the evaluation check
     * runs through the same handler path as the push-popup cancel.
     */
    Runnable mCheckRunnable=new Runnable() {
        @Override
        public void run() {
            mMessageHandler.sendEmptyMessage(0);
        }
    };

    /**
     * stopLoading runs for every message before dispatch. what=0 runs checkEvaluate, and what=1
     * shows the banner with mPresenter.mBannerPid or hides it when that list is empty. Any other
     * value only stops loading.
     */
    private Handler mMessageHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            stopLoading();
            if(msg.what==0){
                //获取评价
                checkEvaluate();
            }else if(msg.what==1){
                //刷新Banner数据
                if(mPresenter.mBannerPid.size()>0) {
                    mDataBinding.busPayFinishBanner.setVisibility(View.VISIBLE);
                    mDataBinding.busPayFinishBanner.setListByUrl(mPresenter.mBannerPid);
                }else {
                    mDataBinding.busPayFinishBanner.setVisibility(View.GONE);
                }
            }
        }
    };

    /**
     * CLEAR_TOP drops activities above an existing MainActivityTicket, so the bus main tab is
     * brought back instead of stacked.
     */
    private void openBusHome(){
        Intent intent=new Intent(mContext, MainActivityTicket.class);
        intent.putExtra("pageType", PageType.MAIN_BUS.getType());
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        customStartActivity(intent);
        CacheActivity.finishActivity();
    }


    /**
     * 跳到banner
     * @param position 落点
     */
    private void onBannerClick(int position){
        // A null or empty list, or an out-of-range position, ignores the click; for example,
        // position 3 with three banners returns here.
        if(mPresenter.mBannerList==null || mPresenter.mBannerList.isEmpty()){
            return;
        }
        if(position>=mPresenter.mBannerList.size()){
            return;
        }
        handleBannerClick(mPresenter.mBannerList.get(position));
    }

    /**
     * banner执行事件
     * @param item 信息
     */
    private void handleBannerClick(BannerBeanG item){
        // An empty jump URL or the NO_JUMP type does nothing. An H5 jump records a click and opens
        // a web page whose title is empty when the page head is H5 and the banner name otherwise.
        // Other jump types map the URL to a PushCustomType without counting a click.
        if(TextUtil.isEmptyString(item.getJumpUrl())){
            return;
        }
        if(item.getJumpType()== BizJumpType.NO_JUMP){
            return;
        }
        if(item.getJumpType()== BizJumpType.H5){
            mPresenter.addClickCount(item.getAdNo());
            String mName;
            if(item.getPageHead()== BizHeadType.H5){
                mName="";
            }else{
                mName=item.getName();
            }
            customStartWeb(mName,item.getJumpUrl());
        }else{
            jumpToActivity(PushCustomType.valuesOf(item.getJumpUrl()));
        }
    }


    /**
     * Works like openBusHome but targets the order-detail page and carries mOrderNo.
     */
    private void openOrderDetail(){
        Intent intent=new Intent(mContext, MainActivityTicket.class);
        intent.putExtra("pageType", PageType.MAIN_BUS_ORDER_DETAIL.getType());
        intent.putExtra("orderNo",mOrderNo);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        customStartActivity(intent);
        CacheActivity.finishActivity();
    }

    private void jumpToOrderList(){
        Intent intent=new Intent(mContext, MainActivityTicket.class);
        intent.putExtra("pageType", PageType.MAIN_BUS_ORDER_LIST.getType());
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        customStartActivity(intent);
        CacheActivity.finishActivity();
    }

    @Override
    protected void initCreate() {
        // The binding must exist before the listener and initBanner below touch mDataBinding.
        mDataBinding= DataBindingUtil.setContentView(this,R.layout.activity_bus_pay_finish);
        mOrderNo=getIntent().getStringExtra("orderNo");
        mPresenter.getOrderDetail(mOrderNo);
        mPresenter.recordUploadToBST(mOrderNo);
        postCheckDelayed();
        initBanner();

        // Passing false fetches the number without dialing; notifyTel gets the same flag back.
        mPresenter.getServiceTel(false);

        mDataBinding.payFinishCode.setPayFinishClick(new PayFinishCodeView.OnPayFinishClick() {
            @Override
            public void onCall() {
                // When the number is not known yet, it is requested with true so that notifyTel
                // dials as soon as it arrives.
                if(TextUtil.isEmptyString(mServicePhone)){
                    mPresenter.getServiceTel(true);
                }else{
                    doCall(mServicePhone);
                }
            }

            @Override
            public void toOrder() {
                openOrderDetail();
            }

            @Override
            public void toMain() {
                openBusHome();
            }
        });
    }

    @Override
    protected BusPaySuccessPresenterTicket initPresenter() {
        return new BusPaySuccessPresenterTicket(this,this,new PayModel());
    }

    private void postCheckDelayed(){
        // The check runs 100 ms later on the window's view, which delivers it through
        // mCheckRunnable to the handler.
        getWindow().getDecorView().postDelayed(mCheckRunnable, 100);
    }

    private void checkEvaluate(){
        // With notifications off, the settings popup always shows, whatever the rating flag. With
        // them on, the rating popup shows only if "market_to_evaluate" is empty and getMarketAll
        // returns a non-empty value.
        NotificationManagerCompat managerCompat=NotificationManagerCompat.from(mContext);
        if(managerCompat.areNotificationsEnabled()){
            if(TextUtil.isEmptyString(LocalCache.getSimpleString(mContext,"market_to_evaluate"))
                    && !TextUtil.isEmptyString(MobileInfoUtils.getMarketAll())) {
                showEvaluatePopup();
            }
        }else{
            showNotificationPopup();
        }
    }

    private void showNotificationPopup(){
        new TextPopup(this)
                .setType(TextPopup.TEXT_TWO_BUTTON)
                .setText("检测到您未开启通知授权，建议您开启通知功能，接收温馨出行提醒服务",ContextCompat.getColor(this,R.color.black))
                .setButton("取消","去设置")
                .setOnRightListener(this::jumpToNoticeSettings)
                .showPopup();
    }

    private void showEvaluatePopup(){
        // Both buttons call launchMarketEvaluate, so either choice sets the flag and opens the app
        // detail page.
        new TextPopup(this)
                .setType(TextPopup.TITLE_WITH_TWO_CLOSE)
                .setText( " 您觉得"+ AppUtil.getMetaData("app_name")+"好用吗，评个分吧!",ContextCompat.getColor(this,R.color.black))
                .setButton("不好，提意见","好用，去打分")
                .setOnRightListener(this::launchMarketEvaluate)
                .setOnLeftListener(this::launchMarketEvaluate)
                .showPopup();
    }

    private void launchMarketEvaluate(){
        // Storing "1" makes checkEvaluate skip the rating popup from now on.
        LocalCache.writeSimpleString(mContext,"market_to_evaluate","1");
        MobileInfoUtils.launchAppDetail(mContext);
    }

    private void initBanner(){
        mDataBinding.busPayFinishBanner.setBannerRound();
        // Click positions are checked against mBannerList, while the shown images come from
        // mBannerPid.
        mDataBinding.busPayFinishBanner.setOnChoiceListener(this::onBannerClick);
        mPresenter.getBannerData();

        mPresenter.getPopupData();
    }

    @Override
    public void notifyBanner() {
        // Sends what=1 so that the banner refresh runs in handleMessage together with stopLoading.
        mMessageHandler.sendEmptyMessage(1);
    }

    private void jumpToNoticeSettings(){
        MobileInfoUtils.jumpToNoticeSys(mContext);
    }

    @Override
    public void notifyTel(String tel, boolean isCall) {
        // Stored even when isCall is false, so a later tap on the call button dials directly.
        mServicePhone=tel;
        mDataBinding.payFinishCode.setServicePhone(mServicePhone);
        if(isCall){
            doCall(mServicePhone);
        }
    }

    @Override
    public void notifyToOrder() {
        // Reads mPresenter.mDetailResult at the moment of the call.
        mDataBinding.payFinishCode.setData(mPresenter.mDetailResult);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // The back key opens the order list and finishes cached activities; super.onKeyUp still
        // runs afterwards.
        if(keyCode==KeyEvent.KEYCODE_BACK){
            jumpToOrderList();
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Drops pending handler messages, such as the one-second what=0 sent on popup cancel, so
        // none are handled after destruction.
        mMessageHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void showPushDialog(final AdvertisementResultG advertisementResult, String imgUrl) {
        // Returns with no ad, when the activity is finishing, or when a push popup is already
        // visible.
        if(advertisementResult==null || mContext.isFinishing()){
            return ;
        }
        if(mPushPopup!=null && mPushPopup.isShowing()){
            return;
        }
        mPushPopup=new MainPushPopup(mContext,imgUrl,advertisementResult);
        mPushPopup.setOnPushListener(new MainPushPopup.OnPushListener() {
            @Override
            public void onCancel() {
                // A new Message has what=0, so one second after cancelling, the evaluation check
                // runs.
                Message message=new Message();
                mMessageHandler.sendMessageDelayed(message,1000);
            }

            @Override
            public void onClick() {
                if(TextUtil.isEmptyString(advertisementResult.getJumpUrl())){
                    return;
                }
                if(advertisementResult.getJumpType()==BizJumpType.NO_JUMP){
                    return;
                }
                // Unlike the banner path, the click is counted for every jump type that passes the
                // guards, not only H5.
                mPresenter.addClickCount(advertisementResult.getAdNo());
                if(advertisementResult.getJumpType()==BizJumpType.H5){
                    String mName;
                    if(advertisementResult.getPageHead()==BizHeadType.H5){
                        mName="";
                    }else{
                        mName=advertisementResult.getName();
                    }
                    customStartWeb(mName,advertisementResult.getJumpUrl());
                }else{
                    PushCustomType type=PushCustomType.valuesOf(advertisementResult.getJumpUrl());
                    jumpToActivity(type);
                }
                // Dismissed only after a jump; when the guards return early, the popup stays open.
                mPushPopup.dismiss();
            }
        });
        mPushPopup.showPopup();
    }
}
