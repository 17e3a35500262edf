/*
 * Shows the detail screen of a hire order: it loads the order through the presenter and, on each
 * result, rebuilds the scrolling content from scratch for the given state code. Unpaid orders get
 * a payment bar and countdown, assigned orders get driver and refund controls, and completed ones
 * get evaluation popups. The presenter holds the loaded order, which every view-building method
 * reads, and calls back into the DetailView methods here. A refund runs in a fixed order: ticket
 * selection popup, price query, price popup, refund request, then success and reload. A refunded
 * flag on the presenter, set by refund success or by payment expiry, makes closing return result
 * code -2.
 */
package com.caltevan.client.car.hire;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.caltevan.base.bean.EvaluateReq;
import com.caltevan.base.data.enums.BizType;
import com.caltevan.base.data.global.CommentTemplateG;
import com.caltevan.base.data.global.UserCommentResultG;
import com.caltevan.base.util.JasonParsons;
import com.caltevan.base.util.log.LogF;
import com.caltevan.base.widget.evaluate.EvaluatePopup;
import com.caltevan.car.client.R;
import com.caltevan.client.car.hire.widget.OrderHire;
import com.caltevan.client.car.intercity.DriverLocation;
import com.caltevan.client.car.intercity.presenter.HireDetailPresenter;
import com.caltevan.client.car.intercity.widget.OrderAmount;
import com.caltevan.client.car.intercity.widget.OrderAssign;
import com.caltevan.client.car.intercity.widget.OrderNumber;
import com.caltevan.client.car.intercity.widget.OrderPay;
import com.caltevan.client.car.intercity.widget.OrderTravel;
import com.caltevan.client.car.intercity.widget.RefundCheckPopup;
import com.caltevan.client.car.intercity.widget.RefundPricePopup;
import com.caltevan.client.data.entity.car.TicketInfo;
import com.caltevan.client.data.entity.car.VehiclesInfo;
import com.caltevan.client.data.entity.hire.HireOrderDetailResult;
import com.caltevan.client.data.enums.QuickOrderState;
import com.caltevan.client.mvp.BaseCarActivity;
import com.caltevan.client.mvp.UtilCarActivity;
import com.caltevan.client.util.RxViewUtils;
import com.caltevan.lib.bean.PriceBean;
import com.caltevan.lib.popup.TextPopup;
import com.caltevan.lib.util.DateUtil;
import com.caltevan.lib.util.Dip;
import com.caltevan.lib.util.MyHandler;
import com.caltevan.lib.util.ToastUtil;
import com.caltevan.lib.widget.TimeView;

import java.util.List;

import app.databinding.AdventOrderBinding;
import app.databinding.TicketRequestClient;

