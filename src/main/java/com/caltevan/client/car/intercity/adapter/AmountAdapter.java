/*
 * Binds amount entries into a list: each row shows the entry's name and, in the price slot, its
 * tab number, with the chosen entry tinted orange and the rest black.
 */
package com.caltevan.client.car.intercity.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.caltevan.car.client.R;
import com.caltevan.lib.bean.TabBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 金额列表
 */
public class AmountAdapter extends BaseQuickAdapter<TabBean, BaseViewHolder> {

    private final Context context;

    public AmountAdapter(Context context, List<TabBean> list) {
        super(R.layout.item_car_order_amount, list);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, TabBean item) {
        // Colour is set on every bind in both branches, so a recycled row never keeps a previous
        // entry's highlight; the divider is hidden only for position 0.
        helper.setText(R.id.item_order_amount_name, item.getName())
                .setTextColor(R.id.item_order_amount_price, ContextCompat.getColor(context, item.isChoice() ? R.color.orange_3 : R.color.black))
                .setText(R.id.item_order_amount_price, item.getTabNo())
                .setGone(R.id.item_order_amount_line, helper.getLayoutPosition() != 0);
    }
}
