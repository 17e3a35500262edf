/*
 * Adapter for lists whose rows all share one layout. getView gets a ViewHolder for the new or
 * recycled row, passes it with the item at that position to the subclass's convert, and returns
 * the holder's row view. setData swaps the whole list and redraws it.
 */
package com.zh.carbyticket.ui.adapter.item;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.zh.carbyticket.ui.adapter.ViewHolder;

import java.util.List;

/**
 * 通用列表适配器：每行用同一个布局，子类在convert中填充
 */
public abstract class CommonListViewAdapter<T> extends android.widget.BaseAdapter {

    protected Context context;
    protected List<T> list;
    private final int layoutId;

    public CommonListViewAdapter(Context context, List<T> data, int layoutId) {
        this.context = context;
        this.list = data;
        this.layoutId = layoutId;
    }

    public abstract void convert(ViewHolder holder, T item, int position);

    public List<T> getData() {
        return list;
    }

    /**
     * 换成新的数据并刷新
     */
    public void setData(List<T> data) {
        this.list = data;
        // Without this notify, the list view keeps its old row count and content.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(context, convertView, parent, layoutId, position);
        // convert runs for every row, new or recycled, so it must set each view it changes or old
        // values from another item stay visible.
        convert(holder, getItem(position), position);
        return holder.getConvertView();
    }
}
