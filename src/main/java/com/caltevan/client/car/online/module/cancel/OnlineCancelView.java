/*
 * Drives the user-facing side of cancelling an online car order, acting as the view that
 * CancelPresenter calls back into. It builds the cancel confirmation popup, forwards the user's
 * choice (call driver, read rules, confirm) to the presenter, and shows the loading popup while
 * the cancel request runs. When the result arrives, it routes to a home screen, the order detail
 * screen or the cancel-reason screen. The start and end search beans and the order detail stored
 * by setSearchContext feed the home-screen launches, so that call should come before any
 * navigation here. The three popup fields let dismissAllPopups close whatever is still open.
 */
package com.caltevan.client.car.online.module.cancel;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.caltevan.base.content.RichActivity;
import com.caltevan.base.util.CacheActivity;
import com.caltevan.car.client.R;
import com.caltevan.client.car.helpold.HelpOldHome;
import com.caltevan.client.car.online.OnlineCancelReason;
import com.caltevan.client.car.online.OnlineCarFragment;
import com.caltevan.client.car.online.OnlineOrderDetail;
import com.caltevan.client.car.online.widget.CancelLoading;
import com.caltevan.client.car.online.widget.OnlineCancelPopup;
import com.caltevan.client.data.dao.SearchBean;
import com.caltevan.client.data.entity.car.OrderStateResult;
import com.caltevan.client.data.entity.online.OrderDetailResult;
import com.caltevan.client.data.enums.CarPageType;
import com.caltevan.client.data.enums.CarServiceState;
import com.caltevan.client.data.enums.OnlineOrderState;
import com.caltevan.client.data.enums.OnlineOrderType;
import com.caltevan.client.mvp.BaseCarView;
import com.caltevan.client.mvp.BaseOnlineActivity;
import com.caltevan.lib.popup.TextPopup;
import com.caltevan.lib.util.Dip;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.lib.util.ToastUtil;

public class OnlineCancelView implements CancelPresenter.CancelView{
    private TextPopup textPopup;
    /**
     * Used as context for every popup and launch and for stopping the heartbeat; it is never
     * reassigned.
     */
    private final BaseOnlineActivity<?,?> activity;
    private CancelLoading loading;

    private final CancelPresenter presenter;
    private OnlineCancelPopup cancelPopup;

    public OnlineCancelView(BaseOnlineActivity<?,?> activity, BaseCarView baseCarView){
        this.activity = activity;

        // The presenter holds this view and reports back through the CancelView methods below,
        // such as showCancelLoading and notifyCancelSuccess.
        presenter = new CancelPresenter(this,baseCarView);
    }

    /**
     * These stay null until setSearchContext runs, and are passed as is to the home screens.
     */
    private SearchBean startBean,endBean;
    private OrderDetailResult orderDetail;

    /**
     * 处理页面回调
     * @param type 回调类型
     * @param data 回调数据
     */
    public void onPageResult(int type, Intent data){
        // Both ONLINE_MAP and ONLINE_ORDER_LIST results return to the online home, using the
        // coupon flag from the extras; a null Intent does nothing.
        if (CarPageType.ONLINE_MAP.getType() == type || CarPageType.ONLINE_ORDER_LIST.getType() == type){
            if (data != null){
                Bundle bundle = data.getExtras();
                showOnlineHome(bundle.getBoolean("isCoupon"));
            }
        }else if (CarPageType.HELP_HOME.getType() == type){
            // HELP_HOME needs no data, so the help-old home opens even when data is null.
            goToHelpOldHome();
        }
    }

    /**
     * 设置搜索内容
     * @param startBean 开始搜索
     * @param endBean 结束搜索
     * @param orderDetail 订单详情
     */
    public void setSearchContext(SearchBean startBean,SearchBean endBean,OrderDetailResult orderDetail){
        this.startBean = startBean;
        this.endBean = endBean;
        this.orderDetail = orderDetail;
    }

