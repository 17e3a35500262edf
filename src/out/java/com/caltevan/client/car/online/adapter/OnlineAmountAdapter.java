/*
 * Fills fee breakdown rows for an amount list; BaseQuickAdapter inflates item_car_online_amount
 * for each entry and calls convert, which styles each row from the item's own flags.
 */
package com.caltevan.client.car.online.adapter;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.caltevan.car.client.R;
import com.caltevan.client.data.entity.online.OrderDetailResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class OnlineAmountAdapter extends BaseQuickAdapter<OrderDetailResult.AmountInfo, BaseViewHolder> {

    /**
     * Kept from the constructor so convert can resolve colour resources on every bind.
     */
    private Context context;

    public OnlineAmountAdapter(Context context, List<OrderDetailResult.AmountInfo> result){
        super(R.layout.item_car_online_amount,result);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailResult.AmountInfo item) {
        // %.2f uses the default locale, so 3.5 shows as "3.50元". isOrange() picks orange_3 for
        // both name and amount, otherwise grey. setGone shows the divider only when isLine() is
        // true and hides it otherwise.
        helper.setText(R.id.item_online_amount_name, item.getName())
                .setText(R.id.item_online_amount_money, String.format("%.2f", item.getAmountDouble())+"元")
                .setTextColor(R.id.item_online_amount_name, ContextCompat.getColor(context,item.isOrange()? R.color.orange_3:R.color.grey))
                .setGone(R.id.item_online_amount_line,item.isLine())
                .setTextColor(R.id.item_online_amount_money, ContextCompat.getColor(context,item.isOrange()? R.color.orange_3:R.color.grey));
    }
}
