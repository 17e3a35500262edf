/*
 * Shows the state line, tip line and pickup block of a bus order, and runs the payment countdown
 * for unpaid orders. setOrderTip is the entry point. It stores the activity and order, restarts
 * the countdown through initTime, then fills the state line (updateStateText), the tip line
 * (updateTipText) and the pickup codes. The countdown is a Runnable that reposts itself on the
 * view's handler and shares remainTime and payOutTimeFlag with initTime and onPayOutTime. The
 * click handlers read orderDetail and activity, so they depend on setOrderTip having run.
 */
package com.caltevan.ticket.expand.bus.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caltevan.base.util.BaseLibUtil;
import com.caltevan.lib.util.DateUtil;
import com.caltevan.lib.util.MyHandler;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.lib.widget.TimeView;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.data.entity.bus.BusOrderDetailInfo;
import com.caltevan.ticket.data.enums.CollectionCardType;
import com.caltevan.ticket.data.enums.OrderState;
import com.caltevan.ticket.data.enums.ScheduleType;
import com.caltevan.ticket.util.RxViewUtils;
import com.caltevan.ticket.util.TicketAppUtil;

public class BusOrderTipView extends RelativeLayout {

    /**
     * Runs countdownTask; initTime and onPayOutTime both remove its pending callbacks, so after
     * initTime at most one countdown chain is queued.
     */
    private MyHandler handler;
    private TextView copyView,stateText,stateDescView,prePayTipView,tipView,electronTicketText,moreView;
    private LinearLayout electronCardLayout,electronTicketLayout,electronTicketView;
    private TimeView timeView;

    /**
     * Seconds left to pay. initTime overwrites it before countdownTask is first posted, and each
     * run of the task decrements it, so a countdown that expires through the task leaves it at -1.
     */
    private long remainTime = 1800L;
    private boolean payOutTimeFlag = false;

    private OnTipListener tipListener;
    private Context context;
    private Activity activity;
    private BusOrderDetailInfo orderDetail;

    /**
     * Host callbacks: payOutTime fires when an unpaid order's countdown expires, and
     * jumpToElectron fires when the e-ticket button is tapped.
     */
    public interface OnTipListener{
        void payOutTime();
        void jumpToElectron();
    }

    public BusOrderTipView(Context context) {
        super(context);
        initView(context);
    }

    public BusOrderTipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Inflates the layout into this view, finds the children and wires three clicks: copy the
     * single pickup code, open the e-ticket through the listener, and show the popup for several
     * codes.
     */
    private void initView(Context context){

        this.context = context;
        handler = new MyHandler(context);

        LayoutInflater.from(context).inflate(R.layout.widget_bus_detail_tip,this,true);

        electronTicketLayout = findViewById(R.id.bus_tip_electron_ticket_layout);

        prePayTipView = findViewById(R.id.bus_tip_pre_layout);
        timeView = findViewById(R.id.bus_tip_time_layout);
        electronTicketView = findViewById(R.id.bus_tip_electron_ticket);
        electronTicketText = findViewById(R.id.bus_tip_electron_text);
        electronCardLayout = findViewById(R.id.bus_tip_electron_card);
        moreView = findViewById(R.id.bus_tip_more);

        tipView = findViewById(R.id.bus_tip);
        copyView = findViewById(R.id.bus_tip_copy);

        stateText = findViewById(R.id.bus_tip_state);
        stateDescView = findViewById(R.id.bus_tip_state_dec);

        RxViewUtils.clicks(copyView,x->this.onCopyClick(context,x));
        RxViewUtils.clicks(electronTicketView,x->this.onElectronClick(x));
        RxViewUtils.clicks(moreView,x->this.onMoreClick(x));


        // setCustomText casts each of these ids before bolding it, so each one must be a TextView.
        setCustomText(R.id.bus_tip_electron_title);
        setCustomText(R.id.bus_tip_electron_support);
        setCustomText(R.id.bus_tip_electron);
        setCustomText(R.id.bus_tip_electron_get_in);
        setCustomText(R.id.bus_tip_electron_text);

    }
    private void onCopyClick(Context context,Void v){
        TicketAppUtil.copyTicket(context,orderDetail);
    }

    /**
     * activity is set only by setOrderTip, so before that call, or once the activity is finishing,
     * the tap does nothing.
     */
    private void onMoreClick(Void v){
        //查看多个票码
        if(activity!=null && !activity.isFinishing()){
            showTicketCodePopup(activity,orderDetail);
        }

    }
    private void copyTicket(){
        TicketAppUtil.copyTicket(context,orderDetail);
    }

    /**
     * Builds a new popup on each call and passes copyTicket as its copy callback, so copying from
     * the popup uses the same orderDetail as the inline copy button.
     */
    private void showTicketCodePopup(Activity activity, BusOrderDetailInfo order){
        if(activity!=null && !activity.isFinishing()){
            BusTicketCodePopup codePopup = new BusTicketCodePopup(activity,this::copyTicket);
            codePopup.setTicketData(order);
            codePopup.showPopup();
        }
    }