    /**
     * 关闭页面显示窗口
     */
    public void dismissAllPopups(){
        if (loading != null){
            loading.dismiss();
        }
        if (cancelPopup != null){
            cancelPopup.dismiss();
        }
        if (textPopup != null){
            textPopup.dismiss();
        }
    }
    /**
     * 展示取消提示
     * @param mOrderDetail 订单详情
     * @param isCanCancel 是否可以取消
     * @param isShowRule 是否显示取消规则
     */
    @Override
    public void showCancelPopup(CharSequence title, CharSequence tip, OrderDetailResult mOrderDetail, boolean isCanCancel, boolean isHideCallDriver,boolean isShowRule) {
        // The old popup is closed before the field is replaced, because afterwards
        // dismissAllPopups could no longer reach it.
        if(cancelPopup != null && cancelPopup.isShowing()){
            cancelPopup.dismiss();
        }
        // The title size is 25 dp for HELP_OLD orders and 17 dp otherwise, converted to pixels.
        // The listeners capture mOrderDetail, so the actions use the order the popup was built
        // for, not the stored orderDetail field.
        cancelPopup = new OnlineCancelPopup(activity)
                .setTitle(title, Dip.dip2px(mOrderDetail.isOrderType(OnlineOrderType.HELP_OLD)?25:17))
                .setTip(tip)
                .setIsCanCancel(isCanCancel)
                .setIsShowRule(isShowRule)
                .setCallDriverViewGone(isHideCallDriver)
                .setOnCancelListener(new OnlineCancelPopup.OnCancelListener() {
                    @Override
                    public void onCallDriver() {
                        String phone = mOrderDetail.getDriverContactPhone();
                        dialNumber(phone);
                    }

                    @Override
                    public void onCancelRule() {
                        presenter.checkCancelRule(mOrderDetail);
                    }

                    @Override
                    public void onEnsure() {
                        // The cancel is submitted with the order's own type, which later decides
                        // which home notifyCancelSuccess opens.
                        presenter.submitCancel(mOrderDetail, mOrderDetail.getOrderTypeEnum());
                    }
                })
                .showPopup();
    }

    /**
     * 请求取消订单
     * @param orderDetail 订单详情
     * @param cancelType 取消类型
     * @param remark 取消备注
     */
    public void requestCancel(OrderDetailResult orderDetail,String cancelType,String remark){
        presenter.requestCancel(orderDetail,cancelType,remark);
    }

    @Override
    public void showCancelLoading() {
        // Nothing is shown while the activity is finishing; the loading popup is inflated once and
        // reused on later calls.
        if(!activity.isFinishing() ){
            if (loading == null){
                View view = LayoutInflater.from(activity).inflate(R.layout.popup_car_loading_cancel, null);
                loading = new CancelLoading(view,activity.getResources().getString(R.string.canceling));
            }
            loading.show();
        }
    }

    @Override
    public void dismissCancelLoading() {
        if(loading != null ){
            loading.dismiss();
        }
    }

    @Override
    public void notifyCancelSuccess(OrderDetailResult orderResult, boolean isPlaced, OnlineOrderType orderType, boolean isHaveCoupon) {
        // The heartbeat is stopped first so that no further state pushes arrive during navigation.
        activity.stopHeartbeat();
        // For an order still in PLACED state, the matching home opens; an order type other than
        // ONLINE or HELP_OLD leads nowhere.
        if (orderResult.isState(OnlineOrderState.PLACED)) {
            if (OnlineOrderType.ONLINE == orderType) {
                showOnlineHome(isHaveCoupon);
            } else if (OnlineOrderType.HELP_OLD == orderType) {
                goToHelpOldHome();
            }
        }else {
            // HELP_OLD orders map to HELP_HOME and all others to ONLINE_MAP; onPageResult handles
            // both of these types.
            CarPageType pageType = orderType==OnlineOrderType.HELP_OLD? CarPageType.HELP_HOME:CarPageType.ONLINE_MAP;
            // When isPlaced is true, the order detail screen opens; otherwise the cancel-reason
            // screen opens with the page type as its request type.
            if (isPlaced){
                OnlineOrderDetail.startFromContext(activity, orderResult.getOrderNo());
            }else {
                Intent intent = new Intent(activity, OnlineCancelReason.class);
                intent.putExtra("isCoupon", isHaveCoupon);
                intent.putExtra("orderNo", orderResult.getOrderNo());
                intent.putExtra("pageType", pageType.getType());
                activity.customStartActivity(intent,pageType.getType());
            }

        }
    }

