/*
 * Screen that follows one placed car order from driver pickup through the trip, opened with an
 * "orderNo" extra. initData asks the presenter for the order detail. notifyOrderDetail then builds
 * the start and end points, runs refreshOrderState with initData true, and starts the heartbeat.
 * Heartbeat callbacks send confirm-state and service or redispatch changes back into
 * refreshOrderState. That method swaps the content frame between OldConfirmView and OldTakeView
 * and posts a 300 ms handler message that redraws the map markers. All of these steps read and
 * update the shared mPresenter.orderDetail in place.
 */
package com.caltevan.client.car.helpold;

import android.content.Intent;
import android.os.Message;

import androidx.databinding.DataBindingUtil;

import com.caltevan.base.mvp.IBaseActivity;
import com.caltevan.base.widget.tmap.OnSimplifyListener;
import com.caltevan.car.client.R;
import com.caltevan.client.car.helpold.presenter.HelpOldRunPresenter;
import com.caltevan.client.car.helpold.widget.OldConfirmView;
import com.caltevan.client.car.helpold.widget.OldTakeView;
import com.caltevan.client.car.online.module.heart.HeartModule;
import com.caltevan.client.car.online.presenter.OnlineHelper;
import com.caltevan.client.data.dao.SearchBean;
import com.caltevan.client.data.entity.online.OrderDetailResult;
import com.caltevan.client.data.entity.online.RuleResult;
import com.caltevan.client.data.enums.CarServiceState;
import com.caltevan.client.data.enums.OnlineConfirmState;
import com.caltevan.client.data.enums.RedispatchState;
import com.caltevan.client.mvp.BaseOnlineActivity;
import com.caltevan.client.widget.tmap.TxOnlineMap;
import com.caltevan.lib.bean.LocationBean;
import com.caltevan.lib.util.MyHandler;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.List;

import app.databinding.CarOrderApi;
import app.databinding.FrameTitleBinding;

public class HelpOldRun extends BaseOnlineActivity<HelpOldRunPresenter, FrameTitleBinding> implements HelpOldRunPresenter.OldRunView{

    private String         orderNo;
    private MyHandler      handler;
    private SearchBean     startBean, endBean;
    private OldConfirmView confirmView;
    private OldTakeView    takeView;

    /**
     * Polls every 300 ms until the map reports it can sync, then redraws the markers once; nothing
     * else stops the re-posting, so it keeps retrying while isCanSynchro stays false.
     */
    private boolean handleMessage(Message message){

        if(tMapWidget.isCanSynchro()){

            refreshMapMarkers();
        }else {

            handler.sendEmptyMessageDelayed(0, 300);
        }

        return false;
    }

    /**
     * Must run before any order detail arrives, because refreshOrderState and refreshMapMarkers
     * use tMapWidget without creating it. A failed location request is ignored, so the camera
     * moves only on success.
     */
    private void initMap(){

        tMapWidget = new TxOnlineMap(mContext);
        mDataBinding.bottomFrame.addView(tMapWidget);
        tMapWidget.setOnRuleDialogListener(this::onRuleDialog);

        doLocation(false,"授权位置权限，可显示您的当前位置",new OnSimplifyListener() {
            @Override
            public void onSuccess( LocationBean locationBean ) {

                if(tMapWidget!=null){

                    tMapWidget.moveCamera(locationBean.getLatitude(),locationBean.getLongitude());
                }
            }

            @Override
            public void onFailed( String msg ) {

            }
        });
    }


    /**
     * Clearing the frame first keeps a single panel visible. The two buttons map to
     * confirmOrder(true) and confirmOrder(false), and the result comes back through
     * notifyConfirmed.
     */
    private void showConfirmView(){

        mDataBinding.contentFrame.removeAllViews();
        confirmView = new OldConfirmView(mContext, new OldConfirmView.OnOldEnsureListener() {
            @Override
            public void onRight() {
                mPresenter.confirmOrder(true);
            }

            @Override
            public void onError() {

                mPresenter.confirmOrder(false);
            }
        });

        confirmView.setOrderDetail(mPresenter.orderDetail);
        mDataBinding.contentFrame.addView(confirmView);
    }

    /**
     * Driven by the map's left-time listener, which is registered in refreshMapMarkers. Updates
     * are dropped while the order is in PRE_DRIVER or before takeView exists.
     */
    private void updateLeftTime(long leftTime){

        if(!mPresenter.orderDetail.isServiceState(CarServiceState.PRE_DRIVER)){
            if(null!=takeView){
                takeView.setLeftTime(leftTime);
            }
        }
    }

