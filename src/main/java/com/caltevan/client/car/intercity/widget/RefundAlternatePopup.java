/*
 * Shows a full-screen confirmation popup built around passengerName, with a tappable phone line
 * when a phone is given. The constructor inflates and wires the views, and setOnAlternateListener
 * and showPopup return this so calls can be chained. Confirm reports onEnsure and then dismisses.
 * Close only dismisses. Tapping the phone reports onCall without dismissing.
 */
package com.caltevan.client.car.intercity.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.caltevan.car.client.R;
import com.caltevan.lib.util.TextUtil;

public class RefundAlternatePopup extends PopupWindow {

    private OnAlternateListener listener;
    private final Activity activity;
    private final boolean isPlateNumber;
    private final String passengerName;
    private final View contentView;
    private final String phone;

    @SuppressLint("InflateParams")
    public RefundAlternatePopup(Activity context, boolean isPlateNumber, String passengerName, String phone) {
        // MATCH_PARENT in both directions, together with setClippingEnabled(false) below, lets the
        // popup fill the window and extend past the screen edges.
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.activity = context;
        this.passengerName = passengerName;
        this.isPlateNumber = isPlateNumber;
        contentView = context.getLayoutInflater().inflate(R.layout.popup_car_intercity_refund_alternate, null);
        setContentView(contentView);
        this.phone = phone;
        setOutsideTouchable(true);
        initViews();
        setClippingEnabled(false);
    }

    private void initViews() {
        TextView leftView = contentView.findViewById(R.id.intercity_refund_alternate_left);
        TextView tipView = contentView.findViewById(R.id.intercity_refund_alternate_tip);
        TextView textView = contentView.findViewById(R.id.intercity_refund_alternate_text);
        ImageView closeView = contentView.findViewById(R.id.intercity_refund_alternate_close);
        String confirmText;
        // The two prompts differ only by a unit character added after passengerName when
        // isPlateNumber is false. In both prompts, passengerName is the part
        // TextUtil.getSpannableString colours.
        if (isPlateNumber) {
            confirmText = "您确认取消 " + passengerName + " 的候补订单？";
        } else {
            confirmText = "您确认取消 " + passengerName + " 人的候补订单？";
        }
        Spannable spannable = TextUtil.getSpannableString(activity, confirmText, passengerName, R.color.blue_text_8);
        textView.setText(spannable);
        leftView.setOnClickListener(this::onEnsureClick);
        closeView.setOnClickListener(this::onCloseClick);
        // With no phone, the tip view is left untouched. With a phone, the span covers exactly the
        // phone: a 10-character prefix and an 11-digit phone give the range [10, 21).
        if (!TextUtil.isEmptyString(phone)) {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            String left = activity.getString(R.string.amount_return_seven_day) + ":\n";
            builder.append(left);
            builder.append(phone);
            // The span reads the listener field when it is clicked, so a listener set after
            // construction still receives onCall.
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View view) {
                    if (null != listener) {
                        listener.onCall(phone);
                    }
                }
            };
            builder.setSpan(clickableSpan, left.length(), (left.length() + phone.length()), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tipView.setText(builder);
            // LinkMovementMethod lets the TextView pass taps to the ClickableSpan; without it the
            // phone would not respond.
            tipView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    private void onEnsureClick(View view) {
        if (null != listener) {
            listener.onEnsure();
        }
        dismiss();
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    public RefundAlternatePopup setOnAlternateListener(OnAlternateListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Calling this while the popup is showing dismisses it instead of showing it again.
     */
    public RefundAlternatePopup showPopup() {
        if (isShowing()) {
            dismiss();
        } else {
            showAtLocation(contentView, Gravity.TOP, 0, 0);
        }
        return this;
    }

    public interface OnAlternateListener {
        void onEnsure();

        void onCall(String phone);
    }
}
