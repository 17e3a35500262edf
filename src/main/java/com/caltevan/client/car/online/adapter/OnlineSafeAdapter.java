/*
 * Binds each ItemBean to a safety row, setting its icon, title and description text. The
 * description's color comes from the bean's color resource id.
 */
package com.caltevan.client.car.online.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.caltevan.car.client.R;
import com.caltevan.client.data.bean.ItemBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class OnlineSafeAdapter extends BaseQuickAdapter<ItemBean, BaseViewHolder> {

    private final Context context;

    public OnlineSafeAdapter(Context context, List<ItemBean> data) {
        super(R.layout.item_car_online_safe, data);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ItemBean item) {
        // getDesColor holds a color resource id, such as blue_3 or grey from OnlineSafe, which
        // ContextCompat turns into a color value.
        holder.setImageResource(R.id.item_online_safe_icon, item.getIcon())
                .setText(R.id.item_online_safe_title, item.getName())
                .setText(R.id.item_online_safe_text, item.getDes())
                .setTextColor(R.id.item_online_safe_text, ContextCompat.getColor(this.context, item.getDesColor()));
    }
}
