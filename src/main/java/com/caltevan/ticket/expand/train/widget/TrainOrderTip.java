/*
 * Shows a train order's status banner, choosing text and colours from the order state given to
 * setDetailData. For BOOK_SUCCEED it starts a countdown to the payment deadline: countdownTask
 * runs first on runHandler, then re-posts itself every second on tickHandler and refreshes the
 * banner. When the time runs out it shows an expiry message and calls the OnTimeOverListener. Each
 * setDetailData call, and cancelThread, removes the task from both handlers so that only one
 * countdown drives the banner.
 */
package com.caltevan.ticket.expand.train.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.caltevan.lib.util.DateUtil;
import com.caltevan.lib.util.MyHandler;
import com.caltevan.lib.util.ToastUtil;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.data.entity.train.TrainOrderDetail;
import com.caltevan.ticket.data.enums.TrainOrderState;
import com.caltevan.ticket.data.enums.TrainTicketState;

public class TrainOrderTip extends LinearLayout {
    private Context context;
    private long minutes;
    private long seconds;
    private TextView stateTip,ticketNumView;
    private MyHandler tickHandler,runHandler;
    private TrainOrderDetail orderDetail;
    public OnTimeOverListener timeOverListener;
    /**
     * Seconds left to pay; startCountdown replaces the 1080 default before any tick runs.
     */
    private long remainingSeconds = 18*60;
    Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            // While seconds remain, the next tick is queued before the text is updated; for
            // example, 125 splits into 2 minutes and 5 seconds.
            if (remainingSeconds > 0){
                tickHandler.postDelayed(this,1000);
                seconds = remainingSeconds % 60;
                minutes = remainingSeconds/60;
                updateCountdownText();
            }else {
                //倒计时结束
                runHandler.removeCallbacks(countdownTask);
                // Any pending tick on tickHandler is removed as well, and the task stays usable for
                // a later startCountdown.
                tickHandler.removeCallbacks(countdownTask);
                stateTip.setText("订单已失效，请重新购票！");
                if (timeOverListener!=null)
                    timeOverListener.timeOver();
            }
            // The decrement comes after the display, so the text shows the value from before this
            // tick; the expired branch also decrements.
            --remainingSeconds;
        }
    };

    public interface OnTimeOverListener{
        void timeOver();
    }

    /**
     * Sets remainingSeconds, minutes and seconds from the order's expire and current times and
     * shows the first text at once. It then puts the task at the front of runHandler's queue so
     * the first tick runs ahead of other pending messages.
     */
    private void startCountdown() {
        long sectionTime = DateUtil.getSectionTime(orderDetail.getExpireTime(), orderDetail.getCurrentTime());
        remainingSeconds = sectionTime;
        minutes = sectionTime/60;
        seconds = sectionTime % 60;
        updateCountdownText();
        runHandler.postAtFrontOfQueue(countdownTask);
    }

    public TrainOrderTip(Context context){
        super(context);
        initView(context);
    }

    public TrainOrderTip(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Inflates the layout into this view, creates the two handlers the countdown needs and makes
     * the state text a marquee; both constructors call this.
     */
    private void initView(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.widget_train_order_tip,this,true);
        tickHandler = new MyHandler(context);
        runHandler = new MyHandler(context);
        stateTip = (TextView)findViewById(R.id.train_order_state_tip);
        ticketNumView = (TextView)findViewById(R.id.train_order_ticket_num);
        setTextMarquee(stateTip);
    }

    /**
     * Makes the banner visible and applies the text with colour resource ids resolved through
     * ContextCompat.
     */
    private void showState(String desc,int textColor,int bgColor){
        stateTip.setVisibility(VISIBLE);
        stateTip.setBackgroundColor(ContextCompat.getColor(context,bgColor));
        stateTip.setTextColor(ContextCompat.getColor(context,textColor));
        stateTip.setText(desc);
    }

    private void updateCountdownText() {
        stateTip.setVisibility(VISIBLE);
        stateTip.setBackgroundColor(ContextCompat.getColor(context,R.color.bg_orange));
        stateTip.setTextColor(ContextCompat.getColor(context,R.color.orange_3));
        // The span starts at index 8, the length of the fixed prefix, and ends before "内完成支付", so
        // only the time part, such as "2分5秒", is painted blue.
        String allTextStr = "占座成功，需要在" + minutes + "分" + seconds + "秒内完成支付";
        SpannableStringBuilder style=new SpannableStringBuilder(allTextStr);
        int minColor = ContextCompat.getColor(context,R.color.blue_3);
        int endIndex = allTextStr.indexOf("内完成支付");
        style.setSpan(new ForegroundColorSpan(minColor),8,endIndex, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        stateTip.setText(style);
    }

    /**
     * Removes the countdown from both handlers; removing a task that is not queued leaves a
     * Handler unchanged, so repeated calls are allowed.
     */
    public void cancelThread() {
        if (runHandler!=null&&countdownTask!=null)
            runHandler.removeCallbacks(countdownTask);
        // the countdown re-posts itself on tickHandler, so it has to be removed there as well
        if (tickHandler!=null&&countdownTask!=null)
            tickHandler.removeCallbacks(countdownTask);
    }

    @SuppressLint("SetTextI18n")
    public void setDetailData(TrainOrderDetail data,boolean isChange){
        // The old countdown is stopped first, otherwise a tick from a previous order would
        // overwrite the banner set below.
        cancelThread();
        this.orderDetail = data;
        // Both views start hidden, so any state not matched below, including CANCELED with an
        // unlisted stateEx, returns with no banner.
        ticketNumView.setVisibility(GONE);
        stateTip.setVisibility(GONE);
        TrainOrderState state = data.getState();
        String desc = "";
        int textColor=0,bgColor=0;
        if (state==TrainOrderState.BOOKING){
            desc = getResources().getString(R.string.booking_for_wait);
            textColor = R.color.blue_3;
            bgColor = R.color.bg_blue;
        }else if (state==TrainOrderState.BOOK_SUCCEED){
            // startCountdown replaces the empty text at once with the countdown text and its own
            // orange colours; the return skips the showState at the end.
            showState(desc,R.color.blue_3,R.color.bg_blue);
            startCountdown();
            return;
        }else if (state==TrainOrderState.TICKET_EXPORTING){
            desc = getResources().getString(R.string.pay_succeed_to_export);
            textColor = R.color.blue_3;
            bgColor = R.color.bg_blue;
        }else if (state==TrainOrderState.TICKET_EXPORTED){
            desc = getResources().getString(R.string.export_succeed_take_ticket);
            textColor = R.color.blue_3;
            bgColor = R.color.bg_blue;
            ticketNumView.setVisibility(VISIBLE);
            ticketNumView.setText(getResources().getString(R.string.take_ticket_number) + ": "+data.getOutTicketNo());
        }else if (state==TrainOrderState.CANCELED){
            TrainTicketState stateEx = data.getStateEx();
            if (stateEx== TrainTicketState.BOOK_FAILED){
                // For a change booking the failure reason is left out of the message.
                desc = isChange?"改签占座失败，":("占座失败，"+data.getBookFailedReason());
                textColor = R.color.orange_3;
                bgColor = R.color.bg_orange;
            }else if (stateEx==TrainTicketState.TICKET_EXPORT_FAILED){
                // An export failure raises a short toast in addition to the banner.
                ToastUtil.showShortToast(context,getResources().getString(R.string.export_fail));
                desc = (getResources().getString(R.string.export_fail_back)) + " ¥" + data.getTradePrice()+ (getResources().getString(R.string.export_fail_back_time));
                textColor = R.color.orange_3;
                bgColor = R.color.bg_orange;
            }else if (stateEx== TrainTicketState.GRAB_FAILED){
                // A grab failure shows the same refund text as an export failure, but without the
                // toast.
                desc = (getResources().getString(R.string.export_fail_back)) + " ¥" + data.getTradePrice()+ (getResources().getString(R.string.export_fail_back_time));
                textColor = R.color.orange_3;
                bgColor = R.color.bg_orange;
            }else {
                return;
            }
        }else
            return;
        showState(desc,textColor,bgColor);
    }

    public void setOnTimeOverListener(OnTimeOverListener timeOverListener) {
        this.timeOverListener = timeOverListener;
    }

    /**
     * 跑马灯方式显示TextView内容
     */
    public void setTextMarquee(TextView view){
        // Marquee scrolling needs single-line text and a selected view; setSelected(true) starts
        // it without the view having focus.
        if (view!=null) {
            view.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            view.setSingleLine(true);
            view.setSelected(true);
            view.setFocusable(true);
            view.setFocusableInTouchMode(true);
        }
    }



}
