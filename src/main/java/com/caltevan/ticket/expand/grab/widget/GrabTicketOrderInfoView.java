/*
 * Shows the state of a grab-ticket order and a line of detail text below it; for an unpaid order
 * that line is a payment countdown updated every second. setData picks the detail from the order
 * state and, for an unpaid order, loads the remaining seconds into fields that countdownTask reads
 * and decrements on each tick. countdownTask reposts itself through the handler every second until
 * the count reaches zero, then shows an expired message. Attaching and detaching the view stops
 * and restarts that chain, and countdownRunning tells onAttachedToWindow whether there is a
 * countdown to resume.
 */
package com.caltevan.ticket.expand.grab.widget;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.caltevan.lib.util.DateUtil;
import com.caltevan.lib.util.MyHandler;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.data.entity.train.TrainOrderDetail;
import com.caltevan.ticket.data.enums.TrainOrderState;
import com.caltevan.ticket.data.enums.TrainTicketState;

public class GrabTicketOrderInfoView extends LinearLayout {

    private TextView stateView;
    private TextView descView;
    private Context context;

    private MyHandler handler;
    /**
     * Seconds left to pay; the next tick shows this value and then decrements it.
     */
    private long remainingSeconds;
    /**
     * Minute and second parts of remainingSeconds, read by buildPayCountdownText.
     */
    private long remainingMinutes;
    private long remainingSecondsPart;
    /**
     * True from setData of an unpaid order until the countdown expires; it is read only to decide
     * whether to restart the ticks on attach.
     */
    private boolean countdownRunning;


    public GrabTicketOrderInfoView(Context context) {
        super(context);
        init(context);
    }

    public GrabTicketOrderInfoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GrabTicketOrderInfoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        handler = new MyHandler(context);
        LayoutInflater.from(context).inflate(R.layout.widget_grab_ticket_order_info, this, true);
        stateView = findViewById(R.id.grab_ticket_order_state);
        descView = findViewById(R.id.grab_ticket_order_desc);
    }

    public void setData(TrainOrderDetail orderDetail){
        stateView.setText(orderDetail.getState().getName());
        if (orderDetail.getState() == TrainOrderState.GRAB_UNPAY){
            // The value from DateUtil.getSectionTime is taken as seconds: 125 splits into 2
            // minutes and 5 seconds and shows at once as 2分5秒.
            long seconds = DateUtil.getSectionTime(orderDetail.getExpireTime(), orderDetail.getCurrentTime());
            remainingSeconds = seconds;
            remainingMinutes = seconds / 60;
            remainingSecondsPart = seconds % 60;
            descView.setText(buildPayCountdownText());
            // Any earlier chain is removed, so repeated setData calls still leave one tick per
            // second, and the first tick is queued at the front so it runs before other pending
            // messages.
            handler.removeCallbacks(countdownTask);
            countdownRunning = true;
            handler.postAtFrontOfQueue(countdownTask);
        }else if (orderDetail.getState() == TrainOrderState.GRAB_DOING){
            descView.setText(buildGrabDoingText(orderDetail.getGrabCloseTime()));
        }else if (orderDetail.getStateEx() == TrainTicketState.GRAB_CANCELED
                || orderDetail.getState() == TrainOrderState.CANCELED){
            descView.setText("抢票已取消，可重新购买");
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The remaining count does not advance while the view is detached, so the countdown
        // resumes from the value it had when the view left the window.
        if (countdownRunning) {
            handler.removeCallbacks(countdownTask);
            handler.post(countdownTask);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the tick chain so no callback updates the views while they are off the window.
        handler.removeCallbacks(countdownTask);
        super.onDetachedFromWindow();
    }

    public void setText(String state,String desc){
        stateView.setText(state);
        descView.setText(desc);
    }

    // Ticks once per second until the payment deadline has passed
    Runnable countdownTask = new Runnable() {
        @Override
        public void run() {

            long time = remainingSeconds;
            if (time <= 0){
                handler.removeCallbacks(countdownTask);
                // After expiry no further tick is posted and the expired text stays.
                countdownRunning = false;
                stateView.setText("已过期");
                descView.setText("超出支付期限，请重新购买");
            }else {
                // The next tick is posted before the text is updated. With 1 second left, this
                // shows 0分1秒, the count drops to 0, and one second later the expired branch runs.
                handler.postDelayed(countdownTask, 1000);
                remainingMinutes = time / 60;
                remainingSecondsPart = time % 60;
                descView.setText(buildPayCountdownText());
            }
            // This also runs in the expired branch, so the count goes below zero; nothing reads it
            // again until a new setData resets it.
            remainingSeconds--;
        }
    };

    private SpannableStringBuilder buildPayCountdownText(){
        String text = "请在"+ remainingMinutes + "分" + remainingSecondsPart + "秒内完成支付，支付完成后立即为您抢票";
        String match = remainingMinutes + "分" + remainingSecondsPart + "秒";
        // indexOf finds the time inside the sentence. For 2 minutes 5 seconds, match is 2分5秒 and
        // is found at index 2, right after 请在, so the colour span covers indexes 2 to 6.
        int position = text.indexOf(match);
        int length = match.length();
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        builder.setSpan(new ForegroundColorSpan(
                        ContextCompat.getColor(context, R.color.ticket_train_grab_pay_limit)),
                position, position + length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        return builder;
    }

    private SpannableStringBuilder buildGrabDoingText(String closeTime) {
        String text = "将为您抢票至" + closeTime;
        String match = closeTime;
        // For a close time that does not occur in the six-character prefix, the match is found at
        // index 6 and the span runs to the end of the text.
        int position = text.indexOf(match);
        int length = match.length();
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        builder.setSpan(new ForegroundColorSpan(
                        ContextCompat.getColor(context, R.color.ticket_train_grab_pay_limit)),
                position, position + length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        return builder;
    }
}
