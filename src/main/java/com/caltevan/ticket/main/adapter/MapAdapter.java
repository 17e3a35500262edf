/*
 * Binds each MapChoice to one row of the map-choice item layout, showing its logo and name.
 */
package com.caltevan.ticket.main.adapter;

import com.caltevan.ticket.client.R;
import com.caltevan.ticket.data.entity.main.MapChoice;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MapAdapter extends BaseQuickAdapter<MapChoice, BaseViewHolder> {
    public MapAdapter(List<MapChoice> list) {
        super(R.layout.item_ticket_map_choice,list);
    }

    @Override
    protected void convert(BaseViewHolder holder, MapChoice item) {
        // getLogo is used as a drawable resource id; setImageResource returns the holder, so
        // setText chains onto it.
        holder.setImageResource(R.id.item_ticket_map_icon,item.getLogo())
                .setText(R.id.item_ticket_map_name,item.getName());
    }
}
