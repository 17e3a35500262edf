/*
 * Binds one passenger row on the bus reimbursement screen from an invoice-check ticket, showing
 * name, ID type, masked certificate number and a round check icon for the item's selection state.
 */
package com.caltevan.ticket.expand.bus.adapter;

import androidx.annotation.NonNull;

import com.caltevan.base.data.enums.IdType;
import com.caltevan.base.data.global.InvoiceCheckResultG;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.client.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class BusReimburseAdapter extends BaseQuickAdapter<InvoiceCheckResultG.InvoiceTicket, BaseViewHolder> {


    public BusReimburseAdapter(List<InvoiceCheckResultG.InvoiceTicket> ticketList) {
        super(R.layout.item_ticket_bus_reimburse, ticketList);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, InvoiceCheckResultG.InvoiceTicket item) {
        // The raw certificate type from the invoice ticket is turned into an IdType so its display
        // alias can be shown.
        IdType idType = IdType.typeOf(item.getCertificateType()); // 证件类型
        helper.setText(R.id.item_bus_reimburse_name, item.getPassengerName()) // 乘车人
                .setText(R.id.item_bus_reimburse_type, idType.getAlias()) // 证件类型
                .setText(R.id.item_bus_reimburse_number, TextUtil.getSecretCardNo(item.getCertificateNo())) // 证件号
                .setImageResource(R.id.item_bus_reimburse_check, item.isChecked() ?
                        R.mipmap.car_round_checked : R.mipmap.car_icon_round_uncheck);

    }
}
