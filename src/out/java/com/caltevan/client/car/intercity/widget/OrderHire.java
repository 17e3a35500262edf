/*
 * A view for the chartered-car part of an order detail page that lists ticket entries, placing
 * non-refunded tickets before refunded ones. When there are more than two tickets and the shared
 * HireOrderDetail.isHideShowAllTip flag is false, only the first two are shown, along with a
 * "more" control. Tapping that control shows every ticket, hides the control and sets the static
 * flag. Later setHireData calls then show everything while the flag stays set.
 */
package com.caltevan.client.car.intercity.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.car.client.R;
import com.caltevan.client.car.intercity.HireOrderDetail;
import com.caltevan.client.car.intercity.adapter.HireOrderCarAdapter;
import com.caltevan.client.data.entity.car.TicketInfo;
import com.caltevan.client.data.enums.CarTicketState;
import com.caltevan.client.util.RxViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 详情页包车部分
 */
public class OrderHire extends LinearLayout {

    private RecyclerView recyclerView;
    private FrameLayout moreLayout;
    private HireOrderCarAdapter adapter;
    /**
     * All tickets in display order, non-refunded first.
     */
    private final List<TicketInfo> allTickets = new ArrayList<>();
    /**
     * The adapter's backing list, which is refilled in place so the adapter keeps the same
     * reference.
     */
    private final List<TicketInfo> displayTickets = new ArrayList<>();

    public OrderHire(Context context) {
        super(context);
        initView(context);
    }

    public OrderHire(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initRecycler(Context context){
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new HireOrderCarAdapter(context, displayTickets);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Shows the original ticket objects, whereas the collapsed view shows cloneInfo results.
     */
    private void showAll(Void v){
        displayTickets.clear();
        displayTickets.addAll(allTickets);
        moreLayout.setVisibility(GONE);
        adapter.notifyDataSetChanged();
        HireOrderDetail.isHideShowAllTip = true;
    }

    @SuppressLint("NotifyDataSetChanged")
    private void initView(Context context) {
        LayoutInflater.from(context)
                .inflate(R.layout.include_car_intercity_hire, this, true);
        recyclerView = findViewById(R.id.intercity_order_hire_recycler);
        recyclerView.setNestedScrollingEnabled(false);
        moreLayout = findViewById(R.id.intercity_order_hire_more);
        RxViewUtils.clicks(moreLayout, this::showAll);
        initRecycler(context);
    }

    /**
     * @param tickets 包车票集合
     */
    @SuppressLint("NotifyDataSetChanged")
    public void setHireData(List<TicketInfo> tickets) {

        // 获取到全部包车票之后分类
        allTickets.clear();
        displayTickets.clear();
        // With null input both lists stay empty and the "more" control is hidden.
        if (tickets != null) {
            // Each group keeps its input order, so the result is a stable split.
            List<TicketInfo> refundTickets = new ArrayList<>();
            List<TicketInfo> normalTickets = new ArrayList<>();
            for (TicketInfo ticket : tickets) {
                if (ticket.isState(CarTicketState.REFUNDED)) {
                    refundTickets.add(ticket);
                } else {
                    normalTickets.add(ticket);
                }
            }
            allTickets.addAll(normalTickets);
            allTickets.addAll(refundTickets);
        }

        // For example, five tickets with the flag false show two entries plus the control, while
        // two tickets show both entries and no control.
        if (allTickets.size() > 2 && !HireOrderDetail.isHideShowAllTip) {
            displayTickets.add(allTickets.get(0).cloneInfo());
            displayTickets.add(allTickets.get(1).cloneInfo());
            moreLayout.setVisibility(VISIBLE);
        } else {
            displayTickets.addAll(allTickets);
            moreLayout.setVisibility(GONE);
        }
        adapter.notifyDataSetChanged();
    }

}
