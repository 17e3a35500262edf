/*
 * Lists the shuttle legs of an order for refund selection: each row shows the leg type and a
 * boarded or not-boarded state, and only legs whose state passes ShuttleState.isEnsureBack can be
 * ticked. A tick flips the leg's check flag in the list, asks the RefundShuttle activity to
 * recompute the refund price and redraws the list, so the context must be that activity.
 */
package com.zh.carbyticket.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zh.carbyticket.R;
import com.zh.carbyticket.data.bean.OrderDetailResult;
import com.zh.carbyticket.data.enums.ShuttleState;
import com.zh.carbyticket.ui.ticket.RefundShuttle;

import java.util.List;

public class RefundShuttleAdapter extends BaseAdapter<OrderDetailResult.OrderShuttle> {

    public RefundShuttleAdapter(Context context, List<OrderDetailResult.OrderShuttle> list) {
        super(context, list);
    }

    @Override
    public View getViews(final int position, View convertView, ViewGroup parent) {

        final ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_refund_ticket, null);
            // The ticket type column is not used for shuttle legs, so it is hidden once when the
            // row is inflated and not touched on rebinds.
            convertView.findViewById(R.id.refund_ticket_type).setVisibility(View.GONE);
            holder.check = (ImageView) convertView.findViewById(R.id.refund_ticket_checked);
            holder.name = (TextView) convertView.findViewById(R.id.refund_ticket_name);
            holder.state = (TextView) convertView.findViewById(R.id.refund_ticket_state);
            holder.layout = (LinearLayout) convertView.findViewById(R.id.refund_ticket_layout);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        OrderDetailResult.OrderShuttle shuttle = list.get(position);
        holder.name.setText(shuttle.getType().getType());
        // Only the TOKEN state reads as boarded; every other state shows the not-boarded text.
        holder.state.setText(shuttle.getState() == ShuttleState.TOKEN ? "已上车" : "未上车");

        if (ShuttleState.isEnsureBack(shuttle.getState().getType())) {
            if (shuttle.isCheck()) {
                holder.check.setImageResource(R.mipmap.checked);
            } else {
                holder.check.setImageResource(R.mipmap.uncheck);
            }
            // The position goes into the layout's tag so the listener reads the row it is bound to
            // now, not one captured earlier.
            holder.layout.setTag(position);
            holder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = (Integer) v.getTag();
                    OrderDetailResult.OrderShuttle shuttle = list.get(position);
                    shuttle.setCheck(!shuttle.isCheck());
                    list.set(position, shuttle);
                    ((RefundShuttle) context).initRefundPrice();
                    notifyDataSetChanged();
                }
            });
        } else {
            holder.check.setImageResource(R.mipmap.check_unable);
            // Clearing the listener stops a recycled row that was selectable from still toggling a
            // leg.
            holder.layout.setOnClickListener(null);
        }
        return convertView;
    }

    private class ViewHolder {
        private ImageView check;
        private TextView name;
        private TextView state;
        private LinearLayout layout;   // 选择图片的点击框
    }
}
