/*
 * Lists provinces by name in the city row layout, with a divider above every row except the first.
 */
package com.caltevan.base.passenger.adapter;

import android.view.View;

import com.caltevan.base.R;
import com.caltevan.base.data.global.ProvinceResultG;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ProvinceAdapter extends BaseQuickAdapter<ProvinceResultG, BaseViewHolder> {

    public ProvinceAdapter(List<ProvinceResultG> list) {
        super(R.layout.item_lib_city, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProvinceResultG item) {
        // Only row 0 hides the divider. Other rows show it, whatever the reused view had.
        if (helper.getAdapterPosition() == 0) {
            helper.getView(R.id.item_city_line).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.item_city_line).setVisibility(View.VISIBLE);
        }
        helper.setText(R.id.item_city_name, item.getName());
    }
}