    private void onElectronClick(Void v){
        if(tipListener!=null){
            tipListener.jumpToElectron();
        }
    }

    private void setCustomText(int id){
        BaseLibUtil.setCustomBold((TextView)findViewById(id));
    }

    /**
     * Makes the shared tip line visible; updateTipText hides it first, so it appears only when a
     * branch writes to it.
     */
    private void setTipText(String text) {
        prePayTipView.setVisibility(VISIBLE);
        prePayTipView.setText(text);
    }

    private void showRefundingTip() {
        prePayTipView.setVisibility(VISIBLE);
        String strWhole = "小蜜蜂正在努力为您" + "跑腿退票中" + "，请耐心等待";
        String strM = "跑腿退票中";
        SpannableString spannableString = TextUtil.getSpannableString(context, strWhole, strM, R.color.ticket_orange_text_2);
        prePayTipView.setText(spannableString);
    }

    private void showRefundTip() {
        prePayTipView.setVisibility(VISIBLE);
        String str = "退款金额预计在" + "7" + "个工作日内到达您的支付账户";
        SpannableString spannableString = TextUtil.getSpannableString(context, str, "7", R.color.ticket_orange_text_2);
        prePayTipView.setText(spannableString);
    }

    /**
     * Each run shows remainTime and reposts itself one second later while the value is positive;
     * at zero it ends the countdown. Trace from initTime(2): 2 is shown and the task is queued at
     * the front; the first run shows 2 again and leaves 1, the next shows 1 and leaves 0, and the
     * third calls onPayOutTime and leaves -1.
     */
    private Runnable countdownTask = new Runnable() {
        @SuppressLint("SetTextI18n")
        @Override
        public void run() {
            if (remainTime > 0) {
                timeView.setText(DateUtil.secondToTime(remainTime));
                handler.postDelayed(countdownTask, 1000L);
            } else {
                onPayOutTime();
            }
            remainTime--;
        }
    };

    /**
     * Ends the countdown; the task stays usable for a later initTime. The listener is told
     * only if the order is still UNPAY, so orderDetail must be set by then whenever a listener is
     * registered.
     */
    private void onPayOutTime() {
        timeView.setOutTime("超出支付期限，请重新购买！");
        handler.removeCallbacks(countdownTask);
        payOutTimeFlag = true;

        if (tipListener != null && orderDetail.getOrderState() == OrderState.UNPAY) {
            tipListener.payOutTime();
        }
    }
    /**
     * 获取支付状态
     */
    public boolean getIsPayOutTime() {
        return payOutTimeFlag;
    }

    /**
     * Restarts the countdown. It clears the timeout flag and any queued run first, so repeated
     * calls never stack chains. A positive value is shown at once and the first run goes to the
     * front of the queue. Zero or a negative value skips the timer and expires at once, which
     * notifies the listener if the order is UNPAY.
     */
    @SuppressLint("SetTextI18n")
    public void initTime(long sectionTime) {
        payOutTimeFlag = false;
        handler.removeCallbacks(countdownTask);

        remainTime = sectionTime;
        if (sectionTime > 0) {
            timeView.setText(DateUtil.secondToTime(sectionTime));
            handler.postAtFrontOfQueue(countdownTask);
        } else {
            onPayOutTime();
        }
    }

    public void setOnOnTipListener(OnTipListener listener) {
        this.tipListener = listener;
    }


    /**
     * 更新状态描述
     */
    private void updateStateText(BusOrderDetailInfo orderDetail, boolean ticketRefunded){

        OrderState orderState = orderDetail.getOrderState();
        String name;
        String nameDec = "";
        boolean isRunRefunding = orderDetail.isRunRefunding();
        // Completed orders show the pre-name, or 已退票 when a ticket was refunded; a run refund in
        // progress does not override this branch.
        if (orderState == OrderState.COMPLETED) {

            name = ticketRefunded ? "已退票" : orderState.getPreName();
        } else {

            // Other states use the pre-name for SHIFT_BST schedules and the plain name otherwise,
            // and any of them becomes 退票中 while a run refund is in progress.
            boolean isShiftBst = orderDetail.getScheduleTypeEnum() == ScheduleType.SHIFT_BST;
            name = isShiftBst? orderState.getPreName(): orderState.getName();
            if (isRunRefunding) {
                name = "退票中";
            }
        }
        // The 跑腿退票 suffix appears only after a run refund has finished, never together with 退票中;
        // otherwise the description is cleared to empty.
        if(orderDetail.isRunRefunded()&&!isRunRefunding){
            nameDec = "（跑腿退票）";
        }

        stateText.setText(name);
        stateDescView.setText(nameDec);

    }

