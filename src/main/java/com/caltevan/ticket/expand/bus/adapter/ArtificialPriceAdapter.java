/*
 * Shows one name-and-price row per price detail entry, inflated from item_artificial_price, by
 * handing each list entry to convert as RecyclerView binds rows.
 */
package com.caltevan.ticket.expand.bus.adapter;

import androidx.annotation.Nullable;

import com.caltevan.ticket.client.R;
import com.caltevan.ticket.data.entity.train.TrainPriceDetailInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ArtificialPriceAdapter extends BaseQuickAdapter<TrainPriceDetailInfo, BaseViewHolder> {

    /**
     * A null list is allowed; BaseQuickAdapter then starts with an empty list.
     */
    public ArtificialPriceAdapter(@Nullable List<TrainPriceDetailInfo> data) {
        super(R.layout.item_artificial_price, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TrainPriceDetailInfo item) {
        // Name and price go straight into the two text views, with no formatting applied here.
        helper.setText(R.id.artificial_price_title, item.getName())
                .setText(R.id.artificial_price_text, item.getPrice());
    }
}
