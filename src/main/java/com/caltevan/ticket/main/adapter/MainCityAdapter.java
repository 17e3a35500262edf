/*
 * Binds region records to city list rows, showing each record's alias, an uppercase initial and
 * its parents' aliases, with the divider and letter views switched by row position and the
 * isLetter flag.
 */
package com.caltevan.ticket.main.adapter;

import android.view.View;

import com.caltevan.base.data.global.RegionResultG;
import com.caltevan.car.client.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MainCityAdapter extends BaseQuickAdapter<RegionResultG, BaseViewHolder> {

    public MainCityAdapter(List<RegionResultG> data) {
        super(R.layout.item_lib_city, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, RegionResultG item) {
        // The divider is hidden on the first row and on any record whose isLetter is 1, so no line
        // appears above the list or above those rows.
        if (holder.getAdapterPosition() == 0 || item.getIsLetter() == 1) {
            holder.getView(com.zh.carbyticket.R.id.item_city_line).setVisibility(View.GONE);
        } else {
            holder.getView(com.zh.carbyticket.R.id.item_city_line).setVisibility(View.VISIBLE);
        }
        // The letter is the uppercased first character of shortName, so "beijing" gives "B", while
        // a shortName of exactly "#" shows "#". The letter view is hidden whenever isLetter is 1.
        holder.setText(com.zh.carbyticket.R.id.item_city_name, item.getAlias())
                .setText(com.caltevan.base.R.id.item_city_letter,
                        !"#".equals(item.getShortName()) ? item.getShortName().toUpperCase().charAt(0) + "" : "#")
                .setGone(com.caltevan.base.R.id.item_city_letter, item.getIsLetter() == 1)
                .setText(com.caltevan.base.R.id.item_city_extra, item.getAllParentAlias());
    }
}
