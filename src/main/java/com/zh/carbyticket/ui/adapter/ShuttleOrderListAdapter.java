/*
 * Adapts a list of shuttle booking orders directly on Android's BaseAdapter, keeping its own list
 * and context. Each row shows a formatted time, a type icon, a state icon and start and end
 * addresses. A tap on the detail area builds a bundle with the product number and opens a screen
 * chosen by order type and, for shuttle orders, by state.
 */
package com.zh.carbyticket.ui.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zh.carbyticket.R;
import com.zh.carbyticket.data.bean.BookingOrderListResult;
import com.zh.carbyticket.data.enums.OrderCreateType;
import com.zh.carbyticket.data.enums.ShiftType;
import com.zh.carbyticket.data.enums.ShuttleOrderState;
import com.zh.carbyticket.ui.shuttle.ShuttleAddEvaluate;
import com.zh.carbyticket.ui.shuttle.ShuttleDetailEnd;
import com.zh.carbyticket.ui.shuttle.ShuttleOrderDetail;
import com.zh.carbyticket.ui.ticket.OrderDetail;
import com.zh.carbyticket.ui.widget.AddressText;
import com.zh.carbyticket.util.IntentUtil;
import com.zh.carbyticket.util.TextUtil;

import java.text.ParseException;
import java.util.List;

public class ShuttleOrderListAdapter extends android.widget.BaseAdapter {
    /**
     * Read by getCount, getItem and getView; the list is held as given, so callers must call
     * notifyDataSetChanged after changing it.
     */
    private List<BookingOrderListResult.ShuttleOrder> orders;
    private Context context;

    public ShuttleOrderListAdapter(Context context, List<BookingOrderListResult.ShuttleOrder> orders) {
        this.orders = orders;
        this.context = context;
    }

    @Override
    public int getCount() {
        return orders.size();
    }

    @Override
    public Object getItem(int index) {
        return orders.get(index);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so they change when the list is reordered.
        return position;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // A row is inflated only when no view is offered for reuse; its children are cached in
            // a ViewHolder tag.
            convertView = View.inflate(this.context, R.layout.item_shuttle_order, null);
            holder.detailLayout = (LinearLayout) convertView.findViewById(R.id.layout_shuttle_order_detail);
            holder.time = (TextView) convertView.findViewById(R.id.item_shuttle_order_detail_time);
            holder.type = (ImageView) convertView.findViewById(R.id.shuttle_order_detail_type);
            holder.startAddress = (AddressText) convertView.findViewById(R.id.item_shuttle_order_detail_start_address);
            holder.endAddress = (AddressText) convertView.findViewById(R.id.item_shuttle_order_detail_end_address);
            holder.state = (ImageView) convertView.findViewById(R.id.item_shuttle_order_detail_state);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final BookingOrderListResult.ShuttleOrder order = this.orders.get(position);

        try {
            // The order time in yyyy-MM-dd HH:mm:ss form is rewritten as month, day and
            // hour-minute; orders with the ROLL schedule type get a suffix marking the time as a
            // deadline.
            String time = TextUtil.changeTimeText(order.getTime(), "yyyy-MM-dd HH:mm:ss", "MM月dd日 HH:mm");
            if (order.getSchType().equals(ShiftType.ROLL.getValue())) {
                holder.time.setText(time + "前有效");
            } else {
                holder.time.setText(time);
            }
        } catch (ParseException e) {
            // On a parse failure the trace is printed and the time view is left as it was.
            e.printStackTrace();
        }
        // State and type are shown as images whose resource ids come from the order.
        holder.state.setImageResource(order.getState().getResourceId());
        holder.type.setImageResource(order.getTypeIcon());
        holder.endAddress.setAddress(order.getEndAddr());
        holder.startAddress.setAddress(order.getStartAddr());
        // The listener is replaced on each bind and captures this row's order.
        holder.detailLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("productNum", order.getProductNum());
                // Shuttle orders go to the detail screen for result with request code 2 when
                // assigned or paid, to the evaluation screen when completed and to the end-detail
                // screen when closed; any other state opens nothing.
                if (order.getOrderType() == OrderCreateType.SHUTTLE) {
                    if (ShuttleOrderState.ASSIGNED == order.getState() || ShuttleOrderState.PAY == order.getState()) {
                        IntentUtil.startActivityForResult(context, ShuttleOrderDetail.class, bundle, 2);
                    } else if (ShuttleOrderState.COMPLETED == order.getState()) {
                        IntentUtil.startActivity(context, ShuttleAddEvaluate.class, bundle);
                    } else if (ShuttleOrderState.CLOSED == order.getState()) {
                        IntentUtil.startActivity(context, ShuttleDetailEnd.class, bundle);
                    }
                } else {
                    // Other order types open the general order detail, marked with type
                    // ShuttleList and the order id from the order's nested order data.
                    bundle.putString("type", "ShuttleList");
                    bundle.putString("orderNum", order.getOrderDto().getOrderId());
                    IntentUtil.startActivity(context, OrderDetail.class, bundle);
                }
            }
        });
        return convertView;
    }

    private class ViewHolder {
        private TextView time;
        private LinearLayout detailLayout;
        private ImageView type;
        private ImageView state;
        private AddressText startAddress;
        private AddressText endAddress;
    }
}
