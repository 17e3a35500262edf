/*
 * Binds one line in the refund popup list, showing a PriceBean's name and its price text followed
 * by its count.
 */
package com.caltevan.ticket.expand.bus.adapter;

import androidx.annotation.Nullable;

import com.caltevan.lib.bean.PriceBean;
import com.caltevan.ticket.client.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class RefundPopupAdapter extends BaseQuickAdapter<PriceBean, BaseViewHolder> {


    public RefundPopupAdapter(@Nullable List<PriceBean> data) {
        super(R.layout.item_refund_popup, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PriceBean item) {
        // Price and count are joined with no separator into one text view.
        helper.setText(R.id.refund_ticket_item_name, item.getName())
                .setText(R.id.refund_ticket_item_price, item.getPrice() + item.getCount());
    }
}
