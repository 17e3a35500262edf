/*
 * Lists phone numbers in a full-screen popup and passes the tapped number to an OnSearchListener.
 * The constructor copies the given list into subTels before setupViews builds the adapter from it,
 * so later changes to the caller's list are not shown. Tapping an entry reports its telNo and
 * dismisses; tapping the root backdrop only dismisses.
 */
package com.caltevan.ticket.main.widget;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.caltevan.base.data.dao.HomeConfigResultG;
import com.caltevan.base.util.log.LogF;
import com.caltevan.lib.inter.OnSearchListener;
import com.caltevan.lib.layout.MostRecyclerView;
import com.caltevan.ticket.main.adapter.TelAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zh.carbyticket.R;

import java.util.ArrayList;
import java.util.List;

public class TelPopup extends PopupWindow {

    private final Activity activity;

    private final View contentView;

    private final OnSearchListener searchListener;

    private final List<HomeConfigResultG.SubTels> subTels = new ArrayList<>();

    public TelPopup(Activity activity,
                    List<HomeConfigResultG.SubTels> list,
                    OnSearchListener searchListener) {
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.activity = activity;
        contentView = activity.getLayoutInflater().inflate(R.layout.popup_ticket_tel, null);
        setContentView(contentView);
        setOutsideTouchable(true);
        setClippingEnabled(false);
        subTels.clear();
        // The list passed in must not be null, since addAll would throw on it.
        subTels.addAll(list);
        this.searchListener = searchListener;
        setupViews();
    }

    private void setupViews() {
        MostRecyclerView recyclerView = contentView.findViewById(R.id.popup_ticket_tel_recycler);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        TelAdapter adapter = new TelAdapter(subTels);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                LogF.e("TelPopup", "点击：" + position);
                if (searchListener != null) {
                    // position indexes subTels directly, relying on the adapter showing that same
                    // list in the same order.
                    searchListener.onSearch(subTels.get(position).getTelNo());
                }
                // Dismisses after every tap, even when no listener was given.
                dismiss();
            }
        });
        contentView.findViewById(R.id.popup_ticket_tel_root)
                .setOnClickListener(this::onRootClick);
    }

    private void onRootClick(View v) {
        dismiss();
    }

    /**
     * Returns nothing, so unlike the other popups it cannot be chained; calling it while showing
     * dismisses.
     */
    public void showPopup() {
        if (isShowing()) {
            dismiss();
        } else {
            showAtLocation(contentView, Gravity.TOP, 0, 0);
        }
    }
}