public class HireOrderDetail extends BaseCarActivity<HireDetailPresenter, AdventOrderBinding>
        implements HireDetailPresenter.DetailView {

    private String orderNo;//订单号
    private TimeView timeView;//倒计时
    private MyHandler handler;//计划任务
    private long minutes;//分
    private long seconds;//秒
    /**
     * The initial value is overwritten by startCountdown before the countdown task first runs, so
     * it only matters if the task is posted some other way.
     */
    private long remainingSeconds = 1080L;//18分钟

    /**
     * Sets up the binding and the shared countdown handler, then starts the first load. If the
     * intent has no extras, orderNo stays null and is passed to the presenter as is.
     */
    @Override
    protected void initCreate() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_car_intercity_detail);
        handler = new MyHandler(mContext);
        isDefaultStatus = false;
        sDataReady = false;

        mDataBinding.titleView.setStatusBar(this);
        mDataBinding.titleView.setOnBackListener(() -> doBack());
        if (getIntent().getExtras() != null) {
            orderNo = getIntent().getExtras().getString("orderNo");
        }
        mPresenter.loadOrderDetail(orderNo);
        mDataBinding.hintText.setOnClickListener(v -> onEvaluateClick(v));

        initRefresh();
        RxViewUtils.clicks(mDataBinding.dragButton, this::onFeedbackClick);
    }

    /**
     * 初始化刷新控件
     */
    private void initRefresh() {
        mDataBinding.refreshLayout.setOnRefreshListener(() -> refreshDelayed());
    }

    /**
     * The hint text is made visible by showEvaluateData only when the order has exactly one
     * vehicle, which is the vehicle this handler evaluates.
     */
    private void onEvaluateClick(View v) {
        this.handleVehicle(mPresenter.order.getVehicles().get(0));
    }

    /**
     * 意见反馈
     */
    private void onFeedbackClick(Void v) {
        pushToFeedBack("城际包车-订单详情", "城际包车", orderNo, BizType.CAR_HIRE.getType());
    }

    /**
     * Waits 500 ms before reloading, on its own handler rather than the countdown one.
     * resetRefresh stops the indicator only if it is still refreshing.
     */
    private void refreshDelayed() {
        new MyHandler(mContext).postDelayed(() -> reloadDetail(), 500);
    }

    private void reloadDetail() {
        mPresenter.loadOrderDetail(orderNo);
    }

    /**
     * 调用取消订单
     */
    private void cancelOrder() {
        mPresenter.applyRefund(orderNo);
    }

    /**
     * 开始倒计时
     */
    private void startCountdown() {
        timeView = new TimeView(this);
        long remaining = DateUtil.getSectionTime(mPresenter.order.getExpireTime(), mPresenter.order.getServerTime());
        remainingSeconds = remaining;
        minutes = remainingSeconds / 60;
        seconds = remainingSeconds % 60;
        timeView.setText(minutes + "分" + seconds + "秒");
        mDataBinding.contentLayout.addView(timeView);
        // notifyDetail calls this on every reload of an unpaid order, so pending ticks are removed
        // first. Without this step two chains of the same task would run and the count would drop
        // two seconds per second.
        handler.removeCallbacks(countdownTask);
        handler.postAtFrontOfQueue(countdownTask);//倒计时开始
    }

    /**
     * Each run reschedules itself one second ahead before decrementing, so the shown time lags
     * remainingSeconds by one tick. Starting from 2, runs show 0分2秒, 0分1秒 and 0分0秒, and the next
     * run sees 0 and ends the countdown.
     */
    Runnable countdownTask = new Runnable() {
        public void run() {
            if (remainingSeconds > 0) {// 大于0 时 继续计时任务
                handler.postDelayed(this, 1 * 1000);// 1秒 执行一次
                minutes = remainingSeconds / 60;
                seconds = remainingSeconds % 60;
                timeView.setText(minutes + "分" + seconds + "秒");
            } else if (remainingSeconds == 0) { // 时间到 提示支付过期
                // At zero the order is treated as expired: the expiry text replaces the timer, the
                // refunded flag is set, and the screen closes with result -2.
                handler.removeCallbacks(this);
                countdownTask = null;
                timeView.setOutTime(getString(R.string.please_buy_again));
                mPresenter.refunded = true;
                doBack();
            }
            remainingSeconds--;
        }
    };

    /**
     * 显示状态和时间
     *
     * @param detailResult 订单详情
     * @param stateRes     类型
     */
    @Override
    public void notifyDetail(HireOrderDetailResult detailResult, int stateRes) {
        mDataBinding.titleView.setTitle(detailResult.getState().getName());
        mDataBinding.contentLayout.removeAllViews();
        mDataBinding.payView.setVisibility(View.GONE);
        mDataBinding.actionText.setVisibility(View.GONE);
        if (stateRes == 1) {//待支付
            startCountdown();
            addTravelView();//行程时间起点终点
            addHireView();
            addAmountView();//总费用
            addProviderView();//供应商
            addPayView();//支付
        } else if (stateRes == 0) {//待分配
            initAssignView(false);//分配的司机信息
            addTravelView();
            addHireView();
            addAmountView();
            addOrderNumberView();//订单号
            addProviderView();
        } else if (stateRes == 2) {//已分配
            initAssignView(true);
            addTravelView();
            addHireView();
            addAmountView();
            addOrderNumberView();
            addProviderView();
            // In this state a completed order loads comment status per vehicle instead of offering
            // a refund.
            if (detailResult.getState() != QuickOrderState.COMPLETE) {
                mDataBinding.actionText.setVisibility(View.VISIBLE);
                bindRefundButton();
            } else {
                bindVehicleState();
            }
        } else if (stateRes == 3) {
            // The refund tip is shown for every state-3 order except UNLOCK.
            if (detailResult.getState() != QuickOrderState.UNLOCK) {
                addRefundTipView();
            }
            addTravelView();
            addHireView();
            addAmountView();
            addOrderNumberView();
            addProviderView();
            addServiceHintView();
        }
    }

    @SuppressLint("SetTextI18n")
    private void addServiceHintView() {
        TextView hintView = new TextView(this);
        hintView.setPadding(Dip.dip2px(16), Dip.dip2px(12), Dip.dip2px(16), Dip.dip2px(12));
        hintView.setTextColor(ContextCompat.getColor(this, R.color.light_grey));
        // The dip2px result is applied as raw pixels.
        hintView.setTextSize(TypedValue.COMPLEX_UNIT_PX, Dip.dip2px(12));
        hintView.setText(getString(R.string.pleas_call_customer_service) + mPresenter.order.getServicePhoneNum());
        mDataBinding.contentLayout.addView(hintView);
    }

    private void addRefundTipView() {
        TextView orderHint = new TextView(this);
        orderHint.setPadding(Dip.dip2px(15), Dip.dip2px(10),
                Dip.dip2px(15), Dip.dip2px(10));
        orderHint.setTextColor(ContextCompat.getColor(this, R.color.orange_3));
        orderHint.setTextSize(TypedValue.COMPLEX_UNIT_PX, Dip.dip2px(14));
        orderHint.setBackgroundResource(R.color.trans_orange_3);
        orderHint.setText(R.string.amount_return_seven_day_1);
        mDataBinding.contentLayout.addView(orderHint);
    }

    /**
     * 添加行程信息
     */
    private void addTravelView() {
        HireOrderDetailResult order = mPresenter.order;
        OrderTravel orderTravel = new OrderTravel(this);
        // City and address are joined with one space, e.g. city A and address B give A B.
        orderTravel.setStartAddress(order.getFromCityName() + " " + order.getFromAddress());
        orderTravel.setEndAddress(order.getToCityName() + " " + order.getToAddress());
        orderTravel.hideTimeView();
        orderTravel.setTime(order.getDepartDate(), order.getDepartTime());
        mDataBinding.contentLayout.addView(orderTravel);
    }

    /**
     * 添加包车信息
     */
    private void addHireView() {
        HireOrderDetailResult order = mPresenter.order;
        OrderHire orderHire = new OrderHire(this);
        orderHire.setHireData(order.getTickets());
        mDataBinding.contentLayout.addView(orderHire);
    }

    /**
     * 添加实付金额信息
     */
    private void addAmountView() {
        HireOrderDetailResult order = mPresenter.order;
        // The amount block is added only when the order has at least one ticket; otherwise nothing
        // is shown in its place.
        if (order.getTickets().size() > 0) {
            OrderAmount amount = new OrderAmount(this);
            amount.setHireAmountData(order);
            amount.setPhone(order.getContactPhone());
            mDataBinding.contentLayout.addView(amount);
        }
    }

    /**
     * 添加供应商提示信息
     */
    private void addProviderView() {
        // Unlike the other hint rows, it has no bottom padding. The two names are separated by
        // five spaces inside a single text.
        TextView providerHint = new TextView(this);
        providerHint.setPadding(Dip.dip2px(16), Dip.dip2px(10),
                Dip.dip2px(16), 0);
        providerHint.setTextColor(ContextCompat.getColor(this, R.color.grey_text_7));
        providerHint.setTextSize(TypedValue.COMPLEX_UNIT_PX, Dip.dip2px(12));
        String providerName = mPresenter.order.getProviderName();
        String supplierName = mPresenter.order.getSupplierName();
        String text = "供应商：" + providerName + "     承运方：" + supplierName;
        providerHint.setText(text);
        mDataBinding.contentLayout.addView(providerHint);
    }

    /**
     * 添加订单号信息
     */
    private void addOrderNumberView() {
        HireOrderDetailResult order = mPresenter.order;
        OrderNumber number = new OrderNumber(this);
        number.setNumberDate(order.getOrderNo(), order.getPlaceTime());
        mDataBinding.contentLayout.addView(number);
    }

    /**
     * 添加支付自定义view
     */
    private void addPayView() {
        // The pay bar is a fixed view in the layout, not part of contentLayout, so it stays
        // visible only until the next notifyDetail hides it. Cancel asks for confirmation before
        // requesting a refund, and submit opens the payment page.
        mDataBinding.payView.setVisibility(View.VISIBLE);
        mDataBinding.payView.setPayText(mPresenter.order.getRealAmount());//金额
        mDataBinding.payView.setOnPayListener(new OrderPay.OnPayListener() {
            @Override
            public void onCancel() {
                HireOrderDetail.this.showCancelDialog();
            }

            @Override
            public void onSubmit() {
                startPay(mPresenter.order);
            }
        });
    }

    /**
     * 申请退票按钮
     */
    private void bindRefundButton() {
        mDataBinding.actionText.findViewById(R.id.intercity_order_refund);
        mDataBinding.actionText.setText(R.string.apply_refund);
        mDataBinding.actionText.setOnClickListener(v -> onRefundClick(v));
    }

    /**
     * A fresh OrderAssign replaces the field on each call. With isCanCheck false or no vehicles it
     * shows only a waiting state and gets no listener, so calls, location and evaluation are wired
     * only for an assigned order that has vehicles.
     */
    private void initAssignView(boolean isCanCheck) {
        assignView = new OrderAssign(this);
        List<VehiclesInfo> vehiclesInfos = mPresenter.order.getVehicles();
        LogF.w("vehiclesInfos", JasonParsons.parseToString(vehiclesInfos));
        if (isCanCheck && vehiclesInfos.size() > 0) {
            assignView.setDriverData(vehiclesInfos, mPresenter.order.getState(), BizType.CAR_HIRE.getType(),
                    mPresenter.order.getProductNo());
            assignView.setOnAssignListener(new OrderAssign.OnAssignListener() {
                @Override
                public void call(String phone) {
                    HireOrderDetail.this.doCall(phone);
                }

                @Override
                public void location(String vehicleNo, String coordinateNo) {
                    HireOrderDetail.this.openDriverLocation(vehicleNo, coordinateNo);
                }

                @Override
                public void evaluate(VehiclesInfo vehiclesInfo) {
                    HireOrderDetail.this.handleVehicle(vehiclesInfo);
                }
            });
        } else {
            assignView.setWaiting();
        }
        mDataBinding.contentLayout.addView(assignView);
    }

    /**
     * Set only by initAssignView, so it stays null until an order in state 0 or 2 has been shown.
     * showEvaluateData checks for null for that reason.
     */
    private OrderAssign assignView;

    /**
     * 退款
     *
     * @param v v
     */
    private void onRefundClick(View v) {
        showRefundCheck();
    }

    /**
     * 显示退票弹框 多张票子退
     */
    public void showRefundCheck() {
        List<TicketInfo> tickets = mPresenter.order.getTickets();
        if (tickets == null || tickets.isEmpty()) {
            toast("无可退车辆");
            return;
        }
        RefundCheckPopup refundCheck = new RefundCheckPopup(this, tickets,
                mPresenter.order.getServicePhoneNum(),
                true, true);
        refundCheck.setOnLeftListener(new RefundCheckPopup.OnLeftListener() {
            @Override
            public void onCall(String phone) {
                doCall(phone);
            }

            @Override
            public void onEnsure(List<TicketInfo> tickets) {
                mPresenter.queryRefundPrice(tickets);//查询退票金额
            }
        });
        refundCheck.showPopup();
    }

    /**
     * 显示要退的票  退票前的检票是否可以退车
     *
     * @param priceAmout 总金额
     * @param prices     明细
     * @param TicketList 退票详情
     */
    @Override
    public void showRefundPricePopup(String priceAmout, List<PriceBean> prices,
                                     List<TicketInfo> TicketList) {
        RefundPricePopup refundPricePopup = new RefundPricePopup(this, priceAmout, prices);
        refundPricePopup.setOnLeftListener(() -> confirmRefund(TicketList));
        refundPricePopup.showPopup();
    }

    /**
     * 确认退票
     */
    private void confirmRefund(List<TicketInfo> tickets) {
        mPresenter.refundTickets(tickets);
    }

    @Override
    public void refundSucceed() {//退车成功
        mPresenter.refunded = true;
        ToastUtil.showShortToast(mContext, R.string.refund_success);
        mPresenter.loadOrderDetail(orderNo);
    }


    /**
     * 展示司机位置
     */

    private void openDriverLocation(String vehicleNo, String coordinateNo) {
        // Stays empty when no ticket matches the vehicle. The first ticket with an equal vehicle
        // number wins: with tickets for vehicles A and B and vehicleNo B, the second ticket's
        // dispatch number is sent.
        String dispatchNo = "";
        List<TicketInfo> ticketInfos = mPresenter.order.getTickets();
        for (int i = 0; i < ticketInfos.size(); i++) {
            if (ticketInfos.get(i).getVehicleNo().equals(vehicleNo)) {
                dispatchNo = ticketInfos.get(i).getDispatchNo();
                break;
            }
        }
        Intent intent = new Intent(mContext, DriverLocation.class);
        intent.putExtra("orderNo", orderNo);
        intent.putExtra("vehicleNo", vehicleNo);
        intent.putExtra("coordinateNo", coordinateNo);
        intent.putExtra("dispatchNo", dispatchNo);
        intent.putExtra("bizNo", BizType.CAR_HIRE.getType());
        transferStartActivity(intent);
    }


    /**
     * Passes each vehicle with its list index, so the presenter can tell which vehicle a status
     * result belongs to. A null vehicle list skips the lookup entirely.
     */
    private void bindVehicleState() {
        if (mPresenter.order.getVehicles() == null) return;
        for (int i = 0; i < mPresenter.order.getVehicles().size(); i++) {
            mPresenter.loadCommentStatus(mPresenter.order.getVehicles().get(i), i);
        }
    }

    /**
     * 处理车辆评论
     *
     * @param vehicle 处理车辆
     */
    private void handleVehicle(VehiclesInfo vehicle) {
        String tempNo = "20210714103242686OA1o";
        if (vehicle.isEvaluate()) {
            mPresenter.loadCommentedInfo(vehicle);
        } else {
            mPresenter.loadCommentTemplate(tempNo, vehicle);
        }
    }

    private EvaluatePopup evaluatePopup;

    @Override
    public void showCommentedPopup(UserCommentResultG commentResult) {
        // A null result is ignored. Any showing popup is dismissed before the field is replaced,
        // so at most one evaluation popup is open and later success or failure results reach the
        // current one.
        if (commentResult == null) return;
        if (evaluatePopup != null && evaluatePopup.isShowing()) {
            evaluatePopup.dismiss();
        }
        evaluatePopup = new EvaluatePopup(mContext)
                .setCommentState(true) //是否已评论
                .setCommentData(commentResult) //显示 已评论数据
                .showPopup();
    }

    @Override
    public void showCommentPopup(CommentTemplateG template, VehiclesInfo vehiclesInfo) {
        if (template == null) return;
        if (evaluatePopup != null && evaluatePopup.isShowing()) {
            evaluatePopup.dismiss();
        }
        evaluatePopup = new EvaluatePopup(mContext)
                .setCommentState(false)//是否已评论
                .setTemplateData(template) //模板数据
                .setOnSubmitListener(new EvaluatePopup.OnSubmitListener() {
                    @Override
                    public void onBack() {
                        mPresenter.loadCommentTemplate("20210714103242686OA1o", vehiclesInfo);
                    }

                    @Override
                    public void onShow() {
                        mPresenter.loadCommentedInfo(vehiclesInfo);
                    }

                    @Override
                    public void onSubmit(EvaluateReq req) {
                        mPresenter.submitComment(req, vehiclesInfo);
                    }
                })
                .showPopup();
    }

    @Override
    public void showEvaluateData() {
        if (mPresenter.order.getVehicles().size() == 1) {
            mDataBinding.hintText.setVisibility(View.VISIBLE);
            if (mPresenter.order.getVehicles().get(0).isEvaluate()) {
                mDataBinding.hintText.setText("查看评价");
            } else {
                mDataBinding.hintText.setText("评价本次服务");
            }
        } else {
            if (assignView != null) {
                assignView.setDriverData(mPresenter.order.getVehicles(),
                        mPresenter.order.getState(), BizType.CAR_HIRE.getType(),
                        mPresenter.order.getProductNo());
            }
        }
    }

    /**
     * 跳转支付页面
     */
    private void startPay(HireOrderDetailResult detailResult) {
        // Opens the payment web page built from the order number and the hire business type, with
        // an empty first argument.
        customStartWeb("",
                UtilCarActivity.getBasePayUrl(detailResult.getOrderNo(), BizType.CAR_HIRE.getType()),
                detailResult.getOrderNo(), BizType.CAR_HIRE.getType());
    }

    //取消订单框
    private void showCancelDialog() {
        // Only the right-hand confirm button cancels; doing so goes through the presenter's refund
        // request, not a separate cancel call.
        new TextPopup(mContext)
                .setType(TextPopup.TEXT_TWO_BUTTON)
                .setText(getString(R.string.is_cancel_order), ContextCompat.getColor(mContext, R.color.black))
                .setButton(getString(R.string.cancel), getString(R.string.ensure))
                .setOnRightListener(this::cancelOrder)
                .showPopup();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            doBack();
        }
        return false;
    }

    @Override
    protected HireDetailPresenter initPresenter() {
        return new HireDetailPresenter(mContext, this, new TicketRequestClient());
    }

    /**
     * Static, so shared by every instance of this class; this class only resets it to false on
     * create.
     */
    public static boolean sDataReady;

    /**
     * Only a refund or a payment expiry sets result -2; otherwise the result is left as it was and
     * the screen just finishes.
     */
    private void doBack() {
        if (mPresenter.refunded) {
            setResult(-2);
        }
        finish();
    }

    @Override
    public void commentFailResult() {
        if (evaluatePopup != null) {
            evaluatePopup.showFailState();
        }
    }

    @Override
    public void commentSuccessResult() {
        if (evaluatePopup != null) {
            evaluatePopup.showSuccessState();
        }
    }

    /**
     * 停止下拉刷新
     */
    @Override
    public void resetRefresh() {
        if (mDataBinding.refreshLayout.isRefreshing()) {
            mDataBinding.refreshLayout.stopRefresh();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returned screen with result code 1 triggers a reload, whatever the request code was.
        if (resultCode == 1) {
            mPresenter.loadOrderDetail(orderNo);//刷新页面
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes any pending countdown tick so the task does not run after the screen is
        // destroyed.
        handler.removeCallbacks(countdownTask);
        mDataBinding.adventWidget.onDestroy();
    }

}
