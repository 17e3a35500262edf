/*
 * Binds one refund price row with a name, an optional description and an amount from a PriceBean.
 * The description view appears only when the bean's count text is not empty.
 */
package com.caltevan.ticket.expand.bus.adapter;

import androidx.annotation.NonNull;

import com.caltevan.lib.bean.PriceBean;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.client.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class BusRefundPriceAdapter extends BaseQuickAdapter<PriceBean, BaseViewHolder> {

    public BusRefundPriceAdapter(List<PriceBean> data) {
        super(R.layout.item_run_refund_price, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, PriceBean item) {
        // The count fills the description view, which is shown only when that text is non-empty.
        // An empty count hides it rather than leaving a blank gap.
        helper.setText(R.id.item_run_refund_price_name, item.getName())
                .setText(R.id.item_run_refund_price_dec, item.getCount())
                .setGone(R.id.item_run_refund_price_dec, !TextUtil.isEmptyString(item.getCount()))
                .setText(R.id.item_run_refund_price_amount, item.getPrice());
    }
}
