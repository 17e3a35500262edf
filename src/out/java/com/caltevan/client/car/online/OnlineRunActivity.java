/*
 * Shows a ride order in progress over a map and drives its screens from the order's service state.
 * initPage asks the presenter for the order detail, and notifyOrderDetail then opens one of three
 * views: a searching panel (FindView), a driver panel (TakeView), or the order detail page. A
 * heartbeat started with the order number reports state through refreshListener2, which compares
 * each report with the serviceState field and only acts on changes. Map setup is deferred through
 * the handler: pendingWhat holds findWhat or naviWhat, and the delayed message runs showMapRoute
 * or initMapState. While pendingWhat equals naviWhat, the price-rule and provider callbacks are
 * applied. The cancel popups confirm through mPresenter.cancelOrder, and notifyCancelSuccess then
 * opens the cancel reason page, the order detail, or returns a result to the main activity.
 */
package com.caltevan.client.car.online;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.amap.api.location.AMapLocation;
import com.caltevan.base.BaseApplication;
import com.caltevan.base.content.RichActivity;
import com.caltevan.base.data.enums.BizType;
import com.caltevan.base.data.enums.BooleanType;
import com.caltevan.base.data.global.DriverCommentResult;
import com.caltevan.base.util.JasonParsons;
import com.caltevan.base.util.log.LogF;
import com.caltevan.base.widget.amap.OnLocationListener;
import com.caltevan.car.client.R;
import com.caltevan.car.client.databinding.ActivityCarOnlineMapBinding;
import com.caltevan.client.car.online.presenter.OnlineHelper;
import com.caltevan.client.car.online.presenter.OnlineRunPresenter;
import com.caltevan.client.car.online.widget.CancelLoading;
import com.caltevan.client.car.online.widget.FindView;
import com.caltevan.client.car.online.widget.OnlineCancelPopup;
import com.caltevan.client.car.online.widget.TakeView;
import com.caltevan.client.data.bean.PrePriceBean;
import com.caltevan.client.data.dao.SearchBean;
import com.caltevan.client.data.entity.car.CancelResult;
import com.caltevan.client.data.entity.online.OrderDetailResult;
import com.caltevan.client.data.entity.car.OrderStateResult;
import com.caltevan.client.data.entity.online.CarpoolOrderResult;
import com.caltevan.client.data.entity.online.ChangeApplyResult;
import com.caltevan.client.data.entity.online.TargetModel;
import com.caltevan.client.data.enums.CalcWayType;
import com.caltevan.client.data.enums.CarOrderState;
import com.caltevan.client.data.enums.CarServiceState;
import com.caltevan.client.data.enums.OnlineOrderState;
import com.caltevan.client.data.enums.PageType;
import com.caltevan.client.http.model.OnlineModel;
import com.caltevan.client.mvp.CarBaseActivity;
import com.caltevan.base.util.BaseLibUtil;
import com.caltevan.client.util.CarAppUtil;
import com.caltevan.client.widget.tencentMap.OnlineTMap;
import com.caltevan.lib.popup.TextPopup;
import com.caltevan.lib.util.TextUtil;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Presenter-facing view of the running order. The fields below are mutable screen state shared by
 * the presenter callbacks, the handler and the heartbeat listener, all of which run on the main
 * thread.
 */
public class OnlineRunActivity extends CarBaseActivity<OnlineRunPresenter, ActivityCarOnlineMapBinding> implements OnlineRunPresenter.OnlineMapView {

    /**
     * Created once in initMap during initCreate. The lifecycle overrides and most callbacks use it
     * without a null check.
     */
    private OnlineTMap mapView;

    /**
     * Stays null until initFind builds the searching panel, so every use checks for null first.
     */
    private FindView findView;

    /**
     * Built on the first showTakeView and reused for later service states. Only its listener is
     * wired once.
     */
    private TakeView takeView;

    /**
     * Kept so that a new popup of the same kind can dismiss the one still showing, and so that
     * handleBack can close them.
     */
    private TextPopup locationPopup, reasonPopup, cancelChargePopup;

    private OnlineCancelPopup cancelPopup;

    private CancelLoading cancelLoading;

    /**
     * Rebuilt from the detail in notifyOrderDetail. They are used for routes and markers, and
     * handed back to the main activity by backToMain.
     */
    private SearchBean startBean, endBean;

    /**
     * The last carpool result drawn on the map. isSame against it lets notifyCarpoolOrders skip
     * redrawing identical data.
     */
    private CarpoolOrderResult carpoolOrder;

    /**
     * Registered in registerWifiReceiver and unregistered in onDestroy when non-null.
     */
    private WifiStateReceiver wifiReceiver;

    @Override
    public void addPriceSuccess() {
        // This is ignored unless the searching panel exists, so a late callback after switching to
        // the driver panel does nothing.
        if (null != findView) {
            findView.addPriceSuccess();
            toast("已扩大寻车范围，继续努力为您寻车......");
        }
    }

    @Override
    public void dismissCancelLoading() {
        // cancelLoading is created lazily in showCancelLoading, so this relies on that having run
        // first.
        cancelLoading.dismiss();
    }

    @Override
    protected void initCreate() {
        // The binding must exist before initPage, because initMap and registerWifiReceiver both
        // reach into mDataBinding.
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_car_online_map);

