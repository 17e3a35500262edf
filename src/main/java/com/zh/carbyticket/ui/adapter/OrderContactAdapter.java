/*
 * Binds the passengers of an order detail to rows showing name, ticket type, masked ID number, an
 * insurance mark, a child mark and a refunded stamp, greying out rows whose ticket is canceled. It
 * also holds an order type string and a ticket-return flag through plain getters and setters that
 * the row binding never reads.
 */
package com.zh.carbyticket.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zh.carbyticket.R;
import com.zh.carbyticket.data.bean.OrderDetailResult;
import com.zh.carbyticket.data.enums.TicketState;
import com.zh.carbyticket.data.enums.TicketType;
import com.zh.carbyticket.util.Dip;
import com.zh.carbyticket.util.TextUtil;

import java.util.List;

public class OrderContactAdapter extends BaseAdapter<OrderDetailResult.PersonTicket> {
    private boolean ticketReturn;
    private String orderType;        //订单类型
    private int spacing;            //控制间隔

    public OrderContactAdapter(Context context, List<OrderDetailResult.PersonTicket> list) {
        super(context, list);
        spacing = Dip.dip2px(context, 10);
    }

    public String getOrderType() {
        return orderType;
    }

    @Override
    public View getViews(final int position, View convertView, ViewGroup parent) {

        final ViewHolder holder;
        // Views are looked up once per inflated row and cached in the tag; reused rows read them
        // back from there.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_order_contact, null);
            holder.name = (TextView) convertView.findViewById(R.id.order_contact_name);
            holder.type = (TextView) convertView.findViewById(R.id.order_contact_type);
            holder.card = (TextView) convertView.findViewById(R.id.order_contact_card);
            holder.insurance = (TextView) convertView.findViewById(R.id.order_contact_checked_insurance);
            holder.child = (TextView) convertView.findViewById(R.id.order_contact_checked_child);
            holder.backed = (ImageView) convertView.findViewById(R.id.order_contact_backed);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        OrderDetailResult.PersonTicket ticket = list.get(position);
        holder.name.setText(ticket.getPassengerName());
        // A ticket of type EXTRA_CHILD is listed with the ALL type text plus the child label;
        // INVISIBLE rather than GONE hides the label on other rows while keeping its space in the
        // row.
        if (ticket.getTicketType() == TicketType.EXTRA_CHILD) {
            holder.type.setText(TicketType.ALL.getType());
            holder.child.setVisibility(View.VISIBLE);
        } else {
            holder.type.setText(ticket.getTicketType().getType());
            holder.child.setVisibility(View.INVISIBLE);
        }
        // IDs of seven or more characters keep their first six and last characters around five
        // asterisks, e.g. ABCDEFGHIJKLMNOPQR becomes ABCDEF*****R and ABCDEFG becomes
        // ABCDEF*****G; empty or shorter values are shown as they are.
        String card = ticket.getPassengerIdNoString();
        if (!TextUtil.isEmptyString(card) && card.length() >= 7) {
            card = card.substring(0, 6) + "*****" + card.substring(card.length() - 1, card.length());
            holder.card.setText(card);
        } else {
            holder.card.setText(card);
        }
        // The insurance label appears only when the ticket has an insurance id.
        if (TextUtil.isEmptyString(ticket.getInsuranceId())) {
            holder.insurance.setVisibility(View.INVISIBLE);
        } else {
            holder.insurance.setVisibility(View.VISIBLE);
        }
        // Canceled tickets show the refunded stamp and grey text on all five labels; the other
        // branch hides the stamp and resets every color to black, since a recycled row may still
        // carry a canceled ticket's look.
        if (ticket.getTicketState() == TicketState.CANCELED) {
            holder.backed.setVisibility(View.VISIBLE);
            holder.name.setTextColor(context.getResources().getColorStateList(R.color.text_gray));
            holder.type.setTextColor(context.getResources().getColorStateList(R.color.text_gray));
            holder.card.setTextColor(context.getResources().getColorStateList(R.color.text_gray));
            holder.insurance.setTextColor(context.getResources().getColorStateList(R.color.text_gray));
            holder.child.setTextColor(context.getResources().getColorStateList(R.color.text_gray));
        } else {
            holder.backed.setVisibility(View.GONE);
            holder.name.setTextColor(context.getResources().getColorStateList(R.color.BLACK));
            holder.type.setTextColor(context.getResources().getColorStateList(R.color.BLACK));
            holder.card.setTextColor(context.getResources().getColorStateList(R.color.BLACK));
            holder.insurance.setTextColor(context.getResources().getColorStateList(R.color.BLACK));
            holder.child.setTextColor(context.getResources().getColorStateList(R.color.BLACK));
        }

        return convertView;
    }

    public boolean isTicketReturn() {
        return ticketReturn;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setTicketReturn(boolean ticketReturn) {
        this.ticketReturn = ticketReturn;
    }

    private class ViewHolder {
        private TextView name;          //姓名
        private TextView type;          //票类
        private TextView card;          //证件号
        private TextView insurance;     //保险
        private TextView child;         //携童
        private ImageView backed;       //已办退
    }
}
