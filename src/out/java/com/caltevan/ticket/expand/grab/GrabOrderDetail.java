/*
 * Shows one grab-ticket order and adapts its two buttons to the order's state. The order number
 * comes from the intent and is stored on the presenter, which loads the detail into mDetailResult
 * and calls back into notifyOrderDetail to fill the views. Both click handlers read that same
 * presenter field and branch on the same states as the labels set in notifyOrderDetail, so a
 * change to one must be mirrored in the other. The back key and the title back button both lead to
 * the order list, and payment results come back through onActivityResult.
 */
package com.caltevan.ticket.expand.grab;

import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.caltevan.lib.popup.TextPopup;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.data.entity.train.TrainOrderDetail;
import com.caltevan.ticket.data.entity.train.TrainRefundProgress;
import com.caltevan.ticket.data.enums.PageType;
import com.caltevan.ticket.data.enums.TicketProtocolType;
import com.caltevan.ticket.data.enums.TrainGlobalConfig;
import com.caltevan.ticket.data.enums.TrainOrderState;
import com.caltevan.ticket.data.enums.TrainTicketState;
import com.caltevan.ticket.expand.grab.presenter.GrabDetailPresenterTicket;
import com.caltevan.ticket.expand.pay.TrainPay;
import com.caltevan.ticket.expand.train.TrainOrder;
import com.caltevan.ticket.expand.train.TrainOrderList;
import com.caltevan.ticket.expand.train.widget.RefundPopup;
import com.caltevan.ticket.http.model.GrabModel;
import com.caltevan.ticket.main.MainActivityTicket;
import com.caltevan.ticket.main.TicketBaseActivity;
import com.caltevan.ticket.util.RxViewUtils;
import com.zh.carbyticket.R;
import com.zh.carbyticket.databinding.ActivityGrabTicketOrderDetailBinding;

public class GrabOrderDetail extends TicketBaseActivity<GrabDetailPresenterTicket, ActivityGrabTicketOrderDetailBinding> implements GrabDetailPresenterTicket.GrabTrainView {

    /**
     * Success-rate text shown and highlighted in the cancel tip; the value from the global config
     * in loadOrderDetail replaces this default.
     */
    private String cancelPercent = "40%";
    private TextPopup cancelPopup;
    private RefundPopup refundPopup;

