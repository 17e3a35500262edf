/*
 * Shows one hire order's detail and lets the user pay, cancel, refund, locate drivers and rate
 * them. On create it reads the order number from the intent and asks the presenter for the detail.
 * The presenter answers through notifyDetail, which rebuilds the card list for one of four type
 * codes. Every card builder reads the presenter's mDetailResult, so they only work after the
 * presenter has filled it. Pay, refund and comment actions call the presenter, whose DetailView
 * callbacks show popups or reload the detail, and doBack returns -2 once the presenter's isRefresh
 * flag is set.
 */
package com.caltevan.client.car.intercity;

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
import com.caltevan.car.client.databinding.ActivityCarIntercityDetailBinding;
import com.caltevan.client.car.intercity.presenter.HireDetailPresenter;
import com.caltevan.client.car.intercity.widget.OrderAmount;
import com.caltevan.client.car.intercity.widget.OrderAssign;
import com.caltevan.client.car.intercity.widget.OrderHire;
import com.caltevan.client.car.intercity.widget.OrderNumber;
import com.caltevan.client.car.intercity.widget.OrderPay;
import com.caltevan.client.car.intercity.widget.OrderTravel;
import com.caltevan.client.car.intercity.widget.RefundCheckPopup;
import com.caltevan.client.car.intercity.widget.RefundPricePopup;
import com.caltevan.client.data.entity.car.TicketInfo;
import com.caltevan.client.data.entity.car.VehiclesInfo;
import com.caltevan.client.data.entity.hire.HireOrderDetailResult;
import com.caltevan.client.data.enums.QuickOrderState;
import com.caltevan.client.http.model.IntercityModel;
import com.caltevan.client.mvp.BaseCarActivity;
import com.caltevan.client.mvp.UtilCarActivity;
import com.caltevan.lib.bean.PriceBean;
import com.caltevan.lib.popup.TextPopup;
import com.caltevan.lib.util.DateUtil;
import com.caltevan.lib.util.Dip;
import com.caltevan.lib.util.MyHandler;
import com.caltevan.lib.util.ToastUtil;
import com.caltevan.lib.widget.TimeView;

import java.util.List;

/**
 * describe:市县包车订单详情页
 */

public class HireOrderDetail extends BaseCarActivity<HireDetailPresenter, ActivityCarIntercityDetailBinding> implements HireDetailPresenter.DetailView {

    /**
     * Countdown line, created anew each time the type 1 layout is built and updated by
     * countdownTask.
     */
    private TimeView timeView;
    /**
     * Handler that drives the once-per-second countdownTask.
     */
    private MyHandler handler;
    /**
     * Remaining countdown count; addCountdownView overwrites this starting value before the task
     * runs.
     */
    private long countdown = 1080;
    private long countdownMinutes;
    private long countdownSeconds;
    /**
     * Current comment popup, kept so a new one can dismiss it and so comment results can update
     * it.
     */
    private EvaluatePopup evaluatePopup;
    private String orderNo;
    /**
     * Driver list card, kept so showEvaluateData can refresh its rows after the evaluation states
     * arrive.
     */
    private OrderAssign orderAssign;

    /**司机列表隐藏展示详情提示*/
    public static boolean isHideShowAllTip;

