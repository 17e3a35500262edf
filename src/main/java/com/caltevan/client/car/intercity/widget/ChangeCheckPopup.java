/*
 * Shows a full-window popup where the user ticks, in a two-column grid, which passengers' tickets
 * to change, then hands the ticked tickets to a listener. The constructor copies the given tickets
 * into its own list. The grid adapter and the click handler both read that list, and the click
 * handler changes each ticket's check flag. Confirming gathers the flagged tickets and passes them
 * to the listener set through setOnLeftListener. showPopup toggles: it hides the popup when it is
 * shown and otherwise anchors it at the top.
 */
package com.caltevan.client.car.intercity.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.car.client.R;
import com.caltevan.client.car.intercity.adapter.ChangeCheckAdapter;
import com.caltevan.client.data.entity.car.TicketInfo;
import com.caltevan.client.data.enums.CarTicketState;
import com.caltevan.lib.util.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择改签乘客
 */
public class ChangeCheckPopup extends PopupWindow {

    private final View contentView;
    private ChangeCheckAdapter adapter;
    /**
     * Holds the same TicketInfo objects the caller passed in, so toggling a check flag here also
     * changes the caller's objects.
     */
    private final List<TicketInfo> tickets = new ArrayList<>();
    /**
     * Cleared and refilled on each confirm, and this same list instance is handed to the listener.
     */
    private final List<TicketInfo> checkedTickets = new ArrayList<>();
    private OnLeftListener leftListener;

    @SuppressLint("InflateParams")
    public ChangeCheckPopup(Activity activity, List<TicketInfo> tickets) {
        // The popup covers the whole window in both directions.
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        contentView = activity.getLayoutInflater().inflate(R.layout.popup_car_intercity_refund_check,null);
        setContentView(contentView);
        this.tickets.clear();
        this.tickets.addAll(tickets);
        setOutsideTouchable(true);
        initViews(activity);
        // Lets the full-window popup extend past the screen bounds instead of being clipped to
        // them.
        setClippingEnabled(false);
    }

    private void initViews(Activity activity){

        RecyclerView recyclerView = contentView.findViewById(R.id.intercity_refund_recycler);
        TextView cancel = contentView.findViewById(R.id.intercity_refund_right);
        // The left button confirms and the right one cancels, which is why the listener callback
        // is named onLeft.
        TextView confirm = contentView.findViewById(R.id.intercity_refund_left);
        confirm.setText("确认改签");
        TextView tip = contentView.findViewById(R.id.intercity_refund_tip);
        tip.setText("每人只能改签一次，请确认好行程");
        TextView title = contentView.findViewById(R.id.intercity_refund_title);
        title.setText("请选择改签乘客");

        GridLayoutManager manager = new GridLayoutManager(activity, 2);
        recyclerView.setLayoutManager(manager);
        adapter = new ChangeCheckAdapter(tickets);
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                TicketInfo info = tickets.get(position);
                boolean check = info.isCheck();
                // Refunded tickets cannot be ticked, so taps on them are ignored.
                if (!info.isState(CarTicketState.REFUNDED)) {
                    tickets.get(position).setCheck(!check);
                    // Qualified with the outer class because the callback's own adapter parameter
                    // shadows the field; only the tapped cell is redrawn.
                    ChangeCheckPopup.this.adapter.notifyItemChanged(position);
                }
            }
        });

        recyclerView.setAdapter(adapter);

        cancel.setOnClickListener(this::onCancelClick);
        confirm.setOnClickListener(v -> confirmChecked(activity, v));
    }

    private void confirmChecked(Activity activity, View view){
        // With no listener set, the tickets are not examined and the popup simply closes.
        if (leftListener != null) {
            checkedTickets.clear();
            for (int i = 0; i < tickets.size(); i++) {
                if (tickets.get(i).isCheck()) {
                    checkedTickets.add(tickets.get(i));
                }
            }
            // With nothing ticked, a toast asks the user to pick a passenger and the popup stays
            // open.
            if (checkedTickets.size() <= 0) {
                ToastUtil.showShortToast(activity, "请选择改签乘客");
                return;
            }
            leftListener.onLeft(checkedTickets);
        }
        dismiss();
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    public void setOnLeftListener(OnLeftListener listener) {
        leftListener = listener;
    }

    public void showPopup() {
        if (isShowing()) {
            dismiss();
        } else {
            showAtLocation(contentView,Gravity.TOP,0,0);
        }
    }

    public interface OnLeftListener{
        void onLeft(List<TicketInfo> tickets);
    }
}
