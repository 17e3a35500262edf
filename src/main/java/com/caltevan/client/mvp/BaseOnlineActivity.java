/*
 * Abstract base activity for online order screens that connects a presenter supplied by a subclass
 * to shared cancel, heartbeat and running-order modules. onCreate builds the presenter first, then
 * the modules, then runs the subclass setup through initCarCreate, so that setup can rely on all
 * of them. The public methods forward to those modules, each behind a null check, and the jump
 * methods open the order, driver, police and trip pages. Lifecycle callbacks go on to the map
 * widget when a subclass has assigned one. onDestroy closes popups, stops polling, destroys the
 * map and lastly detaches and disposes the presenter.
 */
package com.caltevan.client.mvp;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.caltevan.client.car.helpold.HelpOldFind;
import com.caltevan.client.car.helpold.HelpOldRun;
import com.caltevan.client.car.online.OnlineDriverDetail;
import com.caltevan.client.car.online.OnlineOrderDetail;
import com.caltevan.client.car.online.OnlinePolice;
import com.caltevan.client.car.online.OnlineRunActivity;
import com.caltevan.client.car.online.module.heart.HeartModule;
import com.caltevan.client.car.online.presenter.OnlineHelper;
import com.caltevan.client.car.online.report.ReportAddAddress;
import com.caltevan.client.car.online.report.ReportRoadActivity;
import com.caltevan.client.car.online.report.ReportSearchActivity;
import com.caltevan.client.car.online.report.widget.ReportChoicePopup;
import com.caltevan.client.data.dao.SearchBean;
import com.caltevan.client.data.entity.car.OrderStateResult;
import com.caltevan.client.data.entity.online.OrderDetailResult;
import com.caltevan.client.data.entity.online.OrderParams;
import com.caltevan.client.data.entity.online.TargetModel;
import com.caltevan.client.data.enums.CarPageType;
import com.caltevan.client.data.enums.CarServiceState;
import com.caltevan.client.data.enums.OnlineConfirmState;
import com.caltevan.client.data.enums.OnlineOrderType;
import com.caltevan.client.widget.tmap.TxOnlineMap;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

public abstract class BaseOnlineActivity<P extends BaseCarPresenter<?, ?>, D extends ViewDataBinding> extends UtilCarActivity implements BaseCarView {

    /**
     * Not assigned anywhere in this class.
     */
    protected D mDataBinding;

    /**
     * Same object as the inherited mBasePresenter, assigned in onCreate and typed as P so
     * subclasses can reach their own presenter methods without casting.
     */
    protected P mPresenter;

    /**
     * Stays null unless a subclass assigns it, and every lifecycle callback below skips it while
     * it is null.
     */
    public TxOnlineMap tMapWidget;

    private com.caltevan.client.car.online.module.cancel.OnlineCancelView cancelModule;

    /**
     * Public and created in initModules, so it is null until onCreate has run.
     */
    public com.caltevan.client.car.online.module.running.RunningOrderPopup runningModule;

    private HeartModule heartModule;

    private ReportChoicePopup reportPopup;

    //******************************************************* 初始化 *******************************************************
    /**
     * 初始化P
     *
     * @return Presenter
     */
    protected abstract P initPresenter();

    /**
     * 初始化模块
     */
    private void initModules(){
        // Runs from onCreate after the presenter exists and before initCarCreate, so subclass
        // setup can already call the delegating methods below.
        cancelModule = new com.caltevan.client.car.online.module.cancel.OnlineCancelView(this, this);
        heartModule = new HeartModule(this);
        runningModule = new com.caltevan.client.car.online.module.running.RunningOrderPopup(this, this);
    }

    /**
     * 执行取消订单
     *
     * @param detailResult  订单详情
     * @param reason        理由
     * @param orderNo       订单号
     */
    public void preCancelOrder(OrderDetailResult detailResult, String reason, String orderNo) {
        // The module is null only before onCreate has run, and then the call is silently dropped,
        // as in every delegating method here.
        if (null != cancelModule) {
            cancelModule.requestCancel(detailResult, reason, orderNo);
        }
    }

    /**
     * 显示取消订单规则
     *
     * @param result     请求参数
     * @param isShowTips 是否显示提示
     */
    public void showCancelDetail(OrderStateResult result, boolean isShowTips) {
        if (null != cancelModule) {
            cancelModule.showRevokeTip(result, isShowTips);
        }
    }

