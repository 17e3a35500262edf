/*
 * A full-screen popup that shows, in a three-column grid, the passengers allowed to accompany a
 * child, and reports the one tapped. setData filters the given list into passengers and stores the
 * listener. A tap marks that item chosen, redraws the grid, and posts choiceRun; 200 ms later
 * choiceRun passes the passenger to the listener and dismisses. Close and root taps cancel any
 * pending run before dismissing.
 */
package com.caltevan.client.car.intercity.widget;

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

import com.caltevan.base.data.global.PassengerResultG;
import com.caltevan.car.client.R;
import com.caltevan.client.car.intercity.adapter.ChildAddAdapter;
import com.caltevan.lib.layout.MostRecyclerView;
import com.caltevan.lib.util.AppUtil;
import com.caltevan.lib.util.MyHandler;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("AlibabaAvoidManuallyCreateThread")
public class ChildChoiceAdultPopup extends PopupWindow {
    private final View mContentView;
    private final List<PassengerResultG> passengers = new ArrayList<>();
    private final Context context;
    private final MyHandler handler;
    public OnChoiceChildListener onChoiceChildListener;
    private MostRecyclerView mRecyclerView;
    /**
     * Stays -1 until a tap; choiceRun does nothing while it is negative.
     */
    private int mChoiceIndex = -1;
    /**
     * Each tap posts this with a 200 ms delay, and close or root taps remove it; it reports
     * mChoiceIndex and then dismisses.
     */
    private final Runnable choiceRun = new Runnable() {
        @SuppressLint("SetTextI18n")
        @Override
        public void run() {
            if (mChoiceIndex >= 0) {
                onChoiceChildListener.onChild(passengers.get(mChoiceIndex));
                dismiss();
            }
        }
    };

    public ChildChoiceAdultPopup(Activity context) {
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        handler = new MyHandler(context);
        this.context = context;
        this.mContentView = LayoutInflater.from(context).inflate(R.layout.popup_car_intercity_add_child, null);
        setContentView(mContentView);
        setOutsideTouchable(true);
        initViews(context);
        setClippingEnabled(false);
    }

    private void initRecycler() {
        mRecyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        // The adapter shares the passengers list, so the clear and refill in setData change what
        // it shows.
        ChildAddAdapter adapter = new ChildAddAdapter(context, passengers);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps are ignored until setData has set a listener.
                if (null != onChoiceChildListener) {
                    // The pending run is removed first, so rapid taps report only the last one.
                    // Example: taps on items 0 and 2 within 200 ms report item 2, once.
                    handler.removeCallbacks(choiceRun);
                    // Clears every flag so only the tapped passenger stays marked.
                    for (PassengerResultG passenger : passengers) {
                        passenger.setChoice(false);
                    }
                    mChoiceIndex = position;
                    passengers.get(position).setChoice(true);
                    adapter.notifyDataSetChanged();
                    handler.postDelayed(choiceRun, 200);
                }
            }
        });
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setNestedScrollingEnabled(false);
    }

    private void initViews(Activity activity) {
        FrameLayout bgLayout = mContentView.findViewById(R.id.popup_add_child_layout);
        AppUtil.isNavigationBarExist(activity, bgLayout);
        ImageView closeImage = mContentView.findViewById(R.id.intercity_add_child_close);
        closeImage.setOnClickListener(this::onCloseClick);
        FrameLayout rootLayout = mContentView.findViewById(R.id.popup_add_child_root);
        rootLayout.setOnClickListener(this::onRootClick);
        // The empty handler still makes bgLayout take its own taps, so tapping it does nothing.
        bgLayout.setOnClickListener(ChildChoiceAdultPopup::onBlankClick);
        mRecyclerView = mContentView.findViewById(R.id.intercity_add_child_recycler);
        initRecycler();
    }

    private static void onBlankClick(View v) {

    }

    private void onCloseClick(View v) {
        // Cancels first, so a tap made just before closing is not reported.
        handler.removeCallbacks(choiceRun);
        dismiss();
    }

    private void onRootClick(View v) {
        handler.removeCallbacks(choiceRun);
        dismiss();
    }

    @SuppressLint("SetTextI18n")
    public ChildChoiceAdultPopup setData(List<PassengerResultG> list, OnChoiceChildListener onChoiceChildListener) {
        passengers.clear();
        for (int i = 0; i < list.size(); i++) {
            // Keeps only passengers with isCanAsChild, as clones with the choice flag cleared.
            if (list.get(i).isCanAsChild()) {
                PassengerResultG temp = list.get(i).clone();
                temp.setChoice(false);
                passengers.add(temp);
            }
        }
        this.onChoiceChildListener = onChoiceChildListener;
        return this;
    }

    public ChildChoiceAdultPopup showPopup() {
        // Works as a toggle: a popup that is already showing is dismissed instead.
        if (isShowing()) dismiss();
        else {
            setAnimationStyle(R.style.PickerDialogStyle);
            showAtLocation(mContentView, Gravity.TOP, 0, 0);
        }
        return this;
    }

    public interface OnChoiceChildListener {
        void onChild(PassengerResultG passenger);
    }
}
