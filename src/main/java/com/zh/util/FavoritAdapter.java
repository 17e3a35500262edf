/*
 * Lists saved routes as single TextViews reading departure → arrival. The list starts null and is
 * set through the public sationList field. Until then getCount is zero, and after assigning it
 * callers must call notifyDataSetChanged for the list to redraw.
 */
package com.zh.util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

/**
 * 收藏的线路：出发站（basedCity）到到达站（arriveCity）
 */
public class FavoritAdapter extends BaseAdapter {

    public List<Map<String, String>> sationList;
    private final Context context;

    public FavoritAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return sationList == null ? 0 : sationList.size();
    }

    @Override
    public Object getItem(int position) {
        return sationList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        Map<String, String> item = sationList.get(position);
        // Reads the keys basedCity and arriveCity; a missing one prints as null.
        view.setText(item.get("basedCity") + " → " + item.get("arriveCity"));
        view.setPadding(30, 36, 30, 36);
        return view;
    }
}
