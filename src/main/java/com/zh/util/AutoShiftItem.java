/*
 * Adapts a list of station maps to centred two-line text cells: the station name above its count
 * followed by 个班次. Callers may replace the public list, and a null list counts as empty.
 */
package com.zh.util;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Map;

/**
 * 班次页上方的车站筛选条：每项为车站名（station）和班次数（num）
 */
public class AutoShiftItem extends BaseAdapter {

    public ArrayList<Map<String, String>> list;
    private final Context context;

    public AutoShiftItem(Context context, ArrayList<Map<String, String>> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Every cell is a bare TextView, so any recycled TextView is reused and simply given new
        // text.
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        Map<String, String> item = list.get(position);
        // A missing key prints as null. For example, {station=A} shows A over null个班次.
        view.setText(item.get("station") + "\n" + item.get("num") + "个班次");
        view.setGravity(Gravity.CENTER);
        view.setPadding(24, 12, 24, 12);
        return view;
    }
}
