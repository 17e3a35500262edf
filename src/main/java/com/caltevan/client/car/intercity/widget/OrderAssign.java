/*
 * Shows the vehicles assigned to an order in a list, or a waiting panel in their place. setWaiting
 * and setDriverData switch which of the two is visible, and setDriverData refills the vehicles
 * list the adapter was built over. All taps go to the one OnAssignListener: a row tap asks to
 * locate the vehicle, and the phone and evaluate children ask to call or rate the driver. While no
 * listener is set, every tap is ignored.
 */
package com.caltevan.client.car.intercity.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.caltevan.base.util.BaseLibUtil;
import com.caltevan.car.client.R;
import com.caltevan.client.car.intercity.adapter.AssignAdapter;
import com.caltevan.client.data.entity.car.VehiclesInfo;
import com.caltevan.client.data.enums.QuickOrderState;
import com.caltevan.lib.layout.MostRecyclerView;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.lib.util.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class OrderAssign extends LinearLayout {

    private MostRecyclerView list;
    private LinearLayout waitingLayout;
    /**
     * Backing rows for the adapter, cleared and refilled in place by setDriverData.
     */
    private final List<VehiclesInfo> vehicles = new ArrayList<>();
    private AssignAdapter adapter;
    private final Context context;
    private OnAssignListener listener;
    private QuickOrderState state;

    public OrderAssign(Context context) {
        super(context);
        this.context = context;
        initView(context);
    }


    public OrderAssign(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context);
    }

    private void setupList() {
        LinearLayoutManager manager = new LinearLayoutManager(context);
        list.setLayoutManager(manager);
        adapter = new AssignAdapter(context, vehicles);
        // Clicks on child views go to onChildClick. Taps on a whole row are caught by the touch
        // listener below.
        adapter.setOnItemChildClickListener(this::onChildClick);
        list.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (null != listener) {
                    // Only a vehicle whose isTaking is true can be located; any other vehicle gets
                    // a short toast. The toast also needs a listener to be set.
                    if (vehicles.get(position).isTaking()) {
                        listener.location(vehicles.get(position).getVehicleNo(), vehicles.get(position).getCoordinateNo());
                    } else {
                        ToastUtil.showShortToast(context, "司机还没有出车");
                    }

                }
            }
        });
        list.setAdapter(adapter);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.include_car_intercity_assign, this, true);
        list = findViewById(R.id.intercity_assign_recycler);
        waitingLayout = findViewById(R.id.intercity_assign_waiting);
        setupList();
        TextView assignTitle = findViewById(R.id.intercity_assign_title);
        BaseLibUtil.setCustomBold(assignTitle);
    }

    /**
     * Dispatches on the tapped child's id and ignores any other id. position indexes vehicles,
     * which holds the adapter's rows.
     */
    private void onChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (view.getId() == R.id.item_assign_tel) {
            if (null != listener) {
                listener.call(vehicles.get(position).getDriverPhone());
            }
        } else if (view.getId() == R.id.item_assign_evaluate) {
            if (null != listener) {
                listener.evaluate(vehicles.get(position));
            }
        }
    }

    /**
     * data must be non-null. When otherLine is non-empty and contains "_", each vehicle passed in
     * is marked with setOtherLine(true), so the caller's objects change too. The adapter is told
     * whether the state is COMPLETE, the raw status, and whether more than one vehicle was
     * assigned.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void setDriverData(List<VehiclesInfo> data, QuickOrderState state, String status, String otherLine) {
        this.state = state;
        waitingLayout.setVisibility(GONE);
        list.setVisibility(VISIBLE);
        vehicles.clear();
        if (!TextUtil.isEmptyString(otherLine) && otherLine.contains("_")) {
            for (int i = 0; i < data.size(); i++) {
                data.get(i).setOtherLine(true);
                vehicles.add(data.get(i));
            }
        } else {
            vehicles.addAll(data);
        }
        adapter.setConfig(state == QuickOrderState.COMPLETE, status, data.size() > 1);
        adapter.notifyDataSetChanged();
    }

    public void setOnAssignListener(OnAssignListener listener) {
        this.listener = listener;
    }

    /**
     * The rows are kept, so a later setDriverData call shows the list again.
     */
    public void setWaiting() {
        list.setVisibility(GONE);
        waitingLayout.setVisibility(VISIBLE);
    }

    public interface OnAssignListener {
        void call(String phone);
        void evaluate(VehiclesInfo vehicle);

        void location(String vehicleNo, String coordinateNo);
    }
}