    @Override
    public void notifyCancelFailed() {
        ToastUtil.showShortToast(activity, "网络请求失败，请稍后再试");
    }

    @Override
    public void notifyCancelRule(String rule) {
        // The rule text is passed as HTML together with the localized cancel-rule title.
        Intent intent = new Intent(activity, RichActivity.class);
        intent.putExtra("title", activity.getString(R.string.cancel_rule));
        intent.putExtra("html", rule);
        activity.customStartActivity(intent);
    }
    /**
     * 显示取消详情
     * @param detailResult 订单结果
     * @param isHaveCoupon 是否有优惠券
     */
    public void showRevokeTip(OrderStateResult detailResult, boolean isHaveCoupon) {
        CarServiceState carState = detailResult.getServiceState();
        OnlineOrderState orderState = detailResult.getState();
        String tipContext = detailResult.getRevokeReason();
        // A driver revocation overrides any revoke reason from the server. For example, state
        // REVOKED with DRIVER_REVOKED shows the driver-cancelled text, REVOKED with any other
        // service state shows the order-cancelled text, and any other order state gives an empty
        // text.
        if (TextUtil.isEmptyString(tipContext)|| carState == CarServiceState.DRIVER_REVOKED) {
            if (orderState == OnlineOrderState.REVOKED){
                if (carState == CarServiceState.DRIVER_REVOKED){
                    tipContext = "司机已经取消订单";
                }else {
                    tipContext = "订单已取消";
                }

            }else {
                tipContext = "";
            }
        }
        if (textPopup != null && textPopup.isShowing()){
            textPopup.dismiss();
        }
        // The popup is not built on a finishing activity, but an older popup is still dismissed.
        if (activity == null || activity.isFinishing()){
            return;
        }
        textPopup = new TextPopup(activity)
                .setType(TextPopup.TEXT_ONE_BUTTON)
                .setText(tipContext, ContextCompat.getColor(activity, R.color.black))
                .setButton(activity.getString(R.string.car_i_know))
                .setOnRightListener(() -> handleCancelResult(carState,detailResult,isHaveCoupon))
                .showPopup();
    }

    private void handleCancelResult(CarServiceState carState,OrderStateResult detailResult,boolean isHaveCoupon) {
        // DRIVER_REVOKED takes priority over order type; after that, HELP_OLD goes to the help-old
        // home, and everything else goes to the online home with the coupon flag.
        if (carState == CarServiceState.DRIVER_REVOKED) {
            resetToOnlineHome();
        } else if (detailResult.getOrderType() == OnlineOrderType.HELP_OLD) {
            goToHelpOldHome();
        } else {
            showOnlineHome(isHaveCoupon);
        }
    }

    private void goToHelpOldHome() {
        // The stored start and end beans are passed on, and they are null if setSearchContext
        // never ran.
        HelpOldHome.launchForRoute(activity, startBean, endBean);
        CacheActivity.finishActivity();
    }

    private void resetToOnlineHome() {
        OnlineCarFragment.show(activity, "", 0);
        CacheActivity.finishActivity();
    }

    private void showOnlineHome(boolean isHaveCoupon) {
        // Unlike the other two home routes, this one does not call CacheActivity.finishActivity.
        OnlineCarFragment.show(activity, orderDetail, startBean, endBean, 1, isHaveCoupon);
    }

    private void dialNumber(String phone){
        // Any exception from dialing is discarded, and the popup stays as it was.
        try {
            activity.doCall(phone);
        }catch (Exception ignored){ }
    }
}
