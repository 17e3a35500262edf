/*
 * Shows a full-screen popup listing tickets so the user can pick which to refund, then hands the
 * picked tickets to a listener. The constructor reorders the tickets so unrefunded ones come first
 * and, unless preChecked is set, marks every ticket checked. initViews then builds either a
 * one-column hire list or a two-column quick grid, depending on hireMode. Taps flip the check flag
 * on the same TicketInfo objects that onConfirmClick later scans. A listener must be set through
 * setOnLeftListener for a selection to be delivered, and the same listener receives onCall when
 * the optional fee link is tapped.
 */
package com.caltevan.client.car.intercity.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.car.client.R;
import com.caltevan.client.car.intercity.adapter.HireRefundCheckAdapter;
import com.caltevan.client.car.intercity.adapter.QuickRefundCheckAdapter;
import com.caltevan.client.data.entity.car.TicketInfo;
import com.caltevan.client.data.enums.CarTicketState;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.lib.util.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Desction:退票乘客选择对话框
 */
public class RefundCheckPopup extends PopupWindow {

    private final Activity activity;
    /**
     * Holds the reordered tickets and is passed to whichever adapter is built; tap positions from
     * the list are used directly as indexes into it, so its order must match what is displayed.
     */
    private final List<TicketInfo> tickets = new ArrayList<>();
    /**
     * Rebuilt from the check flags on every confirm and passed to onEnsure, so it is only
     * meaningful during that callback.
     */
    private final List<TicketInfo> checkedTickets = new ArrayList<>();
    private OnLeftListener leftListener;
    private final View contentView;
    private final String feeText;
    /**
     * When false the constructor checks every ticket and quick-mode taps change nothing; when true
     * the incoming check flags are kept and refundable tickets can be toggled.
     */
    private final boolean preChecked;

    private RecyclerView recyclerView;

    /**
     * Chooses the layout, the adapter, the title text and which empty-selection toast is shown.
     */
    boolean hireMode;

    private HireRefundCheckAdapter hireAdapter;
    private QuickRefundCheckAdapter quickAdapter;

    @SuppressLint("InflateParams")
    public RefundCheckPopup(Activity activity, List<TicketInfo> tickets, String feeText, boolean hireMode, boolean preChecked) {
        // The popup covers the whole window.
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        contentView=activity.getLayoutInflater().inflate(R.layout.popup_car_intercity_refund_check,null);
        setContentView(contentView);
        this.activity = activity;
        this.hireMode = hireMode;
        this.feeText = feeText;
        this.tickets.clear();
        this.preChecked = preChecked;
        // A stable partition: refunded tickets move behind the rest and keep their relative order,
        // e.g. [A refunded, B, C refunded] becomes [B, A, C].
        List<TicketInfo> unRefundList = new ArrayList<>();
        List<TicketInfo> refundList = new ArrayList<>();
        for (TicketInfo ticket : tickets) {
            // The flag is set on the caller's own TicketInfo objects, so the caller sees them
            // checked as well.
            if (!preChecked) {
                ticket.setCheck(true);
            }
            if (ticket.isState(CarTicketState.REFUNDED)) {
                refundList.add(ticket);
            } else {
                unRefundList.add(ticket);
            }
        }
        this.tickets.addAll(unRefundList);
        this.tickets.addAll(refundList);
        setOutsideTouchable(true);
        // Must run after the tickets are reordered, because the adapters are created from this
        // list inside initViews.
        initViews(activity);
        setClippingEnabled(false);
    }
    /**
     * With no listener it just dismisses. With a listener and nothing checked it shows a toast and
     * returns, leaving the popup open. Otherwise it reports the checked tickets in display order
     * and then dismisses.
     */
    private void onConfirmClick(Activity activity, View v) {
        if (this.leftListener != null) {
            checkedTickets.clear();
            for (int i = 0; i < tickets.size(); i++) {
                if (tickets.get(i).isCheck()) {
                    checkedTickets.add(tickets.get(i));
                }
            }
            if (checkedTickets.size() <= 0) {
                if (hireMode) {
                    ToastUtil.showShortToast(activity, "请选择退票车辆");
                } else {
                    ToastUtil.showShortToast(activity, R.string.please_choice_refund_passenger);
                }
                return;
            }
            this.leftListener.onEnsure(this.checkedTickets);
        }
        RefundCheckPopup.this.dismiss();
    }
    private void onCancelClick(View v) {
        dismiss();
    }

