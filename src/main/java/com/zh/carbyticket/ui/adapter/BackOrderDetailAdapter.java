/*
 * Lists price-detail rows, each pairing a name with a price, and keeps the row views in a
 * ViewHolder held in the view tag. For a row with a name, the name and spare texts are set to size
 * 15, the price text is shown and the third text is hidden. For a row with an empty name, the name
 * and price texts are blanked instead.
 */
package com.zh.carbyticket.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zh.carbyticket.R;
import com.zh.carbyticket.data.bean.PriceDetail;
import com.zh.carbyticket.util.TextUtil;

import java.util.List;

public class BackOrderDetailAdapter extends BaseAdapter<PriceDetail> {

    public BackOrderDetailAdapter(Context context, List<PriceDetail> list) {
        super(context, list);
    }

    @Override
    public View getViews(int position, View itemView, ViewGroup parent) {
        ViewHolder holder;
        if (itemView == null) {
            holder = new ViewHolder();
            itemView = LayoutInflater.from(context).inflate(R.layout.item_price_detail, null);
            holder.nameText = (TextView) itemView.findViewById(R.id.price_detail_name);
            holder.priceText = (TextView) itemView.findViewById(R.id.price_detail_number);
            holder.spareText = (TextView) itemView.findViewById(R.id.price_detail_price);
            itemView.setTag(holder);
        } else {
            holder = (ViewHolder) itemView.getTag();
        }
        // The row comes from the list given to the constructor and held by BaseAdapter.
        PriceDetail priceDetail = list.get(position);
        // Only rows with a non-empty name are bound. A row for an empty name has its name and
        // price texts cleared.
        if (!TextUtil.isEmptyString(priceDetail.getName())) {
            holder.nameText.setTextSize(15.0F);
            holder.spareText.setTextSize(15.0F);
            holder.spareText.setVisibility(View.GONE);
            holder.priceText.setVisibility(View.VISIBLE);
            holder.priceText.setText(priceDetail.getPrice());
            holder.nameText.setText(priceDetail.getName());
        } else {
            // Visibility and text size stay as the recycled view last had them; only the two texts
            // are blanked.
            holder.nameText.setText("");
            holder.priceText.setText("");
        }
        return itemView;
    }

    private class ViewHolder {
        private TextView nameText, priceText, spareText;
    }
}
