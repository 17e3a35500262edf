/*
 * Full-screen popup that shows insurance protocol text with a confirm button, a cancel button and
 * six clause links, each reported to an OnInsureListener. The constructor inflates the layout and
 * wires the window, cancel and confirm handlers. Callers then chain setInsureListener,
 * setProtocolText and setButton before showPopup. setProtocolText rebuilds the scrollable text
 * area on each call and only then binds the clause links, because those link views exist only
 * inside the layout it inflates. Confirm and cancel notify the listener and then dismiss, while a
 * tap on the root dismisses without any callback.
 */
package com.caltevan.ticket.expand.bus.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.caltevan.base.util.log.LogF;
import com.caltevan.base.web.bridge.BstWebWidget;
import com.caltevan.client.util.RxViewUtils;
import com.caltevan.lib.layout.MaxHeightView;
import com.caltevan.lib.util.AppUtil;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.data.enums.TicketProtocolType;

import java.util.concurrent.TimeUnit;

import com.jakewharton.rxbinding.view.RxView;

/**
 *
 * 保险协议弹出界面
 * **/

public class InsureProtocolPopup extends PopupWindow {

    private final Activity activity;
    private final View contentView;

    /**
     * Holds the clause-link layout from the latest setProtocolText call with non-empty text, and
     * stays null until such a call.
     */
    private View protocolTextView;
    private TextView ensureButton;

    /**
     * Optional, and each callback checks it for null, so with no listener the taps still dismiss
     * but report nothing.
     */
    private OnInsureListener insureListener;

    @SuppressLint("InflateParams")
    public InsureProtocolPopup(Activity activity) {
        // Match-parent on both axes, so the inflated content covers the whole window area it is
        // shown in.
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.activity = activity;
        contentView = activity.getLayoutInflater().inflate(R.layout.popup_ticket_insure_protocol, null);
        setContentView(contentView);
        setupWindow();
        bindCancelButton();
        bindEnsureButton();
    }

    private void setupWindow() {
        // With clipping off and outside touches ignored, the popup may extend past the screen
        // bounds and is closed only through its own views.
        setClippingEnabled(false);
        setOutsideTouchable(false);
        FrameLayout bottomLayout = contentView.findViewById(R.id.ins_protocol_bottom_layout);
        AppUtil.isNavigationBarExist(activity, bottomLayout);
        contentView.findViewById(R.id.ins_protocol_root_layout).setOnClickListener(v -> onRootClick(v));
        // A listener on the bottom layout makes it consume its own taps, so taps inside it are
        // handled there and not passed up to the enclosing views.
        bottomLayout.setOnClickListener(v -> onBottomLayoutClick(v));
    }

    private void onRootClick(View v) {
        dismiss();
    }

    private void bindProtocolClick(TextView content, TicketProtocolType type) {
        // Only the first tap in each one-second window reaches onProtocolClicked, so taps at 0.0
        // s, 0.4 s and 1.2 s give two callbacks.
        RxView.clicks(content)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(ignored -> onProtocolClicked(type, ignored));
    }

    private void onProtocolClicked(TicketProtocolType type, Void ignored) {
        if (this.insureListener != null) {
            this.insureListener.onProtocol(type);
        }
    }

    /**
     * The listener runs before dismiss, so it is called while the popup is still showing.
     */
    private void onEnsureClicked(Void ignored) {
        if (this.insureListener != null) {
            this.insureListener.onEnsure();
        }
        dismiss();
    }

    private void bindEnsureButton() {
        this.ensureButton = contentView.findViewById(R.id.ins_protocol_ensure);
        RxViewUtils.clicks(this.ensureButton, ignored -> onEnsureClicked(ignored));
    }

    private static void onBottomLayoutClick(View v) {
        LogF.e("test", "点击");
    }

    private void bindCancelButton() {
        contentView.findViewById(R.id.ins_protocol_cancel).setOnClickListener(v -> onCancelClicked(v));
    }

