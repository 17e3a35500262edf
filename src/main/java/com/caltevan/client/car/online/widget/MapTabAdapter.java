/*
 * Binds each TabBean to one tab item in a horizontal strip, showing its name and styling it by its
 * chosen flag.
 */
package com.caltevan.client.car.online.widget;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.caltevan.car.client.R;
import com.caltevan.lib.bean.TabBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MapTabAdapter extends BaseQuickAdapter<TabBean, BaseViewHolder> {
    public MapTabAdapter(List<TabBean> data) {
        super(R.layout.item_car_map_main_address_tab, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TabBean item) {
        // A chosen item gets grey_tab_1 text and the shape_grey_frame_14 frame, and any other item
        // gets grey text on trans_0, so a notifyDataSetChanged call restyles every item.
        helper.setText(R.id.item_lib_map_main_address_text, item.getName())
                .setTextColor(R.id.item_lib_map_main_address_text, ContextCompat.getColor(mContext, item.isChoice() ? R.color.grey_tab_1 : R.color.grey))
                .setBackgroundRes(R.id.item_lib_map_main_address_text, item.isChoice() ? R.drawable.shape_grey_frame_14 : R.color.trans_0);
    }
}
