package com.zh.carbyticket.ui.adapter;

public abstract class BaseAdapter<T> extends android.widget.BaseAdapter {
}
