/*
 * Full-screen popup asking whether to cancel a ride, configured through chained setters that
 * return the popup and usually finished with showPopup. Close and cancel only dismiss it. Rule and
 * call-driver report to the OnCancelListener and leave it open. Confirm reports onEnsure only
 * while cancelling is allowed, then dismisses; setIsCanCancel(false) turns the dialog into a
 * notice by hiding confirm.
 */
package com.caltevan.client.car.online.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.caltevan.car.client.R;
import com.caltevan.client.util.RxViewUtils;
import com.caltevan.lib.util.AppUtil;

public class OnlineCancelPopup extends PopupWindow {

    private final View contentView;

    private final Activity activity;

    private TextView tipView;
    private TextView titleView;
    private TextView ruleView, cancelView;
    private TextView ensureView;
    private AppCompatTextView callDriverView;

    private OnCancelListener cancelListener;

    /**
     * Checked when confirm is clicked; stays true unless setIsCanCancel(false) is called.
     */
    private boolean canCancel = true;

    @SuppressLint("InflateParams")
    public OnlineCancelPopup(Activity activity) {
        // The window fills the whole screen; the inflated layout provides the visible content.
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.activity = activity;
        contentView = LayoutInflater.from(activity).inflate(R.layout.popup_car_cancel_view, null);
        setContentView(contentView);

        setOutsideTouchable(true);

        initViews(activity);

        // Lets the window extend past the screen edges.
        setClippingEnabled(false);
    }

    public interface OnCancelListener {
        void onEnsure();

        void onCancelRule();

        void onCallDriver();
    }

    public OnlineCancelPopup setOnCancelListener(OnCancelListener l) {
        cancelListener = l;
        return this;
    }

    private void initViews(Activity activity) {
        View linearLayout = contentView.findViewById(R.id.popup_online_cancel_root);
        AppUtil.isNavigationBarExist(activity, (LinearLayout) linearLayout);

        ImageView closeView = contentView.findViewById(R.id.popup_online_cancel_close);
        RxViewUtils.clicks(closeView, this::onCloseClick);

        titleView = contentView.findViewById(R.id.popup_online_cancel_tip_1);
        tipView = contentView.findViewById(R.id.popup_online_cancel_tip_2);

        ruleView = contentView.findViewById(R.id.popup_online_cancel_rule);
        RxViewUtils.clicks(ruleView, this::onRuleClick);

        // 确认
        ensureView = contentView.findViewById(R.id.popup_online_cancel_ensure);
        RxViewUtils.clicks(ensureView, this::onEnsureClick);

        cancelView = contentView.findViewById(R.id.popup_online_cancel_cancel);
        RxViewUtils.clicks(cancelView, this::onCancelClick);

        callDriverView = contentView.findViewById(R.id.tv_call_driver);
        RxViewUtils.clicks(callDriverView, this::onCallDriverClick);
    }

    public OnlineCancelPopup setTitle(CharSequence title) {
        titleView.setText(title);

        return this;
    }

    public OnlineCancelPopup setTitle(CharSequence title, int dimen) {
        titleView.setText(title);
        // dimen is applied as a raw pixel size, not sp.
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, dimen);

        return this;
    }

    public OnlineCancelPopup setTip(CharSequence tip) {
        tipView.setText(tip);

        return this;
    }

    public OnlineCancelPopup setIsShowRule(boolean show) {
        if (ruleView != null) {
            ruleView.setVisibility(show ? View.VISIBLE : View.GONE);
        }
        return this;
    }

    /**
     * @param canCancel 是否可取消
     */
    public OnlineCancelPopup setIsCanCancel(boolean canCancel) {
        if (ensureView != null && !canCancel) {
            ensureView.setVisibility(View.GONE);
            cancelView.setText("我知道了");
        }
        this.canCancel = canCancel;
        return this;
    }

    /**
     * Sets a plain click listener on the confirm view after initViews has bound it through
     * RxViewUtils.
     */
    public OnlineCancelPopup setOnEnsureListener(View.OnClickListener onEnsureListener){
        ensureView.setOnClickListener(onEnsureListener);
        return this;
    }

    private void onCloseClick(Void unit) {
        dismiss();
    }

    private void onRuleClick(Void unit) {
        if (cancelListener != null) {
            cancelListener.onCancelRule();
        }
    }

    private void onEnsureClick(Void unit) {
        // The listener is told only when cancelling is allowed; the popup closes either way.
        if (cancelListener != null && canCancel) {
            cancelListener.onEnsure();
        }
        dismiss();
    }

    private void onCancelClick(Void unit) {
        dismiss();
    }

    private void onCallDriverClick(Void unit) {
        if (cancelListener != null) {
            cancelListener.onCallDriver();
        }
    }

    public OnlineCancelPopup showPopup() {
        // Toggles: calling it while the popup is shown dismisses it instead of showing it again.
        if (isShowing()) {
            dismiss();
        } else {
            setAnimationStyle(com.caltevan.lib.R.style.PickerDialogStyle);
            // Anchored at the top of the activity's decor view with zero offsets, using the picker
            // animation style.
            showAtLocation(activity.getWindow().getDecorView(), Gravity.TOP, 0, 0);
        }

        return this;
    }

    /**
     * 是否隐藏联系司机按钮
     * @param gone true 隐藏 false 显示
     */
    public OnlineCancelPopup setCallDriverViewGone(boolean gone) {
        // Example: true hides the call-driver button and false shows it again.
        callDriverView.setVisibility(gone ? View.GONE : View.VISIBLE);
        return this;
    }
}
