/*
 * Binds price-detail rows into order-detail item views, filling name, price and count, optionally
 * recoloring the price and toggling an insurance tag.
 */
package com.caltevan.ticket.expand.bus.adapter;

import com.caltevan.ticket.data.entity.train.TrainPriceDetailInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zh.carbyticket.R;

import java.util.List;

/**
 * 价格展开适配器
 */
public class OrderPriceDetailAdapter extends BaseQuickAdapter<TrainPriceDetailInfo, BaseViewHolder> {

    public OrderPriceDetailAdapter(List<TrainPriceDetailInfo> data) {
        // Every row inflates this one layout, and the given list becomes the adapter's data.
        super(R.layout.item_order_detail_price, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TrainPriceDetailInfo item) {
        helper.setText(R.id.order_detail_price_name, item.getName())
                .setText(R.id.order_detail_price_price, item.getPrice())
                .setText(R.id.order_detail_price_number, item.getNumber());
        // Zero means no custom color, so the layout's own price color stays.
        if (item.getPriceColor() != 0) {
            helper.setTextColor(R.id.order_detail_price_price, item.getPriceColor());
        }
        // The tag shows only for insurance rows.
        helper.setVisible(R.id.order_detail_price_icon, item.isInsurance()); //保险小标签

    }
}
