/*
 * Builds the bottom bar of a train order detail screen. One setDetailData call copies the order's
 * tickets, records whether the screen is in ticket-change mode, picks which buttons to show from
 * the order state and builds the price breakdown handed to PriceView. Taps go to one
 * OnBottomListener: the PriceView submit goes to payQuick, both continue buttons to bookAgain and
 * the back button to bookBack. In change mode the pay button text, title and amount depend on the
 * tickets' change types, and a move to a higher fare takes priority over a refund.
 */
package com.caltevan.ticket.expand.train.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.caltevan.base.data.enums.BooleanType;
import com.caltevan.lib.bean.PriceBean;
import com.caltevan.lib.model.PriceView;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.data.entity.bus.DetailAmountBean;
import com.caltevan.ticket.data.entity.train.TrainOrderDetail;
import com.caltevan.ticket.data.enums.TrainChangeType;
import com.caltevan.ticket.data.enums.TrainOrderState;
import com.caltevan.ticket.util.RxViewUtils;
import com.caltevan.ticket.util.TicketTextUtil;

import java.util.ArrayList;
import java.util.List;

public class TrainOrderBottom extends LinearLayout {
    private TextView continueBtn, backBtn,continueFillBtn;

    private RelativeLayout advanceLayout;

    private PriceView priceView;

    private TrainOrderDetail trainOrder;
    /**
     * Refilled on each setDetailData; the price helpers below read from this copy.
     */
    private final List<TrainOrderDetail.TrainTicket> trainTickets = new ArrayList<>();
    private Context context;

    /**
     * Set by setDetailData; it switches both the breakdown rows and the pay button into
     * ticket-change mode.
     */
    private boolean changeMode;

    public TrainOrderBottom(Context context) {
        super(context);
        initView(context);
    }

    public TrainOrderBottom(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public OnBottomListener bottomListener;

    private void initView(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.widget_train_order_bottom, this, true);
        advanceLayout = findViewById(R.id.train_order_advance_layout);
        continueBtn = findViewById(R.id.train_order_advance_continue);
        backBtn = findViewById(R.id.train_order_advance_back);
        continueFillBtn = findViewById(R.id.train_order_advance_continue_fill);
        priceView = findViewById(R.id.layout_train_price_quick);
        // initPrice must run after priceView is found, because it sets that view's title and
        // submit handler.
        initPrice();
        bindClicks();
    }

    private void bindClicks() {
        RxViewUtils.clicks(continueBtn, this::onContinueClick);
        RxViewUtils.clicks(continueFillBtn, this::onContinueFillClick);
        RxViewUtils.clicks(backBtn, this::onBackClick);

    }

    private void onQuickPayClick(View view) {
        if (bottomListener != null) {
            bottomListener.payQuick();
        }
    }


    /**
     * Builds the after-change rows from changed tickets only. A row is matched on its label (seat
     * class and passenger type) and its price; a matching ticket raises that row's count instead
     * of adding a row. For example, two adult tickets changed to the same seat class at the same
     * price give one row whose count was raised once.
     */
    private List<DetailAmountBean> getAfterTicket() {
        List<DetailAmountBean> list = new ArrayList<>();
        String name;
        String amount;
        for (int i = 0; i < trainTickets.size(); i++) {
            if (trainTickets.get(i).getIsChangeTicket() == BooleanType.TRUE) { //是改签
                int count = 1;
                boolean isName = true;
                DetailAmountBean bean = new DetailAmountBean();
                name = "改签后:" + trainTickets.get(i).getSeatClassName()+"("+trainTickets.get(i).getPassengerType().getName()+"票"+")";
                amount = trainTickets.get(i).getTicketPrice();
                bean.setAmount(amount);
                bean.setName(name);
                for (int j = 0; j < list.size(); j++) {
                    count = list.get(j).getCount();
                    if (list.get(j).isSame(name, amount)) {
                        list.get(j).setCount(count + 1);
                        isName = false;
                    }
                }
                if (isName) {
                    list.add(bean);
                }
            }
        }
        return list;

    }

