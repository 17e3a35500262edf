/*
 * Shows one bus ticket order's detail screen. The order number comes from the launch extras, the
 * presenter loads the order, and its notifyDetailData callback rebuilds the section views inside
 * iconLayout and sets the bottom action button. The loaded order lives in the presenter's
 * orderDetail field, which most handlers here read, so they only work once a load has finished. A
 * single actionType value, chosen in updateActionButtons, decides what the bottom subtitle button
 * does: refund page, errand refund, pre-sale cancel or comment. Other presenter callbacks open
 * follow-up screens or show popups, while pull-to-refresh and some activity results reload the
 * order.
 */
package com.caltevan.ticket.expand.bus;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.bean.EvaluateReq;
import com.caltevan.base.data.enums.AdvertType;
import com.caltevan.base.data.enums.BizType;
import com.caltevan.base.data.enums.BooleanType;
import com.caltevan.base.data.global.CommentTemplateG;
import com.caltevan.base.data.global.InvoiceCheckResultG;
import com.caltevan.base.data.global.MemberLineResultG;
import com.caltevan.base.data.global.UserCommentResultG;
import com.caltevan.base.util.JasonParsons;
import com.caltevan.base.widget.evaluate.EvaluatePopup;
import com.caltevan.lib.inter.OnChoiceListener;
import com.caltevan.lib.popup.ChoicePopup;
import com.caltevan.lib.popup.TextPopup;
import com.caltevan.lib.util.DateUtil;
import com.caltevan.lib.util.Dip;
import com.caltevan.lib.util.MyHandler;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.lib.widget.NotifyView;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.data.dao.bean.MapStationInfo;
import com.caltevan.ticket.data.entity.bus.BusShiftInfo;
import com.caltevan.ticket.data.entity.bus.TicketRefundApplyResult;
import com.caltevan.ticket.data.enums.OrderState;
import com.caltevan.ticket.data.enums.RefundModeType;
import com.caltevan.ticket.data.enums.RefundType;
import com.caltevan.ticket.data.enums.ScheduleType;
import com.caltevan.ticket.data.enums.TicketPageType;
import com.caltevan.ticket.data.enums.TicketProtocolType;
import com.caltevan.ticket.expand.bus.presenter.BusOrderDetailPresenter;
import com.caltevan.ticket.expand.bus.widget.BusOrderCarView;
import com.caltevan.ticket.expand.bus.widget.BusOrderFaceView;
import com.caltevan.ticket.expand.bus.widget.BusOrderPassengerView;
import com.caltevan.ticket.expand.bus.widget.BusOrderPriceView;
import com.caltevan.ticket.expand.bus.widget.BusOrderProtocolView;
import com.caltevan.ticket.expand.bus.widget.BusOrderRefundView;
import com.caltevan.ticket.expand.bus.widget.BusOrderRevenueView;
import com.caltevan.ticket.expand.bus.widget.BusOrderTipView;
import com.caltevan.ticket.expand.bus.widget.FaceDialog;
import com.caltevan.ticket.expand.bus.widget.shift.BusOrderInfoView;
import com.caltevan.ticket.expand.eticket.ETicketActivity;
import com.caltevan.ticket.expand.pay.BusPayActivity;
import com.caltevan.ticket.mvp.BaseTicketActivity;
import com.caltevan.ticket.mvp.model.BusModel;
import com.caltevan.ticket.util.MapNavigationHelper;
import com.caltevan.ticket.util.RxViewUtils;
import com.caltevan.ticket.util.TicketAppUtil;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.ticket.binding.BusOrderDetailBinding3;
import app.ticket.binding.TrainBusUtil;

import org.jetbrains.annotations.NotNull;

/**
 * Serves as the presenter's OrderDetailView. The presenter built in initPresenter talks back
 * through the notify*, show* and jump* methods below, and this class reads order data from
 * mPresenter.orderDetail rather than keeping its own copy.
 */
public class BusOrderDetailActivity extends BaseTicketActivity<BusOrderDetailPresenter, BusOrderDetailBinding3> implements BusOrderDetailPresenter.OrderDetailView {

    /**
     * Resolved once in readIntentData and reused for every reload, payment, invoice and comment
     * call. It stays null when the extras carry neither an orderNo key nor a usable param.
     */
    private String orderNo;
    /**
     * Holds the latest evaluation popup. It is replaced each time a comment popup is shown, so
     * success and fail states go to the newest one, and it is dismissed in onDestroy.
     */
    private EvaluatePopup evaluatePopup;
    /**
     * Created lazily on the first face-view tap and then reused for later taps.
     */
    private FaceDialog faceDialog;
    /**
     * Assigned only when addRefundView builds a refund-standard section for the current load.
     */
    private BusOrderRefundView refundView;

