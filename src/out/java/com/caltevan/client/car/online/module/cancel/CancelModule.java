/*
 * Runs the order-cancel flow for an online car activity: it owns the loading, confirm-cancel and
 * revoke popups and implements CancelPresenter's view callbacks. preCancelOrder forwards to the
 * presenter, which is expected to call showCancelPopup. The popup's rule and confirm buttons call
 * the presenter again, whose results arrive in notifyCancelRule and notifyCancelSuccess.
 * setSearchInfo supplies the start address, end address and order detail used whenever a home
 * screen is reopened, so it should be called before those paths run. After cancelling, the code
 * goes to the help-old home, the online home, the order detail or the cancel-reason screen, and
 * the cancel-reason screen's result comes back through onActivityResult.
 */
package com.caltevan.client.car.online.module.cancel;

import android.content.Intent;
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

public class CancelModule implements CancelPresenter.CancelView {
    private CancelLoading loadingPopup;
    private OnlineCancelPopup cancelPopup;
    /**
     * Serves as context, launcher and finishing check for every popup and navigation here.
     */
    private final BaseOnlineActivity<?, ?> activity;
    private final CancelPresenter presenter;
    /**
     * These stay null until setSearchInfo is called and are passed as they are to the home
     * screens.
     */
    private SearchBean startAddress;
    private SearchBean endAddress;
    private OrderDetailResult orderDetail;
    private TextPopup revokePopup;

    public CancelModule(BaseOnlineActivity<?, ?> activity, BaseCarView view) {
        this.activity = activity;
        presenter = new CancelPresenter(this, view);
    }

    private void openHelpOldHome() {
        HelpOldHome.show(activity, startAddress, endAddress);
        CacheActivity.finishActivity();
    }

    private void handleCancelResult(CarServiceState state, OrderStateResult result, boolean isCoupon) {
        // A driver revoke wins over the order type; otherwise help-old orders go to their home and
        // everything else goes to the online home with the coupon flag.
        if (CarServiceState.DRIVER_REVOKED == state) {
            openHomeAfterRevoke();
        } else if (OnlineOrderType.HELP_OLD == result.getOrderType()) {
            openHelpOldHome();
        } else {
            openOnlineHome(isCoupon);
        }
    }

    private void openOnlineHome(boolean isCoupon) {
        OnlineCarFragment.show(activity, orderDetail, startAddress, endAddress, 1, isCoupon);
    }

    private void openHomeAfterRevoke() {
        OnlineCarFragment.show(activity, "", 0);
        CacheActivity.finishActivity();
    }

    @Override
    public void dismissCancelLoading() {
        if (null != loadingPopup) {
            loadingPopup.dismiss();
        }
    }

    @Override
    public void notifyCancelRule(String content) {
        Intent intent = new Intent(activity, RichActivity.class);
        intent.putExtra("title", activity.getString(R.string.cancel_rule));
        intent.putExtra("html", content);
        activity.customStartActivity(intent);
    }

    @Override
    public void notifyCancelSuccess(OrderDetailResult result, boolean isShowDetail, OnlineOrderType type, boolean isCoupon) {
        // 停止长轮询
        activity.stopHeartbeat();

        // A PLACED order goes straight back to a home screen, and only the ONLINE and HELP_OLD
        // types navigate there.
        if (result.isState(OnlineOrderState.PLACED)) {
            if (OnlineOrderType.ONLINE == type) {
                openOnlineHome(isCoupon);
            } else if (OnlineOrderType.HELP_OLD == type) {
                openHelpOldHome();
            }
        } else {
            // The same page type is sent as an extra and as the request code, so onActivityResult
            // can route the returned result. For example, a HELP_OLD order gives HELP_HOME.
            int pageType = (OnlineOrderType.HELP_OLD == type ? CarPageType.HELP_HOME : CarPageType.ONLINE_MAP).getType();
            if (isShowDetail) {
                OnlineOrderDetail.show(activity, result.getOrderNo());
            } else {
                Intent intent = new Intent(activity, OnlineCancelReason.class);
                intent.putExtra("isCoupon", isCoupon);
                intent.putExtra("orderNo", result.getOrderNo());
                intent.putExtra("pageType", pageType);
                activity.customStartActivity(intent, pageType);
            }
        }
    }

