/*
 * Tracks the user's in-progress order on a car page in one of two modes chosen by setMode. In mode
 * 0 each order goes to the RunningBackView callbacks, and the server is polled every 3 seconds
 * through RunningMainPresenter. In mode 1 a two-button popup is shown instead. showRunningOrder
 * starts the flow: when logged in, the presenter fetches the order and calls back showRunningView;
 * otherwise hideRunningPopup stops polling, dismisses the popup and notifies the back view. The
 * handler, popup and mode are shared between the poll task and these callbacks, and
 * navigateToOrder picks the target screen from the order's state and type.
 */
package com.caltevan.client.car.online.module.running;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.ContextCompat;

import com.caltevan.base.mvp.IBaseActivity;
import com.caltevan.base.sdk.BstApiImpl;
import com.caltevan.car.client.R;
import com.caltevan.client.car.helpold.HelpOldFind;
import com.caltevan.client.car.helpold.HelpOldRun;
import com.caltevan.client.car.online.OnlineOrderDetail;
import com.caltevan.client.car.online.OnlineRunActivity;
import com.caltevan.client.car.online.presenter.OnlineHelper;
import com.caltevan.client.data.entity.online.OrderDetailResult;
import com.caltevan.client.data.entity.online.ProgressOrder;
import com.caltevan.client.data.enums.CarPageType;
import com.caltevan.client.data.enums.OnlineOrderState;
import com.caltevan.client.data.enums.OnlineOrderType;
import com.caltevan.client.mvp.BaseCarView;
import com.caltevan.lib.popup.TextPopup;
import com.caltevan.lib.util.MyHandler;

public class RunningMainModule implements RunningMainPresenter.RunningMainView {

    private final RunningMainPresenter presenter;

    private final IBaseActivity activity;
    private final CarPageType pageType;
    private final RunningBackView backView;
    /**
     * Only one popup is kept; each new one dismisses the one showing before it replaces the
     * reference.
     */
    private TextPopup popup;

    /**
     * May be null, in which case navigateToOrder opens no run screen for ordinary orders.
     */
    private ActivityResultLauncher<Intent> resultLauncher;

    public RunningMainModule(IBaseActivity activity, CarPageType carPageType, BaseCarView baseView,
                             RunningBackView backView, ActivityResultLauncher<Intent> resultLauncher) {
        this.activity = activity;
        this.pageType = carPageType;
        // The presenter gets this module as its view, so every fetch result comes back through the
        // RunningMainView methods below.
        this.presenter = new RunningMainPresenter(this, baseView);
        // Created here, set to null by hideRunningPopup and created again by startPolling when
        // needed.
        this.handler = new MyHandler(activity);
        this.backView = backView;
        this.resultLauncher = resultLauncher;
    }

    private void onPopupConfirm(ProgressOrder order) {
        navigateToOrder(order);
    }

    /**
     * Returns an empty string before any order is loaded or after a poll has cleared the current
     * order.
     */
    public String getCurrentOrderNo() {
        if (presenter.currentOrder == null) {
            return "";
        }
        return presenter.currentOrder.getOrderNo();
    }

    /**
     * 0 回调并轮询订单，1 弹窗提示
     */
    private int mode = 0;

    /**
     * Takes effect on the next showRunningView call or poll tick; switching away from 0 makes the
     * next tick call hideRunningPopup, which stops polling.
     */
    public void setMode(int flow) {
        this.mode = flow;
    }


    private MyHandler handler;
    // 每 3 秒轮询一次进行中的订单
    Runnable pollTask = new Runnable() {
        @Override
        public void run() {
            // Each tick requests the order and re-posts itself 3000 ms later, so polling goes on
            // until hideRunningPopup sets the handler to null or the mode changes; the field is
            // read once, so the null check and the post use the same instance.
            if (mode == 0) {
                presenter.pollProgressOrder();
                MyHandler handler = RunningMainModule.this.handler;
                if (handler != null) {
                    handler.postDelayed(pollTask, 3000L);

                }
            } else {
                hideRunningPopup();
            }
        }
    };