    /**
     * 点击的类型
     * 0->不可点击状态 1->申请退票 2->跑腿退票
     */
    private int actionType = 0;

    /**
     * Map-app chooser. A previous one is dismissed before a new one opens, and again in onDestroy.
     */
    private ChoicePopup choicePopup = null;

    /**
     * Sets the data binding first because every later step touches mDataBinding views.
     * readIntentData is called before the listeners are wired, and it starts the first load.
     */
    @Override
    protected void initCreate() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_bus_order_detail);
        setDefaultStatusBar(false);
        immersiveStatusBar();
        mDataBinding.titleView.setStatusBar(mContext);
        readIntentData();
        bindClicks();
        bindRefresh();
    }

    @Override
    protected BusOrderDetailPresenter initPresenter() {
        // Wires a fresh BusModel into the presenter, with this activity serving as both context
        // and view callback.
        return new BusOrderDetailPresenter(this, this, new BusModel());
    }

    /**
     * Prefers a direct "orderNo" extra. Otherwise it falls back to a "param" string that
     * JasonParsons.parseToMapString turns into a map, and takes the map's orderNo entry. An empty
     * param leaves orderNo unset.
     */
    private void readIntentData() {
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            if (bundle.containsKey("orderNo")) {
                orderNo = bundle.getString("orderNo");
            } else if (bundle.containsKey("param")) {
                String param = bundle.getString("param");
                if (!TextUtil.isEmptyString(param)) {
                    Map<String, String> map = JasonParsons.parseToMapString(param);
                    orderNo = map.get("orderNo");
                }
            }
        }
        // Runs even when no order number was found, so the presenter receives null in that case.
        mPresenter.loadOrderDetail(orderNo);
    }

    /**
     * The view names do not match their roles. textView gives up ticketing, hintText pays,
     * subtitleText is the bottom action whose meaning comes from actionType, titleText queries the
     * shift, and actionButton opens feedback.
     */
    private void bindClicks() {
        mDataBinding.titleView.setOnBackListener(this::notifyToBack);
        RxViewUtils.clicks(mDataBinding.textView, this::onGiveUpClick);
        RxViewUtils.clicks(mDataBinding.hintText, this::onPayForwardClick);
        RxViewUtils.clicks(mDataBinding.subtitleText, this::onActionClick);
        RxViewUtils.clicks(mDataBinding.titleText, this::onShiftInfoClick);
        RxViewUtils.clicks(mDataBinding.actionButton, this::onFeedbackClick);
    }

    private void bindRefresh() {
        // A pull gesture does not reload at once; refreshOrderDetail delays the load by 500 ms.
        mDataBinding.refreshLayout.setOnRefreshListener(this::refreshOrderDetail);
    }

    private void onActionClick(Void v) {
        handleActionClick();
    }

    private void onShiftInfoClick(Void v) {
        queryShift();
    }

    private void onFeedbackClick(Void v) {
        // Opens feedback tagged with a page label, the business label, this order and the ticket
        // business type.
        pushToFeedBack("汽车票-订单详情", "汽车票", orderNo, BizType.TICKET.getType());
    }

    /**
     * 显示人脸弹窗
     */
    private void onFaceClick(Void v) {
        showFaceDialog();
    }

    /**
     * 放弃出票
     */
    private void onGiveUpClick(Void v) {
        showGiveUpPopup();
    }

    /**
     * 付款
     */
    private void onPayForwardClick(Void v) {
        // The presenter's reply arrives through notifyNativePay, which picks SDK payment or
        // BusPayActivity.
        mPresenter.requestPayForward(orderNo);
    }

    /**
     * 底部操作按钮点击
     */
    private void handleActionClick() {
        // Taps that arrive before the first load completes are ignored, because every branch below
        // reads orderDetail.
        if (null == mPresenter.orderDetail) {
            return;
        }
        // actionType values as set in updateActionButtons are: 1 opens the refund page, 2 starts
        // an errand refund, 3 asks the presenter to pre-cancel, and 4 opens the comment flow. At 0
        // a tap does nothing.
        if (actionType == 1) {
            openRefundPage();
        } else if (actionType == 2) {
            openRefund();
        } else if (actionType == 3) {
            mPresenter.applyRefund();
        } else if (actionType == 4) {
            checkComment();
        }
    }

    /**
     * 显示放弃出票弹窗
     */
    private void showGiveUpPopup() {
        // Shows a two-button prompt. Only the right (ensure) button calls giveUpOrder, while
        // cancel just closes the popup.
        new TextPopup(this).setType(TextPopup.TEXT_TWO_BUTTON).setText(getResources()
                .getString(R.string.ask_give_up_ticket), ContextCompat.getColor(this, R.color.black))
                .setButton(getResources().getString(R.string.cancel), getResources().getString(R.string.ensure))
                .setOnRightListener(this::giveUpOrder).showPopup();
    }

    /**
     * 显示人脸弹窗
     */
    private void showFaceDialog() {
        if (null == faceDialog) {
            faceDialog = new FaceDialog(this);
        }
        faceDialog.show();
    }

    /**
     * 放弃出票
     */
    private void giveUpOrder(){
        mPresenter.giveUpOrder(orderNo);
    }

    /**
     * 点击退票
     */
    public void openRefund(){
        Intent intent;
        if(mPresenter.orderDetail.getErrandRefundModeEnum() == RefundModeType.ORDER){
            intent = new Intent(mContext, BusRunRefundActivity.class);
        }else {
            intent = new Intent(mContext, BusArtificialActivity.class);
            intent.putExtra("refundType",mPresenter.orderDetail.getRefundType());
        }
        intent.putExtra("orderNo",mPresenter.orderDetail.getOrderNo());
        intent.putExtra("pageType", TicketPageType.BUS_ARTIFICIAL.getType());
        // The BUS_ARTIFICIAL type is both the pageType extra and the second argument here.
        // onActivityResult reloads the order when a result code equal to this value comes back.
        customStartSingleActivity(intent,TicketPageType.BUS_ARTIFICIAL.getType());
    }

    /**
     * 查询运行班次
     */
    public void queryShift() {
        if (null == mPresenter.orderDetail) {
            return;
        }
        // Reformats drvTime from "yyyy-MM-dd HH:mm" to "yyyy-MM-dd", keeping only the day, before
        // querying shifts for this order.
        String drvTime = DateUtil.getDateTime(mPresenter.orderDetail.getDrvTime(),
                "yyyy-MM-dd HH:mm", "yyyy-MM-dd");
        mPresenter.queryShiftByOrder(mPresenter.orderDetail.getOrderNo(), drvTime);
    }

    /**
     * 申请退票
     */
    public void openRefundPage(){
        Bundle bundle = new Bundle();
        bundle.putString("refundType", mPresenter.orderDetail.getRefundType());
        bundle.putString("orderId", mPresenter.orderDetail.getOrderNo());
        bundle.putParcelableArrayList("tickets", mPresenter.orderDetail.getTicketDetails());
        Intent intent = new Intent(mContext, BusRefundActivity.class);
        intent.putExtra("bundle", bundle);
        customStartSingleActivity(intent, 1);
    }

    /**
     * 展示增值广告
     */
    private void loadAdvert() {
        // Requests the order-detail advert slot for the ticket business into bannerView. Most
        // other arguments are empty or null.
        initAdvertView(AdvertType.ORDER_DETAIL, "", BizType.TICKET.getType(), "",
                null, mDataBinding.bannerView,null,null,false);
    }

    /**
     * title显示操作
     */
    @SuppressLint("SetTextI18n")
    private void updateActionButtons(OrderState orderState) {
        // Hides all three areas and resets actionType to 0 first, so a reload never keeps a button
        // from an earlier order state. After that, exactly one of frameLayout (the pay bar) or
        // contentLayout is made visible.
        mDataBinding.frameLayout.setVisibility(View.GONE);
        mDataBinding.contentLayout.setVisibility(View.GONE);
        mDataBinding.subtitleText.setVisibility(View.GONE);

        actionType = 0;
        // Reads the tip view's payment-timeout flag, so initTipView must run before this.
        // notifyDetailData keeps that order. An unpaid order whose pay window has expired
        // therefore gets contentLayout instead of the pay bar.
        boolean isPay = orderState == OrderState.UNPAY && !mDataBinding.tipView.getIsPayOutTime();
        (isPay ? mDataBinding.frameLayout : mDataBinding.contentLayout).setVisibility(View.VISIBLE);

        // 支付逻辑
        if (isPay) {
            // The amount is the raw getTotalPrice value after a fixed prefix, with no formatting
            // applied here.
            mDataBinding.labelText.setText("应付:¥" + mPresenter.orderDetail.getTotalPrice());
        }
        else if (orderState == OrderState.SELL_SUCCEED || orderState == OrderState.BACK) {
            // The refund button needs both isRefund and isCanRefund. When the displayed refund
            // type equals the artificial type's string, the errand flow (2) is used; otherwise the
            // normal refund page (1) is used.
            if (mPresenter.orderDetail.isRefund() && mPresenter.orderDetail.isCanRefund()) {
                mDataBinding.subtitleText.setVisibility(View.VISIBLE);
                if (RefundType.REFUND_ARTIFICIAL.getType().equals(mPresenter.orderDetail.getShowRefundType())) {
                    actionType = 2;
                    mDataBinding.subtitleText.setText("跑腿退票");
                } else {
                    actionType = 1;
                    mDataBinding.subtitleText.setText("申请退票");
                }
            }
        }
        else if (orderState == OrderState.ALREADY_PAY) {
            // A paid order that has not yet been ticketed gets the pre-cancel button (3), but only
            // for SHIFT_BST schedules that allow refund.
            if (ScheduleType.SHIFT_BST == mPresenter.orderDetail.getScheduleTypeEnum()) {
                if (mPresenter.orderDetail.isRefund()) {
                    actionType = 3;
                    mDataBinding.subtitleText.setVisibility(View.VISIBLE);
                    mDataBinding.subtitleText.setText(getResources().getString(R.string.pre_cancel));
                }
            }
        }

        // Runs after the state branches, so it overrides them. For example, a SELL_SUCCEED order
        // that was given actionType 1 becomes 4 once isExpiredOrder returns true for its state,
        // server time and drive time.
        if (null != mPresenter.orderDetail && TrainBusUtil.isExpiredOrder(orderState, mPresenter.orderDetail.getServerTime(), mPresenter.orderDetail.getDrvTime())) {
            actionType = 4;
            mDataBinding.subtitleText.setVisibility(View.VISIBLE);
            // The label depends on whether the order already has a comment. checkComment uses the
            // same flag to choose between viewing the comment and writing a new one.
            mDataBinding.subtitleText.setText(mPresenter.orderDetail.getIsComment() == BooleanType.TRUE ? "查看评价" : "评价本次服务");
        }

        // 展示广告
        if (orderState == OrderState.SELL_SUCCEED || orderState == OrderState.COMPLETED
                || orderState == OrderState.CLOSED || orderState == OrderState.BACK) {
            // The advert loads only for sold, completed, closed or refunded orders.
            loadAdvert();
        }

        // 定制班次名
        if (ScheduleType.SHIFT_CUSTOM == mPresenter.orderDetail.getScheduleTypeEnum()) {
            // Custom-schedule orders hide titleText. That view is also the click target for
            // queryShift, so the shift query is unreachable for them.
            mDataBinding.titleText.setVisibility(View.GONE);
        }
    }

    /**
     * 获取订单详情
     */
    @Override
    public void notifyDetailData() {
        // Clears all earlier sections so a reload does not duplicate them. The add calls below run
        // in on-screen order from top to bottom, and the tip view is set up before
        // updateActionButtons because isPay reads its timeout flag.
        mDataBinding.iconLayout.removeAllViews();

        // 设置顶部提示View
        initTipView();

        // 设置按钮
        updateActionButtons(mPresenter.orderDetail.getOrderState());

        // 设置已出票View
        addFaceView();

        // 设置班次View
        addShiftInfoView();

        // 设置车辆View
        addCarView();

        // 提醒View
        addPreSaleNotify();

        // 设置乘车人View
        addPassengerView();

        // 优享服务
        addRevenueView();

        // 票价View
        addPriceView();

        // 退票标准
        addRefundView();

        // 设置协议View
        addProtocolView();
    }

    /**
     * 设置顶部提示View
     */
    private void initTipView() {
        // 顶部提示
        mDataBinding.tipView.setOrderTip(mContext, mPresenter.orderDetail);
        // The tip view reports two events: the payment window running out, and a tap on the
        // electronic ticket.
        mDataBinding.tipView.setOnOnTipListener(new BusOrderTipView.OnTipListener() {
            @Override
            public void payOutTime() {
                // Flags the order list for a refresh, since the order's state changed while this
                // screen was open. The pay bar is then hidden so payment can no longer start.
                BusOrderListActivity.needRefresh = true;
                mDataBinding.frameLayout.setVisibility(View.GONE);
            }

            @Override
            public void jumpToElectron() {
                // Opens the electronic ticket for this screen's order number.
                ETicketActivity.start(mContext, orderNo);
            }
        });
    }

    /**
     * 设置已出票View
     */
    private void addFaceView() {
        // The face section appears only when getFace equals BooleanType.TRUE's value. The
        // comparison is called on the constant's value, so a null face simply skips the section.
        if(BooleanType.TRUE.getValue().equals(mPresenter.orderDetail.getFace())){
            BusOrderFaceView faceView = new BusOrderFaceView(mContext);
            faceView.getStationName(mPresenter.orderDetail.getStartStationName());
            mDataBinding.iconLayout.addView(faceView);
            // Tapping the face section opens the shared FaceDialog via onFaceClick.
            RxViewUtils.clicks(faceView,this::onFaceClick);
        }
    }

    /**
     * 设置班次View
     */
    private void addShiftInfoView() {
        // The shift section is always added, with 15 dp horizontal margins set in code.
        BusOrderInfoView infoView = new BusOrderInfoView(mContext);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(Dip.dip2px(15), 0, Dip.dip2px(15), 0);
        infoView.setLayoutParams(params);
        infoView.setOrderInfo(mPresenter.orderDetail);
        infoView.setOnShiftListener(new BusOrderInfoView.OnShiftListener() {
            @Override
            public void onStation(@NotNull String stationNo) {
                // Station taps ask the presenter for station map data. jumpToStation is this
                // view's callback that opens the station screen.
                mPresenter.loadStationMap(stationNo);
            }

            @Override
            public void onNavi(@NotNull String stationName, @NotNull LatLng latLng) {
                // Navigation taps open the map-app chooser with the station's name and
                // coordinates.
                showMapChoice(stationName, latLng);
            }
        });
        mDataBinding.iconLayout.addView(infoView);
    }

    /**
     * 设置提醒View
     */
    private void addPreSaleNotify() {
        // The pre-sale notice appears only for unpaid SHIFT_BST orders. The pre-sale date is
        // reformatted from "yyyy-MM-dd" to "MM月dd日" inside the message.
        if (mPresenter.orderDetail.getScheduleTypeEnum() == ScheduleType.SHIFT_BST
                && mPresenter.orderDetail.getOrderState() == OrderState.UNPAY) {
            NotifyView notifyView = new NotifyView(mContext);
            String text = "车站预计" + DateUtil.getDateTime(mPresenter.orderDetail.getPreSaleDate(),"yyyy-MM-dd","MM月dd日")
                    + "售票，开售后优先抢票";
            notifyView.showNotifyText(text);
            mDataBinding.iconLayout.addView(notifyView);
        }
    }

    /**
     * 设置车辆View
     */
    private void addCarView() {
        // The vehicle section appears only when the order's show-transport flag reports true. Its
        // callbacks either dial the given phone or open the driver-location screen.
        if (mPresenter.orderDetail.isShowTransportInfo().isType()) {
            BusOrderCarView carView = new BusOrderCarView(mContext);
            carView.setOrderInfo(mPresenter.orderDetail);
            carView.setOnCarClick(new BusOrderCarView.OnCarClick() {
                @Override
                public void onCall(String phone) {
                    doCall(phone);
                }

                @Override
                public void onLocation() {
                    // 开启司机定位
                    openDriverLocation();
                }
            });
            mDataBinding.iconLayout.addView(carView);
        }
    }

    /**
     * 设置乘车人View
     */
    private void addPassengerView() {
        BusOrderPassengerView passengerView = new BusOrderPassengerView(mContext);
        passengerView.setPassengerInfo(mPresenter.orderDetail);
        mDataBinding.iconLayout.addView(passengerView);
    }

    /**
     * 优享服务
     */
    private void addRevenueView() {
        // The premium-service section is skipped for unpaid, paid-but-unticketed and closed
        // orders, and whenever the revenue strategy is null. Both conditions must hold before it
        // is added.
        boolean isOk = mPresenter.orderDetail.getOrderState() != OrderState.UNPAY && mPresenter.orderDetail.getOrderState() != OrderState.ALREADY_PAY
                && mPresenter.orderDetail.getOrderState() != OrderState.CLOSED;
        boolean isData = null != mPresenter.orderDetail.getRevenueStrategy();
        if (isOk && isData) {
            BusOrderRevenueView revenueView = new BusOrderRevenueView(mContext, null);
            revenueView.setRevenueInfo(mPresenter.orderDetail.getRevenueStrategy());
            revenueView.setOnOrderRevenueListener(new BusOrderRevenueView.OnOrderRevenueListener() {
                @Override
                public void onInsure() {
                    // 打开保险
                    openInsurance(true);
                }

                @Override
                public void onService() {
                    // Uses a distinct page label so feedback from the premium-service section can
                    // be told apart from the title feedback button.
                    pushToFeedBack("汽车票-订单详情-优享服务", "汽车票", orderNo, BizType.TICKET.getType());
                }
            });
            mDataBinding.iconLayout.addView(revenueView);
        }
    }

    /**
     * 设置票价View
     */
    private void addPriceView() {
        BusOrderPriceView priceView = new BusOrderPriceView(mContext);
        priceView.setPriceInfo(mPresenter.orderDetail);
        mDataBinding.iconLayout.addView(priceView);
    }

    /**
     * 退票标准
     */
    private void addRefundView() {
        // The refund-standard section is added only when the order reports isDoOrderRunRefund.
        if (mPresenter.orderDetail.isDoOrderRunRefund()) {
            // 设置退票标准View
            refundView = new BusOrderRefundView(mContext);
            refundView.setPriceInfo(mPresenter.orderDetail);
            mDataBinding.iconLayout.addView(refundView);
        }
    }

    /**
     * 设置协议View
     */
    private void addProtocolView() {
        // Always added last. Its three links open purchase insurance, the ticket-buying protocol
        // and the reimbursement-voucher flow.
        BusOrderProtocolView protocolView = new BusOrderProtocolView(mContext);
        protocolView.setOrderDetail(mPresenter.orderDetail);
        protocolView.setOnInsuranceClick(this::onInsuranceClick);
        protocolView.setOnProtocolClick(this::onProtocolClick);
        protocolView.setOnReimburseClick(this::onReimburseClick);
        mDataBinding.iconLayout.addView(protocolView);
    }

    /**
     * 保险
     */
    private void onInsuranceClick(View view) {
        // Passes false, so the insurance screen opens in its ticket-purchase mode; the
        // premium-service section passes true instead.
        openInsurance(false);
    }

    /**
     * 车票险
     *
     * @param isInsureState ->true:优享保障 false:购票保险
     */
    private void openInsurance(boolean isInsureState) {
        // 购票保险界面
        Intent intent = new Intent(mContext, BusInsuranceActivity.class);
        // The insurance screen receives the mode flag and the order's ticket details, and nothing
        // else.
        intent.putExtra("isInsureState", isInsureState);
        intent.putParcelableArrayListExtra("ticketDetails", mPresenter.orderDetail.getTicketDetails());
        customStartSingleActivity(intent);
    }

    /**
     * 协议
     */
    private void onProtocolClick(View view) {
        jumpToProtocolTotal(TicketProtocolType.BUS_BUY_TICKET);
    }

    /**
     * 报销凭证
     */
    private void onReimburseClick(View view) {
        // The presenter decides which invoice path follows: notifyToTakeInvoice,
        // notifyOtherInvoice or notifyNormalView.
        mPresenter.queryInvoice(orderNo);
    }

    /**
     * 显示地图选择
     */
    private void showMapChoice(String stationName, LatLng stationLocation) {
        // Closes any chooser still open, so repeated taps never stack popups.
        if (choicePopup != null) {
            choicePopup.dismiss();
        }
        // No list, an empty list, or a list with only null or blank names all end in the same "no
        // map app" toast.
        List<String> maps = MapNavigationHelper.getAvailableMaps(this);
        if (maps == null || maps.isEmpty()) {
            toast("未找到地图应用");
            return;
        }
        ArrayList<String> validMaps = new ArrayList<>();
        for (String map : maps) {
            if (map != null && !map.trim().isEmpty()) {
                validMaps.add(map);
            }
        }
        if (validMaps.isEmpty()) {
            toast("未找到地图应用");
            return;
        }
        choicePopup = new ChoicePopup(this)
                .setChoiceList(validMaps)
                .setOnChoiceListener(new OnChoiceListener() {
                    @Override
                    public void onChoice(int position) {
                        // The position indexes validMaps, the same filtered list given to the
                        // popup, so entries line up even after blank names were dropped.
                        String mapName = validMaps.get(position);
                        startMapNavigation(mapName, stationName, stationLocation);
                    }
                }).showPopup();
    }

    /**
     * 启动地图导航
     */
    private void startMapNavigation(String mapName, String stationName, LatLng stationLocation) {
        // The start point is labelled "my location" with null coordinates, and the end point is
        // the station's name and LatLng.
        MapNavigationHelper.startToMapNavigation(this, mapName, "我的位置", stationName, null, stationLocation);
    }

    /**
     * 开启司机定位
     */
    private void openDriverLocation() {
        Intent intent = new Intent(this, BusDriverLocation.class);
        // The driver-location screen receives only the order number.
        intent.putExtra("orderNo", orderNo);
        customStartSingleActivity(intent);
    }

    @Override
    public void notifyPreRefund(TicketRefundApplyResult result) {
        // Treats refundRate as a fraction. For example, "0.1" gives v = 10, shown as "10%" after
        // subZeroAndDot and highlighted in orange. An empty rate or a rate of 0 or less takes the
        // no-fee branch instead.
        TextPopup popup;
        if (!TextUtil.isEmptyString(result.getRefundRate()) && Double.parseDouble(result.getRefundRate()) > 0) {
            // 有手续费
            String rate = result.getRefundRate();
            double v = Double.parseDouble(rate) * 100;
            String text = "取消预约购票会收取票价" + TextUtil.subZeroAndDot(v) + "%" + "的手续费，确认取消吗？";
            popup = new TextPopup(this).setText(text, ContextCompat.getColor(this, R.color.black),
                            ContextCompat.getColor(this, R.color.orange_3), TextUtil.subZeroAndDot(v) + "%")
                    .setType(TextPopup.TEXT_TWO_BUTTON)
                    .setButton(getResources().getString(R.string.think_again), getResources().getString(R.string.insure))
                    .setOnRightListener(() -> confirmRefund(result));
        } else {
            // 无手续费
            popup = new TextPopup(this).setText(getResources().getString(R.string.insure_cancel_pre_book), ContextCompat.getColor(this, R.color.black))
                    .setType(TextPopup.TEXT_TWO_BUTTON)
                    .setButton(getResources().getString(R.string.think_again), getResources().getString(R.string.insure))
                    .setOnRightListener(() -> confirmCancel(result));
        }
        popup.showPopup();
    }

    private void confirmCancel(TicketRefundApplyResult result) {
        // Does the same thing as confirmRefund and sends the apply ID to mPresenter.confirmRefund.
        mPresenter.confirmRefund(result.getApplyId());
    }

    private void confirmRefund(TicketRefundApplyResult result) {
        mPresenter.confirmRefund(result.getApplyId());
    }

    @Override
    public void notifyOtherInvoice(InvoiceCheckResultG invoiceInfo) {
        // The invoice chooser receives the order number, the start station number and the
        // presenter's invoice check result.
        Intent intent = new Intent(mContext, BusInvoiceChoiceActivity.class);
        intent.putExtra("orderNo", orderNo);
        intent.putExtra("stationNo", mPresenter.orderDetail.getStartStationNo());
        intent.putExtra("invoiceInfo", invoiceInfo);
        customStartSingleActivity(intent);
    }

    @Override
    public void notifyNativePay() {
        // On the SDK channel, payment goes through sdkToPay. Otherwise BusPayActivity opens with
        // this screen's page type, so it can tell where it was launched from.
        if (TicketAppUtil.isSdkChannel()) {
            sdkToPay(orderNo);
        }else{
            Intent intent = new Intent(mContext,BusPayActivity.class);
            intent.putExtra("orderNo",orderNo);
            intent.putExtra("pageType", TicketPageType.MAIN_BUS_ORDER_DETAIL.getType());
            customStartSingleActivity(intent);
        }
    }

    @Override
    public void notifyToBack() {
        // Also reached through the title back button and onBackPressed.
        finish();
    }

    @Override
    public void notifyToTakeInvoice(InvoiceCheckResultG invoiceInfo) {
        // Builds a query string with the order number, the ticket business type and the start
        // station number, then appends it to baseInvoiceUrl for the web page.
        String url = "?orderNo=" + orderNo + "&tradeType=" + BizType.TICKET.getType()
                + "&stationNumber=" + mPresenter.orderDetail.getStartStationNo();
        customStartSingleWebWithBack("", baseInvoiceUrl + url, "");
    }

    @Override
    public void notifyRefundSucceed() {
        // A successful pre-cancel opens BusPreCancelActivity with no extras.
        Intent intent = new Intent(mContext, BusPreCancelActivity.class);
        customStartSingleActivity(intent);
    }

    @Override
    public void notifyToShiftList(BusShiftInfo shift, String selectDate) {
        // Passes the start station info, the end station info and the date. SINGLE_TOP lets an
        // existing shift list on top of the stack be reused instead of stacked again.
        Intent intent = new Intent(mContext, BusShiftListActivity.class);
        intent.putExtra("startCity", shift.getStartStationInfo());
        intent.putExtra("endCity", shift.getEndStationInfo());
        intent.putExtra("selectDate", selectDate);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        customStartSingleActivity(intent);
    }

    @Override
    public void notifyToShiftDetail(BusShiftInfo shift) {
        Intent intent = new Intent(mContext, BusShiftDetailActivity.class);
        // Opens the detail screen for a single shift.
        intent.putExtra("shift", shift);
        customStartSingleActivity(intent);
    }

    @Override
    public void notifyToCard(BusShiftInfo shiftInfo, ArrayList<MemberLineResultG> cards) {
        // Passes the shift together with the member line cards that apply to it.
        Intent intent = new Intent(mContext,BusShiftCardActivity.class);
        intent.putExtra("shift",shiftInfo);
        intent.putParcelableArrayListExtra("cards",cards);
        customStartSingleActivity(intent);
    }

    @Override
    public void showCommentedPopup(UserCommentResultG entity) {
        // A null comment result is ignored. Any showing evaluation popup is closed first, so only
        // one is ever open.
        if (null == entity) {
            return;
        }
        if (evaluatePopup != null && evaluatePopup.isShowing()) {
            evaluatePopup.dismiss();
        }
        // Opens in the commented state, which shows the user's existing comment instead of the
        // input form.
        evaluatePopup = new EvaluatePopup(mContext)
                .setCommentState(true)  // 评论状态
                .setCommentData(entity)  // 评论数据
                .showPopup();
    }

    @Override
    public void showCommentPopup(CommentTemplateG data) {
        // Needs both a template and a loaded order, because the onShow callback reads the order
        // number.
        if (null == data || mPresenter.orderDetail == null) {
            return;
        }
        if (evaluatePopup != null && evaluatePopup.isShowing()) {
            evaluatePopup.dismiss();
        }
        evaluatePopup = new EvaluatePopup(mContext)
                .setCommentState(false) // 默认状态
                .setTemplateData(data)
                .setOnSubmitListener(new EvaluatePopup.OnSubmitListener() {
                    @Override
                    public void onSubmit(EvaluateReq req) {
                        // A submit first goes through showUserPhone with the template number.
                        // notifyUserPhone is the view callback that then carries the phone, token
                        // and request into commitComment2.
                        mPresenter.showUserPhone(data.getTemplateNo(), req);
                    }

                    @Override
                    public void onShow() {
                        // onShow loads the user's comment for this order. onBack reloads the same
                        // fixed template number that checkComment uses.
                        mPresenter.loadUserComment(mPresenter.orderDetail.getOrderNo());
                    }

                    @Override
                    public void onBack() {
                        mPresenter.loadCommentTemplate("20200630110010839O1tF");
                    }
                })
                .showPopup();
    }

    @Override
    public void notifyUserPhone(String phone, String token, EvaluateReq req) {
        // Submits the comment with the returned token and phone, the order number, the app's user
        // token, the ticket business type and the start station number.
        mPresenter.commitComment2(token, req, mPresenter.orderDetail.getOrderNo(), BaseApplication.getInstance().getUserToken(),
                phone, BizType.TICKET.getType(), mPresenter.orderDetail.getStartStationNo());
    }

    @Override
    public void commentSuccessResult() {
        // Switches the open popup to its success state.
        if (null != evaluatePopup) {
            evaluatePopup.showSuccessState();
        }
        // Marks the cached order as commented, so the next action tap loads the comment instead of
        // the template. The button label is set only in updateActionButtons, so it changes on the
        // next load.
        mPresenter.orderDetail.setIsComment(BooleanType.TRUE);
    }

    @Override
    public void commentFailResult() {
        if (null != evaluatePopup) {
            evaluatePopup.showFailState();
        }
    }

    /**
     * 去评论
     */
    private void checkComment() {
        // Repeats the expiry check from updateActionButtons, so the comment flow only starts for
        // expired orders. It shows the existing comment when isComment is TRUE, and loads the
        // template otherwise.
        if (null != mPresenter.orderDetail && TrainBusUtil.isExpiredOrder(mPresenter.orderDetail.getOrderState(), mPresenter.orderDetail.getServerTime(), mPresenter.orderDetail.getDrvTime())) {
            if (mPresenter.orderDetail.getIsComment() == BooleanType.TRUE) {
                mPresenter.loadUserComment(mPresenter.orderDetail.getOrderNo());
            } else {
                mPresenter.loadCommentTemplate("20200630110010839O1tF");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads after the refund page (started with 1) or the errand-refund screens (started
        // with the BUS_ARTIFICIAL type) return a matching result code.
        if (resultCode == 1 || resultCode == TicketPageType.BUS_ARTIFICIAL.getType()) {
            mPresenter.loadOrderDetail(orderNo);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Also runs notifyToBack after the default back handling, which finishes the activity.
        notifyToBack();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses the map and evaluation popups when the activity is destroyed. The face dialog
        // is not dismissed here.
        if (choicePopup != null) {
            choicePopup.dismiss();
        }
        if (evaluatePopup != null) {
            evaluatePopup.dismiss();
        }
    }

    @Override
    public void notifyNormalView(String param) {
        // Opens the general page titled for reimbursement vouchers, using the parameter the
        // presenter supplied.
        jumpToNormal("车票报销凭证", param);
    }

    @Override
    public void resetRefresh() {
        // Stops the spinner only if it is running, so this can be called after any load, including
        // the first one.
        if (mDataBinding.refreshLayout.isRefreshing()) {
            mDataBinding.refreshLayout.stopRefresh();
        }
    }

    /**
     * 刷新数据
     */
    private void refreshOrderDetail() {
        // Waits 500 ms before reloading, posted through a MyHandler tied to this context.
        new MyHandler(mContext).postDelayed(this::loadOrderDetail, 500);
    }

    /**
     * 加载订单详情
     */
    private void loadOrderDetail() {
        mPresenter.loadOrderDetail(orderNo);
    }

    @Override
    public void jumpToStation(MapStationInfo info) {
        Intent intent = new Intent(mContext, BusStationActivity.class);
        // The station info is put in a Bundle under "data", and that Bundle goes into the intent
        // under "data" as well. The receiver must read the Bundle first and then the parcelable.
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", info);
        intent.putExtra("data", bundle);
        customStartSingleActivity(intent);
    }

}