    public void onActivityResult(int pageType, Intent intent) {
        // Online map and order list results reopen the online home only when an intent came back,
        // reading isCoupon from its extras.
        if (CarPageType.ONLINE_MAP.getType() == pageType || CarPageType.ONLINE_ORDER_LIST.getType() == pageType) {
            if (intent != null) {
                openOnlineHome(intent.getExtras().getBoolean("isCoupon"));
            }
        } else if (CarPageType.HELP_HOME.getType() == pageType) {
            openHelpOldHome();
        }
    }

    public void onDestroy() {
        if (null != loadingPopup) {
            loadingPopup.dismiss();
        }
        if (null != cancelPopup) {
            cancelPopup.dismiss();
        }
        if (null != revokePopup) {
            revokePopup.dismiss();
        }
    }

    public void preCancelOrder(OrderDetailResult model, String fee, String end) {
        presenter.preCancelOrder(model, fee, end);
    }

    public void setSearchInfo(SearchBean start, SearchBean end, OrderDetailResult orderDetail) {
        this.startAddress = start;
        this.endAddress = end;
        this.orderDetail = orderDetail;
    }

    public void showCancelDetail(OrderStateResult model, boolean isCoupon) {
        CarServiceState carState = model.getServiceState();
        OnlineOrderState orderState = model.getState();

        String reason = model.getRevokeReason();
        // The server reason is replaced when it is empty or the driver revoked. For a REVOKED
        // order this gives the driver message or the generic cancelled message, and for any other
        // state it gives a blank text. For example, a driver revoke that arrives with a server
        // reason, on a REVOKED order, shows the driver message instead.
        if (TextUtil.isEmptyString(reason) || CarServiceState.DRIVER_REVOKED == carState) {
            if (OnlineOrderState.REVOKED == orderState) {
                // 司机已经取消订单
                reason = CarServiceState.DRIVER_REVOKED == carState ? "司机已经取消订单" : "订单已取消";
            } else {
                reason = "";
            }
        }

        // Only one revoke popup is kept; an open one is closed before it is replaced.
        if (null != revokePopup && revokePopup.isShowing()) {
            revokePopup.dismiss();
        }
        // No popup is shown for a finishing activity; the button routes through
        // handleCancelResult.
        if (null != activity && !activity.isFinishing()) {
            revokePopup = new TextPopup(activity)
                    .setType(TextPopup.TEXT_ONE_BUTTON)
                    .setText(reason, ContextCompat.getColor(activity, R.color.black))
                    .setButton(activity.getString(R.string.car_i_know))
                    .setOnRightListener(() -> handleCancelResult(carState, model, isCoupon))
                    .showPopup();
        }
    }

    @Override
    public void showCancelLoading() {
        if (!activity.isFinishing()) {
            // The loading popup is inflated once and reused on later cancels.
            if (null == loadingPopup) {
                View layout = LayoutInflater.from(activity).inflate(R.layout.popup_car_loading_cancel, null);
                loadingPopup = new CancelLoading(layout, activity.getResources().getString(R.string.canceling));
            }
            loadingPopup.show();
        }
    }

    @Override
    public void showCancelPopup(String title, String content, OrderDetailResult detail, boolean isFee) {
        if (null != cancelPopup && cancelPopup.isShowing()) {
            cancelPopup.dismiss();
        }

        // A new confirm popup replaces any open one; help-old orders get a 25 dp title and others
        // 17 dp, converted to pixels, and isFee decides whether cancelling is allowed.
        cancelPopup = new OnlineCancelPopup(activity)
                .setTitle(title, Dip.dip2px(detail.isOrderType(OnlineOrderType.HELP_OLD) ? 25 : 17))
                .setTip(content)
                .setIsCanCancel(isFee)
                .setOnCancelListener(new OnlineCancelPopup.OnCancelListener() {
                    // 查看取消规则
                    @Override
                    public void onCancelRule() {
                        presenter.getOnlineRule(detail);
                    }

                    // 确定取消
                    @Override
                    public void onEnsure() {
                        presenter.cancelOrderToReason(detail, detail.getOrderTypeEnum());
                    }
                }).showPopup();
    }
}
