/*
 * List adapter for shifts with two row kinds. A shift whose amount is 0 uses item_shift_sell_out
 * and ShiftSellOutItem; any other uses item_shift and ShiftItem. getView asks getItemViewType,
 * fetches a ViewHolder for that layout and lets the matching item fill it. setData swaps the list
 * without notifying observers, so callers must call notifyDataSetChanged.
 */
package com.zh.carbyticket.ui.adapter.item;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zh.carbyticket.R;
import com.zh.carbyticket.data.bean.Shift;
import com.zh.carbyticket.ui.adapter.ViewHolder;

import java.util.List;

/**
 * 车次列表适配器
 *
 */
public class ShiftAdapter extends BaseAdapter {

    protected Context context;
    protected List<Shift> data;
    protected LayoutInflater inflater;
    private ShiftItem shiftItem;
    private ShiftSellOutItem sellOutItem;

    public ShiftAdapter(Context context, List<Shift> data,  ShiftItem shiftItem, ShiftSellOutItem sellOutItem) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.data = data;
        this.shiftItem = shiftItem;
        this.sellOutItem = sellOutItem;
    }

    private ViewHolder getViewHolder(final int position, View convertView,
                                     final int layoutId, ViewGroup parent) {
        return ViewHolder.get(context, convertView, parent, layoutId, position);
    }

    @Override
    public int getCount() {
        return data.size();
    }

    public List<Shift> getData() {
        return data;
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they do not stay stable across data changes.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 is a normal row and 1 a sold-out row; values must stay below getViewTypeCount, 2,
        // because the AdapterView recycles convertViews per type.
        return data.get(position).getAmount() == 0 ? 1 : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // Choosing by type means convertView comes from the same layout, so each item finds the
        // view ids it expects.
        if (getItemViewType(position) == 0) {
        	viewHolder = getViewHolder(position, convertView, R.layout.item_shift, parent);
            shiftItem.convert(viewHolder, (Shift) getItem(position));
        } else {
            viewHolder = getViewHolder(position, convertView, R.layout.item_shift_sell_out, parent);
            sellOutItem.convert(viewHolder, (Shift) getItem(position));
        }
        return viewHolder.getConvertView();
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    public void setData(@NonNull List<Shift> data) {
        this.data = data;
    }
}