    /**
     * Uses a single-column list. Only tickets whose isCanRefund is true react to taps, and each
     * toggle redraws the whole list.
     */
    private void initHireList() {
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        this.hireAdapter = new HireRefundCheckAdapter(activity, this.tickets);
        //点击可退票项切换选中状态
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is used as an index into tickets, which is the same list, in the
                // same order, that the adapter was built from.
                TicketInfo ticket = tickets.get(position);
                boolean isCheck = ticket.isCheck();
                if (ticket.isCanRefund()) {
                    tickets.get(position).setCheck(!isCheck);
                    hireAdapter.notifyDataSetChanged();
                }
            }
        });
        recyclerView.setAdapter(hireAdapter);
    }

    private void initViews(Activity activity) {
        TextView btn_cancel, btn_ensure, btn_fee, tv_title;
        recyclerView = contentView.findViewById(R.id.intercity_refund_recycler);
        tv_title = (TextView) contentView.findViewById(R.id.intercity_refund_title);
        // Cancel is wired to the view with the right id and confirm to the left one, which matches
        // the OnLeftListener name.
        btn_cancel = (TextView) contentView.findViewById(R.id.intercity_refund_right);
        btn_ensure = (TextView) contentView.findViewById(R.id.intercity_refund_left);
        btn_fee = (TextView) contentView.findViewById(R.id.intercity_refund_tip);

        if (hireMode) {
            tv_title.setText("请选择需要退票的车辆");
            initHireList();
        } else {
            initQuickList();
        }
        btn_cancel.setOnClickListener(this::onCancelClick);
        btn_ensure.setOnClickListener(v -> RefundCheckPopup.this.onConfirmClick(activity, v));

        // Builds the amount label followed by the fee text and makes only the fee part clickable;
        // e.g. a 10-character label and a 4-character fee give a span from index 10 to 14.
        if (!TextUtil.isEmptyString(this.feeText)) {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            String amount = activity.getString(R.string.amount_return_seven_day);
            builder.append(amount);
            builder.append(this.feeText);
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (leftListener != null) {
                        leftListener.onCall(feeText);
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(ContextCompat.getColor(activity,R.color.blue_3));
                    ds.setUnderlineText(true);
                }
            }, amount.length(), amount.length() + this.feeText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            btn_fee.setText(builder);
            // Without LinkMovementMethod the TextView would not route taps to the ClickableSpan.
            btn_fee.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    private void initQuickList() {
        // Uses a two-column grid. Its tap handler only toggles when preChecked is true, so
        // otherwise the all-checked state set in the constructor stays fixed.
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 2));
        this.quickAdapter = new QuickRefundCheckAdapter(this.tickets);
        //仅在preChecked时允许点击切换选中状态
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (preChecked) {
                    TicketInfo ticket = tickets.get(position);
                    boolean isCheck = ticket.isCheck();
                    if (ticket.isCanRefund()) {
                        tickets.get(position).setCheck(!isCheck);
                        quickAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
        recyclerView.setAdapter(this.quickAdapter);
    }

    public void setOnLeftListener(OnLeftListener onLeftListener) {
        this.leftListener = onLeftListener;
    }

    /**
     * Acts as a toggle: calling it while shown dismisses the popup; otherwise it is shown
     * full-screen from the top of the window.
     */
    public void showPopup() {
        if (isShowing()) {
            dismiss();
        } else {

            showAtLocation(contentView, Gravity.TOP, 0, 0);
        }
    }

    /**
     * onCall receives the fee text from the tapped link; onEnsure is only called with at least one
     * checked ticket.
     */
    public interface OnLeftListener {
        void onCall(String fee);

        void onEnsure(List<TicketInfo> checkedTickets);
    }
}
