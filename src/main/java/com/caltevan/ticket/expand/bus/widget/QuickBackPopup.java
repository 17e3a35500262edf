/*
 * Full-screen prompt saying that no suitable shift was found and offering to look at another
 * business, with confirm and cancel reported through OnQuickBackListener. Callers chain setBizName
 * and setOnQuickBackListener, then call showPopup, which toggles between showing and dismissing.
 * Confirm and cancel close the popup only when a listener is set. The layout view closes it
 * without a callback, and taps on the root view are only logged.
 */
package com.caltevan.ticket.expand.bus.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.caltevan.lib.util.Dip;
import com.caltevan.ticket.client.R;

/***
 * 提示界面
 *
 * **/
public class QuickBackPopup extends PopupWindow {

    private final Activity activity;
    private final View contentView;
    private final TextView descView;

    /**
     * With no listener set, the confirm and cancel buttons do nothing at all, not even dismiss.
     */
    private OnQuickBackListener listener;

    @SuppressLint("InflateParams")
    public QuickBackPopup(Activity activity) {
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.activity = activity;
        contentView = activity.getLayoutInflater().inflate(R.layout.popup_ticket_shift_back, null);
        setContentView(contentView);
        setClippingEnabled(false);
        setOutsideTouchable(false);
        descView = contentView.findViewById(R.id.ticket_shift_back_dec);
        contentView.findViewById(R.id.ticket_shift_back_cancel).setOnClickListener(v -> onCancelClicked(v));
        contentView.findViewById(R.id.ticket_shift_back_layout).setOnClickListener(v -> onLayoutClick(v));
        contentView.findViewById(R.id.ticket_shift_back_root).setOnClickListener(v -> QuickBackPopup.onRootClick(v));
        contentView.findViewById(R.id.ticket_shift_back_ensure).setOnClickListener(v -> onEnsureClicked(v));
    }

    private void onCancelClicked(View v) {
        if (listener != null) {
            // Dismisses before the callback, so the popup is already closing when the listener
            // runs.
            dismiss();
            listener.onCancel();
        }
    }

    private void onLayoutClick(View v) {
        dismiss();
    }

    /**
     * Only logs the tap and does not dismiss.
     */
    private static void onRootClick(View v) {
        Log.e("QuickBackPopup", "click");
    }

    private void onEnsureClicked(View v) {
        if (listener != null) {
            dismiss();
            listener.onEnsure();
        }
    }

    /**
     * Colours and enlarges bizName where it is appended after the fixed prefix. For "ABC" the fixed
     * prefix is 11 characters, so the span covers 11 to 14. Empty bizName gives a zero-length span
     * at 11. Null throws.
     */
    public QuickBackPopup setBizName(String bizName) {
        String message = "没有合适的班次" + "\n" + "去看看" + bizName;
        SpannableStringBuilder builder = new SpannableStringBuilder(message);
        int startIndex = message.length() - bizName.length();
        int endIndex = startIndex + bizName.length();
        // The colour span uses EXCLUSIVE_EXCLUSIVE and the size span EXCLUSIVE_INCLUSIVE, so text
        // later inserted right after bizName would take the larger size but not the colour.
        builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(activity, R.color.ticket_blue_text_5)),
                startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // AbsoluteSizeSpan with a single int argument treats the size as pixels, and that value
        // here comes from Dip.dip2px(17).
        builder.setSpan(new AbsoluteSizeSpan(Dip.dip2px(17)),
                startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        this.descView.setText(builder);
        return this;
    }

    public QuickBackPopup setOnQuickBackListener(OnQuickBackListener listener) {
        this.listener = listener;
        return this;
    }

    public QuickBackPopup showPopup() {
        // Same toggle as the other popups: a call while the popup is showing dismisses it, and
        // nothing is shown for a finishing activity.
        if (isShowing()) {
            dismiss();
        } else if (!activity.isFinishing()) {
            showAtLocation(activity.getWindow().getDecorView(), Gravity.TOP, 0, 0);
        }
        return this;
    }

    public interface OnQuickBackListener {

        void onEnsure();

        void onCancel();
    }
}