    /**
     * Works like getAfterTicket but covers every ticket and uses the pre-change seat class: an
     * unchanged ticket adds its current price and a changed ticket its original price, so every
     * ticket is counted in some before row.
     */
    private List<DetailAmountBean> getBeforeTicket() {
        String name;
        String amount;
        List<DetailAmountBean> list = new ArrayList<>();
        for (int i = 0; i < trainTickets.size(); i++) {
            int count = 1;
            boolean isName = true;
            DetailAmountBean bean = new DetailAmountBean();
            name = "改签前:" + trainTickets.get(i).getChangeSeatClassName()+"("+trainTickets.get(i).getPassengerType().getName()+"票"+")";
            if (trainTickets.get(i).getIsChangeTicket() == BooleanType.FALSE) { //不是改签
                amount = trainTickets.get(i).getTicketPrice();
            } else {
                amount = trainTickets.get(i).getChangeOriginalTicketPrice();
            }
            bean.setAmount(amount);
            bean.setName(name);
            for (int j = 0; j < list.size(); j++) {
                count = list.get(j).getCount();
                if (list.get(j).isSame(name, amount)) {
                    list.get(j).setCount(count + 1);
                    isName = false;
                }
            }
            if (isName) {
                list.add(bean);
            }
        }

        return list;
    }

    /**
     * The fare difference and fee sums below feed both the breakdown rows and the refund amount in
     * updatePriceView.
     */
    private double getDiffTicket() {
        double diffTicket = 0;
        for (int i = 0; i < trainTickets.size(); i++) {
            diffTicket += trainTickets.get(i).getChangePriceDiff();
        }

        return diffTicket;
    }

    public double getChargeTicket() {
        double chargeTicket = 0;
        for (int i = 0; i < trainTickets.size(); i++) {
            chargeTicket += trainTickets.get(i).getChangeServiceCharge();
        }

        return chargeTicket;
    }

    /**
     * These three scans return true as soon as any one ticket has the given change type; an empty
     * list gives false.
     */
    private boolean getIsChangedHigh() {
        for (int i = 0; i < trainTickets.size(); i++) {
            if (trainTickets.get(i).getChangedType() == TrainChangeType.LOW_TO_HIGH)
                return true;
        }
        return false;
    }

    private boolean getIsChangedLow() {
        for (int i = 0; i < trainTickets.size(); i++) {
            if (trainTickets.get(i).getChangedType() == TrainChangeType.HIGH_TO_LOW)
                return true;
        }
        return false;
    }

    private boolean getIsNoPay() {
        for (int i = 0; i < trainTickets.size(); i++) {
            if (trainTickets.get(i).getChangedType() == TrainChangeType.NO_PAY)
                return true;
        }
        return false;
    }

