/*
 * Lists the passenger tickets of an order for refund selection, showing name, ticket type, state
 * and an insurance mark. Canceled tickets are grey and cannot be picked; for the rest, a tap on
 * the row's layout toggles the ticket's checked flag in the list and redraws, so the selection
 * lives only in those flags for whoever reads the list.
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
import com.zh.carbyticket.data.enums.TicketState;
import com.zh.carbyticket.util.TextUtil;

import java.util.List;

public class RefundTicketAdapter extends BaseAdapter<OrderDetailResult.PersonTicket> {

    public RefundTicketAdapter(Context context, List<OrderDetailResult.PersonTicket> list) {
        super(context, list);
    }

    @Override
    public View getViews(final int position, View convertView, ViewGroup parent) {

        final ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_refund_ticket, null);
            holder.check = (ImageView) convertView.findViewById(R.id.refund_ticket_checked);
            holder.name = (TextView) convertView.findViewById(R.id.refund_ticket_name);
            holder.type = (TextView) convertView.findViewById(R.id.refund_ticket_type);
            holder.state = (TextView) convertView.findViewById(R.id.refund_ticket_state);
            holder.layout = (LinearLayout) convertView.findViewById(R.id.refund_ticket_layout);
            holder.insurance = (TextView) convertView.findViewById(R.id.refund_ticket_insurance);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The insurance view is always visible; a ticket without insurance gets empty text
        // instead, so the column keeps its space.
        holder.insurance.setVisibility(View.VISIBLE);
        OrderDetailResult.PersonTicket ticket = list.get(position);
        if (TextUtil.isEmptyString(ticket.getInsuranceId())) {
            holder.insurance.setText("");
        } else {
            holder.insurance.setText("保险");
            // The insurance text color is set only when there is text to show.
            holder.insurance.setTextColor(context.getResources().getColor(R.color.BLACK));
        }

        holder.name.setText(ticket.getPassengerName());
        holder.type.setText(ticket.getTicketType().getType());
        holder.state.setText(ticket.getTicketState().getState());
        // 退票状态
        if (ticket.getTicketState() == TicketState.CANCELED) {
            holder.name.setTextColor(context.getResources().getColor(R.color.text_gray));
            holder.type.setTextColor(context.getResources().getColor(R.color.text_gray));
            holder.state.setTextColor(context.getResources().getColor(R.color.text_gray));
            holder.check.setImageResource(R.mipmap.check_unable);
            holder.layout.setOnClickListener(null);
        } else {
            // The check icon mirrors the ticket's checked flag, and colors are reset to black in
            // case the row was last used for a canceled ticket.
            if (ticket.isChecked()) {
                holder.check.setImageResource(R.mipmap.checked);
            } else {
                holder.check.setImageResource(R.mipmap.uncheck);
            }
            holder.name.setTextColor(context.getResources().getColor(R.color.BLACK));
            holder.type.setTextColor(context.getResources().getColor(R.color.BLACK));
            holder.state.setTextColor(context.getResources().getColor(R.color.BLACK));
            // The position is kept in the layout's tag and read back on tap, so the listener acts
            // on the row's current item.
            holder.layout.setTag(position);
            holder.layout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    int position = (Integer) v.getTag();
                    OrderDetailResult.PersonTicket ticket = list.get(position);
                    // Tapping flips the flag and notifyDataSetChanged rebinds rows so the icon
                    // matches; no price or other screen is told about the change here.
                    if (ticket.isChecked()) {
                        ticket.setChecked(false);
                    } else {
                        ticket.setChecked(true);
                    }
                    list.set(position, ticket);
                    notifyDataSetChanged();
                }
            });
        }

        return convertView;
    }

    private class ViewHolder {
        private TextView name;          //姓名
        private TextView type;          //票类
        private TextView state;         //票状态
        private TextView insurance;     //保险
        private ImageView check;        //是否选择
        private LinearLayout layout;    //点击框
    }
}
