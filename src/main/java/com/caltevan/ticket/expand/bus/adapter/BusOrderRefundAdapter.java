/*
 * Binds one row of a bus order's refund list, showing a PriceBean's name, price and count in three
 * text views.
 */
package com.caltevan.ticket.expand.bus.adapter;

import androidx.annotation.NonNull;

import com.caltevan.lib.bean.PriceBean;
import com.caltevan.ticket.client.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class BusOrderRefundAdapter extends BaseQuickAdapter<PriceBean, BaseViewHolder> {

    public BusOrderRefundAdapter(List<PriceBean> data) {
        super(R.layout.item_bus_order_refund, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, PriceBean item) {
        // The count field fills the refund state view here and is not used as a quantity.
        helper.setText(R.id.item_order_refund_name, item.getName())
                .setText(R.id.item_order_refund_price, item.getPrice())
                .setText(R.id.item_order_refund_state, item.getCount());
    }
}