    /**
     * 执行轮询订单状态
     *
     * @param orderNo   订单号
     * @param naviState 导航状态
     */
    public void startHeartbeat(String orderNo, CarServiceState naviState) {
        // Polling belongs to the heartbeat module. stopHeartbeat stops it, and onDestroy ends all
        // of it through stopAll.
        if (null != heartModule) {
            heartModule.startHeartbeat(orderNo, naviState);
        }
    }

    /**
     * 停止轮询
     */
    public void stopHeartbeat() {
        if (null != heartModule) {
            heartModule.stopService();
        }
    }

    /**
     * 设置轮询监听
     *
     * @param listener 监听
     */
    public void setOldRunningListener(HeartModule.OldRunningListener listener) {
        if (null != heartModule) {
            heartModule.setOldRunningListener(listener);
        }
    }

    /**
     * 设置轮询监听
     *
     * @param listener 监听
     */
    public void setOnlineRunningListener(HeartModule.OnlineRunningListener listener) {
        if (null != heartModule) {
            heartModule.setOnlineRunningListener(listener);
        }
    }

    /**
     * 设置搜索信息
     *
     * @param fromAddress   起点
     * @param toBean        终点
     * @param detailResult  订单详情
     */
    public void setSearchInfo(SearchBean fromAddress, SearchBean toBean, OrderDetailResult detailResult) {
        if (null != cancelModule) {
            cancelModule.setSearchContext(fromAddress, toBean, detailResult);
        }
    }

    //******************************************************* Activity 回调 *******************************************************

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both fields hold the same presenter: mBasePresenter is the inherited field and
        // mPresenter keeps the subclass type. initPresenter must return a non-null value, because
        // onDestroy uses it without a check.
        mBasePresenter = mPresenter = initPresenter();

        initModules();

