/*
 * Lists refund price details, one row per PriceBean, showing its name, its price with a yuan sign
 * and an optional ticket count.
 */
package com.caltevan.client.car.intercity.adapter;

import com.caltevan.car.client.R;
import com.caltevan.lib.bean.PriceBean;
import com.caltevan.lib.util.TextUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class RefundPriceAdapter extends BaseQuickAdapter<PriceBean,BaseViewHolder> {
    public RefundPriceAdapter(List<PriceBean> list) {
        super(R.layout.item_car_intercity_refund_price, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, PriceBean item) {
        // When the count is empty the count view is set to an empty string, so rows without a
        // count show nothing after the price.
        holder.setText(R.id.refund_price_detail_name,item.getName())
                .setText(R.id.refund_price_detail_price,"¥"+item.getPrice())
                .setText(R.id.refund_price_detail_number, TextUtil.isEmptyString(item.getCount())?"":" ("+item.getCount()+"张)");
    }
}
