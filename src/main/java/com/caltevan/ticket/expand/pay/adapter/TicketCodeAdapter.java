/*
 * Binds BookBean items into item_ticket_code rows, each a single TextView whose text and alignment
 * both come from the bean.
 */
package com.caltevan.ticket.expand.pay.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.caltevan.ticket.client.R;
import com.caltevan.ticket.data.entity.bus.BookBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TicketCodeAdapter extends BaseQuickAdapter<BookBean, BaseViewHolder> {
    public TicketCodeAdapter(
            @Nullable List<BookBean> data) {
        super(R.layout.item_ticket_code, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BookBean item) {
        TextView tv = helper.getView(R.id.item_booking_dec);

        // Gravity is applied on every bind because a recycled TextView would otherwise keep the
        // alignment of the item it showed before.
        tv.setGravity(item.getGravity());
        tv.setText(item.getName());
    }
}