        initPage();
    }

    /**
     * 开始寻车
     */
    public void initFind(String orderNo, PrePriceBean item, String hint) {
        mDataBinding.onlineTabShadow.setVisibility(View.GONE);
        mDataBinding.onlineMapTitle.setTitle(getResources().getString(R.string.wait_find_car));

        // Clears whatever panel was shown before so that only the new FindView sits in the
        // container.
        mDataBinding.onlineBusiness.removeAllViews();

        // subBizNo is a comma-separated list. For example "a,b" becomes the list [a, b] of service
        // names shown by FindView.
        String[] names = mPresenter.mOrderDetail.getSubBizNo().split(",");
        ArrayList<String> serverList = new ArrayList<>(Arrays.asList(names));
        // FindView's cancel action goes through preCancelOrder2, which calls preCancelOrder with
        // false (searching). Its add-price action calls addPriceForOrder, whose success returns
        // through addPriceSuccess.
        findView = new FindView(this, serverList, hint, mPresenter.mOrderDetail.getCarpoolCalcWay(), () -> preCancelOrder2(orderNo), () -> addPriceForOrder(orderNo));
        // Reserved orders also show their departure and expiry times in the panel.
        if (null != mPresenter.mOrderDetail && mPresenter.mOrderDetail.getReserved() == BooleanType.TRUE) {
            findView.setReserved(mPresenter.mOrderDetail.getDepTime(), mPresenter.mOrderDetail.getExpireTime());
        }
        findView.setPrePrice(item);
        mDataBinding.onlineBusiness.addView(findView);

        LogF.e("heart", "开启心跳要传订单号:"+orderNo);
        // Heartbeat updates for this order arrive through refreshListener2, registered on the next
        // line.
        startHeartbeat(orderNo, BizType.CAR_CHARTER.getType());
        setRefreshListener(refreshListener2);

        mPresenter.initFindSecond(item);
    }

    @Override
    protected OnlineRunPresenter initPresenter() {
        return new OnlineRunPresenter(this, this, new OnlineModel());
    }

    public void notifyCancelDetail(CarServiceState serviceState, OnlineOrderState orderState) {
        // Only the two revoked order states show a notice. The text says the driver cancelled when
        // the service state is DRIVER_REVOKED. Confirming the notice runs finishCancelFlow.
        if (orderState == OnlineOrderState.REVOKED || orderState == OnlineOrderState.DRIVER_REVOKED) {
            String hint = serviceState == CarServiceState.DRIVER_REVOKED ? "司机已经取消订单" : "订单已取消";
            showCancelNotice(hint);
        }
    }

    @Override
    public void notifyCancelRule(String html) {
        // Shows the cancel rule HTML in a generic rich-text page.
        Intent intent = new Intent(mContext, RichActivity.class);
        intent.putExtra("title", getString(R.string.cancel_rule));
        intent.putExtra("html", html);
        customStartActivity(intent);
    }

    @Override
    public void notifyCancelSuccess(CancelResult result, boolean isFind) {
        // The heartbeat is stopped before any navigation away from the order.
        stopHeartbeat();

        if (null != result) {
            // isFind chooses whether the dispatched time is recorded as a cancel while searching
            // or as a cancel after a driver was assigned.
            if (isFind) {
                mPresenter.recordWaitCancelTime(result.getDispatchedTimeDouble());
            } else {
                mPresenter.recordCancelTime(result.getDispatchedTimeDouble());
            }
        }

        // isPrice is true only when there is a result, its state is SERVICE_COMPLETED, and the
        // cancel charge parses above zero. For example, "5.5" gives true and "0" gives false. A
        // non-numeric charge would make Double.parseDouble throw.
        boolean isPrice = null != result && result.getOrderState() == CarOrderState.SERVICE_COMPLETED && !TextUtil.isEmptyString(result.getCancelCharge()) && Double.parseDouble(result.getCancelCharge()) > 0;
        // A null result comes from finishCancelFlow, which returns to the main activity without an
        // order number.
        if (null != result) {
            openCancelReason(result.getOrderNo(), isPrice);
        } else {
            backToMain(null, false);
        }
    }

    @Override
    public void notifyCarpoolOrders(CarpoolOrderResult orders, boolean isFresh) {
        if (null != takeView) {
            // A null result clears the carpool tip on the driver panel.
            if (null == orders) {
                LogF.e("hideTest", "hideNoticeView:CarpoolOrderResult null");
                takeView.setTip(null, mPresenter.mOrderDetail);
            } else {
                if (mapView == null) {
                    return;
                }
                // An empty string stands for the case where the map has no order yet, so the first
                // carpool result always counts as new.
                String oldNo = null == mapView.order ? "" : mapView.order.getOrderId();
                LogF.e("onlineOrder", oldNo + "==" + orders.getOrderNo());
                // The map is redrawn when the order number changed, when the caller forces it
                // through isFresh, or when the content differs from the last applied carpool
                // result.
                if (!oldNo.equals(orders.getOrderNo()) || isFresh || !orders.isSame(carpoolOrder)) {
                    LogF.e("onlineOrder", "false");
                    carpoolOrder = orders;

                    // The second argument tells the panel whether this carpool order is the user's
                    // own order.
                    takeView.setCarpoolData(orders.getPhoneTailNum(), mPresenter.mOrderDetail.getOrderNo().equals(orders.getOrderNo()));
                    mapView.removeOnlineMark();
                    mapView.setOrder(orders, mPresenter.mOrderDetail.getBizNo().getType());
                    mapView.addDefaultMarkPopup(null, OnlineHelper.changeCarpoolToSearchBean(orders));
                    // The previous track sync is dropped before a new one is built for the carpool
                    // order's phone tail and then started.
                    mapView.tencentLocusSynchro = null;
                    mapView.initLocusSynchro(orders.getPhoneTailNum());
                    mapView.startSynchro();
                }
            }
        }
    }

    @Override
    public void notifyChangePopup(SearchBean start, SearchBean end, String distance) {
        // A destination change is offered only while DRIVING with the driver panel present. A null
        // end shows nothing.
        if (null == takeView || serviceState != CarServiceState.DRIVING) {
            return;
        }
        if (null != end) {
            // offline is true when the order's calcWay equals the OFFLINE type.
            boolean offline = mPresenter.mOrderDetail.getCalcWay().equals(CalcWayType.OFFLINE.getType());
            takeView.showChangePopup(start, end, distance, offline);
        }
    }

    @Override
    public void notifyChangeSucceed(SearchBean end, ChangeApplyResult result) {
        stopHeartbeat();
        // Resetting to OTHER makes the next heartbeat state differ from serviceState, so
        // refreshState acts on it again.
        serviceState = CarServiceState.OTHER;
        // Mileage and time are cast to int, which truncates. For example, 12.8 becomes 12.
        mapView.setCarMarker(new LatLng(end.getLatDouble(), end.getLngDouble()), (int) result.getTripMileageDouble(), (int) result.getTripUseTimeDouble(), 0.0);
        // The detail is refetched so that notifyOrderDetail redraws the screen for the new
        // destination.
        mPresenter.getOrderDetail(mPresenter.mOrderDetail.getOrderNo(), null);
    }

    @Override
    public void notifyOrderDetail() {
        OrderDetailResult orderDetail = mPresenter.mOrderDetail;
        if (orderDetail == null) {
            return;
        }
        mapView.setOrder(orderDetail);
        // A finished order leaves for the detail page and skips the rest, including rebuilding the
        // beans.
        if (OnlineHelper.isFinishState(orderDetail.getServiceState(), orderDetail.getState())) {
            openOrderDetail(orderDetail.getOrderNo());
            return;
        }
        // Unassigned orders query the order state next. Every other state goes through
        // applyServiceState, with isTerminalMessage set to false because this is not a heartbeat
        // message.
        if (orderDetail.getServiceState() == CarServiceState.UNASSIGN) {
            mPresenter.getOrderState();
        } else {
            applyServiceState(orderDetail.getOrderNo(), orderDetail.getServiceState(), orderDetail.getState(), false);
        }
        // The beans are rebuilt after applyServiceState has posted its delayed message. The
        // handler runs on this same thread only after this method returns, so initMapState still
        // sees the new beans.
        endBean = null;
        startBean = null;
        startBean = OnlineHelper.searchBeanStart(orderDetail);
        endBean = OnlineHelper.searchBeanEnd(orderDetail);
    }

    @Override
    public void notifyOrderPrePrice(PrePriceBean item, String orderNo) {
        // The price item's own order number becomes the order, and the orderNo argument is passed
        // on as the hint text.
        startFind(item.getOrderNo(), item, orderNo);
    }

    @Override
    public void notifyPriceRule() {
        // The rule is only applied once the driver panel mode (naviWhat) is active.
        if (pendingWhat == naviWhat){
            mapView.setPriceRule(mPresenter.mRuleModel);
        }
    }

    @Override
    public void notifyProvider() {
        // Provider info is shown only in driver panel mode and only when the panel exists.
        if (pendingWhat == naviWhat && null != takeView) {
            takeView.setBrandAndType(mPresenter.mProviderInfoResult);
        }
    }

    @Override
    public void notifyToSearchTarget(TargetModel model) {
        // A search needs the map marker's position. Without it, the search page is not opened.
        if (mapView.getMarkerLatLng() == null) {
            return;
        }
        Intent intent = new Intent(mContext, OnlineSearch.class);
        // Opened with request code 1. The chosen place comes back as the "choice" extra in the
        // resultCode 1 branch of onActivityResult.
        intent.putExtra("pageType", 1);
        intent.putExtra("location", mapView.getMarkerLatLng());
        intent.putExtra("city", model);
        customStartActivity(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogF.e("payBack", "OnlineMap:onActivityResult:"+resultCode);
        // This branch matches on the request code, while the next two branches match on the result
        // code.
        if (requestCode == PageType.ONLINE_RUN.getType()){
            if (data != null && data.hasExtra("serviceState")) {
                // The returning page may report a newer service state, which replaces
                // serviceState.
                serviceState = CarServiceState.typeOf(data.getStringExtra("serviceState"));
                LogF.e("payBack", "OnlineMap:onActivityResult:viewState:"+serviceState);
            }
            // In driver panel mode with a detail, the heartbeat resumes. Otherwise this page
            // closes.
            if (null != mPresenter.mOrderDetail && pendingWhat == naviWhat) {
                startHeartbeat(mPresenter.mOrderDetail.getOrderNo(), BizType.CAR_CHARTER.getType());
            } else {
                finish();
            }
        } else if (resultCode == PageType.ONLINE_CANCEL.getType()) {
            LogF.e("onlineTest", "取消后返回到进行中页面");
            if (null != data) {
                // Goes to the order detail or back to the main activity, depending on the
                // "isOrder" extra.
                backToMain(data.getExtras().getString("orderNo"), data.getExtras().getBoolean("isOrder"));
            }
        } else if (resultCode == 1) {
            if (data != null) {
                SearchBean bean = data.getParcelableExtra("choice");
                if (takeView != null && serviceState == CarServiceState.DRIVING && bean != null) {
                    // The counter is reset so that each new destination change gets its own full
                    // set of location retries.
                    retryCount = 0;
                    applyChangeAddress(bean);
                }
            }
        }
    }

    /**
     * Shared by every recursive call of applyChangeAddress for the current change request.
     */
    private int retryCount = 0;
    /**
     * 定位当前位置后申请修改目的地，定位失败时最多重试10次
     */
    private void applyChangeAddress(SearchBean end) {
        // Every failure retries while retryCount is below 10, so there are at most 11 location
        // attempts. After the last failure, nothing is reported.
        doLocation(new OnLocationListener() {
            @Override
            public void error(String message) {
                if (retryCount < 10) {
                    retryCount ++;
                    applyChangeAddress(end);
                }
            }

            @Override
            public void location(AMapLocation location) {
                // The current location becomes the start of the change request, and the chosen
                // place becomes the new end.
                mPresenter.getApplyChangeToAddress(OnlineHelper.changeLocationToSearchBean(location), end);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Track sync is stopped before the map itself is destroyed.
        mapView.stopSynchro();
        mapView.onDestroy();

        if (null != wifiReceiver) {
            unregisterReceiver(wifiReceiver);
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back goes through the same popup-first logic as the title bar's back button.
            handleBack();
        }
        return false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Each lifecycle step is forwarded to the map view.
        mapView.onPause();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        mapView.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
        // The Wi-Fi banner is rechecked because the setting may have changed while the page was in
        // the background.
        refreshWifiLayout();
    }

    @Override
    protected void onStart() {
        super.onStart();
        mapView.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mapView.onStop();
    }

    @Override
    public void setFindViewSeconds(int seconds, PrePriceBean priceBean) {
        // Countdown updates are ignored until the searching panel exists.
        if (null != findView) {
            findView.setSeconds(seconds);
            findView.setPrePrice(priceBean);
        }
    }

    @Override
    public void setStarValue(DriverCommentResult commentResult) {
        if (null != takeView) {
            // commentResult is dereferenced directly, so callers must pass a non-null result.
            takeView.setStarValue(commentResult.getScore());
        }
    }

    @Override
    public void showCancelLoading() {
        // The loading popup is inflated once and then reused for later cancels.
        if (null == cancelLoading) {
            View view = LayoutInflater.from(this).inflate(R.layout.popup_car_loading_cancel, null);
            cancelLoading = new CancelLoading(view, getResources().getString(R.string.canceling));
        }
        cancelLoading.show();
    }

    @Override
    public void showCancelPopup(CancelResult result, String orderNo, boolean isFind) {
        String cancelCharge = result.getCancelCharge();
        // When the map still shows the placeholder distance or time, there is no driver distance
        // to mention, so the simpler text popup is used instead.
        if (mapView.getPickUpDistance().equals("--公里") || mapView.getPickUpLeftTime().equals("--")) {
            showCancelTextPopup(cancelCharge, orderNo, isFind);
        } else {
            String title = "司机距离您仅剩" + mapView.getPickUpDistance() + "，" + mapView.getPickUpLeftTime() + "分钟即可到达，建议尽量不要取消订单";
            String content = "司机接单" + result.getFreeTime() + "分钟内，取消订单无需付费";

            // A charge above zero replaces both texts with the paid-cancel wording. For example, a
            // charge of "8" puts the value formatted by subDoubleText into the title.
            if (!TextUtil.isEmptyString(cancelCharge)) {
                double price = Double.parseDouble(cancelCharge);
                if (price > 0) {
                    title = "当前取消需支付取消费" + TextUtil.subDoubleText(price) + "元，这是离您最近的司机，建议尽量不要取消订单";
                    content = "司机接单已超过" + result.getFreeTime() + "分钟，超时取消所付费用将用于补偿司机，司机接单不易，感谢您的理解";
                }
            }

            // Both kinds of cancel popup are closed, so only one cancel dialog is ever on screen.
            if (null != cancelPopup && cancelPopup.isShowing()) {
                cancelPopup.dismiss();
            }
            if (null != cancelChargePopup && cancelChargePopup.isShowing()) {
                cancelChargePopup.dismiss();
            }

            // The rule link fetches the cancel rule, which returns through notifyCancelRule. The
            // confirm action cancels the order.
            cancelPopup = new OnlineCancelPopup(mContext).setTitle(title).setTip(content).setOnCancelListener(new OnlineCancelPopup.OnCancelListener() {
                @Override
                public void onCancelRule() {
                    mPresenter.getOnlineRule(mPresenter.mOrderDetail);
                }

                @Override
                public void onEnsure() {
                    mPresenter.cancelOrder(orderNo, isFind);
                }
            }).showPopup();
        }
    }

    /**
     * 显示取消文案弹窗
     */
    public void showCancelTextPopup(String cancelCharge, String orderNo, boolean isFind) {
        // These are the defaults for a free cancel. A charge that parses above zero switches both
        // the title and the text.
        String content = "本次取消无需付费";
        String title = getResources().getString(R.string.wait_driver);
        if (!TextUtil.isEmptyString(cancelCharge)) {
            double price = Double.parseDouble(cancelCharge);
            if (price > 0) {
                content = "本次取消需支付" + TextUtil.subDoubleText(price) + "元，用于补偿司机";
                title = getResources().getString(R.string.driver_driving);
            }
        }
        if (null != cancelPopup && cancelPopup.isShowing()) {
            cancelPopup.dismiss();
        }
        if (null != cancelChargePopup && cancelChargePopup.isShowing()) {
            cancelChargePopup.dismiss();
        }

        // Only the left button has a listener, and it cancels the order.
        cancelChargePopup = new TextPopup(mContext).setType(TextPopup.TITLE_TWO_BUTTON)
                .setTitle(title, ContextCompat.getColor(mContext, R.color.black))
                .setText(content, ContextCompat.getColor(mContext, R.color.dim))
                .setButton(getResources().getString(R.string.ensure_cancel), getResources().getString(R.string.click_error))
                .setOnLeftListener(() -> cancelCurrentOrder(orderNo, isFind))
                .showPopup();
    }

    /**
     * The last service state this page acted on. refreshState only acts when a new report differs
     * from it.
     */
    private CarServiceState serviceState = CarServiceState.OTHER;
    /**
     * Message codes for the handler. findWhat leads to showMapRoute and naviWhat to initMapState.
     */
    private final int
            findWhat = 2,
            naviWhat = 3;
    /**
     * The mode the page is in. It is also the code of the last posted map-setup message.
     */
    private int pendingWhat = findWhat;

    private void startFind(String mOrderNo, PrePriceBean item, String hint) {
        // The state and mode are set before the panel is built, and the map route is drawn 300 ms
        // later through the handler.
        serviceState = CarServiceState.UNASSIGN;
        pendingWhat = findWhat;
        handler.sendEmptyMessageDelayed(pendingWhat, 300);
        initFind(mOrderNo, item, hint);
    }

    private void applyServiceState(final String orderNo, final CarServiceState state, OnlineOrderState orderState, boolean isTerminalMessage) {
        // A null state is ignored and leaves serviceState unchanged.
        if (null == state) {
            return;
        }
        serviceState = state;
        LogF.e("heart", "当前状态:"+serviceState.getName());
        // States that are neither finished nor navigation states only update serviceState.
        if (OnlineHelper.isFinishState(state, orderState)) {
            openOrderDetail(orderNo);
        } else if (OnlineHelper.isNaviState(state)) {
            if (null != mPresenter.mOrderDetail && !TextUtil.isEmptyString(mPresenter.mOrderDetail.getVehicleNo())) {
                // The detail is refetched when the heartbeat reports another order number, or when
                // a heartbeat PICK_UP_ED arrives while the detail has no driver location yet.
                if (!orderNo.equals(mPresenter.mOrderDetail.getOrderNo()) || (isTerminalMessage && state == CarServiceState.PICK_UP_ED && mPresenter.mOrderDetail.getDriverLoaction() == null)){
                    mPresenter.getOrderDetail(orderNo, state);
                    return;
                }
                // The state is written into the detail before showTakeView, because
                // that method takes the title text from mOrderDetail.getServiceState().
                mPresenter.mOrderDetail.setServiceState(state);
            } else {
                // Without a detail or a vehicle number, there is no driver to show yet, so the
                // detail is fetched first.
                mPresenter.getOrderDetail(orderNo, state);
                return;
            }
            pendingWhat = naviWhat;
            // The map is set up 150 ms later through the handler, so showTakeView below
            // always runs first. pendingWhat also switches to naviWhat here, which enables the
            // price-rule and provider callbacks.
            handler.sendEmptyMessageDelayed(pendingWhat, 150);
            showTakeView();
        }
    }

    private void backToMain(String orderNo, boolean isOrder) {
        // The order detail opens only when an order number is present and isOrder is true.
        if (!TextUtil.isEmptyString(orderNo) && isOrder) {
            openOrderDetail(orderNo);
        } else {
            LogF.e("onlineTest", "取消后跳转到首页");
            Intent intent = new Intent(mContext, BaseApplication.getInstance().getMainActivity());
            // The main activity receives the route endpoints and, when present, the detail,
            // presumably so it can restore the trip.
            intent.putExtra("viewState", 1);
            intent.putExtra("startInfo", startBean);
            intent.putExtra("endInfo", endBean);
            if (null != mPresenter.mOrderDetail) {
                intent.putExtra("orderDetail", mPresenter.mOrderDetail);
            }
            setResult(PageType.ONLINE_MAP.getType(), intent);
            finish();
        }
    }

    private void showTakeView() {
        mDataBinding.onlineTabShadow.setVisibility(View.GONE);
        // The title comes from the detail's service state, so mOrderDetail must be non-null here.
        mDataBinding.onlineMapTitle.setTitle(mPresenter.mOrderDetail.getServiceState().getName());
        mDataBinding.onlineBusiness.removeAllViews();
        if (takeView == null) {
            takeView = new TakeView(mContext);
            takeView.setOrderNum(mPresenter.mOrderDetail.getDriverOrderNum());
            // Each TakeView action is routed to the presenter or to a page opener. The cancel
            // action calls preCancelOrder with true.
            takeView.setOnTake(new TakeView.OnTakeListener() {
                @Override
                public void onChange() {
                    if (mPresenter.mOrderDetail != null) {
                        mPresenter.getFromCityForTarget(mPresenter.mOrderDetail.getFromCityNo());
                    }
                }

                @Override
                public void onDriver() {
                    openDriverDetail();
                }

                @Override
                public void onCall(String serverPhone) {
                    doCall(serverPhone);
                }

                @Override
                public void onCancel() {
                    mPresenter.preCancelOrder(true, mPresenter.mOrderDetail.getOrderNo());
                }

                @Override
                public void onPolice() {
                    openPolice(mPresenter.mOrderDetail.getOrderNo());
                }

                @Override
                public void doChange(SearchBean start, SearchBean end) {
                    mPresenter.getChangeToAddress(start, end);
                }
            });
        }
        takeView.setDriverInfo(mPresenter.mOrderDetail);
        takeView.setServicePhone(mPresenter.mOrderDetail.getServicePhone());
        // DRIVING and ARRIVE each call their own hide method. All other states clear the tip and
        // show the cancel button.
        if (serviceState == CarServiceState.DRIVING) {
            takeView.hideDriving();
        } else if (serviceState == CarServiceState.ARRIVE) {
            takeView.hideArrive();
        } else {
            takeView.setTip("", mPresenter.mOrderDetail);
            takeView.showCancel();
        }
        takeView.setOrderNum(mPresenter.mOrderDetail.getDriverOrderNum());
        mDataBinding.onlineBusiness.addView(takeView);

        // The heartbeat and refresh listener are restarted every time the panel is shown.
        startHeartbeat(mPresenter.mOrderDetail.getOrderNo(), BizType.CAR_CHARTER.getType());
        setRefreshListener(refreshListener2);
    }

    private void drawRouteByState(String result) {
        if (mPresenter.mOrderDetail == null) {
            return;
        }
        // While driving or arrived, the route targets the destination. Before pickup, it targets
        // the start point. A missing bean skips drawing.
        if (mPresenter.mOrderDetail.getServiceState() == CarServiceState.DRIVING || mPresenter.mOrderDetail.getServiceState() == CarServiceState.ARRIVE) {
            if (endBean == null) {
                return;
            }
            mapView.getRouteDriving(mPresenter.mOrderDetail.getOrderNo(), result, endBean);
        } else {
            if (startBean == null) {
                return;
            }
            mapView.getRouteDriving(mPresenter.mOrderDetail.getOrderNo(), result, startBean);
        }
    }

    public void initGrantMap() {
        // The runtime request only runs on API 23 and above, and not while the activity is
        // finishing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !mContext.isFinishing()) {
            new RxPermissions(mContext).requestEach("android.permission.ACCESS_FINE_LOCATION").subscribe(this::onLocationPermission);
        }
    }

    private void onLocationPermission(Permission permission) {
        // The checks run in order: a missing permission first, then disabled location services,
        // then moving the camera when the map exists.
        if (!permission.granted) {
            showNeedLocationPopup();
        } else if (BaseLibUtil.isLocationUnEnabled(mContext)) {
            showLocationDisabledPopup();
        } else if (null != mapView) {
            moveToCurrentLocation();
        }
    }

    private void hideWifiLayout(View view) {
        // This only hides the banner until the next refreshWifiLayout, which runs on resume or on
        // a Wi-Fi broadcast.
        mDataBinding.onlineWifiLayout.setVisibility(View.GONE);
    }

    private void initMap() {
        mapView = new OnlineTMap(mContext);
        mDataBinding.onlineMapLayout.addView(mapView);
        // The map calls back for rule data and for default route drawing, and drawRouteByState
        // picks the target.
        mapView.setOnRuleDialogListener(this::loadRuleData);
        mapView.setDefaultRouteListener(this::drawRouteByState);

        locateOnStart();
    }

    private void initMapState() {
        // Runs from the naviWhat handler message and needs the detail to be loaded.
        if (mPresenter.mOrderDetail == null) {
            return;
        }
        stopLocation();

        mapView.refreshMap();
        mapView.setOrder(mPresenter.mOrderDetail);
        // Before pickup, the driver's dispatch location is used as the last point.
        // getDriverLoaction() is dereferenced here, so it must be present.
        if (mPresenter.mOrderDetail.getServiceState() != CarServiceState.DRIVING && mPresenter.mOrderDetail.getServiceState() != CarServiceState.ARRIVE) {
            mapView.setLastPoint(mPresenter.mOrderDetail.getDriverLoaction().getDispatchLocationLatLng());
            // Relay trips get a custom start marker and pre-sync mode. Other orders get the
            // default start marker.
            if (OnlineHelper.isShowRelayTrip(mPresenter.mOrderDetail)) {
                mapView.addPointCustomMark(startBean, R.mipmap.car_start_icon_1);
                mapView.setPreSynchro(true);
            } else {
                mapView.addDefaultMarkPopup(startBean, null);
            }
        } else {
            if (OnlineHelper.isCarpoolSucceed(mPresenter.mOrderDetail)) {
                // With a successful carpool, the fetched orders are drawn by notifyCarpoolOrders,
                // and isFresh is true so they are always applied.
                mPresenter.getCarpoolOrders(mPresenter.mOrderDetail.getCarpoolGroupNo(), true);
            } else {
                if (startBean != null) {
                    mapView.setLastPoint(new LatLng(startBean.getLatDouble(), startBean.getLngDouble()));
                }
                mapView.addDefaultMarkPopup(null, endBean);
                LogF.e("hideTest", "hideNoticeView:initTakeMap init not carpool succeed");
                notifyCarpoolOrders(null, false);
            }
        }

        // Non-carpool orders track by contact phone here. Carpool tracks start in
        // notifyCarpoolOrders instead.
        if (!OnlineHelper.isCarpoolSucceed(mPresenter.mOrderDetail)) {
            mapView.initLocusSynchro(mPresenter.mOrderDetail.getContactPhone());
            mapView.startSynchro();
        }
        mapView.setLeftTimeListener(this::updateTip);
    }

    private void updateTip(String hint) {
        // Arrival-time tips are not shown in the PRE_DRIVER state.
        if (mPresenter.mOrderDetail.getServiceState() != CarServiceState.PRE_DRIVER && null != takeView) {
            takeView.setTip(hint, mPresenter.mOrderDetail);
        }
    }

    private void locateOnStart() {
        if (BaseLibUtil.isLocationUnEnabled(mContext)) {
            // The popup is posted 300 ms later rather than shown immediately.
            getWindow().getDecorView().postDelayed(this::showLocationDisabledPopup, 300);
        } else {
            moveToCurrentLocation();
        }
    }

    private void loadRuleData() {
        mPresenter.initRuleData(mPresenter.mOrderDetail.getFromCityNo(), mPresenter.mOrderDetail.getBizNo().getType(), mPresenter.mOrderDetail.getVehicleLevelNo());
    }

    private void moveToCurrentLocation(){
        // Location errors are ignored, so the camera simply stays where it was.
        doLocation(new OnLocationListener() {
            @Override
            public void error(String message) {

            }

            @Override
            public void location(AMapLocation location) {
                mapView.moveCamera(location.getLatitude(), location.getLongitude());
            }
        });
    }

    private void openCancelReason(String orderNo, boolean isPrice) {
        // An order with a cancel charge goes to the detail page. Otherwise the reason page opens,
        // and the isOrder extra passed to it is always false on this branch.
        if (isPrice) {
            openOrderDetail(orderNo);
        } else {
            Intent intent = new Intent(mContext, OnlineCancelReason.class);
            intent.putExtra("orderNo", orderNo);
            intent.putExtra("isOrder", isPrice);
            customStartActivity(intent, PageType.ONLINE_CANCEL.getType());
        }
    }

    private void openDriverDetail() {
        if (mPresenter.mOrderDetail == null) {
            return;
        }
        Intent intent = new Intent(mContext, OnlineDriverDetail.class);
        intent.putExtra("orderDetail", mPresenter.mOrderDetail);
        customStartActivity(intent);
    }

    private void openOrderDetail(String orderNo) {
        // The heartbeat is stopped here too, because every finish path ends at this method.
        stopHeartbeat();
        Intent intent = new Intent(mContext, OnlineOrderDetail.class);
        intent.putExtra("orderNo", orderNo);
        // The detail page is opened with mPageType as the request code.
        customStartActivity(intent, mPageType);

        //服务已完成时关闭当前页面
        if (serviceState == CarServiceState.COMPLETE) {
            finish();
        }
    }

    private void openPolice(String orderNo) {
        Intent intent = new Intent(mContext, OnlinePolice.class);
        intent.putExtra("orderNo", orderNo);
        customStartActivity(intent);
    }

    private void registerWifiReceiver() {
        IntentFilter filter = new IntentFilter();
        // Listens only for Wi-Fi on/off changes. The title bar's back button is also wired here.
        filter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
        wifiReceiver = new WifiStateReceiver();
        registerReceiver(wifiReceiver, filter);
        mDataBinding.onlineWifiButton.setOnClickListener(this::openWifiSettings);
        mDataBinding.onlineWifiClose.setOnClickListener(this::hideWifiLayout);

        mDataBinding.onlineMapTitle.setOnBackListener(this::handleBack);
    }

    private void openWifiSettings(View view) {
        startActivity(new Intent("android.settings.WIFI_SETTINGS"));
    }

    private void showLocationDisabledPopup() {
        // A still-showing location popup is replaced rather than stacked.
        if (null != locationPopup && locationPopup.isShowing()) {
            locationPopup.dismiss();
        }

        locationPopup = new TextPopup(mContext).setType(TextPopup.TEXT_ONE_BUTTON)
                .setText("请开启定位服务", ContextCompat.getColor(mContext, R.color.black))
                .setButton(getString(R.string.ensure))
                .showPopup();
    }

    private void showCancelNotice(String content) {
        if (null != reasonPopup && reasonPopup.isShowing()) {
            reasonPopup.dismiss();
        }
        // Pressing the button runs finishCancelFlow, which returns to the main activity through
        // notifyCancelSuccess with a null result.
        reasonPopup = new TextPopup(mContext).setType(TextPopup.TEXT_ONE_BUTTON)
                .setText(content, ContextCompat.getColor(mContext, R.color.black))
                .setButton(getString(R.string.i_know))
                .setOnRightListener(this::finishCancelFlow)
                .showPopup();
    }

    private void finishCancelFlow() {
        notifyCancelSuccess(null, false);
    }

    private void showNeedLocationPopup() {
        if (null != locationPopup && locationPopup.isShowing()) {
            locationPopup.dismiss();
        }
        locationPopup = new TextPopup(mContext).setType(TextPopup.TEXT_ONE_BUTTON)
                .setText(this.getString(R.string.need_location), ContextCompat.getColor(mContext, R.color.black))
                .setButton(this.getString(R.string.ensure))
                .showPopup();
    }

    private void handleBack() {
        // Each back press closes at most one popup, checked in the order cancel, location, reason.
        // With none showing, the page finishes.
        if (null != cancelPopup && cancelPopup.isShowing()) {
            cancelPopup.dismiss();
        } else if (null != locationPopup && locationPopup.isShowing()) {
            locationPopup.dismiss();
        } else if (null != reasonPopup && reasonPopup.isShowing()) {
            reasonPopup.dismiss();
        } else {
            finish();
        }
    }

    class WifiStateReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Every Wi-Fi state broadcast rechecks whether the banner should show.
            refreshWifiLayout();
        }
    }

    private void showMapRoute() {
        // Runs from the findWhat handler message. Location tracking is stopped before the planned
        // route is drawn.
        stopLocation();
        mapView.refreshMap();
        mapView.setOrder(mPresenter.mOrderDetail);
        if (null != mPresenter.mOrderDetail) {
            // The third argument is true only for orders that are not reserved.
            mapView.getRouteDriving(startBean, endBean, mPresenter.mOrderDetail.getReserved() != BooleanType.TRUE);
        }

        mapView.addDefaultMarkPopup(startBean, endBean);
    }

    private void addPriceForOrder(String orderNo) {
        mPresenter.addPrice(orderNo);
    }

    private void cancelCurrentOrder(String orderNo, boolean isFind) {
        mPresenter.cancelOrder(orderNo, isFind);
    }

    private void refreshWifiLayout() {
        LogF.e("wifi", "是否开启：" + !CarAppUtil.isWifiUnOpened(this));
        // The banner is visible only while Wi-Fi is off.
        mDataBinding.onlineWifiLayout.setVisibility(CarAppUtil.isWifiUnOpened(this) ? View.VISIBLE : View.GONE);
    }

    private void preCancelOrder2(String orderNo) {
        mPresenter.preCancelOrder(false, orderNo);
    }

    private void initPage() {
        // The permission request is delayed by 300 ms, while the map is built at once.
        getWindow().getDecorView().postDelayed(this::initGrantMap, 300);
        initMap();

        stopHeartbeat();
        registerWifiReceiver();
        // Without extras, the page stays open with no order loaded. With extras but no "orderNo",
        // it closes.
        if (null == getIntent().getExtras()) {
            return;
        }
        if (getIntent().getExtras().containsKey("orderNo")) {
            String orderNo = getIntent().getExtras().getString("orderNo");
            mPresenter.getOrderDetail(orderNo, null);
        } else {
            finish();
        }
    }

    /**
     * Created with the no-argument constructor, so messages run on the thread that built the
     * activity. That keeps field access single-threaded.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == naviWhat) {
                initMapState();
            } else if (msg.what == findWhat) {
                showMapRoute();
            }
        }
    };

    private RefreshListener refreshListener2 = new RefreshListener() {
        @Override
        public void refreshCarpool(boolean isCarpoolSucceed) {
            if (isCarpoolSucceed) {
                // A successful carpool without a group number refetches the detail first.
                // Otherwise the group's orders are fetched without forcing a redraw.
                if (TextUtil.isEmptyString(mPresenter.mOrderDetail.getCarpoolGroupNo())) {
                    mPresenter.getOrderDetail(mPresenter.mOrderDetail.getOrderNo(), null);
                } else {
                    mPresenter.getCarpoolOrders(mPresenter.mOrderDetail.getCarpoolGroupNo(), false);
                }
            } else {
                LogF.e("hideTest", "hideNoticeView:refreshCarpool isCarpoolSucceed==false");
                notifyCarpoolOrders(null, false);
            }
        }

        @Override
        public void refreshState(String state) {
            // The heartbeat payload is JSON parsed into an OrderStateResult.
            OrderStateResult stateResult = JasonParsons.parseToObject(state, OrderStateResult.class);

            // The map's price text is updated on every report that carries a total amount.
            if (!TextUtil.isEmptyString(stateResult.getTotalAmount())) {
                String price = TextUtil.subDoubleText(stateResult.getTotalAmountDouble());
                mapView.setPriceText(price);
            }

            // The heartbeat is stopped on any finished state, even if serviceState has not
            // changed.
            if (OnlineHelper.isFinishState(stateResult.getServiceState(), stateResult.getState())) {
                stopHeartbeat();
            }

            CarServiceState service = stateResult.getServiceState();
            LogF.e("heartRefresh", "状态改变:"+ serviceState.getName() +"=="+service);
            // Repeated identical states return here, so the steps below run only on a transition.
            if(serviceState == service) {
                return;
            }
            serviceState = service;
            if (OnlineHelper.isNaviState(serviceState)) {
                // Leaving the searching phase stops the FindView animation. PRE_DRIVER also calls
                // openMusic.
                if (null != findView) {
                    findView.stopAnim();
                }
                if (serviceState == CarServiceState.PRE_DRIVER) {
                    openMusic();
                }
                applyServiceState(stateResult.getOrderNo(), service, stateResult.getState(), true);
            } else if (OnlineHelper.isCancelState(serviceState, stateResult.getState())) {
                // An empty revoke reason, or a driver-side revoke, shows the generic notice.
                // Otherwise the given reason text is shown.
                if (TextUtil.isEmptyString(stateResult.getRevokeReason()) || stateResult.getServiceState() == CarServiceState.DRIVER_REVOKED) {
                    notifyCancelDetail(stateResult.getServiceState(), stateResult.getState());
                } else {
                    showCancelNotice(stateResult.getRevokeReason());
                }
            } else if (OnlineHelper.isFinishState(serviceState, stateResult.getState())) {
                openOrderDetail(stateResult.getOrderNo());
            }
        }

        @Override
        public void refreshTrip(boolean isPreSynchro) {
            // When the map leaves pre-sync mode, the detail is refetched before the flag is
            // stored.
            if (mapView.isPreSynchro() && !isPreSynchro) {
                mPresenter.getOrderDetail(mPresenter.mOrderDetail.getOrderNo(), null);
            }
            mapView.setPreSynchro(isPreSynchro);
        }
    };
}
