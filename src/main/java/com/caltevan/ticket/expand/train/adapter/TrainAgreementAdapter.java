package com.caltevan.ticket.expand.train.adapter;

import com.caltevan.base.data.global.ProtocolResultG;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zh.carbyticket.R;

import java.util.List;

/**
 * Describe: 选择协议
 */
public class TrainAgreementAdapter extends BaseQuickAdapter<ProtocolResultG, BaseViewHolder> {
    /**
     * The list is raw. Its items must be ProtocolResultG, or convert fails when it casts.
     */
    public TrainAgreementAdapter(List data) {
        super(R.layout.item_ticket_protocol, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProtocolResultG item) {
        helper.setText(com.caltevan.car.client.R.id.agreement_text, item.getTitle());
    }
}