    /**
     * 获取价格明细
     *
     * @return 价格明细
     */
    private List<PriceBean> getPriceDetail() {
        List<PriceBean> priceList = new ArrayList<>();
        // The count row uses the order's own ticket list while the sums below use trainTickets;
        // setDetailData fills both from the same order.
        priceList.add(new PriceBean(getResources().getString(R.string.train_ticket_count), "",
                trainOrder.getTrainTickets().size() + getResources().getString(R.string.unit_ticket)));
        double ticketPrice = 0, servicePrice = 0;
        int insurance = 0;  //保险票数
        for(TrainOrderDetail.TrainTicket tInfo : trainTickets){
            if(tInfo.getIsInsurance() == BooleanType.TRUE)
                insurance++;
            // The service fee is not summed: the first positive per-ticket value is taken and
            // shown times the ticket count, so fees of 0 and 5 on two tickets show 5 x 2.
            if(servicePrice <= 0 && tInfo.getServicePriceInt() > 0)
                servicePrice = tInfo.getServicePriceInt();
            // Fares are summed from the integer prices; for example, 100 and 120 give 220,
            // formatted by subZeroAndDot.
            ticketPrice += tInfo.getTicketPriceInt();
        }

        priceList.add(new PriceBean("车票总价", " ¥" + TextUtil.subZeroAndDot(ticketPrice), ""));
        //服务费
        if (servicePrice > 0) {
            priceList.add(new PriceBean("服务费", " ¥" + TicketTextUtil.subZero(String.valueOf(servicePrice)),
                    " x " + trainTickets.size() + getResources().getString(R.string.unit_person)));
        }
        //保险
        if(insurance >0){
            // The insurance price comes from the first ticket; insurance > 0 means at least one
            // ticket exists, so get(0) has an element.
            priceList.add(new PriceBean(getResources().getString(R.string.insurance), " ¥" + trainTickets.get(0).getInsurancePrice(),
                    " x " + insurance+ getResources().getString(R.string.unit_person)));
        }
        if (changeMode) {
            List<DetailAmountBean> beforeList = getBeforeTicket();
            if (beforeList.size() > 0) {
                for (int j = 0; j < beforeList.size(); j++) {
                    priceList.add(new PriceBean(beforeList.get(j).getName(), " ¥" + beforeList.get(j).getAmount(),
                            " x " + beforeList.get(j).getCount() + "张"));
                }
            }
            List<DetailAmountBean> afterList = getAfterTicket();
            if (afterList.size() > 0) {
                for (int j = 0; j < afterList.size(); j++) {
                    priceList.add(new PriceBean(afterList.get(j).getName(), " ¥" + afterList.get(j).getAmount(),
                            " x " + afterList.get(j).getCount() + "张"));
                }
            }
            // Only a positive difference and a positive fee are listed; the fee row carries a
            // minus sign because the fee is deducted.
            double diffPrice = getDiffTicket();
            if (diffPrice > 0)
                priceList.add(new PriceBean("票面差额：", " ¥" + TextUtil.subZeroAndDot(diffPrice), ""));

            double change = getChargeTicket();
            if (change > 0) //手续费》0
                priceList.add(new PriceBean("手续费：", "- ¥" + TextUtil.subZeroAndDot(change), ""));

        }
        //快速出票
        if(hasQuickIssue()){
            priceList.add(new PriceBean("快速出票服务",
                    " ¥"+TextUtil.subZeroAndDot(trainOrder.getOrderPriorIssuePriceDouble()),
                    " x " + trainTickets.size()+getResources().getString(R.string.unit_person)));
        }

        //优惠券
        if (trainOrder.getCouponPriceDouble() > 0) {
            String couponPrice = trainOrder.getCouponPrice();
            priceList.add(new PriceBean("优惠折扣", "- ¥" + couponPrice, ""));
        }
        return priceList;
    }

    public void setOnBottomListener(OnBottomListener listener) {
        bottomListener = listener;
    }

    private void onContinueClick(Void aVoid) {
        if (bottomListener != null) {
            bottomListener.bookAgain();
        }
    }

    private void initPrice(){
        priceView.setPriceTitle("合计：");
        priceView.setSubmitOnClick((view)-> onQuickPayClick(view));
    }

    private void onContinueFillClick(Void aVoid) {
        if (bottomListener != null) {
            bottomListener.bookAgain();
        }
    }

    private void onBackClick(Void aVoid) {
        if (bottomListener != null) {
            bottomListener.bookBack();
        }
    }

    private boolean hasQuickIssue(){
        return trainOrder.getPriorIssue() == BooleanType.TRUE
                &&trainOrder.getOrderPriorIssuePriceDouble() > 0;
    }