    /**
     * The back view is notified first. Finished orders and prepaid-payment orders go to the detail
     * page. HELP_OLD orders go to the find screen until their service state counts as navigation,
     * then to the run screen. Any other order opens OnlineRunActivity through the launcher.
     */
    public void navigateToOrder(ProgressOrder order) {
        if (backView != null) {
            backView.onBack();
        }
        if (OnlineHelper.isFinishState(order.getServiceState(), order.getState())
                || OnlineHelper.isPrepaidPay(order)) {
            // A HELP_OLD order always uses HELP_HOME, whatever page type this module was built
            // with.
            int pagerType = order.getOrderType() == OnlineOrderType.HELP_OLD ? CarPageType.HELP_HOME.getType() : pageType.getType();
            OnlineOrderDetail.startPage(activity, pagerType, order.getOrderNo());
        } else {
            if (order.getOrderType() == OnlineOrderType.HELP_OLD) {
                if (!OnlineHelper.isNaviState(order.getServiceState())) {
                    HelpOldFind.launch(activity, CarPageType.HELP_HOME.getType(), order.getOrderNo());
                } else {
                    HelpOldRun.start(activity, CarPageType.HELP_HOME.getType(), order.getOrderNo());
                }
            } else {
                Intent intent = new Intent(activity, OnlineRunActivity.class);
                intent.putExtra("orderNo", order.getOrderNo());
                intent.putExtra("pageType", pageType.getType());
                if (resultLauncher != null) {
                    resultLauncher.launch(intent);
                    // Zero resource ids turn off the enter and exit animations for the launched
                    // screen.
                    activity.overridePendingTransition(0, 0);
                }

            }
        }
    }

    /**
     * The right button opens the order and the left calls backView.onBack; the method reference
     * needs a non-null backView at this point.
     */
    public void showRunningPopup(ProgressOrder order) {
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }
        popup = new TextPopup(activity).setType(TextPopup.TEXT_TWO_BUTTON)
                .setText(activity.getString(R.string.order_running), ContextCompat.getColor(activity, R.color.black))
                .setButton(activity.getString(R.string.cancel), activity.getString(R.string.look_now))
                .setOnRightListener(() -> onPopupConfirm(order))
                .setOnLeftListener(backView::onBack)
                .showPopup();

    }

    @Override
    public void showRunningView(ProgressOrder order, boolean isStart) {
        if (mode == 0) {
            if (backView != null) {
                backView.onRunning(order);
            }
            // Only a DISPATCHED order triggers a detail fetch, whose result reaches
            // backView.onDetail through showRunningOrderDetail.
            if (order.getState() == OnlineOrderState.DISPATCHED) {
                presenter.loadOrderDetail(order.getOrderNo());
            }
            // isStart is true only for the initial load, so poll results, which pass false, never
            // start a second poll chain.
            if (isStart) {
                startPolling();
            }
        } else if (mode == 1) {
            showRunningPopup(order);
        }
    }

    @Override
    public void hideRunningPopup() {
        // Setting the handler to null also stops a tick already under way from re-posting, because
        // it reads null.
        if (handler != null) {
            handler.removeCallbacks(pollTask);
            handler = null;
        }
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }
        if (backView != null) {
            backView.onHide();
        }
    }

    @Override
    public void showRunningOrderDetail(OrderDetailResult orderDetail) {
        if (backView != null) {
            backView.onDetail(orderDetail);
        }
    }

    /**
     * 重新显示正在进行中的订单
     */
    public boolean showCurrentOrder() {
        // Shows the popup in either mode; returns false when no order is held.
        if (presenter.currentOrder != null) {
            showRunningPopup(presenter.currentOrder);
            return true;
        }
        return false;
    }

    /**
     * 检查当前是否存在进行中的订单
     */
    @Override
    public void showRunningOrder() {
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }
        // A logged-out user takes the hide path, which also ends any running poll.
        if (BstApiImpl.getInstance().getAccountApi().isLogin()) {
            presenter.loadProgressOrder();
        } else {
            hideRunningPopup();
        }
    }

    /**
     * Receives the module's events: onBack before navigation or when the popup's cancel is tapped,
     * onRunning each time mode 0 shows an order, onHide when the running state is hidden, and
     * onDetail with a dispatched order's detail.
     */
    public interface RunningBackView {
        void onBack();

        void onRunning(ProgressOrder order);

        void onHide();

        void onDetail(OrderDetailResult orderDetail);
    }

    public void startPolling() {
        if (handler == null) {
            handler = new MyHandler(activity);
        }
        // Posting at the front of the queue runs the first poll right away rather than after 3
        // seconds.
        handler.postAtFrontOfQueue(pollTask);
    }
}
