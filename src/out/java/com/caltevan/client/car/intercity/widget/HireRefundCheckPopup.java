/*
 * A full-screen popup that lists charter tickets in a two-column grid and lets the user toggle
 * tickets whose state is MADE or CHANGED. When the left button is pressed, the checked tickets go
 * to an OnLeftListener. Selection is stored on the TicketInfo objects themselves. The popup copies
 * only the references, so toggles also change the caller's objects. When a phone number is
 * supplied, the refund tip ends with that number as a clickable span that forwards to an
 * OnCallListener. Both listeners are read when the click happens, so they can be set at any time
 * before the user acts.
 */
package com.caltevan.client.car.intercity.widget;

import android.app.Activity;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.car.client.R;
import com.caltevan.client.car.intercity.adapter.HireRefundCheckAdapter;
import com.caltevan.client.data.entity.car.TicketInfo;
import com.caltevan.client.data.enums.CarTicketState;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.lib.util.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 包车退票，多人点击选中
 */
public class HireRefundCheckPopup extends PopupWindow {

    private View contentView;

    /**
     * Holds the same TicketInfo objects as the list passed in, so check flags set here are visible
     * to the caller.
     */
    private List<TicketInfo> ticketList = new ArrayList<>(); //车票列表
    /**
     * Rebuilt on every confirm, and the same instance is handed to onEnsure, so a later confirm
     * clears the list the listener received.
     */
    private List<TicketInfo> checkedList = new ArrayList<>(); //选中乘客车票列表
    private HireRefundCheckAdapter adapter;
    private String phone;

    private OnLeftListener leftListener;
    private OnCallListener callListener;

    public HireRefundCheckPopup(Activity activity, List<TicketInfo> ticketInfoList, String phone){
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Inflated with no parent; the popup's own MATCH_PARENT size is what applies.
        contentView = activity.getLayoutInflater().inflate(R.layout.popup_car_intercity_refund_check, null);
        setContentView(contentView);
        this.phone = phone;
        ticketList.clear();
        ticketList.addAll(ticketInfoList);
        setOutsideTouchable(true);
        initView(activity);
        setClippingEnabled(false);
    }

    private void initView(Activity activity) {
        RecyclerView recyclerView = contentView.findViewById(R.id.intercity_refund_recycler);
        TextView rightView = contentView.findViewById(R.id.intercity_refund_right);
        TextView leftView = contentView.findViewById(R.id.intercity_refund_left);
        TextView refundTip = contentView.findViewById(R.id.intercity_refund_tip);

        recyclerView.setLayoutManager(new GridLayoutManager(activity,2));
        adapter = new HireRefundCheckAdapter(ticketList);
        // Item taps use a touch listener, and position indexes ticketList, the same list the
        // adapter was built from.
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                TicketInfo ticketInfo = ticketList.get(position);
                boolean check = ticketInfo.isCheck();
                // Tickets in any other state ignore taps and can never become checked.
                if (ticketInfo.getState() == CarTicketState.MADE || ticketInfo.getState() == CarTicketState.CHANGED){
                    ticketList.get(position).setCheck(!check);
                    // A full refresh redraws the toggled cell.
                    HireRefundCheckPopup.this.adapter.notifyDataSetChanged();
                }
            }
        });
        recyclerView.setAdapter(adapter);

        // The right button only closes; the left button runs the confirm logic.
        rightView.setOnClickListener(this::onCloseClick);
        leftView.setOnClickListener(v-> onEnsureClick(activity,v));

        // With a null or empty phone the tip text keeps whatever the layout defines.
        if (!TextUtil.isEmptyString(phone)){
            SpannableStringBuilder builder = new SpannableStringBuilder();
            String tip1 = activity.getString(R.string.amount_return_seven_day);
            builder.append(tip1);
            builder.append(phone);
            // The span covers exactly the phone digits: a 10-character tip followed by an 11-digit
            // number gives a span from 10 to 21.
            int start = tip1.length();
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    if (callListener != null){
                        callListener.onCall(HireRefundCheckPopup.this.phone);
                    }
                }
            }, start, start + phone.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            refundTip.setText(builder);
            // Without LinkMovementMethod the ClickableSpan would not receive clicks.
            refundTip.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }


    public void setOnCallListener(OnCallListener listener){
        callListener = listener;
    }

    public void setOnLeftListener(OnLeftListener listener) {
        leftListener = listener;
    }

    /**
     * Calling this toggles the popup: it dismisses it if shown, otherwise shows it at the top with
     * no offset.
     */
    public void showPopup() {
        if (isShowing()) {
            dismiss();
        } else {
            showAtLocation(contentView, Gravity.TOP, 0, 0);
        }
    }

    private void onEnsureClick(Activity activity,View view) {
        // With no left listener set, confirming skips the selection check and simply dismisses.
        if (leftListener != null){
            checkedList.clear();
            for (int i = 0; i < ticketList.size(); i++) {
                if (ticketList.get(i).isCheck()){
                    checkedList.add(ticketList.get(i));
                }
            }
            // An empty selection shows a toast and returns before dismiss, keeping the popup open
            // for another try.
            if (checkedList.size() <= 0) {
                ToastUtil.showShortToast(activity,R.string.please_choice_refund_passenger);
                return;
            }

            leftListener.onEnsure(checkedList);
        }



        // Reached after onEnsure has run, or when no listener is set.
        dismiss();
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    public interface OnLeftListener{
        void onEnsure(List<TicketInfo> list);
    }

    public interface OnCallListener{
        void onCall(String phone);
    }
}
