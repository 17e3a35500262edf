/*
 * Full-screen popup for choosing which adult passenger a new child ticket goes with. setData
 * builds a private list from the caller's passengers and drops CHILD riders and existing child
 * entries; adults that already have a child entry are flagged so they can't be picked; the list
 * feeds a three-column grid. A tap highlights the row, and 200 ms later selectDelayTask hands that
 * passenger to OnChoiceChildListener and dismisses. Call setData before showPopup; the close and
 * backdrop taps cancel any pending selection.
 */
package com.caltevan.ticket.expand.bus.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.GridLayoutManager;

import com.caltevan.base.data.enums.PassengerType;
import com.caltevan.base.data.global.PassengerResultG;
import com.caltevan.lib.layout.MostRecyclerView;
import com.caltevan.lib.util.AppUtil;
import com.caltevan.lib.util.MyHandler;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.expand.bus.adapter.BusChildAddAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * desc :儿童popup
 */
public class BusChildPopup extends PopupWindow {

    private final Context context;
    private final View popupView;
    /**
     * Grid data, rebuilt on each setData call and passed to the adapter, which is refreshed after
     * each change.
     */
    private final List<PassengerResultG> passengers = new ArrayList<>();
    public OnChoiceChildListener onChoiceChildListener;
    private MostRecyclerView recyclerView;
    /**
     * Index into passengers of the last tapped row; -1 until a tap, so selectDelayTask does
     * nothing before one.
     */
    private int selectedIndex = -1;
    private final MyHandler handler;
    /**
     * Runs 200 ms after a tap unless a later tap or a close cancels it first.
     */
    private final Runnable selectDelayTask = new Runnable() {
        @SuppressLint("SetTextI18n")
        @Override
        public void run() {
            int selected = selectedIndex;
            if (selected < 0) {
                return;
            }
            onChoiceChildListener.onChild(passengers.get(selected));
            dismiss();
        }
    };

    @SuppressLint("InflateParams")
    public BusChildPopup(Activity activity) {
        // The window matches its parent in both directions; setClippingEnabled(false) below lets
        // it extend past the screen edges.
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        context = activity;

        handler = new MyHandler(activity);
        LayoutInflater inflater = LayoutInflater.from(activity);
        popupView = inflater.inflate(R.layout.popup_ticket_bus_add_child, null);
        setContentView(popupView);
        setOutsideTouchable(true);
        initViews(activity);
        setClippingEnabled(false);
    }

    private void initRecycler() {
        GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
        recyclerView.setLayoutManager(layoutManager);
        final BusChildAddAdapter adapter = new BusChildAddAdapter(context, passengers);
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {

            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Without a listener there is nowhere to deliver the choice, so taps are ignored
                // until setData has run.
                if (onChoiceChildListener == null) {
                    return;
                }

                // Adults that already have a child entry were flagged customExtra in setData and
                // cannot be picked again.
                if (passengers.get(position).isCustomExtra()) {
                    return;
                }

                // A pending choice from an earlier tap is cancelled first, so only the last tap
                // within 200 ms is delivered.
                handler.removeCallbacks(selectDelayTask);
                // Only one row is chosen at a time: every flag is cleared, then the tapped row is
                // set.
                for (PassengerResultG passenger : passengers) {
                    passenger.setChoice(false);
                }
                selectedIndex = position;

                passengers.get(position).setChoice(true);
                adapter.notifyDataSetChanged();
                // The delay leaves the highlighted row on screen for 200 ms before the popup
                // closes.
                handler.postDelayed(selectDelayTask, 200);
            }
        });
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);
    }

    private void initViews(Activity activity) {
        FrameLayout layoutP = popupView.findViewById(R.id.popup_add_child_layout);
        AppUtil.isNavigationBarExist(activity, layoutP);
        ImageView imageClose = popupView.findViewById(R.id.bus_add_child_close);

        imageClose.setOnClickListener(this::onCloseClick);

        FrameLayout rootLayout = popupView.findViewById(R.id.popup_add_child_root);
        rootLayout.setOnClickListener(this::onRootClick);

        // A do-nothing click handler makes the inner panel consume its own taps, so they are not
        // passed on to a clickable view behind it.
        layoutP.setOnClickListener(BusChildPopup::onLayoutClick);

        recyclerView = popupView.findViewById(R.id.bus_add_child_recycler);
        initRecycler();
    }

    private void onCloseClick(View view) {
        // Cancelling first stops a pending selection from firing after the popup is gone.
        handler.removeCallbacks(selectDelayTask);
        this.dismiss();
    }

    private void onRootClick(View view) {
        handler.removeCallbacks(selectDelayTask);
        this.dismiss();
    }

    private static void onLayoutClick(View view) {
    }

    @SuppressLint("SetTextI18n")
    public BusChildPopup setData(List<PassengerResultG> chooseList, OnChoiceChildListener listener) {
        // Keyed by riderNo of passengers already added as a child; only key presence is checked,
        // the value is ignored.
        Map<String, String> customList = new HashMap<>(chooseList.size());
        passengers.clear();

        // Example: for [A riderNo 1, B riderNo 2, A's child entry riderNo 1, a CHILD rider] the
        // grid gets A and B, and A is flagged customExtra, so only B can be picked.
        for (int i = 0; i < chooseList.size(); i++) {
            if (chooseList.get(i).getRiderType() == PassengerType.CHILD) {
                continue;
            }

            // Flags below are set on the clone() result, which is what the grid shows and what the
            // listener later receives.
            PassengerResultG passenger = chooseList.get(i).clone();
            if (chooseList.get(i).isAsChild()) {
                customList.put(passenger.getRiderNo(), "1");
            } else {
                passenger.setChoice(false);
                passenger.setCustomExtra(false);
                passengers.add(passenger);
            }
        }

        // 设置成人
        if (customList.size() > 0) {
            for (int i = 0; i < passengers.size(); i++) {
                if (customList.get(passengers.get(i).getRiderNo()) != null) {
                    passengers.get(i).setCustomExtra(true);
                }
            }
        }

        onChoiceChildListener = listener;
        return this;
    }

    /**
     * Toggles: a call while showing dismisses instead of reopening. It returns this, so it can
     * follow setData in a chain.
     */
    public BusChildPopup showPopup() {
        if (this.isShowing()) {
            dismiss();
        } else {
            this.setAnimationStyle(R.style.PickerDialogStyle);
            showAtLocation(popupView, Gravity.TOP, 0, 0);
        }
        return this;
    }

    public interface OnChoiceChildListener {
        void onChild(PassengerResultG passenger);
    }
}
