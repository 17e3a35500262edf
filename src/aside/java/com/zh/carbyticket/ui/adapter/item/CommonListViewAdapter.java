package com.zh.carbyticket.ui.adapter.item;

public abstract class CommonListViewAdapter<T> extends android.widget.BaseAdapter {
}