    @Override
    protected void initCreate() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_grab_ticket_order_detail);
        setDefaultStatusBar(false);
        loadOrderDetail();
        bindClicks();
    }

    @Override
    protected GrabDetailPresenterTicket initPresenter() {
        return new GrabDetailPresenterTicket(this, this, new GrabModel());
    }

    /**
     * init title and load order detail
     */
    private void loadOrderDetail() {
        mDataBinding.titleGrabTicketOrderDetail.setStatusBar(this);
        mDataBinding.titleGrabTicketOrderDetail.setMenuText("抢票说明", R.color.black);
        // Must be set before the detail request below, because the presenter and every jump method
        // here read the order number from the presenter.
        mPresenter.mOrderNo = getIntent().getStringExtra("orderNo");
        cancelPercent = mPresenter.getConfig(TrainGlobalConfig.GRAB_CANCEL_PERCENT.getName());
        mPresenter.getTrainOrderDetail();
    }

    /**
     * bind title and button listeners
     */
    private void bindClicks() {
        mDataBinding.titleGrabTicketOrderDetail.setOnBackListener(this::jumpToOrderList);
        mDataBinding.titleGrabTicketOrderDetail.setOnMenuListener(this::jumpToProtocol3);
        RxViewUtils.clicks(mDataBinding.grabTicketOrderDetailClick, this::onDetailButtonClick);
        RxViewUtils.clicks(mDataBinding.grabTicketOrderDetailCancel, this::onCancelClick);
    }

    /**
     * Does nothing until the detail has loaded. While grabbing, this button reads "cancel grab"
     * and defers to the presenter's state check; for a cancelled order it reads "view refund
     * progress" and asks the presenter for that progress.
     */
    private void onCancelClick(Void unused) {
        if (mPresenter.mDetailResult != null) {
            if (mPresenter.mDetailResult.getState() == TrainOrderState.GRAB_DOING) {
                mPresenter.ensureOrderState();
            } else if (mPresenter.mDetailResult.getState() == TrainOrderState.CANCELED
                    || mPresenter.mDetailResult.getStateEx() == TrainTicketState.GRAB_CANCELED) {
                mPresenter.showBackProgress();
            }
        }
    }

    /**
     * Unpaid orders go to payment, orders still grabbing reload the detail to refresh progress,
     * and cancelled orders return to the main page to grab again; any other state ignores the
     * click.
     */
    private void onDetailButtonClick(Void unused) {
        if (mPresenter.mDetailResult != null) {
            if (mPresenter.mDetailResult.getState() == TrainOrderState.GRAB_UNPAY) {
                mPresenter.doPay();
            } else if (mPresenter.mDetailResult.getState() == TrainOrderState.GRAB_DOING) {
                mPresenter.getTrainOrderDetail();
            } else if (mPresenter.mDetailResult.getState() == TrainOrderState.CANCELED
                    || mPresenter.mDetailResult.getStateEx() == TrainTicketState.GRAB_CANCELED) {
                Intent intent = new Intent(this, MainActivityTicket.class);
                startActivity(intent);
                finish();
            }
        }
    }

    /**
     * Finishing keeps this page off the back stack, so leaving the list does not return here.
     */
    private void jumpToOrderList() {
        Intent intent = new Intent(this, TrainOrderList.class);
        intent.putExtra("orderNo", mPresenter.mOrderNo);
        startActivity(intent);
        finish();
    }

    /**
     * build the cancel tip with the success percent highlighted
     */
    private SpannableStringBuilder buildCancelMessage() {
        String message = "确定要取消抢票吗？发车前车站将放出大量余票，抢票成功率将提高" + cancelPercent;
        // The percent is appended at the end, so its index marks the span; with "40%" the span
        // ends three characters after start.
        int start = message.indexOf(cancelPercent);
        int end = start + cancelPercent.length();
        SpannableStringBuilder span = new SpannableStringBuilder(message);
        // EXCLUSIVE_INCLUSIVE lets text inserted right after the percent take the same red.
        span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.red_3)), start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        return span;
    }

    /**
     * cancel popup listen
     */
    private void cancelGrab() {
        mPresenter.cancelGrabOrder();
    }

    private void dismissRefundPopup() {
        // Only registered in showRefundProcessPopup after refundPopup is assigned, so the field is
        // set by the time this runs.
        refundPopup.dismiss();
    }

    /**
     * show grab ticket protocol
     */
    private void jumpToProtocol3() {
        jumpToProtocol(TicketProtocolType.TRAIN_GRAB_DOC);
    }

    /**
     * call native pay
     */
    @Override
    public void jumpToNativePay() {
        // Started with the GRAB_ORDER_DETAIL type as request code; what the payment page returns
        // is handled in onActivityResult.
        Intent intent = new Intent(this, TrainPay.class);
        intent.putExtra("orderNo", mPresenter.mOrderNo);
        intent.putExtra("pageType", PageType.GRAB_ORDER_DETAIL.getType());
        customStartActivity(intent, PageType.GRAB_ORDER_DETAIL.getType());
    }

    @Override
    public void jumpToOrderDetail() {
        Intent intent = new Intent(this, TrainOrder.class);
        intent.putExtra("orderNo", mPresenter.mOrderNo);
        startActivity(intent);
        finish();
    }

    @Override
    public void notifyOrderDetail() {
        // Runs only after the presenter has loaded the detail, so model is expected to be
        // non-null.
        TrainOrderDetail model = mPresenter.mDetailResult;
        mDataBinding.grabTicketOrderDetailInfo.setData(model);
        String date = (model.getShowGrabTime() + "," + model.getFromStation() + "—" + model.getToStation()).trim();
        mDataBinding.grabTicketOrderDetailDate.setText(date);
        mDataBinding.grabTicketOrderDetailPassenger.setText(model.getGrabPassengerName());
        // With no auxiliary train, only the main train number is shown; otherwise the main train
        // is marked as priority, followed by the auxiliary one, and styled by the presenter.
        if (TextUtil.isEmptyString(model.getGrabAuxTrainNo())) {
            mDataBinding.grabTicketOrderDetailShift.setText(model.getGrabMainTrainNo());
        } else {
            String message = (model.getGrabMainTrainNo() + "(优先)," + model.getGrabAuxTrainNo()).trim();
            mDataBinding.grabTicketOrderDetailShift.setText(mPresenter.getTip(message));
        }
        // Width is only known after layout, so the split of the train text waits for the next
        // global layout pass.
        mDataBinding.grabTicketOrderDetailShift.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener());
        mDataBinding.grabTicketOrderDetailSit.setText(model.getGrabSeatClass().trim());
        // Only unpaid orders hide the cancel button; an exported ticket leaves for the regular
        // order page, and other states keep the current labels.
        if (model.getState() == TrainOrderState.GRAB_UNPAY) {
            mDataBinding.grabTicketOrderDetailClick.setText("立即支付");
            mDataBinding.grabTicketOrderDetailCancel.setVisibility(View.GONE);
        } else if (model.getState() == TrainOrderState.GRAB_DOING) {
            mDataBinding.grabTicketOrderDetailCancel.setVisibility(View.VISIBLE);
            mDataBinding.grabTicketOrderDetailCancel.setText("取消抢票");
            mDataBinding.grabTicketOrderDetailClick.setText("刷新抢票进度");
        } else if (model.getState() == TrainOrderState.CANCELED
                || model.getStateEx() == TrainTicketState.GRAB_CANCELED) {
            mDataBinding.grabTicketOrderDetailCancel.setVisibility(View.VISIBLE);
            mDataBinding.grabTicketOrderDetailClick.setText("重新抢票");
            mDataBinding.grabTicketOrderDetailCancel.setText("查看退款进度");
        } else if (model.getState() == TrainOrderState.TICKET_EXPORTED) {
            jumpToOrderDetail();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Branches on resultCode, not requestCode: 10 reloads the order, while the
        // GRAB_ORDER_DETAIL type passes result 1 up to the caller and closes this page.
        if (resultCode == 10) {
            mPresenter.getTrainOrderDetail();
        } else if (resultCode == PageType.GRAB_ORDER_DETAIL.getType()) {
            setResult(1);
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Intercepts back so it leads to the order list instead of simply closing this page.
        if (KeyEvent.KEYCODE_BACK == event.getKeyCode()) {
            jumpToOrderList();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * auto get view split data
     */
    private class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
        @Override
        public void onGlobalLayout() {
            // Removed first because the setText below triggers another layout, which would
            // otherwise call this listener again.
            mDataBinding.grabTicketOrderDetailShift.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            String message = mPresenter.autoSplitText(mDataBinding.grabTicketOrderDetailShift);
            // An empty split result leaves the text set in notifyOrderDetail unchanged.
            if (!TextUtil.isEmptyString(message)) {
                mDataBinding.grabTicketOrderDetailShift.setText(mPresenter.getTip(message));
            }
        }
    }

    @Override
    public void showCancelPopup() {
        // The popup receives the message as a plain string; its right-button listener runs
        // cancelGrab, which asks the presenter to cancel the order.
        cancelPopup = new TextPopup(this)
                .setText(buildCancelMessage().toString(), ContextCompat.getColor(this, R.color.black))
                .setType(TextPopup.TEXT_TWO_BUTTON)
                .setButton("确认", "继续抢票")
                .setOnRightListener(this::cancelGrab).showPopup();
    }

    @Override
    public void showRefundProcessPopup(TrainRefundProgress result) {
        // Passes the order's extended state along with the progress so the popup can reflect both.
        refundPopup = new RefundPopup(this, result, mPresenter.mDetailResult.getStateEx());
        refundPopup.setOnDialogListener(this::dismissRefundPopup);
        refundPopup.showLoading();
    }

    /**
     * Keeps the pay label but greys the button, stops it taking clicks and hides cancel, leaving
     * no action on this page.
     */
    public void showTimeExpire() {
        mDataBinding.grabTicketOrderDetailClick.setText("立即支付");
        mDataBinding.grabTicketOrderDetailClick.setBackgroundColor(ContextCompat.getColor(this, R.color.grey));
        mDataBinding.grabTicketOrderDetailClick.setClickable(false);
        mDataBinding.grabTicketOrderDetailCancel.setVisibility(View.GONE);
    }
}