    /**
     * 设置订单数据
     *
     * @param orderInfo 订单数据
     */
    public void setDetailData(Activity activity, TrainOrderDetail orderInfo, boolean change) {
        trainTickets.clear();
        // Tickets, changeMode and trainOrder must all be set before updateButtons, because
        // updatePriceView reads them when the order is booked.
        trainTickets.addAll(orderInfo.getTrainTickets());
        changeMode = change;
        trainOrder = orderInfo;
        updateButtons(orderInfo.getState());
        // The breakdown is rebuilt from the new data and given to PriceView together with the
        // activity; detail clicks are then enabled in every state.
        priceView.setDetailList(activity,getPriceDetail());
        priceView.setCanClickDetail(true); //可以点击价格
    }

    private void updateButtons(TrainOrderState state) {
        // All three areas are hidden first so that only the one matching the state is shown; any
        // state not listed leaves the bar empty.
        advanceLayout.setVisibility(GONE);
        continueFillBtn.setVisibility(GONE);
        priceView.setVisibility(GONE);
        if (state == TrainOrderState.BOOK_SUCCEED) { //预订成功
            priceView.setVisibility(VISIBLE);
            updatePriceView();
        } else if (state == TrainOrderState.TICKET_EXPORTED){ //已出票
            advanceLayout.setVisibility(VISIBLE);
        } else if (state == TrainOrderState.REFUND_TICKET //退票 //已取消 //已退款  退款失败
                || state == TrainOrderState.BACKED
                || state == TrainOrderState.REFUND_FAIL
                || state == TrainOrderState.CANCELED){
            continueFillBtn.setVisibility(VISIBLE);
        }
    }

    @SuppressLint("SetTextI18n")
    private void updatePriceView() {
        // Outside change mode this trade price stays; in change mode the setPrice call below
        // replaces it.
        priceView.setPrice(trainOrder.getTradePrice());
        if (trainOrder.getCouponPriceDouble() > 0)
            priceView.setCoupon("(已优惠 ¥" + trainOrder.getCouponPrice() + ")");
        else
            priceView.setCoupon("");

        String btnName = "";
        String title;
        String price = "";
        boolean isShowDetail = true;
        // Cases are checked in order, so with mixed tickets LOW_TO_HIGH wins over HIGH_TO_LOW, and
        // HIGH_TO_LOW over NO_PAY; in the remaining case the button text and price become empty
        // strings.
        if (changeMode) {
            if (getIsChangedHigh()) { //改签到高价 支付
                btnName = "立即支付";
                title = "合计:";
                price = trainOrder.getTradePrice();
            } else if (getIsChangedLow()) { //改签到低价 返还差额
                btnName = "确认改签";
                title = "返还金额:";
                // The refund is the total fare difference minus the total fees; a difference of 30
                // and fees of 5 give 25.
                price = TextUtil.subZeroAndDot(getDiffTicket() - getChargeTicket()); //差额-手续费
            } else if (getIsNoPay()) {//无需支付
                btnName = "确认改签";
                title = "";
                isShowDetail = false;
            } else {
                title = "";
            }
            // When no payment is due, the detail link and the amount are both hidden and detail
            // clicks are turned off.
            if (isShowDetail) {
                priceView.setCanClickDetail(true);
                priceView.getDetailView().setVisibility(VISIBLE);
                priceView.getPriceView().setVisibility(VISIBLE);
            } else {
                priceView.setCanClickDetail(false);
                priceView.getDetailView().setVisibility(GONE);
                priceView.getPriceView().setVisibility(GONE);
            }
            priceView.setPayButton(btnName);
            priceView.setPriceTitle(title);
            priceView.setPrice(price);
        } else {
            priceView.setPayButton(getResources().getString(R.string.pay_now));
            priceView.setPrice(trainOrder.getTradePrice());
        }
    }

    /**
     * Makes the detail and submit views unclickable and turns the submit grey; nothing in this
     * class restores them.
     */
    public void setTimeOver() {
        priceView.setCanClickDetail(false);
        priceView.getPriceSubmit().setClickable(false);
        priceView.getPriceSubmit().setBackgroundColor(ContextCompat.getColor(context, R.color.light_grey));
    }

    public interface OnBottomListener {
        void payQuick();

        void bookAgain();

        void bookBack();

    }
}
