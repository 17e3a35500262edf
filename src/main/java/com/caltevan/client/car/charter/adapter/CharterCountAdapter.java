/*
 * Renders selectable count tiles from TabBean items, each with a name and a unit mark. Chosen
 * tiles get blue text and a blue frame, and the rest are grey.
 */
package com.caltevan.client.car.charter.adapter;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.caltevan.car.client.R;
import com.caltevan.lib.bean.TabBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CharterCountAdapter extends BaseQuickAdapter<TabBean, BaseViewHolder> {

    private final Context context;

    public CharterCountAdapter(Context context, @Nullable List<TabBean> list) {
        super(R.layout.item_car_widget_count, list);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TabBean item) {

        // One colour is resolved and applied to both texts so that name and unit always agree with
        // the frame.
        int color = item.isChoice() ? ContextCompat.getColor(context, R.color.blue_3) :
                ContextCompat.getColor(context, R.color.grey);
        // Selection is read only from item.isChoice, and this adapter never changes it, so callers
        // must update the beans and refresh for a new choice to show.
        helper.setText(R.id.item_count_name, item.getName())
                .setText(R.id.item_count_unit, item.getMark())
                .setBackgroundRes(R.id.item_count_layout, item.isChoice() ?
                        R.drawable.shape_blue_frame_8 : R.drawable.shape_grey_frame_8)
                .setTextColor(R.id.item_count_unit, color)
                .setTextColor(R.id.item_count_name, color);
    }
}
