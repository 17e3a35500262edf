/*
 * Binds each map choice to a list row, showing its logo drawable and its name.
 */
package com.caltevan.client.widget.navi.adapter;

import com.caltevan.car.client.R;
import com.caltevan.ticket.data.entity.main.MapChoice;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class NaviAdapter extends BaseQuickAdapter<MapChoice, BaseViewHolder> {

    public NaviAdapter(List<MapChoice> data) {
        super(R.layout.item_car_map_choice, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MapChoice item) {
        helper.setImageResource(R.id.item_car_map_icon, item.getLogo())
                .setText(R.id.item_car_map_name, item.getName());
    }
}
