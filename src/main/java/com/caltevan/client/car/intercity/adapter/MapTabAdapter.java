/*
 * Renders a strip of tabs, each styled by its own choice flag: a chosen tab gets grey_tab_1 text
 * and the grey frame background, and any other tab gets plain grey text on a transparent
 * background.
 */
package com.caltevan.client.car.intercity.adapter;

import androidx.core.content.ContextCompat;

import com.caltevan.car.client.R;
import com.caltevan.lib.bean.TabBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MapTabAdapter extends BaseQuickAdapter<TabBean, BaseViewHolder> {
    public MapTabAdapter(List<TabBean> list) {
        super(R.layout.item_car_map_main_address_tab, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, TabBean tabBean) {
        // Colour and background are both set on every bind, so a recycled row never keeps the
        // previous tab's selection styling.
        holder.setText(R.id.item_lib_map_main_address_text,tabBean.getName())
                .setTextColor(R.id.item_lib_map_main_address_text, ContextCompat.getColor(mContext,tabBean.isChoice()? R.color.grey_tab_1:R.color.grey))
                .setBackgroundRes(R.id.item_lib_map_main_address_text,tabBean.isChoice()? R.drawable.shape_grey_frame_14:R.color.trans_0);
    }
}