    /**
     * confirmView is destroyed and set to null so that the null check in refreshOrderState will
     * rebuild it if the order returns to WAIT_CONFIRM. Cancelling passes the map's current pickup
     * distance and remaining time.
     */
    private void showTakeView(){

        if(null!=confirmView){
            confirmView.onDestroy();
        }
        confirmView = null;
        mDataBinding.contentFrame.removeAllViews();
        takeView = new OldTakeView(mContext, new OldTakeView.OnOldTakeListener() {
            @Override
            public void onCancel() {

                preCancelOrder(mPresenter.orderDetail, tMapWidget.getPickUpDistance(),tMapWidget.getPickUpLeftTime());
            }

            @Override
            public void onCall( String phone ) {

                doCall(phone);
            }

            @Override
            public void onDriver() {
                jumpToDriver(mPresenter.orderDetail);
            }

            @Override
            public void onPolice() {

                jumpToPolice(mPresenter.orderDetail.getOrderNo());
            }
        });

        takeView.setOrderDetail(mPresenter.orderDetail);
        mDataBinding.contentFrame.addView(takeView);
    }

    /**
     * A null serviceState or changeState means "no news", not a change. For example, a push with
     * DRIVING while the local state is ARRIVE sets changeServer, updates the title and the state,
     * rebuilds the take view, refreshes the map and schedules a marker redraw.
     */
    private void refreshOrderState(CarServiceState serviceState, RedispatchState changeState,boolean initData){

        if(mPresenter.orderDetail==null){
            return;
        }

        boolean changeServer  = false;
        boolean changeRedis   = false;

        //本地订单状态和推送消息订单状态是否一致
        if(serviceState!=null &&
                !mPresenter.orderDetail.isServiceState(serviceState)){

            //状态不一致
            changeServer = true;
        }

        //本地订单状态和推送消息订单状态是否一致
        if(changeState!=null &&
                !mPresenter.orderDetail.isRedispatchState(changeState)){

            //状态不一致
            changeRedis = true;
        }

        // A pending address confirmation forces a refresh even when the push carries no change,
        // and it takes priority over the redispatch and take-view branches below.
        boolean toConfirm = mPresenter.orderDetail.isToAddressConfirmState(OnlineConfirmState.WAIT_CONFIRM);
        // Skips duplicate pushes so the panels are not rebuilt for a state the order already has;
        // the first load passes initData true to get past this check.
        if(!changeServer&&!changeRedis&&!toConfirm&&!initData){

            return;
        }

        if(serviceState!=null){

            mDataBinding.titleBar.setTitle(serviceState.getName());
            mPresenter.orderDetail.setServiceState(serviceState);
        }

        if(toConfirm){

            // An existing confirm view is left as is, so repeated WAIT_CONFIRM refreshes do not
            // recreate it.
            if(null==confirmView){

                showConfirmView();
            }

        }else if(changeRedis){

            // Returns before the map refresh, because the reload calls notifyOrderDetail, which
            // runs this method again with fresh data.
            if(changeState == RedispatchState.REDISPATCHED){
                //改派成功
                mPresenter.loadOrderDetail(orderNo);
                return;
            }else {

                mPresenter.orderDetail.setRedispatchState(changeState);
                if(null!=takeView){

                    takeView.reSetState(mPresenter.orderDetail);
                }
            }

        }else {

            // Reached for a service-state change or for the first load when no confirmation is
            // pending.
            showTakeView();
        }

        //更新地图
        if(tMapWidget!=null) {
            tMapWidget.refreshMap();
        }

        if(null!=handler){

            // Markers are redrawn later through handleMessage, once the map can sync.
            handler.sendEmptyMessageDelayed(0,300);
        }
    }

    private void initData(){

        // Created before the detail load so the handler already exists when refreshOrderState
        // posts to it.
        handler = new MyHandler(mContext, this::handleMessage);
        if (getIntent().getExtras() != null) {

            // If there are no extras at all, nothing is loaded and the screen stays open; only
            // extras without the key show the toast and close it.
            if(getIntent().getExtras().containsKey("orderNo")){

                orderNo = getIntent().getExtras().getString("orderNo");
                mPresenter.loadOrderDetail(orderNo);
            }else {

                toast("数据错误");
                finish();
            }
        }
    }

