/*
 * Android screen that shows one bus ticket order: it reads the order number from the launching
 * intent, asks the presenter to load the order, and rebuilds a vertical stack of section views
 * whenever the presenter calls notifyDetailData. updateOrderState sets the title and picks the
 * bottom action, storing the choice in submitAction so that the submit button can later dispatch
 * on it. The presenter owns the shared state (mOrderDetail, banner lists, isChangeData) and calls
 * back through the OrderDetailView methods for payment, station maps, refund confirmation, banners
 * and evaluation popups. Evaluation runs in steps: fetch the template or the existing comment,
 * show a popup, fetch the user's phone, then commit the comment.
 */
package com.caltevan.ticket.expand.bus;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.bean.EvaluateReq;
import com.caltevan.base.data.dao.BannerBeanG;
import com.caltevan.base.data.enums.BizHeadType;
import com.caltevan.base.data.enums.BizJumpType;
import com.caltevan.base.data.enums.BizType;
import com.caltevan.base.data.enums.BooleanType;
import com.caltevan.base.data.global.CommentTemplateG;
import com.caltevan.base.data.global.UserCommentResultG;
import com.caltevan.base.widget.evaluate.EvaluatePopup;
import com.caltevan.lib.popup.TextPopup;
import com.caltevan.lib.util.DateUtil;
import com.caltevan.lib.util.Dip;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.lib.widget.NotifyView;
import com.caltevan.ticket.data.dao.bean.MapStationInfo;
import com.caltevan.ticket.data.entity.bus.TicketRefundApplyResult;
import com.caltevan.ticket.data.enums.OrderState;
import com.caltevan.ticket.data.enums.PageType;
import com.caltevan.ticket.data.enums.PushCustomType;
import com.caltevan.ticket.data.enums.ScheduleType;
import com.caltevan.ticket.data.enums.TicketProtocolType;
import com.caltevan.ticket.data.enums.TicketState;
import com.caltevan.ticket.expand.bus.presenter.BusOrderDetailPresenterTicket;
import com.caltevan.ticket.expand.bus.widget.BusHelp;
import com.caltevan.ticket.expand.bus.widget.BusOrderCarView;
import com.caltevan.ticket.expand.bus.widget.BusOrderFaceView;
import com.caltevan.ticket.expand.bus.widget.BusOrderInfoView;
import com.caltevan.ticket.expand.bus.widget.BusOrderPassengerView;
import com.caltevan.ticket.expand.bus.widget.BusOrderPriceView;
import com.caltevan.ticket.expand.bus.widget.BusOrderProtocolView;
import com.caltevan.ticket.expand.bus.widget.BusOrderTipView;
import com.caltevan.ticket.expand.bus.widget.FaceDialog;
import com.caltevan.ticket.expand.eticket.ETicketActivityTicket;
import com.caltevan.ticket.expand.pay.BusPay;
import com.caltevan.ticket.http.model.BusModel;
import com.caltevan.ticket.main.MainActivityTicket;
import com.caltevan.ticket.main.TicketBaseActivity;
import com.caltevan.ticket.util.IntentUtil;
import com.caltevan.ticket.util.RxViewUtils;
import com.zh.carbyticket.R;
import com.zh.carbyticket.databinding.ActivityBusOrderDetailBinding;

import java.util.ArrayList;

/**
 * Also serves as the presenter's view callback target, so every overridden notify and show method
 * here runs when a presenter request finishes.
 */
public class BusOrderDetail extends TicketBaseActivity<BusOrderDetailPresenterTicket, ActivityBusOrderDetailBinding> implements BusOrderDetailPresenterTicket.OrderDetailView {
    /**
     * Comes from the "orderNo" intent extra and stays null when the intent has no extras; it is
     * reused for loading, refreshing, paying, cancelling and opening the e-ticket.
     */
    private String orderNo;
    private FaceDialog faceDialog;// 人脸识别对话框
    /**
     * Bottom button mode, read by performSubmitAction: 0 rebooks, 1 opens the refund screen, 2
     * opens the artificial refund notice, 3 cancels a pre-sale booking. updateOrderState resets it
     * to 0 on every refresh.
     */
    private int submitAction = 0;
    /**
     * Replaced each time a comment popup is shown, so the success and failure callbacks only reach
     * the most recent popup.
     */
    private EvaluatePopup evaluatePopup;//评价弹窗

