/*
 * Checks whether the logged-in user has an order in progress and, when one is reported back, shows
 * a two-button popup that offers to open it. showRunningOrder asks the RunningPresenter to fetch
 * the order, and showRunningPopup is the RunningView callback that builds the popup. The right
 * button goes through jumpToRunningOrder, which routes finished or prepaid orders to a detail page
 * and all others to the running page; the left button finishes the activity. The one popup field
 * is shared by these methods and onDestroy, and each of them dismisses a showing popup before
 * replacing it or leaving.
 */
package com.caltevan.client.car.online.module.running;

import android.widget.PopupWindow;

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

public class RunningModule implements RunningPresenter.RunningView {
    private final BaseOnlineActivity<?, ?> activity;
    //用车检测
    protected final RunningPresenter mPresenter;

    //正在进行中的订单
    private TextPopup popup;
    public RunningModule(BaseOnlineActivity<?, ?> activity, BaseCarView mCarView) {
        this.activity = activity;
        mPresenter = new RunningPresenter(this, mCarView);
    }

    private void openRunningOrder(ProgressOrder runningOrder) {
        jumpToRunningOrder(runningOrder);
    }

    public void jumpToRunningOrder(ProgressOrder runningOrder) {
        // A finished or prepaid order opens the detail page, with HELP_HOME for HELP_OLD orders
        // and ONLINE_MAP for all other order types; the heartbeat is stopped only on this branch.
        if (OnlineHelper.isFinishState(runningOrder.getServiceState(), runningOrder.getState())
                || OnlineHelper.isPrepaidPay(runningOrder)){
            activity.stopHeartbeat();
            int type = runningOrder.getOrderType() == OnlineOrderType.HELP_OLD ?
                    CarPageType.HELP_HOME.getType() : CarPageType.ONLINE_MAP.getType();
            activity.jumpToDetail(type, runningOrder.getOrderNo());
        } else {
            // Any other state resumes the running page, passing the order number, order type and
            // service state.
            activity.jumpToRunning(runningOrder.getOrderNo(), runningOrder.getOrderType(), runningOrder.getServiceState());
        }
    }

    public void onDestroy() {
        if (popup != null && popup.isShowing()){
            popup.dismiss();
        }
    }

    /**
     * 进页面检测
     */
    public void showRunningOrder() {
        // Dismissing first keeps a repeated check from leaving an old popup on screen.
        if (popup != null && popup.isShowing()){
            popup.dismiss();
        }

        //进页或切回1.检查是否有进行中的订单、进入程序2.手机锁屏时间3.后台清理掉
        if (BstApiImpl.getInstance().getAccountApi().isLogin()) {
            // The order is only requested when logged in; otherwise nothing is fetched and no
            // popup appears.
            mPresenter.getRunningOrder();
        }
    }

    @Override
    public void showRunningPopup(ProgressOrder runningOrder) {
        if (null != popup && popup.isShowing()){
            popup.dismiss();
        }
        // Each call builds a fresh popup, and choosing cancel on the left finishes the whole
        // activity rather than just closing the popup.
        popup = new TextPopup(activity).setType(TextPopup.TEXT_TWO_BUTTON)
                .setText(activity.getString(R.string.order_running), ContextCompat.getColor(activity, R.color.black))
                .setButton(activity.getString(R.string.cancel), activity.getString(R.string.look_now))
                .setOnRightListener(() -> openRunningOrder(runningOrder))
                .setOnLeftListener(activity::finish).showPopup();
    }
}
