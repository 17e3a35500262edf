/*
 * Shows a full-window popup with a stepper for choosing how many tickets to change, up to
 * maxCount, and reports the chosen number to a listener on confirm. The stepper writes each new
 * value into count, which starts at 1, so confirming without touching the stepper reports one.
 * Cancel and confirm both close the popup. showPopup hides the popup when it is shown and
 * otherwise anchors it at the top.
 */
package com.caltevan.client.car.intercity.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.caltevan.car.client.R;
import com.caltevan.lib.widget.StepView;

/**
 * 选择改签数量
 */
public class ChangeCountPopup extends PopupWindow {

    private final View contentView;
    private final int maxCount;
    /**
     * Starts at 1 so that a confirm with no stepper interaction still reports a count.
     */
    private int count = 1;
    private OnEnsureListener listener;

    @SuppressLint("InflateParams")
    public ChangeCountPopup(Activity activity, int maxCount) {
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        contentView = activity.getLayoutInflater().inflate(R.layout.popup_car_intercity_refund_count,null);
        setContentView(contentView);
        this.maxCount = maxCount;
        setOutsideTouchable(true);
        initViews();
        // Lets the full-window popup extend past the screen bounds instead of being clipped to
        // them.
        setClippingEnabled(false);
    }

    private void initViews(){

        StepView stepView = contentView.findViewById(R.id.intercity_refund_count_step);
        TextView confirm = contentView.findViewById(R.id.intercity_refund_count_left);
        confirm.setText("确认改签");
        TextView cancel = contentView.findViewById(R.id.intercity_refund_count_right);
        TextView tip = contentView.findViewById(R.id.intercity_refund_count_tip);
        tip.setText("每人只能改签一次，请确认好行程");
        TextView title = contentView.findViewById(R.id.intercity_refund_count_title);
        title.setText("请选择改签数量");

        stepView.setCount(maxCount, 1, 1);
        stepView.setOnStepListener(this::setCount);

        confirm.setOnClickListener(this::onConfirmClick);
        cancel.setOnClickListener(this::onCancelClick);
    }

    private void setCount(int count) {
        this.count = count;
    }

    private void onConfirmClick(View view){
        if (listener != null) {
            // The listener is optional; without one, confirm only closes the popup.
            listener.onLeft(this.count);
        }
        dismiss();
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    public void setOnLeftListener(OnEnsureListener listener) {
        this.listener = listener;
    }

    public void showPopup() {
        if (isShowing()) {
            dismiss();
        } else {
            showAtLocation(contentView,Gravity.TOP,0,0);
        }
    }

    public interface OnEnsureListener{
        void onLeft(int count);
    }
}
