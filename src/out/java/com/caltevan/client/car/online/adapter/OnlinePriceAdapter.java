/*
 * Fills price rows from TabBean items. A non-empty tab number marks a row as highlighted, and then
 * both its name and amount are drawn in orange.
 */
package com.caltevan.client.car.online.adapter;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.caltevan.car.client.R;
import com.caltevan.lib.bean.TabBean;
import com.caltevan.lib.util.TextUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class OnlinePriceAdapter extends BaseQuickAdapter<TabBean, BaseViewHolder> {

    private Context context;

    public OnlinePriceAdapter(Context context, List<TabBean> list){
        super(R.layout.item_car_online_price,list);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TabBean item) {

        // Both colours are resolved on each bind, because either one may be needed for the row.
        int greyColor = ContextCompat.getColor(context,R.color.grey_price);
        int orangeColor = ContextCompat.getColor(context,R.color.orange_3);

        // The mark is shown as the amount with a 元 suffix. Both colour tests give the same result:
        // an empty tabNo gives grey, anything else gives orange.
        helper.setText(R.id.item_online_price_name, item.getName())
                .setText(R.id.item_online_price_money, item.getMark()+"元")
                .setTextColor(R.id.item_online_price_name, TextUtil.isEmptyString(item.getTabNo())?greyColor:orangeColor)
                .setTextColor(R.id.item_online_price_money, !TextUtil.isEmptyString(item.getTabNo())?orangeColor:greyColor);
    }
}
