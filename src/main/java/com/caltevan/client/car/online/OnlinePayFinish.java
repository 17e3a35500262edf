/*
 * Shows the screen after an online order is paid and runs a ten-second countdown that then leaves
 * the page by itself. On create it sends the order number to the presenter, and the presenter can
 * pass back a phone number through notifyPhone. The countdown is a Runnable that a MyHandler
 * reposts every second. Every exit path removes that Runnable and nulls the field. Leaving opens
 * the order detail, or just finishes when there is no order number, when the page type is the
 * online order list; otherwise it opens the home fragment.
 */
package com.caltevan.client.car.online;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.caltevan.base.mvp.IBaseActivity;
import com.caltevan.base.util.CacheActivity;
import com.caltevan.car.client.R;
import com.caltevan.client.car.online.presenter.OnlinePayFinishPresenter;
import com.caltevan.client.data.enums.CarPageType;
import com.caltevan.client.mvp.BaseCarActivity;
import com.caltevan.lib.util.MyHandler;
import com.caltevan.lib.util.TextUtil;

import app.databinding.CarOrderApi;
import app.databinding.CarSimpleTitleBinding;

public class OnlinePayFinish extends BaseCarActivity<OnlinePayFinishPresenter, CarSimpleTitleBinding> implements OnlinePayFinishPresenter.PayFinish {

    /**
     * Set only when the intent has extras; if it is null or empty, exitPage just finishes the
     * page.
     */
    private String orderNo;
    /**
     * Starts empty, so tapping the content area does nothing until the presenter calls
     * notifyPhone.
     */
    private String phoneNumber = "";
    /**
     * Seconds left before the automatic exit; each countdownTask run lowers it by one.
     */
    private long countdownSeconds = 10;
    private MyHandler messageHandler;

    @Override
    protected OnlinePayFinishPresenter initPresenter() {
        return new OnlinePayFinishPresenter(mContext, this, new CarOrderApi());
    }

    @Override
    protected void initCreate() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_car_online_pay_finish);
        messageHandler = new MyHandler(mContext);
        if (null != getIntent().getExtras()) {
            this.orderNo = getIntent().getExtras().getString("orderNo");
            this.mPresenter.uploadOrderRecords(this.orderNo);
        }

        mDataBinding.contentLayout.setOnClickListener(view -> callPhone(view));
        // Shows the starting value before the first tick so the label is never blank.
        mDataBinding.valueText.setText(countdownSeconds + "秒");
        mDataBinding.titleBar.setOnBackListener(this::doBack);
        mDataBinding.nameText.setOnClickListener(this::onHomeClick);
        if (null != messageHandler) {
            // Runs the first tick ahead of other queued messages; each later tick is posted one
            // second after the one before.
            messageHandler.postAtFrontOfQueue(countdownTask);
        }
    }

    @Override
    public void notifyPhone(String phone) {
        this.phoneNumber = phone;
    }

    private void callPhone(View view) {
        if (!TextUtil.isEmptyString(this.phoneNumber)) {
            doCall(this.phoneNumber);
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            doBack();
        }
        // Handles back on key release through the same doBack path as the title bar; super is not
        // called and false is returned.
        return false;
    }

    private void onHomeClick(View v) {
        goToHome();
    }

    private void goToOrderDetail() {
        OnlineOrderDetail.startFromContext(this, orderNo);
        CacheActivity.finishActivity();
    }

    private void goToHome() {
        if (null != messageHandler) {
            messageHandler.removeCallbacks(countdownTask);
        }
        // With the field cleared, onDestroy skips its removal call.
        countdownTask = null;
        OnlineCarFragment.show(this, orderNo, 0);
        CacheActivity.finishActivity();
    }

    private void doBack() {
        // Only a page opened from the online order list goes through exitPage; every other page
        // type returns to the home fragment.
        if (mPageType == CarPageType.ONLINE_ORDER_LIST.getType()) {
            exitPage();
        } else {
            goToHome();
        }
    }

    private void exitPage() {
        if (null != messageHandler) {
            messageHandler.removeCallbacks(countdownTask);
        }
        countdownTask = null;
        if (TextUtil.isEmptyString(orderNo)) {
            this.finish();
        } else {
            goToOrderDetail();
        }
    }

    /**
     * Trace from 10: the first run shows 10秒 and lowers the count to 9, and later runs show 9 down
     * to 1, one second apart. The eleventh run sees 0 and calls exitPage, so the page leaves about
     * ten seconds after it opens. A timeout always uses exitPage, whatever the page type.
     */
    Runnable countdownTask = new Runnable() {
        @Override
        @SuppressLint("SetTextI18n")
        public void run() {
            if (countdownSeconds > 0) {
                mDataBinding.valueText.setText(countdownSeconds + "秒");
                if (null != messageHandler) {
                    messageHandler.postDelayed(countdownTask, 1000);
                }
            } else if (countdownSeconds == 0) {
                if (messageHandler != null) {
                    messageHandler.removeCallbacks(countdownTask);
                }
                countdownTask = null;
                exitPage();
            }
            // Runs after both branches, so after the exit the count becomes -1 and neither branch
            // matches again.
            countdownSeconds--;
        }
    };

    @Override
    public void onDestroy() {
        // countdownTask is null after any exit path, so removal matters only when the page is
        // destroyed mid-countdown.
        if (null != messageHandler && null != countdownTask) {
            messageHandler.removeCallbacks(countdownTask);
        }
        super.onDestroy();
    }

    public static void launch(IBaseActivity iBaseActivity, String orderId) {
        // Passes the caller's page type along with the order number as intent extras.
        int pageType = iBaseActivity.mPageType;
        Intent intent = new Intent(iBaseActivity, OnlinePayFinish.class);
        intent.putExtra("orderNo", orderId);
        intent.putExtra("pageType", pageType);
        iBaseActivity.customStartActivity(intent);
    }

}
