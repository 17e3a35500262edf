/*
 * Renders pay-way rows in item_pay_way and decides only whether each row's divider line is shown.
 */
package com.caltevan.ticket.expand.pay.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zh.carbyticket.R;

import java.util.List;

public class TicketPayWayAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private List<String> payWays;
    public TicketPayWayAdapter(List<String> data) {
        super(R.layout.item_pay_way, data);
        this.payWays = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // setGone with true hides the line, so it shows only on the last row. With three ways,
        // positions 0 and 1 hide it and position 2 shows it. A null or empty list hides it
        // everywhere.
        helper.setGone(R.id.item_ticket_pay_line, payWays == null
                || payWays.size() <=0
                || helper.getAdapterPosition()!= payWays.size() - 1);

    }
}
