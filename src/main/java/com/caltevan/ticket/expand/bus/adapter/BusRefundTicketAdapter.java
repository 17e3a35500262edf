/*
 * Binds one selectable passenger ticket on the bus refund screen: name, ticket type, an insurance
 * marker, ticket state, and a round check icon. The icon reflects whether the ticket can be
 * refunded and whether it is currently checked.
 */
package com.caltevan.ticket.expand.bus.adapter;

import androidx.annotation.NonNull;

import com.caltevan.ticket.client.R;
import com.caltevan.ticket.data.entity.bus.BusDetailInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class BusRefundTicketAdapter extends BaseQuickAdapter<BusDetailInfo, BaseViewHolder> {

    public BusRefundTicketAdapter(List<BusDetailInfo> data) {
        super(R.layout.item_run_refund_ticket, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, BusDetailInfo item) {
        int checkImg;
        // Non-refundable tickets always get the disabled icon, even if isChecked is true. Only
        // refundable tickets switch between the checked and unchecked icons.
        if (!item.isCanRefund()) {
            checkImg = R.mipmap.car_icon_round_unable;
        } else {
            checkImg = item.isChecked() ? R.mipmap.car_round_checked : R.mipmap.car_icon_round_uncheck;
        }
        helper.setText(R.id.item_run_refund_ticket_name, item.getPassengerName())
                .setText(R.id.item_run_refund_ticket_type, item.getTicketType().getAlias())
                .setText(R.id.item_run_refund_ticket_insure, item.isInsureSuccess() ? "保险" : "")
                .setText(R.id.item_run_refund_ticket_state, item.getState().getState())
                .setImageResource(R.id.item_run_refund_ticket_check, checkImg);
    }
}
