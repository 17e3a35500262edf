/*
 * Full-screen popup that shows riders in a three-column grid so one can be picked. setData must
 * run before showPopup: it fills a private list with clones of non-CHILD riders, leaving out those
 * whose isAsChild is true. Any listed rider whose number matches one of those left out is marked
 * customExtra and cannot be picked. A tap marks the choice, and 200 ms later choiceRunnable
 * reports it to the listener and dismisses. Closing through the close icon or the root cancels a
 * pending report.
 */
package com.caltevan.base.passenger.widget;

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

import com.caltevan.base.R;
import com.caltevan.base.data.enums.PassengerType;
import com.caltevan.base.data.global.PassengerResultG;
import com.caltevan.base.passenger.adapter.ChildAddAdapter;
import com.caltevan.lib.layout.MostRecyclerView;
import com.caltevan.lib.util.AppUtil;
import com.caltevan.lib.util.MyHandler;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BusChildPopup extends PopupWindow{

    private final Context context;
    private final View contentView;
    private MostRecyclerView recyclerView;
    public OnChoiceChildListener onChoiceChildListener;

    /**
     * Holds the results of clone(), so the choice and customExtra flags set here act on those
     * objects rather than on the entries of the list passed in.
     */
    private final List<PassengerResultG> passengers = new ArrayList<>();
    /**
     * -1 means nothing is selected; choiceRunnable does nothing in that state.
     */
    private int selectedIndex = -1;

    @SuppressLint("InflateParams")
    public BusChildPopup(Activity context) {
        // Fills the parent in both directions; together with setClippingEnabled(false) the window
        // may extend past the screen edges.
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.context = context;
        handler = new MyHandler(context);
        contentView = LayoutInflater.from(context).inflate(R.layout.popup_lib_add_child, null);
        setContentView(contentView);
        setOutsideTouchable(true);
        initViews(context);
        setClippingEnabled(false);
    }

    private final MyHandler handler;
    /**
     * Posted 200 ms after a tap so the marked item is visible before the popup closes.
     */
    private final Runnable choiceRunnable = new Runnable() {
        @SuppressLint("SetTextI18n")
        @Override
        public void run() {
            if (selectedIndex >= 0) {
                onChoiceChildListener.onChild(passengers.get(selectedIndex));
                dismiss();
            }
        }
    };

    private void setupRecycler() {
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        final ChildAddAdapter adapter = new ChildAddAdapter(context, passengers);
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Taps are ignored when no listener is set or the rider is customExtra. Removing
                // the pending runnable before reposting means several quick taps report only the
                // last one.
                if (onChoiceChildListener != null) {
                    if (!passengers.get(position).isCustomExtra()) {
                        // Clears the earlier choice flag so at most one item is shown as chosen.
                        if (selectedIndex >= 0) passengers.get(selectedIndex).setChoice(false);
                        selectedIndex = position;
                        passengers.get(position).setChoice(true);
                        baseQuickAdapter.notifyDataSetChanged();
                        handler.removeCallbacks(choiceRunnable);
                        handler.postDelayed(choiceRunnable, 200);
                    }
                }
            }
        });
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);
    }

    private void initViews(Activity context) {
        FrameLayout content = contentView.findViewById(R.id.popup_add_child_layout);
        AppUtil.isNavigationBarExist(context, content);
        ((ImageView)contentView.findViewById(R.id.lib_add_child_close)).setOnClickListener(this::onCloseClicked);
        ((FrameLayout)contentView.findViewById(R.id.popup_add_child_root)).setOnClickListener(this::onRootClicked);
        // The empty handler makes the content clickable, so taps inside it are consumed and do not
        // reach the root, whose click dismisses the popup.
        content.setOnClickListener(BusChildPopup::onContentClicked);
        recyclerView = contentView.findViewById(R.id.lib_add_child_recycler);
        setupRecycler();
    }

    private static void onContentClicked(View sender) {

    }

    private void onRootClicked(View sender) {
        // Cancelling first keeps a tap made just before closing from reaching the listener after
        // dismissal.
        handler.removeCallbacks(choiceRunnable);
        dismiss();
    }

    private void onCloseClicked(View sender) {
        handler.removeCallbacks(choiceRunnable);
        dismiss();
    }

    @SuppressLint("SetTextI18n")
    public BusChildPopup setData(List<PassengerResultG> datas, OnChoiceChildListener listener) {
        // Keys are rider numbers of the riders left out; the "1" values only mark presence.
        Map<String, String> childList = new HashMap<>(datas.size());

        passengers.clear();
        // Reset so a selection index from earlier data is not reused on the new list.
        selectedIndex = -1;
        for (int i = 0; i < datas.size(); ++i) {
            if (datas.get(i).getRiderType() != PassengerType.CHILD) {
                PassengerResultG temp = datas.get(i).clone();
                if (!datas.get(i).isAsChild()) {
                    temp.setChoice(false);
                    temp.setCustomExtra(false);
                    passengers.add(temp);
                } else {
                    childList.put(temp.getRiderNo(), "1");
                }
            }
        }

        // Example: data [P1, P2 (isAsChild, number same as P1)] lists only P1, and P1 becomes
        // customExtra, so it cannot be picked.
        if (childList.size() > 0) {
            for (int i = 0; i < passengers.size(); ++i) {
                if (childList.get(passengers.get(i).getRiderNo()) != null) {
                    passengers.get(i).setCustomExtra(true);
                }
            }
        }

        this.onChoiceChildListener = listener;

        return this;
    }

    public BusChildPopup showPopup() {
        // Acts as a toggle: calling it while shown dismisses instead of showing again.
        if (isShowing()) dismiss();
        else {
            setAnimationStyle(R.style.PickerDialogStyle);
            // Shown at the top of the screen at offset 0,0; contentView serves only as the anchor
            // for the window token.
            showAtLocation(contentView, Gravity.TOP, 0, 0);
        }
        return this;
    }

    public interface OnChoiceChildListener {
        void onChild(PassengerResultG passenger);
    }
}
