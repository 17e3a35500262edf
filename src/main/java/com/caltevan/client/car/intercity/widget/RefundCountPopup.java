/*
 * Shows a full-screen popup where the user picks how many tickets to refund with a step control,
 * then reports that count through a listener when the left button is tapped. The constructor
 * stores its arguments before building the views, and the step control's callback keeps the count
 * field current. Either button dismisses the popup. When an amount string is given, it is appended
 * to a tip as a tappable span that hands the amount back through the same listener.
 */
package com.caltevan.client.car.intercity.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.caltevan.car.client.R;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.lib.widget.StepView;

public class RefundCountPopup extends PopupWindow {

    private final Activity activity;
    private final View contentView;
    /**
     * Selected number of tickets. It starts at 1, or at maxCount when choice is disabled, matching
     * the starting value handed to the step control.
     */
    private int count = 1;
    private final String amountText;
    private final int maxCount;
    private boolean choiceAble = true;

    @SuppressLint("InflateParams")
    public RefundCountPopup(Activity context, int maxCount, String amountText, boolean choiceAble) {
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.activity=context;
        LayoutInflater mLayoutInflater = context.getLayoutInflater();
        View view = mLayoutInflater.inflate(R.layout.popup_car_intercity_refund_count,null);
        this.contentView = view;
        setContentView(view);
        this.amountText=amountText;
        this.maxCount = maxCount;
        this.choiceAble=choiceAble;
        // With choice disabled the user cannot change the count, so every ticket up to maxCount is
        // preselected.
        if(!choiceAble){
            count=maxCount;
        }
        setOutsideTouchable(true);
        // Must run after the fields above are assigned, since it reads maxCount, choiceAble and
        // amountText.
        initViews();
        // Lets the popup window extend past the screen edges instead of being shifted to fit.
        setClippingEnabled(false);
    }

    private void initViews() {
        StepView stepView = contentView.findViewById(R.id.intercity_refund_count_step);
        TextView btnLeft = contentView.findViewById(R.id.intercity_refund_count_left);
        TextView btnRight = contentView.findViewById(R.id.intercity_refund_count_right);
        TextView tipView = contentView.findViewById(R.id.intercity_refund_count_tip);
        // The third argument mirrors the count field's starting value, so the control and the
        // field agree before any step is taken.
        stepView.setCount(maxCount,1,choiceAble?1:maxCount);
        stepView.setChoiceAble(choiceAble);
        stepView.setOnStepListener((count) -> setSelectedCount(count));
        btnLeft.setOnClickListener((view) -> onEnsureClick(view));
        btnRight.setOnClickListener((view) -> onCancelClick(view));
        if(!TextUtil.isEmptyString(amountText)){
            SpannableStringBuilder builder = new SpannableStringBuilder();
            String tipText = activity.getString(R.string.amount_return_seven_day);
            builder.append(tipText);
            builder.append(amountText);
            // The span covers only the appended amount: with a 20-character tip and an
            // 11-character amount it runs from offset 20 to 31.
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    if(listener!=null){
                        listener.onCall(amountText);
                    }
                }
            },tipText.length(),tipText.length() + amountText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tipView.setText(builder);
            // Without this movement method the TextView never routes taps to the clickable span.
            tipView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    private void setSelectedCount(int count) {
        this.count = count;
    }

    private void onEnsureClick(View view) {
        if (listener != null) {
            // Passes the last value reported by the step control, or the starting count if it
            // never fired; the popup closes even when no listener is set.
            listener.onEnsure(count);
        }
        dismiss();
    }

    /**
     * Receives both the confirmed count and the amount-tap callback; while it is null both are
     * ignored.
     */
    private OnEnsureListener listener;

    private void onCancelClick(View view) {
        dismiss();
    }

    public void setOnLeftListener(OnEnsureListener listener) {
        this.listener = listener;
    }

    public void showPopup(){
        // Works as a toggle: a call while the popup is visible closes it.
        if (isShowing()) {
            dismiss();
        } else {
            showAtLocation(contentView, Gravity.TOP, 0, 0);
        }
    }

    public interface OnEnsureListener {
        void onEnsure(int count);
        void onCall(String amount);
    }

}
