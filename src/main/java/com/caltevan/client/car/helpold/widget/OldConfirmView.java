/*
 * Card that shows an order's price, destination and route summary, with two buttons that report
 * "destination wrong" or "destination correct" to an `OnOldEnsureListener`. While the order's
 * destination confirmation is waiting, `setOrderDetail` starts a per-second countdown on the
 * "correct" button. `countdownTask` reposts itself through `handler` until `seconds` reaches zero.
 * `onDestroy` cancels the pending tick and sets `destroyed`, and `setOrderDetail` calls it first
 * so repeated calls never leave two countdowns running.
 */
package com.caltevan.client.car.helpold.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltevan.car.client.R;
import com.caltevan.client.data.entity.online.OrderDetailResult;
import com.caltevan.client.data.enums.OnlineConfirmState;
import com.caltevan.client.util.CarTextUtil;
import com.caltevan.client.util.RxViewUtils;
import com.caltevan.lib.util.MyHandler;
import com.caltevan.lib.util.TextUtil;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ViewConstructor")
public class OldConfirmView extends LinearLayout {
    private Activity activity;
    private OnOldEnsureListener listener;
    private TextView priceText;
    private TextView addressText;
    private TextView routeInfoText;
    private TextView errorButton;
    private TextView rightButton;
    public MyHandler handler;
    /**
     * Static, so the remaining count is shared by every instance of this view; `setOrderDetail`
     * overwrites it with the order's confirm time.
     */
    public static int seconds = 10;

    public OldConfirmView(Activity paramActivity) {
        super(paramActivity);
        initView(paramActivity);
    }

    public OldConfirmView(Activity paramActivity, OnOldEnsureListener ensureListener) {
        super(paramActivity);
        listener = ensureListener;
        initView(paramActivity);
    }

    @SuppressLint("DefaultLocale")
    private void updateCountdownText() {
        // Builds a label such as "目的地正确 (7s)" from the current `seconds`; it is only refreshed by
        // countdown ticks.
        String text = "目的地正确 (" + seconds + "s)";
        rightButton.setText(text);
    }

    @SuppressLint("SetTextI18n")
    private void initView(Activity paramActivity) {
        activity = paramActivity;
        handler = new MyHandler(paramActivity);
        LayoutInflater.from(paramActivity).inflate(R.layout.include_car_help_old_confirm, this, true);
        priceText = findViewById(R.id.help_old_ensure_price);
        addressText = findViewById(R.id.help_old_ensure_address);
        routeInfoText = findViewById(R.id.help_old_ensure_address_left);
        errorButton = findViewById(R.id.help_old_ensure_error_click);
        rightButton = findViewById(R.id.help_old_ensure_right_click);
        RxViewUtils.clicks(errorButton, this::onErrorClicked);
        RxViewUtils.clicks(rightButton, this::onRightClicked);
    }

    private void onErrorClicked(Void paramVoid) {
        if (listener != null) {
            listener.onError();
        }
    }

    private void onRightClicked(Void paramVoid) {
        if (listener != null) {
            listener.onRight();
        }
    }

    /**
     * onDestroy  销毁倒计时
     */
    public void onDestroy() {
        // Removes only a tick still queued on the handler; setting `destroyed` also stops a tick
        // that is already running from reposting.
        if (handler != null) {
            handler.removeCallbacks(countdownTask);
            destroyed = true;
        }
    }

    // Ticks the confirm button's countdown once per second until it reaches zero
    Runnable countdownTask = new Runnable() {
        @Override
        @SuppressLint("DefaultLocale")
        public void run() {
            // Stops a tick that fires after `onDestroy`, even if `removeCallbacks` missed it.
            if (destroyed) return;
            // Decrements before testing and never writes the text for zero. For example, starting
            // at 3 shows "(2s)" after one second and "(1s)" after two; the third tick ends the
            // countdown. A start value of 1 or less ends on the first tick with no text update.
            if (--seconds <= 0) {
                onDestroy();
            } else {
                updateCountdownText();
                handler.postDelayed(countdownTask, 1000);
            }
        }
    };
    /**
     * Set by `onDestroy`; only `setOrderDetail` clears it again, when it restarts the countdown.
     */
    boolean destroyed = false;

    public void setOrderDetail(OrderDetailResult orderDetail) {
        // Cancels any countdown from a previous order before the new one possibly starts its own.
        onDestroy();
        priceText.setText(TextUtil.subZeroAndDot(orderDetail.getAmount()));
        addressText.setText(orderDetail.getToAddress());
        // Mileage is divided by 1000 before display, so 12500 becomes 12.5 in the "公里" sentence.
        String dis = TextUtil.subZeroAndDot(orderDetail.getTripMileageDouble() / 1000.0);
        String time = CarTextUtil.secondToMinute(orderDetail.getTripUseTimeLong());
        // The distance and time strings are the parts of the route sentence that get the blue
        // highlight.
        List<String> lightList = new ArrayList<>();
        lightList.add(dis);
        lightList.add(time);
        String routeText = "全程约" + dis + "公里，预计" + time + "分钟到达";
        SpannableString spannableString = TextUtil.getSpannableStrings(activity, routeText, lightList, R.color.blue_text_8);
        routeInfoText.setText(spannableString);
        // Only an order waiting for destination confirmation gets a countdown. `destroyed` must be
        // cleared here because the `onDestroy` call above just set it, and the first tick fires
        // one second later.
        if (orderDetail.isToAddressConfirmState(OnlineConfirmState.WAIT_CONFIRM)) {
            seconds = orderDetail.getToAddressTimeInt();
            destroyed = false;
            handler.postDelayed(countdownTask, 1000);
        } else {
            onDestroy();
        }
    }

    /**
     * `onError` fires from the error button and `onRight` from the countdown button; each fires
     * only if a listener was given to the constructor.
     */
    public interface OnOldEnsureListener {
        void onError();

        void onRight();
    }
}
