/*
 * Shows one train ticket order and keeps it current while it is in a waiting state. initCreate
 * reads the order number and change flag from the intent, loads the polling intervals, asks
 * TrainOrderPresenter to load the order and wires the views. The presenter then calls back through
 * the TrainView methods; notifyOrderDetail fills the ticket list, tip, bottom bar and title. It
 * then calls handleOrderState, which schedules a delayed recheck whose length depends on the order
 * state. Before any navigation to pay, change, rebook or the order list, stopDelay is called so a
 * pending recheck does not fire behind the new page.
 */
package com.caltevan.ticket.expand.train;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.content.ProtocolListActivity;
import com.caltevan.base.data.enums.AdvertType;
import com.caltevan.base.data.enums.BizType;
import com.caltevan.base.data.enums.BooleanType;
import com.caltevan.base.data.enums.NoticeType;
import com.caltevan.base.util.CacheActivity;
import com.caltevan.client.util.RxViewUtils;
import com.caltevan.lib.popup.TextPopup;
import com.caltevan.lib.util.DateUtil;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.data.dao.bean.TrainCityInfo;
import com.caltevan.ticket.data.entity.train.TrainOrderDetail;
import com.caltevan.ticket.data.entity.train.TrainRefundPrice;
import com.caltevan.ticket.data.entity.train.TrainRefundProgress;
import com.caltevan.ticket.data.enums.BizTradeType;
import com.caltevan.ticket.data.enums.TicketPageType;
import com.caltevan.ticket.data.enums.TrainGlobalConfig;
import com.caltevan.ticket.data.enums.TrainOrderState;
import com.caltevan.ticket.expand.bus.widget.BusRefundPopup;
import com.caltevan.ticket.expand.pay.TrainPayActivity;
import com.caltevan.ticket.expand.train.adapter.TrainInfoAdapter;
import com.caltevan.ticket.expand.train.presenter.TrainOrderPresenter;
import com.caltevan.ticket.expand.train.widget.RefundPopup;
import com.caltevan.ticket.expand.train.widget.TrainOrderBottom;
import com.caltevan.ticket.mvp.BaseTicketActivity;
import com.caltevan.ticket.mvp.model.TrainModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import app.ticket.binding.TrainOrderBinding;

/**
 * 火车票订单详情
 */
