/*
 * Checks on an online-order screen whether the logged-in user has an order in progress and, if so,
 * shows a two-button popup. Tapping cancel finishes the hosting activity, and tapping the other
 * button opens the order. The flow runs from checkRunningOrder to
 * RunningPresenter.loadRunningOrder, back to showRunningPopup, and on confirm to openOrder, which
 * leaves the navigation itself to BaseOnlineActivity.
 */
package com.caltevan.client.car.online.module.running;

import androidx.core.content.ContextCompat;

import com.caltevan.base.sdk.BstApiImpl;
import com.caltevan.car.client.R;
import com.caltevan.client.car.online.presenter.OnlineHelper;
import com.caltevan.client.data.entity.online.ProgressOrder;
import com.caltevan.client.data.enums.CarPageType;
import com.caltevan.client.data.enums.OnlineOrderType;
import com.caltevan.client.mvp.BaseCarView;
import com.caltevan.client.mvp.BaseOnlineActivity;
import com.caltevan.lib.popup.TextPopup;

public class RunningOrderPopup implements RunningPresenter.RunningView {

    protected final RunningPresenter presenter;

    private final BaseOnlineActivity<?, ?> activity;
    /**
     * Only one popup is tracked; showing a new one dismisses the old one first.
     */
    private TextPopup popup;

    public RunningOrderPopup(BaseOnlineActivity<?, ?> activity, BaseCarView baseView) {
        this.activity = activity;
        this.presenter = new RunningPresenter(this, baseView);
    }

    private void onPopupConfirm(ProgressOrder order) {
        openOrder(order);
    }


    public void dismissPopup() {
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }
    }

    /**
     * Finished or prepaid-payment orders stop the heartbeat and open the detail page, with
     * HELP_OLD orders using the HELP_HOME page type and others ONLINE_MAP. Any other order goes to
     * the running screen with its number, type and service state.
     */
    public void openOrder(ProgressOrder order) {
        if (OnlineHelper.isFinishState(order.getServiceState(), order.getState())
                || OnlineHelper.isPrepaidPay(order)) {
            activity.stopHeartbeat();
            int pageType = order.getOrderType() == OnlineOrderType.HELP_OLD ?
                    CarPageType.HELP_HOME.getType() : CarPageType.ONLINE_MAP.getType();
            activity.jumpToDetail(pageType, order.getOrderNo());
        } else {
            activity.jumpToRunning(order.getOrderNo(), order.getOrderType(), order.getServiceState());
        }
    }


    public void checkRunningOrder() {
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }
        // When logged out, no request is made, so no popup appears after the dismissal above.
        if (BstApiImpl.getInstance().getAccountApi().isLogin()) {
            presenter.loadRunningOrder();
        }
    }

    @Override
    public void showRunningPopup(ProgressOrder order) {
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }
        popup = new TextPopup(activity).setType(TextPopup.TEXT_TWO_BUTTON)
                .setText(activity.getString(R.string.order_running), ContextCompat.getColor(activity, R.color.black))
                .setButton(activity.getString(R.string.cancel), activity.getString(R.string.look_now))
                .setOnRightListener(() -> onPopupConfirm(order))
                .setOnLeftListener(activity::finish)
                .showPopup();
    }


}