    /**
     * Sets up the view and the handler, and resets the static tip flag for this page. It then
     * reads "orderNo" from the extras, which stays null when there are none, and starts the first
     * detail load. Pull-to-refresh is wired last.
     */
    @Override
    protected void initCreate() {
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_car_intercity_detail);
        handler = new MyHandler(mContext);
        isDefaultStatus = false;
        isHideShowAllTip =false;
        mDataBinding.intercityDetailTitle.setStatusBar(this);
        mDataBinding.intercityDetailTitle.setOnBackListener(this::doBack);
        if (getIntent().getExtras() != null) {
            orderNo = getIntent().getExtras().getString("orderNo");
        }
        mPresenter.getIntercityDetail(orderNo);
        mDataBinding.intercityOrderEvaluate.setOnClickListener(this::onEvaluateClick);
        initRefresh();
    }


    @Override
    protected HireDetailPresenter initPresenter() {
        return new HireDetailPresenter(mContext, this, new IntercityModel());
    }

    /**
     * Rebuilds the page on every detail load, including refreshes. It clears all cards and hides
     * the pay bar and refund button first, so a reload never doubles them; only the branch for the
     * current type shows them again. Type 1 adds the countdown and pay bar. Type 0 shows a waiting
     * driver list. Type 2 shows the drivers and either a refund button or, for a COMPLETE order,
     * loads rating states. Type 3 adds the refund tip unless the state is UNLOCK, plus the service
     * phone. Any other type leaves only the title.
     */
    @Override
    public void notifyDetail(HireOrderDetailResult detail, int type) {
        mDataBinding.intercityDetailTitle.setTitle(detail.getState().getName());
        mDataBinding.intercityDetailLayout.removeAllViews();
        mDataBinding.intercityDetailPay.setVisibility(View.GONE);
        mDataBinding.intercityOrderRefund.setVisibility(View.GONE);
        if (type == 1) {
            addCountdownView();
            addTravelView();
            addHireView();
            addAmountView();
            addProviderView();
            addPayView();
        } else if (type == 0) {
            addAssignView(false);
            addTravelView();
            addHireView();
            addAmountView();
            addNumberView();
            addProviderView();
        } else if (type == 2) {
            addAssignView(true);
            addTravelView();
            addHireView();
            addAmountView();
            addNumberView();
            addProviderView();
            if(detail.getState()!= QuickOrderState.COMPLETE){
                mDataBinding.intercityOrderRefund.setVisibility(View.VISIBLE);
                addRefundButton();
            }
            else {
                loadEvaluateStates();
            }
        } else if (type == 3) {
            //权益提示
            if(detail.getState()!=QuickOrderState.UNLOCK) {
                addRefundTip();
            }
            addTravelView();
            addHireView();
            addAmountView();
            addNumberView();
            addProviderView();
            addServicePhoneView();
        }
    }



    /**
     * 加载每个司机的评论状态
     * */
    private void loadEvaluateStates(){
        // A null vehicle list means nothing to rate. Otherwise one request goes out per vehicle,
        // tagged with its index so each answer can be matched to its row.
        if (mPresenter.mDetailResult.getVehicles()==null)
            return;
        for (int i = 0; i < mPresenter.mDetailResult.getVehicles().size(); i++) {
            mPresenter.getIsEvaluate(mPresenter.mDetailResult.getVehicles().get(i),i);
        }
    }

    /**
     * Orange notice card placed at the top of the type 3 layout; sizes go through Dip.dip2px so
     * they scale with screen density.
     */
    private void addRefundTip(){
        TextView tip = new TextView(this);
        tip.setPadding(Dip.dip2px(15),Dip.dip2px(10),Dip.dip2px(15),Dip.dip2px(10));
        tip.setTextColor(ContextCompat.getColor(this,R.color.orange_3));
        tip.setTextSize(TypedValue.COMPLEX_UNIT_PX, Dip.dip2px(14));
        tip.setBackgroundResource(R.color.trans_orange_3);
        tip.setText(R.string.amount_return_seven_day_1);
        mDataBinding.intercityDetailLayout.addView(tip);
    }

    /**
     * Only called from the type 2 branch, after the button has been made visible.
     */
    private void addRefundButton() {
        mDataBinding.intercityOrderRefund.findViewById(R.id.intercity_order_refund);
        mDataBinding.intercityOrderRefund.setText(R.string.apply_refund);
        mDataBinding.intercityOrderRefund.setOnClickListener(this::onRefundClick);
    }

    private void onRefundClick(View view) {
        showRefundMultiPopup();
    }

    /**
     * 报价单展示
     * */
    private void addHireView(){
        // Assumes mDetailResult is set; the ticket list is passed straight to the quote card.
        HireOrderDetailResult detail = mPresenter.mDetailResult;
            OrderHire hireView = new OrderHire(this);
            hireView.setHireData(detail.getTickets());
            mDataBinding.intercityDetailLayout.addView(hireView);

    }
    /**
     * 添加服务电话
     */
    @SuppressLint("SetTextI18n")
    private void addServicePhoneView() {
        TextView textView = new TextView(this);
        textView.setPadding(Dip.dip2px(16), Dip.dip2px(12), Dip.dip2px(16), Dip.dip2px(12));
        textView.setTextColor(ContextCompat.getColor(this, R.color.light_grey));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, Dip.dip2px(12));
        // Appends the service number from the detail after the localized prompt text.
        textView.setText(getString(R.string.pleas_call_customer_service) + mPresenter.mDetailResult.getServicePhoneNum());
        mDataBinding.intercityDetailLayout.addView(textView);
    }

    private void addNumberView() {
        HireOrderDetailResult detail = mPresenter.mDetailResult;
        OrderNumber numberView = new OrderNumber(this);
        numberView.setNumberDate(detail.getOrderNo(), detail.getPlaceTime());
        mDataBinding.intercityDetailLayout.addView(numberView);
    }

    /**
     * Shows the bottom pay bar with the real amount. Cancel asks for confirmation first, while
     * submit opens web pay for the current detail.
     */
    private void addPayView() {
        mDataBinding.intercityDetailPay.setVisibility(View.VISIBLE);
        mDataBinding.intercityDetailPay.setPayText(mPresenter.mDetailResult.getRealAmount());
        mDataBinding.intercityDetailPay.setOnPayListener(new OrderPay.OnPayListener() {
            @Override
            public void onCancel() {
                showCancelConfirm();
            }

            @Override
            public void onSubmit() {
                startPay(mPresenter.mDetailResult);
            }
        });
    }

    private void addAmountView() {
        HireOrderDetailResult detail = mPresenter.mDetailResult;
        // getTickets must not be null here; an empty ticket list skips the amount card entirely.
        if (detail.getTickets().size() > 0) {
            OrderAmount amountView = new OrderAmount(this);
            amountView.setHireAmountData(detail);
            amountView.setPhone(detail.getContactPhone());
            mDataBinding.intercityDetailLayout.addView(amountView);
        }
    }

    /**添加待确认列表*/
    private void addAssignView(boolean isHaveDriver) {
        orderAssign = new OrderAssign(this);
        List<VehiclesInfo> vehiclesInfos = mPresenter.mDetailResult.getVehicles();
        LogF.w("vehiclesInfos",JasonParsons.parseToString(vehiclesInfos));
        if (isHaveDriver && vehiclesInfos.size()>0) {
            orderAssign.setDriverData(vehiclesInfos,mPresenter.mDetailResult.getState(), BizType.CAR_HIRE.getType(),mPresenter.mDetailResult.getProductNo());
            orderAssign.setOnAssignListener(new OrderAssign.OnAssignListener() {

                @Override
                public void call(String phone) {
                    doCall(phone);
                }

                @Override
                public void evaluate(VehiclesInfo item) {
                    requestComment(item);
                }

                @Override
                public void location(String vehicleNo, String coordinateNo) {
                    openDriverLocation(vehicleNo, coordinateNo);
                }
            });
        } else {
            orderAssign.setWaiting();
        }
        mDataBinding.intercityDetailLayout.addView(orderAssign);
    }

    /**
     * 打开司机地理位置
     * @param vehicleNo
     * @param coordinateNo
     */
    private void openDriverLocation(String vehicleNo, String coordinateNo) {
        // Finds the dispatch number of the first ticket whose vehicle number matches. If no ticket
        // matches, the empty default is sent. The map screen also gets the order number, the
        // coordinate key and the hire business type.
        List<TicketInfo> driverList = mPresenter.mDetailResult.getTickets();
        String dispatchNo = "";
        for (int i = 0; i < driverList.size(); i++) {
            if(driverList.get(i).getVehicleNo().equals(vehicleNo)) {
                dispatchNo = driverList.get(i).getDispatchNo();
                break;
            }
        }
        Intent intent = new Intent(mContext,DriverLocation.class);
        intent.putExtra("orderNo",orderNo);
        intent.putExtra("vehicleNo",vehicleNo);
        intent.putExtra("coordinateNo",coordinateNo);
        intent.putExtra("dispatchNo",dispatchNo);
        intent.putExtra("bizNo", BizType.CAR_HIRE.getType());
        customStartSingleActivity(intent);
    }



    /**添加出行城市*/
    private void addTravelView() {
        HireOrderDetailResult detail = mPresenter.mDetailResult;
        OrderTravel travelView = new OrderTravel(this);
        // Each address line is the city name plus a space plus the street address.
        travelView.setStartAddress(detail.getFromCityName()+" "+detail.getFromAddress());
        travelView.setEndAddress(detail.getToCityName()+" "+detail.getToAddress());
        travelView.hideTimeView();
        travelView.setTime(detail.getDepartDate(), detail.getDepartTime());
        mDataBinding.intercityDetailLayout.addView(travelView);
    }

    /**
     * 添加倒计时
     */
    private void addCountdownView() {
        // Gets the time left from the expiry and server times, then splits it for display: 1080
        // shows 18分0秒, and 125 shows 2分5秒. Old callbacks are removed before posting so a reload
        // does not start a second ticker. Posting at the front of the queue draws the first tick
        // at once.
        timeView = new TimeView(this);
        long c = DateUtil.getSectionTime(mPresenter.mDetailResult.getExpireTime(),
                mPresenter.mDetailResult.getServerTime());
        countdown = c;
        countdownMinutes = c / 60;
        countdownSeconds = c % 60;
        timeView.setText(countdownMinutes + "分" + countdownSeconds + "秒");
        mDataBinding.intercityDetailLayout.addView(timeView);
        this.handler.removeCallbacks(countdownTask);
        this.handler.postAtFrontOfQueue(countdownTask);
    }

    /**
     * Each tick while the count is above zero schedules the next tick in 1000 ms, shows the
     * current value and then decrements. For example, 61 shows 1分1秒 and leaves 60. At exactly zero
     * it stops, shows the expired text, sets isRefresh so doBack returns -2, and closes the page.
     */
    Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            if (HireOrderDetail.this.countdown > 0) {
                handler.postDelayed(countdownTask, 1000);
                countdownMinutes = countdown / 60;
                countdownSeconds = countdown % 60;
                timeView.setText(countdownMinutes + "分" + countdownSeconds + "秒");
            } else if (HireOrderDetail.this.countdown == 0){
                handler.removeCallbacks(countdownTask);
                countdownTask = null;
                timeView.setOutTime(getString(R.string.please_buy_again));
                mPresenter.isRefresh = true;
                doBack();
            }
            countdown--;
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the ticker so it cannot touch the views after the page is gone.
        handler.removeCallbacks(countdownTask);
        mDataBinding.intercityDetailAdvent.onDestroy();
    }

    /**
     * Web支付
     */
    private void startPay(HireOrderDetailResult payResult) {
        // Pays through a web page; the URL is built from the order number and the hire business
        // type.
        customStartWeb("", UtilCarActivity.getBasePayUrl(payResult.getOrderNo(), BizType.CAR_HIRE.getType()),
                payResult.getOrderNo(), BizType.CAR_HIRE.getType());
    }

    /**
     * 取消订单
     */
    private void showCancelConfirm() {
        // Two-button popup; only the right button sends the cancel request.
        new TextPopup(mContext)
                .setType(TextPopup.TEXT_TWO_BUTTON)
                .setText(getString(R.string.is_cancel_order), ContextCompat.getColor(mContext, R.color.black))
                .setButton(getString(R.string.cancel), getString(R.string.ensure))
                .setOnRightListener(this::cancelOrderRequest)
                .showPopup();
    }
    /**
     * 请求服务器取消订单
     */
    private void cancelOrderRequest() {
        mPresenter.cancelHireOrder(orderNo);
    }
    @Override
    public void resetRefresh() {
        if (mDataBinding.intercityOrderDetailRefresh.isRefreshing()) {
            mDataBinding.intercityOrderDetailRefresh.stopRefresh();
        }
    }

    private void refreshDetail() {
        mPresenter.getIntercityDetail(orderNo);
    }

    private void delayRefresh() {
        // Pull-to-refresh waits 500 ms on a fresh handler before reloading the detail.
        new MyHandler(mContext).postDelayed(this::refreshDetail, 500);
    }

    private void initRefresh() {
        mDataBinding.intercityOrderDetailRefresh.setOnRefreshListener(this::delayRefresh);
    }

    @Override
    public void refundSucceed() {
        mPresenter.isRefresh = true;
        ToastUtil.showShortToast(mContext, R.string.refund_success);
        mPresenter.getIntercityDetail(orderNo);
    }

    /**
     * Refund is two steps. This popup picks the tickets, and confirming asks the presenter for a
     * price quote for just those tickets. A null or empty ticket list only shows a toast.
     */
    public void showRefundMultiPopup() {
        HireOrderDetailResult detail = mPresenter.mDetailResult;
        List<TicketInfo> mTickets = detail.getTickets();
        if (mTickets != null && !mTickets.isEmpty()) {
            RefundCheckPopup popup = new RefundCheckPopup(this, mTickets, detail.getServicePhoneNum(), true, true);
            popup.setOnLeftListener(new RefundCheckPopup.OnLeftListener() {
                @Override
                public void onCall(String tel) {
                    doCall(tel);
                }

                @Override
                public void onEnsure(List<TicketInfo> tickets) {
                    mPresenter.getRefundPrice(tickets);
                }
            });
            popup.showPopup();
        } else {
            toast("无可退车辆");
        }
    }

    /**
     * 显示退款金额
     */
    @Override
    public void showRefundPricePopup(String message, List<PriceBean> priceList, List<TicketInfo> tickets) {
        RefundPricePopup popup = new RefundPricePopup(this, message, priceList);
        popup.setOnLeftListener(() -> {
            refundTickets(tickets);
        });
        popup.showPopup();
    }

    /**
     * 退票
     *
     * @param refundList
     */
    private void refundTickets(List refundList) {
        mPresenter.refundOrder(refundList);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            doBack();
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result code of 1 from a started screen reloads the detail.
        if(resultCode == 1){
            mPresenter.getIntercityDetail(orderNo);
        }
    }

    private void doBack() {
        // -2 tells the caller that this order changed after a refund or an expired countdown.
        if (mPresenter.isRefresh) {
            setResult(-2);
        }
        finish();
    }

    /**
     * The evaluate button is only made visible when there is exactly one vehicle, so the first
     * vehicle is the one rated.
     */
    private void onEvaluateClick(View view) {
        requestComment(mPresenter.mDetailResult.getVehicles().get(0));
    }

    @Override
    public void commentSuccessResult() {
        if (evaluatePopup != null) {
            evaluatePopup.showSuccessState();
        }
    }

    @Override
    public void commentFailResult() {
        if (evaluatePopup != null) {
            evaluatePopup.showFailState();
        }
    }

    /**
     * A vehicle already rated opens its saved comment. Otherwise the presenter loads the comment
     * template for the fixed key, and the answer comes back through showCommentPopup.
     */
    private void requestComment(VehiclesInfo item) {
        if (item.isEvaluate()) {
            mPresenter.getUserCommentContent(item);
        } else {
            mPresenter.getCommentTemplate("20210714103242686OA1o", item);
        }
    }

    @Override
    public void showCommentPopup(CommentTemplateG template, VehiclesInfo item) {
        if (template == null)
            return;
        if (evaluatePopup != null && evaluatePopup.isShowing()) {
            evaluatePopup.dismiss();
        }
        evaluatePopup = new EvaluatePopup(mContext)
                .setCommentState(false)
                .setTemplateData(template)
                .setOnSubmitListener(new EvaluatePopup.OnSubmitListener() {
                    @Override
                    public void onSubmit(EvaluateReq req) {
                        mPresenter.commitComment(req, item);
                    }

                    @Override
                    public void onShow() {
                        mPresenter.getUserCommentContent(item);

                    }

                    @Override
                    public void onBack() {
                        mPresenter.getCommentTemplate("20210714103242686OA1o", item);

                    }
                })
                .showPopup();
    }

    @Override
    public void showCommentedPopup(UserCommentResultG comment) {
        if (comment == null)
            return;
        if (evaluatePopup != null && evaluatePopup.isShowing()) {
            evaluatePopup.dismiss();
        }
        evaluatePopup = new EvaluatePopup(mContext)
                .setCommentState(true)
                .setCommentData(comment)
                .showPopup();
    }

    /**
     * 单车时显示评价按钮，多车时刷新司机列表
     */
    @Override
    public void showEvaluateData() {
        // Exactly one vehicle shows the bottom button, labelled to view or to rate. Any other
        // count, including zero, refreshes the driver list with the new rating flags, but only if
        // the list card exists.
        if (mPresenter.mDetailResult.getVehicles().size() == 1) {
            mDataBinding.intercityOrderEvaluate.setVisibility(View.VISIBLE);
            if (mPresenter.mDetailResult.getVehicles().get(0).isEvaluate()) {
                mDataBinding.intercityOrderEvaluate.setText("查看评价");
            } else {
                mDataBinding.intercityOrderEvaluate.setText("评价本次服务");
            }
        } else if (orderAssign != null) {
            orderAssign.setDriverData(mPresenter.mDetailResult.getVehicles(), mPresenter.mDetailResult.getState(),
                    BizType.CAR_HIRE.getType(), mPresenter.mDetailResult.getProductNo());
        }
    }

    private void addProviderView() {
        TextView view = new TextView(this);
        view.setPadding(Dip.dip2px(16), Dip.dip2px(10), Dip.dip2px(16), 0);
        view.setTextColor(ContextCompat.getColor(this, R.color.grey_text_7));
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, Dip.dip2px(12));
        // One line with the provider name, then spaces, then the carrier name.
        view.setText("供应商：" + mPresenter.mDetailResult.getProviderName() + "     承运方：" + mPresenter.mDetailResult.getSupplierName());
        mDataBinding.intercityDetailLayout.addView(view);
    }


}
