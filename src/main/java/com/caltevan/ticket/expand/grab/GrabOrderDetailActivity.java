/*
 * Shows one grab-ticket order and chooses its next actions from the order state. initCreate puts
 * orderNo on the presenter and asks it to load the detail; the presenter then calls
 * notifyOrderDetail, which fills the views and relabels the two bottom buttons. The click handlers
 * read the same presenter state, so a button's action matches its label: pay, refresh, cancel,
 * return to the main screen, or view the refund. The title back button, the Back key and payment
 * results lead to the order list, the issued order, or a reload.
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

import app.ticket.binding.GrabTicketOrderInfoBinding;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.data.enums.BizType;
import com.caltevan.base.util.CacheActivity;
import com.caltevan.lib.popup.TextPopup;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.data.entity.train.TrainOrderDetail;
import com.caltevan.ticket.data.entity.train.TrainRefundProgress;
import com.caltevan.ticket.data.enums.TicketPageType;
import com.caltevan.ticket.data.enums.TicketProtocolType;
import com.caltevan.ticket.data.enums.TrainGlobalConfig;
import com.caltevan.ticket.data.enums.TrainOrderState;
import com.caltevan.ticket.data.enums.TrainTicketState;
import com.caltevan.ticket.expand.grab.presenter.GrabDetailPresenter;
import com.caltevan.ticket.expand.pay.TrainPayActivity;
import com.caltevan.ticket.expand.train.TrainOrderActivity;
import com.caltevan.ticket.expand.train.TrainOrderListActivity;
import com.caltevan.ticket.expand.train.widget.RefundPopup;
import com.caltevan.ticket.mvp.BaseTicketActivity;
import com.caltevan.ticket.mvp.model.GrabModel;
import com.caltevan.ticket.util.RxViewUtils;

/**
 * 抢票详情
 */
public class GrabOrderDetailActivity extends BaseTicketActivity<GrabDetailPresenter, GrabTicketOrderInfoBinding> implements GrabDetailPresenter.GrabTrainView {
    private RefundPopup refundPopup;

    /**
     * This is only the starting value; initViews replaces it with the GRAB_CANCEL_PERCENT config
     * value before any prompt is built.
     */
    private String cancelPercent = "40%";

    @Override
    protected GrabDetailPresenter initPresenter() {
        return new GrabDetailPresenter(this, this, new GrabModel());
    }

