/*
 * Draws one line of an order's price breakdown using the TextLabel widget, with the item name on
 * the left and the price and count text on the right. A divider view is hidden for position 0 so
 * the list starts without a top line.
 */
package com.caltevan.ticket.expand.bus.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.caltevan.lib.bean.PriceBean;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.lib.widget.TextLabel;
import com.caltevan.ticket.client.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class BusOrderPriceAdapter extends BaseQuickAdapter<PriceBean, BaseViewHolder> {

    /**
     * Kept only to resolve the orange and dim colours passed to TextLabel.
     */
    private final Context mContext;


    public BusOrderPriceAdapter(Context context, List<PriceBean> data) {
        super(R.layout.item_bus_order_price, data);
        mContext = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, PriceBean item) {

        // Hides the divider above the first row only; other rows show it.
        helper.getView(R.id.item_bus_order_line).setVisibility(
                helper.getAdapterPosition() == 0 ? View.GONE : View.VISIBLE);
        TextLabel textLabel = ((TextLabel) helper.getView(R.id.item_bus_order_detail_price));
        // The formatted price and the count are joined with no separator, so count acts as a
        // suffix of the same string.
        String priceStr = TextUtil.subZeroAndDot(item.getPrice()) + item.getCount();
        textLabel.setLeftText(item.getName());
        // The count is passed again with the orange and dim colours. How that suffix is coloured
        // is up to TextLabel.
        textLabel.setRightText(priceStr,ContextCompat.getColor(mContext,R.color.orange_3),ContextCompat.getColor(mContext,R.color.dim),item.getCount());
    }


}
