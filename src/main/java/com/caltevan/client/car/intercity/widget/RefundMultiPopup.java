/*
 * Presents a full-screen popup listing ticket groups, one row per key of the given map, where the
 * user sets how many tickets of each group to refund. Each row is backed by a CountBean holding
 * the group name, its size and a chosen count, and the adapter's step callback writes new counts
 * back by row position. On confirm the chosen counts are turned back into concrete TicketInfo
 * objects: each name is looked up in a private copy of the map and that many tickets are taken
 * from the front of its list. An optional tip becomes a tappable, underlined span that reports its
 * text through the listener.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.car.client.R;
import com.caltevan.client.car.intercity.adapter.RefundMultiAdapter;
import com.caltevan.client.data.bean.CountBean;
import com.caltevan.client.data.entity.car.TicketInfo;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.lib.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RefundMultiPopup extends PopupWindow {

    private final View contentView;
    private final String tip;
    private RefundMultiAdapter adapter;
    /**
     * Private copy of the caller's map, so confirm can resolve a row's name to its tickets.
     */
    private final Map<String, List<TicketInfo>> ticketsByName = new HashMap<>();
    /**
     * One entry per group, in the caller's map iteration order; adapter positions index into this
     * list.
     */
    private final List<CountBean> countBeans = new ArrayList<>();
    /**
     * Reused on every confirm: it is cleared and refilled each time, and this same instance is
     * passed to onLeft.
     */
    private final List<TicketInfo> selectedTickets = new ArrayList<>();

    @SuppressLint("InflateParams")
    public RefundMultiPopup(Activity context, Map<String, List<TicketInfo>> ticketMap,
                            String tip, boolean countBeginZero) {
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        LayoutInflater mLayoutInflater = context.getLayoutInflater();
        View view = mLayoutInflater.inflate(R.layout.popup_car_intercity_refund_multi, null);
        this.contentView = view;
        setContentView(view);
        this.tip = tip;
        ticketsByName.clear();
        ticketsByName.putAll(ticketMap);
        for (Map.Entry<String, List<TicketInfo>> entry : ticketMap.entrySet()) {
            if (countBeginZero) {
                // The third argument is 0 when counting starts at zero; otherwise it is the full
                // group size, so every ticket starts selected.
                countBeans.add(new CountBean(entry.getKey(), entry.getValue().size(), 0));
            } else {
                countBeans.add(new CountBean(entry.getKey(), entry.getValue().size(), entry.getValue().size()));
            }
        }
        setOutsideTouchable(true);
        // Runs after countBeans is filled, because the adapter is built on that list.
        initViews(context, countBeginZero);
        setClippingEnabled(false);
    }

    private void updateCountChoice(int position, int countChoice) {
        // The position comes from the adapter and must be a valid index into countBeans; the row
        // is then redrawn to show the new count.
        countBeans.get(position).setCountChoice(countChoice);
        adapter.notifyItemChanged(position);
    }

    private void onConfirmClick(Activity context, View view) {
        // Without a listener the confirm button does nothing and the popup stays open.
        if (listener != null) {
            selectedTickets.clear();
            for (int i = 0; i < countBeans.size(); i++) {
                List<TicketInfo> groupElements = ticketsByName.get(countBeans.get(i).getName());
                if (groupElements != null) {
                    // Takes tickets from the start of each group, capped at the group's size. A
                    // group of 3 with a choice of 2 yields its first two tickets; a choice of 5
                    // yields all 3.
                    int selectNum = Math.min(countBeans.get(i).getCountChoice(), groupElements.size());
                    for (int j = 0; j < selectNum; j++) {
                        selectedTickets.add(groupElements.get(j));
                    }
                }
            }
            // If every chosen count is zero, or the map was empty, a toast is shown and the popup
            // stays open.
            if (selectedTickets.size() <= 0) {
                ToastUtil.showShortToast(context, "请选择退款数量");
                return;
            }
            listener.onLeft(selectedTickets);
            dismiss();
        }
    }

    /**
     * Handles both the confirm result and taps on the tip.
     */
    private OnLeftListener listener;

    public void setOnLeftListener(OnLeftListener listener) {
        this.listener = listener;
    }

    public void showPopup() {
        // Works as a toggle: a call while the popup is showing dismisses it.
        if (isShowing()) {
            dismiss();
        } else {
            showAtLocation(contentView, Gravity.TOP, 0, 0);
        }
    }

    private void initViews(Activity activity,boolean countBeginZero) {

        RecyclerView recyclerView = contentView.findViewById(R.id.intercity_refund_multi_recycler);
        TextView tipView = contentView.findViewById(R.id.intercity_refund_multi_right);
        TextView btnLeft = contentView.findViewById(R.id.intercity_refund_multi_left);
        TextView tipFived = contentView.findViewById(R.id.intercity_refund_multi_tip);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // Built on countBeans, which updateCountChoice changes before asking the adapter to redraw
        // the row.
        adapter = new RefundMultiAdapter(countBeans,countBeginZero);
        adapter.setOnStepListener((position, count) -> updateCountChoice(position, count));
        recyclerView.setAdapter(adapter);
        // The left button confirms, while the right view cancels.
        btnLeft.setOnClickListener((view) -> onConfirmClick(activity, view));
        tipView.setOnClickListener((view) -> onCancelClick(view));
        if(!TextUtil.isEmptyString(tip)){
            SpannableStringBuilder builder = new SpannableStringBuilder();
            String tipText = "退款金额预计在7个工作日内原路退回到你的账户中，若有任何疑问请拨打客服热线";
            builder.append(tipText);
            builder.append(tip);
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    if(listener!=null){
                        listener.onCall(tip);
                    }
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    // Colours and underlines the linked text instead of using the default link
                    // style.
                    ds.setColor(ContextCompat.getColor(activity,R.color.blue_3));
                    ds.setUnderlineText(true);
                }
            },tipText.length(),tipText.length() + tip.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tipFived.setText(builder);
            // Needed so that taps on the text reach the clickable span.
            tipFived.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    private void onCancelClick(View view) {
        dismiss();
    }


    public interface OnLeftListener {
        void onCall(String tip);

        void onLeft(List<TicketInfo> ticketInfoList);
    }

}
