/*
 * Shows a full-screen list of seat types that can each be toggled, and reports the toggled-on
 * seats to an OnGrabTicketChoiceSitListener on confirm. The constructor keeps the caller's list
 * itself as seatInfos and builds the adapter over it. Row taps replace entries in that same list,
 * so the caller's list also holds the toggles. Confirm filters seatInfos by isCheck and dismisses
 * once at least one seat is chosen.
 */
package com.caltevan.ticket.expand.grab.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.lib.util.ToastUtil;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.data.entity.train.TrainShiftSeatInfo;
import com.caltevan.ticket.expand.grab.adapter.GrabTicketChoiceSitAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class ChoiceGrabTicketSitPopup extends PopupPaul {
    private final Context context;
    private final List<TrainShiftSeatInfo> seatInfos;
    private GrabTicketChoiceSitAdapter sitAdapter;
    private OnGrabTicketChoiceSitListener listener;

    public ChoiceGrabTicketSitPopup(View anchorView,
                                    Context context,
                                    List<TrainShiftSeatInfo> list) {
        super(anchorView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.context = context;
        this.seatInfos = list;
        initViews();
    }

    private void onBackClicked(View w) {
        dismiss();
    }

    /**
     * A null or empty seat list makes confirm do nothing: no toast and no dismiss. When seats are
     * chosen, the popup closes even if no listener is set.
     */
    private void onConfirmClicked(View w) {
        if (seatInfos != null && seatInfos.size() > 0) {
            List<TrainShiftSeatInfo> list = new ArrayList<>();
            for (TrainShiftSeatInfo seat : seatInfos) {
                if (seat.isCheck()) {
                    list.add(seat);
                }
            }

            if (list.size() > 0) {
                if (listener != null) {
                    listener.onSitChecked(list);
                }
                dismiss();
            } else {
                ToastUtil.showShortToast(context, R.string.toast_grab_choice_sit_null);
            }
        }
    }

    @SuppressLint("WrongConstant")
    private void initViews() {
        anchorView.findViewById(R.id.grab_ticket_sit_back).setOnClickListener(this::onBackClicked);
        anchorView.findViewById(R.id.click_grab_ticket_sit).setOnClickListener(this::onConfirmClicked);
        RecyclerView sitList = anchorView.findViewById(R.id.choice_grab_ticket_sit_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        sitList.setLayoutManager(layoutManager);
        sitAdapter = new GrabTicketChoiceSitAdapter(seatInfos);
        sitList.setAdapter(sitAdapter);
        sitList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The bounds check stops a tap past the list end from reaching get. The tap builds
                // a toggled cloneInfo() result and writes it to both seatInfos and the adapter, so
                // the list and the shown row hold the same new object.
                if (seatInfos != null && position < seatInfos.size()) {
                    TrainShiftSeatInfo info = seatInfos.get(position);
                    TrainShiftSeatInfo toggled = info.cloneInfo();
                    toggled.setCheck(!info.isCheck());
                    seatInfos.set(position, toggled);
                    sitAdapter.setData(position, toggled);
                }
            }
        });
    }

    public void setOnGrabTicketChoiceSitListener(OnGrabTicketChoiceSitListener listener) {
        this.listener = listener;
    }

    public interface OnGrabTicketChoiceSitListener {
        void onSitChecked(List<TrainShiftSeatInfo> list);
    }
}
