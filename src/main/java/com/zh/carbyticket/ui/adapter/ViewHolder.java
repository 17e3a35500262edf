/*
 * Inflates a row layout once, stores itself in the row's tag, and caches child lookups by id so a
 * recycled row skips repeated findViewById calls.
 */
package com.zh.carbyticket.ui.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 通用的列表行：缓存行内按id查找过的控件，随行视图（tag）复用
 */
public class ViewHolder {

    private final SparseArray<View> views = new SparseArray<>();
    private final View convertView;

    private ViewHolder(Context context, ViewGroup parent, int layoutId) {
        convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        // The tag must hold this holder, because get casts it back when the row is reused.
        convertView.setTag(this);
    }

    /**
     * 行视图为空时新建，否则取出其中的ViewHolder
     */
    public static ViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        if (convertView == null) {
            return new ViewHolder(context, parent, layoutId);
        }
        // layoutId is ignored on this path, so a recycled row keeps the layout it was first
        // inflated with.
        return (ViewHolder) convertView.getTag();
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            // A missing id caches null, and null counts as a miss, so that id is searched again on
            // the next call.
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public View getConvertView() {
        return convertView;
    }
}
