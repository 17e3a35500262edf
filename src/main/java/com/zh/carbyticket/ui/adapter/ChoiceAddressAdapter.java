/*
 * Shows AMap PoiItem search results, one row per point of interest, with its title and a detail
 * line built from its province, city, ad name and snippet. Row views are kept in a ViewHolder held
 * in the view tag and reused when a view is recycled.
 */
package com.zh.carbyticket.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.zh.carbyticket.R;

import java.util.List;

public class ChoiceAddressAdapter extends BaseAdapter<PoiItem> {

    public ChoiceAddressAdapter(Context context, List<PoiItem> list) {
        super(context, list);
    }

    @Override
    public View getViews(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_choice_address, null);
            holder.titleText = (TextView) convertView.findViewById(R.id.address_title);
            holder.detailText = (TextView) convertView.findViewById(R.id.address_title_detail);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        PoiItem poi = list.get(position);
        holder.titleText.setText(poi.getTitle());
        // The four parts are joined with no separator, e.g. province "P", city "C", ad name "A"
        // and snippet "S" give "PCAS".
        holder.detailText.setText(poi.getProvinceName()+poi.getCityName()+poi.getAdName()+poi.getSnippet());
        return convertView;
    }

    private class ViewHolder {
        private TextView titleText, detailText;
    }
}