public class TrainOrderActivity extends BaseTicketActivity<TrainOrderPresenter, TrainOrderBinding>
        implements TrainOrderPresenter.TrainView {
    /**   适配器 */
    private TrainInfoAdapter infoAdapter;
    /**   退款详情弹窗 */
    private RefundPopup refundPopup;
    /** 退款弹窗 */
    private BusRefundPopup busRefundPopup;
    /**   取消改签弹窗 */
    private TextPopup cancelChangePopup;
    /**
     * Popup shown before a ticket change; handleBackPressed dismisses it before any other back
     * handling.
     */
    private TextPopup changeWarningPopup;
    /** 是否为改签 */
    private boolean isChange = false;
    /** 占座轮训时间间隔 */
    private int seatLoopTime = TrainGlobalConfig.TRAIN_SEAT_LOOP.getDefaultIntValue();
    /** 退款轮训时间间隔 */
    private int refundLoopTime = TrainGlobalConfig.TRAIN_REFUND_LOOP.getDefaultIntValue();
    /** 出票轮训时间间隔 */
    private int exportLoopTime = TrainGlobalConfig.TRAIN_EXPORT_LOOP.getDefaultIntValue();

    /**
     * Presenter gets this activity as its TrainView, so every notify and show method below is
     * driven by presenter results.
     */
    @Override
    protected TrainOrderPresenter initPresenter() {
        return new TrainOrderPresenter(mContext, this , new TrainModel());
    }

    @Override
    protected void initCreate() {
        // The binding must exist before initViews, which reads the recycler, title bar, tip and
        // bottom views from it.
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_train_order);
        initIntentData();
        initViews();
    }

    /**
     * 跳转改签成功页面
     */
    @Override
    public void jumpToChangeSuccess() {
        // Stops the refresh loop before leaving, so no delayed state check runs after this page
        // has finished.
        stopDelay();
        Intent successIntent = new Intent(this , TrainChangeSuccessActivity.class);
        successIntent.putExtra("orderNo" , mPresenter.orderNo);
        startActivity(successIntent);
        this.finish();
    }

    @Override
    public void notifyCancelSuccess() {
        finish();
    }

    /**
     * 拉起原生支付
     */
    @Override
    public void notifyNativePay(String configuration) {
        // The pay page gets the order number from the loaded detail and the current change flag,
        // so it needs orderDetail to be loaded already.
        stopDelay();
        Intent payIntent = new Intent(this , TrainPayActivity.class);
        payIntent.putExtra("orderNo" , mPresenter.orderDetail.getOrderNo());
        payIntent.putExtra("pageType" , TicketPageType.MAIN_TRAIN_ORDER_DETAIL.getType());
        payIntent.putExtra("isChange" , isChange);
        // The page type passed here is the same value that onActivityResult compares with the
        // result code to decide on a reload.
        customStartActivity(payIntent, TicketPageType.MAIN_TRAIN_ORDER_DETAIL.getType());
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void notifyOrderDetail() {
        // Any pending refresh is cleared first; handleOrderState below decides whether a new one
        // is scheduled for the new state.
        stopDelay();
        // isChange is recomputed from the loaded tickets, replacing the value taken from the
        // intent extra.
        isChange = mPresenter.hasChangeTicket();
        infoAdapter.setDetailData(mPresenter.orderDetail , mPresenter.getChangeTip());
        infoAdapter.notifyDataSetChanged();
        mDataBinding.other.setDetailData(mPresenter.orderDetail , isChange);
        mDataBinding.tip.setDetailData(mPresenter.orderDetail , isChange);
        mDataBinding.titleBar.setTitle(mPresenter.getStateText(mPresenter.orderDetail.getState() , isChange));
        mDataBinding.bottom.setDetailData(mContext , mPresenter.orderDetail , isChange);
        handleOrderState(mPresenter.orderDetail.getState());
        // The order advert banner loads only for the exported, exporting, refund, backed and
        // refund-failed states.
        if(mPresenter.orderDetail.getState() == TrainOrderState.TICKET_EXPORTED
                || mPresenter.orderDetail.getState() == TrainOrderState.REFUND_TICKET
                || mPresenter.orderDetail.getState() == TrainOrderState.BACKED
                || mPresenter.orderDetail.getState() == TrainOrderState.REFUND_FAIL
                || mPresenter.orderDetail.getState() == TrainOrderState.TICKET_EXPORTING) {
            loadOrderAdvert();
        }
    }

    @Override
    public void notifyPay() {
        // A change that is not low-to-high is confirmed directly, and every other case, ordinary
        // orders included, goes through payment.
        if (isChange && !mPresenter.hasLowToHighChange()) {
            mPresenter.confirmChange();
        }else {
            mPresenter.forwardToPay();
        }
    }

    /**
     * WebView 支付，拉起收银台
     * @param url 地址
     */
    @Override
    public void notifyWebPay(String url) {
        customStartSingleWeb("收银台" , url , BizTradeType.TRAIN.getTradeType());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Compares the result code, not the request code, with the order-detail page type, so any
        // returning page that sets that code triggers a reload.
        if(resultCode == TicketPageType.MAIN_TRAIN_ORDER_DETAIL.getType())
            mPresenter.reloadOrderDetail();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopDelay();
        mDataBinding.tip.cancelThread();
        mDataBinding.advent.onDestroy();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            handleBackPressed();
        }
        // Returning false means the key event is not reported as consumed here.
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The tip view's thread is cancelled when the page leaves the foreground.
        mDataBinding.tip.cancelThread();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The order is reloaded on each resume, so returning from pay, change or refund pages
        // shows the current state.
        mPresenter.reloadOrderDetail();
    }

    /**
     * 显示火车票退款提示弹窗
     * @param price         退款价格
     * @param orderNo       订单号
     */
    @Override
    public void showRefundNoticePopup(final TrainRefundPrice price, final String orderNo) {
        // The popup's left button sends the refund request for the given order number through
        // confirmRefund.
        busRefundPopup = new BusRefundPopup(this)
                .setRefundPrice(price.getPreRefundPrice())
                .setTitleText("预计退款金额")
                .setRefundData(mPresenter.buildRefundPriceItems(price))
                .setTipText("温馨提示:\n1.具体退款金额，以实际退款为准；\n2.若已在车站办理退票，无需再次申请；\n3.若已取纸质车票，请携带有效证件至火车站退票窗口办理")
                .setOnLeftListener(() -> confirmRefund(orderNo))
                .showPopup();
    }

    /**
     * 显示火车票退票记录
     *
     * @param iRefundProgress 退票记录的响应数据
     */
    @Override
    public void showRefundProcessPopup(final TrainRefundProgress iRefundProgress) {
        // The popup also gets the order's extended state with the refund progress data.
        refundPopup = new RefundPopup(this, iRefundProgress , mPresenter.orderDetail.getStateEx());
        refundPopup.setOnDialogListener(() -> refundPopup.dismiss());
        refundPopup.showLoading();
    }

    /**
     * Back dismisses the first open popup in a fixed order: cancel-change, change warning, refund
     * progress, refund notice. With none open, the page itself is left.
     */
    private void handleBackPressed() {
        if (cancelChangePopup != null && cancelChangePopup.isShowing()) {
            cancelChangePopup.dismiss();
        } else if (changeWarningPopup != null && changeWarningPopup.isShowing()) {
            changeWarningPopup.dismiss();
        } else if (refundPopup != null && refundPopup.isShowing()) {
            refundPopup.dismiss();
        } else if (busRefundPopup != null && busRefundPopup.isShowing()) {
            busRefundPopup.dismiss();
        } else {
            // refreshNeeded is read before stopDelay and decides whether the order list is
            // reopened and the cached activities are finished.
            boolean isFinishList = mPresenter.refreshNeeded;
            stopDelay();
            if (isFinishList) {
                startActivity(new Intent(this , TrainOrderListActivity.class));
                CacheActivity.finishActivity();
            } else if (isChange && (mPresenter.orderDetail.getState() == TrainOrderState.BOOK_SUCCEED
                        || mPresenter.orderDetail.getState() == TrainOrderState.BOOKING)) {
                // For a change still booking or booked, back asks to cancel the change instead of
                // leaving. handleOrderState then restarts the polling that stopDelay above
                // cancelled.
                showCancelChangePopup();
                handleOrderState(mPresenter.orderDetail.getState());
            }else if (mPageType == TicketPageType.TRAIN_SHIFT_DETAIL.getType()){
                openTrainOrderList();
            }else{
                finish();
            }
            // Runs for every non-popup branch, including the one that stays on the page, turning
            // off the transition animation.
            overridePendingTransition(0 , 0);
        }
    }

    @SuppressLint("WakelockTimeout")
    private void initViews() {
        initTicketList();
        // Starts the scroll view 20 pixels from the top.
        mDataBinding.scrollView.smoothScrollTo(0 , 20);
        mDataBinding.titleBar.setMenuText(getResources().getString(R.string.consultation_on_line) , R.color.black);
        mDataBinding.titleBar.setOnMenuListener(this::feedbackOrderTitle);
        RxViewUtils.clicks(mDataBinding.draggableButton , this::sendFeedback);
        mDataBinding.titleBar.setOnBackListener(this::handleBackPressed);
        mDataBinding.tip.setOnTimeOverListener(this::onTimeOver);
        // The bottom bar's three actions map to rebooking, booking the return trip and asking the
        // presenter to confirm priority issue.
        mDataBinding.bottom.setOnBottomListener(new TrainOrderBottom.OnBottomListener() {
            @Override
            public void bookAgain() {
                openRebookPage();
            }

            @Override
            public void bookBack() {
                openBookBackPage();
            }

            @Override
            public void payQuick() {
                mPresenter.confirmPriorIssue();
            }
        });
        mDataBinding.other.setOnOtherListener(this::openProtocolList);
    }

    /**
     * The Void argument is only there to fit the RxViewUtils click callback; the feedback is
     * tagged with the order number.
     */
    private void sendFeedback(Void unused) {
        pushToFeedBack("火车票-订单详情" , "火车票" , mPresenter.orderNo , BizType.TRAIN.getType());
    }

    private void onTimeOver() {
        // When the tip countdown ends, the bottom bar is switched to its timed-out state.
        mDataBinding.bottom.setTimeOver();
    }

    private void openProtocolList() {
        Intent protocolIntent = new Intent(mContext , ProtocolListActivity.class);
        protocolIntent.putExtra("bizType" , BizType.TRAIN.getType());
        protocolIntent.putExtra("type" , NoticeType.PROTOCOL.getType());
        customStartActivity(protocolIntent);
    }

    /**
     * 初始化数据
     */
    private void initIntentData() {
        Bundle orderData = getIntent().getExtras();
        if (orderData != null) {
            if(orderData.containsKey("orderNo")) {
                // Without an orderNo extra the presenter keeps its own orderNo when the order is
                // loaded.
                mPresenter.orderNo = orderData.getString("orderNo");
            }
            if(orderData.containsKey("isChange")) {
                // 是否为改签订单
                isChange = orderData.getBoolean("isChange" , false);
            }
        }
        // These overwrite the enum defaults with the presenter's config values. Integer.parseInt
        // throws NumberFormatException if a value is not a whole number, so each config value must
        // be numeric.
        seatLoopTime = Integer.parseInt(mPresenter.getConfigValue(TrainGlobalConfig.TRAIN_SEAT_LOOP));
        refundLoopTime = Integer.parseInt(mPresenter.getConfigValue(TrainGlobalConfig.TRAIN_REFUND_LOOP));
        exportLoopTime = Integer.parseInt(mPresenter.getConfigValue(TrainGlobalConfig.TRAIN_EXPORT_LOOP));
        // The first load happens here, before the views are wired, and onResume loads again when
        // the page is shown.
        mPresenter.reloadOrderDetail();
    }

    private void initTicketList() {
        mDataBinding.recycler.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter and the click handler share mPresenter.tickets, so a click position indexes
        // the same list the adapter shows.
        infoAdapter = new TrainInfoAdapter(mContext , mPresenter.tickets);
        mDataBinding.recycler.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                // Child clicks are told apart by view id. Refund progress and refund both use the
                // ticket number at the clicked position, and the refund request also passes the
                // position.
                if (view.getId() == R.id.train_info_refund_progress) {
                    mPresenter.queryRefundProgress(mPresenter.tickets.get(position).getTicketNo());
                } else if (view.getId() == R.id.train_info_refund) {
                    mPresenter.queryRefundTicket(mPresenter.tickets.get(position).getTicketNo(), position);
                } else if (view.getId() == R.id.train_order_insurance) {
                    mPresenter.queryInsurancePolicy(position);
                } else if (view.getId() == R.id.train_info_change) {
                    String tip = mPresenter.getChangeTip();
                    // A ticket already changed gets a fixed message, a non-empty change tip is
                    // shown as is, and only otherwise the warning popup leads on to the change
                    // flow.
                    if (mPresenter.tickets.get(position).getIsChangeTicket() == BooleanType.TRUE) {
                        toast("每张车票只能改签一次已改签和已退的车票，不能再次改签");
                    }else if (!TextUtil.isEmptyString(tip)) {
                        toast(tip);
                    } else {
                        showChangeWarning(position);
                    }
                }
            }

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        infoAdapter.setEnableLoadMore(false);
        mDataBinding.recycler.setAdapter(infoAdapter);
        mDataBinding.recycler.setNestedScrollingEnabled(false);
    }

    /**
     * 展示改签弹窗说明
     */
    private void showChangeWarning(final int position) {
        // The one-button popup's right button, with the empty left label, continues to
        // changeTicket for the same position.
        changeWarningPopup = new TextPopup(this)
                .setText("每张车票只能改签1次，且只能提交3次改签占座。" ,
                        ContextCompat.getColor(mContext, R.color.black))
                .setType(TextPopup.TEXT_ONE_BUTTON)
                .setButton("" , "我知道了").setOnRightListener(() -> changeTicket(position))
                .showPopup();
    }

    private void changeTicket(final int position) {
        openChangeShiftList(mPresenter.tickets.get(position));
    }

    /**
     * Opens the shift list in change mode, with stations built from the order's from and to
     * station names and numbers.
     */
    private void openChangeShiftList(final TrainOrderDetail.TrainTicket ticket) {
        stopDelay();
        Intent changeIntent =new Intent(mContext , TrainShiftListActivity.class);
        TrainCityInfo startCity = new TrainCityInfo();
        startCity.setAlias(mPresenter.orderDetail.getFromStation());
        startCity.setStationName(mPresenter.orderDetail.getFromStation());
        startCity.setStationNo(mPresenter.orderDetail.getFromStationNo());
        TrainCityInfo endCity = new TrainCityInfo();
        endCity.setAlias(mPresenter.orderDetail.getToStation());
        endCity.setStationName(mPresenter.orderDetail.getToStation());
        endCity.setStationNo(mPresenter.orderDetail.getToStationNo());
        changeIntent.putExtra("startCity", startCity);
        changeIntent.putExtra("endCity", endCity);
        changeIntent.putExtra("isHighSpeed", false);
        // 待改签的车票
        changeIntent.putExtra("changePresenter", ticket);
        // 标记改签进入改签车次列表
        changeIntent.putExtra("isChange", true);
        // 查询日期取原车票发车日期；距发车超过48小时时 isChangeStation 为 true
        changeIntent.putExtra("selectDate", DateUtil.getDateTime(ticket.getDrvTime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"));
        // 172800000 ms is 48 × 3600 × 1000, or 48 hours. For a departure 50 hours away the
        // difference is about 180,000,000 ms, so the flag is true; at 30 hours it is false.
        changeIntent.putExtra("isChangeStation",
                DateUtil.getDateTime(mPresenter.orderDetail.getDrvTime()) - System.currentTimeMillis() > 172800000L);
        // Uses the detail's departure time for the 48-hour test, while selectDate above is the
        // ticket's departure time cut to its yyyy-MM-dd part.
        customStartActivity(changeIntent, 22);
    }

    /**
     * 取消改签确认弹窗
     */
    private void showCancelChangePopup() {
        // The right button cancels the change order through the presenter; the left button only
        // closes the popup.
        cancelChangePopup = new TextPopup(this)
                .setText("你确定要取消该改签订单吗？返回后自动取消",
                        ContextCompat.getColor(mContext, R.color.black))
                .setType(TextPopup.TITLE_WITH_TWO_CLOSE)
                .setButton("再想想" , "确认")
                .setOnRightListener(this::cancelChangeOrder)
                .showPopup();
    }

    /**
     * Rebooks the same route: the main activity opens in re-buy mode, with the order's from and to
     * stations in a Bundle as parcelables.
     */
    private void openRebookPage() {
        stopDelay();
        TrainCityInfo startCity = new TrainCityInfo();
        startCity.setAlias(mPresenter.orderDetail.getFromStation());
        startCity.setStationName(mPresenter.orderDetail.getFromStation());
        startCity.setStationNo(mPresenter.orderDetail.getFromStationNo());
        TrainCityInfo endCity = new TrainCityInfo();
        endCity.setAlias(mPresenter.orderDetail.getToStation());
        endCity.setStationName(mPresenter.orderDetail.getToStation());
        endCity.setStationNo(mPresenter.orderDetail.getToStationNo());
        Bundle bundle = new Bundle();
        bundle.putParcelable("startStation" , startCity);
        bundle.putParcelable("endStation" , endCity);
        // 返回首页
        Intent intent = new Intent(mContext ,
                BaseApplication.getInstance().getMainActivity());
        intent.putExtra("pageType", TicketPageType.MAIN_TRAIN_ORDER_RE_BUY.getType());
        intent.putExtras(bundle);
        customStartActivity(intent);
        // Ends the cached activities after the main page starts, so back does not return to this
        // order.
        CacheActivity.finishActivity();
    }

    /**
     * Books the return trip: from and to stations are swapped compared with openRebookPage, and
     * the bookBack flag is added.
     */
    private void openBookBackPage() {
        stopDelay();
        TrainCityInfo startCity = new TrainCityInfo();
        startCity.setAlias(mPresenter.orderDetail.getToStation());
        startCity.setStationName(mPresenter.orderDetail.getToStation());
        startCity.setStationNo(mPresenter.orderDetail.getToStationNo());
        TrainCityInfo endCity = new TrainCityInfo();
        endCity.setAlias(mPresenter.orderDetail.getFromStation());
        endCity.setStationName(mPresenter.orderDetail.getFromStation());
        endCity.setStationNo(mPresenter.orderDetail.getFromStationNo());
        // 返回首页
        Intent intent = new Intent(mContext ,
                BaseApplication.getInstance().getMainActivity());
        intent.putExtra("pageType", TicketPageType.MAIN_TRAIN_ORDER_RE_BUY.getType());
        intent.putExtra("startStation" , startCity);
        intent.putExtra("endStation" , endCity);
        intent.putExtra("bookBack" , true);
        customStartActivity(intent);
        CacheActivity.finishActivity();
    }

    private void openTrainOrderList() {
        stopDelay();
        customStartActivity(new Intent(mContext, TrainOrderListActivity.class));
        finish();
    }

    private void feedbackOrderTitle() {
        pushToFeedBack("火车票-订单详情-标题" , "火车票" , mPresenter.orderNo ,
                BizType.TRAIN.getType());
    }

    private void loadOrderAdvert() {
        // Requests an order-detail advert for the train business into the banner view; the other
        // arguments are left empty, null or false.
        initAdvertView(AdvertType.ORDER_DETAIL , "" , BizType.TRAIN.getType() , ""
                , null , mDataBinding.banner , null , null
                , false);
    }

    /**
     * 确认退票
     *
     * @param orderNo          订单号
     */
    private void confirmRefund(String orderNo) {
        mPresenter.applyRefund(orderNo);
        // The notice popup is dismissed right after the refund request is sent; it is only
        // non-null here because its own button calls this method.
        busRefundPopup.dismiss();
    }

    private void handleOrderState(TrainOrderState state) {
        // stopDelay runs first, so any state that is not polled leaves this method with no new
        // delay started by it.
        stopDelay();
        // Refund polling covers an exported order that still has a ticket being refunded, or an
        // order in the refund-ticket state.
        boolean isRefresh = (state == TrainOrderState.TICKET_EXPORTED && mPresenter.hasBackingTicket())
                || state == TrainOrderState.REFUND_TICKET;
        int time = 0;
        // BOOKING polls at the seat interval and TICKET_EXPORTING at the export interval, both
        // through checkOrderState; refund cases use the refund interval and checkTicketState.
        if(state == TrainOrderState.BOOKING) {
            time = seatLoopTime;
        }else if(state == TrainOrderState.TICKET_EXPORTING){
            time = exportLoopTime;
        }else if (isRefresh) {
            startPayPolling();
            return;
        }else{
            return;
        }
        delayRefreshOrder(time);
    }

    /**
     * 延时刷新订单
     * @param time 时间
     */
    private void delayRefreshOrder(int time) {
        startDelay(this::refreshOrder , time);
    }

    /**
     * 刷新订单
     */
    private void refreshOrder() {
        // Asks the presenter to recheck the order state after the delay.
        mPresenter.checkOrderState();
    }

    /**
     * 取消改签订单
     */
    private void cancelChangeOrder() {
        mPresenter.cancelChange();
    }

    /**
     * 按退款轮询间隔延时检查退款状态
     */
    private void startPayPolling() {
        // Schedules one ticket-state check after refundLoopTime.
        startDelay(this::checkPayStatus, refundLoopTime);
    }

    /**
     * 检查退款状态
     */
    private void checkPayStatus() {
        mPresenter.checkTicketState();
    }
}
