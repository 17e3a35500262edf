/*
 * Shows a full-screen popup that lists an order's tickets in a two-column grid, where the user
 * ticks the passengers to refund and confirms. Tapping a ticket flips its check flag only when its
 * canRefund value maps to BooleanType.TRUE, and the grid is then redrawn from the shared tickets
 * list. Confirming collects the checked tickets and hands them to the OnLeftListener, while
 * cancelling just closes the popup. When a phone number is given, the tip text ends in an
 * underlined, clickable number that is reported to the OnCallListener. Each click reads the
 * listener fields at that moment, so listeners only need to be set before the user taps.
 */
package com.caltevan.client.car.intercity.widget;

import android.app.Activity;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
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

import com.caltevan.base.data.enums.BooleanType;
import com.caltevan.car.client.R;
import com.caltevan.client.car.intercity.adapter.QuickRefundCheckAdapter;
import com.caltevan.client.data.entity.car.TicketInfo;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.lib.util.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class QuickRefundCheckPopup extends PopupWindow {

    private View contentView;
    private QuickRefundCheckAdapter adapter;
    /**
     * Holds the same TicketInfo objects as the constructor's list, so check flags set here are
     * also seen by the caller's objects.
     */
    private List<TicketInfo> tickets = new ArrayList<>();
    /**
     * Reused on every confirm: it is cleared, refilled and passed to the listener as is, so a
     * listener that keeps the reference sees it change on the next confirm.
     */
    private List<TicketInfo> checkedTickets = new ArrayList<>();
    private OnLeftListener leftListener;
    private OnCallListener callListener;

    private String phone;

    private Activity activity;

    public QuickRefundCheckPopup(Activity activity, List<TicketInfo> ticketInfos, String phone) {
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        contentView = activity.getLayoutInflater().inflate(R.layout.popup_car_intercity_refund_check, null);
        setContentView(contentView);
        this.phone = phone;
        this.activity = activity;
        tickets.clear();
        tickets.addAll(ticketInfos);
        setOutsideTouchable(true);
        // Runs after contentView and phone are set, because initView reads both.
        initView(activity);
        // Together with the MATCH_PARENT size, turning off clipping lets the popup cover the whole
        // window and extend past the screen bounds.
        setClippingEnabled(false);
    }

    private void initView(Activity activity){

        RecyclerView recyclerView = contentView.findViewById(R.id.intercity_refund_recycler);
        TextView rightView = contentView.findViewById(R.id.intercity_refund_right);
        TextView leftView = contentView.findViewById(R.id.intercity_refund_left);
        TextView tipView = contentView.findViewById(R.id.intercity_refund_tip);

        recyclerView.setLayoutManager(new GridLayoutManager(activity,2));
        adapter = new QuickRefundCheckAdapter(tickets);
        // Taps are caught by a touch listener on the RecyclerView, and the position indexes
        // tickets directly.
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                //判断能否退改签
                TicketInfo ticketInfo =  tickets.get(position);
                boolean isCheck = ticketInfo.isCheck();
                // A ticket that is not refundable ignores taps, so its flag stays as it was.
                if (BooleanType.valuesOf(ticketInfo.getCanRefund()) == BooleanType.TRUE){
                    tickets.get(position).setCheck(!isCheck);
                    // Qualified with the outer class because the callback parameter named adapter
                    // hides the field; the whole grid is redrawn, not only the tapped cell.
                    QuickRefundCheckPopup.this.adapter.notifyDataSetChanged();
                }
            }
        });
        recyclerView.setAdapter(adapter);

        // The right view cancels and the left view confirms.
        rightView.setOnClickListener(this::onCancelClick);
        leftView.setOnClickListener(view -> onConfirmClick(activity, view));

        // Without a phone number the tip view keeps whatever text the layout gives it.
        if (!TextUtil.isEmptyString(phone)){
            SpannableStringBuilder style=new SpannableStringBuilder();
            String tipText = activity.getString(R.string.amount_return_seven_day);
            style.append(tipText);
            style.append(phone);
            // The span covers only the appended number: with a 10-character tip and an 11-digit
            // phone it runs from 10 to 21, exclusive at both ends.
            style.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    if (null != callListener){
                        callListener.onCall(phone);
                    }
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setColor(activity.getResources().getColor(R.color.blue_3));
                    ds.setUnderlineText(true);
                }
            },tipText.length(),tipText.length() + phone.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tipView.setText(style);
            // Without LinkMovementMethod, taps on the text would not reach the ClickableSpan.
            tipView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /**
     * With no listener set, confirm just dismisses. With one set, an empty selection shows a toast
     * and returns while the popup stays open; otherwise the listener gets the checked tickets
     * before the dismiss.
     */
    private void onConfirmClick(Activity activity, View view){
        if (leftListener != null){
            checkedTickets.clear();
            for (int i = 0;i < tickets.size();i ++){
                if (tickets.get(i).isCheck()){
                    checkedTickets.add(tickets.get(i));
                }
            }

            if (checkedTickets.size() <= 0){
                ToastUtil.showShortToast(activity,R.string.please_choice_refund_passenger);
                return;
            }

            leftListener.onEnsure(checkedTickets);
        }
        dismiss();
    }

    private void onCancelClick(View view){
        dismiss();
    }

    public void setOnCallListener(OnCallListener callListener){
        this.callListener = callListener;
    }

    public void setOnLeftListener(OnLeftListener listener){
        this.leftListener = listener;
    }

    /**
     * Acts as a toggle: a second call while showing closes the popup instead of showing it again.
     */
    public void showPopup(){
        if (isShowing()){
            dismiss();
        }else {
            showAtLocation(activity.getWindow().getDecorView(), Gravity.TOP,0,0);
        }
    }

    public interface OnLeftListener{
        void onEnsure(List<TicketInfo> tickets);
    }

    public interface OnCallListener{
        void onCall(String phone);
    }
}