    private void onCancelClicked(View v) {
        if (insureListener != null) {
            insureListener.onCancel();
        }
        dismiss();
    }

    private void bindProtocolClauses() {
        // Maps each link view in the inflated clause layout to its TicketProtocolType, and must
        // run only after protocolTextView is set because every lookup goes through it.
        bindProtocolClick(this.protocolTextView.findViewById(R.id.ins_protocol_clause), TicketProtocolType.INS_PROTOCOL_CLAUSE);
        bindProtocolClick(this.protocolTextView.findViewById(R.id.ins_protocol_additional_clause), TicketProtocolType.INS_PROTOCOL_ADDITIONAL_CLAUSE);
        bindProtocolClick(this.protocolTextView.findViewById(R.id.ins_protocol_notice), TicketProtocolType.INS_PROTOCOL_NOTICE);
        bindProtocolClick(this.protocolTextView.findViewById(R.id.ins_protocol_disclaimer), TicketProtocolType.INS_PROTOCOL_DISCLAIMER);
        bindProtocolClick(this.protocolTextView.findViewById(R.id.ins_protocol_insured_agreement), TicketProtocolType.INS_PROTOCOL_INSURED_AGREEMENT);
        bindProtocolClick(this.protocolTextView.findViewById(R.id.ins_protocol_client_declaration), TicketProtocolType.INS_PROTOCOL_CLIENT_DECLARATION);
    }

    /**
     * Passing false uses GONE, so the button takes no space. The constructor has already looked
     * the button up, so this can be called before setProtocolText.
     */
    public InsureProtocolPopup setButton(boolean show) {
        this.ensureButton.setVisibility(show ? View.VISIBLE : View.GONE);
        return this;
    }

    public InsureProtocolPopup setInsureListener(OnInsureListener insureListener) {
        this.insureListener = insureListener;
        return this;
    }

    @SuppressLint("InflateParams")
    public InsureProtocolPopup setProtocolText(String protocol) {
        MaxHeightView mhv = contentView.findViewById(R.id.ins_protocol_text_layout);
        // Caps the text area at half the display height in pixels, so a 2400 px tall display gives
        // 1200 px.
        mhv.setMaxHeight(activity.getResources().getDisplayMetrics().heightPixels / 2);
        // Clears the earlier content, so repeated calls replace the text instead of stacking it.
        mhv.removeAllViews();
        // With empty text the area stays empty, no clause links are bound and protocolTextView
        // keeps its earlier value.
        if (!TextUtil.isEmptyString(protocol)) {
            NestedScrollView nsv = new NestedScrollView(activity);
            LinearLayout layout = new LinearLayout(activity);
            layout.setOrientation(LinearLayout.VERTICAL);
            BstWebWidget webView = new BstWebWidget(activity);
            webView.setVerticalScrollBarEnabled(true);
            webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
            webView.customLoadDataWithBaseUrl(protocol);
            // The web widget and the clause links share one vertical LinearLayout inside a
            // NestedScrollView, so they scroll together within the height cap.
            layout.addView(webView);
            View textView = LayoutInflater.from(activity).inflate(R.layout.view_protocol_text_layout, null);
            this.protocolTextView = textView;
            layout.addView(textView);
            nsv.addView(layout);
            mhv.addView(nsv);
            nsv.setOverScrollMode(View.OVER_SCROLL_NEVER);
            bindProtocolClauses();
        }
        return this;
    }

    public InsureProtocolPopup showPopup() {
        // Acts as a toggle: a call while the popup is showing closes it instead of reopening it,
        // and nothing is shown once the activity is finishing.
        if (isShowing()) {
            dismiss();
        } else if (!activity.isFinishing()) {
            // Anchored at the top of the decor view with no offset, which together with the
            // match-parent size fills the window.
            showAtLocation(activity.getWindow().getDecorView(), Gravity.TOP, 0, 0);
        }
        return this;
    }

    public interface OnInsureListener {

        void onEnsure();

        void onCancel();

        void onProtocol(TicketProtocolType type);
    }
}
