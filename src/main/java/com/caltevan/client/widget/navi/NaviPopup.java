/*
 * A full-screen popup lists map apps to navigate with and starts navigation in the one tapped. Its
 * list of choices is the same list object the adapter renders, so setList refills that list in
 * place and then notifies the adapter. The target address and coordinates come from setLatLng and
 * are read only at tap time. Tapping the root backdrop or calling showPopup while showing
 * dismisses the popup.
 */
package com.caltevan.client.widget.navi;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.caltevan.car.client.R;
import com.caltevan.ticket.data.entity.main.MapChoice;
import com.caltevan.client.widget.navi.adapter.NaviAdapter;
import com.caltevan.lib.layout.MostRecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

import app.databinding.MapNavigationHelper2;

public class NaviPopup extends PopupWindow {

    private final Activity activity;
    private final View contentView;
    private NaviAdapter adapter;
    private LatLng latLng;
    private String address;

    /**
     * Passed by reference to NaviAdapter, so it must be mutated in place rather than reassigned.
     */
    private final List<MapChoice> choices = new ArrayList<>();

    @SuppressLint("InflateParams")
    public NaviPopup(Activity activity, List<MapChoice> list) {
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.activity = activity;
        contentView = activity.getLayoutInflater().inflate(R.layout.popup_choice_map, null);
        setContentView(contentView);
        setOutsideTouchable(true);
        // Lets the full-screen window extend past the screen's normal bounds.
        setClippingEnabled(false);
        choices.clear();
        choices.addAll(list);
        initViews();
    }

    private void initViews() {
        MostRecyclerView recyclerView = contentView.findViewById(R.id.choice_map_ticket_recycler);
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(manager);
        adapter = new NaviAdapter(choices);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Closes before launching so the popup does not stay over the navigation screen.
                dismiss();
                // Uses whatever address and position setLatLng last stored; before any call both
                // are null.
                MapNavigationHelper2.startNavigation(activity, choices.get(position).getName(), address, latLng);
            }
        });
        // The root fills the screen, so taps outside the list land here and close the popup.
        contentView.findViewById(R.id.choice_map_ticket_root).setOnClickListener(v -> onRootClick(v));
    }

    private void onRootClick(View view) {
        dismiss();
    }

    public void setLatLng(String address, LatLng latLng) {
        this.latLng = latLng;
        this.address = address;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setList(List<MapChoice> list) {
        choices.clear();
        choices.addAll(list);
        // The adapter is created in the constructor, so it is set by the time this runs.
        adapter.notifyDataSetChanged();
    }

    /**
     * Acts as a toggle: a second call hides a showing popup.
     */
    public void showPopup() {
        if (isShowing()) {
            dismiss();
        } else {
            showAtLocation(contentView, Gravity.TOP, 0, 0);
        }
    }
}