    /**
     * Stops the location request started in initMap, because from here on the map shows the
     * order's points instead.
     */
    private void refreshMapMarkers(){

        if(mPresenter.orderDetail==null){

            return;
        }

        stopLocation();

        tMapWidget.setOrder(mPresenter.orderDetail);
        boolean isRedisIng = mPresenter.orderDetail.isRedispatchState(RedispatchState.REDISPATCHING);
        if(mPresenter.orderDetail.isServiceState(CarServiceState.DRIVING)||
                mPresenter.orderDetail.isServiceState(CarServiceState.ARRIVE)){

            // While driving or arrived, the previous track point is seeded from the start
            // coordinates, and startBean must already be set by notifyOrderDetail. Only the end
            // marker is shown.
            if(tMapWidget.getLastLatLng()==null){

                //上一个点
                tMapWidget.setLastPoint(new LatLng(startBean.getLatDouble(), startBean.getLngDouble()));
            }

            endBean = OnlineHelper.searchBeanEnd(mPresenter.orderDetail);
            tMapWidget.addDefaultMarkPopup(null, endBean);

        }else {

            // Before the trip starts, the previous point is seeded from the driver's position only
            // when no redispatch is happening. While redispatching, the start marker shows the
            // redispatch text.
            if(tMapWidget.getLastLatLng()==null && mPresenter.orderDetail.isRedispatchState(RedispatchState.NO_REDISPATCH)){

                //上一个点
                tMapWidget.setLastPoint(mPresenter.orderDetail.getDriverLatLng());
            }

            //没有出发,等待接驾,展示起点marker
            if(isRedisIng){

                tMapWidget.addPointMarkByText(startBean,"正在改派中...", R.mipmap.car_start_icon_2);
            }else {

                tMapWidget.addDefaultMarkPopup(startBean, null);
            }
        }

        //这里需要判断改派状态
        if(!isRedisIng){

            // Track syncing runs only while the order is not being redispatched, and it is stopped
            // otherwise.
            tMapWidget.initLocusSynchro(mPresenter.orderDetail.getContactPhone());
            tMapWidget.startSynchro();
        }else {

            tMapWidget.stopSynchro();
        }

        tMapWidget.setLeftTimeListener1(this::updateLeftTime);
    }

    private void initListeners(){

        initMap();

        // WAIT_CONFIRM reloads the detail, which leads through refreshOrderState to the confirm
        // view. Any other confirm state is stored locally and shows the take view without a
        // reload.
        setOldRunningListener(new HeartModule.OldRunningListener() {
            @Override
            public void onConfirmState(OnlineConfirmState confirmState) {

                if(confirmState == OnlineConfirmState.WAIT_CONFIRM){

                    //通知后台的，直接getOrderDetail
                    mPresenter.loadOrderDetail(orderNo);

                }else {

                    if(mPresenter.orderDetail != null){

                        mPresenter.orderDetail.setToAddressConfirmState(confirmState.getType());
                        showTakeView();
                    }
                }

            }

            @Override
            public void onOrderState(CarServiceState serviceState,RedispatchState changeState) {

                refreshOrderState(serviceState,changeState,false);
            }
        });
    }

    /**
     * 显示价格规则
     */
    private void onRuleDialog(){

        // Assumes the order detail is loaded. The rules come back through notifyPriceRule.
        mPresenter.loadPriceRules(mPresenter.orderDetail.getFromCityNo(),mPresenter.orderDetail.getBizNo());
    }

    public static void start(IBaseActivity activity,int pageType,String orderNo){

        Intent intent = new Intent(activity, HelpOldRun.class);
        intent.putExtra("orderNo",orderNo);
        intent.putExtra("pageType", pageType);
        activity.customStartActivity(intent);
    }

    @Override
    protected HelpOldRunPresenter initPresenter() {
        return new HelpOldRunPresenter(this,this,new CarOrderApi());
    }

    @Override
    protected void initCreate() {

        // The layout must be bound before initListeners, because initMap adds the map to
        // bottomFrame. initListeners runs before initData so the map exists when the detail
        // arrives.
        mDataBinding = DataBindingUtil.setContentView(mContext, R.layout.activity_car_help_old_run);
        initListeners();
        initData();
    }

    @Override
    public void notifyConfirmed() {
        // Reloads after confirming so the local confirm state moves off WAIT_CONFIRM.
        mPresenter.loadOrderDetail(orderNo);
    }

    @Override
    public void notifyOrderDetail() {

        OrderDetailResult orderDetail = mPresenter.orderDetail;
        if(orderDetail==null){
            return;
        }

        startBean = null;
        endBean = null;

        startBean = OnlineHelper.searchBeanStart(orderDetail);
        // The end point is shown only once the destination is confirmed or needs no confirmation;
        // otherwise endBean stays null.
        if(mPresenter.orderDetail.isToAddressConfirmState(OnlineConfirmState.CONFIRMED)||
                mPresenter.orderDetail.isToAddressConfirmState(OnlineConfirmState.NOT_REQUIRED)){

            endBean = OnlineHelper.searchBeanEnd(orderDetail);
        }

        setSearchInfo(startBean, endBean,mPresenter.orderDetail);
        // initData true forces refreshOrderState past its no-change check on every load.
        refreshOrderState(mPresenter.orderDetail.getServiceStateEnum(),null,true);
        startHeartbeat(mPresenter.orderDetail.getOrderNo(),mPresenter.orderDetail.getServiceStateEnum());
    }

    @Override
    public void notifyPriceRule( List<RuleResult> rules) {
        tMapWidget.setPriceRule(rules);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the confirm view is released here.
        if(null!=confirmView){
            confirmView.onDestroy();
        }
    }
}