        // Runs last so that the subclass initCreate and the status-bar setup see the presenter and
        // the modules.
        initCarCreate();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // In each of these callbacks the map is told after the activity's own callback has run.
        if (null != tMapWidget) {
            tMapWidget.onPause();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (null != tMapWidget) {
            tMapWidget.onStart();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (null != tMapWidget) {
            tMapWidget.onStop();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (null != tMapWidget) {
            tMapWidget.onRestart();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (null != tMapWidget) {
            tMapWidget.onResume();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Modules and popups are torn down first, then the map, then the presenter.
        if(null != cancelModule){
            cancelModule.dismissAllPopups();
        }
        if(null != runningModule){
            runningModule.dismissPopup();
        }
        if(null != heartModule){
            heartModule.stopAll();
        }

        dismissReportPopup();

        if (null != tMapWidget) {
            tMapWidget.onDestroy();
        }

        // Detach comes before dispose, and mPresenter must be non-null here.
        mPresenter.detach();
        mPresenter.dispose();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every result is forwarded whatever its requestCode, including the pay page that
        // customStartWeb starts under PAGE_PAY; the cancel module gets only resultCode and data.
        if(null != cancelModule){
            cancelModule.onPageResult(resultCode, data);
        }
    }

    //******************************************************* 数据传输 *******************************************************
    /**
     * 显示弹出窗口
     */
    public void showRunningOrder(){
        if(null != runningModule){
            runningModule.checkRunningOrder();
        }
    }

    /**
     * 显示详情
     *
     * @param orderNo   订单号
     * @param bizType   订单类型
     */
    public void jumpToDetail(int bizType, String orderNo){
        OnlineOrderDetail.startPage(this, bizType, orderNo);
    }

    /**
     * 显示 司机位置
     */
    public void jumpToDriver(OrderDetailResult detailResult){
        // A null detail opens nothing.
        if(null == detailResult){
            return;
        }

        Intent intent = new Intent(mContext, OnlineDriverDetail.class);
        intent.putExtra("orderDetail", detailResult);
        customStartActivity(intent);
    }

    /**
     * 跳转到报警页面
     *
     * @param orderNo   订单号
     */
    public void jumpToPolice(String orderNo){
        Intent intent = new Intent(mContext, OnlinePolice.class);
        intent.putExtra("orderNo", orderNo);
        customStartActivity(intent);
    }

    /**
     * 跳转到行程的地图中
     *
     * @param orderNo   订单号
     * @param bizType   订单类型
     * @param naviState 导航状态
     */
    public void jumpToRunning(String orderNo, OnlineOrderType bizType, CarServiceState naviState){
        // Help-old orders choose the page from the navigation state: HelpOldFind when
        // OnlineHelper.isNaviState is false, HelpOldRun when it is true, both under the HELP_HOME
        // page type. Any other type, including null, opens OnlineRunActivity under
        // ONLINE_ORDER_LIST.
        if(bizType == OnlineOrderType.HELP_OLD){
            if(!OnlineHelper.isNaviState(naviState)){
                HelpOldFind.launch(this, CarPageType.HELP_HOME.getType(), orderNo);
            }else{
                HelpOldRun.start(this, CarPageType.HELP_HOME.getType(), orderNo);
            }
        }else{
            OnlineRunActivity.start(this, CarPageType.ONLINE_ORDER_LIST.getType(), orderNo);
        }
    }
    //******************************************************* 页面跳转 *******************************************************
    /**
     * 显示纠错上报
     *
     * @param orderDetailResult 请求参数
     */
    private void openRoadReport(OrderDetailResult orderDetailResult) {
        // Stays null when no detail is given, and the road page then opens without the arg.param
        // extra.
        OrderParams params = null;

        if (null != orderDetailResult) {
            // A voice-call order shows its start address only if one was chosen; every other type
            // always shows it.
            boolean isFromAddress = !orderDetailResult.isOrderType(OnlineOrderType.TEL_VOICE) || orderDetailResult.isChoiceFromAddress();
            // The destination must pass both checks: a voice-call order needs a chosen
            // destination, and a help-old order needs its destination confirmation to be
            // NOT_REQUIRED or CONFIRMED. For example, a help-old order whose destination
            // confirmation is in any other state gets isToAddress false.
            boolean isToAddress = (!orderDetailResult.isOrderType(OnlineOrderType.TEL_VOICE) || orderDetailResult.isChoiceToAddress())
                    && (!orderDetailResult.isOrderType(OnlineOrderType.HELP_OLD) || orderDetailResult.isToAddressConfirmState(OnlineConfirmState.NOT_REQUIRED) || orderDetailResult.isToAddressConfirmState(OnlineConfirmState.CONFIRMED));

            // A hidden address is passed as null, but both coordinate pairs are always passed,
            // together with the matching flag.
            params = new OrderParams(orderDetailResult.getOrderNo(),
                    orderDetailResult.getFromCityName(), isFromAddress ? orderDetailResult.getFromAddress() : null,
                    new LatLng(orderDetailResult.getFromLatDouble(), orderDetailResult.getFromLngDouble()), isFromAddress,
                    orderDetailResult.getToCityName(), isToAddress ? orderDetailResult.getToAddress() : null,
                    new LatLng(orderDetailResult.getToLatDouble(), orderDetailResult.getToLngDouble()), isToAddress);
        }

        startRoadActivity(params);
    }

    /**
     * 显示道路上报
     *
     * @param params 请求参数
     */
    private void startRoadActivity(OrderParams params) {
        // Each report page closes the choice popup before it opens.
        dismissReportPopup();

        Intent intent = new Intent(mContext, ReportRoadActivity.class);
        if(params != null){
            intent.putExtra("arg.param", params);
        }
        customStartActivity(intent);
    }

    private void startReportSearch(TargetModel searchModel){
        dismissReportPopup();

        Intent intent = new Intent(mContext, ReportSearchActivity.class);
        if(searchModel != null){
            // The target model goes under the city key; without one the search page starts with no
            // extra.
            intent.putExtra("city", searchModel);
        }
        customStartActivity(intent);
    }

    private void startReportAddAddress(){
        dismissReportPopup();

        Intent intent = new Intent(mContext, ReportAddAddress.class);
        customStartActivity(intent);
    }

    /**
     * 显示上报窗口
     */
    protected void showReportPopup(TargetModel searchModel) {
        // No order detail is given, so choosing the road report opens the road page without
        // parameters.
        showReportPopup(searchModel, null);
    }
    protected void showReportPopup(final TargetModel searchModel, final OrderDetailResult orderDetailResult){
        // Each call builds a new popup and keeps only the latest one in reportPopup for dismissal.
        // Choosing feedback does nothing here.
        reportPopup = new ReportChoicePopup(mContext).setOnChangeListener(new ReportChoicePopup.OnReportChoiceListener() {
            @Override
            public void onRoad() {
                openRoadReport(orderDetailResult);
            }

            @Override
            public void onCorrect() {
                startReportSearch(searchModel);
            }

            @Override
            public void onAdd() {
                startReportAddAddress();
            }

            @Override
            public void onFeedback() {

            }
        }).showPopup();
    }

    private void dismissReportPopup(){
        // Null until the first showReportPopup call, and the reference is kept after dismissing.
        if(reportPopup != null){
            reportPopup.dismiss();
        }
    }

}
