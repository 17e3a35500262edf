/*
 * Binds each bus order detail into a PayInfoView row that shows a fixed bus-ticket business label,
 * the total price and the order number.
 */
package com.caltevan.ticket.expand.pay.adapter;

import com.caltevan.ticket.client.R;
import com.caltevan.ticket.data.entity.bus.BusOrderDetailInfo;
import com.caltevan.ticket.expand.pay.widget.PayInfoView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PayGoodsAdapter extends BaseQuickAdapter<BusOrderDetailInfo, BaseViewHolder> {

    public PayGoodsAdapter(List<BusOrderDetailInfo> data) {
        super(R.layout.pay_info_ticket,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BusOrderDetailInfo item) {
        PayInfoView pv = helper.getView(R.id.pay_ticket_info);
        // The price is prefixed with a space and the yen sign, so a total of 25.0 displays as "
        // ¥25.0".
        pv.setPayInfo("汽车票业务"," \u00A5"+item.getTotalPrice(),item.getOrderNo());

    }

}
