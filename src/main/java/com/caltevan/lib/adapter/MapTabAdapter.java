/*
 * Renders TabBean items as map address tabs, each a single text view showing the item's name. The
 * chosen tab gets white text on a blue rounded drawable and the others grey text on a transparent
 * color. The base adapter's mContext resolves the colors.
 */
package com.caltevan.lib.adapter;

import androidx.core.content.ContextCompat;

import com.caltevan.lib.R;
import com.caltevan.lib.bean.TabBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MapTabAdapter extends BaseQuickAdapter<TabBean,BaseViewHolder> {
    public MapTabAdapter(List<TabBean> data) {
        super(R.layout.item_lib_map_main_address_tab,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TabBean item) {
        // setBackgroundRes takes any resource id, so the unselected case passes a color resource
        // and the selected case a drawable.
        helper.setText(R.id.item_lib_map_main_address_text,item.getName())
                .setTextColor(R.id.item_lib_map_main_address_text,ContextCompat.getColor(mContext,item
                        .isChoice() ? R.color.white : R.color.grey_tab))
                .setBackgroundRes(R.id.item_lib_map_main_address_text,item.isChoice() ? R.drawable.shape_blue_14 :
                        R.color.trans_0);
    }
}
