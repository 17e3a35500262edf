/*
 * Shows a full-screen list of months whose day cells can be ticked, and hands the ticked days to a
 * listener. The constructor wires the confirm and back buttons found inside anchorView. The caller
 * then calls setNewDate to install an adapter over the month list and registers an
 * OnGrabTicketChoiceDateListener. On confirm the popup reads the checked state back from that
 * adapter's data, so the adapter's items hold the selection.
 */
package com.caltevan.ticket.expand.grab.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.lib.util.ToastUtil;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.data.entity.train.TrainDateInfo;
import com.caltevan.ticket.data.entity.train.TrainMouthInfo;
import com.caltevan.ticket.expand.grab.adapter.ChoiceGrabTicketDateAdapter;

import java.util.ArrayList;
import java.util.List;

public class ChoiceGrabTicketDatePopup extends PopupPaul {
    private final Context context;
    private RecyclerView dateList;
    private ChoiceGrabTicketDateAdapter adapter;
    private OnGrabTicketChoiceDateListener listener;

    public ChoiceGrabTicketDatePopup(View anchorView, Context context) {
        super(anchorView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        this.context = context;
        initViews();
    }

    /**
     * Needs setNewDate to have run first, because adapter is only created there. Months with a
     * null or empty day list are skipped. A day counts only when it is checked and its date is
     * above zero.
     */
    private void confirmSelection(View w) {
        List<TrainDateInfo> list = new ArrayList<>();
        for (TrainMouthInfo mouthInfo : adapter.getData()) {
            List<TrainDateInfo> children = mouthInfo.getList();
            if (children == null || children.size() <= 0) {
                continue;
            }
            for (TrainDateInfo dec : children) {
                if (dec.isChecked() && dec.getDate() > 0) {
                    list.add(dec);
                }
            }
        }

        // With nothing selected, a short toast asks for at least one day and the popup stays open.
        // The popup also stays open when no listener is set, because dismiss is inside the
        // listener check.
        if (list.size() <= 0) {
            ToastUtil.showShortToast(context, "最少选择1天");
        } else {
            if (listener != null) {
                listener.onDateChecked(list);
                dismiss();
            }
        }
    }

    private void onBackClicked(View w) {
        dismiss();
    }

    private void initViews() {
        dateList = anchorView.findViewById(R.id.grab_ticket_choice_date_list);
        dateList.setLayoutManager(new LinearLayoutManager(context));
        anchorView.findViewById(R.id.grab_ticket_choice_date_menu).setOnClickListener(this::confirmSelection);
        anchorView.findViewById(R.id.grab_ticket_choice_date_back).setOnClickListener(this::onBackClicked);
    }

    /**
     * Replaces any earlier adapter, so ticks made before a second call are dropped; choiceTimes
     * goes to the adapter unchanged.
     */
    public void setNewDate(List<TrainMouthInfo> list, int choiceTimes) {
        dateList.removeAllViews();
        adapter = new ChoiceGrabTicketDateAdapter(context, list, choiceTimes);
        dateList.setAdapter(adapter);
    }

    public void setOnGrabTicketChoiceDateListener(OnGrabTicketChoiceDateListener listener) {
        this.listener = listener;
    }

    public interface OnGrabTicketChoiceDateListener {
        void onDateChecked(List<TrainDateInfo> list);
    }
}