    /**
     * 跟新提示文本
     */
    private void updateTipText(BusOrderDetailInfo orderDetail, boolean ticketRefunded,boolean isShiftBst){
        // Hides both the timer and the tip line first, so each call starts blank. Any state or
        // sub-case not matched below leaves both hidden.
        timeView.setVisibility(GONE);
        prePayTipView.setVisibility(GONE);
        OrderState orderState = orderDetail.getOrderState();
        if (orderState == OrderState.UNPAY) {
            //等待支付
            timeView.setVisibility(VISIBLE);
        } else if (orderState == OrderState.ALREADY_PAY) {
            //等待出票中
            setTipText( "正在为你预定汽车票，请稍后再来查询结果...");
        } else if (orderState == OrderState.SELL_SUCCEED) {// 购买成功（出票成功）
            // For SHIFT_BST the inner text is either the price-difference refund notice, when the
            // premium is above zero, or the pre-sale date reformatted from yyyy-MM-dd to MM月dd日.
            // Both share the same prefix and suffix.
            if (isShiftBst) {

                double premium = orderDetail.getPremiumPriceDouble();
                String premiumMsg;
                if(premium>0){
                    premiumMsg="差价金额¥"+ TextUtil.subZeroAndDot(orderDetail.getPremiumPriceDouble())+
                            "预计在7个工作日内退至您的支付账户";
                }else{
                    premiumMsg=DateUtil.getDateTime(orderDetail.getPreSaleDate(),"yyyy-MM-dd","MM月dd日");
                }

                String showMsg = "车站预计"+premiumMsg+"售票，开售后优先抢票";
                setTipText(showMsg);

            } else if (orderDetail.isRunRefunding()) {
                showRefundingTip();
            }
        }
        else if (orderState == OrderState.COMPLETED) { // 退票成功
            if (ticketRefunded) {
                showRefundTip();
            }
        } else if (orderState == OrderState.CLOSED || // 交易关闭
                  orderState == OrderState.BACK ||
                orderState == OrderState.REVOKE || orderState == OrderState.CANCEL_PRE_SALE) { //车票撤销
            showRefundTip();
        }
    }

    /**
     * order is assigned before initTime because an already expired order makes initTime call
     * onPayOutTime, which reads orderDetail.
     */
    public void setOrderTip(Activity activity, BusOrderDetailInfo order){
        this.activity = activity;
        this.orderDetail = order;
        initTime(DateUtil.getSectionTime(orderDetail.getExpireTime(),orderDetail.getServerTime()));

        boolean ticketRefunded = orderDetail.isTicketRefunded();
        boolean shiftBst = orderDetail.getScheduleTypeEnum() == ScheduleType.SHIFT_BST;

        updateStateText(orderDetail,ticketRefunded);
        updateTipText(orderDetail,ticketRefunded,shiftBst);
        // Hidden here and shown only in the branch for several codes, so a refresh with fewer
        // codes removes it.
        moreView.setVisibility(GONE);
        //取票信息提示
        OrderState orderState = orderDetail.getOrderState();
        boolean showSellInfo = orderState == OrderState.SELL_SUCCEED
                || orderState == OrderState.COMPLETED;
        // The pickup block is filled only for sold or completed orders that are not SHIFT_BST; for
        // other orders its views keep their previous visibility.
        if(showSellInfo && !shiftBst){
            //付款之前不显示,车次调整不显示
            electronTicketLayout.setVisibility(VISIBLE);
            boolean isDetail = orderDetail.getIsDisplayETicketBoolean();
            //电子票按钮
            electronTicketView.setVisibility(isDetail ? VISIBLE : GONE);

            String tip = "请注意截图保存取票信息，也可以复制发给其他乘客取票";
            String text = "";
            // Branches on the number of pickup codes. None shows the ID-card advice and no copy
            // button. One shows that code with copy. More shows a placeholder label and the more
            // button that opens the popup.
            if(orderDetail.getTicketTakeOutInfoList().size()==0){
                //电子票无取票信息
                tip = "该车站不支持取票验证取票，请使用有效身份证件前往车站自助机或窗口取票";
                copyView.setVisibility(GONE);
                electronTicketText.setVisibility(GONE);
            }else if(orderDetail.getTicketTakeOutInfoList().size()==1){
                //一个取票信息
                text = orderDetail.getTicketTakeOutInfoList().get(0);
                electronTicketText.setVisibility(VISIBLE);
                copyView.setVisibility(VISIBLE);
            }else{
                moreView.setVisibility(VISIBLE);
                copyView.setVisibility(GONE);
                tipView.setVisibility(GONE);
                electronTicketText.setVisibility(VISIBLE);
                text="取票验证码（多个）";
            }
            tipView.setText(tip);
            electronTicketText.setText(text);

            //集货卡
            electronCardLayout.setVisibility(orderDetail.getTicketCollectionCard()
                    .equals(CollectionCardType.TAKE_CARD.getType()) ? VISIBLE : GONE);

        }
    }

}