    @Override
    protected void initCreate() {
        // The binding must exist before loadOrderDetail touches the advert view and before
        // bindClicks registers listeners.
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_bus_order_detail);
        loadOrderDetail();
        bindClicks();
    }

    private void loadOrderDetail() {
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            orderNo = bundle.getString("orderNo");
        }
        // Called even when orderNo is null, so the presenter gets whatever the extras held.
        mPresenter.getOrderDetail(orderNo);
        // Starts loading the advert view here; onDestroy releases it.
        mDataBinding.busOrderAdvent.initAdvent(mContext, "YOUR_AD_SLOT_ID").loadAD();
    }

    private void onBannerChoice(int index) {
        // Ignores positions outside the banner list, e.g. index 3 when only three banners are
        // loaded, and a null or empty list.
        if (mPresenter.mBannerList != null && !mPresenter.mBannerList.isEmpty() && index < mPresenter.mBannerList.size()) {
            handleBannerClick(mPresenter.mBannerList.get(index));
        }
    }

    private void handleBannerClick(BannerBeanG bannerBean) {
        // A banner with no jump URL does nothing, not even the click count.
        if (TextUtil.isEmptyString(bannerBean.getJumpUrl())) return;
        if (bannerBean.getJumpType() != BizJumpType.NO_JUMP) {
            if (bannerBean.getJumpType() == BizJumpType.H5) {
                mPresenter.addClickCount(bannerBean.getAdNo());
                // H5 banners are counted first, then opened in a web page titled with the banner
                // name, or with an empty title when the page head type is H5.
                customStartWeb(bannerBean.getPageHead() == BizHeadType.H5 ? "" : bannerBean.getName(), bannerBean.getJumpUrl());
            } else {
                // Any other jump type treats the jump URL as a PushCustomType key.
                jumpToActivity(PushCustomType.valuesOf(bannerBean.getJumpUrl()));
            }
        }
    }

    private void bindClicks() {
        // The title bar back arrow and the hardware back key share doBack, so both set the list
        // refresh result the same way.
        mDataBinding.busOrderDetailTitle.setOnBackListener(this::doBack);
        RxViewUtils.clicks(mDataBinding.busOrderDetailPayCancel, this::onCancelClick);
        // Continuing payment goes through the presenter, which may in turn call notifyNativePay.
        RxViewUtils.clicks(mDataBinding.busOrderDetailPaySubmit, this::continuePay2);
        RxViewUtils.clicks(mDataBinding.busOrderDetailSubmit, this::onSubmitClick);
        RxViewUtils.clicks(mDataBinding.busOrderDetailEvaluateAgain, this::onRebookClick);
        RxViewUtils.clicks(mDataBinding.busOrderDetailEvaluate, this::onEvaluateClick);
    }

    private void deleteTicketForResult(TicketRefundApplyResult data) {
        mPresenter.deleteTicket(data.getApplyId());
    }

    private void updateOrderState(OrderState state) {
        String orderState;
        if (state == OrderState.COMPLETED) {
            // 全部车票均已退票时显示退票成功
            int count = 0;
            // Counts the tickets in BACKED state. With two tickets that are both backed, count is
            // 2 and the title becomes the refund-success text; with one of two, the normal state
            // name is used. An empty ticket list also gives count 0 equal to size 0, so it shows
            // refund success.
            for (int i = 0; i < mPresenter.mOrderDetail.getTicketDetails().size(); i++) {
                if (mPresenter.mOrderDetail.getTicketDetails().get(i).getState() == TicketState.BACKED) {
                    count++;
                }
            }
            if (count == mPresenter.mOrderDetail.getTicketDetails().size())
                orderState = "退票成功";
            else
                orderState = mPresenter.mOrderDetail.getScheduleType() != ScheduleType.SHIFT_BST ? state.getName() : state.getPreName();
        } else {
            // SHIFT_BST schedules show the state's pre-sale wording (getPreName) in place of the
            // normal name.
            if (mPresenter.mOrderDetail.getScheduleType() != ScheduleType.SHIFT_BST)
                orderState = state.getName();
            else
                orderState = state.getPreName();
        }
        mDataBinding.busOrderDetailTitle.setTitle(orderState);
        // Hides both bottom controls and resets submitAction first, so nothing left over from an
        // earlier refresh stays visible.
        mDataBinding.busOrderDetailPayLayout.setVisibility(View.GONE);
        mDataBinding.busOrderDetailSubmit.setVisibility(View.GONE);
        submitAction = 0;
        if (state == OrderState.UNPAY) {
            mDataBinding.busOrderDetailPayLayout.setVisibility(View.VISIBLE);
            // Unpaid orders only show the pay bar with the total price; the submit button stays
            // hidden.
            mDataBinding.busOrderDetailPayPrice.setText("应付:￥" + mPresenter.mOrderDetail.getTotalPrice());
        } else if (state == OrderState.SELL_SUCCEED || state == OrderState.BACK) {
            String innerText = "再次预定";
            // The refund option needs both the order's refund flag and isCanRefund; showRefundType
            // "2" chooses the artificial refund (mode 2), anything else the normal refund (mode
            // 1). Failing either check leaves mode 0, so the button rebooks.
            if (mPresenter.mOrderDetail.getIsRefund().isType() && mPresenter.mOrderDetail.isCanRefund()) {
                mDataBinding.busOrderDetailSubmit.setVisibility(View.VISIBLE);
                if ("2".equals(mPresenter.mOrderDetail.getShowRefundType())) {
                    innerText = "申请跑腿退票";
                    submitAction = 2;
                } else {
                    innerText = getResources().getString(R.string.refund_ticket);
                    submitAction = 1;
                }
                mDataBinding.busOrderDetailSubmit.setText(innerText);
            } else {
                mDataBinding.busOrderDetailSubmit.setVisibility(View.VISIBLE);
                mDataBinding.busOrderDetailSubmit.setText(innerText);
            }
        } else if (state == OrderState.ALREADY_PAY) {
            // A paid order gets a button only when it is a SHIFT_BST booking with the refund flag
            // set; that button cancels the pre-sale (mode 3).
            if (ScheduleType.SHIFT_BST == mPresenter.mOrderDetail.getScheduleType() && mPresenter.mOrderDetail.getIsRefund().isType()) {
                submitAction = 3;
                mDataBinding.busOrderDetailSubmit.setVisibility(View.VISIBLE);
                mDataBinding.busOrderDetailSubmit.setText(getResources().getString(R.string.pre_cancel));
            }
        } else if ((state == OrderState.CLOSED || state == OrderState.REVOKE ||
                state == OrderState.CANCEL_PRE_SALE || state == OrderState.COMPLETED)) {
            // Finished or closed states offer rebooking, relying on submitAction still being 0
            // from the reset above.
            mDataBinding.busOrderDetailSubmit.setVisibility(View.VISIBLE);
            mDataBinding.busOrderDetailSubmit.setText("再次预定");
        }
        mDataBinding.busOrderDetailEvaluateLayout.setVisibility(View.GONE);
        if (mPresenter.mOrderDetail != null) {
            // When the order can be evaluated, the evaluation area replaces the submit button, and
            // its label depends on whether the order was already commented.
            if (BusHelp.isCanEvaluate(state, mPresenter.mOrderDetail.getServerTime(), mPresenter.mOrderDetail.getDrvTime())) {
                mDataBinding.busOrderDetailSubmit.setVisibility(View.GONE);
                mDataBinding.busOrderDetailEvaluateLayout.setVisibility(View.VISIBLE);
                String commentContent = mPresenter.mOrderDetail.getIsComment() == BooleanType.TRUE ? "查看评价" : "评价本次服务";
                mDataBinding.busOrderDetailEvaluate.setText(commentContent);
            }
        }

        // Banners load only for these four states; for the other states the banner view is never
        // set up.
        if (state == OrderState.SELL_SUCCEED || state == OrderState.COMPLETED || state == OrderState.CLOSED || state == OrderState.BACK) {
            loadBanner();
        }
    }

    private void onFaceDialogClick(Void unUsed) {
        showFaceDialog();
    }

    private void onRebookClick(Void unUsed) {
        jumpToRebookTicket();
    }

    private void onSubmitClick(Void unUsed) {
        performSubmitAction();
    }

    private void showFaceDialog() {
        // Created lazily on first use and then reused, so repeated taps show the same dialog
        // instance.
        if (faceDialog == null)
            faceDialog = new FaceDialog(this);
        faceDialog.show();
    }

    private void onCancelClick(Void unUsed) {
        showGiveUpPopup();
    }

    private void performSubmitAction() {
        // Does nothing until the order detail has loaded, because every branch below reads it.
        if (mPresenter.mOrderDetail == null) return;
        if (submitAction == 0) {
            jumpToRebookTicket();
        } else if (submitAction == 1) {
            jumpToRefund();
        } else if (submitAction == 2) {
            jumpToArtificial();
        } else if (submitAction == 3) {
            mPresenter.refundPreTicket();
        }
    }

    private void continuePay2(Void unUsed) {
        mPresenter.continuePay(orderNo);
    }

    private void cancelOrder2() {
        mPresenter.cancelOrder(orderNo);
    }

    private void onEvaluateClick(Void unUsed) {
        loadCommentData();
    }

    private void onInsuranceClick(View unUsed) {
        openInsurance();
    }

    private void openElectronTicket(View unUsed) {
        ETicketActivityTicket.show(mContext,orderNo);
    }

    private void openInvoice(View unUsed) {
        // Opens the invoice URL supplied with the order detail in a web page titled for electronic
        // invoices.
        customStartWeb("电子发票", mPresenter.mOrderDetail.getInvoiceJumpUrl());
    }

    private void openProtocol(View unUsed) {
        jumpToProtocolTotal(TicketProtocolType.BUS_BUY_TICKET);
    }

    private void showStationInfo(String stationNo) {
        mPresenter.getStationData(stationNo);
    }

    private void addProtocolView() {
        BusOrderProtocolView view = new BusOrderProtocolView(mContext);
        // Each add method builds a fresh view from the current mOrderDetail; the order of the
        // calls in notifyDetailData sets the vertical order on screen.
        view.setProtocolInfo(mPresenter.mOrderDetail);
        view.setOnInsuranceClick(this::onInsuranceClick);
        view.setOnProtocolClick(this::openProtocol);
        view.setOnInvoiceClick(this::openInvoice);
        mDataBinding.busOrderDetailLayout.addView(view);
    }

    private void addPriceView() {
        BusOrderPriceView view = new BusOrderPriceView(mContext);
        view.setPriceInfo(mPresenter.mOrderDetail);
        mDataBinding.busOrderDetailLayout.addView(view);
    }

    private void addPassengerView() {
        BusOrderPassengerView view = new BusOrderPassengerView(mContext);
        view.setPassengerInfo(mPresenter.mOrderDetail);
        mDataBinding.busOrderDetailLayout.addView(view);
    }

    private void addNotifyView() {
        // Shown only for unpaid SHIFT_BST bookings; the pre-sale date is reformatted from
        // yyyy-MM-dd to the month-and-day pattern used in the notice text.
        if (mPresenter.mOrderDetail.getScheduleType() == ScheduleType.SHIFT_BST && mPresenter.mOrderDetail.getOrderState() == OrderState.UNPAY) {
            NotifyView view = new NotifyView(mContext);
            String preDate = DateUtil.getDateTime(mPresenter.mOrderDetail.getPreSaleDate(), "yyyy-MM-dd", "MM月dd日");
            view.showNotifyText("车站预计" + preDate + "售票，开售后优先抢票");
            mDataBinding.busOrderDetailLayout.addView(view);
        }
    }

    private void addOrderInfoView() {
        BusOrderInfoView view = new BusOrderInfoView(mContext);
        // Full width and wrapped height, with 15dp margins on the left and right.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Sets 15dp left and right margins, converted to pixels, at full width and wrapped height.
        lp.setMargins(Dip.dip2px(15), 0, Dip.dip2px(15), 0);
        view.setLayoutParams(lp);
        view.setOrderInfo(mPresenter.mOrderDetail);
        // Tapping a station asks the presenter for map data, which then comes back through
        // jumpToStation.
        view.setOnStationClick(this::showStationInfo);
        mDataBinding.busOrderDetailLayout.addView(view);
    }

    private void addCarView() {
        // The car section only appears for sold orders whose schedule type is SHIFT_CUSTOM;
        // tapping it calls doCall.
        if (mPresenter.mOrderDetail.getOrderState() == OrderState.SELL_SUCCEED && mPresenter.mOrderDetail.getScheduleType() == ScheduleType.SHIFT_CUSTOM) {
            BusOrderCarView view = new BusOrderCarView(mContext);
            view.setOrderInfo(mPresenter.mOrderDetail);
            view.setOnCarClick(this::doCall);
            mDataBinding.busOrderDetailLayout.addView(view);
        }
    }

    private void addTipView() {
        BusOrderTipView view = new BusOrderTipView(mContext);
        view.setOrderTip(mContext, mPresenter.mOrderDetail);
        view.setOnElectronTicketClick(this::openElectronTicket);
        mDataBinding.busOrderDetailLayout.addView(view);
    }

    private void addFaceView() {
        // The face section is added only when the order's face field is exactly "1", and tapping
        // it opens the face dialog.
        if ("1".equals(mPresenter.mOrderDetail.getFace())) {
            BusOrderFaceView view = new BusOrderFaceView(mContext);
            view.getStationName(mPresenter.mOrderDetail.getStartStationName());
            mDataBinding.busOrderDetailLayout.addView(view);
            RxViewUtils.clicks(view, this::onFaceDialogClick);
        }
    }

    private void openInsurance() {
        Intent intent = new Intent(mContext, BusInsuranceActivityTicket.class);
        // The cast requires getTicketDetails to return an actual ArrayList of Parcelable items;
        // any other List type throws ClassCastException here.
        intent.putParcelableArrayListExtra("ticketDetails", (ArrayList<? extends Parcelable>) mPresenter.mOrderDetail.getTicketDetails());
        startActivity(intent);
    }

    private void showGiveUpPopup() {
        // The right (confirm) button cancels the order; the left button just closes the popup.
        new TextPopup(this).setType(TextPopup.TEXT_TWO_BUTTON)
                .setText(getResources().getString(R.string.ask_give_up_ticket), ContextCompat.getColor(this, R.color.black))
                .setButton(getResources().getString(com.caltevan.lib.R.string.cancel), getResources().getString(com.caltevan.lib.R.string.ensure))
                .setOnRightListener(this::cancelOrder2).showPopup();
    }

    private void loadCommentData() {
        if (mPresenter.mOrderDetail != null) {
            // Checks evaluability again at tap time. A commented order fetches the existing
            // comment (leading to showCommentedPopup); otherwise it fetches the fixed comment
            // template (leading to showCommentPopup).
            if (BusHelp.isCanEvaluate(mPresenter.mOrderDetail.getOrderState(), mPresenter.mOrderDetail.getServerTime(), mPresenter.mOrderDetail.getDrvTime())) {
                if (mPresenter.mOrderDetail.getIsComment() == BooleanType.TRUE) {
                    mPresenter.getUserCommentContent(mPresenter.mOrderDetail.getOrderNo());
                } else {
                    mPresenter.getCommentTemplate("20200630110010839O1tF");
                }
            }
        }
    }

    private void loadBanner() {
        mDataBinding.busOrderBanner.setBannerRound();
        mDataBinding.busOrderBanner.setOnChoiceListener(this::onBannerChoice);
        // The presenter fills mBannerPid and then calls notifyBanner, which shows or hides the
        // banner.
        mPresenter.getBannerData();
    }

    @Override
    protected BusOrderDetailPresenterTicket initPresenter() {
        return new BusOrderDetailPresenterTicket(this, this, new BusModel());
    }

    @Override
    public void doBack() {
        // Returns the list-refresh result code only when the presenter recorded a data change, so
        // the order list reloads only then.
        if (mPresenter.isChangeData)
            setResult(PageType.MAIN_BUS_ORDER_LIST_REFRESH.getType());
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code of 1, whether from the refund screen (request 1) or the artificial
        // notice (request 0), reloads the order detail.
        if (resultCode == 1) {
            mPresenter.getOrderDetail(orderNo);
        }
    }

    /**
     * 重新预定
     */
    public void jumpToRebookTicket() {
        Intent intent = new Intent(mContext, MainActivityTicket.class);
        intent.putExtra("startStation", mPresenter.getStartStation());
        intent.putExtra("endStation", mPresenter.getEndStation());
        intent.putExtra("pageType", PageType.MAIN_BUS_ORDER_LIST_RE_BUY.getType());
        // SINGLE_TOP lets an existing main screen at the top of the task take the stations and
        // page type without being stacked again.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        customStartActivity(intent);
    }

    /**
     * 前往退票界面
     */
    public void jumpToRefund() {
        Bundle bundle = new Bundle();
        bundle.putString("refundType", mPresenter.mOrderDetail.getRefundType());
        bundle.putString("orderId", mPresenter.mOrderDetail.getOrderNo());
        bundle.putParcelableArrayList("tickets", (ArrayList<? extends Parcelable>) mPresenter.mOrderDetail.getTicketDetails());
        // Request code 1; the refund screen's result code decides in onActivityResult whether the
        // detail reloads.
        IntentUtil.startActivityForResult(mContext, BusRefund.class, bundle, 1);
    }

    /**
     * 前往申请人工退款的地方
     */
    public void jumpToArtificial() {
        Intent artificial = new Intent(mContext, BusArtificialNotice.class);
        artificial.putExtra("orderId", mPresenter.mOrderDetail.getOrderNo());
        artificial.putExtra("refundType", mPresenter.mOrderDetail.getRefundType());
        startActivityForResult(artificial, 0);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // doBack finishes the screen, and the key event is then still passed to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) doBack();
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void notifyNativePay() {
        // Called by the presenter when payment has to continue in the app's own pay screen, which
        // is told it came from the order detail page.
        Intent intentPay = new Intent(mContext, BusPay.class);
        intentPay.putExtra("orderId", orderNo);
        intentPay.putExtra("pageType", PageType.MAIN_BUS_ORDER_DETAIL.getType());
        customStartActivity(intentPay);
    }

    @Override
    public void notifyDetailData() {
        // Clears every section first, so repeated detail notifications (for example after a refund
        // reload) do not duplicate views.
        mDataBinding.busOrderDetailLayout.removeAllViews();

        // Runs before the sections are added; it sets the title, bottom buttons, evaluation area
        // and banner loading.
        updateOrderState(mPresenter.mOrderDetail.getOrderState());

        addTipView();
        addFaceView();
        addOrderInfoView();
        addCarView();
        addNotifyView();
        addPassengerView();
        addPriceView();
        addProtocolView();
    }

    @Override
    public void jumpToStation(MapStationInfo data) {
        Intent intent = new Intent(mContext, BusMapStation.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", data);
        intent.putExtra("data", bundle);
        customStartActivity(intent);
    }

    @Override
    public void commentSuccessResult() {
        if (evaluatePopup != null) evaluatePopup.showSuccessState();
        // Marks the order as commented in memory, so the next evaluate tap fetches the saved
        // comment; the button label keeps its old text until the next refresh.
        mPresenter.mOrderDetail.setIsComment(BooleanType.TRUE);
    }

    @Override
    public void commentFailResult() {
        if (evaluatePopup != null) evaluatePopup.showFailState();
    }

    /**
     * Created without a Looper, so it is bound to the thread that builds the activity (normally
     * the main thread); notifyBanner posts through it so the banner is updated there.
     */
    private Handler bannerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // An empty picture list hides the banner completely, and a non-empty one makes
                    // it visible with those URLs.
                    if (mPresenter.mBannerPid.size() > 0) {
                        mDataBinding.busOrderBanner.setVisibility(View.VISIBLE);
                        mDataBinding.busOrderBanner.setListByUrl(mPresenter.mBannerPid);
                    } else {
                        mDataBinding.busOrderBanner.setVisibility(View.GONE);
                    }
                    break;
            }
        }
    };

    @Override
    public void notifyBanner() {
        bannerHandler.sendEmptyMessage(0);
    }


    /**
     * 评论提交弹窗
     */
    @Override
    public void showCommentPopup(CommentTemplateG template) {
        // A null template is ignored; an open popup is dismissed before a new one takes its place.
        if (template != null) {
            if (mPresenter.mOrderDetail == null) return;
            if (evaluatePopup != null && evaluatePopup.isShowing())
                evaluatePopup.dismiss();
            evaluatePopup = new EvaluatePopup(mContext)
                    .setCommentState(false)
                    .setTemplateData(template)
                    .setOnSubmitListener(new EvaluatePopup.OnSubmitListener() {
                        @Override
                        public void onSubmit(EvaluateReq req) {
                            // Submitting first fetches the user's phone; the presenter then calls
                            // notifyUserPhone, which sends the comment.
                            mPresenter.getUserPhone(template.getTemplateNo(), req);
                        }

                        @Override
                        public void onShow() {
                            // Showing the popup also asks for the user's existing comment on this
                            // order, while going back reloads the same template.
                            mPresenter.getUserCommentContent(mPresenter.mOrderDetail.getOrderNo());
                        }

                        @Override
                        public void onBack() {
                            mPresenter.getCommentTemplate("20200630110010839O1tF");
                        }
                    }).showPopup();
        }
    }

    @Override
    public void showCommentedPopup(UserCommentResultG data) {
        // A null comment result shows nothing; otherwise any open popup is replaced by a read-only
        // one holding the saved comment.
        if (data == null) return;
        if (evaluatePopup != null && evaluatePopup.isShowing())
            evaluatePopup.dismiss();
        evaluatePopup = new EvaluatePopup(mContext)
                .setCommentState(true)
                .setCommentData(data)
                .showPopup();
    }

    @Override
    public void notifyUserPhone(String data, String templateNo, EvaluateReq req) {
        // Sends the comment with the template number, the order number, the user token, the phone
        // from the previous step, the ticket business type and the start station.
        mPresenter.commitComment(templateNo, req, mPresenter.mOrderDetail.getOrderNo(),
                BaseApplication.getInstance().getUserToken(), data, BizType.TICKET.getType(),
                mPresenter.mOrderDetail.getStartStationNo());
    }

    @Override
    public void notifyPreRefund(TicketRefundApplyResult data) {
        String refundDesc;
        TextPopup popup;
        // A non-empty, positive rate is shown as a percentage fee, e.g. "0.5" becomes 50.0 before
        // subZeroAndDot formats it and "%" is appended. A rate that is not a number throws
        // NumberFormatException; an empty rate or one of 0 or below uses the plain confirmation
        // text.
        if (!TextUtil.isEmptyString(data.getRefundRate()) && Double.parseDouble(data.getRefundRate()) > 0) {
            refundDesc = TextUtil.subZeroAndDot(Double.parseDouble(data.getRefundRate()) * 100) + "%";
            String tip = "取消预约购票会收取票价" + refundDesc + "的手续费，确认取消吗？";
            // The fee text is highlighted in orange inside the black message, and confirming
            // deletes the pre-sale ticket by its apply id.
            popup = new TextPopup(this).setText(tip, ContextCompat.getColor(this, R.color.black), ContextCompat.getColor(this, R.color.orange_3), refundDesc)
                    .setType(TextPopup.TEXT_TWO_BUTTON)
                    .setButton(getResources().getString(com.caltevan.car.client.R.string.think_again), getResources().getString(R.string.insure))
                    .setOnRightListener(() -> deleteTicketAfterPopup(data));
        } else {
            popup = new TextPopup(this)
                    .setText(getResources().getString(R.string.insure_cancel_pre_book), ContextCompat.getColor(this, R.color.black))
                    .setType(TextPopup.TEXT_TWO_BUTTON).setButton(getResources().getString(com.caltevan.car.client.R.string.think_again), getResources().getString(R.string.insure))
                    .setOnRightListener(()->deleteTicketForResult(data));
        }
        popup.showPopup();
    }

    private void deleteTicketAfterPopup(TicketRefundApplyResult data) {
        mPresenter.deleteTicket(data.getApplyId());
    }

    @Override
    public void notifyRefundSucceed() {
        // Once the pre-sale cancellation succeeds, the app moves to the cancellation result screen
        // without closing this one.
        Intent intentRefund = new Intent(mContext, BusPreCancel.class);
        customStartActivity(intentRefund);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the advert view that loadOrderDetail started.
        mDataBinding.busOrderAdvent.onDestroy();
    }
}
