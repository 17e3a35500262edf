/*
 * Lists hire tickets in a RecyclerView, placing refunded tickets after the rest, and collapses
 * lists longer than two behind a "more" control. allTickets holds the full ordered set.
 * visibleTickets is the list the adapter reads, and it is edited in place and then announced with
 * notifyDataSetChanged. The static HireOrderDetail.sDataReady flag is set when the user expands,
 * and it makes later setHireData calls show every ticket at once.
 */
package com.caltevan.client.car.hire.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.car.client.R;
import com.caltevan.client.car.hire.HireOrderDetail;
import com.caltevan.client.car.intercity.adapter.HireOrderCarAdapter;
import com.caltevan.client.data.entity.car.TicketInfo;
import com.caltevan.client.data.enums.CarTicketState;
import com.caltevan.client.util.RxViewUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderHire extends LinearLayout {

    private HireOrderCarAdapter adapter;

    private final List<TicketInfo> allTickets = new ArrayList<>();

    /**
     * The adapter was given this very instance, so it must be mutated in place rather than
     * replaced.
     */
    private final List<TicketInfo> visibleTickets = new ArrayList<>();

    private RecyclerView recyclerView;

    private FrameLayout moreLayout;

    public OrderHire(Context context) {
        super(context);
        init(context);
    }

    public OrderHire(Context context, AttributeSet attr) {
        super(context, attr);
        init(context);
    }

    /**
     * Must run after recyclerView is found in init.
     */
    private void setupRecycler(Context ctx) {
        recyclerView.setLayoutManager(new LinearLayoutManager(ctx));
        adapter = new HireOrderCarAdapter(ctx, visibleTickets);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Shows the original ticket objects rather than clones, hides the control, and sets the static
     * flag so later reloads stay expanded.
     */
    private void onMoreClick(Void unused) {
        visibleTickets.clear();
        visibleTickets.addAll(allTickets);
        moreLayout.setVisibility(GONE);
        adapter.notifyDataSetChanged();
        HireOrderDetail.sDataReady = true;

    }

    @SuppressLint("NotifyDataSetChanged")
    private void init(Context ctx) {
        LayoutInflater.from(ctx)
                .inflate(R.layout.include_car_intercity_hire, this, true);
        recyclerView = findViewById(R.id.intercity_order_hire_recycler);
        recyclerView.setNestedScrollingEnabled(false);
        moreLayout = findViewById(R.id.intercity_order_hire_more);
        RxViewUtils.clicks(moreLayout, this::onMoreClick);
        setupRecycler(ctx);
    }

    /**
     * 重新渲染包车数据
     */
    @SuppressLint("NotifyDataSetChanged")
    public void setHireData(List<TicketInfo> orders) {
        // Both lists are cleared first, so null input leaves an empty list with the more control
        // hidden.
        allTickets.clear();
        visibleTickets.clear();

        if (orders != null) {
            List<TicketInfo> normal = new ArrayList<>();
            List<TicketInfo> refunded = new ArrayList<>();
            // The split keeps the original order within each group. For example, [A refunded, B, C
            // refunded, D] becomes [B, D, A, C].
            for (TicketInfo t : orders) {
                if (t.isState(CarTicketState.REFUNDED))
                    refunded.add(t);
                else
                    normal.add(t);
            }
            allTickets.addAll(normal);
            allTickets.addAll(refunded);
        }

        // Collapsing needs more than two tickets and no prior expansion. With three tickets,
        // clones of the first two are shown, and with exactly two, both appear and the control is
        // hidden.
        if (allTickets.size() > 2 && !HireOrderDetail.sDataReady) {
            visibleTickets.add(allTickets.get(0).cloneInfo());
            visibleTickets.add(allTickets.get(1).cloneInfo());
            moreLayout.setVisibility(VISIBLE);
        } else {
            visibleTickets.addAll(allTickets);
            moreLayout.setVisibility(GONE);
        }
        adapter.notifyDataSetChanged();
    }
}