    @Override
    protected void initCreate() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_grab_ticket_order_detail);
        setDefaultStatusBar(false);
        initViews();
        bindListeners();
    }

    /**
     * 绑定listener
     */
    private void bindListeners() {
        mDataBinding.titleView.setOnBackListener(this::backToOrderList);
        mDataBinding.titleView.setOnMenuListener(this::showProtocol);
        RxViewUtils.clicks(mDataBinding.numberText, this::onLeftButtonClicked);
        RxViewUtils.clicks(mDataBinding.nameText, this::onRightButtonClicked);
    }

    /**
     * 左按钮监听
     */
    private void onLeftButtonClicked(Void v) {
        // Clicks that arrive before the detail has loaded do nothing.
        if (mPresenter.trainOrderDetail != null) {
            TrainOrderState orderState = mPresenter.trainOrderDetail.getState();
            // This is the numberText button. GRAB_UNPAY pays and GRAB_DOING reloads. A canceled
            // order, by state or by stateEx, opens the main activity and closes this one. Other
            // states do nothing.
            if (orderState == TrainOrderState.GRAB_UNPAY) {//待支付
                mPresenter.goToPay();//继续支付
            } else if (mPresenter.trainOrderDetail.getState() == TrainOrderState.GRAB_DOING) {//抢票中
                mPresenter.loadOrderDetail();//刷新抢票进度
            } else if (mPresenter.trainOrderDetail.getState() == TrainOrderState.CANCELED
                    || mPresenter.trainOrderDetail.getStateEx() == TrainTicketState.GRAB_CANCELED) {//已取消
                startActivity(new Intent(this, BaseApplication.getInstance().getMainActivity()));
                finish();
            }
        }
    }

    /**
     * 右按钮监听
     */
    private void onRightButtonClicked(Void v) {
        // This is the nameText button, which is hidden for GRAB_UNPAY. GRAB_DOING goes to the
        // presenter's status check, and canceled orders load refund progress.
        if (mPresenter.trainOrderDetail != null) {
            TrainOrderState orderState = mPresenter.trainOrderDetail.getState();
            if (orderState == TrainOrderState.GRAB_DOING) {//抢票中
                mPresenter.checkOrderStatus();
            } else if (mPresenter.trainOrderDetail.getState() == TrainOrderState.CANCELED
                    || mPresenter.trainOrderDetail.getStateEx() == TrainTicketState.GRAB_CANCELED) {//已取消
                mPresenter.loadRefundProgress();
            }
        }
    }

    /*返回订单列表*/
    private void backToOrderList() {
        // Passes orderNo on and finishes, so Back from the list does not return here.
        Intent intent = new Intent(this, TrainOrderListActivity.class);
        intent.putExtra("orderNo",mPresenter.orderNo);
        startActivity(intent);
        finish();
    }


    /**
     * 初始化view
     */
    private void initViews() {
        mDataBinding.titleView.setStatusBar(this);
        mDataBinding.titleView.setMenuText("抢票说明", R.color.white);

        // Set before loadOrderDetail. It is reused later by backToOrderList, jumpToOrderDetail and
        // jumpToNativePay.
        mPresenter.orderNo = getIntent().getStringExtra("orderNo");
        cancelPercent = mPresenter.getConfigValue(TrainGlobalConfig.GRAB_CANCEL_PERCENT.getName());

        mPresenter.loadOrderDetail();
    }

    private void showProtocol() {
        jumpToProtocol(TicketProtocolType.TRAIN_GRAB_DOC);
    }

    @Override
    public void notifyOrderDetail() {
        TrainOrderDetail detail = mPresenter.trainOrderDetail;

        mDataBinding.orderInfoView.setData(detail);
        // The binding names do not match what they hold here: dateText shows the grab time and
        // route, priceText the passenger names, statusText the train numbers, and numberText and
        // nameText serve as the left and right buttons.
        mDataBinding.dateText.setText((detail.getShowGrabTime() + "," + detail.getFromStation() + "\u2014" + detail.getToStation()).trim());
        mDataBinding.priceText.setText(detail.getGrabPassengerName());

        // With no auxiliary train, only the main number shows. Otherwise main G1 and auxiliary G3
        // become "G1(优先),G3", which is passed through highlightPriority.
        if (TextUtil.isEmptyString(detail.getGrabAuxTrainNo())) {
            mDataBinding.statusText.setText(detail.getGrabMainTrainNo());
        } else {
            mDataBinding.statusText.setText(mPresenter.highlightPriority((detail.getGrabMainTrainNo() + "(优先)," + detail.getGrabAuxTrainNo()).trim()));
        }
        // Rewrapping needs the laid-out width, so it waits for the next global layout. Each notify
        // adds a new listener, and each one removes itself after one run.
        mDataBinding.statusText.getViewTreeObserver().addOnGlobalLayoutListener(new GrabTrainNoLayoutListener());

        mDataBinding.seatText.setText(detail.getGrabSeatClass().trim());

        // GRAB_UNPAY shows only the pay button, and TICKET_EXPORTED leaves for the issued order.
        // Any other state keeps the labels from the layout or from the previous notify.
        if (detail.getState() == TrainOrderState.GRAB_UNPAY) {
            mDataBinding.numberText.setText("立即支付");
            mDataBinding.nameText.setVisibility(View.GONE);
        } else if (detail.getState() == TrainOrderState.GRAB_DOING) {
            mDataBinding.nameText.setVisibility(View.VISIBLE);
            mDataBinding.nameText.setText("取消抢票");
            mDataBinding.numberText.setText("刷新抢票进度");
        } else if (detail.getState() == TrainOrderState.CANCELED
                || detail.getStateEx() == TrainTicketState.GRAB_CANCELED) {//已取消
            mDataBinding.nameText.setVisibility(View.VISIBLE);
            mDataBinding.numberText.setText("重新抢票");
            mDataBinding.nameText.setText("查看退款进度");
        } else if (detail.getState() == TrainOrderState.TICKET_EXPORTED) {
            jumpToOrderDetail();
        }
    }

    /**
     * Re-lays out the train-number text once the view has a width.
     */
    private class GrabTrainNoLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener{

        @Override
        public void onGlobalLayout() {
            // Removed first, so the setText below, which triggers another layout, does not run
            // this again.
            mDataBinding.statusText.getViewTreeObserver().removeOnGlobalLayoutListener(this);

            // An empty result keeps the text set in notifyOrderDetail.
            String needText = mPresenter.wrapTextToWidth(mDataBinding.statusText);
            if (!TextUtil.isEmptyString(needText)){
                mDataBinding.statusText.setText(mPresenter.highlightPriority(needText));
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 10 reloads the detail. A result code equal to the GRAB_ORDER_DETAIL page
        // type sets result 1 and closes this screen.
        if (resultCode == 10) {
            //刷新
            mPresenter.loadOrderDetail();
        } else if (resultCode == TicketPageType.GRAB_ORDER_DETAIL.getType()) {
            setResult(1);
            finish();
        }
    }

    @Override
    public void jumpToOrderDetail() {
        // Unlike backToOrderList, this does not call finish itself; closing is left to
        // CacheActivity.finishActivity.
        Intent bottomList = new Intent(this, TrainOrderActivity.class);
        bottomList.putExtra("orderNo", mPresenter.orderNo);
        startActivity(bottomList);
        CacheActivity.finishActivity();
    }

    @Override
    public void jumpToWebPay(String s) {
        customStartSingleWeb("收银台", s, BizType.TRAIN.getType());
    }

    @Override
    public void jumpToNativePay() {
        Intent intent = new Intent(this, TrainPayActivity.class);
        intent.putExtra("orderNo", mPresenter.orderNo);
        // The same page type value is what onActivityResult matches against the result code before
        // setting result 1 and finishing.
        TicketPageType pageType = TicketPageType.GRAB_ORDER_DETAIL;
        intent.putExtra("pageType", pageType.getType());
        customStartActivity(intent, pageType.getType());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes to the order list. Other keys reach default handling.
        if (KeyEvent.KEYCODE_BACK == event.getKeyCode()) {
            backToOrderList();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The message is 30 characters before cancelPercent. With "40%", indexA is 30 and indexB is
     * 33, so only the percentage is colored red_3.
     */
    private SpannableStringBuilder buildCancelMessage() {
        String message = "确定要取消抢票吗？发车前车站将放出大量余票，抢票成功率将提高" + cancelPercent;
        int indexA = message.indexOf(cancelPercent);
        int indexB = indexA + cancelPercent.length();
        SpannableStringBuilder builder = new SpannableStringBuilder(message);
        ForegroundColorSpan red = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.red_3));
        builder.setSpan(red, indexA, indexB, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        return builder;
    }

    @Override
    public void showCancelPopup() {

        TextPopup textPopup = new TextPopup(this);
        // Only the left button, 确认, has a listener; it cancels the order through the presenter.
        textPopup.setText(buildCancelMessage().toString(), ContextCompat.getColor(this, R.color.black))
                .setType(TextPopup.TEXT_TWO_BUTTON)
                .setButton("确认","继续抢票")
                .setOnLeftListener(this::cancelOrder)
                .showPopup();
    }

    private void cancelOrder() {
        mPresenter.cancelOrder();
    }

    @Override
    public void showRefundProcessPopup(TrainRefundProgress refundProgress) {

        // Reads stateEx from the loaded detail, so this needs trainOrderDetail to be already set.
        refundPopup = new RefundPopup(this,refundProgress,mPresenter.trainOrderDetail.getStateEx());
        // The popup's dialog callback dismisses it through the stored refundPopup field.
        refundPopup.setOnDialogListener(this::dismissRefundPopup);
        refundPopup.showLoading();
    }

    private void dismissRefundPopup(){
        refundPopup.dismiss();
    }
}
